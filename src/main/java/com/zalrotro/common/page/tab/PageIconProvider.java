package com.zalrotro.common.page.tab;

/**
 * Page标签提供为图片
 * 
 */
public interface PageIconProvider {
    /** 获取Page的Icon */
    public int getPageIconResId(int position);
}
