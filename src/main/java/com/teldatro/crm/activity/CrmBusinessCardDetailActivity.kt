/*
 * Shows one business card loaded by id and lets the user edit it, delete it, hand it back in
 * exchange for one of their own cards, or turn it into a sales clue. getIntentData reads the card
 * id, initViews asks the presenter for the detail, and the presenter answers through the view
 * callbacks below. Each user action first opens a waiting dialog, and every callback shown closes
 * it before acting on the result. cardDetail holds the last loaded detail, which the edit and
 * give-back paths reuse.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmBusinessCardDetailBinding
import com.teldatro.crm.iview.ICrmBusinessCardDetailView
import com.teldatro.crm.presenter.CrmBusinessCardDetailPresenter
import com.teldatro.crm.widgets.CrmBackCardDialog
import com.teldatro.crm.widgets.CrmManageCardDialog
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmBusinessCardDetail
import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonDialog

import java.util.ArrayList

class CrmBusinessCardDetailActivity : BaseMvpBindingActivity<ICrmBusinessCardDetailView, CrmBusinessCardDetailPresenter<ICrmBusinessCardDetailView>, ActivityCrmBusinessCardDetailBinding>(), ICrmBusinessCardDetailView {

    /**
     * Card to show; stays 0 when the launching bundle lacks the key. initViews and
     * onActivityResult both request the detail with it, so getIntentData must have set it first.
     */
    private var cardId = 0
    /**
     * A new dialog is created on every tap of the manage entry. onEdit dismisses it, but onDelete
     * leaves it open while the request runs.
     */
    private lateinit var manageCardDialog: CrmManageCardDialog
    /**
     * Null until getCardDetailSuccess stores a result, and reset to null if a later load returns
     * nothing. onEdit sends it to the edit screen, and give-back reads its id, falling back to 0.
     */
    private var cardDetail: CrmBusinessCardDetail? = null

    companion object {
        const val INTENT_KEY_INT_CARD_ID = "INTENT_KEY_INT_CARD_ID"
        const val INTENT_KEY_OBJECT_CARD = "INTENT_KEY_OBJECT_CARD"
        /**
         * Matched in onActivityResult so that only a finished edit reloads the card.
         */
        const val REQUEST_CODE_EDIT_CARD = 100
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * Only RESULT_OK from the edit screen refetches the detail. Cancelled edits and other request
     * codes leave the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EDIT_CARD -> {
                    //编辑名片主要页面进行刷新
                    startDialog(getString(R.string.waitting_tips))
                    presenter?.getCardDetail(this, cardId)
                }
                else -> {
                }
            }
        }
    }


    /**
     * First load of the card. The detail reaches the screen through getCardDetailSuccess, or
     * failure shows an error toast.
     */
    override fun initViews() {
        startDialog(getString(R.string.waitting_tips))
        presenter?.getCardDetail(this, cardId)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llManageCard.setOnClickListener {
            manageCardDialog = CrmManageCardDialog(object : CrmManageCardDialog.ICallBack {
                override fun onEdit() {
                    val intent: Intent = Intent(this@CrmBusinessCardDetailActivity, CrmAddNewCardActivity::class.java)
                    intent.putExtra(INTENT_KEY_OBJECT_CARD, cardDetail)
                    startActivityForResult(intent, REQUEST_CODE_EDIT_CARD)
                    manageCardDialog.dismiss()
                }

                // The result arrives in deleteCardSuccess, which closes this screen on success.
                override fun onDelete() {
                    startDialog(getString(R.string.waitting_tips))
                    presenter.deleteCard(this@CrmBusinessCardDetailActivity, cardId)
                }
            })
            manageCardDialog.show(supportFragmentManager, "manage_card")
        }
        // Validates the rendered text views rather than cardDetail, so what is checked is what the
        // user sees. For example, an empty phone line shows the phone toast, and no request is
        // sent.
        binding.tvAddToClue.setOnClickListener {
            if (TextUtils.isEmpty(binding.tvName.text)) {
                ToastUtil.showToast(this, getString(R.string.str_contact_name_can_not_be_empty))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvPhone.text)) {
                ToastUtil.showToast(this, getString(R.string.str_phone_can_not_be_empty))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvCompany.text)) {
                ToastUtil.showToast(this, getString(R.string.str_company_can_not_be_empty))
                return@setOnClickListener
            }
            // The clue holds the company and exactly one contact built from the card. The address
            // goes to the presenter as a separate argument.
            val crmClueDetailInfo = CrmClueDetailInfo()
            crmClueDetailInfo.companyName = binding.tvCompany.text.toString()
            val listLinkMans: MutableList<CrmLinkManInfo> = ArrayList()
            val crmLinkManInfo = CrmLinkManInfo()
            crmLinkManInfo.contactName = binding.tvName.text.toString()
            crmLinkManInfo.job = binding.tvJob.text.toString()
            // Email is taken from the coloured mail line, since the card shows no plain mail
            // field.
            crmLinkManInfo.email = binding.tvMailYellow.text.toString()
            crmLinkManInfo.phone = binding.tvPhone.text.toString()
            listLinkMans.add(crmLinkManInfo)
            crmClueDetailInfo.linkMans = listLinkMans
            startDialog(getString(R.string.waitting_tips))
            presenter?.saveClues(binding.tvAddress.text.toString(), crmClueDetailInfo)
        }

        // Giving a card back first needs the user's own cards; the list returns in
        // getAllMyCardList.
        binding.tvBackCard.setOnClickListener {
            startDialog(getString(R.string.waitting_tips))
            presenter.getAllMyCard(this)
        }
    }


    override fun createPresenter(): CrmBusinessCardDetailPresenter<ICrmBusinessCardDetailView> {
        return CrmBusinessCardDetailPresenter()
    }


    override fun getIntentData(bundle: Bundle?) {
        // A null bundle or a missing key both give 0.
        cardId = bundle?.getInt(INTENT_KEY_INT_CARD_ID) ?: 0
    }

    /**
     * With null data no view is touched, but cardDetail is still cleared.
     */
    override fun getCardDetailSuccess(data: CrmBusinessCardDetail?) {
        closeDialog()
        cardDetail = data
        if (data != null) {
            ImageLoader.load(this, data.cardFileUrl, binding.ivCard)
            // Without a head image, a coloured text avatar showing the name replaces the image.
            // Its colour comes from ColorEnum, keyed by StringUtils.getLastInt of the card id.
            if (StringUtils.isEmpty(data.headImg)) {
                binding.ivHead.visibility = View.GONE
                binding.ctvHead.visibility = View.VISIBLE
                binding.ctvHead.text = data.name
                binding.ctvHead.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(data.id.toString()))))
            } else {
                binding.ivHead.visibility = View.VISIBLE
                binding.ctvHead.visibility = View.GONE
                ImageLoader.loadRound(this, data.headImg, binding.ivHead, resources.getDimensionPixelOffset(R.dimen.dp_28))
            }
            binding.tvName.text = data.name
            binding.tvJob.text = data.postName
            binding.tvCompany.text = data.businessName
            binding.tvPhoneBlue.text = data.mobile
            binding.tvWechatGreen.text = data.wxId
            binding.tvMailYellow.text = data.mail
            binding.tvWechat.text = data.wxId
            binding.tvPhone.text = data.mobile
            binding.tvAddress.text = data.address
            ImageLoader.load(this, data.businessLogo, binding.ivCompanyLogo)
            binding.tvCompanyDetail.text = data.businessName
            // Status 0 hides the edit/delete entry entirely. Any other value shows it.
            if (data.status == 0) {
                binding.llManageCard.visibility = View.GONE
            } else {
                binding.llManageCard.visibility = View.VISIBLE
            }

            //转赠成功之后 灰色
            if (data.isTransmit == 1) {
                binding.tvBackCard.background = ContextCompat.getDrawable(this, R.drawable.circle_corner_bg_grey_f0f0f0_r6)
                binding.tvBackCard.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
                binding.tvBackCard.isEnabled = false
            } else {
                binding.tvBackCard.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_6_ff9900)
                binding.tvBackCard.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvBackCard.isEnabled = true
            }
        }
    }

    /**
     * isSuccess false means the request failed. A successful but empty list only shows a no-data
     * toast and opens no dialog.
     */
    override fun getAllMyCardList(isSuccess: Boolean, data: List<CrmBusinessCardInfo>?) {
        closeDialog()
        if (isSuccess) {
            if (ListUtils.isEmpty(data)) {
                ToastUtil.showToast(this, getString(R.string.str_no_data_now))
                return
            }
            val listCard = data!!.toMutableList()
            val crmBackCardDialog = CrmBackCardDialog(listCard, object : CrmBackCardDialog.ICallBack {
                override fun onGiveBack(item: CrmBusinessCardInfo) {
                    startDialog(getString(R.string.waitting_tips))
                    // Sends the chosen own card's id together with this card's id. The result
                    // comes back in getBackCardSuccess.
                    presenter.getSendCardMessage(this@CrmBusinessCardDetailActivity, item.id, cardDetail?.id ?: 0)
                }

            })
            // Back press or outside taps cannot dismiss the picker.
            crmBackCardDialog.isCancelable = false
            crmBackCardDialog.show(supportFragmentManager, "back_card")

        } else {
            ToastUtil.showToast(this, getString(R.string.server_error))
        }
    }

    /**
     * On success the screen closes, because the card has been handed back. On failure the user
     * stays to retry.
     */
    override fun getBackCardSuccess(isSuccess: Boolean) {
        closeDialog()
        if (isSuccess) {
            ToastUtil.showToast(this, getString(R.string.crm_back_card) + getString(R.string.success))
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.crm_back_card) + getString(R.string.failed))
        }
    }

    /**
     * Mirrors the give-back result: close on success, toast and stay on failure.
     */
    override fun deleteCardSuccess(isSuccess: Boolean) {
        closeDialog()
        if (isSuccess) {
            ToastUtil.showToast(this, getString(R.string.crm_delete_card) + getString(R.string.success))
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.crm_delete_card) + getString(R.string.failed))
        }
    }

    /**
     * A clue returned with an id above 0 is treated as one that already exists. A one-button
     * notice is shown first, and its button still opens the clue editor. An id of 0 or less opens
     * the editor straight away.
     */
    override fun saveClue(clueBean: CrmClueDetailInfo, isAdd: Boolean) {
        closeDialog()
        if (clueBean.id > 0) {
            CommonDialog.Builder()
                    .setActivity(this)
                    .setStyle(CommonDialog.DlgStyle.ONE_BTN)
                    .setTitle(getString(R.string.str_repeated_cues))
                    .setTitleColor(ContextCompat.getColor(this, R.color.color_FF000000))
                    .setContent(getString(R.string.str_repeated_cues_content))
                    .setContentColor(ContextCompat.getColor(this, R.color.color_cc000000))
                    .setContentGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER)
                    .setOneBtnText(getString(R.string.str_me_know))
                    .setOneBtnTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                    .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                        override fun onDlgOneBtnClk() {
                            gotoEditOrAddClue(clueBean, isAdd)
                        }

                        override fun onDlgNegativeBtnClk() {

                        }

                        override fun onDlgPositiveBtnClk() {

                        }

                        override fun onCancel() {

                        }
                    })
                    .builder()
                    .show()
        } else {
            gotoEditOrAddClue(clueBean, isAdd)
        }
    }

    /**
     * Shared error path for presenter requests: close the waiting dialog and show the given
     * message.
     */
    override fun failure(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * The update flag is the inverse of isAdd, and the from-card flag is always true when launched
     * from here. The editor is started without a result callback, so this screen is not refreshed
     * afterwards.
     */
    private fun gotoEditOrAddClue(clueBean: CrmClueDetailInfo?, isAdd: Boolean) {
        val intent = Intent(this, ClueEditActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("CLUE_DETAIL", clueBean)
        bundle.putBoolean(Constants.INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE, !isAdd)
        bundle.putBoolean("INTENT_KEY_BOOLEAN_FROM_CARD", true)
        intent.putExtras(bundle)
        startActivity(intent)

    }


}
