/*
 * On a successful delete reply, removes the slot's local path from selectedImagePaths and clears
 * its imageId so submit skips it, then redraws all slots. A failed reply changes nothing.
 */
package com.zalrotro.user.applymaster;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class ApplyRegistDeleteImageCallback implements ServerFinishListener{

    final ApplyRegistActivity activity;
    final int position;

    ApplyRegistDeleteImageCallback(ApplyRegistActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if(result.isContinue){
            activity.selectedImagePaths.remove(activity.imageViews[position].localPath);
            activity.imageViews[position].imageId = "";
            activity.refreshImageViews();
        }
    }
}
