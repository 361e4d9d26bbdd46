/*
 * Shows a completion notice for a NoticeData and, when it has both a certificate url and title,
 * offers a button that opens CertificateDetailActivity with them. Text and button visibility are
 * set once in onCreate, and both buttons pause the animation before closing.
 */
package com.teldatro.train.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.teldatro.model.train.NoticeData
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogProjectFinishNoticeBinding
import com.teldatro.train.ui.project.activity.CertificateDetailActivity
import com.teldatro.utils.ToastUtil

class NoticeFinishDialog (var mActivity: Activity,var content: NoticeData) : Dialog(mActivity) {

    private val binding = DialogProjectFinishNoticeBinding.inflate(LayoutInflater.from(mActivity))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Three cases: type "allFinish" shows the plain finished message, a missing url or title
        // shows the certificate notice text, and only when both are non-empty is the title
        // formatted into the message and the certificate button shown.
        if (content.type == "allFinish"){
            binding.tvNoticeContent.text = mActivity.getString(R.string.train_task_has_finish)
            binding.btnCheckCertificate.visibility = View.GONE
        }else{
            if (TextUtils.isEmpty(content.url) || TextUtils.isEmpty(content.title)) {
                binding.tvNoticeContent.text = mActivity.getString(R.string.train_certificate_show)
                binding.btnCheckCertificate.visibility = View.GONE
            }else{
                binding.tvNoticeContent.text = String.format(mActivity.getString(R.string.train_task_has_finish_end), content.title)
                binding.btnCheckCertificate.visibility = View.VISIBLE
            }
        }
        binding.btnConfirm.setOnClickListener {
            binding.lavAnimation.pauseAnimation()
            dismiss()
        }
        binding.btnCheckCertificate.setOnClickListener {
            binding.lavAnimation.pauseAnimation()
            // The check is made again at click time because content is a var that can be replaced
            // after onCreate; a missing value gives a toast instead of navigation.
            if (TextUtils.isEmpty(content.url) || TextUtils.isEmpty(content.title)){
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_str_project_no_certificate))
            }else{
                val intent = Intent(mActivity, CertificateDetailActivity::class.java)
                intent.putExtra("LOCAL_PATH", content.url)
                intent.putExtra("TITLE", content.title)
                mActivity.startActivity(intent)
            }
            dismiss()
        }
        // The root background and the window are both transparent, so only the layout's own
        // content shows; outside taps do not close it, leaving the buttons or back.
        binding.root.background.alpha = 0
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }
}
