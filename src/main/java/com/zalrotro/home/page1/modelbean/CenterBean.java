/*
 * Plain data holder with public id, title, image and type strings, extending Basebean.
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;

public class CenterBean extends Basebean {
    public String  id ;
    public String  title ;
    public String  image ;
    public String  type ;

}
