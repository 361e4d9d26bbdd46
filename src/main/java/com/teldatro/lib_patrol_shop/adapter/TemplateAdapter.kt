/*
 * Binds a mixed list of CruiseTemplateResult rows for a template picker, where headType 0 rows
 * become template cards and any other headType becomes a section header. getItemViewType passes
 * headType straight to onCreateViewHolder. Each card compares its id with the templateId given to
 * the constructor to choose a highlighted or normal icon, text color and background. It also
 * builds a text summary of who used the template from userList and shows a chip row of at most
 * three users. Taps on the name and the tip icon go through a repeat-click guard and are sent to
 * the OnDialogClickListener from the host.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseTemplateBinding
import com.teldatro.lib_patrol_shop.databinding.ItemHeadTemplateBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.TempUser
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

/**
 * templateId is compared with each row's id to pick the highlighted style and to fill the
 * isCurrentTemplate flag that mListener receives.
 */
class TemplateAdapter(activity: Activity?, private val templateId: String?, private val mListener: OnDialogClickListener) : BaseRecyclerViewAdapter<CruiseTemplateResult>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a template card; every other value, including headType 1, inflates the
        // header layout.
        return if (viewType == 0) {
            val viewBind = ItemCruiseTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TemplateViewHolder(viewBind)
        } else {
            val viewBind = ItemHeadTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeadTemplateBinding(viewBind)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is TemplateViewHolder) {
            val bean = mList[position]
            viewHolder.binding.itemCruiseTemplateName.text = bean.name
            // With a null id, only the name and the user chips below are bound, the tip is hidden
            // and click listeners are cleared. Icon and highlight are left as they were.
            if (bean.id != null) {
                viewHolder.binding.ivTip.visibility = if (TextUtils.isEmpty(bean.templateRemark)) View.GONE else View.VISIBLE
                viewHolder.binding.lastUseTv.visibility = if(bean.lastUsedByChecker) View.VISIBLE else View.GONE
                // Rows other than the current template get the plain icons, black name text and
                // the white card; the else branch repeats the same logic with the selected icons,
                // yellow text and the shallow yellow card.
                if (bean.id != templateId) {
                    // Smart templates show descTv but never the chip row, and no summary is built
                    // for them here, so descTv keeps whatever text it already had.
                    if (bean.isSmart) {
                        viewHolder.binding.ivTemplateIcon.setImageResource(R.drawable.ico_shop_assistant)
                        viewHolder.binding.descTv.visibility = View.VISIBLE
                        viewHolder.binding.recycle.visibility = View.GONE
                    } else {
                        viewHolder.binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_ico)
                        // With no users, both the summary and the chip row are hidden.
                        if (ListUtils.isEmpty(bean.userList)) {
                            viewHolder.binding.descTv.visibility = View.GONE
                            viewHolder.binding.recycle.visibility = View.GONE
                        } else {
                            viewHolder.binding.descTv.visibility = View.VISIBLE
                            viewHolder.binding.recycle.visibility = View.VISIBLE
                            // If the first user is not the logged-in user, up to three names are
                            // joined with "、". Otherwise index 0 becomes summary_me when it is the
                            // only user, or me_and when there are more. Indices 1 and 2 then
                            // follow, with "、" only before index 2. Example: users [me, B, C, D]
                            // give me_and + "B、C" + used_today(wait_num(4)); users [A, B] give
                            // "A、B" + used_today(" ").
                            val stringBuilder = StringBuilder()
                            for (i in 0 until bean.userList!!.size) {
                                // The check always reads index 0, not i, so the whole list is
                                // written in one of the two modes; the cached user id is turned
                                // into an Int with toInt() to compare with TempUser.id.
                                if (bean.userList!![0].id != LoginUtils.getCachedUserId().toInt()) {
                                    if (i < 3) {
                                        if (i == 0) {
                                            stringBuilder.append(bean.userList!![i].name)
                                        } else {
                                            stringBuilder.append("、").append(bean.userList!![i].name)
                                        }
                                    }
                                } else {
                                    if (i == 0) {
                                        if (bean.userList!!.size == 1) {
                                            stringBuilder.append(mActivity.getString(R.string.summary_me))
                                        } else {
                                            stringBuilder.append(mActivity.getString(R.string.me_and))
                                        }
                                    } else if (i < 3) {
                                        if (i == 1) {
                                            stringBuilder.append(bean.userList!![i].name)
                                        } else {
                                            stringBuilder.append("、").append(bean.userList!![i].name)
                                        }
                                    }
                                }
                            }
                            // Above three users, the suffix shows wait_num with the full list
                            // size, not the number of users left out. For one to three users,
                            // used_today gets "" for a single user and " " otherwise.
                            if (bean.userList!!.size > 3) {
                                stringBuilder.append(
                                        mActivity.getString(
                                                R.string.used_today, mActivity.getString(
                                                R.string.wait_num, bean.userList!!.size))
                                )
                            } else {
                                stringBuilder.append(
                                        mActivity.getString(
                                                R.string.used_today, if (bean.userList!!.size == 1) "" else " "
                                        )
                                )
                            }
                            viewHolder.binding.descTv.text = stringBuilder.toString()
                        }
                    }
                    viewHolder.binding.itemCruiseTemplateName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                    viewHolder.binding.itemView.setBackgroundResource(R.drawable.circle_bg_white_radius_12)
                } else {
                    // 高亮背景
                    viewHolder.binding.root.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF))
                    if (bean.isSmart) {
                        viewHolder.binding.ivTemplateIcon.setImageResource(R.drawable.ico_shop_assistant_select)
                        viewHolder.binding.descTv.visibility = View.VISIBLE
                        viewHolder.binding.recycle.visibility = View.GONE
                    } else {
                        viewHolder.binding.ivTemplateIcon.setImageResource(R.drawable.ico_template_orange_icon)
                        if (ListUtils.isEmpty(bean.userList)) {
                            viewHolder.binding.descTv.visibility = View.GONE
                            viewHolder.binding.recycle.visibility = View.GONE
                        } else {
                            viewHolder.binding.descTv.visibility = View.VISIBLE
                            viewHolder.binding.recycle.visibility = View.VISIBLE
                            val stringBuilder = StringBuilder()
                            // Same summary construction as in the non-selected branch above.
                            for (i in 0 until bean.userList!!.size) {
                                if (bean.userList!![0].id != LoginUtils.getCachedUserId().toInt()) {
                                    if (i < 3) {
                                        if (i == 0) {
                                            stringBuilder.append(bean.userList!![i].name)
                                        } else {
                                            stringBuilder.append("、").append(bean.userList!![i].name)
                                        }
                                    }
                                } else {
                                    if (i == 0) {
                                        if (bean.userList!!.size == 1) {
                                            stringBuilder.append(mActivity.getString(R.string.summary_me))
                                        } else {
                                            stringBuilder.append(mActivity.getString(R.string.me_and))
                                        }
                                    } else if (i < 3) {
                                        if (i == 1) {
                                            stringBuilder.append(bean.userList!![i].name)
                                        } else {
                                            stringBuilder.append("、").append(bean.userList!![i].name)
                                        }
                                    }
                                }
                            }
                            if (bean.userList!!.size > 3) {
                                stringBuilder.append(
                                        mActivity.getString(
                                                R.string.used_today, mActivity.getString(
                                                R.string.wait_num, bean.userList!!.size))
                                )
                            } else {
                                stringBuilder.append(
                                        mActivity.getString(
                                                R.string.used_today, if (bean.userList!!.size == 1) "" else " "
                                        )
                                )
                            }
                            viewHolder.binding.descTv.text = stringBuilder.toString()
                        }
                    }
                    viewHolder.binding.itemCruiseTemplateName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    viewHolder.binding.itemView.setBackgroundResource(R.drawable.bg_rect_shallow_yellow_12)
                }
                // The name tap only goes to the listener when the template has children (childNum
                // > 0); otherwise a toast shows cruise_shop_template_error. The second argument
                // tells the listener whether the tapped row is already the selected template.
                viewHolder.binding.itemCruiseTemplateName.setOnClickListener {
                    // Taps that isFastRepeatClick(600) reports as repeats are dropped.
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return@setOnClickListener
                    }
                    if (bean.childNum > 0) {
                        mListener.onItemClick(position, bean.id == templateId)
                    } else {
                        ToastUtil.showToast(mActivity, R.string.cruise_shop_template_error)
                    }
                }
                viewHolder.binding.ivTip.setOnClickListener {
                    if (CommonUtils.isFastRepeatClick(600)) {
                        return@setOnClickListener
                    }
                    // Sends the template name and its remark; the icon is only visible when
                    // templateRemark is non-empty.
                    mListener.onTipClick(bean.name, bean.templateRemark)
                }
            } else {
                viewHolder.binding.ivTip.visibility = View.GONE
                viewHolder.binding.itemCruiseTemplateName.setOnClickListener(null)
                viewHolder.binding.ivTip.setOnClickListener(null)
            }
            // A new horizontal layout manager and chip adapter are created on every bind, for
            // null-id rows too, so a recycled holder gets a fresh chip list for this row.
            viewHolder.binding.recycle.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            val adapter = ItemTemplateMarkAdapter(mActivity)
            viewHolder.binding.recycle.adapter = adapter
            // Only the first three users become chips, and a null userList counts as size 0 and is
            // passed on unchanged. Example: five users give three chips, while the summary text
            // still reports five.
            if ((bean.userList?.size ?: 0) > 3) {
                val tempUserList: MutableList<TempUser> = ArrayList()
                for (i in bean.userList!!.indices) {
                    if (i < 3) {
                        tempUserList.add(bean.userList!![i])
                    }
                }
                adapter.refreshList(tempUserList)
            } else {
                adapter.refreshList(bean.userList)
            }
        } else if (viewHolder is HeadTemplateBinding) {
            val data = mList[position] as CruiseTemplateResult
            // headType 1 is the in-progress header, with yellow text and a yellow dotted line; any
            // other header type uses the gray "other" label and a gray dotted line.
            if (data.headType == 1) {
                viewHolder.binding.tvName.text = mActivity.getString(R.string.cruise_underway)
                viewHolder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                viewHolder.binding.tvLine.setBackgroundResource(R.drawable.dotted_line_yellow)
            } else {
                viewHolder.binding.tvName.text = mActivity.getString(R.string.ai_other)
                viewHolder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                viewHolder.binding.tvLine.setBackgroundResource(R.drawable.dotted_line_gray)
            }
        }
    }

    /**
     * The row's headType is used directly as the view type, so template cards must have headType
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position] as CruiseTemplateResult
        return data.headType
    }

    inner class TemplateViewHolder(var binding: ItemCruiseTemplateBinding) : RecyclerView.ViewHolder(
            binding.root
    )

    inner class HeadTemplateBinding(var binding: ItemHeadTemplateBinding) : RecyclerView.ViewHolder(
            binding.root
    )

    /**
     * Callbacks to the host: onItemClick only fires for rows with a non-null id and childNum > 0,
     * and onTipClick only fires for rows with a non-null id.
     */
    interface OnDialogClickListener {
        fun onItemClick(
                position: Int,
                isCurrentTemplate: Boolean
        )

        fun onTipClick(tempName: String?, tip: String?)
    }

}
