/*
 * Bottom sheet that shows a map with its obstacles and lets the user pick which quadrilaterals to
 * associate, returning them through listCallback. setData must come before initContentView, which
 * copies the model into a PrimaryMapInfo and hands it, with the starting indexes, to
 * QuadrilateralDialogView. The view reports each new index selection, which replaces
 * associateIndexList. Confirm then turns those indexes into the matching quadrilaterals. With no
 * model set, nothing is drawn and confirm does nothing.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogAssociateObjectBinding
import com.teldatro.model.robot.MapMsg
import com.teldatro.model.robot.PrimaryMapInfo
import com.teldatro.model.robot.QuadrilateralsModel
import com.teldatro.model.robot.RobotObjMapInfoBeforeUpdateModel
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment
import com.socks.library.KLog

class AssociateObjectDialog (
    private val activity: Activity,
    val listCallback:( List<QuadrilateralsModel>,List<Int>)->Unit = { _,_ ->}
) : TeldaTroBottomSheetBlackDialogFragment() {

    companion object {
        val TAG: String = AssociateObjectDialog::class.java.simpleName
    }

    private lateinit var viewBinding: DialogAssociateObjectBinding
    private var robotObjMapInfoBeforeUpdateModel: RobotObjMapInfoBeforeUpdateModel? = null
    // Indexes into the model's quadrilaterals; setData seeds it and the view's list replaces it on
    // every change.
    private var associateIndexList: MutableList<Int> = mutableListOf()
    private var mapName = ""
    private  var type = -1
    // Reused across confirms and cleared each time so it holds only the current selection; the
    // same object is passed to listCallback every time.
    private var quadrilateralList = mutableListOf<QuadrilateralsModel>()

    fun getActivity_2(): Activity {
        return activity
    }

    override fun getViewBindingView(): View {
        viewBinding = DialogAssociateObjectBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setTitle(): String {
        return getString(R.string.str_associate_object)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        if(robotObjMapInfoBeforeUpdateModel != null){
            quadrilateralList.clear()
            // Order follows the index list, so indexes [2, 0] yield the third quadrilateral and
            // then the first.
            for (position in associateIndexList) {
                KLog.d(TAG,"associateIndexList:$position")
                val quadrilateralsModels = robotObjMapInfoBeforeUpdateModel!!.quadrilaterals!!
                quadrilateralList.add(quadrilateralsModels[position])
            }
            // The dialog is not dismissed here, unlike onCancelClick.
            listCallback(quadrilateralList, associateIndexList)
        }
    }

    override fun initContentView() {
        if (robotObjMapInfoBeforeUpdateModel != null) {
            var primaryMapInfo = PrimaryMapInfo()
            mapName = robotObjMapInfoBeforeUpdateModel?.name ?: ""
            primaryMapInfo.robotMapPicUrl = robotObjMapInfoBeforeUpdateModel?.robotMapPicUrl
            primaryMapInfo.msg = MapMsg()
            // This is the model's own list, so the type 2 copying below also edits the model's
            // obstacle objects.
            primaryMapInfo.msg!!.obstacles = (robotObjMapInfoBeforeUpdateModel?.obstacles)
            if (type == 2) {
                // Copy the data of the quadrilateral with the same index onto each obstacle
                primaryMapInfo.msg!!.obstacles?.let {
                    for ((position, obstacle) in it.withIndex()) {
                        val quadrilateralsModel = robotObjMapInfoBeforeUpdateModel?.quadrilaterals?.get(position)
                        // A code of "12" gives noUser 12, while "0" or a non-numeric code gives
                        // null.
                        primaryMapInfo.msg!!.obstacles?.get(position)?.noUser =
                            quadrilateralsModel?.let {
                                quadrilateralsModel.code.takeIf { it != "0" }?.toIntOrNull()
                            }
                        primaryMapInfo.msg!!.obstacles?.get(position)?.name = quadrilateralsModel?.name
                        primaryMapInfo.msg!!.obstacles?.get(position)?.areas = quadrilateralsModel?.planeNames?.toMutableList()
                        primaryMapInfo.msg!!.obstacles?.get(position)?.checkTypeList = quadrilateralsModel?.checkTypeList?.toMutableList()
                    }
                }
            }
            viewBinding.quadrilateralView.setUseData(primaryMapInfo, associateIndexList)
            viewBinding.quadrilateralView.setOnClickStateChangeListener(object: QuadrilateralDialogView.OnClickStateChangeListener {
                override fun onAssociateIndex(indexList: MutableList<Int>) {
                    associateIndexList = indexList
                }

                override fun onQuadrilateralClick(
                    index: Int, isChoose: Boolean
                ) {
                }

            })

        }
    }

    fun setData(robotObjMapInfoBeforeUpdateModel: RobotObjMapInfoBeforeUpdateModel?, type: Int, indexList:List<Int>){
        this.robotObjMapInfoBeforeUpdateModel = robotObjMapInfoBeforeUpdateModel
        this.type = type
        // Copied so later edits to the caller's list do not reach this dialog.
        this.associateIndexList = indexList.toMutableList()
    }


}
