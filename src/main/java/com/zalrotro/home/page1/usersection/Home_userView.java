/*
 * Composite view that inflates home_user_section and wraps its title text, its home_user_line
 * divider and a ListView backed by a UserListAdapter, with the first row's top line shown. Callers
 * set the title and line visibility, then pass user lists to loadData, which replaces the adapter
 * contents. Click handling is attached at two levels: UserItemClickListener on the list here, and
 * a UserClickListener that the adapter sets on each row view.
 */
package com.zalrotro.home.page1.usersection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;

import java.util.ArrayList;

public class Home_userView extends FrameLayout {

    /**
     * Package-visible so UserItemClickListener can start activities with it.
     */
    Context context;
    private ListView listView;
    private TextView titleView;
    private UserListAdapter adapter;
    private View lineView;

    public Home_userView(Context context) {
        this(context, null);
    }

    public Home_userView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated with a null parent, so the layout root's own layout params are dropped; addView
        // below attaches it with FrameLayout default params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.home_user_section, null);
        listView= (ListView) view.findViewById(R.id.listView);
        titleView= (TextView) view.findViewById(R.id.title);
        lineView = view.findViewById(R.id.home_user_line);
        listView.setOnItemClickListener(new UserItemClickListener(this));
        adapter = new UserListAdapter(context);
        adapter.setShowTopLine(true);
        listView.setAdapter(adapter);
        addView(view);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLineVision(int visible) {
        lineView.setVisibility(visible);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * A null list is ignored and the current rows stay; otherwise addItem clears and replaces
     * every row, so repeated calls do not accumulate.
     */
    public void loadData(ArrayList<Home_buttonuser_Bean> users) {

        if (users != null) {
            adapter.addItem(users);
        }
    }


}
