/*
 * Base adapter for list views where every row uses one layout, filled by a subclass in convert.
 * getView gets a recycled or newly inflated ViewHolder and passes it to convert together with the
 * item and its position. The backing list is the one passed in, or a new empty one, and addAll and
 * clear change it in place and then notify the view.
 */
package com.zalrotro.common.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表Adapter
 * 每一项使用同一个布局,由子类的convert填充
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public Context context;
    protected Resources resources;
    protected List<T> list;
    private int layoutId;

    /**
     * @param list     数据,为null时使用空列表
     * @param layoutId 列表项布局
     */
    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.resources = context.getResources();
        // The caller's list is kept rather than copied, so outside changes to it show up after the
        // next notifyDataSetChanged.
        this.list = list == null ? new ArrayList<T>() : list;
        this.layoutId = layoutId;
    }

    /**
     * 填充一个列表项
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get reuses the holder stored on convertView when there is one, so inflation
        // happens only for new rows.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 追加数据并刷新
     */
    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Notifies even when data is null, which redraws the list with unchanged content.
        notifyDataSetChanged();
    }

    /**
     * 清空数据并刷新
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
