/*
 * Shows a full-screen popup that filters a list of CheckingScenery by name as the user types, and
 * opens a scene page when a row is tapped. The constructor inflates the binding, builds the
 * PopupWindow, then wires the list and the input events. setList supplies the data, show resets
 * the box and anchors the popup below a view, and the cancel button or dismiss closes it. Any
 * dismissal is forwarded to ISearchListener. The full list is kept separately so that every
 * keystroke filters the complete set again.
 */
package com.teldatro.lib_checkcenter.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_checkcenter.adapter.ScenerySearchAdapter
import com.teldatro.lib_checkcenter.databinding.PopupSceneraySearchBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import java.util.ArrayList
import java.util.Locale

class ScenerySearchWindow(private val activity: Activity) {

    private val TAG = "ScenerySearchWindow"

    /**
     * Full data set from setList; every filter runs against it, and an empty search box hands it
     * back to the adapter unchanged.
     */
    private var list :List<CheckingScenery> = ArrayList()

    private var searchList :MutableList<CheckingScenery> = java.util.ArrayList<CheckingScenery>()
    private var content: String? = null
    /**
     * Holds -1 until searchDatas stores a type; index is a paging offset that moves in steps of
     * 20.
     */
    private var type = -1
    private var index = 0

    private var adapter: ScenerySearchAdapter?=null

    private val popupWindow :PopupWindow

    private var listener :ISearchListener?=null

    private var binding: PopupSceneraySearchBinding? = null

    /**
     * The binding must be inflated before popupWindow is built from its root. initViews and
     * addEvents run last because both read binding views, and addEvents also registers on
     * popupWindow.
     */
    init {
        val inflater =  activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        binding = PopupSceneraySearchBinding.inflate(inflater)

        val contentView = binding!!.root
        // MATCH_PARENT both ways makes the popup fill the screen; the true flag makes it focusable
        // so the search box can take keyboard input.
        popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        initViews()
        addEvents()
    }

    fun setListener(listener: ISearchListener?){
        this.listener = listener
    }

    /**
     * The list is stored even if no adapter exists yet; the adapter, created in init, then gets
     * the same list and is redrawn.
     */
    fun setList(list :List<CheckingScenery>){

        KLog.i(TAG,"setList size:"+list.size)
        this.list = list

        adapter?.list = list
        adapter?.notifyDataSetChanged()
    }

    fun initViews() {
        KLog.i(TAG, "initViews()~")
        val layoutManager = LinearLayoutManager(activity)
        val itemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration(activity, 1)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.addItemDecoration(itemDecoration)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        // Of the click callback's arguments, only the scenery's sceneId is used, passed to the
        // route as a string extra.
        adapter = ScenerySearchAdapter(activity){ pos ,scenery ->
            KLog.i(TAG,"on item click sceneId:${scenery?.sceneId}")
            OvoRouter.build("/lib_checkcenter/CenterSceneActivity")
                .withString("extra_id",scenery?.sceneId.toString()).navigation()
        }
        binding?.recyclerView?.adapter = adapter
    }

    fun addEvents() {
        binding?.cancelTv?.setOnClickListener(View.OnClickListener { view -> onBack() })
        binding?.searchEdit?.xEditText?.requestFocus()
        binding?.searchEdit?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                KLog.i(TAG, "onTextChanged($s)")
                // Example: with names "Lab" and "Lobby", typing "LA" lowercases to "la" and keeps
                // only "Lab". An empty box restores every item.
                if (s.isNotEmpty()) {
                    val list = searchShop(s.toString(), this@ScenerySearchWindow.list)
                    KLog.i(TAG, "search result size:" + list.size)
                    adapter?.clearList()
                    adapter?.list = list
                    adapter?.notifyDataSetChanged()
                    binding?.stateView?.showContent()
                } else {
                    adapter?.clearList()
                    // Here list is the window's full list, since the filtered local list exists
                    // only inside the if branch.
                    adapter?.list =  list
                    adapter?.notifyDataSetChanged()
                    binding?.stateView?.showContent()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Fires for every dismissal path, including onBack and dismiss(), so the listener hears
        // about each close.
        popupWindow.setOnDismissListener {
            listener?.onDismiss()
        }
    }

    /**
     * The match is a case-insensitive substring test on sceneName, with both sides lowercased in
     * the default locale. Input order is kept. An empty key or empty model yields a new empty
     * list.
     */
    private fun searchShop(key: String, model: List<CheckingScenery>): List<CheckingScenery> {
        KLog.i(TAG, "searchShop($key)")
        val list: MutableList<CheckingScenery> = java.util.ArrayList()
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(model)) {
            return list
        }
        for (store in model) {
            val name = store.sceneName.lowercase(Locale.getDefault())
            if (name.contains(key.lowercase(Locale.getDefault()))) list.add(store)
        }
        return list
    }

    /**
     * Hides the keyboard first, then empties the adapter's rows before closing.
     */
    private fun onBack() {
        if(binding?.searchEdit!=null){
            CommonUtils.hideInputMethod(activity,binding?.searchEdit?.xEditText)
        }
        adapter?.clearList()
        adapter?.notifyDataSetChanged()
        dismiss()
    }

    fun dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss()
        }
    }

    fun isShowing() =  popupWindow.isShowing

    /**
     * Clears the search text, asks for the keyboard later, refreshes the popup and anchors it
     * below v.
     */
    fun show(v :View) {

        KLog.i(TAG,"show(),list size:${list.size}, adapter size:${adapter?.list?.size}")

        binding?.stateView?.showContent()

        if(binding?.searchEdit!=null){
            binding?.searchEdit?.setXEditTextContent("")
            // Because this is posted with a 200 ms delay, the keyboard request runs after
            // showAsDropDown below has already been called in this pass.
            binding?.searchEdit?.postDelayed({
                CommonUtils.showInputMethod(activity,binding?.searchEdit?.xEditText)
            },200)
        }

        if(popupWindow!=null){
            popupWindow.update()
        }

        if(popupWindow!=null){
            popupWindow.showAsDropDown(v)
        }

        binding?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Pull-to-refresh resets the offset to 0 and drops the gathered results. Load-more advances
     * the offset by 20. Both reuse the type and content last stored by searchDatas.
     */
    private fun setRefreshListener() {
        binding?.smartRefreshLayout?.setOnRefreshListener { refreshlayout ->
            index = 0
            searchList.clear()
            adapter?.clearList()
            searchDatas(type, content, false)
        }
        binding?.smartRefreshLayout?.setOnLoadMoreListener { refreshlayout ->
            index += 20
            searchDatas(type, content, false)
        }
    }

    /**
     * Type and content are stored before the type check, so a later refresh repeats them; type 3
     * sends no request.
     */
    private fun searchDatas(type: Int, content: String?, searchByClick: Boolean) {
        KLog.i(TAG,"searchDatas~$content")
        this.type = type
        this.content = content
        if (type != 3) {
            getStoreRequest(type, content, searchByClick)
        }
    }

    private fun getStoreRequest(searchType: Int, name: String?, isSearchByClick4Screen: Boolean) {}

}
