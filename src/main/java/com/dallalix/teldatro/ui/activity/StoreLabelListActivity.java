/*
 * Shows the user's shop tags in a list where rows can be dragged to reorder, tapped to open that
 * tag's shops, deleted after a confirmation dialog, or added through the toolbar menu.
 * getStoreTags fetches the tags, refills dataList on a worker thread with a sort letter for every
 * shop, then sends message 4097 through mHandler so handlerMessage loads dataList into the
 * adapter. A long press records the start position and tag id; when the drag ends, clearView
 * compares that with the final position, and saveSetOrder sends the direction and distance to the
 * server. Creating a tag opens another screen with the new tag, while a delete removes the row
 * from the adapter's list once the server confirms it.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.oblaria.okhttplib.okhttp.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.google.gson.Gson;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.StoreLabelListAdapter;
import com.dallalix.teldatro.widgets.DividerItemDecoration;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.commonapi.UserTagApi;
import com.teldatro.api.commonapi.UserTagParamsSet;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.event.shop.ShopFavorChangeEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_store_choose.dialog.CreateLabelDialog;
import com.teldatro.lib_store_choose.ui.StoreListOfTagActivity;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.User;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.result.UserTagListResult;
import com.teldatro.ui.base.SwipeBaseActivity;
import com.teldatro.utils.CharacterParser;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.StateView;
import com.teldatro.widget.dialog.BottomDeleteDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺标签管理
 */
@Route(path = "/app/StoreLabelListActivity")
public class StoreLabelListActivity extends SwipeBaseActivity {

    /**
     * 向上移动
     */
    public static final int SORT_DIRECTION_UP = 1;
    /**
     * 向下移动
     */
    public static final int SORT_DIRECTION_DOWN = 2;
    /**
     * 标签管理
     */
    public static int SORT_TYPE = 7;
    /**
     * Number of places the last drag moved a tag, set by clearView just before saveSetOrder; it is
     * static, so every instance of this screen shares it.
     */
    public static int moveNum ;

    /**
     * 创建标签后把标签数据传递到添加店铺界面
     */
    public static final String INTENT_LABEL_SHOP_DATA = "INTENT_LABEL_SHOP_DATA";

    /**
     * Assigned by the generated binding from R.id.stateview; switches the screen between the
     * loading, empty and content layouts.
     */
    @BindView(R.id.stateview)
    StateView mStoreLabelListStateview;
    @BindView(R.id.recycleview)
    RecyclerView mStoreLabelList;

    /**
     * Shows the tags; handlerMessage fills it from dataList, while deleteUserTags removes rows
     * directly from adapter.getList().
     */
    private StoreLabelListAdapter adapter ;

