/*
 * Drives the home page screen. Each public method sends one request through an API singleton or a
 * request builder, then forwards the outcome to IHomePageView, mostly as a success flag, an
 * optional error message and a payload that is null on failure. The presenter keeps no request
 * state of its own: results travel only through the anonymous callbacks, and several calls chain
 * inside them. The chains are a banner check followed by user labels, recent modules followed by
 * subscribed modules, and a four-step task ranking that fills one HomeTaskRankModel before the
 * view sees it. Label edits rebuild a comma-separated id list and save it. getLastSplash downloads
 * a start-page image to disk and records its path in shared preferences, keyed per group.
 */
package com.dallalix.teldatro.ui.fragment.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback2;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.dallalix.teldatro.ui.fragment.iview.IHomePageView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.calendar.CalendarApi;
import com.teldatro.api.calendar.CalendarParamsSet;
import com.teldatro.api.commonapi.HomePageApi;
import com.teldatro.api.commonapi.HomePageParamsSet;
import com.teldatro.api.commonapi.UserTagApi;
import com.teldatro.api.commonapi.UserTagParamsSet;
import com.teldatro.api.goldcoin.GoldCoinApi;
import com.teldatro.api.goldcoin.GoldCoinParamsSet;
import com.teldatro.api.shopreport.ShopReportApi;
import com.teldatro.api.shopreport.ShopReportParamsSet;
import com.teldatro.common.Constants;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.model.calendar.TaskStatisticsVo2;
import com.teldatro.model.shopreport.ShopReportListModel;
import com.teldatro.model.ungroup.AbnormalOrderDetails;
import com.teldatro.model.ungroup.AccountInfo;
import com.teldatro.model.ungroup.Advertisements;
import com.teldatro.model.ungroup.BannerDetails;
import com.teldatro.model.ungroup.CompanyProblem;
import com.teldatro.model.ungroup.CustomerChartBean;
import com.teldatro.model.ungroup.DeviceStatistic;
import com.teldatro.model.ungroup.GoldLoginBean;
import com.teldatro.model.ungroup.HomeDataCenterManager;
import com.teldatro.model.ungroup.HomeDataCenterShop;
import com.teldatro.model.ungroup.HomeDataCenterSupervisor;
import com.teldatro.model.ungroup.HomeTaskRankModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.SevenAllData;
import com.teldatro.model.ungroup.ShopPaperDetails;
import com.teldatro.model.ungroup.StartPageModel;
import com.teldatro.model.ungroup.TopRankModel;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.result.ManagerItem;
import com.teldatro.result.ManagerSubscriptionItem;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.NewAddressUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * View callbacks mostly take (success, errorMessage, payload); on a failure the payload is null.
 * An exception caught while reaching or updating the view is dropped or printed, so it never
 * propagates out of a network callback.
 */
public class HomePagePresenter extends BaseMvpPresenter<IHomePageView> {

    /**
     * Log tag, used only by the splash-download logging in getLastSplash.
     */
    private static final String TAG = "HomePagePresenter";


    /**
     * Left empty because the presenter has no fields to prepare: every request carries its own
     * HttpCycleContext and delivers straight to the view.
     */
    @Override
    public void initialize() {
    }

