/*
 * Holds one inflated row view and caches the views found inside it by id, so binding a row again
 * skips findViewById. The private constructor inflates the layout and stores the holder as the
 * row's tag, and get returns that tag when a recycled view is passed in. Every setter looks up its
 * view through the same cache.
 */
package com.zalrotro.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.common.utilis.img.CropCircleTransformation;

/**
 * 通用列表项ViewHolder
 * 缓存列表项中查找过的View
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    private final Context context;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        // With attachToRoot false the parent only supplies layout params, and the list view adds
        // the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * 取得复用View的ViewHolder,没有时创建
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Depends on the tag set in the constructor; a convertView with any other tag fails this
        // cast.
        return (ViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id stores null, so later calls repeat the lookup and the caller receives
            // null.
            views.put(viewId, view);
        }
        // The cast is unchecked, so if the caller's expected type does not match the real view, a
        // ClassCastException is raised at the caller's assignment.
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    /**
     * 加载圆形图片,加载中和失败时显示placeholder
     */
    public void setImageBitmapCircle(int viewId, int placeholder, String url) {
        ImageView view = getView(viewId);
        // Glide ties the load to the given context, and the circle crop is applied to the decoded
        // bitmap before it is shown.
        Glide.with(context).load(url).placeholder(placeholder)
                .bitmapTransform(new CropCircleTransformation(context)).into(view);
    }
}
