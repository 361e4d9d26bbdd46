/*
 * Renders the common module card: a horizontal list of modules from CommonModuleAdapter, plus a
 * row for abnormal certificates. The host feeds it through setShopHomeModules and
 * setHeaderCertificateAbnormalTag. On each bind, convert builds a new adapter from the current
 * module list, and module taps go to HomeClickListener.onCommonModuleClick. The abnormal row is
 * hidden when there are no tags; otherwise it shows them joined with '、' and forwards taps as
 * function type 21.
 */
package com.teldatro.lib_store_home.delegate

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.CommonModuleAdapter
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.lib_utils.ListUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class CommonModuleDelegate(
    context: Context,
    private val clickListener: HomeClickListener?
) :

    StoreCommonDelegate(context) {

    private var rvCommonModuleList: RecyclerView? = null
    /**
     * Holds the modules shown by the card; convert seeds each new adapter from it, so modules set
     * before the first bind still appear.
     */
    private var commonModuleList: MutableList<CommonModule> = ArrayList()
    private var adapter: CommonModuleAdapter? = null
    /**
     * An empty list hides the abnormal row on the next bind.
     */
    private var abnormalTag: ArrayList<String> = ArrayList()

    private var llAbnormalLayout: LinearLayout? = null
    private var tvAbnormalInfo: TextView? = null

    override fun getContentView(): Int {
        return R.layout.item_common_module
    }

    // 3 is the common module item type
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 3
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            rvCommonModuleList =
                holder.getView<RecyclerView>(R.id.rv_common_module_list)

            llAbnormalLayout = holder.getView(R.id.ll_abnormal_layout)
            tvAbnormalInfo = holder.getView(R.id.tv_abnormal_info)

            rvCommonModuleList?.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // A new adapter is built on every bind. The context must be an Activity, otherwise the
            // cast or !! throws and the catch below leaves the card only partly bound.
            adapter = CommonModuleAdapter((context as Activity?)!!, object :
                CommonModuleAdapter.ModuleClickCallBack {
                override fun onModuleClick(moduleName: String) {
                    clickListener?.onCommonModuleClick(moduleName)
                }
            }).apply {
                setList(commonModuleList)
            }
            rvCommonModuleList?.adapter = adapter

            if (ListUtils.isEmpty(abnormalTag)) {
                llAbnormalLayout?.visibility = View.GONE
            } else {
                llAbnormalLayout?.visibility = View.VISIBLE
                // Example: the tags ["A", "B"] are shown as "A、B".
                tvAbnormalInfo?.text=abnormalTag.joinToString("、")
                llAbnormalLayout?.setOnClickListener {
                    clickListener?.onFunctionClick(21)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()

        }
    }

    fun setHeaderCertificateAbnormalTag(tags: MutableList<String>?) {
        // An existing ArrayList is reused as is, so later changes the caller makes to it also show
        // on the next bind; any other list is copied, and null becomes an empty list, which hides
        // the row.
        abnormalTag = (tags as? ArrayList<String>) ?: ArrayList(tags.orEmpty())
    }

    fun setShopHomeModules(
        allModules: MutableList<CommonModule>?,
        myModules: MutableList<CommonModule>?
    ) {
        // A null myModules is ignored, and the previous list stays in place.
        if (myModules != null) {
            commonModuleList = myModules
            // adapter is null until the first bind; in that case the stored list is still picked
            // up by setList in convert.
            adapter?.refreshList(myModules)

        }
    }
}
