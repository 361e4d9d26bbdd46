/*
 * Binds the activity_sign_name layout, with its RelativeLayout root, to final typed references for
 * its image and text views and the TuyaWithBgView. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in declared order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.TuyaWithBgView;

 /**
  * Instances are only created through bind, so each field is non-null once construction completes.
  */
 public final class ActivitySignNameBinding implements ViewBinding
{
    private final RelativeLayout rootView;

    public final ImageView rotateIv;

    public final ImageView signNameBack;

    public final TextView signNameCancel;

    public final TextView signNameFinish;

    /**
     * The lookup assigns to the TuyaWithBgView type, so a different view class under
     * sign_name_view fails with a ClassCastException.
     */
    public final TuyaWithBgView signNameView;

    public final TextView titleTv;

    private ActivitySignNameBinding(
            RelativeLayout rootView,
            ImageView rotateIv,
            ImageView signNameBack,
            TextView signNameCancel,
            TextView signNameFinish,
            TuyaWithBgView signNameView,
            TextView titleTv
    )
    {
        this.rootView = rootView;
        this.rotateIv = rotateIv;
        this.signNameBack = signNameBack;
        this.signNameCancel = signNameCancel;
        this.signNameFinish = signNameFinish;
        this.signNameView = signNameView;
        this.titleTv = titleTv;
     }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
     }

    @NonNull
    public static ActivitySignNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to the parent by hand rather than by the inflater, so the return value is
     * always the inflated root; a null parent with attachToParent set to true fails at addView.
     */
    @NonNull
    public static ActivitySignNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_name, parent, false);
         if (attachToParent)
         {
           parent.addView(root);
         }
        return bind(root);
    }

    /**
     * The view must be the layout's RelativeLayout root, because the ids are searched for below it
     * and the final cast expects that type.
     */
    @NonNull
    public static ActivitySignNameBinding bind(@NonNull View view){
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        missingId:
        {
        id = R.id.rotate_iv;
        ImageView rotateIv = ViewBindings.findChildViewById(view, id);
             if (rotateIv == null) {
           break missingId;
        }

        id = R.id.sign_name_back;
        ImageView signNameBack = ViewBindings.findChildViewById(view, id);
             if (signNameBack == null) {
           break missingId;
        }

        id = R.id.sign_name_cancel;
        TextView signNameCancel = ViewBindings.findChildViewById(view, id);
             if (signNameCancel == null) {
           break missingId;
        }

        id = R.id.sign_name_finish;
        TextView signNameFinish = ViewBindings.findChildViewById(view, id);
             if (signNameFinish == null) {
           break missingId;
        }

        id = R.id.sign_name_view;
        TuyaWithBgView signNameView = ViewBindings.findChildViewById(view, id);
             if (signNameView == null) {
           break missingId;
        }

        id = R.id.title_tv;
        TextView titleTv = ViewBindings.findChildViewById(view, id);
             if (titleTv == null) {
           break missingId;
        }

        // The cast is reached only after all six lookups succeed, so a wrong root type surfaces as
        // a ClassCastException.
        return new ActivitySignNameBinding((RelativeLayout) view, rotateIv, signNameBack,
                signNameCancel, signNameFinish, signNameView, titleTv);
             }

        // id still holds the value assigned just before the failing lookup, so the message names
        // exactly that view.
        String missingId = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
       }
}
