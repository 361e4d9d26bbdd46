/*
 * Shows one member's pictures for one store as a paged list, filtered by a time range picked in a
 * side drawer and a pattern picked in a dropdown dialog. Every load goes through loadData, which
 * shows a waiting dialog and hands the member id, department id, both times, the pattern and a
 * reload flag to the presenter. The presenter answers through the refresh, load-more and error
 * callbacks below, which close the dialog and end the refresh state. The menu switches selection
 * mode, the adapter's listener shows or hides the delete button, and a successful delete reloads
 * the first page.
 */
package com.teldatro.reception.list.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.VipBo
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberShipShopSnapPicturesAdapter
import com.teldatro.reception.list.icruiseview.IShopSnapPicturesView
import com.teldatro.reception.list.presenter.ShopSnapPicturesPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DrawerTimeSelectView
import com.teldatro.widget.WatermarkView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

class MemberShipShopSnapPicturesActivity : BaseRefreshMvpActivity<IShopSnapPicturesView, ShopSnapPicturesPresenter>(), IShopSnapPicturesView {

    /**
     * Created in initAdapter during initViews, so the later !! uses rely on initViews having run.
     */
    private var mAdapter: MemberShipShopSnapPicturesAdapter? = null

    private lateinit var mDeleteMenu: MenuItem

    private var isShowDelete = false

    /**
     * Both times stay empty until the drawer is submitted, and each load sends them as they are.
     */
    private var mStartTime = ""

    private var endTime = ""

    /**
     * The starting pattern id, also passed to the dialog as its default; a dialog choice replaces
     * it with that item's id.
     */
    private var mRepeatPattern = 2

    private var mVipBo: VipBo? = null

    private var mData: TravelModel? = null

    private var mPatternDialog: DialogSingleDownView? = null

    lateinit var mListRv: RecyclerView

    lateinit var mDrawerFl: FrameLayout

    lateinit var mLayoutDl: DrawerLayout

    lateinit var mTimeTv: TextView

    lateinit var mPatternTv: TextView

    lateinit var mDeleteTv: TextView

    lateinit var mMask: View

    override fun createPresenter() = ShopSnapPicturesPresenter()

    override fun provideContentViewId() = R.layout.activity_member_ship_shop_pictures

    override fun getIntentData(bundle: Bundle) {
        // Both extras must be present, because casting a missing value to a non-null type throws.
        mVipBo = bundle.getSerializable("MEMBER_SHIP_VIPBO_DATA") as VipBo
        mData = bundle.getSerializable("MEMBER_DATA") as TravelModel
    }

