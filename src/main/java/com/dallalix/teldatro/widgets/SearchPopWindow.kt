/*
 * A full-screen, focusable popup for searching addresses and picking one result. Each text change
 * either sends an asynchronous Inputtips query, whose tips come back in onGetInputtips and are
 * converted off the main thread into PoiItemV2 rows for setList, or passes the text to
 * ISearchListener.onSearch; setList and setGList are public so results can be pushed in from
 * outside. LoginUtils.getMapCache is read once in initViews to pick the Place adapter (value 2) or
 * the PoiItemV2 adapter, and it is read again on every text change and item click to choose the
 * matching branch. Picking a row hands a one-item list to the listener, then onBack hides the
 * keyboard, clears the list and dismisses the popup.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.google.android.libraries.places.api.model.Place
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.AddressGListViewAdapter
import com.dallalix.teldatro.ui.adapter.AddressListViewAdapter
import com.dallalix.teldatro.ui.callback.ISearchListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.XEditText
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SearchPopWindow(
    private val activity: Activity,
    private var mLimitrange: Boolean,
    private var listener: ISearchListener?
) : Inputtips.InputtipsListener {
    private var popupWindow: PopupWindow? = null
    private var mListView: ListView? = null
    private var searchEdit: XEditText? = null
    private var cancel: TextView? = null
    private var loadingLayout: RelativeLayout? = null
    private var noneLayout: RelativeLayout? = null
    private var mListAdapter: AddressListViewAdapter? = null
    private var mGListAdapter: AddressGListViewAdapter? = null

    /**
     * Empty lists are ignored, so earlier rows stay on screen. Results are also dropped when the
     * field is empty, so an async answer that arrives after the user cleared the text does not
     * fill the list again. If the edit view is null, the comparison is null == 0, which is false,
     * so the list is filled.
     */
    fun setList(list: List<PoiItemV2>) {
        if (!ListUtils.isEmpty(list)) {
            if (searchEdit?.getXEditText()?.text?.length == 0) {
                return
            }
            mListAdapter?.list?.clear()
            mListAdapter?.setList(list)
            mListAdapter?.notifyDataSetChanged()
            noneLayout?.setVisibility(View.GONE)
        }
    }

    fun setGList(list: List<Place>) {
        if (!ListUtils.isEmpty(list)) {
            if (searchEdit?.getXEditText()?.text?.length == 0) {
                return
            }
            mGListAdapter?.list?.clear()
            mGListAdapter?.setList(list)
            mGListAdapter?.notifyDataSetChanged()
            noneLayout?.setVisibility(View.GONE)
        }
    }

    private fun initViews(view: View) {
        mListView = view.findViewById(R.id.shop_search_list)
        searchEdit = view.findViewById(R.id.shop_search_edit)
        cancel = view.findViewById(R.id.shop_search_cancel)
        loadingLayout = view.findViewById(R.id.search_loading_layout)
        noneLayout = view.findViewById(R.id.search_none_layout)
        // Only one of the two adapters is ever created; the other stays null. That is why the rest
        // of the class reaches both through safe calls.
        if (LoginUtils.getMapCache(activity) == 2) {
            mGListAdapter = AddressGListViewAdapter(activity)
            mListView?.setAdapter(mGListAdapter)
        } else {
            mListAdapter = AddressListViewAdapter(activity)
            mListView?.setAdapter(mListAdapter)
        }
    }

    private fun addEvent() {
        cancel?.setOnClickListener { onBack() }
        searchEdit?.getXEditText()?.requestFocus()
        searchEdit?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // When mLimitrange is true, the text always goes to the listener, whatever
                    // getMapCache returns. The early return skips the map-based branch below.
                    if (mLimitrange) {
                        noneLayout?.setVisibility(View.VISIBLE)
                        if (listener != null) {
                            listener!!.onSearch(s.toString())
                        }
                        return
                    }
                    // Only values 0 and 2 trigger a search; any other value ignores the typed
                    // text.
                    when (LoginUtils.getMapCache(activity)) {
                        0 -> {
                            val inputQuery =
                                InputtipsQuery(s.toString(), "")
                            val inputTips =
                                Inputtips(
                                    activity,
                                    inputQuery
                                )
                            // The popup itself receives the tips via onGetInputtips, because it
                            // implements Inputtips.InputtipsListener.
                            inputTips.setInputtipsListener(this@SearchPopWindow)
                            inputTips.requestInputtipsAsyn()
                        }
                        2 -> {
                            if (listener != null) {
                                listener!!.onSearch(s.toString())
                            }
                        }
                    }
                } else {
                    // Clearing the field hides the empty-result layout and empties whichever
                    // adapter exists.
                    noneLayout?.setVisibility(View.GONE)
                    mListAdapter?.clearList()
                    mListAdapter?.notifyDataSetChanged()
                    mGListAdapter?.clearList()
                    mGListAdapter?.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Touching the list hides the keyboard. Returning false leaves the event unconsumed, so
        // scrolling and item clicks still work.
        mListView?.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (searchEdit != null) {
                CommonUtils.hideInputMethod(
                    activity,
                    searchEdit?.getXEditText()
                )
            }
            false
        }
        // i is the clicked row's index in the active adapter's list. The adapter is chosen by the
        // same getMapCache value as in initViews, so the matching non-null adapter is
        // dereferenced.
        mListView?.setOnItemClickListener { parent: AdapterView<*>?, view: View?, i: Int, id: Long ->
            when (LoginUtils.getMapCache(activity)) {
                2 -> {
                    val infoList: MutableList<Place> = java.util.ArrayList()
                    val pi = mGListAdapter!!.list[i]
                    infoList.add(0, pi)
                    listener?.onSelectGItem(infoList)
                    onBack()
                }
                else -> {
                    val infoList: MutableList<PoiItemV2> = java.util.ArrayList()
                    val pi = mListAdapter!!.list[i]
                    infoList.add(0, pi)
                    listener?.onSelectItem(infoList)
                }
            }
            onBack()
        }
    }

    fun dismiss() {
        if (popupWindow == null) return
        if (popupWindow!!.isShowing) popupWindow!!.dismiss()
    }

    /**
     * The field, the result layouts and the PoiItemV2 adapter are reset before each showing, so a
     * reopened popup starts empty. The Place adapter is not cleared here.
     */
    fun show(v: View?) {
        loadingLayout?.setVisibility(View.GONE)
        noneLayout?.setVisibility(View.GONE)
        searchEdit?.setXEditTextContent("")
        // Opening the keyboard is delayed 200 ms, so it runs after showAsDropDown below has
        // attached the popup.
        searchEdit?.postDelayed({
            CommonUtils.showInputMethod(
                activity,
                searchEdit?.getXEditText()
            )
        }, 200L)
        if (mListAdapter != null) {
            mListAdapter!!.clearList()
            mListAdapter!!.notifyDataSetChanged()
        }
        popupWindow?.animationStyle = R.style.shop_popup_Animation
        popupWindow?.update()
        popupWindow?.showAsDropDown(v)
    }

    private fun onBack() {
        if (searchEdit != null) {
            CommonUtils.hideInputMethod(activity, searchEdit?.getXEditText())
        }
        mListAdapter?.clearList()
        mListAdapter?.notifyDataSetChanged()
        dismiss()
    }

    val isShowing: Boolean
        get() = if (popupWindow == null) false else popupWindow!!.isShowing

    /**
     * Tips are converted only when the code is 1000; with any other code the current list is left
     * unchanged.
     */
    override fun onGetInputtips(t: MutableList<Tip>, i: Int) {
        if (i == 1000) { //正确返回
            Flowable.just(t)
                .subscribeOn(Schedulers.io())
                .map<List<PoiItemV2>>(Function<MutableList<Tip>, List<PoiItemV2>> { t ->
                    val list: MutableList<PoiItemV2> = java.util.ArrayList()
                    for (k in t.indices) {
                        // Each Tip maps one-to-one onto a PoiItemV2 with the same id, point, name
                        // and address, plus the adcode and district name. For example, three tips
                        // yield three rows in the same order.
                        val item = PoiItemV2(
                            t[k].poiID,
                            t[k].point,
                            t[k].name,
                            t[k].address
                        )
                        item.adCode = t[k].adcode
                        item.adName = t[k].district
                        list.add(item)
                    }
                    list
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list: List<PoiItemV2> -> setList(list) }
        }
    }

    /**
     * This block sits after the property declarations, and Kotlin runs initializers in textual
     * order, so the = null defaults are already applied and cannot overwrite the views it assigns.
     * initViews must run before addEvent, because addEvent attaches listeners to the views it
     * looks up.
     */
    init {
        var mActivity =activity
        val layoutInflater =
            mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.info_shop_search, null)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height. Passing true makes
        // the popup focusable, so the edit field can receive input.
        popupWindow = PopupWindow(view, -1, -1, true)
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        initViews(view)
        addEvent()
    }
}
