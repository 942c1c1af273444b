/*
 * Wraps WeChat sharing and login. register creates the shared IWXAPI once, and the share methods
 * build a web page message and send it through that API. The login helpers call WeChat's web
 * endpoints on the HttpApi request queue. They return nothing; results are posted on the default
 * EventBus as WXAccessTokenRetrieveEvent or WXUserInfoEvent, so a subscriber must be registered
 * there to receive them. register must run before any share, because api is null until then; the
 * application's onCreate calls it.
 */
package me.welrelio.android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;

import me.welrelio.android.event.WXAccessTokenRetrieveEvent;
import me.welrelio.android.event.WXUserInfoEvent;
import me.welrelio.android.net.HttpApi;

/**
 * 微信分享与微信登录
 */
public class WXApiUtils {
    // 微信开放平台上本应用的AppID与AppSecret
    public static final String APP_ID = "wx0000000000000000";
    private static final String APP_SECRET = "";
    /**
     * Side length in pixels for the share thumbnail. Both sides are forced to this size, so a
     * non-square image gets stretched.
     */
    private static final int THUMB_SIZE = 100;

    private static IWXAPI api;

    public static void register(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static void shareURLToSession(String url, String title, String desc, Bitmap thumbnail) {
        shareURL(url, title, desc, thumbnail, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareURLToTimeline(String url, String title, String desc, Bitmap thumbnail) {
        shareURL(url, title, desc, thumbnail, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The two public share methods differ only in the scene constant, which selects either a chat
     * session or the timeline.
     */
    private static void shareURL(String url, String title, String desc, Bitmap thumbnail, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        // The thumbnail is optional. When one is given, it is scaled to 100 by 100 and compressed
        // as JPEG at quality 90 into thumbData.
        if (thumbnail != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createScaledBitmap(thumbnail, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp suffix gives each request a distinct transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 用微信登录返回的code换取access_token, 结果以WXAccessTokenRetrieveEvent发出
     */
    public static void accessToken(Context context, String code) {
        // The code and the other values are joined into the URL without URL encoding. On success
        // the raw JSON body is posted unparsed, leaving parsing to the event's subscriber.
        HttpApi.getAdRequestQueue().add(new StringRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID
                + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        EventBus.getDefault().post(new WXAccessTokenRetrieveEvent(json));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures post the same event type with "error" and the Volley message.
                        // String.valueOf turns a null message into "null", so the event never
                        // carries null.
                        EventBus.getDefault().post(new WXAccessTokenRetrieveEvent("error", String.valueOf(error.getMessage())));
                    }
                }));
    }

    /**
     * 获取微信用户信息, 结果以WXUserInfoEvent发出
     */
    public static void getUserInfo(Context context, String token, String openid) {
        // Uses the token and openid taken from the access-token response. Success and failure are
        // reported the same way as in accessToken, but as WXUserInfoEvent.
        HttpApi.getAdRequestQueue().add(new StringRequest("https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        EventBus.getDefault().post(new WXUserInfoEvent(json));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        EventBus.getDefault().post(new WXUserInfoEvent("error", String.valueOf(error.getMessage())));
                    }
                }));
    }
}
