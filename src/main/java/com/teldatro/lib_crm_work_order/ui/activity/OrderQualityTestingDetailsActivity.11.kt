package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.widget.CrmItemView
import com.shuyu.textutillib.RichEditText

class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {

    companion object

    internal lateinit var etComment: RichEditText;
    private var isReward = false;
    private lateinit var itemActualCosts: CrmItemView;
    private lateinit var itemDealPlan: CrmItemView;
    private lateinit var itemExpressSn: CrmItemView;
    private lateinit var itemFinishDescribe: CrmItemView;
    private lateinit var itemGoodsCode: CrmItemView;
    private lateinit var itemPackageCosts: CrmItemView;
    private lateinit var itemRewardCosts: CrmItemView;
    /**
     * lateinit and read with !! on id and node in commitData, so it must be assigned, with both
     * fields non-null, before any submit.
     */
    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean;
    private val copyUsers = mutableListOf<CopyUserBean>();
    private var dealType = "";
    private var logisticsType = "";
    /**
     * -1 matches no branch in commitData, so a submit before a node is set sends nothing.
     */
    private var curNode = -1;
    private var agree = -1;
    private var assign = "";
    private val supplierUsers = mutableListOf<User>();
    private var matterType = "";
    private var matterDescType = "";

    /**
     * Every branch sends the comment attachments plus its own tag groups, all taken from this same
     * picList.
     */
    internal fun commitData(picList: List<OssFileModel>) {
        val orderAttachList = getOrderAttachList(picList, "TAG_COMMENT_ATTACH");
        // Submits the note for the current workflow node
        when (curNode) {
            11 -> {
                // Only the first supplier is sent, and an empty list sends null.
                presenter?.commitNoteConfirm(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign, copyUsers, orderAttachList, orderDetailsBean.node!!, itemGoodsCode.contentStr, dealType, itemDealPlan.contentStr, if (ListUtils.isEmpty(supplierUsers)) null else supplierUsers[0]);
            }
            12 -> {
                presenter?.commitNoteSend(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign, copyUsers, orderAttachList, orderDetailsBean.node!!, logisticsType, itemExpressSn.contentStr, getOrderAttachList(picList, "GRID_VIEW_TAG_PACKAGE_PIC"), getOrderAttachList(picList, "GRID_VIEW_TAG_EXPRESS_PIC"));
            }
            13 -> {
                presenter?.commitNoteSign(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign, copyUsers, orderAttachList, orderDetailsBean.node!!, getOrderAttachList(picList, "GRID_VIEW_TAG_RECEIVE_PIC"));
            }
            14 -> {
                presenter?.commitNoteDestroy(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign, copyUsers, orderAttachList, orderDetailsBean.node!!, getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_VIDEO"), getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_POSITIVE_PIC"), getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_NEGATIVE_PIC"), getOrderAttachList(picList, "GRID_VIEW_TAG_DESTROY_MATTER_PIC"));
            }
            15 -> {
                // The reward flag is passed as the string "true" or "false", not as a Boolean.
                presenter?.commitNoteComplete(this, orderDetailsBean.id!!, agree, etComment.text.toString(), assign, copyUsers, orderAttachList, orderDetailsBean.node!!, if (isReward) "true" else "false", itemRewardCosts.contentStr, itemActualCosts.contentStr, itemFinishDescribe.contentStr, itemPackageCosts.contentStr, matterDescType, matterType);
            }
        }
    }

    // Maps an old attachment type to the attachment bean type
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        return when (oldType) {
            // For example, types 0, 1, 2 and 6 all become 1, 4 becomes 3, and an unlisted value
            // such as 7 or -1 becomes 6.
            0, 1, 2, 6 -> {
                1;
            }
            3, 5 -> {
                5;
            }
            4 -> {
                3;
            }
            else -> 6;
        };
    }

    override fun getIntentData(bundle: Bundle) {
    }
}
