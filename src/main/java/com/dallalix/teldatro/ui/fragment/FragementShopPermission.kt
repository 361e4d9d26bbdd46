/*
 * Shows the shops returned by a server endpoint as a selectable, letter-indexed pull-to-refresh
 * list, and keeps the chosen shops in a map keyed by shop id. A pull-down refresh posts the
 * request. Success stores the list and sends message 4097, while failure sends 4099.
 * handlerMessage then shows the empty or error page, or runs sortData, which labels each shop with
 * a first letter off the main thread and then fills the list adapter. The side bar jumps through
 * the adapter's section methods, which stay disabled until endLoad is set after a load. Row
 * clicks, the selected-shops dialog and the search popup all change mSelectListMap, and
 * changeCheck copies dialog and popup changes onto the shop objects in mListData.
 */
package com.dallalix.teldatro.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.widgets.PermissionShopSearchPopWindow
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback2
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.framework.abslist.ViewHolderCreator
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.framework.p2r.PullToRefreshListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CharacterParser
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ProgressTypeLayout
import com.teldatro.widget.SideBar
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.Locale

class FragementShopPermission : BaseChangeFragment() {
    private var shopSearchPopWindow: PermissionShopSearchPopWindow? = null
    private var shopHeaderNone: View? = null
    private var mSearchBtn: AppCompatTextView? = null
    private var mSearchLayout: LinearLayout? = null
    private var mSideBar: SideBar? = null
    private var mListView: ListView? = null
    private var mPullToRefreshListView: PullToRefreshListView? = null
    private var mLetterShow: TextView? = null
    private var mSelectShopLayout: LinearLayout? = null
    /**
     * Selection state, keyed by shop id so a shop is held once however often it is toggled. Every
     * selected-count label shows its size, and every row's check state is tested against it.
     */
    var mSelectListMap = HashMap<Int, FavorShop>()
    /**
     * Last list received from the server, replaced on each successful load, with null becoming an
     * empty list. Section lookups and letter headers read it by position, so it has to line up
     * with the list adapter's rows.
     */
    var mListData: List<FavorShop> = ArrayList()
    private var mSelectDialog: Dialog? = null
    var mDialogViewCount: TextView? = null
    var mSelectListViewAdapter: MySectionAdapter<FavorShop>? = null
    /**
     * After sortData has labelled the shops, this holds the same shop objects as mListData, and
     * the main list adapter is filled from it.
     */
    private var mSortListData: List<FavorShop> = ArrayList()
    private var mCharacterParser: CharacterParser? = null
    private var mDataTypeLayout: ProgressTypeLayout? = null
    var mListViewAdapter: MySectionAdapter<FavorShop>? = null
    var mselectedNumTv: TextView? = null
    private var mSelectShopPageType: ProgressTypeLayout? = null
    /**
     * Reused buffer that selectMapToList refills from the map on an io thread before the dialog
     * adapter copies it.
     */
    private val mSelectList = ArrayList<FavorShop>()
    private val TAG = "FragementShopPermission"
    /**
     * False from the start of each request until sortData has filled the adapter. While false, the
     * main list's getPositionForSection returns -1, so side-bar jumps and letter headers are off.
     */
    var endLoad = false
    override fun getLayoutId(): Int {
        return R.layout.fragement_mendianpermission
    }

