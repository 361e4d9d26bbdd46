/*
 * Shows the signed-in user's own courses: a header with their avatar and name, and a list filled
 * from a POST to the training service with isCreator set to 1. The list reloads on each resume.
 * Each response either replaces the adapter's rows or switches the progress layout to an empty or
 * error state with a retry button. Tapping a row copies that course into the static CurLiveInfo
 * state and opens the course screen. The back button is passed on to a callback supplied by the
 * caller.
 */
package com.teldatro.train.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.listener.IOnClickCallback;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.model.ungroup.LiveMember;
import com.teldatro.model.ungroup.User;
import com.teldatro.train.R;
import com.teldatro.train.adapters.MineLiveListAdapter;
import com.teldatro.train.utils.TencentIntentUtils;
import com.teldatro.ui.base.BaseChangeFragment;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.ProgressTypeLayout;

import java.util.List;

public class FragmentLiveMine extends BaseChangeFragment {

	@BindView(R.id.fragement_mine_root)
	LinearLayout mRootLayout;

	@BindView(R.id.fragment_minelive_list)
	ListView mMineLv;

	@BindView(R.id.livemine_user_avatar)
	ImageView mAvatarIv;

	@BindView(R.id.btn_back)
	ImageButton mBackIv;
	
	@BindView(R.id.livemine_user_name)
	TextView mUsernameTv;
	
	@BindView(R.id.type_page_progress)
	ProgressTypeLayout mDataTypeLayout;

	/**
	 * Receives the back button's clicks; until setCallback is called it stays null and those
	 * clicks are ignored.
	 */
	private IOnClickCallback mCallback;

	public void setCallback(IOnClickCallback callback) {
		mCallback = callback;
	}

	private String TAG = FragmentLiveMine.class.getSimpleName();

	private MineLiveListAdapter mMineLiveAdapter;

	private CourseInfor courseInfor;// 课程

	/**
	 * Holds the latest list from a successful response; rows are looked up here by position, so it
	 * has to hold the same items as the adapter.
	 */
	private List<CourseInfor> mCourseList;// 课程列表

	@Override
	protected int getLayoutId() {
		return R.layout.fragement_minelive;
	}

	@Override
	protected void initViews() {
		// The inherited onlyLoadFirst flag is cleared after setup, so the adapter and header are
		// only built while it is true and later calls skip them.
		if(onlyLoadFirst){
			mMineLiveAdapter = new MineLiveListAdapter(getActivity());
			mMineLv.setAdapter(mMineLiveAdapter);

			onlyLoadFirst = false;

			User user = getCachedUser();
			String thumbUrl = user.thumbUrl;

			GlideUtils.createCircle(getActivity(), thumbUrl, R.drawable.my_face, mAvatarIv);

	    	mUsernameTv.setText(user.showName);
		}
	}

