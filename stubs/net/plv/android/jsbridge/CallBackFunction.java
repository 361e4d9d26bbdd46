// Stand-in for net.plv.android.jsbridge (PolyV JS bridge), not served by any registry: only the members this project calls.
package net.plv.android.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
