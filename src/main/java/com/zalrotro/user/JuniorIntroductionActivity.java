/*
 * Profile page for a junior user whose id comes in the "id" extra. It fetches the user's details
 * from the service and loads the avatar for the same id through HeadImageView.
 * JuniorIntroductionCallback receives the response. With no id, neither the request nor the avatar
 * load runs.
 */
package com.zalrotro.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.Request;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;

public class JuniorIntroductionActivity extends BaseActivity {
    private HeadImageView avatarView;
    TextView nameText;
    TextView cityText;
    TextView careerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        setTitle(R.string.junior_introduction);

        nameText=(TextView)findViewById(R.id.junior_first_text);
        cityText=(TextView)findViewById(R.id.junior_secondText);
        careerText=(TextView)findViewById(R.id.junior_thirdText);
        avatarView = (HeadImageView) findViewById(R.id.junior_head_img);

        Intent intent=getIntent();
        String juniorId=intent.getStringExtra("id");
        // An empty or missing id leaves the page blank instead of requesting users/ with no id.
        if(!TextUtils.isEmpty(juniorId)){
            getUserInfoById(juniorId);
            avatarView.loadBuddyAvatar(juniorId);
        }
    }
    public void getUserInfoById(String id){
        // The id is inserted as the last path segment and a "?" is appended, as in the other GET
        // URLs here.
        final String url=String.format("http://service.example/transaction_app/users/%s",id)+"?";
        NetRequest request=new NetRequest(Request.Method.GET,url);
        request.finishListener=new JuniorIntroductionCallback(this);
        ProgressDialog builder=new ProgressDialog(this);
        builder.startControl(request);
    }

}
