/*
 * View contract that receives a list of group detail records to display.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;
import com.tencent.TIMGroupDetailInfo;

import java.util.List;

public interface IProfileSettingView extends MvpView {
	void showGroupInfo(List<TIMGroupDetailInfo> groupLists);
}
