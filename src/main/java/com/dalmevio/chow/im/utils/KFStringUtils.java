package com.dalmevio.chow.im.utils;

/**
 * 字符串工具
 */
public class KFStringUtils {

    /**
     * Keeps the first maxLength characters of a longer text and adds "..."; shorter text is
     * returned as it is, null becomes "". "天安门广场东侧" with 4 gives "天安门广...".
     */
    public static String shortenMessage(String message, int maxLength) {
        if (message == null) {
            return "";
        }
        if (maxLength < 0 || message.length() <= maxLength) {
            return message;
        }
        return message.substring(0, maxLength) + "...";
    }
}
