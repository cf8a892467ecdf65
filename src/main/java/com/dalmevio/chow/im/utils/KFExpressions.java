/*
 * Holds the static lookup tables for chat emoji, where each emoji has a bracketed code such as
 * "[chow_f005]", a bracketed Chinese text such as "[得意]", and a drawable resource of the same
 * number. The two 72-entry "all" arrays cover numbers 000 to 071, and textToCodeMap turns a text
 * into a bare drawable name. Three picker pages each pair an icon array with a code array of 21
 * entries: 20 emoji followed by a delete key, with a text array alongside. replaceStrings builds a
 * new array from the entries of a second array, one shorter than the first, so a page's trailing
 * delete entry is left out. All fields are public, static and non-final, so every caller shares,
 * and can reassign or modify, the same arrays and map.
 */
package com.dalmevio.chow.im.utils;

import com.dalmevio.chow.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情的code、文本及图片，中括号里面的文本为表情的code。
 */
public class KFExpressions {
    /**
     * Index i holds the code for number i, zero-padded to three digits, so index 5 is
     * "[chow_f005]" and index 71 is "[chow_f071]". The square brackets are part of each string,
     * unlike the bare names stored as values in textToCodeMap.
     */
    public static String[] allExpressionCodes = new String[]{
            "[chow_f000]",
            "[chow_f001]",
            "[chow_f002]",
            "[chow_f003]",
            "[chow_f004]",
            "[chow_f005]",
            "[chow_f006]",
            "[chow_f007]",
            "[chow_f008]",
            "[chow_f009]",
            "[chow_f010]",
            "[chow_f011]",
            "[chow_f012]",
            "[chow_f013]",
            "[chow_f014]",
            "[chow_f015]",
            "[chow_f016]",
            "[chow_f017]",
            "[chow_f018]",
            "[chow_f019]",
            "[chow_f020]",
            "[chow_f021]",
            "[chow_f022]",
            "[chow_f023]",
            "[chow_f024]",
            "[chow_f025]",
            "[chow_f026]",
            "[chow_f027]",
            "[chow_f028]",
            "[chow_f029]",
            "[chow_f030]",
            "[chow_f031]",
            "[chow_f032]",
            "[chow_f033]",
            "[chow_f034]",
            "[chow_f035]",
            "[chow_f036]",
            "[chow_f037]",
            "[chow_f038]",
            "[chow_f039]",
            "[chow_f040]",
            "[chow_f041]",
            "[chow_f042]",
            "[chow_f043]",
            "[chow_f044]",
            "[chow_f045]",
            "[chow_f046]",
            "[chow_f047]",
            "[chow_f048]",
            "[chow_f049]",
            "[chow_f050]",
            "[chow_f051]",
            "[chow_f052]",
            "[chow_f053]",
            "[chow_f054]",
            "[chow_f055]",
            "[chow_f056]",
            "[chow_f057]",
            "[chow_f058]",
            "[chow_f059]",
            "[chow_f060]",
            "[chow_f061]",
            "[chow_f062]",
            "[chow_f063]",
            "[chow_f064]",
            "[chow_f065]",
            "[chow_f066]",
            "[chow_f067]",
            "[chow_f068]",
            "[chow_f069]",
            "[chow_f070]",
            "[chow_f071]"
    };

