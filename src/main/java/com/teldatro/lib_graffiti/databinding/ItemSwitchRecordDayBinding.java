/*
 * Exposes the views of the item_switch_record_day layout: a LinearLayout root that contains a
 * RecyclerView and a TextView. The inflate methods inflate the layout and hand it to bind, the
 * single place where children are found by id and the holder is constructed. The holder keeps
 * final references to the root and both children. If either child is missing, bind throws before
 * any holder exists.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

@SuppressWarnings("unused")
public final class ItemSwitchRecordDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSwitchInfor;

    @NonNull
    public final TextView tvDay;

    private ItemSwitchRecordDayBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSwitchInfor, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.rvSwitchInfor = rvSwitchInfor;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchRecordDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchRecordDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the view still gets the parent's layout params; it is attached
        // by hand only on request, and a null parent then fails at addView.
        View view = inflater.inflate(R.layout.item_switch_record_day, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSwitchRecordDayBinding bind(@NonNull View rootView) {
        int id;
        // rv_switch_infor is looked up first and tv_day second; whichever lookup fails first
        // leaves its id in id, and the code after the block turns it into a resource name for the
        // exception message.
        missingId: {
            id = R.id.rv_switch_infor;
            RecyclerView rvSwitchInfor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSwitchInfor == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found, so a mismatched
            // root type throws ClassCastException.
            return new ItemSwitchRecordDayBinding((LinearLayout) rootView, rvSwitchInfor, tvDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
