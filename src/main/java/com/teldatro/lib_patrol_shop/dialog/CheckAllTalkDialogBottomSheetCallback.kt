/*
 * Closes the dialog once its bottom sheet collapses, half-expands or hides, so the sheet is either
 * fully open or gone.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CheckAllTalkDialogBottomSheetCallback(private val dialog: CheckAllTalkDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(newState){
            // Dragging and settling are transient, so nothing happens until a final state arrives.
            BottomSheetBehavior.STATE_DRAGGING->{
                // 这里是拖拽中的回调
            }

            BottomSheetBehavior.STATE_SETTLING->{
                // 这里是释放后，会自动滚动到指定位置的回调
            }

            BottomSheetBehavior.STATE_COLLAPSED,//收缩状态
            BottomSheetBehavior.STATE_HALF_EXPANDED,//半展开状态
            BottomSheetBehavior.STATE_HIDDEN->{//下滑隐藏状态
                dialog.dismiss()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

}
