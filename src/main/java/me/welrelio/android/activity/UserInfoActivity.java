/*
 * Shows the user's balance, total earned and total withdrawn from HttpApi.getBalance, and routes
 * taps to withdrawal, withdrawal records, two help pages or logout. The balance JSON is kept in a
 * field so the withdrawal screen can be given the current amount. refreshUI runs again when that
 * screen returns the matching code. Logout clears the saved login data and the copies in
 * CustomApplication before opening LoginActivity.
 */
package me.welrelio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import me.welrelio.android.R;
import me.welrelio.android.application.CustomApplication;
import me.welrelio.android.database.SettingPreference;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements OnClickListener {
	/**
	 * Data object from the last successful getBalance response; null until the first one arrives.
	 */
	private JSONObject balance;

	private TextView leftNumText;
	private TextView phoneText;
	private TextView allNumText;
	private TextView outNumText;

	/**
	 * Request code for CashActivity, which onActivityResult also compares against the result code.
	 */
	public static final int REQUEST_CODE = 1002;

	private SettingPreference perfer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		setTitle("个人中心");

		leftNumText = (TextView) findViewById(R.id.userinfo_acount_left);
		findViewById(R.id.userinfo_get).setOnClickListener(this);

		phoneText = (TextView) findViewById(R.id.userinfo_phone);

		allNumText = (TextView) findViewById(R.id.userinfo_all_num);
		outNumText = (TextView) findViewById(R.id.userinfo_out_num);

		findViewById(R.id.userinfo_get_record).setOnClickListener(this);
		findViewById(R.id.userinfo_new).setOnClickListener(this);
		findViewById(R.id.userinfo_custom).setOnClickListener(this);
		findViewById(R.id.userinfo_quit).setOnClickListener(this);

		perfer = new SettingPreference(databaseHelper);

		refreshUI();
	}

	/**
	 * The four text views are filled only on a successful response. optDouble yields NaN for a
	 * missing key, so such a field shows as "NaN元". The phone number comes from local preferences,
	 * not from the response.
	 */
	public void refreshUI() {
		HttpApi.getBalance(this, new VolleyResponseListener(this, false) {

			@Override
			protected void onSuccess(JSONResponse response) {
				balance = response.getDataJSONObject();
				leftNumText.setText(balance.optDouble("money") + "元");
				allNumText.setText(balance.optDouble("money_earn") + "元");
				outNumText.setText(balance.optDouble("money_withdraw") + "元");
				phoneText.setText("手机号：" + perfer.getPhone());
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.userinfo_get:
			// Taps are ignored until a balance has loaded, because the withdrawal screen is given
			// the current money value.
			if (balance == null)
				break;
			Intent intent = new Intent(this, CashActivity.class);
			// Passed as a double extra named "money".
			intent.putExtra("money", balance.optDouble("money"));
			startActivityForResult(intent, REQUEST_CODE);
			break;
		case R.id.userinfo_get_record:
			Intent intent1 = new Intent(this, CashRecordActivity.class);
			startActivity(intent1);
			break;
		case R.id.userinfo_new:
			Intent intent2 = new Intent(this, WebViewActivity.class);
			intent2.putExtra("title", "新手教程");
			intent2.putExtra("url", "http://app-site.example/?s=/home/support/apptutorial.html");
			startActivity(intent2);
			break;
		case R.id.userinfo_custom:
			Intent intent4 = new Intent(this, WebViewActivity.class);
			intent4.putExtra("title", "客服中心");
			intent4.putExtra("url", "http://app-site.example//index.php/home/support/service/");
			startActivity(intent4);
			break;
		case R.id.userinfo_quit:
			quit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads the balance only when the returned resultCode equals REQUEST_CODE; requestCode
		// is not checked.
		if (resultCode == REQUEST_CODE) {
			refreshUI();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void quit() {
		clearLoginInfo();
		switchToLoginActivity();
	}

	/**
	 * Resets each stored login value to an empty string. WelcomeActivity treats an empty uid as
	 * logged out and opens LoginActivity on the next start.
	 */
	private void clearLoginInfo() {

		perfer.setToken("");
		perfer.setUid("");
		perfer.setExpires_in("");
		perfer.setPhone("");
		CustomApplication.setToken("");
		CustomApplication.setUid("");
	}

	private void switchToLoginActivity() {
		finishOtherActivities();
		Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
}
