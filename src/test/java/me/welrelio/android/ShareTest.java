/*
 * Follows a task from the list to WeChat sharing and back. Opening the task shows its page, the
 * title bar's right button opens a share dialog, and choosing the timeline sends a WeChat request
 * whose link is not served until WeChat reports success. weChatReplies imitates WeChat's answer by
 * starting WXEntryActivity with the response packed into its extras. A failed reply leaves the
 * link unserved; a successful one makes it serve the task page, and the user centre then shows a
 * 0.5 balance.
 */
package me.welrelio.android;

import static me.welrelio.android.TestHelper.click;
import static me.welrelio.android.TestHelper.rows;
import static me.welrelio.android.TestHelper.text;
import static me.welrelio.android.TestHelper.toast;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.welrelio.android.activity.MainActivity;
import me.welrelio.android.activity.TaskDetailActivity;
import me.welrelio.android.activity.UserInfoActivity;
import me.welrelio.android.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** WeChat's reply, delivered the way WeChat delivers it: WXEntryActivity started with it. */
    private static void weChatReplies(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup();
    }

    @Test
    public void aSharedTaskHasItsOrderActivatedAndItsLinkEarns() throws Exception {
        TestHelper.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = main.findViewById(R.id.main_listView);
        waitUntil(() -> rows(list) == 10);
        ((ListView) list).performItemClick(null, 3, 0);
        TaskDetailActivity detail = TestHelper.next(main, TaskDetailActivity.class);
        assertEquals("任务3", text(detail, R.id.titleText));
        assertEquals("http://service.example/task/3.html", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());

        click(detail.findViewById(R.id.titleEdit));
        // The count is taken before the tap so the new request is found by index even if others
        // were sent earlier.
        int sent = WXAPIFactory.sentRequests.size();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.imageViewTimeline));
        waitUntil(() -> WXAPIFactory.sentRequests.size() > sent);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(sent);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("任务3", req.message.title);
        assertEquals("分享任务3的页面给好友，每次有效访问获得奖励", req.message.description);
        String link = req.message.mediaObject.webpageUrl;
        // Before WeChat confirms the share, the link answers 404.
        assertEquals("404", TestHelper.post(link));

        // -2 is a non-OK code; the app shows the failure toast and the link stays unserved.
        weChatReplies(-2);
        assertEquals("分享失败，请重试", toast());
        assertEquals("404", TestHelper.post(link));

        weChatReplies(BaseResp.ERR_OK);
        assertEquals("分享成功", toast());
        // After ERR_OK the link is polled, since it starts serving the task page only once the
        // app's background request has completed.
        waitUntil(() -> TestHelper.post(link).contains("任务3"));

        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitUntil(() -> "0.5元".equals(text(user, R.id.userinfo_acount_left)));
    }
}
