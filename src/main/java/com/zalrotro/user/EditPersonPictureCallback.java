/*
 * Handles the reply to one picture upload on the personal-info editor. On a true status it shows
 * the picture list, adds the returned url and id to the image adapter, and hides the add-picture
 * control once the adapter holds four or more images. onFinish closes the request controller,
 * while onError only shows a failure toast.
 */
package com.zalrotro.user;

import android.view.View;

import com.android.volley.ext.HttpCallback;
import com.zalrotro.common.net.view.MessageToast;

import org.json.JSONException;
import org.json.JSONObject;

class EditPersonPictureCallback implements HttpCallback {
    final EditPersonInfoActivity activity;
    private int index;

    public EditPersonPictureCallback(EditPersonInfoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean yields false for a missing status, so such replies change nothing.
            boolean status = jsonObject.optBoolean("status");
            if (status) {
                if (!activity.mShowImgeListView.isShown()) {
                    activity.mShowImgeListView.setVisibility(View.VISIBLE);
                }
                JSONObject object = jsonObject.optJSONObject("picture");
                String id = object.optString("id");
                // Both adapter calls depend on url; without it the id is not recorded and the
                // count check below runs on the unchanged adapter.
                if (object.has("url")) {
                    activity.imageAdapter.addUploadId(object.optString("url"), id);
                    activity.imageAdapter.add(object.optString("url"));
                }
                // Example: after the fourth url the count is 4 and the add control is hidden; with
                // three images it stays visible.
                if (activity.imageAdapter.getCount() >= 4) {
                    activity.mPersonAddImgLayout.setVisibility(View.GONE);
                } else {
                    activity.mPersonAddImgLayout.setVisibility(View.VISIBLE);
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
        activity.requestController.close();
    }

    @Override
    public void onError(Exception e) {
        new MessageToast().show("上传失败！");
    }

    @Override
    public void onCancelled() {

    }
}
