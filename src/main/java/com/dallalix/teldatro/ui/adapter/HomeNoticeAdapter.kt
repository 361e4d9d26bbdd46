/*
 * Binds home reminder messages into two kinds of card in a RecyclerView: the pop card (icon,
 * title, content, first attachment image, two buttons) and the notice card (labels, merged text,
 * nested media list, attachment row). Button taps go to the OnItemActionCallback set through
 * setOnItemActionCallback, while ivMore also opens the detail screen by itself. Notice cards build
 * a nested HomeNoticePicVideoAdapter from attaList followed by subAttaList. They also build one
 * WorkCircleAttachmentDisplayView per extAttaList entry, and every such view reports to the shared
 * attachmentClickedListener, which previews documents, opens other files with ACTION_VIEW, or
 * starts a download service.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemHomeNoticeBinding
import com.dallalix.teldatro.databinding.ItemHomePopBinding
import com.teldatro.enums.NewMessageEnum
import com.teldatro.lib_document.DocumentPreviewActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.service.DownloadAttachmentService
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.workgroup.HomeNoticeMediaBean
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.WorkCircleAttachmentDisplayView

/**
 * The activity must be non-null, because init reads its resources with !! and throws at
 * construction otherwise.
 */
class HomeNoticeAdapter(activity: Activity?) : BaseRecyclerViewAdapter<HomeReminderMessageInfo>(activity) {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two
     * values only need to differ.
     */
    val TYPE_NSG = 1
    val TYPE_WORK_CIRCLE = 2
    private var itemCallback: OnItemActionCallback? = null
    /**
     * Attachment type names, position-aligned with attachmentImageResources so an index found here
     * selects the icon at the same index there.
     */
    private var attachmentTypes: List<String>? = ArrayList()
    /**
     * Attribute types that open in DocumentPreviewActivity instead of through an external
     * ACTION_VIEW intent.
     */
    private val supportFileType = arrayOf("word", "pdf", "excel", "ppt")
    /**
     * Icon resources parallel to attachmentTypes; the last entry serves as the icon for any type
     * not found in attachmentTypes.
     */
    private var attachmentImageResources: TypedArray? = null
    private var supportFileTypeList: List<String>? = null
    private var circleProgressDialog: CircleProgressDialog? = null

    init {
        val res = activity?.resources!!
        // The spread turns the resource String array into a List so indexOf can match each bean's
        // attaType.
        attachmentTypes = listOf(*res.getStringArray(R.array.handover_attachment_type))
        attachmentImageResources = res.obtainTypedArray(R.array.handover_attachment_type_image)
        circleProgressDialog = CircleProgressDialog(mActivity)
    }

    // Items carrying a message type code use the pop layout
    override fun getItemViewType(position: Int): Int {
        return if (!TextUtils.isEmpty(list[position].msgTypeCode)) {
            TYPE_NSG
        } else {
            TYPE_WORK_CIRCLE
        }
    }

