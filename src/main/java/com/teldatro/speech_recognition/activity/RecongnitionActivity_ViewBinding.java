/*
 * Binds a speech-recognition screen's views into the activity. There are seven optional views,
 * which are null when absent, and three required clickable views whose clicks all go to
 * onViewClicked. Lookups run in the order written, so if a required view is missing, the exception
 * is thrown after the earlier optional fields have already been assigned. unbind nulls every
 * field, detaches the three stored listeners and refuses to run twice.
 */
package com.teldatro.speech_recognition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.speech_recognition.R;
import com.teldatro.speech_recognition.widget.VoiceLineView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecongnitionActivity_ViewBinding implements Unbinder {
  private RecongnitionActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners:
   * view7f0b0396 is the stop image, view7f0b0374 is cancel and view7f0b0375 is continue.
   */
  private View view7f0b0396;

  private View view7f0b0374;

  private View view7f0b0375;

  @UiThread
  public RecongnitionActivity_ViewBinding(RecongnitionActivity target) {
    // Uses the window's full decor view as the search root, which requires the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecongnitionActivity_ViewBinding(final RecongnitionActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of failing when the id is absent, so every field
    // assigned this way may be null.
    target.mRecycle = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'mRecycle'", RecyclerView.class);
    target.tvState = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.voiceLineView = Utils.findOptionalViewAsType(source, R.id.voicLine, "field 'voiceLineView'", VoiceLineView.class);
    // Required lookup: it fails with a message naming onViewClicked if img_stop is missing, and
    // the found view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_stop, "method 'onViewClicked'");
    target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
    view7f0b0396 = view;
    // Each debounced listener ignores further clicks until a re-enable it posts to the view has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearButton = Utils.findOptionalViewAsType(source, R.id.linear_button, "field 'linearButton'", LinearLayout.class);
    target.tvTimer = Utils.findOptionalViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.imgRecordStop = Utils.findOptionalViewAsType(source, R.id.img_record_stop, "field 'imgRecordStop'", ImageView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_cancel, "method 'onViewClicked'");
    target.linearCancel = Utils.castView(view, R.id.linear_cancel, "field 'linearCancel'", LinearLayout.class);
    view7f0b0374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_continue, "method 'onViewClicked'");
    target.linearContinue = Utils.castView(view, R.id.linear_continue, "field 'linearContinue'", LinearLayout.class);
    view7f0b0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecongnitionActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.tvState = null;
    target.voiceLineView = null;
    target.imgStop = null;
    target.linearButton = null;
    target.tvTimer = null;
    target.imgRecordStop = null;
    target.refreshLayout = null;
    target.linearCancel = null;
    target.linearContinue = null;

    // Removing the listeners releases the activity that the anonymous classes captured.
    view7f0b0396.setOnClickListener(null);
    view7f0b0396 = null;
    view7f0b0374.setOnClickListener(null);
    view7f0b0374 = null;
    view7f0b0375.setOnClickListener(null);
    view7f0b0375 = null;
  }
}
