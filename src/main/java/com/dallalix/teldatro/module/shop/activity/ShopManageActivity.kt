/*
 * Shows a searchable shop list, filtered by tag, with pull-to-refresh and paging, and hands every
 * query to ShopManagePresenter. Refresh and load-more both call getShops with the trimmed search
 * text and the selected tag id. Results come back through onGetShops, are appended to the adapter,
 * and then handler message 4097 repaints the list and chooses between the empty and content
 * states. A popup lists the tags, and picking one stores its id and starts a refresh. Each text
 * change in the search box restarts a one-second delay before a refresh.
 */
package com.dallalix.teldatro.module.shop.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.shop.adapter.ShopManageAdapter
import com.dallalix.teldatro.module.shop.adapter.ShopTagAdapter
import com.dallalix.teldatro.module.shop.callback.IShopListCallback
import com.dallalix.teldatro.module.shop.iview.IShopManageView
import com.dallalix.teldatro.module.shop.presenter.ShopManagePresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.ui.StoreLabelListActivity
import com.teldatro.listener.EndlessRecyclerOnScrollListener
import com.teldatro.model.shop.ShopTagModel
import com.teldatro.model.ungroup.Department
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.XEditText

class ShopManageActivity : BaseRefreshMvpActivity<IShopManageView, ShopManagePresenter>(), IShopManageView, IShopListCallback {

    private lateinit var shopManageAdapter: ShopManageAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var mSort: TextView
    private lateinit var mCover: View
    private lateinit var mSearch: XEditText
    private var popupWindow: PopupWindow? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private var shopTagAdapter: ShopTagAdapter? = null
    private val shopTagModels = mutableListOf<ShopTagModel>()
    /**
     * -1 is the starting value before any tag is picked, and it is sent to getShops as the string
     * "-1".
     */
    private var currentSelectedTagId :Int = -1
    private lateinit var mSortLayout: LinearLayout
    private lateinit var mIcon: ImageView
    override fun createPresenter(): ShopManagePresenter {
        return ShopManagePresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_manage
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        super.initViews()
        setTitle(resources.getString(R.string.shop_manage_title))
        initRecyclerView()
        initPopWindow()
    }

    override fun handlerLocalMessage(message: Message?) {
        // The message is force-unwrapped, so a null message throws here.
        when(message!!.what) {
            // shop list updated
            4097 -> {
                // Posted from onGetShops after the adapter list changes, so the state view and the
                // refresh spinner update even when no departments arrived.
                shopManageAdapter.notifyDataSetChanged()
                if(shopManageAdapter.itemCount == 0){
                    mStateView.showEmpty()
                }else{
                    mStateView.showContent()
                }
                setRefresh(false)
            }
        }

    }

    override fun onRetry() {
    }

