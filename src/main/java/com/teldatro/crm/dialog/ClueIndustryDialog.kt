/*
 * Dialog fragment showing dialog_clue_industry with no view setup; its callback declares item,
 * cancel and confirm events, with confirm carrying a task id.
 */
package com.teldatro.crm.dialog

import com.teldatro.crm.R
import com.teldatro.ui.base.BaseDialogFragment

class ClueIndustryDialog : BaseDialogFragment(){

    override fun getLayoutId(): Int {
        return R.layout.dialog_clue_industry
    }

    override fun initView() {
    }

    interface IClueIndustryCallback{

        fun onClickItem()

        fun onClickCancel()

        fun onClickSure(taskId:String)
    }
}
