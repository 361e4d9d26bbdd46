/*
 * Shows the detail screen for one offline schedule: a header with the activity name, time range,
 * status label and cover image, and below it a tabbed pager whose pages depend on the user's role.
 * getIntentData reads the schedule id and starting page from the launching intent. initViews then
 * asks SignDetailPresenter for the role and the activity info, and the two results come back
 * through getAttendRole and getActivityInfo. getAttendRole builds the tab list and the fragment
 * list in matching order, so tab i always shows fragment i. The activity passes itself into
 * SignScanFragment and EvaluateFragment as their listener.
 */
package com.teldatro.train.ui.offline.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.train.ActivityBeanInfo
import com.teldatro.model.train.AttendRole
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOfflineSignDetailBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.offline.fragment.ApprovePagerFragment
import com.teldatro.train.ui.offline.fragment.EvaluateFragment
import com.teldatro.train.ui.offline.fragment.OffLineActivityDetailFragment
import com.teldatro.train.ui.offline.fragment.SignScanFragment
import com.teldatro.train.ui.offline.presenter.SignDetailPresenter
import com.teldatro.train.ui.offline.view.ISignAttendDetailView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.TimeUtil

class OffLineDetailActivity : BaseMvpActivity<ISignAttendDetailView, SignDetailPresenter>(), ISignAttendDetailView,
    EvaluateFragment.OnResultVisibility, SignScanFragment.OnRefreshSync {

    /**
     * Entries 0 and 1 label the two fixed tabs, and entry 2 or 3 labels the role-dependent third
     * tab, so the array needs at least four entries.
     */
    private val titles by lazy { resources.getStringArray(R.array.train_study_offline_sign_detail) }

    /**
     * These two lists are kept parallel, and getAttendRole clears and refills both together.
     */
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    private lateinit var mBinding: ActivityOfflineSignDetailBinding
    /**
     * Both this and currentPage stay 0 when the intent lacks the matching extra.
     */
    private var scheduleId = 0

    private var currentPage = 0

    /**
     * Intent extra keys read in getIntentData.
     */
    companion object{
        const val SCHEDULE_ID="SCHEDULE_ID"
        const val SIGN_CURRENT_PAGE="SIGN_CURRENT_PAGE"

    }

    override fun createPresenter(): SignDetailPresenter {
       return SignDetailPresenter()
    }

    override fun addContentView() {
        mBinding = ActivityOfflineSignDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.toolbar,false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .init()
    }

    override fun getIntentData(bundle: Bundle?) {
       // Reads from the activity's intent rather than the bundle parameter, and a missing extra
       // yields 0.
       scheduleId= intent.getIntExtra(SCHEDULE_ID,0)
       currentPage= intent.getIntExtra(SIGN_CURRENT_PAGE,0)
    }

    override fun initViews() {
        setTitle(getString(R.string.train_study_sign))
        mBinding.toolbar.navigationIcon=ContextCompat.getDrawable(mContext, R.drawable.sales_top_back_button)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Tab clicks move the pager here, and the page listener below moves the tab strip back, so
        // swiping and tapping stay in step.
        mBinding.tlSignDetailManage.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                mBinding.vpSignDetailPage.currentItem=position
            }
            override fun onTabReselect(position: Int) {
            }

        })
        mBinding.vpSignDetailPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mBinding.tlSignDetailManage.currentTab=position
            }
        })
        // Both requests use the scheduleId set in getIntentData, and the pager has no adapter
        // until the role response arrives.
        presenter.getAttendRole(this, scheduleId)
        presenter.getActivityInfo(this, scheduleId)
    }


    /**
     * On a failed call or a null role nothing is built. The first two tabs are fixed, and the
     * third depends on roleId: 1 adds titles[3] with EvaluateFragment, 2 or 3 adds titles[2] with
     * ApprovePagerFragment, and any other roleId leaves only two tabs. The title index does not
     * follow the role value: role 1 uses index 3.
     */
    override fun getAttendRole(role: AttendRole?, isSuccess: Boolean) {
        if(isSuccess&&null!=role){
            // Clearing first means a repeated role response rebuilds the tabs instead of appending
            // duplicates.
            tabs.clear()
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            when(role.roleId){
                1-> tabs.add(TabEntity(titles[3]))
                2,3->tabs.add(TabEntity(titles[2]))
            }
            mBinding.tlSignDetailManage.setTabData(tabs)
            fragmentList.clear()
            fragmentList.add(OffLineActivityDetailFragment.getInstance(scheduleId))
            fragmentList.add(SignScanFragment.getInstance(role.roleId,scheduleId,this))
            when(role.roleId){
                1-> fragmentList.add(EvaluateFragment.getInstance(scheduleId,this))
                2,3->fragmentList.add(ApprovePagerFragment.getInstance(scheduleId))
            }
            mBinding.vpSignDetailPage.adapter=CommonPagerAdapter(supportFragmentManager,fragmentList)
            // Keeping every page alive means switching tabs never destroys and recreates these
            // fragments.
            mBinding.vpSignDetailPage.offscreenPageLimit=fragmentList.size
            // ViewPager clamps the requested page to the adapter's range, so a SIGN_CURRENT_PAGE
            // of 2 for a role with only two pages lands on page 1.
            mBinding.vpSignDetailPage.currentItem=currentPage

        }
    }

    /**
     * Refreshes only the header info through the presenter and leaves the tabs and fragments as
     * they are.
     */
    override fun sync() {
        presenter.getActivityInfo(this@OffLineDetailActivity, scheduleId)
    }

    /**
     * Status 3 and status 4 each show their own badge image in the header. Every other value hides
     * the badge with GONE, so it takes no layout space.
     */
    override fun onStatusGet(status: Int) {
        when(status){
            3-> {
                mBinding.ivPassStatus.visibility=View.VISIBLE
                mBinding.ivPassStatus.setImageDrawable(ContextCompat.getDrawable(this@OffLineDetailActivity,R.drawable.ic_approve_not_pass))
            }
            4->{
                mBinding.ivPassStatus.visibility=View.VISIBLE
                mBinding.ivPassStatus.setImageDrawable(ContextCompat.getDrawable(this@OffLineDetailActivity,R.drawable.ico_sign_expired_dark))
            }
            else-> {
                mBinding.ivPassStatus.visibility=View.GONE
            }
        }
    }

    /**
     * A failed or null result leaves the header as it was. The time line passes startTime and
     * endTime through TimeUtil.stampToDate7 and fills the train_str_project_time pattern with
     * them.
     */
    override fun getActivityInfo(info: ActivityBeanInfo?, isSuccess: Boolean) {
       if(isSuccess&&null!=info){
           mBinding.tvSignName.text=info.taskActName
           mBinding.tvProjectValidate.text=String.format(getString(R.string.train_str_project_time),TimeUtil.stampToDate7(info.startTime),TimeUtil.stampToDate7(info.endTime))
           // Statuses 0 and 2 share the grey color and 1 uses yellow. A status outside 0..2 has no
           // branch, so the label keeps whatever visibility, text and color it had before.
           when(info.status){
               0->{
                   mBinding.tvSignStatus.visibility=View.VISIBLE
                   mBinding.tvSignStatus.text=getString(R.string.train_task_self_status_default)
                   mBinding.tvSignStatus.setTextColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
               }
               1->{
                   mBinding.tvSignStatus.visibility=View.VISIBLE
                   mBinding.tvSignStatus.text=getString(R.string.train_task_self_status_doing)
                   mBinding.tvSignStatus.setTextColor(ContextCompat.getColor(this,R.color.main_text_yellow_color))
               }
               2->{
                   mBinding.tvSignStatus.visibility=View.VISIBLE
                   mBinding.tvSignStatus.text=getString(R.string.train_task_self_status_ended)
                   mBinding.tvSignStatus.setTextColor(ContextCompat.getColor(this,R.color.color_B2B2B2))
               }

           }
           // The cover loads from info.path whichever status branch ran.
           ImageLoader.load(this,info.path,mBinding.ivActivityCover)
       }


    }



    override fun addEvents() {

    }

    override fun onClick(view: View) {

    }

    override fun dealClickAction(v: View) {

    }


}
