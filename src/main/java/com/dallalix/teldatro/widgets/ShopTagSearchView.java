/*
 * Lists the user's shop tags in a vertical RecyclerView and opens a shop list for a tag when its
 * row is tapped. The constructor stores the activity and the caller's list, then initialize finds
 * the views, wires the manage buttons and builds a StoreTagListAdapter over dataList. It shows the
 * manage row only to users who hold the SHOP_MANAGE privilege. notifyData clears and refills
 * dataList in place and asks the adapter to redraw, and the item click handler reads rows by
 * position from that same dataList.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.lib_store_choose.adapter.StoreTagListAdapter;
import com.teldatro.lib_store_choose.ui.StoreToTagListActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.ungroup.Privileges;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.IntentUtils;
import com.teldatro.widget.StateView;
import com.teldatro.widget.dialog.BottomDeleteDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopTagSearchView extends BaseCustomView implements HttpCycleContext, View.OnClickListener {
    RecyclerView mStoreLabelList;
    StateView mStoreLabelListStateview;
    ImageView storeTagManageIv;
    TextView storeTagManageTv;
    RelativeLayout storeTagManageRl;
    private StoreTagListAdapter adapter;
    //标签进入商吧来源
    public static final String INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA";

    private List<UserShopTagModel> dataList = new ArrayList<>();
    private Activity activity;
    private BottomDeleteDialog mBottomDeleteDialog;

    public ShopTagSearchView(Activity activity, List<UserShopTagModel> list) {
        super(activity);

        // activity is stored before initialize because the layout manager, the divider, the
        // adapter and the privilege check all use it.
        this.activity=activity;
        // The caller's list is kept by reference, so notifyData's clear and refill also change the
        // caller's list.
        dataList = list;
        initialize();
    }

    /**
     * Passing dataList itself would empty it, because clear runs before addAll copies from it.
     */
    public void notifyData(List<UserShopTagModel> mTagModelArrayList){
        dataList.clear();
        dataList.addAll(mTagModelArrayList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when a privilege with exactly this name is in the cached list. An empty
     * list, as ListUtils.isEmpty reports it, is taken to mean the user must log in again: it
     * routes to the login screen, finishes the activity and returns false.
     */
    protected boolean isPrivileges(String privileges) {
        List<Privileges> lists = AppDataAttach.getPrivileges();
        boolean isPrivilege = false;
        if (!ListUtils.isEmpty(lists)) {
            for (Privileges privileges2 : lists) {
                if (privileges.equals(privileges2.getPrivilegeName())) {
                    isPrivilege = true;
                    break;
                }
            }
        } else {
            OvoRouter.build("/app/LoginActivity").navigation();
            activity.finish();
        }
        return isPrivilege;
    }


    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_storetaglist;
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onClick(View v) {
        // Both the manage icon and its text open the tag management screen through the router.
        switch (v.getId()) {
            case R.id.iv_store_tag_manage:
            case R.id.tv_store_tag_manage:
                OvoRouter.build("/lib_store_choose/StoreTagListActivity").navigation();
                break;
            default:
                break;
        }

    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    @Override
    protected void initialize() {
        findView();


        storeTagManageTv.setOnClickListener(this);
        storeTagManageIv.setOnClickListener(this);
        // The state view starts hidden, and nothing in this class shows it again.
        mStoreLabelListStateview.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration decoration = new DividerItemDecoration(activity, OrientationHelper.VERTICAL);
        mStoreLabelList.addItemDecoration(decoration);
        mStoreLabelList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mStoreLabelList.getItemAnimator()).setSupportsChangeAnimations(false);

        StoreTagListAdapter.OnTagClickListener clickListener = new StoreTagListAdapter.OnTagClickListener() {
            @Override
            public void deleteClick(int position) {
                UserShopTagModel model = adapter.getDatas().get(position);
            }

            @Override
            public void onLongClick(int position) {

            }
        };
        adapter = new StoreTagListAdapter(activity, R.layout.item_contact_label_list, dataList, clickListener);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tag shop list screen gets the tapped tag three ways, as the whole parcelable
                // model, its id as a string and its shop count as a string, plus FROM set to true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM", true);
                bundle.putParcelable(INTENT_LABEL_SHOP_DATA, dataList.get(position));
                bundle.putString("tagId", String.valueOf(dataList.get(position).getId()));
                bundle.putString("shopCount", String.valueOf(dataList.get(position).getShopCount()));
                IntentUtils.readyGo(activity, StoreToTagListActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mStoreLabelList.setAdapter(adapter);


        // INVISIBLE rather than GONE keeps the manage row's space in the layout when the user
        // lacks the privilege.
        if(isPrivileges("SHOP_MANAGE")){
            storeTagManageRl.setVisibility(View.VISIBLE);
        }else{
            storeTagManageRl.setVisibility(View.INVISIBLE);
        }
    }

    private void initDialog(UserShopTagModel model,int position){
        mBottomDeleteDialog = new BottomDeleteDialog(mActivity, new BottomDeleteDialog.OnDialogClickListener() {
            @Override
            public void onDeleteClick() {
               mBottomDeleteDialog.dismissDialog();
            }
        });
    }
    /**
     * Looks up views in the inflated fragment_storetaglist root; initialize calls it first because
     * every later step uses these fields.
     */
    private void findView() {
        storeTagManageTv = (TextView) getRoot().findViewById(R.id.tv_store_tag_manage);
        storeTagManageIv = (ImageView) getRoot().findViewById(R.id.iv_store_tag_manage);
        mStoreLabelListStateview = (StateView) getRoot().findViewById(R.id.stateview_store_tag);
        mStoreLabelList = (RecyclerView) getRoot().findViewById(R.id.recycler_store_list);
        storeTagManageRl = (RelativeLayout)getRoot().findViewById(R.id.rl_store_tag1);
    }
}
