/*
 * Declares the HTTP calls that Retrofit turns into request code, each returning an RxJava
 * Observable that performs the call when subscribed. Most methods take the full address through
 * @Url, which replaces the base URL for that call. Only login and refreshToken use relative paths
 * resolved against the base. The declared Observable type (JSONObject, JSONArray or String) picks
 * which registered converter parses the body. Query maps, form field maps, raw bodies and header
 * maps choose how parameters travel. Several methods also carry a DynamicTimeout value, ranging
 * from 30 for some GETs to 180 for postLongRequest.
 */
package com.teldatro.retrofits;

import com.teldatro.retrofits.anotations.DynamicTimeout;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetrofitService {

    /** 默认超时的时间 */
    int TIME_OUT = 60;


    /**
     * Get请求
     * @param url
     * @return json
     */
    @GET
    @DynamicTimeout(timeout = 30)
    Observable<JSONObject> getRequest(@Url() String url);

    /**
     * Get请求,带请求头
     * @param url 接口地址
     * @param header 请求头
     * @return json
     */
    @GET
    @DynamicTimeout(timeout = 30)
    Observable<JSONObject> getRequest(@Url() String url, @HeaderMap() Map<String, String> header);

    /**
     * Get request,返回json
     * @param url 接口地址
     * @param param 参数
     * @return
     */
    @GET
    Observable<JSONObject> getRequestHeaders(@Url() String url, @QueryMap() Map<String, String> param, @HeaderMap() Map<String, String> header);

    /**
     * Get request,返回String
     * @param url 接口地址
     * @param param 参数
     * @return
     */
    @GET
    Observable<String> getSimpleRequestHeaders(@Url() String url, @QueryMap() Map<String, String> param, @HeaderMap() Map<String, String> header);

    /**
     * Same GET as the overload below but with no query parameters, returning the body as plain
     * text.
     */
    @GET
    Observable<String> getSimpleRequest(@Url() String url);

    /**
     * Get request,返回String
     * @param url 接口地址
     * @param param 参数
     * @return
     */
    @GET
    Observable<String> getSimpleRequest(@Url() String url, @QueryMap() Map<String, String> param);

    /**
     * post请求
     * @param url
     * @return
     */
    @POST()
    Observable<JSONObject> postRequest(@Url() String url);

    /**
     * post请求
     * @param url
     * @return
     */
    @POST()
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> postRequest(@Url() String url, @Body RequestBody requestBody);

    /**
     * The overloads share one name, and Retrofit reads the annotations of whichever overload is
     * called. This one sends a prebuilt body along with extra headers.
     */
    @POST()
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> postRequest(@Url() String url, @Body RequestBody requestBody, @HeaderMap() Map<String, String> header);

    /**
     * POST with no parameters, returning the body as plain text.
     */
    @POST()
    Observable<String> postSimpleRequest(@Url() String url);

    /**
     * post request,返回json
     * @param url 接口地址
     * @param param 参数
     * @return
     */
    @FormUrlEncoded
    @POST
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> postRequest(@Url() String url, @FieldMap() Map<String, String> param);

    /**
     * Retrofit rejects a FormUrlEncoded method with no field parameter, and it throws on null keys
     * or values in the map. Each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST
    Observable<String> postSimpleRequest(@Url() String url, @FieldMap() Map<String, String> param);

    /**
     * Despite the name, this parses the body as a JSONObject, unlike the other postSimpleRequest
     * overloads, which return String.
     */
    @FormUrlEncoded
    @POST
    Observable<JSONObject> postSimpleRequestHeaders(@Url() String url, @FieldMap() Map<String, String> param, @HeaderMap Map<String, String> header);

    /**
     * post request,返回json
     * @param url 接口地址
     * @param param 参数
     * @return
     */
    @FormUrlEncoded
    @POST()
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> postRequestHeaders(@Url() String url, @FieldMap() Map<String, String> param, @HeaderMap() Map<String, String> headers);

    /**
     * The body must be a top-level JSON array to be parsed into the declared result.
     */
    @FormUrlEncoded
    @POST
    Observable<JSONArray> postRequestJsonArray(@Url() String url, @FieldMap() Map<String, String> param, @HeaderMap() Map<String, String> headers);

    /**
     * delete
     * @param url
     * @param param
     * @return
     */
    @DELETE()
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> deleteRequest(@Url() String url, @QueryMap() Map<String, String> param);

    /**
     * Like deleteRequest, but adds per-call headers alongside the query parameters.
     */
    @DELETE
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> deleteRequestHeaders(@Url() String url, @QueryMap() Map<String, String> param, @HeaderMap() Map<String, String> header);

    @DynamicTimeout(timeout = 60)
    @HTTP(method = "DELETE", hasBody = true)
    Observable<JSONObject> deleteRequestRaw(@Url() String url, @Body RequestBody requestBody, @HeaderMap() Map<String, String> header);

    /**
     * Same call as deleteRequestRaw, with a larger DynamicTimeout value of 90.
     */
    @DynamicTimeout(timeout = 90)
    @HTTP(method = "DELETE", hasBody = true)
    Observable<JSONObject> deleteLongRequestRaw(@Url() String url, @Body RequestBody requestBody, @HeaderMap() Map<String, String> header);

    /**
     * GET whose body must be a top-level JSON array.
     */
    @GET
    Observable<JSONArray> getRequestJsonArray(@Url() String url);

    /**
     * 用户登录
     * @param userName
     * @param passWord
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    @DynamicTimeout(timeout = 60)
    Observable<JSONObject> login(@Field("userName") String userName, @Field("password") String passWord, @Field("groupId") String groupId, @Field("loginType") String loginType);

    /**
     * Carries the largest DynamicTimeout value in this interface (180). Otherwise it matches the
     * three-argument postRequest.
     */
    @DynamicTimeout(timeout = 180)
    @POST()
    Observable<JSONObject> postLongRequest(@Url() String url, @Body RequestBody requestBody, @HeaderMap() Map<String, String> header);

    /**
     * post上传文件
     * @param url 接口地址
     * @param requestBody 上传内容
     * @return json
     */
    @DynamicTimeout(timeout = 60)
    @POST
    Observable<JSONObject> postRequestUpload(@Url() String url, @Body RequestBody requestBody, @HeaderMap() Map<String, String> header);

    /**
     * refreshToken
     * @param token
     * @return json
     */
    @Headers({"Content-Type: application/json"})
    @GET("user/reFreshToken")
    Observable<JSONObject> refreshToken(@Query("token") String token);

    /**
     * PUT that sends only headers, with no body parameter.
     */
    @PUT
    Observable<JSONObject> putRequest(@Url() String url, @HeaderMap() Map<String, String> header);

    /**
     * PUT that carries a prebuilt body plus headers.
     */
    @DynamicTimeout(timeout = 60)
    @PUT
    Observable<JSONObject> putRequestRaw(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> header);
}
