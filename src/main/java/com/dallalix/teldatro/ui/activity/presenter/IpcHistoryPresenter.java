/*
 * Fetches one page of the current user's meeting history and reports to an IpcHistoryView through
 * doGetIpcMeetingsResult with a status: 0 when the request starts, 1 with the parsed list on
 * success, and 2 with null on any failure. The response is parsed through DataProviderOld, and
 * display fields are filled in on each entry before the list reaches the view.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.data.DataProviderOld;
import com.dallalix.teldatro.ui.activity.iview.IpcHistoryView;
import com.teldatro.api.data.ResponseData;
import com.teldatro.model.conversation.IpcHistoryEntity;
import com.teldatro.model.conversation.IpcHistoryListEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

public class IpcHistoryPresenter extends BaseMvpPresenter<IpcHistoryView> {
	
	
	public IpcHistoryPresenter() { 	}
	
	@Override
	public void initialize() {
	}

	/**
	 * The token comes from the cached login user, and the name filter is sent only when it is not
	 * blank, so a null or whitespace name queries without filtering.
	 */
	public void doGetIpcMeetingsRequest(HttpCycleContext httpCycleContext,int pageNumber,int pageSize,String name) {

		OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);
		params.addBodyParameter("token", LoginUtils.getCachedUser().token);
		params.addBodyParameter("pageNumber",pageNumber);
		params.addBodyParameter("pageSize",pageSize);
		if(!StringUtils.isBlank(name)){
			params.addBodyParameter("name",name);
		}
		OkHttpRequest.post("service/queryMeetingsByUserIdByPage.action",params,new StringHttpRequestCallback() {

			@Override
			public void onStart() {

				// Status 0 tells the view loading has begun; any exception from getView or the
				// view is only printed, so it cannot escape the HTTP callback.
				try {
					getView().doGetIpcMeetingsResult(0,null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(String response) {
				
				boolean isGetDataSuccess = true;
				IpcHistoryListEntity ipcHistoryListEntity = null;
				try {

					ResponseData<IpcHistoryListEntity> responseData = DataProviderOld
							.providerIpcHistoryData(getContext(), response);

					// Only status code 24577 with a non-null success entity counts as success; an
					// exception while parsing also lands on the failure path.
					if (responseData.getStatusCode() == 24577) {
						ipcHistoryListEntity = responseData.getResponseEntity().getSuccessEntity();
						if( ipcHistoryListEntity != null ){
							isGetDataSuccess = true;
						}else{
							isGetDataSuccess = false;
						}
					} else {
						isGetDataSuccess = false;
					}

				} catch (Exception e) {
					isGetDataSuccess = false;
					e.printStackTrace();
				}
				try {
					if( isGetDataSuccess ){

						// Each entry's times have a 'T' between date and time, which is replaced
						// by a space for display, and the play time is derived from the gap
						// between createTime and updateTime. A null time or null content list
						// throws here and is reported as status 2 by the catch below.
						for( IpcHistoryEntity ipcHistoryEntity : ipcHistoryListEntity.content ){
							ipcHistoryEntity.createTimeNeedShow = ipcHistoryEntity.createTime.replace("T", " ");
							String playTime = DateChangeUtils.getDistanceTime(getContext(),ipcHistoryEntity.createTime.replace("T", " "),ipcHistoryEntity.updateTime.replace("T", " "));
							ipcHistoryEntity.playTimeNeedShow = playTime;
						}

						getView().doGetIpcMeetingsResult(1,ipcHistoryListEntity);
					}else{
						getView().doGetIpcMeetingsResult(2,null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					try {
						getView().doGetIpcMeetingsResult(2,null);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

			}

			@Override
			public void onFailure(int errorCode, String msg) {

				try {
					getView().doGetIpcMeetingsResult(2,null);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		});
	}
	
}
