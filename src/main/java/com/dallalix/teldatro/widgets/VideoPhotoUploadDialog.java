/*
 * Uploads a list of PicBo items to OSS in three passes, showing progress in this dialog: photos
 * first, then thumbnails of the type 99 items, then those type 99 items themselves. Each pass
 * walks picBos by the index itemCount. uploadOss starts one item, and the result returns as an
 * OssUploadEvent on the main thread, where onEventMainThread stores the returned URL on the item
 * whose tag matches and starts the next item. resignData moves from one pass to the next, and the
 * callback gets onSuccess after the last pass or onFail on a failure. upload registers for events,
 * and dismissing unregisters and resets the pass flags.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.dallalix.teldatro.R;
import com.teldatro.model.handover.PicBo;
import com.teldatro.oss.OssCreateManager;
import com.teldatro.oss.event.OssUploadEvent;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.WorkCircleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPhotoUploadDialog extends TaskUploadDialog implements DialogInterface.OnDismissListener {

    private Activity activity;

    private VideoPhotoUploadCallBack callBack;

    /**
     * Index into picBos of the item the current pass is handling; uploadOss advances it when
     * skipping and the event handler advances it after an upload, and reaching picBos.size() ends
     * the pass.
     */
    private int itemCount = 0;

    private boolean videoUploaded = false;

    private boolean thumbUploaded = false;

    /**
     * Together with thumbUploaded this tells the event handler which pass an event belongs to:
     * neither set means photos, only this one means thumbnails, both mean videos.
     */
    private boolean imageUploaded = false;

    /**
     * Number of items in the current pass, counted by initList and shown as the progress total.
     */
    private int total = 0;

    /**
     * Successful events in the current pass, shown as progress against total; resignData sets it
     * back to zero for each new pass.
     */
    private int current = 0;

    /**
     * Holds the same PicBo objects as the caller's list, so the URLs written here are seen by the
     * caller too, and this list is what onSuccess receives.
     */
    private List<PicBo> picBos = new ArrayList<>();
    private String userId = "";

    /**
     * Runs on every dismiss, including the failure paths that call dismiss, so a later upload
     * starts again from the photo pass with no stale subscription.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        unRegisterEventBus();
        resetStatus();
    }

    public VideoPhotoUploadDialog(Activity activity,VideoPhotoUploadCallBack callBack) {
        super(activity,R.style.dialog_task);
        this.callBack = callBack;
        this.activity = activity;
        // Needed so that closing the dialog, by the user or on failure, always unregisters from
        // EventBus and clears the pass state.
        this.setOnDismissListener(this);
    }

    /**
     * Registers before anything is started so no OssUploadEvent is missed, tags every item through
     * initList(true) and starts the photo pass at index 0. An empty list makes uploadOss throw on
     * picBos.get(0), which lands in its catch and reports onFail.
     */
    public void upload(List<PicBo> list){
        registerEventBus();
        picBos.clear();
        picBos.addAll(list);
        initList(true);
        uploadOss(0);
    }

    private void registerEventBus(){
        // EventBus rejects registering the same subscriber twice, so a repeated upload call checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEventBus(){
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OssUploadEvent event) {
        if (event.isSuccess()) {
            // The pass is read from the flags, not from the event; for example, after the photo
            // pass imageUploaded is true and thumbUploaded false, giving status 1, so the URL goes
            // into thumbUrl.
            int status = 0;
            if (imageUploaded){
                if (thumbUploaded){
                    status = 2;
                }else status = 1;
            }
            current++;
            itemCount++;
            // Finds the item by tag; a thumbnail object named with the tag plus _thumb still
            // matches through contains, items without a tag are passed over, and only the first
            // match is updated.
            for (PicBo picBo : picBos){
                if (StringUtils.isBlank(picBo.getTag()))continue;
                if (event.getObjectName().contains(picBo.getTag())){
                    if (status == 1){
                        picBo.setThumbUrl(event.getUrl());
                    }else{
                        picBo.setUrl(event.getUrl());
                    }
                    break;
                }
            }

            // A pass ends when the index reaches the end of the list; otherwise the same pass
            // continues through uploadOss, which steps over items that do not belong to it.
            if (itemCount == picBos.size()) {
                itemCount = 0;
                resignData(status);
            } else {
                uploadOss(status);
            }
        } else {
            // Any failed upload stops all passes; dismiss also unregisters and resets the flags
            // through onDismiss.
            dismiss();
            callBack.onFail();
            CommonUtils.showToast(activity,activity.getResources().getString(R.string.task_upload_image_failed));
        }
    }

    // status: 0 = photos, 1 = video thumbnails, 2 = videos (type 99 items are videos)
    private void uploadOss(int status){
        try {
            // Read before any check, so an out-of-range index, as with an empty list, throws into
            // the catch below.
            String tag = picBos.get(itemCount).getTag();
            if (status == 0){
                // The photo pass skips type 99 items; if the last item is skipped, the pass ends
                // here just as it would in the event handler.
                if (picBos.get(itemCount).getType() != null && picBos.get(itemCount).getType() == 99){
                    itemCount++;
                    if (itemCount == picBos.size()){
                        itemCount = 0;
                        resignData(status);
                    }else uploadOss(status);
                    return;
                }
                if (!isShowing()) {
                    show();
                }
                String path = picBos.get(itemCount).getPath();
                setNewCircleprogressViewProgressTitle(activity.getString(R.string.upload_image_start));
                setDialogShowProgressText(0, current, total, 0, 0);
                // An item whose URL already starts with http is not uploaded again; a success
                // event carrying that URL is posted instead, so it goes through the same handler
                // and advances the index.
                if (StringUtils.isBlank(picBos.get(itemCount).getUrl()) || !picBos.get(itemCount).getUrl().startsWith("http")) {
                    if (OssCreateManager.getInstance().isAvailable()) {
                        OssCreateManager.getInstance().getOssService().asyncPutImageEventBusNeedTransferHEIC(activity, tag, path);
                    } else {
                        // Without a ready OSS service the upload is abandoned: the service is
                        // initialised for a later try and the state is reset, which also
                        // unregisters from EventBus.
                        OssCreateManager.getInstance().initOss(activity);
                        resetStatus();
                        callBack.onFail();
                        CommonUtils.showToast(activity,activity.getResources().getString(R.string.upload_video_fail));
                    }
                }else {
                    EventBus.getDefault().post(new OssUploadEvent(true, tag,  picBos.get(itemCount).getUrl()));
                }
            }else{
                // The thumbnail and video passes work only on type 99 items, so every other item
                // is stepped over.
                if (picBos.get(itemCount).getType() == null || picBos.get(itemCount).getType() != 99){
                    itemCount++;
                    if (itemCount == picBos.size()){
                        itemCount = 0;
                        resignData(status);
                    }else uploadOss(status);
                    return;
                }
                if (!isShowing()) {
                    show();
                }
                setDialogShowProgressText(0, current, total, 0, 0);

                if (status == 1){
                    setNewCircleprogressViewProgressTitle(activity.getString(R.string.update_viedo_thumb_start));
                    // The thumbnail file is derived from the item's thumbUrl and uploaded under
                    // the tag plus _thumb; the handler stores the result in thumbUrl because the
                    // flags say status 1.
                    String thumb = WorkCircleUtils.getVideoThumb(picBos.get(itemCount).getThumbUrl());
                    if (StringUtils.isBlank(picBos.get(itemCount).getThumbUrl()) || !picBos.get(itemCount).getThumbUrl().startsWith("http")){
                        if (OssCreateManager.getInstance().isAvailable()){
                            OssCreateManager.getInstance().getOssService().asyncPutImageEventBus(tag + "_thumb",thumb);
                        }else{
                            resetStatus();
                            callBack.onFail();
                            OssCreateManager.getInstance().initOss(activity);
                            CommonUtils.showToast(activity,activity.getResources().getString(R.string.upload_video_fail));
                        }
                    }else {
                        EventBus.getDefault().post(new OssUploadEvent(true, tag, picBos.get(itemCount).getThumbUrl()));
                    }
                }else{
                    setNewCircleprogressViewProgressTitle(activity.getString(R.string.update_viedo_start));
                    String path = picBos.get(itemCount).getUrl();
                    if (StringUtils.isBlank(picBos.get(itemCount).getUrl()) || !picBos.get(itemCount).getUrl().startsWith("http")) {
                        if (OssCreateManager.getInstance().isAvailable()) {
                            OssCreateManager.getInstance().getOssService().asyncPutImageEventBus(tag, path);
                        } else {
                            resetStatus();
                            dismiss();
                            callBack.onFail();
                            OssCreateManager.getInstance().initOss(activity);
                            CommonUtils.showToast(activity,activity.getResources().getString(R.string.upload_video_fail));
                        }
                    }else {
                        EventBus.getDefault().post(new OssUploadEvent(true, tag, picBos.get(itemCount).getUrl()));
                    }
                }
            }
        }catch (Exception e){
            // Catches any exception in this pass, including the index errors above; dismiss
            // triggers the reset in onDismiss.
            dismiss();
            callBack.onFail();
            CommonUtils.showToast(activity,activity.getString(R.string.handover_submit_fail));
        }

    }

    /**
     * Resets the counters and counts the items of one pass: photos when isPhoto is true, type 99
     * items otherwise. On the video side it also starts work: with at least one type 99 item the
     * thumbnail pass begins, and with none, resignData(2) reports success at once.
     */
    private void initList(boolean isPhoto){
        try {
            total = 0;
            itemCount = 0;
            current = 0;
            for (PicBo picBo : picBos){
                // Every item gets a fresh tag of userId and System.nanoTime() on each call,
                // including items outside this pass, so the thumbnail and video passes use
                // different tags from the photo pass.
                picBo.setTag( userId + "_" + System.nanoTime());
                if (isPhoto){
                    if (picBo.getType() != null && picBo.getType() == 99){
                        continue;
                    }
                }else{
                    if (picBo.getType() == null || picBo.getType() != 99){
                        continue;
                    }
                }
                total++;
            }
            // The photo pass is started by upload; a list without type 99 items ends here.
            if (total>0 && !isPhoto){
                uploadOss(1);
            } else if (!isPhoto){
                resignData(2);
            }
        }catch (Exception e){
            dismiss();
            callBack.onFail();
            Log.e("SHAWN",e.toString());
        }
    }

    /**
     * Ends a pass and starts the next one. Traced for a photo A and a video B: A is uploaded, B is
     * skipped and ends pass 0, and initList(false) begins thumbnails. That pass skips A and
     * uploads B's thumbnail, then uploadOss(2) uploads B, and onSuccess gets both items.
     */
    private void resignData(int status){
        itemCount = 0;
        current = 0;
        switch (status){
            case 0:
                imageUploaded = true;
                initList(false);
                break;
            case 1:
                thumbUploaded = true;
                uploadOss(2);
                break;
            case 2:
                videoUploaded = true;
                callBack.onSuccess(picBos);
                break;
        }
    }

    /**
     * Puts the state back to the photo pass and unregisters from EventBus, but does not dismiss
     * the dialog.
     */
    private void resetStatus(){
        itemCount = 0;
        current = 0;
        total = 0;
        imageUploaded = false;
        thumbUploaded = false;
        videoUploaded = false;
        unRegisterEventBus();
    }

    /**
     * onSuccess gets the working list with its URLs filled in; onFail carries no reason, and the
     * toast shown beside it gives the message.
     */
    public interface VideoPhotoUploadCallBack{
        void onSuccess(List<PicBo> viedo);
        void onFail();
    }
}
