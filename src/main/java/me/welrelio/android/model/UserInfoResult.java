/*
 * Holds a user-profile response: openid, unionid, nickname, an int sex, city, province, country,
 * headimgurl and a privilege list.
 */
package me.welrelio.android.model;

import java.util.List;

public class UserInfoResult {
    /**
     * privilege : []
     */

    public String openid;
    public String nickname;
    public int sex;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String unionid;
    public List<String> privilege;
}
