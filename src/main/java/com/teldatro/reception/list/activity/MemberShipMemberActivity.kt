/*
 * Shows one member's detail screen, built from a VipBo passed in the launching bundle, with a
 * header, a tag strip, a pop-up grid of extra actions and a tabbed pager of detail fragments.
 * initViews binds the views, asks for call and SMS permission, and builds both adapters and the
 * pager before it asks the presenter for the action list, basic info and card data. The presenter
 * answers through the IMemberShipMemberView callbacks, which fill the adapters, the header and the
 * two fragments kept in fields. Tags are fetched again on every resume, and the settings screen's
 * result is passed straight on to this activity's caller.
 */
package com.teldatro.reception.list.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.enums.MemberDetailsMoreEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.reception.list.fragment.MemberShipCustomerDetailsConsumptionFragment
import com.teldatro.reception.list.fragment.MemberShipCustomerEnterShopInfoFragment
import com.teldatro.reception.list.fragment.MemberShipCustomerMaybeLikeFragment
import com.teldatro.reception.list.icruiseview.IMemberShipMemberView
import com.teldatro.reception.list.presenter.MemberShipMemberPresenter
import com.teldatro.ui.adapter.FragmentPagerAdapter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.WatermarkView
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import java.io.Serializable

/**
 * @desc 会员详情
 */
class MemberShipMemberActivity : BaseMvpActivity<IMemberShipMemberView, MemberShipMemberPresenter>(), IMemberShipMemberView {



    companion object {
        /**
         * Request code for the settings screen opened from the options menu; onActivityResult
         * matches on it.
         */
        private const val REQUEST_MEMBER_SETTING = 100
    }

    lateinit var mMoreRv : RecyclerView
    lateinit var mFaceIdTv : TextView
    lateinit var mMaskVv : View
    lateinit var mHeadIv : ImageView
    lateinit var mNameTv : TextView
    lateinit var mEnterTimeTv :TextView
    lateinit var mMemberTagsRv : RecyclerView
    lateinit var mBottomLl : LinearLayout
    lateinit var mMenuCb : CheckBox
    lateinit var mPageVp : ViewPager
    lateinit var mSelectTabSiv : ScrollIndicatorView
    lateinit var mArchivesRl : RelativeLayout

    private var mEnterShopInfoFragment: MemberShipCustomerEnterShopInfoFragment? = null
    private var mConsumptionFragment: MemberShipCustomerDetailsConsumptionFragment? = null
    private lateinit var arrStr : Array<String>

    /**
     * Set only by the permission callbacks in initPermission; both the SMS and dial actions refuse
     * to run while it is false.
     */
    private var isCallPhone : Boolean =  false
    /**
     * Filled from the basic-info response, so until that arrives the SMS and dial actions show the
     * empty-number toast.
     */
    private var phoneNumber : String? = null
    /**
     * Comes from the launching bundle. Code paths after initViews dereference it with !!, and
     * getBasicInformation may replace its face URL.
     */
    private var mVipBo : VipBo? = null

    private var mTagsAdapter : KingRecyclerViewAdapter<CurVipTagListBean>? = null
    private var mMoreAdapter : KingRecyclerViewAdapter<MemberDetailsMoreEnum>? = null

