/*
 * Shows a paged list of applications under month header rows, opening ApplicationDetailActivity
 * when an application row is tapped. getInstance stores the configuration in fields and in the
 * arguments bundle, and onCreate reads it back. Refresh, load-more and retry go to loadAuditedData
 * when applicationState is -3 and to loadData otherwise. Both paths set nowPage before calling the
 * presenter. The success callback rebuilds mList from the returned page and posts a handler
 * message. handleMessage then pushes mList to the adapter and updates the refresh flags and the
 * empty state.
 */
package com.dallalix.teldatro.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.MyApplysNeedRefreshEvent;
import com.dallalix.teldatro.ui.activity.ApplicationDetailActivity;
import com.dallalix.teldatro.ui.activity.iview.IMyApplicationsView;
import com.dallalix.teldatro.ui.activity.presenter.MyApplicationsPresenter;
import com.dallalix.teldatro.ui.adapter.MyApplicationsAdapter;
import com.dallalix.teldatro.ui.adapter.YMComparator4Apply;
import com.dallalix.teldatro.ui.adapter.YMComparator4ApplyByCreateTime;
import com.teldatro.model.ungroup.ApplyDateEntity;
import com.teldatro.model.ungroup.UserApplyEntity;
import com.teldatro.model.ungroup.UserApplyList;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.ui.callback.OnPageChanged;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplicationsFragment extends BaseRefreshMvpFragment<IMyApplicationsView, MyApplicationsPresenter> implements IMyApplicationsView , OnPageChanged {


    /**
     * Posted after a first page arrives; the adapter is cleared and the empty view may be shown.
     */
    private static final int TAG_REFRESH_COMPLETE = 4099;
    /**
     * Posted after any later page arrives; the adapter is not cleared and the empty view is not
     * checked.
     */
    private static final int TAG_LOAD_COMPLETE    = 4100;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    private MyApplicationsAdapter adapter;

    /**
     * -3 selects the audited request path; any other value is passed to the presenter as the state
     * filter.
     */
    private int applicationState = 0;

    private int applyType = -1;

    /**
     * Derived from isSortByCreateTime, giving 2 for create-time sorting and 1 otherwise, and
     * recomputed in onCreate from the arguments.
     */
    private int orderType = 1;

    /**
     * Incremented before a load-more request and rolled back on failure, then overwritten by the
     * page number the server returns.
     */
    private int              nowPage = 1;

    private int              totalPage = 0;

    /**
     * Mixes ApplyDateEntity header rows with UserApplyEntity rows and holds only the most recently
     * received page.
     */
    private ArrayList<Object>    mList = new ArrayList<>();

    private Activity activity;

    /**
     * First seven characters of each date that already has a header since the last refresh; kept
     * across pages, so a month continuing onto the next page gets no second header.
     */
    private ArrayList<String> dateList = new ArrayList<>();

    /**
     * Index given to the next header, reset to 0 on refresh.
     */
    private int datePosTemp = 0;

    private boolean isSortByCreateTime = false;

    private int applyTypePosition = 0;
    
    private int type;

    private int userId;


    /**
     * Values go both into fields and into the arguments bundle, so they survive re-creation when
     * only the arguments remain. The activity is kept only in a field, which is why onCreate falls
     * back to getActivity.
     */
    public static MyApplicationsFragment getInstance(int applicationState,int applyType,Activity activity,boolean isSortByCreateTime,int type,int userId) {
        MyApplicationsFragment fragment = new MyApplicationsFragment();
        fragment.applicationState = applicationState;
        fragment.applyType = applyType;
        fragment.activity = activity;
        fragment.isSortByCreateTime = isSortByCreateTime;
        fragment.orderType = isSortByCreateTime?2:1;
        fragment.type = type;
        fragment.userId = userId;
        Bundle args = new Bundle();
        args.putInt("applicationState", applicationState);
        args.putInt("applyType", applyType);
        args.putBoolean("isSortByCreateTime", isSortByCreateTime);
        args.putInt("type", type);
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each default is the current field value, so a missing key keeps whatever getInstance
            // set.
            applicationState = args.getInt("applicationState", applicationState);
            applyType = args.getInt("applyType", applyType);
            isSortByCreateTime = args.getBoolean("isSortByCreateTime", isSortByCreateTime);
            orderType = isSortByCreateTime?2:1;
            type = args.getInt("type", type);
            userId = args.getInt("userId", userId);
        }
        if (activity == null) {
            activity = getActivity();
        }
        // Registered without a check, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending completion messages so handleMessage does not touch the adapter after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
         
    @Override
    public MyApplicationsPresenter createPresenter() {

        return new MyApplicationsPresenter();
    }

    @Override
    protected void requestDataRefresh() {
        if (-3 == applicationState) {
            loadAuditedData(true);
        } else {
            loadData(true);
        }
    }

    @Override
    protected void loadMoreData() {
        if (-3 == applicationState) {
            loadAuditedData(false);
        } else {
            loadData(false);
        }
    }

    @Override
    protected void onRetry() {
        if (-3 == applicationState) {
            loadAuditedData(true);
        } else {
            loadData(true);
        }
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_my_applications;
    }

    @Override
    protected void initView() {
        // The second flag is switched off in handleMessage once nowPage reaches totalPage.
        enableRefresh(true, true);
        mStateView.setEmptyResource(R.layout.view_empty);
        mStateView.showContent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MyApplicationsAdapter(activity, isSortByCreateTime,type);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Rows can be month headers, so only UserApplyEntity rows open the detail screen.
                Object object =  adapter.getList().get(pos);
                if (object instanceof  UserApplyEntity){
                    UserApplyEntity entity = (UserApplyEntity)object;
                    Intent intent = new Intent(getActivity(), ApplicationDetailActivity.class);
                    ApplicationDetailActivity.setIntentData(intent,entity,applicationState,type);
                    startActivity(intent);
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
        initRefresh();
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case TAG_REFRESH_COMPLETE:
                setRefresh(false);
                adapter.clearList();
                adapter.setList(mList);
                adapter.notifyDataSetChanged();
                // For example, pageCount 3 with pageNumber 3 turns the second refresh flag off,
                // while pageNumber 2 leaves it on.
                if (totalPage <= nowPage){
                    enableRefresh(true, false);

                }else {
                    enableRefresh(true, true);
                }
                // The item count includes header rows, so the empty view appears only when the
                // page produced no rows at all.
                if (adapter.getItemCount() == 0){
                    mStateView.showEmpty();
                }else {
                    
                    mStateView.showContent();
                }
                break;
                
            case TAG_LOAD_COMPLETE:
                setRefresh(false);
                adapter.setList(mList);
                adapter.notifyDataSetChanged();
                if (totalPage <= nowPage){
                    enableRefresh(true, false);
                }
                break;
                
            default:
                break;
        }
    }



    /**
     * 显示列表
     * @param userApplyList
     */
    @Override
    public void doShowUserApplyRequestSuccess(UserApplyList userApplyList) {
        // Paging state follows the server's answer rather than the requested page.
        totalPage = userApplyList.pageCount;
        nowPage = userApplyList.pageNumber;
        initAdapterList(userApplyList.content);
        // A response for page 1 replaces the adapter content; any other page takes the load-more
        // path.
        mHandler.sendEmptyMessage(nowPage == 1?TAG_REFRESH_COMPLETE:TAG_LOAD_COMPLETE);
    }

    @Override
    public void doShowUserApplyRequestFailed() {
        setRefresh(false);
        // Undoes the increment made before a load-more request; for example, a failed request for
        // page 3 sets nowPage back to 2, so the next attempt asks for page 3 again.
        if (nowPage > 1) {
            nowPage--;
        }
        if (adapter.getItemCount() == 0){
            mStateView.showEmpty();
        }else {
            mStateView.showContent();
        }
    }


    /**
     * Sorts the page in place with the comparator chosen by isSortByCreateTime and empties mList.
     * For each entity it rewrites the time strings, adds a header row the first time a month
     * appears, and then adds the entity.
     */
    private void initAdapterList(List<UserApplyEntity> data){
        if (isSortByCreateTime){
            Collections.sort(data,new YMComparator4ApplyByCreateTime());
        }else {
            Collections.sort(data,new YMComparator4Apply());
        }

        int size = data.size();

        if (!mList.isEmpty()){
            mList.clear();
        }


        for (int i = 0;i<size;i++){
            UserApplyEntity entity = data.get(i);

            if (entity.startWork != null){
                // Replaces a "T" with the R.string.ri text, or else the spaces. The display text
                // keeps the characters from index 8 up to three from the end; for a 19-character
                // string that is characters 8 through 15.
                entity.startWork =  entity.startWork.contains("T")?entity.startWork.replace("T",getString(R.string.ri)):entity.startWork.replace(" ",getString(R.string.ri));
                // The length check keeps substring(8, ...) from starting past the end of the
                // string.
                if (!StringUtils.isEmpty(entity.startWork) && entity.startWork.length() > 8 ){
                    entity.startWork4Show = entity.startWork.substring(8,entity.startWork.length()-3);
                }else {
                    entity.startWork4Show = "";
                }

                if (!isSortByCreateTime) {
                    // In start-time mode the month key is the first seven characters of startWork.
                    // The header text replaces each "-" with the year string and appends the month
                    // string.
                    String  dateStr = entity.startWork.substring(0, 7);
                    if (!dateList.contains(dateStr)) {
                        ApplyDateEntity dateEntity = new ApplyDateEntity();
                        String date = dateStr.replace("-", getString(R.string.year)) + getString(R.string.month);
                        dateEntity.dateStr = date;
                        dateEntity.position = datePosTemp;
                        mList.add(dateEntity);
                        dateList.add(dateStr);
                        datePosTemp ++;
                    }
                }



            }

            if (entity.afterWork != null){

                entity.afterWork =entity.afterWork.contains("T")?entity.afterWork.replace("T",getString(R.string.ri)): entity.afterWork.replace(" ",getString(R.string.ri));
                if (!StringUtils.isEmpty(entity.afterWork) && entity.afterWork.length() > 8){
                    entity.afterWork4Show = entity.afterWork.substring(8,entity.afterWork.length()-3);
                }else {
                    entity.afterWork4Show = "";
                }

            }

            // createTime is rewritten only in create-time mode, so its display field stays unset
            // otherwise.
            if (isSortByCreateTime){

                if(entity.createTime != null) {
                    entity.createTime = entity.createTime.contains("T") ? entity.createTime.replace("T", getString(R.string.ri)) : entity.createTime.replace(" ", getString(R.string.ri));
                    if (!StringUtils.isEmpty(entity.createTime) && entity.createTime.length() > 8){
                        entity.createTime4Show = entity.createTime.substring(8,entity.createTime.length()-3);
                    }else {
                        entity.createTime4Show = "";
                    }
                }
            }

            // In create-time mode the month key comes from createTime instead of startWork; an
            // entity with a null createTime gets no header.
            if (isSortByCreateTime && entity.createTime != null) {
                String dateStr = entity.createTime.substring(0, 7);
                if (!dateList.contains(dateStr)){
                    ApplyDateEntity dateEntity = new ApplyDateEntity();
                    String date = dateStr.replace("-",getString(R.string.year)) + getString(R.string.month);
                    dateEntity.dateStr = date;
                    dateEntity.position = datePosTemp;
                    mList.add(dateEntity);
                    dateList.add(dateStr);
                    datePosTemp ++;
                }
            }

            // Every entity is added, even when its time fields are null, after any header created
            // for it.
            mList.add(entity);

        }
    }
    
    @Override
    public void onPageSelected(int index) {
        
    }
    
    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    /**
     * When type is 1, requests use state -777 with userId as the creator id; otherwise they use
     * this fragment's applicationState with creator id 0.
     */
    private void loadData(boolean refresh){
        if (type == 1){
            requestData(refresh, -777,userId);
            return;
        }
        if (applyTypePosition == 0){
            requestData(refresh,applicationState,0);
        }else {
            requestData(refresh,applicationState,0);
        }
    }

    /**
     * A refresh resets paging and the header tracking so headers are rebuilt from the first page.
     * A load-more advances nowPage before the request, and doShowUserApplyRequestFailed reverses
     * that on failure.
     */
    private void requestData(boolean refresh,int applicationState,int createId){
        if (refresh){
            nowPage = 1;
            totalPage = 0;
            datePosTemp = 0;
            dateList.clear();
        }else {
            nowPage ++;
        }
        getPresenter().doShowUserApplyRequest(this,nowPage,applicationState,applyType,orderType,createId,type);
    }

    private void loadAuditedData(boolean refresh){
        requestAuditedData(refresh);
    }

    /**
     * Uses the same paging reset and advance as requestData, but calls the presenter's audited
     * query, which takes no state or creator id.
     */
    private void requestAuditedData(boolean refresh){

        if (refresh){
            nowPage = 1;
            totalPage = 0;
            datePosTemp = 0;
            dateList.clear();
        }else {
            nowPage ++;
        }

        getPresenter().getAuditedApplyInfo(this,nowPage,orderType,applyType);

    }

    /**
     * Stores the new position and filter type, then calls setRefresh(true).
     */
    public void changeApplyTypePosition(int applyTypePosition,int applyType){
        this.applyTypePosition = applyTypePosition;
        this.applyType = applyType;
        setRefresh(true);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyApplysNeedRefreshEvent event) {
        setRefresh(true);
    }  
    
    
    
}
