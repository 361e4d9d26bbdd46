/*
 * Builds a footer view with two setting lists of tappable rows that each carry a red-point icon.
 * The first list has three rows (applying, passed, refused) and the second has two (needs my
 * review, audited by me). Tapping a row opens MyApplicationsActivity with an integer passed
 * through setIntentData, chosen by the row's position. After the rows exist, the red-point images
 * of three of them are kept in fields, and checkNeedShowRedPoint shows or hides each one from a
 * stored boolean flag. Everything runs from initialize during construction, in this order: find
 * views, set adapters, attach listeners, fetch red points, then sync them.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.MyApplicationsActivity
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.EasyDataStore
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewHRedPoint
import java.util.ArrayList

class AttendanceApplicationFootView(activity: Activity?) : BaseCustomView<ViewBinding>(activity) {
    /**
     * The view fields are declared above the init block, so their null initializers run before
     * initialize assigns them; moved below init, they would be reset to null afterwards.
     */
    var svMyApply: SettingView? = null
    var svINeedToApplyForReview: SettingView? = null
    var svMyApplyReport: SettingView? = null
    /**
     * The red-point fields stay null until initialize fetches them, and checkNeedShowRedPoint
     * skips any that are still null.
     */
    var ivRedPointPassed: ImageView? = null
    var ivRedPointRefused: ImageView? = null
    var ivRedPointNeedI: ImageView? = null

    init {
        initialize()
    }

    protected override fun provideLayoutResourceID(): Int {
        return R.layout.view_foot_attendance_application
    }

    /**
     * 在布局结束之后(inflate)，可调用该方法进行对控件的初始化
     */
    override fun initialize() {
        findView()

        // One list instance is filled and passed to setAdapter, then cleared and refilled for the
        // second SettingView.
        val settingList = ArrayList<SettingViewItemData>()
        // A new SettingData is created for each row, so each item keeps its own drawable and
        // title.
        var setdata = SettingData()
        setdata.setDrawable(mActivity.getResources().getDrawable(R.drawable.kqsq_sqz))
        setdata.setTitle(mActivity.getString(R.string.applying))
        initSettingViewData(setdata, settingList)
        setdata = SettingData()
        setdata.setDrawable(mActivity.getResources().getDrawable(R.drawable.kqsq_ytg))
        setdata.setTitle(mActivity.getString(R.string.past))
        initSettingViewData(setdata, settingList)
        setdata = SettingData()
        setdata.setDrawable(mActivity.getResources().getDrawable(R.drawable.kqsq_yjj))
        setdata.setTitle(mActivity.getString(R.string.refused))
        initSettingViewData(setdata, settingList)
        // The order rows are added here fixes positions 0, 1 and 2, which the click listener and
        // getItemView below depend on.
        svMyApply?.setAdapter(settingList)
        settingList.clear()

        setdata = SettingData()
        setdata.setDrawable(mActivity.getResources().getDrawable(R.drawable.kqsq_shsq))
        setdata.setTitle(mActivity.getString(R.string.i_need_to_apply_for_review))
        initSettingViewData(setdata, settingList)

        setdata = SettingData()
        setdata.setDrawable(mActivity.getResources().getDrawable(R.drawable.i_audited))
        setdata.setTitle(mActivity.getString(R.string.i_have_audited_the_application))
        initSettingViewData(setdata, settingList)
        svINeedToApplyForReview?.setAdapter(settingList)
        settingList.clear()

        // Position maps to the value passed to setIntentData: 0 gives 0, 1 gives -1, 2 gives -2;
        // any other position still starts the activity, without setIntentData.
        svMyApply?.setOnSettingViewItemClickListener { pos, id ->
            val intent = Intent(mActivity, MyApplicationsActivity::class.java)
            when (pos) {
                0 -> MyApplicationsActivity.setIntentData(intent, 0)
                1 -> MyApplicationsActivity.setIntentData(intent, -1)
                2 -> MyApplicationsActivity.setIntentData(intent, -2)
            }
            mActivity.startActivity(intent)
        }
        // Unlike the first listener, this one starts the activity only for position 0 (value -777)
        // or position 1 (value -3).
        svINeedToApplyForReview?.setOnSettingViewItemClickListener { pos, id ->
            val intent = Intent(mActivity, MyApplicationsActivity::class.java)
            when (pos) {
                0 -> {
                    MyApplicationsActivity.setIntentData(intent, -777)
                    mActivity.startActivity(intent)
                }
                1 -> {
                    MyApplicationsActivity.setIntentData(intent, -3)
                    mActivity.startActivity(intent)
                }
            }
        }
        // The casts hold because initSettingViewData gives every row a BasicItemViewHRedPoint; the
        // applying and audited rows get no red-point field.
        ivRedPointNeedI = (svINeedToApplyForReview?.getItemView(0) as BasicItemViewHRedPoint).ivRedPoint
        ivRedPointPassed = (svMyApply?.getItemView(1) as BasicItemViewHRedPoint).ivRedPoint
        ivRedPointRefused = (svMyApply?.getItemView(2) as BasicItemViewHRedPoint).ivRedPoint
        checkNeedShowRedPoint()
    }

    private fun findView() {
        svMyApply = root.findViewById<SettingView>(R.id.sv_my_apply)
        svINeedToApplyForReview = root.findViewById<SettingView>(R.id.sv_i_need_to_apply_for_review)
        svMyApplyReport = root.findViewById<SettingView>(R.id.sv_my_apply_report)
    }

    /**
     * Each flag is read with a default of false, so a missing key hides the dot; for example, a
     * stored true under RECEIVE_PUSH_PASSED_MSG makes the passed row's dot visible, and false sets
     * it to GONE.
     */
    fun checkNeedShowRedPoint() {
        if (ivRedPointPassed != null) {
            val b = EasyDataStore.getData(mContext, "RECEIVE_PUSH_PASSED_MSG", false) as Boolean
            ivRedPointPassed!!.setVisibility(if (b) View.VISIBLE else View.GONE)
        }
        if (ivRedPointRefused != null) {
            val b = EasyDataStore.getData(mContext, "RECEIVE_PUSH_REFUSED_MSG", false) as Boolean
            ivRedPointRefused!!.setVisibility(if (b) View.VISIBLE else View.GONE)
        }
        if (ivRedPointNeedI != null) {
            val b =
                EasyDataStore.getData(mContext, "RECEIVE_PUSH_NEED_I_APPORVE_MSG", false) as Boolean
            ivRedPointNeedI!!.setVisibility(if (b) View.VISIBLE else View.GONE)
        }
    }

    override fun onDestory() {
    }

    /**
     * Wraps the data in a clickable item whose view is a BasicItemViewHRedPoint and appends it to
     * the given list.
     */
    private fun initSettingViewData(
        mSettingData: SettingData,
        mSettingList: ArrayList<SettingViewItemData>
    ) {
        val itemData = SettingViewItemData()
        itemData.setData(mSettingData)
        itemData.setClickable(true)
        itemData.setItemView(BasicItemViewHRedPoint(mContext))
        mSettingList.add(itemData)
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {}
}
