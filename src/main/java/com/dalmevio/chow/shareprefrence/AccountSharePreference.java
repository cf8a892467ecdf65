package com.dalmevio.chow.shareprefrence;

import de.devland.esperandro.SharedPreferenceActions;

/**
 * Each key has a getter with no argument and a setter of the same name taking the value.
 */
public interface AccountSharePreference extends SharedPreferenceActions {
    String IMPass();

    void IMPass(String value);

    String IMAnonymousPass();

    void IMAnonymousPass(String value);

    String IMCurrentPass();

    void IMCurrentPass(String value);

    String IMAccount();

    void IMAccount(String value);

    String IMAnonymousAccount();

    void IMAnonymousAccount(String value);

    String IMCurrentAccount();

    void IMCurrentAccount(String value);

    boolean updateAvatar();

    void updateAvatar(boolean value);

    String user_name();

    void user_name(String username);

    String user_gender();

    void user_gender(String sex);

    String user_avatar();

    void user_avatar(String avatar_url);

    /**
     * This key and the others here are also listed by name in the implementation's clearDefined.
     */
    void account(String value);  //账号登录app的标示

    String account();

    boolean isFirstUse1();

    void isFirstUse1(boolean is_first_use);

    /**
     * Both methods read and write the boolean key "version_2_7".
     */
    boolean version_2_7();
    void version_2_7(boolean is_first_use);
}
