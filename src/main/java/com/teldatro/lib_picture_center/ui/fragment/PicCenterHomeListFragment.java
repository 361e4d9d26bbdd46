/*
 * Shows a paged, four-column grid of pictures grouped under sticky per-day headers, with an
 * optional multi-select edit mode. A refresh or load-more asks the presenter for one page of up to
 * mLimit items using the shared FilterParams, and the presenter answers through getPicListSuccess
 * or getPicListError. On success the page is stored and a message is posted, and handleMessage
 * then regroups it by day through initSection before pushing the accumulated list into the
 * adapter. setListener, setMode and setEditMode reach the adapter only if called before initView
 * builds it; notifyAdapter switches edit mode afterwards.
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
import com.teldatro.lib_picture_center.activity.PicModifyPagerActivity;
import com.teldatro.lib_picture_center.adapter.PicCenterHomeAdapter;
import com.teldatro.lib_picture_center.adapter.YMComparator;
import com.teldatro.lib_picture_center.common.FilterParams;
import com.teldatro.lib_picture_center.event.RecycleViewCompleteEvent;
import com.teldatro.lib_picture_center.iview.IPicCenterPictureListView;
import com.teldatro.lib_picture_center.listener.OnClickPictureListener;
import com.teldatro.lib_picture_center.listener.OnPicSelectListener;
import com.teldatro.lib_picture_center.listener.OnStatusResetListener;
import com.teldatro.lib_picture_center.presenter.PicCenterHomeListPresenter;
import com.teldatro.model.ungroup.Pictures;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.utils.ReportErrorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PicCenterHomeListFragment extends BaseRefreshMvpFragment<IPicCenterPictureListView, PicCenterHomeListPresenter> implements
		IPicCenterPictureListView, OnClickPictureListener {

	private final String TAG = PicCenterHomeListFragment.class.getSimpleName();

	/**
	 * Handler codes posted by getPicListSuccess: the first for page 1, which rebuilds the grid,
	 * and the second for later pages, which append.
	 */
	private static final int TAG_GRID_REFRESH_COMPLETE = 4099;
	private static final int TAG_GRID_LOAD_COMPLETE = 4100;

	private String orgIds = "";
	private String sceneIds = "";
	private String startData = "";
	private String endData = "";
	private String sourceTypes;
	/**
	 * Page size sent with every request; nowPage is 1-based and every refresh resets it to 1.
	 */
	private int mLimit = 50;
	private int nowPage = 1;
	/**
	 * Total reported with each reply, compared with the adapter's item count to decide whether
	 * more pages remain.
	 */
	private int mGridTotalCount = 0;
	private int mSection = 1;
	/**
	 * Maps a day key (the first ten characters of createTime) to its section number. It is kept
	 * across load-more pages, so a day split over two pages keeps one header.
	 */
	private Map<String, Integer> mSectionMap = new HashMap<>();
	private Map<Integer, String> mPositionMap = new HashMap<>();
	/**
	 * mGridData holds only the latest page from the presenter, while mDataList accumulates every
	 * page and is what the adapter shows.
	 */
	private List<Pictures> mGridData = new ArrayList<>();
	private List<Pictures> mDataList = new ArrayList<>();
	/**
	 * isEditPossible only gates the event posted after the first layout; isEditMode drives the
	 * adapter's selection mode.
	 */
	private boolean isEditPossible = false;
	private boolean isEditMode = false;

	@BindView(R.id.fragment_pic_center_home_list_rcv)
	RecyclerView recyclerView;

	private OnPicSelectListener mOnPicSelectListener;
	private OnStatusResetListener mOnStatusResetListener;
	PicCenterHomeAdapter adapter;

	public static PicCenterHomeListFragment getInstance() {
		return new PicCenterHomeListFragment();
	}

	@Override
	protected void handleMessage(Message msg) {
		// Both branches rebuild sections before refreshing the adapter, so each item's section and
		// title are set before headers are drawn.
		switch (msg.what) {
			case TAG_GRID_REFRESH_COMPLETE:
				initSection(mGridData, true);
				adapter.refreshList(mDataList);
				adapter.notifyDataSetChanged();
				// With a total of 120 and 50 per page, page 1 leaves 50 < 120 and loading more
				// stays on; once three pages bring 120 items, the second flag turns false.
				if (adapter.getItemCount() >= mGridTotalCount) {
					enableRefresh(true, false);
				} else {
					enableRefresh(true, true);
				}
				if (adapter.getItemCount() == 0) {
					mStateView.showEmpty();
				} else {
					mStateView.showContent();
				}
				break;
			case TAG_GRID_LOAD_COMPLETE:
				initSection(mGridData, false);
				adapter.refreshList(mDataList);
				adapter.notifyDataSetChanged();
				// Later pages can only turn loading more off; they never touch the empty or
				// content state.
				if(adapter.getItemCount() >= mGridTotalCount){
					enableRefresh(true, false);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public PicCenterHomeListPresenter createPresenter() {
		return new PicCenterHomeListPresenter();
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
			// Fires after the first layout pass and then removes itself, so the event is posted at
			// most once per view creation, and only if setMode(true) ran earlier.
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
			// The listener fields are read only here, so setListener must be called before
			// initView for selection callbacks to reach the caller.
			adapter.setListener(mOnPicSelectListener, this);
			adapter.setMode(isEditMode);
			final StickyRecyclerGridHeadersDecoration headersDecor = new StickyRecyclerGridHeadersDecoration(adapter, 4);
			recyclerView.addItemDecoration(headersDecor);
			// notifyDataSetChanged triggers onChanged, which drops the decoration's cached headers
			// so they are rebuilt for the new sections.
			adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					headersDecor.invalidateHeaders();
				}
			});
			recyclerView.setAdapter(adapter);
			// Starts the first load after REFRESH_DELAY, with loading more off until a page
			// arrives.
			setRefresh(true, REFRESH_DELAY);
			enableRefresh(true, false);
		} catch (Exception e) {
			ReportErrorUtils.postCatchedException(e);
		}
	}

	@Override
	protected void onRetry() {
		setRefresh(true, REFRESH_DELAY);
		enableRefresh(true, false);
	}

	@Override
	public void requestDataRefresh() {
		// A refresh restarts at page 1 and rereads the filter, so pages from two different filter
		// sets are never mixed. In edit mode the owner is told to reset its selection state first.
		nowPage = 1;
		if(isEditMode) {
			if (mOnStatusResetListener != null) {
				mOnStatusResetListener.onStatusReset();
			}
		}
		getFilterParams();
		getPresenter().getPicList(this, orgIds, sceneIds, startData, endData, sourceTypes, nowPage, mLimit);
	}

	@Override
	public void loadMoreData() {
		// The page is advanced before the request; getPicListError steps it back if the call
		// fails.
		nowPage++;
		getPresenter().getPicList(this, orgIds, sceneIds, startData, endData, sourceTypes, nowPage, mLimit);
	}

	@Override
	public void getPicListSuccess(List<Pictures> list, int totalCount) {
		// The page number at reply time, not at request time, decides between rebuild and append.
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
		// A failed load-more rolls nowPage back so the next attempt asks for the same page; a
		// failed first page shows the retry view instead.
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
		// Collects every loaded picture from the tapped picture's day and opens the pager at the
		// tapped picture's index within that day. createTime must have at least ten characters.
		String day = adapter.getList().get(position).getCreateTime().substring(0, 10);
		ArrayList<ShakeCheckEntity> list = getDayPicList(day, adapter.getList());
		Bundle data = new Bundle();
		data.putString("INTENT_FROM", "INTENT_FROM_PICTURE_CENTER");
		data.putInt("INTENT_IMAGE_POS", getRightPosition(list, adapter.getList().get(position).getId()));
		data.putString("DAY", day);
		data.putSerializable("INTENT_IMAGE_TAG", list);
		data.putBoolean("isFromPictureTable", true);
		readyGo(PicModifyPagerActivity.class, data);
	}

	public void setListener(OnPicSelectListener onPicSelectListener, OnStatusResetListener onStatusResetListener) {
		this.mOnPicSelectListener = onPicSelectListener;
		this.mOnStatusResetListener = onStatusResetListener;
	}

	/**
	 * Works only after initView has created the adapter.
	 */
	public Map<String, Pictures> getSelectMap() {
		return adapter.getSelectIdMap();
	}

	private ArrayList<ShakeCheckEntity> getDayPicList(String day, List<Pictures> pictures) {
		ArrayList<ShakeCheckEntity> list = new ArrayList<>();
		for (Pictures p : pictures) {
			if (p.getCreateTime().substring(0, 10).equalsIgnoreCase(day)) {
				ShakeCheckEntity temp = new ShakeCheckEntity();
				temp.setUrl(p.getPhotoUrl());
				temp.setName(p.getName());
				// Ids must be numeric strings, or Integer.parseInt throws.
				temp.setId(Integer.parseInt(p.getId()));
				list.add(temp);
			}
		}
		return list;
	}

	/**
	 * Linear search by numeric id that falls back to index 0 when the id is absent.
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
		enableRefresh(true, false);
	}

	/**
	 * Sorts the page in place with YMComparator, then numbers sections in order of each day's
	 * first appearance. For example, a first page with days A, A, B gets sections 1, 1, 2, and a
	 * next page with B, C gets 2, 3 because mSectionMap and mSection carry over.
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
				// Keyed by the index within this page, not within mDataList.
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

	/**
	 * Copies the shared filter into the fields that every page request uses until the next
	 * refresh.
	 */
	public void getFilterParams() {
		orgIds = FilterParams.getInstance().orgIds;
		sceneIds = FilterParams.getInstance().sceneIds;
		startData = FilterParams.getInstance().startDate;
		endData = FilterParams.getInstance().endDate;
		sourceTypes = FilterParams.getInstance().sourceTypes;
	}

	/**
	 * Switches edit mode after creation and redraws every item; before initView it only stores the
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
