/*
 * Converts Chinese characters to pinyin with pinyin4j, using a tone-free output format.
 * getStringPinYin walks the string one char at a time through getCharacterPinYin, appending the
 * first reading of each Chinese character and copying any other character unchanged, so "张3" gives
 * "zhang3". The last lookup result is kept in the pinyins field, which both methods share.
 */
package com.dalmevio.chow.im.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Hanyu {
    private HanyuPinyinOutputFormat format = null;

    private String[] pinyins;

    public Hanyu() {
        // Only the tone type is changed, so the other settings stay at pinyin4j defaults: lower
        // case, with ü written as "u:".
        format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//设置拼音的声调输出方式
        pinyins = null;
    }

    public String getCharacterPinYin(char c) {
        //将单个汉字转换成拼音
        try {
            pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // 如果c不是汉字，toHanyuPinyinStringArray()会返回null
        return pinyins == null || pinyins.length == 0 ? null : pinyins[0];
    }

    public String getStringPinYin(String str) {
        //将字符串中汉字转换为拼音
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            String pinyin = getCharacterPinYin(c);
            if (pinyin == null) {
                sb.append(str.charAt(i));
            } else {
                sb.append(pinyin);
            }
            i++;
        }
        return sb.toString();
    }

}
