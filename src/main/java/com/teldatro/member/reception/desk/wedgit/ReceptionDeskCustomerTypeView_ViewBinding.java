/*
 * Binds ten views of the customer-type layout into the target's fields, nine TextViews and one
 * HackPieChart, each found by id under the given root. The constructor fills every field in one
 * pass and unbind sets the same ten back to null, so both lists must change together when a view
 * is added or removed. No click listeners are attached, so unbind only drops references.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;
import com.teldatro.member.reception.desk.helper.HackPieChart;

public class ReceptionDeskCustomerTypeView_ViewBinding implements Unbinder {

    private ReceptionDeskCustomerTypeView target;

    /**
     * Must run on the UI thread. Source must contain all ten ids, because each lookup is required;
     * a missing one stops binding partway and leaves the earlier fields already assigned.
     */
    @UiThread
    public ReceptionDeskCustomerTypeView_ViewBinding(ReceptionDeskCustomerTypeView target, View source) {
        this.target = target;

        target.mCustomerTv = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_customer_tv, "field 'mCustomerTv'", TextView.class);
        target.mCustomerNumberTv = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_customer_number_tv, "field 'mCustomerNumberTv'", TextView.class);
        target.mEmployeeTv = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_employee_tv, "field 'mEmployeeTv'", TextView.class);
        target.mEmployeeNumberTv = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_employee_number_tv, "field 'mEmployeeNumberTv'", TextView.class);
        target.mOtherTv = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_other_tv, "field 'mOtherTv'", TextView.class);
        target.mOtherNumberTv = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_other_number_tv, "field 'mOtherNumberTv'", TextView.class);
        // Checked against HackPieChart, so the layout must declare that class or a subclass for
        // this id.
        target.mPieChartPc = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_pie_chart_pc, "field 'mPieChartPc'", HackPieChart.class);
        target.mCustomer = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_customer, "field 'mCustomer'", TextView.class);
        target.mEmployee = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_employee, "field 'mEmployee'", TextView.class);
        target.mOther = Utils.findRequiredViewAsType(source, R.id.view_desk_customer_type_other, "field 'mOther'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and then nulling this.target makes a second unbind throw instead of
        // running again.
        ReceptionDeskCustomerTypeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCustomerTv = null;
        target.mCustomerNumberTv = null;
        target.mEmployeeTv = null;
        target.mEmployeeNumberTv = null;
        target.mOtherTv = null;
        target.mOtherNumberTv = null;
        target.mPieChartPc = null;
        target.mCustomer = null;
        target.mEmployee = null;
        target.mOther = null;
    }
}
