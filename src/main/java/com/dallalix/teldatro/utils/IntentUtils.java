/*
 * Static helpers that start other screens. They open a URL or an email composer, start activities
 * with or without a result, build a PDF viewing intent, and return a result. They also open the
 * handover-creation screen through ARouter, sometimes after downloading its images or file into
 * local cache folders, and open the image viewer with a bundle of extras. In the download paths, a
 * listener counts finished downloads. Only when the count matches the number of URLs does it build
 * the bundle of local paths and navigate; any error cancels the tasks and shows a toast instead.
 */
package com.dallalix.teldatro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.teldatro.common.Constants;
import com.teldatro.model.handover.HandoverBookAttachmentBo;
import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.model.handover.PicBo;
import com.teldatro.ui.callback.OnPicDownloadListener;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DownloadUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.MimeUtils;
import com.teldatro.widget.MaterialLoadingDialog;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class IntentUtils {
    /**
     * The URL is parsed as given and opened with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets a
     * context that is not an Activity start it.
     */
    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startEmailActivity(Context context, String email, String subject, String content) {
        // Each extra is added only when its text is non-empty. The address is wrapped in a
        // one-element array because EXTRA_EMAIL takes a string array.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/text");
        if (!TextUtils.isEmpty(email)) intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        if (!TextUtils.isEmpty(subject)) intent.putExtra("android.intent.extra.SUBJECT", subject);
        if (!TextUtils.isEmpty(content)) intent.putExtra("android.intent.extra.TEXT", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToCreateHandoverBookLocal(Activity activity, String handoverContent, String url) {
        // Wraps the single URL in a list and uses the list version, so the URL goes through
        // without any download.
        List<String> links = new ArrayList<>();
        links.add(url);
        goToCreateHandoverBookLocals(activity, handoverContent, links);
    }

    public static void goToCreateHandoverBookLocals(Activity mActivity, String handoverContent, List<String> list) {
        // Nothing is downloaded here; the links are passed on as given. IMAGE_URL is left out when
        // the list is null or empty, and the model always starts with an empty picture list.
        HandoverBookBo handoverBookBo = new HandoverBookBo();
        handoverBookBo.setShowPics(new ArrayList<PicBo>());
        Bundle bundle = new Bundle();
        bundle.putString("HANDOVER_CONTENT", handoverContent);
        if (!ListUtils.isEmpty(list)) {
            bundle.putSerializable("IMAGE_URL", (Serializable) list);
        }
        bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
        ARouter.getInstance().build("/lib_workgroup/WorkCircleCreateNewActivity").with(bundle).navigation();
    }

    /**
     * Static and not used by the goToCreateHandoverBook overloads; each call keeps its own
     * counter, so downloads running at once do not count into the same value.
     */
    private static int successCount = 0;
    public static void goToCreateHandoverBook(Activity mActivity, String handoverContent, List<String> imgUrls) {
        // Downloads every URL into the image cache folder and opens the handover screen with the
        // local copies.
        final HandoverBookBo handoverBookBo = new HandoverBookBo();
        handoverBookBo.setShowPics(new ArrayList<PicBo>());
        // The counter is local to this call, so two calls running at once each wait for their own
        // full set of downloads.
        final AtomicInteger callSuccessCount = new AtomicInteger(0);
        OnPicDownloadListener onPicDownloadListener = new OnPicDownloadListener() {
            @Override
            public void onPicDownloadFinish(String localPath) {
                // incrementAndGet with == fires navigation once, on the callback that brings the
                // count to the list size. Example: with 3 URLs the third finish navigates; the
                // first two only count.
                if (callSuccessCount.incrementAndGet() == imgUrls.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("HANDOVER_CONTENT", handoverContent);
                    // The paths come from getDownloadImage, not from the localPath argument, so
                    // they follow that method's naming rule and URLs without a slash are left out.
                    bundle.putSerializable("IMAGE_URL", (Serializable) getDownloadImage(imgUrls, Constants.Path.IMAGE_CAHCE_DIR));
                    bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
                    ARouter.getInstance().build("/lib_workgroup/WorkCircleCreateNewActivity").with(bundle).navigation();
                }
            }

            @Override
            public void onError(String msg) {
                // On any error, all tasks for these URLs are cleared so the remaining downloads
                // stop, and no navigation happens.
                DownloadUtil.clearAllTask(imgUrls);
                CommonUtils.showToast( mActivity ,mActivity.getString(R.string.network_connection_exception));
            }

            @Override
            public void onAllDownloadEnd() {
            }
        };
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, onPicDownloadListener);
    }

    public static void goToCreateHandoverBookforFile(final Activity activity, final String handoverContent, String url) {
        final HandoverBookBo handoverBookBo = new HandoverBookBo();
        // The dialog cannot be cancelled, so the user waits until completed or error dismisses it.
        final MaterialLoadingDialog materialLoadingDialog = new MaterialLoadingDialog(activity);
        materialLoadingDialog.setCancelable(false);
        materialLoadingDialog.show();
        // The saved file is named by the text after the last slash: "a/b/report.pdf" gives
        // "report.pdf". A URL with no slash gives index -1 + 1 = 0, so the whole URL is used as
        // the name.
        final String systemFileName = url.substring(url.lastIndexOf("/") + 1);
        final String filePath = Constants.Path.FILEMANAGE + systemFileName;
        // FileDownloader has to be set up with a context before getImpl() is used; setup runs on
        // every call.
        FileDownloader.setup(BaseApplication.getContext());
        FileDownloader.getImpl().create(url).setPath(filePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // After the download completes, the dialog is closed and the saved file is added
                // to the model as an attachment. Its type is worked out from the path.
                materialLoadingDialog.dismiss();
                HandoverBookAttachmentBo bookAttachmentBo = new HandoverBookAttachmentBo();
                bookAttachmentBo.setPath(filePath);
                bookAttachmentBo.setAttaType(MimeUtils.getAttrType(filePath));
                bookAttachmentBo.setName(systemFileName);
                bookAttachmentBo.setType("1");
                handoverBookBo.getAttachments().add(bookAttachmentBo);
                Bundle bundle = new Bundle();
                bundle.putString("HANDOVER_CONTENT", handoverContent);
                bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
                ARouter.getInstance().build("/lib_workgroup/WorkCircleCreateNewActivity").with(bundle).navigation();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // On error the dialog is dismissed and a toast is shown; nothing is opened.
                materialLoadingDialog.dismiss();
                CommonUtils.showToast(activity, activity.getString(R.string.network_connection_exception));
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            }

        }).start();
    }

    public static void goToCreateHandoverBook(Activity mActivity, String handoverContent, List<String> imgUrls, int groupId) {
        // Works like the three-argument goToCreateHandoverBook, but shows a waiting dialog during
        // the downloads and clears the download tasks once all of them finish.
        final HandoverBookBo handoverBookBo = new HandoverBookBo();
        handoverBookBo.setShowPics(new ArrayList<PicBo>());
        final AtomicInteger callSuccessCount = new AtomicInteger(0);
        final MaterialLoadingDialog dialog = new MaterialLoadingDialog(mActivity);
        OnPicDownloadListener onPicDownloadListener = new OnPicDownloadListener() {
            @Override
            public void onPicDownloadFinish(String localPath) {
                // As in the other overload, navigation happens once, when the finished count
                // equals the number of URLs.
                if (callSuccessCount.incrementAndGet() == imgUrls.size()) {
                    // The tasks are cleared before the bundle is built. The local paths are still
                    // derived from the URLs and the folder, so clearing does not affect them.
                    DownloadUtil.clearAllTask(imgUrls);
                    Bundle bundle = new Bundle();
                    bundle.putString("HANDOVER_CONTENT", handoverContent);
                    bundle.putSerializable("IMAGE_URL", (Serializable) getDownloadImage(imgUrls, Constants.Path.IMAGE_CAHCE_DIR));
                    bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);

                    ARouter.getInstance().build("/lib_workgroup/WorkCircleCreateNewActivity").with(bundle).navigation();
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                DownloadUtil.clearAllTask(imgUrls);
                // The dialog is closed before the toast, so an error never leaves the screen
                // blocked.
                dialog.dismiss();
                CommonUtils.showToast( mActivity ,mActivity.getString(R.string.network_connection_exception));
            }

            @Override
            public void onAllDownloadEnd() {
            }
        };
        DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, onPicDownloadListener);
        // Downloads are started before the dialog is shown. The dialog is closed on the final
        // finish or on the first error.
        dialog.setMessage(mActivity.getString(R.string.waiting)).show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.cancel();
            }
        });
    }

    public static List<String> getDownloadImage(List<String> urls, String dir) {
        // Maps each URL to the folder plus the text after its last slash, in the same order. URLs
        // with no slash are skipped, so the result can be shorter than the input.
        List<String> paths = new ArrayList<>();
        for (String url : urls) {
            String filePath = url;
            int index = url.lastIndexOf("/");
            if (index != -1) {
                filePath = url.substring(index + 1, url.length());
                String file = dir + filePath;
                // The dot test splits the whole folder-plus-name string, so a dot anywhere in the
                // folder also counts. Example: with folder "/cache/", "x/y/abc" gives
                // "/cache/abc.jpeg", while "x/y/pic.png" stays "/cache/pic.png".
                if (file.split("\\.").length < 2) {
                    file += ".jpeg";
                }
                paths.add(file);
            }
        }
        return paths;
    }

    /**
     * 启动图片查看器
     *
     * @param activity
     * @param imageView
     * @param url
     * @param hasLongClick
     */
    public static void goToViewImage(Activity activity, @Nullable View imageView, String url, boolean hasLongClick) {
        // Uses isLocal false and fromType -1 for a single remote image.
        goToViewImage(activity, imageView, url, hasLongClick, false, -1);
    }

    /**
     * 启动图片查看器
     *
     * @param activity
     * @param imageView
     * @param url
     * @param hasLongClick
     * @param isLocal
     * @param fromType
     */
    public static void goToViewImage(Activity activity, @Nullable View imageView, String url, boolean hasLongClick,
                                     boolean isLocal, int fromType) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(url);
        // The one URL is shown at index 0. intentFromType -1 and a null source type leave those
        // extras out of the bundle.
        goToViewImage(activity, imageView, hasLongClick, 0, isLocal, fromType, -1, null, imageUrls, null);
    }

    /**
     * 启动图片查看器
     *
     * @param activity
     * @param imageView
     * @param imageUrls
     * @param index
     * @param hasLongClick
     * @param isLocal
     * @param fromType
     * @param needlessShareIds
     */
    public static void goToViewImage(Activity activity, @Nullable View imageView, List<String> imageUrls, int index,
                                     boolean hasLongClick, boolean isLocal, int fromType, int... needlessShareIds) {
        // Uses a list of URLs with no source type or intentFromType, and passes the share ids
        // through unchanged.
        goToViewImage(activity, imageView, hasLongClick, index, isLocal, fromType, -1, null, imageUrls, null, needlessShareIds);
    }

    /**
     * 启动图片查看器
     *
     * @param activity
     * @param imageView
     * @param imageDetailViews
     * @param hasLongClick
     * @param index
     * @param needlessShareIds
     */
    public static void goToViewImage(Activity activity, @Nullable View imageView, @Nullable List<PicBo> imageDetailViews,
                                     boolean hasLongClick, int index, int... needlessShareIds) {
        // Uses PicBo items instead of URLs; the other options stay at their defaults.
        goToViewImage(activity, imageView, hasLongClick, index, false, -1, -1, null, null, imageDetailViews, needlessShareIds);
    }

    /**
     * 启动图片查看器
     *
     * @param activity
     * @param view
     * @param hasLongClick
     * @param index
     * @param isLocal
     * @param fromType
     * @param intentFromType
     * @param sourceType
     * @param imageUrls
     * @param imageDetailViews
     * @param needlessShareIds
     */
    public static void goToViewImage(Activity activity, @Nullable View view, boolean hasLongClick, int index, boolean isLocal,
                                     int fromType, @Nullable int intentFromType, @Nullable String sourceType,
                                     @Nullable List<String> imageUrls, @Nullable List<PicBo> imageDetailViews,
                                     int... needlessShareIds) {
        Bundle bundle;
        // When a view is given, the scale-up animation options bundle becomes the base bundle, and
        // all extras below are added to it. Without a view, a plain bundle is used.
        if (view != null) {
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            bundle = options.toBundle();
        } else bundle = new Bundle();

        // Optional extras are written only when present: a non-empty source type, non-empty lists,
        // and an intentFromType of 0 or more.
        if (!TextUtils.isEmpty(sourceType)) bundle.putString("INTENT_SOURCE_TYPE", sourceType);
        if (!ListUtils.isEmpty(imageUrls)) bundle.putSerializable("IMAGE_URL", (Serializable) imageUrls);
        if (!ListUtils.isEmpty(imageDetailViews))
            bundle.putSerializable("IMAGE_DETAIL_VIEWS", (Serializable) imageDetailViews);
        if (intentFromType > -1) bundle.putInt("INTENT_FROM_TYPE", intentFromType);

        // Index, long-click and local flags are always written, so the viewer always gets them
        // even when they are left at their defaults.
        bundle.putInt("CURRENT_INDEX", index);
        bundle.putBoolean("HAS_LONG_CLICK_EVENT", hasLongClick);
        bundle.putBoolean("LOCAL_IMAGE", isLocal);

        List<Integer> needlessShareList = new ArrayList<>();
        // The varargs ids are copied into an ArrayList because putIntegerArrayList needs that
        // type. With no ids, the key is left out.
        for (int i : needlessShareIds) {
            needlessShareList.add(i);
        }
        if (!ListUtils.isEmpty(needlessShareList))
            bundle.putIntegerArrayList("NEEDLESS_SHARE_LIST", (ArrayList<Integer>) needlessShareList);

        if (fromType != -1) {
            ARouter.getInstance().build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation();
        } else {
            ARouter.getInstance().build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation();
        }

    }

    public static void readyGoForResult(Activity activity, Class<?> target, int requestCode) {
        // Starts the target without extras and waits for its result under requestCode.
        Intent intent = new Intent(activity, target);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void readyGoForResult(Activity activity, Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, target);
        // putExtras copies the bundle's entries into the intent before the target is started.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void readyGoForResult(Fragment fragment, Class<?> target, int requestCode) {
        // The intent uses the fragment's context. The result returns to the fragment because the
        // fragment, not its activity, starts the target.
        Intent intent = new Intent(fragment.getContext(), target);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void readyGo(Activity activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void readyGo(Activity activity, Class<?> target, int requestCode) {
        // This readyGo overload also uses startActivityForResult, so it matches readyGoForResult
        // with the same arguments.
        Intent intent = new Intent(activity, target);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void readyGo(Activity activity, Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void readyGo(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        activity.startActivity(intent);
    }

    public static Intent getPdfFileIntent(String param) {
        // Builds a VIEW intent for a local file path with the "application/pdf" type and a file
        // URI. It adds FLAG_ACTIVITY_NEW_TASK, and the caller starts it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    public static void closeForResult(Activity activity) {
        // Returns RESULT_OK with no extras.
        closeForResult(activity, null);
    }

    public static void closeForResult(Activity activity, Bundle bundle) {
        // The result is set before finish() so the caller receives it. The result code is always
        // RESULT_OK, and extras are added only when a bundle is given.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
