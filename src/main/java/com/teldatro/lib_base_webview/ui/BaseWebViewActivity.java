package com.teldatro.lib_base_webview.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.event.webview.WebShareEvent;
import com.teldatro.event.cruiseshop.LocationChangeEvent;
import com.teldatro.model.ungroup.DefLocation;
import com.teldatro.utils.LoginUtils;
import com.teldatro.event.choose.MultipleStoreChooseEvent;
import com.teldatro.event.webview.WebViewShowEvent;
import com.teldatro.lib_base_webview.R;
import com.teldatro.lib_base_webview.utils.FileDownloadUtil;
import com.teldatro.lib_base_webview.webview.HostJsScope;
import com.teldatro.lib_share.OnShareModeBarClickCallback;
import com.teldatro.lib_share.ShareKeyModel;
import com.teldatro.lib_share.ShareModeBar;
import com.teldatro.lib_share.ShareUtils;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.api.data.DataManager;
import com.teldatro.common.Constants;
import com.teldatro.lib_utils.image.ImageDownloadCallback;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.model.handover.PicBo;
import com.teldatro.ui.fragment.ValidatePopWindow;
import com.teldatro.ui.fragment.ValidateShareViewWindow;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.FileUtils;
import com.teldatro.utils.PermissionUtil;
import com.teldatro.utils.ToastUtil;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.ui.base.mvp.presenter.MvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.EasyDataStore;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.WebViewUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SafeWebViewBridge.InjectedChromeClient;

/**
 * Base of the MVP screens that show one web page: the layout holds a WebView
 * (web_pro_webview) and may hold a progress bar (web_pro_progress). The page talks to the app
 * through HostJsScope ("webview" in the page), which posts WebViewShowEvents; the screen on top
 * handles the generic ones here, and subclasses take their own types before calling super.
 * Subclasses give the address (getIntentUrl) and finish their views in initViewAfter.
 */
public abstract class BaseWebViewActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpActivity<V, P> {

    private static final String TAG = "BaseWebViewActivity";

    /** The backend's address, for the page's exports (PDF downloads); empty without a DataManager. */
    protected final String WEB_BASE_URL = webBaseUrl();

    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    /** The address loaded into the page. */
    protected String mUrlStr;
    /** Address of the page's downloadable export, when it has one. */
    protected String mDownLoadUrl;
    /** Share title and text of the page. */
    protected String mTitleStr;
    protected String mTextStr;
    /** While set, the page handles back itself (event 70). */
    protected boolean interceptBack = false;

    /** State of the share sheet of pages that share a link with a validity (see the fragment's). */
    protected String shareUrl;
    protected BottomSheetDialog shareBottomDialog;
    protected TextView validateTv;
    /** Expiry date of the shared link (yyyy-MM-dd); null never expires. */
    protected String validatedate;
    protected ValidatePopWindow datePop;
    protected ValidateShareViewWindow validateShareViewWindow;
    /** 0: anyone may view the shared link, 1: only users of the enterprise. */
    protected int viewPermission = 0;
    /** When set (the default), the page's cookies are cleared as the screen closes. */
    protected boolean needClearCookie = true;

    private String uid;
    private String businessCode;

    /** The last location LocationHelper answered (-1 until one arrives) and its address. */
    protected double mLatitude = -1.0;
    protected double mLongitude = -1.0;
    protected String mAddress;

    public double getMLatitude() {
        return mLatitude;
    }

    public double getMLongitude() {
        return mLongitude;
    }

    public String getMAddress() {
        return mAddress;
    }

    /** Keeps the location answers not meant for a report, with the address in the user's map mode. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationChangeEvent event) {
        if (event == null || event.getDefLocation() == null || Boolean.TRUE.equals(event.isForReport())) {
            return;
        }
        DefLocation location = event.getDefLocation();
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        int mapMode = LoginUtils.getMapCache(this);
        if (mapMode == 0) {
            mAddress = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNum();
        } else if (mapMode == 2) {
            mAddress = location.getAddress();
        }
    }

    private static String webBaseUrl() {
        DataManager dataManager = DataManager.Companion.getInstance();
        return dataManager != null ? dataManager.getBaseUrl() : "";
    }

    /**
     * The address to load; null or empty loads nothing.
     */
    protected abstract String getIntentUrl();

    /**
     * Called once the web view is set up and the page is loading.
     */
    public abstract void initViewAfter();

