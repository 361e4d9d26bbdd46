package com.teldatro.libworkgroup.activity

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.libworkgroup.event.SignatureFinishEvent
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleSubModuleSignatureView
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkCircleCreateNewActivity : ToolbarActivity() {

    private lateinit var mTvHomeNoticeWay: TextView

    private var selectNoticeWayDialog: AlertDialog? = null

    val moduleViewList: MutableList<WorkCircleModuleView> = ArrayList()

    private var targetWayIndex = 0

    /**
     * 签名结束回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignatureFinishEvent) {
        // An empty imagePath passes an empty list.
        val imagePathList: MutableList<PicBo> = ArrayList()
        if (!StringUtils.isEmpty(event.imagePath)) {
            val picBo = PicBo(event.imagePath, 90)
            picBo.path = event.imagePath
            imagePathList.add(picBo)
        }
        (moduleViewList[event.moduleViewIndex].moduleViews[event.index] as WorkCircleSubModuleSignatureView).setImageViews(imagePathList)
    }

    override fun onNetConnected(type: NetUtils.NetType) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {
    }

    /**
     * 提醒方式选择
     */
    private fun showSelectNoticeWayDialog() {
        // targetWayIndex preselects the last chosen way.
        selectNoticeWayDialog = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert).setSingleChoiceItems(getNoticeWayArray(), targetWayIndex) { dialog, which ->
            targetWayIndex = which
            mTvHomeNoticeWay.text = getNoticeWayArray()[targetWayIndex]
            dialog.dismiss()
        }.create()
        DialogUtil.controlDialogShow(selectNoticeWayDialog, this, true)
    }

    companion object {
        val TAG: String = WorkCircleCreateNewActivity::class.java.simpleName

        fun removeDuplicate(list: MutableList<User>): MutableList<User> {

            for (i in 0 until list.size - 1) {
                // Scans from the end down so removeAt(j) shifts only entries already checked; the
                // first occurrence is kept and the same list is returned. Compared with ==, so
                // duplicates depend on User.equals. An empty or single-item list passes through
                // unchanged.
                for (j in list.size - 1 downTo i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                }
            }
            return list
        }
    }
}
