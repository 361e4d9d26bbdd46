/*
 * Shows a bottom sheet for editing up to ten email addresses, one `EditText` row each, and returns
 * them as one newline-joined string. `setDefaultContent` splits the incoming text into rows and
 * always adds a blank row; the add button appends rows up to the cap, and each row's delete icon
 * removes it but never leaves zero rows. `emailInputs` mirrors the child rows of `llEmailRows` in
 * the same order, and every add or remove updates both together. Confirm trims the text, drops
 * blank rows, checks each address with `PatternUtils.isMailAddress`, and either focuses the first
 * bad one or calls `call` and dismisses. The keyboard is opened through delayed posts that first
 * check the sheet is still showing.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.DialogEmailBottomBinding
import com.teldatro.utils.PatternUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class EmailBottomDialog(
    private val activity: Activity,
    content: String?,
    private val call: (String) -> Unit,
) : BottomSheetDialog(activity, R.style.BottomSheetDialogBg) {
    private val inflater = LayoutInflater.from(activity)
    private val binding = DialogEmailBottomBinding.inflate(inflater)
    /**
     * Holds the input of each row in display order; `updateDeleteButtons` relies on it having the
     * same size as `llEmailRows`.
     */
    private val emailInputs = mutableListOf<EditText>()

    init {
        setContentView(binding.root)
        binding.tvEmailCancel.setOnClickListener {
            dismiss()
        }
        val plusText = "+  " + activity.getString(R.string.handover_add_new) + activity.getString(R.string.personal_mail_hint)
        binding.tvEmailAdd.text = plusText
        binding.tvEmailAdd.setOnClickListener {
            // The cap counts rows, blank ones included, so ten empty rows already block adding.
            if (emailInputs.size >= MAX_EMAIL_COUNT) {
                ToastUtil.showToast(activity, activity.getString(R.string.crm_max_count, MAX_EMAIL_COUNT))
                return@setOnClickListener
            }
            addEmailRow("", true)
        }

        binding.tvEmailSure.setOnClickListener {
            val emails = emailInputs
                .map { input -> input to input.text?.toString()?.trim().orEmpty() }
                .filter { it.second.isNotEmpty() }
                .take(MAX_EMAIL_COUNT)
            // Only the first invalid address is reported. If every row is blank, the list is
            // empty, nothing fails, and `call` receives an empty string.
            val invalidEmail = emails.firstOrNull { !PatternUtils.isMailAddress(it.second) }
            if (invalidEmail != null) {
                ToastUtil.showToast(activity, activity.getString(R.string.mailbox_format_not_correct))
                focusAndShowKeyboard(invalidEmail.first, ADD_ROW_KEYBOARD_SHOW_DELAY_MILLIS)
                return@setOnClickListener
            }
            call.invoke(emails.joinToString("\n") { it.second })
            dismiss()
        }
        setCanceledOnTouchOutside(true)
        setDefaultContent(content)
    }

    fun setDefaultContent(subTitle: String?) {
        // The exact `no_set` text is read as "no addresses", so it never becomes a row.
        val emails = if (subTitle == activity.getString(R.string.no_set)) {
            emptyList()
        } else {
            splitEmailText(subTitle).take(MAX_EMAIL_COUNT)
        }

        // Views and inputs are cleared together so they stay matched, and a blank trailing row is
        // always added for typing.
        binding.llEmailRows.removeAllViews()
        emailInputs.clear()
        if (emails.isEmpty()) {
            addEmailRow("", false)
        } else {
            emails.forEach { email ->
                addEmailRow(email, false)
            }
            addEmailRow("", false)
        }
        updateDeleteButtons()
    }

    override fun show() {
        super.show()
        // `STATE_ALWAYS_HIDDEN` stops the window from opening the keyboard by itself. Focus then
        // goes to the first blank row, or to the last row, after `KEYBOARD_SHOW_DELAY_MILLIS`.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        (emailInputs.firstOrNull { it.text.isNullOrBlank() } ?: emailInputs.lastOrNull())?.let { focusAndShowKeyboard(it, KEYBOARD_SHOW_DELAY_MILLIS) }
    }

    override fun dismiss() {
        (emailInputs.firstOrNull { it.hasFocus() } ?: emailInputs.firstOrNull())?.let { hideKeyboard(it) }
        super.dismiss()
    }

    private fun addEmailRow(email: String, focus: Boolean) {
        val row = inflater.inflate(R.layout.item_email_bottom_input, binding.llEmailRows, false)
        val delete = row.findViewById<ImageView>(R.id.iv_email_delete)
        val input = row.findViewById<EditText>(R.id.et_email)
        // The text is set before the watcher is attached, so prefilled addresses do not trigger
        // it.
        input.setText(email)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Any edit enables the confirm button at full opacity; nothing in this class
                // disables it again.
                binding.tvEmailSure.isEnabled = true
                binding.tvEmailSure.alpha = 1f
            }
        })
        delete.setOnClickListener {
            // If the last row is deleted, a new blank, focused row replaces it, so at least one
            // row always stays.
            binding.llEmailRows.removeView(row)
            emailInputs.remove(input)
            if (emailInputs.isEmpty()) {
                addEmailRow("", true)
            } else {
                updateDeleteButtons()
            }
        }
        binding.llEmailRows.addView(row)
        emailInputs.add(input)
        updateDeleteButtons()
        if (focus) {
            focusAndShowKeyboard(input, ADD_ROW_KEYBOARD_SHOW_DELAY_MILLIS)
        }
    }

    private fun updateDeleteButtons() {
        // Delete icons show only when there are two or more rows, and every child of `llEmailRows`
        // is an inflated row with that icon.
        val visible = if (emailInputs.size > 1) View.VISIBLE else View.GONE
        for (index in 0 until binding.llEmailRows.childCount) {
            binding.llEmailRows.getChildAt(index).findViewById<ImageView>(R.id.iv_email_delete).visibility = visible
        }
    }

    private fun splitEmailText(email: String?): List<String> {
        if (StringUtils.isBlank(email)) return emptyList()
        return email.orEmpty().split(',', '，', ';', '；', '\n', '\r', '\t', ' ')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .take(MAX_EMAIL_COUNT)
    }

    /**
     * Works in two stages. After `delay`, it requests focus only if the sheet is showing and the
     * input is attached. After a further `KEYBOARD_REQUEST_DELAY_MILLIS`, it shows the keyboard
     * only if the input still has focus.
     */
    private fun focusAndShowKeyboard(input: EditText, delay: Long) {
        input.postDelayed({
            if (!isShowing || input.windowToken == null) return@postDelayed
            input.requestFocus()
            input.postDelayed({
                if (isShowing && input.hasFocus()) {
                    showKeyboard(input)
                }
            }, KEYBOARD_REQUEST_DELAY_MILLIS)
        }, delay)
    }

    private fun showKeyboard(view: View) {
        // The safe cast leaves `inputMethodManager` null, and no call is made, when the service is
        // not an `InputMethodManager`.
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /**
         * `MAX_EMAIL_COUNT` caps rows, split results and submitted addresses. The delays are in
         * milliseconds and feed `focusAndShowKeyboard`.
         */
        private const val MAX_EMAIL_COUNT = 10
        private const val KEYBOARD_SHOW_DELAY_MILLIS = 380L
        private const val KEYBOARD_REQUEST_DELAY_MILLIS = 50L
        private const val ADD_ROW_KEYBOARD_SHOW_DELAY_MILLIS = 80L
    }
}
