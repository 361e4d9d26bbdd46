package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.google.common.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.api.OkHttpToRetrofit;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.cruiseapi.CruiseShopApi;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.api.shop.ShopApi;
import com.teldatro.api.shop.ShopParamsSet;
import com.teldatro.event.device.DeviceSelectEvent;
import com.teldatro.event.searchRecord.RefreshSearchRecordEvent;
import com.teldatro.lib_store_choose.ShopConstant;
import com.teldatro.lib_store_choose.adapter.storeadapter.NewCommonStickyHeadAdaptert;
import com.teldatro.lib_store_choose.adapter.storeadapter.NewHomeShopListAdapter;
import com.teldatro.lib_store_choose.model.SearchHistory;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.DevicesSets;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.StoreDataModel;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.result.ShopListObj;
import com.teldatro.utils.CharacterParser;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.JsonUtil;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.VideoIntentUtils;
import com.teldatro.widget.DividerItemDecoration;
import com.teldatro.widget.ExpiredDialog;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺搜索
 */

public class ShopSearchPopWindowChange implements HttpCycleContext, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private NewHomeShopListAdapter newHomeShopListAdapter;
    private PopupWindow popupWindow;
    private List<FavorShop> list = new ArrayList<>();
    private List<FavorShop> searchList = new ArrayList<>();
    private StateView mStateView;
    private IShopSearchListener listener;
    private Activity activity;
    private XEditText searchEdit;
    private TextView cancel;
    private LinearLayout mOption;
    private TextView mCommentHint, mWorkCircleHint, mDeptHint, mMarkHint;
    private ImageView iv4ScreenDevice, mRightArrowIv, iv4ScreenScence;
    private SmartRefreshLayout mRefreshLayout;
    private FrameLayout tagFrameLayout;
    private String token;
    private ShopTagSearchView shopTagSearchView;
    /**
     * Page size for store searches, and the cap on how many rows postShopDataList(false) sends,
     * which is NUM - 1.
     */
    private static final int NUM = 20;

    public ShopSearchPopWindowChange(Activity activity) {
        this.activity = activity;
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mInflater.inflate(R.layout.activity_shop_choose_search, null);
        CompanyConfigUtils.translateViewTree(layout);
        // The window fills the screen and is focusable so the search field can take keyboard
        // input.
        popupWindow = new PopupWindow(layout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        // A background must be set for a PopupWindow to close on outside touches and the back key.
        // The dismiss listener relies on that to report closing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        initViews(layout);
        addEvents();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setListener(IShopSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The list given here is replaced by the adapter's list once device sets are applied.
     */
    public void setList(List<FavorShop> list, String token) {
        this.list = list;
        this.token = token;
    }

    /**
     * This value is sent with every store search. It stays at -1 until it is set.
     */
    public void updateEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void initViews(View layout) {
        mRecyclerView = layout.findViewById(R.id.shop_choose_search_list);
        mStateView = layout.findViewById(R.id.shop_choose_search_stateview);
        searchEdit = layout.findViewById(R.id.shop_choose_search_edit);
        cancel = layout.findViewById(R.id.shop_choose_search_cancel);
        mOption = layout.findViewById(R.id.shop_search_options_layout);
        mCommentHint = layout.findViewById(R.id.shop_search_workcircle_hint_txt);
        mWorkCircleHint = layout.findViewById(R.id.shop_search_comment_hint_txt);
        iv4ScreenDevice = layout.findViewById(R.id.iv_four_screen_device);
        mRightArrowIv = layout.findViewById(R.id.search_device_right_iv);
        iv4ScreenScence = layout.findViewById(R.id.iv_four_screen_scence);
        mDeptHint = layout.findViewById(R.id.shop_search_dept_hint_txt);
        mMarkHint = layout.findViewById(R.id.shop_search_mark_hint_txt);
        mRefreshLayout = layout.findViewById(R.id.smart_refresh_layout);
        tagFrameLayout = layout.findViewById(R.id.fl_mark);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration divider = new DividerItemDecoration(activity, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        newHomeShopListAdapter = new NewHomeShopListAdapter(activity, new NewCommonStickyHeadAdaptert.IStoreActionCallback() {
            @Override
            public void onAtAll() {

            }

            @Override
            public void onLabelClick() {

            }

            @Override
            public void storeRentClick(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("INTENT_ID_TAG", id);
                OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation();
            }

            @Override
            public void onOrgClick() {

            }

            @Override
            public void onItemClick(int position, FavorShop shop) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("INTENT_PARCEL_TAG", shop);
                bundle.putString("INTENT_SHOP_NAME", shop.getName());
                OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation();
            }

            @Override
            public void onDelete(int position, ShopListObj shopListObj) {

            }

            @Override
            public void onItemMultiClick(int position, FavorShop shop) {

            }

            @Override
            public void onVideo(FavorShop shop, int position) {
                // Validate status 1 blocks playback and device picking and shows the expired
                // dialog instead.
                if (shop.getValidateStatus() == 1) {
                    ExpiredDialog dialog = new ExpiredDialog(activity);
                    dialog.shopExpiredStyle();
                    dialog.show();
                    return;
                }
                // In return-state 1 the popup acts as a device picker. An offline device (status
                // other than 1) shows a toast and keeps the screen open. Otherwise the choice is
                // posted as a DeviceSelectEvent and the host activity finishes. Here position
                // indexes the shop's device list, not the adapter.
                if (ShopConstant.returnState == 1) {
                    Device device = shop.getDevices().get(position);
                    if (null != device) {
                        if (device.getStatus() != 1) {
                            CommonUtils.showToast(BaseApplication.getContext(), activity.getResources().getString(R.string.device_offline));
                            return;
                        }
                        EventBus.getDefault().post(new DeviceSelectEvent(device.getName(), device.getUrl(), device.getId()));
                    }
                    activity.finish();
                    return;
                }
                List<Device> devices = shop.getDevices();
                CommonIntentUtils.goToPlayVideo(activity, devices, position, shop.getName(), shop.getId());
            }

            @Override
            public void onFavor(int mode, ImageButton ibFavor, int position, boolean isFavored) {

                // The listener receives the favored state from before the toggle. The row then
                // flips its own flag and redraws, without waiting for any result from the
                // listener.
                if (listener != null) {
                    listener.onFavor(mode, ibFavor, isFavored);
                }
                if (isFavored) {
                    newHomeShopListAdapter.getList().get(position).setFavored(false);
                } else {
                    newHomeShopListAdapter.getList().get(position).setFavored(true);
                }
                newHomeShopListAdapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(newHomeShopListAdapter);
        //增加滑动监听
        mRecyclerView.addOnScrollListener(getOnVisibleItemListener(layoutManager));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        // A child's index inside mOption becomes the search type. Reordering the option rows in
        // the layout therefore changes which search each row runs, and index 3 routes to the mark
        // search in searchDatas.
        for (int i = 0; i < mOption.getChildCount(); i++) {
            final int t = i;
            mOption.getChildAt(i).setOnClickListener(v -> {
                mOption.setVisibility(View.GONE);
                newHomeShopListAdapter.clearList();
                newHomeShopListAdapter.notifyDataSetChanged();
                // type and content must be stored before autoRefresh, because the refresh listener
                // reads these fields rather than taking arguments.
                type = t;
                content = searchEdit.getXEditTextContent().toString();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit.getXEditText().getWindowToken(), 0);
                // This goes through onRefresh, which resets the page to 1, clears the accumulated
                // results and runs searchDatas.
                mRefreshLayout.autoRefresh();
            });
        }

        setRefreshListener();
    }

    public void searchContent(SearchHistory searchHistory) {
        // Replays a saved search with its keyword and mode through the same refresh path as
        // picking an option row.
        searchEdit.setXEditTextContent(searchHistory.getKeyWord());
        mOption.setVisibility(View.GONE);
        newHomeShopListAdapter.clearList();
        newHomeShopListAdapter.notifyDataSetChanged();
        type = searchHistory.getSearchMode();
        content = searchEdit.getXEditTextContent().toString();
        mRefreshLayout.autoRefresh();
    }

    public void addEvents() {
        cancel.setOnClickListener(v -> onBack());
        // The search field takes focus when the popup is built, so the keyboard opened in show()
        // targets it.
        searchEdit.getXEditText().requestFocus();
        textChange();

        iv4ScreenDevice.setOnClickListener(this);
        iv4ScreenScence.setOnClickListener(this);
        mRightArrowIv.setOnClickListener(this);
    }

    private List<FavorShop> searchShop(String keyword, List<FavorShop> shopList) {
        List<FavorShop> searchList = new ArrayList<>();
        if (StringUtils.isEmpty(keyword) || ListUtils.isEmpty(shopList)) {
            return searchList;
        }
        for (FavorShop shop : shopList) {
            if (shop.getName().toLowerCase().contains(keyword.toLowerCase())) {
                searchList.add(shop);
            }
        }
        return searchList;
    }

    private void onBack() {
        if (searchEdit != null) {
            CommonUtils.hideInputMethod(activity, searchEdit.getXEditText());
        }
        // The list is cleared before dismissing, so reopening the popup never shows the previous
        // results.
        newHomeShopListAdapter.clearList();
        newHomeShopListAdapter.notifyDataSetChanged();
        // Dropping the tag view together with removeAllViews makes the next mark search build and
        // attach a new one instead of updating a detached view.
        if (shopTagSearchView != null) {
            shopTagSearchView = null;
        }
        tagFrameLayout.removeAllViews();
        dismiss();
    }

    private RecyclerView.OnScrollListener getOnVisibleItemListener(LinearLayoutManager layoutManager) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Fetching happens only when scrolling stops, so dragging and flinging do not
                    // fire a request for every frame. Devices are fetched only with the VIDEO
                    // privilege, while shop figures are always fetched.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            scrollToGetDevices(layoutManager);
                        }
                        scrollToGetNewShopData(layoutManager);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs only once after the flag is set, and the flag is cleared before the
                // shop data request.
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

    private void scrollToGetNewShopData(LinearLayoutManager manager) {
        mFirstItem = manager.findFirstVisibleItemPosition();
        mLastItem = manager.findLastVisibleItemPosition();
        // findFirstVisibleItemPosition and findLastVisibleItemPosition return
        // RecyclerView.NO_POSITION (-1) when nothing is laid out, so an empty list sends no
        // request.
        if (mFirstItem < 0 || mLastItem < 0) {
            return;
        }
        postShopDataList(true);
    }

    private void scrollToGetDevices(LinearLayoutManager layoutManager) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (firstItem < 0 || lastItem < 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Device lists are requested only for visible shops that have none yet, so shops filled by
        // earlier scroll stops are left out.
        for (int i = firstItem; i < lastItem + 1; i++) {
            if (ListUtils.isEmpty(newHomeShopListAdapter.getItem(i).getDevices())) {
                sb.append(",").append(newHomeShopListAdapter.getItem(i).getId());
            }
        }
        // Every id is appended with a leading comma, so dropping the first character leaves a
        // plain comma list. For example, shops 12 and 34 give ",12,34" and become "12,34". When no
        // visible shop lacks devices the builder stays empty and the replace leaves it empty.
        sb = sb.replace(0, 1, "");
        getDeviceList(sb.toString());
    }

    private int mTotal = 0;

    private void postShopDataList(boolean needVisItem) {
        List<Integer> list = new ArrayList<>();
        List<Integer> mGroupId = new ArrayList<>();
        if (!StringUtils.isBlank(LoginUtils.getCachedUser().groupId)) {
            // groupId must be a decimal integer string, because Integer.parseInt throws on
            // anything else. A blank groupId skips the request entirely.
            mGroupId.add(Integer.parseInt(LoginUtils.getCachedUser().groupId));
        } else {
            return;
        }
        //判断是否仅有当前资源可见
        if (needVisItem) {
            // Both bounds of the visible range are inclusive. Only rows whose passenger flow and
            // total sale are both still null are requested, so rows that already have figures are
            // not fetched again on every scroll stop.
            for (int i = mFirstItem; i < mLastItem + 1; i++) {
                if (!ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                    if (newHomeShopListAdapter.getItem(i).getPassengerFlow() == null && newHomeShopListAdapter.getItem(i).getTotalSale() == null) {
                        list.add(newHomeShopListAdapter.getList().get(i).getId());
                    }
                }
            }
        } else if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
            return;
        } else {
            // This caps the batch at NUM - 1 ids. With 25 loaded shops the first 19 ids are sent;
            // with 7 shops all 7 are sent.
            int shopSize = newHomeShopListAdapter.getList().size() >= NUM ? NUM - 1 : newHomeShopListAdapter.getList().size();
            for (int i = 0; i < shopSize; i++) {
                list.add(newHomeShopListAdapter.getList().get(i).getId());
            }
        }

        String ids = JsonUtil.objectToJson(list);
        String groupIds = JsonUtil.objectToJson(mGroupId);
        OkHttpRequestParams params = new OkHttpRequestParams();
        // The body is assembled as text. depIds is the JSON id array and groupId is the
        // one-element array built above. For example, ids [3,5] and group "7" give
        // {depIds:[3,5],groupId:[7]}.
        JSONObject parse = JSONObject.parseObject("{depIds:" + ids + ",groupId:" + groupIds + "}");
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(parse);
        }
        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel.class, new OnResponseCallback<List<StoreDataModel>>() {
            @Override
            public void onSuccess(List<StoreDataModel> storeDataModelList) {
                super.onSuccess(storeDataModelList);
                if (ListUtils.isEmpty(storeDataModelList)) {
                    newHomeShopListAdapter.notifyDataSetChanged();
                    // Load more stays enabled only while the adapter holds fewer rows than the
                    // total reported by the last store search.
                    if (newHomeShopListAdapter.getItemCount() == mTotal) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    mStateView.showContent();
                    return;
                }
                if (newHomeShopListAdapter.getItemCount() > 0) {
                    int insertPos = -1;
                    for (int i = 0; i < newHomeShopListAdapter.getItemCount(); i++) {
                        for (int m = 0; m < storeDataModelList.size(); m++) {
                            // Stats are matched to rows by comparing the shop id with departmentId
                            // against whatever the adapter holds when the response arrives. Rows
                            // replaced since the request only pick up data whose ids still match.
                            // Each matched row is redrawn right away and insertPos is reset, so
                            // one row can be notified once per matching entry.
                            if (newHomeShopListAdapter.getItem(i).getId() == storeDataModelList.get(m).getDepartmentId()) {
                                newHomeShopListAdapter.getItem(i).setPassengerFlow(storeDataModelList.get(m).getPassengerFlow());
                                newHomeShopListAdapter.getItem(i).setStoreTotalSale(storeDataModelList.get(m).getTotalSale());
                                newHomeShopListAdapter.getItem(i).setPassengerFlowRingIncreaseRate(storeDataModelList.get(m).getPassengerFlowRingIncreaseRate());
                                newHomeShopListAdapter.getItem(i).setTotalSaleRingIncreaseRate(storeDataModelList.get(m).getTotalSaleRingIncreaseRate());
                                newHomeShopListAdapter.getItem(i).setConfigureNumberVos(storeDataModelList.get(m).getConfigureNumberVos());
                                newHomeShopListAdapter.getItem(i).setShowSaleReachRate(storeDataModelList.get(m).isShowSaleReachRate());
                                newHomeShopListAdapter.getItem(i).setShowPassenger(storeDataModelList.get(m).isShowPassenger());
                                newHomeShopListAdapter.getItem(i).setShowTotalSale(storeDataModelList.get(m).isShowTotalSale());
                                newHomeShopListAdapter.getItem(i).setSaleReachRate(storeDataModelList.get(m).getSaleReachRate());
                                insertPos = i;
                            }
                            if (insertPos > -1 && insertPos < newHomeShopListAdapter.getItemCount()) {
                                newHomeShopListAdapter.notifyItemChanged(insertPos);
                                insertPos = -1;
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccessError(String errorNo, String strMsg) {
                super.onSuccessError(errorNo, strMsg);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    private void postShopTH(boolean isOnlyVisItem) {
        List<Integer> list = new ArrayList<>();
        String groupId = LoginUtils.getCachedUser().groupId;
        if (StringUtils.isBlank(groupId)) return;
        //判断是否仅有当前资源可见
        if (isOnlyVisItem) {
            for (int i = mFirstItem; i < mLastItem + 1; i++) {
                //如果请求数据列表不为空
                if (!ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                    if (newHomeShopListAdapter.getItem(i).getPassengerFlow() == null && newHomeShopListAdapter.getItem(i).getTotalSale() == null) {
                        list.add(newHomeShopListAdapter.getList().get(i).getId());
                    }
                }
            }
        } else if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
            return;
        } else {
            int shopSize = newHomeShopListAdapter.getList().size() >= NUM ? NUM - 1 : newHomeShopListAdapter.getList().size();
            for (int i = 0; i < shopSize; i++) {
                list.add(newHomeShopListAdapter.getList().get(i).getId());
            }
        }

        String ids = JsonUtil.objectToJson(list);
        OkHttpRequestParams params = new OkHttpRequestParams();
        // Unlike postShopDataList, groupId goes in as the raw string rather than an array. Ids
        // [3,5] and group "7" give {depIds:[3,5],groupId:7}.
        JSONObject parse = JSONObject.parseObject("{depIds:" + ids + ",groupId:" + groupId + "}");
        if (AppDataAttach.getUser() != null) {
            params.applicationJson(parse);
        }

        OkHttpToRetrofit.getInstance().postFormParseRequest("teldatro-organize/departmentAndDevice/getDepartmentInfoWithWeather", params, StoreDataModel.class, new OnResponseCallback<List<StoreDataModel>>() {
            @Override
            public void onSuccess(List<StoreDataModel> storeDataModelList) {
                super.onSuccess(storeDataModelList);
                if (ListUtils.isEmpty(storeDataModelList)) {
                    newHomeShopListAdapter.notifyDataSetChanged();
                    if (newHomeShopListAdapter.getItemCount() == mTotal) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    mStateView.showContent();
                }
            }
        });
    }

    /**
     * 获取设备列表
     */
    private void getDeviceList(String Ids) {
        CruiseShopApi.getInstance().getShopDeviceListNew(Ids, new OnResponseCallback<List<DevicesSets>>() {
            @Override
            public void onSuccess(List<DevicesSets> data) {
                super.onSuccess(data);
                if (data == null) {
                    return;
                }
                setListDevices(data);
            }
        });
    }

    /**
     * 将设备信息赋值给item
     *
     * @param sets
     */
    private void setListDevices(List<DevicesSets> sets) {
        try {
            if (ListUtils.isEmpty(sets)) {
                return;
            }
            Iterator<DevicesSets> iterator = sets.iterator();
            int insertPos = -1;
            while (iterator.hasNext()) {
                DevicesSets devicesSets = iterator.next();
                if (newHomeShopListAdapter.getItemCount() > 0) {
                    for (int i = 0; i < newHomeShopListAdapter.getItemCount(); i++) {
                        // Every row is compared against every returned set. A matching row is
                        // redrawn even when the set has no devices and setDevices was skipped.
                        if (newHomeShopListAdapter.getItem(i).getId() == (devicesSets.getId())) {
                            if (!ListUtils.isEmpty(devicesSets.getDevices()))
                                newHomeShopListAdapter.getItem(i).setDevices(devicesSets.convertToDevices(newHomeShopListAdapter.getItem(i).getName()));
                            insertPos = i;
                        }
                        if (insertPos > -1 && insertPos < newHomeShopListAdapter.getItemCount()) {
                            newHomeShopListAdapter.notifyItemChanged(insertPos);
                            insertPos = -1;
                        }
                    }
                }
            }
            // The list field is pointed at the adapter's list, so later reads of list see the
            // devices that were just attached.
            list = newHomeShopListAdapter.getList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when the popup is already closed.
     */
    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show(View view) {
        mStateView.showContent();
        if (searchEdit != null) {
            // The keyword is cleared each time the popup opens.
            searchEdit.setXEditTextContent("");
            // The keyboard request is posted with a 200 ms delay, so it runs after showAsDropDown
            // below has opened the window.
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showInputMethod(activity, searchEdit.getXEditText());
                }
            }, 200);
        }
        if (newHomeShopListAdapter != null) {
            newHomeShopListAdapter.clearList();
            newHomeShopListAdapter.notifyDataSetChanged();
        }
        popupWindow.update();
        popupWindow.showAsDropDown(view);
    }

    /**
     * Callbacks to the host: closing the popup, a favorite toggled from a row, and a video
     * request.
     */
    public interface IShopSearchListener {
        void onDismiss();

        void onFavor(int mode, ImageButton ibFavor, boolean isSearchByClick4Screen);
        void onVideo(FavorShop shop,int position);
    }

    /**
     * 关键字改变监听
     */

    private void textChange() {
        searchEdit.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s)) {
                    mOption.setVisibility(View.GONE);
                } else {
                    // Any non-empty input hides earlier tag results and clears the list, so the
                    // option rows are the only thing shown until a search type is picked.
                    tagFrameLayout.setVisibility(View.GONE);
                    newHomeShopListAdapter.clearList();
                    newHomeShopListAdapter.notifyDataSetChanged();
                    mStateView.showContent();
                    mOption.setVisibility(View.VISIBLE);
                    // Each hint is formatted with the keyword, and the highlight spans the place
                    // where the hint inserts it.
                    SpannableString spannableString = new SpannableString(activity.getString(R.string.handover_search_shop_hint, s.toString()));
                    spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_shop_hint),
                            keywordStart(R.string.handover_search_shop_hint) + s.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mCommentHint.setText(spannableString);
                    SpannableString spannableString1 = new SpannableString(activity.getString(R.string.handover_search_device_hint, s.toString()));
                    spannableString1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_device_hint),
                            keywordStart(R.string.handover_search_device_hint) + s.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mWorkCircleHint.setText(spannableString1);
                    SpannableString spannableString3 = new SpannableString(activity.getString(R.string.handover_search_scene_hint, s.toString()));
                    spannableString3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_scene_hint),
                            keywordStart(R.string.handover_search_scene_hint) + s.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mDeptHint.setText(spannableString3);
                    SpannableString spannableString4 = new SpannableString(activity.getString(R.string.handover_search_mark_hint, s.toString()));
                    spannableString4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.main_text_yellow_color)), keywordStart(R.string.handover_search_mark_hint),
                            keywordStart(R.string.handover_search_mark_hint) + s.toString().length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mMarkHint.setText(spannableString4);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void searchDatas(int type, String keyWord, boolean isSearchByClick4Screen) {
        this.type = type;
        this.content = keyWord;
        // The record is saved before the request, so a search that fails or returns nothing still
        // appears in history.
        saveSearchRecord(keyWord, type);
        // Type 3 is the mark search, which fills tagFrameLayout. All other types fill the shop
        // list through the paged store search.
        if (this.type == 3) {
            getMarkRequest(this.type, keyWord);
        } else {
            getStoreRequest(type, keyWord, isSearchByClick4Screen);
        }
    }

    private void saveSearchRecord(String keyWord, int searchMode) {
        String object = EasyDataStore.INSTANCE.getData(activity,
                "SEARCH_RECORD_" + LoginUtils.getCachedUserId(),
                "");
        // Nothing stored yet, or stored text that Gson turns into null, both start a fresh
        // one-item history under the per-user key.
        if (StringUtils.isBlank(object)) {
            ArrayList<SearchHistory> historyArrayList = new ArrayList<>();
            SearchHistory history = new SearchHistory(keyWord, searchMode);
            historyArrayList.add(history);
            EasyDataStore.INSTANCE.putData(activity,
                    "SEARCH_RECORD_" + LoginUtils.getCachedUserId(),
                    GsonUtils.toJson(historyArrayList));
            EventBus.getDefault().post(new RefreshSearchRecordEvent());
            return;
        }
        ArrayList<SearchHistory> searchHistories = (ArrayList<SearchHistory>) GsonUtils.fromJson(object, new TypeToken<List<SearchHistory>>() {
        }.getType());
        if (searchHistories == null) {
            ArrayList<SearchHistory> historyArrayList = new ArrayList<>();
            SearchHistory history = new SearchHistory(keyWord, searchMode);
            historyArrayList.add(history);
            EasyDataStore.INSTANCE.putData(activity,
                    "SEARCH_RECORD_" + LoginUtils.getCachedUserId(),
                    GsonUtils.toJson(historyArrayList));
            EventBus.getDefault().post(new RefreshSearchRecordEvent());
            return;
        }
        // A record with the same keyword and mode is moved to the end rather than stored twice, so
        // the end of the list always holds the most recent search.
        boolean isAdd = false;
        for (int i = 0; i < searchHistories.size(); i++) {
            SearchHistory history = searchHistories.get(i);
            if (Objects.equals(history.getKeyWord(), keyWord) && history.getSearchMode() == searchMode) {
                searchHistories.remove(i);
                searchHistories.add(history);
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            SearchHistory history = new SearchHistory(keyWord, searchMode);
            searchHistories.add(history);
        }
        // For example, 11 records drop index 0, the oldest one.
        if (searchHistories.size() > 10) {
            // keep only the newest ten records
            searchHistories.subList(0, searchHistories.size() - 10).clear();
        }
        EasyDataStore.INSTANCE.putData(activity,
                "SEARCH_RECORD_" + LoginUtils.getCachedUserId(),
                GsonUtils.toJson(searchHistories));
        // Listeners are told to reload after every write, including the two early-return paths
        // above.
        EventBus.getDefault().post(new RefreshSearchRecordEvent());
    }

    private void getMarkRequest(final int type, String content) {
        ShopApi.getInstance().searchMarkList(ShopParamsSet.searchStoreTag(this,
                0, content),
                new OnResponseCallback2<List<UserShopTagModel>>() {
                    @Override
                    public void onSuccess(List<UserShopTagModel> result, Integer total) {
                        super.onSuccess(result, total);
                        if (!ListUtils.isEmpty(result)) {
                            try {
                                CharacterParser characterParser = CharacterParser.getInstance();
                                for (int i = 0; i < result.size(); i++) {
                                    List<FavorShop> shops = result.get(i).getShops();
                                    for (FavorShop shop : shops) {
                                        // The sort letter is the first character of the getSelling
                                        // result, upper-cased. Anything other than A to Z is
                                        // grouped under "#", as is an empty result. An exception
                                        // ends the lettering for the remaining shops, but the
                                        // results are still shown.
                                        String pinyin = characterParser.getSelling(shop.getName());
                                        String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase(Locale.getDefault());

                                        // 正则表达式，判断首字母是否是英文字母
                                        if (sortString.matches("[A-Z]")) {
                                            shop.setSortLetter(sortString);
                                        } else {
                                            shop.setSortLetter("#");
                                        }
                                    }
                                }
                            } catch (Exception e) {

                                KLog.i("nole", "nole test");
                                e.printStackTrace();
                            }
                            // The tag view is built and attached only once. Later mark searches
                            // refresh its data in place until onBack drops it and clears the
                            // frame.
                            if (shopTagSearchView == null) {
                                shopTagSearchView = new ShopTagSearchView(activity, result);
                                tagFrameLayout.addView(shopTagSearchView.getRoot());
                            } else {
                                shopTagSearchView.notifyData(result);
                            }
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            tagFrameLayout.setVisibility(View.VISIBLE);
                            mStateView.showContent();
                        } else {
                            mStateView.setVisibility(View.VISIBLE);
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            tagFrameLayout.setVisibility(View.GONE);
                            // Shown for an empty mark result. The toast appears only when the page
                            // counter is past 1, and otherwise the empty-mark message is shown.
                            if (index > 1) {
                                CommonUtils.showToast(activity, activity.getString(R.string.no_more));
                            } else {
                                mStateView.showEmptyWithMsg(R.string.loading_mark_no);
                            }
                        }
                    }

                    @Override
                    public void onSuccessError(Stat stat) {
                        super.onSuccessError(stat);
                        mStateView.setVisibility(View.VISIBLE);
                        mStateView.showEmptyWithMsg(R.string.loading_mark_no);
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        tagFrameLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        mStateView.setVisibility(View.VISIBLE);
                        mStateView.showEmptyWithMsg(R.string.loading_mark_no);
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        tagFrameLayout.setVisibility(View.GONE);
                    }
                });
    }

    private void getStoreRequest(final int type, String content, boolean isSearchByClick4Screen) {

        ShopApi.getInstance().searchShopList(ShopParamsSet.saveSearchShopList(this,
                type, content, NUM, index, enterpriseId),
                new OnResponseCallback2<List<FavorShop>>(activity, true) {
                    @Override
                    public void onSuccess(List<FavorShop> data, Integer total) {
                        super.onSuccess(data, total);
                        // Searches started from the four-screen buttons open split video for the
                        // results and return. They leave the list, the paging and the refresh
                        // indicator untouched.
                        if (isSearchByClick4Screen) {
                            if (ListUtils.isEmpty(data)) {
                                CommonUtils.showToast(activity, activity.getString(R.string.no_search_device_data));
                                return;
                            }
                            ArrayList<FavorShop> shopList = new ArrayList<>();
                            shopList.addAll(data);
                            VideoIntentUtils.toSplitAllVideoByList(shopList);
                            return;
                        }

                        try {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            if (!ListUtils.isEmpty(data)) {
                                // searchList keeps every page loaded since the last refresh, and
                                // the adapter is reset to that whole list on each page. mTotal
                                // takes the server total, and postShopDataList(false) then fetches
                                // figures for the first rows.
                                searchList.addAll(data);
                                newHomeShopListAdapter.clearList();
                                newHomeShopListAdapter.setList(searchList);
                                mTotal = total;
                                newHomeShopListAdapter.notifyDataSetChanged();
                                postShopDataList(false);
                                //判断是否为最后一页
                                if (newHomeShopListAdapter.getItemCount() == mTotal) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                mStateView.showContent();
                            } else {
                                // An empty page after the first only shows a toast and keeps the
                                // rows already loaded. An empty first page shows an empty state
                                // chosen by type: 0 for shops, 1 for devices, anything else for
                                // scenes.
                                if (index > 1) {
                                    CommonUtils.showToast(activity, activity.getString(R.string.no_more));
                                } else {
                                    if (type == 0) {
                                        mStateView.showEmptyWithMsg(R.string.loading_shop_no);
                                    } else if (type == 1) {
                                        mStateView.showEmptyWithMsg(R.string.loading_device_no);
                                    } else {
                                        mStateView.showEmptyWithMsg(R.string.loading_scene_no);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onSuccessError(String errorNo, String strMsg) {
                        super.onSuccessError(errorNo, strMsg);
                        if (!isSearchByClick4Screen && index > 1) {
                            index--;
                        }
                        try {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            mStateView.showEmpty();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        if (!isSearchByClick4Screen && index > 1) {
                            index--;
                        }
                        try {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            mStateView.showEmpty();
                            CommonUtils.showToast(activity, strMsg);
                        } catch (Exception e) {

                        }
                    }
                });

    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and clears the accumulated results. Load more
                // advances the page and appends to them. Pages hold NUM rows.
                index = 1;
                searchList.clear();
                newHomeShopListAdapter.clearList();
                searchDatas(type, content, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                index++;
                searchDatas(type, content, false);
            }
        });
    }

    private void autoSearch() {
        RxTextView.textChanges(searchEdit.getXEditText())
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(charSequence -> {
                    if (newHomeShopListAdapter != null) {
                        newHomeShopListAdapter.clearList();
                        newHomeShopListAdapter.notifyDataSetChanged();
                        mStateView.showContent();
                    }
                    if (StringUtils.isEmpty(charSequence.toString().replaceAll("\\s*", ""))) {
                        return false;
                    }
                    return true;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, ObservableSource<List<FavorShop>>>() {
                    @Override
                    public ObservableSource<List<FavorShop>> apply(CharSequence charSequence) throws Exception {
                        return Observable.just(charSequence.toString().replaceAll("\\s*", ""))
                                .doOnNext(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        mStateView.showLoading();
                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.computation())
                                .map(new Function<String, List<FavorShop>>() {
                                    @Override
                                    public List<FavorShop> apply(String charSequence) throws Exception {
                                        return searchShop(charSequence, list);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FavorShop>>() {
                    @Override
                    public void accept(List<FavorShop> lists) throws Exception {
                        if (!ListUtils.isEmpty(lists)) {
                            if (newHomeShopListAdapter != null) {
                                searchList = lists;
                                newHomeShopListAdapter.clearList();
                                newHomeShopListAdapter.setList(searchList);
                                newHomeShopListAdapter.notifyDataSetChanged();
                                mStateView.showContent();
                                isMoveToPosition = true;
                                mRecyclerView.scrollToPosition(0);
                            }
                        } else {
                            mStateView.showEmptyWithMsg(R.string.loading_shop_no);
                        }

                    }
                });
    }

    private boolean isMoveToPosition = false;
    private int mFirstItem = 0, mLastItem = 0;

    /**
     * One-based page number, which onRefresh resets to 1 and onLoadMore advances.
     */
    private int index = 1;
    //搜索类型,-1，0 - 店铺，1 - 设备，2 - 场景
    private int type = -1;
    private String content = null;
    private int enterpriseId = -1;

    @Override
    public void onClick(View v) {
        // The four-screen buttons search devices (type 1) or scenes (type 2) with the current
        // text. The results open split video instead of filling the list.
        if (v == iv4ScreenDevice) {
            type = 1;
            content = searchEdit.getXEditTextContent().toString();
            searchDatas(type, content, true);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getXEditText().getWindowToken(), 0);
        } else if (v == iv4ScreenScence) {
            type = 2;
            content = searchEdit.getXEditTextContent().toString();
            searchDatas(type, content, true);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getXEditText().getWindowToken(), 0);
        }
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    private int keywordStart(int resId) {
        return activity.getString(resId, "\u0000").indexOf('\u0000');
    }
}
