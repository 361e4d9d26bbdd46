/*
 * Comment input dialog shown above the soft keyboard that lets the user mention contacts and hands
 * the text plus the mentioned user ids to a Callback. Typing a trailing "@" opens the contact
 * picker; chosen users are appended as "@name" tokens, each recorded as a UserModel in
 * atUserModel, the list RichEditBuilder binds to the RichEditText. On send, atUserModel is folded
 * into a comma-separated id string in mUserId. setHintText must be called before the dialog is
 * created, because onCreate reads isChange and showName once to set the hint.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User
import com.teldatro.train.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.AboveInputMethodDialog
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.UserModel
import java.util.ArrayList

class EditTextDialog : AboveInputMethodDialog {

    private var callback: Callback? = null
    var mEditText: RichEditText? = null
    private var mSend: FrameLayout? = null
    /**
     * When true the hint addresses a reply to showName instead of the generic prompt.
     */
    private var isChange = false
    /**
     * Comma-separated ids of mentioned users, filled on send; stays null when nobody was
     * mentioned.
     */
    private var mUserId: String? = null
    /**
     * Every mention added by appendAtUsers, in order; the "all" choice is stored with id -1.
     */
    private val atUserModel = ArrayList<UserModel>()
    private var showName = ""

    override fun getEditText(): RichEditText? {
        return mEditText
    }

    constructor(context: Context) : super(context)


    override fun getContextViewResource(): Int {
        return R.layout.item_edit_text_train
    }

    /**
     * Every touch event reaching the dialog reports empty content with the current mUserId to the
     * callback before normal handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (callback != null) {
            callback!!.disMiss("", mUserId)
        }
        return super.onTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mEditText = findViewById(R.id.edit_text)
        mSend = findViewById(R.id.tv_send)
        if (isChange) {
            if (!StringUtils.isBlank(showName)) {
                // The hint is "回复" followed by the name and a colon, e.g. showName "A" gives
                // "回复A:"; a blank name leaves the layout's hint.
                mEditText?.hint = Editable.Factory.getInstance().newEditable("回复$showName:")
            }
        } else {
            mEditText?.hint = Editable.Factory.getInstance().newEditable(context.getString(R.string.please_input_comment_content))
        }
        mSend?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Blank text sends nothing and leaves the dialog open.
                if (!StringUtils.isBlank(mEditText?.text.toString())) {
                    val builder = StringBuilder()
                    for (model in atUserModel) {
                        // Id -1 marks the "all" mention and is skipped; parseInt throws
                        // NumberFormatException for a non-numeric id.
                        if (Integer.parseInt(model.user_id) != -1) {
                            builder.append(model.user_id)
                            builder.append(",")
                        }
                    }
                    if (builder.isNotEmpty()) {
                        // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7".
                        mUserId = builder.substring(0, builder.length - 1)
                    }

                    callback?.disMiss(mEditText?.text.toString(), mUserId)
                }
            }
        })
        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text shows the no-content send background; any other text shows the active
                // one.
                if (s != null && s.isEmpty()) {
                    mSend?.background = ContextCompat.getDrawable(context, R.drawable.bg_send_comment_no_content)
                } else {
                    mSend?.background = ContextCompat.getDrawable(context, R.drawable.bg_send_comment)

                    var str: String? = null
                    // Checks the last character of realText, e.g. "hi @" ends with "@" and opens
                    // the multi-select contact picker.
                    if (mEditText?.realText.toString().isNotEmpty() && mEditText?.realText?.substring(mEditText?.realText.toString().length - 1, mEditText?.realText.toString().length) == "@") {
                        str = "@"
                        if (str == "@") {
                            getContact("CONTACT_MUTI")
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Runs after the views are found so the builder gets the real edit text.
        initBuilder()
    }

    private fun initBuilder() {
        // Mentions are coloured #f77521; both jump listener callbacks do nothing.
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

    private fun getContact(type: String) {
        ContactManager.openContact(context, type, false, false, false, null, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                // A null or empty result leaves the text untouched, including the typed "@".
                if (ListUtils.isEmpty(userList))
                    return
                val mUserList = ArrayList<User>()
                // Choosing everyone replaces the selection with a single pseudo-user with id -1
                // and the localized "all" name.
                if (isAtAll) {
                    val user = User()
                    user.showName = context.getString(R.string.handover_all)
                    user.id = -1
                    mUserList.add(user)
                } else {
                    mUserList.addAll(userList as MutableList<User>)
                }
                if (!ListUtils.isEmpty(userList)) {
                    mEditText?.setText(Editable.Factory.getInstance().newEditable(
                            mEditText?.realText?.substring(0, mEditText?.realText!!.length - 1)))//去掉@符号
                }
                appendAtUsers(mUserList)
            }

        })
    }

    private fun appendAtUsers(users: List<User>) {
        // Starts from realText and adds each user as " @name " with a space on both sides; e.g.
        // "hi" plus user "A" with id 5 becomes "hi @A " and a UserModel("@A", "5").
        val strSelected = mEditText!!.realText// get current string in edit text view
        val stringBuilder = StringBuilder(strSelected)
        for (i in users.indices) {
            val itemString = "@" + users[i].showName
            val userModel = UserModel(itemString, users[i].id.toString() + "")

            atUserModel.add(userModel)

            stringBuilder.append(" $itemString ")
        }
        // Passes the whole text together with every mention recorded so far, not only the new
        // ones.
        mEditText?.resolveInsertText(context, stringBuilder.toString(), atUserModel, null)
    }

    fun sendClick(callback: Callback) {
        this.callback = callback
    }

    fun setHintText(isChange: Boolean, showName: String?) {
        this.isChange = isChange
        // showName!! throws NullPointerException when null is passed.
        this.showName = showName!!
    }

    fun interface Callback {
        fun disMiss(content: String, useId: String?)
    }


}
