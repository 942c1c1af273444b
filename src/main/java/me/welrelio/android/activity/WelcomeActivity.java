/*
 * Splash screen that waits SPLASH_DISPLAY_LENGHT milliseconds, then opens MainActivity if
 * SettingPreference holds a non-empty uid and LoginActivity otherwise, finishing itself either
 * way.
 */
package me.welrelio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import me.welrelio.android.R;
import me.welrelio.android.database.DatabaseHelper;
import me.welrelio.android.database.SettingPreference;

public class WelcomeActivity extends Activity {
	public int SPLASH_DISPLAY_LENGHT = 1000;
	private Context context;
	private SettingPreference perfer;
	
	protected DatabaseHelper databaseHelper = null;
	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_layout);
		context = this;
		databaseHelper = DatabaseHelper.getHelper(this);
		perfer = new SettingPreference(databaseHelper);
		// The delay is 1000 ms, and the Runnable runs on the main thread through this Handler.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Compared against the empty string that logout writes.
				if (!"".equals(perfer.getUid())) {
					Intent mainIntent = new Intent(context, MainActivity.class);
					startActivity(mainIntent);
					finish();
				} else {
					gotoLogin();
				}
			}

		}, SPLASH_DISPLAY_LENGHT);

	}

	private void gotoLogin() {
		Intent mainIntent = new Intent(context, LoginActivity.class);
		startActivity(mainIntent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending Runnable, so leaving the splash early does not launch the next screen
		// from a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		ImageView splashBackground = (ImageView) this
				.findViewById(R.id.splash_bg);
		// Clears the splash background. Any exception, such as a missing view, is ignored so that
		// destruction continues.
		try {
			splashBackground.setBackgroundResource(0);
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
