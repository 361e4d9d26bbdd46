/*
 * Lays out a vertical timeline of process history entries, one card per entry. The connector lines
 * above and below each dot depend on the entry's position in the list. Each card shows time,
 * avatar, user name, content and a status tag chosen by the entry's status. If the entry has
 * attached images, a four-column thumbnail grid is filled from a JSON array of URLs. Tapping a
 * thumbnail opens CertificateGalleryActivity with those URLs packed into one gallery group.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.activity.CertificateGalleryActivity
import com.teldatro.lib_certificates.databinding.ItemIssueRecordBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.certificate.CertificateDetailPicBean
import com.teldatro.model.certificate.ProcessHistoryBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils

/**
 * Items are ProcessHistoryBean entries, read through getItem and list from the base adapter.
 */
class ProcessIssueAdapter(
    activity: Activity
) : BaseRecyclerViewAdapter<ProcessHistoryBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIssueRecordBinding.inflate(
            LayoutInflater.from(mActivity),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(val binding: ItemIssueRecordBinding): RecyclerView.ViewHolder(binding.root){
        fun updateDetail(position: Int){
            val item = getItem(position)

            // Connector lines use INVISIBLE rather than GONE, so the dot keeps its place. For
            // example, with three entries, position 0 hides the top line, 2 hides the bottom, and
            // 1 shows both; a lone entry hides both.
            if (list.size == 1){
                binding.dvLineTop.visibility = View.INVISIBLE
                binding.dvLineBottom.visibility = View.INVISIBLE
            }else if (position == 0){
                binding.dvLineTop.visibility = View.INVISIBLE
                binding.dvLineBottom.visibility = View.VISIBLE
            }else if (position == list.size - 1){
                binding.dvLineTop.visibility = View.VISIBLE
                binding.dvLineBottom.visibility = View.INVISIBLE
            }else{
                binding.dvLineTop.visibility = View.VISIBLE
                binding.dvLineBottom.visibility = View.VISIBLE
            }

            // set views
            binding.tvTime.text = DateChangeUtils.StringToString(item.createTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN)

            // The default user icon is used both while the avatar loads and if it fails.
            binding.ivIssueAvatar.loadImage(item.thumbUrl){
                placeholder(R.drawable.ico_user_icon_default)
                error(R.drawable.ico_user_icon_default)
            }
            binding.tvIssueUserName.text = item.userName
            binding.tvContent.text = item.content
            // Status 1 shows a green pass tag with the receive reason label, and 2 shows a red
            // deny tag with the refuse reason label. Any other value shows a grey submit tag and
            // hides the reason label.
            when(item.status){
                1 -> {
                    binding.tvReasonTip.text = mActivity.getString(R.string.str_receive_reason)
                    binding.tvReasonTip.visibility = View.VISIBLE
                    binding.tvIssueStatus.text = mActivity.getString(R.string.btn_pass)
                    binding.tvIssueStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1CBB61))
                    binding.tvIssueStatus.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_0F1CBB61))
                }
                2 -> {
                    binding.tvReasonTip.text = mActivity.getString(R.string.str_refuse_reason)
                    binding.tvReasonTip.visibility = View.VISIBLE
                    binding.tvIssueStatus.text = mActivity.getString(R.string.task_process_deny)
                    binding.tvIssueStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                    binding.tvIssueStatus.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_0FFF1111))
                }
                else -> {
                    binding.tvReasonTip.visibility = View.GONE
                    binding.tvIssueStatus.text = mActivity.getString(R.string.crm_contract_submit)
                    binding.tvIssueStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                    binding.tvIssueStatus.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_1AB2B2B2))
                }
            }

            // image
            if (!TextUtils.isEmpty(item.contentUrl)) {
                // A new thumbnail adapter is built on every bind, so the grid always reflects this
                // entry's contentUrl.
                val uploadInspectPictureAdapter = UploadInspectPictureAdapter(
                    mActivity, object : UploadInspectPictureAdapter.OnUploadCallBack {
                        // position is the tapped thumbnail's index. contentUrl is parsed again
                        // here so the click works from the entry's own string.
                        override fun watch(position: Int) {
                            val urlList: List<String> = GsonUtils.fromJson(item.contentUrl, object : TypeToken<List<String>>() {}.type)
                            val list: MutableList<CertificateDetailPicBean> = ArrayList()

                            var lm = mutableListOf<String>()
                            lm.addAll(urlList)
                            // All URLs go into a single CertificateDetailPicBean with an empty
                            // first value. That makes INTENT_GALLERY_POS 0 and INTENT_IMAGE_POS
                            // the tapped index within that group.
                            list.add(CertificateDetailPicBean("", lm ))

                            val intent =
                                Intent(mActivity, CertificateGalleryActivity::class.java)
                            intent.putExtra("INTENT_IMAGE_POS", position)
                            intent.putExtra("INTENT_GALLERY_POS", 0)
                            intent.putExtra("TITLE", "")
                            intent.putExtra(
                                "INTENT_IMAGE_TAG",
                                GsonUtils.toJson(list)
                            )
                            mActivity.startActivity(
                                intent
                            )
                        }

                        override fun onRemove(position: Int) {

                        }
                    }, false
                )
                // contentUrl is expected to be a JSON array of URL strings. An empty string skips
                // this branch and hides the grid.
                val urlList: List<String> = GsonUtils.fromJson(item.contentUrl, object : TypeToken<List<String>>() {}.type)
                uploadInspectPictureAdapter.list = urlList
                // The four-column grid lays out thumbnails in rows of four. For example, six URLs
                // fill one full row and two cells of a second.
                binding.rvGalleryGrid.layoutManager = GridLayoutManager(mActivity, 4)
                binding.rvGalleryGrid.adapter = uploadInspectPictureAdapter
                binding.rvGalleryGrid.visibility = View.VISIBLE
            } else {
                binding.rvGalleryGrid.visibility = View.GONE
            }
        }
    }
}
