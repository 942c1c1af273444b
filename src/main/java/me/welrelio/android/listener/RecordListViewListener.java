/*
 * Loads cash-application records page by page into an XListView through HttpApi.getCashRecord, in
 * place of the base class's generic request. Each success parses the whole response with Gson into
 * CashRecord. It then clears the shared dataList on page 1 or advances pageIndex otherwise, and
 * enables load-more only after a full page. Success and failure both end in notifyComplete, so the
 * refresh or load-more indicator always stops.
 */
package me.welrelio.android.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.List;

import me.welrelio.android.adapter.XListAdapter;
import me.welrelio.android.model.CashRecord;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.widget.XListView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 申请记录监听类
 */
public class RecordListViewListener extends XListViewListener<CashRecord.DataEntity> {
    /**
     * Stays true until the first successful response. Each listener is created with its negation,
     * so only requests made after a success pass true.
     */
    boolean isFrist = true;

    public RecordListViewListener(Context context, XListView listView,
            XListAdapter<CashRecord.DataEntity> adapter, String url,
            String action) {
        super(context, listView, adapter, url, action);
    }

    @Override
    protected List<CashRecord.DataEntity> parserData(JSONArray array) throws JSONException {
        return null;
    }

    @Override
    public void questData(final int what, final int page) {
        HttpApi.getCashRecord(context, PAGECONT, page, new
                VolleyResponseListener(context, !isFrist) {
                    @Override
                    protected void onSuccess(JSONResponse response) {
//						加载成功后设置判断首次加载布尔值为false
                        isFrist = false;
                        if (response == null || response.getDataJSONArray() == null) {
                            notifyComplete();
                            listView.setPullLoadEnable(false);
                            return;
                        }
                        Gson gson = new Gson();
                        List<CashRecord.DataEntity> recordList = gson.fromJson(response.getJsonStr(), CashRecord.class).data;
						// pageIndex advances only here, after a later page succeeds. From
						// pageIndex 1, onLoadMore asks for page 2, and pageIndex becomes 2 only if
						// that call succeeds; a failed load leaves it at 1, so the next load-more
						// retries page 2.
						if (page == PAGESTART) {
							dataList.clear();
						} else {
							pageIndex++;
						}
						if (recordList == null || recordList.size() <= 0) {
							listView.setPullLoadEnable(false);
						} else {
                            for (CashRecord.DataEntity customer : recordList) {
                                dataList.add(customer);
							}
                            // A short page means there is no more data: 7 records against PAGECONT
                            // 10 disables load-more, while exactly 10 keeps it on.
                            if (recordList.size() < PAGECONT) {
								listView.setPullLoadEnable(false);
							} else {
								listView.setPullLoadEnable(true);
							}
						}
						adapter.notifyDataSetChanged();
						notifyComplete();
					}

					@Override
					protected void onFailure(Throwable error, String content, String status) {
						// Stops the indicators and shows the server's message before the default
						// failure handling runs.
						notifyComplete();
						Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
						super.onFailure(error, content, status);
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		super.onItemClick(adapterView, view, position, id);
	}

	@Override
	public void onRefresh() {
		pageIndex = PAGESTART;
		questData(WHAT_DID_REFRESH, pageIndex);
	}

	@Override
	public void onLoadMore() {
		// Requests the next page without touching pageIndex; onSuccess advances it.
		int page = pageIndex + 1;
		questData(WHAT_DID_MORE, page);
	}

}
