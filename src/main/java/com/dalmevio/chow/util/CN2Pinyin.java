/*
 * Turns Chinese text into pinyin using pinyin4j. It can give the first letters of a whole string,
 * a single uppercase head letter, or the full spelling in uppercase through Hanyu.
 */
package com.dalmevio.chow.util;

import java.util.Locale;

import com.dalmevio.chow.im.utils.Hanyu;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class CN2Pinyin {
	/***
	 * 将汉字转换成拼音首字母后返回(中文转换首字母)
	 * */
	public static String convertHanYuToFirstSpell(String hanYu) {
		String pyString = "";
		char[] nameChar = hanYu.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < nameChar.length; i++) {
			// Character codes above 128 go to pinyin4j. A character with several readings uses its
			// first one, and a character with no pinyin (a null array) is kept as it is, so "张3"
			// gives "z3".
			if (nameChar[i] > 128) {
				try {
					String[] pyArray = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], defaultFormat);
					pyString += pyArray != null ? pyArray[0].charAt(0) : nameChar[i];
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					// On a format error the character is left out of the result.
					e.printStackTrace();
				}
			} else {
				pyString += nameChar[i];
			}
		}
		return pyString;
	}
	
	/**
	 * 中文转拼音全拼
	 * @param chinese
	 * @return
	 */
	public static String getPYFromCN(String chinese) {
		Hanyu h = new Hanyu();
		// The default locale is used, so on a Turkish locale 'i' becomes a dotted capital.
		return h.getStringPinYin(chinese).toUpperCase(Locale.getDefault());
	}
	
	/**
	 * 获取汉字的拼音首字母
	 * @param str
	 * @return
	 */
	public static String getPinYinHeadChar(String str) {
        // A null or empty string falls back to "A", as does any first character with no pinyin,
        // such as a digit.
        if (str == null || "".equals(str)) {
            return "A";
        }
        String convert = "";
        char word = str.charAt(0);
        // The ASCII ranges 65-90 and 97-122 are exactly A-Z and a-z.
        if ((word > 64 && word < 91) || (word > 96 && word < 123)) {
        	convert = String.valueOf(word).toUpperCase(Locale.ENGLISH);
        } else {
            String[] pyArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pyArray != null) {
                // The default format includes a tone digit, as in "zhong1", but only the first
                // letter is used.
                convert = String.valueOf(pyArray[0].charAt(0))
                        .toUpperCase(Locale.getDefault());
            } else {
                convert = "A";
            }
        }
        return convert;
    }
}
