/*
 * Custom view that shows time slots in a grid and lets the user pick one. Building it inflates the
 * layout, attaches a TimeSlotAdapter and requests the slots at once; TimeTagLoadCallback later
 * fills the adapter. A tap clears every item's select flag, marks the tapped item and records its
 * id in selectedId for the owner to read.
 */
package com.zalrotro.user.publishtopic.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.zalrotro.R;
import com.zalrotro.common.net.control.NetRequest;

public class TimgeTagChooseView extends FrameLayout implements AdapterView.OnItemClickListener {
    TimeSlotAdapter adapter = null;
    private Context context = null;
    private GridView gridView = null;

    /**
     * Stays null until the user taps a slot; afterwards it holds the id of the one selected item.
     */
    public String selectedId;

    public TimgeTagChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View root = LayoutInflater.from(this.context).inflate(R.layout.timeslot_chooseview, null);
        gridView = (GridView) root.findViewById(R.id.timchoose_gridview);
        adapter = new TimeSlotAdapter(context);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        addView(root);

        // The request starts during construction, so the grid stays empty until the reply arrives.
        getChoose();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every flag first keeps at most one item selected. For example, tapping position
        // 2 after position 0 leaves only item 2 highlighted.
        for (int i = 0; i < parent.getCount(); i++) {
            TimeTagModel model = (TimeTagModel) parent.getItemAtPosition(i);
            model.select = false;
        }
        TimeTagModel model = (TimeTagModel) parent.getItemAtPosition(position);
        model.select = true;
        selectedId = model.id;
        adapter.notifyDataSetChanged();
    }

    public void getChoose() {
        NetRequest netRequest = new NetRequest(com.android.volley.Request.Method.GET,
                "http://app.example/transaction_app/theme_durations?", new Object[0]);
        netRequest.finishListener = new TimeTagLoadCallback(this);
        netRequest.startVolley();
    }
}
