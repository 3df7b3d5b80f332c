/*
 * Binds each center banner bean to a grid cell that shows its title and a remote image, and reuses
 * recycled cells through a view holder kept in the view tag. Each bind attaches a new click
 * listener that holds the cell's bean and opens the matching screen through the adapter's context.
 * The context must be a BaseActivity, because getView casts it to check whether the activity is
 * finishing before it loads the image.
 */
package com.zalrotro.home.page1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.page1.modelbean.Home_center_Bean;

import java.util.ArrayList;

public class CenterBannerAdapter extends ArrayAdapter<Home_center_Bean> {


    private ArrayList<Home_center_Bean> items;
    /**
     * Package-visible so the click listener can start activities with it.
     */
    Context context;

    public CenterBannerAdapter(Context context, ArrayList<Home_center_Bean> bannerModels) {
        super(context, 0, bannerModels);
        this.items = bannerModels;
        this.context = context;

    }

    @Override
    public Home_center_Bean getItem(int position) {
        return super.getItem(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Home_center_Bean model = getItem(position);
        CenterBannerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_home_page_list_item_gridview_item, null);
            holder = new CenterBannerViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.main1_gridviewitem);
            holder.nameView = (TextView) convertView.findViewById(R.id.ask_hot_human_item);


            convertView.setTag(holder);


        } else {
            holder = (CenterBannerViewHolder) convertView.getTag();

        }
        holder.nameView.setText(model.title);


        // Set on every bind, so a recycled cell's listener is replaced with one for the bean it
        // now shows.
        convertView.setOnClickListener(new CenterBannerClickListener(this,model));

        // No image load starts for a finishing activity, and a recycled cell then keeps whichever
        // image it last showed.
        if (!((BaseActivity) context).isFinishing()) {

            Glide.with(context).load("http://api.example/" + model.image).placeholder(R.drawable.avatar_small_boy).into(holder.imageView);

        }
        return convertView;
    }
}
