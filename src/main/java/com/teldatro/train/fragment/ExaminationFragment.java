/*
 * Shows a paged exam list for one training id (navId) in a RecyclerView with pull-to-refresh.
 * Refresh and retry reset pageNumber to 1 and clear the adapter on success. Load-more advances the
 * page and steps it back if the request fails. Each successful non-empty load posts the first exam
 * on EventBus, and a RefreshExamPageBean event received on the main thread turns refreshing on
 * again. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroy.
 */
package com.teldatro.train.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.model.train.ExamModel;
import com.teldatro.model.train.RefreshExamPageBean;
import com.teldatro.train.R;
import com.teldatro.train.adapters.ExaminationAdapter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationFragment extends BaseRefreshMvpFragment {

    @Override
    public boolean forceFetchData() {
        return false;
    }

    private ExaminationAdapter adapter;
    /**
     * The page to request next. It starts at 1 and is changed by refresh, load-more, retry and the
     * rollback after a failed load-more.
     */
    private int pageNumber = 1;
    @BindView(R.id.recyclelists)
    RecyclerView mRecyclerView;
    private String navId;

    private final int pageSize = 20;
    /**
     * Together with count, this makes the first successful load record the list size as a baseline
     * without showing the new-exam toast.
     */
    private boolean isFirst = true;
    private int count = 0; //Initially 0, compare the list number with this number when loading, if larger than count, prompt for new questions
    public static ExaminationFragment getInstance(String navId) {
        final ExaminationFragment fragment = new ExaminationFragment();
        // The field is set for immediate use. The Bundle copy survives the system recreating the
        // fragment and is read back into navId in onCreateView.
        fragment.navId = navId;
        Bundle args = new Bundle();
        args.putString("navId", navId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        // The presenter does no setup of its own; requests go straight through LiveApi.
        return new BaseMvpPresenter() {
            @Override
            public void initialize() {

            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance after its view is destroyed,
        // and EventBus throws when the same subscriber registers twice, so the check avoids that
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            navId = getArguments().getString("navId");
        }
        View view = super.onCreateView(inflater, container,savedInstanceState);
        return view; // Do not ignore the parent class binding data
    }



    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ExaminationAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        setRefresh(true, 400);
    }

    @Override
    public void dealClickAction(View v) {
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void requestDataRefresh() {
        pageNumber = 1;
        getExaminationList(true);
    }

    @Override
    public void loadMoreData() {
        // The page is incremented before the request. onFailure decrements it again for a failed
        // load-more, so the next attempt asks for the same page.
        pageNumber++;
        getExaminationList(false);
    }

    @Override
    public void onRetry() {
        mStateView.showLoading();
        // Retry restarts at page 1 and clears the current list when it succeeds.
        pageNumber = 1;
        getExaminationList(true);
    }

    @Override
    public int provideLayoutResourceID() {
        return R.layout.common_refresh_recyclerview;
    }

    /**
     * Get the exam information
     */
    private void getExaminationList(final boolean isRefresh) {
        // A blank or null navId is sent as an empty string, so a null id never reaches the
        // parameter builder.
        LiveApi.getInstance().getPaperByTrainingIdByPage(LiveParamSet.getPaperByTrainingIdByPage(this, pageNumber, 1000, !StringUtils.isBlank(navId) ? navId : ""),
                new OnResponseCallback2<ExamModel>() {
                    @Override
                    public void onSuccess(ExamModel model) {
                        super.onSuccess(model);
                        setRefresh(false);
                        mStateView.showContent();
                        // The list is cleared only after a successful response, which keeps the
                        // old list on screen when a refresh fails.
                        if (isRefresh) {
                            adapter.clearList();
                        }
                        if (null != model) {
                            adapter.setList(model.getContent());
                        }
                        // Example: the first load leaves 5 exams, so count becomes 5 and no toast
                        // shows. A later load that leaves 7 exams in the adapter shows the toast
                        // once and raises count to 7. A load that leaves 5 or fewer shows nothing.
                        if (isFirst) {
                            count = adapter.getList().size(); //assign a value to count when it is the first time
                            isFirst = false;
                        }
                        if (adapter.getList().size() > count && !isFirst) { //prompt new questions if more than count
                            ToastUtil.showToast(getActivity(), getString(R.string.train_add_new_exam));
                            count = adapter.getList().size(); // Prompt once and then Assign a value to count
                        }
                        adapter.notifyDataSetChanged();
                        if (!ListUtils.isEmpty(adapter.getList())) {
                            // This also happens on load-more, so subscribers always get the first
                            // item of the whole list, not of the latest page.
                            EventBus.getDefault().post(adapter.getList().get(0)); // After obtaining the data, post the first one to subscribers
                        } else {
                            mStateView.showEmptyWithMsg(R.string.no_examination);
                        }
                    }

                    @Override
                    public void onSuccessError(String error, String msg) {
                        super.onSuccessError(error, msg);
                        setRefresh(false);
                        // Shows the empty message whatever the adapter already holds, and leaves
                        // pageNumber unchanged.
                        mStateView.showEmptyWithMsg(R.string.no_examination);
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        super.onFailure(error, msg);
                        setRefresh(false);
                        if (!isRefresh) {
                            pageNumber--;
                        }
                        // A failed load-more over a non-empty list keeps the existing items on
                        // screen. The empty message appears only for a failed refresh or when
                        // nothing has been loaded yet.
                        if (isRefresh || ListUtils.isEmpty(adapter.getList())) {
                            mStateView.showEmptyWithMsg(R.string.no_examination);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshExamPageBean bean) {
            KLog.i("nole", "nole-----------RefreshExamPageBean");
            setRefresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; after this call, events no longer reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
