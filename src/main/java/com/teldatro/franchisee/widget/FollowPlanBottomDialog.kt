/*
 * Shows a bottom sheet fragment that lists pending follow-up items under a header with their
 * count, and reports taps back through a listener. The list, count and edit flag come in through
 * the constructor. onCreate sets the theme, onCreateView inflates the binding, and onViewCreated
 * builds the adapter, colors the header and loads the list. Row actions and the add-new entry go
 * only to the listener, which is read when each tap happens, so it can be set at any time before
 * that.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.franchisee.adapter.FollowListAdapter
import com.teldatro.franchisee.databinding.DialogFollowPlanBinding
import com.teldatro.franchisee.model.FollowBean
import com.teldatro.lib_common.R

/**
 * 跟进计划列表弹框
 **/
class FollowPlanBottomDialog(
    private val givenActivity: Activity? = null,
    val totalNum: Int = 0,
    val follows: MutableList<FollowBean> = mutableListOf(),
    val enableEdit: Boolean = false
) : BottomSheetDialogFragment() {

    // The defaults give the no-argument constructor the system uses to recreate the sheet; a
    // recreated sheet uses the activity it is attached to.
    val activity: Activity
        get() = givenActivity ?: requireActivity()

    /**
     * Nullable because it exists only from onCreateView onward; all view access goes through safe
     * calls.
     */
    private var binding: DialogFollowPlanBinding? = null
    private var mAdapter: FollowListAdapter? = null
    /**
     * The listener is not saved in arguments. A sheet that the system recreates therefore has no
     * listener, and through the constructor defaults it has an empty list and a count of 0.
     */
    private var listener: OnItemClickListener? = null

     interface OnItemClickListener {
        fun onMore(item:FollowBean, position: Int)
        fun onFollow(item: FollowBean)
        fun onNewFollow()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFollowPlanBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = FollowListAdapter(activity, enableEdit, null,object : FollowListAdapter.ActionMoreInterface{
            override fun moreClick(item: FollowBean, position: Int) {
                listener?.onMore(item,position)
            }

            // The position is dropped here; onFollow receives only the item.
            override fun followClick(item: FollowBean, position: Int) {
                listener?.onFollow(item)
            }
        })

        // The header offsets below are tied to this literal. With totalNum 3 the number sits at
        // index 5, so the first span is 5..6, and the second span is 12..19, which covers 未完成或已逾期.
        // Both spans shift by the number's length, so longer or negative counts still line up, but
        // any change to the wording needs new offsets.
        val text = "此学员有 $totalNum 条跟进任务未完成或已逾期，请先选择要跟进的任务"
        binding?.tvStatistics?.text = setColor(text, 5, 5 + totalNum.toString().length, 11 + totalNum.toString().length, 18 + totalNum.toString().length, ContextCompat.getColor(activity, R.color.color_FF9900))

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // Tapping add-new only notifies the listener; the sheet stays open until something
        // dismisses it.
        binding?.llAddNewFollow?.setOnClickListener {
            listener?.onNewFollow()
        }

        binding?.rvFollowPlan?.layoutManager = LinearLayoutManager(activity)
        binding?.rvFollowPlan?.adapter = mAdapter

        mAdapter?.showFollow(true)
        mAdapter?.refreshList(follows)

    }

    private fun setColor(
        text: String,
        start1: Int,
        end1: Int,
        start2: Int,
        end2: Int,
        i: Int
    ): SpannableString {
        val spanStr = SpannableString(text)
        // Two separate span objects are needed, because setting the same span instance a second
        // time moves it rather than adding a second range.
        spanStr.setSpan(
            ForegroundColorSpan(i),
            start1,
            end1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(i),
            start2,
            end2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }
}
