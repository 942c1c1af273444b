/*
 * Parses a server reply of the form {"success":…, "msg":…, "data":…} into typed fields that
 * VolleyResponseListener and Protocol read. Only getResponse fills the fields; setSuccess can
 * later override the success flag.
 */
package me.welrelio.android.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONResponse {
	private String jsonStr;
	boolean isSuccess = false;
	boolean isNeedLogin = false;
	private String error;
	private String flag;
	private JSONObject dataJSONObject;
	private JSONArray dataJSONArray;
	private String dataString;
	Map<String, Object> dataExt = new HashMap<String, Object>();
	
	/**
	 * "success" is read as text, so a JSON true and the string "true" both count as success, and
	 * "100" marks a login-required reply. Any other value stores "msg" as the error. Example:
	 * {"success":true,"data":[1,2],"total":5} sets isSuccess and dataJSONArray, and puts total=5
	 * in dataExt. Throws JSONException when jsonStr is not a JSON object.
	 */
	public static JSONResponse getResponse(String jsonStr) throws JSONException {
		JSONResponse response = new JSONResponse();
		response.jsonStr = jsonStr;
		JSONObject jsonObject = new JSONObject(jsonStr);
		response.flag = jsonObject.optString("success");
		if ("true".equals(response.flag)) {
            response.isSuccess = true;
			// A data value of any other type, such as a number, leaves all three data fields null.
			if(jsonObject.has("data")){
				Object obj = jsonObject.get("data");
				if(obj instanceof JSONObject){
					response.dataJSONObject = (JSONObject) obj;
				} else if (obj instanceof JSONArray) {
					response.dataJSONArray = (JSONArray) obj;
				} else if (obj instanceof String) {
					response.dataString = (String) obj;
				}
			}
        } else if ("100".equals(response.flag)) {
            response.isNeedLogin = true;
		}else {
			response.error = jsonObject.optString("msg");
		}

		// Every top-level key except success, msg and data is copied into dataExt, whichever
		// branch ran above.
		Iterator<String> iterator = jsonObject.keys();
		while(iterator.hasNext()){
			String key = iterator.next();
			if(!(key.equals("success") || key.equals("msg") || key.equals("data"))){
				response.dataExt.put(key,jsonObject.get(key));
			}
		}
		return response;
	}
	
	public String getJsonStr() {
		return jsonStr;
	}
	
	public boolean isSuccess() {
		return isSuccess;
	}
	
	public boolean isNeedLogin() {
		return isNeedLogin;
	}
	public void setSuccess(boolean isSuccess){
		this.isSuccess = isSuccess;
	}

	/**
	 * Falls back to fixed text when no msg was stored, which is the case for every success or
	 * login-required reply.
	 */
	public String getError() {
		return error == null ? "unknown exception!" : error;
	}
	
	public String getFlag() {
		return flag;
	}
	
	public JSONObject getDataJSONObject()
	{
		return dataJSONObject;
	}
	
	public JSONArray getDataJSONArray()
	{
		return dataJSONArray;
	}

	public String getDataString(){
		return dataString;
	}

	public Map<String,Object> getDataExt(){
		return  dataExt;
	}
}
