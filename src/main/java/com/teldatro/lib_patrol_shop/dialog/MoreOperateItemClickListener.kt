/*
 * Handles a pick from a simple list of extra actions for a check item, acting on the
 * NewBottomCheckItemDialog passed in. Type 0 switches the item's card to unfit editing, type 1
 * opens a share sheet with a web link, and type 2 asks for confirmation before saving every rule
 * of the current item with status 2. Each branch reads state from the parent dialog, such as
 * taskId, cruiseShop and mActivity. The share branch also stores a BottomShareDialog back on the
 * parent.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.app.AlertDialog
import android.view.View
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog

internal class MoreOperateItemClickListener(
    private val binding: DialogBottomCheckItemNewBinding?,
    private val rulesAdapter: CruiseShopRulesChangeAdapter?,
    private val dialog: NewBottomCheckItemDialog
) : SimpleAlertDialog.OnItemClickListener {
    override fun onItemClick(_position: Int, _data: SimpleListBean) {
        // Types other than 0, 1 and 2 do nothing.
        when (_data?.type) {
            0 -> {
                // Hides the normal layout and shows the unfit edit layout, with the rules adapter
                // put into unfit mode between the two steps.
                binding?.itemCruiseShop?.commonLayout?.root?.visibility = View.GONE
                rulesAdapter?.setUnfitModel(true)
                binding?.itemCruiseShop?.unfitEditLayout?.visibility = View.VISIBLE
            }
            1 -> {
                // The share dialog is created on first use and kept on the parent dialog, so later
                // shares reuse the same instance.
                if (dialog.bottomShareDialog == null) {
                    dialog.bottomShareDialog = BottomShareDialog(dialog.mActivity)
                }
                // The link joins the base URL with taskId, the item's viewShopId and the current
                // user's token. A null value in this string concatenation appears as the text
                // "null".
                dialog.bottomShareDialog?.setData(dialog.mShopName, dialog.cruiseShop?.viewShopName, (WebViewIntentUtils.getBaseHttpsUrl()
                        + "webview/checkconfig/index.html#/share?taskId=" + dialog.taskId
                        + "&inspectionItemId=" + dialog.cruiseShop?.viewShopId
                        + "&nToken=" + AppDataAttach.getUser()?.token), true)
                dialog.bottomShareDialog?.showDialog()
            }
            2 -> {
                try {
                    // The message depends on whether the company config requires a description.
                    AlertDialog.Builder(dialog.mActivity).setMessage(
                        if (CompanyConfigUtils.isDescRequired(dialog.mActivity)) R.string.cruise_delete_photo_info
                        else R.string.cruise_delete_all_info
                    ).setCancelable(true)
                        .setNegativeButton(R.string.cancel) { dialog12, id
                            -> dialog12.dismiss()
                        }.setPositiveButton(R.string.commit) { di, i ->
                            //清空数据
                            val cruiseShopDBviewListObj = dialog.cruiseShop
                            KLog.i(dialog.TAG, "saveLiveCheckPoints taskId:${dialog.taskId} detailId:${cruiseShopDBviewListObj?.viewShopId}")
                            val changeList = ArrayList<CruiseRulesBo>()
                            cruiseShopDBviewListObj?.rulesBoList?.forEach {
                                KLog.i(dialog.TAG, "set the rule item#${it.ruleName} = 1")
                                val cruiseRulesBo = CruiseRulesBo()
                                cruiseRulesBo.ruleId = it.ruleId
                                // Every rule gets status 2 whatever its current state, so an item
                                // with three rules yields three entries, each holding only ruleId
                                // and status 2.
                                cruiseRulesBo.status = 2
                                changeList.add(cruiseRulesBo)
                            }
                            // Sends both the item's existing rules and the new change list with an
                            // empty description. isRequiredLiveRect falls back to 0 when the item
                            // or its value is null.
                            dialog.saveLiveCheckV1(
                                dialog.mActivity,
                                2,
                                dialog.taskId,
                                1,
                                cruiseShopDBviewListObj?.rulesBoList,
                                changeList,
                                description = "",
                                reform = cruiseShopDBviewListObj?.defaultReformInfo,
                                scoreOptions = cruiseShopDBviewListObj?.scoreOptions,
                                isRequiredLiveRect = cruiseShopDBviewListObj?.isRequiredLiveRect
                                    ?: 0
                            )
                        }.show()
                } catch (e: Exception) {
                    // This only covers building and showing the alert, because the positive-button
                    // code runs later, outside this try.
                    e.printStackTrace()
                }
            }
        }
    }
}
