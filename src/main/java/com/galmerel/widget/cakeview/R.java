package com.galmerel.widget.cakeview;

/**
 * 自动生成
 */
public final class R {
    public static final class styleable {
        public static final int CakeView_cake_width = 0;

        public static final int CakeView_cake_border_width = 1;
        public static final int CakeView_cake_primary_color = 2;
        public static final int CakeView_cake_second_color = 3;
        public static final int CakeView_cake_center_color = 4;

        public static final int CakeView_cake_title_color = 5;
        public static final int CakeView_cake_content_color = 6;

        public static final int CakeView_cake_title = 7;
        public static final int CakeView_cake_content = 8;

        public static final int[] CakeView = new int[]{
                2130772084,
                2130772085,
                2130772086,
                2130772087,
                2130772088,
                2130772089,
                2130772090,
                2130772091,
                2130772092
        };
    }

    public static final class color {
        public final static int bk = 2131558417;

        public final static int font_black_2 = 2131558477;

        public final static int font_blue = 2131558485;

        public final static int font_red = 2131558503;
    }
}
