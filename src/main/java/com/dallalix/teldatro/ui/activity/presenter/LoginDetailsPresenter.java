/*
 * Loads login detail logs and account information for the login-details view. Both methods forward
 * caller-built params to shared API singletons, HomePageSecondModuleApi and HomePageApi, and map
 * callbacks to view status codes: 1 with data on success, 2 with null on a server-reported error
 * or a transport failure. Only doGetAccountInfoRequest also reports 0 when its request starts, so
 * the view gets no start signal for the login details list.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.ILoginDetailsView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.HomePageApi;
import com.teldatro.api.homesecond.HomePageSecondModuleApi;
import com.teldatro.model.ungroup.AccountInfo;
import com.teldatro.model.ungroup.CountDetailLogsEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

/**
 * Description: 登录详情
 *
 */
public class LoginDetailsPresenter extends BaseMvpPresenter<ILoginDetailsView> {

    @Override
    public void initialize() {

    }


    /**
     * 获取登录详情
     *
     */
    public void doGetLoginDetailsRequest(OkHttpRequestParams params) {
        HomePageSecondModuleApi.getInstance().doGetCountDetailLogs(params, new OnResponseCallback<List<CountDetailLogsEntity>>() {
            @Override
            public void onSuccess(List<CountDetailLogsEntity> data) {
                super.onSuccess(data);
                try {
                    // The list is passed on as received; this presenter does not check it for null
                    // or emptiness, so the view must handle an empty result.
                    getView().doGetLoginDetailsResult(1, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String strMsg) {
                super.onSuccessError(errorCode, strMsg);
                try {
                    // Both error paths send the same 2 with null, so the view cannot tell a
                    // rejected request from a network failure; the code and message stay with the
                    // base callback.
                    getView().doGetLoginDetailsResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().doGetLoginDetailsResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取账户信息
     *
     */
    public void doGetAccountInfoRequest(OkHttpRequestParams params) {
        HomePageApi.getInstance().getAccountInfo(params, new OnResponseCallback<AccountInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    // Status 0 reaches the view before any result, so it can show a loading state
                    // until a 1 or 2 follows.
                    getView().doGetAccountInfoResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(AccountInfo data) {
                super.onSuccess(data);
                try {
                    getView().doGetAccountInfoResult(1, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String strMsg) {
                super.onSuccessError(errorCode, strMsg);
                try {
                    // As with the login details, either error path reports 2 with null and drops
                    // the error code and message.
                    getView().doGetAccountInfoResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().doGetAccountInfoResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
