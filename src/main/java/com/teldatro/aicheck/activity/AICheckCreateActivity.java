/*
 * Screen where the user picks a scene for a chosen shop. It reads the shop id and name from the
 * launch bundle, asks the presenter for that shop's scenes, and shows the ones with a device id in
 * a two-column grid. Tapping the shop row opens store selection, and a ChooseStoreEvent then
 * replaces the shop and reloads the scenes. Tapping a scene opens AiOverallDistinguishSetActivity
 * with the shop and scene, and any AiEventBean closes the screen. deptId and deptName are the
 * state shared by the loader, the picker result and the scene click.
 */
package com.teldatro.aicheck.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.R2;
import com.teldatro.aicheck.adapter.AICheckDetailAdapter;
import com.teldatro.aicheck.iview.IAiCreateView;
import com.teldatro.aicheck.presenter.AiCreatePresenter;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.aicheck.event.AiEventBean;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonIntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AICheckCreateActivity extends BaseMvpActivity<IAiCreateView, AiCreatePresenter> implements IAiCreateView{


    @BindView(R2.id.ll_choose_shop)
    LinearLayout llChooseShop;

    @BindView(R2.id.rv_scene)
    RecyclerView rvScene;
    @BindView(R2.id.tv_shop_name)
    TextView tvShopName;

    /**
     * Shop id sent with every scene request and passed on when a scene is chosen. A store-choice
     * event replaces it.
     */
    private String deptId;

    private String deptName;

    private AICheckDetailAdapter detailAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ai_check_create_layout;
    }

    @Override
    public AiCreatePresenter createPresenter() {
        return new AiCreatePresenter();
    }

    /**
     * Missing keys leave deptId and deptName null; they are then sent to the presenter and shown
     * as they are.
     */
    @Override
    protected void getIntentData(@NonNull Bundle bundle) {
        deptId = bundle.getString("deptId");
        deptName = bundle.getString("deptName");
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void addEvents() {
        // Fills the @BindView fields, which the click listener below and the other methods rely
        // on.
        ButterKnife.bind(this);
        llChooseShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 99 is the request code. The class name and the boolean are passed through to the
                // store picker.
                CommonIntentUtils.goToStoreChoose(AICheckCreateActivity.this,99, AICheckCreateActivity.class.getSimpleName(), true);
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle(R.string.ai_select_scene);
        tvShopName.setText(deptName);
        KLog.i("okhttp","getScenes() start~");
        // Results come back through getScenesResult, which fills the adapter created below.
        getPresenter().getScenes(this,this,deptId);
        detailAdapter=new AICheckDetailAdapter(this, new AICheckDetailAdapter.Callback() {
            @Override
            public void onItemClick(ShopSceneModel item) {
                Bundle bundle=new Bundle();
                bundle.putString("deptId",deptId);
                bundle.putString("deptName",deptName);
                // The scene is passed as a Serializable extra along with the current shop id and
                // name.
                bundle.putSerializable("SceneBean",item);
                readyGo(AiOverallDistinguishSetActivity.class,bundle);
            }
        });
        rvScene.setLayoutManager(new GridLayoutManager(this, 2));
        rvScene.setAdapter(detailAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(AiEventBean topic) {
        finish();
    }

    @Override
    public void getScenesResult(List<ShopSceneModel> scenes) {
        // The old list is cleared first, so scenes of a previous shop are dropped before the new
        // ones are set.
        detailAdapter.clearList();
        List<ShopSceneModel> Scenes=new ArrayList<>();
        for (ShopSceneModel scene:scenes) {
            // Scenes without a device id are left out. For example, of three scenes where one has
            // an empty id, two are shown.
            if(!TextUtils.isEmpty(scene.getDeviceId())){
                Scenes.add(scene);
            }
        }
        detailAdapter.setList(Scenes);
        detailAdapter.notifyDataSetChanged();
    }


    /**
     * POSTING mode with priority 2 lets this subscriber run ahead of lower-priority ones on the
     * posting thread. It can then cancel the event, which EventBus allows only in POSTING mode, so
     * lower-priority subscribers do not receive it.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(ChooseStoreEvent event) {
        KLog.i("rowan", "rowan eventbus secent");
        EventBus.getDefault().cancelEventDelivery(event);

        if (event != null && event.getFavorShop() != null) {
            // The shop id becomes a string by concatenation, so 42 becomes "42". The scenes are
            // then reloaded for the new shop.
            deptId = event.getFavorShop().getId() + "";
            deptName = event.getFavorShop().getName();
            tvShopName.setText(deptName);
            getPresenter().getScenes(this,this,deptId);
        }

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }


}
