/*
 * Carries either a result JSON string or a status plus error message; fields the chosen
 * constructor skips stay null.
 */
package me.welrelio.android.event;

public class WXAccessTokenRetrieveEvent {

	public String status;
	public String errorMessage;
	public String resultJson;

	public WXAccessTokenRetrieveEvent(String resultJson) {
		this.resultJson = resultJson;
	}

	public WXAccessTokenRetrieveEvent(String status, String errorMessage) {
		this.status = status;
		this.errorMessage = errorMessage;
	}

}
