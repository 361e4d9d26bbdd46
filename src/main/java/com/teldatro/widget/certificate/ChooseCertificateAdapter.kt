/*
 * Binds certificate beans into rows that show the name and number, a selection mark and a colored
 * status tag, and passes taps to a CallBack. Highlighting has two modes. While filedId is
 * non-zero, every row whose fieldId equals it is marked; otherwise only the row at selectIndex is
 * marked. A tap on an unfrozen row clears filedId, moves selectIndex to that row, rebinds all rows
 * and then calls back, so marking is index-based from then on. individualMode decides whether an
 * abnormal row gets a status-specific tag or one generic exception tag.
 */
package com.teldatro.widget.certificate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemChooseCertificateListBinding
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class ChooseCertificateAdapter(activity: Activity, var callback: CallBack?) :
    BaseRecyclerViewAdapter<CertificateListBean>(activity) {

    private var selectIndex = 0 //默认选中第一个
    private var filedId = 0
    private var individualMode = false //个人模式时，需要展示异常最大有效期

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseCertificateListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The base class binds first, then the row's own detail is drawn. The cast relies on
     * onCreateViewHolder returning this inner ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    /**
     * The new index takes effect only on the next bind. The dialog sets it before any data
     * arrives, so no notify is issued here.
     */
    fun setIndexSelect(position: Int) {
        this.selectIndex = position
    }

    /**
     * Zero means no field match and leaves the marking to selectIndex.
     */
    fun setFiledId(filedId:Int){
        this.filedId = filedId
    }

    fun setIndividualMode(individual: Boolean) {
        this.individualMode = individual
    }

    inner class ViewHolder(private val binding: ItemChooseCertificateListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets the visibility and the text color explicitly, because recycled views
         * keep whatever the previous row set.
         */
        fun updateDetail(index: Int) {
            val item = getItem(index)
            binding.tvChooseItem.text = "${item.certificateName}(${item.number})"
            if(filedId != 0){
                // Several rows can share the same fieldId, and all of them are marked.
                if(item.fieldId == filedId){
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.tvChooseItem.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                }else{
                    binding.ivSelected.visibility = View.GONE
                    binding.tvChooseItem.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_B3000000
                        )
                    )

                }
            }else{
                // Example: with selectIndex 0 and three rows, only row 0 shows ivSelected and
                // yellow text; rows 1 and 2 get the B3000000 color.
                if (selectIndex == index) {
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.tvChooseItem.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                } else {
                    binding.ivSelected.visibility = View.GONE
                    binding.tvChooseItem.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_B3000000
                        )
                    )
                }
            }
            // Every path sets the text and both colors, so a reused view never carries an earlier
            // tag. Rows that need no tag still get an empty, transparent one.
            val tagConfig = TagConfig(Type.TEXT)
            //异常最大有效期只有个人模式可以看
            if (item.abnormal) {
                if(individualMode){
                    //3：过期 4：未提交 5：最大有效期预警 6：最大有效期不合格
                    when(item.status){
                        3 -> {
                            tagConfig.text = mActivity.getString(R.string.str_over_time)
                            tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.color_0FFF1111)
                            tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.color_FF1111)
                        }

                        4 -> {
                            tagConfig.text = mActivity.getString(R.string.absent_data)
                            tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.color_0FB2B2B2)
                            tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.color_B2B2B2)
                        }

                        5 -> {
                            tagConfig.text = mActivity.getString(R.string.will_invalidate)
                            tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.color_0FFF9900)
                            tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.color_FF9900)
                        }

                        6 -> {
                            tagConfig.text = mActivity.getString(R.string.pass_not)
                            tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.color_0FFF11BA)
                            tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.color_FF11BA)
                        }

                        else -> {
                            tagConfig.text = ""
                            tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.transparent)
                            tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.transparent)
                        }
                    }
                } else {
                    // Outside individual mode, every abnormal row shows the same red exception
                    // label, whatever its status.
                    tagConfig.text = mActivity.getString(R.string.exception)
                    tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.color_0FFF1111)
                    tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.color_FF1111)
                }
            } else {
                tagConfig.text = ""
                tagConfig.backgroundColor = ContextCompat.getColor(mActivity, R.color.transparent)
                tagConfig.textColor = ContextCompat.getColor(mActivity, R.color.transparent)
            }
            // Placing the tag at the text length appends it after the name and number set above.
            tagConfig.position = binding.tvChooseItem.length()
            // Radius, margin and text size are given in dp and sp and converted to pixels for the
            // current screen density.
            tagConfig.radius = DensityUtils.dip2px(mActivity, 4f).toFloat()
            tagConfig.marginLeft = DensityUtils.dip2px(mActivity, 7f)
            tagConfig.textSize = DensityUtils.sp2px(mActivity, 11)
            binding.tvChooseItem.addTag(tagConfig)

            // The listener captures this bind's item and index, so it is replaced on every rebind.
            itemView.setOnClickListener {
                // Rows whose isFronzen is not 0 cannot be chosen; a tap on them only shows a
                // toast.
                if (item.isFronzen == 0) {
                    filedId = 0
                    selectIndex = index
                    // Redrawing every row removes the old mark. The callback then lets the dialog
                    // confirm the pick and dismiss.
                    notifyDataSetChanged()
                    callback?.onChooseClick(item)
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.froze_manage))
                }
            }
        }
    }

    interface CallBack {
        fun onChooseClick(bean: CertificateListBean)
    }
}
