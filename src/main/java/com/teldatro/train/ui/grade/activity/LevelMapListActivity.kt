/*
 * Shows a paged list of training maps filtered by a type tab and a search keyword, and opens
 * LevelMapPathRouteActivity with the tapped item's map id and path type. Tab selection, the
 * debounced search box and the refresh hooks all call requestDataRefresh or loadMoreData. These
 * send the shared pageNumber, keywords and currentTabPosition to the presenter. The presenter
 * answers in getUserLevelMap, which reads pageNumber to decide whether the reply is a first page
 * or a later one.
 */
package com.teldatro.train.ui.grade.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.model.train.LevelMapModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLevelMapListBinding
import com.teldatro.train.ui.grade.adapter.LevelMapListAdapter
import com.teldatro.train.ui.grade.presenter.MapListPresenter
import com.teldatro.train.ui.grade.view.LevelMapListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * 培训地图列表
 **/
class LevelMapListActivity : BaseRefreshMvpActivity<LevelMapListView, MapListPresenter>(), LevelMapListView{

    private lateinit var binding: ActivityLevelMapListBinding

    private lateinit var adapter: LevelMapListAdapter

    private val  titles : Array<String> by lazy {
        resources.getStringArray(R.array.level_map_list_type)
    }
    /**
     * Filled with the first three entries of the level_map_list_type array, so that array must
     * hold at least three strings.
     */
    private val  tabs : ArrayList<CustomTabEntity> = ArrayList()

    //搜索关键词
    private var keywords = ""
    //当前的类型
    private var currentTabPosition = -1


    /**
     * Set back to 1 by requestDataRefresh and raised by one in loadMoreData before each request.
     */
    private var pageNumber = 1
    private var pageSize = 10



    override fun addContentView() {
        binding = ActivityLevelMapListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter(): MapListPresenter {
        return MapListPresenter()
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun dealClickAction(v: View?) {
    }


    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit cancels the pending search and schedules it again 500 ms later. Typing
                // three letters quickly therefore sends one request, 500 ms after the last key.
                mHandler.removeCallbacks(searchRunnable)
                mHandler.postDelayed(searchRunnable, 500)
            }

        })
        // Cancelling restores the collapsed search bar and hides the keyboard.
        binding.tvCancel.setOnClickListener {
            resetKeyWordsSearch()
        }
        // Tapping the collapsed bar swaps in the active search row, focuses the input and raises
        // the keyboard.
        binding.flSearchInactive.setOnClickListener {
            binding.flSearchInactive.visibility = View.GONE
            binding.llSearchActive.visibility = View.VISIBLE
            binding.etScreenTextWord.requestFocus()
            WindowInsetsControllerCompat(window, window.decorView)
                .show(WindowInsetsCompat.Type.ime())
        }
    }

    override fun initViews() {
        super.initViews()
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))

        val tlLevelTypeManage = binding.tlLevelTypeManage
        tabs.add(TabEntity(titles[0]))
        tabs.add(TabEntity(titles[1]))
        tabs.add(TabEntity(titles[2]))
        tlLevelTypeManage.setTabData(tabs)
        tlLevelTypeManage.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // map the tab position to the type filter sent with the request
                currentTabPosition = when(position){
                    // The second tab sends 1 and the third sends 0, so the filter does not equal
                    // the position; for example, choosing the third tab requests type 0.
                    0 ->{
                        -1
                    }
                    1 ->{
                        1
                    }
                    2 ->{ 0 }
                    else -> -1
                }
                // Every tab switch restarts from page 1 with the current keyword.
                requestDataRefresh()
            }

            override fun onTabReselect(position: Int) {
            }

        })
        tlLevelTypeManage.currentTab = 0

        adapter = LevelMapListAdapter(this) {
            val bundle = Bundle()
            // The "MAP_ID" key string equals the MAP_ID constant of LevelMapInfoDetailActivity.
            bundle.putSerializable(
                "MAP_ID",
                it.mapId
            )
            bundle.putSerializable(
                "PATH_TYPE",
                it.pathType
            )
            IntentUtils.readyGo(this,LevelMapPathRouteActivity::class.java,bundle)
        }
        binding.rvMaterialList.layoutManager = LinearLayoutManager(this)
        binding.rvMaterialList.adapter = adapter

        setRefresh(true)
    }


    private fun resetKeyWordsSearch() {
        binding.flSearchInactive.visibility = View.VISIBLE
        binding.llSearchActive.visibility = View.GONE
        // Text is cleared only when something was typed; keywords itself changes only when
        // searchRunnable runs.
        if (!TextUtils.isEmpty(binding.etScreenTextWord.xEditTextContent)) {
            binding.etScreenTextWord.xEditTextContent = ""
        }
        WindowInsetsControllerCompat(window, window.decorView)
            .hide(WindowInsetsCompat.Type.ime())
    }

    override fun requestDataRefresh() {
        pageNumber =  1
        getPresenter().getUserLevelMap(this, pageNumber, pageSize, keywords, currentTabPosition)
    }

    override fun loadMoreData() {
        pageNumber +=1
        getPresenter().getUserLevelMap(this, pageNumber, pageSize, keywords, currentTabPosition)
    }

    override fun getUserLevelMap(isSuccessBoolean: Boolean, modelList: List<LevelMapModel>) {
        setRefresh(false)
        // A first-page reply replaces the list. If the list ends up empty, the empty layout shows
        // and enableRefresh gets false as its second argument.
        if (pageNumber == 1) {
            adapter.refreshList(modelList)
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_level_map_main_empty)
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            // Later pages assign modelList to adapter.list and redraw the whole list.
            adapter.list = modelList
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    /**
     * Copies the box's current text into keywords and then reloads from page 1, so the new keyword
     * applies to every later page request as well.
     */
    var searchRunnable = Runnable {
        keywords = binding.etScreenTextWord.xEditTextContent
        requestDataRefresh()
    }

    override fun onRetry() {

    }

    override fun getUserSequenceList(
        isSuccessBoolean: Boolean,
        modelSequence: MapPostModel?
    ) {
    }

}
