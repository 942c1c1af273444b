/*
 * Home screen that lists tasks in a pull-to-refresh XListView, filled by a TaskListViewListener
 * through a MainTaskAdapter. Tapping a row opens TaskDetailActivity with that task. The title
 * bar's right button opens UserInfoActivity.
 */
package me.welrelio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import me.welrelio.android.R;
import me.welrelio.android.adapter.MainTaskAdapter;
import me.welrelio.android.listener.TaskListViewListener;
import me.welrelio.android.util.UmengUtil;
import me.welrelio.android.widget.XListView;

public class MainActivity extends BaseActivity {

    private MainTaskAdapter adapter;
    private XListView listView;
    private TaskListViewListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(false, "任务列表", R.drawable.ic_my);
        // Starts the Umeng update check when the home screen opens.
        UmengUtil.AutoUpdate(this);
        listView = (XListView) findViewById(R.id.main_listView);
        adapter = new MainTaskAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, TaskDetailActivity.class);
                // The position is reduced by one because XListView counts its header as row 0, so
                // the first task arrives at position 1.
                intent.putExtra("task", MainActivity.this.adapter.getItem(position - 1));
                MainActivity.this.startActivity(intent);
            }
        });
        listener = new TaskListViewListener(this, listView, adapter, "", "");
        listView.setXListViewListener(listener);
        // Loads the first page straight away instead of waiting for a pull.
        listener.refresh(null);
    }

    @Override
    protected void handleTitleBarRightButtonEvent() {
        // Runs the base handling first, then opens the user's profile.
        super.handleTitleBarRightButtonEvent();
        startActivity(new Intent(this, UserInfoActivity.class));
    }
}
