/*
 * Binds the home-list card for items whose tag type is 6. It shows three account counts from the
 * item's AccountInfo model and hides the card root when that model is null.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.AccountInfo;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AccountInfoDelegate extends HomeCommonDelegate {

	public AccountInfoDelegate(Context mContext, List<SwipeItemLayout> mList) {
		super(mContext);
		// ItemList is inherited and is given a reference to the caller's list of SwipeItemLayout
		// rows.
		ItemList = mList;
	}

	private AccountInfo accountInfo;

	@Override
	public boolean isForViewType(UserShopTagModel model, int position) {
		return model.getTagType() == 6;
	}

	@Override
	protected void bindCustomView(ViewHolder holder, UserShopTagModel model, int position) {
		try {
			LinearLayout mllaccount = holder.getView(R.id.llaccountroot);
			// The cast throws if the model is some other type, and the empty catch swallows that,
			// so the card keeps its last bound state.
			accountInfo = (AccountInfo) model.getHomeBaseModel();
			if (accountInfo != null) {
				mllaccount.setVisibility(View.VISIBLE);
				setData(accountInfo, holder);
			} else {
				mllaccount.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}

	}

	private void setData(AccountInfo accountInfo, ViewHolder holder) {
		// Each count is turned into its decimal text by string concatenation before setText.
		holder.setText(R.id.tv_account_all, "" + accountInfo.getTotal());
		holder.setText(R.id.tv_account_yes_login, "" + accountInfo.getYesterdayCount());
		holder.setText(R.id.tv_account_yes_unlogin, "" + accountInfo.getYesterdayNoCount());
	}

	@Override
	protected int getContentView() {
		return R.layout.item_accountinfo_new;
	}

}
