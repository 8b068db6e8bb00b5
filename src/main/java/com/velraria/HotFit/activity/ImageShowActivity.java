/*
 * Opens the last image path returned by GetImageFilePath in an external viewer and closes itself.
 * onCreate finishes at once if the list is null or empty. Otherwise gotoGallery resolves a content
 * Uri, first through a MediaStore lookup by file path and then through the app's FileProvider. It
 * starts a review intent with read permission, shows a toast if no app accepts it, and finishes in
 * either case.
 */
package com.velraria.HotFit.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.velraria.HotFit.R;
import com.velraria.HotFit.util.GetImageFilePath;
import com.velraria.HotFit.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class ImageShowActivity extends AppCompatActivity {
    private static final String TAG = "ImageShowActivity";
    private ArrayList<String> imageList = new ArrayList<>();
    private String lastImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate success !!!!!");
        setContentView(R.layout.activity_image_show);
        imageList = GetImageFilePath.getFilePath();
        if (imageList == null || imageList.isEmpty()) {
            finish();
            return;
        }
        // The last entry is shown, e.g. for [a, b, c] it opens c.
        lastImagePath = imageList.get(imageList.size() - 1);
        gotoGallery(lastImagePath);
    }

    //利用Intent Action的Gallery方法打开相册
    public void gotoGallery(String fileName) {
        Log.e("TAG", "gotoGallery success !!!!!");
        Uri uri = getMediaUriFromPath(this, fileName);
        // The app's own Pictures folder is often not in MediaStore; the viewer then reads the file
        // through the app's FileProvider.
        if (uri == null) {
            // The authority must match the provider declared for this package; getUriForFile
            // throws IllegalArgumentException for a file outside the provider's configured paths.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(fileName));
        }
        Log.i("asdddd", "uri: " + uri);

        Intent intent = new Intent("com.android.camera.action.REVIEW", uri);
        intent.setData(uri);
        // Lets the receiving viewer read the content Uri, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(R.string.operation_fail);
        }
        // Finishes after the launch attempt whether or not it worked, so this activity never stays
        // on screen.
        finish();
    }

    //根据图片路径返回多媒体uri
    public Uri getMediaUriFromPath(Context context, String path) {
        Log.e("TAG", "getMediaUriFromPath success !!!!!");
        Uri mediaUri = null;
        // The type is chosen by a substring anywhere in the path, not only the extension, with
        // "jpg" checked before "mp4".
        if (path.contains("jpg")) {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Looks for the row whose DATA column equals the full path; a row with id 42 yields
            // the images content Uri with 42 appended.
            Cursor cursor = context.getContentResolver().query(
                    contentUri,
                    null,
                    MediaStore.Images.Media.DATA + "= ?",
                    new String[]{path},
                    null);
            // With no matching row mediaUri stays null, which makes the caller fall back to
            // FileProvider.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                mediaUri = ContentUris.withAppendedId(contentUri, id);
            }
            cursor.close();
        } else if (path.contains("mp4")) {
            // Same lookup against the video table; a path matching neither substring returns null.
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(
                    contentUri,
                    null,
                    MediaStore.Video.Media.DATA + "= ?",
                    new String[]{path},
                    null);
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                mediaUri = ContentUris.withAppendedId(contentUri, id);
            }
            cursor.close();
        }
        return mediaUri;
    }

}
