/*
 * Activity for a reception-desk customer's detail screen. It takes the customer, shop name and
 * shop id from the launch bundle, checks privileges, and then asks the presenter for basic info,
 * person detail, trajectory and reception records. Results come back through the
 * IMemberReceptionDeskDetailsView callbacks. Basic info arrives first and then triggers the tag
 * request; the tags are merged into the info groups by groupId and shown in a horizontally paged
 * RecyclerView. Child screens are opened with request codes 6000 to 6003, and on return the
 * matching section reloads; a RESULT_OK carrying selected tags is passed on as this activity's own
 * result.
 */
package com.teldatro.member.reception.desk.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.adapter.MemberCustomerInfoAndTagAdapter
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskDetailsView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskDetailsPresenter
import com.teldatro.member.reception.desk.wedgit.deatils.BaseDetailsNetTitleView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskDetailsInfoView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskDetailsRecordView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskDetailsTagView
import com.teldatro.member.reception.desk.wedgit.deatils.ReceptionDeskTrajectoryView
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerCustomInfo
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskRecordBean
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.TopWaterMark
import com.socks.library.KLog
import java.io.Serializable

/**
 * description： 接待台详情界面
 */
class MemberReceptionDeskDetailsActivity : BaseMvpActivity<IMemberReceptionDeskDetailsView, MemberReceptionDeskDetailsPresenter>(), IMemberReceptionDeskDetailsView{

    override fun createPresenter(): MemberReceptionDeskDetailsPresenter {
        return MemberReceptionDeskDetailsPresenter()
    }

    /**
     * A missing or wrong-typed MEMBER_DATA entry makes the cast throw, while shop name and shop id
     * may stay null; the id is replaced later in initViews.
     */
    override fun getIntentData(bundle: Bundle) {
        mCustomer =
            bundle.getSerializable("MEMBER_DATA") as Customer
        mDepName = bundle.getString("SHOP_OBJ")
        mDepId = bundle.getString("MEMBER_SHIP_VIPBO_DEPT_ID")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_details
    }

