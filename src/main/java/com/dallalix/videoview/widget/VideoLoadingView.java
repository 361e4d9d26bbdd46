/*
 * A loading overlay that counts up a donut progress on a timer and can switch to a tappable
 * failure message. startProgress shows the donut and starts the timer. stopProgress, or detaching
 * from the window, disposes that timer. showFailureView swaps the donut for the failure text,
 * whose taps reach the retry listener.
 */
package com.dallalix.videoview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallalix.videoview.R;
import com.teldatro.framework.progressbar.DonutProgress;
import com.socks.library.KLog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoLoadingView extends FrameLayout {
    private static final String TAG = "VideoLoadingView";

    private DonutProgress mProgressBar;
    private TextView mFailureView;

    public VideoLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout as this view's children, so the
        // lookups below search inside it.
        View view =  View.inflate(context, R.layout.video_play_loading_layout, this);
        mProgressBar = view.findViewById(R.id.loading_progress);
        mFailureView = view.findViewById(R.id.loading_tv);

        mFailureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are forwarded only while the failure text is visible and a listener is set.
                if (mFailureView.getVisibility() == View.VISIBLE) {
                    if (mClickListener != null) {
                        mClickListener.onRetry(v);
                    }
                }
            }
        });
    }


    public interface IVideoClickListener {
        void onRetry(View view);
    }

    private IVideoClickListener mClickListener;

    public IVideoClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(IVideoClickListener clickListener) {
        mClickListener = clickListener;
    }

    private int progress;
    private Disposable disposable;
    public void startProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mFailureView.setVisibility(View.GONE);
        progress = 0;
        // Emits 99 ticks, the first at once and then one every 55 ms, delivered on the main
        // thread. The count reaches 99 after about 98 × 55 = 5390 ms and is capped there, so the
        // donut never reaches 100 on its own.
        disposable = Flowable.intervalRange(1, 99, 0, 55, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((l) -> {
                    progress++;
                    if (progress > 99) {
                        progress = 99;
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setDonut_progress(String.valueOf(progress));
                    }
                });
    }

    public void stopProgress() {
        // Resets the counter but leaves the donut showing its last value until the next start.
        progress = 0;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach ends the timer, so it no longer updates a view that has left the
        // window.
        super.onDetachedFromWindow();
        KLog.d("loading onDetachedFromWindow");
        stopProgress();
    }

    public void showFailureView() {
        mFailureView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(GONE);
    }
}
