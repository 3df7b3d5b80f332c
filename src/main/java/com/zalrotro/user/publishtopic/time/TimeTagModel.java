package com.zalrotro.user.publishtopic.time;

import com.zalrotro.common.base.Basebean;

/**
 * One entry of time_tags (time_tag, time_description) or of times (time), filled by fastjson.
 * select marks the chosen entry in its list.
 */
public class TimeTagModel extends Basebean {
    public String id;
    public String time_tag;
    public String time_description;
    public String time;
    public boolean select;
}