    /**
     * Index-aligned with allExpressionCodes, 72 entries. "[微笑]" appears twice, so a search by text
     * finds only the first index.
     */
    public static String[] allExpressionTexts = new String[]{
            "[微笑]",
            "[微笑]",
            "[撇嘴]",
            "[色]",
            "[发呆]",
            "[得意]",
            "[流泪]",
            "[害羞]",
            "[闭嘴]",
            "[睡]",
            "[大哭]",
            "[尴尬]",
            "[发怒]",
            "[调皮]",
            "[呲牙]",
            "[惊讶]",
            "[难过]",
            "[酷]",
            "[冷汗]",
            "[抓狂]",
            "[吐]",
            "[偷笑]",
            "[可爱]",
            "[白眼]",
            "[傲慢]",
            "[饥饿]",
            "[困]",
            "[惊恐]",
            "[流汗]",
            "[憨笑]",
            "[大兵]",
            "[奋斗]",
            "[咒骂]",
            "[疑问]",
            "[嘘]",
            "[晕]",
            "[折磨]",
            "[衰]",
            "[骷髅]",
            "[敲打]",
            "[再见]",
            "[擦汗]",
            "[抠鼻]",
            "[鼓掌]",
            "[糗大了]",
            "[坏笑]",
            "[左哼哼]",
            "[右哼哼]",
            "[哈欠]",
            "[鄙视]",
            "[委屈]",
            "[快哭了]",
            "[阴险]",
            "[亲亲]",
            "[吓]",
            "[可怜]",
            "[菜刀]",
            "[西瓜]",
            "[啤酒]",
            "[篮球]",
            "[乒乓球]",
            "[喝茶]",
            "[米饭]",
            "[猪头]",
            "[玫瑰]",
            "[垂玫瑰]",
            "[爱心]",
            "[红爱心]",
            "[伤心]",
            "[蛋糕]",
            "[闪电]",
            "[地雷]"
    };
//  表情文本到图片资源名的映射
    public static Map<String, String> textToCodeMap = new HashMap<String, String>() {
        {
            // These puts run in the instance initializer of an anonymous HashMap subclass, once,
            // when the class is initialized. HashMap keeps only the last value put for a key, so
            // the next line replaces this pairing and "[微笑]" resolves to "chow_f001". The finished
            // map therefore holds 72 keys: 71 distinct emoji texts plus "[X]".
            put("[微笑]", "chow_f000");
            put("[微笑]", "chow_f001");
            put("[撇嘴]", "chow_f002");
            put("[色]", "chow_f003");
            put("[发呆]", "chow_f004");
            put("[得意]", "chow_f005");
            put("[流泪]", "chow_f006");
            put("[害羞]", "chow_f007");
            put("[闭嘴]", "chow_f008");
            put("[睡]", "chow_f009");
            put("[大哭]", "chow_f010");
            put("[尴尬]", "chow_f011");
            put("[发怒]", "chow_f012");
            put("[调皮]", "chow_f013");
            put("[呲牙]", "chow_f014");
            put("[惊讶]", "chow_f015");
            put("[难过]", "chow_f016");
            put("[酷]", "chow_f017");
            put("[冷汗]", "chow_f018");
            put("[抓狂]", "chow_f019");
            put("[吐]", "chow_f020");
            put("[偷笑]", "chow_f021");
            put("[可爱]", "chow_f022");
            put("[白眼]", "chow_f023");
            put("[傲慢]", "chow_f024");
            put("[饥饿]", "chow_f025");
            put("[困]", "chow_f026");
            put("[惊恐]", "chow_f027");
            put("[流汗]", "chow_f028");
            put("[憨笑]", "chow_f029");
            put("[大兵]", "chow_f030");
            put("[奋斗]", "chow_f031");
            put("[咒骂]", "chow_f032");
            put("[疑问]", "chow_f033");
            put("[嘘]", "chow_f034");
            put("[晕]", "chow_f035");
            put("[折磨]", "chow_f036");
            put("[衰]", "chow_f037");
            put("[骷髅]", "chow_f038");
            put("[敲打]", "chow_f039");
            put("[再见]", "chow_f040");
            put("[擦汗]", "chow_f041");
            put("[抠鼻]", "chow_f042");
            put("[鼓掌]", "chow_f043");
            put("[糗大了]", "chow_f044");
            put("[坏笑]", "chow_f045");
            put("[左哼哼]", "chow_f046");
            put("[右哼哼]", "chow_f047");
            put("[哈欠]", "chow_f048");
            put("[鄙视]", "chow_f049");
            put("[委屈]", "chow_f050");
            put("[快哭了]", "chow_f051");
            put("[阴险]", "chow_f052");
            put("[亲亲]", "chow_f053");
            put("[吓]", "chow_f054");
            put("[可怜]", "chow_f055");
            put("[菜刀]", "chow_f056");
            put("[西瓜]", "chow_f057");
            put("[啤酒]", "chow_f058");
            put("[篮球]", "chow_f059");
            put("[乒乓球]", "chow_f060");
            put("[喝茶]", "chow_f061");
            put("[米饭]", "chow_f062");
            put("[猪头]", "chow_f063");
            put("[玫瑰]", "chow_f064");
            put("[垂玫瑰]", "chow_f065");
            put("[爱心]", "chow_f066");
            put("[红爱心]", "chow_f067");
            put("[伤心]", "chow_f068");
            put("[蛋糕]", "chow_f069");
            put("[闪电]", "chow_f070");
            put("[地雷]", "chow_f071");
            // "[X]" is the text used for the delete key that ends each page, and "delete_p"
            // matches the name of R.drawable.delete_p. The delete key's text therefore resolves to
            // a name in the same way an emoji's does, although neither "[X]" nor "delete_p"
            // appears in allExpressionCodes or allExpressionTexts.
            put("[X]", "delete_p");
        }
    };

