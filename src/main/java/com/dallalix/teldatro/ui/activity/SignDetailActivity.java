/*
 * Shows one month of the cached user's sign records as an expandable list grouped by date string,
 * newest group first, with a count of sign-ins for that month in the header. Refresh and load-more
 * both ask the presenter for the current range, and the answers come back through signListSuccess,
 * signTimeSuccess or errorTip. Records from every page go into a shared map keyed by date string.
 * parseData re-sorts that map and rebuilds groupList and childList, the two lists the adapter
 * reads. The isLoadData flag allows one list request at a time, and picking a month in the date
 * dialog rewrites the range fields and starts a fresh refresh.
 */
package com.dallalix.teldatro.ui.activity;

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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.SignDetailListener;
import com.dallalix.teldatro.ui.activity.presenter.SignDetailPresenter;
import com.dallalix.teldatro.ui.adapter.SignDetailExpandAdapter;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.framework.network.NetUtils;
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

public class SignDetailActivity extends BaseRefreshMvpActivity<SignDetailListener, SignDetailPresenter> implements SignDetailListener {

	@BindView(R.id.sign_detail_usericon)
	CircularImageView mUserIconIv;

	@BindView(R.id.sign_detail_name)
	TextView mUserNameTv;

	@BindView(R.id.sign_detail_times)
	TextView mUserTimesTv;

	@BindView(R.id.sign_detail_sign_date)
	ImageView mSignDate;

	/**
	 * Created on the first tap of the date icon and reused on later taps.
	 */
	private SpecialDatePickerDialog mPickerDialog;

	/**
	 * Year picked in the dialog. It stays 0 until the first pick, which is how
	 * onOptionsItemSelected knows whether to preset the dialog.
	 */
	private int year;

	/**
	 * Month of the current range. initViews stores the 1-based calendar month, and after a pick it
	 * holds whatever month the dialog reports; signTimeSuccess prints it as it is.
	 */
	private int monthOfYear;

	private SignDetailExpandAdapter expandAdapter;

	@BindView(R.id.sign_detail_list)
	ExpandableListView expandableListView;

	private final String TAG = SignDetailActivity.class.getSimpleName();

	/**
	 * Parallel lists for the adapter: groupList at index i is a date key, and childList at index i
	 * holds that date's records.
	 */
	private List<String> groupList = new ArrayList<>();
	private List<List<SignInfor>> childList = new ArrayList<List<SignInfor>>();

	/**
	 * Collects records across pages keyed by sign date string. Only refresh clears it, so
	 * load-more pages add to groups already shown.
	 */
	private HashMap<String, List<SignInfor>> map = new HashMap<>();

	private boolean isLoadData;

	private String mStartTime;

	private String mEndTime;

	private String mStartDate;

	private String mEndDate;

