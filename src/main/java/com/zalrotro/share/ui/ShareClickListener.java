/*
 * Contract through which a share panel reports the clicked view's id.
 */
package com.zalrotro.share.ui;

public interface ShareClickListener {
    void shareClick(int id);
}
