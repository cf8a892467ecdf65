/*
 * Runs the account flows against the inherited api: login, logout, three-step registration,
 * password change and reset, account change, verification codes, profile updates and the upgrade
 * check. Each public method is marked @AsyncMethod, and most show a dialog. Results go into
 * modelMap or AccountSharePreference, and the method then posts a named notice through
 * sendNoticeMessage. Sign-in flows follow one order: clear the old token, store the profile, store
 * the IM credentials, record the logged-in user in ChowDBManager, then post the success notice.
 * Multi-step flows hand a verify_seed from one step to the next through modelMap, and failures go
 * to handleException.
 */
package com.dalmevio.chow.ui.control;

import android.content.Context;

import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.AccountEntity;
import com.dalmevio.chow.entity.AccountInfoEntity;
import com.dalmevio.chow.entity.AccountVerifyCode;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.UpdateEntity;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class LoginControl extends BaseControl {
    public LoginControl(MessageProxy messageProxy) {
        super(messageProxy);
    }

    @AsyncMethod(withDialog = true)
    public void changeAccountVerify(String account, String verifyCode) {
        try {
            try {
                // A null entity posts no notice at all, so the UI gets neither the success
                // callback nor errorBack.
                AccountEntity entity = api.changeAccountVerify(account, verifyCode);
                if (null != entity) {
                    // getAccount_info() is dereferenced without a check, so a null account_info
                    // throws and lands in the catch below.
                    saveAccountProfile(entity.getAccount_info().getAccount(), entity.getAccount_info().getUser_name(),
                            entity.getAccount_info().getUser_gender(), entity.getAccount_info().getUser_avatar());
                    // Only this method, newLogin, registerStep2 and resetPasswordVerify also post
                    // "errorBack" on failure; the other flows rely on handleException alone.
                    sendNoticeMessage("changeAccountVerifyCallBack");
                }
            } catch (Exception e) {
                handleException(e);
                sendNoticeMessage("errorBack");
            }
        } finally {
        }
    }

    @AsyncMethod(withDialog = true)
    public void changePassword(String oldPassword, String newPassword) {
        try {
            try {
                // As with changeAccountVerify, only a non-null entity rewrites the stored profile
                // and posts changePasswordCallBack; a null result is silent.
                AccountEntity entity = api.changePassword(oldPassword, newPassword);
                if (null != entity) {
                    saveAccountProfile(entity.getAccount_info().getAccount(), entity.getAccount_info().getUser_name(),
                            entity.getAccount_info().getUser_gender(), entity.getAccount_info().getUser_avatar());
                    sendNoticeMessage("changePasswordCallBack");
                }
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }
    }

    @AsyncMethod(withDialog = true)
    public void checkAppUpgrade() {
        try {
            // An update that is missing, or that has a null new version, posts nothing, so the UI
            // hears only about real upgrades.
            UpdateEntity update = api.getCheckUpgrade();
            if (null != update && null != update.getNew_version()) {
                modelMap.put("update", update);
                sendNoticeMessage("checkUpdateBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void continueChange(String account, String password) {
        try {
            try {
                // optBoolean gives false and optString gives an empty string when a key is absent,
                // so a response without these fields still posts continueChangeCallBack.
                JSONObject data = api.continueChange(account, password);
                modelMap.put("exist", data.optBoolean("exist"));
                modelMap.put("verify_seed", data.optString("verify_seed"));
                sendNoticeMessage("continueChangeCallBack");
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }

    }

    /**
     * 获取黑名单不为空用到
     */
    @AsyncMethod
    public void getBlacklistExisted() {
        try {
            ArrayList<AgentBase> blacklist = api.getBlacklist();
            // The count is stored under the integer key 1, and null and empty lists both become 0;
            // a list of 3 entries stores 3.
            if (null == blacklist || blacklist.size() == 0) {
                modelMap.put(1, 0);
            } else {
                modelMap.put(1, blacklist.size());
            }

            sendNoticeMessage("getBlacklistExistedCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getuploadAvatarUrl() {
        try {
            // The URL is stored under "url", which is also the key uploadImageAvatar writes to.
            String url = api.getUploadAvatarUrl();
            modelMap.put("url", url);
            sendNoticeMessage("getuploadAvatarUrlCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void login(String account, String password) {
        try {
            try {
                AccountEntity entity = api.login(account, password);
                if (null != entity) {
                    // The previous token is cleared before the new profile is written, so no
                    // request made after this point carries the old session.
                    UrlManager.cleanUpToken();
                    saveAccountProfile(entity.getAccount_info().getAccount(), entity.getAccount_info().getUser_name(),
                            entity.getAccount_info().getUser_gender(), entity.getAccount_info().getUser_avatar());
                    // The IM JID and password are stored as both the current and the saved IM
                    // account (see saveIMAccount).
                    saveIMAccount(entity.getAccount_info().getIm().getJid(), entity.getAccount_info().getIm()
                            .getPassword());
                    // Any failure while recording the logged-in user is swallowed, so
                    // LoginSuccessCallBack is still posted.
                    try {
                        ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class)
                                .IMCurrentAccount());
                    } catch (Exception e) {
                    }

                    sendNoticeMessage("LoginSuccessCallBack");
                }
            } catch (Exception e) {
                // When the message contains the Chinese text for a phone number that is not yet
                // registered, the UI gets LoginFailedNotRegistCallBack instead of the generic
                // handleException path.
                if (null != e.getMessage()
                        && !"".equals(e.getMessage()) && e.getMessage().contains("手机号尚未注册")) {
                    sendNoticeMessage("LoginFailedNotRegistCallBack");
                } else {
                    handleException(e);
                }
            }
        } finally {
        }

    }

    @AsyncMethod(withDialog = true)
    public void logout(Context context) {
        try {
            // Even if the server logout throws, the stored IM account is reset below along with
            // the token.
            api.logout();
            // The token is cleared here only when the server call succeeds; the finally block
            // clears it in every case.
            UrlManager.cleanUpToken();
        } catch (Exception e) {
            handleException(e);
        } finally {
            resetIMAccount(context);
            UrlManager.cleanUpToken();
            // LogoutCallBack is posted whether or not api.logout succeeded, so the UI leaves the
            // session either way.
            sendNoticeMessage("LogoutCallBack");
        }
    }

    /**
     * 登录接口
     *
     * @param account
     *         手机
     * @param password
     *         密码
     */
    @AsyncMethod(withDialog = true)
    public void newLogin(String account, String password) {
        try {
            // Unlike login, this flow stores the profile through saveAccountInfo, which returns
            // silently when account_info is null.
            AccountEntity entity = api.newLogin(account, password);
            if (null != entity) {
                // saveAccountInfo clears the token before saving (login and registerStep3 call
                // cleanUpToken themselves before saveAccountProfile).
                saveAccountInfo(entity);

                // Here getAccount_info() is not checked before getIm(), so a missing account_info
                // throws and goes to handleException plus errorBack.
                saveIMAccount(entity.getAccount_info().getIm().getJid(), entity.getAccount_info().getIm().getPassword());
                // As in login, a failure to record the logged-in user does not block
                // newLoginSuccessCallBack.
                try {
                    ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                } catch (Exception e) {
                }
                sendNoticeMessage("newLoginSuccessCallBack");
            }
        } catch (Exception e) {
            handleException(e);
            sendNoticeMessage("errorBack");
        }
    }

    @AsyncMethod(withDialog = true)
    public void playVoiceVerifyCode(String account) {
        try {
            // The UI is notified only after the server accepts the request; any error goes to
            // handleException without a notice.
            api.playVoiceVerifyCode(account);
            sendNoticeMessage("playVoiceVerifyCodeCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 注册 之 填写电话
     */
    @AsyncMethod(withDialog = true)
    public void registerStep1(String account) {
        try {
            try {
                // The exist flag and verify_seed are stored for the screens that follow; missing
                // keys become false and an empty string.
                JSONObject data = api.register(account);
                modelMap.put("exist", data.optBoolean("exist"));
                modelMap.put("verify_seed", data.optString("verify_seed"));
                sendNoticeMessage("registerStep1CallBack");
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }

    }

    /**
     * 注册 之 填写验证码
     */
    @AsyncMethod(withDialog = true)
    public void registerStep2(String account, String verifyCode) {
        try {
            try {
                // This step replaces the stored verify_seed and adds upload_avatar_uri, which the
                // caller later passes into registerStep3.
                JSONObject data = api.registerVerify(account, verifyCode);
                modelMap.put("verify_seed", data.optString("verify_seed"));
                modelMap.put("upload_avatar_uri", data.optString("upload_avatar_uri"));
                sendNoticeMessage("registerStep2CallBack");
            } catch (Exception e) {
                handleException(e);
                sendNoticeMessage("errorBack");
            }
        } finally {
        }

    }

    /**
     * 注册 最后一步
     */
    @AsyncMethod(withDialog = true)
    public void registerStep3(String account, String password, String userName, String userGender, String verifySeed,
            String avatar, String upload_avatar_uri) {
        try {
            // A null or empty avatar skips the upload and is sent as is; otherwise the "url" field
            // from the upload response replaces the avatar value before registration.
            if (avatar != null && !"".equals(avatar)) {
                JSONObject result = api.uploadImage(upload_avatar_uri, avatar);
                avatar = result.optString("url");
            }
            AccountEntity entity = api.registerComplete(account, password, userName, userGender, verifySeed, avatar);
            if (null != entity) {
                UrlManager.cleanUpToken();
                saveAccountProfile(entity.getAccount_info().getAccount(), entity.getAccount_info().getUser_name(),
                        entity.getAccount_info().getUser_gender(), entity.getAccount_info().getUser_avatar());
                saveIMAccount(entity.getAccount_info().getIm().getJid(), entity.getAccount_info().getIm()
                        .getPassword());
                // Unlike login and newLogin, this call is not wrapped, so a failure here skips
                // registerStep3CallBack and goes to handleException.
                ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                sendNoticeMessage("registerStep3CallBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void requestChange(String account) {
        try {
            try {
                // Only verify_seed is read from the response; it becomes an empty string if
                // absent.
                JSONObject data = api.requestChange(account);
                modelMap.put("verify_seed", data.optString("verify_seed"));
                sendNoticeMessage("requestChangeCallBack");
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }

    }

    /**
     * 重发验证码
     */
    @AsyncMethod(withDialog = true)
    public void resendVerifyCode(String account) {
        try {
            api.resendVerifyCode(account);
            sendNoticeMessage("resendVerifyCodeCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void resetPassword(String account) {
        try {
            try {
                // The api returns the seed directly as a string, which is stored under verify_seed
                // for resetPasswordVerify and resetPasswordComplete.
                String data = api.resetPassword(account);
                modelMap.put("verify_seed", data);
                sendNoticeMessage("resetPasswordCallBack");
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }

    }

    @AsyncMethod(withDialog = true)
    public void resetPasswordComplete(String account, String newPassword, String verifySeed) {
        try {
            try {
                // The server call returns nothing that is kept; reaching the next line means it
                // did not throw.
                api.resetpasswordComplete(account, newPassword, verifySeed);
                sendNoticeMessage("resetPasswordCompleteCallBack");
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }

    }

    @AsyncMethod(withDialog = true)
    public void resetPasswordVerify(String account, String verify) {
        try {
            try {
                // The verify_seed set by resetPassword is replaced with the one returned here.
                String data = api.resetPasswordVerify(account, verify);
                modelMap.put("verify_seed", data);
                sendNoticeMessage("resetPasswordVerifyCallBack");
            } catch (Exception e) {
                handleException(e);
                sendNoticeMessage("errorBack");
            }
        } finally {
        }

    }

    /**
     * 获取图片验证码信息
     */
    @AsyncMethod(withDialog = false)
    public void sendImageVerify() {
        try {
            // The image URL is stored under the integer key 1, and this call shows no dialog.
            String imageUrl = api.sendImageVerify();
            modelMap.put(1, imageUrl);
            sendNoticeMessage("sendImageVerifyCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 获取验证码
     */
    @AsyncMethod
    public void sendVerifyCode(String account, String email) {
        try {
            AccountVerifyCode result = api.sendVerifyCode(account, email);
            modelMap.put(1, result);
            sendNoticeMessage("getVerifyCodeCallBack");
        } catch (Exception e) {
            // The failure notice is posted before handleException, so the UI can reset its
            // verify-code state even if handleException posts its own message.
            sendNoticeMessage("getVerifyCodeFailCallBack");
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void testDeleteAccount() {
        try {
            try {
                api.testDeleteAccount();
                // The token is dropped only after the server confirms the deletion.
                UrlManager.cleanUpToken();
                sendNoticeMessage("deleteAccountCallBack");
            } catch (Exception e) {
                handleException(e);
            }
        } finally {
        }
    }

    @AsyncMethod(withDialog = true)
    public void updateProfile(String account, String userGender, String userAvatar) {
        try {
            JSONObject data = api.updateProfile(account, userGender, userAvatar);
            // getString throws when a key is missing, so a partial response writes the earlier
            // fields and then skips the notice; if user_avatar is absent, name and gender are
            // stored but updateProfileCallBack is not posted.
            getSharePreference(AccountSharePreference.class).user_name(data.getString("user_name"));
            getSharePreference(AccountSharePreference.class).user_gender(data.getString("user_gender"));
            getSharePreference(AccountSharePreference.class).user_avatar(data.getString("user_avatar"));
            sendNoticeMessage("updateProfileCallBack");
        } catch (Exception e) {
            handleException(e);
        }

    }

    @AsyncMethod(withDialog = true)
    public void uploadImageAvatar(String imageUrl, String uploadUrl) {
        try {
            JSONObject data = api.uploadImage(imageUrl, uploadUrl);
            modelMap.put("url", data.optString("url"));
            sendNoticeMessage("uploadImageAvatarCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Only the current IM pair is switched back to the anonymous one; IMAccount and IMPass keep
     * the last signed-in values.
     */
    private void resetIMAccount(Context context) {
        getSharePreference(AccountSharePreference.class).IMCurrentAccount(
                getSharePreference(AccountSharePreference.class).IMAnonymousAccount());
        getSharePreference(AccountSharePreference.class).IMCurrentPass(
                getSharePreference(AccountSharePreference.class).IMAnonymousPass());

    }

    private void saveAccountInfo(AccountEntity entity) {
        // On a null entity or null account_info nothing is written, and the token is not cleared
        // either.
        if (null == entity || null == entity.getAccount_info()) {
            return;
        }

        UrlManager.cleanUpToken();
        AccountInfoEntity info = entity.getAccount_info();
        saveAccount(info.getAccount());
        getSharePreference(AccountSharePreference.class).user_name(info.getUser_name());
        getSharePreference(AccountSharePreference.class).user_gender(info.getUser_gender());
        getSharePreference(AccountSharePreference.class).user_avatar(info.getUser_avatar());
    }

    /**
     * The JID has its host removed before storage, and both the current and the saved IM pairs get
     * the same values.
     */
    private void saveIMAccount(String account, String password) {
        getSharePreference(AccountSharePreference.class).IMCurrentAccount(StringUtils.getJIDWithoutHost(account));
        getSharePreference(AccountSharePreference.class).IMAccount(StringUtils.getJIDWithoutHost(account));
        getSharePreference(AccountSharePreference.class).IMCurrentPass(password);
        getSharePreference(AccountSharePreference.class).IMPass(password);
    }

    /**
     * Writes the four profile fields and does not touch the token, so callers clear it first when
     * the session changes.
     */
    private void saveAccountProfile(String account, String userName, String userGender, String userAvatar) {
        getSharePreference(AccountSharePreference.class).account(account);
        getSharePreference(AccountSharePreference.class).user_name(userName);
        getSharePreference(AccountSharePreference.class).user_gender(userGender);
        getSharePreference(AccountSharePreference.class).user_avatar(userAvatar);
    }

    private void saveAccount(String account) {
        getSharePreference(AccountSharePreference.class).account(account);
    }
}
