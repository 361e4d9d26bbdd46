/*
 * Shows the detail of one shelf-space inspection record: summary counts at the top, then one row
 * per task-log result with the shelf name, execution time, an image with red rectangles drawn over
 * it and, for some departments, a grouped list of missing goods. After initViews sets up the list,
 * it asks the presenter for the department's algorithm setting. Both the success and error
 * callbacks store that setting in isOversea and then request the record detail. Because of this
 * chain, isOversea is set before any row is bound, and the rows depend on it.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityShelfSpaceRecordDetailBinding
import com.teldatro.lib_robot.databinding.ItemOutOfStockGoodInfoBinding
import com.teldatro.lib_robot.databinding.ItemShelfSpaceRecordBinding
import com.teldatro.lib_robot.iview.IShelfSpaceRecordDetailView
import com.teldatro.lib_robot.presenter.ShelfSpaceRecordDetailPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.ItemShelfManagerView
import com.teldatro.model.problem.LocationBean
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.model.robot.RobotGoodsDetailInfo
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil

/**
 * Description : 货位状态巡检记录页面
 */
class ShelfSpaceRecordDetailActivity :
    BaseMvpBindingActivity<IShelfSpaceRecordDetailView, ShelfSpaceRecordDetailPresenter, ActivityShelfSpaceRecordDetailBinding>(),
    IShelfSpaceRecordDetailView {
    /**
     * Built in initViews; onTaskDetailSuccess replaces its whole data set through setNewInstance.
     */
    private lateinit var adapter: BaseBindingAdapter<ItemShelfSpaceRecordBinding, SkuGoodInfo>
    /**
     * Read from the bundle in getIntentData; stays -200 when the bundle or key is absent, and is
     * then passed to the presenter as is.
     */
    private var depId: Int = -200
    private var taskId: Int = -200

    /**
     * Algorithm setting string from queryDepSpecificAlgo; blank after an error, which hides the
     * missing-goods area in every row.
     */
    private var isOversea: String = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle("")
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.robot_check_record_detail)
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        adapter = object :
            BaseBindingAdapter<ItemShelfSpaceRecordBinding, SkuGoodInfo>() {
            override fun convert(
                holder: VBViewHolder<ItemShelfSpaceRecordBinding>, item: SkuGoodInfo
            ) {
                // Joins names with dashes, adding the child shelf only when present; e.g. "A",
                // "B", "3" gives "A-B-3", "A", "B", null gives "A-B", and all null gives "-".
                holder.vb.tvMarkShelfName.text = "${item.obstacleName ?: ""}-${item.planeName ?: ""}${if (!item.childShelfName.isNullOrEmpty()) {
                    "-${item.childShelfName}"
                } else {
                    ""
                }}"
                holder.vb.tvTimeUse.text = item.executeTime ?: ""
                // Any exception while setting up the image is swallowed, so the rest of the row is
                // still bound.
                try {
                    holder.vb.tagImageView.setRectColor(Color.RED)
                    holder.vb.tagImageView.setRectStrokeWidth(5.0f)
                    //特征点数据源转换
                    holder.vb.tagImageView.setLocations(item.mergeResult?.let { items ->
                        items.map {
                            // Each merged box becomes a location given as left, top, width and
                            // height instead of four edges.
                            ResultsBean().apply {
                                this.location = LocationBean().apply {
                                    this.left = it.left?.toInt() ?: 0
                                    top = it.top?.toInt() ?: 0
                                    // Size is the difference of the truncated edges; e.g. left 20,
                                    // right 120, top 10, bottom 50 gives width 100, height 40. A
                                    // missing bottom counts as 0, so height becomes -top.
                                    height = (it.bottom?.toInt() ?: 0) - (it.top?.toInt() ?: 0)
                                    width = (it.right?.toInt() ?: 0) - (it.left?.toInt() ?: 0)
                                }
                                // Every box gets status 0. The red colour and stroke width 5 set
                                // above apply to all of them.
                                this.status = 0
                            }

                        }.toMutableList()
                    } ?: ArrayList())
                    holder.vb.tagImageView.setImageUrl(item.imageUrl ?: "")
                } catch (e: Exception) {

                }

                /*根据部门算法配置决定是否显示缺货区域*/
                if (isOversea.isNotBlank() && isOversea.contains("080000013300000000000")) {
                    // With the matching setting, all three views start visible; the branch below
                    // then hides either the placeholder or the list.
                    holder.vb.lineNoTableData.visibility = VISIBLE
                    holder.vb.linGoodsListInfo.visibility = VISIBLE
                    holder.vb.tvLinInfoGoodsName.visibility = VISIBLE
                    /*判读出货坑位是否有数据，有的话显示缺货数据*/
                    if (item.missingGoodsInfo?.isNotEmpty() == true) {
                        // Data present: hide the placeholder, show the list and its title.
                        holder.vb.lineNoTableData.visibility = GONE/*缺货数据占位布局*/
                        holder.vb.linGoodsListInfo.visibility =
                            VISIBLE
                        holder.vb.tvLinInfoGoodsName.visibility = VISIBLE
                        // Rows are recycled, so old child views are cleared first; otherwise each
                        // rebind would add another copy of the goods lines.
                        holder.vb.linGoodsListInfo.removeAllViews()
                        transformGoodsList(item.missingGoodsInfo ?: ArrayList()).forEach { it ->
                            holder.vb.linGoodsListInfo.addView(ItemOutOfStockGoodInfoBinding.inflate(
                                LayoutInflater.from(context)).apply {
                                // Text is built from the first entry of each group; e.g. layer 2,
                                // name "Milk", count 3 gives "L2" and "Milkx3".
                                tvGoodsLayer.text = "L${it.missingGoodsInfo?.objLayer}"
                                tvGoodsName.text =
                                    "${it.missingGoodsInfo?.goodsName}x${it.count}"
                                tvOutOfStockPos.text =
                                    "${getContext().getString(R.string.robot_shelf_position_desc)}（${
                                        context.getString(
                                            R.string.robot_shelf_position_shelf_number, it
                                                .missingGoodsInfo?.objLayer,
                                            it.missingGoodsInfo?.objLocation
                                        )
                                    }）"
                                // INVISIBLE rather than GONE keeps the time's space in the layout.
                                outOfStockTime.visibility = INVISIBLE
                                // The binding is inflated without a parent, so full-width params
                                // are set here before adding it to the list.
                                root.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }.root)
                        }
                    } else {
                        // The setting matches but this row has no missing goods, so only the
                        // placeholder shows.
                        holder.vb.lineNoTableData.visibility = VISIBLE/*缺货数据占位布局*/
                        holder.vb.linGoodsListInfo.visibility =
                            GONE
                        holder.vb.tvLinInfoGoodsName.visibility = GONE
                    }
                } else {
                    // Setting blank or not containing the code: the whole missing-goods area is
                    // hidden.
                    holder.vb.lineNoTableData.visibility = GONE
                    holder.vb.linGoodsListInfo.visibility = GONE
                    holder.vb.tvLinInfoGoodsName.visibility = GONE
                }
            }
        }
        binding.recListTaskPic.adapter = adapter
        binding.recListTaskPic.layoutManager = LinearLayoutManager(this)
        // Starts the load chain; the detail request is sent only from the two queryDepSpecificAlgo
        // callbacks.
        presenter.queryDepSpecificAlgo(this, depId)
    }

