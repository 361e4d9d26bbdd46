/*
 * Binds each Remark of a problem's handling history to one timeline row: the handler name, an HTML
 * summary built from the remark's operations, status and quoted content, a two-line timestamp, a
 * loading indicator and a photo grid that collapses to 8 pictures. When a remark has showAiAppeal
 * equal to 1, the row also shows its AI categories and appeal reasons in two nested lists. getList
 * and getReasonList feed those lists, and both refill the shared beans field. Appeal reasons are
 * looked up by id in a table parsed from the ai_problem_appeal string array, which is loaded at
 * construction. setComplete decides the last row's icon, so it must be called before that row is
 * bound.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.AiProblemDetailCommentItemBinding
import com.teldatro.model.aiproblem.ProblemTypeBoListBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.Remark
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.AutoLineFeedLayoutManager

class AiProblemDetailCommentAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<Remark?>(activity) {
    private var callback: ImageClick? = null
    private var senceName: String? = null
    private var description: String? = null
    /** The AI check view type of the problem (1 shop, 2 store manage, 3 dress detection). */
    var shopType: Int = 0
    private var isComplete = false
    /**
     * Shared output of getList and getReasonList: each call clears this list and returns this same
     * instance.
     */
    var beans: MutableList<ProblemTypeBoListBean?> = mutableListOf()
    private var adapter: CategoryAdapter? = null
    private var reasonAdapter: ReasonAdapter? = null
    private var autoLineFeedLayoutManager: AutoLineFeedLayoutManager? = null
    /**
     * Lookup table of appeal reasons, rebuilt from appealArray on every getReasonList call.
     */
    private val problemAppealBeanReasonList: MutableList<ProblemTypeBoListBean> = mutableListOf()
    private var autoLineFeedLayoutManager1: AutoLineFeedLayoutManager? = null
    /**
     * Raw appeal reason entries, each a name and an integer id separated by a comma with the name
     * first, read once in init.
     */
    var appealArray: Array<String>

    init {
        appealArray = mActivity.resources.getStringArray(R.array.ai_problem_appeal)
    }

    /**
     * Affects only the icon of the last row, and only on its next bind, because nothing here
     * notifies the list of the change.
     */
    fun setComplete(complete: Boolean) {
        isComplete = complete
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AiProblemDetailCommentItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ProblemCommentViewHolder(
                binding
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ProblemCommentViewHolder
        // New nested adapters are created on every bind, so each row's category and reason lists
        // start empty and carry nothing over from a recycled row.
        adapter = CategoryAdapter(mActivity)
        reasonAdapter = ReasonAdapter(mActivity)

        val remark: Remark? = mList[position]
        // Only the first row hides its line view; every other row shows it.
        if (position == 0) {
            holder.binding.line.setVisibility(View.GONE)
        } else {
            holder.binding.line.setVisibility(View.VISIBLE)
        }
        if (remark != null) {
            val isLoading = remark.isLoading
            val dealName = remark.username
            val content = remark.content
            holder.binding.dealName.setText(dealName)
            // A showAiAppeal of 1 reveals the AI type list, the reason list and the appeal label;
            // any other value hides all three.
            if (remark.showAiAppeal == 1) {
                holder.binding.linearAiType.setVisibility(View.VISIBLE)
                holder.binding.linearReason.setVisibility(View.VISIBLE)
                holder.binding.tvAppeal.setVisibility(View.VISIBLE)
                // A null aiTypeList passes null to setList; otherwise each string becomes a bean
                // with only its type name set.
                adapter!!.setList(
                        if (remark.aiTypeList == null) null else getList(
                                remark.aiTypeList!!
                        )
                )
                autoLineFeedLayoutManager = AutoLineFeedLayoutManager()
                holder.binding.recycleCategory.setLayoutManager(autoLineFeedLayoutManager)
                holder.binding.recycleCategory.setAdapter(adapter)
                // For a null or empty reason list setList is skipped, which leaves this bind's
                // fresh ReasonAdapter with no items.
                if (!ListUtils.isEmpty(remark.aiReasonType)) {
                    reasonAdapter!!.setList(
                            if (remark.aiReasonType == null) null else getReasonList(
                                    remark.aiReasonType!!
                            )
                    )
                }
                autoLineFeedLayoutManager1 = AutoLineFeedLayoutManager()
                holder.binding.recycleReason.setLayoutManager(autoLineFeedLayoutManager1)
                holder.binding.recycleReason.setAdapter(reasonAdapter)
            } else {
                holder.binding.linearAiType.setVisibility(View.GONE)
                holder.binding.linearReason.setVisibility(View.GONE)
                holder.binding.tvAppeal.setVisibility(View.GONE)
            }

            // The loop below builds one HTML string. Operations of types 3 to 6 each add an orange
            // line with the target name, while type 1 only sets statusText, so with several type 1
            // operations only the last one's status is shown. Example: a forward to X followed by
            // type 1 with status 1 gives "<font color=#FF9900>forward text</font> X<br><font
            // color=#00FF00>rectified text</font></br>".
            val remarkList = remark.operateDos
            val `val` = StringBuilder()
            // 操作名称的颜色
            var color = "#333333"
            // 处理状态的颜色和文字
            var colorStatus = "#333333"
            var statusText: String? = ""
            // If operateDos is empty no status is set, so the row shows only the quoted content,
            // if there is any.
            for (operate in remarkList) {
                var operateText: String? = ""
                // For a remark under AI appeal, every operation becomes the to-be-reviewed status
                // in orange and no operation lines are added.
                if (remark.showAiAppeal == 1) {
                    statusText = mActivity.getString(R.string.to_be_reviewed)
                    colorStatus = "#FF9900"
                } else {
                    // Only type 1 sets a status. A status that is not listed keeps whatever status
                    // an earlier operation set, and an unlisted type adds nothing.
                    when (operate.getOperateType()) {
                        1 -> {
                            when (operate.getOperateSatus()) {
                                -6 -> {
                                    statusText = operate.getOperateDesc()
                                    colorStatus = "#FF0000"
                                }

                                -1 -> {
                                    statusText = operate.getOperateDesc()
                                    colorStatus = "#ff6600"
                                }

                                -4 -> {
                                    // Statuses -4 and -3 append the remark's progress in
                                    // parentheses when it is non-empty, e.g. a description "Done"
                                    // with progress "2/3" becomes "Done(2/3)".
                                    statusText = operate.getOperateDesc() + if (!TextUtils.isEmpty(
                                                    remark.progress
                                            )
                                    ) "(" + remark.progress + ")" else ""
                                    color = "#333333"
                                    colorStatus = "#00FF00"
                                }

                                -3 -> {
                                    statusText = operate.getOperateDesc() + if (!TextUtils.isEmpty(
                                                    remark.progress
                                            )
                                    ) "(" + remark.progress + ")" else ""
                                    colorStatus = "#FF0000"
                                }

                                1 -> {
                                    statusText = mActivity.getString(R.string.already_rectification)
                                    color = "#333333"
                                    colorStatus = "#00FF00"
                                }

                                2 -> {
                                    statusText = mActivity.getString(R.string.no_rectification)
                                    colorStatus = "#FF0000"
                                }

                                3 -> {
                                    statusText = mActivity.getString(R.string.recheck_not_by)
                                    colorStatus = "#FF0000"
                                }

                                4 -> {
                                    statusText = mActivity.getString(R.string.recheck_pass)
                                    color = "#333333"
                                    colorStatus = "#00FF00"
                                }

                                6 -> {
                                    statusText = mActivity.getString(R.string.discover_problems)
                                    colorStatus = "#ff6600"
                                }

                                7 -> {
                                    // The target name is HTML-encoded because the whole string is
                                    // later parsed with Html.fromHtml.
                                    statusText = (mActivity.getString(R.string.handler_name_change_to)
                                            + " " + escapeText(operate.getTargetUserName()))
                                    colorStatus = "#ff9900"
                                }
                            }
                        }

                        3 -> {
                            operateText = mActivity.getString(R.string.problem_operate_forwarding)
                            color = "#FF9900"
                        }

                        4 -> {
                            operateText = mActivity.getString(R.string.copied_to)
                            color = "#FF9900"
                        }

                        5 -> {
                            operateText = mActivity.getString(R.string.forwarding_cope)
                            color = "#FF9900"
                        }

                        6 -> {
                            operateText = mActivity.getString(R.string.create_cope)
                            color = "#FF9900"
                        }
                    }
                }
                // The first fragment starts the string directly, and later ones get a <br> prefix
                // so that each operation lands on its own line. A null targetUserId adds no name,
                // and "isAtAll" shows the contact_all text in place of a name.
                if (!TextUtils.isEmpty(operateText)) {
                    if (TextUtils.isEmpty(`val`.toString())) `val`.append("<font color=").append(
                        color
                    ).append(">")
                        .append(operateText).append("</font> ")
                        .append(if (operate.getTargetUserId() == null) "" else if (operate.getTargetUserId() == "isAtAll") mActivity.getString(
                            R.string.contact_all
                        ) else escapeText(operate.getTargetUserName())) else `val`.append("<br><font color=")
                        .append(color).append(">")
                        .append(operateText).append("</font> ")
                        .append(if (operate.getTargetUserId() == null) "" else if (operate.getTargetUserId() == "isAtAll") mActivity.getString(
                            R.string.contact_all
                        ) else escapeText(operate.getTargetUserName()))
                        .append("</br>")
                }
                // Resets the operation color so that the next operation starts from the default
                // gray.
                color = "#333333"
            }
            // The status is added once, after all operation lines, using the color chosen for the
            // last status that was set.
            if (!TextUtils.isEmpty(statusText)) if (TextUtils.isEmpty(`val`.toString())) `val`.append(
                "<font color="
            ).append(colorStatus).append(">")
                .append(statusText).append("</font>") else `val`.append("<br><font color=")
                .append(colorStatus).append(">")
                .append(statusText).append("</font></br>")
            // Non-blank content is HTML-encoded, wrapped in double quotes and added as the final
            // part.
            if (!StringUtils.isBlank(content)) if (TextUtils.isEmpty(`val`.toString())) `val`.append(
                ("\"" + escapeText(content)) + "\""
            ) else `val`.append("<br>").append(("\"" + escapeText(content)) + "\"").append("</br>")
            // When nothing was built, the text view is cleared on this bind.
            if (!TextUtils.isEmpty(`val`.toString())) holder.binding.problemDetailCommentText.setText(
                    Html.fromHtml(
                            `val`.toString()
                    )
            ) else holder.binding.problemDetailCommentText.setText("")
            // 日期和时间分两行显示
            var timeStr: String? = remark.showCreateTime
            // The time is split on spaces; the first piece goes on one line and the second on the
            // next, e.g. "A B" becomes "A", a newline, then "B". Any further pieces are dropped.
            if (!TextUtils.isEmpty(timeStr)) {
                timeStr = """
                ${timeStr!!.split(" ".toRegex()).toTypedArray()[0]}
                ${timeStr.split(" ".toRegex()).toTypedArray()[1]}
                """.trimIndent()
            } else {
                timeStr = ""
            }
            holder.binding.problemDetailCommentTime.setText(timeStr)
            if (isLoading) {
                holder.binding.problemDetailCommentLoading.setVisibility(View.VISIBLE)
            } else {
                holder.binding.problemDetailCommentLoading.setVisibility(View.GONE)
            }
            val picList: List<PictureInfo>? = remark.pictureInfoDos
            // For remarks whose operateType is 1 or 6, the first picture is flagged isOtherClick;
            // the flag is set on the remark's own PictureInfo object.
            if (remark.operateType != 0 && picList != null && (remark.operateType == 1 || remark.operateType == 6)) {
                if (picList.size != 0) {
                    picList[0].isOtherClick = true
                }
            }
            // Tapping a picture opens the image viewer at that index over all of the remark's
            // pictures. Indices 0 to 7 still line up when the grid is collapsed, because the
            // collapsed list is a prefix of the full one. Entries with attachType 0 pass their
            // full PictureInfo; the others pass only the URL, with the code 99.
            val adapter =
                    PhotoGridAdapter(mActivity, false, object : PhotoGridAdapter.IPhotoGridClickCallback {
                        override fun onImageClick(position: Int) {
                            if (picList != null) {
                                val picBos: MutableList<PicBo> = ArrayList()
                                for (pictureInfo: PictureInfo in picList) {
                                    if (pictureInfo.getAttachType() == 0) {
                                        picBos.add(PicBo(pictureInfo))
                                    } else {
                                        picBos.add(
                                                PicBo(
                                                        pictureInfo.picUrl,
                                                        99
                                                )
                                        )
                                    }
                                }
                                IntentUtils.goToViewImage(mActivity, null, picBos, false, position, intArrayOf())
                            }
                        }
                    })
            if (!ListUtils.isEmpty(picList)) {
                holder.binding.problemDetailCommentPhoto.setVisibility(View.VISIBLE)
                holder.binding.problemDetailCommentPhoto.setAdapter(adapter)
                // 超过8张时先只显示前8张，可展开
                if ((picList?.size ?: 0) > 8) {
                    // llPreset is visible only in this branch, so its click listener below can
                    // only run with more than 8 pictures, and subList(0, 8) stays in range.
                    holder.binding.llPreset.setVisibility(View.VISIBLE)
                    adapter.setList(picList?.subList(0, 8))
                } else {
                    holder.binding.llPreset.setVisibility(View.GONE)
                    adapter.setList(picList)
                }
            } else {
                holder.binding.problemDetailCommentPhoto.setVisibility(View.GONE)
                holder.binding.llPreset.setVisibility(View.GONE)
            }
            // The last row's icon is yellow while the problem is not complete and gray after
            // setComplete(true); every other row is gray.
            if (position == getItemCount() - 1)
                holder.binding.problemDetailCommentIcon.setImageResource(if (this.isComplete) R.drawable.ico_ai_flow_gray else R.drawable.ico_ai_flow_yellow)
            else holder.binding.problemDetailCommentIcon.setImageResource(R.drawable.ico_ai_flow_gray)

            // switchState(true) flips the expand view first, and its new state picks the list. If
            // the view reports not expanded, all pictures are shown with the handover_unexpand
            // label; otherwise the grid returns to the first 8 with the handover_expand label.
            holder.binding.llPreset.setOnClickListener(View.OnClickListener { view: View? ->
                holder.binding.eivTextturePreset.switchState(true)
                val isExpand = holder.binding.eivTextturePreset.isExpand
                if (!isExpand) {
                    holder.binding.tvState.setText(mActivity.getString(R.string.handover_unexpand))
                    adapter.setList(picList)
                    return@OnClickListener
                }
                holder.binding.tvState.setText(mActivity.getString(R.string.handover_expand))
                adapter.setList(picList?.subList(0, 8))
            })
        }
    }

    /**
     * HTML-encodes user text before it is placed inside markup; a null input returns null.
     */
    private fun escapeText(text: String?): String? = text?.let { TextUtils.htmlEncode(it) }

    fun setOnImageClick(callback: ImageClick?) {
        this.callback = callback
    }

    /**
     * Stores the scene name and description, which match the parameters of ImageClick's method.
     */
    fun setDep(senceName: String?, description: String?) {
        this.senceName = senceName
        this.description = description
    }

    inner class ProblemCommentViewHolder(var binding: AiProblemDetailCommentItemBinding) :
            RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Single-method callback taking the remark, scene name, description and shop type, so a lambda
     * can implement it.
     */
    fun interface ImageClick {
        fun setImageClick(remark: Remark?, senceName: String?, description: String?, dbViewShopType: Int)
    }

    /**
     * Maps an operation type and status to a label. Types 3 and 4 ignore the status, and type 1
     * covers statuses 1, 2, 3, 4 and 6; every other combination yields an empty string.
     */
    private fun getOperateDesc(operateType: Int, operateStatus: Int): String {
        when (operateType) {
            3 -> return mActivity.getString(R.string.problem_operate_forwarding)
            4 -> return mActivity.getString(R.string.copied_to)
            1 -> if (operateStatus == 1) {
                return mActivity.getString(R.string.already_rectification)
            } else if (operateStatus == 2) {
                return mActivity.getString(R.string.no_rectification)
            } else if (operateStatus == 3) {
                return mActivity.getString(R.string.recheck_not_by)
            } else if (operateStatus == 4) {
                return mActivity.getString(R.string.recheck_pass)
            } else if (operateStatus == 6) {
                return mActivity.getString(R.string.discover_problems)
            }
        }
        return ""
    }

    /**
     * Wraps each string in a bean with only its type name set, keeping order and duplicates, and
     * returns the beans field itself.
     */
    fun getList(list: List<String?>): List<ProblemTypeBoListBean?> {
        beans.clear()
        for (value in list) {
            val bean = ProblemTypeBoListBean()
            bean.setTypeName(value)
            beans.add(bean)
        }
        return beans
    }

    /**
     * Rebuilds the reason table from appealArray, then maps each id, in order, to its bean; an id
     * missing from the table adds null. Each array entry needs a comma followed by an integer, or
     * the index or Integer.valueOf throws. Example: the entry "Name,5" becomes a bean with id 5,
     * name "Name" and false as the third argument.
     */
    fun getReasonList(list: List<Int>): List<ProblemTypeBoListBean?> {
        problemAppealBeanReasonList.clear()
        for (s in appealArray) {
            val array = s.split(",".toRegex()).toTypedArray()
            problemAppealBeanReasonList.add(
                    ProblemTypeBoListBean(
                            Integer.valueOf(array[1]), array[0], false
                    )
            )
        }
        // This is the same list that getList returns; clearing it here drops any categories that
        // getList put in it.
        beans.clear()
        for (i in list) {
            beans.add(
                    searchObjectByKey(
                            problemAppealBeanReasonList, i
                    )
            )
        }
        return beans
    }

    //按id查找申诉原因
    fun searchObjectByKey(list: List<ProblemTypeBoListBean>, id: Int): ProblemTypeBoListBean? {
        // Linear scan that returns the first bean whose id equals the given one. It returns null
        // when nothing matches or the list is empty, and a bean with a null id never matches.
        var jsonObject: ProblemTypeBoListBean
        val length = list.size
        for (i in 0 until length) {
            jsonObject = list[i]
            if (jsonObject.getId() != null && jsonObject.getId() == id) {
                return jsonObject
            }
        }
        return null
    }
}
