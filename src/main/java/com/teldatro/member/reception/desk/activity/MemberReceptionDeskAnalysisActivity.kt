/*
 * Shows a reception-desk analysis screen made of five customer report sections, filtered from a
 * side drawer and shareable as an image. The drawer's confirm callback stores the time, group,
 * shop, framework and tag filters in fields, and loadData then asks every section to reload. Each
 * section's listener shows its loading state and calls the presenter with request params built
 * from those fields. The presenter answers through the view-interface callbacks at the bottom,
 * which switch the matching section to content, empty or error. Sharing screenshots the scroll
 * view, puts a picture of the current filters on it, compresses the result off the main thread and
 * opens the share bar.
 */
package com.teldatro.member.reception.desk.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.listener.BaseMemberNetListener
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskAnalysisView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskAnalysisPresenter
import com.teldatro.member.reception.desk.wedgit.DrawerReceptionAnalysisView
import com.teldatro.member.reception.desk.wedgit.MemberDeskAnalysisSelectDrawable
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskCustomerAgeView
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskCustomerGenderView
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskCustomerShopNumView
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskCustomerTagView
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskCustomerTypeView
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.model.membership.PercentVo
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.TopWaterMark
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * Acts as the MVP view for MemberReceptionDeskAnalysisPresenter, so every report result reaches
 * the screen through the overrides of IMemberReceptionDeskAnalysisView below.
 */
