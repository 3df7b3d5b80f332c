/*
 * Shows a read-only preview of a master application before it is sent: the theme, the applicant's
 * details and the URLs of pictures already uploaded arrive as Intent extras, which
 * startPersonOkActivt packs and onCreate unpacks. initView finds the page views, builds the list
 * header in initHeader and then fills everything in setTopview, which must come after initHeader
 * because it writes into the header's views. The single theme is wrapped in a one-item list so the
 * shared ThemesAdapter can render it. Picture URLs go to an ImageListAdapter whose list stays
 * hidden when none were passed.
 */
package com.zalrotro.person.editperson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.utilis.img.CropCircleTransformation;
import com.zalrotro.person.Master_info;
import com.zalrotro.person.ThemesAdapter;
import com.zalrotro.person.ThemesModel;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ApplyPersonPreviewActivity extends BaseActivity {
    private Master_info masterInfo;
    private ListView themeListView, photoListView, pictureListView;
    /**
     * One-element list holding the theme from the extras, because ThemesAdapter takes a list even
     * for a single item.
     */
    ArrayList<ThemesModel> themes = new ArrayList<ThemesModel>();
    /**
     * Replaced in onCreate by the extras list, which is null if the caller passed none; setTopview
     * checks for that.
     */
    private ArrayList<String> filePaths = new ArrayList<String>();
    private TextView nameView, identityView, locationView;
    private TextView callCountView, callMinuteView, collectCountView, otherView;
    private ThemesAdapter themeAdapter;
    private ImageListAdapter pictureAdapter;
    private ProgressView progressView;
    private TextView careerView;
    private ImageView faceView;
    private ThemesModel themeModel;

    /**
     * 预览
     */
    public static void startPersonOkActivt(Context context, ThemesModel themesModel, Master_info masterInfo,
                                           ArrayList<String> mFilePathArrayList) {

        // These three keys must match the ones onCreate reads back; a mismatch yields null models
        // and a crash when setTopview dereferences them.
        Intent intent = new Intent(context, ApplyPersonPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("themeBean", themesModel);
        bundle.putSerializable("Master_info", masterInfo);
        bundle.putStringArrayList("file_list", mFilePathArrayList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Both models are cast from Serializable, so the caller must pass exactly a ThemesModel
        // and a Master_info.
        themeModel = (ThemesModel) getIntent().getExtras()
                .getSerializable("themeBean");
        themes.add(themeModel);
        masterInfo = (Master_info) getIntent().getExtras().getSerializable("Master_info");
        filePaths = getIntent().getExtras().getStringArrayList("file_list");
        setContentView(R.layout.activity_apply_person_preview);
    }

    @Override
    public void initView() {
        progressView = (ProgressView) findViewById(R.id.progress_bar);
        themeListView = (ListView) findViewById(R.id.theme_list);
        photoListView = (ListView) findViewById(R.id.preview_list);
        pictureListView = (ListView) findViewById(R.id.id_menttor_imgs_list);
        // Starts hidden and is shown by setTopview only when at least one picture path was passed.
        pictureListView.setVisibility(View.GONE);

        careerView = (TextView) findViewById(R.id.person_preview_career);
        otherView = (TextView) findViewById(R.id.person_edit_other);
        setTitle(R.string.comfirm_apply);
        // The preview offers no way to add photos, so the add-photo area is hidden.
        findViewById(R.id.person_add_photo_layout).setVisibility(View.GONE);

        initHeader();
        setTopview();
    }

    @Override
    public void initClick() {
        findViewById(R.id.person_apply_preview_text).setOnClickListener(this);
    }

    private void initHeader() {
        // Inflated without a parent and attached as a ListView header, so it scrolls together with
        // the theme row.
        View headerView = View.inflate(context, R.layout.header_info_person_edit,
                null);
        nameView = (TextView) headerView.findViewById(R.id.header_user_name);
        identityView = (TextView) headerView.findViewById(R.id.header_use_identity);
        locationView = (TextView) headerView.findViewById(R.id.header_user_location);
        callCountView = (TextView) headerView.findViewById(R.id.header_call_count);
        callMinuteView = (TextView) headerView.findViewById(R.id.header_call_minute);
        collectCountView = (TextView) headerView.findViewById(R.id.header_collect_count);
        faceView = (ImageView) headerView.findViewById(R.id.header_img);


        // The header is added before setTopview calls setAdapter; on older Android releases
        // addHeaderView after setAdapter throws.
        themeListView.addHeaderView(headerView);
    }

    public void setTopview() {
        // Example: city "Lyon" and country "France" give "@Lyon · France"; a null field shows as
        // "null".
        locationView.setText("@" + masterInfo.city + " · "
                + masterInfo.country);
        nameView.setText(masterInfo.name);
        identityView.setText(masterInfo.identity);




        // Empty or null counters show "0" instead of a blank.
        collectCountView.setText(TextUtils.isEmpty(masterInfo.collect_count) ? "0"
                : masterInfo.collect_count);
        callCountView.setText(TextUtils.isEmpty(masterInfo.call_count) ? "0"
                : masterInfo.call_count);
        callMinuteView.setText(TextUtils.isEmpty(masterInfo.total_call_minute) ? "0"
                : masterInfo.total_call_minute);

        if (filePaths != null && filePaths.size() > 0) {
            pictureAdapter = new ImageListAdapter(context, filePaths);
            pictureListView.setAdapter(pictureAdapter);
            pictureListView.setVisibility(View.VISIBLE);

        }
        otherView.setText(themeModel.other);


        // Skips the avatar when there is no face path and avoids starting a Glide load for a
        // finishing activity; the relative face path is appended to the service base address and
        // cropped to a circle.
        if (!TextUtils.isEmpty(masterInfo.face)
                && !((BaseActivity) context).isFinishing()) {
            Glide.with(context)
                    .load("http://service.example/" + masterInfo.face).placeholder(R.drawable.bg_node_holder_image).bitmapTransform(new CropCircleTransformation(this))
                    .into(faceView);


        }
        if (themes != null) {

            themeAdapter = new ThemesAdapter(context, themes);
            themeListView.setAdapter(themeAdapter);

        }
        careerView.setText(masterInfo.career);

    }

    @Override
    public void onClick(View v) {
        // No case of its own, so the preview-text click registered in initClick is left to
        // BaseActivity's handling.
        super.onClick(v);
    }
}
