/*
 * Lets the user pick an organization from a tree shown one level at a time, then sends the choice
 * back through EventBus and closes. initViews sets up the organization list and a horizontal row
 * of level dots, and asks the presenter for the tree. getOrgList receives the tree as one list per
 * level, builds one dot per level and shows the level at tierPosition. The superior and
 * subordinate buttons step tierPosition up or down, and updatePointList keeps the selected dot and
 * the shown list on the same level.
 */
package com.teldatro.lib_problem_audit.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AuditOrgAdapter
import com.teldatro.lib_problem_audit.adapter.AuditOrgPointAdapter
import com.teldatro.lib_problem_audit.databinding.ActivityProblemOrganizationBinding
import com.teldatro.lib_problem_audit.event.ProblemOrganizationEvent
import com.teldatro.lib_problem_audit.iview.IProblemOrgView
import com.teldatro.lib_problem_audit.presenter.ProblemOrgPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problemaudit.AuditOrgBean
import com.teldatro.model.problemaudit.AuditOrgPointBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import org.greenrobot.eventbus.EventBus

class ProblemOrganizationActivity : BaseMvpBindingActivity<IProblemOrgView,ProblemOrgPresenter, ActivityProblemOrganizationBinding>(),
    IProblemOrgView {
    /**
     * The outer list is indexed by level and the inner list holds that level's organizations;
     * getOrgList replaces it wholesale.
     */
    private var orgList: ArrayList<ArrayList<AuditOrgBean>>? = arrayListOf()
    private lateinit var adapter: AuditOrgAdapter
    private var auditOrgPointList = mutableListOf<AuditOrgPointBean>()
    private lateinit var adapterPoint: AuditOrgPointAdapter
    private lateinit var pointLayoutManager: LinearLayoutManager
    /**
     * It indexes both orgList and auditOrgPointList, so the two lists must have the same size.
     */
    private var tierPosition = 0 //层级分类点

    override fun createPresenter(): ProblemOrgPresenter {
        return ProblemOrgPresenter()
    }

    /**
     * Presenter callback. It builds the dots only when the tree is non-empty, but it re-enables
     * the buttons either way; with no dots, subordinate returns early and superior does nothing at
     * level 0.
     */
    override fun getOrgList(list: ArrayList<ArrayList<AuditOrgBean>>?) {
        this.orgList = list
        if (!ListUtils.isEmpty(list)){
            for (i in this.orgList!!.indices) {
                if (i == 0) {
                    // 默认选中第一个
                    auditOrgPointList.add(AuditOrgPointBean(i, true))
                } else {
                    auditOrgPointList.add(AuditOrgPointBean(i))
                }
            }
            adapterPoint.mList = auditOrgPointList
            adapterPoint.notifyDataSetChanged()
            adapter.setList(list!![tierPosition])
            adapter.notifyDataSetChanged()
        }

        binding.tvSuperior.isClickable = true
        binding.tvSubordinate.isClickable = true
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initViews() {
        setTitle(getString(R.string.contact_org))
        // Kept unclickable until getOrgList runs, so the buttons cannot index lists that are still
        // empty.
        binding.tvSuperior.isClickable = false
        binding.tvSubordinate.isClickable = false
        // 部门列表
        adapter = AuditOrgAdapter(this) { bean ->
            EventBus.getDefault().post(ProblemOrganizationEvent(bean, tierPosition))
            // Runs after the event carrying the tapped organization and the current level is
            // posted, so the receiver also learns which level the choice came from.
            finish()
        }
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = adapter

        //层级分类点
        adapterPoint = AuditOrgPointAdapter(this) {
        }
        pointLayoutManager = LinearLayoutManager(this)
        pointLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclePoint.layoutManager = pointLayoutManager
        binding.recyclePoint.adapter = adapterPoint

        // 获取层级对象树
        presenter.getLevelTree(this)
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addEvents() {
        //点击跳转上一层级
        binding.tvSuperior.setOnClickListener(View.OnClickListener {
            // For example, with three levels at tierPosition 1, a tap clears dot 1, decrements to
            // 0 and shows orgList[0]; at 0 the tap is ignored.
            if (tierPosition != 0) {
                auditOrgPointList[tierPosition].isSelect = false
                updatePointList(--tierPosition)
            }
        })

        //点击跳转下一层
        binding.tvSubordinate.setOnClickListener(View.OnClickListener {
            if (ListUtils.isEmpty(auditOrgPointList)) return@OnClickListener
            // Stops at the last level: with three levels, taps move 0 to 1 to 2, and further taps
            // do nothing since 2 equals size - 1.
            if (tierPosition != auditOrgPointList.size - 1) {
                auditOrgPointList[tierPosition].isSelect = false
                updatePointList(++tierPosition)
            }
        })
    }

    /**
     * Marks the dot at position as selected and swaps the organization list to that level. Callers
     * must clear the previously selected dot first, as both click handlers do before changing
     * tierPosition.
     */
    fun updatePointList(position: Int) {
        auditOrgPointList[position].isSelect = true
        adapterPoint.notifyDataSetChanged()
        adapter.refreshList(orgList!![position])
        adapter.notifyDataSetChanged()
    }

}
