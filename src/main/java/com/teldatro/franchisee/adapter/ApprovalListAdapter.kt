/*
 * Binds ApprovalBean rows from the base adapter's list into swipeable items showing the template
 * name, reviewer, creation time and an optional score. itemList tracks open SwipeItemLayouts.
 * Opening a row, tapping a row or confirming a delete first closes the tracked rows with
 * animation, so at most one stays open. A delete passes through a two-button confirm dialog and
 * only reports the bean to callback; the row disappears only when the owner later calls remove().
 * Tapping a row stamps address onto the bean and opens ApprovalDetailActivity with its id and the
 * bean itself.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemApprovalBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.franchisee.ui.ApprovalDetailActivity
import com.teldatro.franchisee.widget.ApprovalListBottomDialog
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.SwipeItemLayout
import java.io.Serializable

class ApprovalListAdapter(
    val activity: Activity, val address: String,
    var selectedList: MutableList<ApprovalBean>,
    val callback: ApprovalListBottomDialog.OnDeleteClickListener?
) : BaseRecyclerViewAdapter<ApprovalBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemApprovalBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(view);
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val `object` = list[position]
        // List entries must be non-null; a null entry throws NullPointerException here.
        holder.updateDetail(`object`!!)
    }

    /**
     * Layouts added in onSwipeItemLayoutOpened and removed when closed or when
     * closeSwipeItemLayoutWithAnim clears the list.
     */
    private val itemList = mutableListOf<SwipeItemLayout>()

    /**
     * The list is cleared right after closeWithAnim is started. If onSwipeItemLayoutClosed then
     * fires, its remove finds nothing and does nothing.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (itemList.size > 0) {
            for (swipeItem in itemList) {
                swipeItem.closeWithAnim()
            }
            itemList.clear()
        }
    }

    inner class ViewHolder(private val binding: ItemApprovalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(model: ApprovalBean) {
            binding.apply {
                tvTitle.text = model.templateName
                tvUserName.text = activity.getString(R.string.assessor) + model.userName
                tvCreateTime.text = activity.getString(R.string.crm_create_title) + "：" +
                        DateChangeUtils.StringToString(model.createTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_SS_CN_DOT)
                // INVISIBLE keeps the score's space in the layout. A null score still sets the
                // text "null" below, but it stays hidden.
                if (model.score == null) {
                    tvScore.visibility = View.INVISIBLE
                } else {
                    tvScore.visibility = View.VISIBLE
                }
                tvScore.text = model.score.toString()
                ivDelete.setOnClickListener {
                    CommonDialog.Builder()
                        .setActivity(activity)
                        .setTitle(activity.getString(R.string.delete))
                        .setContent(activity.getString(R.string.tip_approval_delete))
                        .setStyle(CommonDialog.DlgStyle.TWO_BTN)
                        .setPosBtnText(R.string.delete)
                        .setNegtiveBtnText(R.string.cancel)
                        .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                            override fun onCancel() {

                            }

                            // Open rows close before the bean is reported. The list is not changed
                            // here.
                            override fun onDlgPositiveBtnClk() {
                                closeSwipeItemLayoutWithAnim()
                                callback?.onConfirm(model)
                            }

                            override fun onDlgNegativeBtnClk() {

                            }

                            override fun onDlgOneBtnClk() {

                            }
                        })
                        .builder().show()
                }

                itemMessageSwipeLayout.setDelegate(object :
                    SwipeItemLayout.SwipeItemLayoutDelegate {
                    override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}

                    override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                        // Plays a 500 ms Tada on the delete icon after a 100 ms delay, to draw
                        // attention to it once the row is open.
                        YoYo.with(Techniques.Tada)
                            .duration(500)
                            .delay(100)
                            .playOn(swipeItemLayout.findViewById<View>(R.id.iv_delete))

                        // Other open rows are closed before this one is added, so this layout is
                        // not closed itself and ends up as the only entry.
                        closeSwipeItemLayoutWithAnim()
                        itemList.add(swipeItemLayout)
                    }

                    override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                        itemList.remove(swipeItemLayout)
                    }
                })
                itemMessageSwipeLayout.setOnClickListener {
                    closeSwipeItemLayoutWithAnim()
                    val bundle = Bundle()
                    // This mutates the shared bean held in the list, so the address stays on it
                    // after the activity starts. A null id throws at the line below.
                    model.address = address
                    bundle.putInt("INTENT_ID", model.id!!)
                    bundle.putSerializable("INTENT_VALUE", model as Serializable)
                    IntentUtils.readyGo(activity, ApprovalDetailActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Removes the first element equal to model and rebinds every row.
     */
    fun remove(model: ApprovalBean) {
        list.remove(model)
        notifyDataSetChanged()
    }
}