    /**
     * Falls back to -1 when the launching bundle has no dept id, and is passed unchanged to the
     * consumption and entry fragments.
     */
    private var mDeptId: Int =  -1
    /**
     * When true, a non-empty face URL from the basic-info response replaces the one that came with
     * the intent.
     */
    private var isShowBasicPhoto = false       //是否显示基础照片
    /**
     * Order must match arrStr, because the pager adapter pairs each fragment with the title at the
     * same index.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var indicatorViewPager: IndicatorViewPager? = null
    private var fragmentPagerAdapter: FragmentPagerAdapter? = null
    private lateinit var mArchivesTv : TextView
    private lateinit var mSimilarFaceTv : TextView

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_member_details
    }

    override fun createPresenter(): MemberShipMemberPresenter {
        return MemberShipMemberPresenter()
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {
        // The safe cast leaves mVipBo null if the extra is missing or of another type, and
        // initViews then closes the screen.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as? VipBo
        mDeptId = bundle.getInt("MEMBER_SHIP_VIPBO_DEPT_ID",-1)
        isShowBasicPhoto = bundle.getBoolean("MEMBER_DETAILS_IS_SHOW_BASIC",false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.membership_customer_menu,menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.membership_customer_more -> {//设置
                val bundle : Bundle = Bundle()
                bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
                // Launched for a result with REQUEST_MEMBER_SETTING so that onActivityResult can
                // react when the settings screen closes.
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipMemberSettingActivity").with(bundle).navigation(this@MemberShipMemberActivity,REQUEST_MEMBER_SETTING)
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_MEMBER_SETTING -> {
                 // Any result code from settings, cancel included, becomes this activity's result,
                 // and the screen closes at once instead of showing possibly stale data.
                 setResult(resultCode)
                 finish()
            }
        }
    }


    override fun initViews() {
        mFaceIdTv  = findViewById<TextView>(R.id.view_member_ship_member_face_id_tv) as TextView
        mHeadIv  = findViewById<ImageView>(R.id.ay_member_ship_member_head_iv) as ImageView
        mNameTv  = findViewById<TextView>(R.id.view_member_ship_member_name_tv) as TextView

        mMemberTagsRv  = findViewById<RecyclerView>(R.id.view_member_ship_member_tags_rv) as RecyclerView
        mArchivesRl  = findViewById<RelativeLayout>(R.id.view_member_ship_member_archives_layout) as RelativeLayout
        mSelectTabSiv  =  findViewById<ScrollIndicatorView>(R.id.view_member_ship_customer_details_member_select_tab_siv) as ScrollIndicatorView
        mPageVp  =   findViewById<ViewPager>(R.id.view_member_ship_customer_details_member_select_fragment_vp) as ViewPager
        mMenuCb  = findViewById<CheckBox>(R.id.ay_member_ship_member_details_menu_cb) as CheckBox

        mMoreRv  = findViewById<RecyclerView>(R.id.ay_member_ship_member_details_more_rv) as RecyclerView
        mBottomLl   = findViewById<LinearLayout>(R.id.ay_member_ship_member_details_bottom_ll) as LinearLayout
        mEnterTimeTv  = findViewById<TextView>(R.id.ay_member_ship_member_enter_time_tv) as TextView
        mMaskVv  =    findViewById<View>(R.id.ay_member_ship_member_details_mask) as View
        mArchivesTv  = findViewById<TextView>(R.id.view_member_ship_member_archives_tv) as TextView
        mSimilarFaceTv  = findViewById<TextView>(R.id.view_member_ship_member_similar_face_tv) as TextView

        setTitle(R.string.member_type_member)
        // Without a member there is nothing to load. Returning here skips the adapter, fragment
        // and presenter setup below.
        if (null ==  mVipBo){
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        initPermission()
        initAdapter()

        initFragments()

        // The background is set only when the stored flag is exactly "1". A missing key reads as
        // the empty default and leaves the background untouched.
        if("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")){
            mArchivesRl.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), 0)
        }

        // These three requests are made only after initAdapter and initFragments, because their
        // callbacks write into mMoreAdapter, mTagsAdapter and the fragments created there.
        presenter!!.getMemberAddList()
        presenter!!.getBasicInformation(this@MemberShipMemberActivity,mVipBo!!.vipId)
        presenter!!.getVipAppCard(this@MemberShipMemberActivity)

        // The views passed here are the ones dealClickAction compares by identity.
        setSomeOnClickListeners(mArchivesTv,mSimilarFaceTv,mHeadIv,mMemberTagsRv,mMenuCb,mMaskVv)
    }

    override fun onNetConnected(type : NetUtils.NetType?) {

    }
    override fun onNetDisconnected() {

    }



    /**
     * Each branch matches one view by reference and returns, so a click is handled by at most one
     * branch. Views not listed fall through and do nothing.
     */
    override fun dealClickAction(v: View) {
        if(v === mArchivesTv) {
            val vipId = mVipBo!!.vipId
            WebViewIntentUtils.startWebView(mContext, 21, -1, vipId)
            return
        }
        if(v === mSimilarFaceTv) {
            val bundle = Bundle()
            bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipBasicPhotoActivity").with(bundle).navigation()
            return
        }
        if(v === mHeadIv) {
            // A blank face URL means there is no image to enlarge, so the click is ignored.
            if(StringUtils.isBlank(mVipBo!!.faceUrl)) {
                return
            }
            IntentUtils.goToViewImage(this, mHeadIv, mVipBo!!.faceUrl, false)
            return
        }
        if(v === mMemberTagsRv) {
            val bundle = Bundle()
            val vipId = mVipBo!!.vipId
            bundle.putInt("MEMBER_SHIP_VIP_ID", vipId)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipTagActivity").with(bundle).navigation(this)
            return
        }

        // The checkbox toggles the dim mask and the action grid together, so they are always shown
        // or hidden as a pair.
        if(v === mMenuCb) {
            if(mMenuCb.isChecked) {
                mMaskVv.visibility = View.VISIBLE
                mMoreRv.visibility = View.VISIBLE
            } else {
                mMaskVv.visibility = View.GONE
                mMoreRv.visibility = View.GONE
            }
            return
        }

        // Tapping the mask closes the grid and unchecks the menu box, keeping the checkbox state
        // in step with what is visible.
        if(v === mMaskVv) {
            mMaskVv.visibility = View.GONE
            mMoreRv.visibility = View.GONE
            mMenuCb.setChecked(false)
            return
        }
    }

