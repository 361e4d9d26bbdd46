/*
 * A filter drawer for a reception-desk analysis screen that collects a date range, a group, shops,
 * shop frameworks and shop tags, then hands the chosen ids to a ClickListener on submit.
 * Selections come in three ways: the two date dialogs, EventBus events posted by the group and
 * shop pick screens, and the host calling updateShopFramework or updateShopTagName after the
 * listener's framework and label callbacks. Each selection keeps its display text in a TextView
 * and a comma-joined id string in a field. On construction the last submitted selection is
 * restored from shared preferences, and each submit writes it back before notifying the listener.
 * onDestory must be called to unregister from EventBus.
 */
package com.teldatro.member.reception.desk.wedgit

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskGroupActivity
import com.teldatro.member.reception.desk.event.ReceptionSelectGroup
import com.teldatro.member.reception.desk.event.ReceptionSelectGroupShop
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.model.membership.ShopFrameworkModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.util.ArrayList

import model.DeskReceptionSaveBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrawerReceptionAnalysisView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    lateinit var mStartTimeTv: TextView
    lateinit var mEndTimeTv: TextView
    lateinit var mGroupTv: TextView
    lateinit var mShopTv: TextView
    lateinit var mResetTv: TextView
    lateinit var mSubmitTv: TextView
    lateinit var mFrameworkTv: TextView
    lateinit var mLabelTv: TextView
    lateinit var mClearTv: TextView

    private var mStartDialog: SweetYMDHMDialog? = null
    private var mEndDialog: SweetYMDHMDialog? = null
    /**
     * Comma-joined shop ids: null before any selection, and "" after reset or when the shop event
     * carries an empty list.
     */
    private var mShopIds: String? = null
    /**
     * Null when the group event carries no bean, but "" after reset, so consumers of click must
     * handle both.
     */
    private var mGroupId: String? = null
    /**
     * Comma-joined framework ids, rebuilt from shopFrameworkModels by updateFrameworkIds.
     */
    private var mShopFrameworkId: String? = null
    /**
     * Comma-joined tag ids, rebuilt from shopTags by updateShopTagNameIds or restored from the
     * saved bean.
     */
    private var mTagIds: String? = null
    private var mListener: ClickListener? = null
    /**
     * Holds the restored or last-saved selection and is read only by initSelectView.
     */
    private var mSaveBean: DeskReceptionSaveBean? = null
    /**
     * Reset and clear replace this list with a new one rather than clearing it, so a list the host
     * passed in through updateShopFramework is left as it was.
     */
    var shopFrameworkModels: ArrayList<ShopFrameworkModel> = ArrayList<ShopFrameworkModel>()
    var shopTags: ArrayList<MemberShipTagModel> = ArrayList<MemberShipTagModel>()

    /**
     * The views are bound in initialize, so the lateinit TextViews cannot be touched before this
     * block has run.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_analysis
    }

    override fun initialize() {
        mStartTimeTv = getRoot().findViewById(R.id.view_reception_desk_analysis_start_time_tv)
        mEndTimeTv = getRoot().findViewById(R.id.view_reception_desk_analysis_end_time_tv)
        mGroupTv = getRoot().findViewById(R.id.view_reception_desk_analysis_group_tv)
        mShopTv = getRoot().findViewById(R.id.view_reception_desk_analysis_shop_tv)
        mResetTv = getRoot().findViewById(R.id.view_reception_desk_analysis_reset_tv)
        mSubmitTv = getRoot().findViewById(R.id.view_reception_desk_analysis_submit_tv)
        mFrameworkTv = getRoot().findViewById(R.id.view_reception_desk_analysis_framework_tv)
        mLabelTv = getRoot().findViewById(R.id.view_reception_desk_analysis_label_tv)
        mClearTv = getRoot().findViewById(R.id.view_reception_desk_analysis_framework_clear_tv)
        EventBus.getDefault().register(this)
        // The dialogs are built before resetTime because resetTime pushes the default dates into
        // them.
        initTimeDialog()
        resetTime()
        // The framework hint shows the user's group name, the same value getSelectParameter falls
        // back to when no framework is picked.
        if (AppDataAttach.getUser() != null) {
            val user = AppDataAttach.getUser()
            mFrameworkTv.hint = user!!.groupName
        }

        //设置本地保存的筛选条件
        var param: String = SharedPreferencesUtils.getInstance("membership_reception_book")!!.getParam(mContext, "RECEPTION_DESK_ANALYSIS_SAVE" + AppDataAttach.getUserDef(1), "") as String

        // getParam returns "" when nothing is stored, and only saveSelect writes this key, so a
        // restore happens only after an earlier submit.
        if (!TextUtils.isEmpty(param)) {
            mSaveBean = GsonUtils.fromJson<DeskReceptionSaveBean>(param, DeskReceptionSaveBean::class.java)
            initSelectView()
        }

        // One handler serves all nine views, and dealClickAction tells them apart by reference.
        val views = arrayOf<View>(mStartTimeTv, mEndTimeTv, mGroupTv, mShopTv, mResetTv, mSubmitTv, mFrameworkTv, mLabelTv, mClearTv)
        setSomeOnClickListeners(*views)
    }

    /**
     * Posted by the group picker. A null bean clears the group and sets the id to null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGourp(group: ReceptionSelectGroup) {
        if (group.bean != null) {
            mGroupTv.text = group.bean!!.groupName
            mGroupId = group.bean!!.id.toString()
        } else {
            mGroupTv.text = ""
            mGroupId = null

        }
    }

    /**
     * Ids and names are joined in the same order, and the separator check uses the ids builder.
     * For example, shops (3, "A") and (7, "B") give mShopIds "3,7" and the text "A,B".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGourpShop(group: ReceptionSelectGroupShop) {
        mShopIds = ""
        if (!ListUtils.isEmpty(group.shopListObjs)) {
            val appendShopIdsBuilder = StringBuilder()
            val appendShopNamesBuilder = StringBuilder()
            for (item in group.shopListObjs!!) {
                if (!StringUtils.isBlank(appendShopIdsBuilder.toString())) {
                    appendShopIdsBuilder.append(",")
                    appendShopNamesBuilder.append(",")
                }
                appendShopIdsBuilder.append(item.getId())
                appendShopNamesBuilder.append(item.getName())
            }
            mShopTv.text = appendShopNamesBuilder.toString()
            mShopIds = appendShopIdsBuilder.toString()
        } else {
            mShopTv.text = ""
            mShopIds = ""
        }
    }

    /**
     * On confirm each dialog writes year, month and day joined by "-", with month and day passed
     * through CommonUtils.intTo2String. Hour, minute and second are ignored, and both modes use 1.
     */
    private fun initTimeDialog() {
        mStartDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                mStartTimeTv.setText(year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date))
                mStartDialog!!.dismiss()
            }

            override fun cancel() {
                mStartDialog!!.dismiss()
            }
        }, 1)
        mEndDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                mEndTimeTv.setText(year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date))
                mEndDialog!!.dismiss()
            }

            override fun cancel() {
                mEndDialog!!.dismiss()
            }
        }, 1)
    }

    /**
     * Sets the range from TimeUtil.getSomeDaysBeforeYMD(7) to TimeUtil.getYMD2(), then moves each
     * dialog's point time to match its text. Any exception, such as a parse failure, is swallowed,
     * so the texts can change while a dialog keeps its old point time.
     */
    private fun resetTime() {
        try {
            mStartTimeTv.setText(TimeUtil.getSomeDaysBeforeYMD(7))
            mEndTimeTv.setText(TimeUtil.getYMD2())
            mStartDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mStartTimeTv.getText().toString()))
            mEndDialog!!.setPointTimeMills(DateChangeUtils.transForMills(mEndTimeTv.getText().toString()))
        } catch (e: Exception) {

        }
    }

    override fun onDestory() {
        // The isRegistered check keeps this from unregistering when the view is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {
        if (v === mStartTimeTv) {
            if (mStartDialog != null) mStartDialog!!.show()
        } else if (v === mEndTimeTv) {
            if (mEndDialog != null) mEndDialog!!.show()
        } else if (v === mGroupTv) {
            // The group screen opens directly and the shop screen opens through an ARouter path,
            // and both report back through the EventBus handlers above.
            mActivity.startActivity(Intent(mContext, MemberReceptionDeskGroupActivity::class.java))
        } else if (v === mShopTv) {
            ARouter.getInstance().build("/lib_member_reception_desk/MemberReceptionDeskGroupSelectShopActivity").navigation()
        } else if (v === mResetTv) {
            resetTime()
            mShopTv.setText("")
            mGroupTv.setText("")
            mFrameworkTv.setText("")
            mLabelTv.setText("")
            mGroupId = ""
            mShopIds = ""
            mShopFrameworkId = ""
            mTagIds = ""
            shopFrameworkModels = ArrayList()
            shopTags = ArrayList()
            if (mListener != null) {
                mListener!!.reset()
            }
        } else if (v === mSubmitTv) {
            // The selection is saved first. Then reading the submit property calls the listener,
            // so this bare expression is the actual call.
            saveSelect()
            submit
        } else if (v === mFrameworkTv) {
            if (mListener != null) {
                mListener!!.onClickShopFramework()
            }
        } else if (v === mLabelTv) {
            if (mListener != null) {
                mListener!!.onClickShopLabel()
            }
        } else if (v === mClearTv) {
            // Clears only the frameworks. Tags, shops, group and dates stay as they are.
            mFrameworkTv.text = ""
            mShopFrameworkId = ""
            shopFrameworkModels = ArrayList()

            if (mListener != null) {
                mListener!!.frameworkClear()
            }
        }
    }

    /**
     * Copies each part only when it is non-empty: shops depend on shopName and the group on
     * groupId. When the shop tag list is non-empty, updateShopTagNameIds rebuilds the label text
     * from the list, replacing the text set from getTagNames.
     */
    private fun initSelectView() {
        if (mSaveBean != null) {
            if (!TextUtils.isEmpty(mSaveBean!!.shopName)) {
                mShopTv.text = mSaveBean!!.shopName
                mShopIds = mSaveBean!!.shopId
            }
            if (!TextUtils.isEmpty(mSaveBean!!.groupId)) {
                mGroupTv.text = mSaveBean!!.groupName
                mGroupId = mSaveBean!!.groupId
            }

            if (!TextUtils.isEmpty(mSaveBean!!.newTagIds)) {
                mLabelTv.text = mSaveBean!!.getTagNames()
                mTagIds = mSaveBean!!.newTagIds
            }

            if (!ListUtils.isEmpty(mSaveBean!!.getFrameworks())) {
                shopFrameworkModels = mSaveBean!!.getFrameworks()
                updateFrameworkIds()
            }

            if (!ListUtils.isEmpty(mSaveBean!!.getShopTags())) {
                shopTags = mSaveBean!!.getShopTags()
                updateShopTagNameIds()
            }
        }
    }

    /**
     * Start and end dates are not stored, so a restored view always begins with the default range
     * from resetTime.
     */
    private fun saveSelect() {
        mSaveBean = DeskReceptionSaveBean()
        mSaveBean!!.shopId = mShopIds
        mSaveBean!!.shopName = mShopTv.text.toString()
        mSaveBean!!.groupId = mGroupId
        mSaveBean!!.groupName = mGroupTv.text.toString()
        mSaveBean!!.setShopTags(shopTags)
        mSaveBean!!.setFrameworks(shopFrameworkModels)

        SharedPreferencesUtils.getInstance("membership_reception_book")!!.setParam(mContext, "RECEPTION_DESK_ANALYSIS_SAVE" + AppDataAttach.getUserDef(1), GsonUtils.toJson(mSaveBean))
    }

    /**
     * Builds a display-only bean: empty texts become R.string.all, and an empty framework falls
     * back to the user's groupName. It carries names and dates but no ids.
     */
    fun getSelectParameter(): DeskReceptionSaveBean {
        val saveBean = DeskReceptionSaveBean()
        saveBean.startTime = mStartTimeTv.text.toString()
        saveBean.endTime = mEndTimeTv.text.toString()

        if (!TextUtils.isEmpty(mShopTv.text.toString())) {
            saveBean.shopName = mShopTv.getText().toString()
        } else {
            saveBean.shopName = mContext!!.getString(R.string.all)
        }

        if (!TextUtils.isEmpty(mGroupTv.getText().toString())) {
            saveBean.groupName = mGroupTv.getText().toString()
        } else {
            saveBean.groupName = mContext!!.getString(R.string.all)
        }

        if (!TextUtils.isEmpty(mLabelTv.text.toString())) {
            saveBean.tagNames = mLabelTv.getText().toString()
        } else {
            saveBean.tagNames = mContext!!.getString(R.string.all)
        }

        if (!TextUtils.isEmpty(mFrameworkTv.getText().toString())) {
            saveBean.frameworksName = mFrameworkTv.getText().toString()
        } else {
            val user = AppDataAttach.getUser()
            saveBean.frameworksName = user!!.groupName
        }

        return saveBean
    }

    /**
     * The host calls this after the listener's onClickShopFramework to push the chosen frameworks
     * back in.
     */
    fun updateShopFramework(model: ArrayList<ShopFrameworkModel>) {
        this.shopFrameworkModels = model
        updateFrameworkIds()
    }

    /**
     * Frameworks with ids 4 and 9 named "X" and "Y" give "4,9" and "X,Y". An empty list gives ""
     * for both, which clears the text.
     */
    private fun updateFrameworkIds() {
        val idsBuilder = StringBuilder()
        val namesBuilder = StringBuilder()
        for (item in shopFrameworkModels!!) {
            if (!TextUtils.isEmpty(idsBuilder.toString())) {
                idsBuilder.append(",")
                namesBuilder.append(",")
            }
            idsBuilder.append(item.id.toInt())
            namesBuilder.append(item.name)
        }
        mShopFrameworkId = idsBuilder.toString()
        mFrameworkTv.setText(namesBuilder.toString())
    }

    fun updateShopTagName(tags: ArrayList<MemberShipTagModel>) {
        this.shopTags = tags
        updateShopTagNameIds()
    }

    /**
     * Names and ids each check their own builder before adding a separator. An empty list leaves
     * both ids and text as "".
     */
    fun updateShopTagNameIds() {
        val namesBuilder = StringBuilder()
        val idsBuilder = StringBuilder()
        for (item in shopTags!!) {
            if (!TextUtils.isEmpty(namesBuilder.toString())) {
                namesBuilder.append(",")
            }
            if (!TextUtils.isEmpty(idsBuilder.toString())) {
                idsBuilder.append(",")
            }
            namesBuilder.append(item.tagName)
            idsBuilder.append(item.id.toInt())
        }
        mTagIds = idsBuilder.toString()
        mLabelTv.text = namesBuilder
    }

    fun setListener(listener: ClickListener?) {
        this.mListener = listener
    }

    /**
     * A property whose getter has a side effect: every read calls click with both dates trimmed of
     * characters up to and including space.
     */
    val submit: Unit
        get() {
            if (mListener != null) {
                mListener!!.click(mStartTimeTv.getText().toString().trim { it <= ' ' }, mEndTimeTv.getText().toString().trim { it <= ' ' }, mGroupId, mShopIds, mShopFrameworkId, mTagIds)
            }
        }

    /**
     * Only click carries the selection. The other methods let the host open its framework and
     * label pickers, or react to a reset or a framework clear.
     */
    interface ClickListener {
        fun click(startTime: String, endTime: String, groupId: String?, shopIds: String?, shopFrameworkId: String?, mTagIds: String?)
        fun reset()

        fun onClickShopFramework()
        fun onClickShopLabel()
        fun frameworkClear()
    }
}
