/*
 * Deletes the selected files once the user confirms in the second-level delete dialog that
 * MoreOptionsCallback opens. Tag 0 closes that dialog and copies id, fileCode and fileType of each
 * selected adapter row into a FileOperateBean. It then serializes the list to a JSON array with
 * fastjson and hands it to the fragment's presenter. All state is read through the
 * MoreOptionsCallback's fragment.
 */
package com.teldatro.libfilemanage.fragment

import android.view.View

import com.alibaba.fastjson.JSON
import com.teldatro.libfilemanage.dialog.FileSelectOptionsDialog
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileOperateBean

/**
 * 二级删除回调
 * */
class DeleteOptionCallback internal constructor(private val moreCallback: MoreOptionsCallback) : FileSelectOptionsDialog.Callback {
    override fun onItemClick(view: View) {
        // The tag must be an Int for this cast to succeed; 0 is the only option handled, and any
        // other tag does nothing.
        when (view.tag as Int) {
            0 -> {
                //删除文件
                moreCallback.fragment!!.fileSelectOptionsDialog.dismssDialog()
                val deleteFileBeans: MutableList<FileOperateBean> = ArrayList()
                deleteFileBeans.clear()
                for (i in 0 until moreCallback.fragment!!.fileManageListAdapter.list.size) {
                    if ((moreCallback.fragment!!.fileManageListAdapter.list[i] as FileManageBean).isSelected) {
                        val deleteFileBean = FileOperateBean()
                        deleteFileBean.id = (moreCallback.fragment!!.fileManageListAdapter.list[i] as FileManageBean).id
                        deleteFileBean.fileCode = (moreCallback.fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileCode
                        deleteFileBean.fileType = (moreCallback.fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileType
                        deleteFileBeans.add(deleteFileBean)
                    }
                }
                moreCallback.fragment!!.presenter.deleteFile(moreCallback.fragment!!.requireActivity(),  moreCallback.fragment!!, JSON.toJSONString(deleteFileBeans))
            }
        }
    }
}
