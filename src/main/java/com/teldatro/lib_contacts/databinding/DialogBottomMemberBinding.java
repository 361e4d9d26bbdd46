/*
 * Inflates or wraps the dialog_bottom_member layout and exposes its RelativeLayout root and nine
 * required children, among them a RadioGroup, three RadioButtons and two RecyclerViews. inflate
 * creates the tree and always passes it through bind, which checks the nine ids one after another
 * and either returns an instance holding all of them or throws naming the first absent one.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomMemberBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to it; a layout whose root is
   * another type fails with ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btvClose;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbDep;

  @NonNull
  public final RadioButton rbMember;

  @NonNull
  public final RadioButton rbRole;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleRoleDep;

  /**
   * Looked up separately from the three RadioButtons; bind finds each of them by its own id rather
   * than through this group.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Only bind calls this, and only after all nine lookups returned non-null views.
   */
  private DialogBottomMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvClose, @NonNull LinearLayout llType, @NonNull RadioButton rbDep,
      @NonNull RadioButton rbMember, @NonNull RadioButton rbRole, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleRoleDep, @NonNull RadioGroup rgType,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btvClose = btvClose;
    this.llType = llType;
    this.rbDep = rbDep;
    this.rbMember = rbMember;
    this.rbRole = rbRole;
    this.recycle = recycle;
    this.recycleRoleDep = recycleRoleDep;
    this.rgType = rgType;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attachToParent is true; that is left to the
    // following addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order written and the first null ends them: with btv_close,
    // ll_type and rb_dep present but rb_member absent, the block breaks after four lookups with id
    // equal to R.id.rb_member, and the remaining five ids are never checked.
    missingId: {
      id = R.id.btv_close;
      BorderTextView btvClose = ViewBindings.findChildViewById(rootView, id);
      if (btvClose == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rb_dep;
      RadioButton rbDep = ViewBindings.findChildViewById(rootView, id);
      if (rbDep == null) {
        break missingId;
      }

      id = R.id.rb_member;
      RadioButton rbMember = ViewBindings.findChildViewById(rootView, id);
      if (rbMember == null) {
        break missingId;
      }

      id = R.id.rb_role;
      RadioButton rbRole = ViewBindings.findChildViewById(rootView, id);
      if (rbRole == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_role_dep;
      RecyclerView recycleRoleDep = ViewBindings.findChildViewById(rootView, id);
      if (recycleRoleDep == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new DialogBottomMemberBinding((RelativeLayout) rootView, btvClose, llType, rbDep,
          rbMember, rbRole, recycle, recycleRoleDep, rgType, tvSelectNum);
    }
    // Only reached by a break, so id here is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
