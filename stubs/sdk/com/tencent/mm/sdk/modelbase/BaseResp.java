/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves; WeChat itself is a
 * host program. WeChat's reply: it travels to the app as the extras of an intent (toBundle), and
 * IWXAPI.handleIntent reads it back (fromBundle).
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public static final int ERR_OK = 0;
    public static final String KEY_TYPE = "wx_resp_type";

    public int errCode;
    public String transaction;

    public void toBundle(Bundle bundle) {
        bundle.putString(KEY_TYPE, getClass().getName());
        bundle.putInt("wx_err_code", errCode);
        bundle.putString("wx_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_err_code");
        transaction = bundle.getString("wx_transaction");
    }
}
