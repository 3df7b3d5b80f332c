/*
 * Read-only profile screen that reloads the current user's info from the service each time it
 * comes to the foreground. The title bar's right text opens ChangeUserActivity. For a session
 * whose userType is "1" and is not verified, that text changes to "审核中" and is disabled. That user
 * type also fires a second request for seniority status. EditUserInfoCallback and
 * EditUserPermissionCallback receive the responses.
 */
package com.zalrotro.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;

public class EditUserrActivity extends BaseActivity {

    ImageView avatarImage;
    TextView nameText;
    TextView countryText;
    TextView cityText;
    TextView careerText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        nameText= (TextView) findViewById(R.id.text_edit_first);
        countryText= (TextView) findViewById(R.id.text_edit_secont);
        cityText= (TextView) findViewById(R.id.text_edit_third);
        careerText= (TextView) findViewById(R.id.text_edit_fouth);
        setTitle("个人资料");

        // This is the default right-title label; the check below may replace it.
        titleFragment.setrightTitle("编辑资料");
        final UserSession session = UserSession.getInstance();
        // Only user type "1" with verified false gets the disabled label; all other sessions can
        // open the edit screen.
        if("1".equals(session.userType)&&!session.verified){
            titleFragment.setrightTitle("审核中");
            titleFragment.setRightTitleEnable(false);
        }

        avatarImage = (ImageView)findViewById(R.id.add_img);
        avatarImage.setOnClickListener(this);

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Reloading in onResume rather than onCreate means edits made in ChangeUserActivity show
        // up when the user returns.
        loadUserInfo();
    }

    @Override
    public void fClick(int id) {

        super.fClick(id);
        switch (id){
            case R.id.right_text: {
                startActivity(ChangeUserActivity.class);
                break;
            }
        }
    }

    private void loadUserInfo(){
        final String url= "http://service.example/transaction_app/users/user_info?";
        NetRequest request=new NetRequest(Request.Method.GET,url);
        request.finishListener=new EditUserInfoCallback(this);
        UserSession session=UserSession.getInstance();
        // For user type "1" the info request runs without a progress dialog, and getStatus runs
        // alongside it with its own dialog. Other types get the info request wrapped in a dialog.
        if("1".equals(session.userType)){
            request.startVolley();
            getStatus();
        }else {
            ProgressDialog builder=new ProgressDialog(context);
            builder.startControl(request);
        }
    }
    @Override
    public void onClick(View view) {

        view.getId();

    }

    public void getStatus() {

        final String url= "http://service.example/transaction_app/users/user_seniority_info";
        // POST with no parameters set here; the session is the only context sent with it.
        NetRequest request=new NetRequest(Request.Method.POST,url);
        request.finishListener=new EditUserPermissionCallback(this);
        ProgressDialog progressControl=new ProgressDialog(context);
        progressControl.startControl(request);
    }


}
