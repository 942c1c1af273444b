/*
 * Registers a new account in two steps. A verify fragment confirms the phone number and then swaps
 * in a password fragment. When the password is confirmed, HttpApi.register is called with both
 * values. The same IPasswordView callbacks as the forgot-password screen drive the steps.
 */
package me.welrelio.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import me.welrelio.android.R;
import me.welrelio.android.fragment.RegisterPasswordFragment;
import me.welrelio.android.fragment.RegisterVerifyFragment;
import me.welrelio.android.iview.IPasswordView;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.L;
import me.welrelio.android.util.T;

public class RegisterActivity extends BaseActivity implements IPasswordView {

    private FragmentManager fragmentManager;
    private RegisterVerifyFragment verifyFragment;
    private RegisterPasswordFragment passwordFragment;
    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册");
        fragmentManager = getSupportFragmentManager();
        verifyFragment = new RegisterVerifyFragment();
        verifyFragment.bindWith(this);
        passwordFragment = new RegisterPasswordFragment();
        passwordFragment.bindWith(this);
        fragmentManager.beginTransaction().replace(R.id.mainLayout, verifyFragment, "verify").commit();
    }

    @Override
    public void onPhoneVerified(String phone) {
        // Kept for register, which runs only after the password step reports back.
        this.phone = phone;
        fragmentManager.beginTransaction().replace(R.id.mainLayout, passwordFragment, "password").commit();
    }

    @Override
    public void onPasswordConfirmed(String password) {
        this.password = password;
        register();
    }

    /**
     * Success shows a toast and closes the screen, back to whatever opened it. Failure shows the
     * server's message and stays on the password step.
     */
    private void register () {
        HttpApi.register(this, phone, password, new VolleyResponseListener(this) {
            @Override
            protected void onSuccess(JSONResponse response) {
                L.v(response.getJsonStr());
                T.showShort(RegisterActivity.this, "注册成功");
                finish();
            }

            @Override
            protected void onFailure(Throwable error, String content,String status) {
                T.showShort(RegisterActivity.this, content);
            }

        });
    }



}
