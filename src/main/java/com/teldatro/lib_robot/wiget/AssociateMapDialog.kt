/*
 * Bottom sheet that lists maps in a RecyclerView and forwards whatever map the adapter reports to
 * callback. setData only stores the list, which reaches the adapter when initContentView runs, so
 * data set after that is not shown. The cancel and confirm handlers do nothing here.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.adapter.AssociateMapAdapter
import com.teldatro.lib_robot.databinding.DialogAssociateMapBinding
import com.teldatro.model.robot.DepRobotObjMapListModel
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

class AssociateMapDialog(private val  activity: Activity,
                         val callback: (DepRobotObjMapListModel) -> Unit ={})
    :TeldaTroBottomSheetBlackDialogFragment(){

    // Empty by default; an empty list leaves the adapter without any submitted list.
    private var mapList: List<DepRobotObjMapListModel> = mutableListOf()
    private lateinit var viewBinding:DialogAssociateMapBinding
    override fun getViewBindingView(): View {
        viewBinding = DialogAssociateMapBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setTitle(): String {
        return getString(R.string.str_associate_map)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setCancelBtnInVisible() = true

    override fun setSureBtnInVisible() = true

    override fun onCancelClick() {

    }

    override fun onSureClick() {
    }

    override fun initContentView() {
        val layoutManager = LinearLayoutManager(activity)
        // A new adapter is built on each initContentView call, and each one is wired to the same
        // callback.
        val adapter = AssociateMapAdapter(activity){
            callback(it)
        }
        viewBinding.rvAssociateMap.layoutManager = layoutManager
        viewBinding.rvAssociateMap.adapter = adapter
        if (mapList.isNotEmpty()){
            adapter.submitList(mapList)
        }
    }

    fun getActivity_2():Activity{
        return activity
    }

    fun setData(list:List<DepRobotObjMapListModel>){
        mapList = list
    }
}