    /**
     * Two-step load. The banner request runs first only to learn whether any banner exists, and
     * the label request then reports the labels together with that flag in a single view call.
     */
    public void getUserLabel(HttpCycleContext httpCycleContext) {

        HomePageApi.getInstance().getBannerInfo(HomePageParamsSet.getBannerInfo(httpCycleContext), new OnResponseCallback2<List<Advertisements>>() {
            @Override
            public void onSuccess(List<Advertisements> advertisementsList) {
                super.onSuccess(advertisementsList);
                // Only whether the banner list is empty matters here. The advertisements
                // themselves are dropped; getBannerInfo makes the same banner request to build the
                // banner content.
                if (!ListUtils.isEmpty(advertisementsList)) {
                    getUserLabelAfterBanner(httpCycleContext, true);
                } else {
                    getUserLabelAfterBanner(httpCycleContext, false);
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                // A banner error is not surfaced to the view. Labels are still loaded with
                // hasBanner false, so a banner failure never blocks the label request; onFailure
                // below does the same.
                super.onSuccessError(errorCode, errorMsg);
                getUserLabelAfterBanner(httpCycleContext, false);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                getUserLabelAfterBanner(httpCycleContext, false);
            }
        });
    }

    /**
     * Second step of getUserLabel. hasBanner is captured by the callbacks and echoed back
     * unchanged on success and on both error paths.
     */
    private void getUserLabelAfterBanner(HttpCycleContext httpCycleContext, boolean hasBanner) {
        UserTagApi.getInstance().getUserLabel(UserTagParamsSet.getUserLabel(httpCycleContext), new OnResponseCallback2<List<UserShopTagModel>>() {
            @Override
            public void onSuccess(List<UserShopTagModel> userShopTagModelList) {
                super.onSuccess(userShopTagModelList);
                // Anything thrown while reaching or updating the view is caught and dropped, here
                // and in the two error callbacks below, so it stays inside this callback.
                try {
                    getView().onGetUserLabelSuccess(true, null, userShopTagModelList, hasBanner);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetUserLabelSuccess(false, errorMsg, null, hasBanner);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetUserLabelSuccess(false, errorMsg, null, hasBanner);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Loads SevenAllData. All three outcomes report through onGetSevenAllData, with errorMsg null
     * on success and the data null on either failure.
     */
    public void getSevenAllData(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getSevenAllData(HomePageParamsSet.getSevenAllData(httpCycleContext), new OnResponseCallback<SevenAllData>() {
            @Override
            public void onSuccess(SevenAllData sevenAllData) {
                super.onSuccess(sevenAllData);
                try {
                    getView().onGetSevenAllData(true, null, sevenAllData);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {
                }
            }
        });
    }

    public void getShopPaperList(HttpCycleContext httpCycleContext) {
        // Requests the shop report list with fixed arguments and wraps the returned list in
        // ShopPaperDetails. The error paths pass no message, only false and null.
        ShopReportApi.getInstance().getShopPaperList(ShopReportParamsSet.getShopPaperList(httpCycleContext, 1, 0, 5, "", ""), new OnResponseCallback2<List<ShopReportListModel>>() {
            @Override
            public void onSuccess(List<ShopReportListModel> shopReportListModelList) {
                super.onSuccess(shopReportListModelList);
                try {
                    getView().onGetShopPaper(true, new ShopPaperDetails(shopReportListModelList));
                } catch (Exception e) {
                    // Unlike most callbacks in this class, a view exception here is printed rather
                    // than silently dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetShopPaper(false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetShopPaper(false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts the advertisements into a BannerDetails and hands it to the view.
     */
    public void getBannerInfo(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getBannerInfo(HomePageParamsSet.getBannerInfo(httpCycleContext), new OnResponseCallback2<List<Advertisements>>() {
            @Override
            public void onSuccess(List<Advertisements> advertisements) {
                super.onSuccess(advertisements);
                // An empty banner list counts as success with a null payload, so the view sees
                // true even when there is nothing to show. Only server or network errors send
                // false.
                if (!ListUtils.isEmpty(advertisements)) {
                    BannerDetails bannerDetails = new BannerDetails();
                    // Each advertisement appends to the three lists in the same order, so index i
                    // of photos, titles and advertisements refers to one item. With two ads, each
                    // list grows by exactly two.
                    for (Advertisements advertisements1 : advertisements) {
                        bannerDetails.getPhotos().add(advertisements1.getShowUrl());
                        bannerDetails.getTitles().add(advertisements1.getDescription());
                        bannerDetails.getAdvertisementsArrayList().add(advertisements1);
                    }
                    try {
                        getView().onGetBannerInfo(true, bannerDetails);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        getView().onGetBannerInfo(true, null);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetBannerInfo(false, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetBannerInfo(false, null);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Fetches AccountInfo. The request reuses the parameter set built for getSevenAllData rather
     * than one of its own.
     */
    public void getAccountInfo(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getAccountInfo(HomePageParamsSet.getSevenAllData(httpCycleContext), new OnResponseCallback2<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                super.onSuccess(accountInfo);
                try {
                    getView().onGetAccountInfo(true, null, accountInfo);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetAccountInfo(false, errorMsg, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetAccountInfo(false, errorMsg, null);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Fetches CompanyProblem with the same shared parameter set and reports through onGetProblem,
     * with the message only on failure.
     */
    public void getProblem(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getProblem(HomePageParamsSet.getSevenAllData(httpCycleContext), new OnResponseCallback2<CompanyProblem>() {
            @Override
            public void onSuccess(CompanyProblem companyProblem) {
                super.onSuccess(companyProblem);
                try {
                    getView().onGetProblem(true, null, companyProblem);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetProblem(false, errorMsg, null);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetProblem(false, errorMsg, null);
                } catch (Exception e) {

                }
            }
        });
    }

    public void getDeviceInfo(HttpCycleContext httpCycleContext) {
        // The cached user's group id is read once, when the request is built, and sent inside the
        // device statistics parameters.
        HomePageApi.getInstance().getDeviceInfo(HomePageParamsSet.getDeviceStatistics(httpCycleContext, LoginUtils.getCachedUser().getGroupId()), new OnResponseCallback<DeviceStatistic>() {
            @Override
            public void onSuccess(DeviceStatistic deviceStatistic) {
                super.onSuccess(deviceStatistic);
                try {
                    getView().onGetDeviceInfo(true, null, deviceStatistic);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetDeviceInfo(false, errorMsg, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetDeviceInfo(false, errorMsg, null);
                } catch (Exception e) {
                }
            }
        });
    }

    public void getSaleRank(HttpCycleContext httpCycleContext) {
        // Requests TopRankModel through getSaleRank2 with a fixed argument of 3, and reports the
        // outcome through onGetSaleRank.
        HomePageApi.getInstance().getSaleRank(HomePageParamsSet.getSaleRank2(httpCycleContext, 3), new OnResponseCallback<TopRankModel>() {
            @Override
            public void onSuccess(TopRankModel topRankModel) {
                super.onSuccess(topRankModel);
                try {
                    getView().onGetSaleRank(true, null, topRankModel);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetSaleRank(false, errorMsg, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetSaleRank(false, errorMsg, null);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Loads the user's recent modules. When the enterprise custom-application privilege is held,
     * they are merged with subscribed modules before the view receives them.
     */
    public void getCommonFunction(final HttpCycleContext httpCycleContext){

        OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);
        // The call is a GET through OkHttpRequest with a JSON content type and a version parameter
        // of 1 added to the params object.
        params.addHeader("Content-Type","application/json");
        params.addBodyParameter("version","1");
        String url= "teldatro-privilege/privilege/getUserRecentModules";
        OkHttpRequest.get(url, params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // The response string is parsed into a JSONObject twice, once per field. A
                    // malformed body throws JSONException, which the outer catch prints, and the
                    // view is not told.
                    boolean isError = new JSONObject(response).optBoolean("isError");
                    String data = new JSONObject(response).optString("data");
                    if(!isError){
                        // Starts as an empty list, so a blank data field still passes a non-null
                        // list to getSubscriptionModules.
                        List<ManagerItem> listData = new ArrayList<>();
                        if(!StringUtils.isBlank(data)){
                            listData = JSON.parseArray(data,ManagerItem.class);
                        }

                        // Holders of this privilege get the merged list from
                        // getSubscriptionModules, which then owns delivery to the view. Everyone
                        // else receives the recent modules directly.
                        if(LoginUtils.isPrivileges("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")){
                            getSubscriptionModules(httpCycleContext,listData);
                        }else {
                            // 全部显示
                            if(!ListUtils.isEmpty(listData)) {
                                // Nothing is sent when the list is empty, so the view keeps
                                // whatever it showed before. The same holds when isError is true,
                                // because that branch is skipped entirely.
                                getView().onGetCommonFunctionSuccess(listData);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String statCode, String msg) {
                // Server errors are absorbed without any view call; the network failure below is
                // handled the same way, leaving the current common-function display untouched.
                super.onSuccessError(statCode, msg);

            }

            @Override
            public void onFailure(int exceptionErrorCode, String exceptionMsg) {
                super.onFailure(exceptionErrorCode, exceptionMsg);

            }
        });
    }

    /**
     * Fetches the custom subscription modules and appends them after the caller's own modules. On
     * error it falls back to the own list alone.
     */
    private void getSubscriptionModules(HttpCycleContext httpCycleContext, List<ManagerItem> list){
        OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);
        OkHttpApiManager.Builder builder = new OkHttpApiManager.Builder();
        builder.setParams(params)
                .setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("workCircleConfig/HandBookMoudleZDYSubscription")
                .setCallback(new StringHttpRequestCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // A blank response body delivers nothing at all, not even the own modules
                        // passed in as list.
                        if(!StringUtils.isBlank(response)) {
                            try {
                                boolean isError = new JSONObject(response).optBoolean("isError");
                                String data = new JSONObject(response).optString("data");
                                List<ManagerItem> modulesList = new ArrayList<>();
                                // When isError is true or data is blank, modulesList stays empty,
                                // and the merge below yields just the own modules.
                                if (!isError && !StringUtils.isBlank(data)) {
                                    // data is parsed again as an object to pull out the yesZdyList
                                    // array, which fastjson maps onto ManagerSubscriptionItem.
                                    String yesZdyList = new JSONObject(data).optString("yesZdyList");
                                    List<ManagerSubscriptionItem> yesModulesList = JSON.parseArray(yesZdyList, ManagerSubscriptionItem.class);
                                    if (!ListUtils.isEmpty(yesModulesList)) {
                                        for (ManagerSubscriptionItem item : yesModulesList) {
                                            // Each subscription item becomes a ManagerItem. The
                                            // module id becomes the id, the name fills both
                                            // privilege name and description, frontUrl becomes the
                                            // url, icontwo becomes the picture, and every
                                            // converted item gets parent id 999.
                                            ManagerItem managerItem = new ManagerItem();
                                            managerItem.setId(item.getMoudleId());
                                            managerItem.setPrivilegeDesc(item.getName());
                                            managerItem.setPrivilegeName(item.getName());
                                            managerItem.setUrl(item.getFrontUrl());
                                            managerItem.setPicUrl(item.getIcontwo());
                                            managerItem.setParentId(999);
                                            modulesList.add(managerItem);
                                        }
                                    }
                                }

                                // Own modules come first, then subscribed ones. For example, 2 own
                                // items and 3 subscribed items give a list of 5 with the
                                // subscribed three at indices 2 to 4. No duplicates are removed.
                                List<ManagerItem> allList = new ArrayList<>();
                                if (!ListUtils.isEmpty(list)) {
                                    allList.addAll(list);
                                }
                                if (!ListUtils.isEmpty(modulesList)) {
                                    allList.addAll(modulesList);
                                }
                                if (!ListUtils.isEmpty(allList)) {
                                    getView().onGetCommonFunctionSuccess(allList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onSuccessError(String statCode, String msg) {
                        // On a server error, only the modules passed in are shown, and only if
                        // there are any.
                        super.onSuccessError(statCode, msg);
                        // 显示自有应用
                        if(!ListUtils.isEmpty(list)){
                            getView().onGetCommonFunctionSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int exceptionErrorCode, String exceptionMsg) {
                        // A network failure falls back the same way, to the passed-in modules when
                        // that list is not empty.
                        super.onFailure(exceptionErrorCode, exceptionMsg);
                        // 显示自有应用
                        if(!ListUtils.isEmpty(list)){
                            getView().onGetCommonFunctionSuccess(list);
                        }
                    }
                })
                .build().start();
    }


    /**
     * Saves the label set without one label: the ids of all other entries are joined and sent.
     * poistion is passed back untouched in every outcome.
     */
    public void unSubscribe(HttpCycleContext httpCycleContext, int poistion, List<UserShopTagModel> list, int unSubscribeId) {
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Every entry whose id equals unSubscribeId is skipped, so all duplicates of that id
            // are left out. The caller's list itself is not modified.
            if (unSubscribeId != list.get(i).getId()) {
                idList.add(String.valueOf(list.get(i).getId()));
            }
        }

        // If removing the label would leave none, no request is sent and the view shows its dialog
        // instead. For example, a list holding only id 5 with unSubscribeId 5 ends here.
        if (idList.size() == 0) {
            try {
                getView().showNotContinueDeleteDialog();
            } catch (Exception e) {
            }
            return;
        }
        // Joins with commas, adding the last id without a trailing comma. Ids 3, 5, 8 with
        // unSubscribeId 5 produce 3,8.
        StringBuilder idString = new StringBuilder();
        for (int i=0; i < idList.size()-1; i++) {
            idString.append(idList.get(i));
            idString.append(",");
        }
        idString.append(idList.get(idList.size()-1));

        String id = idString.toString();

        UserTagApi.getInstance().saveUserLabel(UserTagParamsSet.saveUserLabel(httpCycleContext, id), new OnResponseCallback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().onSaveUserTag(true, null, poistion);
                }catch (Exception e){

                }

            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onSaveUserTag(false, errorMsg, poistion);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onSaveUserTag(false, errorMsg, poistion);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Puts the tag back into the caller's list at a position chosen by its tag type, then saves
     * the id order of the whole list.
     */
    public void reInterest(HttpCycleContext httpCycleContext, UserShopTagModel userShopTagModel,List<UserShopTagModel> list) {
        // Tag type 10 goes first. Tag type 11 goes second if the list already holds a match for
        // the tag-10 probe, otherwise first. Any other type is appended at the end.
        if(userShopTagModel.getTagType() == 10) {
            list.add(0, userShopTagModel);
        }else if(userShopTagModel.getTagType() == 11){
            // The lookup relies on UserShopTagModel.equals matching a model built from 10. When a
            // match is found, the new item goes to index 1, whatever index the match had.
            int taskTagIndex = list.indexOf(new UserShopTagModel(10));
            list.add(taskTagIndex == -1 ? 0 : 1, userShopTagModel);
        }else{
            list.add(userShopTagModel);
        }

        // Every id is followed by a comma and the last comma is trimmed, so ids 2, 4, 7 become
        // 2,4,7. An item was just added, so the list is non-empty here, and the length check
        // guards the substring call.
        StringBuilder idString = new StringBuilder();
        for (int i=0; i < list.size(); i++) {
            idString.append(String.valueOf(list.get(i).getId()));
            idString.append(",");
        }
        String ids = "";
        if(idString.length() > 0){
            ids = idString.substring(0,idString.length() - 1);
        }

        // The list was changed in place before this call and stays changed whichever callback
        // runs. On success the re-added model goes back to the view; on error the view gets null.
        UserTagApi.getInstance().saveUserLabel(UserTagParamsSet.saveUserLabel(httpCycleContext, ids), new OnResponseCallback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().onReInterest(true, null, userShopTagModel);
                }catch (Exception e){
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onReInterest(false, errorMsg, null);
                }catch (Exception e){
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onReInterest(false, errorMsg, null);
                }catch (Exception e){
                }
            }
        });

    }

    /**
     * Reloads all user labels and picks out the one whose id matches the given id.
     */
    public void getCommonLabel(HttpCycleContext httpCycleContext,int id) {

        UserTagApi.getInstance().getUserLabel(UserTagParamsSet.getUserLabel(httpCycleContext), new OnResponseCallback2<List<UserShopTagModel>>() {
            @Override
            public void onSuccess(List<UserShopTagModel> userShopTagModelList) {
                super.onSuccess(userShopTagModelList);
                try {
                    // Default result when no label matches: an empty UserShopTagModel is sent with
                    // success true, rather than null.
                    UserShopTagModel userShopTagModel = new UserShopTagModel();

                    // Linear scan that stops at the first match, so with duplicate ids the
                    // earliest entry wins.
                    for(UserShopTagModel userShopTagModel1 :  userShopTagModelList){
                        if(userShopTagModel1.getId() == id){
                            userShopTagModel = userShopTagModel1;
                            break;
                        }
                    }

                    getView().onGetCommonLabelSuccess(true, null, userShopTagModel);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetCommonLabelSuccess(false, errorMsg, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetCommonLabelSuccess(false, errorMsg, null);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Requests task periods for the given dates and wraps the list in TaskStatisticsVo2. The view
     * is called only on success; both error paths just run the base callback.
     */
    public void getTaskStatistics(HttpCycleContext httpCycleContext, String startDate, String endDate) {

        CalendarApi calendarApi = new CalendarApi();
        calendarApi.getTaskByPeriodV2(CalendarParamsSet.getTaskByPeriodV2(httpCycleContext, 0, startDate, startDate, endDate, 2, 0, ""), new OnResponseCallback2<List<TaskPeriod>>() {
            @Override
            public void onSuccess(List<TaskPeriod> taskPeriodList) {
                super.onSuccess(taskPeriodList);

                // The period list is stored as given, with no filtering or counting here.
                TaskStatisticsVo2 taskStatisticsVo2 = new TaskStatisticsVo2();
                taskStatisticsVo2.setTaskPeriods(taskPeriodList);
                try {
                    getView().onGetTaskStatistic(true, taskStatisticsVo2);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                // The view keeps its previous statistics, because neither error outcome reaches
                // it.
                super.onSuccessError(errorCode, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Records the login reward and, when coins were actually granted, shows the reward dialog.
     */
    public void updateLoginGold(HttpCycleContext httpCycleContext) {
        GoldCoinApi.getInstance().updateLoginGold(GoldCoinParamsSet.updateLoginGold(httpCycleContext), new OnResponseCallback2<GoldLoginBean>() {
            @Override
            public void onSuccess(GoldLoginBean goldLoginBean) {
                super.onSuccess(goldLoginBean);

                // A null bean skips the dialog entirely. Both error callbacks below also do
                // nothing beyond the base call, so this method never reports a failure to the
                // view.
                if (goldLoginBean != null) {
                    try {
                        // 仅在获得金币时弹窗
                        if (goldLoginBean.getGold() > 0) {
                            getView().showLoginGoldDialog(goldLoginBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Loads HomeDataCenterManager with the shared parameter set. Success goes to
     * onGetDataCenterManager, while both error paths report through onGetSevenAllData with a null
     * payload.
     */
    public void getDataCenterForManager(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getDataCenterForManager(HomePageParamsSet.getSevenAllData(httpCycleContext), new OnResponseCallback2<HomeDataCenterManager>() {
            @Override
            public void onSuccess(HomeDataCenterManager homeDataCenterManager) {
                super.onSuccess(homeDataCenterManager);
                try {
                    getView().onGetDataCenterManager(true, null, homeDataCenterManager);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same shape as getDataCenterForManager, but for HomeDataCenterSupervisor; its errors also
     * arrive through onGetSevenAllData.
     */
    public void getDataCenterForSupervisor(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getDataCenterForSupervisor(HomePageParamsSet.getSevenAllData(httpCycleContext), new OnResponseCallback2<HomeDataCenterSupervisor>() {
            @Override
            public void onSuccess(HomeDataCenterSupervisor homeDataCenterSupervisor) {
                super.onSuccess(homeDataCenterSupervisor);
                try {
                    getView().onGetDataCenterSupervisor(true, null, homeDataCenterSupervisor);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Delivers a list of HomeDataCenterShop to onGetDataCenterShop. Errors again report through
     * onGetSevenAllData.
     */
    public void getDataCenterForShop(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getDataCenterForShop(HomePageParamsSet.getSevenAllData(httpCycleContext), new OnResponseCallback2<List<HomeDataCenterShop>>() {
            @Override
            public void onSuccess(List<HomeDataCenterShop> homeDataCenterShop) {
                super.onSuccess(homeDataCenterShop);
                try {
                    getView().onGetDataCenterShop(true, null, homeDataCenterShop);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetSevenAllData(false, errorMsg, null);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Looks up the start pages configured for the user's group, caches the first page's picture on
     * disk, and stores its path in shared preferences under a per-group key.
     */
    public void getLastSplash(final Activity context) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        // The group id is sent as a JSON body field. It is read from the cached user here and read
        // again when the download completes.
        params.convertApplicationJson("groupId", LoginUtils.getCachedUser().getGroupId());

        OkHttpApiManager.Builder builder = new OkHttpApiManager.Builder();
        builder.setParams(params)
                .setDataClass(StartPageModel.class)
                .setUrl(NewAddressUtils.getNewServerUrl(2)+"groupStartPage/getAllGroupStartPage")
                .setCallback(new DataHttpRequestCallback2<List<StartPageModel>>() {
                    @Override
                    public void onSuccess(List<StartPageModel> startPageModels) {
                        super.onSuccess(startPageModels);
                        KLog.d(TAG, "SplashJobService getLastSplash");
                        try {
                            // Only element 0 of the returned list is used; any further pages are
                            // ignored.
                            if(!ListUtils.isEmpty(startPageModels)) {
                                KLog.d(TAG, "SplashJobService getLastSplash 配置"+startPageModels.get(0).getCreateTime());
                                KLog.d(TAG, "SplashJobService getLastSplash 配置"+startPageModels.get(0).getPictureUrl());
                                // The file name embeds createTime, so a new configuration gets a
                                // new file. A createTime of 42 gives IMAGE_CAHCE_DIR +
                                // splash42.jpg.
                                final String splashPath = Constants.Path.IMAGE_CAHCE_DIR +"splash"+startPageModels.get(0).getCreateTime()+".jpg";
                                // FileDownloader must be set up with a context before getImpl is
                                // used to create the task.
                                FileDownloader.setup(context);
                                FileDownloader.getImpl().create(startPageModels.get(0).getPictureUrl())
                                        .setPath(splashPath)
                                        .addHeader("Ovo-Authorization",LoginUtils.getCachedUserToken()+ NetHeaderHelper.getRegisterInfo())
                                        .setListener(new FileDownloadListener() {
                                            @Override
                                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            }
                                            @Override
                                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                            }
                                            @Override
                                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            }
                                            @Override
                                            protected void completed(BaseDownloadTask task) {
                                                KLog.d(TAG, "SplashJobService getLastSplash 下载成功"+splashPath);
                                                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(context,"SPLAH_PATH"+ LoginUtils.getCachedUser().getGroupId(),splashPath);
                                            }
                                            @Override
                                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            }
                                            @Override
                                            protected void error(BaseDownloadTask task, Throwable e) {
                                            }
                                            @Override
                                            protected void blockComplete(BaseDownloadTask task) {
                                            }
                                            @Override
                                            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                            }
                                            @Override
                                            protected void warn(BaseDownloadTask task) {
                                            }
                                        }).start();

                            }else{
                                // With no start page configured, the stored path for this group is
                                // overwritten with an empty string.
                                KLog.d(TAG, "SplashJobService getLastSplash 未配置");
                                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs").setParam(context,"SPLAH_PATH"+ LoginUtils.getCachedUser().getGroupId(),"");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String statCode, String msg) {
                        // Request errors change nothing, so an earlier cached path stays in place.
                        super.onSuccessError(statCode, msg);
                    }

                    @Override
                    public void onFailure(int exceptionErrorCode, String exceptionMsg) {
                        super.onFailure(exceptionErrorCode, exceptionMsg);
                    }
                })
                .build().start();

    }


    /**
     * Requests the customer chart with a fixed argument of 3 and no HttpCycleContext. Every
     * outcome passes an empty message, even on error.
     */
    public void getAppCustomerCharts() {
        HomePageApi.getInstance().getAppCustomerCharts(HomePageParamsSet.getAppCustomerCharts(3), new OnResponseCallback<CustomerChartBean>() {
            @Override
            public void onSuccess(CustomerChartBean customerChartBean) {

                super.onSuccess(customerChartBean);
                try {
                    getView().onGetCustomFlow(true,"",customerChartBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetCustomFlow(false,"",null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetCustomFlow(false,"",null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取所有异常工单
    public void getAllWarning(HttpCycleContext httpCycleContext, int page, int num) {
        // Fetches one page of abnormal tickets; page and num go straight into the parameter set.
        HomePageApi.getInstance().getWarningPosTicketWeb(HomePageParamsSet.getAllWarning(httpCycleContext, page, num), new OnResponseCallback2<List<IposTicket>>() {
            @Override
            public void onSuccess(List<IposTicket> iposTicketList) {
                super.onSuccess(iposTicketList);
                try {
                    // An empty page is reported the same way as an error, as false with null.
                    if (!ListUtils.isEmpty(iposTicketList)) {
                        getView().onGetAbnormalOrder(true, new AbnormalOrderDetails(iposTicketList));
                    } else {
                        getView().onGetAbnormalOrder(false, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(Stat stat) {
                super.onSuccessError(stat);
                try {
                    getView().onGetAbnormalOrder(false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetAbnormalOrder(false, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * First of four chained requests. Its own result is discarded on success and only triggers
     * getShopStatisticAnalysis, which supplies the model that the later steps fill in.
     */
    public void getTaskRank(HttpCycleContext httpCycleContext) {
        HomePageApi.getInstance().getTaskRank(HomePageParamsSet.getTaskRank(httpCycleContext), new OnResponseCallback2<HomeTaskRankModel>() {
            @Override
            public void onSuccess(HomeTaskRankModel homeTaskRankModel) {
                super.onSuccess(homeTaskRankModel);
                try {
                    getShopStatisticAnalysis(httpCycleContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                // A failure at any of the four steps ends the chain with onGetTaskRank false and a
                // null model. Each step either starts the next or reports, so the view receives at
                // most one result per chain.
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * Second step. It reuses the getTaskRank parameters and passes its HomeTaskRankModel on as the
     * object the next two steps complete.
     */
    public void getShopStatisticAnalysis(HttpCycleContext httpCycleContext){
        HomePageApi.getInstance().getShopStatisticAnalysis(HomePageParamsSet.getTaskRank(httpCycleContext), new OnResponseCallback2<HomeTaskRankModel>() {
            
            @Override
            public void onSuccess(HomeTaskRankModel rankMgrModel) {
                super.onSuccess(rankMgrModel);
                try {
                    getOrgIdListTop(httpCycleContext,rankMgrModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Third step. It requests the org list with argument 2, copies its list, org ids and plan
     * fields onto rankData, then continues to getOrgIdListLast.
     */
    public void getOrgIdListTop(HttpCycleContext httpCycleContext,HomeTaskRankModel rankData){
        HomePageApi.getInstance().getOrgIdList(HomePageParamsSet.getOrgList(httpCycleContext, 2), new OnResponseCallback2<HomeTaskRankModel>() {
            
            @Override
            public void onSuccess(HomeTaskRankModel rankMgrModel) {
                super.onSuccess(rankMgrModel);
                try {
                    // rankData is changed in place and shared with the last step, so these fields
                    // are already set when getOrgIdListLast adds the bottom list.
                    rankData.setTopList(rankMgrModel.getList());
                    rankData.setOrgIdTopList(rankMgrModel.getOrgIdList());
                    rankData.setCreateTIme(rankMgrModel.getCreateTIme());
                    rankData.setShowName(rankMgrModel.getShowName());
                    rankData.setStorePlanId(rankMgrModel.getStorePlanId());
                    rankData.setStorePlanName(rankMgrModel.getStorePlanName());
                    rankData.setStorePlanStatus(rankMgrModel.getStorePlanStatus());

                    getOrgIdListLast(httpCycleContext,rankData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Final step. It requests the org list with argument 1, stores it as the bottom list and last
     * org ids, and delivers the completed rankData.
     */
    public void getOrgIdListLast(HttpCycleContext httpCycleContext,HomeTaskRankModel rankData){
        HomePageApi.getInstance().getOrgIdList(HomePageParamsSet.getOrgList(httpCycleContext, 1), new OnResponseCallback2<HomeTaskRankModel>() {
            
            @Override
            public void onSuccess(HomeTaskRankModel rankMgrModel) {
                super.onSuccess(rankMgrModel);
                try {
                    rankData.setBottomList(rankMgrModel.getList());
                    rankData.setOrgIdLastList(rankMgrModel.getOrgIdList());
                    // Only here does a successful chain reach the view, carrying fields from the
                    // last three responses; the first step's model is not included.
                    getView().onGetTaskRank(true, null, rankData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().onGetTaskRank(false, errorMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
