/*
 * Browses help content in three levels: brands, then the problems of a chosen brand, then the
 * image entries of a chosen problem. currentType records the level, refreshList asks the presenter
 * for that level, and the presenter answers through onGetBrand, onGetProblem or onGetImage. Each
 * answer appends to the adapter list, records the level's total, updates paging and the empty
 * state in afterGetData, and posts message 4097 so the handler redraws. Item clicks go down a
 * level with a fresh load. The back navigation goes up by rebuilding rows from the cached lists,
 * with no new request.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.teldatro.lib_sign.view.QAndACallback;
import com.dallalix.teldatro.ui.activity.iview.IQAndAView;
import com.dallalix.teldatro.ui.activity.presenter.QAndAPresenter;
import com.teldatro.lib_sign.adapter.QAndAAdapter;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.listener.EndlessRecyclerOnScrollListener;
import com.teldatro.model.ungroup.BrandModel;
import com.teldatro.model.ungroup.ProblemImageModel;
import com.teldatro.model.ungroup.ProblemModel;
import com.teldatro.model.ungroup.QAndAModel;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.widget.LiveListDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class QAndAActivity extends BaseRefreshMvpActivity<IQAndAView, QAndAPresenter> implements IQAndAView, QAndACallback {
	
	@BindView(R.id.recycleview)
	RecyclerView recyclerView;
	
	private LinearLayoutManager layoutManager;
	private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
	
	private QAndAAdapter qAndAAdapter;
	
	/**
	 * 0 = brands, 1 = problems, 2 = images. It picks both the presenter call in refreshList and
	 * the total compared in afterGetData.
	 */
	private int currentType = 0;
	private int currentProblemId = 0;
	private int currentBrandId = 0;
	
	/**
	 * Hold everything loaded for each level so onNavigationClick can rebuild a level without
	 * another request.
	 */
	private List<BrandModel> brandModels = new ArrayList<>();
	private List<ProblemModel> problemModels = new ArrayList<>();
	private List<ProblemImageModel> problemImageModels = new ArrayList<>();
	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_qanda;
	}
	
	@Override
	protected void getIntentData(Bundle savedInstanceState) {
	}
	
	@Override
	public QAndAPresenter createPresenter() {
		return new QAndAPresenter(this);
	}
	
	@Override
	protected void onRetry() {
	
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setTitle(getResources().getString(R.string.qa_select_device));
		initRecyclerView();
	}
	
	@Override
	protected void addEvents() {
		// The layout is set by now; its views are bound onto the @BindView fields before use.
		ButterKnife.bind(this);
	
	}
	
	@Override
	protected void dealClickAction(View v) {
	
	}
	
	/**
	 * Each data callback posts message 4097 after changing the list, so the redraw runs when this
	 * handler processes it.
	 */
	@Override
	protected void handlerLocalMessage(Message msg) {
		switch (msg.what) {
			case 4097:
				qAndAAdapter.notifyDataSetChanged();
				break;
		}
	}
	
	@Override
	public void onNetConnected(NetUtils.NetType type) {
	
	}
	
	@Override
	public void onNetDisconnected() {
	
	}
	
	/**
	 * A refresh clears both the cache and the adapter before appending. Paged results just add on.
	 * totalCount is saved for afterGetData's paging check.
	 */
	@Override
	public void onGetBrand(List<BrandModel> brands, boolean isRefresh, int totalCount) {
		List<QAndAModel> data = new ArrayList<>();
		brandTotal = totalCount;
		if (isRefresh) {
			brandModels.clear();
			qAndAAdapter.clearList();
		}
		brandModels.addAll(brands);
		for (BrandModel brand : brands) {
			data.add(new QAndAModel(brand));
		}
		qAndAAdapter.getList().addAll(data);
		afterGetData();
		mHandler.sendEmptyMessage(4097);
	}
	
	private int brandTotal;
	private int problemTotal;
	private int pictureTotal;
	
	/**
	 * Same flow as onGetBrand, and it also switches the title to the question prompt.
	 */
	@Override
	public void onGetProblem(List<ProblemModel> problems, boolean isRefresh, int totalCount) {
		problemTotal = totalCount;
		setTitle(getResources().getString(R.string.qa_select_question));
		List<QAndAModel> data = new ArrayList<>();
		if (isRefresh) {
			problemModels.clear();
			qAndAAdapter.clearList();
		}
		problemModels.addAll(problems);
		for (ProblemModel problem : problems) {
			data.add(new QAndAModel(problem));
		}
		qAndAAdapter.getList().addAll(data);
		afterGetData();
		mHandler.sendEmptyMessage(4097);
	}
	
	/**
	 * Same flow again, with the title switched to the method prompt.
	 */
	@Override
	public void onGetImage(List<ProblemImageModel> problemImages, boolean isRefresh, int totalCount) {
		pictureTotal = totalCount;
		setTitle(getResources().getString(R.string.qa_select_method));
		List<QAndAModel> data = new ArrayList<>();
		if (isRefresh) {
			problemImageModels.clear();
			qAndAAdapter.clearList();
		}
		problemImageModels.addAll(problemImages);
		for (ProblemImageModel problemImage : problemImages) {
			data.add(new QAndAModel(problemImage));
		}
		qAndAAdapter.getList().addAll(data);
		afterGetData();
		mHandler.sendEmptyMessage(4097);
	}
	
	@Override
	public void onQueryError(String e) {
		CommonUtils.showToast(this, e);
	}
	
	@Override
	public void requestDataRefresh() {
		super.requestDataRefresh();
		refreshList(true);
	}
	
	@Override
	public void loadMoreData() {
		super.loadMoreData();
		refreshList(false);
	}
	
	
	private void refreshList(boolean refresh) {
		Log.e("QALog", "refreshList");
		switch (currentType) {
			case 0:
				getPresenter().getBrand(this, refresh);
				break;
			case 1:
				getPresenter().getProblem(this, currentBrandId, refresh);
				break;
			case 2:
				getPresenter().getImage(this, currentProblemId, refresh);
				break;
		}
	}
	
	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		qAndAAdapter = new QAndAAdapter(this, this);
		LiveListDividerItemDecoration itemDecoration = new LiveListDividerItemDecoration(this, R.color.main_bg_color, R.dimen.dp02);
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setAdapter(qAndAAdapter);
		setRefresh(true, REFRESH_DELAY);
		enableRefresh(true, false);
		// onLoadMore is left empty, so the scroll listener triggers no loading itself.
		endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int currentPage) {
			
			}
		};
		recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
	}
	
	/**
	 * The model's payload is fetched at the index equal to its type and cast to match. For
	 * example, a brand row with id 12 sets currentBrandId to 12, moves to level 1 and loads
	 * problems afresh. Image rows (type 2) do nothing.
	 */
	@Override
	public void onItemClicked(QAndAModel data, int position) {
		switch (data.getType()) {
			case 0:
				currentBrandId = ((BrandModel) data.getData().get(data.getType())).getId();
				currentType = 1;
				refreshList(true);
				break;
			case 1:
				currentProblemId = ((ProblemModel) data.getData().get(data.getType())).getId();
				currentType = 2;
				refreshList(true);
				break;
		}
	}
	
	/**
	 * @return If current navigation should cause it to finish
	 */
	@Override
	public boolean onNavigationClick() {
		// Level 2 returns to level 1 and level 1 returns to level 0, each rebuilt from the cached
		// models. Returning false keeps the activity open; at level 0 or an unknown level, true
		// lets it finish.
		List<QAndAModel> data = new ArrayList<>();
		switch (currentType) {
			case 0:
				return true;
			case 1:
				currentType = 0;
				for (BrandModel brand : brandModels) {
					data.add(new QAndAModel(brand));
				}
				qAndAAdapter.getList().clear();
				qAndAAdapter.getList().addAll(data);
				afterGetData();
				mHandler.sendEmptyMessage(4097);
				setTitle(getResources().getString(R.string.qa_select_device));
				break;
			case 2:
				currentType = 1;
				for (ProblemModel problem : problemModels) {
					data.add(new QAndAModel(problem));
				}
				qAndAAdapter.getList().clear();
				qAndAAdapter.getList().addAll(data);
				afterGetData();
				mHandler.sendEmptyMessage(4097);
				setTitle(getResources().getString(R.string.qa_select_question));
				break;
			default:
				return true;
		}
		return false;
	}
	
	/**
	 * Load-more stays enabled only while fewer rows are loaded than the current level's total. For
	 * example, with brandTotal 30, 20 rows keep it on and 30 rows turn it off. Afterwards it shows
	 * the empty or content state and stops the refresh indicator.
	 */
	private void afterGetData() {
		switch (currentType) {
			case 0:
				if (brandTotal <= qAndAAdapter.getList().size()) {
					enableRefresh(true, false);
				} else {
					enableRefresh(true, true);
				}
				break;
			case 1:
				if (problemTotal <= qAndAAdapter.getList().size()) {
					enableRefresh(true, false);
				} else {
					enableRefresh(true, true);
				}
				break;
			case 2:
				if (pictureTotal <= qAndAAdapter.getList().size()) {
					enableRefresh(true, false);
				} else {
					enableRefresh(true, true);
				}
				break;
		}
		if (qAndAAdapter.getItemCount() == 0) {
			mStateView.showEmpty();
		} else {
			mStateView.showContent();
		}
		setRefresh(false);
	}
}
