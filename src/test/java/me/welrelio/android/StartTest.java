/*
 * Checks where the splash screen leads after one second: to sign-in when no login is stored, and
 * to the task list, signed in, when an earlier sign-in was saved and is restored when the
 * application starts.
 */
package me.welrelio.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import java.time.Duration;

import me.welrelio.android.activity.LoginActivity;
import me.welrelio.android.activity.MainActivity;
import me.welrelio.android.activity.WelcomeActivity;
import me.welrelio.android.application.CustomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutStoredLoginTheSplashOpensSignIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advancing the main looper by one second runs the splash's delayed start of the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestHelper.next(welcome, LoginActivity.class);
        assertEquals(true, welcome.isFinishing());
    }

    @Test
    public void withAStoredLoginAFreshStartOpensTheTaskListSignedIn() throws Exception {
        TestHelper.signIn();
        // Clearing the in-memory uid and token and rerunning the application's onCreate imitates a
        // fresh process, so only stored login data can sign the user in.
        CustomApplication.setUid("");
        CustomApplication.setToken("");
        RuntimeEnvironment.getApplication().onCreate();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View tasks = TestHelper.next(welcome, MainActivity.class).findViewById(R.id.main_listView);
        // the task list is served only with the stored uid/token in the auth header
        TestHelper.waitUntil(() -> TestHelper.rows(tasks) == 10);
    }
}
