package com.dallalix.teldatro.widgets;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.google.gson.reflect.TypeToken;
import com.dallalix.lib_video.event.DevicePosEvent;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.api.OkHttpToRetrofit;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.commonapi.UserTagApi;
import com.teldatro.api.commonapi.UserTagParamsSet;
import com.teldatro.api.cruiseapi.CruiseShopApi;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.api.shop.ShopApi;
import com.teldatro.api.shop.ShopParamsSet;
import com.teldatro.event.device.DeviceSelectEvent;
import com.teldatro.event.searchRecord.RefreshSearchRecordEvent;
import com.teldatro.lib_store_choose.ShopConstant;
import com.teldatro.lib_store_choose.adapter.storeadapter.NewCommonStickyHeadAdaptert;
import com.teldatro.lib_store_choose.adapter.storeadapter.NewHomeShopListAdapter;
import com.teldatro.lib_store_choose.databinding.ActivityShopChooseSearchV2Binding;
import com.teldatro.lib_store_choose.databinding.DeviceEmptyPosPicBinding;
import com.teldatro.lib_store_choose.databinding.ItemSearchDeviceReviewBinding;
import com.teldatro.lib_store_choose.databinding.ItemSearchHistoryBinding;
import com.teldatro.lib_store_choose.databinding.ItemSearchStoreReviewBinding;
import com.teldatro.lib_store_choose.databinding.ItemSearchTagReviewBinding;
import com.teldatro.lib_store_choose.databinding.ItemStoreV2ContentBinding;
import com.teldatro.lib_store_choose.model.SearchHistory;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.model.StoreWithDeviceInfo;
import com.teldatro.model.cruise.PreSearchDevice;
import com.teldatro.model.cruise.PreSearchInfo;
import com.teldatro.model.cruise.PreSearchScene;
import com.teldatro.model.cruise.PreSearchStore;
import com.teldatro.model.cruise.PreSearchTag;
import com.teldatro.model.storeSearch.PostSearchStoreAndDevices;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.DevicesSets;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.StoreDataModel;
import com.teldatro.result.ShopListObj;
import com.teldatro.ui.adapter.BaseBindingAdapter;
import com.teldatro.ui.adapter.VBViewHolder;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.JsonUtil;
import com.teldatro.utils.LanguageUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.VideoIntentUtils;
import com.teldatro.widget.ExpiredDialog;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.widget.guide.util.ScreenUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜门店弹窗
 */
public class ShopSearchPopWindowV2Change implements HttpCycleContext {
    private ComponentActivity activity;
    private PopupWindow mPopupWindow;
    private PostSearchStoreAndDevices mPostSearchStoreAndDevices = new PostSearchStoreAndDevices();
    private ShopSearchPopWindowChange.IShopSearchListener listener;
    private NewHomeShopListAdapter newHomeShopListAdapter;   //门店列表
    private ActivityShopChooseSearchV2Binding binding;
    /**
     * mFirstItem and mLastItem hold the last visible range. mTotal holds the server total for the
     * old-mode list.
     */
    private boolean isMoveToPosition = false;
    private List<FavorShop> list = new ArrayList<>();
    private List<FavorShop> searchList = new ArrayList<>();
    private int mTotal = 0;
    private int mFirstItem = 0;
    private int mLastItem = 0;

    private String mKeyWord;
    private Timer timer;

    private BaseBindingAdapter<ItemStoreV2ContentBinding, StoreWithDeviceInfo> storeAdapter;
    private DeviceEmptyPosPicBinding deviceEmptyPosPicBinding;

    private static final int STATUS_RIGHT = 0;
    private static final int STATUS_ERROR = 1;
    private static final int STATUS_NORMAL = 2;

