/*
 * Holds direct references to the views of the item_record_group layout: a LinearLayout root
 * containing a RecyclerView and a TextView. Both inflate overloads inflate the layout and pass the
 * new view to bind. bind finds each child by id and stores the three views in final fields, which
 * callers read directly or through getRoot. If a required child is absent, bind throws instead of
 * returning a partly filled holder.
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
public final class ItemRecordGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvRecordList;

    @NonNull
    public final TextView tvDate;

    private ItemRecordGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvRecordList, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.rvRecordList = rvRecordList;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflated view still gets layout
        // params from that parent; the view is only added by hand afterwards, and passing
        // attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.item_record_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRecordGroupBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so leaving the labeled block reports exactly the
        // view that was not found; if rv_record_list is found but tv_date is not, the message
        // names tv_date.
        int id;
        missingId: {
            id = R.id.rv_record_list;
            RecyclerView rvRecordList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRecordList == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so binding a view whose root is another type
            // throws ClassCastException rather than the missing-view error.
            return new ItemRecordGroupBinding((LinearLayout) rootView, rvRecordList, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
