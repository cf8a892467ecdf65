package com.galmerel.baseui;

public final class R {
    public static final class color {
        public static final int bk_common_ivory = 2131558419;
        public static final int black = 2131558427;
        public static final int chow_blue = 2131558445;
        public static final int chow_red = 2131558446;
        public static final int chow_red_press = 2131558447;
        public static final int chow_trans = 2131558448;
        public static final int font_black_1 = 2131558476;
        public static final int font_black_2 = 2131558477;
        public static final int font_black_3 = 2131558478;
        public static final int font_black_4 = 2131558479;
        public static final int font_black_normal = 2131558484;
        public static final int font_dis_usable = 2131558493;
        public static final int font_normal = 2131558500;
        public static final int selector_chow_red = 2131558615;
        public static final int selector_filter_list_item = 2131558616;
        public static final int white = 2131558601;
    }
    public static final class drawable {
        public static final int icon_back_close_normal = 2130837935;
        public static final int icon_back_normal = 2130837936;
        public static final int icon_back_pressed = 2130837937;
        public static final int icon_back_selector = 2130837939;
        public static final int icon_close = 2130837950;
        public static final int icon_close_big = 2130837952;
    }
    public static final class id {
        public static final int icon_back = 2131623960;
        public static final int icon_back_close = 2131623962;
        public static final int icon_back_return = 2131623963;
        public static final int text_back = 2131623961;
        public static final int tv_left = 2131625312;
        public static final int tv_right = 2131625313;
        public static final int tv_right_two = 2131625529;
        public static final int tv_title = 2131624424;
        public static final int tv_title_description = 2131625538;
    }
    public static final class layout {
        public static final int view_title_bar = 2130903500;
    }
    public static final class styleable {
        public static final int[] ChowTitleBar = {
            2130772104, 2130772105, 2130772106, 2130772107,
            2130772108, 2130772109, 2130772110, 2130772111,
            2130772112, 2130772113, 2130772114
        };
        public static final int ChowTitleBar_back_type = 9;
        public static final int ChowTitleBar_icon_type = 10;
        public static final int ChowTitleBar_right_one_title_icon = 1;
        public static final int ChowTitleBar_right_one_title_text = 0;
        public static final int ChowTitleBar_right_two_title_icon = 3;
        public static final int ChowTitleBar_right_two_title_text = 2;
        public static final int ChowTitleBar_title_bar_back_icon = 5;
        public static final int ChowTitleBar_title_bar_back_text = 4;
        public static final int ChowTitleBar_title_bar_color_accent = 8;
        public static final int ChowTitleBar_title_bar_description_text = 7;
        public static final int ChowTitleBar_title_bar_title = 6;
    };
}
