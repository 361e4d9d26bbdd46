/*
 * Drives the home screen's RecyclerView by handing each UserShopTagModel row to the delegate whose
 * isForViewType accepts it. The constructor builds the delegates, passes them the context,
 * listeners and one shared SwipeItemLayout list, and registers them. A second group of delegates
 * is created only when CustomVersionUtil.isHengKangVersion() returns false. The remaining public
 * methods forward banner lifecycle and visibility calls to the banner delegate and let the caller
 * remove a row.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.content.Context;

import com.dallalix.teldatro.listener.OnHomeFlowListener;
import com.dallalix.teldatro.ui.callback.HomeActionListener;
import com.dallalix.teldatro.utils.CustomVersionUtil;
import com.teldatro.model.ungroup.User;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapterV2 extends MultiItemTypeAdapter<UserShopTagModel> {
    private BannerDelegate bannerDelegate;
    private DeviceInfoDelegate deviceInfoDelegate;   //设备信息——子Item
    private AccountInfoDelegate accountInfoDelegate;
    private CompanyprobDelegate companyprobDelegate;  //餐厅排名
    private ShopItemDelegate shopItemDelegate;
    private ModuleDelegate moduleDelegate;    // 任务、汇报，抓拍模块
    private AbnormalOrderDelegate abnormalOrderDelegate;
    private TaskStatisticsDelegate taskStatisticsDelegate;   //巡店任务
    private CruiseStatisticsDelegate cruiseStatisticsDelegate;
    private GoldRankDelegate goldRankDelegate;    //金币排行
    private SevenAllDataDelgate sevenAllDataDelgate;
    private CustomFlowDelegate customFlowDelegate; //客户流量
    private SaleRankDelegate saleRankDelegate;
    private TaskDelegate taskDelegate;
    private DataCenterDelegate dataCenterDelegate;
    private ShopReportDelegate shopReportDelegate;
    private CommonNullDelegate commonNullDelegate;

    /**
     * Each delegate constructed with ItemList holds a reference to this one collection.
     */
    private List<SwipeItemLayout> ItemList = new ArrayList<>();


    public HomeFragmentAdapterV2(Activity activity,
                                 User user, String serverBaseUrl, Context context, List<UserShopTagModel> datas, ShopItemDelegate.OnItemClickListener onItemClickListener,
                                 OnHomeFlowListener onHomeFlowListener, List<UserShopTagModel> sevenAllData, TaskDelegate.onTaskItemCallback callback, HomeActionListener homeActionListener) {
        super(context, datas);
        // Any exception during construction is caught and ignored. Delegates registered before the
        // failure stay registered and later fields stay null, and the banner methods below check
        // for null for this reason.
        try {
            bannerDelegate = new BannerDelegate(activity, homeActionListener);


            deviceInfoDelegate = new DeviceInfoDelegate(context, ItemList);

            accountInfoDelegate = new AccountInfoDelegate(context,ItemList);
            companyprobDelegate = new CompanyprobDelegate(context,ItemList);  //餐厅排名
            shopItemDelegate = new ShopItemDelegate(context,onItemClickListener,ItemList);
            moduleDelegate = new ModuleDelegate(context,homeActionListener);    // 任务、汇报，抓拍模块
            abnormalOrderDelegate = new AbnormalOrderDelegate(activity, homeActionListener);
            taskStatisticsDelegate = new TaskStatisticsDelegate(context,ItemList);  //巡店任务统计
            cruiseStatisticsDelegate = new CruiseStatisticsDelegate(context,ItemList); //巡店、抽检、检测统计
            goldRankDelegate = new GoldRankDelegate(context);    //金币排行

            // These ten delegates are registered for every build, and each one claims rows through
            // its own isForViewType test.
            addItemViewDelegate(bannerDelegate);
            addItemViewDelegate(companyprobDelegate);
            addItemViewDelegate(accountInfoDelegate);
            addItemViewDelegate(deviceInfoDelegate);
            addItemViewDelegate(shopItemDelegate);  //餐厅信息
            addItemViewDelegate(moduleDelegate);   // 任务、汇报 ；巡检，抽检,检测
            addItemViewDelegate(abnormalOrderDelegate);
            addItemViewDelegate(taskStatisticsDelegate);  //待执行，已执行，待评估
            addItemViewDelegate(cruiseStatisticsDelegate);  //餐厅巡店，抽检，检测值
            addItemViewDelegate(goldRankDelegate);   //金币排行

            // When isHengKangVersion() returns true, none of these eight delegates is created, so
            // their fields, including sevenAllDataDelgate, stay null.
            if (!CustomVersionUtil.isHengKangVersion()) {
                sevenAllDataDelgate = new SevenAllDataDelgate(context);
                customFlowDelegate = new CustomFlowDelegate(context,onHomeFlowListener,ItemList);  // 客流量折线图
                saleRankDelegate = new SaleRankDelegate(activity, serverBaseUrl, context,ItemList);   //销售排名

                taskDelegate = new TaskDelegate(context,ItemList,callback);
                dataCenterDelegate = new DataCenterDelegate(context, user,ItemList);
                shopReportDelegate = new ShopReportDelegate(context, homeActionListener);
                commonNullDelegate = new CommonNullDelegate(context);

                // This delegate is held only in a local variable, so unlike the rest of its group
                // it cannot be reached through a field after construction.
                SecretVisitsDelegate secretVisitsDelegate = new SecretVisitsDelegate(context,ItemList);

                addItemViewDelegate(customFlowDelegate);
                addItemViewDelegate(saleRankDelegate);
                addItemViewDelegate(sevenAllDataDelgate);
                addItemViewDelegate(taskDelegate);
                addItemViewDelegate(dataCenterDelegate);
                addItemViewDelegate(shopReportDelegate);
                addItemViewDelegate(commonNullDelegate);
                addItemViewDelegate(secretVisitsDelegate);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns null when the version check skipped the second group or when construction failed
     * before this delegate was built.
     */
    public SevenAllDataDelgate getSevenAllDataDelgate() {
        return sevenAllDataDelgate;
    }

    /**
     * Replaces only the stored reference; the delegate registered in the constructor stays
     * registered with the adapter.
     */
    public void setSevenAllDataDelgate(SevenAllDataDelgate sevenAllDataDelgate) {
        this.sevenAllDataDelgate = sevenAllDataDelgate;
    }

    /**
     * 移除Item
     */
    public void removeItem(int pos) {
        // List.remove throws for an index outside the list. The range notification makes the rows
        // after pos rebind with their new positions: removing pos 1 from five rows notifies a
        // removal at 1, then a change starting at 1 with count 4.
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, (mDatas.size()));
    }

    /**
     * 开始轮播
     */
    public void startAutoScroll() {
        // The banner delegate is null only if construction threw before it was created; each
        // lifecycle method below uses the same guard.
        if (bannerDelegate != null) {
            bannerDelegate.startAutoScroll();
        }
    }

    public void stopAutoScroll() {

    }

    /**
     * 控制轮播生命周期
     */
    public void onResume() {
        if (bannerDelegate != null) {
            bannerDelegate.onResume();
        }
    }

    public void onPause() {
        if (bannerDelegate != null) {
            bannerDelegate.onPause();
        }
    }

    public void onDestroy() {
        if (bannerDelegate != null) {
            bannerDelegate.onDestroy();
        }
    }

    /**
     * 控制轮播是否显示
     */
    public void isBannerShow(boolean show) {
        if (bannerDelegate != null) {
            bannerDelegate.isShow(show);
        }
        if (!show) {
            stopAutoScroll();
        }

    }
}