    /**
     * Drawables chow_f001 to chow_f020, then delete_p, for 21 slots. Slot i holds emoji number
     * i+1, so slot 0 is chow_f001, not chow_f000. The blank lines only group the source by fours
     * and do not change the array.
     */
    public static int[] expressionIconsPage1 = new int[]{
                R.drawable.chow_f001,
                R.drawable.chow_f002,
                R.drawable.chow_f003,
                R.drawable.chow_f004,

                R.drawable.chow_f005,
                R.drawable.chow_f006,
                R.drawable.chow_f007,
                R.drawable.chow_f008,

                R.drawable.chow_f009,
                R.drawable.chow_f010,
                R.drawable.chow_f011,
                R.drawable.chow_f012,

                R.drawable.chow_f013,
                R.drawable.chow_f014,
                R.drawable.chow_f015,
                R.drawable.chow_f016,

                R.drawable.chow_f017,
                R.drawable.chow_f018,
                R.drawable.chow_f019,
                R.drawable.chow_f020,

                R.drawable.delete_p,
        };

    /**
     * Parallel to expressionIconsPage1 slot by slot. For example, slot 3 is "[chow_f004]" next to
     * R.drawable.chow_f004. The last code, "[delete_p]", is bracketed like the emoji codes, while
     * the map stores the bare "delete_p".
     */
    public static String[] expressionCodesPage1 = new String[]{
                "[chow_f001]",
                "[chow_f002]",
                "[chow_f003]",
                "[chow_f004]",

                "[chow_f005]",
                "[chow_f006]",
                "[chow_f007]",
                "[chow_f008]",

                "[chow_f009]",
                "[chow_f010]",
                "[chow_f011]",
                "[chow_f012]",

                "[chow_f013]",
                "[chow_f014]",
                "[chow_f015]",
                "[chow_f016]",

                "[chow_f017]",
                "[chow_f018]",
                "[chow_f019]",
                "[chow_f020]",

                "[delete_p]",
        };

    /**
     * Lines up with both page 1 arrays above. For example, slot 19 "[吐]" sits beside "[chow_f020]"
     * and R.drawable.chow_f020, and it matches allExpressionTexts[20]. The final "[X]" is the
     * delete key's text. Passing expressionCodesPage1 and this array to replaceStrings yields the
     * 20 emoji texts without "[X]".
     */
    public static String[] expressionTextsPage1 = new String[]{
                "[微笑]",
                "[撇嘴]",
                "[色]",
                "[发呆]",

                "[得意]",
                "[流泪]",
                "[害羞]",
                "[闭嘴]",

                "[睡]",
                "[大哭]",
                "[尴尬]",
                "[发怒]",

                "[调皮]",
                "[呲牙]",
                "[惊讶]",
                "[难过]",

                "[酷]",
                "[冷汗]",
                "[抓狂]",
                "[吐]",

                "[X]"
        };

    /**
     * Drawables chow_f021 to chow_f040, followed by delete_p, for 21 entries in the same layout as
     * page 1.
     */
    public static int[]  expressionIconsPage2 = new int[]{
                R.drawable.chow_f021,
                R.drawable.chow_f022,
                R.drawable.chow_f023,
                R.drawable.chow_f024,

                R.drawable.chow_f025,
                R.drawable.chow_f026,
                R.drawable.chow_f027,
                R.drawable.chow_f028,

                R.drawable.chow_f029,
                R.drawable.chow_f030,
                R.drawable.chow_f031,
                R.drawable.chow_f032,

                R.drawable.chow_f033,
                R.drawable.chow_f034,
                R.drawable.chow_f035,
                R.drawable.chow_f036,

                R.drawable.chow_f037,
                R.drawable.chow_f038,
                R.drawable.chow_f039,
                R.drawable.chow_f040,

                R.drawable.delete_p,
    };

    /**
     * Parallel to expressionIconsPage2, running from "[chow_f021]" to "[chow_f040]", with
     * "[delete_p]" last.
     */
    public static String[] expressionCodesPage2 = new String[]{
                "[chow_f021]",
                "[chow_f022]",
                "[chow_f023]",
                "[chow_f024]",

                "[chow_f025]",
                "[chow_f026]",
                "[chow_f027]",
                "[chow_f028]",

                "[chow_f029]",
                "[chow_f030]",
                "[chow_f031]",
                "[chow_f032]",

                "[chow_f033]",
                "[chow_f034]",
                "[chow_f035]",
                "[chow_f036]",

                "[chow_f037]",
                "[chow_f038]",
                "[chow_f039]",
                "[chow_f040]",

                "[delete_p]",
        };

