/*
 * Builds a blacklist entry from face photo URLs passed in the intent. The screen shows those
 * photos, a tag flow of selectable blacklist types, a team list and a description field, and
 * submits them through the presenter. On start it either restores a draft saved for the current
 * user in SharedPreferences, or asks the presenter for the type and team lists, which come back
 * through onGetEventTypeList and onGetTeamNatureList. Every onPause writes the current selections
 * and texts back as JSON under the same key, so the draft survives leaving the screen. A
 * successful post routes to the arrive-remind screen.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlackListAddEditTeamAdapter
import com.teldatro.blacklist.adapter.BlacklistAddEditPhotoAdapter
import com.teldatro.blacklist.icruiseview.IBlacklistAddEditView
import com.teldatro.blacklist.presenter.BlacklistAddEditPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.BlackListAddSaveModel
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ClickProxy
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class BlacklistAddEditActivity : BaseMvpActivity<IBlacklistAddEditView, BlacklistAddEditPresenter>(), IBlacklistAddEditView {

    /**
     * Filled in getIntentData. initViews reads it for both the photo adapter and url, so it is
     * still empty there unless getIntentData ran first.
     */
    private var faceUrls: List<String?> = ArrayList()

    lateinit var blacklistAddEditPhotoRv: RecyclerView
    lateinit var teamNatureLayoutRv: RecyclerView
    lateinit var eventTv: EditText
    //姓名编辑框
    lateinit var nameTv: EditText
    lateinit var warningTv: TextView
    lateinit var blacklistAddDetailCommitTv: TextView

    private lateinit var mTeamAdapter: BlackListAddEditTeamAdapter
    private lateinit var adapter: BlacklistAddEditPhotoAdapter

    /**
     * Holds the selection state of the blacklist types. Tag clicks flip isCheck on these items,
     * blacklistType reads them on submit, and saveState stores them in the draft.
     */
    val typeList: MutableList<BlackListSelectTypeModel> = ArrayList()

    /**
     * Holds the comma-joined form of faceUrls built by setUrl, passed as the first argument of
     * postDetail.
     */
    var url = ""

    companion object {
        /**
         * MIN_TEXT_LENGTH is checked only when submitting; MAX_TEXT_LENGTH is enforced while
         * typing by the watcher, which truncates the text.
         */
        private const val MIN_TEXT_LENGTH = 10
        private const val MAX_TEXT_LENGTH = 300
    }

    override fun createPresenter(): BlacklistAddEditPresenter {
        return BlacklistAddEditPresenter()
    }

    /**
     * Puts a comma only before the second and later items, so ["a", "b"] gives "a,b" and an empty
     * list gives "".
     */
    fun setUrl() {
        val stringBuilder = StringBuilder()
        for (i in faceUrls.indices) {
            if (i != 0) {
                stringBuilder.append(",")
            }
            stringBuilder.append(faceUrls[i])
        }
        url = stringBuilder.toString()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_add_edit
    }

    /**
     * Joins the ids of checked types with commas. A comma is added only once the buffer already
     * holds something, so checked items at indices 1 and 3 with ids 5 and 7 give "5,7", not
     * ",5,7". When nothing is checked the result is "", which the submit click rejects.
     */
    private val blacklistType: String
        get() {
            val buffer = StringBuffer()
            for (i in typeList.indices) {
                if (typeList[i].isCheck) {
                    if (i != 0 && !StringUtils.isBlank(buffer.toString().trim { it <= ' ' })) {
                        buffer.append(",")
                    }
                    buffer.append(typeList[i].id)
                }
            }
            return buffer.toString()
        }

    override fun getIntentData(bundle: Bundle) {
        faceUrls = bundle.getStringArrayList("BLACK_LIST_DEVICE_RECORD_SELECT") as List<String?>
    }

    override fun initViews() {
        setTitle(R.string.membership_blacklist_add)
        blacklistAddEditPhotoRv = findViewById(R.id.blacklist_add_edit_photo_rv)
        teamNatureLayoutRv = findViewById(R.id.blacklist_add_edit_team_nature_layout_rv)
        eventTv = findViewById(R.id.blacklist_add_edit_event_tv)
        nameTv = findViewById(R.id.blacklist_add_edit_name_tv)
        warningTv = findViewById(R.id.blacklist_add_edit_event_warning_tv)
        blacklistAddDetailCommitTv = findViewById(R.id.blacklist_add_detail_commit_tv)
        // The title colours are set only when the base class supplied a toolbar, and mTitle is
        // then assumed to exist as well.
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }
        initRecyclerView()
        // Must run after faceUrls is set, since url is a snapshot of it taken at this point.
        setUrl()
        eventTv.addTextChangedListener(watcher)
        //这段代码实现了解决ScrollView下嵌套输入框，上下滑动等操作失效的问题
        eventTv.setOnTouchListener(View.OnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking strips the pointer index from the action. Lifting the finger hands scrolling
            // back to the parent, and returning false leaves normal EditText touch handling
            // intact.
            if (event.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })
        // The type check runs first, then the length check. Only when both pass does a waiting
        // dialog open; onPostSuccess or onPostError closes it.
        blacklistAddDetailCommitTv.setOnClickListener(ClickProxy(View.OnClickListener {
            if (StringUtils.isEmpty(blacklistType)) {
                ToastUtil.showToast(this@BlacklistAddEditActivity, R.string.blacklist_please_choose_type)
            } else if (eventTv.text.toString().length < MIN_TEXT_LENGTH) {
                ToastUtil.showToast(this@BlacklistAddEditActivity, R.string.blacklist_add_describe_min_warning)
            } else {
                startDialog(getString(R.string.waiting))
                presenter!!.postDetail(this@BlacklistAddEditActivity, url, nameTv.text.toString(), eventTv.text.toString(), mTeamAdapter.getIds(), blacklistType, cachedUser.thumbUrl)
            }
        }))
        // The key includes the user id, so each user has a separate draft. saveState writes under
        // the same key.
        val json = SharedPreferencesUtils.getString(mContext, "MEMBERSHIP_BLACK_LIST_SAVE",
                "MEMBERSHIP_BLACK_LIST_SAVE" + cachedUser.id, "")
        // When a draft exists, the lists come from it, and any list it saved empty is requested again.
        // If the JSON does not parse, the lists stay empty.
        if (StringUtils.isEmpty(json)) {
            presenter!!.getEventTypeList(this)
            presenter!!.getTeamNatureList(this)
        } else {
            recoveryState(json)
        }
    }

    private fun initRecyclerView() {
        adapter = BlacklistAddEditPhotoAdapter(this)
        adapter.refreshList(faceUrls)
        blacklistAddEditPhotoRv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        blacklistAddEditPhotoRv.adapter = adapter
        mTeamAdapter = BlackListAddEditTeamAdapter(mContext)
        teamNatureLayoutRv.layoutManager = LinearLayoutManager(mContext)
        teamNatureLayoutRv.adapter = mTeamAdapter

    }

    /**
     * Caps the description by deleting everything past MAX_TEXT_LENGTH. Pasting 320 characters
     * removes characters 300 to 319. That delete re-enters afterTextChanged with length 300, and
     * the second pass only refreshes the counter.
     */
    var watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length > MAX_TEXT_LENGTH) {
                s.delete(MAX_TEXT_LENGTH, s.length)
            }
            warningTv.text = getString(R.string.blacklist_add_describe_on_input, s.length)

        }
    }

    /**
     * A null result leaves the current tags and selections as they are.
     */
    override fun onGetEventTypeList(blacklistTeamNatureBeans: List<BlackListSelectTypeModel>?) {
        if (blacklistTeamNatureBeans != null) {
            initFlowLayout(blacklistTeamNatureBeans)
        }
    }

    /**
     * Copies kinds into typeList so that getView can read check state by the same position. A tag
     * click flips isCheck and calls notifyDataChanged, which redraws every tag so its colour and
     * background follow the new state. Both the presenter result and recoveryState call this, and
     * each call replaces the previous selection.
     */
    private fun initFlowLayout(kinds: List<BlackListSelectTypeModel>) {
        typeList.clear()
        typeList.addAll(kinds)
        val mTagFlowLayout = findViewById<TagFlowLayout>(R.id.blacklist_add_edit_flow_layout)
        val adapter: TagAdapter<BlackListSelectTypeModel?> = object : TagAdapter<BlackListSelectTypeModel?>(kinds) {
            override fun getView(parent: FlowLayout, position: Int, s: BlackListSelectTypeModel?): View {
                val cb1 = layoutInflater.inflate(R.layout.blacklist_checkbox_bg, parent, false) as CheckBox
                cb1.text = kinds[position].name
                cb1.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light)
                cb1.isChecked = typeList[position].isCheck
                if (typeList[position].isCheck) {
                    cb1.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange))
                    cb1.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light_stroke)
                } else {
                    cb1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    cb1.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light)
                }
                cb1.setOnClickListener {
                    typeList[position].isCheck = !typeList[position].isCheck
                    notifyDataChanged()
                }
                return cb1
            }
        }
        mTagFlowLayout.adapter = adapter
    }

    /**
     * Replaces the team adapter's data; getIds reads from it at submit time, and saveState stores
     * it.
     */
    override fun onGetTeamNatureList(blackListSelectTypeModels: List<BlackListSelectTypeModel>) {
        mTeamAdapter.updata(blackListSelectTypeModels)
    }

    override fun onGetTeamNatureListError(errorMessage: String) {}
    override fun addEvents() {}
    override fun dealClickAction(v: View) {}
    /**
     * Closes the dialog before routing; the activity itself is not finished here.
     */
    override fun onPostSuccess() {
        closeDialog()
        ARouter.getInstance().build("/lib_member_blacklist/BlacklistArriveRemindActivity").navigation()
    }

    override fun onPostError() {
        closeDialog()
        ToastUtil.showToast(this, R.string.blacklist_add_fail)
    }

    /**
     * Draft items keep their saved isCheck flags, so restored tags come back already selected.
     */
    private fun recoveryState(json: String) {
        val model = GsonUtils.fromJson(json, BlackListAddSaveModel::class.java)
        if (model != null) {
            val blackTypeList = model.blackTypeList
            initFlowLayout(blackTypeList)
            mTeamAdapter.updata(model.teamTypeList)
            if (blackTypeList.isNullOrEmpty()) {
                presenter!!.getEventTypeList(this)
            }
            if (model.teamTypeList.isNullOrEmpty()) {
                presenter!!.getTeamNatureList(this)
            }
            // setText goes through the watcher, so the character counter is refreshed for the
            // restored description. A blank saved value leaves the field as it is.
            if (!StringUtils.isBlank(model.describe)) {
                eventTv.setText(model.describe)
            }
            if (!StringUtils.isBlank(model.name)) {
                nameTv.setText(model.name)
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Saving here means a draft is written each time the screen loses focus, including just before
     * it closes.
     */
    override fun onPause() {
        super.onPause()
        saveState()
    }

    /**
     * The texts are trimmed before saving, so a restored description can be shorter than what was
     * typed and may then fall below MIN_TEXT_LENGTH.
     */
    private fun saveState() {
        val model = BlackListAddSaveModel()
        model.blackTypeList = typeList
        model.describe = eventTv.text.toString().trim { it <= ' ' }
        model.name = nameTv.text.toString().trim { it <= ' ' }
        model.teamTypeList = mTeamAdapter.data
        SharedPreferencesUtils.setString(mContext, "MEMBERSHIP_BLACK_LIST_SAVE",
                "MEMBERSHIP_BLACK_LIST_SAVE" + cachedUser.id, GsonUtils.toJson(model))
    }
}
