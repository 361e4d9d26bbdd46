/*
 * Drives the "mine" tab, which shows the cached user's avatar, name, company and follow counts, or
 * a go-to-login panel when no user is cached. Data flows from the cached user into setInfoShow,
 * and refreshInfo and userInfoChanged replace it with a fresh server copy before redrawing. Those
 * methods are started by the first resume, a pull-to-refresh, favour events from the EventBus and
 * returning activity results. Editing the name, description or avatar posts to the server, then
 * refetches the profile through userInfoChanged, which saves it to the login cache and calls
 * refreshInfo again. The settings rows are built per build flavour by reusing one scratch list,
 * and their tag ids route clicks in onItemClick.
 */
package com.dallalix.teldatro.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.event.ChangeBottomBarEvent;
import com.dallalix.teldatro.module.album.activity.AlbumActivity;
import com.dallalix.teldatro.ui.LoginActivity;
import com.dallalix.teldatro.ui.activity.AboutUsActivity;
import com.dallalix.teldatro.ui.activity.AcountAndSecurityActivity;
import com.dallalix.teldatro.ui.activity.ClipImageActivity;
import com.dallalix.teldatro.ui.activity.FeedbackActivity;
import com.dallalix.teldatro.ui.activity.InvitationActivity;
import com.dallalix.teldatro.ui.activity.MineFavorDeviceActivity;
import com.dallalix.teldatro.ui.activity.MineFavorShopActivity;
import com.dallalix.teldatro.ui.activity.ModifyPwdActivity;
import com.dallalix.teldatro.ui.activity.MyProfileSettingActivity;
import com.dallalix.teldatro.ui.activity.PrivilegeManageActivity;
import com.dallalix.teldatro.ui.activity.SettingActivity;
import com.dallalix.teldatro.utils.CustomVersionUtil;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.api.commonapi.CommonParamsSet;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.goldcoin.GoldCoinApi;
import com.teldatro.api.goldcoin.GoldCoinParamsSet;
import com.teldatro.api.gson.BaseOperateEntity;
import com.teldatro.cache.RecordTimeSettingCache;
import com.teldatro.event.device.DeviceStatusChangedEvent;
import com.teldatro.framework.p2r.PullToRefreshBase;
import com.teldatro.framework.p2r.PullToRefreshScrollView;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.lib_store_choose.event.FavorChangedEvent;
import com.teldatro.lib_store_choose.ui.StoreLabelListActivity;
import com.teldatro.model.RecordTimeSettingBean;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.model.ungroup.GoldRankingBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.ui.base.BaseChangeFragment;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.FileUtil;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.PhotoBitmapUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.UIUtils;
import com.teldatro.utils.UserProfileUtils;
import com.teldatro.utils.VersionUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.settingview.SettingView;
import com.teldatro.widget.settingview.entity.SettingData;
import com.teldatro.widget.settingview.entity.SettingViewItemData;
import com.teldatro.widget.settingview.item.BasicItemViewH;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.lorletia.business.data.modle.ExitEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the "mine" tab; it also handles item clicks for every SettingView it builds,
 * routing them by each row's tag id.
 */
