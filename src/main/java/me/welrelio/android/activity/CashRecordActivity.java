/*
 * Shows the withdrawal history in a pull-to-refresh XListView. A RecordListViewListener loads
 * pages into a RecordAdapter, and the first load is started straight away in onCreate.
 */
package me.welrelio.android.activity;

import android.os.Bundle;

import me.welrelio.android.R;
import me.welrelio.android.adapter.RecordAdapter;
import me.welrelio.android.listener.RecordListViewListener;
import me.welrelio.android.widget.XListView;

public class CashRecordActivity extends BaseActivity {

    private XListView listView;
    private RecordAdapter adapter;
    private RecordListViewListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record);
        setTitle("提现记录");
        listView = (XListView) findViewById(R.id.record_listView);
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);
        listener = new RecordListViewListener(this, listView, adapter, "", "");
        listView.setXListViewListener(listener);
        // Starts the first load without waiting for a pull gesture.
        listener.refresh(null);
    }
}
