/*
 * A list row for one handover sub-item that, depending on the item's content type, acts as a
 * person picker (general executor or checker) or a date picker and forwards taps to the supplied
 * listener with its index and module index. After a selection the host fills users or checker and
 * calls appendAtPersons to redraw the names, while setIsSelectedAll stores the select-all flag
 * that later taps and uploads pass on. Before saving, initUploadData writes the current choice
 * back into subItemBo, which this view changes in place, and reports whether the item may be
 * submitted.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

class WorkCircleSubMissionView(private val mContext: Context,
                               private val clickListener: OnWorkCircleSubItemClickListener,
                               private val subItemBo: HandoverBookSubItemBo,
                               private val index: Int,
                               private var moduleViewIndex: Int) : LinearLayout(mContext){
    /**
     * Set only in initView, and only for PERSON items whose isMulti is exactly 0; it switches the
     * hint, the click argument, operRole and the validation path.
     */
    private var isChecker: Boolean = false//是否审查人
    private var mAtPerson: TextView? = null
    var mTitle: TextView? = null
    private var mDivider: View? = null
    var deleteBtn: ImageView? = null

    /**
     * Filled by the host after a person pick; appendAtPersons shows these names and initUploadData
     * turns them into ids.
     */
    val users: MutableList<User> = ArrayList<User>()
    /**
     * The checker picked in this session; when its id is non-empty it takes priority over any
     * content already stored in subItemBo.
     */
    var checker: User? = null
    private var selectedAll = false

    init {
        initView()
    }

    private fun initView() {
        val view = View.inflate(mContext, R.layout.item_handover_mission, this)
        mAtPerson = view.findViewById(R.id.handover_sub_mission_person)
        mTitle = view.findViewById(R.id.handover_sub_mission_title)
        mDivider = view.findViewById(R.id.handover_sub_mission_divider)
        deleteBtn = view.findViewById(R.id.handover_sub_mission_person_delete)
        mTitle!!.text = subItemBo.confName
        // Hidden by default; only DATE rows that load with stored content, or whose delete is
        // wired, use it.
        deleteBtn!!.visibility = View.GONE
        when (subItemBo.contentType) {
            TEXT -> {

            }
            PERSON -> {
                //一般执行人
                if (subItemBo.isMulti == null || subItemBo.isMulti != 0) {
                    mAtPerson!!.text = mContext.getString(R.string.handover_mission_executer_hint)
                    if (!StringUtils.isBlank(subItemBo.userName)) {
                        mAtPerson!!.text = subItemBo.userName
                    }
                } else {
                    //审查人
                    mAtPerson!!.text = mContext.getString(R.string.handover_mission_checker_hint)
                    if (!StringUtils.isBlank(subItemBo.userName)) {
                        mAtPerson!!.text = subItemBo.userName
                    }
                    isChecker = true
                }
                // The whole row is the tap target; the second argument is true for executor rows
                // and false for checker rows.
                setOnClickListener {
                            clickListener.OnAtPersonClick(index, !isChecker,
                                    moduleViewIndex, selectedAll)
                        }
            }
            DEPARTMENT -> {

            }
            DATE -> {
                mAtPerson!!.text = mContext.getString(R.string.handover_mission_date_hint)
                //删除按钮
                deleteBtn!!.setOnClickListener {
                    deleteBtn!!.visibility = View.GONE
                    clickListener.OnDeleteClick(index, this@WorkCircleSubMissionView, moduleViewIndex)
                }
                setOnClickListener {
                            clickListener.OnCalendarClick(index, this@WorkCircleSubMissionView, moduleViewIndex)

                        }
                // Stored date replaces the hint and makes the delete button visible.
                if (!StringUtils.isBlank(subItemBo.content)) {
                    mAtPerson!!.text = subItemBo.content
                    deleteBtn!!.visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }
    }

    fun setLastDivider() {
        mDivider!!.visibility = View.GONE
    }

    /**
     * Joins each user's showName with commas, e.g. "Li" and "Wang" become "Li,Wang", in black; an
     * empty list restores the executor hint in dark grey.
     */
    fun appendAtPersons() {
        if (users.size == 0) {
            mAtPerson!!.text = mContext.getString(R.string.handover_mission_executer_hint)
            mAtPerson!!.setTextColor(ContextCompat.getColor(mContext, R.color.darkgrey))
            return
        }
        var sb: StringBuilder = StringBuilder()
        for (user in users) {
            sb.append(user.showName).append(",")
        }
        // users is non-empty here, so sb ends with a comma and cutting the last character is
        // within range.
        mAtPerson!!.text = sb.substring(0, sb.length - 1).toString()
        mAtPerson!!.setTextColor(ContextCompat.getColor(mContext, R.color.handover_black))
    }

    fun setIsSelectedAll(selectedAll: Boolean) {
        this.selectedAll = selectedAll
    }

    /**
     * Exposes the text view so the host can write a picked date into it; initUploadData reads DATE
     * values back from this text.
     */
    fun getmAtPerson(): TextView {
        return mAtPerson!!
    }

    /**
     * Returns false only for a PERSON item with no chosen or stored person; isDraft suppresses the
     * toast but not the false result. operRole becomes 0 for a checker and 1 otherwise.
     */
    fun initUploadData(isDraft: Boolean): Boolean {
        subItemBo.operRole = if (isChecker) 0 else 1
        //将内容填入subItemBo
        when (subItemBo.contentType) {
            //执行人
            PERSON -> {
                //审查人
                if (isChecker) {
                    //主动选择
                    if (checker != null) {
                        // "" + id turns the id into a string before the emptiness check, so a null
                        // id becomes the text "null", not an empty string.
                        if (!StringUtils.isEmpty("" + checker!!.id)) {
                            subItemBo.content = "" + checker!!.id
                            subItemBo.userName = "" + checker!!.showName
                            return true
                        }
                    }
                    //baseData数据
                    if (!StringUtils.isBlank(subItemBo.content)) {
                        return true
                    }
                    //以上为可能出现的两种情况，如果全部不存在，则给出Toast提示
                    if (!isDraft){
                        CommonUtils.showToast(mContext, mContext.getString(R.string.handover_mission_checker_hint))
                    }
                    return false
                } else {
                    //普通执行人
                    val sb: StringBuilder = StringBuilder()
                    val sb2: StringBuilder = StringBuilder()
                    //全选标记，一键全选
                    if (selectedAll) {
                        // Select-all stores the displayed text rather than user ids and sets
                        // isPerformerAll to 1.
                        subItemBo.content = mAtPerson!!.text.toString()
                        subItemBo.isPerformerAll = 1
                    } else {
                        for (user in users) {
                            sb.append(user.id).append(",")
                            sb2.append(user.showName).append(",")
                        }
                        // sb is empty when users is empty; the substring is evaluated only when sb
                        // has at least one character.
                        if (StringUtils.isEmpty(sb) || StringUtils.isEmpty(sb.substring(0, sb.length - 1).toString())) {
                            //baseData数据
                            if (!StringUtils.isBlank(subItemBo.content)) {
                                return true
                            }
                            //如果都不存在，则给出Toast提示
                            if (!isDraft) {
                                CommonUtils.showToast(mContext,
                                        mContext.getString(R.string.handover_mission_executer_hint))
                            }
                            return false
                        }
                        // E.g. users with ids 5 and 7 named Li and Wang give content "5,7" and
                        // userName "Li,Wang".
                        subItemBo.content = sb.substring(0, sb.length - 1).toString()
                        subItemBo.userName = sb2.substring(0, sb2.length - 1).toString()
                        subItemBo.isPerformerAll = 0
                    }
                    return true
                }
            }
            DATE -> {
                //日期选择不必判空
                if (!StringUtils.isEmpty(mAtPerson!!.text.toString()) &&
                        mContext.getString(R.string.handover_mission_date_hint) != mAtPerson!!.text.toString()) {
                    subItemBo.content = mAtPerson!!.text.toString()
                }
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Codes compared with subItemBo.contentType; PERSON is public so other classes can use the
     * same code.
     */
    companion object{
        private const val TEXT = 0//文字
        const val PERSON = 1//执行人
        private const val DEPARTMENT = 2//部门
        private const val DATE = 3//日期
    }

}