    /**
     * Views are bound before anything else because the callbacks below and the presenter results
     * write into them; setSomeOnClickListeners sends the add-record frame's clicks to
     * dealClickAction.
     */
    override fun initViews() {
        mHeadIv = findViewById( R.id.ay_reception_desk_details_head_iv )
        mAddRecordFl = findViewById( R.id.ay_reception_desk_details_record_add_fl )
        mContentLl = findViewById( R.id.ay_reception_desk_details_content_ll )
        mShopNumberTv = findViewById( R.id.ay_reception_desk_details_shop_number_tv )
        ShopNewTv = findViewById( R.id.ay_reception_desk_details_shop_new_tv )
        mShopPreviousTv = findViewById( R.id.ay_reception_desk_details_shop_previous_tv )
        recyclerview =findViewById( R.id.recyclerview )
        nestedScrollView = findViewById( R.id.nestedScrollView )
        setSomeOnClickListeners(mAddRecordFl)
        // Without CUSTOMER_DETAILS the screen finishes before the loading dialog opens and before
        // any request is sent.
        if (!LoginUtils.isPrivileges("CUSTOMER_DETAILS")) {
            CommonUtils.showToast(mContext, getString(R.string.privileges_none))
            finish()
            return
        }
        // The dialog stays open until mThread runs after the tag merge, or until an error callback
        // closes it.
        startDialog(getString(R.string.loading_meng))

        // The watermark appears only when the preference is exactly "1"; its text joins two
        // user-def values with no separator.
        if ("1" == SharedPreferencesUtils.getString(mContext, "RECEPTION_WATER_MARK_IS_OPEN", "")) {
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6))
        }
        setTitle( R.string.detail )

        // When no shop id was passed, it is taken from the customer's depId through toInt(), so it
        // is sent as a plain integer string; getPersonDetail below depends on this value.
        if (null == mDepId)
            mCustomer?.let {
                mDepId = "${it.depId.toInt()}"
            }
        // Starts the chain getInfo, then getInfoList, then getPersonTag, which ends in the merged
        // group list.
        getInfo()

        // Horizontal layout plus the PagerSnapHelper makes each swipe settle on exactly one group
        // card.
        recyclerview.layoutManager = LinearLayoutManager( this ).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        val pagerSnapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            }
        }
        pagerSnapHelper.attachToRecyclerView(recyclerview)
        mAdapter = MemberCustomerInfoAndTagAdapter(
            this@MemberReceptionDeskDetailsActivity)
        recyclerview.adapter = mAdapter
        // Both callbacks require EDIT_PERSONAL_INFORMATION and pass the customer and the tapped
        // groupId; codes 6000 and 6001 both lead to a fresh getInfo when the child screen returns.
        mAdapter!!.setICallback(object : MemberCustomerInfoAndTagAdapter.ICallback{

            override fun onEditInfoClick(position: Int, groupId: Int) {
                if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
                    CommonUtils.showToast(
                        mContext,
                        getString(R.string.privileges_none)
                    )
                    return
                }
                val bundle2 = Bundle()
                bundle2.putSerializable("MEMBER_DATA", mCustomer)
                bundle2.putInt("GROUP_ID", groupId)
                readyGoForResult(
                    MemberReceptionDeskDetailsInfoEditActivity::class.java,
                    6000,
                    bundle2
                )
            }

            override fun onEditTagClick(position: Int, groupId: Int, tagList: List<ReceptionDeskTag>) {
                if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
                    CommonUtils.showToast(
                        mContext,
                        getString(R.string.privileges_none)
                    )
                    return
                }
                val bundle1 = Bundle()
                bundle1.putSerializable(
                    "MEMBER_DATA",
                    mCustomer
                )
                bundle1.putInt("GROUP_ID", groupId)
                readyGoForResult(
                    MemberReceptionDeskTagActivity::class.java,
                    6001,
                    bundle1
                )
            }
        } )

        // The view calls loadData when loadNetData runs, the presenter answers through
        // getDepIdTravel or getDepIdTravelError, and a tap opens the full trajectory screen under
        // code 6002.
        mTrajectoryView = ReceptionDeskTrajectoryView(mContext, mCustomer, object : BaseDetailsNetTitleView.LoadDataCallBack {
            override fun loadData() {
                presenter!!.getDepIdTravel(this@MemberReceptionDeskDetailsActivity, mCustomer!!.personId)
            }

            override fun onClick() {
                val bundle = Bundle()
                bundle.putSerializable(
                    "MEMBER_DATA",
                    mCustomer
                )
                readyGoForResult(MemberReceptionDeskTrajectoryActivity::class.java, 6002, bundle)
            }

        })
        mTrajectoryView!!.loadNetData()

        // Reception records are loaded the same way and answered through getReceptionRecord;
        // tapping the title does nothing here.
        mRecordView = ReceptionDeskDetailsRecordView(mContext, object : BaseDetailsNetTitleView.LoadDataCallBack {
            override fun loadData() {
                presenter!!.getReceptionRecord(this@MemberReceptionDeskDetailsActivity, mCustomer!!.personId)
            }

            override fun onClick() {
            }

        })
        // Tapping a record opens the add-record screen with that record in the bundle for editing;
        // under code 6003 the list reloads afterwards.
        mRecordView!!.setListener(object : ReceptionDeskDetailsRecordView.ItemClickListener {
            override fun itemClick(cusetomerCustomInfo: ReceptionDeskRecordBean) {
                if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
                    CommonUtils.showToast(
                        mContext,
                        getString(R.string.privileges_none)
                    )
                    return
                }
                val bundle1 = Bundle()
                bundle1.putSerializable(
                    "MEMBER_DATA",
                    mCustomer
                )
                bundle1.putString("SHOP_OBJ", mDepName)
                bundle1.putSerializable("MEMBER_RECEPTION_RECORD_BEAN", cusetomerCustomInfo)
                readyGoForResult(
                    MemberReceptionDeskAddRecordActivity::class.java,
                    6003,
                    bundle1
                )
            }

            override fun removeItem(cusetomerCustomInfo: ReceptionDeskRecordBean, position: Int) {
                if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
                    CommonUtils.showToast(
                        mContext,
                        getString(R.string.privileges_none)
                    )
                    return
                }
                // Only the author can delete a record: its userId must equal the cached user's id.
                // The list position travels to the presenter so deleteRecord can remove that row.
                if (cusetomerCustomInfo != null && cusetomerCustomInfo.userId == LoginUtils.getCachedUser()!!.id){
                    presenter!!.deleteRecord(this@MemberReceptionDeskDetailsActivity, cusetomerCustomInfo.id, cusetomerCustomInfo.personId, position)
                } else
                    CommonUtils.showToast(mContext, getString(R.string.no_permissions))
            }
        })
        mRecordView!!.loadNetData()
        // Trajectory is added before records, so it appears above them in the content area.
        mContentLl.addView(mTrajectoryView!!.root)
        mContentLl.addView(mRecordView!!.root)
        presenter!!.getPersonDetail(this, mCustomer!!.personId, mDepId)
    }

    /**
     * Handles the add-record frame. It needs the customer's groupId, which initCustomerInfo fills
     * from the person detail; if it is still null, only a toast is shown and nothing opens.
     */
    override fun dealClickAction(v: View) {
        if (v == mAddRecordFl){
            if (!LoginUtils.isPrivileges("EDIT_PERSONAL_INFORMATION")) {
                CommonUtils.showToast(
                    mContext,
                    getString(R.string.privileges_none)
                )
                return
            }
            val bundle1 = Bundle()
            bundle1.putSerializable(
                "MEMBER_DATA",
                mCustomer
            )
            bundle1.putString("SHOP_OBJ", mDepName)
            mCustomer!!.run {
                if (null == groupId) {
                    ToastUtil.showToast(this@MemberReceptionDeskDetailsActivity, R.string.str_no_group_id)
                    return
                }
                bundle1.putInt("GROUP_ID", groupId!!.toInt())
            }
            // FROM_WHERE 1 marks this launch of the info-edit screen, and code 6003 reloads the
            // record list on return.
            bundle1.putInt("FROM_WHERE", 1)
            readyGoForResult(
                MemberReceptionDeskDetailsInfoEditActivity::class.java,
                6003,
                bundle1
            )
        }
    }

    lateinit var mHeadIv: ImageView
    lateinit var mAddRecordFl: FrameLayout
    lateinit var mContentLl: LinearLayout //  中间部分，装 网络请求控件
    lateinit var mShopNumberTv: TextView
    lateinit var ShopNewTv: TextView
    lateinit var mShopPreviousTv: TextView

    /**
     * Holds the info groups from getInfoList until getPersonTag merges tags into them and hands
     * them to the adapter.
     */
    private var mCustomerInfoBeans: List<CustomerInfoAndTagBean>? = null
    private var mAdapter: MemberCustomerInfoAndTagAdapter? = null
    lateinit var recyclerview: RecyclerView
    lateinit var nestedScrollView: NestedScrollView

    private var mInfoView: ReceptionDeskDetailsInfoView? = null //  详情中的 资料
    private var mTagView: ReceptionDeskDetailsTagView? = null //  详情中的 标签
    private var mTrajectoryView: ReceptionDeskTrajectoryView? = null //  详情中的 轨迹
    private var mRecordView: ReceptionDeskDetailsRecordView? = null //  详情中的 接待记录

    private var mCustomer: Customer? = null
    private var mDepName: String? = null //  门店
    private var mDepId: String? = null //  门店id

    override fun addEvents() {
    }

    /**
     * 获取基本信息
     */
    private fun getInfo() {
        presenter!!.getInfo(this, mCustomer!!.personId)
    }

    /**
     * The sections reload whatever the result code, so a cancelled child still refreshes. Only
     * RESULT_OK goes on to copy SELECTED_TAGS and GROUP_ID (default -1) into this activity's
     * result for its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when( requestCode ) {
            6000, 6001 -> getInfo()
            6003 -> mRecordView?.loadNetData()
            6002 -> mTrajectoryView?.loadNetData()
        }
        if (resultCode != RESULT_OK) return
        val mDataList = data!!.getSerializableExtra("SELECTED_TAGS") as List<ReceptionDeskTag>

        val groupId = data.getIntExtra("GROUP_ID", -1)
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("GROUP_ID", groupId)
        bundle.putSerializable("SELECTED_TAGS", mDataList as Serializable)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
    }

    override fun getDictionaryListWeb( cusetomerCustomInfos: List<CustomerCustomInfo>?) {
        mInfoView!!.update(cusetomerCustomInfos!!)
    }

    /**
     * The info groups are only stored here; the adapter is filled after the tag response arrives
     * in getPersonTag.
     */
    override fun getInfoList(customerInfoAndTagBeans: List<CustomerInfoAndTagBean>?) {
        mCustomerInfoBeans = customerInfoAndTagBeans

        presenter!!.getPersonTag(this, mCustomer!!.personId, 0 , 0)

    }

    /**
     * An empty or null info list counts as a failed load: the screen shows a toast, finishes and
     * closes the dialog.
     */
    override fun getPersonTag( customerInfoAndTagBeans: List<CustomerInfoAndTagBean>?) {
        if (ListUtils.isEmpty( mCustomerInfoBeans )) {
            ToastUtil.showToast( this, R.string.internet_request_fail )
            finish()
            closeDialog()
            return
        }
        // For each info group, every tag group with the same groupId overwrites its personTags, so
        // the last match wins and unmatched groups keep their tags. Example: info groups 1 and 2
        // with tag groups 2 and 3 means only group 2 changes.
        for (j in mCustomerInfoBeans!!.indices)
            for (i in customerInfoAndTagBeans!!.indices) {
                if (mCustomerInfoBeans!![j].groupId == customerInfoAndTagBeans!![i].groupId) {
                    mCustomerInfoBeans!![j].personTags = customerInfoAndTagBeans!![i].personTags
                }
            }
        // The adapter list is replaced as a whole and redrawn, then the dialog close is posted to
        // run on a later main-thread turn.
        mAdapter!!.clearList()
        mAdapter!!.list = mCustomerInfoBeans
        mAdapter!!.notifyDataSetChanged()
        mHandler.post(mThread)
    }

    override fun getDictionaryListWebError() {
        mInfoView!!.showError()
        closeDialog()
    }

    /**
     * Only the first returned group's tags are used.
     */
    override fun getReceivebookPersonTag(customerTagBeans: List<CustomerInfoAndTagBean>?) {
        mTagView!!.update(customerTagBeans!![0].personTags)
    }

    override fun getReceivebookPersonTagError() {
        closeDialog()
    }

    override fun getDepIdTravel(travelModels: List<TravelModel>?) {
        mTrajectoryView!!.update(travelModels!!)
    }

    override fun getDepIdTravelError() {
        mTrajectoryView!!.showError()
        closeDialog()
    }

    override fun getPersonDetail(customer: Customer?) {
        initCustomerInfo(customer)
    }

    override fun getPersonDetailError() {
        KLog.debug("详情页获取接口 报错")
        closeDialog()
    }

    override fun getReceptionRecord(receptionDeskRecordBeans: List<ReceptionDeskRecordBean>?) {
        mRecordView!!.update(receptionDeskRecordBeans!!)
    }

    override fun getReceptionRecordError() {
        mRecordView!!.showError()
        closeDialog()
    }

    override fun deleteRecord(position: Int) {
        mRecordView!!.delete(position)
    }

    override fun deleteRecordError() {
        CommonUtils.showToast(mContext, getString(R.string.delete_failed))
    }

    /**
     * Posted from getPersonTag so the loading dialog closes after the list update returns.
     */
    private val mThread = Runnable { closeDialog() }

    /**
     * A null customer is ignored. Otherwise groupId and faceUrl are copied into mCustomer, so
     * later bundles and the add-record groupId check see the server's values.
     */
    private fun initCustomerInfo(customer: Customer?) {
        customer?.let {
            mCustomer!!.groupId = it.groupId
            mCustomer!!.faceUrl = it.faceUrl
            // The avatar corner radius is 10dp converted to pixels for this device.
            GlideUtils.createRoundV2(
                mContext,
                it.faceUrl,
                mHeadIv,
                DeviceUtils.dp2px(mContext, 10)
            )
            // Tapping the avatar opens the image viewer on the same face URL, with the ImageView
            // passed along as the source view.
            mHeadIv.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    IntentUtils.goToViewImage(this@MemberReceptionDeskDetailsActivity, mHeadIv, it.faceUrl, false)
                }
            } )

            // Each count is turned into a string through its format resource and then styled by
            // changeText.
            val ss1 = getString(R.string.str_member_ship_times_format, it.arrivalTimes.toString())
            val ss2 = getString(R.string.str_member_ship_times_format, it.totalArrivalTimes.toString())
            val ss3 = getString(R.string.str_member_ship_previous_times_format, it.arrivalDepTimes.toString())
            ShopNewTv.text = changeText(ss1)
            mShopNumberTv.text = changeText(ss2)
            mShopPreviousTv.text = changeText(ss3)
        }
    }

    /**
     * Expects a non-empty string: the last character is drawn at half size and everything before
     * it in bold. For a four-character string, bold covers indexes 0 to 3 and the half-size span
     * covers 3 to 4.
     */
    private fun changeText(s: String) : SpannableString {
        val textSizeSpan = RelativeSizeSpan(0.5f)
        val textStyleSpan = StyleSpan(Typeface.BOLD)
        val spannableString = SpannableString( s )
        spannableString.setSpan( textSizeSpan, (s.length - 1), s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE )
        spannableString.setSpan( textStyleSpan, 0, (s.length - 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE )
        return spannableString
    }
}
