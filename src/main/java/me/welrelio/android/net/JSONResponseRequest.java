/*
 * A Volley request that carries either form fields or a raw body, adds app identity and auth
 * headers, and turns the reply into a JSONResponse. The Map and String[][] constructors fill mMap,
 * which Volley encodes as form fields through getParams. The String and JSONObject constructors
 * fill mHttpEntity, whose bytes getBody returns instead. Parsed replies reach the listener through
 * deliverResponse. Decoding or JSON failures become ParseError, which Volley hands to the same
 * listener's onErrorResponse because it was also passed to super as the error listener.
 */
package me.welrelio.android.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import me.welrelio.android.application.CustomApplication;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONResponseRequest extends Request<JSONResponse> {
	private static final String TAG = "Http Request";

	private Response.Listener<JSONResponse> mListener;
	private HttpEntity mHttpEntity;
	private Map<String,String> mMap;
	
	/**
	 * A null map is replaced with an empty one, so getParams never falls back to the parent.
	 */
	public JSONResponseRequest(String url,Map<String,String> maps, VolleyResponseListener listener) {
		super(Method.POST, url, listener);
		mListener = listener;
		mMap = maps;
		if (mMap == null) {
			mMap = new HashMap<String, String>();
		}

		Log.d(TAG,getUrl() + mMap.size());
	}
	
   public JSONResponseRequest(String url,String[][] arr, VolleyResponseListener listener) {
		super(Method.POST, url, listener);
		mListener = listener;
		mMap = new HashMap<String, String>();
		// Each row is read as [key, value], and a later row with the same key replaces an earlier
		// one: {{"a","1"},{"a","2"}} sends a=2.
		if (arr != null && arr.length > 0)
		{
			for (int i=0; i<arr.length; i++)
			{
				String[] obj = arr[i];
				mMap.put(obj[0], obj[1]);
			}
		}
	}
	
	/**
	 * GET with neither params nor entity, so getParams, getBody and the content type all fall
	 * through to Volley's defaults.
	 */
	public JSONResponseRequest(String url,VolleyResponseListener listener) {
		super(Method.GET, url, listener);
		mListener = listener;
	}
	
	public JSONResponseRequest(String url,JSONObject jsonObject, VolleyResponseListener listener) {
		super(Method.POST, url, listener);
		mListener = listener;
		try {
			// If the encoding is rejected, mHttpEntity stays null and the parent's body handling
			// applies.
			mHttpEntity = new StringEntity(jsonObject.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			VolleyLog.e("UnsupportedEncodingException");
		}
	}
	
	public JSONResponseRequest(String url,String json, VolleyResponseListener listener) {
		super(Method.POST, url, listener);
		mListener = listener;
		try {
			mHttpEntity = new StringEntity(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			VolleyLog.e("UnsupportedEncodingException");
		}
	}
	
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mMap == null ? super.getParams() : mMap;
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Built fresh for each send. app-agent joins the app version, version code, channel,
		// device id and local IP with slashes, and auth is uid/token; all are read from
		// CustomApplication at send time.
		CustomApplication app = CustomApplication.sharedApp();
		Map<String, String> maps = new HashMap<String, String>();
		String userAgent = "welrelio/android/" + CustomApplication.appVersion + "/" + app.appVersionCode
				+ "/" + app.channel + "/" + app.deviceId + "/" + HttpApi.getLocalIpAddress();

		maps.put("app-agent",userAgent);

		maps.put("auth",CustomApplication.getUid() + "/" + CustomApplication.getToken());
		return maps;
	}
	
	@Override
	public String getBodyContentType() {
		// With an entity, the content type comes from it rather than from Volley's form-encoded
		// default.
		return mHttpEntity == null ? super.getBodyContentType() : mHttpEntity.getContentType().getValue();
	}
	
	@Override
	public byte[] getBody() throws AuthFailureError {
		if (mHttpEntity == null) {
			return super.getBody();
		}
		
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	 
	    try {
	        // An IOException is only logged, and whatever bytes were already written are still
	        // returned.
	        mHttpEntity.writeTo(bos);
	    } catch (IOException e) {
	        VolleyLog.e("IOException writing to ByteArrayOutputStream");
	    }
	    
	    return bos.toByteArray();
	}
	
	@Override
	protected Response<JSONResponse> parseNetworkResponse(
			NetworkResponse response) {
		try
		{
			// Decodes with the charset named in the response headers, or Volley's default when
			// none is given.
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// A reply whose success flag is not true still counts as a Volley success here;
			// VolleyResponseListener.onResponse routes it to onFailure.
			return Response.success(JSONResponse.getResponse(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (UnsupportedEncodingException e)
		{
			return Response.error(new ParseError(e));
		}
		catch (JSONException je)
		{
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONResponse response) {
		mListener.onResponse(response);
	}

}
