/*
 * Converts chat message text between emoji codes and bracketed text labels, and renders matched
 * labels as inline images. faceToCN maps codes such as chow_f025 to entries in the three page
 * arrays of KFExpressions, and CNtoFace maps labels back through textToCodeMap.
 * getExpressionString wraps text in a SpannableString and hands it to dealExpression.
 * dealExpression resolves each label's code to a drawable id through KFResUtil and attaches an
 * ImageSpan.
 */
package com.dalmevio.chow.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KFExpressionUtil {

    private static final String TAG = KFExpressionUtil.class.getSimpleName();

    public static String faceToCN(String input) {
        // 正则表达式，匹配表情代码
        Pattern pat1 = Pattern.compile("chow_f0[0-9]{2}|chow_f10[0-7]", Pattern.CASE_INSENSITIVE);

        Matcher matcher = pat1.matcher(input);
        while (matcher.find()) {
            String s1 = matcher.group(); // 发送过来的表情代码
            Log.d(TAG, "faceToCN: "+s1);
            // 用来截取表情代码中的数字
            String s2 = "";
            String key = "";
            int index = -1;

            // 判断是否为表情代码
            if (matcher.start() >= 0) {
                if(s1.length()>0) {
                    // Dropping the six-character prefix leaves the three digits, so "chow_f025"
                    // becomes "025" and parses to 25.
                    s2 = s1.substring(6); // 截开后的表情数字
                }
                Log.d("key", s2);
                index = Integer.parseInt(s2);

                // Each page holds 20 entries. Index 25 falls in 21..40 and selects page 2 entry 4.
                // Index 0, or anything from 61 to 107 that the pattern allows, matches no branch,
                // so the code stays in the text.
                if(index>=1&&index<21&&index - 1<KFExpressions.expressionTextsPage1.length){
                    key  = KFExpressions.expressionTextsPage1[index - 1];
                    // replace swaps every occurrence of this code at once. The matcher keeps
                    // scanning the string it was built on, so later repeats of the same code just
                    // replace nothing.
                    input = input.replace(s1, key);
                }else if(index>=21&&index<41&&index - 21<KFExpressions.expressionTextsPage2.length){
                    key  = KFExpressions.expressionTextsPage2[index - 21];
                    input = input.replace(s1, key);
                }else if(index>=41&&index<61&&index - 41<KFExpressions.expressionTextsPage3.length){
                    key  = KFExpressions.expressionTextsPage3[index - 41];
                    input = input.replace(s1, key);
                }
            }
        }
        return input;
    }

    public static String CNtoFace(String input) {
        // 正则表达式，匹配表情文字
        Pattern pat = Pattern.compile("\\[[\u4e00-\u9fa5]+\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pat.matcher(input);
        while (matcher.find()) {
            String s1 = matcher.group(); // 发送过来的表情文字
            String key = "";

            if (matcher.start() >= 0) {
                // A label missing from the map stays in the text unchanged.
                key = KFExpressions.textToCodeMap.get(s1);
                if (key != null){
                    input = input.replace(s1, key);
                }
            }
        }
        return input;
    }

    public static SpannableString getExpressionString(Context context, String str, String zhengze) {
        SpannableString spannableString = new SpannableString(str);
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            KFExpressionUtil.dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            // If dealExpression throws, the string is still returned, carrying whatever spans were
            // set before the failure.
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    public static SpannableString getExpressionHouseDetailString(Context context, String str, String zhengze) {
        SpannableString spannableString = new SpannableString(str);
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            KFExpressionUtil.dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    public static void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String s = matcher.group();
            String key = "";
            // For a label with no mapping, key stays empty.
            if (KFExpressions.textToCodeMap.containsKey(s)){
                key = KFExpressions.textToCodeMap.get(s);
            }

            // 跳过已处理位置之前的匹配
            if (matcher.start() < start) {
                continue;
            }
            int resid = KFResUtil.getResofR(context).getDrawable(key);

            // A zero id means no drawable was found, so the label stays as plain text and no span
            // is added.
            if (resid == 0) {
                continue;
            }
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), resid);
            //生成当前的imagespan
            ImageSpan imageSpan = new ImageSpan(context, b);
            // A four-character label found at offset 3 gives end 7.
            int end = matcher.start() + s.length();
            //将当前的表情设置到相应的位置
            spannableString.setSpan(imageSpan, matcher.start(), end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //如果没有处理结束则继续递归处理
            if (end < spannableString.length()) {
                // Each call places a single span and then restarts matching from end with a fresh
                // matcher. Recursion depth therefore grows with the number of images.
                dealExpression(context, spannableString, patten, end);
            }
            // Stops this loop, so matches after the span are handled only by the recursive call.
            break;
        }
    }
}
