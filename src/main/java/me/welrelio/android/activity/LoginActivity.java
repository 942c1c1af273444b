/*
 * Handles phone-and-password login and routes to registration and password recovery. The login
 * button validates the inputs, calls HttpApi.userLogin, and stores the token, uid, expiry and
 * phone both in SettingPreference and in CustomApplication, then opens MainActivity. The onEvent
 * methods form a WeChat chain: an auth code leads to an access token request, and the token leads
 * to a user-info request. The user info is shown in a dialog.
 */
package me.welrelio.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import me.welrelio.android.R;
import me.welrelio.android.application.CustomApplication;
import me.welrelio.android.database.SettingPreference;
import me.welrelio.android.event.WXAccessTokenRetrieveEvent;
import me.welrelio.android.event.WXLoginConfirmedEvent;
import me.welrelio.android.event.WXUserInfoEvent;
import me.welrelio.android.model.LoginResult;
import me.welrelio.android.model.TokenAccessResult;
import me.welrelio.android.model.UserInfoResult;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.L;
import me.welrelio.android.util.T;
import me.welrelio.android.util.ValidateUtils;
import me.welrelio.android.util.WXApiUtils;

public class LoginActivity extends BaseActivity implements OnClickListener {

    private TextView loginregister;
    private TextView loginforget;
    private Button loginbutton;
    private EditText loginpwd;
    private ImageView imageViewPassword;
    private EditText loginname;
    private ImageView imageViewCellPhone;
    private SettingPreference sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two false flags come from BaseActivity's overload, which is not shown here, so their
        // meaning is left open.
        setContentView(R.layout.activity_login, false, false);
        loginregister = (TextView) findViewById(R.id.login_register);
        loginforget = (TextView) findViewById(R.id.login_forget);
        loginbutton = (Button) findViewById(R.id.login_button);
        loginpwd = (EditText) findViewById(R.id.login_pwd);
        imageViewPassword = (ImageView) findViewById(R.id.imageViewPassword);
        loginname = (EditText) findViewById(R.id.login_name);
        imageViewCellPhone = (ImageView) findViewById(R.id.imageViewCellPhone);
        loginregister.setOnClickListener(this);
        loginbutton.setOnClickListener(this);
        loginforget.setOnClickListener(this);
        // databaseHelper is set up by BaseActivity, so this must run after super.onCreate.
        sp=new SettingPreference(databaseHelper);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.login_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;

            case R.id.login_button:
                login();
                break;

            default:
                break;
        }

    }

    /**
     * Inputs are trimmed here the same way verify checks them, so surrounding spaces are not sent
     * to the server.
     */
    private void login() {
        if (verify()) {
            HttpApi.userLogin(this, loginname.getText().toString().trim(), loginpwd.getText().toString().trim(), new VolleyResponseListener(this) {
                @Override
                protected void onSuccess(JSONResponse response) {
                	// Only the inner data object of the parsed LoginResult is kept and saved.
                	LoginResult.Data data =new Gson().fromJson(response.getJsonStr(), LoginResult.class).data;
                	saveloginData(data);
                    // finish removes the login screen, so Back from MainActivity does not return
                    // here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    LoginActivity.this.finish();
                }

                @Override
				protected void onFailure(Throwable error, String content, String status) {
					T.showShort(LoginActivity.this, content);
				}
            });
        }
    }

    /**
     * The checks run in order (empty phone, empty password, mobile format), and only the first
     * failure is shown.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(loginname.getText().toString().trim())) {
            T.showShort(LoginActivity.this, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(loginpwd.getText().toString().trim())) {
            T.showShort(LoginActivity.this, "请输入密码");
            return false;
        }

        if (!ValidateUtils.isMobile(loginname.getText().toString().trim())) {
            T.showShort(LoginActivity.this, "手机号码格式不正确");
            return false;
        }

        return true;
    }

    /**
     * Writes the session to the preference store and to the static fields on CustomApplication, so
     * both hold the same token and uid.
     */
    public void saveloginData(LoginResult.Data data){
    	sp.setToken(data.token);
    	sp.setUid(data.uid);
    	sp.setExpires_in(data.expires_in);
    	sp.setPhone(data.phone);
    	CustomApplication.setToken(data.token);
    	CustomApplication.setUid(data.uid);
	}

    @SuppressWarnings("unused")
    private void loginWX() {

    }

    /**
     * Casts the response to SendAuth.Resp, so this event must carry a WeChat auth response. Its
     * code is exchanged for an access token.
     */
    public void onEvent(WXLoginConfirmedEvent event) {
        L.v("login confirmed");

        final BaseResp resp = event.resp;
        final String code = ((SendAuth.Resp) resp).code;
        WXApiUtils.accessToken(this, code);
    }

    public void onEvent(WXAccessTokenRetrieveEvent event) {
        L.v("token accessed");

        // A null result stops the chain quietly, with no message to the user.
        if (event.resultJson != null) {
            Gson gson = new Gson();
            TokenAccessResult tar = gson.fromJson(event.resultJson, TokenAccessResult.class);

            WXApiUtils.getUserInfo(this, tar.access_token, tar.openid);
        }
    }

    public void onEvent(WXUserInfoEvent event) {
        L.v("user info retrived");

        if (event.resultJson != null) {
            Gson gson = new Gson();
            UserInfoResult uir = gson.fromJson(event.resultJson, UserInfoResult.class);

            ImageView imageView = new ImageView(this);
            ImageLoader.getInstance().displayImage(uir.headimgurl, imageView);

            // The title joins nickname, country, province and city with commas, and the avatar
            // loads into the dialog's image view.
            new AlertDialog.Builder(this).setTitle(
                    uir.nickname + "," + uir.country + "," + uir.province + "," + uir.city).setView(imageView).setPositiveButton(
                    "关闭", null).show();
        }
    }
}
