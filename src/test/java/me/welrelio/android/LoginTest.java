package me.welrelio.android;

import static me.welrelio.android.TestHelper.toast;
import static me.welrelio.android.TestHelper.type;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

import me.welrelio.android.activity.LoginActivity;
import me.welrelio.android.activity.MainActivity;
import me.welrelio.android.application.CustomApplication;
import me.welrelio.android.database.DatabaseHelper;
import me.welrelio.android.database.SettingPreference;
import me.welrelio.android.net.HttpError;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.JSONResponseRequest;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // The test backend must be running before the login page sends anything.
        TestHelper.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String phone, String password) {
        type(login, R.id.login_name, phone);
        type(login, R.id.login_pwd, password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void signInStoresTheLoginAndOpensTheTaskList() throws Exception {
        TestHelper.register("13800000001", "secret1");
        signIn("13800000001", "secret1");
        final Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is shown at once on click, before any reply arrives.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        waitUntil(() -> !loading.isShowing());

        SettingPreference stored = new SettingPreference(DatabaseHelper.getHelper(login));
        assertEquals("13800000001", stored.getPhone());
        // The expiry is stored as a string.
        assertEquals("86400", stored.getExpires_in());
        assertFalse(stored.getToken().isEmpty());
        // The stored uid and token are also kept in CustomApplication for later requests.
        assertEquals(stored.getUid(), CustomApplication.getUid());
        assertEquals(stored.getToken(), CustomApplication.getToken());
        TestHelper.next(login, MainActivity.class);
    }

    @Test
    public void signInChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        // Local checks run in order: empty phone, then empty password, then phone format. A
        // 10-digit phone fails the format check.
        signIn("", "");
        assertEquals("请输入手机号", toast());
        signIn("13800000002", "");
        assertEquals("请输入密码", toast());
        signIn("1380000000", "secret");
        assertEquals("手机号码格式不正确", toast());
        signIn("13800000002", "secret");
        // The server's refusal arrives asynchronously, so the toast is awaited rather than read at
        // once.
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutNetworkANoticeSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, no request is made; a notice appears and the first dialog shown,
        // the loading dialog, is closed again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn("13800000002", "secret");
        assertEquals(HttpError.NET_DISABLED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void anUnreadableAnswerShowsTheJsonNotice() throws Exception {
        // Port 0 picks a free port. The server answers 200 with the 5 bytes "oops!", which is not
        // JSON.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("oops!".getBytes());
            exchange.close();
        });
        garbage.start();
        String standIn = System.getProperty("http.proxyPort");
        // Sends the app's HTTP traffic through this server by way of the proxy port, and restores
        // the old value afterwards.
        System.setProperty("http.proxyPort", String.valueOf(garbage.getAddress().getPort()));
        try {
            signIn("13800000002", "secret");
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(HttpError.JSON_ERROR, shadowOf(notice).getMessage().toString());
        } finally {
            System.setProperty("http.proxyPort", standIn);
            garbage.stop(0);
        }
    }

    @Test
    public void aRequestWithoutParametersPostsAnEmptyForm() throws Exception {
        // The listener does nothing on success; it is needed only to build the request.
        VolleyResponseListener quiet = new VolleyResponseListener(login, true) {
            @Override
            protected void onSuccess(JSONResponse response) {
            }
        };
        // Null parameters give a null body.
        assertNull(new JSONResponseRequest("http://service.example/", (Map<String, String>) null, quiet).getBody());
    }
}
