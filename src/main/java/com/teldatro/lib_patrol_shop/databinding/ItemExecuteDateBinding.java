/*
 * Inflates or wraps the item_execute_date layout and exposes its LinearLayout root plus five
 * required children as final fields. The inflate overloads produce the view and pass it to bind.
 * bind looks up ll_pick_up, ll_warning, name, pick_up_icon and recycle_ai_exection in that order,
 * constructs the object once all are present, and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;

public final class ItemExecuteDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llPickUp and llWarning are both LinearLayouts found by id under the root, so they are separate
   * from rootView.
   */
  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView name;

  @NonNull
  public final ExpandIconView pickUpIcon;

  @NonNull
  public final RecyclerView recycleAiExection;

  private ItemExecuteDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPickUp,
      @NonNull LinearLayout llWarning, @NonNull TextView name, @NonNull ExpandIconView pickUpIcon,
      @NonNull RecyclerView recycleAiExection) {
    this.rootView = rootView;
    this.llPickUp = llPickUp;
    this.llWarning = llWarning;
    this.name = name;
    this.pickUpIcon = pickUpIcon;
    this.recycleAiExection = recycleAiExection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExecuteDateBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecuteDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_execute_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecuteDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // id is updated before every lookup, so the code after the block can report whichever view was
    // missing first.
    missingId: {
      id = R.id.ll_pick_up;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pick_up_icon;
      // The generic lookup casts to ExpandIconView on assignment, so a view of another class under
      // pick_up_icon throws a ClassCastException rather than returning null.
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.recycle_ai_exection;
      RecyclerView recycleAiExection = ViewBindings.findChildViewById(rootView, id);
      if (recycleAiExection == null) {
        break missingId;
      }

      // Several arguments share the type LinearLayout, so their order must match the constructor
      // or fields would refer to the wrong views without any compile error.
      return new ItemExecuteDateBinding((LinearLayout) rootView, llPickUp, llWarning, name,
          pickUpIcon, recycleAiExection);
    }
    // This is reached only after a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
