/*
 * Callbacks for phone verification and then password confirmation.
 */
package me.welrelio.android.iview;

public interface IPasswordView {
	/**
	 * 当手机验证成功后,显示密码确认页面
	 * */
	void onPhoneVerified(String verifyCode);

	/**
	 * 密码确认后回调该方法, 显示绑定成功
	 * */
	void onPasswordConfirmed(String password);
}
