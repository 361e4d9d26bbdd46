/*
 * Binds the seven child views of the dialog_input_text layout to public final fields behind the
 * ViewBinding interface. Both inflate overloads funnel into bind. bind resolves the ids in field
 * order and either builds the binding from a complete set or throws, naming the first view it
 * could not find. The root must be a RelativeLayout, because bind casts it before construction.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class DialogInputTextBinding implements ViewBinding {

    /**
     * Held privately and returned from getRoot; every other field is a view found under it.
     */
    private final RelativeLayout rootView;
    public final LinearLayout barrageArea;
    public final Button barrageBtn;
    public final LinearLayout confirmArea;
    public final TextView confrimBtn;
    public final EditText etInputMessage;
    public final LinearLayout rlInputdlgView;
    public final RelativeLayout rlOutsideView;

    /**
     * Private, so bind, which checks every view first, is the only way to get an instance.
     */
    private DialogInputTextBinding(RelativeLayout rootView, LinearLayout barrageArea,
            Button barrageBtn, LinearLayout confirmArea, TextView confrimBtn,
            EditText etInputMessage, LinearLayout rlInputdlgView, RelativeLayout rlOutsideView) {
        this.rootView = rootView;
        this.barrageArea = barrageArea;
        this.barrageBtn = barrageBtn;
        this.confirmArea = confirmArea;
        this.confrimBtn = confrimBtn;
        this.etInputMessage = etInputMessage;
        this.rlInputdlgView = rlInputdlgView;
        this.rlOutsideView = rlOutsideView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogInputTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogInputTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root that bind expects,
        // while a non-null parent still provides its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogInputTextBinding bind(View rootView) {
        // Each lookup records the field name first, so a missing view breaks out with it.
        int id;
        String missingId;
        missingId: {
            id = R.id.barrage_area;
            missingId = "barrageArea";
            LinearLayout barrageArea = rootView.findViewById(id);
            if (barrageArea == null) {
                break missingId;
            }

            id = R.id.barrage_btn;
            missingId = "barrageBtn";
            Button barrageBtn = rootView.findViewById(id);
            if (barrageBtn == null) {
                break missingId;
            }

            id = R.id.confirm_area;
            missingId = "confirmArea";
            LinearLayout confirmArea = rootView.findViewById(id);
            if (confirmArea == null) {
                break missingId;
            }

            id = R.id.confrim_btn;
            missingId = "confrimBtn";
            TextView confrimBtn = rootView.findViewById(id);
            if (confrimBtn == null) {
                break missingId;
            }

            id = R.id.et_input_message;
            missingId = "etInputMessage";
            EditText etInputMessage = rootView.findViewById(id);
            if (etInputMessage == null) {
                break missingId;
            }

            id = R.id.rl_inputdlg_view;
            missingId = "rlInputdlgView";
            LinearLayout rlInputdlgView = rootView.findViewById(id);
            if (rlInputdlgView == null) {
                break missingId;
            }

            // Last of the seven lookups; if rl_outside_view is absent, the six earlier views were
            // all found and the message ends with "rlOutsideView".
            id = R.id.rl_outside_view;
            missingId = "rlOutsideView";
            RelativeLayout rlOutsideView = rootView.findViewById(id);
            if (rlOutsideView == null) {
                break missingId;
            }

            // A rootView that is not a RelativeLayout passes every lookup and then fails here with
            // ClassCastException.
            return new DialogInputTextBinding((RelativeLayout) rootView, barrageArea, barrageBtn,
                    confirmArea, confrimBtn, etInputMessage, rlInputdlgView, rlOutsideView);
        }
        // Uses the name recorded just before the failed lookup, so the message always names
        // exactly one view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
