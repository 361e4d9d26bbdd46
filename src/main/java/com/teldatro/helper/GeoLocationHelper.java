package com.teldatro.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.teldatro.event.cruiseshop.LocationChangeEvent;
import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.DefLocation;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Location through the web view's H5 geolocation (navigator.geolocation), used where neither AMap
 * nor Google location is: checkLocationService loads a page that asks for one fix and posts the
 * answer as a LocationChangeEvent (type 1002, the single-fix request), like LocationHelper does.
 */
public class GeoLocationHelper {

    private static final String TAG = "GeoLocationHelper";
    /** Request code of the location settings screen; SignModuleActivity checks again on it. */
    public static final int REQUEST_LOCATION_SETTINGS = 10;

    private static final String PAGE = "<html><body><script>"
            + "navigator.geolocation.getCurrentPosition("
            + "function(p){geo.onLocation(p.coords.latitude,p.coords.longitude);},"
            + "function(e){geo.onError(e.code+' '+e.message);},"
            + "{enableHighAccuracy:true,timeout:15000,maximumAge:0});"
            + "</script></body></html>";

    private static GeoLocationHelper instance;

    private final Context context;
    private WebView webView;
    private boolean ownsWebView;

    private GeoLocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The first context's application context is kept until onDestroy. */
    public static synchronized GeoLocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GeoLocationHelper(context);
        }
        return instance;
    }

    /** True once a location page was loaded (checkLocationService), until onDestroy. */
    public boolean isInit() {
        return webView != null;
    }

    /** True when the GPS or the network location provider is on. */
    public boolean isLocServiceEnable() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Asks the H5 page for one fix in this helper's own web view. */
    public void checkLocationService() {
        checkLocationService(null);
    }

    /**
     * Asks for one fix in the given web view (a screen's own page), or this helper's when null. With
     * the location service off a failure event is posted instead.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void checkLocationService(WebView web) {
        if (!isLocServiceEnable()) {
            post(null, "location service off");
            return;
        }
        if (web == null) {
            if (webView == null) {
                webView = new WebView(context);
                ownsWebView = true;
            }
            web = webView;
        } else {
            webView = web;
            ownsWebView = false;
        }
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setGeolocationEnabled(true);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }
        });
        web.addJavascriptInterface(this, "geo");
        web.loadDataWithBaseURL("https://localhost/", PAGE, "text/html", "utf-8", null);
    }

    /** Asks again in the page already loaded; before any load it loads it. */
    public void reLoadUrl() {
        if (webView == null) {
            checkLocationService();
        } else {
            webView.reload();
        }
    }

    @JavascriptInterface
    public void onLocation(double latitude, double longitude) {
        DefLocation location = new DefLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        post(location, null);
    }

    @JavascriptInterface
    public void onError(String message) {
        post(null, message);
    }

    private void post(DefLocation location, String error) {
        KLog.i(TAG, "geolocation: " + (location != null ? location.getLatitude() + "," + location.getLongitude() : error));
        EventBus.getDefault().post(new LocationChangeEvent(location, 1002, false, error));
    }

    /** Tells the user location is off; confirming opens the location settings (REQUEST_LOCATION_SETTINGS). */
    public void initTipNotOpenGpsDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.geo_location_service_off)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.geo_location_open_settings, (dialog, which) ->
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                REQUEST_LOCATION_SETTINGS))
                .show();
    }

    /** Drops the page and this instance; the next getInstance starts afresh. */
    public void onDestroy() {
        if (webView != null) {
            webView.removeJavascriptInterface("geo");
            webView.stopLoading();
            if (ownsWebView) {
                webView.destroy();
            }
            webView = null;
        }
        synchronized (GeoLocationHelper.class) {
            instance = null;
        }
    }
}
