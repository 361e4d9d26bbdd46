/*
 * Shows one member's store-visit records as a four-column grid of face photos with their times,
 * filtered by a view-pattern id and a start/end time range. getIntentData reads the member from
 * the extras and finishes the screen when the member or its vip id is missing. initViews builds
 * the adapter, the pull-to-refresh list, the pattern dialog and the time drawer, then makes the
 * first request. Every reload goes through loadData, which passes the shared mRepeatPattern,
 * startTime and endTime to the presenter. Results come back through the refresh or load callbacks,
 * and every callback, the error ones included, ends the refresh indicator and closes the waiting
 * dialog.
 */
package com.teldatro.reception.list.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.helper.GridSpacingItemDecoration;
import com.teldatro.model.membership.MemberAttendModel;
import com.teldatro.model.membership.VipBo;
import com.teldatro.model.ungroup.MemberShipSearchModel;
import com.teldatro.reception.list.R;
import com.teldatro.reception.list.icruiseview.MemberShipEnteringStoreHistoryView;
import com.teldatro.reception.list.presenter.MemberShipEnteringStoreHistoryPresenter;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.widget.DrawerTimeSelectView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.member.dialog.DialogSingleDownView;
import com.teldatro.widget.member.dialog.SingleDialogInterface;

import java.util.List;

/**
 * 会员进店记录
 */
@Route(path = "/lib_member_reception_list/MemberShipEnteringStoreHistoryActivity")
public class MemberShipEnteringStoreHistoryActivity extends BaseMvpActivity<MemberShipEnteringStoreHistoryView, MemberShipEnteringStoreHistoryPresenter> implements MemberShipEnteringStoreHistoryView {

    @BindView(R.id.ay_member_ship_entering_store_history_pattern_tv)
    TextView mPatternTv;
    @BindView(R.id.ay_member_ship_entering_store_history_time_tv)
    TextView mTimeTv;
    @BindView(R.id.ay_member_ship_entering_store_history_list_rv)
    PullToRefreshRecycleView mListRv;
    @BindView(R.id.ay_member_ship_entering_store_history_state_sv)
    StateView mStateSv;
    @BindView(R.id.ay_member_ship_entering_store_drawer_fl)
    FrameLayout mDrawerFl;
    @BindView(R.id.ay_member_ship_entering_store_drawer_dl)
    DrawerLayout mDrawerDl;

    /**
     * 客户数据
     */
    private VipBo mVipBo;
    /**
     * 查看方式
     */
    private DialogSingleDownView mPatternDialog;

    /**
     * 重复进店选择时间
     */
    private DrawerTimeSelectView mSelectTimeView;

    private KingRecyclerViewAdapter<MemberAttendModel> mAdapter;

    /**
     * Pattern id sent with every request; setDefaultId also preselects this value in the pattern
     * dialog, and each dialog selection overwrites it with the chosen item's id.
     */
    private int mRepeatPattern = 2;

    /**
     * 开始时间
     */
    private String startTime = "";
    /**
     * 结束时间
     */
    private String endTime = "";


    @Override
    public MemberShipEnteringStoreHistoryPresenter createPresenter() {
        return new MemberShipEnteringStoreHistoryPresenter();
    }

