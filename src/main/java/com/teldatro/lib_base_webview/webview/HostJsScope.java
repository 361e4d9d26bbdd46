/*
 * Static handlers that take the WebView hosting a page plus arguments from page script, and turn
 * each request into native app behaviour. Most of them check that the WebView sits in an Activity
 * context and then post a WebViewShowEvent on the default EventBus. That event carries an integer
 * code and the raw argument, and whichever subscriber handles the code does the real work. A
 * smaller group acts directly: they open screens through OvoRouter with Bundle extras, start
 * system intents, or answer token queries by loading javascript: URLs back into the same WebView.
 * One handler sends a PUT request and passes its response to a named script callback. No state is
 * kept between calls; each handler reads only its arguments, the cached login user and global
 * singletons.
 */
package com.teldatro.lib_base_webview.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.event.webview.FilterEvent;
import com.teldatro.event.webview.WebViewInteractionEvent;
import com.teldatro.event.webview.WebViewShowEvent;
import com.teldatro.lib_base_webview.R;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.model.ungroup.User;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.FileTypeUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorletia.business.data.modle.ExitEvent;
import com.lorletia.business.data.modle.UserToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * All members are static and the class holds no fields but the log tag, so calls can arrive in any
 * order and none depends on an earlier one.
 */
public class HostJsScope {
    private static final String TAG = "HostJsScope";

    /**
     * flag:参数：
     * 0:token  刷新成功
     * 1:token  已经过期
     * 2:刷新token 过期
     * 3:退出登录
     */
    public static void getNewTokenFromApp(WebView webView, int flag) {
        // Chooses the action by flag. Only 0 replies to the page directly; 1 to 3 post events for
        // other parts of the app. Any other value matches no case and does nothing beyond the log
        // line.
        KLog.i(TAG, "start getNewTokenFromApp~() ~~~~~~~~~~~~~~~~~~~~~~flag: " + flag);
        switch (flag) {
            case 0:
                User mUser = LoginUtils.getCachedUser();
                KLog.i(TAG, "webView.loadUrl(javascript:setNewToken~");
                // Builds a javascript: URL that calls setNewToken. The token goes in single quotes
                // and the two timestamps go in as bare numbers, so token "abc" with expiries 100
                // and 200 gives javascript:setNewToken('abc', 100, 200).
                webView.loadUrl("javascript:setNewToken('" + mUser.token + "', " + mUser.tokenExpirationTimestamp + ", " + mUser.refreshExpirationTimestamp + ")");
                break;
            case 1:
                KLog.i(TAG, "token 过期 ，send userToken(true)");
                // Posts a UserToken(true) event with no callback name, so the subscriber that
                // refreshes the token has no page function to report back to.
                EventBus.getDefault().post(new UserToken(true));
                break;
            case 2:
                KLog.i(TAG, "token refresh过期 ，send ExitEvent(bdMessage)");
                BDMessage bdMessage = new BDMessage();
                // The message text comes from the application context here, while flag 3 reads its
                // text from the WebView's context; either way it becomes the ExitEvent
                // description.
                bdMessage.setDescription(AppDataAttach.getApplicationContext().getString(R.string.web_refresh_token_failure));
                ExitEvent exitEvent = new ExitEvent(bdMessage);
                // The errorFrom tag records which flag caused the exit, so a subscriber can tell
                // flag 2 from flag 3.
                exitEvent.setErrorFrom("web refresh token ,flag: 2");
                KLog.i(TAG, "send ExitEvent!");
                EventBus.getDefault().post(exitEvent);
                break;
            case 3:
                // Same ExitEvent shape as flag 2, but with a different message resource and
                // errorFrom tag.
                BDMessage nbdMessage = new BDMessage();
                nbdMessage.setDescription(webView.getContext().getString(R.string.str_offline_notice_content));
                ExitEvent exitEvent1 = new ExitEvent(nbdMessage);
                exitEvent1.setErrorFrom("web refresh token ,flag: 3");
                KLog.i(TAG, "send ExitEvent!");
                EventBus.getDefault().post(exitEvent1);
                break;
        }
    }

