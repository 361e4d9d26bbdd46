/*
 * Routes clicks on MemberShipEmployeeSettingActivity's similar face, archives and not employee
 * views to its single onViewClicked, passing the clicked view. No activity fields are assigned.
 * The binding keeps the three views itself so that unbind can detach their listeners. Binding
 * happens only in the constructor, and unbind throws if it is repeated.
 */
package com.teldatro.reception.list.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipEmployeeSettingActivity_ViewBinding implements Unbinder
{

    /**
     * Serves only as the bound or unbound marker checked in unbind.
     */
    private MemberShipEmployeeSettingActivity target;

    private View similarFaceView;

    private View archivesView;

    private View notEmployeeView;

    @UiThread
    public MemberShipEmployeeSettingActivity_ViewBinding ( MemberShipEmployeeSettingActivity activity )
    {
        // Starts the search at the decor view, so it must run after the layout has been set.
        this( activity, activity.getWindow().getDecorView() );
    }

    @UiThread
    public MemberShipEmployeeSettingActivity_ViewBinding ( MemberShipEmployeeSettingActivity target , View source )
    {
        super();
        this.target = target;
        // Throws with onViewClicked in the message if this id is not in the layout, which leaves
        // the remaining views unbound.
        View similarFace = Utils.findRequiredView( source, R.id.ay_member_ship_employee_setting_similar_face_ll, "method \'onViewClicked\'" );
        this.similarFaceView = similarFace;
        // Debounced against rapid repeat taps. The captured target keeps the activity reachable
        // until unbind removes this listener.
        similarFace.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View archives = Utils.findRequiredView( source, R.id.ay_member_ship_employee_setting_archives_ll, "method \'onViewClicked\'" );
        this.archivesView = archives;
        archives.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View notEmployee = Utils.findRequiredView( source, R.id.ay_member_ship_employee_setting_not_employee_tv, "method \'onViewClicked\'" );
        this.notEmployeeView = notEmployee;
        notEmployee.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind ( )
    {
        // Nothing on the activity needs clearing, so the member is checked directly.
        if(this.target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;
        // Detaches each listener so the views stop holding the activity.
        this.similarFaceView.setOnClickListener( null );
        this.similarFaceView = null;
        this.archivesView.setOnClickListener( null );
        this.archivesView = null;
        this.notEmployeeView.setOnClickListener( null );
        this.notEmployeeView = null;
    }
}
