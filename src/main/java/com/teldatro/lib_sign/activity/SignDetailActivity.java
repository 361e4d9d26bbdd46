/*
 * Shows the current user's sign-in records for one month, grouped into expandable day sections,
 * together with the month's sign-in count. The month bounds start at the current month and change
 * through a date picker. refresh requests page 1 of the list and the count together, and loadMore
 * requests further pages. Each returned page is merged into a date-keyed map, which parseData
 * turns into groupList and childList ordered from the largest key to the smallest. The isLoadData
 * flag blocks new list requests until the last one succeeds or fails, and errorTip rolls back the
 * page number when a later page fails.
 */
package com.teldatro.lib_sign.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.adapter.SignDetailExpandAdapter;
import com.teldatro.lib_sign.presenter.SignDetailPresenter;
import com.teldatro.lib_sign.view.SignDetailListener;
import com.teldatro.model.sign.SignInfor;
import com.teldatro.model.sign.SignTimes;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.dialog.SpecialDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签到详情界面
 */
public class SignDetailActivity extends BaseRefreshMvpActivity<SignDetailListener, SignDetailPresenter> implements SignDetailListener{

    /**
     * The page sent with the list request: set to 1 by refresh, raised by loadMore, and lowered
     * again if that page fails.
     */
    private int pageNumber;
    private int year;
    /**
     * A 1-based month number, also shown as the month in the sign-count text.
     */
    private int monthOfYear;
    /**
     * groupList[i] holds the date key of group i and childList[i] holds its records; both are
     * cleared and rebuilt together so their indexes stay aligned.
     */
    private final List<String> groupList = new ArrayList<>();
    private final List<List<SignInfor>> childList = new ArrayList<>();
    /**
     * Collects records by date key across pages and is cleared only in refresh, so later pages add
     * to days already present.
     */
    private final HashMap<String, List<SignInfor>> map = new HashMap<>();
    /**
     * Bounds for the list request, each written as a date plus a time of day.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Date-only bounds for the sign-count request.
     */
    private String mStartDate;
    private String mEndDate;
    ExpandableListView expandableListView;
    CircularImageView mUserIconIv;
    TextView mUserTimesTv;
    TextView mUserNameTv;
    ImageView mSignDate;

    private SignDetailExpandAdapter expandAdapter;
    private SpecialDatePickerDialog mPickerDialog;
    /**
     * True while a list request is outstanding; refresh and loadMore return at once while it is
     * set.
     */
    private boolean isLoadData=false;

    @Override
    protected void getIntentData(Bundle parseBundle) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mUserIconIv=(CircularImageView)findViewById(R.id.sign_detail_usericon);
        mUserNameTv=(TextView)findViewById(R.id.sign_detail_name);
        mUserTimesTv=(TextView)findViewById(R.id.sign_detail_times);
        mSignDate=(ImageView)findViewById(R.id.sign_detail_sign_date);
        expandableListView=(ExpandableListView)findViewById(R.id.sign_detail_list);
        setTitle(R.string.sign_details);
        mUserNameTv.setText(getCachedUser().getShowName());
        mUserTimesTv.setText(getString(R.string.you_have_signed_in_this_month) + "0" + getString(R.string.time));
        Calendar c = Calendar.getInstance();
        // local only: the year field stays unset until a date is picked
        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get the month number used in the bound
        // strings.
        monthOfYear = c.get(Calendar.MONTH)+1;
        // The last day of the current month, so mEndTime ends at that day's 23:59:59; for a 30-day
        // month it ends in "-30 23:59:59".
        int actualMaximum = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mStartTime=year + "-" + monthOfYear + "-1  00:00:00";
        mEndTime=year + "-" + monthOfYear + "-" + actualMaximum + " 23:59:59";
        mStartDate=year + "-" + monthOfYear + "-1 ";
        mEndDate=year + "-" + monthOfYear + "-" + actualMaximum ;
        expandAdapter = new SignDetailExpandAdapter(this, groupList, childList);
        expandableListView.setAdapter(expandAdapter);
        expandableListView.setGroupIndicator(null);
        expandableListView.setDivider(null);
        initRefresh();
        mSignDate.setOnClickListener(view -> onOptionsItemSelected());

