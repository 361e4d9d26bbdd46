/*
 * Draws an image chat message into a reused ChatAdapter row and opens the full-size viewer when
 * the image is tapped. showMessage works by send status. While the message is sending, getThumb
 * decodes a downsampled thumbnail, rotated by its EXIF tag, from the local file. Once it is sent,
 * the server thumbnail is shown from the file cache, downloaded first if missing, and a tap on the
 * bubble goes to navToImageview. navToImageview rebuilds the list of original-image URLs from the
 * adapter's rows and then opens the viewer, either straight from cache or after downloading the
 * original; the isDownloading flag allows one download at a time.
 */
package com.dallalix.teldatro.model.conversation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.teldatro.model.conversation.ImageMessage;
import com.teldatro.utils.IMFileUtil;
import com.teldatro.utils.IntentUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 注意，这里的ImageMessage并没有包括实际的图片数据，图片数据交给UI自行加载
 */
public class ImageMsgShow4Holder extends MsgShow4Holder<ImageMessage> {

    // 是否正在下载原图
    private boolean isDownloading;

    protected final String TAG = "ImageMsgShow4Holder";

    public ImageMsgShow4Holder(ImageMessage msgData) {
        super(msgData);
    }

    /**
     * Rebuilds conversationAllImgList with the Original-type URL of every image message in the
     * adapter, in adapter order, so the viewer gets the whole conversation and can page through
     * it. With no adapter set, the list keeps whatever it held before. Each ImageMessage is
     * expected to carry a TIMImageElem as element 0.
     */
    private void getConversationAllImgList() {
        if (adapter != null) {
            List<com.teldatro.model.conversation.Message> datas = adapter.getDatas();
            // Cleared first because this runs on every tap; without it the URLs would pile up and
            // indexes into the list would drift.
            conversationAllImgList.clear();
            for (com.teldatro.model.conversation.Message data : datas) {
                if (data instanceof ImageMessage) {
                    TIMMessage message = data.message;
                    if (message != null) {
                        TIMImageElem elem = (TIMImageElem) message.getElement(0);
                        final List<TIMImage> imgs = elem.getImageList();
                        for (final TIMImage timImage : imgs) {
                            // Only originals are collected, so looking up the tapped original's
                            // URL gives its position in this same list.
                            if (timImage.getType() == TIMImageType.Original) {
                                conversationAllImgList.add(timImage.getUrl());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, final Context context) {
        // Old children and the old click listener are removed first, so nothing from a message
        // bound earlier stays in this recycled row.
        clearView(holder);
        // The bubble is tagged with the message it now shows, so a late thumbnail download for an
        // earlier message is not drawn into this row.
        getBubbleView(holder).setTag(msgEntity.message);
        TIMImageElem elem = (TIMImageElem) msgEntity.message.getElement(0);
        // Only Sending and SendSucc draw content. For any other status the bubble stays empty
        // after clearView, and only showStatus below updates the indicators.
        switch (msgEntity.message.status()) {
            case Sending:
                ImageView bubbleSending = new ImageView(BaseApplication.getContext());
                // While sending, the image exists only as a local file, so the thumbnail is
                // decoded from elem.getPath() and not from the cache.
                Bitmap bitmapSending = getThumb(elem.getPath());
                bubbleSending.setImageBitmap(bitmapSending);
                // Layout params are applied directly here, without the null check that
                // setBubbleChildViewLayoutParams makes.
                bubbleSending.setLayoutParams(msgEntity.isSelf() ? bubbleParamsRight : bubbleParamsLeft);
                clearView(holder);
                initBubbleView(holder);
                getBubbleView(holder).addView(bubbleSending);
                break;
            case SendSucc:
                // A sent image lists several sizes. The Thumb entry is used for display and the
                // Original entry for the tap action; other types are ignored.
                final List<TIMImage> imgs = elem.getImageList();
                for (final TIMImage timImage : imgs) {
                    if (timImage.getType() == TIMImageType.Thumb) {
                        //当前没有缓存图片
                        final String destFileId = timImage.getUuid();
                        // The image UUID doubles as the cache file name, so a thumbnail is
                        // downloaded once and later binds read it from disk.
                        if (!IMFileUtil.getInstance(BaseApplication.getContext()).isCacheFileExist(destFileId)) {
                            //下载图片
                            timImage.getImage(new TIMValueCallBack<byte[]>() {
                                @Override
                                public void onError(int code, String desc) {
                                    // A failed download only logs, and the bubble stays without a
                                    // thumbnail until the row is bound again.
                                    Log.e(TAG, "getImage failed. code: " + code + " errmsg: " + desc);
                                }

                                @Override
                                public void onSuccess(byte[] imageData) {
                                    //成功，把数据保存在内置缓存中
                                    IMFileUtil.getInstance(BaseApplication.getContext()).createFile(imageData, destFileId);
                                    // This runs after the file is written, because showThumb
                                    // decodes from the cache path and not from imageData. The
                                    // row may since show another message; then it is left alone.
                                    if (getBubbleView(holder).getTag() == msgEntity.message) {
                                        showThumb(holder, destFileId);
                                    }
                                }
                            });
                        } else {
                            //已缓存，直接显示
                            showThumb(holder, destFileId);
                        }
                    }
                    // The Original entry draws nothing. It lays out the row's surrounding views
                    // and makes the whole bubble open the viewer.
                    if (timImage.getType() == TIMImageType.Original) {
                        final String destFileId = timImage.getUuid();
                        initBubbleView(holder);
                        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // timImage is the Original entry here, so navToImageview checks
                                // the cache for, and downloads, the full image rather than the
                                // thumbnail.
                                navToImageview(timImage, context);
                            }
                        });
                    }
                }
                break;
        }
        // Status indicators come last, after initBubbleView has set panel visibility, because the
        // SendFail case hides leftPanel again.
        showStatus(holder);
    }

    /**
     * Decodes the file twice. The first pass reads only the bounds, to pick a power-of-two
     * inSampleSize that brings the image near a 198-pixel box with the same aspect ratio. The
     * second pass reads the pixels, which are then rotated by the EXIF orientation. Example:
     * 1000×500 gives a target of 198×99. The halved sizes 500×250 pass the loop at be=1 and be=2,
     * but at be=4 the height 62 is not above 99, so the decode is about 250×125. An IOException
     * while reading EXIF returns null.
     */
    private Bitmap getThumb(String path) {
        int maxSize = 198;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;

        // 按原图宽高比计算缩略图的目标尺寸
        int targetH = maxSize;
        int targetW;
        // The longer side becomes 198 and the other side is scaled in proportion, rounded down by
        // integer division. A square image takes the else branch and becomes 198×198.
        if (w > h) {
            targetH = h * maxSize / w;
            targetW = maxSize;
        } else {
            targetW = w * maxSize / h;
        }

        int be = 1;
        // The loop tests half the size, so be only doubles while the image divided by be is still
        // more than twice the target on both sides. It stops as soon as either side is within
        // twice the target.
        if (h > targetH || w > targetW) {
            int hBe = h / 2;
            int wBe = w / 2;
            while ((hBe / be) > targetH && (wBe / be) > targetW) {
                be *= 2;
            }
        }

        try {
            // inJustDecodeBounds must be reset, or the second decode would again return no pixels.
            opts.inSampleSize = be;
            opts.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only 90, 180 and 270 degree EXIF orientations are rotated. All others are drawn as
            // decoded.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                default:
                    break;
            }
            // The matrix carries the rotation; for unrotated orientations it is the identity, and
            // the copy has the decoded size. The final true asks for filtering.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 显示缩略图
     */
    private void showThumb(ChatAdapter.ViewHolder holder, String path) {
        // path is the cache key (the image UUID), resolved to the cached file's location. Unlike
        // getThumb, the file is decoded at full size with no sampling.
        Bitmap bitmap = BitmapFactory.decodeFile(IMFileUtil.getInstance(BaseApplication.getContext()).getCacheFilePath(path));
        ImageView bubble = new ImageView(BaseApplication.getContext());
        bubble.setImageBitmap(bitmap);
        // initBubbleView runs before the child is added, setting the time header, avatar and panel
        // visibility for the row.
        initBubbleView(holder);
        setBubbleChildViewLayoutParams(bubble);
        getBubbleView(holder).addView(bubble);
    }

    /**
     * Filled by getConversationAllImgList on each tap and handed to the image viewer; each holder
     * has its own list.
     */
    private List<String> conversationAllImgList = new ArrayList<>();

    /**
     * Opens the viewer on all the conversation's originals at the tapped image's position, found
     * with indexOf on its URL (-1 if the URL is not in the list). If the original's UUID is
     * cached, the viewer opens at once. Otherwise the original is downloaded into that cache path,
     * and the viewer opens on success.
     */
    private void navToImageview(TIMImage timImage, Context context) {
        getConversationAllImgList();
        String destFileId = timImage.getUuid();
        if (IMFileUtil.getInstance(BaseApplication.getContext()).isCacheFileExist(destFileId)) {
            //已缓存，直接本地加载

            IntentUtils.goToViewImage((Activity) context, null, conversationAllImgList, conversationAllImgList.indexOf(timImage.getUrl()), true, false, -1);
        } else {
            // 弹窗提示正在下载中，请耐心等待
            if (!isDownloading) {
                // Set before the request, so a second tap during the download only shows the
                // downloading toast. Both callbacks reset it, so a tap after a failure can retry.
                isDownloading = true;
                //没有缓存，到服务器下载
                timImage.getImage(IMFileUtil.getInstance(BaseApplication.getContext()).getCacheFilePath(destFileId), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "getImage failed. code: " + i + " errmsg: " + s);
                        Toast.makeText(context, BaseApplication.getContext().getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                        isDownloading = false;
                    }

                    @Override
                    public void onSuccess() {
                        isDownloading = false;
                        // conversationAllImgList was built before the download started and is
                        // reused as is.
                        IntentUtils.goToViewImage((Activity) context, null, conversationAllImgList, conversationAllImgList.indexOf(timImage.getUrl()), true, false, -1);
                    }
                });
            } else {
                Toast.makeText(context, BaseApplication.getContext().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