/*转换后台返回的缺货数据集合数据*/
fun transformGoodsList(listRobotGoodsDetailInfo: List<RobotGoodsDetailInfo>): List<ItemShelfManagerView.PackageMissDataInfo> {
        /*补货信息根据货架条码和出货坑位分组，这样方便计算每种商品补货数量*/
        return listRobotGoodsDetailInfo.groupBy{
           // Entries sharing barcode and layer fall into one group; e.g. three entries (X, 2) and
           // one (X, 3) give two results with counts 3 and 1, in order of first occurrence. Empty
           // input gives an empty list.
           Pair(it.barcode,it.objLayer)
        }.values.fold(ArrayList()) { acc: ArrayList<ItemShelfManagerView.PackageMissDataInfo>, list: List<RobotGoodsDetailInfo> ->
            acc.add(ItemShelfManagerView.PackageMissDataInfo(list.first(), list.size))
            acc
        }
    }

    override fun createPresenter() = ShelfSpaceRecordDetailPresenter()

    /**
     * Null bundle leaves both ids at -200.
     */
    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            depId = it.getInt("DEP_ID", -200)
            taskId = it.getInt("ROBOT_TASK_ID", -200)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onTaskDetailSuccess(data: RecordDetailInfo?) {
        // With null data the template prints the text "null" in these three counts.
        binding.tvShelfCount.text = "${data?.checkObstacleNums}"
        binding.tvStorageLocationCount.text = "${data?.checkChildShelfNums}"
        binding.tvStockGoodsCount.text = "${data?.needCheckObstacleNums}"
        // Null data or a null result list clears all rows.
        adapter.setNewInstance(
            data?.taskLogResults ?: arrayListOf()
        )
    }

    override fun onTaskDetailError(errorMessage: String?) {
        errorMessage?.run {
            // Shown only when a message exists; a null message produces no toast.
            ToastUtil.showToast(this@ShelfSpaceRecordDetailActivity, ServerResponseUtil.getRobotServerMsg(this@ShelfSpaceRecordDetailActivity,errorMessage))
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {

    }

    override fun queryDepSpecificAlgoSuccess(data: String?) {
        // Saved in memory for row binding and under ROBOT_DEP_SPECIFIC_ALGO in EasyDataStore, with
        // null stored as blank.
        isOversea = data ?: ""
        EasyDataStore.putData(this, "ROBOT_DEP_SPECIFIC_ALGO", data ?: "")
        // Requested only after isOversea is set, so rows bind with the final setting.
        presenter.queryCheckRecordsDetail(this, taskId)
    }

    override fun queryDepSpecificAlgoError(errorMessage: String?) {
        // On error the setting is cleared in memory and in the store, and the detail is still
        // loaded without the missing-goods area.
        isOversea = ""
        EasyDataStore.putData(this, "ROBOT_DEP_SPECIFIC_ALGO", "")
        presenter.queryCheckRecordsDetail(this, taskId)
    }
}
