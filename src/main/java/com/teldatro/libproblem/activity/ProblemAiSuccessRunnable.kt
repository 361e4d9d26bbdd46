/*
 * Fills the problem-detail screen of the activity held by `outer` once the image size and detail
 * data are ready. It sizes and loads the tagged image and writes the scene, assignee, deadline and
 * creator fields. It picks button labels from the problem status and renders the first evaluation
 * into the description, the comment list and the status label. It turns the AI check log into
 * `DetectResultBoListBean` rows for `insContentDetailAdapter`, then sets the image height from the
 * display width and the image aspect ratio. It reads `outer.detailBean` and many activity fields,
 * writes the activity's `stringBuilder` and `mDetailListBeanList`, and touches views, so it needs
 * the UI thread and non-null beans and adapters wherever `!!` is used.
 */
package com.teldatro.libproblem.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.teldatro.libproblem.R
import com.teldatro.model.aiproblem.DetectResultBoListBean
import com.teldatro.lib_utils.ListUtils

/**
 * Keeps `outer` only to reach the activity and `detailBean`, which is a different object from
 * `activity.problemDetailBean`.
 */
internal class ProblemAiSuccessRunnable(private val outer: AiImageSizeTask) : Runnable {


    override fun run() {
        val activity = outer.activity
        val binding = activity.binding

        // Gives the tag view the source image's pixel size first, then the detection results to
        // draw.
        binding.tagImageView.setPicSize(activity.imgSizeBean.width,
            activity.imgSizeBean.height)
        binding.tagImageView.setNewLocation(activity.resultsBeans)

        // Glide loads asynchronously, so the bitmap can arrive after `run` has returned.
        Glide.with(activity)
            .load(activity.imgUrl)
            .into(binding.tagImageView)

        // The scene name is written only when non-empty; otherwise the view keeps whatever text it
        // already had.
        if (activity.problemDetailBean!!.scene != null) {
            val sceneName = activity.problemDetailBean!!.scene!!.sceneName
            if (!TextUtils.isEmpty(sceneName)) {
                binding.corridorDetailShopName.text = sceneName
            }
        }

        if (activity.problemDetailBean!!.toUser != null) {
            val showName = activity.problemDetailBean!!.toUser!!.showName
            if (!TextUtils.isEmpty(showName)) {
                binding.problemDetailPeopleName.text = showName
            }
        }
        if (!TextUtils.isEmpty(activity.problemDetailBean!!.endTime)) {
            // Keeps the part before the first space, so "D T" becomes "D"; a value with no space
            // is kept whole.
            val pTime = activity.problemDetailBean!!.endTime!!.split(" ".toRegex())
                .toTypedArray()[0]
            // `isInvalid == 0` gets the normal date suffix; any other value turns the text red and
            // uses the `problem_edit_date_over` suffix.
            if (activity.problemDetailBean!!.isInvalid == 0) {
                binding.problemDetailDate.text = pTime
                binding.problemDetailDate.text = pTime + activity.getString(R.string.problem_detail_date)
            } else {
                binding.problemDetailDate.setTextColor(activity.resources.getColor(R.color.message_red))
                binding.problemDetailDate.text = pTime + activity.getString(R.string.problem_edit_date_over)
            }

        }
        if (activity.problemDetailBean!!.creater != null) {
            binding.problemDetailCreator.text = activity.problemDetailBean!!.creater!!.showName
            binding.problemDetailCreateTime.text = activity.problemDetailBean!!.createTime
        }

        // This `status` is reused below when greying detection rows. Status 3 and every unlisted
        // value get the same reject/pass labels; only 5 uses other labels and shows the appeal
        // button.
        val status = activity.problemDetailBean!!.status
        when(status) {
            3 -> {
                binding.problemDetailBtSave.text = activity.getString(R.string.problem_reject)
                binding.problemDetailBtForwarding.text = activity.getString(R.string.problem_pass)
            }
            5 -> {
                binding.problemDetailBtSave.text = activity.getString(R.string.problem_refuses_rectification)
                binding.problemDetailBtForwarding.text = activity.getString(R.string.problem_complete_rectification)
                binding.problemDetailBtAppeal.visibility = View.VISIBLE

            }
            else -> {
                binding.problemDetailBtSave.text = activity.getString(R.string.problem_reject)
                binding.problemDetailBtForwarding.text = activity.getString(R.string.problem_pass)
            }
        }

        // Only the first evaluation of `detailBean` is shown; with none, the whole card is hidden.
        if (!ListUtils.isEmpty(outer.detailBean!!.evaluations)) {
            binding.cardView.visibility = View.VISIBLE
            val evaluation = outer.detailBean!!.evaluations!![0]
            // A new builder on each run keeps rule text from building up over repeated runs; its
            // content is also passed to the comment adapter below.
            activity.stringBuilder = StringBuilder()
            if (!ListUtils.isEmpty(evaluation.detailedRules)) {
                val rules = evaluation.detailedRules
                for (i in rules.indices) {
                    activity.stringBuilder!!.apply {
                        // `trimIndent` drops the blank first and last lines, so each rule adds
                        // "n.description" plus a newline: two rules "a", "b" give "1.a\n2.b\n".
                        append(
                            """
                                ${i + 1}.${evaluation.detailedRules[i].description}
                                
                                """.trimIndent()
                        )
                    }
                }
                binding.problemDetailDescription.setText(activity.stringBuilder.toString())
            }
            if (!ListUtils.isEmpty(evaluation.remark)) {
                // The adapter is refreshed only when `setCommentsList` returns a non-empty list,
                // so an empty result leaves the old comments and the scroll view's visibility
                // unchanged.
                val list = activity.setCommentsList(evaluation.remark)
                if (!ListUtils.isEmpty(list)) {
                    if (activity.problemDetailBean!!.scene != null) {
                        // Must come after the rule loop; when there are no detailed rules, the
                        // text passed here is empty.
                        activity.mCommentAdapter!!.setDep(activity.problemDetailBean!!.scene!!.sceneName,activity.stringBuilder.toString())
                    }
                    // Clearing and then adding replaces the adapter's list in place;
                    // `notifyDataSetChanged` afterwards redraws it.
                    activity.mCommentAdapter!!.list.clear()
                    activity.mCommentAdapter!!.shopType = activity.problemDetailBean!!.aiDbViewShopVO!!.type
                    activity.mCommentAdapter!!.list.addAll(list)
                    activity.mCommentAdapter!!.notifyDataSetChanged()
                    binding.problemDetailScrollview.visibility = View.VISIBLE
                }
            }




            // `isOperate == 1` shows the action buttons for `detailBean.status` and the forward
            // menu; any other value hides the buttons and shows the read-only status and comment
            // views.
            if (outer.detailBean!!.isOperate == 1) {
                activity.showBottomBtn(outer.detailBean!!.status)
                activity.mForwordMenu?.setVisible(true)
            } else {
                binding.problemDetailGroupBtn.visibility = View.GONE
                binding.problemDetailStatusTextLayout.visibility = View.VISIBLE
                activity.mForwordMenu?.setVisible(false)
                binding.problemDetailsComment.visibility = View.VISIBLE
            }
            // Runs after the `isOperate` branch, so status 4 overrides it: the buttons and forward
            // menu are hidden and comments are marked complete even for an operator. Values
            // outside 0–6 leave the label untouched.
            when (evaluation.status) {
                0 -> {
                    binding.problemDetailStatusText.text = activity.getString(R.string.problem_operate_none)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.gray))
                }
                1 -> {
                    binding.problemDetailStatusText.text = activity.getString(R.string.rectification_re_examination_request)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.green))
                }
                2 -> {
                    binding.problemDetailStatusText.text = activity.getString(R.string.no_rectification_to_maintain_the_status_quo)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.red))
                }
                3 -> {
                    binding.problemDetailStatusText.text = activity.getString(R.string.rectification_not_through)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.red))
                }
                4 -> {
                    activity.mForwordMenu?.setVisible(false)
                    binding.problemDetailStatusText.text = activity.getString(R.string.rectification_through)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.green))
                    binding.problemDetailGroupBtn.visibility = View.GONE
                    binding.problemDetailsComment.visibility = View.VISIBLE
                    binding.problemDetailStatusTextLayout.visibility = View.VISIBLE
                    if (activity.mCommentAdapter != null) {
                        activity.mCommentAdapter?.setComplete(true)
                        activity.mCommentAdapter?.notifyDataSetChanged()
                    }
                }
                5 -> {
                    binding.problemDetailStatusText.text = activity.getString(R.string.qualified)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.green))
                }
                6 -> {
                    binding.problemDetailStatusText.text = activity.getString(R.string.unqualified)
                    binding.problemDetailStatusText.setTextColor(activity.resources.getColor(R.color.red))
                }
                else -> {
                }
            }
        } else {
            binding.cardView.visibility = View.GONE
        }

        // Rows are rebuilt only when the log and its detail list exist; otherwise the adapter
        // keeps its previous list.
        if (activity.problemDetailBean!!.aiCheckTaskLogVO != null && !ListUtils.isEmpty(activity.problemDetailBean!!.aiCheckTaskLogVO!!.detailList)) {

            activity.mDetailListBeanList = activity.problemDetailBean!!.aiCheckTaskLogVO!!.detailList!!

            //解析检测内容，用于insContentDetailAdapter
            val lists : MutableList<DetectResultBoListBean> = mutableListOf()
            for (detailListBean in activity.mDetailListBeanList) {
                val detectResultBoListBean = DetectResultBoListBean()
                // The shop name and type from `aiDbViewShopVO` are copied into every row, and a
                // null `aiDbViewShopVO` throws here.
                detectResultBoListBean.dbViewShopName = activity.problemDetailBean!!.aiDbViewShopVO!!.name
                detectResultBoListBean.detectContent = detailListBean.detectContent
                detectResultBoListBean.normalNum = detailListBean.normalNums
                detectResultBoListBean.num = detailListBean.nums
                detectResultBoListBean.isNormal = detailListBean.isNormal
                detectResultBoListBean.dbViewShopType = activity.problemDetailBean!!.aiDbViewShopVO!!.type

                // Type 2 rows carry the alarm config and appear time and are greyed for status 4,
                // or for status 3 when `problemDetailBean.isOperate` is 1. Type 3 rows carry the
                // data labels, and other types get neither.
                if (activity.problemDetailBean!!.aiDbViewShopVO!!.type == 2) {
                    detectResultBoListBean.alarmConfig = activity.problemDetailBean!!.aiDbViewShopVO!!.warningConf
                    detectResultBoListBean.existTime = activity.problemDetailBean!!.problemAppearTime
                    when (status) {
                        3 -> if (activity.problemDetailBean!!.isOperate == 1) {
                            detectResultBoListBean.isGrey = true
                        }
                        4 -> detectResultBoListBean.isGrey = true
                    }
                } else if (activity.problemDetailBean!!.aiDbViewShopVO!!.type == 3) {
                    detectResultBoListBean.datalabelList = activity.problemDetailBean!!.aiDbViewShopVO!!.datalabelList
                }

                lists.add(detectResultBoListBean)
            }

            // The built list replaces the adapter's list as a whole rather than being merged into
            // it.
            activity.insContentDetailAdapter!!.list = lists
            activity.insContentDetailAdapter!!.notifyDataSetChanged()
        }

        //图片大小
        val layoutHeight = activity.display!!.width * activity.imgSizeBean.height / activity.imgSizeBean.width
        // Full width plus the computed height keeps the tag view at the image's aspect ratio.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            layoutHeight
        )
        binding.tagImageView.layoutParams = layoutParams
    }


}
