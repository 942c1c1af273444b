/*
 * Holds an access-token response: access and refresh tokens, openid, unionid, scope and an integer
 * expires_in.
 */
package me.welrelio.android.model;

/**
 * scope : snsapi_userinfo
 * expires_in : 7200
 */

public class TokenAccessResult {
    public String openid;
    public String scope;
    public String refresh_token;
    public int expires_in;
    public String access_token;
    public String unionid;
}
