/*
 * Frame view that inflates a layout holding a LoadMoreListView, wires that list to a ChooseAdapter
 * and a ChooseItemClickListener, and starts the discovery request from its constructor. The
 * request's ChooseResultCallback later fills the adapter. Both helper classes reach back into the
 * package-private context, adapter and listView fields.
 */
package com.zalrotro.home.page1.choose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.net.control.NetRequest;

public class HomeChooseView extends FrameLayout {

    Context context;
    ChooseAdapter adapter;
    LoadMoreListView listView;

    public HomeChooseView(Context context) {
        this(context, null);
    }

    public HomeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        LayoutInflater mInflater = LayoutInflater.from(context);
        View itemView = mInflater.inflate(2130903185, null);
        listView = (LoadMoreListView)itemView.findViewById(2131558806);
        listView.setOnItemClickListener(new ChooseItemClickListener(this));
        adapter = new ChooseAdapter(this.context);
        listView.setAdapter(adapter);
        addView(itemView);
        // The request starts during construction, so adapter and listView must already be assigned
        // when the callback reads them.
        getChoose();
    }

    public void getChoose() {
        // A GET with an empty argument array; each call issues a new request whose result replaces
        // the current rows.
        NetRequest request = new NetRequest(Request.Method.GET,"http://server.example/transaction_app/tags/discovery_v1?", new Object[0]);
        request.finishListener = new ChooseResultCallback(this);
        request.startVolley();
    }
}
