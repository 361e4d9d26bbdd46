/*
 * Binds the voice-message item's views for both sides of the chat: a voice icon, a duration text,
 * a row layout and a progress bar on each side, plus a shared voice container and a shimmer. Only
 * the shimmer is required. The other nine lookups are optional, so a layout can carry just one
 * side and leave the other side's fields null. Unbind clears all ten fields after detaching the
 * target.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;

public final class IMItemVoiceView_ViewBinding implements Unbinder {
  private IMItemVoiceView target;

  /**
   * The caller supplies the item's root view, and every id is resolved inside it.
   */
  public IMItemVoiceView_ViewBinding(IMItemVoiceView target, View source) {
    this.target = target;

    // An optional lookup yields null for an absent id, so users of these fields must check each
    // side before use.
    target.ivVoiceLeft = Utils.findOptionalViewAsType(source, R.id.iv_voice_left, "field 'ivVoiceLeft'", ImageView.class);
    target.tvLeftTime = Utils.findOptionalViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvRightTime = Utils.findOptionalViewAsType(source, R.id.tv_right_time, "field 'tvRightTime'", TextView.class);
    target.ivVoiceRight = Utils.findOptionalViewAsType(source, R.id.iv_voice_right, "field 'ivVoiceRight'", ImageView.class);
    target.llVoice = Utils.findOptionalViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.linearLeft = Utils.findOptionalViewAsType(source, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
    target.linearRight = Utils.findOptionalViewAsType(source, R.id.linear_right, "field 'linearRight'", LinearLayout.class);
    target.progressLeft = Utils.findOptionalViewAsType(source, R.id.progress_left, "field 'progressLeft'", ProgressBar.class);
    target.progressRight = Utils.findOptionalViewAsType(source, R.id.progress_right, "field 'progressRight'", ProgressBar.class);
    // This is the one required lookup in this binding, and a layout without a shimmer view fails
    // here.
    target.shimmer = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    IMItemVoiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind throw.
    this.target = null;

    target.ivVoiceLeft = null;
    target.tvLeftTime = null;
    target.tvRightTime = null;
    target.ivVoiceRight = null;
    target.llVoice = null;
    target.linearLeft = null;
    target.linearRight = null;
    target.progressLeft = null;
    target.progressRight = null;
    target.shimmer = null;
  }
}
