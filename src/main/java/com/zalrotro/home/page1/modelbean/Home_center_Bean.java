/*
 * Data holder with the same id, title, image and type strings as CenterBean; QianbeinewModel2
 * lists these in center_banners.
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;

public class Home_center_Bean extends Basebean {

    public String  id ;
    public String  title ;
    public String  image ;
    public String  type ;
}
