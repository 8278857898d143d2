package com.torderio.xiaofu.utils;

import com.torderio.xiaofu.model.AnalyticalResultDetailBean;

import java.util.List;

/**
 * A raw analysis value as a level: the 1-based index of the range [start, end] that holds it.
 * Without ranges, or outside all of them, the value stays as it is.
 */
public class CalculateLevelUtil {

    public static int calculateLevel(int value, String typeCode,
                                     List<AnalyticalResultDetailBean.DimensionBean.LevelRangesBean> levelRanges) {
        if (levelRanges == null) {
            return value;
        }
        for (int i = 0; i < levelRanges.size(); i++) {
            AnalyticalResultDetailBean.DimensionBean.LevelRangesBean range = levelRanges.get(i);
            if (value >= range.getStart() && value <= range.getEnd()) {
                return i + 1;
            }
        }
        return value;
    }
}
