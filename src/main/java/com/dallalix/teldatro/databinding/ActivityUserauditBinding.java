/*
 * Connects the activity_useraudit layout to code, giving typed access to its seven named views:
 * four TextViews, two Buttons and one EditText. inflate builds the tree and passes its root to
 * bind. bind looks the views up in a fixed order, then either returns a binding holding all of
 * them with the LinearLayout root or throws for the first id it cannot find. Callers read the
 * public fields after getting an instance.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * The constructor is private, so an instance only comes from bind, after every lookup has returned
 * a view.
 */
public final class ActivityUserauditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView userAuditName;

    @NonNull
    public final TextView userAuditPhoneNum;

    @NonNull
    public final Button userauditAgreeNext;

    @NonNull
    public final Button userauditDisagree;

    @NonNull
    public final TextView userauditFrom;

    @NonNull
    public final TextView userauditFromUserName;

    @NonNull
    public final EditText userauditRemarksEt;

    private ActivityUserauditBinding(@NonNull LinearLayout rootView,
            @NonNull TextView userAuditName, @NonNull TextView userAuditPhoneNum,
            @NonNull Button userauditAgreeNext, @NonNull Button userauditDisagree,
            @NonNull TextView userauditFrom, @NonNull TextView userauditFromUserName,
            @NonNull EditText userauditRemarksEt) {
        this.rootView = rootView;
        this.userAuditName = userAuditName;
        this.userAuditPhoneNum = userAuditPhoneNum;
        this.userauditAgreeNext = userauditAgreeNext;
        this.userauditDisagree = userauditDisagree;
        this.userauditFrom = userauditFrom;
        this.userauditFromUserName = userauditFromUserName;
        this.userauditRemarksEt = userauditRemarksEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserauditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserauditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root rather than
        // parent; the optional addView afterwards is why attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_useraudit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserauditBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break out of this labelled block leaves id on the
        // view that failed. Lookups stop at the first miss: with both user_audit_phone_num and
        // useraudit_disagree absent, only user_audit_phone_num is reported.
        missingId: {
            id = R.id.user_audit_name;
            TextView userAuditName = ViewBindings.findChildViewById(rootView, id);
            if (userAuditName == null) {
                break missingId;
            }

            id = R.id.user_audit_phone_num;
            TextView userAuditPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (userAuditPhoneNum == null) {
                break missingId;
            }

            id = R.id.useraudit_agree_next;
            Button userauditAgreeNext = ViewBindings.findChildViewById(rootView, id);
            if (userauditAgreeNext == null) {
                break missingId;
            }

            id = R.id.useraudit_disagree;
            Button userauditDisagree = ViewBindings.findChildViewById(rootView, id);
            if (userauditDisagree == null) {
                break missingId;
            }

            id = R.id.useraudit_from;
            TextView userauditFrom = ViewBindings.findChildViewById(rootView, id);
            if (userauditFrom == null) {
                break missingId;
            }

            id = R.id.useraudit_from_user_name;
            TextView userauditFromUserName = ViewBindings.findChildViewById(rootView, id);
            if (userauditFromUserName == null) {
                break missingId;
            }

            id = R.id.useraudit_remarks_et;
            EditText userauditRemarksEt = ViewBindings.findChildViewById(rootView, id);
            if (userauditRemarksEt == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast fails with
            // ClassCastException if rootView is not a LinearLayout.
            return new ActivityUserauditBinding((LinearLayout) rootView, userAuditName,
                    userAuditPhoneNum, userauditAgreeNext, userauditDisagree, userauditFrom,
                    userauditFromUserName, userauditRemarksEt);
        }
        // getResourceName turns the int id into its package:type/entry name for the message; the
        // local missingId lives apart from the label of the same name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
