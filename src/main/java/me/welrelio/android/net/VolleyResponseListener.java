/*
 * Base callback for every HttpApi request. It shows a loading dialog while a request is pending,
 * turns transport errors into alert messages and routes replies to onSuccess or onFailure. Volley
 * calls onResponse or onErrorResponse; both dismiss the dialog first, and each then leads to
 * exactly one of onSuccess or onFailure. The context is held through a WeakReference, so it may be
 * gone by reply time. postQuiltly suppresses both the loading dialog and the alerts.
 */
package me.welrelio.android.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

import me.welrelio.android.widget.LoadingDialog;
import me.welrelio.android.widget.NoticeDialog;

public abstract class VolleyResponseListener implements Response.Listener<JSONResponse>, Response.ErrorListener
{
    private LoadingDialog waiting;
    protected boolean postQuiltly;
    protected WeakReference<Context> mContext;
    
    public VolleyResponseListener(Context context)
    {
        this(context, false);
    }
    
    public VolleyResponseListener(Context context, boolean postQuiltly)
    {
        this.mContext = new WeakReference<Context>(context);
        this.postQuiltly = postQuiltly;
        // The dialog appears only for a non-quiet listener built with an Activity that is not
        // finishing; otherwise waiting stays null and dismissDialog does nothing.
        if(!postQuiltly && context instanceof Activity && !isFinishing()) {
        	waiting = LoadingDialog.show(context);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        dismissDialog();
        if(!postQuiltly)
        {
        	// TimeoutError is tested first, then NetworkError or NoConnectionError, then
        	// ParseError, which includes replies JSONResponseRequest could not parse; anything
        	// else gets the generic message.
        	if (error instanceof TimeoutError) {
				showAlertDialog(HttpError.NET_TIMEOUT);
			}else if(isNetworkProblem(error)){
				showAlertDialog(HttpError.NET_DISABLED);
			}else if(error instanceof ParseError){
				showAlertDialog(HttpError.JSON_ERROR);
			}else {
				showAlertDialog(HttpError.NET_ERROR);
			}
        }
        // Runs even in quiet mode, with content and status left null.
        onFailure(error, null, null);
    }
    
    protected static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}

    @Override
	public void onResponse(JSONResponse response)
    {
        dismissDialog();
        if (response.isSuccess())
        {
            onSuccess(response);
        }
        else
        {
            // A login-required reply also lands here, with flag "100" and the fallback text from
            // getError.
            onFailure(null, response.getError(), response.getFlag());
        }
    }
    
    public void cancel()
    {
    }
    
    protected abstract void onSuccess(JSONResponse response);
    
    protected void onFailure(Throwable error, String content, String status)
    {
    }

    protected Context getContext() {
        return mContext.get();
    }
    
    protected void dismissDialog()
    {
        // Skips dismissal once the Activity is finishing or has been collected.
        if (waiting != null && waiting.isShowing() && !isFinishing())
        {
            waiting.dismiss();
        }
    }

	// a context that is gone or is no activity counts as finishing
	private boolean isFinishing() {
		Context context = getContext();
		return !(context instanceof Activity) || ((Activity)context).isFinishing();
	}
    
    protected void alertJsonException()
    {
        final Context context = getContext();
        // Nothing is shown when quiet or when the context is no longer a live Activity.
        if ((this.postQuiltly) || isFinishing())
        {
            return;
        }
        NoticeDialog.show(context,HttpError.JSON_ERROR);
    }
    
    protected void alertJsonException(DialogInterface.OnClickListener listener)
    {
        final Context context = getContext();
        if ((this.postQuiltly) || isFinishing())
        {
            return;
        }
        NoticeDialog.alert(context,HttpError.JSON_ERROR, listener);
    }
    
    protected void showAlertDialog(String msg)
    {
    	if(!postQuiltly && getContext() instanceof Activity && !isFinishing())
        {
            NoticeDialog.alert(getContext(), msg);
        }
	}

    protected void showAlertDialog(String msg, DialogInterface.OnClickListener listener)
    {
    	if(!postQuiltly && !isFinishing())
        {
            NoticeDialog.alert(getContext(), msg, listener);
        }
	}
}
