/*
 * Binds the five child views of the dialog_phonecollege_exam_remind layout to public final fields
 * through the ViewBinding interface. The inflate overloads produce the layout root and hand it to
 * bind. bind finds each view by id, stopping at the first absent one with a NullPointerException
 * naming it. A binding is built only when all five are present, and its root is the RelativeLayout
 * passed in.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class DialogPhonecollegeExamRemindBinding implements ViewBinding {

    /**
     * Private root returned by getRoot; bind casts the incoming view to RelativeLayout before
     * storing it here.
     */
    private final RelativeLayout rootView;
    public final Button btnPhonecollegeStartexam;
    public final ImageView ivPhonecollegeExamCancel;
    public final RelativeLayout rlPhonecollegeBg;
    public final TextView tvPhonecollegeContent;
    public final TextView tvPhonecollegeTitle;

    /**
     * Called only from bind once all five lookups are non-null, so no field of a constructed
     * binding is null.
     */
    private DialogPhonecollegeExamRemindBinding(RelativeLayout rootView,
            Button btnPhonecollegeStartexam, ImageView ivPhonecollegeExamCancel,
            RelativeLayout rlPhonecollegeBg, TextView tvPhonecollegeContent,
            TextView tvPhonecollegeTitle) {
        this.rootView = rootView;
        this.btnPhonecollegeStartexam = btnPhonecollegeStartexam;
        this.ivPhonecollegeExamCancel = ivPhonecollegeExamCancel;
        this.rlPhonecollegeBg = rlPhonecollegeBg;
        this.tvPhonecollegeContent = tvPhonecollegeContent;
        this.tvPhonecollegeTitle = tvPhonecollegeTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogPhonecollegeExamRemindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it.
     */
    public static DialogPhonecollegeExamRemindBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root instead of parent, so bind
        // searches the right tree; the attach step is done by hand afterwards.
        View root = inflater.inflate(R.layout.dialog_phonecollege_exam_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups cover rootView and its descendants and run in the field order below, so when several
     * views are missing, only the earliest is reported.
     */
    public static DialogPhonecollegeExamRemindBinding bind(View rootView) {
        // Each lookup records the field name first, so a missing view breaks out with it.
        int id;
        String missingId;
        missingId: {
            id = R.id.btn_phonecollege_startexam;
            missingId = "btnPhonecollegeStartexam";
            Button btnPhonecollegeStartexam = rootView.findViewById(id);
            if (btnPhonecollegeStartexam == null) {
                break missingId;
            }

            id = R.id.iv_phonecollege_exam_cancel;
            missingId = "ivPhonecollegeExamCancel";
            ImageView ivPhonecollegeExamCancel = rootView.findViewById(id);
            if (ivPhonecollegeExamCancel == null) {
                break missingId;
            }

            // Example: if the button and cancel image were found but rl_phonecollege_bg was not,
            // the block exits here and the exception names "rlPhonecollegeBg"; the two text views
            // are never looked up.
            id = R.id.rl_phonecollege_bg;
            missingId = "rlPhonecollegeBg";
            RelativeLayout rlPhonecollegeBg = rootView.findViewById(id);
            if (rlPhonecollegeBg == null) {
                break missingId;
            }

            id = R.id.tv_phonecollege_content;
            missingId = "tvPhonecollegeContent";
            TextView tvPhonecollegeContent = rootView.findViewById(id);
            if (tvPhonecollegeContent == null) {
                break missingId;
            }

            id = R.id.tv_phonecollege_title;
            missingId = "tvPhonecollegeTitle";
            TextView tvPhonecollegeTitle = rootView.findViewById(id);
            if (tvPhonecollegeTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout, even
            // though every child was found.
            return new DialogPhonecollegeExamRemindBinding((RelativeLayout) rootView,
                    btnPhonecollegeStartexam, ivPhonecollegeExamCancel, rlPhonecollegeBg,
                    tvPhonecollegeContent, tvPhonecollegeTitle);
        }
        // Reached only by a break, so missingId always holds the name of the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
