/*
 * Binds each person's certificate to a list card, in one of two layouts chosen by whether the
 * certificate has any field data. When it has data, its fields are split by type. Text-like fields
 * fill a small nested list of at most three rows. Image fields supply a cover picture and a
 * picture count, and a reminder-enabled date field supplies a due-date banner. When it has no
 * data, an upload area with an "absent data" label is shown instead. Clicks on either area go to
 * the optional CallBack; the holder reuses its two scratch lists on every bind.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemPersonCertificateListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.CertificatesDetailInfoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils

/**
 * Item clicks are sent to callback; while it is null, the safe calls make taps do nothing.
 */
class PersonCertificateListAdapter(
    activity: Activity,
    private var callback: CallBack?
) :
    BaseRecyclerViewAdapter<CertificateDetailListBean>(activity) {

    /**
     * onItemClick is reached only from the data area and onGotoUpdate only from the upload area,
     * and each bind shows only one of the two areas.
     */
    interface CallBack {
        fun onGotoUpdate(bean: CertificateDetailListBean)
        fun onItemClick(bean: CertificateDetailListBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPersonCertificateListBinding.inflate(
            LayoutInflater.from(mActivity), parent, false
        )
        return CertificatesRecordViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CertificatesRecordViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesRecordViewHolder).update(position)
    }

    inner class CertificatesRecordViewHolder(
        private val binding: ItemPersonCertificateListBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These two lists belong to this holder and are reused when it is recycled, so they are
         * cleared before each item with data is collected.
         */
        private val textList = mutableListOf<CertificatesDetailInfoBean>()
        private val imageList = mutableListOf<String>()
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvCertificateName.text = item.certificateName

            // The data and upload areas are mutually exclusive: one is VISIBLE and the other GONE
            // on every bind.
            if (!ListUtils.isEmpty(item.certificateVos)) {
                textList.clear()
                imageList.clear()
                binding.llData.visibility = View.VISIBLE
                binding.llDataUpload.visibility = View.GONE
                textList.clear()
                imageList.clear()
                // This stays 0 unless a "dateTime" field has isRemind == 1. A value of 0 means no
                // banner.
                var reminds = 0
                // Each field is routed by fieldType. "input", "dateTime" and "select" become text
                // rows, and any other type is ignored.
                for (bean in item.certificateVos) {
                    when (bean.fieldType) {
                        "input" -> textList.add(bean)
                        "dateTime" -> {
                            textList.add(bean)
                            // If several date fields have reminders enabled, the last one in the
                            // list sets reminds.
                            if (bean.isRemind == 1) {
                                reminds = bean.dueDays
                            }
                        }
                        "select" -> textList.add(bean)
                        "image" -> if (!TextUtils.isEmpty(bean.content)) {
                            // Image content is parsed as a JSON array of URL strings, and the
                            // arrays from all image fields are joined in order.
                            imageList.addAll(
                                GsonUtils.fromJson(
                                    bean.content,
                                    object :
                                        TypeToken<List<String>>() {}.type
                                )
                            )
                        }
                    }
                }
                // The first URL becomes the cover, and the count is the total across fields. For
                // example, two image fields holding 2 and 3 URLs show "5".
                if (imageList.isNotEmpty()) {
                    binding.flPictureLayout.visibility = View.VISIBLE
                    ImageLoader.load(mActivity, imageList[0], binding.ivPresenterPicture)
                    binding.tvPicCount.text = imageList.size.toString()
                } else {
                    // 不显示图片
                    binding.flPictureLayout.visibility = View.GONE
                }
                if (textList.isNotEmpty()) {
                    val listTextDisplayAdapter = ListTextDisplayAdapter(mActivity, true)
                    // Only the first three text fields are shown on the card; subList gives a view
                    // of textList, not a copy.
                    val list: List<CertificatesDetailInfoBean> =
                        if (textList.size > 3) textList.subList(0, 3) else textList
                    // The label column width is the widest measured label, capped at 75dp in
                    // pixels. For example, labels measuring 60dp and 90dp give 75dp.
                    var maxWidth = 0
                    for (bean in list) {
                        val tvWidth = getTextWidth(bean.fieldName)
                        if (tvWidth > maxWidth) {
                            maxWidth = tvWidth
                        }
                        if (maxWidth > DensityUtils.dp2px(mActivity, 75)) {
                            maxWidth = DensityUtils.dp2px(mActivity, 75)
                        }
                    }
                    listTextDisplayAdapter.list = list
                    listTextDisplayAdapter.setNameTextDisplayWidth(maxWidth)
                    binding.rvCertificatesInfo.layoutManager =
                        LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
                    binding.rvCertificatesInfo.adapter = listTextDisplayAdapter

                    //  设置图片和文本的长度
                    val width = DensityUtils.dp2px(mActivity, 96)
                    val height = DensityUtils.dp2px(mActivity, 96)
                    // When text rows are present, the picture shrinks to a 96dp square with an 8dp
                    // end margin beside the text and is stretched with FIT_XY.
                    val params = RelativeLayout.LayoutParams(width, height)
                    params.marginEnd = DensityUtils.dp2px(mActivity, 8)

                    binding.flPictureLayout.layoutParams = params
                    binding.ivPresenterPicture.scaleType = ImageView.ScaleType.FIT_XY
                    binding.llTextInfoDisplay.visibility = View.VISIBLE
                } else {
                    // 不显示列表
                    binding.flPictureLayout.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(mActivity, 96)
                    )
                    // 改变图片的填充样式
                    binding.ivPresenterPicture.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Without text rows, the picture spans the full width at 96dp high, and
                    // CENTER_CROP keeps it from being distorted.
                    binding.llTextInfoDisplay.visibility = View.GONE
                }

                // Only status 0 (awaiting review) and 2 (refused) show the stamp, with their own
                // text and colour. null and 1 hide both status views.
                when (item.isExamineStaus) {
                    null -> {
                        binding.ivStatus.visibility = View.GONE
                        binding.tvStatus.visibility = View.GONE
                    }

                    0 -> {
                        binding.ivStatus.visibility = View.VISIBLE
                        binding.tvStatus.visibility = View.GONE
                        binding.ivStatus.text = mActivity.getString(R.string.to_be_examine)
                        binding.ivStatus.setStampColor(Color.parseColor("#3B6B94"))
                    }

                    1 -> {
                        binding.ivStatus.visibility = View.GONE
                        binding.tvStatus.visibility = View.GONE
                    }

                    2 -> {
                        binding.ivStatus.visibility = View.VISIBLE
                        binding.tvStatus.visibility = View.GONE
                        binding.ivStatus.text = mActivity.getString(R.string.examine_refused)
                        binding.ivStatus.setStampColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_BC0018
                            )
                        )
                    }
                }


                // A negative reminds means overdue: red text and red icon. A positive one shows
                // the due soon text formatted with the day count. For example, dueDays -3 gives
                // the overdue banner, and 5 puts 5 into the string.
                if (reminds != 0) {
                    binding.llDateWarning.visibility = View.VISIBLE
                    if (reminds < 0) {
                        // 过期
                        binding.tvDateTimeText.text =
                            mActivity.getString(R.string.over_time_to_handle)
                        binding.tvDateTimeText.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFF06060
                            )
                        )

                        binding.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning)

                        binding.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0ff060609)

                    } else {

                        binding.tvDateTimeText.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFEB9719
                            )
                        )

                        binding.tvDateTimeText.text =
                            String.format(mActivity.getString(R.string.head_time_to_come), reminds)

                        binding.ivDateTimeIcon.setBackgroundResource(R.drawable.ico_warning_yellow)

                        binding.llDateWarning.setBackgroundResource(R.drawable.bg_radius_6_0feb9719)
                    }
                } else {
                    binding.llDateWarning.visibility = View.GONE
                }
            } else {
                // With no field data, the review stamp is hidden and tvStatus is reused as a grey
                // "absent data" tag over the upload area.
                binding.llDataUpload.visibility = View.VISIBLE
                binding.llData.visibility = View.GONE
                binding.ivStatus.visibility = View.GONE

                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = mActivity.getString(R.string.absent_data)
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_B2B2B2
                    )
                )

                binding.tvStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.shape_type_lose_background)
            }


            // The listeners are set again on every bind so they capture this position's item
            // rather than one left over from a recycled holder.
            binding.llData.setOnClickListener {
                callback?.onItemClick(item)
            }
            binding.llDataUpload.setOnClickListener {
                callback?.onGotoUpdate(item)
            }
        }


        /**
         * Builds a throwaway TextView at the item label's 15sp size and measures it with
         * UNSPECIFIED specs, which yields the text's natural single-line width in pixels.
         */
        private fun getTextWidth(text: String): Int {
            val tv = TextView(
                mActivity
            )
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tv.text = text
            tv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return tv.measuredWidth
        }
    }
}
