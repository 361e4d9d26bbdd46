/*
 * Records a video from the default camera while the user holds the record button, then opens the
 * edit screen on the saved file. onResume opens the camera, picks a preview size and attaches a
 * CameraPreview, and onPause tears all of this down again. A long press requests camera, storage
 * and audio permissions. Once all three are granted in that round, a MediaRecorder is prepared on
 * the unlocked camera and started. Finishing the hold stops recording and passes fileName to
 * VideoRecordEditActivity, a hold that is too short discards the recorder, and a
 * VideoRecordCompleteEvent closes the screen.
 */
package com.dallalix.teldatro.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.VideoRecordCompleteEvent;
import com.dallalix.teldatro.widgets.CameraPreview;
import com.dallalix.teldatro.widgets.CircleButton4RecordView;
import com.teldatro.common.Constants;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.StorageUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecordActivity extends BaseMvpActivity<MvpView, BaseBlankMvpPresenter> implements MvpView {

    @BindView(R.id.camera_preview)
    FrameLayout cameraPreview;

    @BindView(R.id.btn_record)
    CircleButton4RecordView btnRecord;

    /**
     * Opened anew in each onResume and released in onPause; null when Camera.open failed, which
     * makes prepareVideoRecorder return false.
     */
    private Camera mCamera;
    private CameraPreview mPreview;
    private MediaRecorder mMediaRecorder;
    /**
     * True only between a successful start in the permission callback and recordStop or
     * onNoMinRecord; it keeps a second long press from starting a second recorder.
     */
    private boolean isRecording = false;
    /**
     * Counts down from the number of requested permissions as grants arrive; with three
     * permissions, the third grant of a round starts recording.
     */
    private int permissionSize = 0;
    private boolean isPermissionsGranted = false;
    /**
     * Filled in initViews and used only to choose the camera preview size.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Set by getOutputMediaFile when a recorder is prepared, and cleared when stopping fails so no
     * edit screen is opened for that file.
     */
    private String fileName;
    private Camera.Parameters mCaptureParameters;

    /**
     * Requested together by requestPermissions; its length seeds permissionSize.
     */
    private String mPermission[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    public BaseBlankMvpPresenter createPresenter() {
        return new BaseBlankMvpPresenter();
    }

    @Override
    protected void addEvents() {
        // Bound here: onCreate's super call runs addEvents, which uses btnRecord.
        ButterKnife.bind(this);
        // A long press starts recording through the permission request, the finish callback stops
        // it and hands the file on, and onNoMinRecord drops a recording shorter than the button's
        // minimum.
        btnRecord.setOnLongClickListener(new CircleButton4RecordView.OnLongClickListener() {
            @Override
            public void onLongClick() {
                requestPermissions(VideoRecordActivity.this);
            }

            @Override
            public void onRecordFinishedListener() {
                recordStop();
                // fileName is null when stopping failed or no recorder was ever prepared, so the
                // edit screen opens only for a written file name.
                if (fileName != null) {
                    VideoRecordEditActivity.nav2VideoRecordEditActivity(VideoRecordActivity.this, fileName);
                }
            }

            @Override
            public void onNoMinRecord(int currentTime) {
                // Cleared before the release so recordStop, run later from onPause, skips calling
                // stop on a recorder that is already gone.
                VideoRecordActivity.this.isRecording = false;
                releaseMediaRecorder();
                Toast.makeText(VideoRecordActivity.this, BaseApplication.getApplicationString(R.string
                        .chat_video_too_short), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initViews() {

        Point point = new Point();
        // x goes to screenHeight and y to screenWidth, so in portrait the longer side, e.g. 1920
        // of a 1080x1920 display, is the width matched against preview sizes.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        screenWidth = point.y;
        screenHeight = point.x;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
    }

    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the directory that getOutputMediaFile writes recordings into.
        StorageUtils.makeDirs(Constants.Path.VIDEO_CAHCE_DIR);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera and preview view are recreated on every resume because onPause releases the
        // camera and removes the view.
        mCamera = getCameraInstance();
        mPreview = new CameraPreview(this, mCamera);
        cameraPreview.addView(mPreview);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording is stopped and the recorder released, relocking the camera, before the preview
        // surface is removed and the camera itself released.
        recordStop();
        releaseMediaRecorder();
        cameraPreview.removeView(mPreview);
        releaseCamera();
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void handlerLocalMessage(Message msg) {
        super.handlerLocalMessage(msg);
    }

    /**
     * Opens the default camera and sets the supported preview size whose width is closest to
     * screenWidth. Returns null if opening fails, and the camera with its default size if reading
     * or setting parameters throws.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
            Camera.Parameters parameters = c.getParameters();
            Camera.Size bestSize = null;
            // -1 marks that no size has been seen yet; a later size replaces the best only with a
            // strictly smaller difference, so ties keep the earlier size.
            int temp = -1;
            KLog.d("ToolbarActivity","======================" + screenWidth + "x" + screenHeight + "======================");
            // 选择宽度与屏幕最接近的预览尺寸
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                // Example: screenWidth 1920 with sizes 1280x720 then 1920x1080 gives differences
                // 640 then 0, so 1920x1080 is chosen.
                int differ = Math.abs(size.width - screenWidth);
                if (temp == -1 || temp > differ) {
                    temp = differ;
                    bestSize = size;
                }
                KLog.d("ToolbarActivity","我去--SIZE:" + size.width + "x" + size.height);
            }
            KLog.d("ToolbarActivity","============================================");
            KLog.d("ToolbarActivity","我去选择的SIZE:" + bestSize.width + "x" + bestSize.height);

            if (bestSize != null) {
                parameters.setPreviewSize(bestSize.width, bestSize.height);
                c.setParameters(parameters);
            }
        } catch (Exception e) {

        }
        return c;
    }

    /**
     * Stops an active recording and relocks the camera for preview, and does nothing when not
     * recording. If stop throws, the recorder is released and fileName cleared so no edit screen
     * opens for that file.
     */
    private void recordStop() {
        try {
            if (isRecording) {
                // Cleared first so the flag is off even when stop throws.
                isRecording = false;
                mMediaRecorder.stop();
                releaseMediaRecorder();
                mCamera.lock();
            }
        } catch (Exception e) {
            releaseMediaRecorder();
            fileName = null;
        }
    }

    /**
     * Resets and frees the recorder and relocks the camera for preview use; does nothing without a
     * recorder, and exceptions are swallowed.
     */
    private void releaseMediaRecorder() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
                mCamera.lock();
            }
        } catch (Exception e) {

        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: camera, sources, profile,
     * output file, orientation, preview surface, then prepare. Returns false without a camera or
     * when prepare fails, having released the recorder in that case.
     */
    private boolean prepareVideoRecorder() {

        if (mCamera == null) {
            return false;
        }

        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
            } else {
                mMediaRecorder.reset();
            }

            // The camera must be unlocked before the recorder can use it; releaseMediaRecorder and
            // recordStop lock it again.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            // getOutputMediaFile also stores the new name in fileName, which the finish callback
            // later hands on.
            mMediaRecorder.setOutputFile(getOutputMediaFile().toString());
            // Marks the output to be played back rotated by 90 degrees.
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
        } catch (Exception e) {

        }

        try {
            mMediaRecorder.prepare();
        } catch (IllegalStateException e) {
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            releaseMediaRecorder();
            return false;
        }
        return true;
    }

    /**
     * Builds a name from the current time to the second in the video cache directory and keeps it
     * in fileName.
     */
    private File getOutputMediaFile() {
        // Create a media file name
        fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
        File mediaFile = new File(Constants.Path.VIDEO_CAHCE_DIR + fileName);
        return mediaFile;
    }

    /**
     * 申请权限
     */
    public void requestPermissions(Activity activity) {
        // The counter is reset on each long press, so only grants from this round count; if any
        // permission is denied it never reaches zero and nothing is recorded.
        RxPermissions rxPermissions = new RxPermissions(activity);
        permissionSize = mPermission.length;
        rxPermissions.requestEach(mPermission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            permissionSize--;
                            // 用户已经同意该权限
                            if (permissionSize == 0) {
                                isPermissionsGranted = true;
                                // isPermissionsGranted was just set, so only isRecording decides
                                // whether a new recorder starts.
                                if (isPermissionsGranted && !isRecording) {
                                    if (prepareVideoRecorder()) {
                                        mMediaRecorder.start();
                                        isRecording = true;
                                    } else {
                                        releaseMediaRecorder();
                                    }
                                }
                            }
                            KLog.d("ToolbarActivity",permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            KLog.d("ToolbarActivity",permission.name + " is denied. More info should be provided.");
                        } else {
                            KLog.d("ToolbarActivity",permission.name + " is denied.");
                        }
                    }
                });
    }

    /**
     * 录像完成后关闭页面
     *
     * @param event VideoRecordCompleteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoRecordCompleteEvent event) {
        // Runs on the main thread when a VideoRecordCompleteEvent is posted, as the edit screen's
        // confirm does, and closes this screen.
        finish();
    }
}
