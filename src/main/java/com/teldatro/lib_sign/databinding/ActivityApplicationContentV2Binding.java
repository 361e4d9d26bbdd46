/*
 * Binds the activity_application_content_v2 layout. It either inflates the layout or takes an
 * existing root view, then finds the approver list and two text views by ID and keeps them, with
 * the LinearLayout root, in final fields. Both inflate overloads end in bind, which either returns
 * a complete binding or throws when any of the three views is absent.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ActivityApplicationContentV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final TextView tvCommitApply;

  @NonNull
  public final TextView tvSupplementarySignature;

  private ActivityApplicationContentV2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvApprovers, @NonNull TextView tvCommitApply,
      @NonNull TextView tvSupplementarySignature) {
    this.rootView = rootView;
    this.rvApprovers = rvApprovers;
    this.tvCommitApply = tvCommitApply;
    this.tvSupplementarySignature = tvSupplementarySignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens in the next step, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_application_content_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationContentV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before the null test. On a break, id therefore names the
    // first missing view, which is turned into a resource name for the exception message.
    missingId: {
      id = R.id.rv_approvers;
      RecyclerView rvApprovers = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovers == null) {
        break missingId;
      }

      id = R.id.tv_commit_apply;
      TextView tvCommitApply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitApply == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_signature;
      TextView tvSupplementarySignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementarySignature == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityApplicationContentV2Binding((LinearLayout) rootView, rvApprovers,
          tvCommitApply, tvSupplementarySignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
