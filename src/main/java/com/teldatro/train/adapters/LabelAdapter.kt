/*
 * Shows second-level training labels as a single-choice list. The selected label gets a visible
 * indicator and black bold text, and the others get a hidden indicator and gray text. Tapping a
 * different label moves the isSelect flag to that bean alone, redraws every row, and reports the
 * new position and label id through LabelCallback.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.train.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class LabelAdapter(
    activity: Activity,
    private val labelCallback: LabelCallback
    ) :
    BaseRecyclerViewAdapter<TrainSecondLabelsBean?>(activity) {
    /**
     * Receives the tapped position and the id of that label's bean.
     */
    interface LabelCallback {
        fun refreshList(position:Int, labelId: Int)
    }

    /**
     * Index of the last chosen label, starting at 0, so a tap on the first label is ignored until
     * another label has been picked.
     */
    private var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_train_second_label, parent, false)
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContent((holder as LabelViewHolder?)!!, position)
    }

    private fun bindContent(labelViewHolder: LabelViewHolder, position: Int) {
        // A null item throws at the name assignment.
        val bean = getItem(position)
        labelViewHolder.labelTv.text = bean!!.name
        if (bean.isSelect) {
            labelViewHolder.labelIv.visibility = View.VISIBLE
            labelViewHolder.labelTv.setTextColor(mActivity.resources.getColor(R.color.black))
            val paint = labelViewHolder.labelTv.paint
            paint.isFakeBoldText = true
        } else {
            // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
            labelViewHolder.labelIv.visibility = View.INVISIBLE
            labelViewHolder.labelTv.setTextColor(mActivity.resources.getColor(R.color.main_text_gray_color))
            val paint = labelViewHolder.labelTv.paint
            paint.isFakeBoldText = false
        }
        // The handler captures the position from bind time. notifyDataSetChanged rebinds all rows,
        // so the handlers get fresh positions after every change.
        labelViewHolder.labelRl.setOnClickListener {
            if (currentPosition == position) {
                return@setOnClickListener
            }
            currentPosition = position
            // Tapping index 2 of 4 sets the flags to false, false, true, false.
            for (i in mList.indices) {
                (mList[i] as TrainSecondLabelsBean).isSelect = (position == i)
            }
            notifyDataSetChanged()
            labelCallback.refreshList(position, bean.id)
        }
    }

    inner class LabelViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var labelIv: ImageView
        var labelTv: TextView
        var labelRl: RelativeLayout

        init {
            labelIv = itemView.findViewById(R.id.iv_train_label_img)
            labelTv = itemView.findViewById(R.id.tv_train_label_name)
            labelRl = itemView.findViewById(R.id.rl_train_label)
        }
    }
}