    /**
     * Builds the full-screen search popup. initRecAdapter runs before addEvents because the click
     * handlers and refresh reuse storeAdapter and deviceEmptyPosPicBinding.
     */
    public ShopSearchPopWindowV2Change(ComponentActivity activity) {
        this.activity = activity;
        binding = ActivityShopChooseSearchV2Binding.inflate(activity.getLayoutInflater());
        CompanyConfigUtils.translateViewTree(binding.getRoot());
        // The last argument makes the popup focusable, so the edit box can take keyboard input.
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background is set. On older Android versions a PopupWindow without one does
        // not close on outside touch or back.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Created here so that the first cancelPreSearch has a timer to cancel.
        timer = new Timer();

        initRecAdapter();
        addEvents();
        initSmartLayout();
        initSearchHistory();
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public void setListener(ShopSearchPopWindowChange.IShopSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Stops any pending pre-search and resets the four result groups (store, device, scene, tag)
     * to an empty but visible state. The groups must be VISIBLE again so that setSearchStateView
     * only counts groups hidden by replies for the current keyword.
     */
    private void cancelPreSearch() {
        if (timer != null) {
            timer.cancel();
        }
        stopLoadingAnim(binding.ivLoadingAnim);
        stopLoadingAnim(binding.ivLoadingAnim1);
        stopLoadingAnim(binding.ivLoadingAnim2);
        stopLoadingAnim(binding.ivLoadingAnim3);

        binding.linStoreReviewData.setVisibility(View.GONE);
        binding.linDeviceReviewData.setVisibility(View.GONE);
        binding.linSceneReviewData.setVisibility(View.GONE);
        binding.linTagReviewData.setVisibility(View.GONE);

        binding.linStoreReviewDataItem.removeAllViews();
        binding.linDeviceReviewDataItem.removeAllViews();
        binding.linSceneReviewDataItem.removeAllViews();
        binding.linTagReviewDataItem.removeAllViews();

        binding.linShopSearchAll.setVisibility(View.VISIBLE);
        binding.linDeviceSearchAll.setVisibility(View.VISIBLE);
        binding.linSceneSearchAll.setVisibility(View.VISIBLE);
        binding.linMarkSearchAll.setVisibility(View.VISIBLE);

        binding.shopSearchOptionsLayout.setVisibility(View.VISIBLE);
        binding.shopChooseSearchStateview.showContent();
    }

    private void doPreSearch(String keyWord) {
        if (!StringUtils.isBlank(keyWord)) {
            startLoadingAnim(binding.ivLoadingAnim);
            startLoadingAnim(binding.ivLoadingAnim1);
            startLoadingAnim(binding.ivLoadingAnim2);
            startLoadingAnim(binding.ivLoadingAnim3);
            for (int i = 0; i < 4; i++) {
                commonSearchInfoMethod(i, keyWord, (total, searchResultData, searchType) -> {
                    // Replies for an earlier keyword are ignored. Without this check a slow
                    // response for "ab" could overwrite the rows already built for "abc".
                    if (keyWord.equals(mKeyWord)) {
                        if (searchType == 0) {
                            if (StringUtils.isBlank(searchResultData)) {
                                //searchResultData 为空的情况 隐藏组纬度
                                binding.linShopSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }
                            ArrayList<PreSearchStore> stores = GsonUtils.fromJson(searchResultData, new TypeToken<ArrayList<PreSearchStore>>() {
                            }.getType());
                            if (total == 0 || stores == null || stores.isEmpty()) {
                                binding.linShopSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }
                            // The hint text was just reset by onTextChanged for this keyword, so
                            // the count is appended once. For example, a header that reads "…abc"
                            // becomes "…abc (12)" when total is 12.
                            binding.shopSearchWorkcircleHintTxt.append(" (" + total + ")");
                            binding.linShopSearchAll.setVisibility(View.VISIBLE);
                            // The row is shown only when total is above 3. A total of 3 hides it
                            // and a total of 4 shows it.
                            if (total <= 3) {
                                binding.tvStoreReviewData.setVisibility(View.GONE);
                            } else {
                                binding.tvStoreReviewData.setVisibility(View.VISIBLE);
                            }
                            binding.linStoreReviewData.setVisibility(View.VISIBLE);
                            binding.linStoreReviewDataItem.removeAllViews();
                            for (int j = 0; j < stores.size(); j++) {
                                ItemSearchStoreReviewBinding storeBind;
                                storeBind = ItemSearchStoreReviewBinding.inflate(activity.getLayoutInflater());
                                int finalJ = j;
                                storeBind.getRoot().setOnClickListener(v -> {
                                    //跳转门店
                                    FavorShop favorShop = new FavorShop();
                                    favorShop.setId(stores.get(finalJ).getId());
                                    favorShop.setName(stores.get(finalJ).getName());
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("INTENT_PARCEL_TAG", favorShop);
                                    OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation();
                                });
                                // Each store row starts two more requests of its own, one for tag
                                // and statistics chips and one for type and weather. These
                                // requests fill the row in after it has been added.
                                getShopDetailInfo(storeBind, stores.get(j).getId());
                                getShopTHInfo(storeBind, stores.get(j).getId());
                                StringUtils.Companion.stringHighLightV2(storeBind.tvStoreName, keyWord, stores.get(j).getName(), ContextCompat.getColor(activity, R.color.main_text_yellow_color));
                                binding.linStoreReviewDataItem.addView(storeBind.getRoot());
                            }
                        } else if (searchType == 1) {   //设备
                            if (StringUtils.isBlank(searchResultData)) {
                                //searchResultData 为空的情况 隐藏组纬度
                                binding.linDeviceSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }
                            ArrayList<PreSearchDevice> devices = GsonUtils.fromJson(searchResultData, new TypeToken<ArrayList<PreSearchDevice>>() {
                            }.getType());
                            if (total == 0 || devices == null || devices.isEmpty()) {
                                binding.linDeviceSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }
                            binding.shopSearchCommentHintTxt.append(" (" + total + ")");
                            binding.linDeviceSearchAll.setVisibility(View.VISIBLE);
                            if (total <= 3) {
                                binding.tvDeviceReviewData.setVisibility(View.GONE);
                            } else {
                                binding.tvDeviceReviewData.setVisibility(View.VISIBLE);
                            }
                            binding.linDeviceReviewData.setVisibility(View.VISIBLE);
                            binding.linDeviceReviewDataItem.removeAllViews();
                            for (int z = 0; z < devices.size(); z++) {
                                ItemSearchDeviceReviewBinding deviceBind;
                                deviceBind = ItemSearchDeviceReviewBinding.inflate(activity.getLayoutInflater());
                                int finalZ = z;
                                deviceBind.getRoot().setOnClickListener(v -> {
                                    //跳转播放设备视频
                                    getDevicesInfoJumpToPlay(devices.get(finalZ).getDepName(), devices.get(finalZ).getDepId(), activity, devices.get(finalZ).getId(), null, -200, -200);
                                });
                                ImageLoader.loadRound(activity, devices.get(z).getThumbUrl(), deviceBind.imDeviceIcon, activity.getResources().getDimensionPixelOffset(R.dimen.dp_5), R.drawable.search_no_deivce_img);
                                deviceBind.tvGroupShopName.setText(devices.get(z).getDepName());
                                StringUtils.Companion.stringHighLightV2(deviceBind.tvDeviceName, keyWord, devices.get(z).getName(), ContextCompat.getColor(activity, R.color.main_text_yellow_color));
                                binding.linDeviceReviewDataItem.addView(deviceBind.getRoot());
                            }
                        } else if (searchType == 2) {
                            if (StringUtils.isBlank(searchResultData)) {
                                //searchResultData 为空的情况 隐藏组纬度
                                binding.linSceneSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }

                            ArrayList<PreSearchScene> scenes = GsonUtils.fromJson(searchResultData, new TypeToken<ArrayList<PreSearchScene>>() {
                            }.getType());
                            if (total == 0 || scenes == null || scenes.isEmpty()) {
                                binding.linSceneSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }
                            binding.shopSearchDeptHintTxt.append(" (" + total + ")");
                            binding.linSceneSearchAll.setVisibility(View.VISIBLE);
                            if (total <= 3) {
                                binding.tvSceneReviewData.setVisibility(View.GONE);
                            } else {
                                binding.tvSceneReviewData.setVisibility(View.VISIBLE);
                            }
                            binding.linSceneReviewData.setVisibility(View.VISIBLE);
                            binding.linSceneReviewDataItem.removeAllViews();
                            for (int x = 0; x < scenes.size(); x++) {
                                ItemSearchDeviceReviewBinding deviceBind;
                                deviceBind = ItemSearchDeviceReviewBinding.inflate(activity.getLayoutInflater());
                                //跳转到播放全部场景
                                int finalX = x;
                                deviceBind.getRoot().setOnClickListener(v -> getDevicesInfoJumpToPlay(scenes.get(finalX).getDepName(), scenes.get(finalX).getDepId(), activity, scenes.get(finalX).getDeviceId(), scenes.get(finalX).getSceneName(),
                                        scenes.get(finalX).getSceneId(), scenes.get(finalX).getPresetNo()));
                                ImageLoader.loadRound(activity, scenes.get(x).getThumbUrl(), deviceBind.imDeviceIcon, activity.getResources().getDimensionPixelOffset(R.dimen.dp_5), R.drawable.search_no_deivce_img);
                                deviceBind.tvGroupShopName.setText(scenes.get(x).getDepName());
                                StringUtils.Companion.stringHighLightV2(deviceBind.tvDeviceName, keyWord, scenes.get(x).getSceneName(), ContextCompat.getColor(activity, R.color.main_text_yellow_color));
                                binding.linSceneReviewDataItem.addView(deviceBind.getRoot());
                            }
                        } else if (searchType == 3) {
                            if (StringUtils.isBlank(searchResultData)) {
                                //searchResultData 为空的情况 隐藏组纬度
                                binding.linMarkSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }

                            ArrayList<PreSearchTag> tags = GsonUtils.fromJson(searchResultData, new TypeToken<ArrayList<PreSearchTag>>() {
                            }.getType());
                            if (total == 0 || tags == null || tags.isEmpty()) {
                                binding.linMarkSearchAll.setVisibility(View.GONE);
                                setSearchStateView();
                                return;
                            }
                            binding.shopSearchMarkHintTxt.append(" (" + total + ")");
                            binding.linMarkSearchAll.setVisibility(View.VISIBLE);
                            if (total <= 3) {
                                binding.tvTagReviewData.setVisibility(View.GONE);
                            } else {
                                binding.tvTagReviewData.setVisibility(View.VISIBLE);
                            }
                            binding.linTagReviewData.setVisibility(View.VISIBLE);
                            binding.linTagReviewDataItem.removeAllViews();
                            for (int y = 0; y < tags.size(); y++) {
                                ItemSearchTagReviewBinding tagBind;
                                tagBind = ItemSearchTagReviewBinding.inflate(activity.getLayoutInflater());
                                //点击标签跳转列表
                                int finalY = y;
                                tagBind.getRoot().setOnClickListener(v -> {
                                    // A tag click starts a fresh grid search by tag id
                                    // (isSearchOldResult false). searchFromPre makes doSearch and
                                    // the video button use the tag name and id instead of the
                                    // typed text.
                                    mPostSearchStoreAndDevices = new PostSearchStoreAndDevices();
                                    ArrayList<Integer> tagIds = new ArrayList<>();
                                    tagIds.add(tags.get(finalY).getId());
                                    mPostSearchStoreAndDevices.setTagIds(tagIds);
                                    mPostSearchStoreAndDevices.setSearchOldResult(false);
                                    mPostSearchStoreAndDevices.setSearchFromPre(true);
                                    mPostSearchStoreAndDevices.setTagName(tags.get(finalY).getTagName());
                                    binding.shopSearchOptionsLayout.setVisibility(View.GONE);
                                    binding.handoverSearchHistoryLayout.setVisibility(View.GONE);
                                    binding.conSearchResult.setVisibility(View.VISIBLE);
                                    binding.linDescScene.setVisibility(View.INVISIBLE);
                                    binding.smartRefreshLayout.autoRefresh();
                                });
                                String size = "0";
                                // A missing shop count is shown as "(0)".
                                if (tags.get(y).getShopCount() != null){
                                    size = String.valueOf(tags.get(y).getShopCount());
                                }
                                StringUtils.Companion.stringHighLightV2(tagBind.tvTagName, keyWord, tags.get(y).getTagName() + "(" + size + ")", ContextCompat.getColor(activity, R.color.main_text_yellow_color));
                                binding.linTagReviewDataItem.addView(tagBind.getRoot());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the devices of one store and opens the player on the given device. sceneId and
     * presetNo are -200 when no scene applies.
     */
    private void getDevicesInfoJumpToPlay(String depName, int depId, Activity activity, int id, String sceneName, int sceneId, int presetNo) {
        CruiseShopApi.getInstance().getShopDeviceListNew(String.valueOf(depId), new OnResponseCallback<List<DevicesSets>>() {
            @Override
            public void onSuccess(List<DevicesSets> data) {
                super.onSuccess(data);
                // An empty list shows the "no devices" toast and opens nothing. Only the first
                // DevicesSets entry is used.
                if (data.isEmpty()) {
                    ToastUtil.showToast(activity, "门店暂无设备");
                    return;
                }

                List<Device> devices = data.get(0).convertToDevices(depName);
                // If no device id matches, playback starts at the first device (index 0). Device
                // ids are strings and are parsed as int here.
                int index = 0;
                for (int i = 0; i < devices.size(); i++) {
                    if (Integer.parseInt(devices.get(i).getId()) == id) {
                        index = i;
                        break;
                    }
                }
                CommonIntentUtils.goToPlayVideo(activity, devices, index, depName, depId);
                // -200 is the value passed from device rows and means there is no scene. Only
                // scene rows post a DevicePosEvent.
                if (sceneId != -200) {
                    // The event is posted 1200 ms after the player is opened, so it is sent after
                    // the player starts rather than at once.
                    binding.getRoot().postDelayed(() -> {
                        EventBus.getDefault().post(new DevicePosEvent(sceneName, sceneId, presetNo));
                    }, 1200L);
                }
            }
        });
    }

    /**
     * Shows the "no data" state only when all four groups are GONE. This happens only after every
     * one of the four pre-search replies has come back empty or failed, because cancelPreSearch
     * made them all visible first.
     */
    private void setSearchStateView() {
        //搜索状态
        if (binding.linShopSearchAll.getVisibility() == View.GONE &&
                binding.linDeviceSearchAll.getVisibility() == View.GONE &&
                binding.linSceneSearchAll.getVisibility() == View.GONE &&
                binding.linMarkSearchAll.getVisibility() == View.GONE) {
            binding.shopSearchOptionsLayout.setVisibility(View.GONE);
            binding.shopChooseSearchStateview.showEmptyWithMsg(R.string.no_search_data);
        }
    }

    /**
     * Fills a preview row's chip list (passenger flow, sales, tag counts, cruise data) for one
     * store id. Only the first response entry with a matching departmentId is used.
     */
    private void getShopDetailInfo(ItemSearchStoreReviewBinding itemSearchStoreReviewBinding, int id) {
        List<Integer> depIds =new ArrayList<>();
        List<Integer> groupId =new ArrayList<>();
        // requireNonNull throws if there is no cached user. A blank groupId skips the request.
        if (StringUtils.isBlank(Objects.requireNonNull(LoginUtils.getCachedUser()).groupId)) {
            return;
        }
        groupId.add(Integer.parseInt(LoginUtils.getCachedUser().groupId));

        depIds.add(id);
        String depIdssString = JsonUtil.objectToJson(depIds);
        String groupIdsString = JsonUtil.objectToJson(groupId);
        OkHttpRequestParams params = new OkHttpRequestParams();
        // The keys are written without quotes. fastjson's parser accepts that form.
        String jsonStr = "{depIds:" + depIdssString + ",groupId:" + groupIdsString + "}";
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        // Without a logged-in user the JSON body is never attached, and the request is sent
        // without it.
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(jsonObject);
        }
        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel.class, new OnResponseCallback<List<StoreDataModel>>() {
            @Override
            public void onSuccess(List<StoreDataModel> data) {
                super.onSuccess(data);
                if (!ListUtils.isEmpty(data)) {
                    for (StoreDataModel storeDataModel : data) {
                        if (storeDataModel.getDepartmentId() == id) {
                            itemSearchStoreReviewBinding.tagStoreInfo.setVisibility(View.VISIBLE);
                            List<StoreDataModel.StoreTagBean> weatherTagBeans = new ArrayList<>();
                            if (storeDataModel.isShowPassenger()) {
                                //下面整理显示客流数据，主要布局分辨左右布局
                                StoreDataModel.StoreTagBean todayFlowTag = new StoreDataModel.StoreTagBean();
                                if (storeDataModel.getPassengerFlow() != null) {
                                    todayFlowTag.setContent(activity.getString(R.string.store_today_flow, StringUtils.formatCNNumber(activity, storeDataModel.getPassengerFlow(), 2)));
                                } else {
                                    todayFlowTag.setContent(activity.getString(R.string.index_flow_today) + " --");
                                }
                                todayFlowTag.setRight(true);
                                todayFlowTag.setRuleNature(2);
                                if (storeDataModel.getPassengerFlowRingIncreaseRate() != null) {
                                    // intValue() drops the fraction before the sign is checked. A
                                    // rate of 12.7 is stored as 12, and -0.4 becomes 0, which
                                    // shows no arrow.
                                    todayFlowTag.setRate(BigDecimal.valueOf(storeDataModel.getPassengerFlowRingIncreaseRate().intValue()));
                                }
                                weatherTagBeans.add(todayFlowTag);
                            }
                            if (storeDataModel.isNeedTodayOutsideFlow() && storeDataModel.getOutsidePassengerFlow() != null) {
                                //下面整理显示客流数据，主要布局分辨左右布局
                                StoreDataModel.StoreTagBean todayOutsideFlowTag = new StoreDataModel.StoreTagBean();
                                todayOutsideFlowTag.setContent(activity.getString(R.string.store_today_out_flow, StringUtils.formatCNNumber(activity, storeDataModel.getOutsidePassengerFlow(), 2)));
                                todayOutsideFlowTag.setRight(true);
                                todayOutsideFlowTag.setRuleNature(2);
                                if (storeDataModel.getOutsidePassengerFlowRingIncreaseRate() != null) {
                                    todayOutsideFlowTag.setRate(storeDataModel.getOutsidePassengerFlowRingIncreaseRate());
                                }
                                weatherTagBeans.add(todayOutsideFlowTag);
                            }
                            if (storeDataModel.isNeedTodayInShopRate() && storeDataModel.getInShopRate() != null) {
                                StoreDataModel.StoreTagBean inShot = new StoreDataModel.StoreTagBean();
                                inShot.setContent(activity.getString(R.string.store_today_in_rate, StringUtils.formatCNNumber(activity, storeDataModel.getInShopRate().intValue(), 2)));
                                inShot.setRight(true);
                                inShot.setRuleNature(2);
                                if (storeDataModel.getInShopRateRingIncreaseRate() != null) {
                                    inShot.setRate(storeDataModel.getInShopRateRingIncreaseRate());
                                }
                                weatherTagBeans.add(inShot);
                            }
                            if (storeDataModel.getTotalSale() != null && storeDataModel.isShowTotalSale()) {
                                StoreDataModel.StoreTagBean totalSaleTag = new StoreDataModel.StoreTagBean();
                                totalSaleTag.setContent(activity.getString(R.string.store_today_sale, StringUtils.formatCNNumber(storeDataModel.getTotalSale().doubleValue(), activity, false)));
                                totalSaleTag.setRight(true);
                                totalSaleTag.setRuleNature(2);
                                if (storeDataModel.getTotalSaleRingIncreaseRate() != null) {
                                    // Truncated to an int in the same way as the passenger-flow
                                    // rate, so -0.4 gives 0 and shows no arrow.
                                    totalSaleTag.setRate(BigDecimal.valueOf(storeDataModel.getTotalSaleRingIncreaseRate().intValue()));
                                }
                                weatherTagBeans.add(totalSaleTag);
                            }
                            if (storeDataModel.isShowSaleReachRate() && storeDataModel.getSaleReachRate() != null) {
                                StoreDataModel.StoreTagBean totalSaleTag = new StoreDataModel.StoreTagBean();
                                // "%s%%" adds a literal percent sign after the formatted text. For
                                // example, "…5.5" becomes "…5.5%".
                                totalSaleTag.setContent(String.format("%s%%", activity.getString(R.string.monthly_rate, storeDataModel.getSaleReachRate().toString())));
                                totalSaleTag.setRight(true);
                                totalSaleTag.setRuleNature(2);
                                weatherTagBeans.add(totalSaleTag);
                            }

                            //标签统计
                            if (!ListUtils.isEmpty(storeDataModel.getConfigureNumberVos())) {
                                weatherTagBeans.addAll(storeDataModel.getConfigureNumberVos());
                            }
                            //巡店数据
                            if (storeDataModel.getScore() != null) {
                                StoreDataModel.StoreTagBean lastTaskScore = new StoreDataModel.StoreTagBean();
                                lastTaskScore.setRight(true);
                                lastTaskScore.setRuleNature(2);
                                lastTaskScore.setContent(activity.getString(R.string.last_cruise_score, storeDataModel.getScore().toString()));
                                weatherTagBeans.add(lastTaskScore);
                            }
                            // The score rate is shown only when the flag is TRUE, the rate is
                            // present, and lastTaskDays is known and not -1.
                            if (Boolean.TRUE.equals(storeDataModel.getShowScoreRate()) && storeDataModel.getScoreRate() != null && storeDataModel.getLastTaskDays() != null && storeDataModel.getLastTaskDays() != -1) {
                                StoreDataModel.StoreTagBean lastTaskScore = new StoreDataModel.StoreTagBean();
                                lastTaskScore.setRight(true);
                                lastTaskScore.setRuleNature(2);
                                // The ratio is shown as a percentage with two decimals. For
                                // example, 0.8567 becomes "85.67%".
                                String text = new DecimalFormat("0.00").format(storeDataModel.getScoreRate().doubleValue() * 100) + "%";
                                // An exact zero is shown as "0%" instead of "0.00%".
                                if (storeDataModel.getScoreRate().doubleValue() == 0) {
                                    text = "0%";
                                }
                                lastTaskScore.setContent(activity.getString(R.string.last_cruise_score_rate, text));
                                weatherTagBeans.add(lastTaskScore);
                            }
                            // 0 days adds the "cruise done today" chip, and a positive value adds
                            // the "days since last visit" chip. Negative values, including -1, add
                            // nothing.
                            if (storeDataModel.getLastTaskDays() != null) {
                                if (storeDataModel.getLastTaskDays() == 0) {
                                    StoreDataModel.StoreTagBean lastTaskScore = new StoreDataModel.StoreTagBean();
                                    lastTaskScore.setRight(true);
                                    lastTaskScore.setRuleNature(2);
                                    lastTaskScore.setContent(activity.getString(R.string.today_cruise_over));
                                    weatherTagBeans.add(lastTaskScore);
                                } else if (storeDataModel.getLastTaskDays() > 0) {
                                    StoreDataModel.StoreTagBean lastTaskScore = new StoreDataModel.StoreTagBean();
                                    lastTaskScore.setRight(true);
                                    lastTaskScore.setRuleNature(2);
                                    lastTaskScore.setContent(activity.getString(R.string.days_since_our_last_visit, storeDataModel.getLastTaskDays()));
                                    weatherTagBeans.add(lastTaskScore);
                                }
                            }


                            TagAdapter<StoreDataModel.StoreTagBean> adapter = new TagAdapter<StoreDataModel.StoreTagBean>(weatherTagBeans) {
                                @Override
                                public View getView(FlowLayout parent, int position, StoreDataModel.StoreTagBean tag) {
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark, parent, false);
                                    TextView tv_tag = view.findViewById(R.id.tv_tag);
                                    // Chips with isRight false, or with blank content, are hidden.
                                    // Every chip built in this method sets right to true.
                                    if (tag.isRight()) {
                                        tv_tag.setVisibility(View.VISIBLE);
                                        if (StringUtils.isBlank(tag.getContent())) {
                                            tv_tag.setVisibility(View.GONE);
                                            return view;
                                        }
                                        // ruleNature 0 is green and 1 is red. Anything else,
                                        // including the 2 set on every chip built here, is grey.
                                        // Tag-count chips from the server keep their own value.
                                        if (tag.getRuleNature() == 0) {
                                            tv_tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_5CB583));
                                            tv_tag.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_green_tag));
                                        } else if (tag.getRuleNature() == 1) {
                                            tv_tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_CF6A6A));
                                            tv_tag.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_red_tag));
                                        } else {
                                            tv_tag.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_6A6A6A));
                                            tv_tag.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_nor_tag));
                                        }
                                        if (tag.getRate() != null) {
                                            // A positive rate shows an up arrow and a negative
                                            // rate shows a down arrow. Zero or a missing rate
                                            // shows no arrow.
                                            int rateNature = tag.getRate().compareTo(BigDecimal.valueOf(0));
                                            if (rateNature > 0) {
                                                tv_tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_up, 0);
                                            } else if (rateNature < 0) {
                                                tv_tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_down, 0);
                                            }
                                        }
                                        tv_tag.setText(tag.getContent());
                                    } else {
                                        tv_tag.setVisibility(View.GONE);
                                    }
                                    return view;
                                }
                            };
                            itemSearchStoreReviewBinding.tagStoreInfo.setAdapter(adapter);
                            adapter.notifyDataChanged();
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills a preview row's store type, temperature and humidity for one store id. Blank fields
     * hide their view.
     */
    private void getShopTHInfo(ItemSearchStoreReviewBinding itemSearchStoreReviewBinding, int id) {
        List<Integer> depIds = new ArrayList<>();
        if (StringUtils.isBlank(Objects.requireNonNull(LoginUtils.getCachedUser()).groupId)) {
            return;
        }
        depIds.add(id);
        String depIdssString = JsonUtil.objectToJson(depIds);
        String group = LoginUtils.getCachedUser().groupId;
        OkHttpRequestParams params = new OkHttpRequestParams();
        // groupId is sent here as a bare value, while the getDepartmentAndConfigureList calls send
        // it as a one-element list.
        String jsonStr = "{depIds:" + depIdssString + ",groupId:" + group + "}";
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(jsonObject);
        }
        OkHttpToRetrofit.getInstance().postFormParseRequest("teldatro-organize/departmentAndDevice/getDepartmentInfoWithWeather", params, StoreDataModel.class, new OnResponseCallback<List<StoreDataModel>>() {
            @Override
            public void onSuccess(List<StoreDataModel> data) {
                super.onSuccess(data);
                if (!ListUtils.isEmpty(data)) {
                    for (StoreDataModel storeDataModel : data) {
                        if (storeDataModel.getDepartmentId() == id) {
                            if (!StringUtils.isBlank(storeDataModel.getDepartmentTypeName())) {
                                itemSearchStoreReviewBinding.itemShopType.setVisibility(View.VISIBLE);
                            } else {
                                itemSearchStoreReviewBinding.itemShopType.setVisibility(View.GONE);
                            }
                            itemSearchStoreReviewBinding.itemShopType.setText(storeDataModel.getDepartmentTypeName());
                            if (!StringUtils.isBlank(storeDataModel.getTemperature())) {
                                itemSearchStoreReviewBinding.llTemperature.setVisibility(View.VISIBLE);
                                // The temperature is shown with a degree-Celsius sign added.
                                itemSearchStoreReviewBinding.itemTemperature.setText(storeDataModel.getTemperature() + "\u2103");
                            } else {
                                itemSearchStoreReviewBinding.llTemperature.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isBlank(storeDataModel.getHumidity())) {
                                itemSearchStoreReviewBinding.llHumidity.setVisibility(View.VISIBLE);
                                itemSearchStoreReviewBinding.itemHumidity.setText(storeDataModel.getHumidity() + "%");
                            } else {
                                itemSearchStoreReviewBinding.llHumidity.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches type and weather for either the visible rows (after a scroll) or the first rows
     * (after a page load), and merges them into the adapter's items.
     */
    private void postShopTH(boolean isScrollStateChanged) {
        List<Integer> depIds = new ArrayList<>();
        if (StringUtils.isBlank(LoginUtils.getCachedUser().groupId)) {
            return;
        }
        if (isScrollStateChanged) {
            // Visible range only, inclusive. Shops that already have passenger flow or total sale
            // are skipped.
            for (int x = mFirstItem; x < mLastItem + 1; x++) {
                if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                    continue;
                }
                if (newHomeShopListAdapter.getItem(x).getPassengerFlow() != null ||
                        newHomeShopListAdapter.getItem(x).getTotalSale() != null) {
                    continue;
                }
                depIds.add(newHomeShopListAdapter.getList().get(x).getId());
            }
        } else {
            if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                return;
            }
            // With 20 or more shops only the first 19 are requested. For example, 25 shops send
            // indexes 0 to 18, and 7 shops send all 7.
            int len = newHomeShopListAdapter.getList().size() >= 20 ? 19 : newHomeShopListAdapter.getList().size();
            for (int x = 0; x < len; x++) {
                depIds.add(newHomeShopListAdapter.getList().get(x).getId());
            }
        }
        String depIdssString = JsonUtil.objectToJson(depIds);
        String group = LoginUtils.getCachedUser().groupId;
        OkHttpRequestParams params = new OkHttpRequestParams();
        String jsonStr = "{depIds:" + depIdssString + ",groupId:" + group + "}";
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(jsonObject);
        }

        OkHttpToRetrofit.getInstance().postFormParseRequest("teldatro-organize/departmentAndDevice/getDepartmentInfoWithWeather", params, StoreDataModel.class, new OnResponseCallback<List<StoreDataModel>>() {
            @Override
            public void onSuccess(List<StoreDataModel> data) {
                super.onSuccess(data);
                // An empty reply only refreshes the list and recomputes whether more pages can
                // load.
                if (ListUtils.isEmpty(data)) {
                    newHomeShopListAdapter.notifyDataSetChanged();
                    if (newHomeShopListAdapter.getItemCount() == mTotal) {
                        binding.smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.smartRefreshLayout.setEnableLoadMore(true);
                    }
                    binding.shopChooseSearchStateview.showContent();
                } else {
                    if (newHomeShopListAdapter.getItemCount() > 0) {
                        int updatePos = -1;
                        // Each response entry is matched to list items by department id. Every
                        // match redraws its row.
                        for (int i = 0; i < newHomeShopListAdapter.getItemCount(); i++) {
                            for (int x = 0; x < data.size(); x++) {
                                if (newHomeShopListAdapter.getItem(i).getId() == data.get(x).getDepartmentId()) {
                                    newHomeShopListAdapter.getItem(i).setDepartmentTypeName(data.get(x).getDepartmentTypeName());
                                    newHomeShopListAdapter.getItem(i).setTemperature(data.get(x).getTemperature());
                                    newHomeShopListAdapter.getItem(i).setHumidity(data.get(x).getHumidity());
                                    updatePos = i;
                                }
                                if (updatePos > -1 && updatePos < newHomeShopListAdapter.getItemCount()) {
                                    newHomeShopListAdapter.notifyItemChanged(updatePos);
                                    updatePos = -1;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Runs one pre-search for a type (0 store, 1 device, 2 scene, 3 tag). Success, error and
     * failure all stop that type's spinner and always report through the callback.
     */
    private void commonSearchInfoMethod(int searchType, String keyWord, PreSearchCallBackInfo preSearchCallBackInfo) {
        // 0商户 1设备 2场景 3标签
        ShopApi.getInstance().preSearchListInfo(ShopParamsSet.preSearchParams(this, searchType, keyWord), new OnResponseCallback<PreSearchInfo>(activity, true) {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PreSearchInfo data) {
                super.onSuccess(data);
                if (searchType == 0) {
                    stopLoadingAnim(binding.ivLoadingAnim);
                } else if (searchType == 1) {
                    stopLoadingAnim(binding.ivLoadingAnim1);
                } else if (searchType == 2) {
                    stopLoadingAnim(binding.ivLoadingAnim2);
                } else if (searchType == 3) {
                    stopLoadingAnim(binding.ivLoadingAnim3);
                }
                // A missing body, missing data or zero total is reported as total 0 with null
                // data, the same as a failure. The caller then hides that group.
                if (data == null || data.getData() == null || data.getTotal() == null || data.getTotal() == 0) {
                    preSearchCallBackInfo.onResult(0, null, searchType);
                    return;
                }
                preSearchCallBackInfo.onResult(data.getTotal(), data.getData(), searchType);
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);
                if (searchType == 0) {
                    stopLoadingAnim(binding.ivLoadingAnim);
                } else if (searchType == 1) {
                    stopLoadingAnim(binding.ivLoadingAnim1);
                } else if (searchType == 2) {
                    stopLoadingAnim(binding.ivLoadingAnim2);
                } else if (searchType == 3) {
                    stopLoadingAnim(binding.ivLoadingAnim3);
                }
                preSearchCallBackInfo.onResult(0, null, searchType);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                if (searchType == 0) {
                    stopLoadingAnim(binding.ivLoadingAnim);
                } else if (searchType == 1) {
                    stopLoadingAnim(binding.ivLoadingAnim1);
                } else if (searchType == 2) {
                    stopLoadingAnim(binding.ivLoadingAnim2);
                } else if (searchType == 3) {
                    stopLoadingAnim(binding.ivLoadingAnim3);
                }
                preSearchCallBackInfo.onResult(0, null, searchType);
            }
        });
    }


    /**
     * The animator is kept in the view's tag so that stopLoadingAnim can cancel the same instance.
     */
    private void startLoadingAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(800);// 设置动画时间
        rotation.setRepeatCount(ObjectAnimator.INFINITE);// 设置动画重复次数，这里-1代表无限
        rotation.start();
        view.setTag(rotation);
    }

    private void stopLoadingAnim(View view) {
        try {
            // The view is hidden first, so it disappears even when no animator was ever stored and
            // the cast or cancel throws.
            view.setVisibility(View.INVISIBLE);
            ObjectAnimator rotation = (ObjectAnimator) view.getTag();
            rotation.cancel();
        } catch (Exception ignored) {
        }
    }

    /**
     * Old-mode shop search. It pages through searchShopListWithNumber and then requests
     * statistics, weather and devices for the loaded shops.
     */
    private void doSearchOld(final boolean isSearchByClick4Screen) {
        ShopApi.getInstance().searchShopListWithNumber(
                ShopParamsSet.saveSearchShopListWithNumber(this,
                        mPostSearchStoreAndDevices.getSearchType(), mPostSearchStoreAndDevices.getName(),
                        mPostSearchStoreAndDevices.getPageSize(), mPostSearchStoreAndDevices.getPageNumber(), -1), new OnResponseCallback2<List<FavorShop>>(activity, true) {
                    @Override
                    public void onSuccess(List<FavorShop> data, Integer total) {
                        super.onSuccess(data, total);
                        // When true, the result opens split-screen video for the found shops
                        // instead of filling the list.
                        if (isSearchByClick4Screen) {
                            if (ListUtils.isEmpty(data)) {
                                CommonUtils.showToast(activity, activity.getString(R.string.no_search_device_data));
                                return;
                            }
                            ArrayList<FavorShop> shopList = new ArrayList<>();
                            shopList.addAll(data);
                            VideoIntentUtils.toSplitAllVideoByList(shopList);
                        } else {
                            //老的需求
                            try {
                                binding.smartRefreshLayout.finishLoadMore();
                                binding.smartRefreshLayout.finishRefresh();

                                if (!ListUtils.isEmpty(data)) {
                                    // Pages are appended to searchList and the whole list is
                                    // handed back to the adapter. The adapter therefore holds
                                    // every page loaded so far.
                                    searchList.addAll(data);
                                    newHomeShopListAdapter.clearList();
                                    newHomeShopListAdapter.setList(searchList);
                                    mTotal = total;
                                    newHomeShopListAdapter.notifyDataSetChanged();
                                    postShopDataList(false);
                                    postShopTH(false);
                                    // Posted so that it runs after layout, when the layout manager
                                    // can report visible positions.
                                    binding.shopChooseSearchList.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollToGetDevices((LinearLayoutManager) Objects.requireNonNull(binding.shopChooseSearchList.getLayoutManager()));
                                        }
                                    });
                                    // Loading more is turned off once the list holds as many shops
                                    // as the server total. For example, with 45 shops the third
                                    // page of 20 is the last.
                                    if (newHomeShopListAdapter.getItemCount() == mTotal) {
                                        binding.smartRefreshLayout.setEnableLoadMore(false);
                                    } else {
                                        binding.smartRefreshLayout.setEnableLoadMore(true);
                                    }
                                    binding.shopChooseSearchStateview.showContent();
                                } else {
                                    // An empty page after the first shows "no more". An empty
                                    // first page shows the empty view.
                                    if (mPostSearchStoreAndDevices.getPageNumber() > 1) {
                                        CommonUtils.showToast(activity, activity.getString(R.string.no_more));
                                    } else {
                                        binding.shopChooseSearchStateview.showEmptyWithMsg(R.string.loading_shop_no);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    @Override
                    public void onSuccessError(String errorCode, String message) {
                        super.onSuccessError(errorCode, message);
                        try {
                            binding.smartRefreshLayout.finishLoadMore();
                            binding.smartRefreshLayout.finishRefresh();
                            binding.shopChooseSearchStateview.showEmpty();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        try {
                            binding.smartRefreshLayout.finishLoadMore();
                            binding.smartRefreshLayout.finishRefresh();
                            binding.shopChooseSearchStateview.showEmpty();
                            CommonUtils.showToast(activity, errorMsg);
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Sets up the two-column grid used by every search except old-mode store search. It is called
     * again on each grid refresh.
     */
    private void initRecAdapter() {
        deviceEmptyPosPicBinding = DeviceEmptyPosPicBinding.inflate(activity.getLayoutInflater());
        CompanyConfigUtils.translateViewTree(deviceEmptyPosPicBinding.getRoot());
        storeAdapter = new BaseBindingAdapter<ItemStoreV2ContentBinding, StoreWithDeviceInfo>() {
            @Override
            protected void convert(final VBViewHolder<ItemStoreV2ContentBinding> holder, StoreWithDeviceInfo item) {
                ItemStoreV2ContentBinding vb = holder.getVb();
                // The thumbnail of the first device is used. With no devices an empty URL is
                // passed and the placeholder is shown.
                ImageLoader.load(activity, ListUtils.isEmpty(item.getDevices()) ? "" : item.getDevices().get(0).getThumbUrl(), vb.imStoreImg, new ImageOptions.Builder().placeholder(R.drawable.with_out_pic_4).error(R.drawable.with_out_pic_4).round(15, ImageOptions.CornerType.TOP).build());
                vb.tvStoreFileCount.setText((!ListUtils.isEmpty(item.getDevices()) ? item.getDevices().size() : 0) + activity.getString(R.string.shop_edit_devices_count));
                vb.tvStoreName.setText(item.getName());
                vb.getRoot().setOnClickListener(view -> {
                    // searchSceneName is passed only for scene searches (type 2). Other types send
                    // an empty string.
                    OvoRouter.build("/StoreList/StoreVideoListActivity").withString("devicesList", GsonUtils.toJson(item.getDevices())).withString("titleName", item.getName()).withInt("searchType", mPostSearchStoreAndDevices.getSearchType()).withInt("storeId", item.getId()).withString("searchSceneName", mPostSearchStoreAndDevices.getSearchType() == 2 ? mPostSearchStoreAndDevices.getName() : "").navigation();
                });
            }

            @Override
            public VBViewHolder<ItemStoreV2ContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                VBViewHolder<ItemStoreV2ContentBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
                // The empty-view holder does not carry the item layout, so sizing it would fail.
                if (viewType == EMPTY_VIEW) {
                    return viewHolder;
                }
                //设置item的宽高
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.getVb().imStoreImg.getLayoutParams();
                // Two columns share the screen width minus 40dp. For example, on a 1080 px screen
                // at density 3: (1080 - 120) / 2 = 480 px.
                layoutParams.width = (ScreenUtils.getScreenWidth(activity) - DensityUtils.dip2px(activity, 40f)) / 2;
                // The image height is 0.58 of the width, cast down. For example, 480 px wide gives
                // 278 px high.
                layoutParams.height = (int) (layoutParams.width * 0.58);
                viewHolder.getVb().imStoreImg.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = viewHolder.getVb().conItemTag.getLayoutParams();
                layoutParams1.width = (ScreenUtils.getScreenWidth(activity) - DensityUtils.dip2px(activity, 40f)) / 2;
                viewHolder.getVb().conItemTag.setLayoutParams(layoutParams1);
                return viewHolder;
            }
        };
        storeAdapter.setEmptyView(deviceEmptyPosPicBinding.getRoot());
        binding.shopChooseSearchList.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        binding.shopChooseSearchList.setAdapter(storeAdapter);
        // The same RecyclerView switches between this grid and the linear list from
        // initOldRecAdapter. Clearing the listeners stops the list's visible-item listener from
        // running against the grid.
        binding.shopChooseSearchList.clearOnScrollListeners();
    }

    /**
     * Sets up the linear shop list for old-mode search, with a listener that loads data for
     * visible rows. It is called again on each old-mode refresh.
     */
    private void initOldRecAdapter() {
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.shopChooseSearchList.setLayoutManager(layoutManager);
        binding.shopChooseSearchList.setHasFixedSize(true);
        binding.shopChooseSearchList.setItemAnimator(new DefaultItemAnimator());
        newHomeShopListAdapter = new NewHomeShopListAdapter(activity, new NewCommonStickyHeadAdaptert.IStoreActionCallback() {
            @Override
            public void onAtAll() {
            }

            @Override
            public void onLabelClick() {
            }

            @Override
            public void onOrgClick() {

            }

            @Override
            public void onItemClick(int position, FavorShop favorShop) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("INTENT_PARCEL_TAG", favorShop);
                bundle.putString("INTENT_SHOP_NAME", favorShop.getName());
                OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation();
            }

            @Override
            public void onDelete(int position, ShopListObj obj) {

            }

            @Override
            public void onItemMultiClick(int position, FavorShop favorShop) {

            }

            @Override
            public void onVideo(final FavorShop favor, final int position) {
                // validateStatus 1 opens the expired-store dialog instead of playing video.
                if (favor.getValidateStatus() == 1) {
                    ExpiredDialog dialog = new ExpiredDialog(activity);
                    dialog.shopExpiredStyle();
                    dialog.show();
                } else {
                    // When returnState is 1 the screen picks a device. The chosen device is posted
                    // on EventBus and the activity is closed. Offline devices (status other than
                    // 1) only show a toast.
                    if (ShopConstant.returnState == 1) {
                        // position is used here as the index into the shop's device list.
                        Device device = favor.getDevices().get(position);
                        if (device != null) {
                            if (device.getStatus() != 1) {
                                CommonUtils.showToast(BaseApplication.getContext(), activity.getResources().getString(R.string.device_offline));
                                return;
                            }
                            DeviceSelectEvent selectDevice = new DeviceSelectEvent(device.getName(), device.getUrl(), device.getId());
                            EventBus.getDefault().post(selectDevice);
                        }
                        activity.finish();
                    } else {
                        List<Device> devices = favor.getDevices();
                        CommonIntentUtils.goToPlayVideo(activity, devices, position, favor.getName(), favor.getId());
                    }
                }
            }

            @Override
            public void onFavor(int position, ImageButton ib, int index, boolean isChecked) {
                // The outer listener is told first. The local flag is then set to the opposite of
                // isChecked and the row is redrawn.
                if (listener != null) {
                    listener.onFavor(position, ib, isChecked);
                }
                if (isChecked) {
                    newHomeShopListAdapter.getList().get(index).setFavored(false);
                } else {
                    newHomeShopListAdapter.getList().get(index).setFavored(true);
                }
                newHomeShopListAdapter.notifyItemChanged(index);
            }

            @Override
            public void storeRentClick(int storeId) {
                Bundle bundle = new Bundle();
                bundle.putInt("INTENT_ID_TAG", storeId);
                OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation();
            }
        });
        newHomeShopListAdapter.showDepType(true);
        binding.shopChooseSearchList.setAdapter(newHomeShopListAdapter);

        binding.shopChooseSearchList.addOnScrollListener(getOnVisibleItemListener(layoutManager));
    }

    private RecyclerView.OnScrollListener getOnVisibleItemListener(LinearLayoutManager layoutManager) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When scrolling stops, devices are fetched only for users with the VIDEO
                    // privilege. Statistics and weather are fetched for everyone.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            scrollToGetDevices(layoutManager);
                        }
                        scrollToGetNewShopData(layoutManager);
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Acts only once after isMoveToPosition is set, then clears the flag.
                if (isMoveToPosition) {
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        scrollToGetDevices(layoutManager);
                    }
                    isMoveToPosition = false;
                    scrollToGetNewShopData(layoutManager);
                }
            }
        };
    }

    /**
     * Fetches passenger, sales, tag-count and cruise statistics for either the visible rows or the
     * first rows, and merges them into the adapter's items.
     */
    private void postShopDataList(boolean isScrollStateChanged) {
        List<Integer> depIds = new ArrayList<>();
        List<Integer> groupId = new ArrayList<>();
        if (StringUtils.isBlank(LoginUtils.getCachedUser().groupId)) {
            return;
        }
        groupId.add(Integer.parseInt(LoginUtils.getCachedUser().groupId));
        if (isScrollStateChanged) {
            // Shops that already have passenger flow or total sale are skipped, so scrolling back
            // does not fetch them again.
            for (int x = mFirstItem; x < mLastItem + 1; x++) {
                if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                    continue;
                }
                if (newHomeShopListAdapter.getItem(x).getPassengerFlow() != null ||
                        newHomeShopListAdapter.getItem(x).getTotalSale() != null) {
                    continue;
                }
                depIds.add(newHomeShopListAdapter.getList().get(x).getId());
            }
        } else {
            if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                return;
            }
            // Same limit as in postShopTH: 20 or more shops request only indexes 0 to 18.
            int len = newHomeShopListAdapter.getList().size() >= 20 ? 19 : newHomeShopListAdapter.getList().size();
            for (int x = 0; x < len; x++) {
                depIds.add(newHomeShopListAdapter.getList().get(x).getId());
            }
        }
        String depIdssString = JsonUtil.objectToJson(depIds);
        String groupIdsString = JsonUtil.objectToJson(groupId);
        OkHttpRequestParams params = new OkHttpRequestParams();
        String jsonStr = "{depIds:" + depIdssString + ",groupId:" + groupIdsString + "}";
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(jsonObject);
        }

        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel.class, new OnResponseCallback<List<StoreDataModel>>() {
            @Override
            public void onSuccess(List<StoreDataModel> data) {
                super.onSuccess(data);
                if (ListUtils.isEmpty(data)) {
                    newHomeShopListAdapter.notifyDataSetChanged();
                    if (newHomeShopListAdapter.getItemCount() == mTotal) {
                        binding.smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        binding.smartRefreshLayout.setEnableLoadMore(true);
                    }
                    binding.shopChooseSearchStateview.showContent();
                } else {
                    if (newHomeShopListAdapter.getItemCount() > 0) {
                        int updatePos = -1;
                        for (int i = 0; i < newHomeShopListAdapter.getItemCount(); i++) {
                            for (int x = 0; x < data.size(); x++) {
                                if (newHomeShopListAdapter.getItem(i).getId() == data.get(x).getDepartmentId()) {
                                    newHomeShopListAdapter.getItem(i).setShowPassenger(data.get(x).isShowPassenger());
                                    newHomeShopListAdapter.getItem(i).setPassengerFlow(data.get(x).getPassengerFlow());
                                    newHomeShopListAdapter.getItem(i).setPassengerFlowRingIncreaseRate(data.get(x).getPassengerFlowRingIncreaseRate());
                                    //进店数和进店率
                                    newHomeShopListAdapter.getItem(i).setNeedTodayOutsideFlow(data.get(x).isNeedTodayOutsideFlow());
                                    newHomeShopListAdapter.getItem(i).setOutsidePassengerFlow(data.get(x).getOutsidePassengerFlow());
                                    newHomeShopListAdapter.getItem(i).setNeedTodayInShopRate(data.get(x).isNeedTodayInShopRate());
                                    newHomeShopListAdapter.getItem(i).setInShopRate(data.get(x).getInShopRate());
                                    //今日销售额
                                    newHomeShopListAdapter.getItem(i).setShowTotalSale(data.get(x).isShowTotalSale());
                                    newHomeShopListAdapter.getItem(i).setStoreTotalSale(data.get(x).getTotalSale());
                                    newHomeShopListAdapter.getItem(i).setTotalSaleRingIncreaseRate(data.get(x).getTotalSaleRingIncreaseRate());
                                    newHomeShopListAdapter.getItem(i).setShowSaleReachRate(data.get(x).isShowSaleReachRate());
                                    newHomeShopListAdapter.getItem(i).setSaleReachRate(data.get(x).getSaleReachRate());
                                    //标签统计次数
                                    ((FavorShop) newHomeShopListAdapter.getItem(i)).setConfigureNumberVos(data.get(x).getConfigureNumberVos());
                                    //巡店数据
                                    newHomeShopListAdapter.getItem(i).setLastscore(data.get(x).getScore());
                                    newHomeShopListAdapter.getItem(i).setScoreRate(data.get(x).getScoreRate());
                                    newHomeShopListAdapter.getItem(i).setLastTaskDays(data.get(x).getLastTaskDays());
                                    updatePos = i;
                                }
                                if (updatePos > -1 && updatePos < newHomeShopListAdapter.getItemCount()) {
                                    newHomeShopListAdapter.notifyItemChanged(updatePos);
                                    updatePos = -1;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    private void scrollToGetNewShopData(LinearLayoutManager layoutManager) {
        // Saves the visible range into the fields that postShopDataList and postShopTH read.
        mFirstItem = layoutManager.findFirstVisibleItemPosition();
        mLastItem = layoutManager.findLastVisibleItemPosition();
        // findFirst/LastVisibleItemPosition return -1 when nothing is laid out. In that case
        // nothing is requested.
        if (mFirstItem < 0 || mLastItem < 0) {
            return;
        }
        postShopDataList(true);
        postShopTH(true);
    }

    /**
     * Requests devices for the visible shops that have none yet.
     */
    private void scrollToGetDevices(LinearLayoutManager layoutManager) {
        //查询可见门店中尚无设备数据的门店
        int fp = layoutManager.findFirstVisibleItemPosition();
        int lp = layoutManager.findLastVisibleItemPosition();
        if (fp < 0 || lp < 0) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        // The range is inclusive of the last visible position. Only shops whose device list is
        // still empty are collected.
        for (int i = fp; i < lp + 1; i++) {
            if (ListUtils.isEmpty(((FavorShop) newHomeShopListAdapter.getItem(i)).getDevices())) {
                ids.append(",").append(newHomeShopListAdapter.getItem(i).getId());
            }
        }

        // Removes the leading comma. For example, visible ids 12 and 15 with no devices give
        // ",12,15", which becomes "12,15". When every visible shop already has devices, the string
        // is empty and is still sent.
        ids.replace(0, 1, "");
        String newidstr = ids.toString();
        getDeviceList(newidstr);
    }

    //查询门店设备，ids用逗号隔开
    private void getDeviceList(String ids) {
        CruiseShopApi.getInstance().getShopDeviceListNew(ids, new OnResponseCallback<List<DevicesSets>>() {
            @Override
            public void onSuccess(List<DevicesSets> data) {
                super.onSuccess(data);
                if (data != null) {
                    setListDevices(data);
                }
            }
        });
    }

    /**
     * Copies loaded device lists into the matching shop rows. Any exception is printed and the
     * rest is skipped.
     */
    private void setListDevices(List<DevicesSets> dl) {
        try {
            if (ListUtils.isEmpty(dl)) {
                return;
            }
            int updatePos = -1;
            for (DevicesSets devicesSets : dl) {
                if (newHomeShopListAdapter.getItemCount() > 0) {
                    for (int i = 0; i < newHomeShopListAdapter.getItemCount(); i++) {
                        // Device sets are matched to shops by id. A set with no devices leaves the
                        // shop's current devices as they are, but the row is still redrawn.
                        if (newHomeShopListAdapter.getItem(i).getId() == devicesSets.getId()) {
                            if (!ListUtils.isEmpty(devicesSets.getDevices())) {
                                ((FavorShop) newHomeShopListAdapter.getItem(i)).setDevices(devicesSets.convertToDevices(newHomeShopListAdapter.getItem(i).getName()));
                            }
                            updatePos = i;
                        }
                        if (updatePos > -1 && updatePos < newHomeShopListAdapter.getItemCount()) {
                            newHomeShopListAdapter.notifyItemChanged(updatePos);
                            updatePos = -1;
                        }
                    }
                }
            }
            // Keeps list pointing at the adapter's current items after the merge.
            list = newHomeShopListAdapter.getList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh restarts the current search at page 1. Load-more fetches the next page in the same
     * mode.
     */
    private void initSmartLayout() {
        binding.smartRefreshLayout.setEnableHeaderTranslationContent(false);
        binding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // 刷新
            mPostSearchStoreAndDevices.setPageNumber(1);
            deviceEmptyPosPicBinding.tvNoDataDesc.setText(activity.getString(R.string.searching));
            // A null search type is saved as 0 (store).
            saveSearchRecord(mPostSearchStoreAndDevices.getName(), mPostSearchStoreAndDevices.getSearchType() != null ? mPostSearchStoreAndDevices.getSearchType() : 0);
            initSearchHistory();
            binding.imMoreVideoMode.setVisibility(mPostSearchStoreAndDevices.isSearchOldResult() ? View.GONE : View.VISIBLE);
            // Old mode (option 0) uses the linear shop list and doSearchOld. All other searches
            // use the two-column grid and doSearch.
            if (mPostSearchStoreAndDevices.isSearchOldResult()) {
                // Old-mode pages accumulate into searchList, so a refresh must start from an empty
                // list.
                searchList = new ArrayList<>();
                binding.linDescScene.setVisibility(View.GONE);
                initOldRecAdapter();
                doSearchOld(false);
            } else {
                binding.linDescScene.setVisibility(View.VISIBLE);
                initRecAdapter();
                doSearch();
            }
            // finishRefresh runs as soon as the request is sent. The spinner does not wait for the
            // response.
            binding.smartRefreshLayout.finishRefresh();
        });
        binding.smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            mPostSearchStoreAndDevices.setPageNumber(mPostSearchStoreAndDevices.getPageNumber() + 1);
            if (mPostSearchStoreAndDevices.isSearchOldResult()) {
                doSearchOld(false);
            } else {
                doSearch();
            }
            // finishLoadMore also runs right after the next page is requested.
            binding.smartRefreshLayout.finishLoadMore();
        });
    }

    /**
     * Rebuilds the history chips from storage. Blank or unreadable data hides the title and delete
     * button.
     */
    private void initSearchHistory() {
        // History is kept per user, under a key built from the cached user id.
        String objJson = EasyDataStore.INSTANCE.getData(activity, "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), "");
        if (StringUtils.isBlank(objJson)) {
            //没数据设置为空
            binding.handoverSearchHistoryFlow.removeAllViews();
            binding.tvSearchHistoryDesc.setVisibility(View.GONE);
            binding.imDelSearchHistory.setVisibility(View.GONE);
            return;
        }
        ArrayList<SearchHistory> lists = GsonUtils.fromJson(objJson,
                new TypeToken<ArrayList<SearchHistory>>() {
                }.getType());
        if (lists == null || lists.isEmpty()) {
            //没数据设置为空
            binding.handoverSearchHistoryFlow.removeAllViews();
            binding.tvSearchHistoryDesc.setVisibility(View.GONE);
            binding.imDelSearchHistory.setVisibility(View.GONE);
            return;
        }
        ///lists不为空的情况 首先逆序
        binding.tvSearchHistoryDesc.setVisibility(View.VISIBLE);
        binding.imDelSearchHistory.setVisibility(View.VISIBLE);
        // History is stored oldest first, so it is reversed to show the newest keyword first.
        Collections.reverse(lists);
        binding.handoverSearchHistoryFlow.removeAllViews();
        for (int i = 0; i < lists.size(); i++) {
            ItemSearchHistoryBinding histBind;
            histBind = ItemSearchHistoryBinding.inflate(activity.getLayoutInflater());
            histBind.imSearchMode.setVisibility(lists.get(i).getSearchMode() == 4 ? View.VISIBLE : View.GONE);
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margin.topMargin = ScreenUtils.dp2px(activity, 8);
            margin.rightMargin = ScreenUtils.dp2px(activity, 8);

            histBind.getRoot().setLayoutParams(margin);
            histBind.tvSearchKeyWord.setText(lists.get(i).getKeyWord());
            int imgId = getImageId(lists.get(i));
            histBind.imSearchMode.setImageResource(imgId);

            int finalI = i;
            histBind.getRoot().setOnClickListener(v -> {
                //触发根据搜索记录的搜索
                searchContentByRecord(lists.get(finalI));
            });

            binding.handoverSearchHistoryFlow.addView(histBind.getRoot());
        }
    }

    private static int getImageId(SearchHistory searchHistory) {
        int imageId;
        // Modes 0 to 3 match the search types store, device, scene and tag. Any other mode gets
        // the close icon.
        switch (searchHistory.getSearchMode()) {
            case 0:
                imageId = R.drawable.ico_store_search;
                break;
            case 1:
                imageId = R.drawable.ico_camera_search;
                break;
            case 2:
                imageId = R.drawable.ico_scene_search;
                break;
            case 3:
                imageId = R.drawable.ico_label_search;
                break;
            default:
                imageId = R.drawable.ico_close_search;
                break;
        }
        return imageId;
    }

    private void addEvents() {

        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        binding.scrollSearchPre.setOnTouchListener((v, event) -> {
            try {
                CommonUtils.hideInputMethod(activity, binding.shopChooseSearchEdit.getXEditText());
            } catch (Exception ignored) {
            }
            return false;
        });

        binding.shopSearchOptionsLayout.setVisibility(View.GONE);
        binding.handoverSearchHistoryLayout.setVisibility(View.VISIBLE);
        binding.conSearchResult.setVisibility(View.GONE);

        binding.ivSearchOldStore.setOnClickListener((View v) -> {
            mPostSearchStoreAndDevices = new PostSearchStoreAndDevices();
            mPostSearchStoreAndDevices.setSearchType(0);
            mPostSearchStoreAndDevices.setName(binding.shopChooseSearchEdit.getXEditTextContent());
            // Store search from this button always uses the grid mode, unlike option 0 in the
            // options list.
            mPostSearchStoreAndDevices.setSearchOldResult(false);
            //隐藏软键盘
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(binding.shopChooseSearchEdit.getXEditText().getWindowToken(), 0);
            binding.shopSearchOptionsLayout.setVisibility(View.GONE);
            binding.handoverSearchHistoryLayout.setVisibility(View.GONE);
            binding.conSearchResult.setVisibility(View.VISIBLE);
            binding.linDescScene.setVisibility(View.INVISIBLE);
            storeAdapter.setNewInstance(new ArrayList<>());
            binding.smartRefreshLayout.autoRefresh();
        });

        // For tag searches started from the preview, the tag name and first tag id are passed.
        // Otherwise the typed name is passed with tagId -200.
        binding.imMoreVideoMode.setOnClickListener((View v) -> OvoRouter.build("/StoreList/AllStoreCameraActivity").withInt("searchType", mPostSearchStoreAndDevices.getSearchType()).withString("name", mPostSearchStoreAndDevices.isSearchFromPre() ? mPostSearchStoreAndDevices.getTagName() : mPostSearchStoreAndDevices.getName()).withString("title", activity.getString(R.string.all_store_device_title, "",
                mPostSearchStoreAndDevices.isSearchFromPre() ? mPostSearchStoreAndDevices.getTagName() : mPostSearchStoreAndDevices.getName(), "")).withInt("firstDataPage", mPostSearchStoreAndDevices.getPageNumber()).withInt("comeFrom", 2).withBoolean("isSearchFromPre", mPostSearchStoreAndDevices.isSearchFromPre()).withInt("tagId",
                mPostSearchStoreAndDevices.isSearchFromPre() ? mPostSearchStoreAndDevices.getTagIds().get(0) : -200).navigation());
        binding.shopChooseSearchCancel.setOnClickListener((View v) -> {
            dismiss();
        });

        // Clearing stores an empty string, which initSearchHistory treats as no history.
        binding.imDelSearchHistory.setOnClickListener(v -> new SweetAlertDialog(activity, 3).setTitleText(activity.getString(R.string.prompt)).setContentText(activity.getString(R.string.message_del_search_history)).setCancelText(activity.getString(R.string.cancel)).setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation()).setConfirmText(activity.getString(R.string.btn_sure)).setConfirmClickListener(sweetAlertDialog -> {
            EasyDataStore.INSTANCE.putData(activity, "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), "");
            EventBus.getDefault().post(new RefreshSearchRecordEvent());
            initSearchHistory();
            sweetAlertDialog.dismissWithAnimation();
        }).show());

        binding.shopChooseSearchEdit.getXEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box consumes the search action and does nothing.
                if (TextUtils.isEmpty(binding.shopChooseSearchEdit.getXEditText().getText())) {
                    return true;
                }
                //触发第一个搜索选项
                try {
                    // The first option is the store search. Any failure to click it is swallowed.
                    binding.shopSearchOptionsLayout.getChildAt(0).performClick();
                } catch (Exception ignored) {
                }
            }
            return false;
        });

        binding.shopChooseSearchEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns to the history view and hides both the options and the
                // results.
                if (StringUtils.isEmpty(s)) {
                    binding.shopChooseSearchStateview.showContent();
                    binding.shopSearchOptionsLayout.setVisibility(View.GONE);
                    binding.handoverSearchHistoryLayout.setVisibility(View.VISIBLE);
                    binding.conSearchResult.setVisibility(View.GONE);
                    return;
                }
                binding.shopSearchOptionsLayout.setVisibility(View.VISIBLE);
                binding.handoverSearchHistoryLayout.setVisibility(View.GONE);
                binding.conSearchResult.setVisibility(View.GONE);

                SpannableString storeSpa = new SpannableString(activity.getString(R.string.handover_search_shop_hint, s.toString()));
                // The highlight starts where the template inserts the keyword, so the template's
                // own text is never coloured.
                storeSpa.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_shop_hint), keywordStart(R.string.handover_search_shop_hint) + s.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.shopSearchWorkcircleHintTxt.setText(storeSpa);

                SpannableString deviceSpa = new SpannableString(activity.getString(R.string.handover_search_device_hint, s.toString()));
                deviceSpa.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_device_hint), keywordStart(R.string.handover_search_device_hint) + s.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.shopSearchCommentHintTxt.setText(deviceSpa);

                SpannableString sceneSpa = new SpannableString(activity.getString(R.string.handover_search_scene_hint, s.toString()));
                sceneSpa.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_scene_hint), keywordStart(R.string.handover_search_scene_hint) + s.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.shopSearchDeptHintTxt.setText(sceneSpa);

                SpannableString markSpa = new SpannableString(activity.getString(R.string.handover_search_mark_hint, s.toString()));
                markSpa.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_mark_hint), keywordStart(R.string.handover_search_mark_hint) + s.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.shopSearchMarkHintTxt.setText(markSpa);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit so that a pending pre-search and the result groups of the
                // old keyword are cleared before the new text is handled.
                cancelPreSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mKeyWord always holds the latest text. Pre-search callbacks compare their own
                // keyword against it and drop any reply that belongs to older text.
                mKeyWord = binding.shopChooseSearchEdit.getXEditText().getText().toString();
                // Every keystroke cancels the previous Timer in cancelPreSearch, and a cancelled
                // java.util.Timer cannot schedule again, so a fresh one is created here. Together
                // this gives a debounce: the pre-search runs only once the text has stayed
                // unchanged for 1000 ms.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, and views may only be touched
                        // on the UI thread. The text is read again when the task fires rather than
                        // captured when it was scheduled.
                        activity.runOnUiThread(() -> {
                            doPreSearch(binding.shopChooseSearchEdit.getXEditText().getText().toString());
                        });
                    }
                }, 1000);
            }
        });

        for (int i = 0; i < binding.shopSearchOptionsLayout.getChildCount(); i++) {
            int finalI = i;
            binding.shopSearchOptionsLayout.getChildAt(i).setOnClickListener(v -> {
                mPostSearchStoreAndDevices = new PostSearchStoreAndDevices();
                mPostSearchStoreAndDevices.setSearchType(finalI);
                mPostSearchStoreAndDevices.setName(binding.shopChooseSearchEdit.getXEditTextContent());
                // The option index is the search type. Only option 0 (store) uses the old linear
                // list mode.
                mPostSearchStoreAndDevices.setSearchOldResult(finalI == 0);
                //隐藏软键盘
                InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(binding.shopChooseSearchEdit.getXEditText().getWindowToken(), 0);
                binding.shopSearchOptionsLayout.setVisibility(View.GONE);
                binding.handoverSearchHistoryLayout.setVisibility(View.GONE);
                binding.conSearchResult.setVisibility(View.VISIBLE);
                binding.linDescScene.setVisibility(View.INVISIBLE);
                storeAdapter.setNewInstance(new ArrayList<>());
                // Device (1) and scene (2) searches do not use this list. They save the keyword,
                // clear the box and open the all-camera screen through imMoreVideoMode.
                if (finalI == 1 || finalI == 2) {
                    // The record is saved before the text is cleared. The name comes from the
                    // request object, not from the edit box.
                    saveSearchRecord(mPostSearchStoreAndDevices.getName(), mPostSearchStoreAndDevices.getSearchType() != null ? mPostSearchStoreAndDevices.getSearchType() : 0);
                    initSearchHistory();
                    binding.shopChooseSearchEdit.setXEditTextContent("");
                    // The click is posted so that it runs after the text-change handling caused by
                    // clearing the box.
                    binding.shopChooseSearchList.post(() -> binding.imMoreVideoMode.performClick());
                } else {
                    binding.smartRefreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Stores a keyword in the per-user history, oldest first. Blank keywords are ignored. Every
     * save posts RefreshSearchRecordEvent so other screens can reload the history.
     */
    private void saveSearchRecord(String keyWord, int searchMode) {
        if (StringUtils.isBlank(keyWord)) {
            return;
        }
        String objJson = EasyDataStore.INSTANCE.getData(activity, "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), "");
        if (StringUtils.isBlank(objJson)) {
            List<SearchHistory> lists = new ArrayList<>();
            lists.add(new SearchHistory(keyWord, searchMode));
            EasyDataStore.INSTANCE.putData(activity, "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), GsonUtils.toJson(lists));
            EventBus.getDefault().post(new RefreshSearchRecordEvent());
            return;
        }
        List<SearchHistory> lists = GsonUtils.fromJson(objJson,
                new com.google.common.reflect.TypeToken<List<SearchHistory>>() {
                }.getType());
        // If the stored JSON cannot be read as a list, the history is replaced with just this
        // keyword.
        if (lists == null) {
            List<SearchHistory> searchHistories = new ArrayList<>();
            searchHistories.add(new SearchHistory(keyWord, searchMode));
            EasyDataStore.INSTANCE.putData(activity, "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), GsonUtils.toJson(searchHistories));
            EventBus.getDefault().post(new RefreshSearchRecordEvent());
            return;
        }
        boolean hasSaved = false;
        // If the same keyword is already stored, the entry is moved to the end (newest). It keeps
        // its original searchMode, and the searchMode passed in is not used.
        for (int i = 0; i < lists.size(); i++) {
            // 关键词相同则移到末尾
            if (Objects.equals(lists.get(i).getKeyWord(), keyWord)) {
                SearchHistory temp = lists.get(i);
                // Removing and then breaking right away keeps the loop index valid.
                lists.remove(i);
                lists.add(temp);
                hasSaved = true;
                break;
            }
        }

        if (!hasSaved) {
            lists.add(new SearchHistory(keyWord, searchMode));
        }

        if (lists.size() > 10) {
            // Each call adds at most one entry, so removing the oldest one at index 0 keeps the
            // list at 10. An 11th keyword removes the earliest entry.
            lists = lists.subList(1, lists.size());
        }
        EasyDataStore.INSTANCE.putData(activity, "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), GsonUtils.toJson(lists));
        EventBus.getDefault().post(new RefreshSearchRecordEvent());
    }


    /**
     * Only puts the keyword into the box. The text watcher then runs the pre-search after the
     * usual 1000 ms delay.
     */
    public void searchContentByRecord(SearchHistory searchHistory) {
        binding.shopSearchOptionsLayout.setVisibility(View.GONE);
        binding.handoverSearchHistoryLayout.setVisibility(View.GONE);
        binding.conSearchResult.setVisibility(View.VISIBLE);
        binding.linDescScene.setVisibility(View.INVISIBLE);
        storeAdapter.setNewInstance(new ArrayList<>());
        binding.shopChooseSearchEdit.setXEditTextContent(searchHistory.getKeyWord());
    }

    /**
     * Grid search using the full request object. The page number decides whether rows replace or
     * extend the list.
     */
    private void doSearch() {
        UserTagApi.getInstance().getSearchShopListNew(UserTagParamsSet.postSearchShopListNew(this, mPostSearchStoreAndDevices), new OnResponseCallback2<List<StoreWithDeviceInfo>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<StoreWithDeviceInfo> data, Integer total) {
                super.onSuccess(data, total);
                int index = mPostSearchStoreAndDevices.getPageNumber();
                // Page 1 replaces the grid and builds the result title. Later pages are appended.
                if (index == 1) {
                    if (ListUtils.isEmpty(data)) {
                        binding.smartRefreshLayout.setEnableLoadMore(false);
                        deviceEmptyPosPicBinding.tvNoDataDesc.setText(activity.getString(R.string.no_shop_list));
                    }
                    // A search started from a tag preview is relabelled as type 3, so the title
                    // and count text use the tag wording.
                    if (mPostSearchStoreAndDevices.isSearchFromPre()) {
                        mPostSearchStoreAndDevices.setSearchType(3);
                    }
                    String locate = LanguageUtils.locale2Language(activity, LanguageUtils.getSysLanguage(activity));
                    String str;
                    if ("en".equals(locate)) {
                        // For English the title puts the search type and count first and the
                        // keyword last.
                        str = "<span style= 'color: #333333; font-size: 14px;'>" + activity.getString(R.string.all_store_title,
                                geSearchTypeStr(), "", String.valueOf(total)) + "</span><span style= ' color: #ff9900; font-size: 14px;'> " + (mPostSearchStoreAndDevices.isSearchFromPre() ?
                                mPostSearchStoreAndDevices.getTagName() : mPostSearchStoreAndDevices.getName()) + " </span>";
                        binding.tvSearchResult.setText(Html.fromHtml(str));
                    } else if ("id".equals(LanguageUtils.locale2Language(activity, LanguageUtils.getSysLanguage(activity)))) {
                        // The count shown is the server total, not the number of rows in the
                        // first page.
                        str = "<span style= 'color: #333333; font-size: 14px;'>" + (mPostSearchStoreAndDevices.getSearchType() == 3 ?
                                activity.getString(R.string.tag_include) : activity.getString(R.string.other_include)) + "</span><span style= ' color: #ff9900; font-size: 14px;'> " + (mPostSearchStoreAndDevices.isSearchFromPre() ?
                                mPostSearchStoreAndDevices.getTagName() : mPostSearchStoreAndDevices.getName()) + " </span><span style= 'color: #333333; font-size: 14px;'>" + getStoreCountStr(total) + "</span>";
                        binding.tvSearchResult.setText(Html.fromHtml(str));
                    } else {
                        str = "<span style= 'color: #333333; font-size: 14px;'>" + (mPostSearchStoreAndDevices.getSearchType() == 3 ?
                                activity.getString(R.string.tag_include) : activity.getString(R.string.other_include)) + "</span><span style= ' color: #ff9900; font-size: 14px;'> " + (mPostSearchStoreAndDevices.isSearchFromPre() ?
                                mPostSearchStoreAndDevices.getTagName() : mPostSearchStoreAndDevices.getName()) + " </span><span style= 'color: #333333; font-size: 14px;'>" + getStoreCountStr(total) + "</span>";
                        binding.tvSearchResult.setText(Html.fromHtml(str));
                    }
                    binding.linDescScene.setVisibility(View.VISIBLE);
                    storeAdapter.setNewInstance(data);
                    //上拉加载
                    boolean isTopDataEnough = data.size() >= mPostSearchStoreAndDevices.getPageSize();
                    binding.smartRefreshLayout.setEnableLoadMore(isTopDataEnough);
                } else {
                    storeAdapter.addData(data);
                    //上拉加载
                    boolean isScrollDataEnough = data.size() >= mPostSearchStoreAndDevices.getPageSize();
                    binding.smartRefreshLayout.setEnableLoadMore(isScrollDataEnough);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Maps the search type to its label. Unknown types give an empty string.
     */
    private String geSearchTypeStr() {
        int searchType = mPostSearchStoreAndDevices.getSearchType();
        switch (searchType) {
            case 0:
                return activity.getString(R.string.tab_shop);
            case 1:
                return activity.getString(R.string.device_search_desc);
            case 2:
                return activity.getString(R.string.sence);
            case 3:
                return activity.getString(R.string.membership_create_tag);
        }
        return "";
    }

    private String getStoreCountStr(int count) {
        String num;
        // Counts up to 99 are shown as is, and 100 or more as "99+".
        if (count < 100) {
            num = String.valueOf(count);
        } else {
            num = "99+";
        }
        // Store and tag searches share the keyword wording. Unknown types return an empty string.
        switch (mPostSearchStoreAndDevices.getSearchType()) {
            case 0:
            case 3:
                return activity.getString(R.string.store_count_key_word, num);
            case 1:
                return activity.getString(R.string.store_count_device, num);
            case 2:
                return activity.getString(R.string.store_count_scene, num);
        }
        return "";
    }


    /**
     * Clearing the box first also fires the text watcher, which puts the history view back.
     */
    public void show(View v) {
        binding.shopChooseSearchEdit.setXEditTextContent("");
        // The keyboard is shown 200 ms later, after the popup has been laid out.
        binding.shopChooseSearchEdit.postDelayed(() -> CommonUtils.showInputMethod(activity, binding.shopChooseSearchEdit.getXEditText()), 200);
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(v);
        binding.shopChooseSearchEdit.getXEditText().requestFocus();
    }

    public void dismiss() {
        // The keyboard is hidden before the window is dismissed, while the edit box is still
        // attached.
        CommonUtils.hideInputMethod(activity, binding.shopChooseSearchEdit.getXEditText());
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    /**
     * total is the server's count, searchResultData is the raw JSON list and searchType is 0 to 3.
     * Errors arrive as total 0 with null data.
     */
    public interface PreSearchCallBackInfo {
        void onResult(int total, String searchResultData, int searchType);
    }

    private int keywordStart(int resId) {
        return activity.getString(resId, "\u0000").indexOf('\u0000');
    }
}
