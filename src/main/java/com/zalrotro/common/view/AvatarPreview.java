/*
 * Full-screen activity that loads the image URL from the "url" intent extra and closes on any tap.
 */
package com.zalrotro.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalrotro.common.base.BaseActivity;

/**
 * 头像大图预览
 * 显示Intent中"url"的图片,点击关闭
 */
public class AvatarPreview extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image fills the screen, so a tap anywhere reaches onClick.
        imageView.setOnClickListener(this);
        setContentView(imageView);
        String url = getIntent().getStringExtra("url");
        // Without a URL the screen shows only the black background.
        if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
