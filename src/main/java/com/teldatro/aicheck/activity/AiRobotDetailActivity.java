/*
 * Shows one stored AI robot checker and, in modify mode, lets the user re-run detection and save a
 * chosen result. initViews requests the checker by robotId, and findRobotCheckerByIdResult fills
 * the fields and loads the picture twice with Glide. The bitmap load records the original pixel
 * size, and the ImageView load waits a second and then scales the stored cut rectangle onto
 * RectMaskView. The two loads share orginalWidth and pendingCutRect: whichever finishes last
 * triggers the rectangle drawing. Re-detection results come back through detectImageResult as a
 * single-choice list. Saving goes through saveOrUpdateRobotChecker, and on success the detection
 * beans are returned to the caller with RESULT_OK.
 */
package com.teldatro.aicheck.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.R2;
import com.teldatro.aicheck.iview.IAiRobotDetailView;
import com.teldatro.aicheck.presenter.AiRobotDetailPresenter;
import com.teldatro.aicheck.widget.AiDetectImageResultLayout;
import com.teldatro.aicheck.widget.RectMaskView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.model.aicheck.DetectImageResultBean;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.MaterialLoadingDialog;
import com.socks.library.KLog;

public class AiRobotDetailActivity extends BaseMvpActivity<IAiRobotDetailView,AiRobotDetailPresenter>
        implements IAiRobotDetailView {

    @BindView(R2.id.tv_ai_dept_name)
    TextView deptNameTv;

    @BindView(R2.id.tv_ai_scene_name)
    TextView sceneNameTv;

    @BindView(R2.id.et_ai_robot_name)
    EditText robotNameEt;

    @BindView(R2.id.iv_ai_snap)
    ImageView snapIv;

    @BindView(R2.id.ll_ai_result_container)
    LinearLayout resultContainerLl;

    @BindView(R2.id.view_ai_mask)
    RectMaskView rectMaskView;

    @BindView(R2.id.tv_ai_again_distinguish)
    TextView againDistinguishTv;

    @BindView(R2.id.ll_ai_bottom)
    LinearLayout bottomLayout;

    @BindView(R2.id.tv_ai_create_task)
    TextView createTaskTv;

    /**
     * When true the screen is editable and shows the re-detect button; it defaults to false when
     * the bundle lacks the key.
     */
    private boolean needModify = false;

    private String robotId;

    private String deptName;

    private Bitmap orginalBitamp;

    private MaterialLoadingDialog materialLoadingDialog;

    /**
     * Pixel size of the loaded bitmap; while it is still 0 the bitmap has not arrived and the
     * rectangle cannot be scaled.
     */
    private int orginalWidth = 0;

    private int orginalHeight = 0;

    /**
     * Measured size of snapIv, taken after the delay so the view has been laid out.
     */
    private int imageViewWidth = 0;

    private int imageViewHeight = 0;

    /**
     * Detection result currently checked in the list; its keyword is what createTaskTv saves.
     */
    private DetectImageResultBean detectImageResultBean;

    /**
     * Checker returned by findRobotCheckerById; both buttons read their request parameters from
     * it.
     */
    private AiRobotDetailBean robotDetailBean;

    /**
     * Last detection response that had at least one result; its detect result id is saved and it
     * is returned to the caller.
     */
    private DetectImageBean detectImageBean;

    /**
     * Rectangle-drawing runnable parked when the ImageView load finished before the bitmap size
     * was known; the bitmap callback posts it later.
     */
    private Runnable pendingCutRect;

    @Override
    public AiRobotDetailPresenter createPresenter() {
        return new AiRobotDetailPresenter();
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        needModify = savedInstanceState.getBoolean("needModify",false);
        robotId = savedInstanceState.getString("robotId");
        deptName = savedInstanceState.getString("deptName");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_robot_detail;
    }

    @Override
    protected void addEvents() {
        ButterKnife.bind(this);
        createTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are turned into strings by concatenation; the name comes from the edit field
                // and the keyword from the selected detection result.
                getPresenter().saveOrUpdateRobotChecker(AiRobotDetailActivity.this,AiRobotDetailActivity.this,""+robotDetailBean.getId(),
                        robotNameEt.getText().toString(),""+robotDetailBean.getDeptId(),""+robotDetailBean.getPresetId(),""+robotDetailBean.getPicId(),
                        robotDetailBean.getPicCutUrl(),robotDetailBean.getCutPicParam(),""+detectImageBean.getDetectResultId(),detectImageResultBean.getKeyword(),
                        robotDetailBean.getDeviceId(),robotDetailBean.getPresetName());
            }
        });
        againDistinguishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until findRobotCheckerByIdResult has run there is nothing to detect, so taps
                // before that do nothing.
                if(robotDetailBean != null){
                    getPresenter().detectByImg(AiRobotDetailActivity.this,AiRobotDetailActivity.this,
                            ""+robotDetailBean.getPicId(),robotDetailBean.getPicCutUrl(),robotDetailBean.getCutPicParam(),
                            ""+robotDetailBean.getDeptId(),robotDetailBean.getDeviceId(),""+robotDetailBean.getPresetId());
                }
            }
        });
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initViews() {
        if(needModify){
            setTitle(getString(R.string.ai_robot_setting));
            againDistinguishTv.setVisibility(View.VISIBLE);
            robotNameEt.setEnabled(true);
        }else {
            setTitle(getString(R.string.ai_robot));
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the view mode
            // has the same layout as the modify mode.
            againDistinguishTv.setVisibility(View.INVISIBLE);
            robotNameEt.setEnabled(false);
        }
        deptNameTv.setText(deptName);
        materialLoadingDialog = new MaterialLoadingDialog(this);
        materialLoadingDialog.setCancelable(true);
        materialLoadingDialog.setMessage(R.string.dialog_load_message);
        // The result arrives in findRobotCheckerByIdResult.
        getPresenter().findRobotCheckerById(AiRobotDetailActivity.this,this,robotId);
    }

    @Override
    public void findRobotCheckerByIdResult(AiRobotDetailBean robotDetailBean) {
        this.robotDetailBean = robotDetailBean;
        resultContainerLl.removeAllViews();
        // The stored selection is shown as a single result row built from the saved selected name,
        // created with a false flag, unlike the true used for fresh detection results.
        DetectImageResultBean data = new DetectImageResultBean();
        data.setKeyword(robotDetailBean.getSelectedName());
        resultContainerLl.addView(new AiDetectImageResultLayout(this,data,false));
        robotNameEt.setText(robotDetailBean.getRobotName());
        sceneNameTv.setText(robotDetailBean.getPresetName());
        // The dialog stays up until the rectangle is drawn or the image load fails.
        materialLoadingDialog.show();
        Glide.with(this)
                .asBitmap()
                .load(robotDetailBean.getPicUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                            glideAnimation) {
                        // Recording the size here is what lets the delayed runnable scale the
                        // rectangle.
                        orginalBitamp = resource;
                        orginalWidth = resource.getWidth();
                        orginalHeight = resource.getHeight();
                        // If the delayed runnable already gave up for lack of a size, it is
                        // re-posted now, and the field is cleared so it runs only once.
                        if(pendingCutRect != null){
                            mHandler.post(pendingCutRect);
                            pendingCutRect = null;
                        }
                        KLog.i("devlog", "devlog 图片真实宽高" + orginalWidth + " --- " + orginalHeight);
                    }
                });
        Glide.with(this).load(robotDetailBean.getPicUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure no rectangle is drawn, but the dialog is still closed.
                materialLoadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
                // wait for the image view to be laid out before mapping the cut rectangle onto it
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageViewWidth = snapIv.getWidth();
                        imageViewHeight = snapIv.getHeight();
                        KLog.i("devlog", "devlog imageView宽高" + imageViewWidth + " --- " + imageViewHeight);
                        // The cut parameter is a comma-separated "x_start,y_start,x_end,y_end" in
                        // original image pixels.
                        String[] strings = robotDetailBean.getCutPicParam().split(",");
                        float x_s = Float.parseFloat(strings[0]);
                        float y_s = Float.parseFloat(strings[1]);
                        float x_e = Float.parseFloat(strings[2]);
                        float y_e = Float.parseFloat(strings[3]);
                        // The bitmap load has not finished, so this runnable parks itself in
                        // pendingCutRect and the bitmap callback posts it again.
                        if(orginalWidth == 0){
                            pendingCutRect = this;
                            return;
                        }
                        // One factor from the width ratio scales both axes: an image 1920 pixels
                        // wide in a 960 pixel view gives 0.5, so "100,200,500,600" becomes
                        // 50,100,250,300.
                        float scaleFactor = (float) imageViewWidth / orginalWidth;
                        rectMaskView.setRectPosition(x_s * scaleFactor, y_s * scaleFactor, x_e * scaleFactor, y_e * scaleFactor);
                        materialLoadingDialog.dismiss();
                    }
                },1000);
                return false;
            }
        }).into(snapIv);
    }

    @Override
    public void detectImageResult(DetectImageBean detectImageBean) {
        // Both a null response and an empty result list end with the same no-result toast, and the
        // previous list stays on screen.
        if(detectImageBean == null){
            ToastUtil.showToast(this,getString(R.string.ai_detect_img_no_result));
        }else {
            if(ListUtils.isEmpty(detectImageBean.getDetectJson().getResult())){
                ToastUtil.showToast(this,getString(R.string.ai_detect_img_no_result));
            }else {
                this.detectImageBean = detectImageBean;
                bottomLayout.setVisibility(View.VISIBLE);
                // The container is cleared first, so every child is a result row with an Integer
                // index tag, which the click handler below relies on.
                resultContainerLl.removeAllViews();
                for (int i = 0; i < detectImageBean.getDetectJson().getResult().size(); i++) {
                    AiDetectImageResultLayout aiDetectImageResultLayout = new AiDetectImageResultLayout(this,detectImageBean.getDetectJson().getResult().get(i),true);
                    // The index tag is what the click handler compares to find the tapped row.
                    aiDetectImageResultLayout.setTag(i);
                    resultContainerLl.addView(aiDetectImageResultLayout);
                    // The first row is checked and becomes the default selection, so a save
                    // without any tap uses result 0.
                    AiDetectImageResultLayout aiDetectImageResultLayout1 = (AiDetectImageResultLayout) resultContainerLl.getChildAt(0);
                    aiDetectImageResultLayout1.setChecked();
                    detectImageResultBean = detectImageBean.getDetectJson().getResult().get(0);
                    aiDetectImageResultLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped row is checked and all others are unchecked: with three
                            // rows, tapping tag 1 checks row 1, unchecks rows 0 and 2, and selects
                            // row 1's data.
                            for (int j = 0; j < resultContainerLl.getChildCount(); j++) {
                                if((int)resultContainerLl.getChildAt(j).getTag() == (int) v.getTag()){
                                    detectImageResultBean = ((AiDetectImageResultLayout)resultContainerLl.getChildAt(j)).getData();
                                    ((AiDetectImageResultLayout)resultContainerLl.getChildAt(j)).setChecked();
                                }else {
                                    ((AiDetectImageResultLayout)resultContainerLl.getChildAt(j)).setUnChecked();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void updateRobotCheckerResult(boolean isOk) {
        // On success both the full detection response and the chosen result travel back to the
        // caller as Serializable extras.
        if(isOk){
            Bundle data = new Bundle();
            data.putSerializable("detectImageBean",detectImageBean);
            data.putSerializable("detectImageResultBean",detectImageResultBean);
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtil.showToast(this, getString(R.string.exception));
        }
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }
}
