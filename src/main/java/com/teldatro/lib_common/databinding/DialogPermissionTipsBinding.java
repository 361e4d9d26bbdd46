/*
 * Holds typed references to the seven required children of dialog_permission_tips under a
 * FrameLayout root: two buttons, title and content text, a know-more text, a LinearLayout area and
 * a RecyclerView of permissions. inflate builds the view tree and passes it to bind. bind finds
 * each child in turn and constructs the holder only once all seven are present. Callers read the
 * public fields to fill in and wire up the dialog, and show getRoot.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout so callers get the
   * concrete container type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout llNormalArea;

  @NonNull
  public final RecyclerView rcyPermissionList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvKnowMore;

  private DialogPermissionTipsBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView contentText, @NonNull LinearLayout llNormalArea,
      @NonNull RecyclerView rcyPermissionList, @NonNull TextView titleText,
      @NonNull TextView tvKnowMore) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.llNormalArea = llNormalArea;
    this.rcyPermissionList = rcyPermissionList;
    this.titleText = titleText;
    this.tvKnowMore = tvKnowMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes have no container to resolve against until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the root itself. Passing
    // true with a null parent makes the addView call below fail.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. When a check breaks out, id names the
    // first missing view in the order cancel, confirm, content, area, list, title, know-more, and
    // the message reports only that one.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.ll_normalArea;
      LinearLayout llNormalArea = ViewBindings.findChildViewById(rootView, id);
      if (llNormalArea == null) {
        break missingId;
      }

      id = R.id.rcy_permission_list;
      RecyclerView rcyPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rcyPermissionList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type fails here with ClassCastException
      // even after all seven lookups succeed.
      return new DialogPermissionTipsBinding((FrameLayout) rootView, cancelButton, confirmButton,
          contentText, llNormalArea, rcyPermissionList, titleText, tvKnowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
