/*
 * Binds JobAnswerRecordAdapter's JobAnswerModel records into ItemJobDetailBinding rows. Each row
 * shows the answer text, an optional turn counter, the commit time, a pending, passed or failed
 * status with its score, media thumbnails and other attachments, and the reviewer's comment. The
 * two adapter fields are set together through setShowTurns and drive the turn label of every row.
 * Taps in each row's nested lists go to JobAttachItemListener or UploadJobPictureCallback, and
 * both read mActivity from this adapter.
 */
package com.teldatro.train.ui.job.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.JobAnswerModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemJobDetailBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.LanguageUtils

import java.util.Date

/**
 * @className JobAnswerRecordAdapter
 */
class JobAnswerRecordAdapter(activity: Activity) : BaseRecyclerViewAdapter<JobAnswerModel>(activity) {


    /**
     * The turn label appears only when this is true and turnsTotal is above 1.
     */
    private var isShowTurns = false
    /**
     * This is the total number of answer turns, used as the denominator of each row's "n of total"
     * label.
     */
    private var turnsTotal = 0


    /**
     * Every viewType gets a JobAnswerRecordViewHolder, which is what lets onBindViewHolder cast
     * holders without checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemJobDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JobAnswerRecordViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs before the row-specific content is filled in.
        super.onBindViewHolder(holder, position)
        (holder as JobAnswerRecordViewHolder).bindContent(position)
    }

    /**
     * Every row's turn label depends on both values, so the whole list is rebound rather than
     * single items.
     */
    fun setShowTurns(isShow: Boolean, turnsTotal: Int) {
        isShowTurns = isShow
        this.turnsTotal = turnsTotal
        notifyDataSetChanged()
    }

    inner class JobAnswerRecordViewHolder(var binding: ItemJobDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each section is shown when its data is present and hidden otherwise, so a recycled
         * holder does not keep the previous record's answer, time, media or comment.
         */
        fun bindContent(position: Int) {

            val item = getItem(position)

            // 答案
            if (!TextUtils.isEmpty(item.answer)) {
                // TextUtils.isEmpty treats null and "" alike, so either one hides the answer card.
                binding.tvMyAnswer.text = item.answer
                binding.cvAnswer.visibility = View.VISIBLE
            } else {
                binding.cvAnswer.visibility = View.GONE
            }

            // 做题轮次
            if (isShowTurns) {
                // The turn number comes from the row position. With turnsTotal 3, position 0
                // renders with arguments 1 and 3, and position 2 with 3 and 3. A total of 1 hides
                // the label, because a single turn needs no counter.
                if (turnsTotal > 1) {
                    binding.tvAnswerTurns.visibility = View.VISIBLE
                    binding.tvAnswerTurns.text = mActivity.getString(
                        R.string.train_homepage_taskrank_complete_count,
                        position + 1,
                        turnsTotal
                    )
                } else {
                    binding.tvAnswerTurns.visibility = View.GONE
                }
            } else {
                binding.tvAnswerTurns.visibility = View.GONE
            }

            // 答题提交时间
            item.commitTime?.let {
                // commitTime goes through java.util.Date, so it is read as epoch milliseconds.
                // When it is null, the time view is hidden.
                binding.tvAnswerCommitTime.visibility = View.VISIBLE
                binding.tvAnswerCommitTime.text =
                    DateChangeUtils.DateToString(
                        Date(it),
                        DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                    )
            } ?: let {
                binding.tvAnswerCommitTime.visibility = View.GONE
            }

            // 答案状态
            when (item.status) {
                // 待批阅
                1 -> {
                    // Only status values 1, 2 and 3 update ivPassStatus and tvScoreStatus. The
                    // pending state shows the waiting label as an 11sp badge with a drawable
                    // background. The other two branches reset the text size, background and
                    // colour, so the badge style does not carry over.
                    binding.ivPassStatus.visibility = View.GONE
                    binding.tvScoreStatus.visibility = View.VISIBLE
                    binding.tvScoreStatus.text =
                        mActivity.getString(R.string.train_examination_read_waiting)
                    binding.tvScoreStatus.textSize = 11f
                    binding.tvScoreStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_04r_ff99000f)
                    binding.tvScoreStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.text_color_credit_general)
                    )
                }
                // 通过
                3 -> {
                    binding.ivPassStatus.visibility = View.VISIBLE

                    // The pass image is picked by the system language code: "zh" and "en" have
                    // their own drawables, and every other language falls back to the id_pass
                    // drawable.
                    when (LanguageUtils.getSysLanguage(mActivity).language) {
                        "zh" -> {
                            binding.ivPassStatus.setImageDrawable(
                                ContextCompat.getDrawable(mActivity, R.drawable.ico_pass_job)
                            )
                        }
                        "en" -> {
                            binding.ivPassStatus.setImageDrawable(
                                ContextCompat.getDrawable(mActivity, R.drawable.en_pass)
                            )
                        }
                        else -> {
                            binding.ivPassStatus.setImageDrawable(
                                ContextCompat.getDrawable(mActivity, R.drawable.id_pass)
                            )
                        }
                    }


                    // When there is no score, the score view is hidden and only the pass image
                    // remains. Otherwise the formatted score and its suffix appear at 18sp with no
                    // background.
                    item.score?.let {
                        binding.tvScoreStatus.visibility = View.VISIBLE
                        binding.tvScoreStatus.text =
                            Utils.formatScore(it) + mActivity.getString(R.string.train_score_evaluate)
                        binding.tvScoreStatus.textSize = 18f
                        binding.tvScoreStatus.background = null
                        binding.tvScoreStatus.setTextColor(
                            ContextCompat.getColor(mActivity, R.color.text_333333)
                        )
                    } ?: let {
                        binding.tvScoreStatus.visibility = View.GONE
                    }
                }

