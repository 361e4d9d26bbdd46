/*
 * Binds certificate records into list rows that sit under sticky department headers, with the
 * header id taken from each item's depId and the header text from its depName. For each row, the
 * view holder sorts the record's certificateVos by fieldType. Image URLs and file entries are
 * parsed from JSON in content, and all other fields are kept as text. It then shows the first
 * picture with a count, up to two or three text fields in a nested list, the first file with a
 * type icon, and a due-date banner. The widest measured text name also sizes the file icon area so
 * the columns line up. Row taps go to the optional CallBack.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView.ScaleType
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemCertificateHeaderBinding
import com.teldatro.lib_certificates.databinding.ItemOvertimeCertificateListBinding
import com.teldatro.lib_certificates.utils.HelpUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.CertificateFileBean
import com.teldatro.model.certificate.CertificatesDetailInfoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils

class OverTimeCertificateListAdapter(activity: Activity, private var callback: CallBack?) : BaseRecyclerViewAdapter<CertificateDetailListBean>(activity), StickyRecyclerHeadersAdapter<OverTimeCertificateListAdapter.HeaderHolder> {

    /**
     * Positions whose items have equal depId return the same header id.
     */
    override fun getHeaderId(position: Int): Long {
        return getItem(position).depId.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderHolder {
        return HeaderHolder(ItemCertificateHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }

    /**
     * There is only one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CertificatesRecordViewHolder(ItemOvertimeCertificateListBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CertificatesRecordViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesRecordViewHolder).update(position)
    }

    interface CallBack {
        fun onItemClick(bean: CertificateDetailListBean)
    }

    /**
     * The three lists are reused on every bind and cleared at the start of displayInfoList, so
     * they only ever hold the current item's data.
     */
    inner class CertificatesRecordViewHolder(private val binding: ItemOvertimeCertificateListBinding) : RecyclerView.ViewHolder(binding.root) {
        private val textList = ArrayList<CertificatesDetailInfoBean>()
        private val imageList = ArrayList<String>()
        private val fileList = ArrayList<CertificateFileBean>()

        /**
         * 关于证照  到期时间  提醒时间以及详情的显示比较麻烦
         *  在此处进行数据处理
         */
        fun update(position: Int) {
            // When certificateVos is empty, displayInfoList is not called, and none of the row's
            // views are updated for this item.
            val item = getItem(position)
            if (!ListUtils.isEmpty(item.certificateVos)) {
                displayInfoList(binding, item.certificateVos)
            }
            // The listener is set again on every bind so that it captures the item now at this
            // position.
            itemView.setOnClickListener { callback?.onItemClick(item) }
        }

        private fun displayInfoList(binding: ItemOvertimeCertificateListBinding, certificateVos: List<CertificatesDetailInfoBean>) {
            // 每次使用之前更新
            textList.clear()
            fileList.clear()
            imageList.clear()

            // Holds dueDays of the last text field with isRemind == 1. It stays 0 when no field
            // asks for a reminder, and 0 hides the date banner.
            var fiew = 0
            // 图片 文件不需要显示 文本类型需要显示
            for (bean in certificateVos) {
                // For image fields, content is expected to be a JSON array of URL strings.
                if (bean.fieldType == "image") {
                    if (!TextUtils.isEmpty(bean.content)) {
                        imageList.addAll(GsonUtils.fromJson(bean.content, object : TypeToken<List<String>>() {

                        }.type))
                    }
                } else if (bean.fieldType == "annex") {
                    if (!TextUtils.isEmpty(bean.content)) {
                        // For annex fields, content is expected to be a JSON array of
                        // CertificateFileBean.
                        fileList.addAll(GsonUtils.fromJson(bean.content, object : TypeToken<List<CertificateFileBean>>() {

                        }.type))
                    }
                } else {
                    textList.add(bean)
                    if (bean.isRemind == 1) {
                        // If several fields are flagged, a later one overwrites an earlier one.
                        fiew = bean.dueDays
                    }
                }
            }

            if (imageList.isNotEmpty()) {
                binding.flPictureLayout.visibility = View.VISIBLE
                // 显示列表第一张
                ImageLoader.load(mActivity, imageList[0], binding.ivPresenterPicture)
                // The badge shows the total number of images, including the one displayed.
                binding.tvPicCount.text = imageList.size.toString()
            } else {
                binding.flPictureLayout.visibility = View.GONE
            }

            // 文本信息
            var textNameWidth = 0
            if (textList.isNotEmpty()) {
                binding.rvCertificatesInfo.visibility = View.VISIBLE
                val adapter = ListTextDisplayAdapter(mActivity, true)
                // A file row takes one line of space, so fewer text fields are shown with it. For
                // example, 5 text fields plus a file show 2 fields, and 5 without a file show 3.
                val count = if (fileList.isNotEmpty()) 2 else 3
                // 一共只显示 2-3 条数据
                val realList = if (textList.size > count) textList.subList(0, count) else textList

                // 计算这条信息中 最长的文本信息
                // 设置宽度的时候根据需要设置
                for (beans in realList) {
                    // Only fieldName is measured, because this width is the name column width
                    // passed to the nested adapter.
                    val textWidth = getTextWidth(beans.fieldName)
                    // 设置最大最小宽度
                    if (textWidth > textNameWidth) textNameWidth = textWidth
                    // The width is clamped to at most 75dp. For example, at density 2, names
                    // measuring 40px and 300px give 300, which is cut to 150px. The 16dp lower
                    // bound applies only when a file row is shown.
                    if (textNameWidth > DensityUtils.dp2px(mActivity, 75)) textNameWidth = DensityUtils.dp2px(mActivity, 75)
                    // 有文件时不小于最小宽度
                    if (textNameWidth < DensityUtils.dp2px(mActivity, 16) && fileList.isNotEmpty()) textNameWidth = DensityUtils.dp2px(mActivity, 16)
                }

                // A new adapter and layout manager are attached on every bind, so no list state
                // carries over from the previous item.
                adapter.setList(realList)
                adapter.setNameTextDisplayWidth(textNameWidth)
                binding.rvCertificatesInfo.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                binding.rvCertificatesInfo.adapter = adapter
            } else {
                binding.rvCertificatesInfo.visibility = View.GONE
            }

            // 文件信息
            if (fileList.isNotEmpty()) {
                binding.llFileDisplay.visibility = View.VISIBLE
                // A width of 16dp or less, including 0 when there are no text fields, lets the
                // icon area wrap its content. Otherwise the icon area takes the text-name width,
                // so the file name starts where the text values start.
                binding.flFileIconWidth.layoutParams = if (textNameWidth <= DensityUtils.dip2px(mActivity, 16f)) {
                    LinearLayoutCompat.LayoutParams(WRAP_CONTENT, DensityUtils.dp2px(mActivity, 20))
                } else {
                    LinearLayoutCompat.LayoutParams(textNameWidth, DensityUtils.dp2px(mActivity, 20))
                }
                // 设置文件类型的图片
                when (HelpUtil.fileType(fileList[0].name)) {
                    "pdf" -> binding.ivFileIcon.setImageResource(R.drawable.pdf)
                    "excel" -> binding.ivFileIcon.setImageResource(R.drawable.excel)
                    "ppt" -> binding.ivFileIcon.setImageResource(R.drawable.ppt)
                    "doc" -> binding.ivFileIcon.setImageResource(R.drawable.doc)
                    "zip" -> binding.ivFileIcon.setImageResource(R.drawable.zip)
                    else -> binding.ivFileIcon.setImageResource(R.drawable.file_icon_other)
                }
                // An empty name leaves tvFileName unchanged.
                if (!TextUtils.isEmpty(fileList[0].name)) {
                    binding.tvFileName.text = fileList[0].name
                }
                // The count badge appears only when there is more than one file.
                if (fileList.size > 1) {
                    binding.tvFileCount.visibility = View.VISIBLE
                    // 显示文件数量
                    binding.tvFileCount.text = fileList.size.toString()
                } else {
                    binding.tvFileCount.visibility = View.GONE
                }
            } else {
                binding.llFileDisplay.visibility = View.GONE
            }

            // 重新设置布局宽度 需要对齐
            if (fileList.isEmpty() && textList.isEmpty()) {
                // 纯图片列表
                binding.flPictureLayout.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, DensityUtils.dp2px(mActivity, 96))
                // 纯图片时裁剪填满
                binding.ivPresenterPicture.scaleType = ScaleType.CENTER_CROP
                // When the row has only images, the picture spans the full width at 96dp high, is
                // center-cropped, and the text column is hidden.
                binding.llTextInfoDisplay.visibility = View.GONE
            } else {
                // When there is text or a file, the picture is a fixed 96dp square with an 8dp gap
                // before the text column. These layout params are set even when the picture layout
                // itself is hidden for having no images.
                binding.flPictureLayout.layoutParams = RelativeLayout.LayoutParams(DensityUtils.dp2px(mActivity, 96), DensityUtils.dp2px(mActivity, 96)).apply {
                    marginEnd = DensityUtils.dp2px(mActivity, 8)
                }
                binding.ivPresenterPicture.scaleType = ScaleType.FIT_XY
                binding.llTextInfoDisplay.visibility = View.VISIBLE
            }

            // 显示到期时间 以及是否需要提醒  设置显示颜色
            if (fiew != 0) {
                // A negative fiew (e.g. -3) shows the red overdue message. A positive one (e.g. 5)
                // shows the yellow upcoming message with 5 passed into the format string.
                binding.llDateWarning.visibility = View.VISIBLE
                if (fiew < 0) {
                    // 红色显示 已经逾期 提醒处理
                    binding.tvDateTimeText.text = mActivity.getString(R.string.over_time_to_handle)
                    binding.tvDateTimeText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFF06060))
                    binding.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning)
                    binding.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0ff060609)

                } else {
                    // 黄色显示 即将到期
                    binding.tvDateTimeText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFEB9719))
                    // fiew is the only format argument given to head_time_to_come.
                    binding.tvDateTimeText.text = String.format(mActivity.getString(R.string.head_time_to_come), fiew)
                    binding.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning_yellow)
                    binding.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0feb9719)
                }
            } else {
                binding.llDateWarning.visibility = View.GONE
            }
        }

        /*
        * 获取文本宽度
        * */
        private fun getTextWidth(text: String): Int {
            // A throwaway TextView at 15sp is used, so the measurement matches the text size
            // assumed for the name column.
            val textView = TextView(mActivity)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            textView.text = text
            val size = intArrayOf(0, 0)
            // Both specs are 0, which is MeasureSpec.UNSPECIFIED with size 0. This reports the
            // text's natural unconstrained width.
            textView.measure(size[0], size[1])
            return textView.measuredWidth
        }
    }

    inner class HeaderHolder(private val binding: ItemCertificateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBindHead(position: Int) {
            // The header shows depName of the item at the position the sticky-header adapter asks
            // about.
            binding.tvHeader.text = getItem(position).depName
        }
    }
}
