/*
 * Handles the cruise template list response by offering the templates in a titled selection
 * dialog. When a template is picked, its name and id go out on the default EventBus as a
 * CruiseSubscribeEvent. When ListUtils reports the result empty, no dialog is shown.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.fragment.app.FragmentActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.widgets.ListSelectWithTitleDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import org.greenrobot.eventbus.EventBus

internal class CruiseTemplateResponseCallback(
    private val fragment: CruiseShopNewFragment,
    activity: FragmentActivity,
) : OnResponseCallback<List<CruiseTemplateResult>>(activity) {
    override fun onSuccess(cruiseTemplateResults: List<CruiseTemplateResult>?) {
        // The base handler runs before any dialog work.
        super.onSuccess(cruiseTemplateResults)
        if (!ListUtils.isEmpty(cruiseTemplateResults)) {
            val list: MutableList<String> = ArrayList()
            val kept: MutableList<CruiseTemplateResult> = ArrayList()
            if (cruiseTemplateResults != null) {
                for (result in cruiseTemplateResults) {
                    // Null entries and entries without a name are dropped from both lists
                    // together, so indexes stay aligned. For example, results [A, null, C] give
                    // names [A, C] and kept [A, C], so position 1 resolves to C.
                    if (result != null) {
                        val name = result.name
                        if (name != null) {
                            list.add(name)
                            kept.add(result)
                        }
                    }
                }
            }
            val activity = fragment.requireActivity()
            val title = activity.getString(R.string.handover_sort_module_title)
            val callback = object : ListSelectWithTitleDialog.ListSelectCallback {
                override fun onItemClick(position: Int, content: String) {
                    // The clicked position is looked up in the kept results, which match the
                    // filtered name list.
                    val name = kept[position].name
                    val id = kept[position].id
                    EventBus.getDefault().post(CruiseSubscribeEvent(1, name, id, null))
                }
            }
            // If every entry was dropped, the dialog still opens, with an empty list.
            val dialog = ListSelectWithTitleDialog(activity, title, list, callback)
            dialog.showDialog()
        }
    }
}
