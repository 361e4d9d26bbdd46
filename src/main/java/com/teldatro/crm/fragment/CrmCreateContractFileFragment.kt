/*
 * Builds a list of contract attachments, shown as deletable rows in a LinearLayout, and exposes
 * their paths through fileLists. initialize binds the views, then initView loads a TypedArray of
 * icons and a list of type names that line up by index. When isCreateNew is 1, initView adds one
 * row per attachment of the passed bean. The upload button opens a system content picker, and
 * onActivityResult filters the chosen file by suffix before adding a row. fileListView tracks the
 * same views as the container, so delete callbacks remove from both and fileLists reads from it.
 */
package com.teldatro.crm.fragment

import android.os.Bundle
import android.content.Intent
import android.content.res.TypedArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmCreateContractFileView
import com.teldatro.crm.presenter.CrmCreateContractFilePresenter
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleAttachmentDisplayView

import java.io.File
import java.util.ArrayList
import java.util.Arrays

class CrmCreateContractFileFragment : BaseMvpFragment<ICrmCreateContractFileView, CrmCreateContractFilePresenter>() {

    private val isCreateNew: Int
        get() = arguments?.getInt("isCreateNew") ?: 0
    private val isNormalContract: Int
        get() = arguments?.getInt("isNormalContract") ?: 0
    /**
     * Type names in resource order; a type's position here selects its icon in
     * attachmentImageResources.
     */
    private var attachmentTypes: List<String> = ArrayList()
    /**
     * Kept as a field so it can be recycled; nulled in onDestroy.
     */
    private var attachmentImageResources: TypedArray? = null
    private lateinit var uploadFileBtn: RelativeLayout
    /**
     * Holds the row views in insertion order, alongside fileContainerLl's children, and is the
     * source of fileLists.
     */
    private val fileListView: MutableList<WorkCircleAttachmentDisplayView> = ArrayList()
    private lateinit var fileContainerLl: LinearLayout
    private val crmContractDetailBean: CrmContractDetailBean?
        get() = arguments?.getSerializable("crmContractDetailBean") as? CrmContractDetailBean

    companion object {
        fun getInstance(isCreateNew: Int,isNormalContract:Int,crmContractDetailBean: CrmContractDetailBean?): CrmCreateContractFileFragment {
            val fragment = CrmCreateContractFileFragment()
            fragment.arguments = Bundle().apply {
                putInt("isCreateNew", isCreateNew)
                putInt("isNormalContract", isNormalContract)
                putSerializable("crmContractDetailBean", crmContractDetailBean)
            }
            return fragment
        }
    }

    override fun createPresenter(): CrmCreateContractFilePresenter {
        return CrmCreateContractFilePresenter()
    }

    override fun fetchData() {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_create_file
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        addEvent()
        initView()
    }

    override fun dealClickAction(v: View) {
    }

    override fun onDestroy() {
        // A TypedArray from obtainTypedArray must be recycled once it is no longer needed.
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        super.onDestroy()
    }