	@Override
	protected void addEvents() {

		// 课程列表点击
		mMineLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks before a non-empty list has been loaded do nothing.
				if (ListUtils.isEmpty(mCourseList)) {
					return;
				}
				// The click position indexes mCourseList directly, which works because a
				// successful load copies this same list into the adapter.
				courseInfor = mCourseList.get(position);
				assignCurLiveInfo(courseInfor);
				TencentIntentUtils.startCourseInfoActivity(mContext, courseInfor.getTrainingNavId());
			}
		});
		
		mBackIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mCallback != null){
					mCallback.onItemClick(v);
				}
			}
		});
	}

	/**
	 * These base-class hooks do nothing here; loading is driven from onResume instead.
	 */
	@Override
	protected void onRealPause() {
	}

	@Override
	protected void onRealResume() {
	}

	@Override
	public void onResume() {
		super.onResume();

		// Requests the list on every resume, not only the first, so coming back to this screen
		// refreshes it.
		getLiveList();
	}
	
	/**
	 * 获取我的发布列表
	 */
	private void getLiveList() {
		OkHttpRequestParams params = new OkHttpRequestParams();
		params.addBodyParameter("isCreator", "1");
		
		OkHttpRequest.post(false, "service/getTraining.action", params, new StringHttpRequestCallback() {

			@Override
			public void onSuccess(String response) {
				ResponseData data = DataProvider.getInstance().providerListCourseData(getActivity(), response);
				// Only status code 24577 takes the success path; any other code shows the server's
				// failure message as a toast, then the retry view.
				if(data.getStatusCode() == 24577){
					mCourseList = data.getResponseEntity().getSuccessList();
					if(ListUtils.isEmpty(mCourseList)){
						// isAdded is checked because getResources and getString need the fragment
						// attached to an activity when the response arrives.
						if(isAdded()){
							mDataTypeLayout.showEmpty(getResources().getDrawable(R.drawable.error_no_file), null, getString(R.string.no_create_course_to_create));
						}
					}else{
						mDataTypeLayout.showContent();
						
						// The adapter's own list is cleared and refilled in place, then
						// notifyDataSetChanged redraws the rows.
						mMineLiveAdapter.getList().clear();
						mMineLiveAdapter.getList().addAll(mCourseList);
						
						mMineLiveAdapter.notifyDataSetChanged();
					}
				}else{
					CommonUtils.showToast(mContext, data.getResponseEntity().getFailureMsg());
					
					if(isAdded()){
						mDataTypeLayout.showError(getResources().getDrawable(R.drawable.error_load_failure), null, getString(R.string.load_failed_click_refresh), getString(R.string.btn_refresh), new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Retry repeats the same request from the start.
								getLiveList();
							}
						});
					}
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				TLog.d(TAG, "code --> " + code + " msg --> " + msg);

				// 如果列表没有数据反馈错误提示
				if (!ListUtils.isEmpty(mMineLiveAdapter.getList())) {
					return;
				}

				if (!isAdded()) {
					return;
				}

				mDataTypeLayout.showError(getActivity().getResources().getDrawable(R.drawable.error_load_failure), null, getActivity().getResources().getString(R.string.load_failed_click_refresh), getActivity().getResources().getString(R.string.btn_refresh), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getLiveList();
					}
				});
			}
		});
	}
	

	/**
	 * 直播状态信息
	 */
	public void assignCurLiveInfo(CourseInfor courseInfor) {
		// 清空直播信息
		CurLiveInfo.clearCache();

		// 直播标题
		CurLiveInfo.setTitle(courseInfor.getTitle());
		// 主播ID
		CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());

		// 主播名称
		CurLiveInfo.setHostName(getCachedUser().showName);
		
		// 主播头像地址
		CurLiveInfo.setHostAvator(courseInfor.getHeadUrl());
		// 直播ID
		CurLiveInfo.setRoomNum(courseInfor.getId());
		
		// 课程ID
		CurLiveInfo.setCourseId(courseInfor.getId());
		// 点赞数
		CurLiveInfo.setAdmires(0);
		// 观看数量
		CurLiveInfo.setMembers(1);
		// 房间封面地址
		CurLiveInfo.setCoverurl(courseInfor.getPath());
		// 课程ID
		CurLiveInfo.setCourseId(courseInfor.getId());
		// 录播
		if (courseInfor.getHasRecord() == 0) {
			// hasRecord 0 means no recording; any other value, for example 2, sets the record flag
			// to true.
			CurLiveInfo.setRecord(false);
		}
		else {
			CurLiveInfo.setRecord(true);
		}

		// Audience ids are only written when the course lists members.
		List<LiveMember> audienceList = courseInfor.getUserBos();
		if (!ListUtils.isEmpty(audienceList)) {
			int[] audienceId = new int[audienceList.size()];
			for (int c = 0; c < audienceList.size(); c++) {
				// Each member's string id is parsed in list order, so ids "12" and "7" give [12,
				// 7]; a non-numeric id makes Integer.parseInt throw NumberFormatException.
				audienceId[c] = Integer.parseInt(audienceList.get(c).getUserId());
			}
			CurLiveInfo.setAudienceId(audienceId);
		}
	}

	
	/**
	 * Left empty, so any message delivered to this fragment is ignored.
	 */
	@Override
	protected void handlerMessage(Message msg) {
		
	}
}
