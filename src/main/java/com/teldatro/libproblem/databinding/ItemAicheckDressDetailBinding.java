/*
 * Gives typed references into the item_aicheck_dress_detail layout, which is rooted at a
 * LinearLayout and holds a RecyclerView, a BorderTextView and plain views. bind resolves six
 * required children, starting with the RecyclerView. It builds an instance whose fields never
 * change, or throws NullPointerException naming the first absent id. Both inflate overloads end in
 * bind.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAicheckDressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView dressRecycle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearDetection;

  @NonNull
  public final BorderTextView tvAbnormal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStandard;

  private ItemAicheckDressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dressRecycle, @NonNull View line,
      @NonNull LinearLayout linearDetection, @NonNull BorderTextView tvAbnormal,
      @NonNull TextView tvContent, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.dressRecycle = dressRecycle;
    this.line = line;
    this.linearDetection = linearDetection;
    this.tvAbnormal = tvAbnormal;
    this.tvContent = tvContent;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAicheckDressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAicheckDressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_aicheck_dress_detail, parent, false);
    // On this path parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAicheckDressDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if it and tv_content are both absent the message
      // names dress_recycle.
      id = R.id.dress_recycle;
      RecyclerView dressRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dressRecycle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_detection;
      LinearLayout linearDetection = ViewBindings.findChildViewById(rootView, id);
      if (linearDetection == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      // The assignment fixes the type, so a tv_abnormal view that is not a BorderTextView throws
      // ClassCastException here.
      BorderTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; this line is reached only when all six lookups
      // returned views.
      return new ItemAicheckDressDetailBinding((LinearLayout) rootView, dressRecycle, line,
          linearDetection, tvAbnormal, tvContent, tvStandard);
    }
    // id still holds the failed lookup when a break lands here; getResourceName renders it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
