package com.zalrotro.master;

import android.Manifest;
import android.content.Context;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.user.login.LogginShowActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/** Steps the apply, theme and income tests share (new accounts use phones 1390005xxxx). */
public final class Masters {
    /** A picture for the photo pickers. */
    public static final String PICTURE = "src/main/res/drawable/home_yindao_1.png";

    private Masters() {
    }

    /** Starts at Home, signs in from the "我的" tab and comes back to it (the hub loads its tips). */
    public static Driver signIn(String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putBoolean("isShowGuide", false).commit();
        Driver app = new Driver().start(Driver.intentFor("HomActivity"));
        app.click("foot_mine").click("user_center_user_name");
        app.type("phone", phone).type("password", "abc123").click("register");
        if (app.top() instanceof LogginShowActivity) {
            app.click("go");
        }
        return app;
    }

    /** A new account; with a face when withFace (as its profile screen would have uploaded it). */
    public static void newAccount(Driver app, String phone, boolean withFace) throws Exception {
        String cookie = Accounts.signUp(app, phone, "abc123");
        Accounts.call("POST", "users/update_info", cookie, "user[name]", "新用户", "user[city]", "南京",
                "user[country]", "中国", "user[identity]", "工程师");
        if (withFace) {
            String b = "----am" + System.nanoTime();
            HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/transaction_app/users/update_info").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Cookie", cookie);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"profile_image_url\"; filename=\"face.png\"\r\n"
                        + "Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
                out.write(Files.readAllBytes(Paths.get(PICTURE)));
                out.write(("\r\n--" + b + "--\r\n").getBytes("UTF-8"));
            }
            c.getInputStream().close();
        }
    }

    /** The user has allowed the camera and storage before. */
    public static void allowPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Adds a photo through the picker: its dialog's gallery choice, then the picked file. */
    public static void addPhoto(Driver app, String buttonId) {
        app.click(buttonId).tap("从相册选择").pick(PICTURE);
    }

    public static String text(Driver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The session the app keeps (for asking the backend what it now holds). */
    public static String cookie() {
        return com.zalrotro.common.account.AppInfo.getInstance().getCooke();
    }
}