    /**
     * Begins with "[偷笑]", the text for chow_f021 (allExpressionTexts[21]), and ends with the
     * delete key's "[X]".
     */
    public static String[] expressionTextsPage2 = new String[]{
                "[偷笑]",
                "[可爱]",
                "[白眼]",
                "[傲慢]",

                "[饥饿]",
                "[困]",
                "[惊恐]",
                "[流汗]",

                "[憨笑]",
                "[大兵]",
                "[奋斗]",
                "[咒骂]",

                "[疑问]",
                "[嘘]",
                "[晕]",
                "[折磨]",

                "[衰]",
                "[骷髅]",
                "[敲打]",
                "[再见]",
                "[擦汗]",
                "[X]"
        };

    /**
     * Drawables chow_f041 to chow_f060, followed by delete_p, for 21 entries laid out like the
     * earlier pages.
     */
    public static int[] expressionIconsPage3 = new int[]{
                R.drawable.chow_f041,
                R.drawable.chow_f042,
                R.drawable.chow_f043,
                R.drawable.chow_f044,

                R.drawable.chow_f045,
                R.drawable.chow_f046,
                R.drawable.chow_f047,
                R.drawable.chow_f048,

                R.drawable.chow_f049,
                R.drawable.chow_f050,
                R.drawable.chow_f051,
                R.drawable.chow_f052,

                R.drawable.chow_f053,
                R.drawable.chow_f054,
                R.drawable.chow_f055,
                R.drawable.chow_f056,

                R.drawable.chow_f057,
                R.drawable.chow_f058,
                R.drawable.chow_f059,
                R.drawable.chow_f060,

                R.drawable.delete_p,
        };

    /**
     * Parallel to expressionIconsPage3, running from "[chow_f041]" to "[chow_f060]", with
     * "[delete_p]" last.
     */
    public static String[] expressionCodesPage3 = new String[]{
                "[chow_f041]",
                "[chow_f042]",
                "[chow_f043]",
                "[chow_f044]",

                "[chow_f045]",
                "[chow_f046]",
                "[chow_f047]",
                "[chow_f048]",

                "[chow_f049]",
                "[chow_f050]",
                "[chow_f051]",
                "[chow_f052]",

                "[chow_f053]",
                "[chow_f054]",
                "[chow_f055]",
                "[chow_f056]",

                "[chow_f057]",
                "[chow_f058]",
                "[chow_f059]",
                "[chow_f060]",

                "[delete_p]",
        };

    /**
     * Lines up with the page 3 icons and codes. For example, slot 0 "[擦汗]" pairs with chow_f041
     * and equals allExpressionTexts[41], and slot 19 "[乒乓球]" pairs with chow_f060. The final "[X]"
     * sits beside the delete drawable.
     */
    public static String[] expressionTextsPage3 = new String[]{
                "[擦汗]",
                "[抠鼻]",
                "[鼓掌]",
                "[糗大了]",

                "[坏笑]",
                "[左哼哼]",
                "[右哼哼]",
                "[哈欠]",

                "[鄙视]",
                "[委屈]",
                "[快哭了]",
                "[阴险]",

                "[亲亲]",
                "[吓]",
                "[可怜]",
                "[菜刀]",

                "[西瓜]",
                "[啤酒]",
                "[篮球]",
                "[乒乓球]",

                "[X]"
        };
    /**
     * 将第一个数组的每一项替换为第二个数组中对应的项，结果比第一个数组少最后一项
     */
    public static String[] replaceStrings(String[] allStrins, String[] replaceString) {
        // The result is one slot shorter than allStrins, so allStrins needs at least one element.
        // An empty array gives a length of -1 and a NegativeArraySizeException. replaceString
        // needs at least allStrins.length-1 entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] localResultString = new String[allStrins.length-1];
        // The loop is bounded by the result's length, so the last element of allStrins is never
        // read. For example, with 21 page codes and 21 page texts, i runs from 0 to 19, and the
        // 21st pair (the delete entry) is dropped.
        for (int i = 0; i < localResultString.length; i++) {
            String tempString = allStrins[i];
            // The target is the whole of tempString, so replace returns replaceString[i] itself,
            // for example "[chow_f001]" becomes "[微笑]". This also holds when tempString is "",
            // because an empty target in an empty string yields just the replacement. A null
            // element in either array throws NullPointerException here.
            String tempReplaceString = tempString.replace(allStrins[i], replaceString[i]);
            localResultString[i] = tempReplaceString;
        }
        // The returned array is newly allocated, and neither input array is modified.
        return localResultString;
    }
}
