/*
 * Receives WeChat's replies. onCreate hands the launching intent to the SDK and closes at once,
 * and onResp turns each reply into an EventBus event for whichever screen started the login or
 * share.
 */
package me.welrelio.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import me.welrelio.android.event.WXLoginConfirmedEvent;
import me.welrelio.android.event.WXURLSharedEvent;
import me.welrelio.android.util.WXApiUtils;

/**
 * 微信回调页面: 接收微信登录与分享的结果
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish follows immediately, so the activity never shows content of its own.
        WXAPIFactory.createWXAPI(this, WXApiUtils.APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Login replies pass the whole response onward. Any other reply is treated as a share
        // result, which is true only when errCode is ERR_OK.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WXLoginConfirmedEvent(resp));
        } else {
            EventBus.getDefault().post(new WXURLSharedEvent(resp.errCode == BaseResp.ERR_OK));
        }
    }
}
