/*
 * Finds MemberShipCustomerActivity's head image, face id text, content row, last entry time text,
 * second head image and mark view by id and stores them in its fields. No click handlers are
 * attached here. The constructor binds everything at once, and unbind nulls the fields and throws
 * if it is called a second time.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerActivity_ViewBinding implements Unbinder
{

    private MemberShipCustomerActivity target;

    @UiThread
    public MemberShipCustomerActivity_ViewBinding ( MemberShipCustomerActivity activity )
    {
        // Looks up views from the decor view, so setContentView must already have run.
        this( activity, activity.getWindow().getDecorView() );
    }

    @UiThread
    public MemberShipCustomerActivity_ViewBinding ( MemberShipCustomerActivity target , View source )
    {
        super();
        this.target = target;
        // Throws, naming the field, if this id is absent or the view is not an ImageView.
        target.mHeadIv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_customer_head_iv, "field \'mHeadIv\'", ImageView.class );
        target.mFaceIdTv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_customer_face_id_tv, "field \'mFaceIdTv\'", TextView.class );
        target.mContentLl = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_customer_content_ll, "field \'mContentLl\'", LinearLayout.class );
        target.mLastEntryTimeTv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_customer_last_entry_time_tv, "field \'mLastEntryTimeTv\'", TextView.class );
        target.mBasisHeadIv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_customer_basis_head_iv, "field \'mBasisHeadIv\'", ImageView.class );
        // Bound as a plain View, so no type check applies to the mark view.
        target.mMarkVv = Utils.findRequiredView( source, R.id.ay_member_ship_customer_mark_v, "field \'mMarkVv\'" );
    }

    @Override
    @CallSuper
    public void unbind ( )
    {
        // Held locally so the fields can still be cleared after the member is nulled.
        MemberShipCustomerActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Nulling this before the fields is what makes a repeated unbind fail at the check above.
        this.target = null;
        target.mHeadIv = null;
        target.mFaceIdTv = null;
        target.mContentLl = null;
        target.mLastEntryTimeTv = null;
        target.mBasisHeadIv = null;
        target.mMarkVv = null;
    }
}
