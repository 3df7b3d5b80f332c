/*
 * Builds one view per Home_buttonfunctions_Bean in two styles, chosen from the bean's numeric
 * subtype. One is a text tile with an icon, title, subtitle and optional colored rounded
 * background; the other is an image-only tile with rounded corners. getView attaches a
 * FunctionItemClickListener to each text tile and a WebClickListener to each image tile, and both
 * listeners read the context field. Fuction_scroll_view calls getView directly for each position
 * to create its pager pages.
 */
package com.zalrotro.home.page1.fuctionscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.utilis.DensityUtils;
import com.zalrotro.common.utilis.img.RoundedCornersTransformation;
import com.zalrotro.home.page1.modelbean.Home_buttonfunctions_Bean;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseAdapter {

    Context context;
    /**
     * Set as the first color of each background drawable, then replaced by the bean's own color.
     */
    int defaultBgColor=Color.parseColor("#DFDFE0");
    private List<Home_buttonfunctions_Bean> items;
    public FunctionAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Home_buttonfunctions_Bean model = (Home_buttonfunctions_Bean) getItem(position);
        switch (getItemViewType(position))
        {
            case 0:
                FunctionTextHolder functionTextHolder;
                // On first use, the layout is inflated and its child views are cached in a
                // FunctionTextHolder tag; a recycled view reuses that holder.
                if (convertView==null)
                {
                    convertView = LayoutInflater.from(context).inflate(2130903156, null);
                    functionTextHolder = new FunctionTextHolder(this);
                    functionTextHolder.imageView = (ImageView)convertView.findViewById(2131558718);
                    functionTextHolder.titleView = (TextView)convertView.findViewById(2131558720);
                    functionTextHolder.subtitleView = (TextView)convertView.findViewById(2131558839);
                    functionTextHolder.backgroundView = convertView.findViewById(2131558838);
                    convertView.setTag(functionTextHolder);
                }
                else
                {
                    functionTextHolder = (FunctionTextHolder)convertView.getTag();
                }

                functionTextHolder.titleView.setText(model.title);
                functionTextHolder.subtitleView.setText(model.subtitle);
                // The image load is skipped while the host activity is finishing; the cast
                // requires context to be a BaseActivity.
                if (!((BaseActivity)context).isFinishing())
                {
                    Glide.with(context).load("http://server.example/"+model.image).placeholder(2130837934).into(functionTextHolder.imageView);
                }

                // bg_color holds hex digits without the leading '#'; for example, "FF8800" becomes
                // "#FF8800". Color.parseColor throws IllegalArgumentException for text it cannot
                // parse. A null or empty bg_color leaves the current background untouched.
                if (!TextUtils.isEmpty(model.bg_color))
                {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(defaultBgColor);
                    // 4dp corner radius, converted to pixels.
                    drawable.setCornerRadius(DensityUtils.dip2px(4));
                    drawable.setColor(Color.parseColor("#"+model.bg_color));
                    functionTextHolder.backgroundView.setBackgroundDrawable(drawable);
                }

                // A new listener is bound on every call, so a recycled view always acts on the
                // bean it currently shows.
                convertView.setOnClickListener(new FunctionItemClickListener(this,model));
                break;
            case 1:
                FunctionImageHolder functionImageHolder;
                if (convertView==null)
                {
                    convertView = LayoutInflater.from(context).inflate(2130903152, null);
                    functionImageHolder = new FunctionImageHolder(this);
                    functionImageHolder.imageView = (ImageView)convertView.findViewById(2131558832);
                    convertView.setTag(functionImageHolder);
                }
                else
                {
                    functionImageHolder = (FunctionImageHolder)convertView.getTag();
                }
                if (!((BaseActivity)context).isFinishing())
                {
                    // Same load as the text tile, passed through a RoundedCornersTransformation
                    // built with the argument 10.
                    Glide.with(context).load("http://server.example/" + model.image).placeholder(2130837934).
                            transform(new RoundedCornersTransformation(context,10)).into(functionImageHolder.imageView);
                }

                // Image tiles always open bean.url in the web screen, whatever their subtype.
                convertView.setOnClickListener(new WebClickListener(this,model));
                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Subtypes "2" and "7" give 0, "12" gives 1, and null, empty or any other number gives 0.
        // A non-empty subtype must be decimal digits, or Integer.parseInt throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(items.get(position).subtype))
        {
            switch (Integer.parseInt(items.get(position).subtype))
            {
                case 2:
                case 7:
                    return 0;
                case 12:
                    return 1;
            }
        }

        return 0;
    }

    public void add(Home_buttonfunctions_Bean model)
    {
        // Null beans are ignored, so the item count can be lower than the number of add calls.
        if (model!=null)
        {
            items.add(model);
            notifyDataSetInvalidated();
        }
    }

    public void clear()
    {
        items.clear();
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
}
