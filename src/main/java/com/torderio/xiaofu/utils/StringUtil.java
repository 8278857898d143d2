/*
 * Small string helpers: null-or-empty checks, MD5 and SHA-256 hex digests delegated to
 * EncryptUtils, and a JSON pretty-printer. The pretty-printer scans the characters once and uses
 * no parser.
 */
package com.torderio.xiaofu.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 字符串工具类.
 */
public class StringUtil {

    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 获取 MD5 加密串
     * @param data String
     * @return MD5加密 string
     */
    public static String encryptMD5ToString(final String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }

    /**
     * SHA256 加密实现
     * @param data byte array
     * @return SHA256加密 String
     */
    public static String encryptSHA256ToString(final byte[] data) {
        return EncryptUtils.encryptSHA256ToString(data);
    }

    /**
     * 格式化json
     * @param jsonStr string
     * @return formatted string
     */
    public static String formatJson(String jsonStr) {
        // Null or empty input returns "" rather than null.
        if (null == jsonStr || "".equals(jsonStr)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char last=0;
        char current = 0;
        int indent = 0;
        // Tracks whether the scan is inside a string literal, so brackets and commas there are
        // copied without line breaks. A quote preceded by a backslash does not toggle it.
        boolean isInQuotationMarks = false;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            // Trace for {"a":[1,2]}: '{' breaks the line and raises indent to 1, '[' raises it to
            // 2, ',' breaks at indent 2, ']' drops it to 1 and '}' to 0. The result is six lines
            // indented 0, 1, 2, 2, 1 and 0 tabs. Whitespace already in the input is copied
            // unchanged.
            switch (current) {
                case '"':
                    if (last != '\\'){
                        isInQuotationMarks = !isInQuotationMarks;
                    }
                    sb.append(current);
                    break;
                case '{':
                case '[':
                    sb.append(current);
                    if (!isInQuotationMarks) {
                        sb.append('\n');
                        indent++;
                        addIndentBlank(sb, indent);
                    }
                    break;
                case '}':
                case ']':
                    if (!isInQuotationMarks) {
                        sb.append('\n');
                        // Unbalanced closers can push indent below zero; addIndentBlank then
                        // writes no tabs.
                        indent--;
                        addIndentBlank(sb, indent);
                    }
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\' && !isInQuotationMarks) {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }

    /**
     * add indentation blank
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Unlike isEmpty, whitespace-only text such as "  " also counts as empty.
     */
    public static boolean isTrimEmpty(final String string) {
        return string == null || string.trim().length() == 0;
    }
}
