/*
 * Shows a recording dialog whose elapsed-time label advances each second through a Handler, and
 * swaps its icon and label for the recording, cancel, too-short and volume-level states.
 * showDialog builds the dialog once, reuses it afterwards, resets the counter and starts the tick.
 * dismissDialog stops the tick. Once the counter passes MAX_TIME, the tick stops re-posting itself
 * and calls RecordVoiceListener.complete.
 */
package com.teldatro.widget.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DialogManager {

    private Dialog mDialog;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private TextView tvTime;
    private TextView tvLabel;
    private ImageView ivVoice;
    private RecordVoiceListener listener;
    /**
     * Elapsed seconds since the last showDialog.
     */
    private int currentTime = 0;
    /**
     * The last second that still re-posts the tick; the tick at 60 seconds ends it.
     */
    private final int MAX_TIME = 59;
    private Handler handler;

    public DialogManager(Context context, RecordVoiceListener listener){
        this.listener = listener;
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        // Created without a Looper argument, so it uses the constructing thread's looper, and the
        // tick runs on that thread.
        handler = new Handler();
    }

    public void showDialog() {
        // Views are looked up only once, when the dialog is first built.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Record_Dialog_Theme);
            View view = mLayoutInflater.inflate(R.layout.dialog_record, null, false);
            mDialog.setContentView(view);
            ivVoice = mDialog.findViewById(R.id.iv_voice);
            tvLabel = mDialog.findViewById(R.id.tv_label);
            tvTime = mDialog.findViewById(R.id.tv_time);
        }

        currentTime = 0;
        tvTime.setText("00:00");

        // The context is cast to Activity, so the manager must be created with one.
        DialogUtil.controlDialogShow(mDialog, (Activity) mContext, true);

        // The first tick fires one second after showing.
        handler.postDelayed(runnableCutdown, 1000);

    }

    public void showRecording() {
        // The state setters act only while the dialog is showing.
        if (mDialog != null && mDialog.isShowing()) {
            ivVoice.setVisibility(View.VISIBLE);
            ivVoice.setImageResource(R.drawable.im_mic_v1);
            tvLabel.setText(R.string.dialog_recording);
            tvLabel.setBackground(null);
        }
    }

    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            ivVoice.setVisibility(View.VISIBLE);
            ivVoice.setImageResource(R.drawable.cancel);
            tvLabel.setText(R.string.dialog_cancel);

            tvLabel.setBackgroundColor(mContext.getResources().getColor(R.color.red_A52A2A));
        }
    }

    public void tooShort() {
        if (mDialog != null && mDialog.isShowing()) {
            ivVoice.setVisibility(View.VISIBLE);
            ivVoice.setImageResource(R.drawable.voice_to_short);
            tvLabel.setText(R.string.dialog_too_short);
            tvLabel.setBackground(null);
        }
    }

    public void dismissDialog() {
        handler.removeCallbacks(runnableCutdown);
        DialogUtil.controlDialogShow(mDialog, (Activity) mContext, false);
    }

    public void setVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            ivVoice.setVisibility(View.VISIBLE);
            // The drawable name is built from level, so level 3 looks up "im_mic_v3".
            // getIdentifier returns 0 when no drawable has that name.
            int resId = mContext.getResources().getIdentifier("im_mic_v" + level, "drawable", mContext.getPackageName());
            ivVoice.setImageResource(resId);
            tvLabel.setText(R.string.dialog_recording);
            tvLabel.setBackground(null);
        }
    }

    private Runnable runnableCutdown= new Runnable() {
        @Override
        public void run() {


            // Formats the elapsed seconds as minutes and seconds by setting them on a UTC calendar
            // at time zero. A lenient Calendar rolls 60 seconds into "01:00".
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(0);
            // Incremented before formatting, so the first tick shows "00:01".
            currentTime ++;
            cal.set(Calendar.SECOND, currentTime);


            if (tvTime != null && mContext != null) {
                tvTime.setText(sdf.format(cal.getTime()));
            }


            // At currentTime 60 the label reads "01:00", complete is called and the tick is not
            // posted again.
            if (currentTime > MAX_TIME) {
                if (listener != null) {
                    listener.complete();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }

    };


    interface RecordVoiceListener{
        void complete();
    }
}
