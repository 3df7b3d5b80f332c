package com.zalrotro.activites;

import com.zalrotro.common.base.Basebean;

/**
 * 启动广告数据
 */
public class FirstFreeBean extends Basebean {
    /** 图片地址 */
    public String image;
    /** 点击打开的链接 */
    public String url;
    /** 显示秒数 */
    public int second_number;
}
