/*
 * View contract for picking modules: it shows the filtered list and closes the screen.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.result.ManagerItem;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IModifyCommonModuleView extends MvpView{
	void closeActiviy();

	void showList(List<ManagerItem> mSubList);
}
