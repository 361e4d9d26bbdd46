/*
 * Shows a comment input above the soft keyboard with @-mention support. onCreate looks up the edit
 * field and send button, wires the send click and a text watcher that swaps the button background,
 * then binds RichEditBuilder to atUserModel. Contacts picked through getContact are appended to
 * the text as "@name" tokens and recorded in atUserModel. On send, the recorded ids other than -1
 * are comma-joined and passed with the text to Callback.disMiss. The callback must be registered
 * through sendClick first, otherwise send and touch events report nothing.
 */
package com.teldatro.train.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.train.R
import com.teldatro.utils.StringUtils
import com.teldatro.widget.AboveInputMethodDialog
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.UserModel

import java.util.ArrayList

class EditTextDialog(context: Context) : AboveInputMethodDialog(context) {
    override fun getContextViewResource(): Int {
        return R.layout.item_edit_text_train
    }

    /**
     * Returns null until onCreate has looked up the view.
     */
    override fun getEditText(): RichEditText? {
        return mEditText
    }

    private var callback: Callback? = null
    private var isChange = false
    private var showName = ""

    var mEditText: RichEditText? = null
    private var mSend: FrameLayout? = null

    private val atUserModel: MutableList<UserModel> = ArrayList()
    private var mUserId: String? = null


    /**
     * Every touch event reaching the dialog reports empty content plus the current mUserId to the
     * callback before the base handling runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        callback?.disMiss("", mUserId)
        return super.onTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEditText = findViewById(R.id.edit_text)
        mSend = findViewById(R.id.tv_send)
        mEditText?.hint = Editable.Factory.getInstance().newEditable(context.getString(R.string.train_please_input_comment_content))
        mSend?.setOnClickListener {
            // Text that is blank after whitespace is ignored, so nothing is reported and the
            // dialog stays open.
            if (!StringUtils.isBlank(mEditText?.text.toString())) {
                val builder = StringBuilder()
                // Example: entries with ids "12", "-1" and "7" build "12,7,", and the trailing
                // comma is cut to give "12,7"; the @all entry with id -1 is left out.
                for (model in atUserModel) {
                    if ((model.user_id.toInt()) != -1) {
                        builder.append(model.user_id).append(",")
                    }
                }
                // When no id qualifies, mUserId keeps whatever value it already had, possibly
                // null.
                if (builder.isNotEmpty()) {
                    mUserId = builder.substring(0, builder.length - 1)
                }
                callback?.disMiss(mEditText?.text.toString(), mUserId)
            }
        }
        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence falls to the else branch, so only text that is actually empty
                // gets the no-content background.
                if (s != null && s.isEmpty()) {
                    mSend?.background = ContextCompat.getDrawable(context, R.drawable.bg_send_comment_no_content)
                } else {
                    mSend?.background = ContextCompat.getDrawable(context, R.drawable.bg_send_comment)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        initBuilder()
        mEditText?.requestFocus()
    }

    /**
     * Hands the same atUserModel list that appendAtUsers fills and the send handler reads; both
     * jump callbacks are empty, so no picker is opened from here.
     */
    private fun initBuilder() {
        RichEditBuilder()
            .setEditText(mEditText)
            .setUserModels(atUserModel)
            .setColorAtUser("#f77521")
            .setEditTextAtUtilJumpListener(object : OnEditTextUtilJumpListener {
                override fun notifyAt() {
                }

                override fun notifyTopic() {
                }
            })
            .builder()
    }

    /**
     * Opens the contact picker for the given type; its result is turned into mention entries and
     * appended to the text.
     */
    private fun getContact(type: String) {
        ContactManager.openContact(context,
            type,
             false,
         false,
          false,
            null,
           object :OnContactResultCallback{
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // A null or empty selection leaves the text and mentions unchanged.
                    if (ListUtils.isEmpty(userList))
                        return
                    val list:MutableList<User> = ArrayList()
                    // Choosing everyone becomes one User with id -1 and the localized "all" name,
                    // which the send handler later skips when joining ids.
                    if (isAtAll) {
                        val user = User()
                        user.showName = context.getString(R.string.train_handover_all)
                        user.id = -1
                        list.add(user)
                    } else {
                        list.addAll(userList!!)
                    }
                    if (!ListUtils.isEmpty(userList)) {
                        // drop the last character of the current text
                        mEditText?.setText(Editable.Factory.getInstance().newEditable(mEditText?.realText?.substring(0, mEditText?.realText!!.length - 1)))
                    }
                    appendAtUsers(list)
                }

            })
    }

    private fun appendAtUsers(users: List<User>) {
        val content = StringBuilder(mEditText!!.realText)
        for (user in users) {
            val atName = "@" + user.showName
            atUserModel.add(UserModel(atName, "" + user.id))
            content.append(" $atName ")
        }
        mEditText?.resolveInsertText(context, content.toString(), atUserModel, null)
    }

    /**
     * Until this is called, send clicks and touch events reach no listener.
     */
    fun sendClick(callback: Callback) {
        this.callback = callback
    }

    fun setHintText(isChange: Boolean,  showName: String?) {
        this.isChange = isChange
        // Throws if showName is null.
        this.showName = showName!!
    }

    interface Callback {
        /**
         * useId is the comma-joined id string, or null if no mention was ever recorded.
         */
        fun disMiss(content: String?, useId: String?)
    }
}
