/*
 * Shows a comment input above the keyboard that supports @-mentions. When a change leaves '@' as
 * the last character, the contact picker opens; the chosen users are appended as highlighted
 * @names and recorded in atUserModel, the list the RichEditBuilder is set up with. Tapping send
 * passes non-blank text and a comma-joined list of mentioned ids to the Callback, then clears the
 * mentions and the id. A touch on the dialog reports empty content with the current id. Nothing is
 * reported until sendClick registers the Callback.
 */
package com.teldatro.lib_short_video.widget

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_short_video.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.utils.StringUtils
import com.teldatro.widget.AboveInputMethodDialog
import com.shuyu.textutillib.RichEditBuilder
import com.shuyu.textutillib.RichEditText
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.UserModel

class NewEditTextDialog(context: Context) : AboveInputMethodDialog(context){
    var mEditText: RichEditText? = null
    private var mSend: ImageView? = null
    private var callback: Callback? = null
    private var mUserId: String? = null
    /**
     * Mention models from the contact picker, given to RichEditBuilder and resolveInsertText;
     * cleared after each send so one comment's mentions are not carried into the next.
     */
    private val atUserModel = arrayListOf<UserModel>()


    override fun getContextViewResource(): Int {
        return R.layout.item_edit_text
    }

    override fun getEditText(): RichEditText? {
        return mEditText
    }


    /**
     * Any touch the dialog handles reports empty content with the pending id, then falls through
     * to default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        callback?.disMiss("",mUserId)
        return super.onTouchEvent(event)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.item_edit_text, null))
        mEditText = findViewById(R.id.edit_text)
        mSend = findViewById(R.id.iv_send)
        mSend?.setOnClickListener {
           if (!StringUtils.isBlank(mEditText?.text.toString())){
                val builder = StringBuilder()
                // An id of -1 marks the @all entry and is left out; ids 12, -1, 7 build '12,7,'
                // and the last comma is cut to give '12,7'.
                atUserModel.forEach { item ->
                    if (item.user_id.toInt() != -1) {
                        builder.append(item.user_id).append(",")
                    }
                }
                // With no real user mentioned, mUserId keeps its value, which is null after an
                // earlier send.
                if (builder.isNotEmpty())
                    mUserId = builder.substring(0, builder.length - 1).toString()

               callback?.disMiss(mEditText?.text.toString(),mUserId)
               atUserModel.clear()
               mUserId = null
           }
        }


        mEditText?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text shows the gray send icon; any text switches to the white icon and
                // send background.
                if (s?.length == 0){
                    mSend?.setImageResource(R.drawable.ic_arrow_up_gray)
                    mSend?.setBackgroundResource(R.drawable.bg_comment_edit)
                }else{
                    mSend?.setImageResource(R.drawable.ic_arrow_up_white)
                    mSend?.setBackgroundResource(R.drawable.bg_send)
                    // Only the final character of realText is checked, so the picker opens
                    // whenever a change leaves '@' at the end, including a deletion that exposes
                    // one.
                    if(mEditText?.realText.toString().isNotEmpty()){
                        var newLetter = mEditText?.realText?.substring(mEditText?.realText.toString().length - 1,
                            mEditText?.realText.toString().length)
                        if(newLetter == "@") {
                            getContact("CONTACT_MUTI")
                        }
                    }
                }

            }

        })
        initBuilder()
    }

    private fun initBuilder() {
        // Links the text field to atUserModel and sets the mention color; both jump listener
        // methods do nothing.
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
        ContactManager.openContact(
            context, type, false, false,
            false, null, object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // An empty or null result leaves the text as it is, '@' included.
                    if (ListUtils.isEmpty(userList)) return
                    val list = arrayListOf<User>()
                    // Choosing all replaces the picked users with one entry whose id is -1, which
                    // the send handler leaves out of the id list.
                    if (isAtAll) {
                        val all = User().apply {
                            showName = context.getString(R.string.handover_all)
                            id = -1
                        }
                        list.add(all)
                    } else {
                        list.addAll(userList as MutableList<User>)
                    }

                    // Drops the last character of realText, the '@' that opened the picker, before
                    // the names are appended; 'hi @' becomes 'hi '.
                    if (!ListUtils.isEmpty(userList)) {
                        mEditText?.let {
                            it.setText(
                                Editable.Factory.getInstance()
                                    .newEditable(
                                        mEditText?.realText?.substring(
                                            0,
                                            mEditText?.realText!!
                                                .length - 1
                                        )
                                    )
                            )
                        }
                    }

                    appendAtUsers(list)
                }
            })
    }

    private fun appendAtUsers(users: List<User>) {
        // Each user appends ' @name ' and adds a UserModel with its id, so users A and B turn 'hi
        // ' into 'hi  @A  @B '; resolveInsertText then renders the whole text using the mention
        // list.
        val sb = StringBuilder(mEditText!!.realText)
        users.forEach {
            val atName = "@${it.showName}"
            val atUserModelItem = UserModel(atName, "${it.id}")
            atUserModel.add(atUserModelItem)
            sb.append(" $atName ")
        }
        mEditText?.resolveInsertText(context, sb.toString(), atUserModel, null)
    }

    /**
     * Sets the listener used by both the send button and the touch handler.
     */
    fun sendClick(callback: Callback) {
        this.callback = callback
    }

    /**
     * With isChange true, shows a reply hint naming the user, keeping the current hint if the name
     * is blank; with false, restores the default prompt.
     */
    fun setHintText(isChange: Boolean,showName: String?) {
        if (isChange) {
            if (!StringUtils.isBlank(showName)) {
                mEditText?.setHint(Editable.Factory.getInstance().newEditable("回复 @${showName}"))
            }
        } else {
            mEditText?.setHint(Editable.Factory.getInstance().newEditable(context.getString(R.string.video_say_something)))
        }
    }


    /**
     * content is the typed text, or empty from a touch; useId is the comma-joined mentioned ids or
     * null.
     */
    interface Callback {
        fun disMiss(content: String?, useId: String?)
    }
}
