/*
 * Binds the item_attendence_report layout: a LinearLayout root holding three text views and three
 * nested LinearLayout containers. inflate builds the tree and passes the root to bind. bind looks
 * up all six children by id in a fixed order. The data and no-data containers are both mandatory,
 * so the layout must declare each one. bind returns a holder only when all six are present and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemAttendenceReportBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    /**
     * A container reference only; the binding fills in no children and changes no visibility.
     */
    @NonNull
    public final LinearLayout attendenceDetailLayout;

    /**
     * These three text views are bound as plain TextView; this class writes no text to any of
     * them.
     */
    @NonNull
    public final TextView attendenceException;

    @NonNull
    public final TextView attendenceNormal;

    @NonNull
    public final TextView attendenceTotal;

    /**
     * Required together with itemAttendanceNoData. Removing either id from the layout makes every
     * bind call for this layout throw, even if a caller only ever uses one of them.
     */
    @NonNull
    public final LinearLayout itemAttendanceData;

    @NonNull
    public final LinearLayout itemAttendanceNoData;

    private ItemAttendenceReportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout attendenceDetailLayout, @NonNull TextView attendenceException,
            @NonNull TextView attendenceNormal, @NonNull TextView attendenceTotal,
            @NonNull LinearLayout itemAttendanceData,
            @NonNull LinearLayout itemAttendanceNoData) {
        this.rootView = rootView;
        this.attendenceDetailLayout = attendenceDetailLayout;
        this.attendenceException = attendenceException;
        this.attendenceNormal = attendenceNormal;
        this.attendenceTotal = attendenceTotal;
        this.itemAttendanceData = itemAttendanceData;
        this.itemAttendanceNoData = itemAttendanceNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttendenceReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttendenceReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. Attaching is done by hand when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_attendence_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttendenceReportBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The order is attendence_detail_layout, attendence_exception, attendence_normal,
        // attendence_total, item_attendance_data, item_attendance_no_data. If attendence_normal
        // and item_attendance_no_data were both missing, the block stops at the third lookup and
        // the message names attendence_normal.
        missingId: {
            id = R.id.attendence_detail_layout;
            // findChildViewById searches below the root and casts the result to the declared type.
            // A view of the wrong class under this id therefore throws ClassCastException rather
            // than taking the missing-view path.
            LinearLayout attendenceDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (attendenceDetailLayout == null) {
                break missingId;
            }

            id = R.id.attendence_exception;
            TextView attendenceException = ViewBindings.findChildViewById(rootView, id);
            if (attendenceException == null) {
                break missingId;
            }

            id = R.id.attendence_normal;
            TextView attendenceNormal = ViewBindings.findChildViewById(rootView, id);
            if (attendenceNormal == null) {
                break missingId;
            }

            id = R.id.attendence_total;
            TextView attendenceTotal = ViewBindings.findChildViewById(rootView, id);
            if (attendenceTotal == null) {
                break missingId;
            }

            id = R.id.item_attendance_data;
            LinearLayout itemAttendanceData = ViewBindings.findChildViewById(rootView, id);
            if (itemAttendanceData == null) {
                break missingId;
            }

            id = R.id.item_attendance_no_data;
            LinearLayout itemAttendanceNoData = ViewBindings.findChildViewById(rootView, id);
            if (itemAttendanceNoData == null) {
                break missingId;
            }

            // The root cast restricts bind to trees whose root is a LinearLayout.
            return new ItemAttendenceReportBinding((LinearLayout) rootView,
                attendenceDetailLayout, attendenceException, attendenceNormal, attendenceTotal,
                itemAttendanceData, itemAttendanceNoData);
        }
        // Only reached through a break, with id holding the failed lookup. getResourceName turns
        // it into a package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
