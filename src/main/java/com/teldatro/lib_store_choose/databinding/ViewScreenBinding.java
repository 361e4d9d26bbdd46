/*
 * Binds view_screen, a RelativeLayout root holding a RadioGroup, three RadioButtons (rgAll,
 * rgHaveDevice, rgNoDevice), a TextView, and two AppCompatButtons, btCommit and btReset. Instances
 * come from inflate, which builds the view tree and passes it to bind, or from bind on a view
 * inflated elsewhere. bind resolves all seven children in a fixed order and constructs the object
 * only after every one is found, so each public field refers to a view in the tree under getRoot.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ViewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCommit;

  @NonNull
  public final AppCompatButton btReset;

  /**
   * popFilterRgObj and the three radio buttons are separate fields. bind checks only that each id
   * exists below the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup popFilterRgObj;

  @NonNull
  public final RadioButton rgAll;

  @NonNull
  public final RadioButton rgHaveDevice;

  @NonNull
  public final RadioButton rgNoDevice;

  @NonNull
  public final TextView tvDeviceSituation;

  /**
   * The constructor is private, so a binding exists only after bind has found every child. The
   * argument order must match the field order.
   */
  private ViewScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btCommit,
      @NonNull AppCompatButton btReset, @NonNull RadioGroup popFilterRgObj,
      @NonNull RadioButton rgAll, @NonNull RadioButton rgHaveDevice,
      @NonNull RadioButton rgNoDevice, @NonNull TextView tvDeviceSituation) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.btReset = btReset;
    this.popFilterRgObj = popFilterRgObj;
    this.rgAll = rgAll;
    this.rgHaveDevice = rgHaveDevice;
    this.rgNoDevice = rgNoDevice;
    this.tvDeviceSituation = tvDeviceSituation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the view is
    // added to a container elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks start with the buttons. If bt_commit is missing along with any later id, the
      // message names bt_commit.
      id = R.id.bt_commit;
      AppCompatButton btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      AppCompatButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_obj;
      RadioGroup popFilterRgObj = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgObj == null) {
        break missingId;
      }

      // Each radio button is looked up from the root, not from popFilterRgObj, so the search
      // covers the whole tree below the root.
      id = R.id.rg_all;
      RadioButton rgAll = ViewBindings.findChildViewById(rootView, id);
      if (rgAll == null) {
        break missingId;
      }

      id = R.id.rg_have_device;
      RadioButton rgHaveDevice = ViewBindings.findChildViewById(rootView, id);
      if (rgHaveDevice == null) {
        break missingId;
      }

      id = R.id.rg_no_device;
      RadioButton rgNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (rgNoDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_situation;
      TextView tvDeviceSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSituation == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ViewScreenBinding((RelativeLayout) rootView, btCommit, btReset, popFilterRgObj,
          rgAll, rgHaveDevice, rgNoDevice, tvDeviceSituation);
    }
    // id is the one whose lookup just failed. getResourceName turns it into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
