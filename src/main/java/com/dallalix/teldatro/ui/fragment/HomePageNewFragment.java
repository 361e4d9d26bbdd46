/*
 * Builds a home screen as a RecyclerView of cards, each card being one UserShopTagModel in
 * mUserShopTagList, a list the fragment shares by reference with HomeFragmentAdapterV2. initView
 * wires the views and asks the presenter for the user's labels. onGetUserLabelSuccess hands them
 * to dealTagList, which filters them, puts a banner card (type 122) and a module card (type 123)
 * first, and calls postByType once per card. Each card's own presenter callback then finds the
 * first card of its tag type, attaches the loaded model and notifies the adapter. Taps from the
 * adapter, EventBus events, the settings popup and the camera bottom sheet lead to other screens
 * after privilege or runtime-permission checks, and most of them post a BPStartEvent. Permission
 * grants come back through dialogListener, which picks the action from clickViewId, the id that
 * dealClickAction stored when the tap arrived.
 */
package com.dallalix.teldatro.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblaria.cameraview.VideoManager;
import com.oblaria.cameraview.rxbus.RxBusResultDisposable;
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.CancelSubscribe;
import com.dallalix.teldatro.event.HomeFunctionClickEvent;
import com.dallalix.teldatro.event.OnHomeInterestItemClickEvent;
import com.dallalix.teldatro.event.RefreshCommonFunction;
import com.dallalix.teldatro.listener.OnHomeFlowListener;
import com.dallalix.teldatro.module.album.activity.AlbumActivity;
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog;
import com.dallalix.teldatro.module.watercamera.WaterCameraActivity;
import com.dallalix.teldatro.ui.activity.DeviceDetailActivity;
import com.dallalix.teldatro.ui.activity.HomePageModuleActivity;
import com.dallalix.teldatro.ui.activity.LabelSubscribeActivity;
import com.dallalix.teldatro.ui.activity.LoginDetailsActivity;
import com.dallalix.teldatro.ui.activity.MineFavorShopActivity;
import com.dallalix.teldatro.ui.activity.ModifyCommonModuleActivity;
import com.dallalix.teldatro.ui.adapter.homeadapterv2.HomeFragmentAdapterV2;
import com.dallalix.teldatro.ui.adapter.homeadapterv2.ShopItemDelegate;
import com.dallalix.teldatro.ui.adapter.homeadapterv2.TaskDelegate;
import com.dallalix.teldatro.ui.callback.HomeActionListener;
import com.dallalix.teldatro.ui.fragment.iview.IHomePageView;
import com.dallalix.teldatro.ui.fragment.presenter.HomePagePresenter;
import com.dallalix.teldatro.utils.CustomVersionUtil;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.dallalix.teldatro.widgets.homepagev2.HomeSplashDialog;
import com.teldatro.abnormal.ui.activity.AbnormalOrderNewActivity;
import com.teldatro.api.data.DataManager;
import com.teldatro.common.Constants;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.event.BPStartEvent;
import com.teldatro.event.device.DeviceStatusChangedEvent;
import com.teldatro.lib_base_webview.ui.UpLoadWebActivity;
import com.teldatro.lib_patrol_shop.activity.CruiseStorePlanWebActivity;
import com.teldatro.lib_statistic.StatisticModuleNameId;
import com.teldatro.lib_statistic.WdzBPManager;
import com.teldatro.libtask.activity.TaskListSimpleActivity;
import com.teldatro.model.calendar.TaskStatisticsVo2;
import com.teldatro.model.permission.PermissionEntity;
import com.teldatro.model.shopreport.ShopReportListModel;
import com.teldatro.model.ungroup.AbnormalOrderDetails;
import com.teldatro.model.ungroup.AccountInfo;
import com.teldatro.model.ungroup.BannerDetails;
import com.teldatro.model.ungroup.CompanyProblem;
import com.teldatro.model.ungroup.CustomerChartBean;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.DeviceStatistic;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.GoldLoginBean;
import com.teldatro.model.ungroup.HomeDataCenter;
import com.teldatro.model.ungroup.HomeDataCenterManager;
import com.teldatro.model.ungroup.HomeDataCenterShop;
import com.teldatro.model.ungroup.HomeDataCenterSupervisor;
import com.teldatro.model.ungroup.HomeTaskRankModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ModuleDetails;
import com.teldatro.model.ungroup.SevenAllData;
import com.teldatro.model.ungroup.ShopPaperDetails;
import com.teldatro.model.ungroup.TopRankModel;
import com.teldatro.model.ungroup.User;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.result.ManagerItem;
import com.teldatro.scan.activity.ScanCodeActivity;
import com.teldatro.shopreport.activity.ShopPaperWebActivity;
import com.teldatro.ui.base.fragment.BaseStatisticsFragment;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.JsonUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.PermissionUtil;
import com.teldatro.utils.ReportErrorUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.UIAdapterUtils;
import com.teldatro.utils.VersionUtil;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.CommonDialog;
import com.teldatro.widget.CommonPopupWindow;
import com.teldatro.widget.ExpiredDialog;
import com.teldatro.widget.WrapContentLinearLayoutManager;
import com.teldatro.widget.dialog.CommonBottomSheetDialog;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the adapter delegates, the splash dialog,
 * the settings popup and the gold dialog, so every card tap and data result comes back into this
 * one class.
 */