    private fun initView() {
        // Recycles any array left by an earlier call before a new one replaces it.
        attachmentImageResources?.recycle()
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
        val typeStr = resources.getStringArray(R.array.handover_attachment_type)
        // The spread passes the String array as varargs; Arrays.asList gives a fixed-size list
        // backed by that array.
        attachmentTypes = Arrays.asList(*typeStr)
        if (isCreateNew == 1){
            if (!ListUtils.isEmpty(crmContractDetailBean?.attachments)){
                for (fileBean in crmContractDetailBean!!.attachments){
                    //设置附件实体类
                    val bo = HandoverBookAttachmentBo()
                    // The returned type string is used both as the row's attaType and as the
                    // lookup key into attachmentTypes for the icon.
                    val type = MimeUtils.getAttrType(fileBean.fileurl)
                    bo.path = (fileBean.fileurl)
                    bo.attaType = (type)
                    bo.name = (fileBean.filename)
                    //todo 这个key的用处
                    bo.type = ("1")
                    // No size comes from the bean, so prefilled rows store 0, unlike picked files,
                    // which store file.length().
                    bo.size = 0
                    //获取附件显示view
                    val fileView = WorkCircleAttachmentDisplayView(activity,
                            bo, attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type), 0),
                            object : OnWorkCircleAttachmentClickedListener {
                                // Removing from both the layout and fileListView keeps fileLists
                                // in step with what is on screen.
                                override fun OnDeletedClicked(workCircleAttachmentDisplayView: WorkCircleAttachmentDisplayView?) {
                                    fileContainerLl.removeView(workCircleAttachmentDisplayView)
                                    fileListView.remove(workCircleAttachmentDisplayView!!)
                                }

                                override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {

                                }

                                override fun OnDownloadClicked(url: String?, type: Int) {

                                }
                            }, true, -1)
                    // Rows are deletable whether prefilled or newly picked.
                    fileView.setCanDelete(true)
                    fileContainerLl.addView(fileView)
                    fileListView.add(fileView)
                }
            }
        }
    }

    private fun addEvent() {
        uploadFileBtn = rootView.findViewById(R.id.rl_crm_upload)
        fileContainerLl = rootView.findViewById(R.id.ll_crm_file_container)
        uploadFileBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
                fileIntent.type = "*/*"
                startActivityForResult(
                    fileIntent,
                    34
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent, as after a cancelled pick, leaves the list unchanged.
        if (data != null) {
            try {
                val uri = data.data
                // Yields null when the fragment has no activity, which then takes the same
                // empty-path branch.
                val path = activity?.let { FileUtils.getPathFromUri(it, uri) }
                // An unresolvable URI is reported with the file-deleted message and nothing is
                // added.
                if (StringUtils.isEmpty(path)) {
                    ToastUtil.showToast(
                        requireActivity(),
                        getString(R.string.handover_file_has_delete)
                    )
                    return
                }
                try {
                    // Takes the text after the last dot: "a.final.pdf" gives "pdf". With no dot,
                    // lastIndexOf returns -1, so the whole path is kept. The match below is
                    // case-sensitive, so "PDF" is rejected.
                    val suffix = path!!.substring(path.lastIndexOf(".") + 1)
                    // Flag 0 also allows images, archives and txt. Any other value limits picks to
                    // doc, pdf, xls, docx and xlsx.
                    if (isNormalContract == 0){
                        when (suffix) {
                            "doc", "gif", "jpg", "pdf", "png", "rar", "txt", "xls", "zip", "docx", "xlsx" -> {
                            }
                            else -> {
                                ToastUtil.showToast(
                                    requireActivity(),
                                    getString(R.string.handover_file_exception)
                                )
                                return
                            }
                        }
                    }else{
                        when (suffix) {
                            "doc", "pdf", "xls", "docx", "xlsx" -> {
                            }
                            else -> {
                                ToastUtil.showToast(
                                        requireActivity(),
                                        getString(R.string.handover_file_exception)
                                )
                                return
                            }
                        }
                    }

                    val bo = HandoverBookAttachmentBo()
                    val type = MimeUtils.getAttrType(path)
                    val file = File(path)
                    // When the resolved path does not exist on disk, no row is added and no
                    // message is shown.
                    if (file.exists()) {
                        bo.path = (path)
                        bo.attaType = (type)
                        bo.name = (file.name)
                        bo.type = ("1")
                        // Length in bytes from the local file.
                        bo.size = file.length()

                        //先找到对应图标
                        val resourceId = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type), 0)
                        // Built like the prefilled rows in initView, with the same delete handling
                        // against both the layout and fileListView.
                        val fileView = WorkCircleAttachmentDisplayView(activity,
                                bo, resourceId, object : OnWorkCircleAttachmentClickedListener {
                            override fun OnDeletedClicked(workCircleAttachmentDisplayView: WorkCircleAttachmentDisplayView?) {
                                fileContainerLl.removeView(workCircleAttachmentDisplayView)
                                fileListView.remove(workCircleAttachmentDisplayView!!)
                            }

                            override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {

                            }

                            override fun OnDownloadClicked(url: String?, type: Int) {

                            }
                        }, true, -1)
                        fileView.setCanDelete(true)
                        fileContainerLl.addView(fileView)
                        fileListView.add(fileView)
                    }
                } catch (e: Exception) {
                    // Failures after the suffix is extracted show the file-exception message.
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.handover_file_exception)
                    )
                }

            } catch (e: Exception) {
                // Failures during URI resolution land here and show the file-deleted message
                // instead.
                e.printStackTrace()
                ToastUtil.showToast(requireActivity(), getString(R.string.handover_file_has_delete))
            }
        }
    }


    /**
     * Builds a new list on each read, in row order: bean fileurl values for prefilled rows, local
     * paths for picked ones. Returns an empty list when there are no rows.
     */
    val fileLists: List<String> get() {
        val fileList :MutableList<String> = ArrayList()
        if (!ListUtils.isEmpty(fileListView)){
            for (fileView in fileListView){
                val bo = fileView.attachmentBo
                val filePath = bo.path
                fileList.add(filePath)
            }
        }
        return fileList
    }

}
