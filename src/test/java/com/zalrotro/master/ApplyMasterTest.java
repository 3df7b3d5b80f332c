/*
 * Tests applying to become a master through step 1 (details), step 2 (theme) and step 3 (profile
 * and photos), then asks the backend for users/user_seniority_info. One test runs the full path
 * with a new account that has a face photo; the other walks each field's check in turn. The field
 * tables apply their rows in order: a row with a message clicks next and expects that toast, and a
 * row without one only enters a valid value. The failure therefore moves on to the next field. The
 * two texts and fillTheme are also used by the theme tests.
 */
package com.zalrotro.master;

import android.widget.ListView;

import com.zalrotro.Driver;
import com.zalrotro.R;
import com.zalrotro.account.Accounts;
import com.zalrotro.person.editperson.PersonActivityEdit;
import com.zalrotro.user.applymaster.ApplyInfoStep1Activity;
import com.zalrotro.user.applymaster.ApplyInfoStep2Activity;
import com.zalrotro.user.applymaster.ApplyZalrotroActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalrotro.master.Masters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Applying to become a master: the status screen, step 1 (details), step 2 (first theme), step 3 (profile, photos). */
@RunWith(RobolectricTestRunner.class)
public class ApplyMasterTest {
    public static final String DESCRIPTION = "我在互联网公司做了六年用户运营和内容运营，带过十人团队，熟悉活动策划、社群运营和数据分析，可以帮你梳理运营岗位的能力要求。";
    public static final String QUESTIONS = "请说明你目前的工作背景、想进入的运营方向、已经做过的项目，以及你在求职或工作中最困惑的两三个问题，方便通话时有针对性地交流。";

    /**
     * Reads a string resource from the running application, so expected toasts follow the app's
     * resources.
     */
    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Fills only the four text fields; callers pick the duration and frequency themselves, each
     * with different values.
     */
    public static void fillTheme(Driver app, String subject) {
        app.type("apply_seniority_subject_edit", subject).type("apply_seniority_base_information_edit", DESCRIPTION)
                .type("apply_seniority_content_edit", QUESTIONS).type("apply_seniority_price_edit", "200");
    }

    @Test
    public void applyWithDetailsThemeAndTwoPhotos() throws Exception {
        Masters.newAccount(new Driver(), "13900050001", true);
        Driver app = Masters.signIn("13900050001");
        Masters.allowPhotos();
        app.click("id_home_login_upply").click("apply_status_02").click("apply_info");
        assertTrue(app.top() instanceof ApplyInfoStep1Activity);
        // The phone field is shown but not editable.
        assertFalse(app.find("tv_phone").isEnabled());
        app.type("tv_email", "new@example.com").type("tv_identity", "运营经理").click("tv_next");

        fillTheme(app, "互联网运营入门指导");
        app.seek("apply_set_time", 1).item("apply_set_frequency", 2).click("apply_seniority_next_btn_01");
        // Step 3 opens with the other-arrangement text already set from step 2.
        assertTrue(app.top() instanceof PersonActivityEdit);
        assertEquals("时间灵活", text(app, "person_edit_other"));
        app.type("person_edit_career", "六年互联网运营经验。");
        Masters.addPhoto(app, "person_add_photo_text");
        Masters.addPhoto(app, "person_add_photo_text");
        // Each addPhoto adds one row, so two pictures give a count of 2.
        assertEquals(2, ((ListView) app.find("id_menttor_imgs_list")).getAdapter().getCount());
        app.click("person_edit_publish_btn");

        assertEquals("审核中，两个工作日内会得到答复！", Accounts.toast());
        assertTrue(app.top() instanceof ApplyZalrotroActivity);
        JSONObject info = Accounts.call("POST", "users/user_seniority_info", Masters.cookie());
        // After submitting, the backend says this account can no longer apply and has application
        // details on file.
        assertFalse(info.getBoolean("can_apply_master"));
        assertTrue(info.getBoolean("apply_info"));
        app.back().click("id_home_login_upply");
        assertEquals("审核中，请等待", text(app, "apply_status_02"));
    }

    @Test
    public void eachStepStopsAtItsFirstMissingField() throws Exception {
        // Without a face, so the walk can end on step 3's refusal.
        Masters.newAccount(new Driver(), "13900050002", false);
        Driver app = Masters.signIn("13900050002");
        app.start(Driver.intentFor("ApplyInfoStep1Activity"));
        // Each row is field, value, expected toast or null, applied in sequence: an empty name
        // gets the empty message, "A" the format message, and 王小明 passes, moving the check to the
        // city.
        String[][] step1 = {{"tv_name", "", s(R.string.str_name_null_title)}, {"tv_name", "A", s(R.string.str_name_math_title)},
                {"tv_name", "王小明", null}, {"tv_city", "", s(R.string.str_city_null_title)}, {"tv_city", "南京", null},
                {"tv_email", "", s(R.string.str_email_null_title)}, {"tv_email", "abc", s(R.string.str_email_error)},
                {"tv_email", "a@b.cn", null}, {"tv_identity", "", s(R.string.str_identity_null_title)},
                {"tv_identity", "X", s(R.string.str_title_visible)}};
        for (String[] f : step1) {
            app.type(f[0], f[1]);
            if (f[2] != null) {
                app.click("tv_next");
                assertEquals(f[2], Accounts.toast());
                assertTrue(app.top() instanceof ApplyInfoStep1Activity);
            }
        }
        // The last row left the identity invalid; a valid one now lets step 1 advance.
        app.type("tv_identity", "工程师").click("tv_next");
        assertTrue(app.top() instanceof ApplyInfoStep2Activity);

        // Once the description is valid, each toast names the next field still empty: questions
        // are missing, then the price, then the time.
        String[][] step2 = {{"apply_seniority_subject_edit", "", s(R.string.apply_info_subject_empty)},
                {"apply_seniority_subject_edit", "太短了", s(R.string.apply_info_range_service_count)},
                {"apply_seniority_subject_edit", "后端开发入门指导", null},
                {"apply_seniority_base_information_edit", "十年经验。", s(R.string.apply_info_base_content_count)},
                {"apply_seniority_base_information_edit", DESCRIPTION, s(R.string.apply_info_missing_question)},
                {"apply_seniority_content_edit", QUESTIONS, s(R.string.apply_info_theme_price_empty)},
                {"apply_seniority_price_edit", "100", s(R.string.apply_info_time_empty)}};
        for (String[] f : step2) {
            app.type(f[0], f[1]);
            if (f[2] != null) {
                app.click("apply_seniority_next_btn_01");
                assertEquals(f[2], Accounts.toast());
            }
        }
        // The duration is set but the frequency is not, so the arrangement message appears and the
        // step stays.
        app.seek("apply_set_time", 0).click("apply_seniority_next_btn_01");
        assertEquals(s(R.string.apply_info_arrangement_empty), Accounts.toast());
        assertTrue(app.top() instanceof ApplyInfoStep2Activity);
        app.item("apply_set_frequency", 0).click("apply_seniority_next_btn_01");

        // step 3: an account with no face is asked for one and nothing is sent
        assertTrue(app.top() instanceof PersonActivityEdit);
        // The account has no face photo, so publishing only shows the face tip.
        app.click("person_edit_publish_btn");
        assertEquals(s(R.string.face_tip), Accounts.toast());
        assertTrue(app.top() instanceof PersonActivityEdit);
        // Still allowed to apply, so nothing was submitted.
        assertTrue(Accounts.call("POST", "users/user_seniority_info", Masters.cookie()).getBoolean("can_apply_master"));
    }
}
