/*
 * Binds the item_edit_text_train layout, a LinearLayout holding a RichEditText, an inner
 * LinearLayout and a FrameLayout, to typed fields. The inflate overloads create the view and hand
 * it to bind. bind finds the three children by ID and builds the object only when all are present.
 * Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.shuyu.textutillib.RichEditText;

public final class ItemEditTextTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RichEditText, so callers reach that class's methods without casting.
   */
  @NonNull
  public final RichEditText editText;

  @NonNull
  public final LinearLayout flEditLayout;

  @NonNull
  public final FrameLayout tvSend;

  private ItemEditTextTrainBinding(@NonNull LinearLayout rootView, @NonNull RichEditText editText,
      @NonNull LinearLayout flEditLayout, @NonNull FrameLayout tvSend) {
    this.rootView = rootView;
    this.editText = editText;
    this.flEditLayout = flEditLayout;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, leaving container layout parameters unresolved.
   */
  @NonNull
  public static ItemEditTextTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout parameters and attaches manually when asked. If
   * attachToParent is true and parent is null, the call fails at addView.
   */
  @NonNull
  public static ItemEditTextTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_text_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order edit_text, fl_edit_layout, tv_send, and the first null breaks out
   * with id still set to that ID. The root must be a LinearLayout for the cast at the end to
   * succeed.
   */
  @NonNull
  public static ItemEditTextTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      RichEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fl_edit_layout;
      LinearLayout flEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      FrameLayout tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ItemEditTextTrainBinding((LinearLayout) rootView, editText, flEditLayout, tvSend);
    }
    // Reached only by a break; id names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
