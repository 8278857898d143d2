/*
 * Wraps a list of GuideReadCountModel entries exposed through a getter only.
 */
package com.torderio.xiaofu.model;

import java.util.List;

/**
 * 未读消息的总数
 */
public class GuideReadCountListModel {
    private List<GuideReadCountModel> dataList;
    public List<GuideReadCountModel> getDataList() { return dataList; }
}
