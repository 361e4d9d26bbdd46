/*
 * Shows a three-column grid of application tiles with a footer view, and opens
 * ApplicationContentActivity for the tapped tile's type. The tiles are built locally in
 * applyItemList. The presenter's cached per-type status then arrives in
 * doGetGroupIsApplysFromCache, which rebuilds and filters that list. A GroupIsApplyEvent received
 * between onCreate and onDestroy makes the fragment read the cache again.
 * doCheckEnableApplyRequestResult drives a shared loading dialog through result codes 0, 1 and 2,
 * and controlDialogShow shows or dismisses that dialog.
 */
package com.dallalix.teldatro.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.GroupIsApplyEvent;
import com.dallalix.teldatro.ui.activity.ApplicationContentActivity;
import com.dallalix.teldatro.ui.adapter.AttendanceApplicationAdapter;
import com.dallalix.teldatro.ui.fragment.iview.IAttendanceApplicationView;
import com.dallalix.teldatro.ui.fragment.presenter.AttendanceApplicationPresenter;
import com.dallalix.teldatro.utils.ApplyUtils;
import com.dallalix.teldatro.widgets.AttendanceApplicationFootView;
import com.teldatro.model.sign.AttendanceApplicationEntity;
import com.teldatro.ui.base.mvp.BaseMvpFragment;
import com.teldatro.utils.ActivityUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.MaterialLoadingDialog;
import com.teldatro.widget.TileButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceApplicationFragment extends
        BaseMvpFragment<IAttendanceApplicationView, AttendanceApplicationPresenter> implements
        IAttendanceApplicationView, TileButton.onTileButtonClickListener {
    
    /**
     * Set in onCreateView and released in onDestroyView, so the bound recyclerView is only valid
     * between those two calls.
     */
    private Unbinder                     unbinder;
    
    @BindView(R.id.recyclerView)
    RecyclerView                         recyclerView;
    
    private AttendanceApplicationFootView     footView;
    
    private AttendanceApplicationAdapter      adapter;
    
    /**
     * Column count for the GridLayoutManager, so the six tiles form at most two rows.
     */
    private final int                    GRID_COLUM_NUM = 3;
    
    /**
     * Created lazily on the first result code 0 and reused for later checks; it stays null until
     * then.
     */
    private MaterialLoadingDialog        mMaterialDialog;
    
    /**
     * Holds AttendanceApplicationEntity objects only; the adapter receives this same list, and
     * tile tags index into it.
     */
    private List<Object>                 applyItemList  = new ArrayList<>();   // 申请条目列表
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering a subscriber twice, so the check keeps a repeated onCreate
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Views can only be bound after the base class has inflated the root layout.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Drops the view bindings so they are not used after the view hierarchy is gone;
            // unbinder is null if onCreateView never ran.
            unbinder.unbind();
        }
    }
    
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    
    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_recyleview;
    }
    
    @Override
    public AttendanceApplicationPresenter createPresenter() {
        return new AttendanceApplicationPresenter();
    }
    
    @Override
    protected void initialize() {
        // The entities must exist before setList and before the click listener indexes into the
        // list.
        initApplyEntity();
        footView = new AttendanceApplicationFootView(mActivity);
        GridLayoutManager mgr = new GridLayoutManager(BaseApplication.getContext(), GRID_COLUM_NUM);
        recyclerView.setLayoutManager(mgr);
        adapter = new AttendanceApplicationAdapter(mActivity);
        adapter.addFooterView(footView.getRoot());
        adapter.setRecyclerView(recyclerView);
        adapter.setList(applyItemList);
        adapter.setOnTileButtonClickListener(new TileButton.onTileButtonClickListener() {
            
            @Override
            public void onTileButtonClick(View view) {
                // The tag is cast to int and used as an index, so it must be the tile's position
                // in the current, possibly filtered, applyItemList.
                int pos = (int) view.getTag();
                AttendanceApplicationEntity entity = (AttendanceApplicationEntity) applyItemList.get(pos);
                readyGoApplicationContent(entity.type);
            }
        });
        // The result comes back asynchronously through doGetGroupIsApplysFromCache, which replaces
        // the initial unfiltered tiles.
        getPresenter().getGroupIsApplysFromCache();
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }
    
    @Override
    public void onTileButtonClick(View view) {
        
    }
    
    /**
     * Builds exactly six tiles with types 66 through 71 (i = 0 gives 66, i = 5 gives 71) and does
     * nothing if the list already has items, so repeated calls never duplicate entries.
     */
    private void initApplyEntity() {
        if (!ListUtils.isEmpty(applyItemList)) {
            return;
        }
        for (int i = 0; i < 6; i++) {
            AttendanceApplicationEntity entity = new AttendanceApplicationEntity();
            entity.type = i + 66;
            entity.iconId = ApplyUtils.getApplyTypeIconById(entity.type);
            entity.name = ApplyUtils.getApplyTypeNameById(entity.type);
            applyItemList.add(entity);
        }
    }
    
    @Override
    public void checkNeedShowRedPoint() {
        // footView is null until initialize runs, and the presenter may call this method earlier.
        if (null != footView) {
            footView.checkNeedShowRedPoint();
        }
    }

    @Override
    public void doCheckEnableApplyRequestResult(int type, Object args) {
        // Code 0 shows the checking dialog, code 1 opens the content screen and hides it, code 2
        // shows a failure toast and hides it, and other codes are ignored.
        switch(type){
            case 0:
                try {
                    if (mMaterialDialog == null) {
                        mMaterialDialog = new MaterialLoadingDialog(mActivity);
                    }
                    // If creating or configuring the dialog throws, the exception is only printed,
                    // and controlDialogShow still runs and skips a null dialog.
                    mMaterialDialog.setMessage(getString(R.string.checking)).setCancelable(true)
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                
                                @Override
                                public void onCancel(DialogInterface arg0) {
                                
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                controlDialogShow(mMaterialDialog, mActivity, true);
                break;
            
            case 1:
                Intent intent = new Intent(mActivity, ApplicationContentActivity.class);
                // args is unboxed to int here, so code 1 must carry an Integer application type.
                ApplicationContentActivity.setIntentData(intent, (int) args);
                mActivity.startActivity(intent);
                controlDialogShow(mMaterialDialog, mActivity, false);
                break;
            
            case 2:
                CommonUtils.showToast(BaseApplication.getContext(),
                        getString(R.string.check_enable_apply_failed));
                controlDialogShow(mMaterialDialog, mActivity, false);
                break;
            
            default:
                break;
        }
    }

    @Override
    public void doGetGroupIsApplysFromCache(int type, Object args) {
        // Only result code 1 carries the status map; other codes leave the grid unchanged.
        if (type == 1) {
            // Clearing first makes initApplyEntity rebuild all six tiles, so tiles removed by an
            // earlier filter can come back.
            applyItemList.clear();
            initApplyEntity();
            SparseArray<Integer> entry = (SparseArray<Integer>) args;
            Iterator<Object> iterator = applyItemList.iterator();
            while (iterator.hasNext()) {
               AttendanceApplicationEntity applyEntity = (AttendanceApplicationEntity) iterator.next();
                // Status is read from the SparseArray by the tile's type, so the map must be keyed
                // by the same 66 to 71 values.
                applyEntity.status = entry.get(applyEntity.type);
                // Keeps only tiles whose status is 1; for example, with 66 mapped to 1 and 67
                // mapped to 0, tile 66 stays and tile 67 is removed.
                if (applyEntity.status != 1) {
                    iterator.remove();
                }
            }
            // The adapter is given the same list object after filtering, so positions in tags
            // match the filtered order.
            adapter.refreshList(applyItemList);
        }
    }
    
    /**
     * Returns without effect when the activity is null or finishing, or when the dialog is null.
     * It shows the dialog only while the activity is in the foreground and not already showing it,
     * and it dismisses without further checks.
     */
    public void controlDialogShow(MaterialLoadingDialog dialog, Activity activity, boolean show) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            return;
        }
        if (show) {
            if (ActivityUtils.isForeground(activity)) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            
        } else {
            dialog.dismiss();
        }
    }
    
    public void readyGoApplicationContent(int applyType) {
        Intent intent = new Intent(mActivity, ApplicationContentActivity.class);
        ApplicationContentActivity.setIntentData(intent, applyType);
        mActivity.startActivity(intent);
        
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupIsApplyEvent event) {
        // Any non-null event re-reads the cached status, which rebuilds and refilters the grid.
        if (event != null) {
            getPresenter().getGroupIsApplysFromCache();
        }
    }
    
    
}
