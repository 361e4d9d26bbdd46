/*
 * Attaches click handling to five views of MemberShipCustomerSettingActivity: register member,
 * register other, merge to member, not customer and register employee. Every click goes to the
 * activity's single onViewClicked, which receives the clicked view. No views are stored on the
 * activity. The binding keeps its own references only so unbind can detach the listeners later.
 * Binding happens entirely in the constructor, and unbind may run only once.
 */
package com.teldatro.reception.list.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerSettingActivity_ViewBinding implements Unbinder
{

    /**
     * Non-null from construction until unbind, and used only to detect a repeated unbind.
     */
    private MemberShipCustomerSettingActivity target;

    /**
     * Each of the five view fields exists only so unbind can remove its listener.
     */
    private View registerMemberView;

    private View registerOtherView;

    private View mergeToMemberView;

    private View notCustomerView;

    private View registerEmployeeView;

    @UiThread
    public MemberShipCustomerSettingActivity_ViewBinding ( MemberShipCustomerSettingActivity activity )
    {
        // Uses the decor view as the search root, so the content view must be set before this
        // runs.
        this( activity, activity.getWindow().getDecorView() );
    }

    @UiThread
    public MemberShipCustomerSettingActivity_ViewBinding ( MemberShipCustomerSettingActivity target , View source )
    {
        super();
        this.target = target;
        // If this id is missing, the lookup throws with onViewClicked in the message, and the
        // views after it are never bound.
        View registerMember = Utils.findRequiredView( source, R.id.ay_member_ship_customer_setting_register_member_ll, "method \'onViewClicked\'" );
        this.registerMemberView = registerMember;
        // Debounced so a fast double tap runs the handler once. The anonymous class captures
        // target, which is why unbind has to remove it.
        registerMember.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        // Same pattern as above. Only the id differs, and onViewClicked must branch on the view's
        // id to tell the five apart.
        View registerOther = Utils.findRequiredView( source, R.id.ay_member_ship_customer_setting_register_other_ll, "method \'onViewClicked\'" );
        this.registerOtherView = registerOther;
        registerOther.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View mergeToMember = Utils.findRequiredView( source, R.id.ay_member_ship_customer_setting_merge_to_member_ll, "method \'onViewClicked\'" );
        this.mergeToMemberView = mergeToMember;
        mergeToMember.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View notCustomer = Utils.findRequiredView( source, R.id.ay_member_ship_customer_setting_not_customer_tv, "method \'onViewClicked\'" );
        this.notCustomerView = notCustomer;
        notCustomer.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View registerEmployee = Utils.findRequiredView( source, R.id.ay_member_ship_customer_setting_register_employee_ll, "method \'onViewClicked\'" );
        this.registerEmployeeView = registerEmployee;
        registerEmployee.setOnClickListener( new DebouncingOnClickListener() {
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
        // No activity fields were assigned, so only the null check is needed and no local copy of
        // target is taken.
        if(this.target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Set to null before the listeners are removed, so any later unbind call throws.
        this.target = null;
        // Detaching each listener drops the activity reference it holds.
        this.registerMemberView.setOnClickListener( null );
        this.registerMemberView = null;
        this.registerOtherView.setOnClickListener( null );
        this.registerOtherView = null;
        this.mergeToMemberView.setOnClickListener( null );
        this.mergeToMemberView = null;
        this.notCustomerView.setOnClickListener( null );
        this.notCustomerView = null;
        this.registerEmployeeView.setOnClickListener( null );
        this.registerEmployeeView = null;
    }
}
