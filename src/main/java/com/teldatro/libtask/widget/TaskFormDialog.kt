/*
 * Bottom-sheet dialog with two linked lists: parent forms, and the process forms of the checked
 * parent. setData has to run before initContentView, which reads mList, selectedFormIdData and
 * currentChildPosition to choose the parent and child that start checked. Selection is held in the
 * isChecked flags of the model objects, which are changed in place, and in currentParentPosition
 * and currentChildPosition. Tapping a child reports the tapped model and the full parent list
 * through clickCallback.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.adapter.TaskFormAdapter
import com.teldatro.libtask.adapter.TaskFormChildAdapter
import com.teldatro.libtask.databinding.DialogTaskFormBinding
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskProcessFormModel
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class TaskFormDialog(
    val activity: Activity,
    val clickCallback: (itemData: TaskProcessFormModel, dataList: List<TaskFormModel>) -> Unit = { _, _ ->},
    val closeCallback: () -> Unit = {}
) : TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding:DialogTaskFormBinding

    private var mList:List<TaskFormModel> = arrayListOf()

    private var currentParentPosition:Int = 0
    // -1 means no child is selected; getOrNull(-1) returns null.
    private var currentChildPosition:Int = -1

    private var selectedFormIdData:Int? = null

    override fun getViewBindingView(): View {
        viewBinding = DialogTaskFormBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    private lateinit var adapter:TaskFormAdapter
    private lateinit var adapterChild:TaskFormChildAdapter

    override fun initContentView() {
        viewBinding.ivClose.setOnClickListener {
            closeCallback()
        }

        //一级表单
        val managerParent = LinearLayoutManager(activity)
        adapter = TaskFormAdapter(activity) { taskFormModeNoUse, parentPosition ->

            currentParentPosition = parentPosition

            //同步更新list
            for ((index, formModel) in adapter.currentList.withIndex()) {
                // Changes the flags on the shared model objects in place, so exactly the tapped
                // parent ends up checked.
                adapter.currentList[index].isChecked = index == currentParentPosition
            }

            //通知父更新
            adapter.submitList(adapter.currentList)
            // The same list instance is submitted again, so notifyDataSetChanged is what makes the
            // rows rebind with the new flags.
            adapter.notifyDataSetChanged()

            //通知子更新
            adapterChild.submitList(adapter.currentList[currentParentPosition].processFormList)
            adapterChild.notifyDataSetChanged()

            // A new parent starts with no child selected.
            currentChildPosition = -1
        }

        viewBinding.rvGroup.layoutManager = managerParent
        viewBinding.rvGroup.adapter = adapter

        //二级表单
        val manager = LinearLayoutManager(activity)
        adapterChild = TaskFormChildAdapter(activity) { processFormModel, childPosition ->

            for ((index, formModel) in adapter.currentList.withIndex()) {
                for ((index2, taskProcessFormModel) in adapter.currentList[index].processFormList.withIndex() ){
                    // Clears every child flag under every parent, so at most one child is checked
                    // across the whole dialog.
                    adapter.currentList[index].processFormList[index2].isChecked = false
                }
            }

            // Tapping the already selected child unchecks it. clickCallback still fires with that
            // model even though nothing is checked afterwards.
            if (childPosition == currentChildPosition){
                //取消选择
                adapter.currentList[currentParentPosition].processFormList[childPosition].isChecked = false
                currentChildPosition = -1
            }else{
                //同步更新list
                for ((index, taskProcessFormModel) in adapter.currentList[currentParentPosition].processFormList.withIndex() ){
                    adapter.currentList[currentParentPosition].processFormList[index].isChecked = index == childPosition
                }
                currentChildPosition = childPosition
            }

            //通知子更新
            adapterChild.submitList(adapter.currentList[currentParentPosition].processFormList)
            adapterChild.notifyDataSetChanged()

            clickCallback(processFormModel, adapter.currentList)

        }
        viewBinding.rvChild.layoutManager = manager
        viewBinding.rvChild.adapter = adapterChild

        if (mList.isNotEmpty()) {
            //一级表单list

            //先选中哪个父表单
            var parentSelectPosition = 0
            // Takes the last checked parent, so flags [false, true, true] give index 2.
            for ((index, taskFormModel) in mList.withIndex()) {
                if (taskFormModel.isChecked) {
                    parentSelectPosition = index
                }
            }
            // Index 0 covers both "no parent checked" and "first parent checked"; either way the
            // first parent is marked checked.
            if (parentSelectPosition == 0) {
                //默认选中第一个
                mList[0].isChecked = true
                adapter.submitList(mList)
            } else {
                adapter.submitList(mList)
            }
            currentParentPosition = parentSelectPosition
            // Keeps the index found by setData only if the child at that index under this parent
            // carries the selected id. For example, an id found at index 2 of parent 1 is dropped
            // when parent 0 is shown.
            if (mList[currentParentPosition].processFormList.getOrNull(currentChildPosition)?.id != selectedFormIdData) {
                currentChildPosition = -1
            }
            //二级表单list
            if (mList[currentParentPosition].processFormList.isNotEmpty()) {
                adapterChild.submitList(mList[currentParentPosition].processFormList)
            }

        }

    }

    fun setData(list: List<TaskFormModel>, selectedFormId: Int) {
        mList = list
        selectedFormIdData = selectedFormId
        //二级如果选中 更新
        for (taskFormModel in list) {
            for ((index,taskProcessFormModel) in taskFormModel.processFormList.withIndex()){
                // Records the index of the last match across all parents but not which parent it
                // was in, which is why initContentView checks the id again. With no match, the
                // previous currentChildPosition is left as it was.
                if (taskFormModel.processFormList[index].id == selectedFormId){
                    currentChildPosition = index
                }
            }
        }
    }

}
