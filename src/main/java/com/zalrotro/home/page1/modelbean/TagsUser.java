/*
 * One user tag: tag_title text plus tag_color, a hex color written without the leading "#".
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;

public class TagsUser extends Basebean{
    public String tag_title;
    public String tag_color;
}
