/*
 * Gson target for the login response: a success flag and user data with uid, phone, token and
 * expires_in, all kept as strings.
 */
package me.welrelio.android.model;

public class LoginResult {

    /**
     * success : true
     */

    public boolean success;
    public Data data;

    public static class Data {
        /**
         * uid : 139
         * ctime : 1457410355
         * expires_in : 86400
         */

        public String uid;
        public String phone;
        public String password;
        public String ctime;
        public String token;
        public String expires_in;
    }
}
