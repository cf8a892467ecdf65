/*
 * Validates phone numbers typed by the user and reports each failure as a toast through TipTool.
 * Every entry point first runs normalizePhoneNumber, which strips everything but digits and '+'
 * and drops a leading +86 or 0086. isValide then routes numbers starting with 1 to the mobile
 * check and all others to the landline check, and each of those normalizes again. A long landline
 * number is accepted only if a line of the raw resource num is its prefix, which matchPostCode
 * tests. Results come back in a PhoneValideEntity whose valid flag and number are set only on
 * success.
 */
package com.dalmevio.chow.util;

import android.app.Activity;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PhoneValideEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话号码验证工具类
 * <p/>
 * 1.去除数字和"+"以外的字符 2.去除号码前的+86/0086 3.手机号码为1开头的11位数 4.座机号码为7位至8位(不以0开头),
 * 或带区号的11位至12位(以0开头, 区号需在号码表中)
 * </p>
 */
public class TelephoneNumUtil {


    /**
     * 标准化电话号码
     *
     * @param activity 当前activity
     * @param number   待校验电话号码数据
     * @return 返回标准化后电话号码
     */
    private static String normalizePhoneNumber(Activity activity, String number) {
        String data = number.replaceAll("[^0-9|\\+]", "");// 去除特殊字符:""和空格
        String result = data.replaceAll("^(\\+86|0086)", "");// 去除电话号码前的+86/0086
        // A '+' or '00' still present after the China prefix is removed means another country
        // code, e.g. "+1 555..." stays "+1555...". Such a number is rejected with an empty string,
        // which callers treat as failure.
        if (result.startsWith("+") || result.startsWith("00")) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.number_err1));
            return "";
        }
        return result;
    }

    /**
     * 手机号码校验 1.电话号码可出现""等特殊字符(去除) 2.出现+86/0086(去除) 3.大陆手机号码11位数
     *
     * @param activity 当前activty
     * @param number   参数检验是否为移动电话号码
     * @return 是否为电话号码
     */
    public static boolean isPhoneNumber(Activity activity, String number) {
        String data = normalizePhoneNumber(activity, number);
        if (data.length() != 11) {
            return false;
        }
        // On an 11-character string this matches only a 1 followed by ten digits, e.g. "+86 138
        // 0013 8000" normalizes to "13800138000" and passes. Unlike isValideMobile, this method
        // shows no toast of its own when the check fails.
        Pattern pattern = Pattern.compile("(1+\\d{10})$");
        Matcher matcher = pattern.matcher(data);
        return matcher.find();
    }

    /**
     * 验证座机号码和手机号码
     *
     * @param activity   当前actvity,用于显示错误信息
     * @param telePhoone 电话号码原始数据
     */
    public static PhoneValideEntity isValide(Activity activity, String telePhoone) {
        PhoneValideEntity entity = new PhoneValideEntity();
        if (telePhoone == null || "".equals(telePhoone)) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.number_err5));
            return entity;
        }
        String data = normalizePhoneNumber(activity, telePhoone);
        // Normalization has already shown its toast, so the empty entity is returned without a
        // second message.
        if ("".equals(data)) {// 如果标准化后为空，直接返回失败信息
            return entity;
        }
        if (data.startsWith("1")) {// 手机号码
            entity = isValideMobile(activity, data);
        } else {// 座机号码
            entity = isValideLandline(activity, data);
        }
        return entity;
    }

    /**
     * 校验座机号码
     *
     * @param activity 当前actvity,用于显示错误信息
     * @param telePhoone 电话号码原始数据
     * @return 返回电话号码和是否合法验证结果
     */
    public static PhoneValideEntity isValideLandline(Activity activity, String telePhoone) {
        String data = normalizePhoneNumber(activity, telePhoone);
        PhoneValideEntity entity = new PhoneValideEntity();
        String result = data.replaceAll("[^0-9]", "");
        // Local numbers of 7 or 8 digits that do not start with 0 are accepted at once. Any other
        // number must have 11 or 12 digits with a leading 0, e.g. "021-12345678" becomes
        // "02112345678", which has length 11 and goes on to the prefix table.
        if (result.length() < 7 || result.length() > 8 || result.startsWith("0")) {// 判断固定电话号码位数
            if (result.length() < 11 || result.length() > 12 || !result.startsWith("0")) {// 判断是否0开头
                TipTool.onCreateToastDialog(activity, activity.getString(R.string.number2_err3));
                return entity;
            }
        } else {
            entity.setValide(true);
            entity.setPhoneResult(result);
            return entity;
        }
        // 匹配邮编
        if (matchPostCode(activity, result)) {
            entity.setValide(true);
            entity.setPhoneResult(result);
        } else {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.number2_err3));
        }
        return entity;
    }

    /**
     * 校验手机号码
     *
     * @param activity 当前actvity,用于显示错误信息
     * @param telePhoone 待验证电话号码原始数据
     * @return 返回电话号码和是否合法验证结果
     */
    public static PhoneValideEntity isValideMobile(Activity activity, String telePhoone) {
        String data = normalizePhoneNumber(activity, telePhoone);
        PhoneValideEntity entity = new PhoneValideEntity();
        if (data.length() != 11) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.number_err4));
            return entity;
        }
        Pattern pattern = Pattern.compile("(1+\\d{10})$");
        Matcher matcher = pattern.matcher(data);
        if (matcher.find()) {
            entity.setValide(true);
            entity.setPhoneResult(data);
        } else {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.number_err4));
        }
        return entity;
    }

    /**
     * 匹配邮编
     *
     * @param activity 当前activity
     * @param postcode 待校验的邮编
     * @return 返回是否校验成功
     */
    public static boolean matchPostCode(Activity activity, String postcode) {
        // Each line of the raw resource is tested as a prefix of the number, and the first hit
        // returns true. A read error is swallowed and gives false, and the finally block closes
        // the reader on every path, including the early return.
        InputStream in = activity.getResources().openRawResource(R.raw.num);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line = null;
        try {
            line = reader.readLine();
            while (line != null) {
                if (postcode.startsWith(line)) {
                    return true;
                }
                line = reader.readLine();
            }
        } catch (IOException e) {
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
        return false;
    }

}
