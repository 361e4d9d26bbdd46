/*
 * Bottom-sheet fragment for editing an Obstacle's name and quadrilateral areas. setObstacle loads
 * the obstacle into the sqv view and the name field. On confirm, the edited name and the sqv
 * labels are written back into the same Obstacle, and onRefreshView runs if set before the dialog
 * dismisses.
 */
package com.teldatro.lib_robot.wiget

import android.view.View
import com.teldatro.lib_robot.databinding.DialogQuadrilateralEditBinding
import com.teldatro.model.robot.Obstacle
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

class QuadrilateralEditDialog(val callback: ()->Unit = {}
):TeldaTroBottomSheetBlackDialogFragment() {


    private lateinit var viewBinding: DialogQuadrilateralEditBinding

    private lateinit var obstacle: Obstacle

    lateinit var onRefreshView: () -> Unit


    fun setObstacle(obstaclesModel: Obstacle){
        // Before the content view exists the call is ignored and obstacle stays unset.
        if(!isContentViewInitialized()) return
        obstacle = obstaclesModel
        viewBinding.sqv.setPathData(obstaclesModel)
        viewBinding.etEditName.setText(obstaclesModel.name)
    }


    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        obstacle.name = viewBinding.etEditName.text.toString()
        obstacle.areas = viewBinding.sqv.labels
        if (this::onRefreshView.isInitialized) {
            onRefreshView()
        }
        dismiss()
    }

    override fun setTitle(): String= ""

    override fun getViewBindingView(): View {
        // viewBinding is assigned only here, so setObstacle and onSureClick depend on this having
        // run.
        viewBinding = DialogQuadrilateralEditBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setSubTitle():String = ""

    override fun initContentView() {}
}
