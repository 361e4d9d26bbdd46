/*
 * A bottom sheet for editing a brand: it inflates its layout, sets up an editable image grid and
 * connects the cancel and confirm buttons to the constructor lambdas. getViewBindingView must run
 * before initContentView, because the later method reads the binding that the earlier one creates.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.view.View
import com.teldatro.crm.databinding.DialogEditBrandBinding
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleWhiteDialogFragment

class EditBrandDialog(val activity: Activity, val cancel: () -> Unit = {}, val save: () -> Unit = {}) :
    TeldatroBottomSheetNoTitleWhiteDialogFragment() {

    // Set only in getViewBindingView. If it is read before that, Kotlin throws
    // UninitializedPropertyAccessException.
    private lateinit var viewBinding: DialogEditBrandBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogEditBrandBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.itemIndustry.setOnClickListener {
            
        }

        viewBinding.itemSpecificIndustry.setOnClickListener {
            
        }

        viewBinding.itemTagSetting.setOnClickListener {
            
        }

        // The picker takes up to 5 images, with row set to 4. It is not read-only, video picking
        // and recording are off, and each thumbnail is 50dp converted to pixels for this device.
        val builder = MediaDisplayManager.Builder(activity).maxPicNum(5)
            .row(4)
            .isReadMode(false)
            .enableVideo(false)
            .enableTakeVideo(false)
            .singleImageSize(DeviceUtils.dp2px(activity, 50))
            .build()

        builder.into(this.viewBinding.gridView)


        // Neither button closes the sheet. Closing is left to the cancel and save lambdas, and
        // both do nothing by default.
        this.viewBinding.btnCancel.setOnClickListener {
            cancel.invoke()
        }

        this.viewBinding.btnSure.setOnClickListener {
            save.invoke()
        }
    }
}