public class HomePageNewFragment extends BaseRefreshMvpFragment<IHomePageView, HomePagePresenter> implements IHomePageView,
        ShopItemDelegate.OnItemClickListener, OnHomeFlowListener,
        TaskDelegate.onTaskItemCallback, HomeSplashDialog.OnCallCustomServiceListener,
        CommonPopupWindow.ViewInterface, HomeActionListener, UnsolveDialog.OnSureClickListener {

    private static final String TAG = "HomePageNewFragment";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * The list the adapter renders, passed to it in initView. dealTagList clears and refills this
     * same instance, so the adapter picks up the new cards after notifyDataSetChanged. Every data
     * callback looks cards up here by tag type.
     */
    private List<UserShopTagModel> mUserShopTagList = new ArrayList<UserShopTagModel>();
    private List<UserShopTagModel> allTags = new ArrayList<UserShopTagModel>();
    /**
     * dealTagList replaces this with the filtered subscription list, which excludes the locally
     * built banner and module cards. Unsubscribe and re-interest requests pass the current list to
     * the presenter, and onSaveUserTag removes the deleted tag from it.
     */
    private List<UserShopTagModel> mSelectedTagList = new ArrayList<UserShopTagModel>();//我选择订阅的标签

    /**
     * Cached login user read in initView. postByType reads its grade id to choose which
     * data-center request to make for a type-13 card.
     */
    private User user;

    /**
     * Looked up through the activity in findViewId, not bound by ButterKnife.
     */
    RecyclerView recyclerView;

    private HomeFragmentAdapterV2 adapterV2;

    /**
     * Copied from each label response in onGetUserLabelSuccess before dealTagList runs, because
     * dealTagList reads it on the main thread to decide whether the banner card is added.
     */
    private boolean needBanner = false;

    /**
     * Created on the first gold-login result and reused after that. It is dismissed on pause and
     * when its sure button is tapped.
     */
    private UnsolveDialog mTipDialog;

    /**
     * Built once in initBottomSheetDialog. Its four text views below are click targets that
     * dealClickAction handles by identity.
     */
    private CommonBottomSheetDialog bottomSheetDialog;
    private TextView tvPicture;
    private TextView tvVideo;
    private TextView tvScan;
    private TextView tvCancel;

    // 固定标签
    public static final int BANNER_ID = -997;   //轮播图
    /**
     * Ids that dealTagList gives the locally built banner and module cards. Other code finds these
     * cards by tag type, 122 and 123, not by these ids.
     */
    public static final int MODULE_ID = -996; //常用模块


    /**
     * Stored at the start of every dealClickAction, because the permission callbacks in
     * dialogListener are told only the permission type, not which view asked. For example, tapping
     * waterCamera stores homev2_water_camera, so a later camera grant either opens the water
     * camera or shows the bottom sheet.
     */
    private int clickViewId;

    ImageView waterCamera;
    ImageView ivSetting;

    /**
     * Refresh header that adds the pull-down second floor. initView sets it up, and it is disabled
     * outside the TeldaTro version.
     */
    TwoLevelHeader mTwoLevelHeader;
    ConstraintLayout llHead;
    ImageView ivSecondFloor;
    RelativeLayout rlSecondFloor;
    LinearLayout mRootLayout;

    //更多
    private CommonPopupWindow popupWindow;
    private LinearLayout llPicture;
    private LinearLayout llSetting;
    private LinearLayout llScan;



    /**
     * Opens the shop report web page for the tapped report, passing the report model and a flag
     * that says whether its author is the logged-in user.
     */
    @Override
    public void onShopPaperClick(ShopReportListModel model) {
        // Drops the tap when isFastRepeatClick reports a repeat for 600, so a quick double tap
        // opens only one page.
        if (CommonUtils.isFastRepeatClick(600)) {
            return;
        }
        Intent intent = new Intent(mActivity, ShopPaperWebActivity.class);
        intent.putExtra("boolean", LoginUtils.isSameUserId(model.getUserId()));
        intent.putExtra("data", model);
        mActivity.startActivity(intent);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_homepage_new;
    }

    /**
     * Gated by the POS_WARNING privilege; without it the user only gets a toast. The tapped ticket
     * is not passed on, so the route always opens the abnormal-order list page.
     */
    @Override
    public void onAbnormalOrderClick(IposTicket iposTicket) {
        if (!LoginUtils.isPrivileges("POS_WARNING")) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.privileges_none));
            return;
        }
        ARouter.getInstance().build("/lib_abnormal/AbnormalOrderNewActivity").navigation();

    }

    /**
     * The banner url carries a type and a payload separated by a comma, and only a value that
     * splits into exactly two parts is acted on. For example, "1,42" opens the work circle detail
     * with HANDOVER_BOOK_ID 42, "2,x" opens the training page, "3,u" or "4,u" opens u in web view
     * type 0, and "5,u" opens u in web view type 2010. A null url, or a payload that holds its own
     * comma, does nothing.
     */
    @Override
    public void onBannerClick(int position, String url) {
        if (null != url) {
            try {
                String[] Idata = url.split(",");
                if (Idata.length == 2) {

                    String id = Idata[0];
                    if ("1".equals(id)) {
                        if (null != Idata[1])
                            try {
                                ARouter.getInstance().build("/lib_workgroup/WorkCircleDetailActivity")
                                        .withInt("HANDOVER_BOOK_ID", Integer.parseInt(Idata[1])).navigation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    } else if ("2".equals(id)) {
                        ARouter.getInstance().build("/train/TrainActivity").navigation();
                    } else if ("3".equals(id) || "4".equals(id)) {
                        if (null != Idata[1]){
                            WebViewIntentUtils.startOtherWebView(mActivity, 0, Idata[1]);
                        }

                    } else if ("5".equals(id)) {
                        WebViewIntentUtils.startOtherWebView(mActivity, 2010, Idata[1]);
                    }

                    // Posted for every two-part value, including type ids that none of the
                    // branches above handle.
                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_SWIPER.getPageId()
                            , StatisticModuleNameId.BP_SWIPER.getPageName(), "banner.click.page"));


                }
            } catch (Exception e) {
                // Any other failure in the branches is reported through ReportErrorUtils instead
                // of crashing the fragment.
                ReportErrorUtils.postCatchedException(e);
            }

        }
    }

    /**
     * Takes one of three routes. An advertisement item (isAdvertisement 1) opens its url in a new
     * web view, or shows a no-privilege toast when the url is blank. A custom module (parent id
     * 999) opens web view type 2014 with its url and name. Any other item is opened by
     * ModuleSwitchUtils from its privilege name, and a statistics event is posted when
     * WdzBPManager maps that name to a page enum.
     */
    @Override
    public void onModuleClick(ManagerItem item) {
        if (item != null) {
            if (item.getIsAdvertisement() == 1) {
                String url = item.getUrl();
                if (!StringUtils.isBlank(url)) {
                    WebViewIntentUtils.startNewWebView(0,
                            null,
                            null,
                            url,
                            item.getPrivilegeDesc());
                } else {
                    CommonUtils.showToast(mActivity, getResources().getString(R.string.privileges_none));
                }
            } else {
                if (item.getParentId() == 999) {
                    WebViewIntentUtils.startWebView(getActivity(),
                            2014,
                            -1,
                            -1,
                            item.getUrl(),
                            item.getName());
                } else {
                    ModuleSwitchUtils.switchModule(item.getPrivilegeName(), getActivity());

                    // 统计相应的埋点
                    StatisticModuleNameId statisticModuleNameId = WdzBPManager.getWdzBPInstance().getEnumByPageName(item.getPrivilegeName());
                    // Names that WdzBPManager cannot map still open their module; they just go
                    // uncounted.
                    if (statisticModuleNameId != null) {
                        EventBus.getDefault().post(new BPStartEvent(statisticModuleNameId.getPageId(),
                                statisticModuleNameId.getPageName(),
                                statisticModuleNameId.getPagePath()));
                    }
                }


            }
        }
    }

    @Override
    public void onShopPaperFunctionClick() {
        ARouter.getInstance().build("/shopreport/ShopReportMainActivity").navigation();
    }


    /**
     * The order of steps matters. findViewId has to run first because everything after it touches
     * those views. The adapter is built around the shared card lists, and this fragment fills its
     * four listener slots. The state view shows loading until dealTagList's subscriber calls
     * showContent, and initNewData starts the label request that fills the list.
     */
    @Override
    protected void 
    initView() {
        user = LoginUtils.getCachedUser();
        findViewId();
        setSomeOnClickListeners(ivSetting, waterCamera);
        // Change animations are switched off so that the many notifyItemChanged calls from the
        // data callbacks redraw a card in place without a cross-fade.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off for the list inside the refresh layout.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter gets the cached user and its token, and this fragment as the shop-item,
        // home-flow, task and home-action listener.
        adapterV2 = new HomeFragmentAdapterV2(getActivity(), user, LoginUtils.getCachedUser().getToken(), getActivity(),
                mUserShopTagList, HomePageNewFragment.this, HomePageNewFragment.this, mSelectedTagList,
                HomePageNewFragment.this, HomePageNewFragment.this);

        recyclerView.setAdapter(adapterV2);
        mStateView.showLoading();
        enableRefresh(true, false);
        initNewData();//初始化数据
        initBottomSheetDialog();

        // The gold-for-login request is made only in the main version, and its result arrives
        // through showLoginGoldDialog.
        if (CustomVersionUtil.isMainVersion()) {
            getPresenter().updateLoginGold(this);
        }

        // The MiniSo version tints both header icons with the yellow main text color.
        if (VersionUtil.getInstance(mActivity).isMiniSo()) {
            ivSetting.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)));
            waterCamera.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)));
        }
        //获取上一次闪屏数据
        if (!StringUtils.isBlank(LoginUtils.getCachedUser().getGroupId())) {

            // The previous splash is requested only when the cached user has a non-blank group id.
            getPresenter().getLastSplash(getActivity());

        }
        // The second floor exists only in the TeldaTro version. Elsewhere the two-level pull is
        // disabled and its layer is hidden.
        if (!VersionUtil.getInstance(mActivity).isTeldaTro()) {
            mTwoLevelHeader.setEnableTwoLevel(false);
            rlSecondFloor.setVisibility(View.GONE);
        }
        mTwoLevelHeader.setFloorRate(1.5F);
        // When the second floor opens, this starts the short video page with its own enter and
        // exit animations. It then closes the floor 2000 ms later, so the header is back in place
        // when the user returns. Returning true lets the floor open.
        mTwoLevelHeader.setOnTwoLevelListener(layout -> {
            ARouter.getInstance().build("/libshortvideo/ShortVideoActivity")
                    .withTransition(R.anim.short_video_in, R.anim.short_video_out)
                    .navigation(mActivity);

            layout.getLayout().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTwoLevelHeader.finishTwoLevel();

                }
            }, 2000);
            return true;//false 禁止进入二楼
        });

        // Keeps the second-floor layer following the pull. Its translation is offset minus its own
        // height plus the head height, capped at the layout height minus its height. Example: with
        // a floor 800 high and a head 150 high, offset 0 gives -650, so the floor's bottom edge
        // lines up with the bottom of the head. Offset 400 gives -250, and with a layout 1600 high
        // the floor never moves past 800.
        mSmartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                                       int headerHeight, int maxDragHeight) {
                rlSecondFloor.setTranslationY(Math.min(offset - rlSecondFloor.getHeight() + llHead.getHeight()
                        , mSmartRefreshLayout.getLayout().getHeight() - rlSecondFloor.getHeight()));
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

        });
    }

    /**
     * The lookups go through the activity's view hierarchy, not the fragment's root view. They
     * therefore find these views only once the fragment layout is attached to the activity, and
     * only the first view with each id.
     */
    private void findViewId() {
        llHead = getActivity().findViewById(R.id.homev2_head);
        waterCamera = getActivity().findViewById(R.id.homev2_water_camera);
        ivSetting = getActivity().findViewById(R.id.homev2_iv_setting);
        recyclerView = getActivity().findViewById(R.id.recycleview);
        mRootLayout = getActivity().findViewById(R.id.homev2_root);
        mTwoLevelHeader = getActivity().findViewById(R.id.two_level_header);
        rlSecondFloor = getActivity().findViewById(R.id.iv_second_floor);
        ivSecondFloor = getActivity().findViewById(R.id.iv_second_floor_image);
    }

    /**
     * Does nothing here; loading starts from initView, onRetry and requestDataRefresh, and all
     * three call initNewData.
     */
    @Override
    protected void fetchData() {
    }

    @Override
    protected void loadMoreData() {

    }

    /**
     * 首页可见时上报页面埋点
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_HOME.getPageId(),
                    StatisticModuleNameId.BP_HOME.getPageName(),
                    StatisticModuleNameId.BP_HOME.getPagePath()));
        }
    }

    /**
     * Starts the adapter's auto-scroll when the page becomes visible and stops it when the page is
     * hidden. The null checks cover calls that arrive before initView has created the adapter.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInViewPager) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInViewPager);
        if (isVisibleToUser) {
            if (null != adapterV2) {
                adapterV2.startAutoScroll();
            }
        } else {
            if (null != adapterV2) {
                adapterV2.stopAutoScroll();
            }
        }
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    /**
     * A retry reloads the labels, which rebuilds every card and requests each card's data again.
     */
    @Override
    protected void onRetry() {
        initNewData();
    }

    /**
     * Pull-to-refresh takes the same full rebuild path as a retry.
     */
    @Override
    protected void requestDataRefresh() {
        initNewData();
    }

    /**
     * One dispatcher for every view registered through setSomeOnClickListeners: the two header
     * icons, the four bottom-sheet items and the three popup rows. It compares by view identity,
     * and it stores the view id first so that dialogListener can finish the action once a
     * permission is granted.
     */
    @Override
    protected void dealClickAction(View view) {
        clickViewId = view.getId();
        if (view == ivSetting) {
            // In the HengKang version the settings icon opens label subscription with request code
            // 18 instead of the popup. onActivityResult refreshes the page when that screen
            // returns RESULT_OK.
            if (CustomVersionUtil.isHengKangVersion()) {
                IntentUtils.readyGoForResult(this, LabelSubscribeActivity.class, 18);
            } else {
                // Keeps a second tap from stacking another popup over the one already open.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                popupWindow = new CommonPopupWindow.Builder(getActivity())
                        .setView(R.layout.pop_window_home_setting)
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimDown)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(true)
                        .create();
                popupWindow.showAsDropDown(ivSetting);
            }

        } else if (view == waterCamera) {
            // The water camera icon always asks for the camera permission with an explanation
            // dialog. What happens after a grant is decided in dialogListener under
            // homev2_water_camera.
            PermissionUtil.getInstance().requestPermissionAndShowDialog(mActivity,
                    getString(R.string.request_access),
                    getString(R.string.request_access_camera_reason),
                    getString(R.string.access_camrea_album),
                    "CAMERA", dialogListener, Manifest.permission.CAMERA);

        } else if (view == tvPicture) {
            // checkPermissionType picks the request style. Results 0 and 2 go through the
            // explanation dialog, 1 asks directly, and any other value asks nothing. The sheet is
            // closed in every case.
            int type = PermissionUtil.getInstance().checkPermissionType(mActivity, "STORAGE");
            if (type == 0) {
                PermissionUtil.getInstance().requestPermissionAndShowDialog(
                        mActivity,
                        getString(R.string.access_storage_name),
                        getString(R.string.request_access_storage_reason),
                        getString(R.string.access_storage_info),
                        "STORAGE",
                        dialogListener,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                );

            } else if (type == 1) {
                PermissionUtil.getInstance().requestPermission(mActivity,
                        "STORAGE", dialogListener,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (type == 2) {
                PermissionUtil.getInstance().requestPermissionAndShowDialog(mActivity,
                        getString(R.string.access_storage_name),
                        getString(R.string.request_access_storage_reason),
                        getString(R.string.access_storage_info),
                        "STORAGE",
                        dialogListener,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
            }
            // The sheet closes while the request is still pending. The grant callback relies on
            // clickViewId, not on the sheet, so closing it here is harmless.
            bottomSheetDialog.dismiss();

        } else if (view == tvVideo) {
            // Video capture needs the audio permission and uses the same three request styles as
            // the picture item.
            int type = PermissionUtil.getInstance().checkPermissionType(mActivity, "AUDIO");
            if (type == 0) {
                PermissionUtil.getInstance().requestPermissionAndShowDialog(mActivity,
                        getString(R.string.request_access),
                        getString(R.string.request_access_audio_reason),
                        getString(R.string.access_audio_permissions),
                        "AUDIO", dialogListener, Manifest.permission.RECORD_AUDIO);

            } else if (type == 1) {
                PermissionUtil.getInstance().requestPermission(mActivity, "AUDIO", dialogListener, Manifest.permission.RECORD_AUDIO);
            } else if (type == 2) {
                PermissionUtil.getInstance().requestPermissionAndShowDialog(mActivity,
                        getString(R.string.request_access),
                        getString(R.string.request_access_audio_reason),
                        getString(R.string.access_audio_permissions),
                        "AUDIO", dialogListener, Manifest.permission.RECORD_AUDIO);
            }
            bottomSheetDialog.dismiss();

        } else if (view == tvScan) {
            // The scan page gets the cached login token in its bundle. No permission check is made
            // on this path.
            Bundle bun = new Bundle();
            bun.putString("token", LoginUtils.getCachedUserToken());
            ARouter.getInstance().build("/lib_scan/ScanCodeActivity").with(bun).navigation();

            bottomSheetDialog.dismiss();

            EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_SCAN.getPageId(),
                    StatisticModuleNameId.BP_SCAN.getPageName(),
                    ScanCodeActivity.class.getName()));

        } else if (view == tvCancel) {
            bottomSheetDialog.dismiss();

        } else if (view == llPicture) {
            IntentUtils.readyGo(getActivity(), AlbumActivity.class);
            popupWindow.dismiss();
            EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_ALBUM.getPageId(),
                    StatisticModuleNameId.BP_ALBUM.getPageName(),
                    AlbumActivity.class.getName()));

        } else if (view == llSetting) {
            goSetting();
            popupWindow.dismiss();

            EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_SETUP.getPageId(),
                    StatisticModuleNameId.BP_SETUP.getPageName(),
                    HomePageModuleActivity.class.getName()));

        } else if (view == llScan) {
            // Asks for the camera permission. On a grant, dialogListener's ll_item3 branch opens
            // the scan page. Unlike the other two rows, this one leaves the popup open.
            int type = PermissionUtil.getInstance().checkPermissionType(mActivity, "CAMERA");
            if (type == 0) {
                PermissionUtil.getInstance().requestPermissionAndShowDialog(mActivity,
                        getString(R.string.request_access),
                        getString(R.string.request_access_scan_reason),
                        getString(R.string.access_camera_name),
                        "CAMERA", dialogListener, Manifest.permission.CAMERA);

            } else if (type == 1) {
                PermissionUtil.getInstance().requestPermission(mActivity, "CAMERA", dialogListener, Manifest.permission.CAMERA);
            } else if (type == 2) {
                PermissionUtil.getInstance().requestPermissionAndShowDialog(mActivity,
                        getString(R.string.request_access),
                        getString(R.string.request_access_scan_reason),
                        getString(R.string.access_camera_name),
                        "CAMERA", dialogListener, Manifest.permission.CAMERA);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        UIAdapterUtils.getInstance(getContext());

        return view;
    }

    /**
     * Releases the adapter first, then the ButterKnife bindings, then the EventBus registration,
     * undoing what onCreateView set up.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != adapterV2) {
            adapterV2.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pauses the adapter and dismisses the gold dialog so that it does not stay up over a paused
     * page.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != adapterV2) {
            adapterV2.onPause();
        }
        if (null != mTipDialog) {
            mTipDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != adapterV2) {
            adapterV2.onResume();
        }
    }

    /**
     * 取消订阅回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelSubscribe cancelSubscribe) {
        if (null != cancelSubscribe) {
            getPresenter().unSubscribe(this, cancelSubscribe.getPosition(), mSelectedTagList, cancelSubscribe.getId());

        }
    }

    /**
     * Routes a tap on a card's function button by the card's tag type. Types 6 and 8 cast the
     * event's model, and a cast failure is caught and printed. Tag types without a case are
     * ignored, and type 11 opens its page without posting a statistics event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeFunctionClickEvent homeFunctionClickEvent) {
        if (null != homeFunctionClickEvent) {
            int tag = homeFunctionClickEvent.getTagType();
            switch (tag) {
                case 1:
                    IntentUtils.readyGo(getActivity(), MineFavorShopActivity.class);

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_FAVORITES.getPageId(),
                            StatisticModuleNameId.BP_CARD_FAVORITES.getPageName(),
                            MineFavorShopActivity.class.getName()));

                    break;
                case 5:
                    ARouter.getInstance().build("/libproblem/ProblemChangeActivity").navigation();

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_TODOLIST.getPageId(),
                            StatisticModuleNameId.BP_CARD_TODOLIST.getPageName(),
                            StatisticModuleNameId.BP_CARD_TODOLIST.getPagePath()));

                    break;
                case 6:
                    try {
                        AccountInfo accountInfo = (AccountInfo) homeFunctionClickEvent.model;
                        if (null != accountInfo) {
                            LoginDetailsActivity.nav2LoginDetails(getActivity(), accountInfo);

                            EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_LOGIN_RECORD.getPageId(),
                                    StatisticModuleNameId.BP_CARD_LOGIN_RECORD.getPageName(),
                                    StatisticModuleNameId.BP_CARD_LOGIN_RECORD.getPagePath()));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    WebViewIntentUtils.startWebView(getActivity(), 28, -1, -1);

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_CUSTOMER_FLOW_COUNT.getPageId(),
                            StatisticModuleNameId.BP_CARD_CUSTOMER_FLOW_COUNT.getPageName(),
                            StatisticModuleNameId.BP_CARD_CUSTOMER_FLOW_COUNT.getPagePath()));

                    break;
                case 8:
                    try {
                        DeviceStatistic deviceStatistic = (DeviceStatistic) homeFunctionClickEvent.model;
                        if (null != deviceStatistic) {
                            // The third argument is the offline count, derived as total minus
                            // online. For example, 10 devices with 7 online passes 3.
                            DeviceDetailActivity.nav2DeviceDetail(getActivity(),
                                    deviceStatistic.getDeviceTotal(),
                                    deviceStatistic.getDeviceOnline(),
                                    deviceStatistic.getDeviceTotal() - deviceStatistic.getDeviceOnline());

                            EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_DEVICE.getPageId(),
                                    StatisticModuleNameId.BP_CARD_DEVICE.getPageName(),
                                    DeviceDetailActivity.class.getName()));


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    WebViewIntentUtils.startWebView(getActivity(), 36, -1, -1);

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_CUSTOMER_FLOW_RANKING.getPageId(),
                            StatisticModuleNameId.BP_CARD_CUSTOMER_FLOW_RANKING.getPageName(),
                            StatisticModuleNameId.BP_CARD_CUSTOMER_FLOW_RANKING.getPagePath()));
                    break;

                case 17:
                    // Returns instead of breaking, so a user without the privilege gets only the
                    // toast and no statistics event.
                    if (!LoginUtils.isPrivileges("POS_WARNING")) {
                        CommonUtils.showToast(getActivity(), getString(R.string.privileges_none));
                        return;
                    }
                    ARouter.getInstance().build("/lib_abnormal/AbnormalOrderNewActivity").navigation();

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_POS_WARNING.getPageId(),
                            StatisticModuleNameId.BP_CARD_POS_WARNING.getPageName(),
                            AbnormalOrderNewActivity.class.getName()));
                    break;
                case 18:
                    ARouter.getInstance().build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation();

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_STORE_PLAN_APP.getPageId(),
                            StatisticModuleNameId.BP_CARD_STORE_PLAN_APP.getPageName(),
                            CruiseStorePlanWebActivity.class.getName()));
                    break;
                case 11:
                    IntentUtils.readyGo(getActivity(), ModifyCommonModuleActivity.class);
                    break;
                case 12:
                    // The task calendar needs the TASK privilege and is opened with id 0.
                    if (!LoginUtils.isPrivileges("TASK")) {
                        CommonUtils.showToast(getActivity(), getString(R.string.privileges_none));
                        return;
                    }
                    ARouter.getInstance().build("/lib_task/CalendarListNewSimpleActivity")
                            .withInt("id", 0)
                            .navigation();



                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_TASK.getPageId(),
                            StatisticModuleNameId.BP_CARD_TASK.getPageName(),
                            TaskListSimpleActivity.class.getName()));
                    break;
                case 13:
                    WebViewIntentUtils.startWebView(getActivity(), 14, -1, -1);


                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_DATA_CENTER.getPageId(),
                            StatisticModuleNameId.BP_CARD_DATA_CENTER.getPageName(),
                            UpLoadWebActivity.class.getName()));
                    break;
            }
        }

    }

    /**
     * Asks the presenter to re-add the tapped tag, passing the current subscription list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnHomeInterestItemClickEvent onHomeInterestItemClickEvent) {
        if (null != onHomeInterestItemClickEvent) {
            if (null != onHomeInterestItemClickEvent.getUserShopTagModel()) {
                getPresenter().reInterest(this, onHomeInterestItemClickEvent.getUserShopTagModel(), mSelectedTagList);
            }
        }
    }


    @Override
    public void onGoToPos() {

    }

    @Override
    public void onHomeFlowClick() {

    }

    /**
     * Refetches only the module card's data (type 123) without rebuilding the card list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCommonFunction refreshCommonFunction) {
        if (null != refreshCommonFunction) {
            getPresenter().getCommonFunction(this);
        }
    }

    /**
     * Used by onActivityResult after a request-code-18 screen returns RESULT_OK.
     */
    public void refreshHomePage() {
        setRefresh(true);
    }

    /**
     * needBanner is stored before dealTagList because dealTagList reads the field later, on the
     * main thread. The refresh indicator stops on both outcomes. On failure the current cards stay
     * and a toast is shown.
     */
    @Override
    public void onGetUserLabelSuccess(boolean success, String message, List<UserShopTagModel> tagList, boolean needBanner) {
        this.needBanner = needBanner;
        setRefresh(false);
        if (success) {
            // An empty list on success still builds the banner and module cards.
            if (!ListUtils.isEmpty(tagList)) {
                // A non-empty list is passed as it is; an empty one is replaced with a new empty
                // list so that dealTagList still runs.
                dealTagList(tagList);
            } else {
                dealTagList(new ArrayList<UserShopTagModel>());
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getActivity().getString(R.string.toast_get_user_tag_fail));
        }
    }

    /**
     * Attaches the account info to the first type-6 card. Unlike the other card callbacks, this
     * one redraws the whole list. A failed call, or a list without a type-6 card, changes nothing.
     */
    @Override
    public void onGetAccountInfo(boolean success, String message, AccountInfo accountInfo) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (6 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(accountInfo);
                    adapterV2.notifyDataSetChanged();
                    break;
                }

            }
        }
    }

    /**
     * Same lookup as the other card callbacks: the first type-5 card gets the problem data and
     * only that row is redrawn.
     */
    @Override
    public void onGetProblem(boolean success, String message, CompanyProblem companyProblem) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (5 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(companyProblem);
                    adapterV2.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Fills the first type-7 card with the customer-flow chart. No type-7 card means no change.
     */
    @Override
    public void onGetCustomFlow(boolean success, String message, CustomerChartBean customerChartBean) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (7 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(customerChartBean);
                    adapterV2.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    /**
     * Fills the first type-8 card with device statistics. postByType requests this data only when
     * the user holds DEVICE_REPORT_NEW.
     */
    @Override
    public void onGetDeviceInfo(boolean success, String message, DeviceStatistic deviceInfo) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (8 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(deviceInfo);
                    adapterV2.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Fills the first type-9 card with the sales ranking.
     */
    @Override
    public void onGetSaleRank(boolean success, String message, TopRankModel topRankModel) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (9 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(topRankModel);
                    // Sets a shared static to 3 on every successful rank load, so any other code
                    // that reads FLEW_RANK_TIME_TYPE sees 3 afterwards.
                    Constants.FLEW_RANK_TIME_TYPE = 3;
                    adapterV2.notifyItemChanged(i);
                    break;
                }

            }
        }
    }

    /**
     * Fills the first type-15 card with the seven-day data.
     */
    @Override
    public void onGetSevenAllData(boolean success, String message, SevenAllData sevenAllData) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (15 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(sevenAllData);
                    adapterV2.notifyItemChanged(i);
                    break;
                }

            }
        }

    }

    /**
     * 常用功能数据
     * @param managerItems
     */
    @Override
    public void onGetCommonFunctionSuccess(List<ManagerItem> managerItems) {
        List<ManagerItem> managerItemsTemp = new ArrayList<>();

        if (StringUtils.isBlank(managerItems.get(0).getPicUrl())) {
            //只保留码表内的模块和自定义模块
            for (ManagerItem managerItem : managerItems) {
                if (!ManagerEnum.hasTheEnum(managerItem.getPrivilegeName()) && managerItem.getParentId() != 999) {
                    continue;
                }
                managerItemsTemp.add(managerItem);
            }
        } else {
            List<String> picUrls = new ArrayList<>();
            //只保留码表内的模块和自定义模块
            for (ManagerItem managerItem : managerItems) {
                picUrls.add(managerItem.getPicUrl());
                if (!ManagerEnum.hasTheEnum(managerItem.getPrivilegeName()) && managerItem.getParentId() != 999) {
                    continue;
                }
                managerItemsTemp.add(managerItem);
            }
            //如果managerItems拼接图片少了，不足8个模块补全
            if (picUrls.size() != managerItemsTemp.size()) {

                for (int i = 0; i < managerItemsTemp.size(); i++) {
                    managerItemsTemp.get(i).setPicUrl(picUrls.get(i));
                }

                // Padding reads picUrls up to index 7, stopping early when the server sent fewer
                // items. If 8 or more items are kept, nothing is added.
                for (int i = managerItemsTemp.size(); i < 8 && i < picUrls.size(); i++) {
                    ManagerItem managerItem = new ManagerItem();
                    // A placeholder has an empty privilege name and only a picture, so it carries
                    // no module to open.
                    managerItem.setPrivilegeName("");
                    managerItem.setPicUrl(picUrls.get(i));
                    managerItemsTemp.add(managerItem);
                }
            }

        }
        int size = mUserShopTagList.size();
        for (int i = 0; i < size; i++) {
            UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
            // The filtered list goes into the module card, type 123, as a new ModuleDetails.
            if (123 == userShopTagModel.getTagType()) {
                userShopTagModel.setHomeBaseModel(new ModuleDetails(managerItemsTemp));
                adapterV2.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The card's id is read before removeItem shifts the positions. Breaking out right after
     * removing from mSelectedTagList keeps the for-each loop from going on over a list that has
     * just changed, which would throw ConcurrentModificationException. The last card is then
     * redrawn.
     */
    @Override
    public void onSaveUserTag(boolean success, String message, int position) {
        if (success) {
            int id = adapterV2.getDatas().get(position).getId();
            //删除标签
            adapterV2.removeItem(position);
            //修改订阅列表
            for (UserShopTagModel datas : mSelectedTagList) {
                if (datas.getId() == id) {
                    mSelectedTagList.remove(datas);
                    //刷新模块订阅/修改图标
                    adapterV2.notifyItemChanged(mUserShopTagList.size() - 1);
                    break;
                }
            }
        }
    }

    @Override
    public void onReInterest(boolean success, String message, UserShopTagModel userShopTagModel) {
        if (success) {
            // A new type-11 card goes to index 4 when a banner card is present and to index 3
            // otherwise, or at the end if the list holds fewer cards. Every other type is appended
            // at the end.
            if (userShopTagModel.getTagType() == 11) {
                int addIndex;
                // The banner test builds a probe model from 122 and calls indexOf, so it finds the
                // banner card only through UserShopTagModel's equals. Example: [banner, modules,
                // A, B, C] puts a type-11 card at index 4, while [modules, A] gives min(3, 2), so
                // it goes at index 2, the end.
                if (mUserShopTagList.indexOf(new UserShopTagModel(122)) != -1) {
                    addIndex = 4;
                } else {
                    addIndex = 3;
                }
                mUserShopTagList.add(Math.min(addIndex, mUserShopTagList.size()), userShopTagModel);
            } else {
                int size = mUserShopTagList.size();
                mUserShopTagList.add(size, userShopTagModel);
            }
            adapterV2.notifyDataSetChanged();
            // needReLabel is true here, so besides the card's own data request, postByType also
            // fetches this label's shops by its id.
            postByType(userShopTagModel.getTagType(), true, userShopTagModel.getId());

        }
    }

    /**
     * Copies the shops onto the first card whose id matches. The whole list is redrawn even when
     * no card matched.
     */
    @Override
    public void onGetCommonLabelSuccess(boolean success, String message, UserShopTagModel userShopTagModel) {
        if (success && userShopTagModel != null) {
            for (UserShopTagModel model : mUserShopTagList) {
                if (model.getId() == userShopTagModel.getId()) {
                    model.setShops(userShopTagModel.getShops());
                    break;
                }
            }
            adapterV2.notifyDataSetChanged();

        }
    }

    /**
     * Fills the first type-12 card with task statistics for the date that postByType sent.
     */
    @Override
    public void onGetTaskStatistic(boolean success, TaskStatisticsVo2 taskStatisticVo2) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (12 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(taskStatisticVo2);
                    adapterV2.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Reuses one UnsolveDialog, refreshing its data and listener before every show.
     */
    @Override
    public void showLoginGoldDialog(GoldLoginBean goldLoginBean) {
        if (null == mTipDialog) {
            mTipDialog = new UnsolveDialog(mActivity, this);
        }
        mTipDialog.updateData(goldLoginBean);
        mTipDialog.setOnSureClickListener(this);
        mTipDialog.show();
    }

    @Override
    public void showNotContinueDeleteDialog() {
        ToastUtil.showShortToast(getActivity(), getActivity().getResources().getString(R.string.toast_home_not_delete));
    }

    /**
     * The three data-center callbacks each put a new HomeDataCenter into the first type-13 card,
     * holding only their own part: shop, supervisor or manager. A later result replaces an earlier
     * one. postByType makes one of the three requests, chosen by the user's grade.
     */
    @Override
    public void onGetDataCenterShop(boolean success, String message, List<HomeDataCenterShop> list) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (13 == userShopTagModel.getTagType()) {
                    HomeDataCenter dataCenter = new HomeDataCenter();
                    dataCenter.setHomeDataCenterShop(list);
                    userShopTagModel.setHomeBaseModel(dataCenter);
                    adapterV2.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onGetDataCenterSupervisor(boolean success, String message, HomeDataCenterSupervisor homeDataCenterSupervisor) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (13 == userShopTagModel.getTagType()) {
                    HomeDataCenter dataCenter = new HomeDataCenter();
                    dataCenter.setHomeDataCenterSupervisor(homeDataCenterSupervisor);
                    userShopTagModel.setHomeBaseModel(dataCenter);
                    adapterV2.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    @Override
    public void onGetDataCenterManager(boolean success, String message, HomeDataCenterManager homeDataCenterManager) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (13 == userShopTagModel.getTagType()) {
                    HomeDataCenter dataCenter = new HomeDataCenter();
                    dataCenter.setHomeDataCenterManager(homeDataCenterManager);
                    userShopTagModel.setHomeBaseModel(dataCenter);
                    adapterV2.notifyItemChanged(i);
                    break;
                }

            }
        }


    }

    /**
     * A success with null details removes the banner card instead of filling it. The loop breaks
     * right away, because removing the card shifts every later index.
     */
    @Override
    public void onGetBannerInfo(boolean success, BannerDetails bannerDetails) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (122 == userShopTagModel.getTagType()) {
                    if (null != bannerDetails) {
                        userShopTagModel.setHomeBaseModel(bannerDetails);
                        adapterV2.notifyItemChanged(i);
                    } else {
                        //删除轮播图
                        adapterV2.removeItem(i);
                    }

                    break;
                }
            }
        }
    }


    /**
     * Fills the first type-14 card. postByType requests this only in the main and TaiJi versions.
     */
    @Override
    public void onGetShopPaper(boolean success, ShopPaperDetails shopPaperDetails) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (14 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(shopPaperDetails);
                    adapterV2.notifyItemChanged(i);
                    break;
                }

            }
        }


    }

    /**
     * Fills the first type-17 card with the warning list that postByType requested.
     */
    @Override
    public void onGetAbnormalOrder(boolean success, AbnormalOrderDetails abnormalOrderDetails) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (17 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(abnormalOrderDetails);
                    adapterV2.notifyItemChanged(i);
                    break;
                }

            }
        }
    }

    /**
     * Fills the first type-18 card with the shop statistic analysis.
     */
    @Override
    public void onGetTaskRank(boolean success, String message, HomeTaskRankModel homeTaskRankModel) {
        if (success) {
            int size = mUserShopTagList.size();
            for (int i = 0; i < size; i++) {
                UserShopTagModel userShopTagModel = mUserShopTagList.get(i);
                if (18 == userShopTagModel.getTagType()) {
                    userShopTagModel.setHomeBaseModel(homeTaskRankModel);
                    adapterV2.notifyItemChanged(i);
                    break;
                }

            }
        }


    }

    @Override
    public void onItemClick(FavorShop favorShop, int source) {
        readyGo2Play(favorShop, source);
    }


    @Override
    public HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Request code 18 is shared by the HengKang label subscription screen and the module settings
     * screen opened by goSetting. A RESULT_OK from either reloads the home page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK) {
                //重新请求模块类型
                refreshHomePage();
            }
        }
    }


    /**
     * Created the first time it is needed and reused for both the no-service and the no-permission
     * messages.
     */
    private ExpiredDialog expiredDialog;

    /**
     * A shop with no service permission value is ignored. The string is first mapped to an expired
     * code: "0" to 4, "1" to 3, "2" to 1, "3" to 0, "4" to 2, and anything else to -1. Code 0
     * shows the no-service dialog, codes 1 and 2 show the expired dialog, and every other code
     * plays video. For example, "3" gives code 0 and the no-service dialog, while "0" gives 4 and
     * playback.
     */
    private void readyGo2Play(FavorShop shop, int source) {
        if (null == shop.getServicePermission()) {
            return;
        }

        int expiredCode = -1;
        switch (shop.getServicePermission()) {
            case "0":
                expiredCode = 4;
                break;
            case "1":
                expiredCode = 3;
                break;
            case "2":
                expiredCode = 1;
                break;
            case "3":
                expiredCode = 0;
                break;
            case "4":
                expiredCode = 2;
                break;
        }

        switch (expiredCode) {
            // 无服务
            case 0:
                if (expiredDialog == null) {
                    expiredDialog = new ExpiredDialog(getContext());
                }
                // The span covers characters 0 up to the name's length, so only the shop name at
                // the start of the message is colored.
                SpannableString message = new SpannableString(shop.getName() + getContext().getString(R.string.cruise_shop_no_service));
                message.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.check_center_selected_color)),
                        0, shop.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                expiredDialog.setTheMessage(message);
                expiredDialog.setTheTitle(getContext().getResources().getString(R.string.no_service_notice));
                expiredDialog.show();
                break;
            // 已过期，无权限
            case 1:
            case 2:
                if (expiredDialog == null) {
                    expiredDialog = new ExpiredDialog(getContext());
                }
                SpannableString message2 = new SpannableString(shop.getName() + getContext().getString(R.string.cruise_shop_no_permission));
                message2.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.check_center_selected_color)),
                        0, shop.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                expiredDialog.setTheMessage(message2);
                expiredDialog.setTheTitle(getContext().getResources().getString(R.string.expired_notice));
                expiredDialog.show();
                break;
            default:
                // A shop with no devices gets a snackbar and returns before playback or any
                // statistics event.
                List<Device> mDevices = shop.getDevices();
                if (ListUtils.isEmpty(mDevices)) {
                    SnackbarUtils.showCommit(mRootLayout, getString(R.string.problem_operate_video_error));
                    return;
                }
                // Playback starts at device index 0. The source value then decides which card's
                // statistics event is posted.
                CommonIntentUtils.goToPlayVideo(getActivity(), mDevices, 0, shop.getName(), shop.getId());

                // 1: 收藏, 2: 最近观看
                if (source == 1) {
                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_FAVORITES.getPageId(),
                            StatisticModuleNameId.BP_CARD_FAVORITES.getPageName(),
                            StatisticModuleNameId.BP_CARD_FAVORITES.getPagePath()));

                } else if (source == 2) {
                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CARD_RECENTLY_WATCHED.getPageId(),
                            StatisticModuleNameId.BP_CARD_RECENTLY_WATCHED.getPageName(),
                            StatisticModuleNameId.BP_CARD_RECENTLY_WATCHED.getPagePath()));
                }
                break;
        }

    }

    private void goSetting() {
        IntentUtils.readyGoForResult(this, HomePageModuleActivity.class, 18);
    }

    /**
     * Maps a card's tag type to the presenter request that loads its data. Types with no branch,
     * such as 1, 2 or 11, request nothing. Some requests depend on privilege, version or the
     * user's grade. With needReLabel set, the label's shops are fetched by lableId as well.
     */
    private void postByType(int tag, boolean needReLabel, int lableId) {
        KLog.i("HomePageNewFragment", "postByType~tagType：" + tag);
        if (15 == tag) {
            getPresenter().getSevenAllData(this);

        } else if (5 == tag) {
            getPresenter().getProblem(this);

        } else if (6 == tag) {
            getPresenter().getAccountInfo(this);

        } else if (7 == tag) {
            // Unlike the others, this request does not pass the fragment.
            getPresenter().getAppCustomerCharts();

        } else if (9 == tag) {
            getPresenter().getSaleRank(this);

        } else if (8 == tag) {

            if (LoginUtils.isPrivileges("DEVICE_REPORT_NEW")) {
                KLog.i("HomePageNewFragment", "has the privilege DEVICE_REPORT_NEW start get Device status!");
                getPresenter().getDeviceInfo(this);

            } else {
                KLog.e("HomePageNewFragment", "you have no privilege DEVICE_REPORT_NEW so will not get Device status!");
            }

        } else if (123 == tag) {
            getPresenter().getCommonFunction(this);

        } else if (12 == tag) {
            // Task statistics are asked for the date string built in YYYY_MM_DD style, for the
            // cached user id.
            getPresenter().getTaskStatistics(this, DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD), LoginUtils.getCachedUserId());

        } else if (122 == tag) {
            // The banner is requested only in the versions for which dealTagList adds the banner
            // card.
            if (CustomVersionUtil.isMainVersion() || VersionUtil.getInstance(mActivity).isTaiJi()
                    || VersionUtil.getInstance(mActivity).isJiuKuaiDao() || VersionUtil.getInstance(mActivity).isRuiLi()
                    || VersionUtil.getInstance(mActivity).isCommon() || VersionUtil.getInstance(mActivity).isMiniSo()
            ) {
                getPresenter().getBannerInfo(this);
            }


        } else if (14 == tag) {
            if (CustomVersionUtil.isMainVersion() || VersionUtil.getInstance(mActivity).isTaiJi()) {
                getPresenter().getShopPaperList(this);
            }


        } else if (13 == tag) {
            // The data-center request follows the grade id: manager, supervisor or special, and
            // clerk. Any other grade, a null grade or a null user requests nothing.
            KLog.i("HomePageNewFragment", "prepare to get DataCenter api~! user:" + user);
            if (null != user) {
                Integer gradeId = user.getGradeId();
                if (null != gradeId) {
                    KLog.i("HomePageNewFragment", "prepare to gett DataCenter gradeId：" + gradeId);
                    if (gradeId.intValue() == User.POSITION_MANAGE) {
                        getPresenter().getDataCenterForManager(this);
                    } else if (gradeId.intValue() == User.POSITION_SUPERVISOR || gradeId.intValue() == User.POSITION_SPECIAL) {
                        getPresenter().getDataCenterForSupervisor(this);
                    } else if (gradeId.intValue() == User.POSITION_CLERK) {
                        getPresenter().getDataCenterForShop(this);
                    }
                }
            }
        } else if (17 == tag) {
            getPresenter().getAllWarning(this, 1, 4);

        } else if (18 == tag) {
            getPresenter().getShopStatisticAnalysis(this);

        }

        if (needReLabel) {
            getPresenter().getCommonLabel(this, lableId);
        }
    }

    /**
     * Starts the whole load chain: labels, then dealTagList, then one postByType per card.
     */
    private void initNewData() {
        getPresenter().getUserLabel(this);
    }

    /**
     * Shows the guide dialog only while the "HomeDialog" preference is still true, its default,
     * and sets it to false right after showing, so the dialog appears once per install of that
     * preference. The positive button scrolls the list toward its end.
     */
    private void initDialog() {
        if ((boolean) SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                .getParam(getActivity(), "HomeDialog", true)) {
            new CommonDialog.Builder()
                    .setActivity(getActivity())
                    .setStyle(CommonDialog.DlgStyle.TWO_BTN)
                    .setTitle(getActivity().getString(R.string.prompt))
                    .setContent(getActivity().getString(R.string.homev2_dialog_content))
                    .setContentColor(getActivity().getResources().getColor(R.color.color_toptitle))
                    .setContentGravity(Gravity.CENTER)
                    .setNegtiveBtnText(R.string.homev2_dialog_neg)
                    .setNegtiveBtnTextColor(getActivity().getResources().getColor(R.color.color_999999))
                    .setPosBtnText(R.string.homev2_dialog_pos)
                    .setPosBtnTextColor(getActivity().getResources().getColor(R.color.main_text_yellow_color))
                    .setmOnDlgClkListener(new CommonDialog.OnDlgClkListener() {
                        @Override
                        public void onDlgPositiveBtnClk() {
                            recyclerView.smoothScrollToPosition(adapterV2.getItemCount());
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDlgNegativeBtnClk() {

                        }

                        @Override
                        public void onDlgOneBtnClk() {

                        }
                    }).builder().show();
            SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
                    .setParam(getActivity(), "HomeDialog", false);
        }
    }

    /**
     * Filtering runs on the computation scheduler. The HengKang version keeps only the tag types
     * that version needs, and every other version drops type 10. The rebuild and the adapter
     * update then run on the main thread. Example: tags of types 2, 10 and 6 in the main version
     * with needBanner set give the cards 122, 123, 2, 6, and postByType then requests banner,
     * module and account data but nothing for type 2.
     */
    private void dealTagList(List<UserShopTagModel> tagModels) {
        //过滤并组装标签
        Observable.just(tagModels)
                .flatMap(new Function<List<UserShopTagModel>, ObservableSource<List<UserShopTagModel>>>() {
                    @Override
                    public ObservableSource<List<UserShopTagModel>> apply(List<UserShopTagModel> userShopTagModels) throws Exception {
                        List<UserShopTagModel> temp = new ArrayList<>();
                        //恒康定制版只保留所需的功能
                        if (CustomVersionUtil.isHengKangVersion()) {
                            for (UserShopTagModel model : userShopTagModels) {
                                if (CustomVersionUtil.isHengkangNeedFunction(model.getTagType())) {
                                    temp.add(model);
                                }
                            }
                        } else {
                            for (UserShopTagModel model : userShopTagModels) {
                                if (model.getTagType() == 10) {
                                    continue;
                                }
                                temp.add(model);
                            }
                        }
                        return Observable.just(temp);
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<UserShopTagModel>>() {
                    @Override
                    public void accept(List<UserShopTagModel> tags) throws Exception {
                        // The list is cleared rather than replaced because the adapter holds this
                        // same instance.
                        if (mUserShopTagList != null) {
                            mUserShopTagList.clear();
                        } else {
                            mUserShopTagList = new ArrayList<UserShopTagModel>();
                        }
                        //先添加轮播图
                        if (CustomVersionUtil.isMainVersion() || VersionUtil.getInstance(mActivity).isTaiJi()
                                || VersionUtil.getInstance(mActivity).isJiuKuaiDao() || VersionUtil.getInstance(mActivity).isRuiLi()
                                || VersionUtil.getInstance(mActivity).isCommon() || VersionUtil.getInstance(mActivity).isMiniSo()
                        ) {
                            if (needBanner) {
                                UserShopTagModel banner = new UserShopTagModel();
                                banner.setTagType(122);
                                banner.setId(BANNER_ID);
                                mUserShopTagList.add(banner);
                            }
                        }
                        //模块标签
                        UserShopTagModel modules = new UserShopTagModel();
                        modules.setTagType(123);
                        modules.setId(MODULE_ID);
                        mUserShopTagList.add(modules);

                        //订阅项
                        mUserShopTagList.addAll(tags);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserShopTagModel>>() {
                    @Override
                    public void accept(List<UserShopTagModel> modelList) throws Exception {
                        try {
                            // doOnNext passes its value through unchanged, so modelList is the
                            // filtered subscription list, not the full card list with banner and
                            // module.
                            mSelectedTagList = modelList;
                            mStateView.showContent();
                            adapterV2.notifyDataSetChanged();

                            // Every card's data is requested only after the list has been rebuilt
                            // and drawn, so each callback can find its card by tag type.
                            for (int i = 0; i < mUserShopTagList.size(); i++) {
                                postByType(mUserShopTagList.get(i).getTagType(), false, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Once CALL_PHONE is granted, opens the dialer with the service number with its dashes
     * removed. A device without a dialer gets a toast instead.
     */
    @Override
    public void onCallCustomService() {
        performCodeWithPermission(getString(R.string.access_call_album), new BaseStatisticsFragment.PermissionCallback() {
            @Override
            public void hasPermission() {
                try {
                    String url = "tel:" + DataManager.SERVICE_PHONE.replace("-", "");
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    CommonUtils.showToast(getActivity(), getString(R.string.device_not_support_call));
                }
            }

            @Override
            public void noPermission() {
                CommonUtils.showToast(getActivity(), getString(R.string.no_call_album));
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * 设备状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceStatusChangedEvent deviceStatusChangedEvent) {
        if (null != deviceStatusChangedEvent) {
            if (ListUtils.isEmpty(mUserShopTagList)) {
                return;
            }
            Device target = deviceStatusChangedEvent.getDevice();
            if (target != null) {
                for (UserShopTagModel model : mUserShopTagList) {
                    if (model.getTagType() == 2) {
                        for (FavorShop shop : model.getShops()) {
                            if (!ListUtils.isEmpty(shop.getDevices())) {
                                Device origin = shop.getDevices().get(0);
                                //替换为最新状态的设备
                                if (origin.equals(target)) {
                                    shop.getDevices().set(0, target);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the task calendar with the tapped task's id.
     */
    @Override
    public void onTaskClick(int taskId) {
        ARouter.getInstance().build("/lib_task/CalendarListNewSimpleActivity")
                .withInt("id", taskId).navigation();
    }

    /**
     * Called once from initView. When no activity is attached, nothing is built and the four item
     * views stay null.
     */
    private void initBottomSheetDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            bottomSheetDialog = new CommonBottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
            View view = getLayoutInflater().inflate(R.layout.pop_window_home_camera, null);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.setCanceledOnTouchOutside(true);

            tvPicture = view.findViewById(R.id.home_bottomSheetDialog_tv_picture);
            tvVideo = view.findViewById(R.id.home_bottomSheetDialog_tv_video);
            tvScan = view.findViewById(R.id.home_bottomSheetDialog_tv_scan);
            tvCancel = view.findViewById(R.id.home_bottomSheetDialog_tv_cancel);
            setSomeOnClickListeners(tvPicture, tvCancel, tvVideo, tvScan);
        }
    }

    /**
     * On a grant, the stored refusal record for that permission type is reset, and the pending
     * action is chosen from clickViewId. On a refusal, the entity is saved as JSON under the same
     * type key.
     */
    private PermissionUtil.PermissionRequestSuccessDialogListener dialogListener = new PermissionUtil.PermissionRequestSuccessDialogListener() {
        @Override
        public void permissionRequestSuccess(String type) {
            SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(mActivity, type, "");

            switch (clickViewId) {
                case R.id.home_bottomSheetDialog_tv_picture:
                    goToWaterCamera();
                    break;
                case R.id.home_bottomSheetDialog_tv_video:
                    if (getActivity() != null) {
                        // Records video only, with no camera switch and no cutting. The length
                        // limit is 3 × 60 × 1000 = 180000 ms, three minutes. A toast confirms when
                        // the result event arrives.
                        VideoManager.with(getActivity())
                                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                                .setTakeVideoTime(3 * 60 * 1000L)
                                .setTakePhoto(false)
                                .noSwitchCamera()
                                .noCutVideo()
                                .subscribe(new RxBusResultDisposable<CameraVideoResultEvent>() {
                                    @Override
                                    protected void onEvent(CameraVideoResultEvent o) throws Exception {
                                        if (getActivity() != null) {
                                            ToastUtil.showShortToast(getActivity(), getActivity().getString(R.string.save_video_success));
                                        }
                                    }
                                })
                                .execute();

                        EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_VIDEO.getPageId(),
                                StatisticModuleNameId.BP_VIDEO.getPageName(),
                                WaterCameraActivity.class.getName()));

                    }

                    break;
                // The YinMan and HengKang versions go straight to the water camera. Other versions
                // first show the bottom sheet with the picture, video and scan choices.
                case R.id.homev2_water_camera:
                    if (CustomVersionUtil.isYinManVersion() || CustomVersionUtil.isHengKangVersion()) {
                        goToWaterCamera();
                    } else {
                        bottomSheetDialog.show();
                    }
                    break;
                case R.id.ll_item3:
                    // The scan page reached from the popup gets check id 0 and an empty shop id.
                    Bundle bundle = new Bundle();
                    bundle.putInt("checkId", 0);
                    bundle.putString("shopId", "");
                    ARouter.getInstance().build("/lib_scan/ScanCodeActivity")
                            .with(bundle)
                            .navigation();

                    EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_CHECK_STOCK.getPageId(),
                            StatisticModuleNameId.BP_CHECK_STOCK.getPageName(),
                            ScanCodeActivity.class.getName()));

                    break;
                default:
                    break;
            }

        }

        @Override
        public void permissionRequestRefuse(PermissionEntity entity) {
            String key = entity.getPermissionType();
            String result = JsonUtil.objectToJson(entity);
            SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(mActivity, key, result);

            // Only a refusal with status 1 shows the no-permission toast.
            if (1 == entity.getPermissionStatus()) {
                CommonUtils.showToast(mActivity, getString(R.string.no_permission_pictures_r_w));
            }

        }

        @Override
        public void permissionRequestCancel() {

        }
    };


    /**
     * Shared by the bottom-sheet picture item and the direct water-camera path.
     */
    private void goToWaterCamera() {
        Intent intent = new Intent();
        intent.setClass(getContext(), WaterCameraActivity.class);
        startActivity(intent);

        // 埋点
        EventBus.getDefault().post(new BPStartEvent(StatisticModuleNameId.BP_PHOTOGRAPH.getPageId(),
                StatisticModuleNameId.BP_PHOTOGRAPH.getPageName(),
                StatisticModuleNameId.BP_PHOTOGRAPH.getPagePath()));
    }

    /**
     * Called with the inflated popup each time dealClickAction builds one, so the row fields
     * always point at the current popup. The scan row is made visible here.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        llPicture = view.findViewById(R.id.ll_item1);
        llSetting = view.findViewById(R.id.ll_item2);
        llScan = view.findViewById(R.id.ll_item3);
        llScan.setVisibility(View.VISIBLE);
        setSomeOnClickListeners(llPicture, llSetting, llScan);

    }

    @Override
    public void onSureClick() {
        mTipDialog.dismiss();
    }

    /**
     * Passes the jump type through as INTENT_ID_TAG to the voucher upload page.
     */
    @Override
    public void onStoreRentClick(int jumpTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_ID_TAG", jumpTypeId);
        ARouter.getInstance().build("/lib_store_choose/UploadVoucherActivity")
                .with(bundle)
                .navigation();

    }


}