public class FragmentMine extends BaseChangeFragment implements
        SettingView.onSettingViewItemClickListener {
    public static final String TAG = "FragmentMine";
    @BindView(R.id.fragment_mine_root)
    RelativeLayout mRootViewRl;
    @BindView(R.id.shop_header_layout)
    StupidHeaderLayout mHeaderLayout;
    @BindView(R.id.none_login_go_btn)
    Button mGoLoginBtn;
    @BindView(R.id.none_login_container)
    LinearLayout mNoneLoginContainer;
    @BindView(R.id.mine_container)
    PullToRefreshScrollView mContainer;
    @BindView(R.id.mine_user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.mine_name)
    TextView mUserName;
    @BindView(R.id.mine_desc)
    TextView mUserDesc;
    @BindView(R.id.mine_email)
    TextView mUserEmail;
    @BindView(R.id.mine_validateDate)
    TextView mValidateDate;
    @BindView(R.id.mine_company)
    AppCompatTextView mUserCompany;
    @BindView(R.id.mine_favor_shop_count)
    TextView mFavorShopCount;
    @BindView(R.id.mine_favor_video_count)
    TextView mFavorVideoCount;
    @BindView(R.id.mine_total_shop_count)
    TextView mTotalShopCount;
    @BindView(R.id.mine_settingview_gold)
    SettingView mSettingViewGold;
    @BindView(R.id.mine_settingview_address_book)
    SettingView mSettingViewAddressBook;
    @BindView(R.id.mine_settingview_photo)
    SettingView mSettingViewPhoto;
    @BindView(R.id.mine_settingview_top)
    SettingView mSettingViewTop;
    @BindView(R.id.mine_settingview_middle)
    SettingView mSettingViewMiddle;
    @BindView(R.id.mine_settingview_bottom)
    SettingView mSettingViewBottom;
    @BindView(R.id.mine_settingview_manage)
    SettingView mPrivilegeManage;
    @BindView(R.id.mine_btn_logout)
    Button mBtnLogout;
    @BindView(R.id.ll_store_top_layout)
    LinearLayout llStoreTopLayout;
    @BindView(R.id.mine_ll_gold)
    LinearLayout mMineLlGold;
    @BindView(R.id.tv_mine_goldcoin_num)
    TextView goldNumTv;
    @BindView(R.id.rl_mine_goldcoin_ranking)
    RelativeLayout goldRankingRl;
    @BindView(R.id.rl_mine_goldcoin_shop)
    RelativeLayout goldShopRl;
    @BindView(R.id.ll_mine_top)
    LinearLayout llMineTop;
    @BindView(R.id.rl_mine_round)
    RelativeLayout rlMineRound;

    /**
     * The name and description request codes are both activity-result codes and the selector that
     * onNameOrDescModified uses to pick which form field to send.
     */
    private static final int REQUEST_CODE_FOR_NAME = 100;

    private static final int REQUEST_CODE_FOR_DESC = 200;

    /**
     * The pick and capture results both lead into gotoClipActivity, which starts the clip screen
     * under REQUEST_CROP_CHOOSE. The upload happens only when that code returns.
     */
    private static final int REQUEST_IMAGE_PICK_CODE = 300;
    private static final int REQUEST_CAPTURE_CODE = 400;
    private static final int REQUEST_CROP_CODE = 500;
    private static final int REQUEST_CROP_CHOOSE = 600;

    @BindView(R.id.mine_rl_gold)
    LinearLayout rlGold;

    /**
     * File path that the REQUEST_CAPTURE_CODE branch of onActivityResult reads as the captured
     * photo's location.
     */
    private String imagePath;

    /**
     * Tag ids stored on each SettingData and passed back to onItemClick, so each must differ from
     * every other tag and from the bare numbers 3, 6, 7 and 8 that onItemClick also matches.
     */
    private final int TAG_ID_GOLD = -1;
    private final int TAG_ID_CONSOLE = 10;

    private final int TAG_ID_CONTACT = 0;
    private final int TAG_ID_SETTINGS = 4;
    private final int TAG_ID_SECURITY = 11;

    private final int TAG_ID_FEEDBACK = 1;
    private final int TAG_ID_HELP = 2;
    private final int TAG_ID_ABOUT_US = 5;

    private final int TAG_ID_ALBUM_CENTER = 15;


    /**
     * Scratch state for initSettingView: mSettingData holds the row being described,
     * initSettingViewData wraps it into mSettingViewItemData and appends it to mSettingList, and
     * the list is emptied after each group is handed to a SettingView.
     */
    private SettingData mSettingData = null;
    private SettingViewItemData mSettingViewItemData = null;
    private List<SettingViewItemData> mSettingList = new ArrayList<SettingViewItemData>();

    /**
     * Makes only the first onResume start a network refresh; later resumes redraw from the cached
     * user only.
     */
    private boolean isFirst = true;

    /**
     * Shown favourite-shop count. setInfoShow resets it from the server value and
     * FavorChangedEvent nudges it up or down between refreshes.
     */
    private int favorShopCount = 0; // 关注店铺的数量

    /**
     * Butter Knife click handler for the login button, the gold row and the logout button; each
     * case first drops the tap when CommonUtils.isFastRepeatClick(600) reports a repeat.
     */
    @OnClick({R.id.none_login_go_btn, R.id.mine_ll_gold, R.id.mine_btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.none_login_go_btn:
                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                readyGo(LoginActivity.class);
                break;
            case R.id.mine_ll_gold:
                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                // Opens the same web view id (2006) as the gold-ranking row wired in addEvents.
                WebViewIntentUtils.startNewWebView(2006, "", "");
                break;
            case R.id.mine_btn_logout:
                if (CommonUtils.isFastRepeatClick(600)) {
                    return;
                }
                showLogoutDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_mine;
    }

    @Override
    public void addEvents() {
        // Wires the click listeners that are not bound through @OnClick. It must run after the
        // views are bound, since every field used here comes from @BindView.
        goldRankingRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewIntentUtils.startNewWebView(2006, "", "");
            }
        });

        goldShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewIntentUtils.startNewWebView(2007, "", "");
            }
        });
        mSettingViewGold.setOnSettingViewItemClickListener(this);
        mSettingViewAddressBook.setOnSettingViewItemClickListener(this);
        mSettingViewPhoto.setOnSettingViewItemClickListener(this);
        mSettingViewTop.setOnSettingViewItemClickListener(this);
        mSettingViewMiddle.setOnSettingViewItemClickListener(this);
        mSettingViewBottom.setOnSettingViewItemClickListener(this);
        mPrivilegeManage.setOnSettingViewItemClickListener(this);
        // Favourite shops are opened for a result with code 0x1001, so onActivityResult can reload
        // the counts when that screen closes with RESULT_OK.
        mFavorShopCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentMine.this.readyGoForResult(MineFavorShopActivity.class, 0x1001);

            }
        });
        mFavorVideoCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentMine.this.readyGo(MineFavorDeviceActivity.class);

            }
        });
        // The total-shop count starts no activity; it posts ChangeBottomBarEvent(1) on the default
        // EventBus for whichever subscriber handles it.
        mTotalShopCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeBottomBarEvent(1));
            }
        });

        llMineTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentMine.this.readyGo(MyProfileSettingActivity.class);
            }
        });
    }

    @Override
    public void initViews() {

        // Sets up the views in this order: the isMiniSo colour override, the header, the settings
        // rows, the pull-to-refresh container, and finally the login/content visibility from the
        // cached user.
        if (VersionUtil.getInstance(mContext).isMiniSo()) {
            llMineTop.setBackgroundColor(getResources().getColor(R.color.color_DB352A));
            rlMineRound.setBackgroundColor(getResources().getColor(R.color.color_DB352A));
            llStoreTopLayout.setBackgroundColor(getResources().getColor(R.color.color_DB352A));
        }

        initHeaderLayout();
        initSettingView();
        initPullToRefreshScrollView();
        initData();
    }

    @Override
    public void handlerMessage(Message msg) {

    }


    private void showLogoutDialog() {
        // Two-step logout. A confirm dialog first, then a non-cancelable progress dialog while
        // pending requests are stopped and an ExitEvent is posted; the actual exit is left to the
        // ExitEvent subscribers.
        new SweetAlertDialog(getActivity(), 3)
                .setTitleText(getString(R.string.btn_logout))
                .setContentText(getString(R.string.message_exit_prompt))
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                })
                .setConfirmText(getString(R.string.confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The whole confirm path is wrapped so that an exception while building
                        // dialogs or posting the event is only printed and does not crash the tab.
                        try {
                            dialog.dismissWithAnimation();
                            final SweetAlertDialog dialog1 = new SweetAlertDialog(
                                    getActivity(),
                                    5);
                            dialog1.getProgressHelper().setBarColor(
                                    Color.parseColor("#A5DC86"));
                            dialog1.setTitleText(getString(R.string.exiting));
                            // The progress dialog is made non-cancelable so a back press cannot
                            // hide it between stopping RequestSender and posting the exit event.
                            dialog1.setCancelable(false);
                            dialog1.show();
                            RequestSender.getInstance().stop();
                            BDMessage msg = new BDMessage();
                            ExitEvent exitEvent = new ExitEvent(msg);
                            // ExitEvent carries a newly created, empty BDMessage; subscribers
                            // receive it on the default EventBus.
                            EventBus.getDefault().post(exitEvent);
                            dialog1.dismissWithAnimation();
                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }
                }).show();
    }

    private void initPullToRefreshScrollView() {
        // Only pulling from the top is enabled, so onPullUpToRefresh is never expected to do
        // anything. Over-scroll is also turned off so the container does not bounce without
        // refreshing.
        mContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mContainer.getLoadingLayoutProxy().setLastUpdatedLabel(
                DateFormatUtil.getLatestTime());
        mContainer.setPullToRefreshOverScrollEnabled(false);

        mContainer
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // Each pull stamps the header label with the current time from
                        // DateFormatUtil before reloading.
                        mContainer
                                .getLoadingLayoutProxy()
                                .setLastUpdatedLabel(
                                        DateFormatUtil.getLatestTime());
                        refreshInfo();
                        // Alongside the profile refresh, the gold ranking is fetched separately,
                        // and only its gold value is written into goldNumTv as the goldcoin label,
                        // a colon and the number. Error and failure callbacks only defer to the
                        // base callback.
                        GoldCoinApi.getInstance().getGoldRanking(GoldCoinParamsSet.getGoldRanking(FragmentMine.this),
                                new OnResponseCallback2<GoldRankingBean>() {
                                    @Override
                                    public void onSuccess(GoldRankingBean entity) {
                                        super.onSuccess(entity);
                                        goldNumTv.setText(getString(R.string.goldcoin) + ":" + entity.getGold());
                                    }

                                    @Override
                                    public void onSuccessError(String errorCode, String errorMsg) {
                                        super.onSuccessError(errorCode, errorMsg);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                    }
                                });
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {

                    }
                });

    }

    /**
     * Switches between the go-to-login panel and the profile content based purely on whether a
     * cached user exists; no network call is made here.
     */
    private void initData() {

        if (getCachedUser() != null) {
            showLogin(false);
        } else {
            showLogin(true);
        }
    }

    /**
     * Loads record time settings for the cached user's groupId and writes each returned bean into
     * the shared RecordTimeSettingCache map, keyed by its record type. It is called from
     * refreshInfo only after the fresh user has been saved.
     */
    public void getRecordTimeSetting() {
        CommonApi.getInstance().getRecordTimeSettings(CommonParamsSet.getRecordTimeSettings(this, LoginUtils.getCachedUser().groupId),
                new OnResponseCallback<List<RecordTimeSettingBean>>() {
                    @Override
                    public void onSuccess(List<RecordTimeSettingBean> entity) {
                        super.onSuccess(entity);
                        for (RecordTimeSettingBean s : entity) {
                            RecordTimeSettingCache.getInstance().getRecordTimeSettingMap().put(s.getRecordType(), s);
                        }
                    }

                    @Override
                    public void onSuccessError(String errorCode, String errorMsg) {
                        super.onSuccessError(errorCode, errorMsg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
    }

    /**
     * Reloads the profile from service/getMyInfo.action and redraws it, and also ends the
     * pull-to-refresh spinner. It returns early, sending nothing, when no user is cached or the
     * container view is gone.
     */
    private void refreshInfo() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() == null) {
            return;
        }

        if (mContainer == null) {
            return;
        }

        // Fallback that ends the spinner after 1000 ms even if neither callback below has fired
        // yet. The mContainer check is needed because the view may be released by then; onDestroy
        // removes this runnable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContainer != null) {
                    mContainer.onRefreshComplete();
                }
            }
        }, 1000);

        OkHttpRequest.post(false, "service/getMyInfo.action", params,
                new StringHttpRequestCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        TLog.d(TAG, response);
                        ResponseData<User> responseData = DataProvider
                                .fasetjsonProviderUserData(getActivity(),
                                        response);
                        // Status 24577 is the branch that takes the returned User. Every other
                        // status only shows the server's failure message as a toast.
                        if (responseData.getStatusCode() == 24577) {
                            final User user = responseData
                                    .getResponseEntity()
                                    .getSuccessEntity();
                            setInfoShow(user);
                            KLog.i(TAG, "save LoginUtils(user)token:" + (user == null ? null : user.token));
                            if (user != null) {
                                // The new user's current token is also kept as its old token, and
                                // the cached user's token info is copied in, so saving this server
                                // copy keeps the login's token info.
                                user.setOldToken(user.token);//old token
                                user.refreshTokenInfo(getCachedUser().getTokenInfo());
                                LoginUtils.saveCacheUser(user);
                                // Record time settings are fetched only after the save, so the
                                // groupId it reads from the login cache belongs to the user just
                                // stored.
                                getRecordTimeSetting();
                            }
                        } else {
                            ToastUtil.showToast(mContext, responseData
                                    .getResponseEntity().getFailureMsg());
                        }

                        // Success and failure both end the refresh spinner; the null check covers
                        // a view released before the response arrived.
                        if (mContainer != null) {
                            mContainer.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mContainer != null) {
                            mContainer.onRefreshComplete();
                        }

                    }

                });
    }

    /**
     * Builds the settings groups according to the build flavour. Each group appends rows through
     * initSettingViewData, hands mSettingList to its SettingView, then clears the list so the next
     * group starts with no rows.
     */
    private void initSettingView() {

        // The gold row appears only in the main version or when isRuiLi is true, and it is the
        // only row in mSettingViewGold.
        if (CustomVersionUtil.isMainVersion() || VersionUtil.getInstance(getActivity().getApplicationContext()).isRuiLi()) {
            mSettingData = new SettingData();
            mSettingData.setTagId(TAG_ID_GOLD);
            mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_gold));
            mSettingData.setTitle(getString(R.string.str_gold_center));
            initSettingViewData();
            mSettingViewGold.setAdapter(mSettingList);
            mSettingList.clear();
        }

        // The contacts row is skipped when isKele is true. The album row is skipped for HengKang,
        // YinMan and Opretail builds. Each row is the only one in its SettingView.
        if(!CustomVersionUtil.isKele()) {
            mSettingData = new SettingData();
            mSettingData.setTagId(TAG_ID_CONTACT);
            mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_address_book));
            if (VersionUtil.getInstance(mContext).isMiniSo()) {
                mSettingData.setIconColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color));
            }
            mSettingData.setTitle(getString(R.string.contact_title));
            initSettingViewData();
            mSettingViewAddressBook.setAdapter(mSettingList);
            mSettingList.clear();
        }
        if(!CustomVersionUtil.isHengKangVersion() && !CustomVersionUtil.isYinManVersion()&&!CustomVersionUtil.isOpretail()){
            mSettingData = new SettingData();
            mSettingData.setTagId(TAG_ID_ALBUM_CENTER);
            mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_address_album));
            if (VersionUtil.getInstance(mContext).isMiniSo()) {
                mSettingData.setIconColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color));
            }
            mSettingData.setTitle(getString(R.string.str_photo_album));
            initSettingViewData();
            mSettingViewPhoto.setAdapter(mSettingList);
            mSettingList.clear();
        }

        // The settings and account-security rows are added in every flavour and together form the
        // middle group, so mSettingViewMiddle always has exactly these two rows in this order.
        mSettingData = new SettingData();
        mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_system));
        if (VersionUtil.getInstance(mContext).isMiniSo()) {
            mSettingData.setIconColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color));
        }
        mSettingData.setTitle(getString(R.string.mine_setting));
        mSettingData.setTagId(TAG_ID_SETTINGS);
        initSettingViewData();

        mSettingData = new SettingData();
        mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_interchangeable));
        if (VersionUtil.getInstance(mContext).isMiniSo()) {
            mSettingData.setIconColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color));
        }
        mSettingData.setTitle(getString(R.string.acount_and_security));
        mSettingData.setTagId(TAG_ID_SECURITY);
        initSettingViewData();

        mSettingViewMiddle.setAdapter(mSettingList);
        mSettingList.clear();

        // Bottom group. For example, with isMiniSo true and isMainVersion false, only the feedback
        // row is added, because help needs isMainVersion and about-us is skipped when isMiniSo is
        // true.
        if (CustomVersionUtil.isMainVersion() || VersionUtil.getInstance(mContext).isMiniSo()) {
            mSettingData = new SettingData();
            mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_opinion));
            if (VersionUtil.getInstance(mContext).isMiniSo()) {
                mSettingData.setIconColor(ContextCompat.getColor(mContext, R.color.main_text_yellow_color));
            }
            mSettingData.setTitle(getString(R.string.mine_feedback));
            mSettingData.setTagId(TAG_ID_FEEDBACK);
            initSettingViewData();
        }

        if (CustomVersionUtil.isMainVersion()) {
            mSettingData = new SettingData();
            mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_help));
            // The help row sets a subtitle colour (orange, 0xff/0x99/0x12) but no subtitle text
            // here.
            mSettingData.setSubTitleColor(Color.rgb(0xff, 0x99, 0x12));
            mSettingData.setTitle(getString(R.string.mine_qa));
            mSettingData.setTagId(TAG_ID_HELP);
            initSettingViewData();
        }
        if (!CustomVersionUtil.isHengKangVersion() && !VersionUtil.getInstance(mContext).isMiniSo()) {
            mSettingData = new SettingData();
            mSettingData.setDrawable(getResources().getDrawable(R.drawable.wd_icon_about));
            mSettingData.setTitle(getString(R.string.mine_aboutus));
            mSettingData.setTagId(TAG_ID_ABOUT_US);
            initSettingViewData();
        }
        mSettingViewBottom.setAdapter(mSettingList);
        mSettingList.clear();
    }

    /**
     * Wraps the current mSettingData into a clickable item with a new BasicItemViewH and appends
     * it to mSettingList. Callers must set every field of mSettingData, including its tag id,
     * before calling.
     */
    private void initSettingViewData() {
        mSettingViewItemData = new SettingViewItemData();
        mSettingViewItemData.setData(mSettingData);
        mSettingViewItemData.setClickable(true);
        mSettingViewItemData.setItemView(new BasicItemViewH(mContext));
        mSettingList.add(mSettingViewItemData);
    }

    private void initHeaderLayout() {
        mHeaderLayout.initNoneStyle(getString(R.string.tab_mine));
    }


    @Override
    public void onRealPause() {

    }

    @Override
    public void onRealResume() {

    }

    /**
     * Registers on the default EventBus for the favour and device-status events below; onDestroy
     * unregisters, so every onCreate is matched by one unregister.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts the container into its refreshing state 200 ms after the activity is created. The
        // null check covers a fragment whose views were released before the delay ran.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mContainer != null) {
                    mContainer.setRefreshing();
                }
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending runnable and message, including the delayed
            // refresh and spinner-ending tasks, so none of them runs after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only events tagged "FAVORORNOT" re-check login state and
     * reload the profile, which resets all three counts from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceStatusChangedEvent event) {
        if (event != null && event.getTag().equals("FAVORORNOT")) {

            initData();
            refreshInfo();

        }
    }

    /**
     * Adjusts the shown favourite-shop count locally without a request and clamps it at zero. For
     * example, a count of 0 and an unfavour event gives -1, which is reset to 0 and shown as "0".
     * The exception catch only prints, so a failed update leaves the old text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FavorChangedEvent event) {
        try {
            if (event.isFavor()) {
                favorShopCount++;
                if (favorShopCount < 0) {
                    favorShopCount = 0;
                }
            } else {
                favorShopCount--;
                if (favorShopCount < 0) {
                    favorShopCount = 0;
                }
            }

            if (favorShopCount >= 0) {
                mFavorShopCount.setText("" + favorShopCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true shows the go-to-login panel and hides the scrollable profile; false does the reverse.
     * Each visibility is changed only when it is not already in the target state.
     */
    private void showLogin(boolean isShow) {
        if (isShow) {
            if (mNoneLoginContainer.getVisibility() == View.GONE) {
                mNoneLoginContainer.setVisibility(View.VISIBLE);
            }
            if (mContainer.getVisibility() == View.VISIBLE) {
                mContainer.setVisibility(View.GONE);
            }
        } else {
            if (mNoneLoginContainer.getVisibility() == View.VISIBLE) {
                mNoneLoginContainer.setVisibility(View.GONE);
            }
            if (mContainer.getVisibility() == View.GONE) {
                mContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws a user onto the header and count views. It does nothing for a null user or when the
     * fragment is no longer attached, so late network callbacks cannot touch a detached fragment.
     */
    private void setInfoShow(User user) {
        if (user != null && isAdded()) {
            final String pictureUrl = user.thumbUrl;
            // Loads the avatar from thumbUrl as a circle through GlideUtils, with my_face as the
            // placeholder drawable.
            GlideUtils.createCircle(getActivity(), pictureUrl,
                    R.drawable.my_face, mUserAvatar);



            // An empty showName falls back to the mine_user_name string.
            if (!TextUtils.isEmpty(user.showName)) {
                mUserName.setText(user.showName);
            } else {
                mUserName.setText(R.string.mine_user_name);
            }
            // The validity date is shown only when the ENTERPRISE_VALIDATE_MESSAGE preference in
            // TELDATRO_APP.prefs is non-empty and the user has a validate date; only its first ten
            // characters are displayed.
            String st=(String) SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").getParam(
                    mContext, "ENTERPRISE_VALIDATE_MESSAGE", "");
            if(!TextUtils.isEmpty(st) && !TextUtils.isEmpty(user.getValidateDate())) {
                mValidateDate.setText(user.getValidateDate().substring(0, 10));
                mValidateDate.setVisibility(View.VISIBLE);
            }

            // The company line is hidden rather than left blank when the user has no group name.
            if (!TextUtils.isEmpty(user.getGroupName())) {
                mUserCompany.setText(user.getGroupName());
                mUserCompany.setVisibility(View.VISIBLE);
            } else {
                mUserCompany.setVisibility(View.GONE);
            }
            // 设置三个关注数量
            favorShopCount = user.getFavorShops();
            int favorVideoCount = user.getFavorDevices();
            int totalShopCount = user.getShops();

            // The favourite-shop count also refreshes the field, so later FavorChangedEvent
            // changes count from this server value.
            mFavorShopCount.setText("" + favorShopCount);
            mFavorVideoCount.setText("" + favorVideoCount);
            mTotalShopCount.setText("" + totalShopCount);
        }
    }

    /**
     * Handles results from the name and description editors, the photo pickers, the clip screen
     * and the favourite-shop list. Any result other than RESULT_OK is ignored before the request
     * code is examined.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // Name and description editors return their text under the "result" extra, which is
            // sent to the server with the matching request code.
            case REQUEST_CODE_FOR_NAME:
                if (data == null) {
                    return;
                }

                final String resultName = data.getExtras().getString(
                        "result");
                onNameOrDescModified(resultName, REQUEST_CODE_FOR_NAME);

                break;
            case REQUEST_CODE_FOR_DESC:
                if (data == null) {
                    return;
                }

                final String resultDesc = data.getExtras().getString(
                        "result");
                onNameOrDescModified(resultDesc, REQUEST_CODE_FOR_DESC);

                break;
            case REQUEST_IMAGE_PICK_CODE: // 从相册选取并裁剪
                // A picked image's path is resolved from the returned URI, rotation-corrected by
                // PhotoBitmapUtils.amendRotatePhoto, turned back into a content URI and sent on to
                // the clip screen.
                String photoPath = PhotoBitmapUtils.amendRotatePhoto(UIUtils.getPath(mContext, data.getData()), mContext);
                Uri imageUri = FileUtil.getImageContentUri(mContext, new File(photoPath));
                gotoClipActivity(imageUri);
                break;
            case REQUEST_CAPTURE_CODE: // 相机拍照并裁剪

                // The camera branch uses imagePath instead of the intent data, applying the same
                // rotation correction and clip step as a picked image.
                String capturePath = PhotoBitmapUtils.amendRotatePhoto(imagePath, mContext);

                Uri captureUri = FileUtil.getImageContentUri(mContext, new File(capturePath));
                gotoClipActivity(captureUri);

                break;
            // The clipped image comes back from ClipImageActivity. Its URI is resolved to a file
            // path, compressed by BitmapUtils, and uploaded as the "temp" body part; the branch
            // returns early when the URI or the compressed file is null.
            case REQUEST_CROP_CHOOSE: {
                final OkHttpRequestParams params = new OkHttpRequestParams(this);
                Uri imageUri1 = data.getData();
                if (imageUri1 == null) {
                    return;
                }
                //获取图片绝对路径
                String realPath = getRealFilePathFromUri(mContext.getApplicationContext(), imageUri1);
                File uploadFile = BitmapUtils.getCompressionFile(realPath);
                if (uploadFile == null) {
                    return;
                }
                // 放入要上传的文件
                params.addBodyParameter("temp", uploadFile);
                // A progress dialog is opened with the same action and params as the upload. Both
                // callbacks close it, except that success closes it before parsing the response.
                startDialogFinish(getString(R.string.dialog_upload_message),
                        "service/setUserThumbnail.action", params, false);
                OkHttpRequest.post("service/setUserThumbnail.action",
                        params, new StringHttpRequestCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                closeDialog();
                                TLog.d(TAG, response);
                                ResponseData<BaseOperateEntity> responseData = DataProvider
                                        .getInstance()
                                        .providerOperateData(
                                                getActivity(), response);
                                if (responseData == null) {
                                    return;
                                }
                                // Status 24578 shows a failure toast, replacing an INVALID_TOKEN
                                // message (compared ignoring case) with the generic request_fail
                                // string. Status 24577 starts userInfoChanged to refetch and save
                                // the new avatar.
                                if (responseData.getStatusCode() == 24578) {
                                    if (responseData
                                            .getResponseEntity()
                                            .getFailureMsg()
                                            .equalsIgnoreCase(
                                                    "INVALID_TOKEN")) {
                                        ToastUtil
                                                .showToast(
                                                        mContext,
                                                        getString(
                                                                R.string.request_fail));
                                    } else {
                                        ToastUtil.showToast(mContext,
                                                responseData
                                                        .getResponseEntity()
                                                        .getFailureMsg());
                                    }
                                } else if (responseData.getStatusCode() == 24577) {
                                    userInfoChanged();
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                closeDialog();
                            }
                        });
            }
            break;
            case REQUEST_CROP_CODE:
                break;
            // Return from the favourite-shop list started in addEvents; login state is re-checked
            // and the profile reloaded so the counts match the server.
            case 0x1001:
                initData();
                refreshInfo();
                break;
        }
    }

    /**
     * Posts a single edited field to service/setUserInfo.action: "userName" for the name code,
     * "description" for the description code. Any other code sends no field. The response is
     * handled like the avatar upload, and success refetches the profile through userInfoChanged.
     */
    private void onNameOrDescModified(String context, int requestCode) {
        final OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (REQUEST_CODE_FOR_NAME == requestCode) {
            params.addBodyParameter("userName", context);
        } else if (REQUEST_CODE_FOR_DESC == requestCode) {
            params.addBodyParameter("description", context);
        }
        OkHttpRequest.post("service/setUserInfo.action", params,
                new StringHttpRequestCallback() {
                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onSuccess(String response) {
                        TLog.d(TAG, response);
                        ResponseData<BaseOperateEntity> responseData = DataProvider
                                .getInstance()
                                .providerOperateData(getActivity(),
                                        response);
                        if (responseData == null) {
                            return;
                        }

                        if (responseData.getStatusCode() == 24578) {
                            if (responseData
                                    .getResponseEntity()
                                    .getFailureMsg()
                                    .equalsIgnoreCase(
                                            "INVALID_TOKEN")) {
                                ToastUtil
                                        .showToast(
                                                mContext,
                                                getString(R.string.request_fail));
                            } else {
                                ToastUtil.showToast(mContext,
                                        responseData
                                                .getResponseEntity()
                                                .getFailureMsg());
                            }
                        } else if (responseData.getStatusCode() == 24577) {
                            userInfoChanged();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {


                    }
                });

    }

    /**
     * Starts ClipImageActivity with clip type 1 and the image URI in its extras, expecting the
     * clipped result under REQUEST_CROP_CHOOSE. A null URI starts nothing.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("CLIP_IMAGE_TYPE", 1);
        bundle.putParcelable("CLIP_IMAGE_URI", uri);

        Intent intent = new Intent(mContext, ClipImageActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CROP_CHOOSE);
    }


    /**
     * Turns a URI into a file system path. A URI with no scheme or a file scheme returns its path
     * part. A content URI is queried for the MediaStore DATA column. A null URI, any other scheme,
     * an empty cursor or a missing column returns null.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found; only a null
                // cursor skips this.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Refetches the profile after a successful edit behind a wait dialog. On status 24577 it saves
     * the user to the login cache, pushes the cached name and avatar into MySelfInfo and
     * UserProfileUtils, then calls refreshInfo, which fetches the profile once more and redraws
     * the views.
     */
    private void userInfoChanged() {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        startDialogFinish(getString(R.string.dialog_wait_message),
                "service/getMyInfo.action", params, false);
        OkHttpRequest.post("service/getMyInfo.action", params,
                new StringHttpRequestCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        closeDialog();
                        ResponseData<User> responseData = DataProvider
                                .fasetjsonProviderUserData(
                                        getActivity(), response);
                        // Status 24578 is shown as a toast just as in the edit and upload
                        // callbacks; nothing is saved and no refresh follows.
                        if (responseData.getStatusCode() == 24578) {
                            if (responseData
                                    .getResponseEntity()
                                    .getFailureMsg()
                                    .equalsIgnoreCase(
                                            "INVALID_TOKEN")) {
                                ToastUtil
                                        .showToast(
                                                mContext,
                                                getString(R.string.request_fail));
                            } else {
                                ToastUtil.showToast(mContext,
                                        responseData
                                                .getResponseEntity()
                                                .getFailureMsg());
                            }
                        } else if (responseData.getStatusCode() == 24577) {
                            User user = responseData
                                    .getResponseEntity()
                                    .getSuccessEntity();
                            if (user != null) {
                                KLog.i(TAG, "save LoginUtils(user)");
                                // The cached login's token info is copied into the fresh user
                                // before saving, so the save keeps the token info of the cached
                                // login.
                                user.refreshTokenInfo(getCachedUser().getTokenInfo());
                                LoginUtils.saveCacheUser(user);
                                // Nickname and avatar are read back from getCachedUser() after the
                                // save, then written to the MySelfInfo cache with the application
                                // context.
                                MySelfInfo.getInstance().setNickName(getCachedUser().showName);
                                MySelfInfo.getInstance().setAvatar(getCachedUser().thumbUrl);
                                MySelfInfo.getInstance().writeToCache(mContext.getApplicationContext());
                                UserProfileUtils.getInstance(BaseApplication.getContext()).updateUserCache(user);
                            }
                            // refreshInfo runs for every 24577 response, even when no user came
                            // back, so the header is redrawn from a further request.
                            refreshInfo();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        closeDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Starts MobclickAgent page tracking under "MainMine" (ended in onPause). It redraws right
     * away from the cached user so the tab is filled before any network reply, and only the first
     * resume also calls refreshInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainMine");
        setInfoShow(getCachedUser());
        if (isFirst) {
            refreshInfo();
            isFirst = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainMine");
    }

    /**
     * Routes a settings row click by the tag id stored in its SettingData; ids with no matching
     * case are ignored.
     */
    @Override
    public void onItemClick(int itemId, int tagId) {
        Bundle bundle = new Bundle();

        switch (tagId) {
            case TAG_ID_GOLD:
                WebViewIntentUtils.startNewWebView(2006, "", "");
                break;
            case TAG_ID_CONSOLE:
                WebViewIntentUtils.startWebView(getActivity(), 19, -1, -1, "");
                break;
            case TAG_ID_CONTACT:
                // Contacts are opened through ARouter by path, with FLAG_ACTIVITY_NEW_TASK and
                // IS_NEED_SHOW_HISTORY set to false, rather than through readyGo.
                ARouter.getInstance().
                        build("/lib_contacts/ContactV2Activity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withBoolean("IS_NEED_SHOW_HISTORY", false)
                        .navigation();
                break;
            case TAG_ID_SETTINGS:
                readyGo(SettingActivity.class);
                break;
            case TAG_ID_SECURITY:
                readyGo(AcountAndSecurityActivity.class);
                break;
            case TAG_ID_FEEDBACK:
                readyGo(FeedbackActivity.class);
                break;
            case TAG_ID_HELP:
                WebViewIntentUtils.startWebView(getActivity(), 16, -1, -1);
                break;
            case TAG_ID_ABOUT_US:
                readyGo(AboutUsActivity.class);
                break;
            case TAG_ID_ALBUM_CENTER:
                readyGo(AlbumActivity.class);
                break;
            // The bare ids 3, 6, 7 and 8 are matched here as well, so none of the TAG_ID constants
            // may reuse them.
            case 3:
                readyGo(ModifyPwdActivity.class);
                break;
            case 6:
                readyGo(InvitationActivity.class);
                break;
            case 7:
                readyGo(StoreLabelListActivity.class);
                break;
            case 8:
                readyGo(PrivilegeManageActivity.class);
                break;
        }
    }
}
