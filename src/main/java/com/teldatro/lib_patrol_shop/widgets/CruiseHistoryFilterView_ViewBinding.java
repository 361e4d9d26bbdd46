/*
 * Binds a CruiseHistoryFilterView to its child views. The constructor looks up the time and
 * contact clear icons, the time and contact text rows, the select grid, and the reset and commit
 * buttons inside the source view. It stores five of them in the target's fields and sends clicks
 * from the six clickable ones to the target's single onViewClicked method. unbind undoes this, and
 * it can succeed only once per binding.
 */
package com.teldatro.lib_patrol_shop.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.GridSelectLayout;

public class CruiseHistoryFilterView_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind, so a null value means the bindings were
	 * already released.
	 */
	private CruiseHistoryFilterView target;

	/**
	 * The six view fields keep each clickable view so unbind can detach its listener later,
	 * including reset and commit, which have no field on the target.
	 */
	private View view7f0b01de;

	private View view7f0b01df;

	private View view7f0b01db;

	private View view7f0b01dc;

	private View view7f0b00b4;

	private View view7f0b00a6;

	@UiThread
	public CruiseHistoryFilterView_ViewBinding(CruiseHistoryFilterView target) {
		// Uses the target itself as the root for the lookups, so the ids must belong to the filter
		// view's own children.
		this(target, target);
	}

	@UiThread
	public CruiseHistoryFilterView_ViewBinding(final CruiseHistoryFilterView target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not found, and the description string goes into
		// that exception's message.
		view = Utils.findRequiredView(source, R.id.filter_time_clear, "field 'mTimeClear' and method 'onViewClicked'");
		target.mTimeClear = Utils.castView(view, R.id.filter_time_clear, "field 'mTimeClear'", ImageView.class);
		view7f0b01de = view;
		// The debouncing listener ignores repeated clicks that come in quick succession, so a
		// double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.filter_time_layout, "field 'mTimeLayout' and method 'onViewClicked'");
		target.mTimeLayout = Utils.castView(view, R.id.filter_time_layout, "field 'mTimeLayout'", TextView.class);
		view7f0b01df = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.filter_contact_clear, "field 'mContactClear' and method 'onViewClicked'");
		target.mContactClear = Utils.castView(view, R.id.filter_contact_clear, "field 'mContactClear'", ImageView.class);
		view7f0b01db = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.filter_contact_layout, "field 'mContactLayout' and method 'onViewClicked'");
		target.mContactLayout = Utils.castView(view, R.id.filter_contact_layout, "field 'mContactLayout'", TextView.class);
		view7f0b01dc = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The grid only gets a field and no click handler, so no view reference is kept for it.
		target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.filter_select_layout, "field 'mSelectLayout'", GridSelectLayout.class);
		// Reset and commit are bound only for clicks and are never stored on the target.
		view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
		view7f0b00b4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
		view7f0b00a6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		CruiseHistoryFilterView target = this.target;
		// A second unbind call finds target already null and throws instead of dereferencing the
		// nulled view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTimeClear = null;
		target.mTimeLayout = null;
		target.mContactClear = null;
		target.mContactLayout = null;
		target.mSelectLayout = null;

		// Removing the listeners stops the views from calling into the released target after
		// unbind.
		view7f0b01de.setOnClickListener(null);
		view7f0b01de = null;
		view7f0b01df.setOnClickListener(null);
		view7f0b01df = null;
		view7f0b01db.setOnClickListener(null);
		view7f0b01db = null;
		view7f0b01dc.setOnClickListener(null);
		view7f0b01dc = null;
		view7f0b00b4.setOnClickListener(null);
		view7f0b00b4 = null;
		view7f0b00a6.setOnClickListener(null);
		view7f0b00a6 = null;
	}
}