    /**
     * Message 4097 follows a successful load, and 4099 follows a failure or an error status. Both
     * are sent through mHandler by postShopList's callback.
     */
    override fun handlerMessage(message: Message) {
        when (message.what) {
            4097 -> {
                // Old rows are cleared before new data is shown, but the selection map is kept, so
                // shops chosen earlier are checked again when rows with the same id come back.
                if (!ListUtils.isEmpty(mListViewAdapter!!.dataList)) {
                    mListViewAdapter!!.dataList.clear()
                    mDialogViewCount?.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                    mselectedNumTv!!.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                    mListViewAdapter!!.notifyDataSetChanged()
                }
                if (!ListUtils.isEmpty(mListData)) {
                    mDataTypeLayout!!.showContent()
                    // sortData ends the refresh itself once the adapter is filled, so only the
                    // empty branch calls onRefreshComplete here.
                    sortData()
                } else {
                    mDataTypeLayout!!.showEmpty(ContextCompat.getDrawable(mContext, R.drawable.error_no_file), null, getString(R.string.no_shop_list))
                    mPullToRefreshListView!!.onRefreshComplete()
                }
                mPullToRefreshListView!!.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
            }
            4099 -> {
                mPullToRefreshListView!!.onRefreshComplete()
                // The retry action clears the rows and posts the request again, and its result
                // comes back through this same handler.
                mDataTypeLayout!!.showError(ContextCompat.getDrawable(mContext, R.drawable.error_load_failure), null, getString(R.string.load_failed_click_refresh), getString(R.string.btn_refresh)) {
                    mListViewAdapter!!.dataList.clear()
                    mListViewAdapter!!.notifyDataSetChanged()
                    postShopList()
                }
            }
        }
    }

