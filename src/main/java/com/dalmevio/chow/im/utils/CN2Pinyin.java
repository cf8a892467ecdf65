/*
 * Turns Chinese text into upper-case pinyin. getPYFromCN runs the whole string through Hanyu, and
 * getPinYinHeadChar gives one upper-case index letter for the first character, falling back to
 * "A".
 */
package com.dalmevio.chow.im.utils;

import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 将中文转换为汉语拼音
 */
public class CN2Pinyin {

    /**
     * Chinese characters become tone-free pinyin and other characters pass through before the
     * default-locale upper-casing, so "张a" gives "ZHANGA". A null argument throws inside Hanyu.
     */
    public static String getPYFromCN(String cnStr) {

        Hanyu trans = new Hanyu();

        String res = trans.getStringPinYin(cnStr).toUpperCase(Locale.getDefault());

        return res;
    }

    /**
     * 根据中文得到中文拼音首字母
     *
     * @param cn
     * @return
     */
    public static String getPinYinHeadChar(String cn) {
        String res = "A";
        if (cn == null || "".equals(cn)) {
            return res;
        } else {

            char first = cn.charAt(0);
            /**
             * 如果是大写或者小写字母，则直接使用
             */
            if ((first > 64 && first < 91) || (first > 96 && first < 123)) {
                res = String.valueOf(first).toUpperCase(Locale.ENGLISH);

            } else {
                /**
                 * 如果是中文则将汉字转换为拼音
                 */
                String[] rets = PinyinHelper.toHanyuPinyinStringArray(first);
                if (rets != null) {
                    res = String.valueOf(rets[0].charAt(0)).toUpperCase(Locale.getDefault());
                }
            }

            return res;
        }
    }
}
