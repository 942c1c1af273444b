package me.welrelio.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import example.service.Backend;
import me.welrelio.android.activity.LoginActivity;
import me.welrelio.android.application.CustomApplication;
import me.welrelio.android.util.MD5;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in once, points the JDK proxy settings at it, and waits for the app's answers. */
public class TestHelper {
    /**
     * Shared by every test in the JVM. Backend keeps users, orders and codes in memory, so state
     * from earlier tests stays.
     */
    private static Backend backend;
    /**
     * Counts the accounts made in this JVM, so each signIn gets a new phone. Backend refuses
     * setPassword for a phone that is already registered.
     */
    private static int accounts;

    public static synchronized Backend backend() throws Exception {
        if (backend == null) {
            backend = new Backend();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            // Runs the main-thread work posted so far, such as results handed back from background
            // requests, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Gives background threads time to move on between checks.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        // Checks once more after the 10000 ms deadline, so a condition that turned true at the
        // last moment still passes.
        assertTrue("timed out", condition.call());
    }

    /** Starts the activity that the given one started last, as the host does. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns, so calling this again gives the intent
        // started before it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Assumes an explicit intent. An intent without a component throws here instead of failing
        // the assertion.
        assertTrue("no " + type.getSimpleName() + " started", intent != null && type.getName().equals(intent.getComponent().getClassName()));
        // setup() runs create, start and resume with this intent, so the activity sees its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        // The view must be a TextView. A missing id throws NullPointerException and another view
        // type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        // Runs the main-thread work the click posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new phone at the stand-in and signs in with it through the sign-in screen. */
    public static String signIn() throws Exception {
        // Pre-increment, so the first account is 13900000001.
        String phone = String.valueOf(13900000000L + ++accounts);
        String password = "secret";
        register(phone, password);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, phone);
        type(login, R.id.login_pwd, password);
        click(login.findViewById(R.id.login_button));
        // Later posts send CustomApplication's uid and token, so they rely on the sign-in having
        // finished first.
        waitUntil(login::isFinishing);
        return phone;
    }

    /** The rows of an XListView's adapter, without its header and footer. */
    public static int rows(View list) {
        // ListView wraps its adapter in a HeaderViewListAdapter only when a header or footer was
        // added. Otherwise this cast fails.
        return ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter().getCount();
    }

    /** Taps the footer of an XListView, which loads the next page. */
    public static void loadMore(View list) {
        ListAdapter adapter = ((ListView) list).getAdapter();
        // The last position of the wrapping adapter is the footer. getView returns the footer view
        // itself, so the click reaches its listener.
        click(adapter.getView(adapter.getCount() - 1, null, (ListView) list));
    }

    public static String toast() {
        // Gives null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A form post to the stand-in, as a client other than the app. */
    public static String post(String url, String... form) throws Exception {
        // Starts the server and sets the proxy settings even when post is the first call.
        backend();
        StringBuilder body = new StringBuilder();
        // form holds name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException. Only
        // values are encoded: "phone", "139 1" gives "phone=139+1".
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Backend splits this header at the first '/' into uid and token.
        connection.setRequestProperty("auth", CustomApplication.getUid() + "/" + CustomApplication.getToken());
        // Makes the request a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // Any other status comes back as its number in text, such as "404", so a caller parsing
        // JSON fails there.
        if (connection.getResponseCode() != 200) {
            return String.valueOf(connection.getResponseCode());
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            // Decodes only after the whole body is read, so multibyte UTF-8 characters stay whole.
            for (int b; (b = in.read()) >= 0; ) {
                answer.write(b);
            }
        }
        return answer.toString("UTF-8");
    }

    /** Earns money as the signed-in user: an order of the task, shared, and its link visited. */
    public static void earn(String taskid, int visits) throws Exception {
        String api = "http://service.example/index.php/Api/Task/";
        // Throws JSONException when the answer has no data, for example when not signed in.
        String oid = new JSONObject(post(api + "addTaskOrder", "taskid", taskid)).getJSONObject("data").getString("oid");
        // Backend answers visits of an order that is not active with 404 and credits nothing, so
        // this must come before the visits.
        post(api + "activeTaskOrder", "oid", oid);
        for (int i = 0; i < visits; i++) {
            post("http://service.example/s/" + oid);
        }
    }

    /** Registers an account at the stand-in the way the register screens do. */
    public static void register(String phone, String password) throws Exception {
        String api = "http://service.example/index.php/Api/Account/";
        post(api + "verifyCode", "phone", phone);
        post(api + "checkVerifyCode", "phone", phone, "code", backend().codes.get(phone));
        // Backend compares passwords exactly as sent, so this hash must match what the sign-in
        // screen sends.
        post(api + "setPassword", "phone", phone, "password", MD5.GetMD5Code(password));
    }
}
