/*
 * Press-and-hold voice recording button: a long press starts RecorderUtil and, through mHandler,
 * shows the DialogManager dialog and starts a 500 ms loop that feeds it voice levels. Dragging
 * well above or below the button switches to a cancel state. Releasing either reports the file to
 * onFinishListener, drops it as too short, or stops it as cancelled. Touch handling, the
 * long-click listener, the dialog's completion callback and both Handlers share isRecording,
 * isLongClick, isRecordTimeout and curState, which reset returns to idle.
 */
package com.teldatro.widget.im;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.lib_common.R;
import com.teldatro.utils.RecorderUtil;
import com.socks.library.KLog;

public class AudioTextView extends AppCompatTextView {

    private static final String TAG = "AudioTextView";
    private static final int AUDIO_PREPARED = 0x110;
    private static final int AUDIO_VOICE_CHANGE = 0x112;
    private static final int AUDIO_CANCEL = 0x111;

    /**
     * 不同状态表示不同含义
     */
    public static final int STATE_NORMAL = 0x100;
    public static final int STATE_RECORDING = 0x101;
    public static final int STATE_WANTTOCANCEL = 0x102;
    private static final int MIN_CABCEL_Y = 50;

    private onFinishListener mListener;
    private onStartListener mStartListener;

    private DialogManager mDialogManager;
    private RecorderUtil recorderUtil;
    /**
     * Becomes true only when mHandler processes AUDIO_PREPARED, one message after the long press,
     * so a press whose message is still queued counts as not recording.
     */
    private boolean isRecording;//已经开始录音
    private boolean isLongClick;//长按
    /**
     * Set when the dialog's complete callback has already finished and reported the recording, so
     * the following release must not report it again.
     */
    private boolean isRecordTimeout = false;//录音是否已超时

    private int curState = STATE_NORMAL;//初始按钮状态

    public void setOnFinishListener(onFinishListener listener) {
        mListener = listener;
    }

    public void setOnStartListener(onStartListener listener) {
        mStartListener = listener;
    }

    public AudioTextView(Context context) {
        this(context, null);
        init(context);
    }

    public AudioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        recorderUtil = new RecorderUtil(context);
        mDialogManager = new DialogManager(context, new DialogManager.RecordVoiceListener() {
            @Override
            public void complete() {
                //回调录制完成
                isRecordTimeout = true;
                recordVoiceComplete();
            }
        });

