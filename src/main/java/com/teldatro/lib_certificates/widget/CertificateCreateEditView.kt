/*
 * Builds a form row with a label and one text field, prefilled from the config content, whose
 * current text is read back through getValue. A TextWatcher copies every edit into editValue and
 * shows or hides the delete icon. Tapping that icon clears the field, and the clear passes through
 * the same watcher, so the value becomes empty and the icon hides.
 */
package com.teldatro.lib_certificates.widget

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldatro.lib_certificates.databinding.ItemCreateEditBinding
import com.teldatro.model.certificate.CertificateConfig

class CertificateCreateEditView(var activity: Activity, private var config: CertificateConfig) :
    LinearLayout(activity) {

    private val binding =
        ItemCreateEditBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays empty when the config has no content, so getValue then returns an empty string.
     */
    private var editValue = ""

    init {
        initialize()
    }

    fun getValue(): String {
        return editValue
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvEditName.text = this.config.fieldName
        // The watcher is added only after this block, so the prefill does not reach it; editValue
        // and the icon are set here by hand.
        if (!TextUtils.isEmpty(this.config.content)) {
            binding.tvEditValue.setText(this.config.content)
            editValue = this.config.content
            binding.ivDelete.visibility = VISIBLE
        }
        binding.tvEditValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as
            // text appears or vanishes.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    editValue = s.toString()
                    if (s.isNotEmpty()) {
                        binding.ivDelete.visibility = VISIBLE
                    } else {
                        binding.ivDelete.visibility = INVISIBLE
                    }
                }
            }

        })
        // Clearing through setText runs afterTextChanged, which resets editValue and hides the
        // icon.
        binding.ivDelete.setOnClickListener {
            binding.tvEditValue.setText("")
        }
    }

    fun getConfig(): CertificateConfig = config
}
