/*
 * Generic paging controller for an XListView. It posts url and action with the caller's params
 * plus PageSize and PageIndex, then parses the "rows" array of the response with the subclass's
 * parserData. Results go into a list it shares with the adapter. Refresh resets to page 1 and
 * replaces the list; load-more advances the page and appends. The server's nextFlag decides
 * whether load-more stays enabled, and item clicks are turned into the clicked object for
 * onItemClick(T).
 */
package me.welrelio.android.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import me.welrelio.android.adapter.XListAdapter;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.util.PubFun;
import me.welrelio.android.widget.XListView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * XListView的监听类
 *
 * @param <T> 当前Fragment或activity中列表子项的类型
 */
public abstract class XListViewListener<T> implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    protected final int PAGESTART = 1;
    /**
     * The page size, sent as PageSize; subclasses also use it to detect a short last page.
     */
    protected final int PAGECONT = 10;

    // 首次加载将页码设置为1
    protected int pageIndex = PAGESTART;

    protected static final int WHAT_DID_REFRESH = 1;
    protected static final int WHAT_DID_MORE = 2;
    protected boolean nextFlag = false;

    protected Context context;
    protected String url;
    protected String action;
    protected XListView listView;
    protected List<T> dataList = new ArrayList<T>();

    protected XListAdapter<T> adapter;

    protected String[][] params;

    protected XListViewListener(Context context, XListView listView,
                                XListAdapter<T> adapter, String url, String action) {
        this.context = context;
        this.url = url;
        this.action = action;
        this.listView = listView;
        this.adapter = adapter;
        // The adapter gets this same list instance, so every change made to dataList shows up
        // after notifyDataSetChanged.
        this.adapter.setDataList(dataList);
        // Load-more starts disabled, because nextFlag stays false until a response says otherwise.
        listView.setPullLoadEnable(nextFlag);
    }

    protected abstract List<T> parserData(JSONArray array) throws JSONException;

    /**
     * Stores params for every later request, including load-more, then reloads from page 1.
     */
    public void refresh(String[][] params) {
        this.params = params;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = PAGESTART;
        // Load-more is disabled during a refresh and is enabled again only by a response whose
        // nextFlag is Y.
        listView.setPullLoadEnable(false);
        questData(WHAT_DID_REFRESH, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so questData sends the new page.
        pageIndex++;// 页码自增1
        questData(WHAT_DID_MORE, pageIndex);
    }

    /**
     * 通知停止加载和刷新
     */
    protected void notifyComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * 获取列表数据,在这个方法里调用HttpApi的post方法, 在onSuccess中解析数据和更新列表
     * @param what
     * 		标识是刷新还是加载更多,WHAT_DID_REFRESH or WHAT_DID_MORE
     * @param page
     * 		当前页码
     */
    public void questData(final int what, int page) {
        // PageIndex comes from the pageIndex field, which onRefresh and onLoadMore set beforehand.
        String[][] param = PubFun.concat(params, new String[][]{
                new String[]{"PageSize", String.valueOf(PAGECONT)},
                new String[]{"PageIndex", String.valueOf(pageIndex)}});
        HttpApi.post(context, url, action, param, new
                VolleyResponseListener(context, listView.isRefreshing()) {

                    @Override
                    public void onSuccess(JSONResponse response) {
                        try {
                            if (what == WHAT_DID_REFRESH)
                                dataList.clear();
                            JSONArray array = response.getDataJSONObject().optJSONArray(
                                    "rows");
                            dataList.addAll(parserData(array));
                            // Only the exact string Y enables load-more; any other value, such as
                            // N, disables it.
                            nextFlag = "Y".equals(response.getDataJSONObject()
                                    .getString("nextFlag"));
                            listView.setPullLoadEnable(nextFlag);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        notifyComplete();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Maps the row position to its data object through the adapter.
        onItemClick(adapter.getClickedItem(position));
    }

    /**
     * 在点击列表子项后回调该方法
     * @param bean
     * 		当前点击的列表子项对象
     */
    public void onItemClick(T bean) {

    }
}
