package me.welrelio.android.model;

import java.util.List;

public class CashRecord {

    /**
     * success : true
     * data : [{"id":"9","sn":"29Y8O700759BM8JH","balance":"999.82",
     * "money":"1.00","status":"0","ctime":"1460894244","atime":null,"ftime":null,"uid":"139","alipay":null,
     * "bank":null,"bank_num":null,"admin_uid":null}]
     */

    public boolean success;
    /**
     * data is a JSON array, so each record maps to one DataEntity.
     */
    public List<DataEntity> data;

    /**
     * Amounts stay strings, e.g. "999.82". Keys with no field here, such as sn, are ignored by
     * Gson.
     */
    public static class DataEntity {
        /**
         * id : 9
         * sn : 29Y8O700759BM8JH
         * balance : 999.82
         * money : 1.00
         * status : 0
         * ctime : 1460894244
         * atime : null
         * ftime : null
         * uid : 139
         * alipay : null
         * bank : null
         * bank_num : null
         * admin_uid : null
         */

        public String id;
        public String balance;
        public String money;
        public String status;
        public String ctime;
        /**
         * Object fields take Gson's default types, e.g. a JSON number becomes a Double.
         */
        public Object atime;
        public Object ftime;
        public String uid;
        public Object alipay;
        public String bank;
        public String bank_num;
        public Object admin_uid;
    }
}
