/*
 * Carries a success flag; the Boolean argument is unboxed, so passing null throws
 * NullPointerException.
 */
package me.welrelio.android.event;

public class WXURLSharedEvent {
	public boolean isSuccess;

	public WXURLSharedEvent(Boolean IsSuccess) {
		this.isSuccess = IsSuccess;
	}
}
