/*
 * One help entry: a title, its info text, and whether the info is expanded.
 */
package com.zalrotro.user.help;

import com.zalrotro.common.base.Basebean;

/**
 * 使用帮助详细信息
 *
 *
 */
public class HelpBean extends Basebean {
	public String title;
	public String info;
	public boolean isShow;


}
