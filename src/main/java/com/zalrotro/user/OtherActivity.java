/*
 * Shows a screen of three rows that each open another screen when tapped. The join row opens
 * JoninActivity, and the privacy row and the about row both open PrivacyActivity.
 */
package com.zalrotro.user;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.user.privacy.PrivacyActivity;

public class OtherActivity extends BaseActivity {

    @Bind(R.id.layout_jointme)
    RelativeLayout mLayoutJoint;
    @Bind(R.id.layout_private)
    RelativeLayout mLayoutPrivte;
    @Bind(R.id.layout_about)
    RelativeLayout mLayoutAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_jointme)
    void join(){
        jump(JoninActivity.class);
    }
    @OnClick(R.id.layout_private)
    void showPrivate(){
        jump(PrivacyActivity.class);
    }
    @OnClick(R.id.layout_about)
    void about(){
        jump(PrivacyActivity.class);
    }

}
