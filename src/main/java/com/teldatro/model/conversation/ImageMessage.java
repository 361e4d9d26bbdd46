/*
 * Represents an image chat message, either wrapping a received SDK message or building an outgoing
 * one from a local file path. For outgoing images, original decides whether the file is sent as is
 * or first replaced by a compressed copy, and the element's quality level is set to match. save()
 * downloads the original-size image and writes it to the Downloads directory as its uuid with a
 * .jpg name, reporting the result with a toast. copy() does nothing for images.
 */
package com.teldatro.model.conversation;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.teldatro.lib_common.R;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.IMFileUtil;
import com.socks.library.KLog;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.util.List;

/**
 * 图片消息
 */

public class ImageMessage extends Message{
    /**
     * 加载一条图片消息
     * @param message
     */
    public ImageMessage(TIMMessage message){
        this.message = message;
    }

    /**
     * 创建一条需要发送的图片消息
     * @param path  图片的路径
     */
    public ImageMessage(String path){
        this(path, false);
    }

    /**
     * 创建一条需要发送的图片消息
     *
     * @param path 图片的路径
     * @param original false时发送前会压缩图片
     */
    public ImageMessage(String path, boolean original){
        String file = "";
        if (!original){
            // The compressed copy's path is what gets attached, so the source file itself is not
            // sent.
            file = BitmapUtils.getCompressionFile(path).getAbsolutePath();
        }else
            file = path;
        message = new TIMMessage();
        TIMImageElem image = new TIMImageElem();
        image.setPath(file);//设置图片路径
        // Level 0 is paired with an uncompressed send and level 1 with a compressed one, keeping
        // the element consistent with the file chosen above.
        image.setLevel(original ? 0 : 1);//设置图片的质量
        message.addElement(image);
    }


    @Override
    public String getSummary(Context context) {

        return getSenderName(context)+context.getString(R.string.summary_image);
    }

    @Override
    public void save(Context context) {
        // Assumes the first element is the image element; the loop below acts only on entries of
        // type Original.
        TIMImageElem e = (TIMImageElem) message.getElement(0);
        List<TIMImage> imgs = e.getImageList();
        for (TIMImage img : imgs){
            if (img.getType() == TIMImageType.Original){
                // The uuid names the saved file, so saving the same image twice finds the existing
                // file.
                final String uuid = img.getUuid();
                img.getImage(new TIMValueCallBack<byte[]>() {
                    @Override
                    public void onError(int code, String desc) {
                        KLog.e("Message","getFile failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess(byte[] data) {
                        // An existing file is not overwritten; the user gets the "already saved"
                        // toast instead.
                        if(IMFileUtil.getInstance(context).isFileExist(uuid+".jpg", Environment.DIRECTORY_DOWNLOADS)){
                            Toast.makeText(context, context.getString(R.string.save_exist), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        File file = IMFileUtil.getInstance(context).createFile(data, uuid+".jpg",Environment.DIRECTORY_DOWNLOADS);
                        // A null file from createFile means the write failed and leads to the
                        // failure toast.
                        if(file != null){
                            Toast.makeText(context, context.getString(R.string.save_succ) + "path : " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context, context.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void copy(Context context) {
    }
}
