/*
 * Gives subclass screens a shared database helper, an optional title bar stacked above their own
 * layout, and a static registry of open screens. onCreate fetches the helper and registers the
 * activity, and onDestroy unregisters it, so finishOtherActivities can close the rest. The title
 * bar views are found only in setContentView when a title bar is requested, so setTitle must come
 * after that call and cannot be used with a layout set without one.
 */
package me.welrelio.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.welrelio.android.R;
import me.welrelio.android.database.DatabaseHelper;

/**
 * 页面的基类: 标题栏, 数据库, 打开着的页面
 */
public class BaseActivity extends FragmentActivity {
    // 打开着的页面, 退出登录时关闭
    private static final List<Activity> activities = new ArrayList<Activity>();

    /**
     * Set in onCreate, so subclasses can use it only after calling super.onCreate.
     */
    protected DatabaseHelper databaseHelper;

    /**
     * All three stay null until setContentView builds the title bar; titleRight is bound to the
     * view with id titleEdit.
     */
    private TextView titleBack;
    private TextView titleText;
    private TextView titleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = DatabaseHelper.getHelper(this);
        // Added here and removed in onDestroy, so the list holds the screens created and not yet
        // destroyed.
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The plain call gets the title bar with its back button shown.
        setContentView(layoutResID, true, true);
    }

    /**
     * @param hasTitleBar 是否在页面上方显示标题栏
     * @param showBack    标题栏是否显示返回按钮
     */
    public void setContentView(int layoutResID, boolean hasTitleBar, boolean showBack) {
        if (!hasTitleBar) {
            super.setContentView(layoutResID);
            return;
        }
        // A vertical LinearLayout puts the title bar first and the page layout under it; inflating
        // with root as parent attaches both to it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.titlebar, root);
        inflater.inflate(layoutResID, root);
        super.setContentView(root);

        // Looked up only after super.setContentView, so findViewById searches the new hierarchy.
        titleBack = (TextView) findViewById(R.id.titleBack);
        titleText = (TextView) findViewById(R.id.titleText);
        titleRight = (TextView) findViewById(R.id.titleEdit);
        titleBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // Back closes this screen only.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button goes to the overridable hook, which does nothing unless a subclass
        // overrides it.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTitleBarRightButtonEvent();
            }
        });
    }

    public void setTitle(String title) {
        setTitle(title, 0);
    }

    /**
     * @param rightImage 标题栏右侧按钮的图片, 0 表示没有右侧按钮
     */
    public void setTitle(String title, int rightImage) {
        titleText.setText(title);
        // 0 hides the button; any other image is drawn left of the text, and the label is picked
        // by comparing with the share drawable: share gets 分享, every other image 我的.
        if (rightImage == 0) {
            titleRight.setVisibility(View.GONE);
        } else {
            titleRight.setCompoundDrawablesWithIntrinsicBounds(rightImage, 0, 0, 0);
            titleRight.setText(rightImage == R.drawable.share ? "分享" : "我的");
            titleRight.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(boolean showBack, String title, int rightImage) {
        titleBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        setTitle(title, rightImage);
    }

    /**
     * 点击标题栏右侧按钮时调用
     */
    protected void handleTitleBarRightButtonEvent() {
    }

    /**
     * 关闭除本页面以外所有打开着的页面
     */
    public void finishOtherActivities() {
        // Iterates over a copy so that an onDestroy removing an entry from the shared list cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity != this) {
                activity.finish();
            }
        }
    }
}
