/*
 * View callbacks for loading, updating and deleting unread messages; each operation has a success
 * callback and an error callback that carries a code and a message string.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.UnReadMessageModel;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IUnReadMessageView extends MvpView{
	void getUnReadMessageSuccess(List<UnReadMessageModel> beanList, boolean idNull);

	void getUnReadMessageError(String code, String msg);

	void updateMessageSuccess(int position);

	void updateMessageError(String code, String msg);


	void deleteMessageSuccess(int position);

	void deleteMessageError(String code, String msg);
}
