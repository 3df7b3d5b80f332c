/*
 * Lets the user take a photo or pick one from the gallery, then copies the result into a cache
 * file and reports its path. showCanmel stores the caller's id and shows the choice dialog,
 * onClick starts the matching activity for a result, and the hosting Activity must pass its
 * onActivityResult data to onresult. onresult saves the camera bitmap or copies the gallery
 * stream, then calls PhotoPickCallback with the path and the stored id.
 */
package com.zalrotro.common.utilis.img;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选取图片
 * 由用户选择拍照或从相册选取,Activity的onActivityResult把结果交给onresult,
 * 图片存为本地文件后通过PhotoPickCallback返回路径
 */
public class ImagePicker implements DialogInterface.OnClickListener {
    /**
     * Request codes that let onresult tell camera results from gallery results and ignore any
     * others.
     */
    private static final int REQUEST_CAMERA = 0x3a01;
    private static final int REQUEST_ALBUM = 0x3a02;

    private final Context context;
    private final PhotoPickCallback callback;
    /**
     * 本次选取对应的id,选好后原样返回
     */
    private int srcId;
    private int currentPoint;

    /**
     * @param context  发起选取的Activity
     * @param callback 选好图片后的回调
     */
    public ImagePicker(Context context, PhotoPickCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 记录调用方的当前位置
     */
    public void setCurrentPoint(int point) {
        this.currentPoint = point;
    }

    /**
     * 显示拍照/相册选择框
     *
     * @param srcId 选好后随路径一起返回的id
     * @param type  选取方式,调用方都传2(拍照和相册由用户选择)
     */
    public void showCanmel(int srcId, int type) {
        // Only one id is stored, so a second showCanmel before a result arrives replaces it.
        this.srcId = srcId;
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, this)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        int requestCode;
        // Index 0 is the first dialog item; any other index opens the gallery.
        if (which == 0) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            requestCode = REQUEST_ALBUM;
        }
        // The context must be an Activity, because the result is delivered to that Activity's
        // onActivityResult.
        try {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // 没有可用的相机或相册应用
            e.printStackTrace();
        }
    }

    /**
     * 处理拍照/相册返回的结果,其他请求码不处理
     */
    public void onresult(int requestCode, Intent data) {
        // A cancelled pick usually arrives with no data, and nothing is reported then.
        if (data == null) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            // Without an output URI the camera returns a small bitmap in the "data" extra, which
            // is what gets saved.
            Object bitmap = extras == null ? null : extras.get("data");
            if (bitmap instanceof Bitmap) {
                path = saveBitmap((Bitmap) bitmap);
            }
        } else if (requestCode == REQUEST_ALBUM) {
            Uri uri = data.getData();
            if (uri != null) {
                path = copyUri(uri);
            }
        } else {
            // Unknown request codes return before the callback, so other results in the same
            // Activity pass through untouched.
            return;
        }
        // The callback runs only when a file was written; failures are printed and dropped.
        if (path != null) {
            callback.camerPickphoto(path, srcId);
        }
    }

    private File newImageFile() {
        // Files go to the app's cache directory, named by the current time in milliseconds.
        return new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
    }

    private String saveBitmap(Bitmap bitmap) {
        File file = newImageFile();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Encoded as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on success and on failure.
            close(out);
        }
    }

    private String copyUri(Uri uri) {
        File file = newImageFile();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Closes quietly: null is skipped and a failing close is only printed.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
