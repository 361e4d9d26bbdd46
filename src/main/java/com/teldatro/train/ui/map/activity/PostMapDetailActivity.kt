/*
 * Shows one map's header (name, participant counts, progress bar, status) above a list of its
 * MapCer items, all keyed by the mapId and userId read from the intent. requestDataRefresh issues
 * two presenter calls: getCerList is answered by getCerMapList, and getMapDetail by getMapBean.
 * getMapBean then requests getMapStatus, so the status callback always comes after a detail
 * callback. getMapStatus builds its text from the bean stored by getMapBean, so its message has no
 * map name when the detail model was null. Tapping an item opens the task screen, and tvGotoDetail
 * opens the description screen, both with ids from this screen.
 */
package com.teldatro.train.ui.map.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.MapBean
import com.teldatro.model.train.MapCer
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityPostMapDetailBinding
import com.teldatro.train.ui.map.adapter.PostMapDetailAdapter
import com.teldatro.train.ui.map.iview.PostMapCerView
import com.teldatro.train.ui.map.presenter.IPostMapCerListPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class PostMapDetailActivity : BaseRefreshMvpActivity<PostMapCerView, IPostMapCerListPresenter>(), PostMapCerView {
    private lateinit var mBinding: ActivityPostMapDetailBinding
    private lateinit var adapter: PostMapDetailAdapter;
    /**
     * Holds the last non-null model from getMapBean; getMapStatus reads its mapName, which stays
     * null if the detail call returned nothing.
     */
    private var bean: MapBean? = null;
    /**
     * -1 when the intent has no MAP_ID; it is then passed unchanged to every presenter call and
     * forwarded screen.
     */
    private var mapId: Int = -1;
    private var userId: Int = -1;
    private var readMode: Boolean = false;

    companion object {
        /**
         * Intent keys shared with callers; PostMapActivity fills MAP_ID from the tapped item's id.
         */
        const val MAP_ID: String = "MAP_ID"
        const val USER_ID: String = "USER_ID"
        const val READ_MODE: String = "READ_MODE"
    }

    override fun createPresenter(): IPostMapCerListPresenter {
        return IPostMapCerListPresenter();
    }

    override fun initImmersionBar() {
        // Uses mBinding.rlHeader, so it depends on addContentView having inflated the binding
        // first.
        ImmersionBar.with(this).titleBar(mBinding.rlHeader, false)
            .navigationBarDarkIcon(false).statusBarDarkFont(true).init();
    }

    override fun addContentView() {
        mBinding = ActivityPostMapDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        val context: Context = this;
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(context).setShowBezierWave(false));
        // Extras are read here rather than in the empty getIntentData; missing extras leave mapId
        // and userId at -1 and readMode false.
        mapId = intent.getIntExtra(MAP_ID, -1)
        readMode = intent.getBooleanExtra(READ_MODE, false);
        userId = intent.getIntExtra(USER_ID, -1)
        mBinding.ivBackView.setOnClickListener(View.OnClickListener {
            finish();
        })
        mBinding.ivBackViewEmpty.setOnClickListener(View.OnClickListener {
            finish();
        })
        mBinding.tvGotoDetail.setOnClickListener(View.OnClickListener {
            val bundle: Bundle = Bundle();
            bundle.putInt(MAP_ID, mapId);
            IntentUtils.readyGo(this, PostMapDetailDescriptionActivity::class.java, bundle);
        })
        adapter = PostMapDetailAdapter(this, object : PostMapDetailAdapter.ClickCallBack {
            override fun clickFunc(bean: MapCer) {
                val bundle: Bundle = Bundle();
                // A literal key rather than a companion constant; the receiving screen has to read
                // exactly "CER_ID".
                bundle.putInt("CER_ID", bean.id);
                bundle.putBoolean(READ_MODE, readMode);
                IntentUtils.readyGo(this@PostMapDetailActivity, PostMapDetailTaskActivity::class.java, bundle);
            }
        });
        mBinding.rvMapTaskMain.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvMapTaskMain.adapter = adapter;

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }
    override fun requestDataRefresh() {
        presenter.getCerList(this, mapId, userId);
        // The two requests are independent, and this code does not fix the order in which their
        // callbacks arrive.
        presenter.getMapDetail(this, mapId, userId);
    }

    override fun onResume() {
        super.onResume()
        initRefresh()
    }

    override fun getCerMapList(list: List<MapCer>?) {
        setRefresh(false);
        if (list != null) {
            if (!ListUtils.isEmpty(list)) {
                adapter.refreshList(list)
            }
            // Scrolls to the first item whose passStatus is 1; for statuses [2, 2, 1, 1] it
            // scrolls to index 2. With no match, or an empty list, the position is left as it is.
            for (i in 0 until list.size) {
                if (list.get(i).passStatus == 1) {
                    mBinding.rvMapTaskMain.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    override fun getMapBean(model: MapBean?) {
        if (model != null) {
            this.bean = model;
            mBinding.tvMapDetailName.text = model.mapName;
            // The format receives jobNumber first and peopleNumber second.
            mBinding.tvMapCalculate.text = String.format(getString(R.string.train_map_participate_number_v_str), model.jobNumber, model.peopleNumber)
            // Only status 1 counts as in progress (orange label and bar); every other value falls
            // to the grey not-in-progress style.
            if (model.status == 1) {
                mBinding.tvMapStatus.text = getString(R.string.train_str_doing);
                mBinding.tvMapStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
                mBinding.spbMapProject.setReachedBarColor(ContextCompat.getColor(this, R.color.color_ff9900))
            } else {
                mBinding.tvMapStatus.text = getString(R.string.train_str_not_doing);
                mBinding.tvMapStatus.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
                mBinding.spbMapProject.setReachedBarColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            }
            // With finishNumber 3 and jobNumber 8, the bar shows 3 of 8 and the text is formatted
            // with 3 then 8.
            mBinding.spbMapProject.max = model.jobNumber
            mBinding.spbMapProject.progress = model.finishNumber
            mBinding.tvMapProgress.text = String.format(getString(R.string.train_homepage_taskrank_complete_count), model.finishNumber, model.jobNumber)
        }
        // Requested even when model is null, so the status overlay is still updated.
        presenter.getMapStatus(this, mapId);
    }

    override fun getMapStatus(status: Int) {
        // 0 hides the overlay. Both 1 and any unknown value show the invalid icon and text; 2 and
        // 3 insert the map name, which is null when no bean was stored.
        if (status == 0) {
            mBinding.rlStatusLayout.visibility = View.GONE;
        } else {
            mBinding.rlStatusLayout.visibility = View.VISIBLE;
            when (status) {
                1 -> {
                    mBinding.ivStatusImg.setImageResource(R.drawable.ico_map_invalide);
                    mBinding.tvStatusText.text = getString(R.string.train_str_map_invalidate);
                }
                2 -> {
                    mBinding.ivStatusImg.setImageResource(R.drawable.ico_map_stop);
                    mBinding.tvStatusText.text = getString(R.string.train_str_map_stop, bean?.mapName);
                }
                3 -> {
                    mBinding.ivStatusImg.setImageResource(R.drawable.ico_map_empty);
                    mBinding.tvStatusText.text = getString(R.string.train_str_map_delete, bean?.mapName);
                }
                else -> {
                    mBinding.ivStatusImg.setImageResource(R.drawable.ico_map_invalide);
                    mBinding.tvStatusText.text = getString(R.string.train_str_map_invalidate);
                }
            }
        }
    }
}
