/*
 * Renders theme rows: getView inflates a row or reuses one whose ThemeViewHolder sits in its tag,
 * then binds title, description, call time, price, rating and a badge. The discount type picks one
 * of three layouts: a struck-through price with a discount price, a plain price with a badge, or
 * neither. The host sets clickEnabled, which ThemeClickListener reads, and previewThemeContent,
 * which limits the description to four lines.
 */
package com.zalrotro.person;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;

public class ThemesAdapter extends ArrayAdapter<ThemesModel> {

    Context context;
    private ArrayList<ThemesModel> themes;

    public ThemesAdapter(Context context, ArrayList<ThemesModel> themes) {

        super(context, 0, themes);
        this.themes = themes;
        this.context = context;
    }

    /**
     * ThemeClickListener reads this on each tap by a signed-in user.
     */
    boolean clickEnabled = true;

    public void setOnClick(boolean enabled) {

        this.clickEnabled = enabled;
    }

    private boolean previewThemeContent = false;

    public void setPreviewThemeContent(boolean previewThemeContent) {

        this.previewThemeContent = previewThemeContent;

    }

    /**
     * A non-null row must carry the ThemeViewHolder that an earlier call put in its tag.
     */
    public View getView(int position, View row, ViewGroup parent) {

        final ThemesModel theme = themes.get(position);

        ThemeViewHolder holder;
        if (row == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(R.layout.themes_list_row, null);
            holder = new ThemeViewHolder(this);
            holder.titleView = (TextView) row.findViewById(R.id.theme_title);
            holder.descriptionView = (TextView) row.findViewById(R.id.theme_description);
            holder.phoneTimeView = (TextView) row.findViewById(R.id.phone_time);
            holder.priceView = (TextView) row.findViewById(R.id.theme_price);
            holder.iconView = (ImageView) row.findViewById(R.id.theme_icon);
            holder.itemView = row.findViewById(R.id.card_view);
            holder.discountTagView = (TextView) row.findViewById(R.id.rushsale_label);
            holder.discountPriceView = (TextView) row.findViewById(R.id.rushsale_price);
            holder.divider = row.findViewById(R.id.tags_divider);
            holder.ratingBar = (RatingBar) row.findViewById(R.id.rb_score);
            holder.scoreCountView = (TextView) row.findViewById(R.id.tv_average_score);
            row.setTag(holder);

        } else {

            holder = (ThemeViewHolder) row.getTag();
        }

        // Both branches set the icon background, so a recycled row never keeps the previous
        // theme's selection.
        if (theme.select) {

            holder.iconView.setBackgroundResource(R.drawable.bt_agree_invited);

        } else {

            holder.iconView.setBackgroundResource(R.drawable.bt_not_agree_invited);
        }

        if (previewThemeContent) {
            holder.descriptionView.setMaxLines(4);
            holder.descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        }

        holder.titleView.setText(theme.title);
        holder.descriptionView.setText(theme.description);
        // Only the first booking type is used, and the label is set only when its time is
        // non-empty. For example, time "30" puts 30 minutes in the label.
        if (theme.booking_types.size() > 0 && !TextUtils.isEmpty(theme.booking_types.get(0).time)) {
            holder.phoneTimeView.setText("电话请教（约" + theme.booking_types.get(0).time + "分钟）");
        }

        // For example, price "99" shows ￥99元. An empty price leaves the view's text unchanged.
        if (!TextUtils.isEmpty(theme.price)) {
            holder.priceView.setText("￥" + theme.price + "元");
        }
        holder.ratingBar.setVisibility(View.VISIBLE);
        // The cast truncates, so a score of 4.7 gives a rating of 4.
        holder.ratingBar.setRating((int) theme.score);

        // Type values "1", "2" and "3" share this branch. The null and empty checks run first, so
        // equals is never called on null.
        if (theme.discount != null && !TextUtils.isEmpty(theme.discount.type)
                && (theme.discount.type.equals("1") || theme.discount.type.equals("2") || theme.discount.type.equals("3"))) {
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setCornerRadius(100);
            // The discount's own title and colour come first. Without a title, the first theme tag
            // supplies the text and colour. With no tags, the badge's text and background are not
            // set here.
            if (!TextUtils.isEmpty(theme.discount.title)) {
                // Colours arrive without the '#', so "FF6600" becomes "#FF6600". Color.parseColor
                // throws IllegalArgumentException on a value it cannot parse.
                if (!TextUtils.isEmpty(theme.discount.color))
                    bgShape.setColor(Color.parseColor("#" + theme.discount.color));
                holder.discountTagView.setBackgroundDrawable(bgShape);
                holder.discountTagView.setText(theme.discount.title);
            } else {
                if (theme.theme_tags != null && theme.theme_tags.size() > 0) {
                    ThemesModel.ThemeTag tag = theme.theme_tags.get(0);
                    if (!TextUtils.isEmpty(tag.color)) {
                        bgShape.setColor(Color.parseColor("#" + tag.color));
                    }
                    holder.discountTagView.setBackgroundDrawable(bgShape);
                    holder.discountTagView.setText(tag.tag);
                }
            }
            // For example, score_count 12 shows as (12).
            holder.discountPriceView.setText("￥" + theme.discount.price + "元");
            holder.scoreCountView.setText("(" + theme.score_count + ")");
            // setFlags replaces every paint flag, turning strike-through on. The other branches
            // pass 0, so a recycled row loses the line.
            holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.discountTagView.setVisibility(View.VISIBLE);
            holder.discountPriceView.setVisibility(View.VISIBLE);
            holder.scoreCountView.setVisibility(View.VISIBLE);
        } else if (theme.discount != null && !TextUtils.isEmpty(theme.discount.type) && theme.discount.type.equals("0")) {
            GradientDrawable bgShape = new GradientDrawable();
            bgShape.setCornerRadius(100);
            if (theme.theme_tags != null && theme.theme_tags.size() > 0) {
                ThemesModel.ThemeTag tag = theme.theme_tags.get(0);
                if (!TextUtils.isEmpty(tag.color)) {
                    bgShape.setColor(Color.parseColor("#" + tag.color));
                }
                holder.discountTagView.setBackgroundDrawable(bgShape);
                holder.discountTagView.setText(tag.tag);
                holder.discountTagView.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(theme.discount.color)) {
                    bgShape.setColor(Color.parseColor("#" + theme.discount.color));
                    holder.discountTagView.setBackgroundDrawable(bgShape);
                    holder.discountTagView.setText(theme.discount.title);
                    holder.discountTagView.setVisibility(View.VISIBLE);
                } else {
                    holder.discountTagView.setVisibility(View.GONE);
                }
            }
            holder.scoreCountView.setText("(" + theme.score_count + ")");
            holder.scoreCountView.setVisibility(View.VISIBLE);
            holder.priceView.getPaint().setFlags(0);
            holder.discountPriceView.setVisibility(View.GONE);
        } else {
            holder.discountTagView.setVisibility(View.GONE);
            holder.discountPriceView.setVisibility(View.GONE);
            holder.scoreCountView.setVisibility(View.GONE);
            holder.priceView.getPaint().setFlags(0);
        }
        // A new listener is attached on every bind because the row may be reused for a different
        // theme.
        holder.itemView.setOnClickListener(new ThemeClickListener(this, theme));

        return row;
    }


}
