/*
 * Robolectric tests of the user-centre screen for a signed-in user who has earned money. They
 * check the amounts and phone shown, the two help pages it opens in a web view, what logging out
 * clears and where a later start leads, and that withdrawing offline starts nothing. setUp gives
 * each test a fresh sign-in and UserInfoActivity.
 */
package me.welrelio.android;

import static me.welrelio.android.TestHelper.click;
import static me.welrelio.android.TestHelper.text;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import me.welrelio.android.activity.LoginActivity;
import me.welrelio.android.activity.MainActivity;
import me.welrelio.android.activity.UserInfoActivity;
import me.welrelio.android.activity.WebViewActivity;
import me.welrelio.android.activity.WelcomeActivity;
import me.welrelio.android.application.CustomApplication;
import me.welrelio.android.database.DatabaseHelper;
import me.welrelio.android.database.SettingPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private UserInfoActivity user;
    private String phone;

    @Before
    public void setUp() throws Exception {
        phone = TestHelper.signIn();
        TestHelper.earn("2", 3);
        user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The tests compare against 0.6元, so they start only once the remaining-balance view shows
        // that value.
        waitUntil(() -> "0.6元".equals(text(user, R.id.userinfo_acount_left)));
    }

    /**
     * Clicks the button and expects the next screen started from the user centre to be a
     * WebViewActivity. Then it checks that screen's title and the URL its WebView last loaded.
     */
    private void assertPage(int button, String title, String url) {
        click(user.findViewById(button));
        WebViewActivity page = TestHelper.next(user, WebViewActivity.class);
        assertEquals(title, text(page, R.id.titleText));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theUserCentreShowsTheAccountAndItsPages() {
        assertEquals("0.6元", text(user, R.id.userinfo_all_num));
        assertEquals("0.0元", text(user, R.id.userinfo_out_num));
        assertEquals("手机号：" + phone, text(user, R.id.userinfo_phone));
        assertPage(R.id.userinfo_new, "新手教程", "http://app-site.example/?s=/home/support/apptutorial.html");
        assertPage(R.id.userinfo_custom, "客服中心", "http://app-site.example//index.php/home/support/service/");
    }

    @Test
    public void logOutClosesTheOtherScreensAndAFreshStartSignsIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(user.findViewById(R.id.userinfo_quit));
        // Logging out must finish the MainActivity built above as well as the user centre itself.
        assertTrue(main.isFinishing() && user.isFinishing());
        TestHelper.next(user, LoginActivity.class);
        assertEquals("", new SettingPreference(DatabaseHelper.getHelper(user)).getUid());
        // The concatenation is empty only when both uid and token are empty strings; a null would
        // appear as "null".
        assertEquals("", CustomApplication.getUid() + CustomApplication.getToken());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs one second of the main looper so work the welcome screen posts with a delay
        // happens; after the log-out it must start the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestHelper.next(welcome, LoginActivity.class);
    }

    @Test
    public void withdrawingBeforeTheBalanceIsKnownOpensNothing() {
        // Clears the active network so the screen built next is offline.
        shadowOf((ConnectivityManager) user.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UserInfoActivity offline = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Drains every activity the new screen started while being set up, so the check after the
        // click sees only what the click started.
        while (shadowOf(offline).getNextStartedActivity() != null) {
        }
        click(offline.findViewById(R.id.userinfo_get));
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
