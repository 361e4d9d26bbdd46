/*
 * Lets the user pick a topic and hands it back to the caller. The presenter loads the topics into
 * getSimpleListResult, which keeps a full copy in listSearch and shows them. Typing filters that
 * copy by name, and tapping a row returns the tapped TopicBean under "topicName" with result code
 * 1, then finishes. Refresh and retry both ask the presenter for the list again, and a connection
 * failure shows the retry state.
 */
package com.dallalix.teldatro.module.workgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupChooseTopicView;
import com.dallalix.teldatro.module.workgroup.presenter.WorkGroupChooseTopicPresenter;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.lorletia.core.utilscode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkGroupChooseTopicActivity extends BaseRefreshMvpActivity<IWorkGroupChooseTopicView,WorkGroupChooseTopicPresenter> implements IWorkGroupChooseTopicView {

    private ChooseTopicAdapter adapter;
    EditText searchEdt;
    RecyclerView showTitleRv;
    ImageView clearImg;
    String searchText;
    ImageView backImg;
    /**
     * Full unfiltered topic list, the only source the search filter reads from; the adapter holds
     * whatever subset is currently shown.
     */
    private List<TopicBean> listSearch = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_circle_my_circle;
    }



    @Override
    public void requestDataRefresh() {
        // Pull-to-refresh and onRetry make the same presenter call, whose answer arrives in
        // getSimpleListResult or connectFailure.
        getPresenter().getSimpleList(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        searchEdt = (EditText) findViewById(R.id.et_search_circle);
        searchEdt.setHint(R.string.search);
        showTitleRv = (RecyclerView) findViewById(R.id.rv_my_circle_list);
        clearImg = (ImageView) findViewById(R.id.img_clear_edit);
        backImg = (ImageView) findViewById(R.id.img_back);

        adapter = new ChooseTopicAdapter(this, new ChooseTopicAdapter.OnClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current list, which may be filtered, so the
                // returned topic is the row that was tapped.
                bundle.putSerializable("topicName", adapter.getList().get(position));
                intent.putExtras(bundle);
                // The caller has to check for result code 1 to pick up the topic.
                setResult(1, intent);
                CommonUtils.hideInputMethod(WorkGroupChooseTopicActivity.this, searchEdt);
                finish();
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        showTitleRv.addItemDecoration(itemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        showTitleRv.setLayoutManager(manager);
        showTitleRv.setAdapter(adapter);

        setRefresh(true, REFRESH_DELAY);

        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInputMethod(WorkGroupChooseTopicActivity.this, searchEdt);
                // Setting "" triggers afterTextChanged with an empty query, which every name
                // contains, so the full list comes back.
                searchEdt.setText("");
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInputMethod(WorkGroupChooseTopicActivity.this, searchEdt);
                finish();
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a trimmed, case-sensitive substring test, so "ab" matches "Fab" but
                // not "AB"; before the first load, listSearch is empty and the list stays empty.
                searchText = s.toString().trim();
                List<TopicBean> searchList = new ArrayList<>();
                if (!ListUtils.isEmpty(listSearch)) {
                    for (TopicBean top : listSearch) {
                        if (top.getName().contains(searchText)) {
                            searchList.add(top);
                        }
                    }
                }
                // The visible list is replaced, not appended to, on every keystroke.
                adapter.clearList();
                adapter.setList(searchList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void onRetry() {
        getPresenter().getSimpleList(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void addEvents() {

    }

    @Override
    public WorkGroupChooseTopicPresenter createPresenter() {
        return new WorkGroupChooseTopicPresenter();
    }

    @Override
    public void getSimpleListResult(List<TopicBean> list) {
        setRefresh(false);
        mStateView.showContent();
        // Clearing before addAll stops repeated refreshes from duplicating topics in the search
        // source.
        listSearch.clear();
        listSearch.addAll(list);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(adapter.getList())) {
            mStateView.showEmpty();
        }
    }

    @Override
    public void connectFailure() {
        setRefresh(false);
        ToastUtils.showShort(getString(R.string.network_bad));
        mStateView.showRetry();
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * Static so it holds no hidden reference to the activity; taps are sent through
     * OnClickListener instead.
     */
    public static class ChooseTopicAdapter extends BaseRecyclerViewAdapter<TopicBean> {

        private OnClickListener mListener;

        public ChooseTopicAdapter(Activity activity, OnClickListener listener) {
            super(activity);
            mListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_group_topic_title, parent, false);
            TopicViewHolder holder = new TopicViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TopicViewHolder realHolder = (TopicViewHolder) holder;

            realHolder.topicTv.setText(mList.get(position).getName());
            // The listener captures the position at bind time; notifyDataSetChanged rebinds rows,
            // so positions stay in step after filtering.
            realHolder.itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mListener.click(position);
                }
            });
        }

        /**
         * 话题点击监听
         */
        public interface OnClickListener {
            void click(int position);
        }

        public class TopicViewHolder extends RecyclerView.ViewHolder {
            private TextView topicTv;
            private LinearLayout itemLl;

            public TopicViewHolder(View itemView) {
                super(itemView);
                topicTv = (TextView) itemView.findViewById(R.id.tv_topic_title);
                itemLl = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }

    }


}
