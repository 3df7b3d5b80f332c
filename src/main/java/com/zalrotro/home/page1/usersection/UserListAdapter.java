/*
 * List adapter that renders Home_buttonuser_Bean rows into item_list_choose views, reusing each
 * row's child views through a UserViewHolder stored as the view tag. getView fills the name,
 * title, first tag, collect and call counts, price and an optional struck-through original price,
 * loads the face image with Glide, and attaches a UserClickListener for that user. addItem
 * replaces the rows, addAllItem appends and clear empties; each notifies the list afterwards. The
 * context must be a BaseActivity, because getView casts it before loading images.
 */
package com.zalrotro.home.page1.usersection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {
    /**
     * Package-visible so UserClickListener can start activities from it; getView also casts it to
     * BaseActivity.
     */
    Context context;
    /**
     * Backing rows, indexed by getCount, getItem and getView; addItem, addAllItem and clear are
     * the only writers.
     */
    private List<Home_buttonuser_Bean> items = new ArrayList<Home_buttonuser_Bean>();
    /**
     * When true, the first row shows its line_top view; Home_userView sets it to true before
     * attaching the adapter.
     */
    private boolean showTopLine;

    public UserListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Home_buttonuser_Bean getItem(int position) {
        return items.get(position);
    }

    /**
     * Uses the row position as the id, so ids shift whenever rows are replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Home_buttonuser_Bean user = null;
        UserViewHolder userViewHolder = null;

        user = getItem(position);

        // A new row is inflated and its child views are looked up once into a holder kept as the
        // tag, and recycled rows read that holder back. Every field below is therefore set on
        // every bind, so a previous user's values never linger.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_list_choose, null);
            userViewHolder = new UserViewHolder(this);
            userViewHolder.faceView = (ImageView) convertView.findViewById(R.id.item_list_left_view);
            userViewHolder.nameView = (TextView) convertView.findViewById(R.id.item_list_right_title_view);
            userViewHolder.titleView = (TextView) convertView.findViewById(R.id.item_list_right_content_view);
            userViewHolder.callView = (TextView) convertView.findViewById(R.id.item_list_right_content_view2);
            userViewHolder.separatorView = convertView.findViewById(R.id.item_list_right_separator_view);
            userViewHolder.collectView = (TextView) convertView.findViewById(R.id.item_list_right_content_view3);
            userViewHolder.topLineView = convertView.findViewById(R.id.line_top);
            userViewHolder.dividerView = convertView.findViewById(R.id.item_list_choose_line_2);
            userViewHolder.priceView = (TextView) convertView.findViewById(R.id.item_list_right_content_view2_right);
            userViewHolder.tagView = (TextView) convertView.findViewById(R.id.tag_view);
            userViewHolder.originalPriceView = (TextView) convertView.findViewById(R.id.item_list_right_content_originaltxt);
            convertView.setTag(userViewHolder);

        } else {
            userViewHolder = (UserViewHolder) convertView.getTag();
        }

        // The first row hides the divider and shows line_top only when showTopLine is set; later
        // rows show the divider and hide line_top. Both branches set both views because a recycled
        // row may carry the other state.
        if (position == 0) {
            userViewHolder.dividerView.setVisibility(View.GONE);
            if (showTopLine) {
                userViewHolder.topLineView.setVisibility(View.VISIBLE);
            } else {
                userViewHolder.topLineView.setVisibility(View.GONE);
            }
        } else {
            userViewHolder.dividerView.setVisibility(View.VISIBLE);
            userViewHolder.topLineView.setVisibility(View.GONE);
        }

        userViewHolder.titleView.setText(user.title);
        // Name and identity are joined by one space; a null field prints as "null".
        userViewHolder.nameView.setText(user.name + " " + user.identity);
        // Only the first tag is shown, and only when its title is non-null. Its background is a
        // new shape with a 60 px corner radius, filled with "#" + tag_color (tag_color "FF6600"
        // gives #FF6600). An empty tag_color leaves the shape unfilled, and a value
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (user.tags.size() > 0 && user.tags.get(0).tag_title != null) {
            userViewHolder.tagView.setText(user.tags.get(0).tag_title);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(60);
            if (!TextUtils.isEmpty(user.tags.get(0).tag_color)) {
                drawable.setColor(Color.parseColor("#" + user.tags.get(0).tag_color));
            }
            userViewHolder.tagView.setBackgroundDrawable(drawable);
            userViewHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            userViewHolder.tagView.setVisibility(View.GONE);
        }
        // A null, empty or "0" collect_number shows the fixed placeholder text; otherwise "12"
        // becomes "12 人收藏".
        if (TextUtils.isEmpty(user.collect_number) || "0".equals(user.collect_number)) {
            userViewHolder.collectView.setText("暂无数据");
        } else {
            userViewHolder.collectView.setText(user.collect_number + " 人收藏");
        }

        // A null, empty or "0" call_number clears the text so a recycled row shows nothing;
        // otherwise "5" becomes "5 次通话".
        if (TextUtils.isEmpty(user.call_number) || "0".equals(user.call_number)) {
            userViewHolder.callView.setText("");
        } else {
            userViewHolder.callView.setText(user.call_number + " 次通话");
        }

        // Clears the price when price_text is empty, so the value from a recycled row is not kept.
        if (!TextUtils.isEmpty(user.price_text)) {
            userViewHolder.priceView.setText(user.price_text);
        } else {
            userViewHolder.priceView.setText("");
        }

        // Padded with one space on each side; a null original_price_text prints as " null ".
        userViewHolder.originalPriceView.setText(" " + user.original_price_text + " ");
        //中间带横线
        Paint paint = userViewHolder.originalPriceView.getPaint();
        // The TextView's paint survives recycling, so its flags are always reset here. A
        // discounted user gets strike-through plus anti-alias and a visible original price; any
        // other user gets flags 0 and the original price hidden.
        if (user.discount) {
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            userViewHolder.originalPriceView.setVisibility(View.VISIBLE);
        } else {
            paint.setFlags(0);
            userViewHolder.originalPriceView.setVisibility(View.GONE);
        }

        // The cast throws ClassCastException when the context is not a BaseActivity. Once the
        // activity is finishing, loading is skipped and faceView keeps whatever image the recycled
        // row had.
        BaseActivity baseActivity = (BaseActivity) context;
        if (!baseActivity.isFinishing()) {
            // face is appended to a fixed base URL, and the default head picture shows until the
            // load completes.
            String url = "http://media.example/" + user.face;
            Glide.with(context).load(url).placeholder(R.drawable.person_defaultheadpic).into(userViewHolder.faceView);
        }

        // A new listener is set on each bind so a recycled row opens the user it now shows, not
        // the one it was built for.
        convertView.setOnClickListener(new UserClickListener(this, user));

        return convertView;
    }

    /**
     * Clears and then adds, so the list ends up holding exactly users; passing null throws
     * NullPointerException from addAll.
     */
    public void addItem(List<Home_buttonuser_Bean> users) {
        items.clear();
        items.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so 3 existing rows plus 2 give 5.
     */
    public void addAllItem(List<Home_buttonuser_Bean> users) {
        items.addAll(users);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Read on each getView, so set it before rows are bound or notify afterwards for the change to
     * show.
     */
    public void setShowTopLine(boolean show) {
        showTopLine = show;
    }
}
