/*
 * Lists uploaded pictures by server-relative path and keeps two maps beside the list: uploadIds
 * from path to server id for pictures still shown, and deleteIds for those the user removed. Each
 * row loads its image through Glide into a ThumbnailTarget and gets a DeleteClickListener bound to
 * its path, which updates both maps and notifies the listener set by setDeleteImgeListener.
 */
package com.zalrotro.person.editperson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageListAdapter extends ArrayAdapter<String> {

	/**
	 * The same list is handed to ArrayAdapter as its backing store, so adapter add and remove
	 * calls show up here.
	 */
	private ArrayList<String> imageList;
	 HashMap<String, String> uploadIds = new HashMap<String, String>();
     HashMap<String, String> deleteIds = new HashMap<String, String>();
	private Context context;
	DeleteListener deleteListener;
	public ImageListAdapter(Context context, ArrayList<String> list) {
		// Resource id 0 is never used because getView inflates its own row layout.
		super(context,0, list);
		imageList = list;
		this.context = context;

	}

	public List<String> getImageList(){
		return imageList;
	}


    public void addUploadId(String url,String id ){
        uploadIds.put(url,id);
	}
    public HashMap<String, String> getUploadId(){
        return uploadIds;
    }
	public HashMap<String,String> getDeleteImgId(){
		return deleteIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = imageList.get(position);
		ImageViewHolder imageHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.footer_img, null);
			// New rows get a holder stored in the view tag; recycled rows reuse it, so the view
			// lookups run once per row view.
			imageHolder = new ImageViewHolder(this);
			imageHolder.imageView = (ImageView) convertView
					.findViewById(R.id.user_work_img);
			imageHolder.deleteView = (ImageView) convertView
					.findViewById(R.id.user_work_img_delete);
			convertView.setTag(imageHolder);
		} else {
			imageHolder = (ImageViewHolder) convertView.getTag();

		}
		imageHolder.deleteView.setVisibility(View.VISIBLE);

		// The context must be a BaseActivity for this cast; no load starts once the activity is
		// finishing.
		if (!((BaseActivity) context).isFinishing()) {
			Glide.with(context)
                    .load("http://service.example/" + path).asBitmap().placeholder(R.drawable.bg_node_holder_image)

					.into(new ThumbnailTarget(this, imageHolder));

		}

		// A fresh listener on each bind ties the button to the path now shown, since a recycled
		// view carries another row's listener.
		imageHolder.deleteView.setOnClickListener(new  DeleteClickListener(this, path));

		return convertView;
	}


	public void setDeleteImgeListener(DeleteListener listener) {
		deleteListener = listener;
	}
}
