/*
 * Shows one contract's details as read-only text. updateInfo copies fields from a
 * CrmContractDetailInfo into the bound views, looks up names for dictionary codes and formats
 * amounts with the crm_rmb string resource. It splits attachments by MIME type: images and videos
 * go to the media grid through showPicVideo, and other files go to the file list through
 * showAttachs. The lifecycle hooks are empty, so the fragment loads nothing itself and shows data
 * only when a caller invokes updateInfo or updateBankSignedSubject.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractCheckInfoAdapter
import com.teldatro.crm.databinding.FragmentContractBaseInfoNewBinding
import com.teldatro.crm.iview.ICrmContractBaseInfoView
import com.teldatro.crm.presenter.CrmContractBaseInfoPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.widget.WorkCircleGridView
import java.util.ArrayList

class CrmContractBaseInfoNewFragment :
    BaseMvpBindingFragment<ICrmContractBaseInfoView, CrmContractBaseInfoPresenter, FragmentContractBaseInfoNewBinding>(),
    ICrmContractBaseInfoView {
    /**
     * Assigned only inside updateInfo, so reading it before the first updateInfo call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkAdapter: ContractCheckInfoAdapter
    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter() = CrmContractBaseInfoPresenter()

    fun updateInfo(showData: CrmContractDetailInfo) {
        binding.run {

            tvBrandTop.setText(showData?.straightClient)
            tvEffectiveDate.setText(showData.signDate)
            tvContractEffectMonth.setText(showData.validityTime.toString())
            tvContractPrice.setText(mActivity.getString(R.string.crm_rmb, showData.price.toString()))
            tvContractReturnPrice.setText(mActivity.getString(R.string.crm_rmb, showData.paymentAmount.toString()))
            tvContractInvoicePrice.setText(mActivity.getString(R.string.crm_rmb, showData.alreadyBillingAmount.toString()))
            // A null payType or contractSource falls back to code "0" before the dictionary
            // lookup. Contract source is resolved with getDnameFindChild rather than getDname.
            tvPayType.setText(DictUtils.getDname("pay_type", showData.payType ?: "0"))
            tvContractSource.setText(DictUtils.getDnameFindChild("cluing_source", showData.contractSource ?: "0"))
            // An empty template name hides both the template row and its separator line, so no
            // blank row is left behind.
            if (showData.templateName.isEmpty()) {
                llTemplate.visibility = View.GONE
                viewLineTemplate.visibility = View.GONE
            } else {
                llTemplate.visibility = View.VISIBLE
                viewLineTemplate.visibility = View.VISIBLE
                tvContractTemplate.setText(showData.templateName)
            }
            tvShopName.setText(showData.customerRemark)
            tvWarranty.setText(showData.warrantyTime.toString())
            tvShopCount.setText(showData.shopCount.toString())
            tvSaleRemark.setText(showData.projectRemark)

            //客户
            tvCreator.setText(showData.createBy)
            tvCreateDate.setText(showData.createTime)
            tvCustomerSign.setText(showData.customerName)
            tvCustomerRepresentativeSigned.setText(showData.signUser)
            tvCustomerBank.setText(showData.customerOpenBank)
            tvCustomerAccount.setText(showData.customerOpenAccount)
            tvCustomerTaxpayer.setText(showData.customerTaxpayerAccount)
            tvCustomerAddress.setText(showData.customerAddress)
            tvCustomerTelephone.setText(showData.customerBankPhone)

            //卖方
            tvSellerSign.setText(showData.companyInfo?.companyName)
            tvSellerRepresentativeSigned.setText(showData.companyInfo?.signUser)
            tvSellerBank.setText(showData.companyInfo?.customerOpenBank)
            tvSellerAccount.setText(showData.companyInfo?.customerOpenAccount)
            tvSellerTaxpayer.setText(showData.companyInfo?.customerTaxpayerAccount)
            tvSellerAddress.setText(showData.companyInfo?.companyAddress)
            tvSellerTelephone.setText(showData.companyInfo?.companyPhone)

            // Each call builds a new adapter and layout manager and replaces the old ones, so
            // repeated updates replace the check list instead of adding to it.
            checkAdapter = ContractCheckInfoAdapter(mActivity as AppCompatActivity)
            rcyCheckList.layoutManager = LinearLayoutManager(mActivity)
            rcyCheckList.adapter = checkAdapter
            checkAdapter.setList(showData.taskCommentModelList)
            // The same attachment list goes to both filters below. Since one keeps image/video
            // types and the other drops them, each attachment ends up in exactly one place.
            if (!ListUtils.isEmpty(showData.attachmentList)) {
                llAttachLayout.visibility = View.VISIBLE
                //渲染图片视频和文件
                multiFileShow.init(
                    mActivity, mActivity as AppCompatActivity, true, null, 5, 5
                )
                // Example: three images and one PDF give three thumbnails in the grid and one
                // entry in the file list.
                showPicVideo(showData.attachmentList, multiFileShow.gridView)
                showAttachs(showData.attachmentList, multiFileShow)
            } else {
                llAttachLayout.visibility = View.GONE
            }
        }
    }

    //渲染银行签约主体
    fun updateBankSignedSubject(name: String){
        // Sets the signed-subject text directly. It does not depend on updateInfo and can be
        // called on its own.
        binding.tvSignedSubject.text = name
    }

    /**
     * Keeps only attachments whose MIME type is neither "image" nor "video". Every element must be
     * non-null, because the !! on each item throws otherwise.
     */
    private fun showAttachs(
        urlList: List<OrderAttachmentBean?>?, multiView: MultiFilesSelectView
    ) {
        if (!ListUtils.isEmpty(urlList)) {
            val filesList: MutableList<OrderAttachmentBean> = ArrayList<OrderAttachmentBean>()
            //过滤附件
            for (`object` in urlList!!) {
                val type = MimeUtils.getAttrType(`object`!!.fileurl)
                if (type != "image" && type != "video") {
                    filesList.add(`object`)
                }
            }
            // configFiles runs only when at least one non-media file was found. Otherwise the file
            // part of the view is left as it is.
            if (filesList.size > 0) {
                multiView.configFiles(filesList, true)
            }
        }
    }

    /**
     * Wraps each image or video attachment in a PicBo for the media grid.
     */
    private fun showPicVideo(
        urlList: List<OrderAttachmentBean?>?, gridView: WorkCircleGridView
    ) {
        if (!ListUtils.isEmpty(urlList)) {
            val picVideoList: MutableList<PicBo> = ArrayList<PicBo>()
            //过滤图片视频
            for (`object` in urlList!!) {
                val type = MimeUtils.getAttrType(`object`!!.fileurl)
                if (type == "image" || type == "video") {
                    picVideoList.add(PicBo(`object`))
                }
            }
            if (picVideoList.size > 0) {
                // The grid is read-only, shows at most 5 items with 5 per row, and sizes each
                // thumbnail at 50dp converted to pixels for the device.
                MediaDisplayManager.Builder(mActivity).picBoList(picVideoList).maxPicNum(5)
                    .row(5).isReadMode(true).singleImageSize(
                        DeviceUtils.dp2px(
                            mActivity, 50
                        )
                    ).build().into(gridView)
            }
        }
    }

    override fun initialize() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Left empty, like initialize, so the presenter fetches nothing; content comes only from the
     * update methods above.
     */
    override fun fetchData() {

    }
}
