/*
 * Handles the server reply to one picture upload from PersonActivityEdit: on a true status it
 * records the returned URL and id in the activity's ImageListAdapter, shows the picture list and
 * hides the add button at four pictures; onFinish closes the loading dialog.
 */
package com.zalrotro.person.editperson;

import android.view.View;

import com.android.volley.ext.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PictureUploadCallback implements HttpCallback {
    final PersonActivityEdit activity;

    private int index;
    private String imagePath;

    public PictureUploadCallback(PersonActivityEdit activity, String imageUri, int index) {
        this.activity = activity;
        this.index = index;
        this.imagePath = imageUri;
    }


    @Override
    public void onStart() {


    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // A false or missing status, or a reply that is not JSON, leaves the list unchanged.
            if (object.optBoolean("status")) {
                activity.pictureList.setVisibility(View.VISIBLE);
                JSONObject json = object.optJSONObject("picture");
                String id = json.optString("id");
                // Without a url field the picture is not added and its id is not kept.
                if (json.has("url")) {
                    // Keyed by the same URL string the adapter lists, so DeleteClickListener can
                    // later find the id.
                    activity.pictureAdapter.addUploadId(json.optString("url"), id);
                    activity.pictureAdapter.add(json.optString("url"));
                }

                // Example: the fourth successful upload brings the count to 4 and hides the add
                // button.
                if (activity.pictureAdapter.getCount() >= 4) {
                    activity.addPhotoView.setVisibility(View.GONE);
                } else {
                    activity.addPhotoView.setVisibility(View.VISIBLE);
                }


            }


        } catch (JSONException ex) {
            ex.printStackTrace();

        }


    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onFinish() {
        activity.loadingDialog.close();


    }

    @Override
    public void onError(Exception ex) {

    }

    @Override
    public void onCancelled() {

    }
}
