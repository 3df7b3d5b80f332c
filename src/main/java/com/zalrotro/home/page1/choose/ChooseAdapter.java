/*
 * Feeds a ListView with ChooseModel rows in two layouts, picked from each model's numeric type
 * string. One is a plain image-and-name row; the other is a banner row with a description, a
 * rounded image and an optional count badge. getItemViewType maps the type to one of two view
 * types, and getView switches on that value, reusing each recycled row through the holder stored
 * in its tag. Images load through Glide from a fixed server prefix plus the model's image path,
 * and loading is skipped while the hosting BaseActivity is finishing. addItem replaces the whole
 * list, so callers pass the full set each time.
 */
package com.zalrotro.home.page1.choose;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.utilis.img.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class ChooseAdapter extends BaseAdapter {

    /**
     * Reassigned on every getView call that loads an image, so it only ever holds the
     * RequestManager from the latest such call.
     */
    private RequestManager requestManager;
    /**
     * getView casts this to BaseActivity, so the adapter must be built with an activity of that
     * type.
     */
    private Context context;
    /**
     * Backing list owned by the adapter; addItem adds the caller's entries into it rather than
     * keeping the caller's list object.
     */
    private List<ChooseModel> items;

    public ChooseAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChooseModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type "14", and any empty, null or unlisted number, gives view type 0 (plain row); only
        // "4" gives view type 1 (banner). A non-empty type must be decimal digits, or
        // Integer.parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(items.get(position).type))
        {
            switch (Integer.parseInt(items.get(position).type))
            {
                case 14:
                    return 0;
                case 4:
                    return 1;
            }
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the ListView only hands back a
        // recycled row of the same layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseModel model = getItem(position);
        switch (getItemViewType(position))
        {
            case 0:
                ChooseItemHolder itemHolder;
                if (convertView==null)
                {
                    // Child views are looked up once when the row is inflated and cached in the
                    // view's tag, so a recycled row skips findViewById.
                    convertView = LayoutInflater.from(context).inflate(2130903158, null);
                    itemHolder = new ChooseItemHolder(this);
                    itemHolder.imageView = (ImageView)convertView.findViewById(2131558718);
                    itemHolder.nameView = (TextView)convertView.findViewById(2131558719);
                    convertView.setTag(itemHolder);

                }
                else
                {
                    itemHolder = (ChooseItemHolder)convertView.getTag();
                }

                itemHolder.nameView.setText(model.name);
                // Once the activity is finishing, no load is started, and a recycled row keeps
                // whatever image it showed before.
                if (!((BaseActivity)context).isFinishing())
                {
                    requestManager = Glide.with(context);
                    // The URL is the fixed server prefix followed by model.image; the placeholder
                    // drawable shows until the load finishes.
                    requestManager.load("http://server.example/" + model.image).placeholder(2130837964).into(itemHolder.imageView);
                }
                break;
            case 1:
                ChooseBannerHolder bannerHolder;
                if (convertView==null)
                {
                    convertView = LayoutInflater.from(context).inflate(2130903157, null);
                    bannerHolder = new ChooseBannerHolder(this);
                    bannerHolder.imageView = (ImageView)convertView.findViewById(2131558718);
                    bannerHolder.nameView = (TextView)convertView.findViewById(2131558719);
                    bannerHolder.descriptionView = (TextView)convertView.findViewById(2131558721);
                    bannerHolder.masterNumberView = (TextView) convertView.findViewById(2131558840);
                    convertView.setTag(bannerHolder);
                }
                else
                {
                    bannerHolder = (ChooseBannerHolder)convertView.getTag();
                }

                bannerHolder.nameView.setText(model.name);
                bannerHolder.descriptionView.setText(model.banner_description);

                // The badge shows only for a non-empty count other than the literal "0". For
                // example, "12" shows "12", while null, "" or "0" hide it with GONE so it takes no
                // space. Both branches set visibility because rows are recycled.
                if (!TextUtils.isEmpty(model.master_number) && !model.master_number.equals("0"))
                {
                    bannerHolder.masterNumberView.setVisibility(View.VISIBLE);
                    bannerHolder.masterNumberView.setText(model.master_number);
                }
                else
                {
                    bannerHolder.masterNumberView.setVisibility(View.GONE);
                }

                if (!((BaseActivity)context).isFinishing())
                {
                    requestManager = Glide.with(context);
                    // Same load as the plain row, but passed through a
                    // RoundedCornersTransformation and using a different placeholder.
                    requestManager.load("http://server.example/" + model.image).transform(new RoundedCornersTransformation(context)).placeholder(2130837702).into(bannerHolder.imageView);
                }
        break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Replaces rather than appends: the existing rows are cleared before the new list is added.
     * Observers are notified after clearing and again after filling. An empty input list leaves
     * the adapter empty.
     */
    public void addItem(List<ChooseModel> items)
    {
        this.items.clear();
        notifyDataSetChanged();
        notifyDataSetInvalidated();
        this.items.addAll(items);
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
}
