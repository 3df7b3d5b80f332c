/*
 * Renders the home feed list, where each QianbeinewModel2 item becomes one of four row kinds
 * chosen from its server type string: an HTML news row, a grid of center banners, a user section
 * or a function scroller. getItemViewType maps the type string to a view type, and getView
 * inflates or recycles the matching layout and keeps its holder in the view tag. HomeFragment
 * fills the list by adding items, including a synthetic type "4" item that it builds from the
 * center banners.
 */
package com.zalrotro.home.page1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zalrotro.R;
import com.zalrotro.home.page1.fuctionscroll.Fuction_scroll_view;
import com.zalrotro.home.page1.modelbean.Home_center_Bean;
import com.zalrotro.home.page1.modelbean.QianbeinewModel2;
import com.zalrotro.home.page1.usersection.Home_userView;
import com.zalrotro.home.page1.webviewscroll.Webview_scroll;

import java.util.ArrayList;

public class HomeAdapter extends ArrayAdapter<QianbeinewModel2> {

    /**
     * This is the same list that ArrayAdapter uses as its backing store, so items added through
     * the adapter are readable here by position.
     */
    private ArrayList<QianbeinewModel2> items;
    private Context context;
    private LayoutInflater inflater;

    public HomeAdapter(Context context, ArrayList<QianbeinewModel2> models) {
        super(context, 0, models);
        this.items = models;
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public QianbeinewModel2 getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {

        // Server type to view type: 10 gives 2 (users), 4 gives 1 (center grid), 9 gives 3
        // (functions), 3, 8 and others give 0 (webview). An empty type gives 0, and a
        // non-numeric one throws NumberFormatException.
        String type = items.get(position).type;
        if (!TextUtils.isEmpty(type)) {
            switch (Integer.parseInt(type)) {
                case 10:
                    return 2;

                case 3:
                    return 0;
                case 4:
                    return 1;
                case 9:
                    return 3;
                case 8:
                    return 0;
                default:
                    return 0;

            }
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per view type, so this count must be larger than the
        // highest value getItemViewType returns, which is 3.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final QianbeinewModel2 model = items.get(position);

        // ListView passes only a convertView built for the same view type, so each branch can cast
        // the tag to its own holder class.
        switch (getItemViewType(position)) {
            case 0://webview
                WebviewViewHolder webviewViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.home_item_list_for_zero, null);
                    webviewViewHolder = new WebviewViewHolder(this);
                    webviewViewHolder.webview = (Webview_scroll) convertView.findViewById(R.id.car_photos_scroll_view);
                    convertView.setTag(webviewViewHolder);
                } else {
                    webviewViewHolder = (WebviewViewHolder) convertView.getTag();
                }
                // A null news field leaves a recycled webview showing the previous row's content.
                if (model != null && model.news != null) {
                    webviewViewHolder.webview.loadData(model.news);
                }

                break;
            case 1:
                GridViewHolder gridViewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment_home_page_list_item_bottom, null);
                    gridViewHolder = new GridViewHolder(this);
                    gridViewHolder.gridView = (GridView) convertView.findViewById(R.id.main1_gridview);
                    convertView.setTag(gridViewHolder);
                } else {

                    gridViewHolder = (GridViewHolder) convertView.getTag();
                }
                if (model.center_banners != null) {
                    // A new CenterBannerAdapter is built on every bind, and clear followed by
                    // addAll fills its backing list with this item's banners before it is attached
                    // to the grid.
                    CenterBannerAdapter adapter = new CenterBannerAdapter(this.context, new ArrayList<Home_center_Bean>());
                    adapter.clear();
                    adapter.addAll(model.center_banners);
                    gridViewHolder.gridView.setAdapter(adapter);
                }
                break;
            case 2:
                UserViewHolder userViewHolder;
                if (convertView == null) {
                    // The user row is built in code rather than inflated, and the view itself
                    // carries the holder tag.
                    Home_userView userView = new Home_userView(context);
                    userViewHolder = new UserViewHolder(this);
                    userViewHolder.userView = userView;
                    userView.setTag(userViewHolder);
                    convertView = userView;
                } else {
                    userViewHolder = (UserViewHolder) convertView.getTag();
                }


                // The divider line is hidden when the preceding row has type "9" or "8". For
                // example, a user row at position 4 that follows a type "9" row shows no line,
                // while a user row at position 0 always shows it.
                if (position - 1 >= 0 && (getItem(position - 1).type.equals("9") || getItem(position - 1).type.equals("8"))) {
                    userViewHolder.userView.setLineVision(View.GONE);
                } else {
                    userViewHolder.userView.setLineVision(View.VISIBLE);
                }
                // The users and head_title fields are applied together, and only when users is
                // present.
                if (model != null && model.users != null) {
                    userViewHolder.userView.loadData(model.users);
                    userViewHolder.userView.setTitle(model.head_title);

                }

                break;
            case 3:
                FunctionViewHolder functionViewHolder;
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.home_item_list_three, null);
                    functionViewHolder = new FunctionViewHolder(this);
                    functionViewHolder.functionView = (Fuction_scroll_view) convertView.findViewById(2131558830);
                    convertView.setTag(functionViewHolder);
                } else {
                    functionViewHolder = (FunctionViewHolder) convertView.getTag();
                }
                if (model != null && model.functions != null) {
                    functionViewHolder.functionView.loadData(model.functions);
                }
                break;
            default:
                break;

        }

        return convertView;
    }
}
