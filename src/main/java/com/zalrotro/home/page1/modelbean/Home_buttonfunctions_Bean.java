/*
 * Public-field data holder with id, title, image, url, subtitle, subtype and bg_color strings;
 * QianbeinewModel2 keeps a list of them in functions.
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;

public class Home_buttonfunctions_Bean extends  Basebean {

    public String  id ;
    public String  title ;
    public String  image ;
    public String  url ;
    public String  subtitle ;
    public String  subtype ;
    public String  bg_color ;

}