    @Override
    protected void getIntentData(Bundle extras) {
        // getSerializable returns null when the key is absent, which the check below turns into a
        // toast and finish(); loadData repeats the vip id check, so no request is sent for a
        // member without an id.
        mVipBo = (VipBo) extras.getSerializable("MEMBER_DATA");
        if (mVipBo == null || mVipBo.getVipId() == null) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_customer_user_info_defect));
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_member_ship_entering_store_history;
    }

    @Override
    protected void initViews() {

        setTitle(R.string.membership_attend_history_title);

        // Each cell loads the record's face URL into the drawee view and shows its create time;
        // tapping the image opens the image viewer for that URL with the tapped view passed along.
        mAdapter = new KingRecyclerViewAdapter<>(mContext, R.layout.item_member_ship_store_history, new SingleItem<MemberAttendModel>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, MemberAttendModel memberAttendModel, int position) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.item_gallery_image);
                simpleDraweeView.setImageURI(memberAttendModel.getFaceUrl());
                holder.setText(R.id.item_gallery_text, memberAttendModel.getCreateTime());

                simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goToViewImage(MemberShipEnteringStoreHistoryActivity.this, simpleDraweeView, memberAttendModel.getFaceUrl(), false);
                    }
                });
            }
        });
        RecyclerView refreshableView = mListRv.getRefreshableView();
        // Four cells per row, with the decoration adding the spacing between them.
        refreshableView.setLayoutManager(new GridLayoutManager(mContext, 4));
        refreshableView.addItemDecoration(new GridSpacingItemDecoration(this, false));
        refreshableView.setAdapter(mAdapter);

        // 默认上拉下拉
        mListRv.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down calls loadData(true) and pull-up calls loadData(false); the flag goes to the
        // presenter, and the two result callbacks below split the same way, one handing the list
        // to updata, the other to addAll.
        mListRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(false);
            }
        });

        // Choosing an item stores its id in mRepeatPattern, shows its name and reloads with
        // pullRefresh true, so the list is requested again under the new pattern.
        mPatternDialog = new DialogSingleDownView(mContext, new SingleDialogInterface() {
            @Override
            public void selectItem(MemberShipSearchModel item) {
                mRepeatPattern = item.getId();
                mPatternTv.setText(item.getName());
                loadData(true);
            }
        });
        mPatternDialog.initData(R.array.member_ship_entering_store_history_pattern);
        // The label comes from a string resource while setDefaultId marks the default id in the
        // dialog; the two are set independently until the user picks an item.
        mPatternTv.setText(R.string.member_ship_entering_store_history_pattern_default);
        mPatternDialog.setDefaultId(mRepeatPattern);

        // On submit the new range is stored, the label is updated, the list is reloaded as a
        // refresh and the drawer is closed.
        mSelectTimeView = new DrawerTimeSelectView(this, new DrawerTimeSelectView.DrawerTimeListener() {
            @Override
            public void submit(String start, String end) {
                startTime = start;
                endTime = end;
                updateTimeTv();
                loadData(true);

                mDrawerDl.closeDrawers();
            }
        });
        // The frame is cleared first so the drawer holds only this selector's root view.
        mDrawerFl.removeAllViews();
        mDrawerFl.addView(mSelectTimeView.getRoot());

        // 获取默认时间范围
        mSelectTimeView.getDefaultTime();
        mSelectTimeView.setNoSelect();

        // First request, sent with the current pattern id and time fields.
        loadData(true);
    }

    @Override
    protected void addEvents() {
        // The @BindView fields and @OnClick handlers, bound here: the first hook after the content view is set, before initViews reads them.
        ButterKnife.bind(this);
    }

    @Override
    protected void dealClickAction(View view) {

    }

    /**
     * 更新时间显示
     */
    private void updateTimeTv() {
        // Drops the first five characters of each time before formatting, so a 10-character value
        // keeps its last 5. A value shorter than 5 characters would make substring throw
        // StringIndexOutOfBoundsException, so this runs only after the drawer has supplied both
        // times.
        mTimeTv.setText(getString(R.string.member_ship_select_time, startTime.substring(5), endTime.substring(5)));
    }

    /**
     * 加载数据
     *
     * @param pullRefresh 是否下拉刷新
     */
    private void loadData(boolean pullRefresh) {
        // The waiting dialog is shown before the vip id check; only the callbacks below close it.
        startDialog(getString(R.string.waiting));
        if (mVipBo != null && mVipBo.getVipId() != null) {
            getPresenter().getFaceCustomerByVipId(this, pullRefresh, mVipBo.getVipId(), startTime, endTime, mRepeatPattern);
        }
    }

    @Override
    public void getFaceCustomerByVipIdRefresh(List<MemberAttendModel> list) {
        // A null or empty refresh result shows the empty state without touching the adapter;
        // otherwise the state view switches to content and the list goes to updata.
        mListRv.onRefreshComplete();
        closeDialog();
        if (list == null || list.size() == 0) {
            mStateSv.showEmpty();
        } else {
            mStateSv.showContent();
            mAdapter.updata(list);
        }
    }

    @Override
    public void getFaceCustomerByVipIdLoad(List<MemberAttendModel> list) {
        // A null or empty load-more result shows the no-more toast and leaves the current items;
        // otherwise addAll adds the page.
        mListRv.onRefreshComplete();
        closeDialog();
        if (list == null || list.size() == 0) {
            CommonUtils.showToast(mContext, getString(R.string.no_more));
        } else {
            mStateSv.showContent();
            mAdapter.addAll(list);
        }
    }

    @Override
    public void getFaceCustomerByVipIdError(String msg) {
        // Errors only stop the refresh indicator and close the dialog; the list and state view
        // keep what they showed.
        mListRv.onRefreshComplete();
        closeDialog();
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void fail(String msg) {
        mListRv.onRefreshComplete();
        closeDialog();
    }

    /**
     * One handler serves both bound labels and branches on view id: the pattern label opens the
     * dialog, which is null-checked because initViews creates it, and the time label opens the
     * drawer from the end edge.
     */
    @OnClick({R.id.ay_member_ship_entering_store_history_pattern_tv, R.id.ay_member_ship_entering_store_history_time_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ay_member_ship_entering_store_history_pattern_tv) {
            if (mPatternDialog != null) {
                mPatternDialog.show();
            }
        } else if (id == R.id.ay_member_ship_entering_store_history_time_tv) {
            mDrawerDl.openDrawer(Gravity.END);
        }
    }
}
