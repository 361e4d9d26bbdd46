/*
 * Turns a template list response into a titled selection dialog of template names. Picking a row
 * posts a CruiseSubscribeEvent with 1, the template name and id, and null, on the default
 * EventBus. Null results and results without a name are left out of the dialog.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.app.Activity
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.widgets.ListSelectWithTitleDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import org.greenrobot.eventbus.EventBus

internal class ShowTemplateDialogCallback(private val fragment: BaseToolbarFragment, activity: Activity?) : OnResponseCallback<List<CruiseTemplateResult?>?>(activity) {

    override fun onSuccess(cruiseTemplateResults: List<CruiseTemplateResult?>?) {
        super.onSuccess(cruiseTemplateResults)
        if (!ListUtils.isEmpty(cruiseTemplateResults)) {
            val list = ArrayList<String>()
            val shown = ArrayList<CruiseTemplateResult>()
            if (cruiseTemplateResults != null) {
                for (result in cruiseTemplateResults) {
                    // list and shown only grow together, so dialog position i maps to shown[i];
                    // for results [A, null, C], position 0 picks A and position 1 picks C.
                    result?.let { r -> r.name?.let { list.add(it); shown.add(r) } }
                }
            }
            ListSelectWithTitleDialog(
                fragment.mActivity, fragment.mActivity.getString(R.string.handover_sort_module_title), list,
                object : ListSelectWithTitleDialog.ListSelectCallback {
                    override fun onItemClick(position: Int, content: String) {
                        // The picked position indexes the results shown in the list.
                        val name = shown[position].name
                        val id = shown[position].id
                        EventBus.getDefault().post(CruiseSubscribeEvent(1, name, id, null))
                    }

                }).showDialog()
        }
    }
}
