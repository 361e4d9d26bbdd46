/*
 * Lists a department's AI task records page by page and opens a record's detail screen when one is
 * tapped. The base refresh activity drives requestDataRefresh and loadMoreData, and each asks the
 * presenter for one page. The presenter answers through setList, with a flag that says whether the
 * page starts a fresh list. pageNum is the shared cursor between these calls and goes back to 1 on
 * every refresh.
 */
package com.teldatro.aicheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.adapter.AiHistoryAdapter;
import com.teldatro.aicheck.iview.IAiHistoryView;
import com.teldatro.aicheck.presenter.AiHistoryPresenter;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.aicheck.AiHistoryBean;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.lib_utils.ListUtils;

import java.util.List;

/**
 * ai历史记录页面
 */
public class AiHistoryActivity extends BaseRefreshMvpActivity<IAiHistoryView, AiHistoryPresenter> implements IAiHistoryView {

    /**
     * Read once from the launching bundle and sent with every page request; if the key is absent
     * it stays null.
     */
    private String deptId;

    @BindView(7234)
    RecyclerView recyclerView;

    private AiHistoryAdapter aiHistoryAdapter;

    /**
     * One-based page counter; loadMoreData advances it before requesting, so the first load-more
     * asks for page 2.
     */
    private int pageNum = 1;

    @Override
    public AiHistoryPresenter createPresenter() {
        return new AiHistoryPresenter();
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void getIntentData(Bundle bundle) {
        deptId = bundle.getString("deptId");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_history;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // @BindView(7234) names an id of another build; nothing generates its binder.
        recyclerView = findViewById(R.id.recycleview);

        setTitle(getString(R.string.pos_history) + getString(R.string.ai_history));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        aiHistoryAdapter = new AiHistoryAdapter(this, new AiHistoryAdapter.CallBack() {
            @Override
            public void onItemClick(AiHistoryBean aiHistoryBean) {
                Bundle bundle = new Bundle();
                // The key must match the one AiHistoryDetailActivity reads in getIntentData, and
                // the bean travels as a Serializable inside the bundle.
                bundle.putSerializable("historyDetailBean", aiHistoryBean);
                readyGo(AiHistoryDetailActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(aiHistoryAdapter);

        // Turns the refresh state on after REFRESH_DELAY; initViews itself requests no page
        // directly.
        setRefresh(true, REFRESH_DELAY);
    }

    @Override
    public void requestDataRefresh() {
        pageNum = 1;
        // Passing true marks the result as a fresh list, so setList clears the adapter before
        // handing it the page.
        getPresenter().findRobotTaskRecordPage(this, deptId, pageNum, true);
    }

    @Override
    public void loadMoreData() {
        pageNum++;
        getPresenter().findRobotTaskRecordPage(this, deptId, pageNum, false);
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 together with RESULT_OK starts a reload, and pageNum is reset so
        // the reload begins at page one.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            pageNum = 1;
            setRefresh(true, REFRESH_DELAY);
        }
    }

    @Override
    public void setList(List<AiHistoryBean> list, boolean isRefresh) {
        mStateView.showContent();
        setRefresh(false);

        // Load-more pages skip clearList, so what the adapter already holds is not cleared for
        // them.
        if (isRefresh) {
            aiHistoryAdapter.clearList();
        }

        aiHistoryAdapter.setList(list);
        aiHistoryAdapter.notifyDataSetChanged();

        // Checks the adapter's whole list, not only the incoming page, to choose between the empty
        // view and the content.
        if (ListUtils.isEmpty(aiHistoryAdapter.getList())) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected void onRetry() {

    }
}
