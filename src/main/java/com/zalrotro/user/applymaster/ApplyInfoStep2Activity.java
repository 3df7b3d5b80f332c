/*
 * Second step of a theme form: it collects a title, two long texts, a price, an industry from a
 * spinner, a duration from a seek bar and a time arrangement. onCreate binds the views, reads the
 * theme_status extra to choose the prefill source and button text, then starts lookups for
 * industries, time arrangements, durations and first-free info; each callback and the two
 * listeners receive this activity. onNext reads the inputs, checks them in a fixed order and stops
 * with a toast at the first failure. A passing form is branched on themeStatus: 3 stores it in the
 * saved draft and opens the person editor, 2 sends a PUT for an existing theme, and 1 submits a
 * new one.
 */
package com.zalrotro.user.applymaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.status.EmojiChecker;
import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.common.view.NoScrollListView;
import com.zalrotro.common.view.SeekBarHint;
import com.zalrotro.common.view.SeekBarHintListener;
import com.zalrotro.home.page1.choose.ChooseModel;
import com.zalrotro.person.ThemesModel;
import com.zalrotro.person.editperson.PersonActivityEdit;
import com.zalrotro.user.BalanceDescriptionActivity;
import com.zalrotro.user.ExampleActivity;
import com.zalrotro.user.older.theme.ThemeBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyInfoStep2Activity extends BaseActivity implements View.OnTouchListener, SeekBarHintListener {


    @Bind(R.id.apply_seniority_next_btn_01)
    Button mNextBtn;
    @Bind(R.id.apply_seniority_interested_select)
    Spinner mRangeService;
    @Bind(R.id.apply_seniority_subject_edit)
    EditText mSubjectEdit;
    @Bind(R.id.apply_seniority_base_information_edit)
    EditText mBaseContentEdit;
    @Bind(R.id.apply_seniority_content_edit)
    EditText mQuestionEdit;
    @Bind(R.id.apply_seniority_price_edit)
    EditText mPriceEdit;
    @Bind(R.id.switch_btn_01)
    IosLikeToggleButton mFreeSwitchBtn;
    @Bind(R.id.apply_set_time)
    SeekBarHint mTimeSeekBar;
    @Bind(R.id.apply_set_frequency)
    NoScrollListView mTimingListView;
    @Bind(R.id.base_eg)
    TextView mBaseContetnExample;
    @Bind(R.id.question_eg)
    TextView mQuestionsExample;
    @Bind(R.id.first_free_layout)
    RelativeLayout mFirstFreeLayout;
    @Bind(R.id.first_free_text)
    TextView mFirstFreeText;
    @Bind(R.id.first_free_description)
    TextView mFirstFreeDescription;
    @Bind(R.id.top_phone_layout)
    FrameLayout mTopPhoneLayout;


    /**
     * Industries listed in the spinner; initSpnner tolerates null here by showing an empty list.
     */
    List<ChooseModel> chooseModels;
    /**
     * Holds the two example texts; while it is null, taps on the example links do nothing.
     */
    ApplyInfoModel2 themeDetail;
    /**
     * Passed to BalanceDescriptionActivity when first_free_text is tapped; it is not assigned
     * anywhere in this class.
     */
    String balanceText;

    /**
     * Starts as "0". onNext forces it back to "0" when the free switch is off, so any other value
     * is sent only while the switch is on.
     */
    String discountType = "0";
    /**
     * subjectTitle, description, content and price hold the trimmed input captured by the latest
     * onNext call.
     */
    private String subjectTitle;
    /**
     * Sent as the theme's industry; it is not assigned in this class.
     */
    String industry;
    /**
     * Assigned only by onProgress. onNext refuses to submit while it is null or empty, so
     * onProgress must have run at least once.
     */
    private String time;
    private String description;
    /**
     * onNext requires this to be non-empty, but the value actually sent as theme[other] is
     * otherId.
     */
    String other;
    private String content;
    private String price;
    /**
     * Parsed from the stored draft by resetData. The status 3 branch of onNext writes the new
     * theme into it, so the draft must have been loaded first.
     */
    private ApplyInfoModel applyInfo;
    private ThemesModel publishTheme;
    /**
     * The theme being edited under status 2; its id selects the spinner entry and forms the PUT
     * path.
     */
    ThemeBean editingTheme;
    /**
     * Comes from the theme_status extra and defaults to 0; the values 1, 2 and 3 select the
     * branches in onCreate and onNext.
     */
    private int themeStatus;
    String otherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_seniority_02);
        // This must run before the listener setup below, because the @Bind fields stay null until
        // it does.
        ButterKnife.bind(this);
        mBaseContetnExample.setOnClickListener(this);
        mQuestionsExample.setOnClickListener(this);
        mFirstFreeText.setOnClickListener(this);
        mTimeSeekBar.setSeekBarChangeListener(this);
        mNextBtn.setOnClickListener(this);
        mBaseContentEdit.setOnTouchListener(this);
        mQuestionEdit.setOnTouchListener(this);
        mFreeSwitchBtn.setOnCheckedChangeListener(new ApplyInfoStep2FreeSwitchListener(this));
        themeStatus = getIntent().getIntExtra("theme_status", 0);
        // With status 2 the form is prefilled from the ThemeBean in the themebean extra, and
        // first-free info is fetched for that theme id. A missing bundle or bean leaves the fields
        // empty but still switches the screen to edit mode.
        if (themeStatus == 2) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                editingTheme = (ThemeBean) bundle.getSerializable("themebean");
                if (editingTheme != null) {
                    mNextBtn.setText(R.string.apply_info_step2_confirm_edit);
                    mSubjectEdit.setText(editingTheme.title);
                    mBaseContentEdit.setText(editingTheme.description);
                    mQuestionEdit.setText(editingTheme.themeContent);
                    mPriceEdit.setText(editingTheme.price);
                    getFirstFree(editingTheme.id);
                }
            }
            setTitle(R.string.edit_subject);
            mNextBtn.setText(R.string.apply_info_step2_confirm_edit);
            mTopPhoneLayout.setVisibility(View.GONE);
        } else if (themeStatus == 1) {
            setTitle(R.string.edit_subject);
            mTopPhoneLayout.setVisibility(View.GONE);
            mNextBtn.setText(R.string.apply_info_step2_confirm_edit);
            getFirstFree("");
        } else {
            // Any other status marks step 2 in the title fragment and leaves the phone layout as
            // the layout defines it.
            titleFragment.setCurrentPoint(2);
            getFirstFree("");
        }
        // A stored draft fills the fields of a new theme; an edited theme keeps its own.
        if (themeStatus != 2) {
            // Status 2 is skipped so that draft values do not overwrite the theme just loaded from
            // the intent.
            resetData();
        }
        // Each lookup hands its result to a callback holding this activity, and onCreate does not
        // wait for any of them.
        requestRangeService();
        getCall();
        getTime();
    }

    /**
     * Reads the JSON draft from UserPrefs and, when it contains a publish theme, copies its title,
     * description, content and price into the inputs. A null or empty string leaves applyInfo
     * unchanged.
     */
    public void resetData() {
        String data = UserPrefs.getApplyInfo();
        if (!TextUtils.isEmpty(data)) {
            applyInfo = JSON.parseObject(data, ApplyInfoModel.class);
            publishTheme = applyInfo.getPublishThemeModel();
            if (publishTheme != null) {
                mSubjectEdit.setText(publishTheme.title);
                mBaseContentEdit.setText(publishTheme.description);
                mQuestionEdit.setText(publishTheme.content);
                mPriceEdit.setText(publishTheme.price);
            }
        }
    }


    /**
     * Builds the spinner from the titles in chooseModels. When editing, the entry whose id equals
     * editingTheme.theme_industry_id is preselected; for example, with ids a, b, c and a match on
     * c, current becomes 2. Without a match, or when not editing, index 0 is selected, and if two
     * entries match, the later one wins.
     */
    public void initSpnner() {
        List<String> serviceTagList = new ArrayList();
        int current = 0;
        if (chooseModels != null) {
            for (ChooseModel serviceTag : chooseModels) {
                serviceTagList.add(serviceTag.title);
                if (editingTheme != null && serviceTag.id.equals(editingTheme.theme_industry_id)) {
                    current = serviceTagList.size() - 1;
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, serviceTagList);
        //设置下拉的样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mRangeService.setAdapter(adapter);
        mRangeService.setSelection(current);
        mRangeService.setOnItemSelectedListener(new ApplyInfoStep2IndustryListener(this));
    }

    /**
     * Routes taps from the two example links, the next button and the first-free text;
     * super.onClick runs first so the base class still sees every click.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.base_eg:
                // Opens ExampleActivity with the description example; the question link below does
                // the same with the content example.
                if (themeDetail != null) {
                    jump(getExampleIntent("content", themeDetail.getTheme_description(), ExampleActivity.class));
                }
                break;
            case R.id.question_eg:
                if (themeDetail != null) {
                    jump(getExampleIntent("content", themeDetail.getTheme_content(), ExampleActivity.class));
                }
                break;
            case R.id.apply_seniority_next_btn_01:
                onNext();
                break;
            case R.id.first_free_text:
                Intent intent = new Intent(this, BalanceDescriptionActivity.class);
                intent.putExtra("content", balanceText);
                intent.putExtra("title", getString(R.string.first_free_description_title));
                intent.putExtra("is_format", false);
                startActivity(intent);
                break;
        }
    }


    /**
     * Puts content under the given key in an intent aimed at clz; both callers pass "content" and
     * ExampleActivity.
     */
    public Intent getExampleIntent(String key, String content, Class clz) {
        Intent intent = new Intent(this, clz);
        intent.putExtra(key, content);
        return intent;
    }

    /**
     * Checks run top to bottom and return at the first failure, showing one toast each: title,
     * description, question, price, time, then arrangement. Lengths count trimmed characters. A
     * title needs 5 to 25, so a 4-character title fails and a 25-character one passes; the two
     * texts need 50 to 2000.
     */
    public void onNext() {
        subjectTitle = mSubjectEdit.getText().toString().trim();
        description = mBaseContentEdit.getText().toString().trim();
        content = mQuestionEdit.getText().toString().trim();
        price = mPriceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(subjectTitle)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_subject_empty));
            return;
        } else if (subjectTitle.length() < 5 || subjectTitle.length() > 25) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_range_service_count));
            return;
        } else if (EmojiChecker.containsEmoji(subjectTitle)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.no_use_emoji));
            return;
        }

        if (TextUtils.isEmpty(description)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_base_content_empty));
            return;
        } else if (EmojiChecker.containsEmoji(description)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.no_use_emoji_page_tip1));
            return;
        } else if (description.length() < 50 || description.length() > 2000) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_base_content_count));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_missing_question));
            return;
        } else if (EmojiChecker.containsEmoji(content)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.no_use_emoji_tip2));
            return;
        } else if (content.length() < 50 || content.length() > 2000) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_question_count));
            return;
        }
        // Price is checked only for being non-empty; its format is not examined here.
        if (TextUtils.isEmpty(price)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_theme_price_empty));
            return;
        }

        if (TextUtils.isEmpty(time)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_time_empty));
            return;
        }
        if (TextUtils.isEmpty(other)) {
            MessageToast mt = new MessageToast();
            mt.show(getString(R.string.apply_info_arrangement_empty));
            return;
        }

        // Keeps the discount only while the switch is on; for example, a discountType of "1" with
        // the switch off is sent as "0".
        discountType = mFreeSwitchBtn.isChecked() ? discountType : "0";

        // Status 3 makes no network call: it saves the theme into the draft JSON and opens
        // PersonActivityEdit with it and the draft's user model.
        if (themeStatus == 3) {
            ThemesModel themesModel = new ThemesModel();
            themesModel.description = description;
            themesModel.title = subjectTitle;
            themesModel.industry = industry;
            themesModel.time = time;
            themesModel.content = content;
            themesModel.price = price;
            themesModel.otherId = otherId;
            themesModel.other = other;
            themesModel.discount_type = discountType;
            applyInfo.setPublishThemeModel(themesModel);
            UserPrefs.setApplyInfo(JSON.toJSONString(applyInfo));
            PersonActivityEdit.startPersonEditActivt(this, themesModel, applyInfo.getUserModel());
        } else if (themeStatus == 2) {
            // The two request methods order their arguments differently: the edit call passes
            // description before industry, and the new-theme call passes industry before
            // description.
            publishEditThemeRequest(subjectTitle, description, industry, price, time, otherId, content, discountType);
        } else if (themeStatus == 1) {
            publishNewThemeRequest(subjectTitle, industry, description, price, time, otherId, content, discountType);
        }
    }


    /**
     * getTime, getCall and requestRangeService each send a GET with no parameters and differ only
     * in endpoint and callback class.
     */
    public void getTime() {
        NetRequest request = new NetRequest(Request.Method.GET, "https://api.mentor-app.example/transaction_app/theme_durations?");
        request.finishListener = new ApplyInfoStep2TimeTagsCallback(this);
        request.startVolley();
    }

    public void getCall() {
        NetRequest request = new NetRequest(Request.Method.GET, "https://api.mentor-app.example/transaction_app/theme_time_arrangements?");
        request.finishListener = new ApplyInfoStep2TimeTagListCallback(this);
        request.startVolley();

    }

    public void requestRangeService() {
        NetRequest request = new NetRequest(Request.Method.GET, "https://api.mentor-app.example/transaction_app/tags?tag=&");
        request.finishListener = new ApplyInfoStep2ThemeTagsCallback(this);
        request.startVolley();
    }

    /**
     * Sends the industry id and genre as query parameters; the result goes to
     * ApplyInfoStep2ExampleCallback.
     */
    public void getExamplesByIndustry(String industryId, String genre) {
        NetRequest request = new NetRequest(Request.Method.GET, "https://api.mentor-app.example/transaction_app/seniority_apply_examples?" + "industry" + "=" + industryId + "&" + "genre" + "=" + genre + "&");
        request.finishListener = new ApplyInfoStep2ExampleCallback(this);
        request.startVolley();
    }

    /**
     * Sends theme_id in a POST; new themes send an empty id and edited themes send their own.
     */
    public void getFirstFree(String themeId) {
        NetRequest request = new NetRequest(Request.Method.POST, "https://api.mentor-app.example/transaction_app/themes/theme_free_info", "theme_id", themeId);
        request.finishListener = new ApplyInfoStep2DiscountCallback(this);
        request.startVolley();
    }

    @Override
    public void onProgress(String time) {
        this.time = time;
    }


    /**
     * The PUT targets editingTheme.id, so editingTheme must be set. Here discount_type is sent at
     * the top level, not nested under theme.
     */
    public void publishEditThemeRequest(String title, String description, String tags, String price, String timeType, String otherId, String question, String discountType) {
        String finalUrl = String.format("https://api.mentor-app.example/transaction_app/v1/themes/%s", editingTheme.id);
        // Values go out as theme[...] keys in name/value pairs, and theme[other] carries otherId
        // rather than other.
        NetRequest request = new NetRequest(Request.Method.PUT, finalUrl, "theme[title]", title, "theme[description]", description, "theme[industry]", tags, "theme[price]", price, "theme[time]", timeType, "theme[other]", otherId, "theme[content]", question, "discount_type", discountType);
        request.finishListener = new ApplyInfoStep2SubmitCallback(this);
        // Both submissions start through ProgressDialog.startControl, while the lookups call
        // startVolley directly.
        new ProgressDialog(context).startControl(request);
    }

    /**
     * Here the discount goes in as theme[discount_type].
     */
    private void publishNewThemeRequest(String title, String label, String description, String price, String timeType, String otherId, String question, String discountType) {
        // Uses the NetRequest constructor without a method argument, unlike the PUT above.
        NetRequest request = new NetRequest("https://api.mentor-app.example/transaction_app/v1/themes", "theme[title]", title, "theme[industry]", label, "theme[description]", description, "theme[price]", price, "theme[time]", timeType, "theme[other]", otherId, "theme[content]", question, "theme[discount_type]", discountType);
        request.finishListener = new ApplyInfoStep2SecondSubmitCallback(this);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.startControl(request);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.apply_seniority_base_information_edit) {
            // 解决scrollview中嵌套EditText导致不能上下滚动的问题
            if (mBaseContentEdit.canScrollVertically(-1) || mBaseContentEdit.canScrollVertically(0)) {
                // 阻止父控件拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 恢复父控件事件拦截
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (v.getId() == R.id.apply_seniority_content_edit) {
            // 解决scrollview中嵌套EditText导致不能上下滚动的问题
            if (mQuestionEdit.canScrollVertically(-1) || mQuestionEdit.canScrollVertically(0)) {
                // 阻止父控件拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 恢复父控件事件拦截
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
}