    override fun addEvents() {
        // findViews runs here because initViews reads every view field with !!, so those fields
        // must already be set by the time it runs.
        findViews()

        mSearchBtn!!.setOnClickListener {
            // The popup opens only once a load has produced shops. It gets the whole unfiltered
            // list and is anchored at shop_header_none.
            if (!ListUtils.isEmpty(mListData)) {
                shopSearchPopWindow!!.list = mListData
                shopSearchPopWindow!!.show(shopHeaderNone!!)
            }
        }

        mSelectShopLayout!!.setOnClickListener {
            // The dialog is shown first and its rows are rebuilt asynchronously from the map, so
            // for a moment it can still show the previous rows.
            mSelectDialog!!.show()
            selectMapToList()
        }

        mSideBar!!.setOnTouchingLetterChangedListener { s ->
            val position = mListViewAdapter!!.getPositionForSection(s.uppercase(Locale.getDefault()).get(0).toInt())
            if (position != -1) {
                mListView!!.setSelection(position)
            }
        }

        mPullToRefreshListView!!.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                // A pull-down stamps the current time on the header and starts a new request.
                mPullToRefreshListView!!.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                postShopList()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {

            }
        })
    }

    private fun findViews() {
        shopHeaderNone = rootView.findViewById(R.id.shop_header_none)
        mSearchBtn = rootView!!.findViewById(R.id.fragment_mendian_permission_search_btn)
        mSearchLayout = rootView!!.findViewById(R.id.fragment_mendian_permission_search_layout)
        mSideBar = rootView!!.findViewById(R.id.fragment_mendian_permission_side_bar)
        mPullToRefreshListView = rootView!!.findViewById(R.id.fragment_mendian_permission_p2r_listview)
        mLetterShow = rootView!!.findViewById(R.id.fragment_mendian_permission_letter_show)
        mselectedNumTv = rootView!!.findViewById(R.id.selected_num)
        mSelectShopLayout = rootView!!.findViewById(R.id.fragment_mendian_permission_select_shop)
        mDataTypeLayout = rootView!!.findViewById(R.id.type_page_progress)


    }

    override fun initViews() {
        // The label starts from the map's current size, which is not zero if setmSelectListMap put
        // in a filled map before this ran.
        mselectedNumTv!!.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
        mCharacterParser = CharacterParser.getInstance()
        mPullToRefreshListView!!.mode = PullToRefreshBase.Mode.PULL_FROM_START
        mPullToRefreshListView!!.loadingLayoutProxy.setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        mPullToRefreshListView!!.setPullToRefreshOverScrollEnabled(false)
        mListView = mPullToRefreshListView!!.refreshableView
        mListView!!.setSelector(android.R.color.transparent)
        mListView!!.overScrollMode = View.OVER_SCROLL_NEVER
        mListView!!.setFadingEdgeLength(0)
        mListView!!.divider = null
        mListView!!.dividerHeight = 0
        // Main list adapter. Each row hides the avatar, shows a letter header only on the first
        // row of its letter, and toggles selection when clicked.
        mListViewAdapter = object : MySectionAdapter<FavorShop>(ViewHolderCreator<FavorShop> {
            object : ViewHolderBase<FavorShop>() {
                internal lateinit var letter: TextView
                internal lateinit var mAvatar: ImageView
                internal lateinit var mCheckBox: ImageView
                internal lateinit var mName: TextView
                internal lateinit var mContainer: LinearLayout

                override fun showData(position: Int, itemData: FavorShop?) {
                    if (itemData != null) {
                        mAvatar.visibility = View.GONE
                        // Worked example: sort letters A, A, B give sections 65, 65, 66.
                        // getPositionForSection returns 0 for 65 and 2 for 66, so headers appear
                        // only at rows 0 and 2.
                        val section = mListViewAdapter!!.getSectionForPosition(position)
                        if (position == mListViewAdapter!!.getPositionForSection(section)) {
                            letter.visibility = View.VISIBLE
                            letter.text = mListData.get(position).sortLetter
                        } else {
                            letter.visibility = View.GONE
                        }
                        // A shop counts as checked if its flag is set or its id is in the map, and
                        // the flag is rewritten to match. This way a reloaded shop object picks up
                        // a selection made before the reload.
                        if (itemData.isChecked || mSelectListMap[itemData.id] != null) {
                            mCheckBox.isSelected = true
                            itemData.isChecked = true
                        } else {
                            mCheckBox.isSelected = false
                            itemData.isChecked = false
                        }
                        mName.text = itemData.name
                    }
                    // At click time the row is read from dataList by position, and its flag and
                    // the map entry are changed together so the two stay in step.
                    mContainer.setOnClickListener {
                        if (!ListUtils.isEmpty(mListViewAdapter!!.dataList)) {

                            val shop = mListViewAdapter!!.dataList[position]
                            if (!shop.isChecked) {
                                shop.isChecked = true
                                mSelectListMap[shop.id] = shop
                            } else {
                                shop.isChecked = false
                                mSelectListMap.remove(shop.id)
                            }
                            mListViewAdapter!!.notifyDataSetChanged()
                            mselectedNumTv!!.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                            TLog.d(TAG, mSelectListMap.size.toString() + "size")
                        }
                    }
                }

                override fun createView(layoutInflater: LayoutInflater): View {
                    val convertView = layoutInflater.inflate(R.layout.list_item_operate_people_select, null)
                    letter = convertView.findViewById(R.id.list_item_shop_letter)
                    mCheckBox = convertView.findViewById(R.id.list_item_operate_people_select_check_box)
                    mAvatar = convertView.findViewById(R.id.list_item_operate_people_select_avatar)
                    mName = convertView.findViewById(R.id.list_item_operate_people_select_name)
                    mContainer = convertView.findViewById(R.id.list_item_operate_people_select_container)
                    return convertView
                }
            }
        }, mContext) {
            override fun getSections(): Array<Any> {
                return arrayOf()
            }

            override fun getPositionForSection(section: Int): Int {
                // Returns -1 while a load is in progress, so headers and side-bar jumps never use
                // a list that has not been labelled yet.
                if (!endLoad) {
                    return -1
                }
                // Linear scan for the first shop whose uppercased first sort character equals the
                // section code; the first match wins.
                for (i in 0 until mListData.size) {
                    val sortStr = mListData.get(i).sortLetter
                    val firstChar = sortStr.uppercase(Locale.getDefault())[0].toInt()
                    if (firstChar == section) {
                        return i
                    }
                }

                return -1
            }

            override fun getSectionForPosition(position: Int): Int {
                var sortStr = ""
                // An empty list, a position past the end of mListData or a shop with an empty sort
                // letter all give -1. getPositionForSection(-1) is never a row position, so no
                // header is drawn for such rows.
                if (!ListUtils.isEmpty(mListData) && position < mListData.size) {
                    sortStr = mListData[position].sortLetter
                    if (sortStr == null || sortStr.isEmpty()) {
                        return -1
                    }
                } else {
                    return -1
                }
                return sortStr.uppercase(Locale.getDefault())[0].toInt()
            }
        }
        mListView!!.adapter = mListViewAdapter
        mSideBar!!.textView = mLetterShow
        // The dialog and the popup are built after the main adapter exists, because their click
        // handlers call it with !!.
        initSelectDialog()
        initShopSearch()
        mPullToRefreshListView!!.setRefreshing()
    }

    private fun selectMapToList() {
        // On an io thread, the map's values are copied into mSelectList and sorted by FavorShop's
        // own ordering. Then, on the main thread, the dialog adapter's rows are replaced and its
        // count label is refreshed.
        Observable.create(ObservableOnSubscribe<List<FavorShop>> { e ->
            mSelectList.clear()
            for ((_, value) in mSelectListMap) {
                mSelectList.add(value)
            }
            Collections.sort(mSelectList)
            e.onNext(mSelectList)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { list: List<FavorShop?> ->
            mSelectListViewAdapter!!.dataList.clear()
            mSelectListViewAdapter!!.dataList.addAll(mSelectList)
            mSelectListViewAdapter!!.notifyDataSetChanged()
            mDialogViewCount?.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
        }
    }

    private fun initShopSearch() {
        shopSearchPopWindow = PermissionShopSearchPopWindow(mContext)
        // A popup check adds the shop to the map or removes it, then marks the matching shop in
        // mListData through changeCheck. changeCheck also updates the main count label once that
        // shop is found.
        shopSearchPopWindow!!.setListener(object : PermissionShopSearchPopWindow.IShopSearchListener {
            override fun onItemClick(shop: FavorShop, check: Boolean) {
                if (check) {
                    mSelectListMap[shop.id] = shop
                    changeCheck(shop.id, true)
                } else {
                    mSelectListMap.remove(shop.id)
                    changeCheck(shop.id, false)
                }
                mDialogViewCount?.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                mListViewAdapter!!.notifyDataSetChanged()
            }

            override fun onDismiss() {

            }
        })
    }

    private fun initSelectDialog() {
        // The dialog sits at the top of the screen, 70 percent of the display height and 80 dp
        // down. For example, a 1920 px tall display gives a height of 1344 px.
        mSelectDialog = Dialog(mContext, R.style.memberdialog)
        mSelectDialog!!.setContentView(R.layout.dialog_allmember)
        val window = mSelectDialog!!.window
        val attributes = window!!.attributes
        val display = mContext.windowManager.defaultDisplay
        window.setGravity(Gravity.TOP)
        attributes.height = (display.height * 0.7).toInt()
        attributes.y = DensityUtils.dip2px(mContext, 80f)
        window.attributes = attributes

        val listView = mSelectDialog!!.findViewById<ListView>(R.id.dialog_allmember_list)
        mDialogViewCount = mSelectDialog!!.findViewById(R.id.dialog_allmember_online)
        mSelectDialog!!.findViewById<TextView>(R.id.dialog_allmember_notnoline).visibility = View.GONE
        // Starts at zero; selectMapToList sets the real count each time the dialog is opened.
        mDialogViewCount!!.text = MessageFormat.format(getString(R.string.selected_shop), 0)
        mSelectShopPageType = mSelectDialog!!.findViewById(R.id.type_page_progress)
        mSelectDialog!!.findViewById<Button>(R.id.dialog_allmember_addmember).visibility = View.GONE
        // Dialog adapter. Its rows never show letter headers, because every section method returns
        // -1 and the header view is hidden.
        mSelectListViewAdapter = object : MySectionAdapter<FavorShop>(ViewHolderCreator<FavorShop> {
            object : ViewHolderBase<FavorShop>() {
                internal lateinit var letter: TextView
                internal lateinit var mAvatar: ImageView
                internal lateinit var mCheckBox: ImageView
                internal lateinit var mName: TextView
                internal lateinit var mContainer: LinearLayout

                override fun showData(position: Int, itemData: FavorShop?) {
                    if (itemData != null) {
                        mAvatar.visibility = View.GONE
                        letter.visibility = View.GONE
                        if (itemData.isChecked || mSelectListMap[itemData.id] != null) {
                            mCheckBox.isSelected = true
                            itemData.isChecked = true
                        } else {
                            mCheckBox.isSelected = false
                            itemData.isChecked = false
                        }
                        mName.text = itemData.name
                    }
                    mContainer.setOnClickListener {
                        if (!ListUtils.isEmpty(mSelectListViewAdapter!!.dataList)) {

                            val shop = mSelectListViewAdapter!!.dataList[position]
                            // Clicking a checked row deselects that shop in both lists. It leaves
                            // the map, changeCheck clears its flag in mListData, and the row is
                            // removed from the dialog list. An unchecked row only triggers a
                            // refresh.
                            if (shop.isChecked) {
                                mSelectListMap.remove(shop.id)
                                changeCheck(shop.id, false)
                                mSelectListViewAdapter!!.dataList.removeAt(position)
                                mDialogViewCount!!.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
                            }
                            mSelectListViewAdapter!!.notifyDataSetChanged()
                            TLog.d(TAG, mSelectListMap.size.toString() + "size")
                        }
                    }
                }

                override fun createView(layoutInflater: LayoutInflater): View {
                    val convertView = layoutInflater.inflate(R.layout.list_item_operate_people_select, null)
                    letter = convertView.findViewById(R.id.list_item_shop_letter)
                    mCheckBox = convertView.findViewById(R.id.list_item_operate_people_select_check_box)
                    mAvatar = convertView.findViewById(R.id.list_item_operate_people_select_avatar)
                    mName = convertView.findViewById(R.id.list_item_operate_people_select_name)
                    mContainer = convertView.findViewById(R.id.list_item_operate_people_select_container)
                    return convertView
                }
            }
        }, mContext) {
            override fun getSections(): Array<Any> {

                return arrayOf()
            }

            override fun getPositionForSection(section: Int): Int {
                return -1
            }

            override fun getSectionForPosition(position: Int): Int {
                return -1
            }
        }
        // mSelectList is empty here unless selectMapToList has already run; the real rows are
        // filled in each time the dialog is opened.
        mSelectListViewAdapter!!.dataList.addAll(mSelectList)
        listView.adapter = mSelectListViewAdapter
    }

    /**
     * Used by the dialog rows and the search popup to put a selection change onto the main list's
     * shop object, then refresh the main list and its count label.
     */
    internal fun changeCheck(shopId: Int, check: Boolean) {
        // This scan runs on an io thread and stops at the first id match. It emits the matching
        // shop from mListData. If no shop has this
        // id, nothing is emitted and the UI is not refreshed here.
        Observable.create(ObservableOnSubscribe<FavorShop> { e ->
            for (i in 0 until mListData.size) {
                if (shopId == mListData[i].id) {
                    mListData[i].isChecked = check
                    val gmShop = mListData[i]
                    e.onNext(gmShop)
                    break
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { shop: FavorShop? ->
            mselectedNumTv!!.text = MessageFormat.format(getString(R.string.selected_shop), mSelectListMap.size.toString())
            mListViewAdapter!!.notifyDataSetChanged()
        }
    }

    private fun postShopList() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("pageNumber", 1)
        // Asks for page 1 with a page size of 9999, so every shop is expected in one response, and
        // no further pages are requested.
        params.addBodyParameter("pageSize", 9999)
        params.addBodyParameter("containDevice", 0)
        OkHttpToRetrofit.getInstance().postFormParseRequest(false, "/teldatro-organize/departments/getUserShopList", params, FavorShop::class.java, object : OnResponseCallback2<List<FavorShop>>() {
            override fun onSuccess(data: List<FavorShop>?) {
                super.onSuccess(data)
                // A null body is treated as an empty list, which handlerMessage turns into the
                // empty page.
                mListData = data ?: emptyList()
                mHandler.sendEmptyMessage(4097)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                mHandler.sendEmptyMessage(4099)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                TLog.d(TAG, "code --> $errorCode msg --> $msg")
                // The server's message is shown as a toast before message 4099 brings up the error
                // page.
                ToastUtil.showToast(requireActivity(), msg)
                mHandler.sendEmptyMessage(4099)
            }

            override fun onStart() {
                // Cleared before any response arrives, so section lookups stay off until sortData
                // finishes.
                endLoad = false
                super.onStart()
            }
        })
    }

    /**
     * Labels each shop in place with the uppercase first letter of CharacterParser.getSelling of
     * its name, or # when that character is not A to Z. It then returns a new list holding the
     * same shop objects in the order received. For example, a spelling that starts with w gives W,
     * while one that starts with 3, or an empty one, gives #. If a ConcurrentModificationException
     * or IndexOutOfBoundsException is thrown while labelling, the stack trace is printed and the
     * returned list is empty.
     */
    private fun mergeListData(sourceList: MutableList<FavorShop>?): MutableList<FavorShop> {
        val persons = ArrayList<FavorShop>()
        try {
            if (sourceList != null && !ListUtils.isEmpty(sourceList)) {
                for (favorShop in sourceList) {
                    val pinyin = mCharacterParser!!.getSelling(favorShop.name)
                    val sortString = pinyin.take(1).uppercase(Locale.getDefault())
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]".toRegex())) {

                        favorShop.sortLetter = sortString
                    } else {
                        favorShop.sortLetter = "#"
                    }
                }
                persons.addAll(sourceList)
            }
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        return persons
    }

    private fun sortData() {
        Observable.create(ObservableOnSubscribe<List<FavorShop>> { e ->
            mSortListData = mergeListData(mListData as MutableList<FavorShop>?)
            e.onNext(mSortListData)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { datas ->
            if (datas != null) {
                mListViewAdapter!!.dataList.clear()
                mListViewAdapter!!.dataList.addAll(mSortListData)
                mListViewAdapter!!.notifyDataSetChanged()
                mPullToRefreshListView!!.onRefreshComplete()
                // Set last, once the adapter holds the labelled rows, which turns on section
                // lookups and side-bar jumps.
                endLoad = true
            }
        }
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }

    /**
     * Returns the map held by the fragment, so any change the caller makes shows up in the check
     * states the next time rows are drawn.
     */
    fun getmSelectListMap(): HashMap<Int, FavorShop> {
        return mSelectListMap
    }

    /**
     * Replaces the map that every row and count label reads. Nothing is refreshed here, so the
     * labels change only at the next bind or selection change.
     */
    fun setmSelectListMap(mSelectListMap: HashMap<Int, FavorShop>) {
        this.mSelectListMap = mSelectListMap
    }

    /**
     * Declared inner so its subclasses can read the fragment's list data and endLoad. Each adapter
     * must supply all three SectionIndexer methods itself.
     */
    abstract inner class MySectionAdapter<T>(viewHolderCreator: ViewHolderCreator<T>, context: Context) : ListViewDataAdapter<T>(viewHolderCreator, context), SectionIndexer {

        abstract override fun getSections(): Array<Any>

        abstract override fun getPositionForSection(section: Int): Int

        abstract override fun getSectionForPosition(position: Int): Int
    }

}
