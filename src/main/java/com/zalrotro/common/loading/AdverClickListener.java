/*
 * Callbacks from the ad dialog: ClickURL after a link is opened, and click on skip.
 */
package com.zalrotro.common.loading;

/**
 *点击广告监听
 */
public  interface AdverClickListener {
    public void ClickURL(String url);
    public void click();
}