    override fun onResume() {
        super.onResume()
        // Tags are requested on every resume, so returning from any screen launched from here
        // refreshes the tag strip.
        presenter!!.getCurTags(this@MemberShipMemberActivity,mVipBo!!.vipId)
    }

    /**
     * 获取 获取更多配置
     */
    override fun getMemberMoreList(memberList: List<MemberDetailsMoreEnum>) {
        mMoreAdapter!!.updata(memberList)
    }

    /**
     * 获取当前标签接口
     */
    override fun getCurVipTag(curVipTagListBeans: List<CurVipTagListBean>) {
        // getTagsList may add a placeholder item to the list it receives and trims long lists
        // before the adapter sees them.
        mTagsAdapter!!.updata(getTagsList(curVipTagListBeans as MutableList<CurVipTagListBean>))
    }

    override fun getCurVipTagError(errorMessage: String) {
        // On failure an empty list is passed, which getTagsList turns into the single add-tags
        // item, so the strip is never left blank.
        mTagsAdapter!!.updata(getTagsList(ArrayList<CurVipTagListBean>()))
    }


    /**
     * 获取基础信息接口
     */
    override fun getBasicInformation(vipBo : VipBo) {
        // The face id label is set only when the response carries a vipId; otherwise the label
        // keeps its layout text.
        if(null != vipBo.vipId){
            mFaceIdTv.text = getString(R.string.membership_list_face_customer_id,vipBo.vipId)
        }
        // 是否展示基础照片
        if(isShowBasicPhoto && !StringUtils.isEmpty(vipBo.getFaceUrl())){
            // The server's face URL overrides the intent's only when basic photos are requested
            // and the new URL is non-empty. In every other case the intent's URL stays.
            mVipBo!!.setFaceUrl(vipBo.getFaceUrl())
        }
        if(null != mVipBo && !StringUtils.isEmpty(mVipBo!!.faceUrl)){
            // Loaded as a circle with R.drawable.my_face as the placeholder. The click listener
            // below reads mVipBo.faceUrl at click time, so it opens the URL in effect then.
            GlideUtils.createCircle(mContext, mVipBo!!.faceUrl, R.drawable.my_face, mHeadIv)

            mHeadIv.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    IntentUtils.goToViewImage(this@MemberShipMemberActivity, mHeadIv, mVipBo!!.faceUrl, false)
                }
            })
        }

        mNameTv.setText(vipBo.name)
        phoneNumber = vipBo.phoneNumber
        // The arrival line is written as date followed by the day count in brackets, for example a
        // date D with thisArriveDays 3 gives "D (3)". With a blank date the label is left as it
        // was.
        if(!StringUtils.isBlank(vipBo.thisArriveDate)) {
            try {
                mEnterTimeTv.setText(
                    vipBo.thisArriveDate
                            + " (" + vipBo.thisArriveDays + ")")
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getBasicInformationError(errorMessage: String) {
        CommonUtils.showToast(mContext, errorMessage)
    }


    /** 进店消费详情	 	 */
    override fun getVipAppCardDetailsConsumption(list: List<MemberDetailsCardModel>) {
        // Safe calls, because the fragment fields stay null if initFragments never ran.
        mConsumptionFragment?.changeSort(list)
    }

    /**进店信息接口 */
    override fun getVipAppCardEnterShop(list: List<MemberDetailsCardModel>) {
        mEnterShopInfoFragment?.changeSortView(list)
    }

    /**
     * A card-data failure is ignored, and both fragments keep whatever they already show.
     */
    override fun getVipAppCardError() {

    }


    private fun initPermission() {
        // Requests CALL_PHONE and SEND_SMS together. The outcome only flips isCallPhone, which the
        // SMS and dial items check on each tap.
        performCodeWithPermission(
            getString(R.string.membership_request_for_permission)
            ,object : BaseActivity.PermissionCallback{
                override fun hasPermission() {
                    isCallPhone = true
                }
                override fun noPermission() {
                    isCallPhone = false
                    CommonUtils.showToast(mContext, getString(R.string.no_call_album))
                }
            },Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS
        )

    }

    /**
     * 初始化切换视图
     */
    private fun initFragments() {
        // The same server or mini check decides the fragment list below. With either flag set
        // there are two tabs (consumption, arrival); otherwise a third "maybe like" tab comes
        // first.
        this.arrStr = if (DataManager.getInstance()!!.isFormServer || VersionUtil.getInstance(
                mContext
            ).isMiniSo
        ){
            arrayOf<String>(
                mContext.getString(R.string.str_member_ship_customer_consumption_information),
                mContext.getString(R.string.str_member_ship_customer_arrival_information)
            )
        } else {
            arrayOf<String>(
                mContext.getString(R.string.str_member_ship_customer_maybe_like),
                mContext.getString(R.string.str_member_ship_customer_consumption_information),
                mContext.getString(R.string.str_member_ship_customer_arrival_information)
            )
        }

        // One bundle carries the member and dept id, and it is shared as arguments by every
        // fragment created here.
        val bundle = Bundle()
        bundle.putSerializable("MEMBER_SHIP_VIPBO_DATA", mVipBo)
        bundle.putInt("MEMBER_SHIP_VIPBO_DEPT_ID", mDeptId)
        this.mConsumptionFragment = MemberShipCustomerDetailsConsumptionFragment()
        this.mEnterShopInfoFragment = MemberShipCustomerEnterShopInfoFragment()

        val fragment = MemberShipCustomerMaybeLikeFragment()

        this.mConsumptionFragment!!.setArguments(bundle)
        this.mEnterShopInfoFragment!!.setArguments(bundle)


        //判断服务器版本
        if (!DataManager.getInstance()!!.isFormServer && !VersionUtil.getInstance(mContext).isMiniSo) { //猜你喜欢
            fragment.setArguments(bundle)
            fragmentList.add(fragment)
        }
        fragmentList.add(this.mConsumptionFragment!!)
        fragmentList.add(this.mEnterShopInfoFragment!!)

        // The selected tab text uses circle_button_pressed and the others use colorTextG4. The
        // scroll bar under the tab uses the same pressed color and a height of 2.
        mSelectTabSiv.onTransitionListener = OnTransitionTextListener().setColor(
            ContextCompat.getColor(
                mContext,
                R.color.circle_button_pressed
            ), ContextCompat.getColor(mContext, R.color.colorTextG4)
        )
        mSelectTabSiv.setScrollBar(
            ColorBar(
                mContext,
                ContextCompat.getColor(mContext, R.color.circle_button_pressed), 2
            )
        )

        this.indicatorViewPager = IndicatorViewPager(mSelectTabSiv, mPageVp)

        fragmentPagerAdapter = com.teldatro.ui.adapter.FragmentPagerAdapter(
            this@MemberShipMemberActivity, getSupportFragmentManager(), fragmentList
            , arrStr
        )

        // The limit of 3 is no fewer than the two or three pages built here, so the fragments held
        // in fields stay around for the card callbacks.
        indicatorViewPager!!.setPageOffscreenLimit(3)
        indicatorViewPager!!.setAdapter(fragmentPagerAdapter)
    }

    private fun  initAdapter() {
        mMoreAdapter = KingRecyclerViewAdapter<MemberDetailsMoreEnum>(
            mContext,R.layout.item_member_ship_details_more
            , object : SingleItem<MemberDetailsMoreEnum> {
                // Each grid cell is wired by the item's numeric code. 6 opens an SMS composer, 5
                // opens the dialer, and any other code only shows the coming-soon toast.
                override fun bindData(holder: BaseRecyclerViewHolder, memberDetailsMoreEnum: MemberDetailsMoreEnum, position: Int) {
                    holder.setImage(R.id.item_member_ship_details_more_icon_iv, memberDetailsMoreEnum.drawable)
                    holder.setText(R.id.item_member_ship_details_more_name_tv, memberDetailsMoreEnum.string)
                    holder.conVerView.setOnClickListener(object:View.OnClickListener{
                        override fun onClick(v: View) {
                            when (memberDetailsMoreEnum.code){
                                // 发短信
                                6 -> {
                                    if(!isCallPhone) {
                                        CommonUtils.showToast(mContext, getString(R.string.permission_no_phone_message))
                                    } else {
                                        if(!StringUtils.isEmpty(phoneNumber)) {
                                            // The "smsto:" URI with ACTION_SENDTO opens a message
                                            // composer addressed to the member, without sending
                                            // anything by itself.
                                            var uri = Uri.parse("smsto:"+phoneNumber)
                                            startActivity(Intent("android.intent.action.SENDTO",uri))
                                        } else {
                                            CommonUtils.showToast(mContext, getString(R.string.membership_empty_phone_number))
                                        }
                                    }
                                }
                                // 打电话
                                5 -> {
                                    if(!isCallPhone) {
                                        CommonUtils.showToast(mContext,mContext.getString(R.string.permission_no_phone_message))
                                        // Returns from onClick only, leaving the grid open.
                                        return
                                    }
                                    if(!StringUtils.isEmpty(phoneNumber)) {
                                        // ACTION_DIAL only fills the dialer with the number, and
                                        // the user still places the call.
                                        var intent = Intent("android.intent.action.DIAL",Uri.parse("tel:" + phoneNumber))
                                        mContext.startActivity(intent)
                                    } else {
                                        CommonUtils.showToast(mContext,getString(R.string.membership_empty_phone_number))
                                    }
                                }
                                else -> CommonUtils.showToast(mContext, getString(R.string.coming_soon))
                            }
                        }
                    })
                }
            }
        )
        // Actions are laid out four per row.
        mMoreRv.setLayoutManager(GridLayoutManager(mContext, 4))
        mMoreRv.setAdapter(mMoreAdapter)
        //标签
        mTagsAdapter = KingRecyclerViewAdapter<CurVipTagListBean>(
            mContext,
            object : ItemViewDelegate<CurVipTagListBean> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_member_ship_customer_tags
                }

                // Type 0 marks a real tag. Type 1 marks the add-tags placeholder that getTagsList
                // inserts, and the second delegate renders it.
                override fun isForViewType(item: CurVipTagListBean, position: Int): Boolean {
                    return (item.getType() == 0)
                }

                override fun convert(holder : BaseRecyclerViewHolder, tags : CurVipTagListBean, position : Int) {
                    holder.setText(R.id.item_member_ship_customer_tag_name_tv, tags.getName()) //标签

                    holder.conVerView.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val bundle = Bundle()
                                val vipId = mVipBo!!.vipId
                                bundle.putInt("MEMBER_SHIP_VIP_ID", vipId)
                                // The whole current adapter list is passed as the selection, cast
                                // to Serializable, so the tag screen receives the trimmed list
                                // that is displayed here.
                                bundle.putSerializable("SELECTED_TAGS", mTagsAdapter!!.getData() as Serializable)
                                // Unlike the add item, this navigation is launched without the
                                // activity.
                                ARouter.getInstance().build("/lib_member_reception_list/MemberShipTagActivity").with(bundle).navigation()
                            }
                        })
                }
            }, object : ItemViewDelegate<CurVipTagListBean> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_member_ship_customer_add
                }

                override fun isForViewType(item: CurVipTagListBean, position: Int): Boolean {
                    return (item.getType() == 1)
                }

                override fun convert(holder : BaseRecyclerViewHolder, tags : CurVipTagListBean, position : Int) {
                    holder.setText(R.id.item_member_ship_customer_add_tag_name_tv, tags.getName())

                    holder.conVerView.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val bundle = Bundle()
                                bundle.putInt("MEMBER_SHIP_VIP_ID", mVipBo!!.vipId)
                                bundle.putSerializable("SELECTED_TAGS", mTagsAdapter!!.getData() as Serializable)
                                // Launched with this activity, unlike the plain-tag click above.
                                ARouter.getInstance().build("/lib_member_reception_list/MemberShipTagActivity").with(bundle).navigation(this@MemberShipMemberActivity)
                            }
                        }
                    )
                }
            }
        )

        // Tags scroll horizontally in one row.
        mMemberTagsRv.setLayoutManager(LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false))
        mMemberTagsRv.setAdapter(mTagsAdapter)
    }

    /**
     * Builds what the tag strip shows. An empty input becomes a single type-1 add-tags item, up to
     * three tags are kept as they are, and longer lists are cut to the first three.
     */
    private fun  getTagsList(curVipTagBean : MutableList<CurVipTagListBean>?) : MutableList<CurVipTagListBean> {
        var list = ArrayList<CurVipTagListBean>()
        val bean = CurVipTagListBean()
        // Only a non-null empty list takes this branch. The placeholder is added to the caller's
        // list itself before it is copied.
        if(curVipTagBean!=null && curVipTagBean.size == 0) {
            bean.type = 1
            bean.name = mContext.getString(R.string.member_ship_customer_add_tags)
            curVipTagBean.add(bean)
            list.addAll(curVipTagBean)
        } else {
            // Examples: 2 tags give 2 items, 3 give 3, and 5 give items 0 to 2. With exactly 4,
            // subList(0,3) also keeps just 3.
            if(curVipTagBean!!.size < 4) {
                list.addAll(curVipTagBean)
            } else {
                var subList = curVipTagBean.subList(0,3)
                list.addAll(subList)
            }
        }
        // A new list is always returned, so the adapter never holds the caller's list object.
        return list
    }

}
