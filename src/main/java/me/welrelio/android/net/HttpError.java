/*
 * Holds the user-facing network error messages, which init loads once from string resources, plus
 * a code-to-message map that getError reads with a fallback text. init must run before
 * VolleyResponseListener shows these messages, or they are null.
 */
package me.welrelio.android.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import me.welrelio.android.R;

public class HttpError {
	public static String JSON_ERROR;
	public static String NET_DISABLED;
	public static String NET_TIMEOUT;
	public static String NET_ERROR;

	public static void init(Context context){
		if(JSON_ERROR == null) {
			JSON_ERROR = context.getResources().getString(R.string.json_exception);
			NET_DISABLED = context.getResources().getString(R.string.net_disabled);
			NET_TIMEOUT = context.getResources().getString(R.string.net_timeout);
			NET_ERROR = context.getResources().getString(R.string.net_error);
		}
	}

	public static Map<String, String> map = new HashMap<String, String>(){};
	
	public static String getError(String code){
		return map.containsKey(code)?map.get(code):"未知错误！";
	}
}
