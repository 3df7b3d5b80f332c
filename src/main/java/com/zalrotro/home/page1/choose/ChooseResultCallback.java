/*
 * Handles the discovery response. When the result says to continue, it parses the body's "banners"
 * array into ChooseModel objects and hands a non-empty list to the adapter, replacing its rows. It
 * then calls noMoreData on the list.
 */
package com.zalrotro.home.page1.choose;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.control.ServerFinishListener;

import org.json.JSONArray;

import java.util.ArrayList;

class ChooseResultCallback implements ServerFinishListener {

    final HomeChooseView chooseView;
    ChooseResultCallback(HomeChooseView chooseView)
    {
        this.chooseView=chooseView;
    }

    @Override
    public void serverFinish(ServerResult returndata) {
        if (returndata.isContinue)
        {
            JSONArray jsonArray=returndata.bodyData.optJSONArray("banners");
            ArrayList<ChooseModel> mChooseModels= (ArrayList) JSON.parseArray(jsonArray.toString(), ChooseModel.class);
            // A null or empty parse result leaves the current rows in place; noMoreData still runs
            // in both cases.
            if (mChooseModels != null && mChooseModels.size() > 0)
            {
                chooseView.adapter.addItem(mChooseModels);
            }
            chooseView.listView.noMoreData();
        }
    }
}
