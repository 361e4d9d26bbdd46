/*
 * Shows customers due for reception as horizontally swiped cards in a ViewPager2, with a
 * placeholder view when there are none. The presenter's arrivalRemind request answers through the
 * arrivalRemind or arrivalRemindError callbacks. A successful answer replaces mList, while
 * addCustomer puts one customer in front. Each change rebuilds the pager adapter from mList and
 * jumps to the first card.
 */
package com.teldatro.member.reception.desk.fragment

import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.MemberShipCardFragmentAdapter
import com.teldatro.member.reception.desk.icruiseview.IMemberDeskRemindView
import com.teldatro.member.reception.desk.presenter.MemberDeskRemindPresenter
import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

class MemberDeskRemindFragment : BaseMvpFragment<IMemberDeskRemindView, MemberDeskRemindPresenter>(), IMemberDeskRemindView {

    private var mFragmentAdapter: MemberShipCardFragmentAdapter? = null

    /**
     * mList is the one list every card page is built from; the adapter gets it again on each
     * rebuild.
     */
    private val mList: MutableList<Customer> = ArrayList()

    lateinit var mPagerVp: ViewPager2
    lateinit var mNoCustomerCv: RelativeLayout
    lateinit var mReceptionTv: TextView

    override fun createPresenter(): MemberDeskRemindPresenter = MemberDeskRemindPresenter()

    override fun provideLayoutResourceID(): Int = R.layout.fragment_member_desk_remind

    override fun initialize() {
        mPagerVp = rootView.findViewById(R.id.ft_member_remind_pager_vp)
        mNoCustomerCv = rootView.findViewById(R.id.ft_member_remind_no_customer_cv)
        mReceptionTv = rootView.findViewById(R.id.ft_member_desk_remind_reception_tv)
        // The cast assumes the pager's parent is a RelativeLayout. With a 1080 px wide screen the
        // width becomes (1080 * 0.9).toInt() = 972 px.
        val params = mPagerVp.layoutParams as RelativeLayout.LayoutParams
        // Pager takes 90% of the screen width
        params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
        mPagerVp.layoutParams = params
        // Building the adapter here with the still-empty list gives the pager an adapter before
        // any data arrives.
        updateFragment()
        setSomeOnClickListeners(mReceptionTv)
    }

    override fun fetchData() {
        // The initial load and a tap on the reception text send the same request, so both refresh
        // the cards the same way.
        presenter!!.arrivalRemind(this, mActivity)
    }

    override fun forceFetchData(): Boolean = false

    override fun dealClickAction(v: View) {
        when (v) {
            mReceptionTv -> {
                presenter!!.arrivalRemind(this, mActivity)
            }
        }
    }

    override fun arrivalRemind(customers: List<Customer>?) {
        // Clearing first makes a result replace the previous customers instead of adding to them.
        mList.clear()
        if (!ListUtils.isEmpty(customers)) {
            mList.addAll(customers!!)
            mNoCustomerCv.visibility = View.GONE
            updateFragment()
            // Passing false jumps to the first card without the scroll animation.
            mPagerVp.setCurrentItem(0, false)
        } else {
            mNoCustomerCv.visibility = View.VISIBLE
        }
    }

    /**
     * A failure leaves mList as it was and only shows the placeholder and a retry toast.
     */
    override fun arrivalRemindError() {
        mNoCustomerCv.visibility = View.VISIBLE
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    /**
     * Inserting at index 0 puts the new customer first, and the jump to page 0 shows it at once.
     * This must not run before initialize, since mPagerVp is unset until then.
     */
    fun addCustomer(customer: Customer) {
        mList.add(0, customer)
        mNoCustomerCv.visibility = View.GONE
        updateFragment()
        mPagerVp.setCurrentItem(0, false)
    }


    /**
     * A fresh adapter is made on every call rather than updating the old one. offscreenPageLimit 1
     * keeps one page on each side of the current card built.
     */
    private fun updateFragment() {
        mFragmentAdapter = MemberShipCardFragmentAdapter(this)
        mPagerVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mPagerVp.adapter = mFragmentAdapter
        mPagerVp.offscreenPageLimit = 1
        mFragmentAdapter!!.updateFragment(mList)
    }
}
