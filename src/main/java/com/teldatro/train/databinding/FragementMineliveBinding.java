/*
 * Binds the six child views of the fragement_minelive layout to public final fields under the
 * ViewBinding interface. inflate builds the view tree and passes its root to bind. bind looks each
 * id up in field order and throws a NullPointerException naming the first view not found. Unlike
 * the RelativeLayout-rooted bindings, this one requires the root to be a LinearLayout.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.ProgressTypeLayout;

public final class FragementMineliveBinding implements ViewBinding {

    /**
     * Root as cast by bind; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    /**
     * findViewById also tests rootView itself, so if the root carries fragement_mine_root this
     * field and getRoot refer to the same object.
     */
    public final LinearLayout fragementMineRoot;
    public final ListView fragmentMineliveList;
    public final ImageView livemineUserAvatar;
    public final TextView livemineUserName;
    public final ProgressTypeLayout typePageProgress;

    /**
     * Private; bind passes only views it has already checked for null.
     */
    private FragementMineliveBinding(LinearLayout rootView, ImageButton btnBack,
            LinearLayout fragementMineRoot, ListView fragmentMineliveList,
            ImageView livemineUserAvatar, TextView livemineUserName,
            ProgressTypeLayout typePageProgress) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.fragementMineRoot = fragementMineRoot;
        this.fragmentMineliveList = fragmentMineliveList;
        this.livemineUserAvatar = livemineUserAvatar;
        this.livemineUserName = livemineUserName;
        this.typePageProgress = typePageProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragementMineliveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws; with false, parent only
     * lends LayoutParams to the root.
     */
    public static FragementMineliveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return parent rather than the
        // layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragement_minelive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched in rootView and its descendants; the first null result stops the checks
     * and later ids are not looked up.
     */
    public static FragementMineliveBinding bind(View rootView) {
        // Each lookup records the field name first, so a missing view breaks out with it.
        int id;
        String missingId;
        missingId: {
            id = R.id.btn_back;
            missingId = "btnBack";
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.fragement_mine_root;
            missingId = "fragementMineRoot";
            LinearLayout fragementMineRoot = rootView.findViewById(id);
            if (fragementMineRoot == null) {
                break missingId;
            }

            id = R.id.fragment_minelive_list;
            missingId = "fragmentMineliveList";
            ListView fragmentMineliveList = rootView.findViewById(id);
            if (fragmentMineliveList == null) {
                break missingId;
            }

            id = R.id.livemine_user_avatar;
            missingId = "livemineUserAvatar";
            ImageView livemineUserAvatar = rootView.findViewById(id);
            if (livemineUserAvatar == null) {
                break missingId;
            }

            id = R.id.livemine_user_name;
            missingId = "livemineUserName";
            TextView livemineUserName = rootView.findViewById(id);
            if (livemineUserName == null) {
                break missingId;
            }

            // Final lookup; if only type_page_progress is missing, the other five were found and
            // the message ends with "typePageProgress".
            id = R.id.type_page_progress;
            missingId = "typePageProgress";
            ProgressTypeLayout typePageProgress = rootView.findViewById(id);
            if (typePageProgress == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException when the layout root is of another
            // type, even after every lookup succeeded.
            return new FragementMineliveBinding((LinearLayout) rootView, btnBack,
                    fragementMineRoot, fragmentMineliveList, livemineUserAvatar, livemineUserName,
                    typePageProgress);
        }
        // The text names the field recorded before the failed lookup, not its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
