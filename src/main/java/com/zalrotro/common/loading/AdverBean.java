/*
 * Plain data holder for an ad: image path, link URL, update flag and duration text.
 */
package com.zalrotro.common.loading;

import com.zalrotro.common.base.Basebean;

public class AdverBean extends Basebean {
    public String image;
    public String url;
    public boolean update_flag;
    public String duration;

}
