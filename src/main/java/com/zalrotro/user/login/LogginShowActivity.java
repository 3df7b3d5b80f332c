/*
 * Instructions screen shown after sign-in. The go button and the title bar's left text both call
 * doAction, which opens the home screen only when the targetClass extra names it, then closes this
 * screen.
 */
package com.zalrotro.user.login;

import android.os.Bundle;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.HomActivity;

public class LogginShowActivity extends BaseActivity {
    private String targetClass;
	private String homeClassName="com.zalrotro.home.HomActivity"; 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.en_activity_login_show);
    	setTitle("使用说明");
    	titleFragment.setLeftImg(R.drawable.add); 
    	targetClass = getIntent().getStringExtra("targetClass");
		findViewById(R.id.go).setOnClickListener(new LogginShowClickListener(this));
    }


    @Override
    public void fClick(int viewID) {
		switch (viewID) {
		case R.id.left_text:
            doAction();
			break;
		}
	}
    
    public void doAction(){
		// A missing extra is null, which equals() treats as no match. Login_regist_activity passes
		// an empty string, so from there the screen just closes.
		if(homeClassName.equals(targetClass)){
			startActivity(HomActivity.class);
		}
    	finish();
    }	
}
