/*
 * A list adapter for privilege groups: each row has a checkbox for the parent privilege and a
 * non-scrolling grid of checkboxes for its children. Checkbox changes write isCheck as 1 or 0 back
 * into the beans, and a parent change triggers notifyDataSetChanged so its children are redrawn
 * enabled or disabled. Super mode, set through setSuper, forces every box checked and disabled;
 * otherwise ids found in mandatoryHashMap force the parent checked and disabled. When isSuper is
 * false, getView reads mandatoryHashMap with !!, so it must be assigned before rows are bound.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import com.dallalix.teldatro.R
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.framework.abslist.ViewHolderCreator
import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.model.ungroup.Userconfigs
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.utils.ViewHolderUtils

/**
 * @description 模块权限设置
 */
class ModuleAuthorityAdapter : BaseListViewAdapter<Userconfigs.PrivilegesBean> {

    //是否是超省管理员
    private var isSuper = false
    private var activity: Activity? = null

    /**
     * Keyed by privilege id; any non-null value for a parent's id locks that parent checked.
     */
    var mandatoryHashMap: HashMap<Int, Int>? = null

    constructor(paramActivity: Activity) : super(paramActivity) {
        activity = paramActivity
    }

    constructor(paramActivity: Activity, paramHandler: Handler?) : super(paramActivity, paramHandler) {
        activity = paramActivity
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // The row view is reused when given and inflated only when null.
        @Suppress("NAME_SHADOWING") var convertView = convertView
        val parentBean = list[position] as Userconfigs.PrivilegesBean

        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_moduleauthority, parent, false)
        }

        val mPcb = ViewHolderUtils.get<View>(convertView, R.id.item_moduleauthoriyt_cb) as AppCompatCheckBox?
        mPcb?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                parentBean.isCheck = 1
            } else {
                parentBean.isCheck = 0
            }
            notifyDataSetChanged()
        }
        if (mPcb != null) {
            mPcb!!.text = parentBean.privilegeDesc
        }
        // Precedence: super mode, then a mandatory id, then the bean's own isCheck; the first two
        // also force isCheck to 1.
        if (isSuper) {
            if (mPcb != null) {
                mPcb!!.isChecked = true
            }
            if (mPcb != null) {
                mPcb!!.isEnabled = false
            }
            parentBean.isCheck = 1
        } else if (mandatoryHashMap!![parentBean.id] != null) {

            if (mPcb != null) {
                mPcb!!.isChecked = true
            }
            if (mPcb != null) {
                mPcb!!.isEnabled = false
            }
            parentBean.isCheck = 1

        } else {
            if (parentBean.isCheck == 1) {
                if (mPcb != null) {
                    mPcb!!.isChecked = true
                }
                if (mPcb != null) {
                    mPcb!!.isEnabled = true
                }
                parentBean.isCheck = 1
            } else if (parentBean.isCheck == 0) {
                if (mPcb != null) {
                    mPcb!!.isChecked = false
                }
                if (mPcb != null) {
                    mPcb!!.isEnabled = true
                }
                for (i in parentBean.children.indices) {
                    val bean = parentBean.children[i]
                    bean.isCheck = 0
                }
                parentBean.isCheck = 0
            }
        }
        for (j in parentBean.children.indices) {
            val dataList = ListViewDataAdapter(object : ViewHolderCreator<Userconfigs.PrivilegesBean.ChildrenBean> {
                override fun createViewHolder(): ViewHolderBase<Userconfigs.PrivilegesBean.ChildrenBean> {
                    return object : ViewHolderBase<Userconfigs.PrivilegesBean.ChildrenBean>() {
                        private var tvpreset: AppCompatCheckBox? = null
                        override fun createView(layoutInflater: LayoutInflater): View {
                            // The grid cell is the checkbox itself, taken from the inflated
                            // layout.
                            val view = layoutInflater.inflate(R.layout.item_girdview_prileg, null)
                            tvpreset = view.findViewById<View>(R.id.girdview_prileg_cb) as AppCompatCheckBox
                            return tvpreset!!
                        }

                        override fun showData(position: Int, mBean: Userconfigs.PrivilegesBean.ChildrenBean?) {
                            // Child changes only write isCheck into the child bean; no refresh
                            // follows.
                            tvpreset!!.setOnCheckedChangeListener { buttonView, isChecked ->
                                if (isChecked) {
                                    if (mBean != null) {
                                        mBean.isCheck = 1
                                    }
                                } else if (mBean != null) {
                                    mBean.isCheck = 0
                                }
                            }
                            if (mBean != null) {
                                tvpreset!!.text = mBean.privilegeDesc
                                if (isSuper) {
                                    tvpreset!!.isChecked = true
                                    tvpreset!!.isEnabled = false
                                    mBean.isCheck = 1
                                } else {
                                    // Outside super mode a child is enabled only while its
                                    // parent's isCheck is 1; under an unchecked parent it is shown
                                    // unchecked and its isCheck is reset to 0 even if it was 1.
                                    if (mBean.isCheck == 0) {
                                        if (parentBean.isCheck == 0) {
                                            tvpreset!!.isEnabled = false
                                        } else {
                                            tvpreset!!.isEnabled = true
                                        }
                                        mBean.isCheck = 0
                                        tvpreset!!.isChecked = false
                                    } else if (mBean.isCheck == 1) {
                                        if (parentBean.isCheck == 0) {
                                            tvpreset!!.isEnabled = false
                                            tvpreset!!.isChecked = false
                                            mBean.isCheck = 0
                                        } else {
                                            tvpreset!!.isEnabled = true
                                            tvpreset!!.isChecked = true
                                            mBean.isCheck = 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }, mActivity)
            val mNoneScrollGridView = ViewHolderUtils.get<View>(convertView, R.id.item_moduleauthoriyt_gv) as NoneScrollGridView
            // The grid adapter holds all of the parent's children, one cell each.
            dataList.dataList.addAll(parentBean.children)
            mNoneScrollGridView.adapter = dataList
            dataList.notifyDataSetChanged()

        }
        // With no children the grid's adapter is cleared, so a reused row drops the previous row's
        // child cells.
        if (parentBean.children.isEmpty()) {
            (ViewHolderUtils.get<View>(convertView, R.id.item_moduleauthoriyt_gv) as NoneScrollGridView).adapter = null
        }
        return convertView
    }


    /**
     * True makes getView check and disable every parent and child and skip the mandatoryHashMap
     * lookup; rows already bound change only once redrawn.
     */
    fun setSuper(paramBoolean: Boolean) {
        isSuper = paramBoolean
    }

}
