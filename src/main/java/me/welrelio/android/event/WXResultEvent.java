/*
 * Carries either a status with an error message or a result JSON string; fields the used
 * constructor does not set stay null.
 */
package me.welrelio.android.event;

public class WXResultEvent {
    public String status;
    public String errorMessage;
    public String resultJson;

    public WXResultEvent(String status, String errorMessage) {
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public WXResultEvent(String resultJson) {
        this.resultJson = resultJson;
    }
}
