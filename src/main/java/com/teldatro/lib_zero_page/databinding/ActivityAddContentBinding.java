package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_zero_page.R;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.XEditText;

/** Binds activity_add_content: the views its screen looks up by id. */
public final class ActivityAddContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final WorkCircleGridView gvAddContent;

  @NonNull
  public final TextView tvAddContent;

  private ActivityAddContentBinding(@NonNull LinearLayout rootView, @NonNull XEditText etTitle, @NonNull EditText etContent, @NonNull WorkCircleGridView gvAddContent, @NonNull TextView tvAddContent) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.gvAddContent = gvAddContent;
    this.tvAddContent = tvAddContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_title;
      XEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_add_content;
      WorkCircleGridView gvAddContent = ViewBindings.findChildViewById(rootView, id);
      if (gvAddContent == null) {
        break missingId;
      }

      id = R.id.tv_add_content;
      TextView tvAddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContent == null) {
        break missingId;
      }

      return new ActivityAddContentBinding((LinearLayout) rootView, etTitle, etContent, gvAddContent, tvAddContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
