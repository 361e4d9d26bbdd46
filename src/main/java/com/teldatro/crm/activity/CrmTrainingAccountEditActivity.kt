/*
 * Edits a customer's training account: the user code and password start from the intent extras,
 * the code can be replaced by picking a user on CrmTrainingAccountSelectActivity, and the password
 * can be typed or taken from four generated suggestions. On open, when a group id and an account
 * are present, the presenter is asked for the matching user and the first result fills the account
 * field. selectedTrainingUserCode, trainingUserId and trainingGroupId carry the current choice
 * from these paths to the confirm button, which sends them with the password through
 * updateTrainingAccount and finishes with RESULT_OK on success.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmTrainingAccountEditBinding
import com.teldatro.crm.iview.ICrmTrainingAccountEditView
import com.teldatro.crm.presenter.CrmTrainingAccountEditPresenter
import com.teldatro.model.crm.CrmTrainingAccountUserInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.security.SecureRandom
import java.util.LinkedHashSet

class CrmTrainingAccountEditActivity :
    BaseMvpBindingActivity<ICrmTrainingAccountEditView, CrmTrainingAccountEditPresenter, ActivityCrmTrainingAccountEditBinding>(),
    ICrmTrainingAccountEditView {

    companion object {
        const val INTENT_KEY_CUSTOMER_ID = "customerId"
        const val INTENT_KEY_TRAINING_GROUP_ID = "trainingGroupId"
        const val INTENT_KEY_TRAINING_USER_ID = "trainingUserId"
        const val INTENT_KEY_TRAINING_ACCOUNT = "trainingAccount"
        const val INTENT_KEY_TRAINING_PASSWORD = "trainingPassword"

        /**
         * Ties the selection screen's result back to onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_TRAINING_ACCOUNT = 1001
        /**
         * Must stay at or below the four text views bound in bindRecommendPasswords, and below the
         * count of possible values, or the generation loop never ends.
         */
        private const val RECOMMEND_PASSWORD_COUNT = 4
        private const val RECOMMEND_PASSWORD_PREFIX = "wdz@"
        /**
         * Exclusive bound of the random number; with padding to four digits every suggestion is
         * the prefix followed by a value from 0000 to 9999.
         */
        private const val RECOMMEND_PASSWORD_RANDOM_BOUND = 10000
    }

    private var customerId = 0
    private var trainingGroupId = 0
    private var trainingUserId = 0
    private var trainingAccount = ""
    private var trainingPassword = ""

    /**
     * 保存培训账号时提交给接口的用户编码，为空时改用输入框里的内容
     */
    private var selectedTrainingUserCode = ""

    private val recommendPasswords = mutableListOf<String>()

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvReset.setOnClickListener {
            // Clearing the code as well makes confirm fall back to whatever is later typed into or
            // picked for the account field.
            binding.itemTrainingAccount.setContentStr("")
            binding.itemTrainingPassword.setContentStr("")
            selectedTrainingUserCode = ""
        }
        binding.itemTrainingAccount.setOnClickListener {
            // A positive group id is required before the selection screen is opened; otherwise
            // only a toast is shown.
            if (trainingGroupId <= 0) {
                ToastUtil.showToast(this, getString(R.string.no_data))
                return@setOnClickListener
            }
            startActivityForResult(
                Intent(this, CrmTrainingAccountSelectActivity::class.java).apply {
                    putExtra(INTENT_KEY_TRAINING_GROUP_ID, trainingGroupId)
                    putExtra(INTENT_KEY_TRAINING_ACCOUNT, selectedTrainingUserCode)
                },
                REQUEST_CODE_SELECT_TRAINING_ACCOUNT
            )
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            // A picked or looked-up code wins; the text in the account field is used only when
            // that code is blank, for example after Reset.
            val currentSelectedCode =
                selectedTrainingUserCode.ifBlank { binding.itemTrainingAccount.contentStr }
            val currentPassword = binding.itemTrainingPassword.contentStr
            if (StringUtils.isEmpty(currentSelectedCode)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select_training_account))
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(currentPassword)) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, getString(R.string.crm_training_account_password)))
                return@setOnClickListener
            }
            // The wait dialog is closed again by onSaveSuccess or onError.
            startDialog(getString(R.string.waitting_tips))
            presenter?.updateTrainingAccount(
                this,
                customerId,
                trainingGroupId,
                trainingUserId,
                currentSelectedCode,
                currentPassword
            )
        }
    }

    override fun initViews() {
        binding.itemTrainingPassword.setHintStr(getString(R.string.please_enter_password))
        binding.tvTitle.text = getString(R.string.crm_edit_training_account)
        // These fields are set by getIntentData, so it must have run before initViews.
        binding.itemTrainingAccount.setContentStr(trainingAccount)
        binding.itemTrainingPassword.setContentStr(trainingPassword)
        // Seeds the code from the extra so confirm works even if the lookup below never answers.
        selectedTrainingUserCode = trainingAccount
        requestTrainingAccountUser()
        generateRecommendPasswords()
        bindRecommendPasswords()
    }

    override fun createPresenter(): CrmTrainingAccountEditPresenter {
        return CrmTrainingAccountEditPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        customerId = bundle?.getInt(INTENT_KEY_CUSTOMER_ID, 0) ?: 0
        trainingGroupId = bundle?.getInt(INTENT_KEY_TRAINING_GROUP_ID, 0) ?: 0
        trainingUserId = bundle?.getInt(INTENT_KEY_TRAINING_USER_ID, 0) ?: 0
        trainingAccount = bundle?.getString(INTENT_KEY_TRAINING_ACCOUNT) ?: ""
        trainingPassword = bundle?.getString(INTENT_KEY_TRAINING_PASSWORD) ?: ""
    }

    private fun generateRecommendPasswords() {
        recommendPasswords.clear()
        val secureRandom = SecureRandom()
        // 用集合去重，保证推荐的密码互不相同
        val passwordSet = LinkedHashSet<String>()
        // The set drops duplicates, so the loop keeps drawing until four distinct values exist, in
        // draw order; a draw of 42 becomes 0042 after padStart.
        while (passwordSet.size < RECOMMEND_PASSWORD_COUNT) {
            passwordSet.add(
                "$RECOMMEND_PASSWORD_PREFIX${secureRandom.nextInt(RECOMMEND_PASSWORD_RANDOM_BOUND).toString().padStart(4, '0')}"
            )
        }
        recommendPasswords.addAll(passwordSet)
    }

    private fun bindRecommendPasswords() {
        listOf(
            binding.tvRecommendPassword1,
            binding.tvRecommendPassword2,
            binding.tvRecommendPassword3,
            binding.tvRecommendPassword4
        ).forEachIndexed { index, textView ->
            val randomPassword = recommendPasswords.getOrElse(index) { "" }
            // getOrElse gives an empty label when there are fewer suggestions than views, and each
            // click listener keeps the value it was bound with, so new suggestions need a fresh
            // bind.
            textView.text = randomPassword
            textView.setOnClickListener {
                binding.itemTrainingPassword.setContentStr(randomPassword)
            }
        }
    }

    private fun requestTrainingAccountUser() {
        // Without a group and a starting account there is nothing to look up, and the field keeps
        // the extra's value.
        if (trainingGroupId <= 0 || trainingAccount.isBlank()) {
            return
        }
        // The false flag marks the lookup as not user-triggered, so onGetTrainingAccountUserList
        // fills the field from the first result.
        presenter?.getTrainingAccountUserList(this, trainingGroupId, trainingAccount, false)
    }

    override fun onGetTrainingAccountUser(userInfo: CrmTrainingAccountUserInfo?) {
        // Falls back to the starting account when the user is null or its code is blank.
        val displayAccount = userInfo?.usercode?.takeIf { it.isNotBlank() } ?: trainingAccount
        selectedTrainingUserCode = displayAccount
        binding.itemTrainingAccount.setContentStr(displayAccount)
    }

    override fun onGetTrainingAccountUserList(userList: List<CrmTrainingAccountUserInfo>, isClick: Boolean) {
        closeDialog()
        if (userList.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.no_data))
            return
        }
        // 非点击触发时，用返回的第一个用户回显账号
        if (!isClick) {
            // firstOrNull cannot be null here, since the list was checked to be non-empty.
            onGetTrainingAccountUser(userList.firstOrNull())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without a user under the "trainingUserInfo" key, leaves
        // the current choice unchanged.
        if (requestCode == REQUEST_CODE_SELECT_TRAINING_ACCOUNT && resultCode == RESULT_OK) {
            val selectedUser = data?.getSerializableExtra(
                "trainingUserInfo"
            ) as? CrmTrainingAccountUserInfo
            if (selectedUser != null) {
                selectedTrainingUserCode = selectedUser.usercode
                // The picked user also replaces the user and group ids sent on save, and the group
                // id used the next time the picker opens.
                trainingUserId = selectedUser.oldUserid
                trainingGroupId = selectedUser.groupId
                binding.itemTrainingAccount.setContentStr(selectedUser.usercode)
            }
        }
    }

    override fun onSaveSuccess() {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.save_success))
        // Sets RESULT_OK before finishing, so a caller that used startActivityForResult receives
        // it.
        setResult(RESULT_OK)
        finish()
    }

    override fun onError(msg: String?) {
        closeDialog()
        // A null or empty message falls back to the generic service error text.
        ToastUtil.showToast(
            this,
            if (StringUtils.isEmpty(msg)) getString(R.string.service_error) else msg
        )
    }

    override fun dealClickAction(v: View?) = Unit
}
