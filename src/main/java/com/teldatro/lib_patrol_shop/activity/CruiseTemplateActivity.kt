/*
 * Shows a list of patrol templates that the user can select, filter and search, then returns the
 * selected templates to the page that opened it. initViews reads intent extras and a cached
 * selection, sets up the adapter and asks the presenter for templates, which arrive in setList.
 * Three lists hold the shared state: newCruiseTemplateList is every loaded template, tempOpenList
 * is the subset on screen, and clickTemplateList is the selection rebuilt from each template's
 * isClick flag. The popup switches on closed or deleted templates. The keyword search narrows
 * whichever list is active. Confirm both posts an event and sets a result.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseTemplateAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseTemplateBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseChooseTemplateView
import com.teldatro.lib_patrol_shop.listener.ICommonItemClickCallback
import com.teldatro.lib_patrol_shop.presenter.CruiseChooseTemplatePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.XEditText

import org.greenrobot.eventbus.EventBus

class CruiseTemplateActivity : BaseMvpBindingActivity<ICruiseChooseTemplateView, CruiseChooseTemplatePresenter, ActivityCruiseTemplateBinding>(), ICruiseChooseTemplateView, CommonPopupWindow.ViewInterface {
    var adapter: CruiseTemplateAdapter? = null
    private var firstPopIv: ImageView? = null
    private var fromPageTag: String? = null
    /**
     * When true, the keyword search and clearing the search use every loaded template instead of
     * the tempOpenList subset.
     */
    var isAll = false
    /**
     * Set from the popup. When true, refreshTemplateListPrivilege also shows templates whose
     * isOpen() is 0 and deleted is 0.
     */
    private var isCloseShow = false
    /**
     * Set from the popup. When true, refreshTemplateListPrivilege also shows templates whose
     * deleted is 1, whether open or not.
     */
    private var isDeleteShow = false

    private var menuItem: MenuItem? = null
    private var popupWindow: CommonPopupWindow? = null
    private var secondPopIv: ImageView? = null

    //选择绑定的模板,返回给上一页面
    private var clickTemplateList: MutableList<CruiseTemplateResult?> = ArrayList()

    //新定义的模板列表数组
    private var newCruiseTemplateList: MutableList<CruiseTemplateResult> = ArrayList()
    /**
     * The subset now on screen, rebuilt by setList and refreshTemplateListPrivilege. When isAll is
     * false, the search filters within it.
     */
    var tempOpenList: MutableList<CruiseTemplateResult> = ArrayList()
    private var deptId: String? = ""
    private var sorceType = 2

    //上传编辑框内的input
    var checkKeyWords: String? = ""
    /**
     * Null entries are dropped, and any template whose id matches an entry in the cached selection
     * is marked clicked. Only templates that are open and not deleted are then shown. For example,
     * with ids 1 (open), 2 (closed) and 3 (deleted) and cached selection [2], the master list is
     * [1, 2 marked, 3] and the screen shows [1]. The popup flags are not applied here.
     */
    override fun setList(list: List<CruiseTemplateResult>?) {
        newCruiseTemplateList.clear()
        if (list != null) {
            for (result in list) {
                for (result1 in clickTemplateList) {
                    if (result?.id == result1?.id) {
                        result?.isClick = true
                    }
                }
                if (result != null) {
                    newCruiseTemplateList.add(result)
                }
            }
        }
        tempOpenList = newCruiseTemplateList.filter {
            it.isOpen() == 1 && it?.deleted == 0
        }.toMutableList()
        adapter?.refreshList(tempOpenList.toList())
    }

    override fun createPresenter(): CruiseChooseTemplatePresenter {
        return CruiseChooseTemplatePresenter()
    }

    override fun getIntentData(bundle : Bundle) {
        fromPageTag = bundle?.getString("intent.from.page")
    }

    override fun addEvents() {
        // clickTemplate is read once, so the event and the result come from the same rebuilt
        // selection. The event drops null entries, while the result JSON under "templates"
        // serialises the list as it is.
        binding.btvConfirm.setOnClickListener {
            val clickTemplate = clickTemplate

            EventBus.getDefault().post(
                CruiseTemplateEvent(
                    clickTemplate.filterNotNull().toMutableList(),
                    fromPageTag
                )
            )

            setResult(
                RESULT_OK, Intent().putExtra(
                    "templates",
                    JSON.toJSONString(clickTemplate)
                )
            )
            finish()
        }
        // isAll is passed in, but the popup icons depend only on isDeleteShow and isCloseShow.
        binding.btvModule.setOnClickListener { showPopupWindow( binding.btvModule, isAll) }

        binding.xtSearch.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // Only the keyword is stored here. The search runs when the user sends from the
            // keyboard or presses Enter.
            override fun afterTextChanged(editable: Editable) {
                checkKeyWords = editable.toString()
            }
        })
        binding.xtSearch.xEditText.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // A soft-keyboard send action or a hardware Enter starts the search. Returning
                // true consumes the event, so the keyboard does not run its default action.
                if (actionId == EditorInfo.IME_ACTION_SEND || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                    updateSearchTempList(checkKeyWords)
                    return true
                }
                return false
            }
        })
        binding.xtSearch.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
                // The delete control searches with an empty string, which restores the unfiltered
                // list for the current mode.
                updateSearchTempList("")
            }
        })
    }

    override fun dealClickAction(view: View) {
    }

    override fun initViews() {
        deptId = intent.getStringExtra("deptId")
        sorceType = intent.getIntExtra("type", 2)
        title = getString(R.string.common_check_template)
        //读取缓存中已选择的模板
        if (!StringUtils.isBlank(intent.getStringExtra("list"))) {
            clickTemplateList = JSON.parseArray(
                EasyDataStore.getData(
                    this,
                    "CRUISE_TEMPLATE",
                    ""
                ) as String, CruiseTemplateResult::class.java
            )
        }
        // Before any template loads, this count is the size of the cached selection.
        binding.tvSelectNum.text =
            getString(R.string.report_select_count, clickTemplateList.size)

        binding?.recycle?.layoutManager = LinearLayoutManager(this)
        adapter = CruiseTemplateAdapter(this, object : ICommonItemClickCallback {
            override fun onItemClick(view: View, position: Int) {
                // The flag is flipped on the adapter's item. The count below rebuilds the
                // selection from newCruiseTemplateList, so it reflects this toggle only when the
                // adapter holds the same template objects.
                adapter?.list?.get(position)?.apply {
                    isClick = !isClick
                }
                adapter?.notifyItemChanged(position)
                binding.tvSelectNum.text =
                    getString(R.string.report_select_count, clickTemplate.size)
            }

        })
        binding?.recycle?.adapter=adapter
        // The first load uses the current keyword, which is an empty string unless the field was
        // typed into before this point.
        presenter?.getTemplatesPrivilege(this, null, checkKeyWords)
    }

    override fun onEorror() {}

    override fun sendHandlerMsg() {}

    override fun closeActivity() {
    }

    //收集当前已选中的模板
    private val clickTemplate: MutableList<CruiseTemplateResult?>
        /**
         * Rebuilds clickTemplateList from the isClick flags of every loaded template, not just the
         * ones the current filter or search shows, so hidden picks still count. Each read after a
         * load replaces the cached selection list; with nothing loaded, the cached list is returned.
         */
        private get() {
            if (newCruiseTemplateList.isEmpty()) {
                return clickTemplateList
            }
            //清除之前的结果
            clickTemplateList.clear()
            for (result in newCruiseTemplateList) {
                if (result?.isClick!!) {
                    clickTemplateList.add(result)
                }
            }
            return clickTemplateList
        }

    /**
     * 按关键字筛选模板列表,关键字为空时显示全部
     */
    fun updateSearchTempList(checkKeyWords: String?) {
        // The keyboard is hidden on every search path, including the path that clears the search.
        KeyboardUtils.hideSoftKeyBoard(this, binding.root)
        if (checkKeyWords.isNullOrEmpty()) {
            binding.templateStateview.showContent()
            if (isAll) {
                adapter?.refreshList(newCruiseTemplateList.toList()) }
            else {adapter?.refreshList(tempOpenList.toList())}
        } else {
            val list = mutableListOf<CruiseTemplateResult>()
            // contains is a case-sensitive substring match. "Night" matches "Night patrol" but not
            // "night patrol".
            if(isAll){
                for (result in newCruiseTemplateList) {
                    if(result?.name?.contains(checkKeyWords)==true){list.add(result)}
                }
            }else{
                for(result in tempOpenList){
                    if(result?.name?.contains(checkKeyWords)==true){list.add(result)}
                }
            }
         // When nothing matches, the empty state is shown and the adapter keeps its previous list
         // beneath it.
         if(ListUtils.isEmpty(list)){
             binding.templateStateview.showEmpty()
             return
         }else{
             binding.templateStateview.showContent()
             adapter?.refreshList(list.toList())

         }
        }
    }

    /**
     * A new popup is built on each tap. The two icons mark each toggle as on or off, using the
     * ImageViews last captured in getChildView.
     */
    private fun showPopupWindow(view: View, isAllTemplate: Boolean) {
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(com.teldatro.libproblem.R.layout.pop_window_check)
            .setWidthAndHeight(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(com.teldatro.libproblem.R.style.AnimDown)
            .setViewOnclickListener(this)
            .setOutsideTouchable(true)
            .create()
        if (isDeleteShow) {
            firstPopIv?.setImageResource(R.drawable.ico_selected_cart)
        } else {
            firstPopIv?.setImageResource(R.drawable.ico_unselect_cancel)
        }
        if (isCloseShow) {
            secondPopIv?.setImageResource(R.drawable.ico_selected_cart)
        } else {
            secondPopIv?.setImageResource(R.drawable.ico_unselect_cancel)
        }
        // The negative offset lifts the popup by the anchor's height plus its own, so it opens
        // above the button instead of below it.
        popupWindow?.showAsDropDown(view, 0, -(view.height + popupWindow!!.height))
    }

    /**
     * The "part" row controls the deleted-template toggle and the "all" row controls the
     * closed-template toggle. Each tap flips its flag, re-filters the list and dismisses the
     * popup.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        val partRl = view?.findViewById<View>(com.teldatro.libproblem.R.id.ll_part)
        val allRl = view?.findViewById<View>(com.teldatro.libproblem.R.id.ll_all)
        firstPopIv = view?.findViewById(com.teldatro.libproblem.R.id.iv_part)
        secondPopIv = view?.findViewById(com.teldatro.libproblem.R.id.iv_all)
        val partTv = view?.findViewById<TextView>(com.teldatro.libproblem.R.id.tv_part)
        val allTv = view?.findViewById<TextView>(com.teldatro.libproblem.R.id.tv_all)
        partTv?.text = resources.getString(com.teldatro.libproblem.R.string.deleted_template)
        allTv?.text = resources.getString(com.teldatro.libproblem.R.string.closed_template)
        partRl?.setOnClickListener {
            //切换是否显示已删除的模板
            isDeleteShow = !isDeleteShow
            refreshTemplateListPrivilege()
            if (popupWindow != null) {
                popupWindow?.dismiss()
            }
        }
        allRl?.setOnClickListener {
            //切换是否显示已关闭的模板
            isCloseShow = !isCloseShow
            refreshTemplateListPrivilege()
            if (popupWindow != null) {
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * The button label is rebuilt first, listing every state now shown. With both flags on it
     * reads open/closed/deleted.
     */
    private fun refreshTemplateListPrivilege() {
        if (isCloseShow && isDeleteShow) {
            binding.btvModule.text =
                mContext.getString(R.string.turned_on) + "/" + getString(R.string.workgroup_has_closed) + "/" + getString(
                    R.string.already_delete
                )
        } else if (isCloseShow) {
            binding.btvModule.text =
                mContext.getString(R.string.turned_on) + "/" + getString(R.string.workgroup_has_closed)
        } else if (isDeleteShow) {
            binding.btvModule.text =
                mContext.getString(R.string.turned_on) + "/" + getString(R.string.already_delete)
        } else {
            binding.btvModule.text = mContext.getString(R.string.turned_on)
        }
        // If nothing has loaded yet, the templates are fetched again. setList then shows only open
        // templates, whatever the flags are.
        if (newCruiseTemplateList.isEmpty()) {
            presenter?.getTemplatesPrivilege(this, null, checkKeyWords)
            return
        } else {
            val results = mutableListOf<CruiseTemplateResult>()
            // Templates without an id are left out of every filtered view.
            results.addAll(newCruiseTemplateList.filter {
                it?.id != null
            })
            val tempList = mutableListOf<CruiseTemplateResult>()
            // A template is kept if it matches the first rule that applies. For example, with only
            // isCloseShow on, open active and closed active templates are kept and deleted ones
            // are dropped. A template that is both closed and deleted appears only when
            // isDeleteShow is on.
            for (bean in results) {
                if (isCloseShow && bean.isOpen() == 0 && bean?.deleted == 0) {
                    tempList.add(bean!!)
                } else if (isDeleteShow && bean?.deleted == 1) {
                    tempList.add(bean!!)
                } else if (bean.isOpen() == 1 && bean.deleted == 0) {
                    tempList.add(bean)
                }
            }
            // Selected templates are re-marked from clickTemplateList. Flags are only set here,
            // never cleared, so earlier toggles on the shared objects remain.
            for (result in tempList) {
                for (result1 in clickTemplateList) {
                    if (result.id == result1?.id) {
                        result.isClick = true
                    }
                }
            }
            // tempOpenList is replaced in place. Any search keyword is not reapplied, so the full
            // filtered subset is shown.
            tempOpenList.clear()
            tempOpenList.addAll(tempList)
            adapter?.refreshList(tempOpenList.toList())
        }
    }
}
