/*
 * Looks up the preview container and record button of VideoRecordActivity by id and assigns them
 * to its fields, failing if either is missing or of the wrong type. unbind clears the fields
 * again.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.CircleButton4RecordView;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
    this.target = target;

    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", FrameLayout.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", CircleButton4RecordView.class);
  }

  @Override
  public void unbind() {
    VideoRecordActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreview = null;
    target.btnRecord = null;
  }
}
