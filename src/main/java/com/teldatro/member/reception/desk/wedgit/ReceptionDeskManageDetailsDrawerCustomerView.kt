/*
 * A filter drawer for reception-desk customer details. It looks up its child views, gives them one
 * click handler, and keeps each selection twice: as the text shown and as comma-joined id strings.
 * Date taps open one of two date dialogs that write the picked day into the matching text view.
 * Shop, label, group, framework and shop-tag taps go to the SubmitCallback, and selections come
 * back only through the update methods. Submit reads the text views and stored ids into one
 * callback call, and reset clears them; without a callback, only the date pickers do anything.
 */
package com.teldatro.member.reception.desk.wedgit

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.model.membership.ReceptionDeskGroupBean
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.result.ShopListObj
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

class ReceptionDeskManageDetailsDrawerCustomerView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    private var mSubmitCallback: SubmitCallback? = null
    private var mStartDialog: SweetYMDHMDialog? = null
    private var mEndDialog: SweetYMDHMDialog? = null
    /**
     * Comma-joined shop ids built by updateShop; null until the first update or reset, then an
     * empty string when nothing is chosen.
     */
    private var mShopIds: String? = null
    /**
     * Comma-joined ids from updateShopTagName, sent to submit as shopTagIds.
     */
    private var mTagIds: String? = null
    private var mShopFrameWorkId: String? = null
    lateinit var mStartTimeTv: TextView
    lateinit var mEndTimeTv: TextView
    private lateinit var mShopTv: TextView
    private lateinit var mLabelTv: TextView
    private lateinit var mTagLl: LinearLayout
    private lateinit var mGroupTv: TextView
    /**
     * An empty string means no group; passed both to clickShop and to submit.
     */
    private var mGroupId: String = ""
    lateinit var mResetTv: TextView
    lateinit var mSubmitTv: TextView
    private lateinit var mShopFrameworkTv:TextView
    private lateinit var mShopTagTv: TextView
    lateinit var mClearTv: TextView //清空组织架构筛选

    /**
     * Runs initialize during construction, so every lateinit view is bound before any public
     * method can be called.
     */
    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_manage_details_customer
    }

    override fun initialize() {
        mStartTimeTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_start_time_tv)
        mEndTimeTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_end_time_tv)
        mShopTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_shop_tv)
        mLabelTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_label_tv)
        mTagLl = getRoot().findViewById(R.id.view_reception_desk_manage_customer_tag_ll)
        mGroupTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_group_tv)
        mShopFrameworkTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_framework_tv)
        mShopTagTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_shop_label_tv)
        mResetTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_reset_tv)
        mSubmitTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_submit_tv)
        mClearTv = getRoot().findViewById(R.id.view_reception_desk_manage_customer_framework_clear_tv)

        // initTimeDialog must come first: resetTime uses both dialogs with !!, and if the order
        // were swapped the failure would be swallowed by its catch, leaving the dialogs without a
        // preset time.
        initTimeDialog()
        resetTime()

        setSomeOnClickListeners(mStartTimeTv, mEndTimeTv, mShopTv, mLabelTv, mResetTv, mSubmitTv
                , mGroupTv, mShopFrameworkTv, mShopTagTv, mClearTv)
    }

    override fun getThisChildObject(): Any? {
        return this
    }


    override fun dealClickAction(v: View) {
        // Views are matched by reference, so each branch fires only for the exact view bound in
        // initialize.
        if (v === mStartTimeTv) {
            if (null != mStartDialog) {
                mStartDialog!!.show()
            }
        } else if (v === mEndTimeTv) {
            if (null != mEndDialog) {
                mEndDialog!!.show()
            }
        } else if (v === mShopTv) {
            mSubmitCallback?.clickShop(mGroupId)
        } else if (v === mLabelTv) {
            mSubmitCallback?.clickLablel()
        } else if (v === mResetTv) {
            // Reset points both dialogs back at the current day, then clears every stored id and
            // visible text before notifying the owner.
            resetTime()
            mShopIds = ""
            mShopTv.text =""
            mLabelTv.text =""
            mShopFrameWorkId = ""
            mShopFrameworkTv.text = ""
            mTagIds = ""
            mShopTagTv.text = ""
            mGroupId = ""
            mGroupTv.text = ""
            mEndTimeTv.text = ""
            mStartTimeTv.text = ""
            mSubmitCallback?.reset()
        } else if (v === mSubmitTv) {
            // labelIds is whatever mLabelTv shows, which updateTags fills with comma-joined tag
            // names, not ids.
            mSubmitCallback?.submit(mStartTimeTv.text.toString(), mEndTimeTv.text.toString().trim()
                    ,mShopIds,mLabelTv.text.toString(),mGroupId,mShopFrameWorkId,mTagIds)
        } else if (v === mGroupTv) {
            mSubmitCallback?.clickGroup()
        } else if (v === mShopFrameworkTv) {
            mSubmitCallback?.clickShopFramework()
        } else if (v===mShopTagTv) {
            mSubmitCallback?.clickShopTag()
        }else if (v===mClearTv) {
            // Clears only the framework selection; all other filters stay as they are.
            mShopFrameWorkId = ""
            mShopFrameworkTv.text = ""
            mSubmitCallback?.frameworkClear()
        }

    }



    private fun resetTime() {
        try{
            // Both dialogs get the value of TimeUtil.getYMD2() turned into milliseconds. Any
            // exception, including a null dialog, is ignored.
            mStartDialog!!.setPointTimeMills(DateChangeUtils.transForMills(TimeUtil.getYMD2()))
            mEndDialog!!.setPointTimeMills(DateChangeUtils.transForMills(TimeUtil.getYMD2()))
        }catch (e:Exception){

        }
    }

    private fun initTimeDialog() {
        mStartDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Only year, month and date are kept, with month and date passed through
                // CommonUtils.intTo2String; hour, minute and seconds are dropped.
                mStartTimeTv.text = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" +
                        CommonUtils.intTo2String(date)
                mStartDialog!!.dismiss()
            }

            override fun cancel() {
                mStartDialog!!.dismiss()
            }
        }, 1)

        mEndDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                mEndTimeTv.text = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" +
                        CommonUtils.intTo2String(date)
                mEndDialog!!.dismiss()
            }

            override fun cancel() {
                mEndDialog!!.dismiss()
            }
        }, 1)
    }

    /**
     * Example: shops (id 3, "A") and (id 7, "B") give mShopIds "3,7" and text "A,B". A comma is
     * added whenever the id builder is already non-blank, and the name builder follows the same
     * check.
     */
    fun updateShop(shopListObjs: List<ShopListObj>){
        mShopIds = ""
        if (!ListUtils.isEmpty(shopListObjs)){
            val shopIdsBl = StringBuilder()
            val shopNamesBl = StringBuilder()
            for (shopListObj in shopListObjs) {
                if (!StringUtils.isBlank(shopIdsBl.toString())) {
                    shopIdsBl.append(",")
                    shopNamesBl.append(",")
                }

                shopIdsBl.append(shopListObj.id)
                shopNamesBl.append(shopListObj.name)
            }
            mShopTv.text = shopNamesBl.toString()
            mShopIds = shopIdsBl.toString()
        }else{
            mShopTv.text =""
            mShopIds= ""
        }
    }

    /**
     * Only the names are kept; no tag ids are stored, so submit sends this text.
     */
    fun updateTags(tags: List<ReceptionDeskTag>){
        if (!ListUtils.isEmpty(tags)){
            val tagNamesBl = StringBuilder()
            for (tagEntity in tags) {
                if (!StringUtils.isBlank(tagNamesBl.toString())) {
                    tagNamesBl.append(",")
                }
                tagNamesBl.append(tagEntity.tagName)
            }
            mLabelTv.text = tagNamesBl.toString()
        }else{
            mLabelTv.text = ""
        }
    }


    /**
     * A null bean clears the group, and later clickShop and submit calls then carry an empty group
     * id.
     */
    fun updateGroup(bean: ReceptionDeskGroupBean?){
        if (null != bean) {
            mGroupId = bean.id.toString()
            mGroupTv.setText(bean.groupName)
        } else {
            mGroupTv.setText("")
            mGroupId = ""
        }

    }

    /**
     * There is no empty-list branch; an empty list leaves both the id string and the text empty.
     */
    fun updateFrameworkIds(shopFrameworkModels:ArrayList<ShopFrameworkModel>){
        val ids = StringBuilder()
        val names = StringBuilder()
        shopFrameworkModels.forEach {
            if (!TextUtils.isEmpty(ids.toString())) {
                ids.append(",")
                names.append(",")
            }
            ids.append(it.id)
            names.append(it.name)
        }
        mShopFrameWorkId = ids.toString()
        mShopFrameworkTv.text = names.toString()
    }

    //更新门店标签选中内容
    fun updateShopTagName(mTag: ArrayList<MemberShipTagModel>){
        // Names and ids check their separators on their own, so a blank first name does not shift
        // the ids' commas.
        val names = StringBuilder()
        val ids = StringBuilder()
        mTag.forEach {
            if (!TextUtils.isEmpty(names.toString())) {
                names.append(",")
            }
            if (!TextUtils.isEmpty(ids.toString())) {
                ids.append(",")
            }
            names.append(it.tagName)
            ids.append(it.id)
        }
        mTagIds = ids.toString()
        mShopTagTv.text = names
    }



    fun setSubmitCallback(submitCallback: SubmitCallback?) {
        mSubmitCallback = submitCallback
    }

    /**
     * 设置是否显示顾客标签筛选
     */
    fun setRegType(regType: Int) {
        // Only 0 makes the tag row visible; nothing here ever hides it again, so other values keep
        // the layout's own visibility.
        if (regType == 0) {
            mTagLl.visibility = View.VISIBLE
        }
    }




    /**
     * The click methods carry no selection except clickShop's group id. The update methods on this
     * view are the only way shop, tag, group, framework and shop-tag selections reach the submit
     * payload.
     */
    interface SubmitCallback {
        fun clickShop(groupId:String)
        fun clickLablel()
        fun reset()
        /**
         * Start time is sent untrimmed and end time trimmed. Both are empty strings after a reset
         * until a date is confirmed again.
         */
        fun submit(timeStart: String, timeEnd: String, shopIds:String?,labelIds:String,groupId:String,frameworkId:String?,shopTagIds:String?)
        fun clickGroup()
        fun clickShopFramework()
        fun frameworkClear()
        fun clickShopTag()
    }

    override fun onDestory() {

    }

}
