// Stand-in for the Sina Weibo SDK's Oauth2AccessToken (SDK not served): a token with its expiry time.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private String token = "";
    private long expiresTime = 0;

    public Oauth2AccessToken() {
    }

    /** {@code expiresIn}: seconds from now (a missing or unreadable value means expired). */
    public Oauth2AccessToken(String token, String expiresIn) {
        setToken(token);
        try {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn.trim()) * 1000L;
        } catch (RuntimeException e) {
            expiresTime = 0;
        }
    }

    /** True when there is a token and it has not expired yet. */
    public boolean isSessionValid() {
        return token.length() > 0 && expiresTime > System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    /** Expiry as epoch milliseconds. */
    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