                // 未通过
                2 -> {
                    binding.ivPassStatus.visibility = View.VISIBLE
                    when (LanguageUtils.getSysLanguage(mActivity).language) {
                        "zh" -> {
                            binding.ivPassStatus.setImageDrawable(
                                ContextCompat.getDrawable(mActivity, R.drawable.ico_pass_not_job)
                            )
                        }
                        "en" -> {
                            binding.ivPassStatus.setImageDrawable(
                                ContextCompat.getDrawable(mActivity, R.drawable.en_not_pass)
                            )
                        }
                        else -> {
                            binding.ivPassStatus.setImageDrawable(
                                ContextCompat.getDrawable(mActivity, R.drawable.id_not_pass)
                            )
                        }
                    }

                    // This mirrors the passed branch, except the score text is coloured
                    // color_FF1111.
                    item.score?.let {
                        binding.tvScoreStatus.visibility = View.VISIBLE
                        binding.tvScoreStatus.text =
                            Utils.formatScore(it) + mActivity.getString(R.string.train_score_evaluate)
                        binding.tvScoreStatus.textSize = 18f
                        binding.tvScoreStatus.background = null
                        binding.tvScoreStatus.setTextColor(
                            ContextCompat.getColor(mActivity, R.color.color_FF1111)
                        )
                    } ?: let {
                        binding.tvScoreStatus.visibility = View.GONE
                    }
                }
            }

            //附件、图片
            binding.cvAttachment.visibility = View.GONE
            // Both media sections start hidden, so a null workDocumentList leaves them hidden
            // instead of showing a recycled row's lists.
            binding.rvGalleryOpenShop.visibility = View.GONE
            item.workDocumentList?.let {
                // partition puts documents whose path FileTypeUtils reports as picture or video
                // into the first list, and all other documents into attachList. Each document
                // lands in exactly one of the two.
                val (list, attachList) = it.partition { bean ->
                    FileTypeUtils.isPictureFile(bean.path) ||
                            FileTypeUtils.isVideoFile(bean.path)
                }

                if (!ListUtils.isEmpty(attachList)) {
                    binding.cvAttachment.visibility = View.VISIBLE
                    // A new read-only attachment adapter is built on every bind. Its item listener
                    // holds this adapter so previews can use mActivity.
                    val attachAdapter = JobAttachUploadAdapter(mActivity, JobAttachItemListener(this@JobAnswerRecordAdapter)).apply {
                        binding.rvAttachList.layoutManager = LinearLayoutManager(mActivity)
                        setIsReadMode(true)
                        setList(attachList)
                    }

                    binding.rvAttachList.adapter = attachAdapter
                } else binding.cvAttachment.visibility = View.GONE

                if (!ListUtils.isEmpty(list)) {
                    binding.rvGalleryOpenShop.visibility = View.VISIBLE
                    // Pictures and videos share one horizontal strip in read mode.
                    // UploadJobPictureCallback handles taps on its items.
                    val pictureAdapter =
                        UploadOpenShopPictureAdapter(mActivity, UploadJobPictureCallback(this@JobAnswerRecordAdapter)).apply {
                            binding.rvGalleryOpenShop.layoutManager =
                                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                            setIsReadMode(true)
                            setList(list)
                        }
                    binding.rvGalleryOpenShop.adapter = pictureAdapter
                } else binding.rvGalleryOpenShop.visibility = View.GONE
            }

            // 考评备注
            if (!TextUtils.isEmpty(item.comment)) {
                // An empty or null comment hides the whole remark layout.
                binding.llRemarkLayout.visibility = View.VISIBLE
                binding.tvCommentJobRemark.text = item.comment
            } else binding.llRemarkLayout.visibility = View.GONE

            // 评论人、评论时间
            if (item.remarkTime != null && item.remarkerName != null) {
                // The reviewer line needs both remarkTime and remarkerName to be non-null. It
                // joins the name and the formatted time with one space, and the time is converted
                // with toLong as epoch milliseconds.
                binding.tvCommentRemarkInfo.visibility = View.VISIBLE
                binding.tvCommentRemarkInfo.text =
                    item.remarkerName + " " + DateChangeUtils.DateToString(
                        Date(
                            item.remarkTime?.toLong() ?: 0L
                        ), DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                    )
            } else binding.tvCommentRemarkInfo.visibility = View.GONE
        }
    }
}
