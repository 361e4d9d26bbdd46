/*
 * Lets the user pick shop applications from a parent list of application types and a child list of
 * applications that the presenter loads for the chosen type. The type rows come from a string
 * array and carry ids equal to index + 1, except index 3, which gets index + 2. The field type
 * holds the current id. Choosing a different parent row clears the old row's selection, resets the
 * count and reloads the children. Submitting posts the selected children on EventBus and closes
 * the screen.
 */
package com.teldatro.lib_problem_audit.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.ApplicationNameChildAdapter
import com.teldatro.lib_problem_audit.adapter.ApplicationNameParentAdapter
import com.teldatro.lib_problem_audit.databinding.ActivityApplicationNameBinding
import com.teldatro.lib_problem_audit.event.ShopApplicationEvent
import com.teldatro.lib_problem_audit.iview.IShopApplicationView
import com.teldatro.lib_problem_audit.presenter.ShopApplicationPresenter
import com.teldatro.model.problemaudit.ApplicationNameBean
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.model.problemaudit.ApplicationTypeBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class ShopApplicationActivity : BaseMvpBindingActivity<IShopApplicationView, ShopApplicationPresenter, ActivityApplicationNameBinding>(), IShopApplicationView {

    private lateinit var titles : Array<String>
    private lateinit var parentAdapter : ApplicationNameParentAdapter
    private lateinit var childAdapter : ApplicationNameChildAdapter
    /**
     * Id of the current type, starting at 1 for row 0; typeAdd is the position-to-id offset used
     * by the last click.
     */
    private var type : Int = 1
    private var typeAdd : Int = 1
    private var applicationTypeList: MutableList<AuditCheckItemBean>? = ArrayList()

    override fun addEvents() {
        // With nothing selected, only a toast is shown and the screen stays open.
        binding.btnSubmit.setOnClickListener {
            if (childAdapter.getSelectList().size > 0) {
                EventBus.getDefault().post(ShopApplicationEvent(childAdapter.getSelectList()))
                finish()
            } else {
                ToastUtil.showToast(this, getString(R.string.please_select_shop_application))
            }
        }
    }

    override fun createPresenter(): ShopApplicationPresenter = ShopApplicationPresenter()
    override fun dealClickAction(view: View?) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        setTitle(getString(R.string.select_shop_application))

        titles = resources.getStringArray(R.array.application_type)

        // Maps the clicked position to an id: position 3 maps to 5 and any other position maps to
        // position + 1. A click on the type that is already current does nothing.
        parentAdapter = ApplicationNameParentAdapter(this) { position->
            typeAdd = if (position != 3){
                1
            } else {
                2
            }
            if (type != position + typeAdd){
                // Type 5 belongs to row 3, so the old row is found by subtracting 2 instead of 1;
                // for example, type 3 clears row 2 and type 5 clears row 3.
                if (type == 5){
                    (parentAdapter.list[type - 2] as AuditCheckItemBean).isSelect = false
                } else {
                    (parentAdapter.list[type - 1] as AuditCheckItemBean).isSelect = false
                }
                (parentAdapter.list[position] as AuditCheckItemBean).isSelect = true
                parentAdapter.notifyDataSetChanged()
                // The count shows zero until the new child list arrives.
                binding.tvSelectNum.text = String.format(getString(R.string.report_select_count), 0)
                type = position + typeAdd
                presenter.getApplicationList(this, type)
            }
        }
        binding.recycleParent.layoutManager = LinearLayoutManager(this)
        binding.recycleParent.adapter = parentAdapter

        // Flips the clicked child's isSelect flag, redraws only that row, then recounts the
        // selection.
        childAdapter = ApplicationNameChildAdapter(this) { position ->
            (childAdapter.mList[position] as ApplicationNameBean).isSelect = !(childAdapter.mList[position] as ApplicationNameBean).isSelect
            childAdapter.notifyItemChanged(position)
            setSelectNum()
        }
        binding.recycleChild.layoutManager = LinearLayoutManager(this)
        binding.recycleChild.adapter = childAdapter

        // Only index 0 gets true as the last argument, which matches the starting type of 1 that
        // the click handler treats as row 0.
        for (ii in titles.indices) {
            // Index 3 gets id index + 2, the same mapping the click handler uses for position 3.
            if (ii != 3){
                applicationTypeList?.add(
                    AuditCheckItemBean(ii + 1, titles[ii], 0, 0, null, ii == 0)
                )
            } else {
                applicationTypeList?.add(
                    AuditCheckItemBean(ii + 2, titles[ii], 0, 0, null, ii == 0)
                )
            }

        }
        parentAdapter.refreshList(applicationTypeList)

        // Loads the children for the starting type 1 and shows a count of zero.
        presenter.getApplicationList(this, type)
        setSelectNum()
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun getApplicationListStart() {
        binding.recycleChildStateView.showLoading()
    }

    override fun getApplicationList(applicationNameBeans: List<ApplicationNameBean>?) {
        // An empty result switches to the empty state and clears the adapter's previous items.
        if (!ListUtils.isEmpty(applicationNameBeans)){
            binding.recycleChildStateView.showContent()
            childAdapter.refreshList(applicationNameBeans!!.toList())
        } else {
            binding.recycleChildStateView.showEmpty()
            childAdapter.refreshList(emptyList<ApplicationNameBean>())
        }
    }

    /**
     * Replaces the parent rows with the list from the presenter, in place of the type rows built
     * in initViews.
     */
    override fun getCheckItemList(checkItemList: List<AuditCheckItemBean>?) {
        parentAdapter.refreshList(checkItemList)
    }

    /**
     * Results fetched by label go through the same content and empty-state handling.
     */
    override fun getApplicationByLabel(applicationList: List<ApplicationNameBean>?) {
        getApplicationList(applicationList)
    }

    /**
     * Called by the child click handler and once during setup; it counts the children currently
     * selected.
     */
    fun setSelectNum(){
        binding.tvSelectNum.text = String.format(getString(R.string.report_select_count), childAdapter.getSelectList().size)
    }
}
