/*
 * Lists certificate folders in a RecyclerView. Each row shows a certificate name and its number
 * value as text. Tapping a row hands that row's CertificateListBean to the CallBack passed to the
 * constructor. onCreateViewHolder inflates the row, and onBindViewHolder fills it through
 * CertificatesViewHolder.update.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.databinding.ItemCertificateFolderBinding
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CertificateFolderAdapter(activity: Activity,private val callback: CallBack?) : BaseRecyclerViewAdapter<CertificateListBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CertificatesViewHolder(ItemCertificateFolderBinding.inflate(LayoutInflater.from(mActivity),parent,false))
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds CertificatesViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CertificatesViewHolder).update(position)
    }
    inner class CertificatesViewHolder(private val  binding : ItemCertificateFolderBinding) :RecyclerView.ViewHolder(binding.root){
        fun update(position: Int){
            getItem(position).apply {
                binding.tvCertificatesName.text = this.certificateName
                // The count is shown through toString, so a number of 3 displays as "3".
                binding.tvFolderFileCount.text = number.toString()
                this@CertificatesViewHolder.itemView.setOnClickListener {
                    // Here this is the bean from apply; with a null callback the tap does nothing.
                    callback?.onFolderClick(this)
                }
            }
        }
    }

    interface CallBack {
        fun onFolderClick(bean: CertificateListBean)
    }
}
