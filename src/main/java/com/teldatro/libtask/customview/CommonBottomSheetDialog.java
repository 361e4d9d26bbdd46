/*
 * A BottomSheetDialog whose constructors and setContentView pass straight through to the base
 * class. setParams sets the sheet's peek height to the content's measured height and changes the
 * layout gravity of the sheet container.
 */
package com.teldatro.libtask.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CommonBottomSheetDialog extends BottomSheetDialog {


    public CommonBottomSheetDialog(@NonNull Context context) {
        super(context);

    }



    public CommonBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected CommonBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    private void setParams(View view) {
        // The content must already be attached: its parent holds the BottomSheetBehavior and must
        // use CoordinatorLayout params, or the cast below throws.
        View parentView =(View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        // Measuring first gives getMeasuredHeight a value before layout, so the peek height
        // matches the content.
        view.measure(0,0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)parentView.getLayoutParams();
        params.gravity = 49;
        parentView.setLayoutParams(params);
    }
}
