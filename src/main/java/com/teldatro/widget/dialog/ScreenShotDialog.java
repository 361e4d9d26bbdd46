package com.teldatro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Window;

import com.teldatro.lib_common.databinding.DialogScreenShotBinding;

/**
 * The prompt shown after the user takes a screenshot: a preview of the picture at imgPath and
 * three choices (share, feedback, stop prompting). A choice closes the dialog and hands the
 * picture's path to the listener.
 */
public class ScreenShotDialog extends Dialog {

    public interface OnItemClickListener {
        void onShare(String imgUrl);

        void onFeedback(String imgUrl);

        void onNoPrompt(String imgUrl);
    }

    public ScreenShotDialog(Context context, String imgPath, OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogScreenShotBinding binding = DialogScreenShotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (imgPath != null) {
            binding.ivScreenShot.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        }
        binding.llShare.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onShare(imgPath);
        });
        binding.llFeedback.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onFeedback(imgPath);
        });
        binding.llNoPrompt.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onNoPrompt(imgPath);
        });
    }
}
