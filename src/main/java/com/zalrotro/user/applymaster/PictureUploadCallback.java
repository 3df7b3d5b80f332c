/*
 * Handles the server reply for one picture upload in an ApplyRegistActivity, with the target slot
 * fixed at construction. When the reply's status is true, it stores the returned picture id on
 * that slot's image view. It then shows that slot's delete control and makes the next slot
 * visible, across slots 0 to 3. When the request finishes, it closes the activity's request
 * controller. The start, progress, error and cancel hooks do nothing.
 */
package com.zalrotro.user.applymaster;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.ext.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PictureUploadCallback implements HttpCallback {

    final ApplyRegistActivity activity;
    /**
     * Index into activity.imageViews. Only 0 to 3 match a case below, so any other value changes
     * no visibility.
     */
    private int position = 0;

    public PictureUploadCallback(ApplyRegistActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String result) {
        try {
            // A reply that is not valid JSON lands in the catch below and leaves every view
            // unchanged.
            JSONObject jsonAll = new JSONObject(result);
            if(jsonAll.optBoolean("status")){
                // The id is copied only when non-empty, so an empty id keeps the slot's previous
                // imageId, but the visibility changes below still run.
                if (!TextUtils.isEmpty(jsonAll.optJSONObject("picture").optString("id"))) activity.imageViews[position].imageId = jsonAll.optJSONObject("picture").optString("id");
                // after an upload, show this slot's delete view and reveal the next slot
                switch (position){
                    case 0:
                        activity.imageViews[0].deleteView.setVisibility(View.VISIBLE);
                        activity.imageViews[1].setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        activity.imageViews[1].deleteView.setVisibility(View.VISIBLE);
                        activity.imageViews[2].setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        activity.imageViews[2].deleteView.setVisibility(View.VISIBLE);
                        activity.imageViews[3].setVisibility(View.VISIBLE);

                        break;
                    // The last slot has no successor, so only its delete control is shown.
                    case 3:
                        activity.imageViews[3].deleteView.setVisibility(View.VISIBLE);


                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoading(long count, long current) {

    }

    @Override
    public void onFinish() {
        // Runs once the request is over, so the shared controller is closed after each upload
        // callback.
        activity.requestController.close();
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onCancelled() {

    }
}
