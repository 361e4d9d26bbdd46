package com.teldatro.api;

import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.FileDownloadTask;
import com.oblaria.okhttplib.okhttp.OkHttpManager;
import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.OkHttpTask;
import com.oblaria.okhttplib.okhttp.callback.FileDownloadCallback;
import com.oblaria.okhttplib.utils.StringUtils;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.retrofits.RsGenerator;
import com.socks.library.KLog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Static entry points for HTTP calls. The short overloads fill in defaults and pass down to one
 * private executeRequest, which hands the call to the OkHttpToRetrofit singleton (HEAD and PATCH
 * to an OkHttpTask).
 */
public class OkHttpRequest {

    private final static String TAG = "OkHttpRequest";
    /**
     * Timeouts in this class are in milliseconds, so this is 30 * 1000 = 30000 ms, or 30 s. It is
     * the default wherever an overload takes no timeout.
     */
    public final static int REQ_TIMEOUT = 30 *1000;

    /**
     * 发送GET请求
     *
     * @param url
     */
    public static void get(String url) {
        get(url, new OkHttpRequestParams(), null);
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     */
    public static void get(String url, OkHttpRequestParams params) {
        get(url, params, null);
    }


    /**
     * 发送GET请求
     *
     * @param url
     * @param callback
     */
    public static void get(String url, BaseHttpRequestCallback callback) {
        get(url, new OkHttpRequestParams(), callback);
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void get(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        get(url,  params,REQ_TIMEOUT,callback);
    }


    /**
     * Unlike the other keyed overloads, this GET always uses REQ_TIMEOUT, and it always passes
     * false for both the cache and database flags.
     */
    public static void get(String parseKeyOne, boolean isNetDebug,Class<?> baseBeanTClass,String url, OkHttpRequestParams params,
                           BaseHttpRequestCallback callback){
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        // With no builder from OkHttpManager the call returns here silently, and the callback is
        // never invoked.
        if(builder==null){
            return;
        }
        //超时时间(30s)
        builder.readTimeout(REQ_TIMEOUT, TimeUnit.MILLISECONDS);//读取超时
        builder.connectTimeout(REQ_TIMEOUT, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(REQ_TIMEOUT, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(parseKeyOne,isNetDebug,false,false,baseBeanTClass,OkHttpMethod.GET,url,params,builder,callback);

    }





    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void get(String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        // The timeout travels as the X-Request-Timeout header, which the client reads and strips.
        if (params != null && timeout > 0) {
            params.addHeader("X-Request-Timeout", timeout);
        }
        OkHttpToRetrofit.getInstance().getFormParseRequest(url,params,callback);
    }

    /**
     * 发送GET请求
     *
     * @param url
     * @param params
     * @param client
     * @param callback
     */
    public static void get(String url, OkHttpRequestParams params, OkHttpClient.Builder client, BaseHttpRequestCallback callback) {
        // The caller's builder is passed on unchanged, with a null parse key and isNetDebug true.
        executeRequest(OkHttpMethod.GET, url, params, client, callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     */
    public static void post(String url) {
        // The POST, PUT, DELETE, HEAD and PATCH shorthands pass null params, while the GET
        // shorthands create an empty OkHttpRequestParams.
        post(url, null, null);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     */
    public static void post(String url, OkHttpRequestParams params) {
        post(url, params, null);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param callback
     */
    public static void post(String url, BaseHttpRequestCallback callback) {
        post(url, null, callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        post(url,  params,REQ_TIMEOUT,callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param timeout
     * @param callback
     */
    public static void post(String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        // The long timeout is cast to int. Values above Integer.MAX_VALUE wrap, so 3000000000L
        // becomes -1294967296.
        OkHttpToRetrofit.getInstance().postFormParseRequest(url,params, (int) timeout,callback);
    }

    /**
     * Both this bean-class overload and the one above send the request without creating a client
     * builder, so the null-builder early return does not apply here.
     */
    public static void post(String url, OkHttpRequestParams params, Class<?> baseBeanTClass, BaseHttpRequestCallback callback) {
        OkHttpToRetrofit.getInstance().postFormParseRequest(url,params,baseBeanTClass,callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param client
     * @param callback
     */
    public static void post(String url, OkHttpRequestParams params, OkHttpClient.Builder client, BaseHttpRequestCallback callback) {
        executeRequest(OkHttpMethod.POST, url, params, client, callback);
    }

    /**
     * 发送PUT请求
     *
     * @param url
     */
    public static void put(String url) {
        put(url, null, null);
    }

    /**
     * 发送PUT请求
     *
     * @param url
     * @param params
     */
    public static void put(String url, OkHttpRequestParams params) {
        put(url, params, null);
    }

    /**
     * 发送PUT请求
     *
     * @param url
     * @param callback
     */
    public static void put(String url, BaseHttpRequestCallback callback) {
        put(url, null, callback);
    }

    /**
     * 发送PUT请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void put(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        put(url,  params,REQ_TIMEOUT,callback);
    }

    /**
     * 发送PUT请求
     *
     * @param url
     * @param params
     * @param timeout
     * @param callback
     */
    public static void put(String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
        // OkHttp treats 0 as no timeout and rejects a negative value with
        // IllegalArgumentException. This holds for every overload that copies a caller's timeout
        // into the builder.
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时

        executeRequest(OkHttpMethod.PUT, url, params, builder, callback);
    }

    /**
     * 发送PUT请求
     *
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    public static void put(String url, OkHttpRequestParams params, OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        executeRequest(OkHttpMethod.PUT, url, params, builder, callback);
    }

    /**
     * 发送DELETE请求
     *
     * @param url
     */
    public static void delete(String url) {
        delete(url, null, null);
    }

    /**
     * 发送DELETE请求
     *
     * @param url
     * @param params
     */
    public static void delete(String url, OkHttpRequestParams params) {
        delete(url, params, null);
    }

    /**
     * 发送DELETE请求
     *
     * @param url
     * @param callback
     */
    public static void delete(String url, BaseHttpRequestCallback callback) {
        delete(url, null, callback);
    }

    /**
     * 发送DELETE请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void delete(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        delete(url, params,REQ_TIMEOUT,callback);
    }

    /**
     * 发送DELETE请求
     *
     * @param url
     * @param params
     * @param timeout
     * @param callback
     */
    public static void delete(String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(OkHttpMethod.DELETE, url, params, builder, callback);
    }

    /**
     * 发送DELETE请求
     *
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    public static void delete(String url, OkHttpRequestParams params, OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        executeRequest(OkHttpMethod.DELETE, url, params, builder, callback);
    }

    /**
     * 发送HEAD请求
     *
     * @param url
     */
    public static void head(String url) {
        head(url, null, null);
    }

    /**
     * 发送HEAD请求
     *
     * @param url
     * @param params
     */
    public static void head(String url, OkHttpRequestParams params) {
        head(url, params, null);
    }

    /**
     * 发送HEAD请求
     *
     * @param url
     * @param callback
     */
    public static void head(String url, BaseHttpRequestCallback callback) {
        head(url, null, callback);
    }

    /**
     * 发送HEAD请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void head(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        head(url, params, REQ_TIMEOUT, callback);
    }

    /**
     * 发送HEAD请求
     *
     * @param url
     * @param params
     * @param timeout
     * @param callback
     */
    public static void head(String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(OkHttpMethod.HEAD, url, params, builder, callback);
    }

    /**
     * 发送HEAD请求
     *
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    public static void head(String url, OkHttpRequestParams params, OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        executeRequest(OkHttpMethod.HEAD, url, params, builder, callback);
    }

    /**
     * 发送PATCH请求
     *
     * @param url
     */
    public static void patch(String url) {
        patch(url, null, null);
    }

    /**
     * 发送PATCH请求
     *
     * @param url
     * @param params
     */
    public static void patch(String url, OkHttpRequestParams params) {
        patch(url, params, null);
    }

    /**
     * 发送PATCH请求
     *
     * @param url
     * @param callback
     */
    public static void patch(String url, BaseHttpRequestCallback callback) {
        patch(url, null, callback);
    }

    /**
     * 发送PATCH请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void patch(String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        patch(url, params, REQ_TIMEOUT, callback);
    }

    /**
     * 发送PATCH请求
     *
     * @param url
     * @param params
     * @param timeout
     * @param callback
     */
    public static void patch(String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(OkHttpMethod.PATCH, url, params, builder, callback);
    }

    /**
     * 发送PATCH请求
     *
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    public static void patch(String url, OkHttpRequestParams params, OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        executeRequest(OkHttpMethod.PATCH, url, params, builder, callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     */
    public static void post( boolean isNetDebug,String url) {
        post( isNetDebug, url, null, null);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     */
    public static void post(boolean isNetDebug,String url, OkHttpRequestParams params) {
        post( isNetDebug, url, params, null);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param callback
     */
    public static void post( boolean isNetDebug,String url, BaseHttpRequestCallback callback) {
        post( isNetDebug, url, null, callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post( boolean isNetDebug,String url, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        post(isNetDebug,url,  params,REQ_TIMEOUT,callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param timeout
     * @param callback
     */
    public static void post(boolean isNetDebug, String url, OkHttpRequestParams params, long timeout, BaseHttpRequestCallback callback) {
        // Passing null as the String parse key selects the keyed overload that takes isNetDebug,
        // which adds false cache and database flags and a null bean class.
        post(null,isNetDebug,url,  params,timeout,callback);
    }



    /**
     * Same as the overload below, with the timeout fixed at REQ_TIMEOUT.
     */
    public static void post(String parseKeyOne,boolean isNetDebug,boolean isNetUserCacheData,boolean isNetAutoUpdateDb, Class<?> baseBeanTClass,String url, OkHttpRequestParams params,
                            BaseHttpRequestCallback callback){
        post(parseKeyOne,isNetDebug,isNetUserCacheData,isNetAutoUpdateDb,baseBeanTClass,url,params,REQ_TIMEOUT,callback);
    }

    public static void post(String parseKeyOne,boolean isNetDebug,boolean isNetUserCacheData,boolean isNetAutoUpdateDb,Class<?> baseBeanTClass,String url, OkHttpRequestParams params,long timeout,
                            BaseHttpRequestCallback callback){
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
      builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(parseKeyOne,isNetDebug,isNetUserCacheData,isNetAutoUpdateDb,baseBeanTClass,OkHttpMethod.POST,url,params,builder,callback);
    }


    /**
     * This is the only POST that takes two parse keys. Both keys reach the final executeRequest in
     * the same order.
     */
    public static void post(String parseKeyOne,String parseKeyTwo,boolean isNetDebug,boolean isNetUserCacheData,boolean isNetAutoUpdateDb,Class<?> baseBeanTClass,String url, OkHttpRequestParams params,long timeout,
                            BaseHttpRequestCallback callback){
        OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(parseKeyOne,parseKeyTwo,isNetDebug,isNetUserCacheData,isNetAutoUpdateDb,baseBeanTClass,OkHttpMethod.POST,url,params,builder,callback);
    }


    /**
     * A general entry point that takes the method as an argument. It sets timeouts the same way as
     * the per-method overloads, then passes both keys through unchanged.
     */
    public static void execute(OkHttpMethod method,String parseKeyOne,String parseKeyTwo,boolean isNetDebug,boolean isNetUserCacheData,boolean isNetAutoUpdateDb,Class<?> baseBeanTClass,String url, OkHttpRequestParams params,long timeout,
                            BaseHttpRequestCallback callback){
          OkHttpClient.Builder builder =OkHttpManager.getInstance().getOkHttpClientBuilder();
        if(builder==null){
            return;
        }
          builder.readTimeout(timeout, TimeUnit.MILLISECONDS);//读取超时
           builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);//连接超时
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);//写入超时
        executeRequest(parseKeyOne,parseKeyTwo,isNetDebug,isNetUserCacheData,isNetAutoUpdateDb,baseBeanTClass,method,url,params,builder,callback);
    }




    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String parseKeyOne,boolean isNetDebug, Class<?> baseBeanTClass, String url, OkHttpRequestParams params,
                            BaseHttpRequestCallback callback) {
        post(parseKeyOne,isNetDebug,false,false,baseBeanTClass,url,params,REQ_TIMEOUT,callback);
    }



    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String parseKeyOne, String url, OkHttpRequestParams params,
            BaseHttpRequestCallback callback) {
        // A bare parse key implies isNetDebug true.
        post(parseKeyOne,true,url,params,REQ_TIMEOUT,callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String parseKeyOne, String url, OkHttpRequestParams params,long timeout,
                            BaseHttpRequestCallback callback) {
        post(parseKeyOne,true,url,params,timeout,callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String parseKeyOne,boolean isNetDebug, String url, OkHttpRequestParams params,
            BaseHttpRequestCallback callback) {
        post( parseKeyOne,isNetDebug, url, params,REQ_TIMEOUT,callback);
    }

    /**
     * 发送POST请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void post(String parseKeyOne, boolean isNetDebug, String url, OkHttpRequestParams params,long timeout,
                            BaseHttpRequestCallback callback){

        // Cache and database flags default to false, and the bean class defaults to null.
        post(parseKeyOne,isNetDebug,false, false,null, url, params,timeout,callback);
    }


    /**
     * 取消请求url
     *
     * @param url
     */
    public static void cancelUrl(String url) {
        // The url is the key for the stop call, so it must match the url the request was sent
        // with.
        KLog.i(TAG,"cacel url :"+url);
        RequestSender.getInstance().stop(url);
    }


    /**
     * 取消全部请求
     */
    public static void cancelAll( ) {
        KLog.i(TAG,"cacel all ()!");
        RequestSender.getInstance().stop();
    }


    /**
     * 下载文件
     *
     * @param url
     * @param targetFile
     */
    public static void download(String url, File targetFile) {
        download(url, targetFile, null);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param targetFile
     * @param callback
     */
    public static void download(String url, File targetFile, FileDownloadCallback callback) {
        // An empty or null url, or a null target file, returns without creating a task and without
        // calling the callback.
        if (StringUtils.isEmpty(url) || targetFile == null) {
            return;
        }
        FileDownloadTask downloadTask = new FileDownloadTask(url, targetFile, callback);
        downloadTask.execute();
    }


    /**
     * 执行各类HTTP请求
     *
     * @param method
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    private static void executeRequest(OkHttpMethod method, String url,
                                       OkHttpRequestParams params,  OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        // Defaults: no parse key and isNetDebug true.
        executeRequest(null,true,method,url,params,builder,callback);
    }

    /**
     * 执行各类HTTP请求
     *
     * @param method
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    private static void executeRequest(String parseKeyOne, OkHttpMethod method, String url,
                                       OkHttpRequestParams params,  OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        executeRequest(parseKeyOne,true,method,url,params,builder,callback);
    }

    /**
     * 执行各类HTTP请求
     *
     * @param method
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    private static void executeRequest(String parseKeyOne,boolean isNetDebug, OkHttpMethod method, String url,
                                       OkHttpRequestParams params,  OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {

        // Defaults: cache and database flags false, and bean class null.
        executeRequest(parseKeyOne,isNetDebug,false,false,null,method,url,params,builder,callback);
    }




    /**
     * 执行各类HTTP请求
     *
     * @param method
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    private static void executeRequest(String parseKeyOne,boolean isNetDebug,boolean isNetUserCacheData,boolean isNetAutoUpdateDb, Class<?> baseBeanTClass, OkHttpMethod method, String url,
                                       OkHttpRequestParams params,  OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {
        // A single parse key moves into the parseKeyTwo slot here, with parseKeyOne set to null.
        // Callers that pass one key therefore reach setParseKeyTwo as (null, key).
        executeRequest(null,parseKeyOne,isNetDebug,isNetUserCacheData,isNetAutoUpdateDb,baseBeanTClass,method,url,params,builder,callback);

    }

    /**
     * 执行各类HTTP请求
     *
     * @param method
     * @param url
     * @param params
     * @param builder
     * @param callback
     */
    private static void executeRequest(String parseKeyOne,String parseKeyTwo,boolean isNetDebug,boolean isNetUserCacheData,boolean isNetAutoUpdateDb, Class<?> baseBeanTClass, OkHttpMethod method, String url,
                                       OkHttpRequestParams params,  OkHttpClient.Builder builder, BaseHttpRequestCallback callback) {

        // Only null is checked here. A null url reports 1001 to the callback when one is present
        // and sends nothing. With no callback the method returns silently.
        if (url == null) {
            if (callback != null) {
                callback.onFailure(1001, "url is empty !");
            }
            return;
        }

        // The method is compared by reference against the enum constants. Each Retrofit branch sets
        // the parse keys on the singleton in the same chained call, right before that call sends
        // the request.
        if(method==OkHttpMethod.GET) {
            KLog.i(TAG, "executeRequest GET ~" + url);
            OkHttpToRetrofit.getInstance().setParseKeyTwo(parseKeyOne,parseKeyTwo).getFormParseRequest(url,params,baseBeanTClass,callback);

        }else if(method==OkHttpMethod.PUT){
            KLog.i(TAG, "executeRequest PUT ~" + url);
            OkHttpToRetrofit.getInstance().setParseKeyTwo(parseKeyOne,parseKeyTwo).putFormParseRequest(url,params,baseBeanTClass,callback);
        }else if(method==OkHttpMethod.DELETE){
            KLog.i(TAG, "executeRequest DELETE ~" + url);
            OkHttpToRetrofit.getInstance().setParseKeyTwo(parseKeyOne,parseKeyTwo).deleteFormParseRequest(url,params,baseBeanTClass,callback);
        }else if(method==OkHttpMethod.HEAD||method==OkHttpMethod.PATCH){
            // The Retrofit service has no HEAD or PATCH call, so these go out through OkHttpTask on
            // the given builder (the manager's when none is given), the path resolved against the
            // Retrofit base URL.
            KLog.i(TAG, "executeRequest " + method + " ~" + url);
            HttpUrl fullUrl = RsGenerator.getInstance().baseUrl().resolve(url);
            OkHttpTask task = new OkHttpTask(false, method, fullUrl == null ? url : fullUrl.toString(), params,
                    builder != null ? builder : OkHttpManager.getInstance().getOkHttpClientBuilder(), callback);
            task.setParseKey(parseKeyOne);
            if (parseKeyTwo != null) {
                task.setParseKeyTwo(parseKeyTwo);
            }
            task.setDataClass(baseBeanTClass, false);
            task.execute(false, null);
        }else{
            KLog.i(TAG, "executeRequest POST ~" + url);
            OkHttpToRetrofit.getInstance().setParseKeyTwo(parseKeyOne,parseKeyTwo).postFormParseRequest(url,params,baseBeanTClass,callback);

        }


    }
}
