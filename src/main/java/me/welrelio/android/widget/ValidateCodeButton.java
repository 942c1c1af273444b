/*
 * Requests a verification code for the set phone on touch, then blocks further requests during a
 * 60-second countdown shown in its label. The blocked flag "isClicked" and timestamp "time" live
 * in the "validateCode" preferences, so a newly built button resumes the countdown. The timestamp
 * is written only by the timer's finish and by setCurrentTime(), so the resumed remainder is
 * measured from whichever ran last.
 */
package me.welrelio.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.L;

/**
 * 校验验证码Button
 */
@SuppressLint("ClickableViewAccessibility")
public class ValidateCodeButton extends Button
{

	/**
	 * Background resource ids, 0 until set; the constructor applies them before any setter can
	 * run.
	 */
	private int nomalImageBg = 0;
	private int pressedImageBg = 0;
	/**
	 * Static, so a change made by one button is seen by all.
	 */
	private static long MAX_TIME = 1000 * 60;
	private static SharedPreferences sharePrefer;// 保存到配置表
	private Context context;
	private String phone;
	// type = 0 忘记密码
	// type = 1 注册
	private String type;

	public ValidateCodeButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		sharePrefer = context.getSharedPreferences("validateCode", Context.MODE_PRIVATE);
		boolean isClicked = sharePrefer.getBoolean("isClicked", false);
		if (isClicked)
		{
			// With a stored time 20 s old, elapsed is 20000 ms, so the countdown resumes for 40000
			// ms; with no stored time the default 0 makes elapsed huge, which clears the flag.
			long time = getLeftTime();
			if (time < MAX_TIME)
			{
				this.setBackgroundResource(pressedImageBg);
				ButtonCount bc = new ButtonCount(MAX_TIME - time, 1000);
				bc.start();
			} else
			{
				Editor editor = sharePrefer.edit();
				editor.putBoolean("isClicked", false);
				editor.commit();
				this.setText("获取验证码");
				this.setBackgroundResource(nomalImageBg);
			}
		} else
		{
			this.setText("获取验证码");
			this.setBackgroundResource(nomalImageBg);
		}
	}

	// 计时器相关函数
	public class ButtonCount extends CountDownTimer
	{

		public ButtonCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			ValidateCodeButton.this.setText("获取验证码");
			ValidateCodeButton.this.setBackgroundResource(nomalImageBg);
			Editor editor = sharePrefer.edit();
			editor.putLong("time", System.currentTimeMillis());
			editor.putBoolean("isClicked", false);
			editor.commit();
			// Restores the full length for the next countdown.
			MAX_TIME = 1000 * 60;
			this.cancel();
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// Integer division shows whole seconds: 59500 ms left reads as 59.
			ValidateCodeButton.this.setText(millisUntilFinished / 1000 + "秒后重试");
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only a press while not blocked acts; later presses during the countdown are ignored.
		boolean isClicked = sharePrefer.getBoolean("isClicked", false);
		if (!isClicked && event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The type must be set before a touch, or this throws NullPointerException; any value
			// other than "0" or "1" sends nothing but still starts the countdown.
			if (this.getType().equals("0"))
			{
				HttpApi.getVerifyCodeForgetPassword(this.context, this.getPhone(),
						new VolleyResponseListener(this.context)
						{
							@Override
							protected void onSuccess(JSONResponse response)
							{
								L.v(response.getJsonStr());
							}
						});
			} else if (this.getType().equals("1"))
			{
				HttpApi.getVerifyCodeRegister(this.context, this.getPhone(), new VolleyResponseListener(this.context)
				{
					@Override
					protected void onSuccess(JSONResponse response)
					{
						L.v(response.getJsonStr());
					}
				});
			}
			Editor editor = sharePrefer.edit();
			editor.putBoolean("isClicked", true);
			editor.commit();
			this.setBackgroundResource(pressedImageBg);
			ButtonCount bc = new ButtonCount(MAX_TIME, 1000);
			bc.start();
			// Both paths return false without calling the superclass, so this view does not
			// consume the gesture.
			return false;
		}
		return false;
	}

	public void setCurrentTime()
	{
		Editor editor = sharePrefer.edit();
		editor.putLong("time", System.currentTimeMillis());
		// Rewrites the flag with its current value, so only the timestamp changes.
		editor.putBoolean("isClicked", sharePrefer.getBoolean("isClicked", false));
		editor.commit();
	}

	public long getLeftTime()
	{
		// Returns milliseconds elapsed since the stored time, not the time remaining.
		return System.currentTimeMillis() - sharePrefer.getLong("time", 0);
	}

	public int getNomalImageBg()
	{
		return nomalImageBg;
	}

	public void setNomalImageBg(int nomalImageBg)
	{
		this.nomalImageBg = nomalImageBg;
	}

	public int getPressedImageBg()
	{
		return pressedImageBg;
	}

	public void setPressedImageBg(int pressedImageBg)
	{
		this.pressedImageBg = pressedImageBg;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

}