    override fun initViews() {
        super.initViews()
        mListRv = findViewById(R.id.ay_member_ship_shop_pictures_list_rv)
        mDrawerFl = findViewById(R.id.ay_member_ship_shop_pictures_drawer_fl)
        mLayoutDl = findViewById(R.id.ay_member_ship_shop_pictures_layout_dl)
        mTimeTv = findViewById(R.id.ay_member_ship_shop_pictures_time_tv)
        mPatternTv = findViewById(R.id.ay_member_ship_shop_pictures_pattern_tv)
        mDeleteTv = findViewById(R.id.ay_member_ship_shop_pictures_delete_tv)
        mMask = findViewById(R.id.ay_member_ship_shop_pictures_mask)
        setTitle(R.string.member_ship_history_title)
        // The generic history title stays only when no travel record was passed.
        if (null != mData) {
            setTitle(mData?.name)
        }
        // initDialog runs before the first load so that the pattern label and the drawer exist by
        // then.
        initDialog()
        initAdapter()
        mDeleteTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mAdapter != null) {
                    // A blank id string means nothing is checked, so the delete request is not
                    // sent.
                    val selectIds = mAdapter!!.getSelectIds()
                    if (!StringUtils.isBlank(selectIds)) {
                        startDialog(getString(R.string.waiting))
                        presenter!!.deleteFaceCustomerHistory(this@MemberShipShopSnapPicturesActivity, selectIds)
                    } else {
                        CommonUtils.showToast(mContext, getString(R.string.membership_gallery_no_pic_select))
                    }
                }
            }
        })
        requestDataRefresh()
        setSomeOnClickListeners(mTimeTv, mPatternTv)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // mDeleteMenu is lateinit and set only here, so the toggle below works only after the menu
        // is created.
        mDeleteMenu = menu.findItem(R.id.action_commit)
        mDeleteMenu.title = getString(R.string.member_history_select)
        return super.onCreateOptionsMenu(menu)
    }

    // Toggles selection mode for deleting pictures
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item is not inspected, so any selection flips the mode; the mask is visible
        // only while selecting.
        if (isShowDelete) {
            isShowDelete = false
            mDeleteMenu.title = getString(R.string.member_history_select)
            mMask.visibility = View.GONE
        } else {
            isShowDelete = true
            mDeleteMenu.title = getString(R.string.cancel)
            mMask.visibility = View.VISIBLE
        }
        if (null != mAdapter) {
            mAdapter!!.showSelect(isShowDelete)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initAdapter() {
        mAdapter = MemberShipShopSnapPicturesAdapter(this)
        mAdapter!!.setListener(object : MemberShipShopSnapPicturesAdapter.OnSelectListener {
            // The flag works in reverse: false shows the delete button and true hides it. The
            // visibility checks skip setting a value that has not changed.
            override fun showDelete(showDelete: Boolean) {
                if (!showDelete) {
                    if (mDeleteTv.visibility != View.VISIBLE) {
                        mDeleteTv.visibility = View.VISIBLE
                    }
                } else {
                    if (mDeleteTv.visibility != View.GONE) {
                        mDeleteTv.visibility = View.GONE
                    }
                }
            }

            // The adapter calls this when it refuses to check a row, and a snackbar shows the
            // limit message.
            override fun canNotCheck() {
                SnackbarUtils.showCommit(mToolbar, getString(R.string.str_edit_data_limit_30_days))
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // Watermark the list with user info when enabled
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            // The watermark text is user defaults 5 and 6 joined together, drawn in white behind
            // the list.
            val watermarkView = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
            mListRv.background = watermarkView
        }
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // true asks for a full reload and false for the next page; the flag goes straight to the
        // presenter.
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    private fun initDialog() {
        mPatternDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(typeModel: MemberShipSearchModel) {
                // Choosing a pattern stores its id and label, then reloads from the first page.
                mRepeatPattern = typeModel.id
                mPatternTv.text = typeModel.name
                requestDataRefresh()
            }
        })
        mPatternDialog!!.initData(R.array.member_ship_entering_store_history_pattern)
        mPatternTv.setText(R.string.member_ship_entering_store_history_pattern_default)
        // The dialog preselects the same id that mRepeatPattern holds, so the first request
        // matches what the dialog shows.
        mPatternDialog!!.setDefaultId(mRepeatPattern)
        val drawerTimeSelectView = DrawerTimeSelectView(this, object : DrawerTimeSelectView.DrawerTimeListener {
            // Submitting stores both bounds, rewrites the label, reloads and closes the drawer, in
            // that order.
            override fun submit(startTime: String, endTime: String) {
                this@MemberShipShopSnapPicturesActivity.mStartTime = startTime
                this@MemberShipShopSnapPicturesActivity.endTime = endTime
                updateTimeTv()
                requestDataRefresh()
                mLayoutDl.closeDrawers()
            }
        })
        // Seeds the drawer with the record's createTime only when it is non-blank.
        initTime(drawerTimeSelectView)
        // Clearing the frame first keeps only one time picker inside it.
        mDrawerFl.removeAllViews()
        mDrawerFl.addView(drawerTimeSelectView.root)
        drawerTimeSelectView.setNoSelect()
    }

    private fun initTime(drawerTimeSelectView: DrawerTimeSelectView) {
        if (null != mData) {
            if (!StringUtils.isBlank(mData!!.createTime)) {
                drawerTimeSelectView.setTime(mData!!.createTime)
            }
        }
    }

    override fun dealClickAction(v: View) {
        when (v) {
            mTimeTv -> mLayoutDl.openDrawer(Gravity.END)
            mPatternTv -> mPatternDialog?.show()
            else -> {
            }
        }
    }

    private fun loadData(reload: Boolean) {
        startDialog(getString(R.string.waiting))
        // Relies on the presenter and both intent objects being non-null. The reload flag chooses
        // between the refresh and load-more callbacks.
        presenter!!.getDepIdTravelDetail(this, mVipBo!!.vipId, mData!!.depId, mStartTime, endTime, mRepeatPattern, reload)
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    private fun updateTimeTv() {
        // substring(5) drops the first five characters of each bound, so both must be at least
        // five characters long. This runs only after a drawer submit has set them.
        mTimeTv.text = getString(R.string.member_ship_select_time, mStartTime.substring(5), endTime.substring(5))
    }

    /**
     * A refresh replaces the adapter's rows; an empty result shows the empty state and leaves the
     * old rows in the adapter.
     */
    override fun getDepIdTravelDetailRefresh(shopTrajectoryModels: List<ShopTrajectoryModel>) {
        closeDialog()
        loadFinish()
        refreshFinish()
        if (!ListUtils.isEmpty(shopTrajectoryModels)) {
            mStateView.showContent()
            mAdapter!!.updata(shopTrajectoryModels)
        } else {
            mStateView.showEmpty()
        }
    }

    /**
     * Load-more appends rows. An empty page keeps the list as it is and only shows a "no more"
     * toast.
     */
    override fun getDepIdTravelDetailLoad(shopTrajectoryModels: List<ShopTrajectoryModel>) {
        closeDialog()
        loadFinish()
        refreshFinish()
        mStateView.showContent()
        if (!ListUtils.isEmpty(shopTrajectoryModels)) {
            mAdapter!!.addAll(shopTrajectoryModels)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    override fun getDepIdTravelDetailError() {
        // The retry view calls onRetry, which reloads from the first page.
        mStateView.showRetry()
        closeDialog()
        loadFinish()
        refreshFinish()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * After a delete, the button is hidden and the checks are cleared, then the first page is
     * loaded again. Selection mode and the menu title stay as they were.
     */
    override fun deleteFaceCustomerHistory() {
        closeDialog()
        mDeleteTv.visibility = View.GONE
        mAdapter!!.cleanSelectUser()
        CommonUtils.showToast(mContext, getString(R.string.delete_success))
        loadData(reload = true)
    }

    /**
     * On failure the checked rows and the delete button are left as they were.
     */
    override fun deleteFaceCustomerHistoryError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.delete_failed))
    }

    override fun addEvents() {

    }

}