    /**
     * 门店规划，搜索周边行为发出
     *
     * @param webView
     */
    public static void getLocationForStorePlan(WebView webView) {
        KLog.i(TAG, "start getLocationForStorePlan~() ~~~~~~~~~~~~~~~~~~~~~~");
        // Most handlers below follow this shape: if the WebView's context is not an Activity, the
        // request is dropped silently and no event reaches the bus.
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(39));
        }
    }

    /**
     * 打开应用内的页面
     *
     * @param webView
     * @param content
     */
    public static void openAppPage(WebView webView, String content) {
        KLog.i(TAG, "start openAppPage~() ~~~~~~~~~~~~~~~~~~~~~~" + content);
        if (webView.getContext() instanceof Activity) {
            // The content string is forwarded unparsed as the event payload; the subscriber
            // decides which page it names.
            EventBus.getDefault().post(new WebViewShowEvent(45, content));
        }
    }

    /**
     * 获取原生定位
     *
     * @param webView
     */
    public static void getNativeLocation(WebView webView) {
        KLog.i(TAG, "start getNativeLocation~() ~~~~~~~~~~~~~~~~~~~~~~");
        if (webView.getContext() instanceof Activity) {
            // The one-argument overload posts its code with no payload.
            EventBus.getDefault().post(new WebViewShowEvent(41));
        }
    }

    /**
     * 跳转到周边搜索页(新版本)
     *
     * @param webView
     * @param defaultId 默认选中的门店ID
     */
    public static void getNativeLocation(WebView webView, int defaultId) {
        // This overload and the three-argument one post a different code from the one-argument
        // version. Java picks among the three getNativeLocation variants by argument count and
        // type.
        KLog.i(TAG, "start getNativeLocation~() ~~~~~~~~~~~~~~~~~~~~~~");
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(50, defaultId));
        }
    }

    /**
     * 跳转到周边搜索页(新版本)
     *
     * @param webView
     * @param defaultId 默认选中的门店ID
     * @param callback  返回JS方法
     */
    public static void getNativeLocation(WebView webView, int defaultId, String callback) {
        KLog.i(TAG,"start getNativeLocation~() ~~~~~~~~~~~~~~~~~~~~~~");
        if (webView.getContext() instanceof Activity) {
            // Carries the store ID and the callback name, with an empty string in the fourth
            // constructor slot.
            EventBus.getDefault().post(new WebViewShowEvent(50,defaultId,callback,""));
        }
    }
    /**
     * 文件下载
     * @param webView
     * @param fileUrl
     */
    public static void downloadFile(WebView webView, String fileUrl) {

        KLog.i(TAG, "start downloadFile~() ~~~~~~~~~~~~~~~~~~~~~~" + fileUrl);
        if (webView.getContext() instanceof Activity) {
            // Only forwards the URL to a subscriber. startBrowserForFileDownload instead hands a
            // URL straight to the system.
            EventBus.getDefault().post(new WebViewShowEvent(42,fileUrl));
        }
    }

    /**
     *
     *照片上传
     * @param webView
     * @param callback
     */
    public static void portrait(WebView webView, String callback) {
        KLog.i(TAG, "portrait~() ~~~~~~~~~~~~~~~~~~~~~~" + callback);
        if (webView.getContext() instanceof Activity) {
            // The callback is a script function name that the subscriber can call with the
            // uploaded result.
            EventBus.getDefault().post(new WebViewShowEvent(44,callback));
        }
    }

    /**
     * app选择图片
     * @param webView
     * @param callback
     */
    public static void selectPictures(WebView webView, String callback){
        KLog.i(TAG, "start selectPictures~() ~~~~~~~~~~~~~~~~~~~~~~" + callback);
        if (webView.getContext() instanceof Activity) {
            // Same pattern as portrait: the callback name rides along so the picked images can be
            // returned to the page.
            EventBus.getDefault().post(new WebViewShowEvent(40,callback));
        }
    }

    /**
     * 返回 回退
     *
     * @param isFinish
     */
    public static void goBack(WebView webView, boolean isFinish) {
        KLog.i(TAG, "goBack()~");
        // With isFinish false, this method only hides the keyboard and does no navigation. With
        // true, it finishes the Activity first and still hides the keyboard.
        if (webView.getContext() instanceof Activity) {
            if (isFinish)
                ((Activity) webView.getContext()).finish();
            CommonUtils.hideInputMethod(webView.getContext(), webView);
        }
    }

    public static void hideToolbar(WebView webView) {
        KLog.i(TAG, "hideToolbar()~");
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(46));
        }
    }

    public static void closeCurrentInterface(WebView webView) {
        KLog.i(TAG, "closeCurrentInterface()~");
        // Counts Activities of this name through BaseAppManager; requireNonNull throws
        // NullPointerException if there is no manager instance. When more than one such screen is
        // open, the current one is finished directly. Otherwise code 2 is posted with no payload,
        // the same code goto_login uses with a payload.
        if (Objects.requireNonNull(BaseAppManager.getInstance()).getActivityCountByName("TrainWebViewActivity") > 1) {
            ((Activity) webView.getContext()).finish();
        } else {
            if (webView.getContext() instanceof Activity) {
                EventBus.getDefault().post(new WebViewShowEvent(2));
            }
        }
    }

    public static void loadSuccess_webview(WebView webView) {
        if (webView.getContext() instanceof Activity) {
            // Signals that the page finished loading; the event has no payload.
            EventBus.getDefault().post(new WebViewShowEvent(0));
        }
    }

    public static void openUserList(WebView webView, String callback) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(6, callback));
        }
    }

    public static void getDeviceCode(WebView webView) {
        if (webView.getContext() instanceof Activity) {
            // The device code is not returned here; the subscriber handling this code must deliver
            // it.
            EventBus.getDefault().post(new WebViewShowEvent(1));
        }
    }

    /**
     * 跳转至登录页面
     *
     * @param jsonData
     */
    public static void goto_login(WebView webView, String jsonData) {
        if (webView.getContext() instanceof Activity) {
            // The keyboard is hidden while the window still exists, then the Activity is finished.
            // finish() only schedules the close, so subscribers still receive the event posted on
            // the next line.
            CommonUtils.hideInputMethod(webView.getContext(), webView);
            ((Activity) webView.getContext()).finish();
            EventBus.getDefault().post(new WebViewShowEvent(2, jsonData));
        }
    }

    /**
     * 图片保存
     *
     * @param webView
     * @param jsonData
     * @param cilckFlag
     */
    public static void saveImage(WebView webView, String jsonData, String cilckFlag) {
        if (webView.getContext() instanceof Activity) {
            // Uses code 3 with the JSON string, the same code and payload type as downQrCode.
            EventBus.getDefault().post(new WebViewShowEvent(3, jsonData));
        }
    }

    /**
     * 打开巡店图集
     *
     * @param webView
     * @param total
     * @param current
     */
    public static void openGallery(WebView webView, int total, int current) {
        if (webView.getContext() instanceof Activity) {
            // Posts the difference rather than both numbers. For example, total 10 and current 3
            // put 7 into the event.
            EventBus.getDefault().post(new WebViewShowEvent(4, (total - current)));
        }
    }

    public static void openBrowser(WebView webView, String url) {
        if (webView.getContext() instanceof Activity) {
            // openBrowser posts code 5, while openSystemBrowser posts code 7 with a callback name;
            // both leave the actual opening to the subscriber.
            EventBus.getDefault().post(new WebViewShowEvent(5, url));
        }
    }

    public static void openSystemBrowser(WebView webView, String calllbackFuncName) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(7, calllbackFuncName));
        }
    }

    /**
     * @param webView
     * @param type
     */
    public static void jumpToProxyPage(WebView webView, int type) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(8, type));
        }
    }

    /**
     * 动态设置导航标题
     *
     * @param webView
     * @param type
     */
    public static void setAppTitle(WebView webView, String type) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(9, type));
        }
    }

    /**
     * 动态设置右上角Button
     *
     * @param webView
     * @param type
     */
    public static void registRightCornerBtnEvent(WebView webView, String type) {
        if (webView.getContext() instanceof Activity) {
            // The string argument is forwarded as is; any parsing of the button description
            // happens in the subscriber.
            EventBus.getDefault().post(new WebViewShowEvent(10, type));
        }
    }

    /**
     * 设置分享按钮
     */
    public static void setShowShareBtn(WebView webView, int i) {
        if (webView.getContext() instanceof Activity) {
            // The integer is forwarded unchanged; its meaning is set by the subscriber for code
            // 11.
            EventBus.getDefault().post(new WebViewShowEvent(11, i));
        }
    }


    /**
     * 调用原生跳转至门店管理页面
     */
    public static void goToShopManager(WebView webView,int i) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(12,i));
        }
    }

    /**
     * 埋点（不做处理）
     * @param msg
     */
    public static void burialPoint(WebView webView, String msg) {
        if (webView.getContext() instanceof Activity) {
        }
    }

    /**
     * @param i
     */
    public static void redirectToApp(WebView webView, int i) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(13, i));
        }
    }

    /**
     * @param i
     */
    public static void toastCoin(WebView webView, int i) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(14, i));
        }
    }

    /**
     * 文章列表页点击文章时，将文章内容传递到app
     *
     * @param content
     */
    public static void sendHTMLContent(WebView webView, String content) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(15, content));
        }
    }

    /**
     * 获取新闻数据content（app返回给h5）
     *
     * @param callback
     */
    public static void getArticleContent(WebView webView, String callback) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(16, callback));
        }
    }

    /**
     *   分享
     *
     * @param shareContent
     */
    public static void shareWeb(WebView webView, String shareContent) {
        KLog.i(TAG, "shareWeb # " + shareContent);
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(17, shareContent));
        }
    }

    /**
     * 跳转至现场巡店页面(新版本)
     *
     * @param shopId
     */
    public static void goToOnsitePatrol(WebView webView, String shopId) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(18, shopId));
        }
    }

    /**
     * h5请求其他页面调起app远程巡店页面
     *
     * @param jsonData
     */
    public static void goToRemotePatrol(WebView webView, String jsonData) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(19, jsonData));
        }
    }

    /**
     * h5播放视频
     *
     * @param str
     */
    public static void playVideo(WebView webView, String str) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(20, str));
        }
    }

    /**
     * 在webview打开 金币页面*
     *
     * @param url
     */
    public static void goAppreciatesGold(WebView webView, String url) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(21, url));
        }
    }

    /**
     * 在webview打开 排行榜界面*
     *
     * @param url
     */
    public static void goGoldRanking(WebView webView, String url) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(22, url));
        }
    }


    /**
     * h5需要根据提交状态进行处理的，将提交状态同步到app
     *
     * @param flag 1:审核通过,2:审核未通过,3:编辑,4:开始执行，5结束执行（终止或失效或撤回）
     */
    public static void setSubmitStatus(WebView webView, int flag) {
        if (webView.getContext() instanceof Activity) {
            // The flag values listed in the doc comment pass through unchecked, so any integer
            // reaches the subscriber.
            EventBus.getDefault().post(new WebViewShowEvent(23, flag));
        }
    }

    /**
     * 保存扫描商品信息
     *
     * @param goodsInfo
     */
    public static void saveGoodsInfo(WebView webView, String goodsInfo) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(24, goodsInfo));
        }
    }

    /**
     * 选择图片
     *
     * @param webView
     */
    public static void getGoodsImg(WebView webView) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(25));
        }
    }

    /**
     * 上传信息
     *
     * @param jsonDate
     */
    public static void uploadMes(WebView webView, String jsonDate) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(26, jsonDate));
        }
    }

    /**
     * 提醒H5获取获取Wi-Fi
     *
     * @param webView
     */
    public static void noticeGetWiFi(WebView webView) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(27));
        }
    }

    /**
     * 跳转webview页面统一入口
     *
     * @param webView
     * @param data
     */
    public static void goToWebViewPage(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(28, data));
        }
    }


    /**
     * 显示漏斗提示弹窗
     *
     * @param jsonStr 包含tip字段的JSON数组
     */
    public static void showFunnelModal(WebView webView, String jsonStr) {
        // The list is created before the Activity check, but it is only posted inside it.
        List<String> tipList = new ArrayList<>();
        if (webView.getContext() instanceof Activity) {
            try {
                // Reads the "tip" string of each array element in order. On a JSONException (bad
                // JSON, a non-object element or a missing tip) the loop stops but the tips
                // gathered so far are kept. The list is then posted anyway, possibly empty; for
                // example, [{"tip":"a"},{"x":1}] posts ["a"].
                JSONArray jsonArray = new JSONArray(jsonStr);

                for (int i = 0; i < jsonArray.length(); i++) {
                    org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String tip = jsonObject.getString("tip");
                    tipList.add(tip);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new WebViewShowEvent(30, tipList));
        }
    }

    /**
     * 下载二维码
     *
     * @param webView
     * @param jsonStr 二维码图片地址
     */
    public static void downQrCode(WebView webView, String jsonStr) {
        if (webView.getContext() instanceof Activity) {
            // The same code as saveImage, so one subscriber path handles both image and QR code
            // saving.
            EventBus.getDefault().post(new WebViewShowEvent(3, jsonStr));
        }
    }

    /**
     * reload页面携带的请求
     *
     * @param webView
     * @param data
     */
    public static void reLoadUrl(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(31, data));
        }
    }

    /**
     * 通用表的提交
     *
     * @param schemaId
     * @param data
     */
    public static void wdzWorkWorldCommitDataReported(WebView webView, String schemaId, String data, String type) {
        if (webView.getContext() instanceof Activity) {
            // schemaId must be a decimal integer string. If it is not, Integer.parseInt throws
            // NumberFormatException out of this call and nothing is posted.
            EventBus.getDefault().post(new WebViewShowEvent(32, Integer.parseInt(schemaId), data, type));
        }
    }

    /**
     * 通用表的数据查询
     *
     * @param schemaId
     * @param data
     */
    public static void wdzWorkWorldQueryDataReported(WebView webView, String schemaId, String data, String type) {
        if (webView.getContext() instanceof Activity) {
            // Same conversion as the commit handler; only the event code differs, and a
            // non-numeric schemaId throws before posting.
            EventBus.getDefault().post(new WebViewShowEvent(33, Integer.parseInt(schemaId), data, type));
        }
    }

    /**
     * 查看表单历史提交
     *
     * @param webView
     * @param schemaId
     */
    public static void showReportHistory(WebView webView, String schemaId) {
        if (webView.getContext() instanceof Activity) {
            // Unlike the two handlers above, this one forwards schemaId as a string without
            // converting it.
            EventBus.getDefault().post(new WebViewShowEvent(34, schemaId));
        }
    }

    /**
     * 问卷
     *
     * @param webView
     * @param schemaId
     */
    public static void wdzWorkWorldQuestionnaire(WebView webView, String schemaId) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(35, schemaId));
        }
    }

    /**
     * showFileInApp
     *
     * @param webView
     * @param fileName
     */
    public static void showFileInApp(WebView webView, String fileName) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(36, fileName));
        }
    }

    /**
     * 跳转至陈列巡店页面
     *
     * @param webView
     * @param data
     */
    public static void goToShopPatrol(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(37, data));
        }
    }

    /**
     * 调用AI质检上报
     *
     * @param webView
     * @param data
     */
    public static void toAiAudit(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(38, data));
        }
    }


    /**
     * 添加埋点
     *
     * @param webView
     */
    public static void buriedPoint(WebView webView, String id, String page, String action) {
        if (webView.getContext() instanceof Activity) {
            // page goes into the numeric slot and must parse as an integer, or
            // NumberFormatException is thrown; id and action follow as strings.
            EventBus.getDefault().post(new WebViewShowEvent(43, Integer.parseInt(page), id, action));
        }
    }

    /**
     * 跳转新的webView页面
     *
     * @param webView
     * @param title
     */
    public static void startNewWebPage(WebView webView, String url, String title) {
        // There is no Activity check here, so navigation happens whatever the WebView's context
        // is. WEBVIEW_TYPE is always 0.
        Bundle mBundle = new Bundle();
        mBundle.putInt("WEBVIEW_TYPE", 0);
        // URL and title are added only when not blank, so the target screen sees a missing key
        // rather than an empty value.
        if (!StringUtils.isBlank(url)) {
            mBundle.putString("INTENT_URL_TAG", url);
        }
        if (!StringUtils.isBlank(title)) {
            mBundle.putString("INTENT_TITLE_TAG", title);
        }

        OvoRouter.build("/lib_base_webview/TrainWebViewActivity").with(mBundle).navigation();
    }

    public static void startNewWebPagePlus(WebView webView, String jsonData) {
        // An empty or null jsonData does nothing. Otherwise it is parsed with fastjson into title,
        // url and the two optional flags.
        if(webView.getContext() instanceof Activity) {
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject jsonObject = JSON.parseObject(jsonData);
                String title = jsonObject.getString("title");
                String url = jsonObject.getString("url");
                Boolean showNavigationBar = jsonObject.getBoolean("showNavigationBar");
                // needClearCookie defaults to true and changes only when the key is present. For
                // example, {"url":"u"} yields WEBVIEW_TYPE 0, INTENT_NEED_CLEAR_COOKIE true,
                // INTENT_URL_TAG "u", and no title or navigation keys.
                Boolean needClearCookie = true;
                if (jsonObject.containsKey("needClearCookie")){
                    needClearCookie = jsonObject.getBoolean("needClearCookie");
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("WEBVIEW_TYPE", 0);
                mBundle.putBoolean("INTENT_NEED_CLEAR_COOKIE", needClearCookie);
                if (!StringUtils.isBlank(url)) {
                    mBundle.putString("INTENT_URL_TAG", url);
                }
                if (!StringUtils.isBlank(title)) {
                    mBundle.putString("INTENT_TITLE_TAG", title);
                }
                // The navigation-bar extra is written only when the page sent the flag, so the
                // target's own default applies otherwise.
                if (showNavigationBar != null) {
                    mBundle.putBoolean("INTENT_SHOW_NAVIGATION_TAG", showNavigationBar);
                }
                OvoRouter.build("/lib_base_webview/TrainWebViewActivity").with(mBundle).navigation();
            }
        }
    }

    /**
     * 开启多个商品快速扫码页面
     *
     * @param webView
     */
    public static void startMultipleScan(WebView webView, String data) {
        // Posts a WebViewInteractionEvent identified by a type string rather than a numeric code,
        // and does so without the Activity check.
        WebViewInteractionEvent webViewInteractionEvent = new WebViewInteractionEvent();
        webViewInteractionEvent.setType("START_MULTIPLE_GOODS_SCAN");
        webViewInteractionEvent.setJsonDataStr(data);
        EventBus.getDefault().post(webViewInteractionEvent);
    }

    /**
     * 门店规划巡店跳转
     *
     * @param webView
     * @param urlData
     */
    public static void cruiseStorePlanForward(WebView webView, String urlData) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(47, urlData));
        }
    }

    /**
     * 启动文件预览
     *
     * @param webView
     */
    public static void startNormalOfficeFilePreview(WebView webView, String data) {
        try {
            // optString returns an empty string when "url" is missing, so the viewer may get an
            // empty URL. Invalid JSON is caught, logged, and no screen opens.
            String fileUrl = new org.json.JSONObject(data).optString("url");
            Bundle bundle = new Bundle();
            bundle.putString("URL", fileUrl);
            OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动拓展文件预览（非标准office文件）
     *
     * @param webView
     * @param data
     */
    public static void startOtherFilePreview(WebView webView, String data) {
        try {
            // Each field is read from a fresh JSONObject parse of the same string. Missing
            // integers come back as 0 and missing strings as empty.
            String fileUrl = new org.json.JSONObject(data).optString("url");
            String fileName = new org.json.JSONObject(data).optString("name");
            int materialId = new org.json.JSONObject(data).optInt("materialId");
            int taskId = new org.json.JSONObject(data).optInt("taskId");
            int type = new org.json.JSONObject(data).optInt("learnType");
            int turns = new org.json.JSONObject(data).optInt("studyTurns");
            Bundle bundle = new Bundle();
            // Zero and empty values are treated as absent and left out of the Bundle. For example,
            // {"url":"a","taskId":5} puts only URL "a" and TASK_ID 5.
            if (!TextUtils.isEmpty(fileName)){
                bundle.putString("NAME", fileName);
            }
            if (!TextUtils.isEmpty(fileUrl)){
                bundle.putString("URL", fileUrl);
            }
            if (materialId!=0) {
                bundle.putInt("MATERIAL_ID", materialId);
            }
            if (taskId!=0) {
                bundle.putInt("TASK_ID", taskId);
            }
            if (type != 0) {
                bundle.putInt("LEARN_TYPE",type);
            }
            if (turns != 0) {
                bundle.putInt("TURNS",turns);
            }

            OvoRouter.build("/train/FormatMaterialDownloadActivity").with(bundle).navigation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * http请求
     *
     * @param data
     */
    public static void startHttpRequest(WebView webView, String data) {
        // Reads url, param, content-type and callback from the request JSON; optString turns any
        // missing field into an empty string.
        KLog.i(TAG, "startHttpRequest~" + data);
        try {
            String url = new org.json.JSONObject(data).optString("url");
            String paramStr = new org.json.JSONObject(data).optString("param");
            new org.json.JSONObject(data).optString("method");
            String contentType = new org.json.JSONObject(data).optString("content-type");
            String callback = new org.json.JSONObject(data).optString("callback");
            KLog.i(TAG, "paramStr:" + paramStr.toString());

            // The Content-Type header is copied from the request and may be an empty string.
            HashMap headers = new HashMap<>();
            HashMap params = new HashMap<>();
            headers.put("Content-Type", contentType);
            // param is parsed a second time to copy ssid, password and sid into the params map. If
            // param is missing, paramStr is empty, this parse throws JSONException, and the catch
            // below logs it without sending anything.
            String ssid = new org.json.JSONObject(paramStr).optString("ssid");
            String password = new org.json.JSONObject(paramStr).optString("password");
            String sid = new org.json.JSONObject(paramStr).optString("sid");
            params.put("ssid", ssid);
            params.put("password", password);
            params.put("sid", sid);
            KLog.i(TAG, "ssid  :" + ssid + ",sid:" + sid);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // The raw param text is also sent as a JSON request body. RequestSender receives both
            // this body and the params map, and how it uses each is decided there.
            RequestBody body = RequestBody.create(JSON, paramStr);
            KLog.i(TAG, "send put request :" + url + ",callbackMethod:" + callback);

            //发送请求
            RequestSender.getInstance().sendPutRequestRaw(false, new RequestSender.RequestData<>(
                    url, params, headers, response -> {
                KLog.i(TAG, "putFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + response);
                // JSONObject.quote turns the response into a quoted, escaped script string, so
                // {"a":1} reaches the page as cb("{\"a\":1}"). A null response becomes cb("null").
                webView.evaluateJavascript(callback + "(" + org.json.JSONObject.quote(String.valueOf(response)) + ")", null);

            }, throwable -> {
                // On failure the error is only logged; the page callback is never called, so the
                // page gets no reply.
                KLog.i(TAG, "putFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~" + throwable);
            }), body);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startBrowserForFileDownload(WebView webView, String data) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            //下载url中的空格需转义
            intent.setData(Uri.parse(data.replace(" ","%20")));
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转系统WiFi连接设置
     * @param webView
     */
    public static void startSystemWifiSetting(WebView webView) {
        KLog.i(TAG, "startSystemWifiSetting~");
        try {
            // Opens the system Wi-Fi settings by action string; if no Activity handles it, the
            // exception is caught and logged.
            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
            webView.getContext().startActivity(wifiSettingsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置标题
     * @param webView
     * @param title
     */
    public static void setTitle(WebView webView, String title){
        if (webView.getContext() instanceof Activity) {
            // setTitle posts code 51, which is separate from code 9 used by setAppTitle.
            EventBus.getDefault().post(new WebViewShowEvent(51, title));
        }
    }

    public static void getToken(WebView webView, String param) {
        // The callback name is read from fastjson-parsed param. The reply is loaded straight into
        // the WebView, with no Activity check.
        JSONObject paramsObject = JSON.parseObject(param);
        String callbackMethod = paramsObject.getString("callback");

        //加载js
        User mUser = LoginUtils.getCachedUser();
        KLog.i(TAG, "webView.loadUrl(javascript:setNewToken~tokenExpirationTimestamp:"+mUser.tokenExpirationTimestamp +"refreshExpirationTimestamp:" +
                mUser.refreshExpirationTimestamp);
        // When the cached token is null, it is written unquoted, so string concatenation yields a
        // script null. Otherwise it is wrapped in single quotes: callback cb, token t and expiries
        // 1 and 2 give
        // javascript:cb({token:'t',tokenExpirationTimestamp:1,refreshExpirationTimestamp:2}).
        if(mUser.token==null){
            webView.loadUrl("javascript:"+callbackMethod+"({token:" + mUser.token +
                    ",tokenExpirationTimestamp:"+mUser.tokenExpirationTimestamp +
                    ",refreshExpirationTimestamp:" +
                    mUser.refreshExpirationTimestamp + "})");
        }
        else{
            webView.loadUrl("javascript:"+callbackMethod+"({token:'" + mUser.token+
                    "',tokenExpirationTimestamp:"+mUser.tokenExpirationTimestamp +
                    ",refreshExpirationTimestamp:" +
                    mUser.refreshExpirationTimestamp + "})");
        }

    }

    public static void refreshToken(WebView webView, String param) {
        // The callback name is parsed before the Activity check. The event is the same
        // UserToken(true) as getNewTokenFromApp flag 1, but it carries the callback so the
        // subscriber can answer the page after refreshing.
        JSONObject paramsObject = JSON.parseObject(param);
        String callbackMethod = paramsObject.getString("callback");
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new UserToken(true,callbackMethod));
        }
    }

    public static void invalidToken(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            // Posts the same event as refreshToken, so a subscriber cannot tell an invalid-token
            // report from a refresh request.
            JSONObject paramsObject = JSON.parseObject(param);
            String callbackMethod = paramsObject.getString("callback");
            if (webView.getContext() instanceof Activity) {
                EventBus.getDefault().post(new UserToken(true,callbackMethod));
            }
        }
    }

    public static void setTitlebarVisible(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(52, param));
        }
    }

    public static void saveCheckForm(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(53, param));
        }
    }

    public static void deleteRp(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(54, param));
        }
    }

    /**
     * 分享图片或链接到微信好友/朋友圈
     * @param webView
     * @param param
     */
    public static void sharePage(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(69, param));
        }
    }

    public static void startNewCurriculumPage(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            // Same interaction event type as startMultipleScan but with the START_CURRICULUM type,
            // and this one is guarded by the Activity check.
            WebViewInteractionEvent webViewInteractionEvent = new WebViewInteractionEvent();
            webViewInteractionEvent.setType("START_CURRICULUM");
            webViewInteractionEvent.setJsonDataStr(param);
            EventBus.getDefault().post(webViewInteractionEvent);
        }
    }

    public static void taskInspect(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(55, param));
        }
    }

    public static void storeSelect(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(56, param));
        }
    }

    public static void openCamera(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(61, param));
        }

    }

    public static void openTempLib(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(62, param));
        }
    }

    public static void openLocalAlbum(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(63, param));
        }
    }

    /**
     * 图片预览：包括查看原图，保存，分享
     * @param webView
     * @param param
     */
    public static void imgPreview(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(64, param));
        }
    }

    /**
     * 编辑图片
     * @param webView
     * @param param
     */
    public static void imgEdit(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(66, param));
        }
    }

    /**
     * 视频播放
     * @param webView
     * @param param
     */
    public static void videoPreview(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(65, param));
        }
    }

    public static void openStandard(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(67, param));
        }
    }

    public static void startUserInfoPage(WebView webView, int param) {
        if (webView.getContext() instanceof Activity) {
            // Opens the contact screen only when the user holds the USER_MANAGE_VIEW_USER
            // privilege; otherwise nothing happens and the page is not told.
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", param).navigation();
            }
        }
    }

    public static void openUserDetail(WebView webView, String jsonData) {
        KLog.i(TAG,"openUserDetail(jsonData：jsonData~");
        if (webView.getContext() instanceof Activity) {
            JSONObject paramsObject = JSON.parseObject(jsonData);
            // userId is read as a string and converted with Integer.parseInt; a missing or
            // non-numeric value throws NumberFormatException out of this call.
            String userId = paramsObject.getString("userId");
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", Integer.parseInt(userId)).navigation();
            }
        }
    }

    public static void startBrowser(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            JSONObject paramsObject = JSON.parseObject(param);
            String url = paramsObject.getString("url");
            Intent intent;
            // There is no try/catch here, so an ActivityNotFoundException from startActivity
            // reaches the caller. startBrowserForFileDownload catches it instead.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            webView.getContext().startActivity(intent);
        }
    }

    public static void uploadFile(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(68, param));
        }
    }

    public static void interceptBack(WebView webView, boolean param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(70, param));
        }
    }

    public static void goBackOrClose(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(71));
        }
    }

    public static void refreshAppView(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(82));
        }
    }

    /**
     * 新手机认证
     * @param webView
     * @param param
     */
    public static void openPhoneBanding(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            // Navigates with the boolean extra JSKEY set to true; the target screen reads that
            // extra.
            OvoRouter.build("/app/BindChangePhoneActivity").withBoolean("JSKEY",true).navigation();
        }
    }

    /**
     * 打开门店规范预览
     * @param data
     */
    public static void OpenShopStandardPreview(WebView webView, String data) {
        try {
            // Picture URLs get NEED_DOWNLOAD plus the URL repeated under EXTAR, and document URLs
            // get NEED_SHARE. The two checks are independent, so a URL matching neither opens with
            // only the URL extra.
            String fileUrl = new org.json.JSONObject(data).optString("url");
            Bundle bundle = new Bundle();
            bundle.putString("URL", fileUrl);
            //图片可下载，文档可分享
            if(FileTypeUtils.isPictureFile(fileUrl)){
                bundle.putBoolean("NEED_DOWNLOAD",true);
                bundle.putString("EXTAR",fileUrl);
            }
            if(FileTypeUtils.isDocFile(fileUrl)){
                bundle.putBoolean("NEED_SHARE",true);
            }
            OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getPhoneInfo(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(72, param));
        }
    }

    public static void goVideoPlay(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(73, param));
        }
    }

    public static void getCurrentPosition(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(74, param));
        }
    }

    public static void shopSelect(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(75, param));
        }
    }

    public static void goToRemoteInspection(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(76, param));
        }
    }

    public static void docPreview(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
        try {
            // The same routing as startNormalOfficeFilePreview, but guarded by the Activity check
            // and catching only JSONException.
            String fileUrl = new org.json.JSONObject(data).optString("url");
            Bundle bundle = new Bundle();
            bundle.putString("URL", fileUrl);
            OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    }

    public static void saveImageToAlbum(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(77, param));
        }
    }

    /**
     * 扫码
     * @param webView
     * @param param
     */
    public static void scanQrcode(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            // The scan result is not returned by this method; the code 80 subscriber receives the
            // param and handles the reply.
            EventBus.getDefault().post(new WebViewShowEvent(80, param));
        }
    }

    public static void enterEnterprise(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(78, param));
        }
    }

    public static void refreshEnterpriseMgmt(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(79, param));
        }
    }

    public static void getLoginType(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(81, param));
        }
    }

    /**
     * 跳转组织架构
     * @param webView
     * @param param
     */
    public static void openOrganizePage(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(83, param));
        }
    }

    /**
     * 设置右上角菜单按钮
     *
     * @param webView
     * @param param
     */
    public static void setRightMoreItems(WebView webView, String param) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(84, param));
        }

    }

    /**
     * 组合考试返回回调
     *
     * @param webView
     * @param data
     */
    public static void getSelectedExam(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            try {
                // examIds is read with optString, so a non-string value arrives as its text form.
                // Only a non-empty value posts a FilterEvent and closes the screen; an empty or
                // missing one leaves the page open.
                String examId = new org.json.JSONObject(data).optString("examIds");
                if(!TextUtils.isEmpty(examId)){
                    EventBus.getDefault().post(new FilterEvent(examId));
                    ((Activity) webView.getContext()).finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void LaunchWechatProgramWithPagePath(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            try {
                // When "appid" is missing, optString's second argument provides a fixed default,
                // which is then used to create the WeChat API.
                String path = new org.json.JSONObject(data).optString("path");
                String userName = new org.json.JSONObject(data).optString("userName");
                String appId = new org.json.JSONObject(data).optString("appid","YOUR_WECHAT_APP_ID");

                IWXAPI api = WXAPIFactory.createWXAPI(webView.getContext(), appId);

                // If WeChat is not installed, a toast is shown and no request is sent.
                if (api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    //小程序原始id，未传入时使用默认值
                    if(StringUtils.isBlank(userName)){
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                    }else {
                        req.userName = userName;
                    }

                    //小程序页面路径
                    if(!TextUtils.isEmpty(path)){
                        req.path = path;
                    }

                    //微信小程序的类型，0代表正式版，1代表开发版，2代表预览版
                    req.miniprogramType = 0;
                    // sendReq hands the launch request to the WeChat app; no result is reported
                    // back to the page from here.
                    api.sendReq(req);
                } else {
                    ToastUtil.showToast(webView.getContext(), webView.getContext().getString(R.string.wechat_not_installed));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取埋点信息
     * @param webView
     * @param data
     */
    public static void getBuriedPointInfo(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            // The buried-point data is forwarded raw under code 85; this method does no parsing.
            EventBus.getDefault().post(new WebViewShowEvent(85, data));
        }
    }

    /**
     * 加载页面调用准备就绪
     * @param webView
     * @param data
     */
    public static void webviewReady(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            // Tells subscribers the page reported itself ready; the data string is forwarded
            // unchanged.
            EventBus.getDefault().post(new WebViewShowEvent(87, data));
        }
    }

    /**
     * 跳转主动作
     * @param webView
     * @param data
     */
    public static void todoJump(WebView webView, String data) {
        if (webView.getContext() instanceof Activity) {
            EventBus.getDefault().post(new WebViewShowEvent(88, data));
        }
    }

    /**
     * 视频下载
     * @param webView
     * @param data
     */
    public static void startVideoDownload(WebView webView, String data) {
        if(webView.getContext() instanceof Activity){
            // The video download itself is left to the code 89 subscriber; this method only checks
            // the context and posts the data.
            EventBus.getDefault().post(new WebViewShowEvent(89, data));
        }
    }

    /**
     * 保存培训课程群二维码信息
     *
     * @param webView
     * @param data
     */
    public static void saveTrainingQrformInfo(WebView webView, String data) {
        if(webView.getContext() instanceof Activity){
            EventBus.getDefault().post(new WebViewShowEvent(90, data));
        }
    }
}
