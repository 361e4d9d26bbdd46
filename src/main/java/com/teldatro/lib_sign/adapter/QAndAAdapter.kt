/*
 * Shows question-and-answer items, each drawn as either a line of text or a tappable image
 * depending on the item's type. onBindViewHolder uses the type both to choose the branch and as
 * the index into the item's data, then wires item clicks to the QAndACallback. Any failure while
 * binding is caught and shown as a toast instead of being thrown.
 */
package com.teldatro.lib_sign.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.view.QAndACallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.BrandModel
import com.teldatro.model.ungroup.ProblemImageModel
import com.teldatro.model.ungroup.ProblemModel
import com.teldatro.model.ungroup.QAndAModel
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils

class QAndAAdapter(activity: Activity?, private val qAndACallback: QAndACallback) :
    BaseRecyclerViewHolderAdapter<QAndAModel, QAndAAdapter.QAndAHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QAndAHolder {
        return QAndAHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_qanda, parent, false))
    }

    override fun onBindViewHolder(holder: QAndAHolder, position: Int) {
        try {
            // Type 0 reads data[0] as a BrandModel, type 1 reads data[1] as a ProblemModel, and
            // type 2 reads data[2] as a ProblemImageModel; other types change neither view.
            when (mList[position]!!.type) {
                0 -> {
                    val brandModel = mList[position]!!.data[mList[position]!!.type] as BrandModel?
                    holder.mImage.visibility = View.GONE
                    holder.mText.visibility = View.VISIBLE
                    holder.mText.text                         = brandModel!!.brandName
                }
                1 -> {
                    val problemModel = mList[position]!!.data[mList[position]!!.type] as ProblemModel?
                    holder.mImage.visibility = View.GONE
                    holder.mText.visibility = View.VISIBLE
                    holder.mText.text                         = problemModel!!.descriptions
                }
                2 -> {
                    val problemModel = mList[position]!!.data[mList[position]!!.type] as ProblemImageModel?
                    holder.mImage.visibility = View.VISIBLE
                    holder.mText.visibility = View.GONE
                    ImageLoader.load(holder.mImage.context, Uri.parse(problemModel!!.url), holder.mImage)
                    // Tapping the image opens the image viewer for the same URL, separate from the
                    // container click.
                    holder.mImage.setOnClickListener { view -> IntentUtils.goToViewImage(mActivity, view, problemModel.url, false) }
                }
            }

            // The click reports the item and position captured at bind time; if binding throws
            // first, this listener is not set for that bind.
            holder.mContainer.setOnClickListener { qAndACallback.onItemClicked(mList[position], position) }
        } catch (e: Exception) {
            // A wrong cast, a null model or a missing data index all end here.
            CommonUtils.showToast(mActivity, mActivity.resources.getString(R.string.data_error))
        }

    }

    inner class QAndAHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mText: TextView = itemView.findViewById(R.id.item_qanda_text)
        var mImage: ImageView = itemView.findViewById(R.id.item_qanda_image)
        var mContainer: LinearLayout = itemView.findViewById(R.id.item_qanda_container)

    }
}
