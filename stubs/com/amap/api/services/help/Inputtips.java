// Stand-in for com.amap.api (AMap location/map/search SDK), not served by any registry: only the members this project calls.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchDispatcher;

import java.util.ArrayList;
import java.util.List;

/** Input tips need the AMap service: each request answers with an empty list and an error code. */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public InputtipsQuery getQuery() { return query; }

    public void setInputtipsListener(InputtipsListener l) { listener = l; }

    public void requestInputtipsAsyn() {
        InputtipsListener l = listener;
        if (l == null) return;
        SearchDispatcher.post(() -> l.onGetInputtips(new ArrayList<>(), AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR));
    }
}
