/*
 * Feeds the store home RecyclerView with several kinds of card, each drawn by its own item view
 * delegate chosen per StoreAdapterModel. The data for the cards lives in the delegates, not in the
 * model list. Each setter hands its data to one delegate and then calls notifyDataSetChanged, so
 * every visible row is rebound even when only one card changed. The marketing delegate receives
 * sales, customer flow, POS rank and goods rank data. The header delegate receives shop details,
 * totals, previous period, greeting and credit. destroyEventBus tears down the two delegates that
 * need it when the host is finished.
 */
package com.teldatro.lib_store_home;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.teldatro.lib_store_home.callback.HomeClickListener;
import com.teldatro.lib_store_home.delegate.AttendenceReportDelegate;
import com.teldatro.lib_store_home.delegate.CommonModuleDelegate;
import com.teldatro.lib_store_home.delegate.CustomerFeedbackDelegate;
import com.teldatro.lib_store_home.delegate.FaceReportDelegate;
import com.teldatro.lib_store_home.delegate.HeartMapDelegate;
import com.teldatro.lib_store_home.delegate.HomeHeaderDelegate;
import com.teldatro.lib_store_home.delegate.InspectionReportDelegate;
import com.teldatro.lib_store_home.delegate.MarketingReportDelegate;
import com.teldatro.lib_store_home.delegate.ShopManagerDelegate;
import com.teldatro.lib_store_home.delegate.ShopVideoDelegate;
import com.teldatro.lib_store_home.delegate.TodayTransformationDelegate;
import com.teldatro.lib_store_home.model.StoreAdapterModel;
import com.teldatro.model.credit.CreditModel;
import com.teldatro.model.storehome.BottomImageModel;
import com.teldatro.model.storehome.CustomerFlowModel;
import com.teldatro.model.storehome.CustomerOpinionModel;
import com.teldatro.model.storehome.DepTopGoodsModel;
import com.teldatro.model.storehome.GreetModel;
import com.teldatro.model.storehome.HeartMapModel;
import com.teldatro.model.storehome.HomeMemberListModel;
import com.teldatro.model.storehome.PreviousPeriodModel;
import com.teldatro.model.storehome.SalesDetailModel;
import com.teldatro.model.storehome.ShiftSignShowModel;
import com.teldatro.model.storehome.SingleDeptReportModelNew;
import com.teldatro.model.storehome.TotalCustomerModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ShopStatus;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class StoreHomeAdapter extends MultiItemTypeAdapter<StoreAdapterModel> {
    private HomeHeaderDelegate homeHeaderDelegate;
    private MarketingReportDelegate marketingReportDelegate;
    private InspectionReportDelegate inspectionReportDelegate;
    private AttendenceReportDelegate attendenceReportDelegate;
    private CustomerFeedbackDelegate customerFeedbackDelegate;
    private FaceReportDelegate faceReportDelegate;
    private ShopVideoDelegate shopVideoDelegate;
    private ShopManagerDelegate shopManagerDelegate;
    private CommonModuleDelegate commonModuleDelegate;
    private HeartMapDelegate heartMapDelegate;
    private TodayTransformationDelegate todayTransformationDelegate;

    /**
     * depId is passed unchanged, while the region id gets the prefix S_, so region 12 becomes S_12
     * and a null regionId becomes S_null by string concatenation.
     */
    public StoreHomeAdapter(Context context, HomeClickListener homeClickListener, List<StoreAdapterModel> datas, String depId, String regionId) {
        super(context, datas);
        homeHeaderDelegate = new HomeHeaderDelegate(context, homeClickListener);
        marketingReportDelegate = new MarketingReportDelegate(context, homeClickListener, depId, "S_" + regionId);
        inspectionReportDelegate = new InspectionReportDelegate(context, homeClickListener);
        attendenceReportDelegate = new AttendenceReportDelegate(context, homeClickListener);
        customerFeedbackDelegate = new CustomerFeedbackDelegate(context, homeClickListener);
        faceReportDelegate = new FaceReportDelegate(context, homeClickListener, depId, "S_" + regionId);
        shopVideoDelegate = new ShopVideoDelegate(context, homeClickListener);
        shopManagerDelegate = new ShopManagerDelegate(context, homeClickListener);
        commonModuleDelegate = new CommonModuleDelegate(context, homeClickListener);
        heartMapDelegate = new HeartMapDelegate(context, homeClickListener);
        todayTransformationDelegate = new TodayTransformationDelegate(context, homeClickListener, depId, "S_" + regionId);
        // Only delegates added here can draw items; all eleven built above are added, with the
        // header one last.
        addItemViewDelegate(marketingReportDelegate);
        addItemViewDelegate(inspectionReportDelegate);
        addItemViewDelegate(attendenceReportDelegate);
        addItemViewDelegate(customerFeedbackDelegate);
        addItemViewDelegate(faceReportDelegate);
        addItemViewDelegate(shopVideoDelegate);
        addItemViewDelegate(shopManagerDelegate);
        addItemViewDelegate(commonModuleDelegate);
        addItemViewDelegate(heartMapDelegate);
        addItemViewDelegate(todayTransformationDelegate);
        addItemViewDelegate(homeHeaderDelegate);
    }

    /**
     * Each setter stores its data in one delegate and refreshes the entire list, so calling
     * several in a row triggers a full rebind after each one.
     */
    public void setSalesData(SalesDetailModel data) {
        marketingReportDelegate.setSalesData(data);
        notifyDataSetChanged();
    }

    /**
     * Customer flow data goes to the marketing card, alongside the sales data from setSalesData.
     */
    public void setTransData(CustomerFlowModel customerFlowModel) {
        marketingReportDelegate.setTransData(customerFlowModel);
        notifyDataSetChanged();
    }

    public void setInspectionData(SingleDeptReportModelNew singleDeptReportModel) {
        inspectionReportDelegate.setInspectionData(singleDeptReportModel);
        notifyDataSetChanged();
    }

    /**
     * Shift sign data reaches the attendance delegate through its setAttendenceData.
     */
    public void setAttendenceReport(ShiftSignShowModel shiftSignShowModel) {
        attendenceReportDelegate.setAttendenceData(shiftSignShowModel);
        notifyDataSetChanged();
    }

    public void setCustomerFeedback(CustomerOpinionModel customerOpinionModel) {
        customerFeedbackDelegate.setFeedbackData(customerOpinionModel);
        notifyDataSetChanged();
    }

    public void setFaceData(HomeMemberListModel homeMemberListModel) {
        faceReportDelegate.setFaceData(homeMemberListModel);
        notifyDataSetChanged();
    }

    /**
     * The whole ShopStatus goes to the video delegate, unlike setPhoneNum, which passes only the
     * phone.
     */
    public void setVideo(ShopStatus shopStatus) {
        shopVideoDelegate.setVideo(shopStatus);
        notifyDataSetChanged();
    }

    /**
     * Only the phone string is taken from shopStatus, so shopStatus must not be null here.
     */
    public void setPhoneNum(ShopStatus shopStatus) {
        shopManagerDelegate.setPhoneNum(shopStatus.getPhone());
        notifyDataSetChanged();
    }

    public void setIposRank(List<IposTicket> iposTickets) {
        marketingReportDelegate.setIposRank(iposTickets);
        notifyDataSetChanged();
    }

    public void setGoodRank(List<DepTopGoodsModel> depTopGoodsModels) {
        marketingReportDelegate.setGoodRank(depTopGoodsModels);
        notifyDataSetChanged();
    }

    public void setHeaderShopData(String shopName, String shopAddress, String shopManagerName) {
        homeHeaderDelegate.setHeaderShopData(shopName, shopAddress, shopManagerName);
        notifyDataSetChanged();
    }

    public void setTotalCustomerModel(TotalCustomerModel totalCustomerModel) {
        homeHeaderDelegate.setTotalCustomerModel(totalCustomerModel);
        notifyDataSetChanged();
    }

    public void setPreviousPeriodModel(PreviousPeriodModel previousPeriodModel) {
        homeHeaderDelegate.setPreviousPeriodModel(previousPeriodModel);
        notifyDataSetChanged();
    }

    public void setGreetModel(GreetModel greetModel) {
        homeHeaderDelegate.setGreetModel(greetModel);
        notifyDataSetChanged();
    }

    /**
     * Passes the HeartMapModel list together with the fragment manager to the heat map delegate;
     * setHeartMapData below passes the BottomImageModel list to the same delegate.
     */
    public void setBottomHeartMapData(List<HeartMapModel> heartMapModels, FragmentManager fragmentManager) {
        heartMapDelegate.setBottomHeartMapData(heartMapModels, fragmentManager);
        notifyDataSetChanged();
    }

    public void setHeartMapData(List<BottomImageModel> bottomImageModels) {
        heartMapDelegate.setHeartMapData(bottomImageModels);
        notifyDataSetChanged();
    }

    /**
     * Credit data also lands in the header delegate, through its setCreditData.
     */
    public void setStoreCredit(CreditModel creditModel) {
        homeHeaderDelegate.setCreditData(creditModel);
        notifyDataSetChanged();
    }

    /**
     * Releases the delegates that listen for events or hold web views.
     */
    public void destroyEventBus() {
        // Only these two delegates get a teardown call: the marketing one through onDestroy and
        // the today-transformation one through destroyEventBus.
        marketingReportDelegate.onDestroy();
        todayTransformationDelegate.destroyEventBus();
    }
}