	/**
	 * Page of the last list request. refresh sets it to 1, loadMore raises it, and errorTip rolls
	 * it back when a later page fails.
	 */
	private int pageNumber;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_sign_detail;
	}

	@Override
	protected void addEvents() {
		mSignDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onOptionsItemSelected();
			}
		});
        // Group open state is kept per date string in a private preferences file. Returning true
        // from onGroupClick consumes the click, so the list never toggles the group itself; only
        // the stored flag flips before the adapter is told to redraw.
        final SharedPreferences sp = mContext.getSharedPreferences("QIAN_DAO", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			     // A missing key reads as false, so the first click on a date stores true.
			     if(sp.getBoolean(groupList.get(groupPosition), false)){
			         editor.putBoolean(groupList.get(groupPosition), false);
                 } else {
                     editor.putBoolean(groupList.get(groupPosition), true);
                 }
                 // commit writes synchronously, so the flag is saved before the redraw below.
                 editor.commit();
				expandAdapter.notifyDataSetChanged();
				return true;
			}
		});

		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The tapped record is passed as the serializable "tab_message" extra, which
				// SignDetailInfoActivity reads back.
				SignInfor infor = childList.get(groupPosition).get(childPosition);
				Intent  intent = new Intent(mContext,SignDetailInfoActivity.class);
				intent.putExtra("tab_message" , infor);
				startActivity(intent);
				return false;
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitle(R.string.sign_details);
		mUserNameTv.setText(getCachedUser().showName);
		// Shows a count of 0 until signTimeSuccess replaces the text.
		mUserTimesTv.setText(getString(R.string.you_have_signed_in_this_month) + "0" + getString(R.string.time));

		// The default range is the whole current month, with month and day left unpadded. For
		// example, a 30-day April of year Y gives start "Y-4-1 ..." and end "Y-4-30 23:59:59".
		final Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        final int month = c.get(Calendar.MONTH) + 1;
        monthOfYear = month;
        final int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		mStartTime = year + "-" + monthOfYear + "-1  00:00:00";
		mEndTime = year + "-" + monthOfYear + "-" + lastDay + " 23:59:59";

		mStartDate = year + "-" + monthOfYear + "-1 ";
		mEndDate = year + "-" + monthOfYear + "-" + lastDay;


		expandAdapter = new SignDetailExpandAdapter(this, groupList, childList);
		expandableListView.setAdapter(expandAdapter);


		// Turns off the default group arrow and the divider lines.
		expandableListView.setGroupIndicator(null);
		expandableListView.setDivider(null);

		initRefresh();

	}
	
	@Override
	protected void onRetry() {
		refresh();
	}
	
	/**
	 * Opens the month picker. The end limit is reset on every open, and after a first pick the
	 * dialog starts on the last chosen year and month.
	 */
	private void onOptionsItemSelected() {
		if (mPickerDialog == null) {
			mPickerDialog = new SpecialDatePickerDialog(this, new SpecialDatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// The chosen month becomes the new range: first-day and last-day strings from
					// DateChangeUtils, widened to whole-day times, then a full refresh of page 1
					// and of the month count.
					SignDetailActivity.this.year = year;
					SignDetailActivity.this.monthOfYear = monthOfYear;
					mStartDate = DateChangeUtils.getFirstDayOfMonth(SignDetailActivity.this.year, SignDetailActivity.this.monthOfYear);
					mEndDate = DateChangeUtils.getLastDayOfMonth(SignDetailActivity.this.year, SignDetailActivity.this.monthOfYear);
                    mStartTime = mStartDate + " " + "00:00:00";
                    mEndTime = mEndDate + " " + "23:59:59";
					requestDataRefresh();
				}
			});
		}

		mPickerDialog.setEndDate(DateChangeUtils.getLatestTimeDate());

		if (year > 0) {
			mPickerDialog.updateDate(year, monthOfYear);
		}
		mPickerDialog.show();
	}


	@Override
	public void requestDataRefresh() {
		super.requestDataRefresh();
		refresh();

	}

	@Override
	public void loadMoreData() {
		super.loadMoreData();
		loadMore();
	}

	private void refresh() {
		// Ignored while a list request is outstanding. The flag is cleared only by signListSuccess
		// or errorTip.
		if (isLoadData) {
			return;
		}
		isLoadData = true;
		pageNumber = 1;
		// Page 1 starts from empty lists and an empty map, so records from the old range are not
		// merged with the new ones.
		groupList.clear();
		childList.clear();
        map.clear();
		// Two requests go out: one page of records and the sign-in count for the date range. Only
		// the list callbacks clear isLoadData.
		getPresenter().getSignList(this, getCachedUser(), pageNumber, mStartTime, mEndTime, this);
		getPresenter().getSignTimes(this, getCachedUser(), mStartDate, mEndDate, this);
	}

	private void loadMore() {
		if (isLoadData) {
			return;
		}
		isLoadData = true;
		// Asks for the next page with the same range. The map is kept, so these records join the
		// date groups already present.
		pageNumber = pageNumber + 1;
		getPresenter().getSignList(this, getCachedUser(), pageNumber, mStartTime, mEndTime, this);
	}

	@Override
	public void onRequestStart() {
		setRefresh(true);
	}

	@Override
	public SignDetailPresenter createPresenter() {
		return new SignDetailPresenter();
	}

	@Override
	protected void getIntentData(Bundle bundle) {

	}

	@Override
	protected void dealClickAction(View v) {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onNetDisconnected() {

	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void signTimeSuccess(SignTimes signTimes) {

		// The month and the count are shown in a coloured, larger font between the two labels.
		int month = monthOfYear;
		String monthLabel = getString(R.string.sign_in_month);
		String number = signTimes.getSignNum();
		String timesLabel = getString(R.string.time);
		mUserTimesTv.setText(Html.fromHtml("<font color=\"#FF9900\"><big>" + month + "</big></font>" + monthLabel
				                                   + "<font color=\"#FF9900\"><big>" + number + "</big></font>" + timesLabel));

	}

	@Override
	public void signListSuccess(List<SignInfor> infor) {

		setRefreshing(false);
		// parseData updates the adapter's lists before any notify below.
		parseData(infor);
		mStateView.showContent();
		isLoadData = false;

		// On page 1 the pull-to-refresh ends, the first record's photo and user name replace the
		// header, and every group is expanded. On later pages load-more ends instead, and groups
		// are expanded again even when the page was empty.
		if (pageNumber <= 1) {
			refreshFinish();
			expandAdapter.notifyDataSetChanged();
			if (!ListUtils.isEmpty(infor)) {
				if (!TextUtils.isEmpty(infor.get(0).getThumbUrl())) {
					Glide.with(this).load(infor.get(0).getThumbUrl()).into(mUserIconIv);
				}

				mUserNameTv.setText(infor.get(0).getUserName());

				expandAdapter.notifyDataSetChanged();
				for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
					expandableListView.expandGroup(i);
				}
			}

		} else {
			loadFinish();
			if(!ListUtils.isEmpty(infor)) {
			    expandAdapter.notifyDataSetChanged();
            }
			for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
				expandableListView.expandGroup(i);
			}
		}
	}

	@Override
	public void errorTip(String msg) {
		setRefresh(false);
		isLoadData = false;
		// A failed later page rolls pageNumber back so the next load-more asks for the same page
		// again, and the list stays visible with a toast. A failed first page shows the retry
		// view, whose onRetry calls refresh.
		if (pageNumber > 1) {
			pageNumber--;
			CommonUtils.showToast(SignDetailActivity.this, msg);
			mStateView.showContent();
		} else {
			expandAdapter.notifyDataSetChanged();
			mStateView.showRetry();
		}
	}

	/**
	 * Returns a copy ordered by MapKeyComparator, or null for a null or empty map. parseData calls
	 * it only after adding at least one record.
	 */
	public Map<String, List<SignInfor>> sortMapByKey(Map<String, List<SignInfor>> map) {
		if (map == null || map.isEmpty()) {
			return null;
		}
			Map<String, List<SignInfor>> sortMap = new TreeMap<String, List<SignInfor>>(
					new MapKeyComparator());
			sortMap.putAll(map);
		return sortMap;
	}

	/**
	 * 按日期分组排序
	 */
	class MapKeyComparator implements Comparator<String> {


		@Override
		public int compare(String str1, String str2) {

			// Plain String.compareTo, the same order a TreeMap uses without a comparator.
			return str1.compareTo(str2);
		}
	}

    /**
     * 按日期分组，日期降序*/
	private void parseData(List<SignInfor> signInfor) {
		// An empty page only shows the bottom toast and leaves the lists as they are.
		if (signInfor.size() <= 0) {
			CommonUtils.showBottomToast(this);
		} else {

			// Groups are rebuilt from the whole map each time, because the map still holds records
			// from earlier pages.
			groupList.clear();
			childList.clear();

			for (int i = 0; i < signInfor.size(); i++) {
				String signDateStr = signInfor.get(i).getSignDateStr();

				// Adds the record to the existing list for its date, or starts a new list.
				if (map.get(signDateStr) != null) {
					map.get(signDateStr).add(signInfor.get(i));
				} else {
					List<SignInfor> signInfors = new ArrayList<SignInfor>();
					signInfors.add(signInfor.get(i));
					map.put(signDateStr, signInfors);
				}
			}
			//对数据进行排序
			Map<String, List<SignInfor>> sortMap = sortMapByKey(map);

			//分组和子选项数据  groupList 存放分组名  childList存放子选项
			for (String key : sortMap.keySet()) {
				groupList.add(key);
				childList.add(sortMap.get(key));
			}
			//最近时间排时间降序
			Collections.reverse(groupList);
			Collections.reverse(childList);
		}
	}


}
