/*
 * Binds the table_group_layout layout: a LinearLayout root containing a header row with serial
 * number and title texts, a TableScrollView and a TableRecyclerView. Callers get a binding from
 * either inflate overload or from bind on an existing view. bind requires all five children and
 * throws naming the first absent one.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.tabview.TableRecyclerView;
import com.teldatro.widget.tabview.TableScrollView;

public final class TableGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header container, found by ID among the root's descendants rather than being the root itself.
   */
  @NonNull
  public final LinearLayout llHeaderRoot;

  @NonNull
  public final TableRecyclerView tableRecyclerView;

  @NonNull
  public final TableScrollView tableScrollView;

  @NonNull
  public final TextView tvHeaderSerialNumber;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private; bind supplies the only instances, after its null checks.
   */
  private TableGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderRoot, @NonNull TableRecyclerView tableRecyclerView,
      @NonNull TableScrollView tableScrollView, @NonNull TextView tvHeaderSerialNumber,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.llHeaderRoot = llHeaderRoot;
    this.tableRecyclerView = tableRecyclerView;
    this.tableScrollView = tableScrollView;
    this.tvHeaderSerialNumber = tvHeaderSerialNumber;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used for layout params only; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.table_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups fixes which ID gets reported: with table_recycler_view and
    // tv_header_title both absent, ll_header_root succeeds, the break happens at
    // table_recycler_view, and only that ID is named.
    missingId: {
      id = R.id.ll_header_root;
      LinearLayout llHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRoot == null) {
        break missingId;
      }

      id = R.id.table_recycler_view;
      TableRecyclerView tableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableRecyclerView == null) {
        break missingId;
      }

      id = R.id.table_scroll_view;
      TableScrollView tableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tableScrollView == null) {
        break missingId;
      }

      id = R.id.tv_header_serial_number;
      TextView tvHeaderSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // all children were found.
      return new TableGroupLayoutBinding((LinearLayout) rootView, llHeaderRoot, tableRecyclerView,
          tableScrollView, tvHeaderSerialNumber, tvHeaderTitle);
    }
    // Only reached by a break; turns the int ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
