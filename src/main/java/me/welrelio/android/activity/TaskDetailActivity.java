/*
 * Shows a task's web page from the "task" intent extra and lets the user share it to one of two
 * destinations picked in a bottom dialog. Sharing first calls HttpApi.acceptTask, whose JSON
 * result supplies the URL to share and an oid kept in a field. WXApiUtils sends that URL with the
 * task's title, description and cached thumbnail. The outcome comes back through EventBus as a
 * WXURLSharedEvent, and on success HttpApi.activeTask is called with the oid. Each finished page
 * load starts a background download that refreshes the thumbnail.
 */
package me.welrelio.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;

import me.welrelio.android.R;
import me.welrelio.android.event.WXURLSharedEvent;
import me.welrelio.android.model.AcceptTaskResult;
import me.welrelio.android.model.TaskModel;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.L;
import me.welrelio.android.util.T;
import me.welrelio.android.util.WXApiUtils;
import me.welrelio.android.widget.DisplayDialog;
import me.welrelio.android.widget.LoadingDialog;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity {

    /**
     * Destination codes that pass from the dialog's click handlers through share and acceptTask to
     * the switch in shareURLToWX; any other value shares nothing.
     */
    private static final int TO_TIMELINE = 0;
    private static final int TO_SESSION = 1;

    private WebView webView;
    /**
     * Task read from the intent. onCreate dereferences it at once, so the launching intent must
     * carry a "task" extra.
     */
    private TaskModel.DataEntity.ListEntity data;
    /**
     * Order id from the last successful acceptTask response, read by activeTask when the share
     * event arrives; null until then.
     */
    private String oid;

    private LoadingDialog loadingDialog;
    /**
     * Null until the first ThumbnailDownloadTask finishes, and also null after a failed download,
     * so a share started before then passes null to WXApiUtils.
     */
    private Bitmap thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // Lets EventBus deliver WXURLSharedEvent to onEvent; onDestroy undoes it so the destroyed
        // activity stops receiving events.
        EventBus.getDefault().register(this);
        webView = (WebView) findViewById(R.id.webView);
        // Uses the inner WebViewClient class below, not the framework one, so page start and
        // finish drive the loading dialog and the thumbnail download.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        data = (TaskModel.DataEntity.ListEntity) getIntent().getSerializableExtra("task");
        webView.loadUrl(data.url);
        setTitle(data.title, R.drawable.share);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void handleTitleBarRightButtonEvent() {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        ImageView imageViewSession = (ImageView) view.findViewById(R.id.imageViewSession);
        ImageView imageViewTimeline = (ImageView) view.findViewById(R.id.imageViewTimeline);
        imageViewSession.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share(TO_SESSION);
            }
        });
        imageViewTimeline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share(TO_TIMELINE);
            }
        });
        DisplayDialog.showDialog(TaskDetailActivity.this, view, true, 1, 1, Gravity.BOTTOM, R.style.dialogFloat).show();
    }

    /**
     * Every share goes through acceptTask first, because the URL to share comes from the server's
     * accept response rather than from data.url.
     */
    private void share(int destination) {
        acceptTask(destination);
    }

    private void acceptTask(final int destination) {
        HttpApi.acceptTask(TaskDetailActivity.this, data.taskid, new VolleyResponseListener(TaskDetailActivity.this) {

            @Override
            protected void onSuccess(JSONResponse response) {
                L.v(response.getJsonStr());
                // This local data shadows the task field, so data.url on the next line is the
                // accept result's URL, not the page URL.
                AcceptTaskResult.Data data = new Gson().fromJson(response.getJsonStr(), AcceptTaskResult.class).data;
                shareURLToWX(destination, data.url);
                // Set only after the share call; onEvent later reads it through activeTask.
                oid = data.oid;
            }

            @Override
            protected void onFailure(Throwable error, String content, String status) {
                // On failure only the content is shown and nothing is shared.
                T.showShort(TaskDetailActivity.this, content);
            }
        });
    }

    private void shareURLToWX(int destination, String url) {
        switch (destination) {
            case TO_TIMELINE:
                shareURLToTimeline(url);
                break;
            case TO_SESSION:
                shareURLToSession(url);
                break;
        }
    }

    private void shareURLToTimeline(String url) {
        WXApiUtils.shareURLToTimeline(url, data.title, data.desc, thumbnail);
    }

    private void shareURLToSession(String url) {
        WXApiUtils.shareURLToSession(url, data.title, data.desc, thumbnail);
    }

    /**
     * EventBus calls this public onEvent method when a WXURLSharedEvent is posted. Only a
     * successful share is reported to the server through activeTask; a failure just shows a retry
     * message.
     */
    public void onEvent(WXURLSharedEvent event) {
        if (event.isSuccess) {
            T.showShort(this, "分享成功");
            activeTask();
        } else {
            T.showShort(this, "分享失败，请重试");
        }
    }

    private void activeTask() {
        // Sends the oid stored by acceptTask, which is still null if no accept has succeeded in
        // this activity.
        HttpApi.activeTask(this, oid, new VolleyResponseListener(this) {
            @Override
            protected void onSuccess(JSONResponse response) {
                L.v(response.getJsonStr());
            }

            @Override
            protected void onFailure(Throwable error, String content, String status) {
                T.showShort(TaskDetailActivity.this, content);
            }
        });
    }

    /**
     * 下载图片，不能在主线程中做，否则会抛出异常
     */
    private Bitmap download(String url) {
        Bitmap bitmap = null;
        HttpGet httpRequest = new HttpGet(url);
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpResponse httpResponse = httpclient.execute(httpRequest);
            // Any status other than 200 leaves bitmap null, as do the caught protocol and I/O
            // errors and an undecodable stream, so callers get null on every failure.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream is = httpEntity.getContent();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, releasing the connections of the
            // DefaultHttpClient created for this one call.
            httpclient.getConnectionManager().shutdown();
        }
        return bitmap;
    }

    /**
     * doInBackground runs download off the main thread, and onPostExecute runs on the main thread,
     * so thumbnail is written only there.
     */
    class ThumbnailDownloadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first URL is used.
            return download(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            thumbnail = bitmap;
        }
    }

    class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new dialog is shown on every page start, including navigation inside the WebView,
            // and the field keeps only the latest one.
            loadingDialog = LoadingDialog.show(TaskDetailActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Runs after every finished load, so each navigation inside the WebView downloads
            // share_thumbnail again and replaces thumbnail.
            new ThumbnailDownloadTask().execute(data.share_thumbnail);
        }
    }
}
