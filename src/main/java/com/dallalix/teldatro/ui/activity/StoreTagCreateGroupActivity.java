/*
 * Lets the user name a tag group and attach shops to it, either creating a new group or editing
 * one passed in as a ChildTags extra. The intent data fills dataList, tagId, tagName and
 * mParentId; dataList is handed to the adapter, and a non-empty tagName selects the edit-mode
 * title. Shops chosen in StoreChooseSelectActivity come back to onActivityResult as a map keyed by
 * shop id, and that map replaces the list, sorted by PinyinComparator. Renaming, deleting a row
 * and picking shops all set isChanged. The back key, toolbar navigation and the Done item then
 * lead to saveGroup, which posts to service/saveEnterpriseTag.action and finishes with result 999
 * when the server answers "ok".
 */
package com.dallalix.teldatro.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.StoreTagCreateGroupAdapter;
import com.teldatro.widget.DividerItemDecoration;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.lib_store_choose.ui.StoreChooseSelectActivity;
import com.teldatro.model.ungroup.ChildTags;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.result.ShopListObj;
import com.teldatro.result.UserTagListResult;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.EmojiFilter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.PinyinComparator;
import com.teldatro.utils.ShortLetterUtils;
import com.teldatro.utils.SnackbarUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建分组
 */
@Route(path = "/app/StoreTagCreateGroupActivity")
public class StoreTagCreateGroupActivity extends ToolbarActivity {
    /**
     * Set by name edits, row deletions and picker results; it decides whether leaving asks to save
     * and whether Done posts or just finishes.
     */
    private boolean isChanged = false;
    /**
     * Comes from ChildTags or the "parentId" extra, defaulting to 0; when it is 0,
     * saveOrUpdateTags leaves the parentId parameter out.
     */
    private int mParentId;
    private StoreTagCreateGroupAdapter mAdapter;
    /**
     * Maps shop id to shop, both for the picker extra and for its reply, so two entries with the
     * same id collapse into one.
     */
    private HashMap<Integer, FavorShop> hashMap = new HashMap<>();
    //判断是添加还是编辑
    private String tagId, tagName;
    private int type = -1;
    /**
     * Backing shop list for the screen: taken from the intent in edit mode and rebuilt from each
     * picker result.
     */
    private List<FavorShop> dataList = new ArrayList<>();
    /**
     * Result code sent to the caller after a successful save, separate from the platform RESULT_OK
     * of -1.
     */
    private final static int GROUP_RESULT_OK = 999;
    private MenuItem menuItem;

    @BindView(R.id.xedittext)
    XEditText xedittext;

    @BindView(R.id.tv_add_shops)
    TextView tvAddShops;

    @BindView(R.id.recyclerview_shop)
    RecyclerView recyclerviewShop;

