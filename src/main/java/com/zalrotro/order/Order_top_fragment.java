/*
 * Draws a three-tab header in which each tab has a count badge, a label and an underline, and
 * tracks which tab looks selected. onCreateView finds the views, registers this fragment as click
 * listener on the three labels, and selects the first tab. Clicks route through onClick to
 * setSelcet, setUnSelcet or setEndSelcet. Only appearance changes, since no page switch or
 * callback is made here.
 */
package com.zalrotro.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;

public class Order_top_fragment extends BaseFragment{
    /**
     * Badge text views found in onCreateView; nothing in this class writes to them.
     */
    public TextView firstCount;
    public TextView secondCount;
    public TextView thirdCount;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    private View firstIndicator;
    private View secondIndicator;
    private View thirdIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.order_info_tab,null);
        firstCount=(TextView) view.findViewById(R.id.order_red_first);
        secondCount=(TextView) view.findViewById(R.id.order_red_second);
        thirdCount=(TextView) view.findViewById(R.id.order_red_third);
        secondTab = (TextView) view.findViewById(R.id.order_my_select_mission);
        secondTab.setOnClickListener(this);
        firstTab= (TextView) view.findViewById(R.id.order_my_buy);
        firstTab.setOnClickListener(this);
        firstIndicator = view.findViewById(R.id.order_red_line);
        //顶部文字下的下划线
        secondIndicator  = view.findViewById(R.id.order_book_red_line);
        thirdIndicator  = view.findViewById(R.id.order_all_red_line);

        thirdTab = (TextView) view.findViewById(R.id.order_all);
        thirdTab.setOnClickListener(this);
        // Marks the first tab as selected each time the view is created.
        setSelcet();
        return view;
    }

    /**
     * Needs at least three entries, with indexes 0 to 2 for the first to third tab. It must follow
     * onCreateView, which assigns the tab views. The texts replace the tab labels, not the badges.
     */
    public void initView(String[] uncommentNum){
        firstTab.setText(uncommentNum[0]);
        secondTab.setText(uncommentNum[1]);
        thirdTab.setText(uncommentNum[2]);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each click selects its own tab; clicking the tab that is already selected just applies
        // the same state again.
        switch (v.getId()){
            case R.id.order_my_buy:
                setSelcet();
                break;
            case R.id.order_my_select_mission:
                setUnSelcet();
                break;
            case R.id.order_all:
                setEndSelcet();
                break;
        }
    }

    /**
     * Each of the three select methods makes one tab red with its underline visible and the other
     * two gray with underlines invisible. Since each sets all six views, exactly one tab ever
     * looks selected.
     */
    public void setSelcet(){
        firstIndicator.setVisibility(View.VISIBLE);
        firstTab.setTextColor(getResources().getColor(R.color.red_normal));
        secondIndicator.setVisibility(View.INVISIBLE);
        secondTab.setTextColor(getResources().getColor(R.color.ban_gray_normal));

        thirdIndicator.setVisibility(View.INVISIBLE);
        thirdTab.setTextColor(getResources().getColor(R.color.ban_gray_normal));
    }
    public void setUnSelcet(){
        secondIndicator.setVisibility(View.VISIBLE);
        secondTab.setTextColor(getResources().getColor(R.color.red_normal));
        firstTab.setTextColor(getResources().getColor(R.color.ban_gray_normal));

        firstIndicator.setVisibility(View.INVISIBLE);
        thirdIndicator.setVisibility(View.INVISIBLE);
        thirdTab.setTextColor(getResources().getColor(R.color.ban_gray_normal));
    }

    public void setEndSelcet(){
        thirdIndicator.setVisibility(View.VISIBLE);
        thirdTab.setTextColor(getResources().getColor(R.color.red_normal));

        firstIndicator.setVisibility(View.INVISIBLE);
        firstTab.setTextColor(getResources().getColor(R.color.ban_gray_normal));

        secondTab.setTextColor(getResources().getColor(R.color.ban_gray_normal));
        secondIndicator.setVisibility(View.INVISIBLE);
    }


}
