/*
 * Data holder for one news entry: NewsListAdapter shows title, content, user and tag, loads face
 * from an image host, and opens url on click.
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;

public class Home_buttonnews_Bean extends Basebean {
    public String  title ;
    public String  tag ;
    public String  user ;
    public String  face ;
    public String  content ;
    public String  url ;
}
