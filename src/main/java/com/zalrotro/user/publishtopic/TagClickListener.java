package com.zalrotro.user.publishtopic;

import android.view.View;

import com.zalrotro.home.page1.choose.ChooseModel;

//标签的点击事件的监听
class TagClickListener implements View.OnClickListener
{

final TagChooseAdapter adapter;

final ChooseModel model;

TagClickListener ( TagChooseAdapter adapter,ChooseModel model )
{
	this.adapter = adapter;
	this.model = model;
}

@Override
public void onClick ( View v )
{
	// Marks this tag and redraws, but tags chosen earlier keep select equal to 1. The next step
	// casts the adapter's context to PublishTopicActivity, so the adapter must be created with
	// that activity as its context.
	model.select = 1;
	adapter.notifyDataSetChanged ();
	adapter.notifyDataSetInvalidated ();
	( (PublishTopicActivity)adapter.context ).upView ( model.title );



}
}
