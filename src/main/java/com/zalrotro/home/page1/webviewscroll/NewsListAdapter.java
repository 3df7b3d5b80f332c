/*
 * List adapter that turns Home_buttonnews_Bean items into item_list_news row views showing title,
 * content, user and tag, with a face image loaded by Glide and a NewsClickListener on each row.
 * Rows reuse a NewsViewHolder stored as the view tag. Webview_scroll also calls getView directly
 * with a null convertView and parent, building one standalone view per item for its pager. The
 * context must be a BaseActivity.
 */
package com.zalrotro.home.page1.webviewscroll;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.page1.modelbean.Home_buttonnews_Bean;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {
    /**
     * Package-visible so NewsClickListener can pass it to WebActivity.startWebActivity.
     */
    Context context;
    private List<Home_buttonnews_Bean> news = new ArrayList<Home_buttonnews_Bean>();
    int itemSize = 60;
    int dividerColor = Color.parseColor("#DFDFE0");

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Indexes the list directly, so the position must be in [0, getCount()) or an
        // IndexOutOfBoundsException is thrown.
        Home_buttonnews_Bean newsData = news.get(position);

        NewsViewHolder holder = null;
        // The first bind inflates the row and caches its child views in a holder set as the tag,
        // and reuse reads it back. userView is assigned after setTag, which still works because
        // the tag holds the same holder object.
        if (convertView == null) {
            holder = new NewsViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_list_news, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_list_first_line_view);
            holder.contentView = (TextView) convertView.findViewById(R.id.item_list_second_line_view);
            holder.faceView = (ImageView) convertView.findViewById(R.id.item_news_left_view);
            holder.tagView = (TextView) convertView.findViewById(R.id.item_list_right_tag_view);

            convertView.setTag(holder);

            holder.userView = (TextView) convertView.findViewById(R.id.item_list_third_line_view);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        holder.titleView.setText(newsData.title);
        holder.contentView.setText(newsData.content);
        holder.userView.setText(newsData.user);
        holder.tagView.setText(newsData.tag);
        // The cast requires a BaseActivity context. Once the activity is finishing, no image is
        // loaded and a recycled faceView keeps its old picture.
        BaseActivity baseActivity = (BaseActivity) context;
        if (!baseActivity.isFinishing()) {
            String url = "http://media.example/" + newsData.face;
            Glide.with(context).load(url).placeholder(R.drawable.person_defaultheadpic).into(holder.faceView);
        }


        // A new listener is set on each bind so a reused row opens the url of the item it now
        // shows.
        convertView.setOnClickListener(new NewsClickListener(this, newsData));

        return convertView;
    }


    /**
     * Ignores null. Each accepted item triggers one notifyDataSetInvalidated call, so adding n
     * items sends n notifications.
     */
    public void add(Home_buttonnews_Bean newsData) {
        if (newsData != null) {
            news.add(newsData);
            notifyDataSetInvalidated();
        }
    }

    /**
     * Empties the list, then sends both a change and an invalidation notification.
     */
    public void clear() {
        news.clear();
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
}
