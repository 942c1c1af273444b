/*
 * Builds request JSON and maps reply data onto plain objects by reflection. The getRequest
 * overloads wrap the given info under a single "info" key, and HttpApi.post sends that object as
 * the body. parser and parserList copy JSON values into new instances field by field, matching
 * JSON keys to declared field names.
 */
package me.welrelio.android.net;

import android.util.Log;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.welrelio.android.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Protocol {

	private static final String TAG = "Http Request";

	public static <T> T parser(Class<T> clazz, JSONResponse response) {
		return parser(clazz, response.getDataJSONObject());
	}
	
	/**
	 * Needs a no-argument constructor. Every declared field, private ones included, is made
	 * accessible and set from the key with the same name. String fields use optString, and all
	 * others get the raw value from opt. Instantiation or access failures are printed, and the
	 * method then returns null or the partly filled object.
	 */
	public static <T> T parser(Class<T> clazz, JSONObject json) {
		T t = null;
		try {
			t = clazz.newInstance();
			Field[] f = clazz.getDeclaredFields();
			AccessibleObject.setAccessible(f, true);
			for (Field field : f) {
				if (field.getType() == String.class) {
					field.set(t, json.optString(field.getName()));
				} else {
					field.set(t, json.opt(field.getName()));
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return t;
	}

	public static <T> List<T> parserList(Class<T> clazz, JSONResponse response) throws JSONException {
		List<T> ts = new ArrayList<T>();
		// Reparses the raw reply text and reads its "data" array; each element must be a JSON
		// object for getJSONObject to succeed.
		JSONObject jsonObject = new JSONObject(response.getJsonStr());
		JSONArray jArr = jsonObject.optJSONArray("data");
		for (int i = 0; i < jArr.length(); i++) {
			JSONObject json = jArr.getJSONObject(i);
			T t = parser(clazz, json);
			ts.add(t);
		}
		return ts;
	}

	public static JSONObject getRequest(String action, String[][] info) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("info", getInfo(info));
		Log.d(TAG, json.toString());
		return json;
	}
	public static JSONObject getRequest(String action, String info) throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("info", info);
		Log.d(TAG, json.toString());
		return json;
	}
	public static JSONObject getRequest(String action, Map<String, Object> info) throws JSONException{

		JSONObject json = new JSONObject();
		json.put("info", JsonUtil.map2json(info));
		Log.d(TAG, json.toString());
		return json;
	}

	public static JSONObject getRequest(String action, JSONObject info) throws JSONException{
		JSONObject json = new JSONObject();
		json.put("info", info);
		Log.d(TAG, json.toString());
		return json;
	}

	private static JSONObject getInfo(String[][] arr) throws JSONException {
		JSONObject json = new JSONObject();
		if (arr != null && arr.length > 0)
		{
			// Rows are put last to first, so with a repeated key the first row wins:
			// {{"a","1"},{"a","2"}} gives {"a":"1"}, the opposite of JSONResponseRequest's
			// String[][] constructor.
			for (int i=arr.length-1; i>=0; i--)
			{
				String key = arr[i][0];
				String value = arr[i][1];
				json.put(key, value);
			}
		}
		return json;
	}
}
