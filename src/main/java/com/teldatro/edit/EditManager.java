package com.teldatro.edit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

/**
 * Convenient class to configure and start ImageEdit Activity
 */
public class EditManager {

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(String uri, long length, int width, int height);
        void onHandlerCancle();
    }


    /**
     * One static callback is shared by all launches. Each successful start replaces the previous
     * one, and getCallback returns whichever was stored last.
     */
    private static OnHandlerResultCallback mCallback;
    private static Locale sLocale = null;

    public static OnHandlerResultCallback getCallback() {
        return mCallback;
    }


    public static Locale getLocale() {
        return sLocale;
    }
    public static void setLocale(Locale locale) {
        sLocale = locale;
    }
    /**
     * Opens the image editor for the given file; shows a toast when no file is given.
     * @param context
     * @param filePath
     * @param outputPath
     * @param callback
     */
    public static void startEditManager(Context context, String filePath, String outputPath, OnHandlerResultCallback callback) {

        // A null or empty path shows a toast and returns without launching. It also leaves the
        // earlier callback in place.
        if (TextUtils.isEmpty(filePath)) {
            Toast toast = Toast.makeText(context, R.string.no_choose, Toast.LENGTH_SHORT);
            toast.setText(R.string.no_choose);
            toast.show();
            return;
        }
        mCallback = callback;
        Intent it = new Intent(context, EditImageActivity.class);
        // NEW_TASK lets a non-Activity context, such as the application context, start the editor.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("FILE_PATH", filePath);
        it.putExtra("EXTRA_OUTPUT", outputPath);
        context.startActivity(it);
    }
}
