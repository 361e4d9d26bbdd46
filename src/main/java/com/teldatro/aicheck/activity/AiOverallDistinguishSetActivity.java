/*
 * Builds the global recognition settings screen: one OverAllSetView row per RobotDbViewBean that
 * the presenter returns, with thin divider lines between the rows. initViews starts the fetch, and
 * getRobotDbViewShopsResult rebuilds the container from the result. The confirm button reads every
 * row back into a SaveOverallBean list and sends it as JSON, together with the scene taken from
 * the intent bundle, to saveGlobalRecognition. The area button passes department and scene
 * identifiers on to AIRobotSettingActivity. Both click handlers read shopSceneModel, so
 * getIntentData must have filled it before either button is tapped.
 */
package com.teldatro.aicheck.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.R2;
import com.teldatro.aicheck.iview.IAiOverallDistinguishSetView;
import com.teldatro.aicheck.presenter.AiOverallDistinguishSetPresenter;
import com.teldatro.aicheck.widget.OverAllSetView;
import com.teldatro.model.aicheck.AiColorBean;
import com.teldatro.model.aicheck.RobotDbViewBean;
import com.teldatro.model.aicheck.SaveOverallBean;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AiOverallDistinguishSetActivity extends BaseMvpActivity<IAiOverallDistinguishSetView,AiOverallDistinguishSetPresenter>
        implements IAiOverallDistinguishSetView {

    @BindView(R2.id.ll_ai_container)
    LinearLayout containerLl;

    @BindView(R2.id.tv_ai_confirm)
    TextView confirmTv;

    @BindView(R2.id.tv_ai_into_area)
    TextView areaIntoTv;

    /**
     * Department id from the incoming bundle; it is sent with the save request and forwarded to
     * the area screen.
     */
    private String deptId;

    private String deptName;

    /**
     * Scene read in getIntentData; it supplies the device id, scene number, scene name and
     * position id to both click handlers.
     */
    private ShopSceneModel shopSceneModel;

    @Override
    public AiOverallDistinguishSetPresenter createPresenter() {
        return new AiOverallDistinguishSetPresenter();
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // These keys must match the ones the launching screen puts into the bundle; a missing key
        // leaves the field null.
        deptId = savedInstanceState.getString("deptId");
        deptName = savedInstanceState.getString("deptName");
        shopSceneModel = (ShopSceneModel) savedInstanceState.getSerializable("SceneBean");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_overall_set;
    }

    @Override
    protected void addEvents() {
        ButterKnife.bind(this);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows that report non-null data are collected, so a row the user left unset
                // is simply skipped rather than saved as off.
                List<SaveOverallBean> saveOverallBeanList = new ArrayList<>();
                if (containerLl.getChildCount() > 0){
                    for (int i = 0; i < containerLl.getChildCount(); i++) {
                        // Dividers are plain Views in the same container, so this type check is
                        // what keeps them out of the loop.
                        if(containerLl.getChildAt(i) instanceof OverAllSetView){
                            OverAllSetView overAllSetView = (OverAllSetView) containerLl.getChildAt(i);
                            if(overAllSetView.getData() != null){
                                SaveOverallBean saveOverallBean = new SaveOverallBean();
                                saveOverallBean.setDbViewShopId(overAllSetView.getBean().getId());
                                saveOverallBean.setName(overAllSetView.getBean().getName());
                                // A switch-like row yields a Boolean that maps to status 1 for
                                // true and 0 for false; any other row yields an AiColorBean whose
                                // id becomes the status.
                                if(overAllSetView.getData() instanceof Boolean){
                                    saveOverallBean.setStatus((boolean)overAllSetView.getData() ? 1 : 0);
                                }else {
                                    AiColorBean aiColorBean = (AiColorBean) overAllSetView.getData();
                                    saveOverallBean.setStatus(aiColorBean.getId());
                                }
                                saveOverallBeanList.add(saveOverallBean);
                            }
                        }
                    }
                }
                // With nothing selected the user gets a prompt and no request is made.
                if(ListUtils.isEmpty(saveOverallBeanList)){
                    ToastUtil.showToast(AiOverallDistinguishSetActivity.this,getString(R.string.please_select));
                }else {
                    // The robot name and the task name each end with the current millisecond
                    // timestamp, so two saves made at different milliseconds get different names;
                    // the scene number is turned into a string by concatenation.
                    getPresenter().saveGlobalRecognition(AiOverallDistinguishSetActivity.this,AiOverallDistinguishSetActivity.this,
                            shopSceneModel.getDeviceId(),deptId,""+shopSceneModel.getSceneModel(),getString(R.string.ai_robot)+System.currentTimeMillis(),
                            shopSceneModel.getSceneName(),JSON.toJSONString(saveOverallBeanList),getString(R.string.ai_overall_distinguish)+"-"+shopSceneModel.getSceneName()+System.currentTimeMillis());
                }
            }
        });
        areaIntoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys here (deptId, deptName, deviceId, sceneId, sceneName, positionId) are
                // the contract with AIRobotSettingActivity; renaming one on either side drops that
                // value.
                Bundle bundle = new Bundle();
                bundle.putString("deptId",deptId);
                bundle.putString("deptName",deptName);
                bundle.putString("deviceId",shopSceneModel.getDeviceId());
                bundle.putString("sceneId",""+shopSceneModel.getSceneModel());
                bundle.putString("sceneName",shopSceneModel.getSceneName());
                bundle.putString("positionId",shopSceneModel.getId());
                readyGoThenKill(AIRobotSettingActivity.class,bundle);
            }
        });
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initViews() {
        // The presenter answers through getRobotDbViewShopsResult, which fills the container.
        setTitle(getString(R.string.ai_overall_distinguish));
        getPresenter().getRobotDbViewShops(AiOverallDistinguishSetActivity.this,this);
    }

    @Override
    public void getRobotDbViewShopsResult( List<RobotDbViewBean> robotDbViewBeanList) {
        // Clearing first makes a repeated result replace the rows instead of appending to them.
        containerLl.removeAllViews();
        if(!ListUtils.isEmpty(robotDbViewBeanList)){
            for (int i = 0; i < robotDbViewBeanList.size(); i++) {
                OverAllSetView overAllSetView = new OverAllSetView(this,robotDbViewBeanList.get(i));
                containerLl.addView(overAllSetView);
                // A divider goes after every row except the last: three beans give row, line, row,
                // line, row, five children in all.
                if(i != robotDbViewBeanList.size() -1){
                    // The divider is 1 pixel tall and full width, inset by 10dp on the left and
                    // right.
                    LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    marginParams.setMargins(DensityUtils.dp2px(this,10),0,DensityUtils.dp2px(this,10),0);
                    View view = new View(this);
                    view.setLayoutParams(marginParams);
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
                    containerLl.addView(view);
                }
            }
        }
    }
}
