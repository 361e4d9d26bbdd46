/*
 * Wraps the workshop endpoints behind one lazily created instance: board, station, order,
 * service-category, discount, plate and staff. Each method forwards a fixed path, the caller's
 * form parameters and a callback to the inherited httpRequestLoader, using GET or POST depending
 * on the endpoint. Where a bean class is passed, it tells the loader what to build from the
 * response; for list callbacks it is the element class. Calls that return plain text use
 * OnResponseStringCallback.
 */
package com.teldatro.api.smartworkshop;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.model.handover.UserBo;
import com.teldatro.model.smartworkshop.CreateOrderDetailBean;
import com.teldatro.model.smartworkshop.DiscountBean;
import com.teldatro.model.smartworkshop.ElectronicBean;
import com.teldatro.model.smartworkshop.ElectronicControlBean;
import com.teldatro.model.smartworkshop.ServiceContentBean;
import com.teldatro.model.smartworkshop.ServiceKindBean;
import com.teldatro.model.smartworkshop.ServiceKindDetailBean;
import com.teldatro.model.smartworkshop.StationDetailBean;
import com.teldatro.model.smartworkshop.StationStatusBean;

import java.util.List;

public class ElectronicApi extends BaseApi {

    private static volatile ElectronicApi mElectronicApi;

    private ElectronicApi() {
    }

    public static ElectronicApi getInstance() {
        // Synchronized on every call so that concurrent first calls share one instance. This class
        // has no clearInstance, so the private field is never reset once set.
        synchronized (ElectronicApi.class) {
            if (mElectronicApi == null) {
                mElectronicApi = new ElectronicApi();
            }
        }
        return mElectronicApi;
    }

    //获取电子看板信息.
    public void requestElectronicInfo(OkHttpRequestParams params,
                                      OnResponseCallback2<ElectronicControlBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/workshop-order/getLocationList", params, ElectronicControlBean.class, callback);

    }

    //获取电子看板单工位详情.
    public void requestStationDetailInfo(OkHttpRequestParams params,
                                         OnResponseCallback2<StationDetailBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/workshop-order/getLocationDetail", params, StationDetailBean.class, callback);

    }

    public void requestCreateOrder(OkHttpRequestParams params,
                                   OnResponseStringCallback callback) {
        // Passes String.class with a string callback, so the save-or-update result comes back as
        // text rather than a bean.
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/workshop-order/saveOrUpdate", params, String.class, callback);

    }

    public void requestWorkNumber(OkHttpRequestParams params,
                                  OnResponseCallback<List<ElectronicBean>> callback) {
        // A GET, unlike most calls here. ElectronicBean.class is the element type for the
        // List<ElectronicBean> callback and is needed because generic type arguments are erased at
        // runtime.
        httpRequestLoader.getFormParseRequest("shopweb-smart-workshop/location/listLocationByDepId", params, ElectronicBean.class, callback);

    }

    public void requestDiscount(OkHttpRequestParams params,
                                OnResponseCallback<DiscountBean> callback) {
        // Uses OnResponseCallback with a class argument, while the board and detail calls above
        // use OnResponseCallback2. The loader overload is chosen by the callback type.
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/discount/page", params, DiscountBean.class, callback);

    }

    public void requestServiceKind(OkHttpRequestParams params,
                                   OnResponseCallback<ServiceKindBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/serviceCategory/categoryList", params, ServiceKindBean.class, callback);
    }


    public void requestServiceKindContent(OkHttpRequestParams params,
                                          OnResponseCallback<ServiceContentBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/server/page", params, ServiceContentBean.class, callback);

    }

    public void requestOrderDetail(OkHttpRequestParams params,
                                   OnResponseCallback2<CreateOrderDetailBean> callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/workshop-order/getOrderDetail", params, CreateOrderDetailBean.class, callback);
    }

    public void requestServiceMember(OkHttpRequestParams params,
                                     OnResponseCallback<List<UserBo>> callback) {
        // The only path here under /shopweb-core rather than the workshop service. It is requested
        // by GET, with UserBo as the list element class.
        httpRequestLoader.getFormParseRequest("/shopweb-core/user/getUsersByDepId", params, UserBo.class, callback);

    }

    public void requestStopService(OkHttpRequestParams params,
                                   OnResponseStringCallback callback) {
        // No result class is passed; the outcome is reported through the raw string callback.
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/workshop-order/finish", params, callback);
    }


    public void requestAllServiceKind(OkHttpRequestParams params,
                                      OnResponseCallback<List<ServiceKindDetailBean>> callback) {
        // A GET, with ServiceKindDetailBean as the element class of the returned list.
        httpRequestLoader.getFormParseRequest("shopweb-smart-workshop/serviceCategory/getAllCategoryAndServer", params, ServiceKindDetailBean.class, callback);

    }


    public void requestDeleteServiceKind(OkHttpRequestParams params,
                                         OnResponseStringCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/workshop-order/deleteServer", params, callback);
    }

    public void requestCarNumber(OkHttpRequestParams params,
                                 OnResponseStringCallback callback) {
        httpRequestLoader.postFormParseRequest("shopweb-smart-workshop/plateFilter/checkPlate", params, callback);
    }

    //服务之后电子签名上传
    public void requestSignResult(OkHttpRequestParams params,
                                  OnResponseStringCallback callback) {
        // The signature upload goes out as a GET carrying the form parameters, not as a POST.
        httpRequestLoader.getFormParseRequest("/shopweb-smart-workshop/workshop-order/userSign", params, callback);

    }

    //查询工位状态
    public void requestStationStatus(OkHttpRequestParams params,
                                     OnResponseCallback<StationStatusBean> callback) {
        // A GET whose response is parsed into a single StationStatusBean.
        httpRequestLoader.getFormParseRequest("shopweb-smart-workshop/location/getLocationById", params, StationStatusBean.class, callback);

    }

}
