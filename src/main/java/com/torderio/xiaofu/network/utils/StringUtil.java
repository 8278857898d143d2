/*
 * Static string helpers: null-or-empty checks, hashing through EncryptUtils, and a JSON pretty
 * printer that works character by character and indents with tabs.
 */
package com.torderio.xiaofu.network.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class StringUtil {
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String encryptMD5ToString(final String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }

    public static String encryptSHA256ToString(final byte[] data) {
        return EncryptUtils.encryptSHA256ToString(data);
    }

    /**
     * Re-indents JSON text without parsing it. Outside strings, it breaks the line after each
     * opening brace or bracket and after each comma, and before each closing one at one level
     * shallower. For example, {"a":[1,2]} becomes {, \t"a":[, \t\t1, \t\t2, \t] and } on separate
     * lines. All other characters, including existing whitespace, are copied as they are.
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean isInQuotationMark = false;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '"':
                    // A quote right after a backslash does not toggle the string state, so braces
                    // and commas inside string values are copied without line breaks.
                    if (last != '\\') {
                        isInQuotationMark = !isInQuotationMark;
                    }
                    sb.append(current);
                    break;
                case '{':
                case '[':
                    sb.append(current);
                    if (!isInQuotationMark) {
                        sb.append('\n');
                        indent++;
                        addIndentBlank(sb, indent);
                    }
                    break;
                case '}':
                case ']':
                    if (!isInQuotationMark) {
                        sb.append('\n');
                        // With more closers than openers, indent goes negative, and addIndentBlank
                        // then writes no tabs.
                        indent--;
                        addIndentBlank(sb, indent);
                    }
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\' && !isInQuotationMark) {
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
     * 添加缩进(tab)
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Unlike isEmpty, this treats whitespace-only text as empty: "  " gives true here but false
     * from isEmpty.
     */
    public static boolean isTrimEmpty(final String s) {
        return (s == null || s.trim().length() == 0);
    }

}
