package com.teldatro.gallery.gallery.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.GalleryConstant;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.gallery.gallery.permission.EasyPermissions;
import com.teldatro.gallery.toolsfinal.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picker screens: screen width, the camera (permission 3001, then the system camera
 * writes into the chosen folder and the shot comes back through {@link #takeResult}), and the
 * answer to the caller through {@link GalleryManager#getCallback()}.
 */
public abstract class PhotoBaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_TAKE_PHOTO = 1001;

    protected int mScreenWidth = 720;
    /** Folder the camera writes into; null = the pictures folder. */
    protected String mPhotoTargetFolder;
    private File mTakePhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreenWidth = DeviceUtils.getScreenPix(this).widthPixels;
        if (savedInstanceState != null && savedInstanceState.getString("takePhotoFile") != null) {
            mTakePhotoFile = new File(savedInstanceState.getString("takePhotoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTakePhotoFile != null) {
            outState.putString("takePhotoFile", mTakePhotoFile.getAbsolutePath());
        }
    }

    /** A photo taken with the camera of this screen. */
    protected abstract void takeResult(PhotoInfo photoInfo);

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Asks for the camera (request 3001); the granted answer calls takePhotoAction. */
    protected void takePhotoPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsGranted(3001, java.util.Arrays.asList(perms));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.take_photo_permission_fail), 3001, perms);
        }
    }

    /** Starts the system camera, writing into mPhotoTargetFolder (else the pictures folder). */
    protected void takePhotoAction(int cameraFacing) {
        File folder = TextUtils.isEmpty(mPhotoTargetFolder)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : new File(mPhotoTargetFolder);
        if (!folder.exists() && !folder.mkdirs()) {
            toast(getString(R.string.empty_sdcard));
            return;
        }
        mTakePhotoFile = new File(folder, "IMG" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mTakePhotoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("android.intent.extras.CAMERA_FACING", cameraFacing);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            toast(getString(R.string.take_photo_permission_fail));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        File file = mTakePhotoFile;
        mTakePhotoFile = null;
        if (resultCode != RESULT_OK || file == null || !file.exists() || file.length() <= 0) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        PhotoInfo info = new PhotoInfo(file.getAbsolutePath(), file.length(), options.outWidth, options.outHeight);
        info.setPhotoId(String.valueOf(System.currentTimeMillis()));
        info.setFileType(GalleryConstant.SELECT_PHOTO);
        info.setModifiedDate(file.lastModified() / 1000);
        info.setSelected(true);
        takeResult(info);
    }

    /** The chosen files go to the caller's callback; the screen closes. */
    protected void resultData(List<PhotoInfo> photoList, boolean isOriginal) {
        GalleryManager.OnHandlerResultCallback callback = GalleryManager.getCallback();
        if (callback != null) {
            List<PhotoInfo> result = photoList == null ? new ArrayList<>() : new ArrayList<>(photoList);
            callback.onHandlerSuccess(GalleryManager.getRequestCode(), isOriginal, result);
        }
        finish();
    }

    /** Tells the caller why nothing came back and closes (after a moment when delayFinish). */
    protected void resultFailureDelayed(String errorMsg, boolean delayFinish) {
        GalleryManager.OnHandlerResultCallback callback = GalleryManager.getCallback();
        if (callback != null) {
            callback.onHandlerFailure(GalleryManager.getRequestCode(), errorMsg);
        }
        toast(errorMsg);
        if (delayFinish) {
            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 500);
        } else {
            finish();
        }
    }

    /**
     * Slides {@code view} out (isHide) or back in: towards the top, or the bottom when isBottom.
     */
    protected void hideOrShowView(View view, boolean isHide, boolean isBottom) {
        float distance = isBottom ? 1f : -1f;
        Animation animation = isHide
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, distance)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, distance, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        view.setVisibility(isHide ? View.GONE : View.VISIBLE);
        view.startAnimation(animation);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 3001) {
            takePhotoAction(0);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
