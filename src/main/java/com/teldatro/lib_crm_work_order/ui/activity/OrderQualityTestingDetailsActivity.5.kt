package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import com.teldatro.lib_crm_work_order.adapter.QualityTestingCheckInfoAdapter
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.WorkCircleGridView

/**
 * Compared against the bean's node.
 */
const val WORK_ORDER_FINISH: Int = 10
/**
 * Compared against sourceType.
 */
const val WORK_ORDER_RECEIPT: Int = 0

class OrderQualityTestingDetailsActivity :
    BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(),
    IOrderQualityTestingDetailsView {
  private lateinit var itemOrderNum: CrmItemView

  private lateinit var itemEnterprise: CrmItemView

  private lateinit var itemStores: CrmItemView

  private lateinit var itemGoodsName: CrmItemView

  private lateinit var itemProduceDate: CrmItemView

  private lateinit var itemSpecification: CrmItemView

  private lateinit var itemUnit: CrmItemView

  private lateinit var itemCountWeight: CrmItemView

  private lateinit var itemPrice: CrmItemView

  private lateinit var itemAllPrice: CrmItemView

  private lateinit var itemQuestionType: CrmItemView

  private lateinit var itemProblemDescription: CrmItemView

  private lateinit var itemWechat: CrmItemView

  private lateinit var itemContact: CrmItemView

  private lateinit var itemPhone: CrmItemView

  private lateinit var itemSubmitter: CrmItemView

  private lateinit var itemSubmitTime: CrmItemView

  private lateinit var gridViewPositivePic: WorkCircleGridView

  private lateinit var gridViewNegativePic: WorkCircleGridView

  private lateinit var gridViewProducePic: WorkCircleGridView

  private lateinit var gridViewGoodsCostPic: WorkCircleGridView

  private lateinit var gridViewProblemPic: WorkCircleGridView

  private lateinit var gridViewWechatCode: WorkCircleGridView

  private lateinit var checkAdapter: QualityTestingCheckInfoAdapter

  private lateinit var itemGoodsCode: CrmItemView

  private lateinit var itemSupplier: CrmItemView

  private lateinit var itemDealType: CrmItemView

  private lateinit var itemDealPlan: CrmItemView


  /**
   * 存储数据
   */
  private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean

  /**
   * The default 0 equals WORK_ORDER_RECEIPT, so the receipt branch applies unless this is
   * reassigned.
   */
  private var sourceType: Int = 0


  /**
   * 当前节点
   */
  private var curNode: Int = -1


  override fun getOrderDetails(orderDetailsBean: OrderDetailsQualityTestingBean) {
    closeDialog()
    // The bean is kept for showConfirmInfo, which reads this lateinit property. Calling it before
    // details arrive throws UninitializedPropertyAccessException.
    this.orderDetailsBean = orderDetailsBean

    itemOrderNum.setContentStr(orderDetailsBean.orderNo)
    itemEnterprise.setContentStr(orderDetailsBean.groupName)
    itemStores.setContentStr(orderDetailsBean.shopName)
    itemGoodsName.setContentStr(orderDetailsBean.productName)
    itemProduceDate.setContentStr(orderDetailsBean.productDate)

    // sepc must be non-null, because !! throws NullPointerException before any lookup. The loop
    // below compares against the same value.
    itemSpecification.setContentStr(
        DictUtils.getDname(
            "quality_spec",
            orderDetailsBean.sepc!!
        )
    )

    //set 单位
    itemUnit.setContentStr(orderDetailsBean.unit)
    //set 件数/重量
    //规格重量
    val specBeans = DictUtils.getChildrenBean("quality_spec")
    // The loop does not stop on a match, so the last dictionary entry whose value equals sepc sets
    // the title. If none matches, the title stays unchanged.
    for (bean in specBeans) {
      if (bean.value == orderDetailsBean.sepc) {
        itemCountWeight.setTitleStr(bean.reserve1)
      }
    }
    itemCountWeight.setContentStr(orderDetailsBean.quantityWeight)

    itemPrice.setContentStr(orderDetailsBean.retailPrice)
    itemAllPrice.setContentStr(orderDetailsBean.totalAmount)


    // An empty problemType shows "-" and skips the dictionary lookup.
    if (StringUtils.isEmpty(orderDetailsBean.problemType)) {
      itemQuestionType.setContentStr("-")
    } else {
      itemQuestionType.setContentStr(DictUtils.getDname("store_problem_type", orderDetailsBean.problemType!!))
    }

    itemProblemDescription.setContentStr(orderDetailsBean.formulation)
    itemWechat.setContentStr(orderDetailsBean.wechatNum)
    itemContact.setContentStr(orderDetailsBean.contactName)
    itemPhone.setContentStr(orderDetailsBean.contactPhone)
    itemSubmitter.setContentStr(orderDetailsBean.proposerName)
    itemSubmitTime.setContentStr(orderDetailsBean.createTime)

    //正面照片
    showPicVideo(orderDetailsBean.proveAttachmentList, gridViewPositivePic, 3, null)
    //反面照片
    showPicVideo(orderDetailsBean.backAttachmentList, gridViewNegativePic, 3, null)
    //日期照片
    showPicVideo(orderDetailsBean.dateAttachmentList, gridViewProducePic, 3, null)
    //价格照片
    showPicVideo(orderDetailsBean.costAttachmentList, gridViewGoodsCostPic, 3, null)
    //有问题的照片
    showPicVideo(orderDetailsBean.pointAttachmentList, gridViewProblemPic, 3, null)

    //微信二维码照片
    if (orderDetailsBean.qrCodeAttachment == null) {
      // Passing null routes into the empty-list branch of showPicVideo, which hides the QR code
      // grid.
      showPicVideo(null, gridViewWechatCode, 3, null)
    } else {
      showPicVideo(listOf(orderDetailsBean.qrCodeAttachment!!), gridViewWechatCode, 3, null)
    }


    checkAdapter.setList(orderDetailsBean.taskList)
    checkAdapter.notifyDataSetChanged()

    //最新的节点
    val finallyNode = orderDetailsBean.node!!
    curNode = finallyNode

    // With the receipt source type, a finished order shows its own node and every other node falls
    // back to 0. The other source types do the reverse: a finished order shows 0 and an unfinished
    // one shows its current node.
    if (sourceType == WORK_ORDER_RECEIPT) {
      if (finallyNode == WORK_ORDER_FINISH) {
        showNode(finallyNode)
        return
      }
      showNode(0)
      return
    }

    if (finallyNode == WORK_ORDER_FINISH) {
      showNode(0)
      return
    }
    showNode(finallyNode)
  }



  /**
   * 展示除图片和视频以外的附件文件
   */
  private fun showAttachs(urlList: List<OrderAttachmentBean>,
                          multiView: MultiFilesSelectView) {
    // Only non-image, non-video attachments are listed. If every entry is media, configFiles is
    // never called.
    if (!ListUtils.isEmpty(urlList)) {
      val fileList = mutableListOf<OrderAttachmentBean>()
      urlList.forEach {
        val attrType = MimeUtils.getAttrType(it.fileurl)
        if (attrType != "image"
            && attrType != "video") {
          fileList.add(it)
        }
      }
      if (fileList.size > 0) {
        multiView.configFiles(fileList, true)
      }
    }
  }

  /**
   * 照片视频
   */
  private fun showPicVideo(urlList: List<OrderAttachmentBean>?,
                           gridView: WorkCircleGridView,
                           row: Int, parentView: View?) {
    // A null or empty list hides both the grid and the optional parent. A non-empty list with no
    // image or video entries hides only the grid (see the else branch below).
    if (ListUtils.isEmpty(urlList)) {
      gridView.visibility = View.GONE
      parentView?.visibility = View.GONE
      return
    }

    val imageList = mutableListOf<PicBo>()
    urlList!!.forEach {
      val attrType = MimeUtils.getAttrType(it.fileurl)
      if (attrType == "image"
          || attrType == "video") {
        imageList.add(PicBo(it))
      }
    }

    if (imageList.size > 0) {
      MediaDisplayManager.Builder(this)
          .picBoList(imageList)
          .maxPicNum(5)
          .row(row)
          .isReadMode(true)
          .singleImageSize((DeviceUtils.dp2px(this, 50)))
          .build()
          .into(gridView)
    } else {
      gridView.visibility = View.GONE
    }
  }

  /**
   * 初始化控件
   */
  private fun initGridView(gridView: WorkCircleGridView, maxCount: Int, row: Int) {
    // Unlike showPicVideo, this builds an editable grid with video selection and video capture
    // turned off.
    MediaDisplayManager.Builder(this)
        .maxPicNum(maxCount)
        .row(row)
        .isReadMode(false)
        .enableVideo(false)
        .enableTakeVideo(false)
        .singleImageSize((DeviceUtils.dp2px(this, 50)))
        .build()
        .into(gridView)

  }

  /**
   * 显示确认信息
   */
  private fun showConfirmInfo() {
    //商品编码
    itemGoodsCode.setContentStrOnlyShow(orderDetailsBean.productCode)
    //供应商
    itemSupplier.setContentStrOnlyShow(orderDetailsBean.supplierName)
    //处理方式
    itemDealType.setContentStrOnlyShow(DictUtils.getDname("handling_type", orderDetailsBean.handlingType ?: "1"))
    //处理计划
    itemDealPlan.setContentStrOnlyShow(orderDetailsBean.handlingRemark)
  }


}
