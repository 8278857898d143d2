/*
 * Walks the trimmed text one char at a time. For each char it appends the first reading that
 * pinyin4j gives, or the char itself when there is none, so "张a" becomes "ZHANGa". Null text gives
 * an empty string.
 */
package com.torderio.xiaofu.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Chinese characters of a name as pinyin (upper case, no tones); other characters stay.
 */
public class PinYinUtil {

    public static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] pinyin = null;
            try {
                // A conversion error is ignored, and the char is kept as for a non-Chinese one.
                // For a char with several readings, only the first is used.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception ignored) {
            }
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
