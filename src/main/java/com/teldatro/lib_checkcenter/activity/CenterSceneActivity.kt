/*
 * Hosts a check list fragment under a toolbar whose title can open a category dropdown. Users with
 * the CHECK_MANAGE privilege get two entries, mine and all, and other users get only mine. Picking
 * an entry retitles the screen and passes the entry id to the fragment. EventBus events drive the
 * rest: an operation result refreshes the fragment and hands it the next queued scenery, and a
 * close event finishes the activity.
 */
package com.teldatro.lib_checkcenter.activity

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.adapter.MyCategoryListAdapter
import com.teldatro.lib_checkcenter.databinding.ActivityCheckSeneryTaskBinding
import com.teldatro.lib_checkcenter.event.CheckOperateResultEvent
import com.teldatro.lib_checkcenter.event.SenceListCloseEvent
import com.teldatro.lib_checkcenter.fragment.FragmentCheckCenterList
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Category
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class CenterSceneActivity : ToolbarActivity() {
    private lateinit var binding: ActivityCheckSeneryTaskBinding
    private val TAG = "CenterSceneActivity"
    /**
     * Set from the CHECK_MANAGE privilege; it decides whether the title opens the dropdown and
     * whether the popup gets the second entry.
     */
    private var mCheckAll = false
    private var mTitles: Array<String>? = null
    private var mPopupListView: ListView? = null
    private var mPopupView: View? = null
    private var mPopupWindow: PopupWindow? = null
    private lateinit var mCheckFragmentList: FragmentCheckCenterList
    /**
     * Id of the chosen popup entry: 0 for mine, 1 for all.
     */
    private var mCategoryId = 0
    private var mCategoryListAdapter: MyCategoryListAdapter? = null
    private val mCategoryListData: MutableList<Category> = ArrayList()
    private var mSceneryId: String? = null

    companion object {
        const val INTENT_POSITION_TAG = "INTENT_POSITION_TAG"
    }

    override fun hasDropDown(): Boolean {
        return mCheckAll
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun titleMiddle(): Boolean {
        return true
    }

     override fun onClick(v: View) {

    }

    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun provideViewBindingView(): View {
        binding = ActivityCheckSeneryTaskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are filled before super.onCreate, so they hold their values for any
        // base-class setup that runs inside it.
        mCheckAll = LoginUtils.isPrivileges("CHECK_MANAGE")
        mSceneryId = intent.getStringExtra("extra_id")
        val serializableExtra = intent.getSerializableExtra("list")
        if (serializableExtra != null) {
            // If present, the "list" extra replaces the empty scenery queue.
            jumpBeanList = serializableExtra as MutableList<CheckingScenery>
        }
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        // Clicks toggle the popup only for privileged users. The listener dereferences
        // mPopupWindow, which only initPopupWindow creates.
        mTitleLayout!!.setOnClickListener(View.OnClickListener {
            if (!mCheckAll) {
                return@OnClickListener
            }
            if (mPopupWindow!!.isShowing) {
                mPopupWindow!!.dismiss()
                return@OnClickListener
            }
            // setExpandView also runs from the dismiss listener, so it is called on every open and
            // every close.
            setExpandView()
            mPopupWindow!!.showAsDropDown(mToolbar, 0, 0)
            mPopupWindow!!.update()
        })
    }


    override fun initViews() {
        setTitle(R.string.title_minecheck)
        mTitles = arrayOf(getString(R.string.no_inspection), getString(R.string.complete_already))
        // The fragment gets the scenery queue, category 0 (mine) and the scenery id from the
        // intent.
        mCheckFragmentList = FragmentCheckCenterList.getInstance(jumpBeanList,0,mSceneryId)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_view, mCheckFragmentList)
            .commit()
        initPopupWindow()
    }

    /**
     * Fills the entry list, builds the adapter with row 0 selected, and creates the popup. With
     * the privilege, tapping row 1 sets mCategoryId to 1, titles the screen with the all-check
     * string and calls the fragment's setTitle(1).
     */
    private fun initPopupWindow() {
        if (mCheckAll) {
            mCategoryListData.add(0, Category(0, getString(R.string.title_minecheck)))
            mCategoryListData.add(1, Category(1, getString(R.string.title_allcheck)))
        } else {
            mCategoryListData.add(0, Category(0, getString(R.string.title_minecheck)))
        }
        mPopupView = LayoutInflater.from(this).inflate(R.layout.pop_window_shop, null)
        mPopupListView = mPopupView?.findViewById<View>(R.id.shop_enterprise_category_list_view) as ListView
        mCategoryListAdapter = MyCategoryListAdapter().apply {
            refreshList(mCategoryListData)
        }
        mCategoryListAdapter?.setSelection(0)
        mPopupListView?.adapter = mCategoryListAdapter
        mPopupListView?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mCategoryListAdapter!!.setSelection(position)
                mCategoryListAdapter!!.notifyDataSetChanged()
                mPopupWindow!!.dismiss()
                mCategoryId = mCategoryListData[position].id
                setTitle(mCategoryListData[position].name)
                mCheckFragmentList.setTitle(mCategoryId)

            }
        }
        val width: Int = resources.displayMetrics.widthPixels
        // The popup spans the screen width, and its height is the list's total row height, so it
        // fits one or two rows.
        val height = CommonUtils.getTotalHeightofListView(mPopupListView!!)
        mPopupWindow = PopupWindow(mPopupView, width, height).apply {
            animationStyle = R.style.PopupAnimation
        }
        mPopupWindow?.isOutsideTouchable = true
        mPopupWindow?.isFocusable = true
        mPopupWindow?.isTouchable = true
        // The background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup dismiss it.
        mPopupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        mPopupWindow?.setOnDismissListener(PopupWindow.OnDismissListener { setExpandView() })

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckOperateResultEvent?) {
        event?.let {
            mCheckFragmentList.refreshList()
            if (!ListUtils.isEmpty(jumpBeanList)){
                mCheckFragmentList.setSceneryId(jumpBeanList[0].sceneId.toString())
                jumpBeanList.removeAt(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SenceListCloseEvent?) {
        event?.let {
            finish()
        }
    }

    /**
     * Queue of sceneries, consumed from the front by the result handler; it starts empty unless
     * the intent supplies one.
     */
    var jumpBeanList:MutableList<CheckingScenery> = ArrayList()
}
