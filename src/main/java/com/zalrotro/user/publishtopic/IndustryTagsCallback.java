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
		ArrayList< ChooseModel > bookList = ( ArrayList< ChooseModel > )
				JSON.parseArray ( result.bodyData.optJSONArray ( "theme_tags" ).toString (), ChooseModel.class );

		if ( bookList != null )
		{
			
			TagChooseAdapter adapter = new TagChooseAdapter ( view.context );
			for ( ChooseModel model : bookList )
				adapter.add ( model );
			view.cleanView ();
			view.setAdapter ( adapter );
		}

	}

}
}
