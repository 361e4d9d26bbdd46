/*
 * Lists visit history on a refreshable screen built on the same MVP refresh base class as the
 * property list. initViews sets the title, attaches a VisitHistoryAdapter to the bound
 * RecyclerView and calls enableRefresh(true, false). The view fields, including the merge warning
 * text and merge button, are assigned by ButterKnife.bind in onCreate after the base onCreate
 * returns. The options menu reuses the video-settings resource but shows its item as an edit label
 * instead of an icon.
 */
package com.teldatro.librealproperty.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.librealproperty.R;
import com.teldatro.librealproperty.R2;
import com.teldatro.librealproperty.adapter.VisitHistoryAdapter;
import com.teldatro.librealproperty.iview.IVisitHistoryView;
import com.teldatro.librealproperty.presenter.IVisitHistoryPresenter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.widget.StateView;

/**
 * 拜访历史
 */
public class VisitHistoryActivity extends BaseRefreshMvpActivity<IVisitHistoryView, IVisitHistoryPresenter> implements IVisitHistoryView {

    //日期
    @BindView(R2.id.tv_date)
    TextView tvDate;
    //输入搜索
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.stateview)
    StateView stateview;

    //合并提示信息
    @BindView(R2.id.tv_merge_warning)
    TextView tvMergeWarning;
    //开始合并
    @BindView(R2.id.tv_merge_to_one_group)
    TextView tvMergeToOneGroup;


    @Override
    public IVisitHistoryPresenter createPresenter() {
        return new IVisitHistoryPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_visit_history;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.str_visit_history);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        VisitHistoryAdapter adapter = new VisitHistoryAdapter(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        enableRefresh(true, false);
    }

    @Override
    protected void onRetry() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_setting, menu);
        MenuItem settingIcon = menu.findItem(R.id.action_setting);
        // Clearing the icon makes the item show its title text, which is set to the edit string
        // next.
        settingIcon.setIcon(null);
        settingIcon.setTitle(R.string.edit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // No item is handled here; every selection goes straight to the base implementation.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the six bound view fields from this activity's window, running only after the
        // base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void dealClickAction(View v) {

    }
}