    /**
     * Called when the page has finished loading.
     */
    protected void afterPageFinish() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    /** The address the page shows now (its route, after in-page navigation); "" before loading. */
    public String getCurrentPageUrl() {
        String url = mWebView != null ? mWebView.getUrl() : null;
        return url != null ? url : "";
    }

    public boolean getInterceptBack() {
        return interceptBack;
    }

    public void setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
    }

    @Override
    protected void initViews() {
        mWebView = findViewById(R.id.web_pro_webview);
        mProgressBar = findViewById(R.id.web_pro_progress);
        if (mWebView == null) {
            KLog.e(TAG, "layout has no web_pro_webview");
            return;
        }
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocusFromTouch();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (EasyDataStore.INSTANCE.getData(this, "WEBVIEW_DEBUG_PERMISSION", false)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setWebChromeClient(new WebChromeClient("webview", HostJsScope.class));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                afterPageFinish();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto: and tel: go to the system apps.
                if (url != null && (url.startsWith("mailto:") || url.startsWith("tel:"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        WebViewUtils.setUserAgent(mWebView);

        String url = getIntentUrl();
        if (!TextUtils.isEmpty(url)) {
            mUrlStr = url;
            KLog.i(TAG, "load url:" + url);
            mWebView.loadUrl(url);
        }
        initViewAfter();
    }

    @Override
    protected void addEvents() {
    }

    /**
     * Back goes back in the page's history first; the screen closes once there is none. While the
     * page intercepts back it is told instead (goBack()).
     */
    @Override
    public boolean onNavigationClick() {
        if (mWebView != null && interceptBack) {
            mWebView.loadUrl("javascript:goBack()");
            return false;
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
    }

    /**
     * Saves a picture of the page (an address or base64 data) to the download folder, once
     * storage may be written.
     */
    public void savePicture(String url) {
        PermissionUtil permissionUtil = PermissionUtil.getInstance();
        if (permissionUtil != null && permissionUtil.requestStorageComm(this, null)) {
            downloadImage(url);
        } else {
            ToastUtil.showToast(this, com.teldatro.lib_common.R.string.no_permission_r_w);
        }
    }

    private void downloadImage(String url) {
        CommonUtils.showToast(this, getString(R.string.start_snapshot_picture));
        if (URLUtil.isValidUrl(url)) {
            ImageLoader.download(this, url, new ImageDownloadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    showSaveResult(saveImageToFile(bitmap));
                }

                @Override
                public void onError(Exception e) {
                    CommonUtils.showToast(BaseWebViewActivity.this, getString(R.string.handover_save_image_fail));
                }
            });
        } else if (url != null && url.contains("base64")) {
            showSaveResult(saveImageToFile(BitmapUtils.stringToBitmap(url)));
        } else {
            CommonUtils.showToast(this, getString(R.string.invalidate_url));
        }
    }

    private void showSaveResult(String saveImagePath) {
        if (!TextUtils.isEmpty(saveImagePath)) {
            CommonUtils.showToast(this, String.format(getString(R.string.handover_save_image_success), saveImagePath));
        } else {
            CommonUtils.showToast(this, getString(R.string.handover_save_image_fail));
        }
    }

    /** Writes the picture as a JPEG into the download folder; returns the folder, "" on failure. */
    private String saveImageToFile(Bitmap bmp) {
        if (bmp == null) {
            return "";
        }
        File dir = new File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        FileUtils.updateAlbum(this, file.getPath());
        return dir.getPath();
    }

    /**
     * Shares the page's PDF export (url) through the share bar, with the page's title and text;
     * the work circle gets it as a link.
     */
    protected void shearPopWindow(final String url) {
        ShareKeyModel keyModel = ShareUtils.getTotalShowMap(true);
        keyModel.setWORKCIRCLE(true);
        KLog.i(TAG, "share pdf title:" + mTitleStr + ",mTextStr:" + mTextStr + " url:" + url);
        ShareModeBar.showShareModePDF(this, keyModel, 10004, "", null, mTitleStr, mTextStr, url,
                new OnShareModeBarClickCallback() {
                    @Override
                    public void onWorkCircleClick() {
                        IntentUtils.goToCreateHandoverBookForUrl(BaseWebViewActivity.this, mTitleStr, "", url);
                    }
                }, null);
    }

    @Override
    protected void onDestroy() {
        if (needClearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Stores picked in the store chooser that a page opened. The base page takes no selection;
     * screens whose pages pick stores override this to hand it to their page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MultipleStoreChooseEvent event) {
    }

    /**
     * The page's requests through HostJsScope. Only the screen on top answers, so a page below it
     * does not act on another page's request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebViewShowEvent event) {
        if (event == null || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        switch (event.getType()) {
            case 2: {
                // close the page with OK
                CommonUtils.hideInputMethod(this, mWebView);
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
            }
            case 5: {
                Bundle bundle = new Bundle();
                bundle.putInt("WEBVIEW_TYPE", 0);
                bundle.putString("INTENT_URL_TAG", event.getName());
                OvoRouter.build("/lib_base_webview/WebOtherActivity").with(bundle).navigation();
                break;
            }
            case 7:
                CommonIntentUtils.startWebActivity(this, event.getName());
                break;
            case 8: {
                if (event.getNum() > 0) {
                    OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                            .withString("INTENT_ROOT_ID_TAG", String.valueOf(event.getNum()))
                            .navigation();
                }
                break;
            }
            case 9: {
                if (!TextUtils.isEmpty(event.getName())) {
                    setTitle(event.getName());
                }
                break;
            }
            case 14: {
                if (event.getNum() > 0) {
                    new WebGoldCoinToast(this, event.getNum()).show();
                }
                break;
            }
            case 17: {
                WebShareEvent share = com.teldatro.utils.JsonUtil.jsonToBean(event.getName(), WebShareEvent.class);
                if (share == null) {
                    break;
                }
                ShareKeyModel shareItemShow = ShareUtils.getTotalShowMap(true);
                if (share.getType() == 1) {
                    ShareModeBar.showShareMode(this, shareItemShow, 10002, "", null,
                            share.getTitle(), share.getCopyWriter(), share.getUrl(), null, null);
                } else if (share.getType() == 2) {
                    ShareModeBar.showShareMode(this, shareItemShow, 10004, share.getThumImage(), null,
                            share.getTitle(), share.getCopyWriter(), share.getUrl(), null, null);
                }
                break;
            }
            case 20:
            case 65: {
                // view one picture
                String imgUrl = JSON.parseObject(event.getName()).getString("url");
                List<PicBo> picBoList = new ArrayList<>();
                picBoList.add(new PicBo(imgUrl, 99));
                IntentUtils.goToViewImage(this, null, picBoList, false, 0, new int[]{}, false);
                break;
            }
            case 28: {
                if (event.getName() != null && mWebView != null) {
                    mWebView.loadUrl(event.getName());
                }
                break;
            }
            case 34: {
                if (mWebView != null) {
                    mWebView.loadUrl(WebViewIntentUtils.getBaseHttpsUrl() + event.getName());
                }
                break;
            }
            case 42: {
                FileDownloadUtil.INSTANCE.handleFileDownload(this, event.getName(),
                        new FileDownloadUtil.FileShareCallback() {
                            @Override
                            public void shareFile(String shareUrl) {
                                KLog.i(TAG, "shareFile url:" + shareUrl);
                                com.teldatro.utils.OpenFile.sendFileToOther(BaseWebViewActivity.this, shareUrl);
                            }
                        }, null);
                break;
            }
            case 46: {
                if (mToolbar != null) {
                    mToolbar.setVisibility(View.GONE);
                }
                break;
            }
            case 51: {
                JSONObject json = JSON.parseObject(event.getName());
                mTitleStr = json.getString("title");
                setTitle(mTitleStr);
                break;
            }
            case 52: {
                JSONObject json = JSON.parseObject(event.getName());
                Boolean show = json.getBoolean("show");
                if (mToolbar != null) {
                    mToolbar.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
                }
                break;
            }
            case 70:
                interceptBack = event.getCanAble();
                break;
            case 71: {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            }
            case 81: {
                int mode = EasyDataStore.INSTANCE.getData(this, "LOGIN_TYPE_PHONE", false) ? 1 : 0;
                String callback = JSON.parseObject(event.getName()).getString("callback");
                if (mWebView != null) {
                    mWebView.evaluateJavascript("javascript:" + callback + "(" + mode + ")", null);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Carries the page's bridge (HostJsScope), its loading progress, its title and its alert and
     * confirm dialogs.
     */
    private class WebChromeClient extends InjectedChromeClient {

        WebChromeClient(String injectedName, Class<?> injectedCls) {
            super(injectedName, injectedCls);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mProgressBar != null) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            new AlertDialog.Builder(BaseWebViewActivity.this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            new AlertDialog.Builder(BaseWebViewActivity.this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles that look like addresses are not shown.
            if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.startsWith("file")
                    && !"about:blank".equals(title)) {
                setTitle(title);
            }
        }
    }
}
