package com.dalmevio.chow.im.utils;

/**
 * 通过返回图片的url type
 *
 */
public class GetImage {

    public static int getType(String url) {
        int type = -1;
        // Null, empty or the literal string "null" yield -1.
        if (url != null && !"".equals(url) && !"null".equals(url)) {

            // The "https" check is covered by "http"; any other prefix counts as a local file.
            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                type = 0;
            } else {
                // 本地文件
                type = 3;
            }

        }

        return type;
    }

    /**
     * 获取完整的图片的url
     *
     * @param url
     * @return
     */
    public static String getProperPath(String url) {

        if (url != null && !"".equals(url) && !"null".equals(url)) {

            if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                return url;
            } else {
                // 这是本地文件
                return "file://"+url;
            }

        }

        return null;
    }
}
