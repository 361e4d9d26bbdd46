/*
 * Lets the user take a camera snapshot, mark up to ten rectangular areas on it, run image
 * detection on each area and save the chosen results as one batch. initViews requests a snapshot,
 * and getSnapPicResult loads it twice through Glide: once as a Bitmap kept for cropping and once
 * into snapIv so the on-screen size can be read. It then resets the area list to one centered
 * rectangle. The area list in aiAreaSelectAdapter and its current position are shared by every
 * handler, and each handler changes them and then calls setData to redraw. Detection crops the
 * kept bitmap, uploads the crop through OssManager and asks the presenter to detect;
 * detectImageResult stores the answer, and saveRobot sends one SaveRobotBathBean per area.
 */
package com.teldatro.aicheck.activity;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.oblaria.cameraview.rxbus.RxBusResultDisposable;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.R2;
import com.teldatro.aicheck.adapter.AiAreaSelectAdapter;
import com.teldatro.aicheck.iview.IAiRobotSettingView;
import com.teldatro.aicheck.presenter.AiRobotSettingPresenter;
import com.teldatro.aicheck.widget.AiDetectImageResultLayout;
import com.teldatro.aicheck.widget.MultCropImageView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.model.aicheck.DetectImageResultBean;
import com.teldatro.model.aicheck.SaveRobotBathBean;
import com.teldatro.model.aicheck.event.AiEventBean;
import com.teldatro.model.oss.OssFileModel;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.oss.OssManager;
import com.teldatro.oss.event.OssManagerEvent;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import butterknife.ButterKnife;
import com.teldatro.widget.MaterialLoadingDialog;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIRobotSettingActivity extends BaseMvpActivity<IAiRobotSettingView, AiRobotSettingPresenter> implements IAiRobotSettingView {

    /**
     * Shown while a new snapshot loads and dismissed by the delayed runnable once the view size
     * has been read; setCancelable(true) lets the user close it early.
     */
    private MaterialLoadingDialog materialLoadingDialog;

    @Override
    public AiRobotSettingPresenter createPresenter() {
        return new AiRobotSettingPresenter();
    }

    /**
     * Filled from the launch bundle; deptId, sceneId and deviceId go through Integer.parseInt in
     * saveRobot, so they must hold integer text by then.
     */
    private String deptId, deviceId, sceneId, deptName, sceneName, positionId;
    private boolean isPtz;

    @Override
    protected void getIntentData(Bundle bundle) {
        // A key missing from the bundle leaves its field null.
        deptId = bundle.getString("deptId");
        deptName = bundle.getString("deptName");
        deviceId = bundle.getString("deviceId");
        sceneId = bundle.getString("sceneId");
        sceneName = bundle.getString("sceneName");
        positionId = bundle.getString("positionId");
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @BindView(R2.id.addAreaTv)
    TextView addAreaTv;

    /**
     * Has two roles: at position 0 it retakes the snapshot, otherwise it deletes the current area;
     * setData sets the matching label.
     */
    @BindView(R2.id.againSnapTv)
    TextView againSnapTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.ai_robot_setting_layout;
    }

    @BindView(R2.id.detectResultContainerLl)
    LinearLayout detectResultContainerLl;

    @BindView(R2.id.distinguishLl)
    LinearLayout distinguishLl;

    @BindView(R2.id.bottomLl)
    LinearLayout bottomLl;

    @BindView(R2.id.startContainerLl)
    LinearLayout startContainerLl;

    @BindView(R2.id.resultContainerLl)
    LinearLayout resultContainerLl;

    @BindView(R2.id.againDistinguishTv)
    TextView againDistinguishTv;

    @BindView(R2.id.resultTitleTv)
    TextView resultTitleTv;

    @BindView(R2.id.createTaskTv)
    TextView createTaskTv;

    @BindView(R2.id.cropImageView)
    MultCropImageView cropImageView;

    @BindView(R2.id.snapIv)
    ImageView snapIv;

    @BindView(R2.id.areaSelectRecyclerView)
    RecyclerView areaSelectRecyclerView;

    @BindView(R2.id.rulesTabLayout)
    SegmentTabLayout rulesTabLayout;

    @BindView(R2.id.deptNameTv)
    TextView deptNameTv;

    private AiAreaSelectAdapter aiAreaSelectAdapter;

    /**
     * Set when an upload finishes, so detectImageResult stores its answer on the area that started
     * the request even if the user has selected another area meanwhile.
     */
    private AiAreaSelectBean detectingAreaBean;

    @Override
    protected void addEvents() {
        // The bound fields stay null until this call, so it has to run before any of the listeners
        // below touch them.
        ButterKnife.bind(this);
        // Keep the parent from stealing touch events while the crop area is being dragged
        cropImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN stops the parent from intercepting the drag, and both UP and CANCEL release
                // it again; without CANCEL, an aborted gesture would leave the parent unable to
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so MultCropImageView still receives
                // it and can move the rectangle.
                return false;
            }
        });
        rulesTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 means include and stores isContain 1; tab 1 means exclude and stores 0.
                // setData maps the value back the same way, and the titles are set in this order
                // in initViews.
                if (position == 0) {
                    aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).setIsContain(1);
                } else if (position == 1) {
                    aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).setIsContain(0);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        distinguishLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the click when CommonUtils.isFastRepeatClick reports a repeat within its
                // 1000 window, so a double tap does not start two crops and uploads.
                if (CommonUtils.isFastRepeatClick(1000)) {
                    return;
                }
                // toDetectImage reads the rectangle from cropImageView, not from the bean, so
                // whatever the user last dragged is what gets cropped.
                toDetectImage(aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()));
            }
        });
        againSnapTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retake goes through getSnapPicResult, which clears the whole list on success.
                // A delete removes the current area and selects the one before it, so deleting at
                // position 2 selects position 1.
                if (aiAreaSelectAdapter.getCurrentPosition() == 0) {
                    getPresenter().getSnapPic(AIRobotSettingActivity.this, AIRobotSettingActivity.this, deviceId, positionId);
                } else {
                    aiAreaSelectAdapter.getList().remove(aiAreaSelectAdapter.getCurrentPosition());
                    // This branch only runs when the position is above 0, so the new position is
                    // at least 0.
                    aiAreaSelectAdapter.setCurrentPosition(aiAreaSelectAdapter.getCurrentPosition() - 1);
                    aiAreaSelectAdapter.notifyDataSetChanged();
                    setData();
                }
            }
        });
        againDistinguishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the detection result returns this area to its start state in setData,
                // with the detect controls shown again; its rectangle and crop fields are kept.
                aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).setDetectImageBean(null);
                setData();
            }
        });
        createTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRobot();
            }
        });
        addAreaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows at most ten areas. A new area is inserted right after the current one and
                // becomes current: with A1 to A3 and A2 selected, the new area becomes A3 and the
                // old A3 becomes A4.
                if (aiAreaSelectAdapter.getList().size() < 10) {
                    aiAreaSelectAdapter.getList().add(aiAreaSelectAdapter.getCurrentPosition()+1, new AiAreaSelectBean());
                    aiAreaSelectAdapter.setCurrentPosition(aiAreaSelectAdapter.getCurrentPosition()+1);
                    aiAreaSelectAdapter.notifyDataSetChanged();
                    RectF rectF = new RectF();
                    // The default rectangle is centered and covers half of each side. For an 800
                    // by 600 view this is (200,150) to (600,450). The int divisions happen before
                    // the float conversion.
                    rectF.set(imageViewWidth/4, imageViewHeight/4, imageViewWidth-imageViewWidth/4, imageViewHeight-imageViewHeight/4);
                    aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).setRectF(rectF);
                    setData();
                } else {
                    ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.ai_area_add_max));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        materialLoadingDialog = new MaterialLoadingDialog(this);
        materialLoadingDialog.setCancelable(true);
        materialLoadingDialog.setMessage(R.string.dialog_load_message);

        setTitle(R.string.ai_robot_setting);
        // String concatenation prints a missing name as "null".
        deptNameTv.setText(deptName + " / " + sceneName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        areaSelectRecyclerView.setLayoutManager(layoutManager);
        // Each selection in the strip redraws the screen for whichever position the adapter
        // reports as current.
        aiAreaSelectAdapter = new AiAreaSelectAdapter(this, new AiAreaSelectAdapter.Callback() {
            @Override
            public void onItemSelect(int currentPosition) {
                setData();
            }
        });
        areaSelectRecyclerView.setAdapter(aiAreaSelectAdapter);


        // The order of titles fixes the tab indexes that the include/exclude mapping relies on.
        String[] titles = new String[] {getString(R.string.ai_distinguishing_inclue), getString(R.string.ai_distinguishing_not_inclue)};
        rulesTabLayout.setTabData(titles);

        // The area list is filled only when getSnapPicResult finishes loading the picture.
        getPresenter().getSnapPic(this, this, deviceId, positionId);
    }

    /**
     * Any AiEventBean delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(AiEventBean aiEventBean) {
        finish();
    }

    /**
     * Rebuilds every per-area control from the current area's bean. Each handler above calls it
     * after changing the list or the position.
     */
    private void setData() {
        if (aiAreaSelectAdapter.getCurrentPosition() == 0) {
            againSnapTv.setText(getString(R.string.ai_again_snap));
        } else {
            againSnapTv.setText(getString(R.string.ai_delete_area));
        }
        // Without a detection result, only the start controls show. With one, the bottom bar and
        // result list show instead.
        if (aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean() == null) {
            bottomLl.setVisibility(View.GONE);
            startContainerLl.setVisibility(View.VISIBLE);
            resultContainerLl.setVisibility(View.GONE);
        } else {
            bottomLl.setVisibility(View.VISIBLE);
            startContainerLl.setVisibility(View.GONE);
            resultContainerLl.setVisibility(View.VISIBLE);
            // Areas are labelled with a 1-based index, so position 0 is titled with "A1".
            resultTitleTv.setText(getString(R.string.ai_select_result, "A" + (aiAreaSelectAdapter.getCurrentPosition() + 1)));

            // detectImageResult rejects empty result lists, so a stored result always has chips to
            // draw.
            if (!ListUtils.isEmpty(aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean().getDetectJson().getResult())) {
                detectResultContainerLl.removeAllViews();
                for (int i = 0; i < aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean().getDetectJson().getResult().size(); i ++) {
                    AiDetectImageResultLayout aiDetectImageResultLayout = new AiDetectImageResultLayout(this, aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean().getDetectJson().getResult().get(i), true);
                    // The tag holds the result index, so the click handler can find the matching
                    // entry in the data.
                    aiDetectImageResultLayout.setTag(i);
                    if (aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean().getDetectJson().getResult().get(i).isSelect()) {
                        aiDetectImageResultLayout.setChecked();
                    } else {
                        aiDetectImageResultLayout.setUnChecked();
                    }

                    // The chip state and the result's select flag change together; saveRobot reads
                    // only the flag.
                    aiDetectImageResultLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (aiDetectImageResultLayout.isSelect()) {
                                aiDetectImageResultLayout.setUnChecked();
                                aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean()
                                        .getDetectJson().getResult().get((Integer) v.getTag()).setSelect(false);
                            } else {
                                aiDetectImageResultLayout.setChecked();
                                aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getDetectImageBean()
                                        .getDetectJson().getResult().get((Integer) v.getTag()).setSelect(true);
                            }
                        }
                    });
                    detectResultContainerLl.addView(aiDetectImageResultLayout);
                }
            }
        }

        // Any value other than 1 selects the exclude tab.
        if (1 == aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).getIsContain()) {
            rulesTabLayout.setCurrentTab(0);
        } else {
            rulesTabLayout.setCurrentTab(1);
        }
        // The crop view receives every area plus the current index, not just the current
        // rectangle.
        cropImageView.setCropRect(aiAreaSelectAdapter.getList(), aiAreaSelectAdapter.getCurrentPosition());
    }

    private void toDetectImage(AiAreaSelectBean aiAreaSelectBean) {
        String url = null;
        // Map the crop rect from view coordinates back onto the original bitmap
        float currentScale = (float)imageViewWidth/orginalWidth;
        float left = cropImageView.getCropRect().left/currentScale;
        float top = cropImageView.getCropRect().top/currentScale;
        float width = (cropImageView.getCropRect().right - cropImageView.getCropRect().left)/currentScale;
        float height = (cropImageView.getCropRect().bottom - cropImageView.getCropRect().top)/currentScale;
        // The bean keeps the view-space rectangle for redrawing, and the bitmap-space
        // "left,top,width,height" string that is sent to the server.
        aiAreaSelectBean.setRectF(cropImageView.getCropRect());
        aiAreaSelectBean.setCutPicParam(left + "," + top + "," + width + "," + height);
        KLog.i("mira", "mira 裁剪位置 " + aiAreaSelectBean.getCutPicParam());
        if (orginalBitamp != null) {
            // The float bounds are cut to int before cropping, and the crop is saved to a local
            // file whose path becomes url.
            url = BitmapUtils.saveBitmap(Bitmap.createBitmap(orginalBitamp, (int)left, (int)top, (int)width, (int)height));
            KLog.i("mira", "mira 裁剪图片路径 " + url);
        }
        // url stays null when no snapshot bitmap is loaded or when saving produced nothing; the
        // flow stops here, before any upload.
        if (StringUtils.isBlank(url)) {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.failed));
            return;
        }
        List<OssFileModel> list = new ArrayList<>();
        OssFileModel model = new OssFileModel();
        model.setUrl(url);
        model.setType(0);
        list.add(model);
        // A single-file upload: type 3 carries the uploaded list, whose first entry's URL replaces
        // the local path; type 4 shows an error; other types are ignored.
        OssManager.with(this).setPicList(list).subscribe(new RxBusResultDisposable<OssManagerEvent>() {
            @Override
            protected void onEvent(OssManagerEvent ossManagerEvent) throws Exception {
                int ossEventType = ossManagerEvent.getType();
                switch (ossEventType) {
                    case 3:
                        aiAreaSelectBean.setPicCutUrl(ossManagerEvent.getPicList().get(0).getUrl());
                        // The detection result comes back through detectImageResult and is
                        // attached to the area that started this detection.
                        detectingAreaBean = aiAreaSelectBean;
                        // The picture id is sent as a string; the reply arrives in
                        // detectImageResult.
                        getPresenter().detectByImg(AIRobotSettingActivity.this, AIRobotSettingActivity.this, orginalPicId + "",
                                aiAreaSelectBean.getPicCutUrl(), aiAreaSelectBean.getCutPicParam(), deptId, deviceId, sceneId);
                        break;
                    case 4:
                        ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.exception));
                        break;
                    default:
                        break;
                }
            }
        }).start();
    }

    /**
     * Checks all areas before building anything, so one incomplete area blocks the whole save.
     */
    private void saveRobot() {
        for (int i = 0; i < aiAreaSelectAdapter.getList().size(); i ++) {
            if (aiAreaSelectAdapter.getList().get(i).getDetectImageBean() == null) {
                // Names the failing area by its 1-based number, matching the A-numbering in
                // setData.
                ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.ai_area_not_select_result, String.valueOf(i + 1)));
                return;
            }
            boolean isSelect = false;
            for (int j = 0; j < aiAreaSelectAdapter.getList().get(i).getDetectImageBean().getDetectJson().getResult().size(); j ++) {
                if (aiAreaSelectAdapter.getList().get(i).getDetectImageBean().getDetectJson().getResult().get(j).isSelect()) {
                    isSelect = true;
                    break;
                }
            }
            // An area whose results are all unselected counts as incomplete, the same as one with
            // no result.
            if (!isSelect) {
                ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.ai_area_not_select_result, String.valueOf(i + 1)));
                return;
            }
        }

        // Every area passed the checks above, so each has a result and at least one selected
        // keyword.
        List<SaveRobotBathBean> list = new ArrayList<>();
        for (AiAreaSelectBean aiAreaSelectBean : aiAreaSelectAdapter.getList()) {
            StringBuilder keyWord = new StringBuilder();
            for (DetectImageResultBean detectImageResultBean: aiAreaSelectBean.getDetectImageBean().getDetectJson().getResult()) {
                if (detectImageResultBean.isSelect()) {
                    // The keywords are joined with a trailing comma that the substring below
                    // removes, so "car,person," becomes "car,person". The check above keeps the
                    // builder from being empty.
                    keyWord.append(detectImageResultBean.getKeyword()).append(",");
                }
            }
            SaveRobotBathBean saveRobotBathBean = new SaveRobotBathBean();
            // Integer.parseInt throws NumberFormatException when the text is not an integer, and
            // this aborts the save.
            saveRobotBathBean.setDeptId(Integer.parseInt(deptId));
            saveRobotBathBean.setPresetId(Integer.parseInt(sceneId));
            saveRobotBathBean.setPicId(orginalPicId);
            saveRobotBathBean.setPicCutUrl(aiAreaSelectBean.getPicCutUrl());
            saveRobotBathBean.setCutPicParam(aiAreaSelectBean.getCutPicParam());
            saveRobotBathBean.setDetectResultId(aiAreaSelectBean.getDetectImageBean().getDetectResultId());
            saveRobotBathBean.setSelectedName(keyWord.toString().substring(0, keyWord.toString().length()-1));
            saveRobotBathBean.setDeviceId(Integer.parseInt(deviceId));
            saveRobotBathBean.setPresetName(sceneName);
            saveRobotBathBean.setIsContain(aiAreaSelectBean.getIsContain());
            list.add(saveRobotBathBean);
        }
        // The presenter answers through saveOrUpdateRobotCheckerResult.
        getPresenter().saveOrUpdateRobotChecker(this, this, list);
    }

    /**
     * These describe the current snapshot and are set together in onResourceReady; orginalPicId
     * stays 0 until the first load succeeds.
     */
    private int orginalPicId = 0;
    private String originalPicUrl = "";
    private Bitmap orginalBitamp;
    private int orginalWidth = 0;
    private int orginalHeight = 0;
    /**
     * The size of snapIv, read after the delayed layout wait. It is used for default rectangles
     * and for the view-to-bitmap scale.
     */
    private int imageViewWidth = 0;
    private int imageViewHeight = 0;
    @Override
    public void getSnapPicResult(ShakeCheckEntity shakeCheckEntity) {
        // A null entity or blank URL shows an error and leaves the previous snapshot and its areas
        // unchanged.
        if (shakeCheckEntity == null) {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.capture) + getString(R.string.exception));
            return;
        }
        if (StringUtils.isBlank(shakeCheckEntity.getUrl())) {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.capture) + getString(R.string.exception));
            return;
        }
        materialLoadingDialog.show();
        // The new id and URL are held in finals and committed only when the bitmap arrives, so a
        // failed load keeps the old snapshot's fields.
        final int newPicId = Integer.parseInt(shakeCheckEntity.getId());
        final String newPicUrl = shakeCheckEntity.getUrl();

        // SimpleTarget created without a size asks Glide for the original dimensions, which is why
        // this bitmap gives the real width and height for cropping.
        Glide.with(this).asBitmap().load(newPicUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                orginalPicId = newPicId;
                originalPicUrl = newPicUrl;
                orginalBitamp = resource;
                orginalWidth = resource.getWidth();
                orginalHeight = resource.getHeight();
                KLog.i("mira", "mira 图片真实宽高" + orginalWidth +" --- " + orginalHeight);

                // This second load only displays the picture. The listener returns false in both
                // callbacks, so Glide still sets the drawable or error itself.
                Glide.with(AIRobotSettingActivity.this).load(originalPicUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable glideDrawable, Object s, Target<Drawable> target, DataSource b, boolean b1) {
                        // Waits 1000 ms so snapIv has laid out with the image before its size is
                        // read; then it builds the first area and closes the dialog.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageViewWidth = snapIv.getWidth();
                                imageViewHeight = snapIv.getHeight();
                                RectF rectF = new RectF();
                                rectF.set(imageViewWidth/4, imageViewHeight/4, imageViewWidth-imageViewWidth/4, imageViewHeight-imageViewHeight/4);
                                KLog.i("mira", "mira imageView宽高" + imageViewWidth +" --- " + imageViewHeight);
                                aiAreaSelectAdapter.setCurrentPosition(0);

                                // The old areas are discarded, because their crops and results
                                // belong to the previous picture.
                                aiAreaSelectAdapter.getList().clear();
                                aiAreaSelectAdapter.getList().add(new AiAreaSelectBean());
                                aiAreaSelectAdapter.getList().get(aiAreaSelectAdapter.getCurrentPosition()).setRectF(rectF);
                                aiAreaSelectAdapter.notifyDataSetChanged();
                                setData();
                                materialLoadingDialog.dismiss();
                            }
                        }, 1000);
                        return false;
                    }
                }).into(snapIv);
            }
        });



    }

    @Override
    public void detectImageResult(DetectImageBean detectImageBean) {
        // Each of the three checks shows the same toast and leaves detectingAreaBean unchanged.
        if (detectImageBean == null) {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.ai_detect_img_no_result));
            return;
        }
        if (detectImageBean.getDetectJson() == null) {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.ai_detect_img_no_result));
            return;
        }
        if (ListUtils.isEmpty(detectImageBean.getDetectJson().getResult())) {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.ai_detect_img_no_result));
            return;
        }
        // The result goes on the area that started the detection, and then the screen is redrawn
        // for the current area.
        detectingAreaBean.setDetectImageBean(detectImageBean);
        setData();
    }

    @Override
    public void saveOrUpdateRobotCheckerResult(List<AiRobotDetailBean> list) {
        if (!ListUtils.isEmpty(list)) {
            // Only the first entry gets the snapshot URL as a fallback when its own picUrl is
            // blank.
            if (StringUtils.isBlank(list.get(0).getPicUrl())) {
                list.get(0).setPicUrl(originalPicUrl);
            }
            Bundle bundle = new Bundle();
            bundle.putString("deptName", deptName);
            // The cast is needed because putSerializable takes a Serializable, not a List.
            bundle.putSerializable("robotDetail", (Serializable) list);
            readyGo(AICreateCheckTaskActivity.class, bundle);
        } else {
            ToastUtil.showToast(AIRobotSettingActivity.this, getString(R.string.save_fail));
        }

    }
}
