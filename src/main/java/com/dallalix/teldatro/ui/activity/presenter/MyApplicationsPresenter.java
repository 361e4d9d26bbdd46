/*
 * Loads pages of user applications for an IMyApplicationsView from two back ends and reports
 * either a UserApplyList or a failure through the same two view methods. doShowUserApplyRequest
 * picks one of four service actions from its filter arguments and parses the reply with
 * DataProvider. getAuditedApplyInfo queries a separate server and converts its AuditedApplyList
 * into the UserApplyList shape with changeBean. Both send the cached login token and a fixed page
 * size of 50.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import android.util.Log;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.model.AuditedApplyBean;
import com.teldatro.model.ungroup.AuditedApplyList;
import com.dallalix.teldatro.ui.activity.iview.IMyApplicationsView;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.data.ResponseEntity;
import com.teldatro.model.ungroup.UserApplyEntity;
import com.teldatro.model.ungroup.UserApplyList;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.GsonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.NewAddressUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MyApplicationsPresenter extends BaseMvpPresenter<IMyApplicationsView> {
	private final int PAGE_SIZE = 50;
	/**
	 * Reused by changeBean on every call: it is cleared and refilled, so a list handed to the view
	 * earlier is the same object and changes when the next page is converted.
	 */
	private List<UserApplyEntity> contentList = new ArrayList<>();
	private UserApplyList userApplyList = new UserApplyList();

	public MyApplicationsPresenter() {
	}

	@Override
	public void initialize() {

	}

	/**
	 * The endpoint comes from type, applyType and state. Type 1 always uses the by-type action and
	 * sends applyType and userId, ignoring state. Otherwise applyType -1 means all types and is
	 * not sent; state -777 sends no state and switches to needAngreeApply, or needAngreeApplyType
	 * when a type is given; any other state is sent as a filter. Example: type 0, applyType -1,
	 * state 2 posts to showUserApply with state 2.
	 */
	public void doShowUserApplyRequest(HttpCycleContext context, final int pageNumber, int state, final int applyType, int order, int userId, int type) {
		//applyType 申请类型,-1为所有
		OkHttpRequestParams params = new OkHttpRequestParams(context);
		params.addBodyParameter("token", LoginUtils.getCachedUser().token);
		params.addBodyParameter("pageSize", PAGE_SIZE);
		params.addBodyParameter("pageNumber", pageNumber);
		params.addBodyParameter("orderType", order);
		String serviceName="service/showUserApplyTypeByType.action";
		//type为1时按申请类型和用户查询
		if(type==1){
			//增加查询申请类型
			params.addBodyParameter("applyType", applyType);
			//增加查询用户
			params.addBodyParameter("userId", userId);
		}else{
			//申请类型为-1,查询所有类型
			if(applyType==-1){
				serviceName="service/showUserApply.action";
			}else{
				//不等于-1, 则添加筛选类型
				params.addBodyParameter("applyType", applyType);
			}
			if(state!=-777){
				params.addBodyParameter("state", state);
			}else{
				if(applyType==-1){
					serviceName="service/needAngreeApply.action";
				}else{
					params.addBodyParameter("applyType", applyType);
					serviceName="service/needAngreeApplyType.action";
				}
			}
		}

		OkHttpRequest.post(false,serviceName, params, new StringHttpRequestCallback() {

			@Override
			public void onStart() 
			{

			}

			@Override
			public void onSuccess(String response) {
				// Success requires non-null response data with status code 24577, a response
				// entity and a success entity; anything else reports failure. An exception from
				// the view while showing the data also falls back to the failure callback.
				boolean isGetDataSuccess = false;
				ResponseData<UserApplyList> responseData = DataProvider.getInstance().providerUserApplysData(getContext(), response);
				if(null != responseData && responseData.getStatusCode() == 24577) {
					ResponseEntity<UserApplyList> responseEntity = responseData.getResponseEntity();
					if(null != responseEntity) {
						UserApplyList userApplyList = responseEntity.getSuccessEntity();
						if(null != userApplyList) {
							isGetDataSuccess = true;
						}
					}
				}
				if(isGetDataSuccess) {
					try {
						getView().doShowUserApplyRequestSuccess(responseData.getResponseEntity().getSuccessEntity());
					} catch (Exception e) {
						KLog.e("Apply Data parse error！");

						try {
							getView().doShowUserApplyRequestFailed();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						e.printStackTrace();
					}
				}else {
					try {
						getView().doShowUserApplyRequestFailed();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				try {
					getView().doShowUserApplyRequestFailed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
	}
	
	/**
	 * applyType -1 leaves out the filter so all types are returned; userId and state are not sent
	 * on this path.
	 */
	public void getAuditedApplyInfo(HttpCycleContext context, final int pageNumber, int order, final int applyType) {
		//applyType 申请类型,-1为所有
		OkHttpRequestParams params = new OkHttpRequestParams(context);
		params.addBodyParameter("token", LoginUtils.getCachedUser().token);
		params.addBodyParameter("pageSize", PAGE_SIZE);
		params.addBodyParameter("pageNumber", pageNumber);
		params.addBodyParameter("orderType", order);
		if(-1 != applyType ){
			params.addBodyParameter("applyType", applyType);
		}
		OkHttpRequest.post(false, NewAddressUtils.getNewServerUrl(2)+"attendance/getApplyByTarget", params, new StringHttpRequestCallback() {

			@Override
			public void onSuccess(String applyJson) {
				super.onSuccess(applyJson);
				try {
					// The reply is parsed directly with Gson; only a result field equal to "ok"
					// counts as success, and any parse or conversion exception reports failure.
					AuditedApplyList userApplyList = GsonUtils.fromJson(applyJson, AuditedApplyList.class);
					if("ok".equals(userApplyList.getResult())){
						getView().doShowUserApplyRequestSuccess(changeBean(userApplyList));
					}else{
						getView().doShowUserApplyRequestFailed();
					}
				} catch (Exception e) {
					KLog.e("Apply Data parse error！");
					try {
						getView().doShowUserApplyRequestFailed();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					e.printStackTrace();
				}
			}
			
			@Override
			public void onSuccessError(String resultCode, String errorMessage) {
				super.onSuccessError(resultCode, errorMessage);
				Log.i("getAuditedApplyInfo", "errorMessage: " + errorMessage+ "  resultCode："+resultCode);
				try {
					getView().doShowUserApplyRequestFailed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(int errorCode, String msg) {
				super.onFailure(errorCode, msg);
				Log.i("getAuditedApplyInfo", "msg: " + msg+ "  errorCode："+errorCode);
				try {
					getView().doShowUserApplyRequestFailed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});		
	}
	
	/**
	 * Maps each audited item into a UserApplyEntity: the numeric id becomes the string sourceId,
	 * applyType becomes sourceType, and start and after times become startWork and afterWork;
	 * paging totals are copied from the nested data object. Returns the presenter's single
	 * userApplyList field, so every call overwrites the previous result.
	 */
	private UserApplyList changeBean(AuditedApplyList auditedApplyList) {
		if( !ListUtils.isEmpty(contentList) ){
			contentList.clear();
		}
		for (int i=0; i<auditedApplyList.getData().getData().getContent().size(); i++){
			AuditedApplyBean item = auditedApplyList.getData().getData().getContent().get(i);
			UserApplyEntity uae = new UserApplyEntity();
			uae.afterWork = item.getAfterTime();
			uae.startWork = item.getStartTime();
			uae.createTime = item.getCreateTime();
			uae.sourceType = item.getApplyType();
			uae.sourceId = String.valueOf(item.getId());
			uae.enterpriseId = item.getEnterpriseId();
			uae.showName = item.getUserName();
			uae.state = item.getState();
			uae.more = item.getMore();
			uae.userId = item.getUserId();
			contentList.add(uae);
		}
		userApplyList.content = contentList;
		userApplyList.pageCount = auditedApplyList.getData().getData().getPageCount();
		userApplyList.pageNumber = auditedApplyList.getData().getData().getPageNumber();
		userApplyList.pageSize = auditedApplyList.getData().getData().getPageSize();
		userApplyList.totalCount = auditedApplyList.getData().getData().getTotalCount();
		return userApplyList;
	}
}
