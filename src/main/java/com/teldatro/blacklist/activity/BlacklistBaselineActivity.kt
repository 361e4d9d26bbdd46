/*
 * Shows one person's main face photo above a two-column grid of their other face photos, and
 * offers an edit action only to users with the modify privilege. getIntentData stores the person
 * id and main photo URL, and initViews uses them to style the toolbar, load the photo, build the
 * grid and request the privilege check. Each onResume shows a waiting dialog and asks the
 * presenter for the person's photo list. The success callback fills both the grid and urls, which
 * the menu action passes on to the edit screen.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistBaseLineView
import com.teldatro.blacklist.presenter.BlacklistBaseLinePresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.glide.GlideUtils

class BlacklistBaselineActivity : BaseMvpActivity<IBlacklistBaseLineView, BlacklistBaseLinePresenter>(), IBlacklistBaseLineView {

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_baseline;
    }

    override fun createPresenter(): BlacklistBaseLinePresenter {
        return BlacklistBaseLinePresenter()
    }


    lateinit var mHeadIv: ImageView;
    lateinit var mPhotoRv: RecyclerView;
    override fun initViews() {
        setTitle(R.string.member_ship_customer_similar_face);
        mHeadIv = findViewById(R.id.ay_blacklist_baseline_head_iv)
        mPhotoRv = findViewById(R.id.ay_blacklist_baseline_photo_rv)

        //设置标题栏样式
        mToolbar?.apply {
            setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A));
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mTitle!!.alpha = 0.5f;
        }
        // Uses faceUrl, so it relies on getIntentData having run before initViews.
        GlideUtils.createRoundV2(mContext, faceUrl, mHeadIv, 10)
        mHeadIv.setOnClickListener {
            IntentUtils.goToViewImage(this@BlacklistBaselineActivity, mHeadIv, faceUrl, false)
        }
        // Each grid cell shows one photo URL, and tapping it opens that URL in the image viewer.
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_black_list_base_line, object : SingleItem<String> {
            override fun bindData(holder: BaseRecyclerViewHolder, bean: String, position: Int) {
                holder.setImage(R.id.item_back_list_base_head_iv, bean)
                holder.conVerView.setOnClickListener { IntentUtils.goToViewImage(this@BlacklistBaselineActivity, holder.conVerView, bean, false) }
            }
        });
        mPhotoRv.layoutManager = GridLayoutManager(mContext, 2)
        mPhotoRv.adapter = mAdapter;
        // Only a successful check reaches hasPrivilegesSuccess, which shows the edit menu item.
        presenter.hasPrivileges(this, "BLACKLIST_MODIFY")
    }

    private var mPersonInfoId: Int? = null;
    private var faceUrl: String? = null;
    override fun getIntentData(bundle: Bundle) {
        // Bundle.getInt returns 0 when the key is absent, so mPersonInfoId is never null after
        // this call.
        mPersonInfoId = bundle.getInt("personInfoId");
        faceUrl = bundle.getString("BLACK_LIST_DETAIL_INFO");
    }


    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun getFacesetDetailByPersonId(strings: List<String>?) {
        closeDialog();
        // On a null or empty list, only the dialog is closed, and the grid and urls keep their
        // previous contents.
        if (!ListUtils.isEmpty(strings)) {
            val mutableList = strings!!.toMutableList();
            //去掉第一张图片
            mutableList.removeAt(0)
            mutableList.toList();

            mAdapter!!.updata(mutableList);
            // urls mirrors the grid's list, so the edit screen receives exactly the photos shown
            // here.
            urls.clear();
            urls.addAll(mutableList);
        }
    }

    override fun getFacesetDetailByPersonIdError() {
        closeDialog();
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    private var mAdapter: KingRecyclerViewAdapter<String>? = null;
    private val urls = ArrayList<String>();
    /**
     * The photo list is fetched again every time the screen resumes, so it is refreshed after
     * returning from the edit screen.
     */
    override fun onResume() {
        super.onResume()
        startDialog(getString(R.string.waiting));
        presenter.getFacesetDetailByPersonId(this, mPersonInfoId);
    }

    private lateinit var mEditMenu: MenuItem;
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_baselin_right, menu);
        mEditMenu = menu.findItem(R.id.menu_base_right);
        // The item starts hidden and only hasPrivilegesSuccess makes it visible.
        mEditMenu.isVisible = false;
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle();
        // These keys match the ones that getIntentData reads, so the edit screen gets the photo
        // list along with the same face URL and person id.
        bundle.putStringArrayList("BLACK_LIST_DEVICE_HEAD_PHOTO", urls);
        bundle.putString("BLACK_LIST_DETAIL_INFO", faceUrl)
        bundle.putInt("personInfoId", mPersonInfoId!!)
        readyGo(BlacklistBaseLineEditActivity::class.java, bundle)
        return true;
    }

    override fun onClick(v: View) {
    }

    override fun hasPrivilegesSuccess() {
        mEditMenu.isVisible = true;
    }

}