    override fun onResume() {
        super.onResume()
        // Tags are fetched again on every resume, so the popup rebuilds after returning from
        // StoreLabelListActivity.
        presenter!!.getstoreTags()
        setRefresh(true,REFRESH_DELAY)
    }
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        layoutManager = linearLayoutManager
        // recyclerView is a lateinit set in findViews, so addEvents must already have run or this
        // line throws.
        recyclerView.layoutManager = linearLayoutManager
        shopManageAdapter = ShopManageAdapter(this, this)
        recyclerView.addItemDecoration(LiveListDividerItemDecoration(this, R.color.main_bg_color, R.dimen.dp02))
        recyclerView.adapter = shopManageAdapter
        // Load-more stays off (second argument false) until the first result arrives in
        // onGetShops.
        enableRefresh(true, false)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
            override fun onLoadMore(currentPage: Int) {

            }
        }
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // The first argument is true for a refresh and false in loadMoreData; onGetShops clears
        // the adapter when its isDown flag is true. The tag id is passed as decimal text, for
        // example 12 becomes "12".
        presenter!!.getShops(true,mSearch.xEditText.text.toString().trim(),""+currentSelectedTagId.toString() )
    }

    override fun loadMoreData() {
        super.loadMoreData()
        presenter!!.getShops(false,mSearch.xEditText.text.toString().trim(),""+currentSelectedTagId.toString())
    }

    override fun addEvents() {
        findViews()
        mSortLayout.setOnClickListener {
            showPopWindow(it)
        }
        mCover.setOnClickListener {
            closePopWindow()
        }
        mSearch.setOnXEditTextChangedListener(object :XEditText.onXEditTextChangedListener{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Removing the pending runnable before reposting means only the last change within
                // 1000 ms triggers a search. Typing "abc" quickly therefore produces one refresh
                // about a second after the "c".
                mHandler.removeCallbacks(searchShop)
                mHandler.postDelayed(searchShop,1000)

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // Deleting text restarts the same one-second delay as typing.
        mSearch.setOnXEditTextDeleteListener {
            mHandler.removeCallbacks(searchShop)
            mHandler.postDelayed(searchShop,1000)
        }
    }

    /*
    search shop
     */
    private val searchShop = Runnable { setRefresh(true) }

    private fun refreshShop() {

    }

    private fun findViews() {
        recyclerView = findViewById(R.id.recycleview)
        mSort = findViewById(R.id.shop_list_sort)
        mCover = findViewById(R.id.shop_list_cover)
        mSearch = findViewById(R.id.shop_search_edit)
        mSortLayout = findViewById(R.id.shop_list_sort_layout)
        mIcon = findViewById(R.id.shop_list_sort_icon)
    }

    private fun initPopWindow() {
        val contentView = layoutInflater.inflate(R.layout.layout_shop_manage, null) as LinearLayout
        var recycleView: RecyclerView = contentView.findViewById(R.id.pop_window_shop_tag)
        // This reassigns the layoutManager field, so after initPopWindow it refers to the tag
        // list's manager, not the shop list's.
        layoutManager = LinearLayoutManager(this@ShopManageActivity)
        recycleView.layoutManager =layoutManager
        // The adapter is seeded with currentSelectedTagId, which is still -1 at this point.
        shopTagAdapter = ShopTagAdapter(this,this,currentSelectedTagId)
        shopTagModels.clear()
        // Until onGetTags delivers data, the popup shows only this "all stores" entry.
        shopTagModels.add( ShopTagModel(resources.getString(R.string.all_stores)))

        // toList hands the adapter a copy, so later changes to shopTagModels do not reach it until
        // parseTagList refills the adapter list.
        shopTagAdapter!!.list = shopTagModels.toList()
        recycleView.addItemDecoration(LiveListDividerItemDecoration(this@ShopManageActivity, R.color.main_bg_color, R.dimen.dp02))
        recycleView.adapter = shopTagAdapter

        popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setContentView(contentView)
            // The popup neither takes focus nor closes on outside touches. Instead, the
            // full-screen mCover view catches outside taps and calls closePopWindow.
            isFocusable = false
            isTouchable = true
            isOutsideTouchable = false
            // This runs on every dismiss path (cover tap, tag pick, tag settings, toggle), so the
            // sort label and icon are always reset and the cover is always hidden.
            setOnDismissListener {
                mSort.setTextColor(ContextCompat.getColor(this@ShopManageActivity,R.color.black))
                mIcon.setBackgroundResource(R.drawable.handover_icon_sort)
                mCover.setVisibility(View.GONE)
                refreshShop()
            }
        }
        var tagSetting : TextView =  contentView.findViewById(R.id.pop_window_tag_setting)

        tagSetting.setOnClickListener {
            readyGo(StoreLabelListActivity::class.java)
            popupWindow!!.dismiss()
        }

    }



    /**
     * When isDown is false the new departments are appended after the existing ones. When
     * departments is null the list is left unchanged.
     */
    override fun onGetShops(departments: MutableList<out Department>?, isDown: Boolean) {
        if(isDown){
            shopManageAdapter.clearList()
        }
        departments?.let {
            shopManageAdapter.list.addAll(it)
        }
        mHandler.sendEmptyMessage(4097)

        enableRefresh(true, true)
    }

    override fun onQueryError() {
        setRefresh(false)
        CommonUtils.showToast(this, resources.getString(R.string.get_data_exception))
    }

    override fun onGetTags(userShopTagModels: MutableList<out UserShopTagModel>?) {
       // An empty or null tag list leaves the popup's previous entries in place.
       if(!ListUtils.isEmpty(userShopTagModels)){
           parseTagList(userShopTagModels!!)
       }
    }


    private fun showPopWindow(parentView: View) {
        // Tapping the sort bar toggles the popup. Opening it highlights the label, swaps the icon
        // and shows the cover.
        if(popupWindow!!.isShowing){
            popupWindow!!.dismiss()
        }else{
            mSort.setTextColor(ContextCompat.getColor(this,R.color.main_text_yellow_color))
            mIcon.setBackgroundResource(R.drawable.handover_icon_sort_expand)
            popupWindow!!.showAsDropDown(parentView,0,0)
            mCover.setVisibility(View.VISIBLE)
        }
    }

    private fun parseTagList(userShopTagModels: MutableList<out UserShopTagModel>) {
        // The list is rebuilt with "all stores" first and then one entry per tag, so three tags
        // give four entries.
        shopTagModels.clear()
        shopTagModels.add(ShopTagModel(resources.getString(R.string.all_stores)))
        for ( tag :    UserShopTagModel in userShopTagModels) {
            shopTagModels.add(ShopTagModel(tag))
        }
        // If the popup adapter has not been created yet, only shopTagModels is updated.
        shopTagAdapter?.let {
            shopTagAdapter!!.list.clear()
            shopTagAdapter!!.list.addAll(shopTagModels)
            shopTagAdapter!!.notifyDataSetChanged()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit)
            .setTitle(R.string.handover_new_book_title)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action item opens ShopEditActivity and closes the popup if it is open. super still
        // receives the item afterwards.
        if (item.itemId == R.id.action_commit) {
            readyGo(ShopEditActivity::class.java)
            closePopWindow()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onManageListClick(department: Department) {
        val bundle = Bundle()
        // The tapped department is passed to ShopDetailActivity as a Serializable under the key
        // "data".
        bundle.putSerializable("data", department)
        readyGo(ShopDetailActivity::class.java,bundle)
    }

    private fun closePopWindow() {
        if(popupWindow!!.isShowing){
            popupWindow!!.dismiss()
        }
    }

    /**
     * Dismissing first runs the dismiss listener, which resets the label colour. The label text is
     * then replaced with the tag name, and the id is stored so the refresh filters by this tag.
     */
    override fun onTagListClick(shopTagModel: ShopTagModel) {
        popupWindow!!.dismiss()
        shopTagAdapter!!.currentSelectedTagId = shopTagModel.id
        mSort.text = shopTagModel.name
        currentSelectedTagId = shopTagModel.id
        // This is the same setRefresh(true) call that the search delay posts.
        setRefresh(true)
    }
}
