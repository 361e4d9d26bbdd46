/*
 * Shows certificate records grouped under sticky date headers. Each row sums up one record's
 * fields as a picture, a few text lines, one file and an expiry warning, and can be swiped open to
 * delete. getHeaderId turns a record's creation day into a number, so rows from the same day share
 * one header, which HeaderHolder labels. For each row, update sorts the record's fields by type
 * into pictures, files and text, then shows and sizes the matching views. Open swipe rows are kept
 * in the shared itemList so that opening one closes the others. Row taps and delete taps go to the
 * CallBack.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemCertificateHeaderBinding
import com.teldatro.lib_certificates.databinding.ItemCertificateListBinding
import com.teldatro.lib_certificates.utils.HelpUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.CertificateFileBean
import com.teldatro.model.certificate.CertificatesDetailInfoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.SwipeItemLayout

/*
    证照列表展示的Adapter
 */
class CertificateListAdapter(
    activity: Activity,
    private var callback: CallBack?
) : BaseRecyclerViewAdapter<CertificateDetailListBean>(activity), StickyRecyclerHeadersAdapter<CertificateListAdapter.HeaderHolder> {
    /**
     * Swipe layouts currently open, shared by all rows; the open delegate adds to it and
     * closeSwipeItemLayoutWithAnim empties it, so after each open only the newest row is left in
     * it.
     */
    val itemList = mutableListOf<SwipeItemLayout>()


    /**
     * Takes the text before the first space of createTime and drops the dashes, so a time shaped
     * "yyyy-MM-dd HH:mm" becomes the number yyyyMMdd and every record of that day gets the same
     * id; an empty or null time gives -1. toLong throws if anything other than digits is left.
     */
    override fun getHeaderId(position: Int): Long {
        val currentTime = getItem(position).createTime.orEmpty()
        if (!TextUtils.isEmpty(currentTime)) {
            /*取日期部分去掉横杠作为分组id*/
            val currentTimeKey = currentTime.split(" ")
            return currentTimeKey[0].replace("-", "").toLong()
        }
        return -1
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
        return HeaderHolder(
            ItemCertificateHeaderBinding.inflate(
                LayoutInflater.from(mActivity),
                parent,
                false
            )
        )
    }

    /**
     * The header library passes a row position; the label is built from that row's own createTime.
     */
    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CertificatesRecordViewHolder(
            ItemCertificateListBinding.inflate(
                LayoutInflater.from(mActivity),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesRecordViewHolder).update(position)
    }

    /**
     * display, pics and files are scratch lists kept by the holder and cleared at the start of
     * every displayInfoList, so each bind starts from empty.
     */
    inner class CertificatesRecordViewHolder(val binding: ItemCertificateListBinding) : RecyclerView.ViewHolder(binding.root) {
        private val display = mutableListOf<CertificatesDetailInfoBean>()
        private val pics = mutableListOf<String>()
        private val files = mutableListOf<CertificateFileBean>()

        fun update(position: Int) {
            val t = getItem(position)
            // Only an isExamineStaus of 0 shows the status badge; any other value hides it, so a
            // reused row never keeps an old badge.
            if (t.isExamineStaus == 0) {
                binding.flExaminerStatus.visibility = View.VISIBLE
            } else {
                binding.flExaminerStatus.visibility = View.GONE
            }
            if (!ListUtils.isEmpty(t.certificateVos)) {
                // 设置展示的内容
                displayInfoList(binding, t.certificateVos)
            } else {
                // A reused row must still hide the picture, text, file and warning of its last item.
                displayInfoList(binding, emptyList())
            }

            // The listener captures this bind's item, and the next bind replaces it, so a recycled
            // row always reports its current record.
            binding.root.setOnClickListener {
                callback?.onItemClick(t)
            }

            // 侧滑栏的监听
            binding.llSwipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(binding.ivDeleteIcon)
                    // Other open rows are closed before this layout is added, so this row is not
                    // closed with them and stays the only entry in itemList.
                    closeSwipeItemLayoutWithAnim()
                    itemList.add(swipeItemLayout)
                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(swipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                }

            })

            binding.flDeleteCertificateLayout.setOnClickListener {
                // A second tap within 500 ms shows a toast and is ignored, so one record is not
                // deleted twice.
                if (CommonUtils.isFastRepeatClick(500)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return@setOnClickListener
                }
                // 关闭侧滑
                closeSwipeItemLayoutWithAnim()
                //删除当前项目
                callback?.onItemDeleteClick(t)
            }
        }

        // 设置展示的内容
        private fun displayInfoList(binding: ItemCertificateListBinding, certificateVos: List<CertificatesDetailInfoBean>) {
            // displayNameLength stays 0 when no text is shown, and the file icon width below
            // relies on that; remindDays stays 0 when no field asks for a reminder.
            var displayNameLength = 0
            var remindDays = 0
            display.clear()
            files.clear()
            pics.clear()

            // 先对数据进行分类
            for (displayItem in certificateVos) {
                // "image" content is a JSON array of strings for pictures and "annex" content is a
                // JSON array of file beans; every other field type is shown as a text line.
                when (displayItem.fieldType) {
                    "image" -> {
                        // 证照展示的图片
                        if (!TextUtils.isEmpty(displayItem.content)) {
                            // The !! makes a null parse result throw instead of being skipped.
                            pics.addAll(GsonUtils.fromJson(displayItem.content, object : TypeToken<List<String>>() {}.type)!!)
                        }
                    }
                    "annex" -> {
                        //证照文件列表
                        if (!TextUtils.isEmpty(displayItem.content)) {
                            files.addAll(GsonUtils.fromJson(displayItem.content, object : TypeToken<List<CertificateFileBean>>() {}.type)!!)
                        }
                    }
                    else -> {
                        // 其他信息
                        display.add(displayItem)
                        // If several fields have isRemind 1, the last one's dueDays wins; a
                        // dueDays of 0 shows no warning.
                        if (displayItem.isRemind == 1) {
                            remindDays = displayItem.dueDays
                        }
                    }
                }
            }

            // 先判断图片是否展示
            if (pics.isNotEmpty()) {
                // 展示图片
                binding.flPictureLayout.visibility = View.VISIBLE
                // 加载图片
                ImageLoader.load(mActivity, pics[0], binding.ivPresenterPicture)
                // Only the first picture is loaded; the counter shows how many there are in total.
                binding.tvPicCount.text = pics.size.toString()
            } else {
                binding.flPictureLayout.visibility = View.GONE
            }

            // 文字要展示的内容列表
            if (display.isNotEmpty()) {
                // 展示文字
                binding.rvCertificatesInfo.visibility = View.VISIBLE
                // 展示除照片和文件之外的其它数据源
                val adapter = ListTextDisplayAdapter(mActivity, true)

                // 先取出不同类型的item 展示数量
                var imagesInfoCount = 3
                // Three text lines fit beside the picture, but a file row takes one of them; for
                // example, five text fields with a file show only the first two.
                if (files.isNotEmpty()) {
                    // 有文件时只展示2条文字信息
                    imagesInfoCount = 2
                }
                val dealDisplayList = if (display.size > imagesInfoCount) display.subList(0, imagesInfoCount) else display
                // 获取lable最长的item
                displayNameLength = 0
                // The label width is the widest measured fieldName, capped at 75dp. When a file is
                // present it is raised to at least 16dp. For example, labels measuring 40dp and
                // 90dp give 75dp.
                for (item in dealDisplayList) {
                    val itemWidth = getTextWidth(item.fieldName)
                    if (itemWidth > displayNameLength) {
                        displayNameLength = itemWidth
                    }
                    if (displayNameLength > DensityUtils.dp2px(mActivity, 75)) {
                        displayNameLength = DensityUtils.dp2px(mActivity, 75)
                    }
                    // 主要是排版 这里设置个边界显示
                    if (displayNameLength < DensityUtils.dp2px(mActivity, 16) && files.isNotEmpty()) {
                        displayNameLength = DensityUtils.dp2px(mActivity, 16)
                    }
                }
                //设置文字展示
                adapter.setList(dealDisplayList)
                // One width for every label keeps the values in the small list lined up in a
                // single column.
                adapter.setNameTextDisplayWidth(displayNameLength)
                binding.rvCertificatesInfo.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                binding.rvCertificatesInfo.adapter = adapter
            } else {
                // 不展示文字
                binding.rvCertificatesInfo.visibility = View.GONE
            }

            // 设置文件
            if (files.isNotEmpty()) {
                // 展示文件列表
                binding.llFileDisplay.visibility = View.VISIBLE
                // 设置图标区域的宽度
                binding.flFileIconWidth.layoutParams = if (displayNameLength <= DensityUtils.dip2px(mActivity, 16f)) {
                    // The icon column takes the label width, so the file name lines up with the
                    // text values above it; with no text, displayNameLength is still 0 and the
                    // column just wraps the icon.
                    LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mActivity, 20))
                } else {
                    LinearLayoutCompat.LayoutParams(displayNameLength, DensityUtils.dp2px(mActivity, 20))
                }
                // Only the first file is shown; its icon is picked from the type string
                // HelpUtil.fileType returns, with a generic icon for anything else.
                when (HelpUtil.fileType(files[0].name)) {
                    "pdf" -> binding.ivFileIcon.setImageResource(R.drawable.pdf)
                    "doc" -> binding.ivFileIcon.setImageResource(R.drawable.doc)
                    "excel" -> binding.ivFileIcon.setImageResource(R.drawable.excel)
                    "ppt" -> binding.ivFileIcon.setImageResource(R.drawable.ppt)
                    "zip" -> binding.ivFileIcon.setImageResource(R.drawable.zip)
                    else -> binding.ivFileIcon.setImageResource(R.drawable.file_icon_other)
                }
                if (!TextUtils.isEmpty(files[0].name)) {
                    binding.tvFileName.text = files[0].name
                }
                // The count badge appears only when there are two or more files.
                if (files.size > 1) {
                    binding.tvFileCount.visibility = View.VISIBLE
                    binding.tvFileCount.text = files.size.toString()
                } else {
                    binding.tvFileCount.visibility = View.GONE
                }
            } else {
                // 不展示文件
                binding.llFileDisplay.visibility = View.GONE
            }

            // 如果没有文件和文字 只展示图片 图片铺满
            if (files.isEmpty() && display.isEmpty()) {
                // 没有文件和文字的描述 只有图片 图片铺满
                binding.flPictureLayout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, 96))
                // 图片的缩放类型
                binding.ivPresenterPicture.scaleType = ImageView.ScaleType.CENTER_CROP
                // 不展示文字信息的展示
                binding.llTextInfoDisplay.visibility = View.GONE
            } else {
                // 图片的宽度和高度
                val imageWidth = DensityUtils.dp2px(mActivity, 96)
                val imageHeight = DensityUtils.dp2px(mActivity, 96)
                // 图片占位信息
                val layoutParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
                // Beside text or a file, the picture is a fixed 96dp square, stretched to fit,
                // with an 8dp gap before the text column.
                layoutParams.marginEnd = DensityUtils.dp2px(mActivity, 8)
                binding.flPictureLayout.layoutParams = layoutParams
                // 图片的缩放类型
                binding.ivPresenterPicture.scaleType = ImageView.ScaleType.FIT_XY
                // 展示文字信息
                binding.llTextInfoDisplay.visibility = View.VISIBLE
            }

            // A negative remindDays means overdue and shows the red warning; a positive one shows
            // the days left in yellow; 0 hides the warning.
            if (remindDays != 0) {
                // 日期警告提醒的展示
                binding.llDateWarning.visibility = View.VISIBLE
                if (remindDays < 0) {
                    // 已过期 逾期
                    binding.tvDateTimeText.text = mActivity.getString(R.string.over_time_to_handle)
                    binding.tvDateTimeText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFF06060))
                    binding.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning)
                    binding.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0ff060609)
                } else {
                    // 未过期 提示剩余天数
                    binding.tvDateTimeText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFEB9719))
                    // The day count is filled into the head_time_to_come format string.
                    binding.tvDateTimeText.text = String.format(mActivity.getString(R.string.head_time_to_come), remindDays)
                    binding.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning_yellow)
                    binding.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0feb9719)
                }
            } else {
                // 没有日期提醒
                binding.llDateWarning.visibility = View.GONE
            }

        }


        /**
         * 关闭侧滑自带动画
         */
        fun closeSwipeItemLayoutWithAnim() {		//一个列表只需要开启一个侧滑   即可

            // Goes through the adapter-wide list, so it can close open rows held by other holders,
            // not only this one.
            if (itemList.isNotEmpty()) {
                for (item in itemList) {
                    item.closeWithAnim()
                }
                itemList.clear()
            }
        }

        //计算文本的宽度
        private fun getTextWidth(text: String): Int {
            // A throwaway TextView at 15sp is measured with 0 specs, which mean UNSPECIFIED, so
            // the result is the label's full one-line width in pixels.
            val paint = TextView(mActivity)
            paint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            paint.text = text
            paint.measure(0, 0)
            return paint.measuredWidth
        }

    }

    inner class HeaderHolder(private val binding: ItemCertificateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindHead(position: Int) {
            // The header shows the row's createTime reformatted in the MM_DD_EN style.
            binding.tvHeader.text = DateChangeUtils.StringToString(getItem(position).createTime, DateChangeUtils.DateStyle.MM_DD_EN)
        }
    }

    /**
     * The list's owner gets the tapped record, or the record whose delete area was tapped.
     */
    interface CallBack {
        fun onItemClick(bean: CertificateDetailListBean)
        fun onItemDeleteClick(bean: CertificateDetailListBean)
    }

}
