/*
 * Shows a three-column grid of modules that the user can mark as recent, and saves the chosen set.
 * initViews builds the grid and asks the presenter for the modules, using the cached user's token.
 * The presenter answers through showList, which replaces the adapter contents. The save menu entry
 * collects the ids of marked items, checks how many there are, and hands them to the presenter,
 * which can end the screen through closeActiviy.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IModifyCommonModuleView;
import com.dallalix.teldatro.ui.activity.presenter.ModifyCommonModulePresenter;
import com.dallalix.teldatro.ui.adapter.ModifyCommonModuleAdapter;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.helper.GridSpacingItemDecoration;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.ManagerItem;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.StateView;

import java.util.List;

/**
 * @desc 此类描述的是：常用模块调整界面
 */
public class ModifyCommonModuleActivity extends BaseMvpActivity<IModifyCommonModuleView, ModifyCommonModulePresenter> implements IModifyCommonModuleView {

	@BindView(R.id.stateview_modify_common_module)
	StateView mStateView;

    @BindView(R.id.recyclerview_modify_common_module)
	RecyclerView mRecyclerView;

    private ModifyCommonModuleAdapter adapter;

    /**
     * A fixed order string that is sent as-is with the module request; it is assigned in initViews
     * before use.
     */
    private String userMuduleOrder = "";

    private User user;
	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_modify_common_module;
	}
	
	@Override
	public ModifyCommonModulePresenter createPresenter() {
		return new ModifyCommonModulePresenter();
	}

	@Override
	protected void initViews() {
	    // The cached user must be present, because its token is read at the end of this method.
	    user = getCachedUser();

        userMuduleOrder = "100`200`300`400`500";

        setTitle(R.string.commonmodule_modify);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(this,true));
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ModifyCommonModuleAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The modules are requested only after the adapter exists, since showList writes into it.
        getPresenter().getModules(this,user.token,userMuduleOrder);
	}

	@Override
	protected void getIntentData(Bundle bundle) {
		
	}

	@Override
	protected void addEvents() {
	}
	
	@Override
	protected void dealClickAction(View v) {
		
	}
	
	@Override
	public void onNetDisconnected() {
		
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Reuses a shared menu resource and renames its commit action to a save label for this
		// screen.
		getMenuInflater().inflate(R.menu.menu_right, menu);
		menu.findItem(R.id.action_commit).setTitle(R.string.btn_save);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_commit:
			StringBuilder builder = new StringBuilder();
			int counter = 0;
			// Counts the items whose getIsRecent is 1 and joins their ids with a trailing comma;
			// for example, ids 3 and 7 give "3,7,".
			for (int i =0;i<adapter.getList().size();i++){
				if(adapter.getList().get(i).getIsRecent() == 1){
                    counter++;
					builder.append(adapter.getList().get(i).getId() + ",");
				}
			}
			// Only 1 to 4 marked modules pass. Five or more, or none, show a toast and keep the
			// screen open without saving.
			if(counter>4){
				ToastUtil.showToast(ModifyCommonModuleActivity.this,getString(R.string.commonmodule_max));
				return true;
			}else if(counter<=0){
                ToastUtil.showToast(ModifyCommonModuleActivity.this,getString(R.string.commonmodule_min));
                return true;
            }
			
			getPresenter().saveRecentModules(ModifyCommonModuleActivity.this,builder.toString());
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

    @Override
    public void showList(List<ManagerItem> items) {
         // Clears before setting so the grid shows only the latest list, then redraws every item.
         adapter.clearList();
         adapter.setList(items);
         adapter.notifyDataSetChanged();
    }

    @Override
    public void closeActiviy() {
        finish();
    }
}
