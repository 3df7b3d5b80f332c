/*
 * Binds person entries to list rows that show an avatar, the name with identity, a title, a call
 * count and a collect count, and recycles rows through a PersonViewHolder kept in the view tag.
 * Each bind attaches a PersonClickListener for the row's entry. The context must be a
 * BaseActivity, because getView casts it before loading the avatar.
 */
package com.zalrotro.home.page1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

import java.util.ArrayList;

public class PersonListAdapter extends ArrayAdapter<ZalrotroModel> {

	private ArrayList<ZalrotroModel> models;
    Context context;
	public PersonListAdapter(Context context,ArrayList<ZalrotroModel> models){
		super(context, 0,models);
		this.models= models;
        this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the list passed to the constructor, which ArrayAdapter also uses as its data.
		final ZalrotroModel model = models.get(position);
		PersonViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.list_person_item, null);
			holder = new PersonViewHolder(this);
			holder.faceView = (ImageView) convertView.findViewById(R.id.home_person_item_avater);
			holder.nameView = (TextView) convertView.findViewById(R.id.home_person_item_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.home_person_item_title);
			holder.callView = (TextView) convertView.findViewById(R.id.home_person_item_call_number);
			holder.collectView = (TextView) convertView.findViewById(R.id.home_person_item_collect);
			convertView.setTag(holder);
		}else{
			holder = (PersonViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(model.title);
		holder.nameView.setText(model.name + " " + model.identity);
        // An empty or "0" call count clears the text, while a value such as "12" shows 12 followed
        // by the call suffix. The text is cleared rather than left alone because a recycled row
        // would otherwise keep the previous entry's text.
        if (TextUtils.isEmpty(model.call_number) || "0".equals(model.call_number)) {
            holder.callView.setText("");
        } else {
            holder.callView.setText(model.call_number + "次通话");
        }
        // A non-empty count such as "5" shows 5, a space and the collect suffix; an empty one
        // clears the text.
        if(!TextUtils.isEmpty(model.collect_number)){
            holder.collectView.setText(model.collect_number + " 人收藏");
        } else {
            holder.collectView.setText("");
        }
        // No avatar load starts for a finishing activity.
        if (!((BaseActivity)context).isFinishing()){
            Glide.with(context).load("http://api.example/"+model.face).placeholder(R.drawable.avatar_small_boy).into(holder.faceView);
        }
		// Replaced on each bind, so a recycled row opens the entry it now shows.
		convertView.setOnClickListener(new PersonClickListener(this,model));
		return convertView;
	}
}
