/*
 * Queries and deletes recorded video files through a VOD HTTP API. Each request URL is built by
 * appending a random nonce, the secret id, the file name or id and a Unix timestamp in seconds.
 * Every call builds a fresh OkHttpClient with 8-second timeouts and runs asynchronously, so the
 * callbacks run on an OkHttp worker thread. refresh feeds the reply into parseRespnose, while
 * delete reports only transport failures to the RecListView.
 */
package com.teldatro.train.presenters;

import android.util.Log;

import com.teldatro.api.data.DataManager;
import com.teldatro.model.train.RecordInfo;
import com.teldatro.train.presenters.viewinface.RecListView;
import com.teldatro.train.presenters.viewinface.TxLiveListView;
import com.teldatro.utils.TLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecListViewHelper {

    private static final String TAG = "RecListViewHelper";

    private RecListView recView;
    private TxLiveListView txLiveListView;
    /**
     * Shared random source for the Nonce parameter, giving values from 0 to 9999.
     */
    private Random mRand = new Random();

    public RecListViewHelper(RecListView recView) {
        this.recView = recView;
    }

    /**
     * A helper whose refresh results go to no view (used where only the server side is refreshed).
     */
    public RecListViewHelper() {
        this(null);
    }


    /**
     * The base URL passes through DataManager.toBackend before the query parameters are appended.
     */
    public void refresh(String fileName) {

        OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8,TimeUnit.SECONDS).build();
        String req = DataManager.toBackend("https://vod.api.qcloud.com/v2/index.php?Action=DescribeVodPlayInfo&Region=gz");

        req = req + "&Nonce=" + mRand.nextInt(10000);
        /* 公共参数 */
        req = req + "&SecretId=" + "YOUR_SECRET_ID";
        req = req + "&fileName=" + fileName;
        // Timestamp is whole seconds from integer division, e.g. 12345678 ms becomes 12345.
        req = req + "&Timestamp=" + System.currentTimeMillis()/1000;
        Request request = new Request.Builder()
                .url(req)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TLog.e(TAG, "onVideoFailure->err: " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body on the OkHttp thread and closes it afterwards.
                String ret = response.body().string();
                TLog.d(TAG, "onVideoSuccess->" + ret);
                parseRespnose(ret);
            }
        });
    }


    /**
     * Unlike refresh, this URL is used as written, without DataManager.toBackend; priority is
     * fixed at 0.
     */
    public void delete(String fileId) {

        OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8,TimeUnit.SECONDS).build();
        String req = "https://vod.api.qcloud.com/v2/index.php?Action=DeleteVodFile&Region=gz";
        req = req + "&Nonce=" + mRand.nextInt(10000);
        /* 公共参数 */
        req = req + "&SecretId=" + "YOUR_SECRET_ID";
        req = req + "&fileId=" + fileId;
        req = req + "&priority=" + 0;
        req = req + "&Timestamp=" + System.currentTimeMillis()/1000;
        TLog.v(TAG, "deleteRecord onResponse->req: " + req);
        Request request = new Request.Builder()
                .url(req)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TLog.e(TAG, "deleteRecord onVideoFailure->err: " + e.toString());
                // Only transport failures reach the view, with 1 as the first argument. recView is
                // null when the helper was built with the no-argument constructor, hence the
                // check.
                if (recView != null) {
                    recView.onDeleteRecordList(1,e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String ret = response.body().string();
                TLog.d(TAG, "deleteRecord onVideoSuccess->" + ret);
                try {
                    JSONObject response2 = new JSONObject(ret);
                    response2.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A non-zero code returns early. For code 0, each fileSet entry becomes one RecordInfo, in
     * order. Any JSON error, such as a missing fileSet, is logged and stops the parsing.
     */
    private void parseRespnose(String ret) {
        TLog.v(TAG, "parseRespnose->ret: " + ret);

        List<RecordInfo> recordList = new ArrayList<RecordInfo>();

        try {
            JSONObject response = new JSONObject(ret);
            int code = response.getInt("code");
            if(code != 0){
                return;
            }
            /* 正常返回 */
            JSONArray lvbset = response.getJSONArray("fileSet");
            for (int i = 0; i < lvbset.length(); i++) {
                JSONObject item = lvbset.getJSONObject(i);
                RecordInfo recordInfo = new RecordInfo(item);
                recordList.add(recordInfo);
            }
        } catch (Exception e) {
            Log.e(TAG, "parseRespnose->error: " + e.toString());
        }
    }

}
