/*
 * Shows a menu of seven rows and routes each tap through the single click handler, which opens a
 * management, analysis, tag-editing or assessment screen. The management, analysis and tag rows
 * first check the logged-in user's privileges and show a "no privileges" toast instead of opening
 * when the check fails. The rows are looked up and registered for clicks together in initialize,
 * so the handler only ever sees views that are already assigned.
 */
package com.teldatro.member.reception.desk.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskAnalysisActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskManageActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionDeskReceptionAssessmentActivity
import com.teldatro.member.reception.desk.activity.MemberReceptionTagChangeActivity
import com.teldatro.member.reception.desk.icruiseview.IMemberDeskMyView
import com.teldatro.member.reception.desk.presenter.MemberDeskMyPresenter
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils

/**
 * The presenter is created but never called from this fragment; all behaviour here is view lookup
 * and navigation.
 */
class MemberDeskMyFragment : BaseMvpFragment<IMemberDeskMyView, MemberDeskMyPresenter>() {
    /**
     * Each lateinit row is assigned only in initialize, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llManager: LinearLayout
    lateinit var llAnalysis: LinearLayout
    lateinit var llStatistics: LinearLayout
    lateinit var llTag: LinearLayout
    lateinit var llBlessing: LinearLayout
    lateinit var llDiscount: LinearLayout
    lateinit var llAssessment: LinearLayout

    override fun createPresenter(): MemberDeskMyPresenter = MemberDeskMyPresenter()

    override fun provideLayoutResourceID(): Int = R.layout.activity_member_desk_my

    override fun initialize() {
        llManager = rootView.findViewById(R.id.ay_member_desk_my_manager_ll)
        llAnalysis = rootView.findViewById(R.id.ay_member_desk_my_customer_analysis_ll)
        llStatistics = rootView.findViewById(R.id.ay_member_desk_my_statistics_ll)
        llTag = rootView.findViewById(R.id.ay_member_desk_my_tag_ll)
        llBlessing = rootView.findViewById(R.id.ay_member_desk_my_blessing_ll)
        llDiscount = rootView.findViewById(R.id.ay_member_desk_my_discount_ll)
        llAssessment = rootView.findViewById(R.id.ay_member_desk_my_assessment_ll)
        // Registering the listeners only after all seven lookups keeps dealClickAction from
        // comparing against an unassigned row.
        setSomeOnClickListeners(llManager, llAnalysis, llStatistics, llTag, llBlessing, llDiscount, llAssessment)
    }

    /**
     * The when matches the tapped view against each row field by equality, so only the registered
     * rows trigger an action.
     */
    override fun dealClickAction(v: View) {
        when (v) {
            llManager -> {
                // The string is the privilege key passed to LoginUtils; on false the user stays
                // here and gets the privileges_none toast.
                if (LoginUtils.isPrivileges("VIEW_PERSONNEL_MANAGEMENT")) {
                    startActivity(Intent(activity, MemberReceptionDeskManageActivity::class.java))
                } else {
                    CommonUtils.showToast(activity, getString(R.string.privileges_none))
                }
            }
            llAnalysis -> {
                if (LoginUtils.isPrivileges("CUSTOMER_ANALYSIS")) {
                    startActivity(Intent(activity, MemberReceptionDeskAnalysisActivity::class.java))
                } else {
                    CommonUtils.showToast(activity, getString(R.string.privileges_none))
                }
            }
            llStatistics -> {
            }
            llTag -> {
                if (LoginUtils.isPrivileges("EDIT_TAGS")) {
                    startActivity(Intent(activity, MemberReceptionTagChangeActivity::class.java))
                } else {
                    CommonUtils.showToast(activity, getString(R.string.privileges_none))
                }
            }
            llBlessing -> {
            }
            llDiscount -> {
            }
            // The assessment screen opens for any user, since this branch does no privilege check.
            llAssessment -> startActivity(Intent(activity, MemberReceptionDeskReceptionAssessmentActivity::class.java))
        }
    }

    override fun forceFetchData(): Boolean = false

    override fun fetchData() {
    }
}
