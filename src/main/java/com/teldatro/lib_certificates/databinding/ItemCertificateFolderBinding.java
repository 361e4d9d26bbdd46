/*
 * Binds one item_certificate_folder row to typed fields: a FrameLayout, flIconFolder, and two
 * TextViews, tvCertificatesName and tvFolderFileCount. inflate loads the row and hands its root to
 * bind. bind looks up the three ids in order, then builds the binding with the root cast to
 * LinearLayout. When an id is not found, bind throws NullPointerException naming that resource.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemCertificateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view with id fl_icon_folder must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flIconFolder;

  @NonNull
  public final TextView tvCertificatesName;

  @NonNull
  public final TextView tvFolderFileCount;

  /**
   * Private: bind is the only caller and passes views it has already found.
   */
  private ItemCertificateFolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIconFolder, @NonNull TextView tvCertificatesName,
      @NonNull TextView tvFolderFileCount) {
    this.rootView = rootView;
    this.flIconFolder = flIconFolder;
    this.tvCertificatesName = tvCertificatesName;
    this.tvFolderFileCount = tvFolderFileCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout params, and it
    // returns the row's own root.
    View root = inflater.inflate(R.layout.item_certificate_folder, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateFolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The first failed lookup breaks out with id still set to it. Example: with fl_icon_folder
    // present and tv_certificates_name absent, id is R.id.tv_certificates_name, and
    // tv_folder_file_count is never looked up.
    missingId: {
      id = R.id.fl_icon_folder;
      FrameLayout flIconFolder = ViewBindings.findChildViewById(rootView, id);
      if (flIconFolder == null) {
        break missingId;
      }

      id = R.id.tv_certificates_name;
      TextView tvCertificatesName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificatesName == null) {
        break missingId;
      }

      id = R.id.tv_folder_file_count;
      TextView tvFolderFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderFileCount == null) {
        break missingId;
      }

      // All three children were found; the cast requires the row's root element to be a
      // LinearLayout.
      return new ItemCertificateFolderBinding((LinearLayout) rootView, flIconFolder,
          tvCertificatesName, tvFolderFileCount);
    }
    // The message carries the full package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
