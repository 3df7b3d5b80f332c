/*
 * Handles the arrangement reply requested by PublishTopicActivity.getChoose. It parses the
 * "time_tags" array into TimeTagModel objects and binds a TimeTagAdapter to activity.timeList. It
 * then attaches a TimeTagClickListener, which reaches the activity through this callback.
 */
package com.zalrotro.user.publishtopic;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.publishtopic.time.TimeTagAdapter;
import com.zalrotro.user.publishtopic.time.TimeTagModel;

import java.util.ArrayList;

class TimeTagsCallback implements ServerFinishListener
{

final PublishTopicActivity activity;

TimeTagsCallback ( PublishTopicActivity activity )
{

	this.activity = activity;
}

@Override
public void serverFinish ( ServerResult result )
{

	if ( result.isContinue )
	{
		ArrayList< TimeTagModel > timeTags = ( ArrayList< TimeTagModel > )
				JSON.parseArray ( result.bodyData.optJSONArray ( "time_tags" ).toString (), TimeTagModel.class );
		// When parsing yields null, the list keeps no adapter and no click listener.
		if ( timeTags != null )
		{
			TimeTagAdapter adapter = new TimeTagAdapter ( activity.context, timeTags );
			activity.timeList.setAdapter ( adapter );
			activity.timeList.setOnItemClickListener ( new TimeTagClickListener ( this, adapter ) );
		}
	}
}
}
