/*
 * Runs a face capture screen: the user takes a photo, can retake it or flip between front and back
 * camera, then confirms. Confirming uploads the photo once, keeps the returned URL in faceUrl, and
 * asks the presenter to compare it with the local file. The presenter answers through
 * faceCompareResult, which shows success or error text and then ends the screen. There are two
 * ways to end: return the URL as a result, or refresh user info and close. photoPath, faceUrl and
 * isSuccess are shared between the click handlers, the camera callback and the presenter
 * callbacks, and their order decides what confirm does.
 */
package com.dallalix.teldatro.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.oblaria.cameraview.rxbus.RxBusResultDisposable;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.watercamera.camera.DisplayUtil;
import com.dallalix.teldatro.module.watercamera.camera.WaterCameraUtils;
import com.dallalix.teldatro.ui.activity.iview.ISignFaceInputCameraView;
import com.dallalix.teldatro.ui.activity.presenter.SignChangeInputCameraPresenter;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.oss.OssFileModel;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.oss.OssManager;
import com.teldatro.oss.event.OssManagerEvent;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.FileUtils;
import com.teldatro.utils.StorageUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;
import com.lorletia.business.data.modle.ExitEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignFaceInputCameraActivity extends BaseMvpActivity<ISignFaceInputCameraView, SignChangeInputCameraPresenter> implements ISignFaceInputCameraView {


    /**
     * Log tag for the upload success message and the exit event log.
     */
    String TAG = SignFaceInputCameraActivity.class.getName();


    @BindView(R.id.sf_face_camera)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_face_result)
    ImageView mFaceResImg;

    @BindView(R.id.img_face_take_btn)
    ImageButton mTakePhotoBtn;
    @BindView(R.id.tv_retake)
    TextView mRetakeTv;
    @BindView(R.id.tv_take_confirm)
    TextView mConfirmTake;
    @BindView(R.id.tv_error)
    TextView mErrorTv;
    @BindView(R.id.tv_success)
    TextView mSuccessTv;

    @BindView(R.id.img_flip_after)
    ImageView mFlipAfterImg;
    @BindView(R.id.img_flip_before)
    ImageView mFlipBeforeImg;
    @BindView(R.id.fl_flip_image)
    FrameLayout mFlitContainerFl;

    @BindView(R.id.tv_cancel)
    TextView mCancleTv;

    private WaterCameraUtils cameraUtils;
    private AnimatorSet mRightOutAnimatorSet;
    private AnimatorSet mLeftInAnimatorSet;
    /**
     * Local file of the last captured photo; blank until a picture is taken, and confirm does
     * nothing while it is blank.
     */
    private String photoPath;
    /**
     * Remote URL of the uploaded photo. A new capture resets it to empty so that photo is uploaded
     * again, while a repeated confirm on the same photo reuses it and skips the upload.
     */
    private String faceUrl;
    //false 为未显示 true为已经显示
    private boolean mIsShowBack = false;
    /**
     * Set by faceCompareResult before showTakeResult runs, because showTakeResult reads it to
     * choose between the success and the error text.
     */
    private boolean isSuccess = false;
    /**
     * Negative means return the face URL to the caller; zero or more means refresh user info and
     * close. getInt yields 0 when the key is missing, so a launch without the extra takes the
     * refresh path.
     */
    private int fromWhere = -1;
    private boolean isFromSign = false;


    /**
     * Three-second countdown with one-second ticks, started only on the refresh path when the
     * screen was opened from sign-in.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000L, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 2999 ms left gives 2 + 1 = 3 and 999 ms
            // gives 0 + 1 = 1; the shown count never reaches 0.
            int res_id = ((int) (millisUntilFinished / 1000)) + 1;
            String time = String.valueOf(res_id);
            mSuccessTv.setText(getString(R.string.camera_input_result_ok, time));
        }
        @Override
        public void onFinish() {
            // Closes the profile settings screen as well as this one when the countdown ends.
            BaseAppManager.getInstance().removeActivityByName(MyProfileSettingActivity.class.getSimpleName());
            finish();
        }
    };


    @Override
    protected void initViews() {
        // Camera distance and animators are set before the camera helper is created; each step is
        // independent of the camera.
        setCameraDistance();
        setAnimators();
        initCameraUtil();
    }

    @Override
    public SignChangeInputCameraPresenter createPresenter() {
        return new SignChangeInputCameraPresenter();
    }


    @Override
    protected void getIntentData(Bundle bundle) {
        fromWhere = bundle.getInt("USER_FACE_UP_FROM");
        isFromSign = bundle.getBoolean("INTENT_TAG_FROM",false);
    }


    @Override
    protected void addEvents() {

        mTakePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives asynchronously in the DoTakePictureListener set up in
                // initCameraUtil.
                cameraUtils.doTakePicture();
            }
        });
        mRetakeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to capture mode without touching photoPath or faceUrl; the next capture
                // overwrites both.
                showTakeResult(false, null, null);
            }
        });

        mConfirmTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(photoPath)) {
                    return;
                }
                if (StringUtils.isBlank(faceUrl)) {
                    uploadOss(photoPath);
                } else {
                    doCompareFace(faceUrl);
                }
            }
        });

        // Flips the preview card and switches the camera together. The container is made
        // unclickable during the animation, so quick taps cannot start a second flip
        // mid-animation.
        mFlitContainerFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCard();
                //changeCamera
                cameraUtils.changeCamera();
            }
        });

        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Hands faceUrl back under "PUSH_INFO_UPLOAD" with result code 200 and closes two seconds
     * later, leaving the result text visible until then.
     */
    private void compareFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("PUSH_INFO_UPLOAD", faceUrl);
        intent.putExtras(bundle);
        setResult(200, intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000L);
    }

    /**
     * Asks the presenter to reload user info; a failure there arrives in getUserInfoResultFailed.
     * Closing follows either the 3-second countdown, when launched from sign-in, or a plain
     * 2-second delay.
     */
    private void uploadFinish() {
        getPresenter().getUserInfo(this);
        if (isFromSign) {
            countDownTimer.start();
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000L);
        }
    }


    private void uploadOss(String imgPath) {
        //压缩图片至4M
        long fileSize = FileUtils.getFileSize(imgPath);
        // Files above 4 * 1024 * 1024 = 4194304 bytes are resized and saved under a new path
        // before upload. If that throws IOException, imgPath keeps the original file.
        if (fileSize > 4 * 1024 * 1024) {
            try {
                Bitmap bitmap = BitmapUtils.revitionImageSize(imgPath);
                String imgPath2 = BitmapUtils.buildImagePath(1);
                StorageUtils.saveBitmap(imgPath2, bitmap);
                File file0 = new File(imgPath2);
                imgPath = file0.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        List<OssFileModel> list = new ArrayList<>();
        OssFileModel fileModel = new OssFileModel();
        fileModel.setUrl(imgPath);
        fileModel.setType(0);
        list.add(fileModel);
        // Uploads one file entry with type 0. Only events of type 3 are acted on; they store the
        // first returned URL and start the comparison, and all other event types are ignored.
        OssManager.with(this).setPicList(list).setVideoGif(false).subscribe(new RxBusResultDisposable<OssManagerEvent>() {
            @Override
            protected void onEvent(OssManagerEvent o) {
                if (o.getType() == 3) {
                    faceUrl = o.getPicList().get(0).getUrl();
                    //上传成功  这是  上传头像
                    Log.i(TAG, "upload_success" + o.getPicList().get(0).getUrl());
                    doCompareFace(faceUrl);
                }
            }
        }).start();
    }


    private void doCompareFace(String url) {
        // Sends the remote URL and the local photo path to the presenter; the outcome comes back
        // through faceCompareResult.
        getPresenter().doCompareFaceImage(this, url, photoPath, fromWhere);
    }


    private void initCameraUtil() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        Point screenMetrics = DisplayUtil.getScreenMetrics(this);
        // Space left on screen outside the preview's layout height, divided by screen width. For
        // example, a 1080 x 1920 screen with a 600 px preview gives 1320 / 1080 ≈ 1.22.
        float divisor = Math.abs(screenMetrics.y) - Math.abs(layoutParams.height);
        float heightCoefficient = divisor / screenMetrics.x;

        cameraUtils = new WaterCameraUtils(this, mSurfaceView, heightCoefficient,
                1,
                new WaterCameraUtils.DoTakePictureListener() {
                    @Override
                    public void doTakePicTure(Bitmap bitmap, String photoPath) {
                        showTakeResult(true, bitmap, null);
                        SignFaceInputCameraActivity.this.photoPath = BitmapUtils.saveBitmap(bitmap);
                        SignFaceInputCameraActivity.this.faceUrl = "";

                    }
                });

    }

    /**
     * true switches to review mode: the preview is shown with retake and confirm, and capture,
     * flip and cancel are hidden. A non-blank comparison message also hides confirm and shows the
     * success or error text according to isSuccess. false restores capture mode and hides both
     * texts.
     */
    private void showTakeResult(boolean isShow, Bitmap where, String faceCompareResult) {
        if (isShow) {
            mFaceResImg.setVisibility(View.VISIBLE);
            mFaceResImg.setImageBitmap(where);
            mTakePhotoBtn.setVisibility(View.GONE);
            mRetakeTv.setVisibility(View.VISIBLE);
            mConfirmTake.setVisibility(View.VISIBLE);
            mFlitContainerFl.setVisibility(View.GONE);
            mCancleTv.setVisibility(View.GONE);
            if (!StringUtils.isBlank(faceCompareResult)) {
                mConfirmTake.setVisibility(View.GONE);
                if (isSuccess) {
                    mErrorTv.setVisibility(View.GONE);
                    mSuccessTv.setVisibility(View.VISIBLE);
                    mSuccessTv.setText(faceCompareResult);
                } else {
                    mSuccessTv.setVisibility(View.GONE);
                    mErrorTv.setVisibility(View.VISIBLE);
                    mErrorTv.setText(faceCompareResult);
                }
            }
        } else {
            mFaceResImg.setVisibility(View.GONE);
            mTakePhotoBtn.setVisibility(View.VISIBLE);
            mRetakeTv.setVisibility(View.GONE);
            mConfirmTake.setVisibility(View.GONE);
            mFlitContainerFl.setVisibility(View.VISIBLE);
            mCancleTv.setVisibility(View.VISIBLE);
            mErrorTv.setVisibility(View.GONE);
            mSuccessTv.setVisibility(View.GONE);
        }
    }


    private void setAnimators() {
        // Right-out plays on the image being hidden and left-in on the image being shown; flipCard
        // assigns the targets before each run.
        mRightOutAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_card_right_out);
        mLeftInAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_card_left_in);
        mRightOutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Clicks are blocked from the start of the out animation until the in animation
                // ends, below.
                mFlitContainerFl.setClickable(false);
            }
        });
        mLeftInAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFlitContainerFl.setClickable(true);
            }
        });
    }


    private void setCameraDistance() {
        int distance = 16000;
        // Scales the distance by screen density so the 3D flip keeps the same perspective on
        // different displays; at density 3.0 this is 48000.
        float scale = getResources().getDisplayMetrics().density * distance;
        mFlipBeforeImg.setCameraDistance(scale);
        mFlipAfterImg.setCameraDistance(scale);
    }


    private void flipCard() {
        // mIsShowBack records which image is in front, so the targets swap on every call and
        // repeated taps alternate between the two images.
        if (!mIsShowBack) {
            //左侧是背面 右侧是正面 从左翻到右
            mRightOutAnimatorSet.setTarget(mFlipBeforeImg);
            mLeftInAnimatorSet.setTarget(mFlipAfterImg);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = true;
        } else {
            //左侧是正面 右侧是反面 从右翻到左
            mRightOutAnimatorSet.setTarget(mFlipAfterImg);
            mLeftInAnimatorSet.setTarget(mFlipBeforeImg);
            mRightOutAnimatorSet.start();
            mLeftInAnimatorSet.start();
            mIsShowBack = false;
        }
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign_face_input_camera;
    }

    @Override
    public void faceCompareResult(boolean fail, String msg, String faceURl) {
        if (fail) {
            isSuccess = false;
            mConfirmTake.setVisibility(View.GONE);
        } else {
            isSuccess = true;
            mConfirmTake.setVisibility(View.VISIBLE);
        }
        try {
            showTakeResult(true, BitmapUtils.reSizeImage(faceURl), msg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only a successful comparison ends the screen; on failure the user stays in review mode
        // and can retake.
        if (!fail) {
            // A negative fromWhere returns the face URL to the caller, anything else refreshes
            // user info.
            if (fromWhere < 0) {
                compareFinish();
            } else {
                uploadFinish();
            }
        }
    }

    @Override
    public void getUserInfoResultFailed() {
        // Posts an ExitEvent carrying the token-refresh failure text on the default EventBus.
        BDMessage msg = new BDMessage();
        msg.setData(getResources().getString(R.string.tip_refresh_token_failure));
        KLog.i(TAG, "send ExitEvent!");
        EventBus.getDefault().post(new ExitEvent(msg));
    }


    @Override
    protected void onDestroy(){
        // Cancels the countdown so its onFinish cannot close screens after this activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
