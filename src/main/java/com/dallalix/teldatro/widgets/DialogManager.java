/*
 * Manages the voice-recording dialog. It shows the dialog, switches its icon and label between the
 * recording, cancel, too-short and volume states, and runs a once-a-second timer that shows
 * elapsed time as mm:ss. showDialog builds the dialog on first use, resets the counter and posts
 * runnableCutdown on BaseApplication.handler. Each tick reposts itself until the counter passes
 * MAX_TIME, then calls listener.complete(). dismissDialog removes the pending tick and hides the
 * dialog. mContext is cast to Activity, so the context passed in must be an Activity.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.utils.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DialogManager {
	
	private Dialog mDialog;
	private ImageView ivVoice;
	private TextView tvLabel, tvTime;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private RecordVoiceListener listener;

	/**
	 * Seconds elapsed since showDialog; only showDialog and runnableCutdown change it.
	 */
	private int currentTime = 0;
	private final int MAX_TIME = 59;
	
	public DialogManager(Context context, RecordVoiceListener listener) {
		this.listener = listener;
		mLayoutInflater = LayoutInflater.from(context);
		mContext = context;
	}

	/**
	 * 初始化Dialog弹窗
	 */
	public void showDialog() {
		// The dialog and its views are created once and reused on later calls.
		if (mDialog == null) {
			mDialog = new Dialog(mContext, R.style.Record_Dialog_Theme);
			
			View view = mLayoutInflater.inflate(R.layout.dialog_record, null, false);
			mDialog.setContentView(view);
			
			ivVoice = (ImageView) mDialog.findViewById(R.id.iv_voice);
			tvLabel = (TextView) mDialog.findViewById(R.id.tv_label);
			tvTime = mDialog.findViewById(R.id.tv_time);
		}


        currentTime = 0;
		tvTime.setText("00:00");
		DialogUtil.controlDialogShow(mDialog, (Activity) mContext, true);
		// The first tick comes one second after the dialog shows, moving the label from 00:00 to
		// 00:01.
		BaseApplication.handler.postDelayed(runnableCutdown, 1000);
	}

    public void showRecording() {
		// Each state method does nothing unless the dialog exists and is showing.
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
			tvLabel.setBackgroundColor(BaseApplication.getContext().getResources().getColor(R.color.red_A52A2A));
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
		// Removing the callback stops the timer; without it, ticks would keep running after the
		// dialog closes.
		BaseApplication.handler.removeCallbacks(runnableCutdown);
		DialogUtil.controlDialogShow(mDialog, (Activity) mContext, false);


	}
	
	/**
	 * 更新音量视图
	 */
	public void setVoiceLevel(int level) {
		if (mDialog != null && mDialog.isShowing()) {
			ivVoice.setVisibility(View.VISIBLE);
			
			// The drawable is looked up by name, so level 3 resolves to im_mic_v3; getIdentifier
			// returns 0 when no drawable has that name.
			int index = mContext.getResources().getIdentifier("im_mic_v" + level, "drawable", mContext.getPackageName());
			ivVoice.setImageResource(index);
			tvLabel.setText(R.string.dialog_recording);
			tvLabel.setBackground(null);
		}
	}

	private Runnable runnableCutdown = new Runnable() {
		@Override
		public void run() {
			// Formatting in UTC from epoch zero turns the second count straight into mm:ss:
			// currentTime 45 shows 00:45, and 60 rolls over to 01:00.
			SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			calendar.setTimeInMillis(0);
			currentTime++;
			calendar.set(Calendar.SECOND, currentTime);

			if (tvTime != null && mContext != null){
				tvTime.setText(sdf.format(calendar.getTime()));
			}

			// The last repost happens at 59. The tick that reaches 60 shows 01:00, calls
			// complete() once and stops reposting, while the dialog stays open until
			// dismissDialog.
			if (currentTime > MAX_TIME){
				if (listener != null){
					listener.complete();
				}
			}else {

				BaseApplication.handler.postDelayed(this, 1000);
			}

		}
	};

	/**
	 * Notified when the recording reaches its time limit.
	 */
	interface RecordVoiceListener {
		void complete();
	}
	
}