    @BindView(R.id.side_bar)
    WithGroupWaveSideBar sideBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_group;
    }


    /**
     * Holds the caller's INTENT_TYPE extra, 99 when the extra is absent.
     */
    private Integer mFrom = 99;

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With unsaved edits and a non-empty name, back asks whether to save. "Unsave" finishes at
        // once, while "save" runs saveGroup, which finishes only after the server answers "ok".
        // Otherwise the screen closes straight away.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isChanged && !StringUtils.isEmpty(xedittext.getXEditTextContent())) {
                new AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not)
                        .setCancelable(true)
                        .setNegativeButton(R.string.contact_tag_unsave, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                StoreTagCreateGroupActivity.this.finish();
                            }
                        })
                        .setPositiveButton(R.string.btn_save, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                saveGroup();

                            }
                        }).show();
            } else {
                StoreTagCreateGroupActivity.this.finish();
                return true;
            }
            // Reached after the dialog is shown, so the key is reported as not consumed.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void addEvents() {
        // The activity is its own click listener, and onClick reacts only to tv_add_shops.
        tvAddShops.setOnClickListener(this);
        Intent intent = getIntent();
        // A ChildTags extra means edit mode; without it the screen creates a new group.
        ChildTags childTags = intent.getParcelableExtra("INTENT_GROUP_SHOPS");
        if (childTags != null) {
            // Shops are copied only when the list is non-empty, so dataList otherwise keeps its
            // initial empty list.
            if (!ListUtils.isEmpty(childTags.getShops())) {
                //编辑 传入的数据
                dataList = childTags.getShops();
                PinyinComparator pinyinComparator = new PinyinComparator();
                Collections.sort(dataList, pinyinComparator);
            }
            // In edit mode tagId becomes the numeric id as text, so saveOrUpdateTags sends it. In
            // create mode it stays null and is omitted.
            tagId = String.valueOf(childTags.getId());
            tagName = childTags.getTagName();
            mParentId = childTags.getParentId();
        } else {
            mParentId = getIntent().getIntExtra("parentId", 0);
        }

        // tagName is null in create mode, so the field starts with no text.
        xedittext.setXEditTextContent(tagName);
        xedittext.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 20 characters or more this only shows a warning; the text is not cut here.
                if (s.length() >= 20) {
                    SnackbarUtils.showCommit(mToolbar, R.string.str_member_max_limit_20);
                }
                // tagName keeps the emoji-filtered text that the save request sends, while the
                // emptiness checks read the raw field content.
                tagName = EmojiFilter.convertToMsg(s);
                isChanged = true;
            }
        });
        // Any open swipe row is closed as soon as the list scrolls.
        recyclerviewShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mAdapter.closeSwipeItemLayoutWithAnim();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Works like the back key: it shows the save prompt and returns false when edits are pending,
     * and otherwise finishes and returns true.
     */
    @Override
    public boolean onNavigationClick() {
        if (isChanged && !StringUtils.isEmpty(xedittext.getXEditTextContent())) {
            new AlertDialog.Builder(this).setMessage(R.string.contact_tag_save_or_not)
                    .setCancelable(true)
                    .setNegativeButton(R.string.contact_tag_unsave, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            StoreTagCreateGroupActivity.this.finish();
                        }
                    })
                    .setPositiveButton(R.string.btn_save, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveGroup();

                        }
                    }).show();
            return false;
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void initViews() {
        mAdapter = new StoreTagCreateGroupAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        recyclerviewShop.addItemDecoration(divider);
        recyclerviewShop.setLayoutManager(layoutManager);
        recyclerviewShop.setHasFixedSize(true);

        // Read here from INTENT_TYPE, with 99 when it is missing.
        mFrom = getIntent().getIntExtra("INTENT_TYPE", 99);

        ((SimpleItemAnimator) recyclerviewShop.getItemAnimator()).setSupportsChangeAnimations(false);

        //将RecyclerView添加装饰器，列表项的吸顶功能要依赖于RecyclerView的装饰器
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        recyclerviewShop.addItemDecoration(headersDecor);

        //设置我们Adapter的数据集改变观察器，直接使mRecyclerView使上次的缓存数据失效，重新获取Header的View
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        //滑动监听
        final LinearLayoutManager finalLayoutManager = layoutManager;
        recyclerviewShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mAdapter.closeSwipeItemLayoutWithAnim();
                if(mAdapter.getItemCount()!=0){
                    //悬浮置顶控件
                    int findLastVisibleItemPosition = finalLayoutManager.findFirstVisibleItemPosition();
                    int pos = findLastVisibleItemPosition > -1 ? findLastVisibleItemPosition : 0;
                    String name = mAdapter.getItem(pos).getSortLetter();
                    sideBar.setChangeText(name);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //索引导航
        sideBar.setOnSelectIndexItemListener(index -> {
            int position = -1;
            if (mAdapter != null) {
                if (mAdapter.getItemCount() <= 1) {
                    return;
                }
                position = mAdapter.getPositionForSection(index);
                if (index.contains("\u5206\u7ec4")) {
                    //分组
                    ShortLetterUtils.moveToPosition(recyclerviewShop, finalLayoutManager, 0);
                }
                if (position > -1) {
                    ShortLetterUtils.moveToPosition(recyclerviewShop, finalLayoutManager, position);
                }
            }
        });

        // Deleting asks for confirmation. On submit the row is removed from the adapter list and
        // from dataList at the same position, and isChanged is set.
        mAdapter.setIContactActionCallback(new StoreTagCreateGroupAdapter.IContactActionCallback() {
            @Override
            public void onItemClick(boolean isMap, FavorShop itemData) {
            }

            @Override
            public void onDelete(int position, FavorShop shop, boolean isOnline) {
                new AlertDialog.Builder(mContext).setMessage(R.string.str_is_delete)
                        .setCancelable(true)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.btn_submit, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mAdapter.getList().remove(position);
                                mAdapter.notifyDataSetChanged();
                                dataList.remove(position);
                                isChanged = true;
                            }
                        }).show();
            }
        });

        // The adapter is given dataList itself, so the intent's shops appear when the list is
        // first shown.
        mAdapter.setList(dataList);
        recyclerviewShop.setAdapter(mAdapter);

        // A non-empty tagName means edit mode: the title says edit group and focus moves from the
        // name field to the list.
        if(!StringUtils.isEmpty(tagName)){
            setTitle(R.string.str_edit_group);
            recyclerviewShop.requestFocus();
            xedittext.clearFocus();
            xedittext.getXEditText().clearFocus();

        }else {
            setTitle(R.string.str_create_group);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_shops:
                // The map is rebuilt from the current list, so the picker receives the present
                // selection keyed by shop id, with request code 0.
                hashMap.clear();
                for (int i = 0; i < mAdapter.getList().size(); i++) {
                    hashMap.put(mAdapter.getItem(i).getId(), mAdapter.getItem(i));
                }
                Intent intent = new Intent(mContext, StoreChooseSelectActivity.class);
                intent.putExtra("list", hashMap);

                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reply is handled as a picker result, whatever its request code, and marks
        // the group as changed.
        if (resultCode == RESULT_OK) {
            isChanged = true;
            //接收传回的数据
            hashMap = (HashMap<Integer, FavorShop>) data.getSerializableExtra("list");
            // HashMap iteration order is not alphabetical, so the copied shops are sorted again. A
            // null or empty map clears the list instead.
            if (hashMap != null && hashMap.size() != 0) {
                dataList.clear();
                for (Map.Entry<Integer, FavorShop> entry : hashMap.entrySet()) {
                    FavorShop favorShop = entry.getValue();
                    dataList.add(favorShop);
                }
                PinyinComparator pinyinComparator = new PinyinComparator();
                Collections.sort(dataList, pinyinComparator);

                mAdapter.clearList();
                mAdapter.setList(dataList);
                mAdapter.notifyDataSetChanged();
            } else {
                dataList.clear();
                mAdapter.clearList();
                mAdapter.notifyDataSetChanged();
            }
        }
        // A request-201 reply carrying a ShopListObj is passed back to this activity's caller, and
        // the screen finishes.
        if (resultCode == RESULT_OK && requestCode == 201) {
            ShopListObj shopListObj = (ShopListObj) data.getSerializableExtra("list");
            if (shopListObj != null) {
                Intent intent1 = new Intent();
                intent1.putExtra("list", shopListObj);
                setResult(RESULT_OK, intent1);
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses an existing menu resource, turning its single item into a text-only Done button.
        getMenuInflater().inflate(R.menu.menu_video_setting, menu);

        menuItem = menu.findItem(R.id.action_setting);
        menuItem.setTitle(getString(R.string.done));
        menuItem.setIcon(null);
        menuItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Done posts only when something changed; otherwise it just closes the screen.
        if (id == R.id.action_setting) {
            if (isChanged) {
                saveGroup();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveGroup() {
        // Hides the keyboard, then refuses a blank name with a snackbar. An unchanged group
        // finishes without a request, and an empty list saves with an empty depIds string.
        CommonUtils.hideInputMethod(this, xedittext.getXEditText());
        if (StringUtils.isEmpty(xedittext.getXEditTextContent())) {
            SnackbarUtils.showCommit(mToolbar, R.string.str_group_name_is_none);
        } else {
            if (!isChanged) {
                finish();
                return;
            }
            if (mAdapter.getItemCount() == 0) {
                saveOrUpdateTags(tagId, tagName, mParentId, "");
            } else {
                // Ids are joined on a computation thread, and the request, with its progress
                // dialog, is then started from the main thread.
                Flowable.just(mAdapter.getList())
                        .map(new Function<List<FavorShop>, String>() {
                            @Override
                            public String apply(@NonNull List<FavorShop> shops) throws Exception {
                                StringBuilder depIds = new StringBuilder();
                                for (int i = 0; i < shops.size() - 1; i++) {
                                    FavorShop shop = shops.get(i);
                                    depIds.append(shop.getId()).append(",");
                                }
                                depIds.append(shops.get(shops.size() - 1).getId());
                                return depIds.toString();
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(@NonNull String ids) throws Exception {
                                saveOrUpdateTags(tagId, tagName, mParentId, ids);
                            }
                        });
            }
        }
    }

    /**
     * 编辑创建标签
     */
    private void saveOrUpdateTags(String tagId, String tagName, int parentId, String shopStr) {
        // Builds the form. The token is sent when a user is cached, and tagId only in edit mode.
        // The name is trimmed, and parentId is sent only when it is not 0. depIds is always sent,
        // even when empty.
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        if (!TextUtils.isEmpty(tagId)) {
            params.addBodyParameter("tagId", tagId);
        }
        params.addBodyParameter("tag", tagName.trim());
        // parentId 为 0 时不传
        if (parentId != 0) {
            params.addBodyParameter("parentId", parentId);
        }
        params.addBodyParameter("depIds", shopStr);
        // The progress dialog opens before the post. Each non-null parsed result and each failure
        // close it again.
        startDialogFinish(getString(R.string.contact_tag_save), "service/saveEnterpriseTag.action", null, false);
        OkHttpRequest.post("service/saveEnterpriseTag.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                BaseNetData<UserTagListResult> result = JSON.parseObject(responseInfo,
                        new TypeReference<BaseNetData<UserTagListResult>>() {
                        });
                if (result != null) {
                    // "ok" returns result 999 to the caller and finishes. "DUPLICATE" keeps the
                    // screen open so the name can be changed, and any other value asks the user to
                    // try again.
                    switch (result.getResult()) {
                        case "ok":
                            Intent intent = new Intent();
                            setResult(GROUP_RESULT_OK, intent);
                            closeDialog();
                            SnackbarUtils.showCommit(mToolbar, R.string.save_success);
                            finish();
                            break;
                        case "DUPLICATE":
                            closeDialog();
                            SnackbarUtils.showCommit(mToolbar, R.string.str_group_name_repetition);
                            break;
                        default:
                            closeDialog();
                            SnackbarUtils.showCommit(mToolbar, R.string.error_please_again);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                closeDialog();
                // On failure the callback's message is shown as it is.
                SnackbarUtils.showCommit(mToolbar, msg);
            }
        });
    }
}
