/*
 * Loads the task list page by page into an XListView through HttpApi.getTasks, in place of the
 * base class's generic request. A success parses the full response with Gson into TaskModel and
 * reads the rows from data.list, unlike the cash-record listener, whose data is an array. Page 1
 * clears dataList, later pages advance pageIndex, and load-more stays on only after a full page of
 * PAGECONT rows. Every outcome ends in notifyComplete, so the refresh or load-more indicator
 * stops.
 */
package me.welrelio.android.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.List;

import me.welrelio.android.adapter.XListAdapter;
import me.welrelio.android.model.TaskModel;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.JSONResponse;
import me.welrelio.android.net.VolleyResponseListener;
import me.welrelio.android.widget.XListView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 任务列表监听类
 */
public class TaskListViewListener extends XListViewListener<TaskModel.DataEntity.ListEntity> {
    /**
     * Becomes false once any request has succeeded. Its negation is the second argument of each
     * new VolleyResponseListener.
     */
    boolean isFirst = true;

    public TaskListViewListener(Context context, XListView listView,
                                XListAdapter<TaskModel.DataEntity.ListEntity> adapter, String url,
                                String action) {
        super(context, listView, adapter, url, action);
    }

    @Override
    protected List<TaskModel.DataEntity.ListEntity> parserData(JSONArray array) throws JSONException {
        return null;
    }

    @Override
    public void questData(final int what, final int page) {
        HttpApi.getTasks(context, PAGECONT, page, new
                VolleyResponseListener(context, !isFirst) {
                    @Override
                    protected void onSuccess(JSONResponse response) {
                        isFirst = false;
                        // Here the data is checked as a JSON object, because TaskModel wraps the
                        // rows in data.list.
                        if (response == null || response.getDataJSONObject() == null) {
                            notifyComplete();
                            listView.setPullLoadEnable(false);
                            return;
                        }
                        Gson gson = new Gson();
                        TaskModel model = gson.fromJson(response.getJsonStr(), TaskModel.class);
                        TaskModel.DataEntity dataEntity = model.data;
                        // On a refresh, pageIndex is already PAGESTART. For page 2 after pageIndex
                        // 1, success makes pageIndex 2, while failure leaves it at 1, so the next
                        // load-more asks for page 2 again.
                        if (page == PAGESTART) {
                            dataList.clear();
                        } else {
                            pageIndex++;
                        }
                        List<TaskModel.DataEntity.ListEntity> recordList = dataEntity.list;
                        if (recordList != null && recordList.size() > 0) {
                            for (TaskModel.DataEntity.ListEntity customer : recordList) {
                                dataList.add(customer);
                            }
                            // Fewer rows than PAGECONT, say 4 of 10, marks the last page.
                            if (recordList.size() < PAGECONT) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                        } else {
                            // An empty or absent list also ends paging, but the cleared dataList
                            // is still redrawn below.
                            listView.setPullLoadEnable(false);
                        }
                        adapter.notifyDataSetChanged();
                        notifyComplete();
                    }

                    @Override
                    protected void onFailure(Throwable error, String content, String status) {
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
        int page = pageIndex + 1;
        questData(WHAT_DID_MORE, page);
    }

}
