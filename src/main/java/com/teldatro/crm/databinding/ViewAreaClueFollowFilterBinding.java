/*
 * Binds the views of the view_area_clue_follow_filter layout to typed fields: two buttons, two
 * input fields, a close image, row containers and the text views that show chosen values. Callers
 * either inflate the layout here or pass an already inflated root to bind. bind looks each
 * required child up by id in a fixed order, throws naming the first one it cannot find, and
 * otherwise builds the binding through the private constructor. Every field is therefore non-null
 * on any instance, and getRoot hands back the same LinearLayout that bind was given.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

/**
 * Implementing ViewBinding gives generic code one way to get the top view, getRoot, without
 * knowing this type.
 */
public final class ViewAreaClueFollowFilterBinding implements ViewBinding {
    /**
     * The root passed to bind after a cast to LinearLayout; private and final, so the only way out
     * is getRoot and it never changes.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view found under the id of the same name in snake_case, e.g.
     * etCustomerName from R.id.et_customer_name; being final, none can be swapped after
     * construction.
     */
    @NonNull
    public final Button btnCommit;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final EditText etCustomerName;

    @NonNull
    public final EditText etFollowPerson;

    @NonNull
    public final ImageView imgCloseFilter;

    @NonNull
    public final LinearLayout llCreateTime;

    @NonNull
    public final LinearLayout llCustomerName;

    @NonNull
    public final LinearLayout llFollowPerson;

    @NonNull
    public final LinearLayout llSelectFollowAction;

    @NonNull
    public final LinearLayout llSelectIsQualified;

    @NonNull
    public final LinearLayout llSelectIsReal;

    @NonNull
    public final LinearLayout llSelectPicture;

    @NonNull
    public final LinearLayout llUpdateTime;

    @NonNull
    public final TextView tvCreateEndtime;

    @NonNull
    public final TextView tvCreateStarttime;

    @NonNull
    public final TextView tvFollowAction;

    @NonNull
    public final TextView tvIsQualified;

    @NonNull
    public final TextView tvIsReal;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvUpdateEndtime;

    @NonNull
    public final TextView tvUpdateStarttime;

