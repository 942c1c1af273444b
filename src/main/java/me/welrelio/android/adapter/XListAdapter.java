/*
 * Base adapter for XListView lists. It holds a replaceable item list, answers count and lookup
 * from it, and shifts click positions past the header row.
 */
package me.welrelio.android.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * XListView的Adapter基类
 *
 * @param <T> 列表子项的类型
 */
public abstract class XListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Starts empty so getCount returns 0 before any data arrives. It must never be set to null,
     * because getCount calls size on it.
     */
    protected List<T> dataList = new ArrayList<T>();

    public XListAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<T> dataList) {
        // Stores the caller's list itself, so later changes to that list show up on the next
        // redraw. notifyDataSetChanged makes the list query count and rows again.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param position 点击的列表位置, 列表的第0项是XListView的header
     */
    public T getClickedItem(int position) {
        // Subtracts one for the header row: a tap at position 1 returns item 0. Position 0 is the
        // header and has no item, so callers must not pass it.
        return getItem(position - 1);
    }
}
