/*
 * Extends ListView with a pull-down header that triggers a refresh and a clickable footer that
 * triggers loading more. onTouchEvent grows the header while the list is at its top, and on
 * release either starts a refresh or collapses the header. The owner is told through
 * IXListViewListener and must call stopRefresh or stopLoadMore when its work ends; until then,
 * pullRefreshing or pullLoading blocks another start. The footer appears only after
 * setPullLoadEnable(true).
 */
package me.welrelio.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import me.welrelio.android.R;

/**
 * 下拉刷新, 点击底部加载更多的ListView. 列表的第0项是下拉刷新的header.
 */
public class XListView extends ListView {
    // 手指移动距离与header拉出高度之比
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener listener;
    /**
     * -1 marks that no gesture is being tracked. The first event after a reset records its
     * position as the starting point.
     */
    private float lastY = -1;

    private final View headerContent;
    private final TextView headerHint;
    /**
     * A pull beyond this height arms the refresh, and during a refresh the header is held at
     * exactly this height.
     */
    private final int headerHeight;
    private boolean pullRefreshing = false;

    private final View footerView;
    private final TextView footerHint;
    private boolean pullLoading = false;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, null);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        // Read from layout params, so it is the height set in the layout file rather than a
        // measured one.
        headerHeight = headerHint.getLayoutParams().height;
        addHeaderView(header);

        footerView = inflater.inflate(R.layout.xlistview_footer, null);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * 有下一页时显示底部的"加载更多"
     */
    public void setPullLoadEnable(boolean enable) {
        if (!enable) {
            removeFooterView(footerView);
        } else if (getFooterViewsCount() == 0) {
            addFooterView(footerView);
        }
    }

    public boolean isRefreshing() {
        return pullRefreshing;
    }

    public void stopRefresh() {
        pullRefreshing = false;
        // Collapses the header completely and resets the hint, whatever height the pull had
        // reached.
        setHeaderVisibleHeight(0);
        headerHint.setText(R.string.xlistview_header_hint_normal);
    }

    public void stopLoadMore() {
        pullLoading = false;
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    private void startLoadMore() {
        // pullLoading stays true until stopLoadMore is called, so extra footer clicks during a
        // load are ignored. With no listener set, nothing happens.
        if (!pullLoading && listener != null) {
            pullLoading = true;
            footerHint.setText(R.string.xlistview_header_hint_loading);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose ACTION_DOWN never reached this view, so the first move does not
        // measure from the -1 marker.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is positive when the finger moves down. lastY is updated on every move,
                // so each delta covers only the latest step.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int visibleHeight = headerContent.getLayoutParams().height;
                // Acts only at the top of the list, and only if the header is already showing or
                // the finger moves down. Once the header is closed, upward moves scroll the list
                // normally.
                if (getFirstVisiblePosition() == 0 && (visibleHeight > 0 || deltaY > 0)) {
                    // Dividing by 1.8 makes the header follow more slowly than the finger: a
                    // 90-pixel drag adds 50 pixels. The cast truncates the fraction.
                    setHeaderVisibleHeight(visibleHeight + (int) (deltaY / OFFSET_RADIO));
                    // While a refresh runs, the loading hint stays. Otherwise the hint switches to
                    // ready once the header is taller than headerHeight.
                    if (!pullRefreshing) {
                        headerHint.setText(headerContent.getLayoutParams().height > headerHeight
                                ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    }
                }
                break;
            // Handles release, cancel and every other action. Tracking resets, and if the list is
            // at its top the header either starts a refresh or settles.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // 松开时header已完全拉出则刷新
                    if (!pullRefreshing && headerContent.getLayoutParams().height > headerHeight && listener != null) {
                        pullRefreshing = true;
                        headerHint.setText(R.string.xlistview_header_hint_loading);
                        listener.onRefresh();
                    }
                    // A refreshing header snaps to exactly headerHeight, including when a refresh
                    // was already running; otherwise the header hides.
                    setHeaderVisibleHeight(pullRefreshing ? headerHeight : 0);
                }
                break;
        }
        // Passing every event on keeps ListView's own scrolling and clicks working alongside the
        // pull handling.
        return super.onTouchEvent(ev);
    }

    private void setHeaderVisibleHeight(int height) {
        // Clamps at 0 so upward drags cannot produce a negative height. requestLayout applies the
        // new height.
        headerContent.getLayoutParams().height = Math.max(height, 0);
        headerContent.requestLayout();
    }

    /**
     * Callbacks the owner implements: onRefresh after a pull and release, and onLoadMore after a
     * footer click.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
