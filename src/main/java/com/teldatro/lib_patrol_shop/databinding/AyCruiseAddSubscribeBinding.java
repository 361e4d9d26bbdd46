/*
 * Binds the ay_cruise_add_subscribe layout, whose root is a LinearLayout, to final typed
 * references for its text, edit-text and row-container views. The inflate overloads inflate the
 * layout and always pass the inflated root to bind, attaching it to the parent only when asked.
 * bind resolves every id in a fixed order and calls the private constructor only when all are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

 /**
  * The class holds no state beyond the view references set at construction, and those never change
  * afterwards.
  */
 public final class AyCruiseAddSubscribeBinding implements ViewBinding
{
    /**
     * This field is the view given to bind, cast to LinearLayout, and it is what getRoot returns.
     */
    private final LinearLayout rootView;

    public final TextView ayCruiseAddSubscribeCruiseTypeTv;

    public final LinearLayout ayCruiseAddSubscribeEndTimeLl;

    public final TextView ayCruiseAddSubscribeEndTimeTv;

    /**
     * This is the one EditText in the binding; the other text fields are plain TextViews, so
     * assigning a view of another class under this id fails at lookup with a ClassCastException.
     */
    public final EditText ayCruiseAddSubscribeNameEt;

    public final LinearLayout ayCruiseAddSubscribeOtherLl;

    public final LinearLayout ayCruiseAddSubscribeSelectShopLl;

    public final TextView ayCruiseAddSubscribeSelectShopTv;

    public final TextView ayCruiseAddSubscribeSelectUserTv;

    public final TextView ayCruiseAddSubscribeSendTv;

    public final LinearLayout ayCruiseAddSubscribeStartTimeLl;

    public final TextView ayCruiseAddSubscribeStartTimeTv;

    public final TextView ayCruiseAddSubscribeStopTimeTv;

    public final LinearLayout ayCruiseAddSubscribeTimelyLl;

    /**
     * The constructor performs no checks; the non-null guarantee comes from bind, which only calls
     * it after testing every lookup.
     */
    private AyCruiseAddSubscribeBinding(
            LinearLayout rootView,
            TextView ayCruiseAddSubscribeCruiseTypeTv,
            LinearLayout ayCruiseAddSubscribeEndTimeLl,
            TextView ayCruiseAddSubscribeEndTimeTv,
            EditText ayCruiseAddSubscribeNameEt,
            LinearLayout ayCruiseAddSubscribeOtherLl,
            LinearLayout ayCruiseAddSubscribeSelectShopLl,
            TextView ayCruiseAddSubscribeSelectShopTv,
            TextView ayCruiseAddSubscribeSelectUserTv,
            TextView ayCruiseAddSubscribeSendTv,
            LinearLayout ayCruiseAddSubscribeStartTimeLl,
            TextView ayCruiseAddSubscribeStartTimeTv,
            TextView ayCruiseAddSubscribeStopTimeTv,
            LinearLayout ayCruiseAddSubscribeTimelyLl
    )
    {
        this.rootView = rootView;
        this.ayCruiseAddSubscribeCruiseTypeTv = ayCruiseAddSubscribeCruiseTypeTv;
        this.ayCruiseAddSubscribeEndTimeLl = ayCruiseAddSubscribeEndTimeLl;
        this.ayCruiseAddSubscribeEndTimeTv = ayCruiseAddSubscribeEndTimeTv;
        this.ayCruiseAddSubscribeNameEt = ayCruiseAddSubscribeNameEt;
        this.ayCruiseAddSubscribeOtherLl = ayCruiseAddSubscribeOtherLl;
        this.ayCruiseAddSubscribeSelectShopLl = ayCruiseAddSubscribeSelectShopLl;
        this.ayCruiseAddSubscribeSelectShopTv = ayCruiseAddSubscribeSelectShopTv;
        this.ayCruiseAddSubscribeSelectUserTv = ayCruiseAddSubscribeSelectUserTv;
        this.ayCruiseAddSubscribeSendTv = ayCruiseAddSubscribeSendTv;
        this.ayCruiseAddSubscribeStartTimeLl = ayCruiseAddSubscribeStartTimeLl;
        this.ayCruiseAddSubscribeStartTimeTv = ayCruiseAddSubscribeStartTimeTv;
        this.ayCruiseAddSubscribeStopTimeTv = ayCruiseAddSubscribeStopTimeTv;
        this.ayCruiseAddSubscribeTimelyLl = ayCruiseAddSubscribeTimelyLl;
     }

