/*
 * Screen where the user writes a text description of a bad event, ticks any of a fetched set of
 * event types, and submits both through the presenter. On start the presenter is asked for the
 * type list, and onGetEventTypeList stores it and builds one checkbox tag per type, each toggle
 * writing into typeCheckList at the same position. Submitting from the menu needs at least
 * MIN_TEXT_LENGTH characters and sends the comma-joined ids of the checked types. Leaving by back
 * key or navigation shows a confirm dialog whenever a type is checked or any text has been
 * entered.
 */
package com.teldatro.blacklist.activity

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistAddBadEventView
import com.teldatro.blacklist.presenter.BlacklistAddBadEventPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class BlacklistAddBadEventActivity: BaseMvpActivity<IBlacklistAddBadEventView, BlacklistAddBadEventPresenter>(), IBlacklistAddBadEventView {

    companion object {
        /**
         * Enforced by the watcher, which cuts any text beyond this many characters.
         */
        private const val MAX_TEXT_LENGTH = 300
        /**
         * Submitting is refused below this length; spaces count as characters.
         */
        private const val MIN_TEXT_LENGTH = 10
    }

    lateinit var eventTv: EditText
    lateinit var warningTv: TextView
    // Checked state of each entry in typeList, same order
    private val typeCheckList = mutableListOf<Boolean>()

    private var quitConfirmDialog: Dialog? = null
    /**
     * Stays null until getIntentData runs, and becomes -1 when the bundle has no such key; it is
     * passed to addDescribe unchanged.
     */
    private var personInfoId: Int? = null
    private var typeList : List<BlackListSelectTypeModel>? = null
    /**
     * Appends one false per entry so that typeCheckList index i tracks typeList index i; an empty
     * list gives IntRange(0, -1), which adds nothing.
     */
    private fun setTypeList(list: List<BlackListSelectTypeModel>) {
        typeList = list
        IntRange(0, typeList!!.size-1).forEach { _ ->
            typeCheckList.add(false)
        }
    }

    /**
     * Joins the ids of checked types with commas, for example ids 3, 5, 8 with the last two
     * checked build "5,8," and return "5,8". Returns an empty string when no list was loaded or
     * nothing is checked, which the exit checks read as no selection.
     */
    private fun getBlacklistType(): String {
        if (typeList == null) {
            return ""
        }
        var result = ""
        IntRange(0, typeList!!.size-1).forEach { index ->
            if (typeCheckList[index]) {
                result += "${typeList!![index].id},"
            }
        }

        // Drops the trailing comma left by the loop.
        if (result.length > 0) {
            result = result.substring(0, result.length-1)
        }

        return result
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_add_bad_event
    }

    override fun createPresenter(): BlacklistAddBadEventPresenter {
        return BlacklistAddBadEventPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        personInfoId = bundle.getInt("personInfoId", -1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.handover_comment_submit)
        return true
    }


    /**
     * Whichever item is selected runs the submit check, and the method always reports the item as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (eventTv.text.toString().length < MIN_TEXT_LENGTH) {
            ToastUtil.showToast(this, R.string.blacklist_add_describe_min_warning)
        } else {
            // The presenter also gets the cached user's thumbUrl; the outcome comes back through
            // onAddDescribe or onAddDescribeError.
            getPresenter()!!.addDescribe(this, personInfoId, getBlacklistType(), eventTv.text.toString(),  getCachedUser().thumbUrl)
        }


        return true
    }

    override fun addEvents() {
    }

    override fun initViews() {
        setTitle(R.string.membership_blacklist_add_bad_event)
        eventTv = findViewById(R.id.blacklist_add_bad_event_etv)
        warningTv = findViewById(R.id.blacklist_add_bad_event_word_count_tv)

        // mTitle is dereferenced only when a toolbar exists.
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }

        // The dialog is built here once, so the exit handlers can show it without a null check of
        // their own.
        initQuitConfirmDialog()

        // The result arrives through onGetEventTypeList or onGetEventTypeListError; until then no
        // tags exist and getBlacklistType returns an empty string.
        getPresenter()!!.getEventTypeList(this)

        // Registered after warningTv is found because the watcher writes to it.
        eventTv.addTextChangedListener(watcher)
    }

    override fun dealClickAction(v: View) {

    }

    var watcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The delete fires afterTextChanged again; that second pass finds the length within
            // the limit and only updates the counter. Pasting 320 characters leaves 300 and shows
            // 300.
            if (s.length > MAX_TEXT_LENGTH) {
                s.delete(MAX_TEXT_LENGTH, s.length)
            }
            warningTv.text = getString(R.string.blacklist_word_count_warning, s.length)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Back either opens the confirm dialog or finishes; false is returned for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(getBlacklistType()) || !StringUtils.isEmpty(eventTv.text.toString())) {
                quitConfirmDialog!!.show()
            } else {
                finish()
            }
        }
        return false
    }

    /**
     * Returns false after showing the dialog and true when there is no input.
     */
    override fun onNavigationClick(): Boolean {
        if (!StringUtils.isEmpty(getBlacklistType()) || !StringUtils.isEmpty(eventTv.text.toString())) {
            quitConfirmDialog!!.show()
            return false
        }
        return true
    }

    /**
     * The OK button finishes the screen and discards the input; cancel only dismisses the dialog,
     * keeping the entered text and checked types.
     */
    private fun initQuitConfirmDialog() {
        if (quitConfirmDialog == null) {
            quitConfirmDialog = Dialog(this, R.style.dialog_bottom_full)
        }
        quitConfirmDialog!!.setCanceledOnTouchOutside(true)
        quitConfirmDialog!!.setCancelable(true)
        val window = quitConfirmDialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.share_animation)

        val root = View.inflate(this, R.layout.view_blacklist_quite_confirm_dialog, null)
        root.findViewById<View>(R.id.blacklist_quit_confirm_ok_tv).setOnClickListener {
            finish()
        }

        root.findViewById<View>(R.id.blacklist_quit_confirm_cancel_tv).setOnClickListener {
            if (quitConfirmDialog != null) {
                if (quitConfirmDialog!!.isShowing) {
                    quitConfirmDialog!!.dismiss()
                }
            }
        }
        window?.setContentView(root)
    }

    /**
     * Positions in kinds match typeList positions because the names are copied in the same order,
     * so each checkbox writes its own entry in typeCheckList.
     */
    private fun initFlowLayout(kinds: List<String>) {
        val flowLayout = findViewById<TagFlowLayout>(R.id.blacklist_add_bad_event_flow_layout)
        val adapter: TagAdapter<String> = object : TagAdapter<String>(kinds) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = layoutInflater.inflate(R.layout.blacklist_checkbox_bg, parent, false)
                (tv as CheckBox).text = kinds[position]
                tv.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light)
                // Colour and background switch with the checked state so a selected tag stands
                // out.
                tv.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange))
                        tv.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light_stroke)
                        typeCheckList[position] = true;
                    } else {
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        tv.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light)
                        typeCheckList[position] = false;
                    }
                }
                return tv
            }
        }
        flowLayout.setAdapter(adapter)
        adapter.notifyDataChanged()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * An empty or missing list builds no tags and leaves typeList null.
     */
    override fun onGetEventTypeList(blacklistTeamNatureBeans: List<BlackListSelectTypeModel>) {
        if (!ListUtils.isEmpty(blacklistTeamNatureBeans)) {
            setTypeList(blacklistTeamNatureBeans)
            val typeList = mutableListOf<String>()
            blacklistTeamNatureBeans.forEach {
                typeList.add(it.name)
            }
            initFlowLayout(typeList)
        }
    }

    /**
     * The type list is not requested again here; only a toast is shown.
     */
    override fun onGetEventTypeListError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Success closes the screen; on failure the input stays so the user can submit again.
     */
    override fun onAddDescribe() {
        ToastUtil.showToast(this, R.string.blacklist_add_describe_success)
        finish()
    }

    override fun onAddDescribeError() {
        ToastUtil.showToast(this, R.string.blacklist_add_describe_failed)
    }
}
