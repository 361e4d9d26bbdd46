/*
 * Lists report entries with their creation time and content, and shows attachments in an
 * auto-playing image banner. A tap on a row passes its bean to the constructor callback, and a tap
 * on a banner page opens an image viewer at that page. Each ViewHolder keeps its own list of
 * viewer entries, rebuilt whenever its banner is shown, so the banner click listener always reads
 * the attachments that were last bound to that holder.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.databinding.ItemCruiseReportBinding
import com.teldatro.loader.GlideImageDefaultLoader
import com.teldatro.model.cruise.CruiseAttachBean
import com.teldatro.model.cruise.CruiseReportBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.socks.library.KLog
import com.youth.banner.Transformer

class CruiseReportAdapter(activity: Activity?,private val callback: (CruiseReportBean) -> Unit) :
    BaseRecyclerViewAdapter<CruiseReportBean>(activity) {


    private val TAG = "CruiseReportAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCruiseReportBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // The bean is captured at bind time, and the !! sits inside the listener, so a null entry
        // only throws when its row is tapped.
        val bean = mList[position]
        holder.bind(mList[position])
        holder.itemView.setOnClickListener {
            callback.invoke(bean!!)
        }

    }

    private inner class ViewHolder(var binding: ItemCruiseReportBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Owned by this holder and cleared at the start of each showPhotoBanner call, so a
         * recycled holder never mixes attachments from two reports.
         */
        private val picBoList: MutableList<PicBo> = ArrayList()
        fun bind(data: CruiseReportBean?) {
            binding.recordTimeTv.text = data?.createTime
            binding.detailDesc.text = data?.content
            // Elvis binds tighter than >, so a null report or null attachment list counts as size
            // 0 and hides the banner; three attachments give 3 > 0 and show it.
            if (data?.attachList?.size?: 0 > 0) {
                showPhotoBanner(data?.attachList)
            } else {
                binding.reportBanner.visibility = View.GONE
            }
        }

        private fun showPhotoBanner(list: List<CruiseAttachBean?>?) {
            KLog.i(TAG, "showPhotoBanner bannerlist size: " + list?.size)
            picBoList.clear()
            // Both lists are filled in the same loop with one entry per attachment, videos
            // included, so they share order and length and a banner position also indexes
            // picBoList.
            val imageList: MutableList<String?> = ArrayList()
            if (list != null) {
                for (cruiseAttachBean in list) {
                    imageList.add(cruiseAttachBean?.path)
                    // The second PicBo argument is the only thing that separates video attachments
                    // from every other type; a null attachment also takes this branch and adds a
                    // null path.
                    if (cruiseAttachBean?.type != "video") {
                        val bo = PicBo(cruiseAttachBean?.path, 90)
                        picBoList.add(bo)
                    } else {
                        val bo = PicBo(cruiseAttachBean.path, 99)
                        picBoList.add(bo)
                    }
                }
            }
            // Visibility is set back to VISIBLE on every call because an earlier bind of this
            // holder may have hidden the banner.
            binding.reportBanner.visibility = View.VISIBLE
            binding.reportBanner.setBannerStyle(1)
            binding.reportBanner.setImageLoader(GlideImageDefaultLoader())
            binding.reportBanner.setImages(imageList)
            // The attachment paths themselves serve as the banner titles.
            binding.reportBanner.setBannerTitles(imageList)
            binding.reportBanner.setBannerAnimation(Transformer.Default)
            binding.reportBanner.setDelayTime(3000)
            binding.reportBanner.isAutoPlay(true)
            binding.reportBanner.setIndicatorGravity(6).setOnBannerListener { position ->
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnBannerListener
                }
                IntentUtils.goToViewImage(
                    null,
                    binding.reportBanner,
                    picBoList,
                    false, position,
                    intArrayOf()
                )
            }.start()
        }
    }
}
