package com.teldatro.retrofits;

import android.text.TextUtils;

import com.teldatro.api.data.AppDataAttach;
import com.teldatro.api.data.DataManager;
import com.teldatro.retrofits.interceptors.HttpLoggingInterceptor;
import com.teldatro.retrofits.interceptors.TimeOutInterceptor;
import com.teldatro.retrofits.interceptors.TokenInterceptor;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RsGenerator {
    public static final String TAG = "RsGenerator";
    /**
     * Shared by every caller. It is replaced, not reset, each time createNewRetrofit runs.
     */
    private static Retrofit sRetrofit;
    private static String mBase;


    /**
     * Throws IllegalArgumentException when the base cannot be parsed or does not end in "/", since
     * Retrofit's baseUrl enforces both.
     */
    public static void createNewRetrofit(String base, Interceptor tokenInterceptor) throws IllegalArgumentException {
        KLog.i(TAG, "createNewRetrofit base url: " + base);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // An empty base keeps the previous mBase. A null mBase then reaches baseUrl and fails
        // there.
        if (!TextUtils.isEmpty(base)) {
            mBase = base;
        }

        TimeOutInterceptor timeOutInterceptor = new TimeOutInterceptor();

        // Application interceptors run in the order added. The rewrite therefore happens before
        // logging, so logs show the rewritten address. The token interceptor sits closest to the
        // network and reads the response before the others.
        OkHttpClient client = new OkHttpClient.Builder()
                // Addresses written in the code go to the backend URL stored under BASE_URL_KEY, when one is stored.
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(DataManager.toBackend(chain.request().url().toString())).build()))
                .addInterceptor(loggingInterceptor)
                .addInterceptor(timeOutInterceptor)
                .addInterceptor(tokenInterceptor)
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .build();

        // Retrofit asks converter factories in order and uses the first one that accepts a type.
        // Gson accepts almost any type, so it must come last, or the JSON converter would never be
        // reached.
        sRetrofit = new Retrofit.Builder()
                .baseUrl(mBase)
                // rx adapter
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // json string converter
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // client
                .client(client)
                .build();
    }

    /**
     * Only the first call, or one made after the instance is cleared, builds a client. Later calls
     * return the cached one.
     */
    public static Retrofit getInstance() {
        if (sRetrofit == null) {
            String baseUrl = LoginUtils.getSPContentForKey(AppDataAttach.getApplicationContext(), "BaseUrlKey");
            if (!StringUtils.isBlank(baseUrl)) {
                if (!baseUrl.startsWith("http") && !baseUrl.startsWith("https")) {
                    baseUrl = "http://" + LoginUtils.getSPContentForKey(AppDataAttach.getApplicationContext(), "BaseUrlKey") + "/";
                }
            } else {
                baseUrl = "";
            }
            if (StringUtils.isBlank(baseUrl)) {
                mBase = DataManager.Companion.getInstance().getBaseUrl();
            } else {
                mBase = baseUrl;
            }
            KLog.d(TAG, "mBase = " + mBase);
            // Each rebuild creates a new TokenInterceptor, so its retry counter starts again from
            // zero.
            createNewRetrofit(mBase, new TokenInterceptor());
        }
        return sRetrofit;
    }

    public static <S> S create(Class<S> service) {
        // Rebuilds using the same base-URL choice as getInstance when no instance exists or
        // service is null.
        if (sRetrofit == null || service == null) {
            String baseUrl = LoginUtils.getSPContentForKey(AppDataAttach.getApplicationContext(), "BaseUrlKey");
            if (!StringUtils.isBlank(baseUrl)) {
                if (!baseUrl.startsWith("http") && !baseUrl.startsWith("https")) {
                    baseUrl = "http://" + LoginUtils.getSPContentForKey(AppDataAttach.getApplicationContext(), "BaseUrlKey") + "/";
                }
            } else {
                baseUrl = "";
            }
            if (StringUtils.isBlank(baseUrl)) {
                mBase = DataManager.Companion.getInstance().getBaseUrl();
            } else {
                mBase = baseUrl;
            }
            KLog.d(TAG, "mBase = " + mBase);
            createNewRetrofit(mBase, new TokenInterceptor());
        }
        return sRetrofit.create(service);
    }

    /**
     * Returns the base last chosen or passed in. It is null until one of the build paths has set
     * it.
     */
    public static String getBaseUrl() {
        return mBase;
    }
}
