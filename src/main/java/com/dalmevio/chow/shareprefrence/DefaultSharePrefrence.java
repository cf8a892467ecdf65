package com.dalmevio.chow.shareprefrence;

/**
 * Each key has a getter with no argument and a setter of the same name.
 */
public interface DefaultSharePrefrence {

    long notification_time();

    void notification_time(long time);
    
    int user_app_count();

    void user_app_count(int count);

    String no_disturb();//勿扰模式

    void no_disturb(String no_disturb);

    long click_buy_house_time();

    void click_buy_house_time(long time);

    int enter_main_page_count();

    void enter_main_page_count(int count);

    /**
     * Like the other counts and times here, it reads as -1 when never set.
     */
    int valuation_count();
    void valuation_count(int count);

    boolean is_show_sale_hint();

    void is_show_sale_hint(boolean value);


    String image_path();
    void image_path(String value);


    boolean is_tip_hide_call();
    void is_tip_hide_call(boolean value);

    long fangshixiong_im();

    void fangshixiong_im(long value);



}
