/*
 * Binds MemberShipDeviceSearchActivity's search text field and device list into its fields,
 * checking each view's type. The fields are cleared again in unbind, which throws if it is called
 * a second time.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipDeviceSearchActivity_ViewBinding implements Unbinder
{

    private MemberShipDeviceSearchActivity target;

    @UiThread
    public MemberShipDeviceSearchActivity_ViewBinding ( MemberShipDeviceSearchActivity activity )
    {
        // Resolves views from the decor view, so the layout must already be in place.
        this( activity, activity.getWindow().getDecorView() );
    }

    @UiThread
    public MemberShipDeviceSearchActivity_ViewBinding ( MemberShipDeviceSearchActivity target , View source )
    {
        super();
        this.target = target;
        // Throws if the view is missing or is not an EditText.
        target.mEditEt = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_device_edit_et, "field \'mEditEt\'", EditText.class );
        target.mDeviceListRv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_device_list_rv, "field \'mDeviceListRv\'", RecyclerView.class );
    }

    @Override
    @CallSuper
    public void unbind ( )
    {
        MemberShipDeviceSearchActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Clearing target first is what lets the check above catch a repeated unbind.
        this.target = null;
        target.mEditEt = null;
        target.mDeviceListRv = null;
    }
}