class MemberReceptionDeskAnalysisActivity : BaseMvpActivity<IMemberReceptionDeskAnalysisView, MemberReceptionDeskAnalysisPresenter>(),
        IMemberReceptionDeskAnalysisView {

    /**
     * Filter drawer, created in initDrawer. Later code dereferences it with !!, so it must exist
     * before any menu share or picker result arrives.
     */
    private var mAnalysisView: DrawerReceptionAnalysisView? = null
    /**
     * Replaced in initDrawer by the drawer's list and later by the list returned from
     * ShopFrameworkActivity. It is sent back to that picker so earlier choices show as selected.
     */
    private var mShopFrameworkModels: ArrayList<ShopFrameworkModel>? = ArrayList()
    /**
     * Same pattern for shop tags: taken from the drawer, replaced by MemberShopTagActivity
     * results, and passed back as SELECTED_TAGS.
     */
    private var mShopTag: ArrayList<MemberShipTagModel>? = ArrayList()

    /**
     * Current filter values. They stay null until the drawer's click callback fills them, and both
     * params_2 and the detail bundles read them.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mGroupId: String? = null
    private var mDepId: String? = null
    private var mFarmeworkId: String? = null
    private var mTagIds: String? = null

    /**
     * Bound in initViews. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var mContentLl: LinearLayout
    lateinit var mDrawerFl: FrameLayout
    lateinit var mLayoutDl: DrawerLayout
    lateinit var mScreenshotSl: NestedScrollView

    /**
     * The five report sections. initCustomView creates them, and the presenter callbacks update
     * each one by type.
     */
    private var mCustomerTypeView: ReceptionDeskCustomerTypeView? = null
    private var mTagView: ReceptionDeskCustomerTagView? = null
    private var mShopNumView: ReceptionDeskCustomerShopNumView? = null
    private var mGenderView: ReceptionDeskCustomerGenderView? = null
    private var mAgeView: ReceptionDeskCustomerAgeView? = null

    override fun createPresenter(): MemberReceptionDeskAnalysisPresenter {
        return MemberReceptionDeskAnalysisPresenter()
    }

    override fun addEvents() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        menu.findItem(R.id.action_commit).setIcon(R.drawable.icon_member_ship_reception_history_filter)
        menu.findItem(R.id.action_commit1).setTitle(R.string.menu_share)
        return true
    }

    /**
     * The filter item opens the drawer from the end edge. The share item is ignored when
     * CommonUtils.isFastRepeatClick(600) reports a repeat, so a double tap cannot start two image
     * builds.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            mLayoutDl.openDrawer(GravityCompat.END)
            return true
        } else if (item.itemId == R.id.action_commit1) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            shareDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds the share image in two steps. First, on the calling thread, it draws a filter summary
     * at the screenshot's width and merges it with the screenshot. Then it compresses the merge on
     * the io scheduler. The progress dialog is closed on every outcome: merge failure, compress
     * failure or success.
     */
    private fun shareDialog() {
        startDialog(getString(R.string.create_share_image))
        val screensBitmap = BitmapUtils.getBitmapByView(mScreenshotSl)
        // The drawable renders the drawer's selected filter values. It takes the screenshot's
        // width so both pieces line up when merged.
        val drawable = MemberDeskAnalysisSelectDrawable(mContext, mAnalysisView!!.getSelectParameter(), screensBitmap.width)
        val resultBitmap = BitmapUtils.mergeBitmap_TB(BitmapUtils.drawableToBitamp(drawable, screensBitmap.width, drawable.intrinsicHeight), screensBitmap, true)
        // A null merge ends the flow at once with a failure toast, and nothing is scheduled.
        if (resultBitmap == null) {
            closeDialog()
            ToastUtil.showToast(this, R.string.create_share_image_failed)
            return
        }
        // Emits one compressed bitmap or an error. A null from compressImage becomes an
        // IllegalStateException, so the error consumer shows the failure toast.
        Flowable.create(FlowableOnSubscribe<Bitmap> { emitter ->
            val bitmap = BitmapUtils.compressImage(resultBitmap, 1024)
            if (bitmap != null) {
                emitter.onNext(bitmap)
            } else {
                emitter.onError(IllegalStateException("compressImage returned null"))
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Bitmap> { bitmap ->
            closeDialog()
            shareShareDialog(bitmap)
            // Both source bitmaps are recycled only after the compressed copy has been handed to
            // the share bar.
            screensBitmap.recycle()
            resultBitmap.recycle()
        }, Consumer<Throwable> {
            closeDialog()
            ToastUtil.showToast(this@MemberReceptionDeskAnalysisActivity, R.string.create_share_image_failed)
        })
    }

    /**
     * Uses the full share-target map from ShareUtils. It adds the work-circle target only when
     * VersionUtil does not report isKele.
     */
    private fun shareShareDialog(screensBitmap: Bitmap) {
        val keyModel = ShareUtils.getTotalShowMap(true)
        if (!VersionUtil.getInstance(mContext).isKele) {
            keyModel.isWORKCIRCLE = true
        }
        ShareModeBar.showShareMode(this, keyModel, 10006, "", screensBitmap, "", "", "", object : OnShareModeBarClickCallback() {
            // The work-circle target does not share directly. It turns the image into an
            // attachment for a new handover book.
            override fun onWorkCircleClick() {
                goToCreateHandoverBook(screensBitmap)
            }
        }, null)
    }

    /**
     * RxPermissions emits true only when both storage permissions are granted. The image is then
     * written to a path from buildImagePath(1) and passed on as a one-item media list. Otherwise a
     * no-permission toast is shown.
     */
    private fun goToCreateHandoverBook(bitmap: Bitmap) {
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean ->
            if (aBoolean!!) {
                val mediaInfo = BitmapUtils.buildImagePath(1)
                BitmapUtils.writeImage2SD(bitmap, mediaInfo)
                val mediaList = ArrayList<String>()
                mediaList.add(mediaInfo)
                IntentUtils.goToCreateHandoverBookLocals(this@MemberReceptionDeskAnalysisActivity, "", mediaList)
            } else {
                ToastUtil.showToast(this@MemberReceptionDeskAnalysisActivity, R.string.no_permission_r_w)
            }
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_reception_desk_analsis
    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * Binds the layout views, then optionally shows a watermark, sets the title and builds the
     * sections before the drawer. The final line reads the drawer's submit property, so
     * mAnalysisView must already be set by initDrawer.
     */
    override fun initViews() {
        mContentLl = findViewById(R.id.ay_reception_desk_content_ll)
        mDrawerFl = findViewById(R.id.ay_reception_desk_drawer_fl)
        mLayoutDl = findViewById(R.id.ay_reception_desk_layout_dl)
        mScreenshotSl = findViewById(R.id.ay_reception_desk_screenshot_sl)
        // The watermark appears only when the stored flag is exactly "1". A missing key yields ""
        // and so shows none.
        if ("1" == SharedPreferencesUtils.getString(mContext, "RECEPTION_WATER_MARK_IS_OPEN", "")) {
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6))
        }
        setTitle(R.string.str_reception_desk_analysis)
        initCustomView()
        initDrawer()
        mAnalysisView!!.submit
    }

    /**
     * Creates the five sections and wires their listeners. They are added to mContentLl in
     * declaration order, which is also their order on screen.
     */
    private fun initCustomView() {
        mCustomerTypeView = ReceptionDeskCustomerTypeView(mContext)
        mCustomerTypeView?.setListener(object : BaseMemberNetListener {
            // params_2 is read at call time, so each reload uses whatever filters were last
            // stored.
            override fun loadData() {
                mCustomerTypeView!!.showLoading()
                presenter.getDepCustomerRegTypeDistributeReport(params_2)
            }

            override fun itemClick(value: String?, personIds: String?) {
                // The type passed on runs from 0 to 4 in section order: customer type, tag, shop
                // count, gender, age. Both value and personIds must be non-null here, or !!
                // throws.
                goDetailsActivity(0, value!!, personIds!!)
            }
        })
        mTagView = ReceptionDeskCustomerTagView(mContext)
        mTagView?.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mTagView!!.showLoading()
                presenter.getPersonTagPercent(params_2)
            }

            override fun itemClick(value: String?, personIds: String?) {
                goDetailsActivity(1, value!!, personIds!!)
            }
        })
        mShopNumView = ReceptionDeskCustomerShopNumView(mContext)
        mShopNumView?.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mShopNumView!!.showLoading()
                presenter.getDepCustomerCountDistributeReport(params_2)
            }

            override fun itemClick(value: String?, personIds: String?) {
                goDetailsActivity(2, value!!, personIds!!)
            }
        })
        mGenderView = ReceptionDeskCustomerGenderView(mContext)
        mGenderView?.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mGenderView!!.showLoading()
                presenter.getCustomerGenderReport(params_2)
            }

            override fun itemClick(value: String?, personIds: String?) {
                goDetailsActivity(3, value!!, personIds!!)
            }
        })
        mAgeView = ReceptionDeskCustomerAgeView(mContext)
        mAgeView?.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mAgeView!!.showLoading()
                presenter.getDepCustomerAgeDistributeReport(params_2)
            }

            override fun itemClick(value: String?, personIds: String?) {
                goDetailsActivity(4, value!!, personIds!!)
            }
        })

        mContentLl.addView(mCustomerTypeView!!.root)
        mContentLl.addView(mTagView!!.root)
        mContentLl.addView(mShopNumView!!.root)
        mContentLl.addView(mGenderView!!.root)
        mContentLl.addView(mAgeView!!.root)
    }

    /**
     * Starts the plain details screen with the current filters, the section type and the clicked
     * value, but no person ids.
     */
    private fun goDetailsActivity(type: Int, value: String) {
        val bundle = Bundle()
        bundle.putString("MEMBER_START_TIME", mStartTime)
        bundle.putString("MEMBER_END_TIME", mEndTime)
        bundle.putString("MEMBER_RECEPTION_GROUP_ID", mGroupId)
        bundle.putString("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId)
        bundle.putString("MEMBER_SHIP_ORGANIZE_ID", mFarmeworkId)
        // The tag ids are stored under the key MEMBER_SHIP_SHOP_ID, and the department id, filled
        // from the drawer's shopIds, goes under MEMBER_SHIP_VIPBO_DEPT_ID. The receiving screen
        // must read them by those keys.
        bundle.putString("MEMBER_SHIP_SHOP_ID", mTagIds)
        bundle.putInt("ACTIVITY_TYPE", type)
        bundle.putString("MEMBER_VALUE", value)
        readyGo(MemberReceptionDeskAnalysisDetailsActivity::class.java, bundle)
    }

    /**
     * Same bundle as the two-argument overload plus PERSON_IDS, but it opens the customer-analyze
     * details screen. Every section click routes here.
     */
    private fun goDetailsActivity(type: Int, value: String, personIds: String) {
        val bundle = Bundle()
        bundle.putString("MEMBER_START_TIME", mStartTime)
        bundle.putString("MEMBER_END_TIME", mEndTime)
        bundle.putString("MEMBER_RECEPTION_GROUP_ID", mGroupId)
        bundle.putString("MEMBER_SHIP_VIPBO_DEPT_ID", mDepId)
        bundle.putString("MEMBER_SHIP_ORGANIZE_ID", mFarmeworkId)
        bundle.putString("MEMBER_SHIP_SHOP_ID", mTagIds)
        bundle.putInt("ACTIVITY_TYPE", type)
        bundle.putString("MEMBER_VALUE", value)
        bundle.putString("PERSON_IDS", personIds)
        readyGo(MemberReceptionDeskAnalysisDetailsForCustomerAnalyzeActivity::class.java, bundle)
    }

    /**
     * Rebuilt on each access from the six filter fields through MemberShipParamsSet, so no stale
     * params object is kept.
     */
    private val params_2: OkHttpRequestParams
        get() {
            return MemberShipParamsSet.getReceptionTimeParams(this,
                    mStartTime, mEndTime, mDepId, mGroupId, mFarmeworkId, mTagIds)
        }

    /**
     * The drawer opens the two picker screens with request codes 9998 and 6001, which
     * onActivityResult matches. Its confirm callback closes the drawer, copies every filter into
     * the fields and reloads all sections.
     */
    private fun initDrawer() {
        mAnalysisView = DrawerReceptionAnalysisView(this)
        mAnalysisView!!.setListener(object : DrawerReceptionAnalysisView.ClickListener {
            override fun onClickShopFramework() {
                val bundle = Bundle()
                bundle.putParcelableArrayList("MEMBER_DATA", mShopFrameworkModels)
                bundle.putBoolean("ACTIVITY_TYPE", true)
                readyGoForResult(ShopFrameworkActivity::class.java, 9998, bundle)
            }

            override fun onClickShopLabel() {
                val bundle = Bundle()
                bundle.putParcelableArrayList("SELECTED_TAGS", mShopTag)
                readyGoForResult(MemberShopTagActivity::class.java, 6001, bundle)
            }

            // Every filter field is overwritten, including with null, so clearing a choice in the
            // drawer also clears it for the next request.
            override fun click(startTime: String, endTime: String, groupId: String?, shopIds: String?, shopFrameworkId: String?, tagIds: String?) {
                mLayoutDl.closeDrawers()
                mStartTime = startTime
                mEndTime = endTime
                mGroupId = groupId
                mDepId = shopIds
                mFarmeworkId = shopFrameworkId
                mTagIds = tagIds
                loadData()
            }

            // Clears the list objects this activity currently holds. After a picker result these
            // are the returned lists, not the ones first taken from the drawer.
            override fun reset() {
                mShopFrameworkModels?.clear()
                mShopTag?.clear()
            }

            override fun frameworkClear() {
                mShopFrameworkModels?.clear()
            }
        })
        mDrawerFl.addView(mAnalysisView!!.root)
        // These assignments replace the initial empty lists, so the drawer and this activity start
        // out holding the same list instances.
        mShopFrameworkModels = mAnalysisView?.shopFrameworkModels
        mShopTag = mAnalysisView?.shopTags
    }


    /**
     * The result is forwarded to UMShareAPI before any request-code check, so share callbacks are
     * delivered whatever the code. Example: code 6001 with RESULT_OK replaces mShopTag with the
     * returned MEMBER_DATA list and refreshes the drawer's tag name. Code 9998 does the same for
     * frameworks, but only when the list is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6001) {
            if (resultCode == Activity.RESULT_OK) {
                this.mShopTag = data!!.getParcelableArrayListExtra("MEMBER_DATA")
                mAnalysisView!!.updateShopTagName(mShopTag!!)
            }
        } else if (requestCode == 9998) {
            if (resultCode == Activity.RESULT_OK) {
                mShopFrameworkModels = data!!.getParcelableArrayListExtra("MEMBER_DATA")
                if (mShopFrameworkModels != null) {
                    mAnalysisView!!.updateShopFramework(mShopFrameworkModels!!)
                }
            }
        }
    }


    override fun dealClickAction(v: View) {

    }

    /**
     * Releases the share SDK's hold on this activity after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    /**
     * Asks each section to reload. Their listeners then issue the five presenter requests with the
     * current filters.
     */
    private fun loadData() {
        mCustomerTypeView?.loadNetData()
        mTagView?.loadNetData()
        mShopNumView?.loadNetData()
        mGenderView?.loadNetData()
        mAgeView?.loadNetData()
    }

    /**
     * Gender and age switch to content only for a non-empty list, and a null or empty list shows
     * the empty state. The other three sections pass the list straight to update.
     */
    override fun getCustomerGenderReport(percentVos: List<PercentVo>?) {
        if (!ListUtils.isEmpty(percentVos)) {
            mGenderView!!.showContent()
            mGenderView!!.update(percentVos!!)
        } else {
            mGenderView!!.showEmpty()
        }
    }

    override fun getCustomerGenderReportError() {
        mGenderView!!.showError()
    }

    override fun getDepCustomerAgeDistributeReport(percentVos: List<PercentVo>?) {
        if (!ListUtils.isEmpty(percentVos)) {
            mAgeView!!.showContent()
            mAgeView!!.update(percentVos)
        } else {
            mAgeView!!.showEmpty()
        }
    }

    override fun getDepCustomerAgeDistributeReportError() {
        mAgeView!!.showError()
    }

    /**
     * The list must be non-null here, because of !!.
     */
    override fun getPersonTagPercent(percentVos: List<PercentVo>?) {
        mTagView!!.update(percentVos!!)
    }

    override fun getPersonTagPercentError() {
        mTagView!!.showError()
    }

    override fun getDepCustomerRegTypeDistributeReport(percentVos: List<PercentVo>?) {
        mCustomerTypeView!!.update(percentVos!!)
    }

    override fun getDepCustomerRegTypeDistributeReportError() {
        mCustomerTypeView!!.showError()
    }

    /**
     * Passes the nullable list to update unchanged, leaving null handling to the shop-count view.
     */
    override fun getDepCustomerCountDistributeReport(percentVos: List<PercentVo>?) {
        mShopNumView!!.update(percentVos)
    }

    override fun getDepCustomerCountDistributeReportError() {
        mShopNumView!!.showError()
    }
}
