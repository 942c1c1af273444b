/*
 * Holds either a result JSON string or a status and error message, leaving the other constructor's
 * fields null.
 */
package me.welrelio.android.event;

public class WXUserInfoEvent {
    public String status;
    public String errorMessage;
    public String resultJson;

    public WXUserInfoEvent(String resultJson) {
        this.resultJson = resultJson;
    }

    public WXUserInfoEvent(String status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }
}