    /**
     * Private, so only bind can create instances, after it has checked each view. Arguments are
     * matched purely by position, and many adjacent ones share a type, so the call in bind must
     * keep exactly this order or views end up in the wrong fields without any compile error.
     */
    private ViewAreaClueFollowFilterBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCommit, @NonNull Button btnReset, @NonNull EditText etCustomerName,
            @NonNull EditText etFollowPerson, @NonNull ImageView imgCloseFilter,
            @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llCustomerName,
            @NonNull LinearLayout llFollowPerson, @NonNull LinearLayout llSelectFollowAction,
            @NonNull LinearLayout llSelectIsQualified, @NonNull LinearLayout llSelectIsReal,
            @NonNull LinearLayout llSelectPicture, @NonNull LinearLayout llUpdateTime,
            @NonNull TextView tvCreateEndtime, @NonNull TextView tvCreateStarttime,
            @NonNull TextView tvFollowAction, @NonNull TextView tvIsQualified,
            @NonNull TextView tvIsReal, @NonNull TextView tvPicture,
            @NonNull TextView tvUpdateEndtime, @NonNull TextView tvUpdateStarttime) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnReset = btnReset;
        this.etCustomerName = etCustomerName;
        this.etFollowPerson = etFollowPerson;
        this.imgCloseFilter = imgCloseFilter;
        this.llCreateTime = llCreateTime;
        this.llCustomerName = llCustomerName;
        this.llFollowPerson = llFollowPerson;
        this.llSelectFollowAction = llSelectFollowAction;
        this.llSelectIsQualified = llSelectIsQualified;
        this.llSelectIsReal = llSelectIsReal;
        this.llSelectPicture = llSelectPicture;
        this.llUpdateTime = llUpdateTime;
        this.tvCreateEndtime = tvCreateEndtime;
        this.tvCreateStarttime = tvCreateStarttime;
        this.tvFollowAction = tvFollowAction;
        this.tvIsQualified = tvIsQualified;
        this.tvIsReal = tvIsReal;
        this.tvPicture = tvPicture;
        this.tvUpdateEndtime = tvUpdateEndtime;
        this.tvUpdateStarttime = tvUpdateStarttime;
    }

    /**
     * Returns the inflated tree's top view, which is what must be added to a container for the
     * layout to show.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the resource's layout_ attributes on the root are not turned into
     * layout params, and the result stays detached until the caller adds it.
     */
    @NonNull
    public static ViewAreaClueFollowFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAreaClueFollowFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than parent; parent is still passed so the root gets layout params of the
        // parent's type.
        View root = inflater.inflate(R.layout.view_area_clue_follow_filter, parent, false);
        if (attachToParent) {
            // Adding the root manually keeps bind working on the root itself; with attachToParent
            // true, parent must be non-null or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that contains the 21 ids looked up below; a rootView that is not a
     * LinearLayout fails with ClassCastException when the binding is built.
     */
    @NonNull
    public static ViewAreaClueFollowFilterBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and is reported by its resource name.
        int id;
        // Because id is overwritten just before each lookup, a break leaves it set to the failing
        // id; for instance, if et_customer_name is found and et_follow_person is not, id ends as
        // R.id.et_follow_person and the later lookups are skipped.
        missingId: {
            id = R.id.btn_commit;
            // Assigning to a typed local casts the result, so a view of the wrong class under this
            // id throws ClassCastException rather than reaching the missing-id report.
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.et_customer_name;
            EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (etCustomerName == null) {
                break missingId;
            }

            id = R.id.et_follow_person;
            EditText etFollowPerson = ViewBindings.findChildViewById(rootView, id);
            if (etFollowPerson == null) {
                break missingId;
            }

            id = R.id.img_close_filter;
            ImageView imgCloseFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseFilter == null) {
                break missingId;
            }

            id = R.id.ll_create_time;
            LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (llCreateTime == null) {
                break missingId;
            }

            id = R.id.ll_customer_name;
            LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerName == null) {
                break missingId;
            }

            id = R.id.ll_follow_person;
            LinearLayout llFollowPerson = ViewBindings.findChildViewById(rootView, id);
            if (llFollowPerson == null) {
                break missingId;
            }

            id = R.id.ll_select_follow_action;
            LinearLayout llSelectFollowAction = ViewBindings.findChildViewById(rootView, id);
            if (llSelectFollowAction == null) {
                break missingId;
            }

            id = R.id.ll_select_is_qualified;
            LinearLayout llSelectIsQualified = ViewBindings.findChildViewById(rootView, id);
            if (llSelectIsQualified == null) {
                break missingId;
            }

            id = R.id.ll_select_is_real;
            LinearLayout llSelectIsReal = ViewBindings.findChildViewById(rootView, id);
            if (llSelectIsReal == null) {
                break missingId;
            }

            id = R.id.ll_select_picture;
            LinearLayout llSelectPicture = ViewBindings.findChildViewById(rootView, id);
            if (llSelectPicture == null) {
                break missingId;
            }

            id = R.id.ll_update_time;
            LinearLayout llUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (llUpdateTime == null) {
                break missingId;
            }

            id = R.id.tv_create_endtime;
            TextView tvCreateEndtime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateEndtime == null) {
                break missingId;
            }

            id = R.id.tv_create_starttime;
            TextView tvCreateStarttime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateStarttime == null) {
                break missingId;
            }

            id = R.id.tv_follow_action;
            TextView tvFollowAction = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowAction == null) {
                break missingId;
            }

            id = R.id.tv_is_qualified;
            TextView tvIsQualified = ViewBindings.findChildViewById(rootView, id);
            if (tvIsQualified == null) {
                break missingId;
            }

            id = R.id.tv_is_real;
            TextView tvIsReal = ViewBindings.findChildViewById(rootView, id);
            if (tvIsReal == null) {
                break missingId;
            }

            id = R.id.tv_picture;
            TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvPicture == null) {
                break missingId;
            }

            id = R.id.tv_update_endtime;
            TextView tvUpdateEndtime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateEndtime == null) {
                break missingId;
            }

            id = R.id.tv_update_starttime;
            TextView tvUpdateStarttime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateStarttime == null) {
                break missingId;
            }

            // Runs only when every lookup found a view, so no null ever reaches the constructor.
            return new ViewAreaClueFollowFilterBinding((LinearLayout) rootView, btnCommit, btnReset,
                    etCustomerName, etFollowPerson, imgCloseFilter, llCreateTime, llCustomerName,
                    llFollowPerson, llSelectFollowAction, llSelectIsQualified, llSelectIsReal,
                    llSelectPicture, llUpdateTime, tvCreateEndtime, tvCreateStarttime, tvFollowAction,
                    tvIsQualified, tvIsReal, tvPicture, tvUpdateEndtime, tvUpdateStarttime);
        }
        // Turns the numeric id into its readable package:type/entry name, e.g. one ending in
        // id/img_close_filter, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports just the first missing id in lookup order; other absent views surface one at a
        // time on later runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
