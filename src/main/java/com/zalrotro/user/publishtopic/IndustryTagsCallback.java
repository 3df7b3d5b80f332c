/*
 * Turns the industry-tag reply into tag views. It parses the "theme_tags" array into ChooseModel
 * objects and loads them into a new TagChooseAdapter. It then clears the existing rows of
 * PublishIndustryView and hands it the adapter to lay out.
 */
package com.zalrotro.user.publishtopic;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.page1.choose.ChooseModel;

import java.util.ArrayList;

class IndustryTagsCallback implements ServerFinishListener
{

final PublishIndustryView view;

IndustryTagsCallback ( PublishIndustryView view )
{
	this.view = view;
}

@Override
public void serverFinish ( ServerResult result )
{

	if ( result.isContinue )
	{
		ArrayList< ChooseModel > industryTags = ( ArrayList< ChooseModel > )
				JSON.parseArray ( result.bodyData.optJSONArray ( "theme_tags" ).toString (), ChooseModel.class );

		if ( industryTags != null )
		{
			
			// A fresh adapter is built for each reply, so earlier tags and their selection state
			// are not carried over.
			TagChooseAdapter adapter = new TagChooseAdapter ( view.context );
			for ( ChooseModel model : industryTags )
				adapter.add ( model );
			view.cleanView ();
			view.setAdapter ( adapter );
		}

	}

}
}
