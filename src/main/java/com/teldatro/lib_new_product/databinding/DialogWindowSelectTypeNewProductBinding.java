/*
 * Binds the dialog_window_select_type_new_product layout, a LinearLayout root with three
 * TextViews. Callers get a binding from inflate or bind, and inflate always finishes in bind. bind
 * resolves tv_choose_file, tv_choose_photo_position and tv_choose_take_photo in that order, and
 * throws a NullPointerException naming the first ID that is missing. On success, each public field
 * holds a non-null view for the lifetime of the binding.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

@SuppressWarnings("ALL")
public final class DialogWindowSelectTypeNewProductBinding implements ViewBinding {
  /**
   * Root view of the dialog layout, exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvChoosePhotoPosition;

  @NonNull
  public final TextView tvChooseTakePhoto;

  /**
   * Private; bind calls it only after all three TextViews are found.
   */
  private DialogWindowSelectTypeNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseFile, @NonNull TextView tvChoosePhotoPosition,
      @NonNull TextView tvChooseTakePhoto) {
    this.rootView = rootView;
    this.tvChooseFile = tvChooseFile;
    this.tvChoosePhotoPosition = tvChoosePhotoPosition;
    this.tvChooseTakePhoto = tvChooseTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowSelectTypeNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowSelectTypeNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_window_select_type_new_product, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowSelectTypeNewProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id. If tv_choose_file and tv_choose_photo_position are
    // found but tv_choose_take_photo is not, the break leaves id at R.id.tv_choose_take_photo.
    missingId: {
      id = R.id.tv_choose_file;
      TextView tvChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo_position;
      TextView tvChoosePhotoPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhotoPosition == null) {
        break missingId;
      }

      id = R.id.tv_choose_take_photo;
      TextView tvChooseTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTakePhoto == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new DialogWindowSelectTypeNewProductBinding((LinearLayout) rootView, tvChooseFile,
          tvChoosePhotoPosition, tvChooseTakePhoto);
    }
    // The ID left in id becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
