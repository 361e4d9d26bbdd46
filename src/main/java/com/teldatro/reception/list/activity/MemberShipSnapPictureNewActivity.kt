/*
 * Shows a member's trips and snapshots as two pages in a ViewPager, a route fragment at index 0
 * and a picture fragment at index 1, both built from the VipBo and TravelModel read from the
 * intent bundle. The segment tab bar and the pager drive each other, so a tab tap moves the page
 * and a page change selects the tab. The header's tvSet button does something different on each
 * page, and mCurrentIndex, mType and mClickSelect are kept so its label can be restored after
 * swiping. getIntentData must store both models before initViews runs, because initFragment
 * dereferences them with !!.
 */
package com.teldatro.reception.list.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.fragment.MemberShipSnapPictureFragment
import com.teldatro.reception.list.fragment.MemberShipSnapRouteFragment
import com.teldatro.reception.list.presenter.MemberShipSnapPictureNewPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.ui.base.mvp.view.MvpView
import com.teldatro.utils.CommonUtils

/**
 * @描述 会员出行与抓拍
 */
class MemberShipSnapPictureNewActivity : BaseMvpActivity<MvpView, MemberShipSnapPictureNewPresenter>(),MvpView, ViewPager.OnPageChangeListener   {


    private var mRouteFragment: MemberShipSnapRouteFragment? = null
    private var mPictureFragment: MemberShipSnapPictureFragment? = null

    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var mType = 0 //0 设备查看 1 区域查看
    private var mVipBo: VipBo? = null
    private var mData: TravelModel? = null
    private var mCurrentIndex = 0
    lateinit var ivBack: ImageView
    lateinit var stupidHeaderLayoutSegment: SegmentTabLayout
    lateinit var tvSet: TextView
    lateinit var viewPager: ViewPager

    /**
     * True while the picture page is not in selection mode, so the label reads "select"; false
     * while selection is active, so the label reads "cancel".
     */
    private var mClickSelect = true

    override fun createPresenter(): MemberShipSnapPictureNewPresenter {
        return MemberShipSnapPictureNewPresenter();
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_snap_picture_new
    }

    override fun initViews() {
        ivBack = findViewById(R.id.iv_back)
        stupidHeaderLayoutSegment = findViewById(R.id.stupid_header_layout_segment)
        tvSet = findViewById(R.id.tv_set)
        viewPager = findViewById(R.id.viewPager)
        initFragment()

        stupidHeaderLayoutSegment.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only covers the tab-to-pager direction; onPageSelected covers the reverse, which
                // keeps the two in sync.
                viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        val views = arrayOf<View>(
            ivBack,
            tvSet
        )
        setSomeOnClickListeners(*views)
    }
    override fun getIntentData(bundle: Bundle) {
        // A missing key or a value of another type makes these casts throw, so both extras are
        // required.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo
        mData = bundle.getSerializable("MEMBER_DATA") as TravelModel
    }

    private fun initFragment() {
        val mTitles = resources.getStringArray(R.array.member_ship_snap_picture)
        stupidHeaderLayoutSegment.setTabData(mTitles)
        fragmentList.clear()
        mPictureFragment=MemberShipSnapPictureFragment(mVipBo!!,mData!!)
        mRouteFragment=MemberShipSnapRouteFragment(mVipBo!!,mData!!)
        // The insertion order fixes the indices, route at 0 and picture at 1, which
        // dealClickAction and onPageScrolled rely on.
        fragmentList.add(mRouteFragment!!)
        fragmentList.add(mPictureFragment!!)
        viewPager.adapter = MyPageAdapter(supportFragmentManager, fragmentList)
        viewPager.addOnPageChangeListener(this)
        viewPager.currentItem = 0
    }



    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun dealClickAction(v: View) {
        if(v===ivBack){
            CommonUtils.hideInputMethod(applicationContext, v)
            ActivityCompat.finishAfterTransition(this)
        }else if(v===tvSet){
            // For example, on page 0 with mType 0, a tap sets mType to 1, shows the area label,
            // and has the route fragment request data with 1.
            if(mCurrentIndex==0){
                if(mType==0){
                    mType=1
                    tvSet.setText(R.string.str_filter_by_area)
                }else{
                    mType=0
                    tvSet.setText(R.string.str_filter_by_device)
                }
                mRouteFragment!!.requestData(mType)
            }else if(mCurrentIndex==1){
                // setSelect runs on every tap whatever the flag; the flag only decides which label
                // to show next.
                mPictureFragment!!.setSelect()
                if(mClickSelect){
                    mClickSelect=false
                    tvSet.setText(R.string.cancel)
                }else{
                    mClickSelect=true
                    tvSet.setText(R.string.select)
                }
            }
        }
    }
    override fun addEvents() {

    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager calls this repeatedly during a swipe, passing the leftmost visible page, so
        // the index and label change while the user is still dragging and not only once the page
        // settles.
        this.mCurrentIndex=position;
        if(position==0){
            tvSet.setText(if(mType==0) R.string.str_filter_by_device else R.string.str_filter_by_area)
        }else if(position==1){
            tvSet.setText(if(mClickSelect) R.string.select else R.string.cancel)
        }
    }

    override fun onPageSelected(position: Int) {
        stupidHeaderLayoutSegment.currentTab = position
    }
    /**
     * Copies the given list into its own, so later changes to the activity's list do not reach the
     * adapter.
     */
    class MyPageAdapter(fm: FragmentManager?, fragment: List<Fragment>?) :
        FragmentStatePagerAdapter(
            fm!!
        ) {
        var fragmentList: ArrayList<Fragment> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Reports every page as changed, so notifyDataSetChanged makes the pager rebuild its
            // pages instead of reusing them.
            return PagerAdapter.POSITION_NONE
        }

        init {
            fragmentList.clear()
            // A null list passed to the constructor throws here.
            fragmentList.addAll(fragment!!)
        }
    }



}
