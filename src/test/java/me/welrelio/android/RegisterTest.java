/*
 * Covers registration and password reset, which run the same screen flow, and the countdown of the
 * verification code button. verifyAndSetPassword runs that flow on either activity: a malformed
 * phone is rejected, a valid one starts a 60 s countdown and makes the backend issue a new code, a
 * wrong code is refused, the right one reveals the password fields, and mismatched passwords are
 * refused before a matching pair finishes the screen. signsIn checks the outcome at the backend
 * directly, sending the password's MD5 as the app does.
 */
package me.welrelio.android;

import static me.welrelio.android.TestHelper.backend;
import static me.welrelio.android.TestHelper.click;
import static me.welrelio.android.TestHelper.toast;
import static me.welrelio.android.TestHelper.type;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import java.time.Duration;

import me.welrelio.android.activity.ForgetActivity;
import me.welrelio.android.activity.RegisterActivity;
import me.welrelio.android.util.MD5;
import me.welrelio.android.widget.ValidateCodeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static boolean signsIn(String phone, String password) throws Exception {
        return TestHelper.post("http://service.example/index.php/Api/Account/signIn",
                "phone", phone, "password", MD5.GetMD5Code(password)).contains("\"success\":true");
    }

    /** Gets a code with the countdown button, checks a wrong and the right one, and sets a password. */
    private static void verifyAndSetPassword(final Activity activity, String phone, String password) throws Exception {
        final Button codeButton = (Button) activity.findViewById(R.id.validateCodeButton);
        // 1380000 is not accepted as a phone number, so the button only toasts and stays enabled.
        type(activity, R.id.editTextCellPhone, "1380000");
        click(codeButton);
        assertEquals("请输入正确手机号码", toast());
        assertTrue(codeButton.isEnabled());

        // Read before the click so the wait below can tell a newly issued code from one left by an
        // earlier request; for a new phone it is null.
        String before = backend().codes.get(phone);
        type(activity, R.id.editTextCellPhone, phone);
        click(codeButton);
        // The countdown shows 60 at once and disables the button.
        assertEquals("60秒后重试", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());
        waitUntil(() -> backend().codes.get(phone) != null && !backend().codes.get(phone).equals(before));
        String code = backend().codes.get(phone);

        // Prefixing 0 makes a code that cannot match, to reach the wrong-code path.
        type(activity, R.id.editTextValidateCode, "0" + code);
        click(activity.findViewById(R.id.buttonConfirm));
        waitUntil(() -> "验证码错误".equals(toast()));
        type(activity, R.id.editTextValidateCode, code);
        click(activity.findViewById(R.id.buttonConfirm));
        // The password-confirm field is looked for as the sign that the code was accepted and the
        // password step began.
        waitUntil(() -> activity.findViewById(R.id.editTextPasswordConfirm) != null);

        type(activity, R.id.editTextPassword, password);
        type(activity, R.id.editTextPasswordConfirm, password + "x");
        click(activity.findViewById(R.id.buttonConfirm));
        assertEquals("两次输入的密码不一致", toast());
        type(activity, R.id.editTextPasswordConfirm, password);
        click(activity.findViewById(R.id.buttonConfirm));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void registerCreatesAnAccountThatSignsIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        verifyAndSetPassword(register, "13800000010", "secret10");
        assertEquals("注册成功", toast());
        assertTrue(signsIn("13800000010", "secret10"));
    }

    @Test
    public void aForgottenPasswordIsReplaced() throws Exception {
        // The account exists with old11 before the reset; afterwards only new11 signs in.
        TestHelper.register("13800000011", "old11");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        verifyAndSetPassword(forget, "13800000011", "new11");
        assertEquals("密码重置成功", toast());
        assertTrue(signsIn("13800000011", "new11"));
        assertFalse(signsIn("13800000011", "old11"));
    }

    @Test
    public void theCountdownButtonCountsDownAndComesBack() throws Exception {
        // Started first so the JDK proxy properties point at the test backend before the activity
        // sends anything.
        backend();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button codeButton = (Button) register.findViewById(R.id.validateCodeButton);
        type(register, R.id.editTextCellPhone, "13800000012");
        click(codeButton);
        // idleFor advances the main looper's simulated clock: one second takes the label from 60
        // to 59, and 59 more bring back the initial label with the button enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重试", codeButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void theValidateCodeButtonRequestsACodeForItsTypeAndCountsDown() throws Exception {
        backend();
        // Registering leaves a code for this phone; the final wait passes only once the button has
        // made the backend issue a different one.
        TestHelper.register("13800000013", "secret13");
        String registerCode = backend().codes.get("13800000013");
        // A plain Activity hosts the widget, so the button is tested apart from the register
        // screen, with type and phone set directly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ValidateCodeButton button = new ValidateCodeButton(activity, null);
        button.setType("0");
        button.setPhone("13800000013");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to send the request and start the countdown; no ACTION_UP
        // follows.
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.getText().toString().matches("\\d+秒后重试"));
        waitUntil(() -> !registerCode.equals(backend().codes.get("13800000013")));
    }
}
