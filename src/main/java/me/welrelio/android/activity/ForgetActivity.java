/*
 * Runs the forgot-password flow in two steps. A verify fragment collects the phone number and then
 * swaps in a reset fragment. When the new password is confirmed, HttpApi.resetPassword is called
 * with both values. Both fragments report back through the IPasswordView callbacks.
 */
package me.welrelio.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import me.welrelio.android.R;
import me.welrelio.android.fragment.PasswordForgottenResetFragment;
import me.welrelio.android.fragment.PasswordForgottenVerifyFragment;
import me.welrelio.android.iview.IPasswordView;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.L;
import me.welrelio.android.util.T;

public class ForgetActivity extends BaseActivity implements IPasswordView {

    private FragmentManager fragmentManager;
    private PasswordForgottenVerifyFragment verifyFragment;
    private PasswordForgottenResetFragment resetFragment;
    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        setTitle("忘记密码");
        fragmentManager = getSupportFragmentManager();
        verifyFragment = new PasswordForgottenVerifyFragment();
        // Both fragments are bound before either is shown, so each can call back into this
        // activity.
        verifyFragment.bindWith(this);
        resetFragment = new PasswordForgottenResetFragment();
        resetFragment.bindWith(this);
        fragmentManager.beginTransaction().replace(R.id.mainLayout, verifyFragment, "verify").commit();
    }

    @Override
    public void onPhoneVerified(String phone) {
        // The phone number is stored here because resetPassword runs later and reads it from this
        // field.
        this.phone = phone;
        fragmentManager.beginTransaction().replace(R.id.mainLayout, resetFragment, "reset").commit();
    }

    @Override
    public void onPasswordConfirmed(String password) {
        this.password = password;
        resetPassword();
    }

    /**
     * A successful reset closes the screen. A failure only shows the server's message, so the user
     * stays on the reset step.
     */
    private void resetPassword () {
        HttpApi.resetPassword(this, phone, password, new VolleyResponseListener(this){
            @Override
            protected void onSuccess(JSONResponse response) {
                L.v(response.getJsonStr());
                T.showShort(ForgetActivity.this, "密码重置成功");
                finish();
            }

            @Override
            protected void onFailure(Throwable error, String content,String status) {
                T.showShort(ForgetActivity.this, content);
            }
        });
    }

}
