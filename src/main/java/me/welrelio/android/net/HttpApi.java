/*
 * Wraps the app's HTTP calls on Volley. init creates two request queues. Each named endpoint
 * method builds a fixed service URL plus parameters and passes them to post, which checks for a
 * context and a network connection before queuing a JSONResponseRequest. Parameters can be a
 * String[][] of key/value rows, a Map, a raw String or a JSONObject, and that type decides whether
 * the request sends form fields or a text body. Results and failures both come back through the
 * VolleyResponseListener passed in; when a check fails, its onErrorResponse is called at once and
 * no request is made.
 */
package me.welrelio.android.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

import me.welrelio.android.util.MD5;
import me.welrelio.android.util.NetStateCheck;
import me.welrelio.android.util.PubFun;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi {
    private static final String TAG = "Http Request";
    
    /**
     * Main queue used by every get and post here; it stays null until init runs, so init must come
     * first.
     */
    private static RequestQueue mRequestQueue;
    /**
     * Separate queue that only getAdRequestQueue hands out; the request methods in this class
     * never add to it.
     */
    private static RequestQueue mAdsRequestQueue;
    
    /**
     * Creates each queue only while it is still null, so repeated calls keep the existing queues.
     */
    public static void init(Context context) {
        if(mRequestQueue == null)
        {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        
        if(mAdsRequestQueue == null)
        {
            mAdsRequestQueue = Volley.newRequestQueue(context);
        }
    }
    
    /**
     * Throws IllegalStateException rather than returning null when init has not run yet.
     */
    public static RequestQueue getAdRequestQueue()
    {
        if(mAdsRequestQueue == null)
        {
            throw new IllegalStateException("Not initialized");
        }
        else
        {
            return mAdsRequestQueue;
        }
    }

    /**
     * Sends the phone number as the single form field "phone".
     */
    public static void getVerifyCode(Context context,String mobilePhone,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/verifyCode", new String[][]{{"phone",mobilePhone}}, callback);
    }
    
    public static void getVerifyCodeRegister(Context context,String mobilePhone,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/verifyCode", new String[][]{{"phone",mobilePhone}}, callback);
    }
    
    public static void verify(Context context,String mobilePhone,String verifyCode,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/checkVerifyCode", new String[][]{{"phone",mobilePhone}, {"code",verifyCode}}, callback);
    }
    
    /**
     * The password is sent as MD5.GetMD5Code of the text, not as typed; resetPassword and
     * userLogin do the same, so the server gets the same transformed value at registration, reset
     * and sign-in.
     */
    public static void register(Context context,String uid,String password,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/setPassword", new String[][]{{"phone",uid},{"password",MD5.GetMD5Code(password)}}, callback);
    }
    
    public static void getVerifyCodeForgetPassword(Context context,String mobilePhone,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/getResetPasswordCode", new String[][]{{"phone",mobilePhone}}, callback);
    }
    
    public static void verifyForgetPassword(Context context,String mobilePhone,String verifyCode,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/checkPasswordCode", new String[][]{{"phone",mobilePhone}, {"code",verifyCode}}, callback);
    }
    
    public static void resetPassword(Context context,String uid,String password,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/resetPassword", new String[][]{{"phone",uid},{"password",MD5.GetMD5Code(password)}}, callback);
    }
    
    public static void userLogin(Context context,String uid,String pwd,VolleyResponseListener callback) {
    	post(context, "http://service.example/index.php/Api/Account/signIn", new String[][]{{"phone",uid}, {"password",MD5.GetMD5Code(pwd)}}, callback);
    }

	/**
	 * The caller's map is sent unchanged as form fields.
	 */
	public static void userThridLogin(Context context,Map<String,String> map,VolleyResponseListener callback) {
		post(context, "http://service.example/index.php/users/signin3rd", map, callback);
	}

    public static void getCash(Context context,Map<String,String> map,VolleyResponseListener callback) {
		post(context, "http://service.example/index.php/Api/Credit/withdrawForApp", map, callback);
    }

    /*
	param
	limit : 限制每页返回数量
	page: 页码
	*/
    public static void getCashRecord(Context context,int limit,int page,VolleyResponseListener callback){
		// Both numbers are sent as decimal text, e.g. limit 20 and page 2 become "20" and "2".
		post(context, "http://service.example/index.php/Api/Credit/getWithDrawLogForApp", new String[][]{{"limit",String.valueOf(limit)},{"page",String.valueOf(page)}}, callback);
	}

	//获取余额、收益
	public static void getBalance(Context context,VolleyResponseListener callback) {
		// An empty row array still takes the String[][] branch of post and produces a POST with no
		// form fields.
		post(context, "http://service.example/index.php/Api/Credit/getAppCreditInfo", new String[][]{}, callback);
	}

	//获取响应的Html页面
	public static void splashHtmlUrl(Context context,VolleyResponseListener callback) {
		post(context, "http://service.example/index.php/home/getUrl", new String[][]{}, callback);
	}
	/*
param
limit : 限制每页返回数量
page: 页码
*/
	public static void getTasks(Context context,int limit,int page,VolleyResponseListener callback){
		post(context, "http://service.example/index.php/Api/Task/taskList", new String[][]{{"limit",String.valueOf(limit)},{"page",String.valueOf(page)}}, callback);
	}

	/*
		获取任务
		param
		taskid  任务ID
	*/
	public static void acceptTask(Context context,String taskid,VolleyResponseListener callback){
		post(context, "http://service.example/index.php/Api/Task/addTaskOrder", new String[][]{{"taskid",String.valueOf(taskid)}}, callback);
	}

	/*
param
oid  订单ID
*/
	public static void activeTask(Context context,String oid,VolleyResponseListener callback){
		post(context, "http://service.example/index.php/Api/Task/activeTaskOrder", new String[][]{{"oid",oid}}, callback);
	}
    
    /**
     * Despite the name this sends a POST, because the Map constructor of JSONResponseRequest uses
     * Method.POST. It also keeps Volley's default retry policy, unlike the other overloads.
     */
    public static void get(Context context,String url,Map<String,String> params,VolleyResponseListener callback) {
    	if (context == null) {
    		callback.onErrorResponse(new VolleyError("context can't be null!"));
    		return;
    	}
		if (!isConnect(context)) {
			callback.onErrorResponse(new NetworkError());
			return;
		}

		JSONResponseRequest request = new JSONResponseRequest(url,params,callback);
		mRequestQueue.add(request);
    }
    
    /**
     * Delegates with timeOut 0, which the five-argument overload turns into 10 seconds.
     */
    public static void get(Context context,String url,String[][] arr,VolleyResponseListener callback) {
    	get(context, url, arr, callback, 0);
    }
    
    /**
     * The only real GET here: the URL-only constructor uses Method.GET and sends no parameters. It
     * uses a 15 second timeout with no retries.
     */
    public static void get(Context context,String url,VolleyResponseListener callback) {
    	if (context == null) {
    		callback.onErrorResponse(new VolleyError("context can't be null!"));
    		return;
    	}
		if (!isConnect(context)) {
			callback.onErrorResponse(new NetworkError());
			return;
		}

		JSONResponseRequest request = new JSONResponseRequest(url,callback);
		request.setRetryPolicy(new DefaultRetryPolicy(15000,0,1));
		mRequestQueue.add(request);
    }
    
    /**
     * Also sent as POST with form fields taken from arr, as the String[][] constructor dictates.
     */
    public static void get(Context context,String url,String[][] arr,VolleyResponseListener callback,double timeOut) {
    	if (context == null) {
    		callback.onErrorResponse(new VolleyError("context can't be null!"));
    		return;
    	}
		if (!isConnect(context)) {
			callback.onErrorResponse(new NetworkError());
			return;
		}
		
		JSONResponseRequest request = new JSONResponseRequest(url,arr,callback);
		// The tag is the hash of the URL joined with the encoded rows, so two calls with the same
		// URL and rows share a tag.
		int tag = (url + PubFun.arrayEnCode(arr)).hashCode();
		request.setTag(tag);
		
		// timeout in seconds, 0 means the default of 10 seconds
		if(timeOut == 0) timeOut = 10;
		
		// A timeOut of 2.5 gives 2500 ms; the int cast drops fractions of a millisecond. Zero
		// retries, backoff multiplier 1.
		request.setRetryPolicy(new DefaultRetryPolicy((int)(timeOut * 1000), 0, 1));
		// Cancelling by tag first stops an earlier identical call that is still pending from
		// delivering, so only the newest one answers.
		mRequestQueue.cancelAll(tag);
		// Clears every cached response in the main queue, not just the entries for this URL.
		mRequestQueue.getCache().clear();
		mRequestQueue.add(request);
    }

	/**
	 * Protocol.getRequest wraps info under an "info" key, and the resulting JSONObject is posted
	 * as the body. A JSONException while building is passed to the callback as a ParseError
	 * instead of being thrown.
	 */
	public static void post(Context context, String url, String action, JSONObject info, VolleyResponseListener callback){

		try {
			post(context, url, Protocol.getRequest(action, info), callback);
		} catch (JSONException e) {
			callback.onErrorResponse(new ParseError(e));
		}
	}
    
    /**
     * Same wrapping as the JSONObject overload, with the map converted through JsonUtil.map2json
     * inside Protocol.
     */
    public static void post(Context context,String url,String action,Map<String,Object> info,VolleyResponseListener callback) {
    	try {
			post(context, url, Protocol.getRequest(action, info), callback);
		} catch (JSONException e) {
			callback.onErrorResponse(new ParseError(e));
		}
    }
    
    public static void post(Context context,String url,String action,String[][] info,VolleyResponseListener callback) {
    	try {
			post(context, url, Protocol.getRequest(action, info), callback);
		} catch (JSONException e) {
			callback.onErrorResponse(new ParseError(e));
		}
    }
    
    /**
     * Central dispatcher. After the context and network checks, the runtime type of params picks
     * the JSONResponseRequest constructor: String and JSONObject become a UTF-8 body, while Map
     * and String[][] become form fields.
     */
    public static void post(Context context,String url,Object params,VolleyResponseListener callback) {
    	if (context == null) {
    		callback.onErrorResponse(new VolleyError("context can't be null!"));
    		return;
    	}
		if (!isConnect(context)) {
			callback.onErrorResponse(new NetworkError());
			return;
		}

		JSONResponseRequest request = null;

		if (params instanceof String)
		{
			request = new JSONResponseRequest(url,(String)params,callback);
		}
		else if(params instanceof Map)
		{
			request = new JSONResponseRequest(url,(Map<String, String>)params,callback);
		}
		else if(params instanceof String[][])
		{
			request = new JSONResponseRequest(url,(String[][])params,callback);
		}
		else if(params instanceof JSONObject)
		{
			request = new JSONResponseRequest(url, (JSONObject)params, callback);
		}
		else
		{
			return;
		}

		// Every POST routed here gets a 15000 ms timeout, no retries and backoff 1.
		request.setRetryPolicy(new DefaultRetryPolicy(15000,0,1));
		mRequestQueue.add(request);
    }

    /**
     * Any network type above zero from NetStateCheck.getNetWorkType counts as connected.
     */
    public static boolean isConnect(Context context) {
        boolean netState = NetStateCheck.getNetWorkType(context) > 0;
        if (!netState) {
            return false;
        }
        return true;
    }

	/**
	 * Walks every interface and address in order and returns the first non-loopback address whose
	 * text is IPv4. Returns null when none matches or the interface list can't be read.
	 * JSONResponseRequest.getHeaders calls this for each request it sends.
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface nif = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress mInetAddress = enumIpAddr.nextElement();
					if (!mInetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(mInetAddress.getHostAddress())) {
						return mInetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException e) {
			Log.e("HttpApi","获取本地IP地址失败");
		}
		return null;
	}

	/**
	 * Upload progress and completion callbacks; the methods in this class do not call them.
	 */
	public interface UpdateProgressListener {
    	void onProgressUpload(int progress);
    	void onUploadSuccess(String result);
    }
}
