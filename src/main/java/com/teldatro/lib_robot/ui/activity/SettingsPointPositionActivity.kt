/*
 * Shows and edits the robot's saved point positions one floor at a time. initViews asks the
 * presenter for the department's floors. getDepFloorListSuccess keeps only the floors with a map,
 * selects the first one and creates one cache slot per floor in listTagFlow, using the same
 * indices as floorList. Choosing a floor shows its cached points or asks the presenter to load
 * them. The edit and delete dialogs call the presenter with the selected floor's index, and the
 * success callbacks use that index to update the cache and the list on screen.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivitySettingsPointPositionBinding
import com.teldatro.lib_robot.databinding.ItemFloorTextHzBinding
import com.teldatro.lib_robot.databinding.ItemPointPosInfoBinding
import com.teldatro.lib_robot.iview.ISettingsPointPositionView
import com.teldatro.lib_robot.presenter.SettingsPointPositionPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.PointPosEditDialog
import com.teldatro.lib_robot.wiget.RobotMapTipsDialog
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotPosInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class SettingsPointPositionActivity :
        BaseMvpBindingActivity<ISettingsPointPositionView, SettingsPointPositionPresenter, ActivitySettingsPointPositionBinding>(), ISettingsPointPositionView {

    private lateinit var floorAdapter: BaseBindingAdapter<ItemFloorTextHzBinding, RobotFloorInfo>
    private lateinit var pointPosInfoAdapter: BaseBindingAdapter<ItemPointPosInfoBinding, RobotPosInfo>
    /**
     * -200 is the fallback used when no bundle arrives; the same value is sent as the floor number
     * when a floor has none.
     */
    private var deviceId: Int = -200
    private var depId: Int = -200
    /**
     * This list is replaced as a whole on each floor-list success. Only one element has
     * appIsChoose set to true, and its index is the floor index passed to the presenter and back
     * to the callbacks.
     */
    private var floorList: MutableList<RobotFloorInfo> = mutableListOf()
    /**
     * Holds one list of points per floor, in floorList order. An empty slot counts as not loaded,
     * so a floor whose points came back empty is requested again each time it is selected.
     */
    private val listTagFlow: MutableList<MutableList<RobotPosInfo>> = mutableListOf()

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle(getString(R.string.robot_point_setting))
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        pointPosInfoAdapter = object : BaseBindingAdapter<ItemPointPosInfoBinding, RobotPosInfo>() {
            override fun convert(holder: VBViewHolder<ItemPointPosInfoBinding>, item: RobotPosInfo) {
                // Points with chargeStationFlag 1 get the charging-pile icon and their own name
                // colour; every other flag value gets the edit icon.
                holder.vb.imPointPic.setImageResource(if (item.chargeStationFlag == 1) R.mipmap.ico_robot_charging_pile else R.mipmap.robot_ico_edit2)
                holder.vb.tvPointPosName.setTextColor(if (item.chargeStationFlag == 1) ContextCompat.getColor(this@SettingsPointPositionActivity, R.color.color_FF1CBB61) else ContextCompat.getColor(this@SettingsPointPositionActivity, R.color.text_333333))
                holder.vb.tvPointPosName.text = item.name
                holder.vb.imEditPos.setOnClickListener {
                    // The row is closed before the dialog opens.
                    holder.vb.swipeLayout.close()
                    val dialog = PointPosEditDialog(this@SettingsPointPositionActivity)
                    // The first argument is true only for points that are not charging stations
                    // (flag 0).
                    dialog.builder(item.chargeStationFlag == 0, item.name)
                    dialog.setDialogTitle(getString(R.string.robot_edit_point_pos))
                    dialog.onResult = { newName, index ->
                        presenter.saveRobotPointPosition(this@SettingsPointPositionActivity, deviceId, item.id, newName, item.chargeStationFlag, index, floorList.indexOfFirst { it.appIsChoose == true })
                    }
                    dialog.show()
                }
                holder.vb.imDelPos.setOnClickListener {
                    holder.vb.swipeLayout.close()
                    val dlgMsg = RobotMapTipsDialog(this@SettingsPointPositionActivity, getString(R.string.create_order_tip), getString(R.string.robot_confirm_del_map, item.name), true, true, getString(R.string.cancel), getString(R.string.confirm))
                    dlgMsg.setCanceledOnTouchOutside(true)
                    dlgMsg.setCancelable(true)
                    dlgMsg.show()

                    //取消按钮点击事件
                    dlgMsg.leftFun = {
                        dlgMsg.dismiss()
                    }

                    //确定按钮点击事件
                    dlgMsg.rightFun = {
                        dlgMsg.dismiss()
                        presenter.delRobotPointPosition(this@SettingsPointPositionActivity, item.id, floorList.indexOfFirst { it.appIsChoose == true })
                    }
                }
            }

            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<ItemPointPosInfoBinding> {
                val block = super.onCreateDefViewHolder(parent, viewType)
                // Swiping is switched on once for each created holder, not on every bind.
                block.vb.swipeLayout.setSwipeAble(true)
                return block
            }
        }
        binding.recPointPos.layoutManager = LinearLayoutManager(this)
        binding.recPointPos.adapter = pointPosInfoAdapter

        // This call starts the load chain: the floor list must arrive before any point list can be
        // requested.
        presenter.getDepFloorList(this, depId)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_commit) {

        }

        return super.onOptionsItemSelected(item)
    }


    override fun createPresenter(): SettingsPointPositionPresenter {
        return SettingsPointPositionPresenter()
    }

    override fun getIntentData(data: Bundle?) {
        // If the bundle exists but has no such key, getInt returns 0, not -200. The -200 fallback
        // applies only when the bundle itself is null.
        deviceId = data?.getInt("DEVICE_ID") ?: -200
        depId = data?.getInt("DEP_ID") ?: -200
    }

    /**
     * index is the floor index that was sent with the request. The cache is always filled, but the
     * on-screen list changes only if that floor is still selected. This way a late reply for a
     * floor the user has left does not replace the visible points.
     */
    override fun getRobotPointPositionPageListSuccess(data: List<RobotPosInfo>?, index: Int) {
        listTagFlow[index].clear()
        listTagFlow[index].addAll(data ?: mutableListOf())

        if (index == floorList.indexOfFirst { it.appIsChoose == true }) {
            pointPosInfoAdapter.setNewInstance(data)
        }
    }

    override fun getRobotPointPositionPageListFail(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(this@SettingsPointPositionActivity, ServerResponseUtil.getRobotServerMsg(this@SettingsPointPositionActivity, errorMessage))
        }
    }

    override fun saveRobotPointPositionSuccess(name: String, index: Int, pointPositionId: Int) {
        // The cached point is renamed in place and all rows are redrawn. An unknown id changes
        // nothing.
        listTagFlow[index].find { it.id == pointPositionId }?.name = name
        pointPosInfoAdapter.notifyDataSetChanged()
    }

    override fun saveRobotPointPositionFail(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(this@SettingsPointPositionActivity, ServerResponseUtil.getRobotServerMsg(this@SettingsPointPositionActivity, errorMessage))
        }
    }

    override fun delRobotPointPositionSuccess(index: Int, pointPositionId: Int) {
        // Builds a new list without the deleted id and puts it in the slot. For example, ids [3,
        // 5, 7] with 5 deleted give [3, 7]. If the list becomes empty, the floor is loaded again
        // the next time it is shown.
        listTagFlow[index] = listTagFlow[index].filter { it.id != pointPositionId }.toMutableList()
        pointPosInfoAdapter.setNewInstance(listTagFlow[index])
    }

    override fun delRobotPointPositionFail(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(this@SettingsPointPositionActivity, ServerResponseUtil.getRobotServerMsg(this@SettingsPointPositionActivity, errorMessage))
        }
    }

    override fun getDepFloorListSuccess(list: MutableList<RobotFloorInfo>?) {
        // Floors with a null or blank mapVersion are dropped, which shifts the indices. For
        // example, three floors with a blank middle one leave two entries, at indices 0 and 1.
        floorList = (list ?: mutableListOf()).filter { !it.mapVersion.isNullOrBlank() }.toMutableList()

        // With no floors left, nothing is selected, and showTagViewList returns without loading.
        floorList.getOrNull(0)?.appIsChoose = true
        floorAdapter = object : BaseBindingAdapter<ItemFloorTextHzBinding, RobotFloorInfo>() {
            override fun convert(holder: VBViewHolder<ItemFloorTextHzBinding>, item: RobotFloorInfo) {
                holder.vb.tvFloorName.text = item.floorSimpleName
                holder.vb.tvFloorName.setTextColor(ContextCompat.getColor(context, if (item.appIsChoose == true) R.color.text_333333 else R.color.color_7F7F7F))
                holder.vb.ivFloorSelect.visibility = if (item.appIsChoose == true) View.VISIBLE else View.GONE
                holder.vb.root.setOnClickListener {
                    // Only the tapped position is marked as chosen and all other floors are
                    // cleared, so exactly one floor stays selected.
                    floorList.forEachIndexed { index, robotFloorInfo ->
                        robotFloorInfo.appIsChoose = index == holder.layoutPosition
                    }
                    floorAdapter.notifyDataSetChanged()
                    showTagViewList()
                }
            }
        }
        binding.recFloorList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recFloorList.adapter = floorAdapter
        floorAdapter.setNewInstance(floorList)

        // The cache is rebuilt after floorList is replaced, so both lists have the same size
        // before showTagViewList indexes into them.
        listTagFlow.clear()
        floorList.forEach {
            listTagFlow.add(mutableListOf<RobotPosInfo>())
        }
        showTagViewList()
    }

    private fun showTagViewList() {
        val index = floorList.indexOfFirst { it.appIsChoose == true }
        // No floor with a map is selected, nothing to load
        if (index < 0) {
            return
        }
        // A missing or empty slot triggers a request. The result comes back through
        // getRobotPointPositionPageListSuccess with the same index.
        if (listTagFlow.getOrNull(index).isNullOrEmpty()) {
            presenter.getRobotPointPositionPageList(this, deviceId, depId, floorList[index].floor ?: -200, index)
            return
        }
        pointPosInfoAdapter.setNewInstance(listTagFlow[index])
    }

    override fun getDepFloorListError(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(this@SettingsPointPositionActivity, ServerResponseUtil.getRobotServerMsg(this@SettingsPointPositionActivity, errorMessage))
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }
}
