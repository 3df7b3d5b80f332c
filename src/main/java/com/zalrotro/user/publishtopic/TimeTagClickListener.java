/*
 * Keeps a single arrangement choice in timeList. A tap clears every item's select flag, sets the
 * tapped one, stores its id in the activity's themeOther for the submit, and redraws the list.
 */
package com.zalrotro.user.publishtopic;

import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.user.publishtopic.time.TimeTagAdapter;
import com.zalrotro.user.publishtopic.time.TimeTagModel;

class TimeTagClickListener implements AdapterView.OnItemClickListener
{
final TimeTagsCallback callback;

final TimeTagAdapter adapter;

TimeTagClickListener ( TimeTagsCallback callback, TimeTagAdapter adapter )
{
	this.callback = callback;
	this.adapter = adapter;
}

@Override
public void onItemClick ( AdapterView< ? > parent, View view, int position, long id )
{
	// Clearing all items before setting the tapped one keeps exactly one row selected.
	for ( int i = 0 ; i < parent.getCount () ; i++ ) ( ( TimeTagModel ) parent.getItemAtPosition ( i ) ).select = false;
	TimeTagModel model = ( TimeTagModel ) parent.getItemAtPosition ( position );
	model.select = true;
	// The activity is reached through the callback that created this listener.
	callback.activity.themeOther = model.id;
	adapter.notifyDataSetChanged ();
}
}
