/*
 * Shows a three-column grid of ManagerItem entries, with drag support and an advertisement banner
 * held in the same adapter. initViews wires up the header, grid, drag helper and adapter. It then
 * fills the grid with ids up to 17 and asks the server for banner data, which is handed to the
 * adapter. A long press puts the screen into edit mode, in which item taps no longer open modules,
 * and reports this to the callback given to getInstance. Glide requests pause and resume with the
 * fragment, and the adapter's stopAuto is called on destroy.
 */
package com.dallalix.teldatro.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.helper.GridSpacingStupidItemDecoration;
import com.dallalix.teldatro.listener.OnItemNumShowCallback;
import com.dallalix.teldatro.ui.adapter.ManagerDragAdapter;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.helper.ItemDragHelperCallback;
import com.teldatro.model.ungroup.Advertisements;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.ManagerItem;
import com.teldatro.ui.base.BaseChangeFragment;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherManagerFragment extends BaseChangeFragment {


    @BindView(R.id.tab_manager_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_header_layout)
    StupidHeaderLayout mHeaderLayout;


    /**
     * Package-private, like dataList, so the Rx helper classes in this package can read and
     * refresh it.
     */
    ManagerDragAdapter adapter;
    /**
     * Parallel lists: index i of each holds the show URL and the description of the same
     * advertisement.
     */
    private List<String> mPtoUrls = new ArrayList<>();
    private List<String> mDesTitle = new ArrayList<>();
    private OnItemNumShowCallback mShowCallback;
    private boolean isEditMode = false;
    List<ManagerItem> dataList = new ArrayList<>();


    /**
     * The callback lives only in this field, and each use of it checks for null.
     */
    public static OtherManagerFragment getInstance(OnItemNumShowCallback showCallback) {
        OtherManagerFragment managerFragment = new OtherManagerFragment();
        managerFragment.mShowCallback = showCallback;
        return managerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_manager_change;
    }

    @Override
    protected void initViews() {
        initHeaderLayout();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The two lines after this one add grid spacing and switch off change animations. The cast
        // works because RecyclerView's default animator is a SimpleItemAnimator. Without that
        // setting, items cross-fade whenever the adapter reports a change.
        mRecyclerView.setHasFixedSize(true);
        //设置间距
        mRecyclerView.addItemDecoration(new GridSpacingStupidItemDecoration(getActivity(), true));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // ItemDragHelperCallback drives the touch gestures on the grid, and the adapter receives
        // this same helper instance.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyclerView);
        adapter = new ManagerDragAdapter(getActivity(), helper);
        adapter.setOnItemActionCallback(new ManagerDragAdapter.OnItemActionCallback() {
            @Override
            public void onLongClick() {
                mHeaderLayout.editManager(true);
                mHeaderLayout.setRightDtText(OtherManagerFragment.this.getResources().getString(R.string.save));
                // Once set, this flag makes onItemClick return early, so taps stop switching
                // modules.
                isEditMode = true;
                if (mShowCallback != null) {
                    mShowCallback.onEdit(true);
                }

            }

            @Override
            public void onItemClick(View view, String name, ManagerItem item) {
                if (isEditMode) {
                    return;
                }
                // Outside edit mode, the item name decides which module ModuleSwitchUtils opens.
                ModuleSwitchUtils.switchModule(name, getActivity());
            }

            @Override
            public void onMoved() {

            }

            @Override
            public void onItemRemove(View moveView, int deletePosition) {

            }
        });

        mRecyclerView.setAdapter(adapter);
        adapter.setRecyclerView(mRecyclerView);
        adapter.setLongClickToEditMode(false);
        // Both calls use the adapter, so they must come after it is created and attached above.
        setManagerList();
        getBannerList();


    }

    @SuppressLint("CheckResult")
    private void initHeaderLayout() {
        mHeaderLayout.initNoneStyle(getString(R.string.tab_manager));
    }


    @SuppressLint("CheckResult")
    private void setManagerList() {
        try {
            // With an empty list this adds ids 1 to 17, which is 17 items. With n items already
            // present it adds ids n + 1 to 17, and nothing once n is 17 or more.
            int j = 1;
            if (dataList.size() != 0) {

                j = dataList.size() + 1;
            }


            for (int i = j; i < 18; i++) {
                ManagerItem managerItem = new ManagerItem(i);
                dataList.add(managerItem);


            }

            // The fragment's own dataList object is passed, the same list ManagerItemIdFilter
            // appends to.
            adapter.setList(dataList);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any exception is printed and swallowed, which leaves whatever items were added
            // before it.
            e.printStackTrace();
        }


    }

    /**
     * 获取广告列表
     */
    private void getBannerList() {
        OkHttpRequestParams params = new OkHttpRequestParams();
        final User user = getCachedUser();


        // No request is sent without a cached user.
        if (user == null) return;
        params.addBodyParameter("type", 2);
        params.addBodyParameter("isNew", 1);

        OkHttpRequest.post(false, "service/getAdvertisements.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(final String responseString) {
                ResponseData<Advertisements> responseData = DataProvider.getInstance().providerAdvertisements(getActivity(), responseString);
                // Only status 24577 with a non-empty success list updates the banner. Any other
                // status, an empty list or a failure leaves the current banner as it is.
                if (responseData.getStatusCode() == 24577) {
                    List<Advertisements> list = responseData.getResponseEntity().getSuccessList();
                    if (!ListUtils.isEmpty(list)) {
                        // Clearing first keeps both lists aligned with the new advertisement list
                        // instead of appending to old entries.
                        mPtoUrls.clear();
                        mDesTitle.clear();
                        for (Advertisements advertisements : list) {
                            mPtoUrls.add(advertisements.getShowUrl());
                            mDesTitle.add(advertisements.getDescription());
                        }

                        adapter.setBanner(mPtoUrls, mDesTitle, list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    @Override
    protected void addEvents() {

    }


    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    protected void onRealResume() {

    }

    @Override
    protected void onRealPause() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes this activity's Glide loads that onPause paused.
        Glide.with(getActivity()).resumeRequests();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Image loads for this activity stay paused until onResume.
        Glide.with(getActivity()).pauseRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if initViews never ran, hence the check.
        if (adapter != null) {
            adapter.stopAuto();
        }

    }
}
