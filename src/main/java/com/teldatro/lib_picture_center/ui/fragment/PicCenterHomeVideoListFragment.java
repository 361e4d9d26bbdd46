/*
 * Shows a paged, four-column grid of day-grouped items from PicCenterHomeVideoListPresenter, with
 * the same adapter, sticky headers and page flow as the picture list fragment but with its own
 * handler codes. Refresh and load-more request pages of mLimit items with the shared FilterParams,
 * minus the scene filter. getPicListSuccess stores the page and posts a message, and handleMessage
 * regroups it by day through initSection before refreshing the adapter. Tapping an item opens a
 * single-image viewer only when its type is 1.
 */
package com.teldatro.lib_picture_center.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration;
import com.teldatro.lib_picture_center.R;
import com.teldatro.lib_picture_center.adapter.PicCenterHomeAdapter;
import com.teldatro.lib_picture_center.adapter.YMComparator;
import com.teldatro.lib_picture_center.common.FilterParams;
import com.teldatro.lib_picture_center.event.RecycleViewCompleteEvent;
import com.teldatro.lib_picture_center.iview.IPicCenterPictureListView;
import com.teldatro.lib_picture_center.listener.OnClickPictureListener;
import com.teldatro.lib_picture_center.listener.OnPicSelectListener;
import com.teldatro.lib_picture_center.listener.OnStatusResetListener;
import com.teldatro.lib_picture_center.presenter.PicCenterHomeVideoListPresenter;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.ungroup.Pictures;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.ReportErrorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PicCenterHomeVideoListFragment extends BaseRefreshMvpFragment<IPicCenterPictureListView, PicCenterHomeVideoListPresenter> implements
		IPicCenterPictureListView, OnClickPictureListener {

	private final String TAG = PicCenterHomeVideoListFragment.class.getSimpleName();

	/**
	 * Handler codes for a rebuild after page 1 and an append after later pages.
	 */
	private static final int TAG_GRID_REFRESH_COMPLETE = 4101;
	private static final int TAG_GRID_LOAD_COMPLETE = 4102;
	private String orgIds = "";
	private String sceneIds = "";
	private String startData = "";
	private String endData = "";
	private String sourceTypes;
	private int mLimit = 50;
	private int nowPage = 1;
	/**
	 * Set from each reply, but here the end of paging is detected by an empty page rather than by
	 * this total.
	 */
	private int mGridTotalCount = 0;
	private int mSection = 1;
	/**
	 * Day key to section number, kept across appended pages so a day split over two pages keeps
	 * one header.
	 */
	private Map<String, Integer> mSectionMap = new HashMap<>();
	private Map<Integer, String> mPositionMap = new HashMap<>();
	private List<Pictures> mGridData = new ArrayList<>();
	/**
	 * mGridData is the latest page only; mDataList accumulates all pages for the adapter.
	 */
	private List<Pictures> mDataList = new ArrayList<>();

	private boolean isEditPossible = false;
	private boolean isEditMode = false;

	@BindView(R.id.fragment_pic_center_home_list_rcv)
	RecyclerView recyclerView;

	private OnPicSelectListener mOnPicSelectListener;
	private OnStatusResetListener mOnStatusResetListener;
	PicCenterHomeAdapter adapter;

	public static PicCenterHomeVideoListFragment getInstance() {
		return new PicCenterHomeVideoListFragment();
	}

	@Override
	protected void handleMessage(Message msg) {
		// A first page only switches between the empty and content views; loading more stays as
		// initView or filterData set it.
		switch (msg.what) {
			case TAG_GRID_REFRESH_COMPLETE:
				initSection(mGridData, true);
				adapter.refreshList(mDataList);
				adapter.notifyDataSetChanged();
				if (adapter.getItemCount() == 0) {
					mStateView.showEmpty();
				} else {
					mStateView.showContent();
				}
				break;
			case TAG_GRID_LOAD_COMPLETE:
				initSection(mGridData, false);
				// Paging stops only when a later page comes back empty, so one extra request
				// follows the last full page. For example, 100 items fill pages 1 and 2, then page
				// 3 returns 0 items and turns loading more off.
				if (mGridData.size() == 0) {
					enableRefresh(true, false);
				}
				adapter.refreshList(mDataList);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	@Override
	public PicCenterHomeVideoListPresenter createPresenter() {
		return new PicCenterHomeVideoListPresenter();
	}

	@Override
	protected int provideLayoutResourceID() {
		return R.layout.fragment_pic_center_home_list;
	}

	@Override
	protected void fetchData() {

	}

	@Override
	protected boolean forceFetchData() {
		return false;
	}

	@Override
	protected void dealClickAction(View v) {

	}

	@Override
	protected void initView() {
		try {
			GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
			recyclerView.setLayoutManager(mLayoutManager);
			// Runs once after the first layout and removes itself, posting the event only if
			// setMode(true) was called earlier.
			recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (isEditPossible) {
						EventBus.getDefault().post(new RecycleViewCompleteEvent());
					}
					recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});
			adapter = new PicCenterHomeAdapter(getActivity());
			// The listeners are captured here, so setListener must run before initView.
			adapter.setListener(mOnPicSelectListener, this);
			adapter.setMode(isEditMode);
			final StickyRecyclerGridHeadersDecoration headersDecor = new StickyRecyclerGridHeadersDecoration(adapter, 4);
			recyclerView.addItemDecoration(headersDecor);
			// Clears cached headers on every notifyDataSetChanged so they match the rebuilt
			// sections.
			adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					headersDecor.invalidateHeaders();
				}
			});
			recyclerView.setAdapter(adapter);
			// Starts the first load after REFRESH_DELAY, with loading more enabled from the start.
			setRefresh(true, REFRESH_DELAY);
			enableRefresh(true, true);
		} catch (Exception e) {
			ReportErrorUtils.postCatchedException(e);
		}
	}

	@Override
	protected void onRetry() {
		// A retry only restarts the refresh and leaves the load-more setting as it was.
		setRefresh(true, REFRESH_DELAY);
	}

	@Override
	public void requestDataRefresh() {
		// A refresh resets to page 1, tells the owner to reset its selection state when in edit
		// mode, and rereads the filter before requesting.
		nowPage = 1;
		if (isEditMode) {
			if (mOnStatusResetListener != null) {
				mOnStatusResetListener.onStatusReset();
			}
		}
		getFilterParams();
		getPresenter().getPicList(this, orgIds, sceneIds, startData, endData, sourceTypes, nowPage, mLimit);
	}

	@Override
	public void loadMoreData() {
		// Advanced before the request; getPicListError undoes it on failure.
		nowPage++;
		getPresenter().getPicList(this, orgIds, sceneIds, startData, endData, sourceTypes, nowPage, mLimit);
	}


	@Override
	public void getPicListSuccess(List<Pictures> list, int totalCount) {
		// The page number at reply time decides between rebuild and append.
		setRefresh(false);
		mGridTotalCount = totalCount;
		mGridData = list;
		if(nowPage == 1){
			mHandler.sendEmptyMessage(TAG_GRID_REFRESH_COMPLETE);
		}else {
			mHandler.sendEmptyMessage(TAG_GRID_LOAD_COMPLETE);
		}
	}

	@Override
	public void getPicListError(String errorMsg) {
		setRefresh(false);
		// A failed later page rolls nowPage back so it is requested again; a failed first page
		// shows the retry view.
		if (nowPage > 1) {
			nowPage--;
		} else {
			mStateView.showRetry();
		}
	}

	@Override
	public void onMutiSelect(int position) {
		if (isEditMode) {
			notifyAdapterWhenItemSelect(position);
		}
	}

	@Override
	public void onWatchBigPic(int position) {
		// Only type 1 items open the viewer, with the item's path as the only image; tapping any
		// other type does nothing.
		if (adapter.getList().get(position).getType() == 1) {
			PicBo picBo = new PicBo(adapter.getList().get(position).getPath(), 99);
			picBo.setFinish(true);
			List<PicBo> pictures = new ArrayList<>();
			pictures.add(picBo);
			IntentUtils.goToViewImage(getActivity(), null, pictures, false, 0, 0);
		}
	}

	public void setListener(OnPicSelectListener onPicSelectListener, OnStatusResetListener onStatusResetListener) {
		this.mOnPicSelectListener = onPicSelectListener;
		this.mOnStatusResetListener = onStatusResetListener;
	}

	/**
	 * Needs the adapter, so it works only after initView.
	 */
	public Map<String, Pictures> getSelectMap() {
		return adapter.getSelectIdMap();
	}

	/**
	 * Builds entries with url and numeric id for every picture whose first ten createTime
	 * characters match day. Ids must parse as integers, and createTime must have at least ten
	 * characters.
	 */
	private ArrayList<ShakeCheckEntity> getDayPicList(String day, List<Pictures> pictures) {
		ArrayList<ShakeCheckEntity> list = new ArrayList<>();
		for (Pictures p : pictures) {
			if (p.getCreateTime().substring(0, 10).equalsIgnoreCase(day)) {
				ShakeCheckEntity temp = new ShakeCheckEntity();
				temp.setUrl(p.getPhotoUrl());
				temp.setId(Integer.parseInt(p.getId()));
				list.add(temp);
			}
		}
		return list;
	}

	/**
	 * Returns the index of the matching numeric id, or 0 when none matches.
	 */
	private int getRightPosition(ArrayList<ShakeCheckEntity> list, String id) {
		int _id = Integer.parseInt(id);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId() == _id) {
				return i;
			}
		}
		return 0;
	}


	public void filterData() {
		setRefresh(true, REFRESH_DELAY);
		enableRefresh(true, true);
	}


	/**
	 * Sorts the page in place, then numbers sections by each day's first appearance. Days A, A, B
	 * on page 1 get 1, 1, 2, and days B, C on the next page get 2, 3.
	 */
	private void initSection(List<Pictures> getList, boolean isNewList) {
		Collections.sort(getList, new YMComparator());
		if (isNewList) {
			mDataList.clear();
			mSectionMap.clear();
			mSection = 1;
			mPositionMap.clear();
		}
		for (int i = 0, size = getList.size(); i < size; i++) {
			String temp = getList.get(i).getCreateTime().substring(0, 10);
			if (!mSectionMap.containsKey(temp)) {
				getList.get(i).setSection(mSection);
				getList.get(i).setTitle(temp);
				mSectionMap.put(temp, mSection);
				// Keyed by the index within this page only.
				mPositionMap.put(i, temp);
				mSection++;
				mDataList.add(getList.get(i));
			} else {
				getList.get(i).setTitle(temp);
				getList.get(i).setSection(mSectionMap.get(temp));
				mDataList.add(getList.get(i));
			}
		}
	}

	/**
	 * Starts clazz with bundle as the intent extras.
	 */
	protected void readyGo(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(getActivity(), clazz);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void setMode(boolean b) {
		isEditPossible = b;
	}

	public void setEditMode(boolean b) {
		isEditMode = b;
	}

	public void getFilterParams() {
		orgIds = FilterParams.getInstance().orgIds;
		// The scene filter is always sent empty, whatever FilterParams holds.
		sceneIds = "";
		startData = FilterParams.getInstance().startDate;
		endData = FilterParams.getInstance().endDate;
		sourceTypes = FilterParams.getInstance().sourceTypes;
	}


	/**
	 * Changes edit mode after creation and redraws all items; before initView it only stores the
	 * flag.
	 */
	public void notifyAdapter(boolean b) {
		isEditMode = b;
		if (adapter != null) {
			adapter.setMode(isEditMode);
			adapter.notifyDataSetChanged();
		}
	}

	private void notifyAdapterWhenItemSelect(int position) {
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		if (adapter != null) {
			adapter.mutiSelect(position);
		}
	}
}
