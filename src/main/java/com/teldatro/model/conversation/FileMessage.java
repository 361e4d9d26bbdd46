/*
 * Message wrapping one TIM file element. One constructor wraps a received TIMMessage; the other
 * builds an outgoing message from a local path. copy and save behave the same: each downloads the
 * file bytes asynchronously and writes them to the Downloads directory under the last segment of
 * the file name. Each skips a name that already exists and reports the outcome with a toast.
 */
package com.teldatro.model.conversation;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.teldatro.lib_common.R;
import com.teldatro.utils.IMFileUtil;
import com.tencent.TIMFileElem;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.io.File;

public class FileMessage extends Message {


    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 发送文件
     * @param path 文件路径
     */
    public FileMessage(String path) {
        message = new TIMMessage();
        TIMFileElem fileElem = new TIMFileElem();
        fileElem.setPath(path);
        // The name is the text after the last slash, so "/sdcard/a/b.pdf" gives "b.pdf". A path
        // with no slash is kept whole, because lastIndexOf returns -1.
        fileElem.setFileName(path.substring(path.lastIndexOf("/") + 1));
        message.addElement(fileElem);
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.summary_file);
    }

    @Override
    public void copy(Context context) {
        // Assumes element 0 is a TIMFileElem; any other element type throws ClassCastException.
        final TIMFileElem e = (TIMFileElem) message.getElement(0);
        e.getFile(new TIMValueCallBack<byte[]>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(byte[] bytes) {
                File file = null;
                String relaFileName = e.getFileName();
                // Keeps only the last segment, so "docs/report.pdf" becomes "report.pdf" and the
                // file is written directly in Downloads.
                String[] pathSegments = relaFileName.split("/");
                String fileName = pathSegments[pathSegments.length -1];

                // An existing file with the same name is never overwritten; only the "exists"
                // toast is shown.
                if (IMFileUtil.getInstance(context).isFileExist(fileName,Environment.DIRECTORY_DOWNLOADS)){
                    Toast.makeText(context,context.getString(R.string.save_exist),Toast.LENGTH_SHORT).show();
                }else{
                    file = IMFileUtil.getInstance(context).createFile(bytes,fileName,Environment.DIRECTORY_DOWNLOADS );

                    // A null result from createFile is reported as a save failure.
                    if (file != null){
                        Toast.makeText(context,context.getString(R.string.save_succ)+"path : "+file.getAbsolutePath(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,context.getString(R.string.save_fail),Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });



    }

    @Override
    public void save(Context context) {
        // Same download-and-write flow as copy, with the same existing-name check and toasts.
        final TIMFileElem e = (TIMFileElem) message.getElement(0);
        e.getFile(new TIMValueCallBack<byte[]>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(byte[] bytes) {
                File file = null;
                String relaFileName = e.getFileName();
                String[] pathSegments = relaFileName.split("/");
                String fileName = pathSegments[pathSegments.length -1];

                if (IMFileUtil.getInstance(context).isFileExist(fileName,Environment.DIRECTORY_DOWNLOADS)){
                    Toast.makeText(context,context.getString(R.string.save_exist),Toast.LENGTH_SHORT).show();
                }else{
                    file = IMFileUtil.getInstance(context).createFile(bytes,fileName,Environment.DIRECTORY_DOWNLOADS );

                    if (file != null){
                        Toast.makeText(context,context.getString(R.string.save_succ)+"path : "+file.getAbsolutePath(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,context.getString(R.string.save_fail),Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }
}