    /**
     * The return type is LinearLayout rather than View, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
     }

    @NonNull
    public static AyCruiseAddSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation, because attaching is
     * always done separately after inflating.
     */
    @NonNull
    public static AyCruiseAddSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,boolean attachToParent) {
        View root = inflater.inflate(R.layout.ay_cruise_add_subscribe, parent, false);
         // If attachToParent is true, parent must be non-null, otherwise addView throws a
         // NullPointerException before bind runs.
         if (attachToParent)
         {
           parent.addView(root);
         }
        return bind(root);
    }

    /**
     * The view passed in must be this layout's root: children are found below it, and the final
     * cast requires a LinearLayout.
     */
    @NonNull
    public static AyCruiseAddSubscribeBinding bind(@NonNull View view) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // The labeled block gives all lookups a single failure exit, because normal completion
        // returns from inside the block and only a break reaches the throw below.
        missingId:
        {
        // The lookups run in the order written, so when several views are absent, only the
        // earliest one is named; for example, a missing cruise_type_tv hides a missing timely_ll
        // until it is restored.
        id = R.id.ay_cruise_add_subscribe_cruise_type_tv;
        TextView ayCruiseAddSubscribeCruiseTypeTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeCruiseTypeTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_end_time_ll;
        LinearLayout ayCruiseAddSubscribeEndTimeLl = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeEndTimeLl == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_end_time_tv;
        TextView ayCruiseAddSubscribeEndTimeTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeEndTimeTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_name_et;
        // A null here means no view with this id exists below the root, and the break jumps to the
        // throw with id still set to name_et.
        EditText ayCruiseAddSubscribeNameEt = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeNameEt == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_other_ll;
        LinearLayout ayCruiseAddSubscribeOtherLl = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeOtherLl == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_select_shop_ll;
        LinearLayout ayCruiseAddSubscribeSelectShopLl = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeSelectShopLl == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_select_shop_tv;
        TextView ayCruiseAddSubscribeSelectShopTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeSelectShopTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_select_user_tv;
        TextView ayCruiseAddSubscribeSelectUserTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeSelectUserTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_send_tv;
        TextView ayCruiseAddSubscribeSendTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeSendTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_start_time_ll;
        LinearLayout ayCruiseAddSubscribeStartTimeLl = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeStartTimeLl == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_start_time_tv;
        TextView ayCruiseAddSubscribeStartTimeTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeStartTimeTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_stop_time_tv;
        TextView ayCruiseAddSubscribeStopTimeTv = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeStopTimeTv == null) {
           break missingId;
        }

        id = R.id.ay_cruise_add_subscribe_timely_ll;
        LinearLayout ayCruiseAddSubscribeTimelyLl = ViewBindings.findChildViewById(view, id);
             if (ayCruiseAddSubscribeTimelyLl == null) {
           break missingId;
        }

        // The LinearLayout cast happens only after all the lookups succeed, so a root of the wrong
        // type fails with a ClassCastException here.
        return new AyCruiseAddSubscribeBinding((LinearLayout) view, ayCruiseAddSubscribeCruiseTypeTv,
                ayCruiseAddSubscribeEndTimeLl, ayCruiseAddSubscribeEndTimeTv, ayCruiseAddSubscribeNameEt,
                ayCruiseAddSubscribeOtherLl, ayCruiseAddSubscribeSelectShopLl, ayCruiseAddSubscribeSelectShopTv,
                ayCruiseAddSubscribeSelectUserTv, ayCruiseAddSubscribeSendTv, ayCruiseAddSubscribeStartTimeLl,
                ayCruiseAddSubscribeStartTimeTv, ayCruiseAddSubscribeStopTimeTv, ayCruiseAddSubscribeTimelyLl
        );
             }

        // getResourceName turns the leftover numeric id into its package:id/entry name, which the
        // message then reports.
        String missingId = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
       }
}