        // A flag for each group is kept in the "QIAN_DAO" preferences file, keyed by the group's
        // date string.
        SharedPreferences sp = mContext.getSharedPreferences("QIAN_DAO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // Flips the stored flag for the clicked group, treating a missing key as false,
                // and saves it with commit before the adapter redraws. Returning true stops the
                // list from expanding or collapsing the group on its own.
                if(sp.getBoolean(groupList.get(i),false) == true){
                    editor.putBoolean(groupList.get(i), false);
                }else{
                    editor.putBoolean(groupList.get(i), true);
                }
                editor.commit();

                expandAdapter.notifyDataSetChanged();
                return true;    // 如果返回true,groupView的点击无效
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The list and the adapter share childList, so these positions pick the tapped
                // record, which is then passed to SignDetailInfoActivity as the "tab_message"
                // extra.
                SignInfor signInfor = childList.get(groupPosition).get(childPosition);
                Intent intent=new Intent(mContext,SignDetailInfoActivity.class);
                intent.putExtra("tab_message",signInfor);
                startActivity(intent);
                return false;
            }
        });
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void dealClickAction(View v) {

    }


    @Override
    protected void onRetry() {
        refresh();
    }


    private void onOptionsItemSelected() {

        // The dialog is created once and then reused. Its listener stores the picked year and
        // month, rebuilds all four bounds through DateChangeUtils, and then refreshes.
        if (mPickerDialog == null) {
            mPickerDialog = new SpecialDatePickerDialog(this,
                    new SpecialDatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear,
                                              int selectedMonth, int dayOfMonth) {
                            year = selectedYear;
                            monthOfYear = selectedMonth;
                            mStartDate = DateChangeUtils.getFirstDayOfMonth(year, monthOfYear);
                            mEndDate = DateChangeUtils.getLastDayOfMonth(year, monthOfYear);
                            mStartTime=mStartDate+" 00:00:00";
                            mEndTime=mEndDate+" 23:59:59";
                            requestDataRefresh();
                        }
                    });
        }
        // The latest selectable date is set again each time the dialog opens.
        mPickerDialog.setEndDate(DateChangeUtils.getLatestTimeDate());
        // A month is preselected only after one has been picked, since year is 0 until then.
        if (year>0) {
            mPickerDialog.updateDate(year, monthOfYear);
        }
        mPickerDialog.show();
    }


    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // The base class handles the refresh first, and then the actual requests are sent.
        refresh();
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        loadMore();
    }

    private void refresh() {
        // Ignored while a request is running. Otherwise the page resets to 1 and the lists and map
        // are emptied before both the list request and the sign-count request go out.
        if (isLoadData) {
            return;
        }
        isLoadData=true;
        pageNumber=1;
        groupList.clear();
        childList.clear();
        map.clear();
        getPresenter().getSignList(this,getCachedUser(),pageNumber,mStartTime, mEndTime,this );
        getPresenter().getSignTimes(this,getCachedUser(),mStartDate, mEndDate,this );
    }

    private void loadMore() {
        if (isLoadData) {
            return;
        }
        isLoadData=true;
        // The page advances before the request is sent; errorTip undoes this if the request fails.
        pageNumber++;
        getPresenter().getSignList(this,getCachedUser(),pageNumber,mStartTime, mEndTime,this );
    }

    @Override
    public SignDetailPresenter createPresenter() {
        return new SignDetailPresenter();
    }

    /**
     * 请求签到次数成功
     * @param signTimes
     */
    @Override
    public void signTimeSuccess(SignTimes signTimes) {

        // Builds HTML so that the month number and the sign count show larger and in orange
        // between the localized texts.
        mUserTimesTv.setText(Html.fromHtml("<font color=\"#FF9900\"><big>" + monthOfYear + "</big></font>" + getString(R.string.sign_in_month) + "<font color=\"#FF9900\"><big>" + signTimes.getSignNum()
                + "</big></font>" + getString(R.string.time)));
    }

    /**
     * 请求签到列表成功
     * @param signInfors
     */
    @Override
    public void signListSuccess(List<SignInfor> signInfors) {
        setRefreshing(false);
        parseData(signInfors);
        mStateView.showContent();
        isLoadData=false;
        // On page 1, the refresh is finished and, if the page has data, the avatar and name are
        // filled from the first record and every group is expanded. On later pages, loading is
        // finished and every group is expanded, including groups this page added.
        if (pageNumber<=1){
            refreshFinish();
            expandAdapter.notifyDataSetChanged();
            if (!ListUtils.isEmpty(signInfors)){
                // The avatar is loaded with Glide only when the first record has a thumbnail URL.
                if (!TextUtils.isEmpty(signInfors.get(0).getThumbUrl())){
                    Glide.with(this).load(signInfors.get(0).getThumbUrl()).into(mUserIconIv);
                }
                mUserNameTv.setText(signInfors.get(0).getUserName());
                expandAdapter.notifyDataSetChanged();
                for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                    expandableListView.expandGroup(i);// 展开group
                }
            }

        }else{
            loadFinish();
            if (!ListUtils.isEmpty(signInfors)){
                expandAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);// 展开group
            }
        }

    }

    /**
     * 请求开始
     */
    @Override
    public void onRequestStart() {
        setRefresh(true);
    }

    /**
     * 错误提示
     * @param error
     */
    @Override
    public void errorTip(String error) {
        setRefresh(false);
        isLoadData=false;
        // If a later page fails, the page number rolls back and the current list stays, with a
        // toast. If the first page fails, the retry view is shown, and its onRetry calls refresh.
        if (pageNumber>1){
            pageNumber--;
            CommonUtils.showToast(this,error);
            mStateView.showContent();
        }
        else{
            expandAdapter.notifyDataSetChanged();
            mStateView.showRetry();
        }
    }

    /**
     * 解析签到列表数据
     * @param signInfors
     */
    private void parseData(List<SignInfor> signInfors){

        // An empty page only shows a bottom toast and leaves the groups as they are; after refresh
        // they are already empty.
        if (signInfors.size() <= 0) {
            CommonUtils.showBottomToast(this);
        } else {
            groupList.clear();
            childList.clear();
            // Records with the same getSignDateStr key share one list, so a key seen on an earlier
            // page gets the new records appended.
            for (int i = 0; i < signInfors.size(); i++) {//遍历list，把数据放进map里扥分类
                String key = signInfors.get(i).getSignDateStr();
                if (map.get(key) != null) {
                    List<SignInfor> signList = map.get(key);
                    signList.add(signInfors.get(i));
                } else {
                    List<SignInfor> signList = new ArrayList<>();
                    signList.add(signInfors.get(i));
                    map.put(key, signList);
                }
            }
            // The TreeMap returns keys in ascending String order, and reversing both lists puts
            // the largest key first. Keys compare character by character, so in ascending order
            // "10" sorts before "9".
            Map<String, List<SignInfor>> sortSignMap = sortMapByKey(map);
            for (String key : sortSignMap.keySet()) {//遍历map
                groupList.add(key);
                childList.add(sortSignMap.get(key));
            }
            Collections.reverse(groupList);
            Collections.reverse(childList);
        }
    }

    /**
     * 将map数据根据key值进行排序
     * @param map
     * @return
     */
    public Map<String, List<SignInfor>> sortMapByKey(Map<String, List<SignInfor>> map) {
        // Returns null for a null or empty map; parseData calls this only after adding at least
        // one entry.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The sorted copy is built from the map, which stays as it is for later pages.
        Map<String, List<SignInfor>> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType networkType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            // Natural String order, the same order a TreeMap uses without a comparator.
            return str1.compareTo(str2);
        }
    }

}
