/*
 * Runs the file options chosen from the fragment's options dialog, picked by the clicked view's
 * Int tag: rename, move or copy in two modes, delete and privilege setting. Each branch first
 * dismisses the current dialog. Most branches then find the targets by the isSelected flag of the
 * rows in the fragment's list adapter, while privilege setting uses the temp list given at
 * construction. Rename and delete open a follow-up dialog whose callback holds this object to
 * reach the fragment and its presenter. Move or copy starts FileMoveOrCopyActivity for a result
 * with request code 1108.
 */
package com.teldatro.libfilemanage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSON
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.activity.FileMoveOrCopyActivity
import com.teldatro.libfilemanage.activity.FilePrivilegeSettingActivity
import com.teldatro.libfilemanage.dialog.FileSelectOptionsDialog
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileOperateBean
import com.teldatro.model.filemanage.FileOptionsModel
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.FileCreateOrRenameDialog

/**
 * 父类的多个设置选项操作回调
 * */
class MoreOptionsCallback internal constructor(val fragment: FileManageFragment,private val temp: List<FileManageBean>) : FileSelectOptionsDialog.Callback {
    override fun onItemClick(view: View) {
        when (view.tag as Int) {
            0 -> {
                //重命名
                fragment!!.fileSelectOptionsDialog.dismssDialog()
                // With no row selected these start values reach the rename dialog unchanged, so
                // tempId stays -1; with several selected, the loop overwrites them and the last
                // selected row wins.
                var tempId = -1
                var fileCode = ""
                var fileName: String? = ""
                for (i in 0 until fragment!!.fileManageListAdapter.list.size) {
                    if ((fragment!!.fileManageListAdapter.list[i] as FileManageBean).isSelected) {
                        tempId = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).id
                        fileCode = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileCode
                        fileName = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileName
                    }
                }
                // The dialog is pre-filled with the current name, and RenameDialogCallback keeps
                // tempId and fileCode so the confirmed text is sent with the file it renames.
                val fileCreateOrRenameDialog = FileCreateOrRenameDialog(fragment!!.requireActivity(), fragment!!.requireActivity().getString(R.string.filemanage_rename), fileName, RenameDialogCallback(this,tempId,fileCode))
                if (!fileCreateOrRenameDialog.isShow) {
                    fileCreateOrRenameDialog.showDialog()
                }
            }
            1 -> {
                //移动或复制到（type 0）
                fragment!!.fileSelectOptionsDialog.dismssDialog()
                val operateBeanList: MutableList<FileOperateBean> = ArrayList()
                operateBeanList.clear()
                // Each selected row is copied with its identity, name, size and both URLs, so the
                // target activity gets full file details in the JSON.
                for (i in 0 until fragment!!.fileManageListAdapter.list.size) {
                    if ((fragment!!.fileManageListAdapter.list[i] as FileManageBean).isSelected) {
                        val operateBean = FileOperateBean()
                        operateBean.id = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).id
                        operateBean.fileCode = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileCode
                        operateBean.fileType = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileType
                        operateBean.fileName = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileName
                        operateBean.fileSize = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileSize
                        operateBean.resourceUrl = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).resourceUrl
                        operateBean.coverUrl = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).coverUrl
                        operateBeanList.add(operateBean)
                    }
                }
                val data = JSON.toJSONString(operateBeanList)
                val bundle = Bundle()
                // The type value is the only difference from the next branch; the list goes under
                // data and its count under num, so three selected rows give num 3.
                bundle.putInt("type", 0)
                bundle.putString("data", data)
                bundle.putInt("num", operateBeanList.size)
                val intent = Intent(fragment!!.activity, FileMoveOrCopyActivity::class.java)
                intent.putExtras(bundle)
                // Started from the fragment, so the result for request code 1108 comes back to the
                // fragment's onActivityResult.
                fragment!!.startActivityForResult(intent, 1108)
            }
            2 -> {
                //移动或复制到（type 1）
                fragment!!.fileSelectOptionsDialog.dismssDialog()
                val operateBeanList: MutableList<FileOperateBean> = ArrayList()
                operateBeanList.clear()
                for (i in 0 until fragment!!.fileManageListAdapter.list.size) {
                    if ((fragment!!.fileManageListAdapter.list[i] as FileManageBean).isSelected) {
                        val operateBean = FileOperateBean()
                        operateBean.id = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).id
                        operateBean.fileCode = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileCode
                        operateBean.fileType = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileType
                        operateBean.fileName = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileName
                        operateBean.resourceUrl = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).resourceUrl
                        operateBean.fileSize = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).fileSize
                        operateBean.coverUrl = (fragment!!.fileManageListAdapter.list[i] as FileManageBean).coverUrl
                        operateBeanList.add(operateBean)
                    }
                }
                val data = JSON.toJSONString(operateBeanList)
                val bundle = Bundle()
                // Same payload as tag 1, but marked type 1 for the other mode of
                // FileMoveOrCopyActivity.
                bundle.putInt("type", 1)
                bundle.putString("data", data)
                bundle.putInt("num", operateBeanList.size)
                val intent = Intent(fragment!!.activity, FileMoveOrCopyActivity::class.java)
                intent.putExtras(bundle)
                fragment!!.startActivityForResult(intent, 1108)
            }
            3 -> {
                //删除文件
                fragment!!.fileSelectOptionsDialog.dismssDialog()
                val strings: MutableList<FileOptionsModel> = ArrayList()
                // A single red option with tag 0 is built, so DeleteOptionCallback's tag 0 branch
                // runs when the user confirms.
                strings.add(FileOptionsModel(0, fragment!!.getString(R.string.filemanage_delete_sure), R.color.red))
                // The fragment's dialog field is replaced, so the later dismssDialog call in
                // DeleteOptionCallback closes this confirmation dialog.
                fragment!!.fileSelectOptionsDialog = FileSelectOptionsDialog(fragment!!.requireActivity(), strings, DeleteOptionCallback(this))
                fragment!!.fileSelectOptionsDialog.showDialog()
            }
            4 -> {
                //权限设置
                fragment!!.fileSelectOptionsDialog.dismssDialog()
                // Only the first item of temp is used, whatever the adapter's selection is; an
                // empty temp list makes this index throw.
                val fileManageBean = temp[0]
                val bundle1 = Bundle()
                bundle1.putString("fileCode", fileManageBean.fileCode)
                bundle1.putInt("isPrivate", fileManageBean.isPrivate)
                // When the fragment has no activity, nothing is started.
                fragment!!.activity?.let {
                    IntentUtils.readyGo(it, FilePrivilegeSettingActivity::class.java, bundle1)
                }
            }
        }
    }
}
