/*
 * Builds a popup listing sort choices, reports the one picked through CallBack, then closes
 * itself. The items are assembled once in init. Latest (type 2) and most learned (type 3) are
 * always added, and highest rated (type 7) only when isMaterialType is 0 at construction.
 * TaskTypeFunctionAdapter renders the items, receives currentNameType, and calls clickFunc on a
 * tap.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.train.R
import com.teldatro.train.constant.TaskPlanItem
import com.teldatro.train.databinding.DialogTaskTypeBinding
import com.teldatro.train.ui.material.adapter.TaskTypeFunctionAdapter

class CurriculumFilterTypeDialog(
    var mActivity: Activity,
    var callback: CallBack?,
    private var currentNameType: Int,
    private var isMaterialType: Int,
) : PopupWindow(mActivity) {


    private var binding = DialogTaskTypeBinding.inflate(LayoutInflater.from(mActivity))
    private lateinit var adapter: TaskTypeFunctionAdapter
    private val data = ArrayList<TaskPlanItem>()

    fun isMaterialType() = isMaterialType

    /**
     * Changing the value after construction does not rebuild the list, because initView has
     * already run in init.
     */
    fun setMaterialType(isMaterialType: Int) {

        this.isMaterialType = isMaterialType
    }

    /**
     * Runs after binding and data are initialized, since those properties are declared above it.
     */
    init {
        initView()
    }

    private fun initView() {
        //添加最新学习item
        data.add(
            TaskPlanItem(
                "LAST",
                mActivity.getString(R.string.train_filter_new),
                2
            )
        )
        //添加最热学习item
        data.add(
            TaskPlanItem(
                "LEARN_MORE",
                mActivity.getString(R.string.train_filter_more),
                3
            )
        )

        //添加评分最高item
        if (isMaterialType() == 0) data.add(
            TaskPlanItem(
                "SCORE_MORE",
                mActivity.getString(R.string.train_filter_score),
                7
            )
        )

        val back = object : TaskTypeFunctionAdapter.ClickCallBack {
            override fun clickFunc(bean: TaskPlanItem) {
                // Only types 2, 3 and 7 are forwarded, each with the item's name; any other type
                // still closes the popup without a callback.
                when (bean.type) {

                    7 -> {

                        callback?.onCallBackType(7, bean.name)
                    }
                    2 -> {

                        callback?.onCallBackType(2, bean.name)
                    }

                    3 -> {

                        callback?.onCallBackType(3, bean.name)
                    }
                }
                this@CurriculumFilterTypeDialog.dismiss()
            }

        }
        adapter = TaskTypeFunctionAdapter(mActivity, back, currentNameType)
        adapter.setList(data)
        binding.rvStudyModule.layoutManager = LinearLayoutManager(mActivity)
        binding.rvStudyModule.adapter = adapter

        // Focusable plus outside-touchable lets a tap outside close the popup; ColorDrawable(0)
        // gives it a fully transparent background.
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))
        contentView = binding.root
    }

    interface CallBack {
        fun onCallBackType(type: Int, typeName: String)
    }
}
