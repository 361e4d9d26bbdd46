package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.api.data.DataManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
 * Stand-in for Business of the smart-lighting device SDK, which no registry serves.
 * The lighting cloud's requests go to the backend stand-in like the app's own: a form POST to
 * <backend>/api.json with the action in _mt, its version in v, the project in gid and the post data as
 * fields (lists and maps as JSON). The answer's data is the result (a list read takes data itself or
 * its "list"); an error answer, a failed call or no backend set ends in onFailure. Answers come on the
 * main thread; onDestroy cancels what is still in flight.
 */
public class Business {
    public static final String NETWORK_ERROR = "NETWORK_ERROR";

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    private interface Parser<T> {
        T parse(JsonElement data);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();

    public <T> void asyncRequest(ApiParams params, Class<T> type, ResultListener<T> listener) {
        request(params, listener, data -> GSON.fromJson(data, type));
    }

    public <T> void asyncArrayList(ApiParams params, Class<T> type, ResultListener<ArrayList<T>> listener) {
        request(params, listener, data -> {
            ArrayList<T> list = new ArrayList<>();
            for (JsonElement item : listOf(data)) list.add(GSON.fromJson(item, type));
            return list;
        });
    }

    /** The records of a list answer: data itself, or the page under data's "list". */
    public static JsonArray listOf(JsonElement data) {
        if (data != null && data.isJsonArray()) return data.getAsJsonArray();
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("list") && data.getAsJsonObject().get("list").isJsonArray()) {
            return data.getAsJsonObject().getAsJsonArray("list");
        }
        return new JsonArray();
    }

    public void onDestroy() {
        synchronized (calls) {
            for (Call call : calls) call.cancel();
            calls.clear();
        }
    }

    private <T> void request(ApiParams params, ResultListener<T> listener, Parser<T> parser) {
        String api = params.getApiName();
        String backend = DataManager.backendUrl();
        if (backend.isEmpty()) {
            fail(listener, api, NETWORK_ERROR, "no backend address set");
            return;
        }
        FormBody.Builder form = new FormBody.Builder().add("_mt", api).add("v", params.getApiVersion());
        if (params.getGid() != 0) form.add("gid", String.valueOf(params.getGid()));
        for (Map.Entry<String, Object> e : params.getPostData().entrySet()) {
            Object v = e.getValue();
            if (v == null) continue;
            form.add(e.getKey(), v instanceof String || v instanceof Number || v instanceof Boolean ? String.valueOf(v) : GSON.toJson(v));
        }
        Request request = new Request.Builder().url(backend + (backend.endsWith("/") ? "" : "/") + "api.json").post(form.build()).build();
        Call call = CLIENT.newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                done(c);
                if (!c.isCanceled()) fail(listener, api, NETWORK_ERROR, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                done(c);
                try {
                    JsonObject env = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (env.has("isError") && env.get("isError").getAsBoolean()) {
                        fail(listener, api, env.has("code") ? env.get("code").getAsString() : NETWORK_ERROR,
                                env.has("message") ? env.get("message").getAsString() : "");
                        return;
                    }
                    T result = parser.parse(env.get("data"));
                    MAIN.post(() -> listener.onSuccess(new BusinessResponse(null, null), result, api));
                } catch (Exception e) {
                    fail(listener, api, NETWORK_ERROR, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void done(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    private static <T> void fail(ResultListener<T> listener, String api, String code, String msg) {
        MAIN.post(() -> listener.onFailure(new BusinessResponse(code, msg), null, api));
    }
}
