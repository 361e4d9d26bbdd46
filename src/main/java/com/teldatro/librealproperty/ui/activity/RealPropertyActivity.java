/*
 * Shows a list of real property entries, plus a drop-down selection popup anchored under the
 * toolbar. The route annotation registers it under a path string, so other modules can open it by
 * path instead of by class. initViews attaches a RealPropertyAdapter to the bound RecyclerView,
 * creates the bottom dialog and builds the popup. This means the popup exists before any title
 * click reaches dealClickAction. Tapping the title layout calls setExpandView and shows the popup,
 * and dismissing the popup calls setExpandView again through its dismiss listener.
 */
package com.teldatro.librealproperty.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teldatro.librealproperty.R;
import com.teldatro.librealproperty.R2;
import com.teldatro.librealproperty.adapter.PopupWindowAdapter;
import com.teldatro.librealproperty.adapter.RealPropertyAdapter;
import com.teldatro.librealproperty.iview.IRealPropertyView;
import com.teldatro.librealproperty.presenter.IRealPropertyPresenter;
import com.teldatro.librealproperty.wigets.BottomPersonTypeDialog;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.widget.StateView;

@Route(path = "/lib_realproperty/RealPropertyActivity")
public class RealPropertyActivity extends BaseRefreshMvpActivity<IRealPropertyView, IRealPropertyPresenter> implements IRealPropertyView {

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

    //弹窗
    private PopupWindow mPopupWindow = null;
    private BottomPersonTypeDialog mDialog;

    @Override
    public IRealPropertyPresenter createPresenter() {
        // Returns a new presenter instance on each call.
        return new IRealPropertyPresenter();
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain all four bound view ids, because each binding is a required
        // lookup that throws if the id is missing.
        return R.layout.activity_real_property;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The superclass setup runs first; the steps below rely on inherited fields such as
        // mContext.
        super.initViews();
        setTitle("示例物业");

        RealPropertyAdapter adapter = new RealPropertyAdapter(this);
        // The layout manager is vertical by default, and the adapter is held only by the
        // RecyclerView, not in a field.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        mDialog = new BottomPersonTypeDialog();
        // This must run before any title click, since dealClickAction dereferences mPopupWindow
        // without a null check.
        initPopup();
    }

    private void initPopup() {
        // Inflated with a null parent because the popup window, not an activity view, hosts this
        // content.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_view_real_property_select, null);
        RecyclerView popupRecyclerView = view.findViewById(R.id.popup_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        PopupWindowAdapter adapter = new PopupWindowAdapter(this);
        popupRecyclerView.setLayoutManager(manager);
        popupRecyclerView.setAdapter(adapter);

        // Width wraps the list content while height fills the parent, so the popup extends down
        // from its anchor.
        mPopupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Outside touches and focus let a tap elsewhere or the back key dismiss the popup, and
        // either one fires the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // A background drawable is needed for outside-touch dismissal to take effect; the
        // transparent one leaves the popup's look unchanged.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
        // Calls setExpandView again on dismissal, mirroring the call made just before the popup is
        // shown in dealClickAction.
        mPopupWindow.setOnDismissListener(() -> setExpandView());

    }


    @Override
    public boolean hasDropDown() {
        return true;
    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
    }

    @Override
    protected void addEvents() {
        // Registers the inherited title layout so that its clicks can be matched in
        // dealClickAction.
        setSomeOnClickListeners(mTitleLayout);
    }

    @Override
    protected void dealClickAction(View v) {
        if (v == mTitleLayout) {
            setExpandView();
            // Anchors the popup directly below the toolbar with zero x and y offset, using
            // horizontally centred gravity.
            mPopupWindow.showAsDropDown(mToolbar, 0, 0, Gravity.CENTER_HORIZONTAL);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the video-settings menu resource and swaps the icon of its action_setting item.
        getMenuInflater().inflate(R.menu.menu_video_setting, menu);
        menu.findItem(R.id.action_setting).setIcon(R.drawable.gzq_icon_more);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //进入更多页面
        readyGo(VisitHistoryActivity.class);

        return super.onOptionsItemSelected(menuItem);
    }
}