    fun setOnItemActionCallback(itemCallback: OnItemActionCallback) {
        this.itemCallback = itemCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_NSG) {
            val binding = ItemHomePopBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return HomePopViewHolder(binding)
        } else {
            val binding: ItemHomeNoticeBinding = ItemHomeNoticeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return HomeNoticeViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is HomePopViewHolder) {
            val info = mList[position]
            val msgGroupCode = info.msgGroupCode
            // Without a group code the icon is not set, so the ImageView keeps whatever it showed
            // before.
            if (msgGroupCode != null) {
                viewHolder.binding.ivIcon.setImageResource(NewMessageEnum.getDrawable(msgGroupCode))
            }
            viewHolder.binding.tvTitle.text = info.title
            viewHolder.binding.tvContent.text = info.content
            // Only the first attachment of attaList is shown; an empty path hides the image
            // instead of loading it.
            if (TextUtils.isEmpty(info.attaList!![0].path)) {
                viewHolder.binding.dvImage.visibility = View.GONE
            } else {
                viewHolder.binding.dvImage.visibility = View.VISIBLE
                ImageLoader.load(viewHolder.binding.dvImage.context, info.attaList!![0].path, viewHolder.binding.dvImage)
            }
            // Listeners are reattached on every bind and capture this item and its bind-time
            // position.
            viewHolder.binding.btvCheckNow.setOnClickListener(View.OnClickListener { v: View? ->
                if (itemCallback != null) {
                    itemCallback!!.onMsgLookClick(info, position)
                }
            })
            viewHolder.binding.btvDoNotLook.setOnClickListener(View.OnClickListener { v: View? ->
                if (itemCallback != null) {
                    itemCallback!!.onMsgNoLookClick(info, position)
                }
            })
        } else if (viewHolder is HomeNoticeViewHolder) {
            val info: HomeReminderMessageInfo = mList[position]

            // Only the exact category TYPE_TASK_CALENDAR gets the task labels and ivMore2; any
            // other category, null included, gets the handover labels and ivMore.
            if (info.category == "TYPE_TASK_CALENDAR") {
                viewHolder.binding.tvTagName.setText(mActivity!!.getString(R.string.task_title))
                viewHolder.binding.tvConfirm.setText(mActivity!!.getString(R.string.task_go_execute))
                viewHolder.binding.ivMore.visibility = View.GONE
                viewHolder.binding.ivMore2.visibility = View.VISIBLE
            } else {
                viewHolder.binding.tvTagName.setText(mActivity!!.getString(R.string.handover_notice))
                viewHolder.binding.tvConfirm.setText(mActivity!!.getString(R.string.str_me_know))
                viewHolder.binding.ivMore.visibility = View.VISIBLE
                viewHolder.binding.ivMore2.visibility = View.GONE
            }

            val tvContent = viewHolder.binding.tvContent
            tvContent.setText(getNoticeShowText(info))

            viewHolder.binding.tvConfirm.setOnClickListener(View.OnClickListener { v: View? ->
                if (itemCallback != null) {
                    itemCallback!!.onConfirmClick(info, position)
                }
            })
            // A new nested adapter and layout manager are created on each bind, so the media list
            // is rebuilt from scratch for the current item.
            val adapter = HomeNoticePicVideoAdapter(mActivity)
            viewHolder.binding.rcyImages.setAdapter(adapter)
            viewHolder.binding.rcyImages.setLayoutManager(LinearLayoutManager(mActivity))

            viewHolder.binding.ivMore.setOnClickListener(View.OnClickListener {
                // Taps within 600 ms of the previous one are ignored, so a double tap does not
                // open the detail screen twice.
                if (!CommonUtils.isFastRepeatClick(600)) {
                    val bundle = Bundle()
                    bundle.putInt("HANDOVER_BOOK_ID", info.id)
                    OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .with(bundle)
                            .navigation(mActivity)

                    // Opening the detail screen also reports onConfirmClick for this item.
                    itemCallback?.onConfirmClick(info, position)
                }
            })

            // Media order is attaList then subAttaList; with 2 and 1 entries the nested list shows
            // 3 items at indices 0 to 2, and the viewer list below keeps that same order.
            val list: MutableList<HomeNoticeMediaBean> = ArrayList()
            if (!ListUtils.isEmpty<HomeNoticeMediaBean>(info.attaList)) {
                list.addAll(info.attaList!!.toMutableList())
            }
            if (!ListUtils.isEmpty<HomeNoticeMediaBean>(info.subAttaList)) {
                list.addAll(info.subAttaList!!.toMutableList())
            }
            adapter.setList(list.toMutableList())
            adapter.setListener(object : HomeNoticePicVideoAdapter.ClickPictureListener {
                override fun onOpenPicOrVideo(position: Int, bean: HomeNoticeMediaBean) {

                    // The viewer list is built from the whole merged list, so the tapped position
                    // passed as CURRENT_INDEX points at the tapped item; video paths get type 99,
                    // all others 90.
                    val picBos = ArrayList<PicBo>()
                    list.forEach {
                        val bo = PicBo()
                        bo.url = it.path
                        val attrType = MimeUtils.getAttrType(it.path)
                        bo.type = if (attrType == "video") 99 else 90
                        picBos.add(bo)
                    }
                    OvoRouter.build("/lib_media_viewer/ImageVideoDetailActivity")
                            .withSerializable("IMAGE_DETAIL_VIEWS", picBos)
                            .withInt("CURRENT_INDEX", position)
                            .withBoolean("boolean", true)
                            .navigation()
                }
            })

            if (!ListUtils.isEmpty<HomeNoticeMediaBean>(info.extAttaList)) {
                var index = 0
                // Views left from the item this recycled holder showed before are removed before
                // the new ones are added.
                viewHolder.binding.llAttach.removeAllViews()
                viewHolder.binding.llAttach.visibility = View.VISIBLE
                for (bean in info.extAttaList) {
                    // For example, if attaType sits at index 1 in attachmentTypes, the icon at
                    // index 1 is used; if it is missing and the TypedArray has 5 entries, the icon
                    // at index 4 is used.
                    val id = if ((attachmentTypes!!.indexOf(bean.attaType) >= 0))  attachmentImageResources!!.getResourceId(attachmentTypes!!.indexOf(bean.attaType), 0)
                    else attachmentImageResources!!.getResourceId(attachmentImageResources!!.length() - 1, 0)
                    val attachmentBo = HandoverBookAttachmentBo()
                    attachmentBo.name = bean.name
                    attachmentBo.path = bean.url
                    attachmentBo.type = bean.attaType
                    // index++ numbers the views 0, 1, 2 and so on within this card only.
                    val view = WorkCircleAttachmentDisplayView(mActivity, attachmentBo, id, attachmentClickedListener, false, index++)
                    view.setCanDelete(false)
                    viewHolder.binding.llAttach.addView(view)
                }
            } else {
                // Views from an earlier bind stay inside the container but are hidden with it.
                viewHolder.binding.llAttach.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns moduleContent when content is empty, content when moduleContent is empty, and
     * otherwise both joined by a newline; for example "A" and "B" give "A\nB".
     */
    private fun getNoticeShowText(bean: HomeReminderMessageInfo): String? {
        return if (StringUtils.isEmpty(bean.content)) {
            bean.moduleContent
        } else if (StringUtils.isEmpty(bean.moduleContent)) {
            bean.content
        } else {
            bean.content + "\n" + bean.moduleContent
        }
    }

    /**
     * Returns the text after the last slash, for example "c.pdf" for "a/b/c.pdf"; a string ending
     * in a slash gives an empty name.
     */
    private fun getDownloadFileName(url: String): String {
        val array = url.split("/".toRegex()).toTypedArray()
        return if (array.isNotEmpty()) {
            array[array.size - 1]
        } else ""
    }

    private inner class HomeNoticeViewHolder(var binding: ItemHomeNoticeBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class HomePopViewHolder(var binding: ItemHomePopBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemActionCallback {
        fun onItemClick(bean: HomeReminderMessageInfo, position: Int)
        fun onConfirmClick(bean: HomeReminderMessageInfo, position: Int)
        fun onMsgLookClick(bean: HomeReminderMessageInfo, position: Int)
        fun onMsgNoLookClick(bean: HomeReminderMessageInfo, position: Int)
    }

    /**
     * One listener instance is shared by every attachment view of every card.
     */
    private val attachmentClickedListener: OnWorkCircleAttachmentClickedListener = object : OnWorkCircleAttachmentClickedListener {
        override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {
            val attrType = MimeUtils.getAttrType(path)
            // The list of previewable types is built lazily on the first attachment click and then
            // reused.
            if (ListUtils.isEmpty(supportFileTypeList)) {
                supportFileTypeList = listOf(*supportFileType)
            }
            if (supportFileTypeList!!.contains(attrType)) {
                DocumentPreviewActivity.nav2X5(mActivity, path, "", true)
            } else {
                // startActivity throws when no installed app handles the URI; the catch turns that
                // into a toast.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
                    mActivity.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    CommonUtils.showToast(mActivity, mActivity.getString(R.string.handover_open_failed))
                }
            }
        }

        // Deleting is not offered here, since each view is created with setCanDelete(false).
        override fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView?) {}
        override fun OnDownloadClicked(path: String?, index: Int) {
            // The file name is the last path segment, for example "report.pdf" for
            // "files/x/report.pdf"; a null path gives a null name.
            val name = path?.split("/".toRegex())?.toTypedArray()?.let { it[it.size - 1] }
            val intent = Intent(mActivity, DownloadAttachmentService::class.java)
            intent.putExtra("FILE_NAME", name)
            intent.putExtra("ATTACHMENT_URL", path)
            ServiceUtils.startService(mActivity, intent)
        }
    }
}