        //start record
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isLongClick = true;
                isRecordTimeout = false;
                // Only a long press starts recording; the dialog and level polling start later,
                // when mHandler handles this message.
                mHandler.sendEmptyMessage(AUDIO_PREPARED);
                recorderUtil.startRecording();
                return false;

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mStartListener != null)
                    mStartListener.startRecord();
                // Every press switches to STATE_RECORDING at once, but because isRecording is
                // still false, changeButtonState leaves the dialog alone.
                changeButtonState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    if (wantToCancel(x, y)) {
                        changeButtonState(STATE_WANTTOCANCEL);
                    } else {
                        changeButtonState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP://stop
            case MotionEvent.ACTION_CANCEL:

                recorderUtil.fixedTimeInterval();//时长
                long time = recorderUtil.getTimeInterval();
                //short click
                if (!isLongClick) {
                    // A tap without a long press never started recording, so only state and dialog
                    // are reset, and the early return skips the branches below.
                    reset();
                    mDialogManager.dismissDialog();
                    return super.onTouchEvent(event);
                }
                // A long press whose AUDIO_PREPARED is still queued, or a duration under 1 as
                // RecorderUtil measures it, is discarded, and the too-short notice stays up for
                // 1300 ms before AUDIO_CANCEL dismisses it.
                if (!isRecording || time < 1) {
                    mDialogManager.tooShort();
                    recorderUtil.stopRecording();
                    mHandler.sendEmptyMessageDelayed(AUDIO_CANCEL, 1300);
                } else if (curState == STATE_RECORDING) {//正常录制结束
                    if (!isRecordTimeout) {
                        //完成发送
                        recordVoiceComplete();
                    } else {
                        isRecordTimeout = false;//重置录制超时状态
                    }
                } else if (curState == STATE_WANTTOCANCEL) {
                    // A release in the cancel zone stops the recording without reporting it.
                    recorderUtil.stopRecording();
                    mDialogManager.dismissDialog();
                }
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean wantToCancel(int x, int y) {
        KLog.d(TAG, "wantToCancel:" + "(" + x + "," + y + ")");
        // Example with a 100 px tall button: y = 160 exceeds 150 and cancels, while y = -40 is not
        // below -50 and keeps recording; x only reaches the log.
        if (y > getHeight() + MIN_CABCEL_Y || y < -MIN_CABCEL_Y) {
            return true;
        }
        return false;
    }

    public void reset() {

        // Ends the voice-level loop, but messages already queued on mHandler stay in place.
        handler.removeCallbacks(timeRunnable);
        isLongClick = false;
        isRecording = false;
        changeButtonState(STATE_NORMAL);
    }

    public void changeButtonState(int state) {
        // Acting only on a real change keeps repeated MOVE events from resetting the text,
        // background and dialog each time.
        if (curState != state) {
            curState = state;
            switch (state) {
                case STATE_NORMAL:
                    setText(getResources().getString(R.string.btn_state_normal));
                    setBackgroundResource(R.drawable.btn_voice_normal);
                    break;
                case STATE_RECORDING:
                    setText(getResources().getString(R.string.btn_state_recordinng));
                    setBackgroundResource(R.drawable.btn_voice_pressed);
                    // Coming back from the cancel zone restores the recording dialog.
                    if (isRecording)
                        mDialogManager.showRecording();
                    break;
                case STATE_WANTTOCANCEL:
                    setText(getResources().getString(R.string.btn_state_recordinng));
                    setBackgroundResource(R.drawable.btn_voice_normal);
                    mDialogManager.wantToCancel();
                    break;
            }
        }
    }


    public void onPause() {
        // Only dismisses the dialog, asynchronously; recording and flags are left as they are.
        mHandler.sendEmptyMessage(AUDIO_CANCEL);
    }

    public void onDestroy() {
        // Drops a pending AUDIO_PREPARED so it cannot show the dialog or restart polling after
        // teardown, then stops a recording only if a long press began one.
        mHandler.removeMessages(AUDIO_PREPARED);
        if (isLongClick) {
            recorderUtil.stopRecording();
        }
        reset();
        mHandler.sendEmptyMessage(AUDIO_CANCEL);
    }


    public interface onFinishListener {
        /**
         * @param filePath file path
         * @param time     file time 时间
         */
        void finishRecord(String filePath, long time);
    }

    public interface onStartListener {
        void startRecord();
    }


    /**
     * Both Handlers bind to the looper of the thread that builds the view: handler runs
     * timeRunnable, and mHandler processes the message codes.
     */
    private Handler handler = new Handler();
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_PREPARED:
                    isRecording = true;
                    mDialogManager.showDialog();
                    // Removing before posting keeps a single polling loop even if AUDIO_PREPARED
                    // arrives twice.
                    handler.removeCallbacks(timeRunnable);
                    handler.post(timeRunnable);
                    break;
                case AUDIO_CANCEL:
                    mDialogManager.dismissDialog();
                    break;
                case AUDIO_VOICE_CHANGE://改变音量振幅大小
                    if (curState == STATE_WANTTOCANCEL) {
                        mDialogManager.wantToCancel();
                    } else {
                        mDialogManager.setVoiceLevel(recorderUtil.getVoiceLevel(7));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void recordVoiceComplete() {
        // Shared by a normal release and the dialog's complete callback: the duration is fixed
        // before the recorder stops, and the listener receives the path and that duration.
        recorderUtil.fixedTimeInterval();
        recorderUtil.stopRecording();
        mDialogManager.dismissDialog();

        if (mListener != null) {
            long time = recorderUtil.getTimeInterval();
            mListener.finishRecord(recorderUtil.getFilePath(), time);
        }
    }


    private Runnable timeRunnable = new Runnable() {
        /**
         * 通过不断的获取音量大小来改变麦的大小
         */
        @Override
        public void run() {
            // Reschedules itself every 500 ms while isRecording holds; reset clears the flag and
            // removes the pending run, which ends the loop.
            if (isRecording) {
                mHandler.sendEmptyMessage(AUDIO_VOICE_CHANGE);
                handler.removeCallbacks(timeRunnable);
                handler.postDelayed(timeRunnable, 500);
            }
        }
    };

}
