/*
 * Holds the inflated tag label so TagChooseAdapter can rebind a reused view through getTag.
 */
package com.zalrotro.user.publishtopic;

import android.widget.TextView;

//标签控件
class ViewHolder
{

TextView label;

final TagChooseAdapter adapter;

ViewHolder ( TagChooseAdapter adapter )
{

	this.adapter = adapter;
}
}