    /**
     * Id of the tag being dragged, taken in onLongClock and sent with the new order by
     * saveSetOrder.
     */
    private int mId;
    /**
     * Adapter position where the drag began; clearView compares it with mEndPosition to get the
     * direction and distance.
     */
    private int mStartPosition;
    private int mEndPosition;
    private BottomDeleteDialog mBottomDeleteDialog;
    /**
     * Tags from the last fetch, in display order; onMove swaps its entries with the rows so that
     * onItemClick and onLongClock, which index into it, match the screen.
     */
    private List<UserShopTagModel> dataList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_storelabel;
    }

    @Override
    protected void handlerMessage(Message msg) {
        switch (msg.what) {
            case 4097: { //标签列表数据就绪
                // Any swiped-open row is closed before the data is shown again.
                adapter.closeSwipeItemLayoutWithAnim();
                if (!ListUtils.isEmpty(dataList)) {
                    mStoreLabelListStateview.showContent();
                    adapter.clearList();
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    // On an empty fetch the adapter rows are left as they were and only the state
                    // view switches to its empty layout.
                    mStoreLabelListStateview.showEmpty();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        setTitle(R.string.store_label_tran);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //添加颜色装饰
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        mStoreLabelList.addItemDecoration(divider);
        mStoreLabelList.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mStoreLabelList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new StoreLabelListAdapter(this, true, new StoreLabelListAdapter.IStoreLabelListCallBack() {
            @Override
            public void onItemClick(int position, UserShopTagModel tagModel) {
                Bundle bundle = new Bundle();
                // Both values are read from dataList at the clicked position and passed as
                // strings; request code 0 makes onActivityResult refresh the list when that screen
                // returns.
                bundle.putString("tagId", String.valueOf(dataList.get(position).getId()));
                bundle.putString("shopCount", String.valueOf(dataList.get(position).getShopCount()));
                readyGoForResult(StoreListOfTagActivity.class, 0, bundle);
            }

            @Override
            public void onDelete(String id, int position) {
                // The tag is read from the adapter's list at the given position, and the id
                // argument is not used.
                UserShopTagModel tagModel = (UserShopTagModel) adapter.getList().get(position);
                initDialog(tagModel, position);
            }

            @Override
            public void onLongClock(int position) {
                //记录拖拽起始位置和对应标签id，用于拖拽结束后保存排序
                mStartPosition = position;
                mId = dataList.get(position).getId();
            }
        });
        mStoreLabelList.setAdapter(adapter);
        // The empty and loading states both use view_empty; the loading message stays until the
        // first fetch answers.
        mStoreLabelListStateview.setEmptyResource(R.layout.view_empty);
        mStoreLabelListStateview.setEmptyWithMsg(R.string.contact_tag_no_message, R.drawable.error_no_label);
        mStoreLabelListStateview.setLoadingResource(R.layout.view_empty);
        mStoreLabelListStateview.showLoadingWithMsg(R.string.dialog_load_message);
        enableRefresh(true, false);
        //给RecycleView加上拖拽事件
        new ItemTouchHelper(mCallback).attachToRecyclerView(mStoreLabelList);
        // First load; requestDataRefresh and every ShopFavorChangeEvent fetch the tags again.
        getStoreTags();
    }

    @Override
    protected void addEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * Sends the dragged tag's id (mId), SORT_TYPE, the direction constant and the number of places
     * moved; for example, a drag from position 4 to 1 arrives here as SORT_DIRECTION_UP and 3.
     * Success is only logged, and an error or failure shows a toast while the local order stays as
     * dragged. Refresh is switched back on and set to refreshing as soon as the request is queued,
     * without waiting for the reply.
     */
    private void saveSetOrder(int sortMode , int movedPos){

        UserTagApi.getInstance().getSortTagAndGroup(UserTagParamsSet.getSortTagAndGroup(this, SORT_TYPE, mId,
                sortMode,movedPos), new OnResponseCallback2<Object>() {

            @Override
            protected void onSuccess(Object data) {
                super.onSuccess(data);
                KLog.d(data);
            }

            @Override
            protected void onSuccessError(String req, String message) {
                super.onSuccessError(req, message);
                ToastUtil.showToast(StoreLabelListActivity.this, R.string.server_exception_try_again);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                ToastUtil.showToast(StoreLabelListActivity.this, R.string.server_exception_try_again);
            }
        });
        enableRefresh(true);
        setRefresh(true);
    }

    /**
     * RecycleView拖拽动画事件
     */
    ItemTouchHelper.Callback mCallback = new ItemTouchHelper.Callback() {

        /**
         * 获取可以拖拽的方向
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drag is only vertical; the swipe flags are 0, so ItemTouchHelper never swipes a row
            // and onSwiped stays empty.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        /**
         * 当移动的时候的回调
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            enableRefresh(false);
            // Called once per step the dragged row passes; the adapter row and the matching
            // dataList entry are swapped together, and returning true tells ItemTouchHelper the
            // move was applied.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(dataList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        /**
         * 当拖拽到删除区域的时候回调,Move的情况下ItemTouchHelper.Callback 不触发onSwiped 方法
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                //拖拽过程中禁用下拉刷新
                enableRefresh(false);
                // Any non-idle state means a row was picked up, so viewHolder is non-null here;
                // the shadow marks the lifted row until clearView sets main_bg_color again.
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_shadow_radius_5);
            }
            super.onSelectedChanged(viewHolder, actionState);

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundResource(R.color.main_bg_color);
            // The final layout position is compared with mStartPosition: start 5 and end 2 sends
            // SORT_DIRECTION_UP with 3, start 1 and end 4 sends SORT_DIRECTION_DOWN with 3, and
            // equal positions do not call saveSetOrder.
            mEndPosition = viewHolder.getLayoutPosition();
            if(mStartPosition > mEndPosition ){

                moveNum = (mStartPosition-mEndPosition) ;
                saveSetOrder(SORT_DIRECTION_UP,moveNum);
            }else if(mStartPosition < mEndPosition ){
                moveNum = (mEndPosition-mStartPosition) ;
                saveSetOrder(SORT_DIRECTION_DOWN,moveNum);
            }
        }
    };

    /**
     * Builds a new confirmation dialog on each call, titled with the tag name; confirming calls
     * deleteUserTags with the tag's id and list position, then dismisses the dialog.
     */
    private void initDialog(final UserShopTagModel userShopTagModel, final int position) {
        mBottomDeleteDialog = new BottomDeleteDialog(StoreLabelListActivity.this, new BottomDeleteDialog.OnDialogClickListener() {
            @Override
            public void onDeleteClick() {
                deleteUserTags(String.valueOf(userShopTagModel.getId()), position);
                mBottomDeleteDialog.dismissDialog();
            }
        });
        SpannableString spannableString = new SpannableString(getString(R.string.store_choose_tag_name, userShopTagModel.getTagName()));
        mBottomDeleteDialog.setTitle(spannableString.toString());
        mBottomDeleteDialog.setConfirmText(getString(R.string.homev2_commom_remove));
        mBottomDeleteDialog.setCancelText(getString(R.string.cancel));
        mBottomDeleteDialog.showDialog();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(ShopFavorChangeEvent event) {
        // Any non-null ShopFavorChangeEvent triggers a full refetch of the tags.
        if (event != null) {
            getStoreTags();
        }
    }

    @Override
    public void requestDataRefresh() {
        // The base class handles pull-to-refresh first, then the tags are fetched again, and
        // refreshFinish in getStoreTags ends the indicator.
        super.requestDataRefresh();
        getStoreTags();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_video_setting, menu);
        MenuItem menuItem = menu.findItem(R.id.action_setting);
        // A cached user must exist, or getGradeId cannot be called. Only users whose grade equals
        // User.POSITION_MANAGE see the item, titled as manager; other grades hide it, and a null
        // grade leaves the visibility set by the menu resource.
        Integer gradeId = LoginUtils.getCachedUser().getGradeId();
        if (gradeId != null) {
            if (gradeId == User.POSITION_MANAGE) {
                menuItem.setVisible(true);
                menuItem.setTitle(getString(R.string.tab_manager));
            } else {
                menuItem.setTitle("");
                menuItem.setVisible(false);
            }
        }
        // The add-tag icon is set in every case, whether or not the item is visible.
        menuItem.setIcon(R.drawable.label_add);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The action_setting item from menu_video_setting serves as the add-tag button; all other
        // items go to the base class.
        if (id == R.id.action_setting) {
            create();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the create dialog; a non-empty label goes to createLabel with an empty id and empty
     * depIds, an empty one only shows a toast, and cancel does nothing.
     */
    private void create() {
        CreateLabelDialog dialog = new CreateLabelDialog(mContext);
        dialog.setListener(new CreateLabelDialog.RegisterListener() {
            @Override
            public void commit(String label) {
                if (!StringUtils.isEmpty(label)) {
                    createLabel("", label, "");
                } else {
                    ToastUtil.showToast(StoreLabelListActivity.this, R.string.contact_label_member_is_none);
                }

            }

            @Override
            public void cancel() {

            }
        });

        dialog.show();
    }

    /**
     * 创建标签
     *
     * @param id
     * @param tagName
     * @param depIds
     */
    private void createLabel(String id, String tagName, String depIds) {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().getToken());
        }
        // create() always passes an empty id, so tagId is left out of the request; the token is
        // added only when a cached user exists.
        if (!TextUtils.isEmpty(id)) {
            params.addBodyParameter("tagId", id);
        }
        params.addBodyParameter("tag", tagName.trim());//trim()去除两边空格
        params.addBodyParameter("depIds", depIds);//该参数值传空字符串""

        // Shows a progress dialog tied to the action; each branch of the result switch below
        // closes it.
        startDialogFinish(getString(R.string.contact_tag_save),
                "service/saveEnterpriseTag.action", null, false);

        OkHttpRequest.post("service/saveEnterpriseTag.action", params, new StringHttpRequestCallback() {

            @Override
            protected void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                TypeReference<BaseNetData<UserTagListResult>> typeReference = new TypeReference<BaseNetData<UserTagListResult>>() {
                };
                // The body is parsed twice: once typed, to read the result code, and again by hand
                // in the ok branch to reach data.data, the nested tag object that Gson maps to
                // UserShopTagModel.
                BaseNetData<UserTagListResult> baseBean = JSON.parseObject(responseInfo, typeReference);
                if (baseBean != null) {
                    // "ok" opens the add-shops screen with the new tag under
                    // INTENT_LABEL_SHOP_DATA, "DUPLICATE" reports a name already in use, and any
                    // other code shows a generic retry message.
                    switch (baseBean.getResult()) {
                        case "ok": {
                            closeDialog();
                            String data = JSONObject.parseObject(responseInfo).getString("data");
                            String tagJson = JSONObject.parseObject(data).getString("data");
                            UserShopTagModel userShopTagModel = new Gson().fromJson(tagJson, UserShopTagModel.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(INTENT_LABEL_SHOP_DATA, userShopTagModel);
                            // Request code 201; onActivityResult only acts on code 0.
                            ARouter.getInstance().build("/app/StoreLabelActivity").with(bundle).navigation(StoreLabelListActivity.this, 201);
                            break;
                        }
                        case "DUPLICATE": {
                            closeDialog();
                            SnackbarUtils.showCommit(mToolbar, R.string.contact_label_name_repetition);
                            break;
                        }
                        default: {
                            closeDialog();
                            SnackbarUtils.showCommit(mToolbar, R.string.error_please_again);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0, from onItemClick, triggers setRefresh(true); resultCode and the
        // returned data are ignored.
        if (requestCode == 0) {
            setRefresh(true);
        }
    }

    /**
     * 获取标签列表
     */
    private void getStoreTags() {

        UserTagApi.getInstance().getEnterpriseTagTree(UserTagParamsSet.getEnterpriseTagTree(this, 0), new OnResponseCallback2<List<UserShopTagModel>>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(final List<UserShopTagModel> data) {
                super.onSuccess(data);
                // The pull indicator stops before the list copy and sort work.
                refreshFinish();
                // The copy and sort-letter work run on a new thread, and dataList is rewritten
                // there; message 4097 hands the result to handlerMessage, which updates the views.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        dataList.clear();
                        dataList.addAll(data);
                        CharacterParser characterParser = CharacterParser.getInstance();
                        for (int i = 0; i < dataList.size(); i++) {
                            // Each shop in each tag gets the first character of its name's
                            // spelling from CharacterParser.getSelling, in upper case; for example
                            // a spelling starting with "z" gives "Z", and one starting with a
                            // digit or symbol gives "#". getSelling must return at least one
                            // character, or substring(0, 1) throws.
                            for (FavorShop user : dataList.get(i).getShops()) {
                                String pinyin = characterParser.getSelling(user.getName());
                                String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
                                if (sortString.matches("[A-Z]")) {
                                    user.setSortLetter(sortString.toUpperCase(Locale.getDefault()));
                                } else {
                                    user.setSortLetter("#");
                                }
                            }
                        }
                        mHandler.sendEmptyMessage(4097);
                    }
                }).start();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                refreshFinish();
                // On failure the state view shows the fetch-failed message, and dataList and the
                // adapter keep their previous contents.
                mStoreLabelListStateview.showEmptyWithMsg(getString(R.string.contact_tag_get_null));
            }
        });
    }

    /**
     * 删除标签
     *
     * @param id
     * @param position
     */
    private void deleteUserTags(final String id, final int position) {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().getToken());
        }
        // The token and tagId are added only when present; the progress dialog is closed on every
        // reply, success or failure.
        if (!StringUtils.isEmpty(id)) {
            params.addBodyParameter("tagId", id);
        }
        startDialogFinish(getString(R.string.being_deleted),
                "service/saveOrUpdateUserTags.action", null, false);

        OkHttpRequest.post("service/deleteEnterpriseTag.action",
                params, new StringHttpRequestCallback() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(String responseInfo) {
                        super.onSuccess(responseInfo);
                        BaseNetData<UserTagListResult> baseBean = JSON.parseObject(responseInfo,
                                new TypeReference<BaseNetData<UserTagListResult>>() {
                                }
                        );
                        closeDialog();
                        // On an ok result the row at the saved position is removed from the
                        // adapter's list and animated out; once the adapter has no items, the
                        // state view shows the no-tags message.
                        if (baseBean != null && StringUtils.isResultOk(baseBean.getResult())) {
                            adapter.getList().remove(position);
                            adapter.notifyItemRemoved(position);
                            int itemCount = adapter.getItemCount();
                            if (itemCount == 0) {
                                mStoreLabelListStateview.showEmptyWithMsg(getString(R.string.contact_tag_no_message));
                            }
                        } else {
                            SnackbarUtils.showCommit(mToolbar, getString(R.string.delete_failed));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content) {
                        super.onFailure(statusCode, content);
                        closeDialog();
                        // On a transport failure the callback's message text is shown as it is.
                        SnackbarUtils.showCommit(mToolbar, content);
                    }
                });
    }

}
