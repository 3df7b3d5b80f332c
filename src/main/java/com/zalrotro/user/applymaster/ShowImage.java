/*
 * A picture slot: a frame that inflates a layout holding a picture and a delete icon. Tapping the
 * delete icon resets the picture to the placeholder and passes the slot's position to its
 * listener. The owning screen sets imageId, localPath, position and listener.
 */
package com.zalrotro.user.applymaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrotro.R;

public class  ShowImage extends FrameLayout implements View.OnClickListener{

    public ImageView imageView = null;
    public ImageView deleteView = null;
    public String imageId;
    public int position;
    public String localPath;
    public ImageDeleteListener listener;

    public ShowImage(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the child views. With the one-argument constructor, imageView
     * and deleteView stay null.
     */
    public ShowImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view =  View.inflate(context, R.layout.edittopic_pic_item, null);
        imageView = (ImageView) view.findViewById(R.id.image_picture);
        deleteView = (ImageView)view.findViewById(R.id.image_delete);

        deleteView.setOnClickListener(this);
         addView(view);
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.image_delete:
                imageView.setImageResource(R.drawable.apply_reg_img);
                if (listener !=null)
                    listener.deletImage(position);
                break;
            default:
                break;
        }
    }
}
