/*
 * Renders each ProblemCreateInfoBean as an editable quick-create problem card and writes user
 * edits back into the same bean list. onBindViewHolder fills every card and builds new nested rule
 * and attachment adapters on each bind. It forwards taps on store, handler, copy, delete,
 * attachment, expiry, problem copier and quick expressions to the constructor lambdas, passing the
 * bound position. One shared TxtWatcher is attached only to the description field that has focus,
 * so typing updates that row's description and counter. Custom scores are edited through
 * showScoreDialog, which stores the parsed score and rebinds the row.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemQuickShopBinding
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCreateInfoBean
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.MaterialDialog

class ProblemQuickCreateInfoAdapter(
    activity: Activity,
    var mSourceType: Int,
    private val storeClick: (Int) -> Unit,
    private val handlerClick: (Int) -> Unit,
    private val copyClick: (Int) -> Unit,
    private val deleteClick: (Int) -> Unit,
    private val attachmentClick: (Int) -> Unit,
    private val expireClick: (Int) -> Unit,
    private val rpCopyClick: (Int) -> Unit,
    private val quickExpressionsClick: (Int) -> Unit,
) : BaseRecyclerViewAdapter<ProblemCreateInfoBean>(activity) {
    /**
     * Shared by all rows. It is created lazily on the first bind and re-pointed at a row through
     * buildWatcher whenever that row's description field gains focus.
     */
    private var mTxtWatcher: TxtWatcher? = null
    /**
     * Both dialog fields are rebuilt on every showScoreDialog call. Being lateinit, they must not
     * be read before the first dialog is opened.
     */
    private lateinit var mScoreDialog: MaterialDialog
    private lateinit var mChangeSoreView: CruiseChangeSoreView
    /**
     * Holds the row whose score dialog was opened most recently.
     */
    private var realScorePostion: Int = 0


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ItemProblemQuickShopBinding
                .inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
        )


    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(viewHolder, position)

        if (mTxtWatcher == null) mTxtWatcher = TxtWatcher()
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.binding.tvInspectionItemRequired.visibility =
            if (CruiseConfigUtils.getQuickShotItem(mActivity)) View.VISIBLE else View.GONE
        holder.binding.llRpCopy.visibility = if (bean.isShowRp) View.VISIBLE else View.GONE
        holder.binding.lineRpCopy.visibility = if (bean.isShowRp) View.VISIBLE else View.GONE
        // The rules adapter is rebuilt on every bind. Its removal callback deletes from
        // bean.checkItem.list every rule whose Int id equals the string id passed back. For
        // example, id "12" removes the entry with id 12.
        val adapter = ProblemRulesAdapter(mActivity) { _, id ->
            bean.checkItem?.list?.removeIf {
                it.id == id.toInt()
            }

        }
        holder.binding.recycleRules.layoutManager = LinearLayoutManager(mActivity)
        holder.binding.recycleRules.adapter = adapter
        // This is the only place the description-required marker is changed. It is shown when the
        // source type is 6 and the company setting for snapshot descriptions is on.
        if (mSourceType == 6
            && CompanyConfigUtils.getProblemSnapshotDes(mActivity)
        ) holder.binding.tvDescriptionRequired.visibility = View.VISIBLE
        if (bean.checkItem != null) {
            holder.binding.tvCheck.text = mActivity.getString(R.string.problem_operate_check_items)
            holder.binding.tvCheckItem.text = bean.checkItem?.name
            holder.binding.llCheckItemTop.visibility = View.VISIBLE
            if (!ListUtils.isEmpty(bean.checkItem?.list)) {
                holder.binding.pickUpIcon.visibility = View.VISIBLE
                // changeData maps the rules to RulesObj and drops any entry whose id is 0 before
                // the list is handed to the nested adapter.
                adapter.refreshList(changeData(bean.checkItem?.list) as List<RulesObj?>)
            } else {
                holder.binding.pickUpIcon.visibility = View.INVISIBLE
                holder.binding.recycleRules.visibility = View.GONE
            }
            holder.binding.lineCheckRules.visibility = View.VISIBLE
        } else {
            holder.binding.tvCheck.text = ""
            holder.binding.llCheckItemTop.visibility = View.GONE
            holder.binding.recycleRules.visibility = View.GONE
            holder.binding.lineCheckRules.visibility = View.GONE
        }

        holder.binding.llCustomScore.visibility =
            if (bean.custom == true) View.VISIBLE else View.GONE
        holder.binding.lineCustomScore.visibility =
            if (bean.custom == true) View.VISIBLE else View.GONE
        holder.binding.tvStandardScoreTitle.text = mActivity.getString(
            R.string.problem_standard_score,
            bean.mark ?: ""
        )
        holder.binding.llCustomScore.setOnClickListener {
            this.showScoreDialog(position)
        }
        holder.binding.tvCustomScore.text = "${bean.score}"
        holder.binding.llCheckItemTop.setOnClickListener {
            // Expanding only works when the pick-up icon is visible, which means the check item
            // has rules. After switchState, the rules list is shown if isExpand reads false and
            // hidden otherwise.
            if (holder.binding.pickUpIcon.visibility == View.VISIBLE) {
                holder.binding.pickUpIcon.switchState(true)
                if (!holder.binding.pickUpIcon.isExpand) {
                    holder.binding.recycleRules.visibility = View.VISIBLE
                } else {
                    holder.binding.recycleRules.visibility = View.GONE
                }
            }

        }
        holder.binding.tvHandler.text = bean.dealUserName
        if (bean.isAtAll == 1) {
            holder.binding.tvCopy.text = mActivity.getString(R.string.contact_at_all)
        } else {
            holder.binding.tvCopy.text = bean.copyUserNames
        }
        // With timeUnit 2 and timeSize 3, this shows "3" followed by the hour string. The minute
        // case adds a space before the unit, and any other unit shows empty text.
        holder.binding.tvExpire.text = when (bean.timeUnit) {
            1 -> "${bean.timeSize}" + mActivity.getString(R.string.day)
            2 -> "${bean.timeSize}" + mActivity.getString(R.string.hour_str)
            3 -> "${bean.timeSize} " + mActivity.getString(R.string.minute_str)
            else -> ""
        }

        // The shared watcher is detached before setText. Otherwise, setting text on a recycled
        // view would fire afterTextChanged and write this text into whichever bean mPosition last
        // pointed at.
        holder.binding.problemCreateText.removeTextChangedListener(mTxtWatcher)
        if (!TextUtils.isEmpty(bean.description)) {
            holder.binding.problemCreateText.setText(
                Editable.Factory.getInstance().newEditable(bean.description)
            )
            // The counter shows the stored description length, or 0 when the description is empty
            // or null.
            holder.binding.tvEtNum.text = String.format(
                mActivity.getString(R.string.introspection_edit_text_num),
                bean.description?.length
            )
        } else {
            holder.binding.problemCreateText.setText(
                Editable.Factory.getInstance().newEditable("")
            )
            holder.binding.tvEtNum.text = String.format(
                mActivity.getString(R.string.introspection_edit_text_num),
                0
            )
        }
        // A recycled field that already has focus gets no new focus event, so the watcher is
        // re-pointed and re-attached here.
        if (holder.binding.problemCreateText.hasFocus()) {
            mTxtWatcher?.buildWatcher(position, holder)
            holder.binding.problemCreateText.addTextChangedListener(mTxtWatcher)
        }

        // Deleting an attachment removes it by index from bean.attachmentList. The second callback
        // does nothing.
        val adapter2 = ProblemAttachmentAdapter(
            mActivity,
            true,
            { index ->
                bean.attachmentList?.removeAt(index)
            },
            { _ ->

            }
        )

        holder.binding.recycleAttachment.layoutManager = LinearLayoutManager(mActivity)
        holder.binding.recycleAttachment.adapter = adapter2
        adapter2.refreshList(bean.attachmentList)
        // Gaining focus binds the watcher to this row and attaches it. Losing focus detaches it,
        // so edits reach the shared watcher only from the focused field.
        holder.binding.problemCreateText.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    mTxtWatcher?.buildWatcher(position, holder)
                    holder.binding.problemCreateText.addTextChangedListener(mTxtWatcher)

                    //重置光标显示状态
                    holder.binding.problemCreateText.isCursorVisible = false
                    holder.binding.problemCreateText.isCursorVisible = true
                } else {
                    holder.binding.problemCreateText.removeTextChangedListener(
                        mTxtWatcher
                    )
                }
            }

        //门店选择
        holder.binding.llStore.setOnClickListener {
            hideKeyboard()
            storeClick.invoke(position)
        }

        //处理人
        holder.binding.llHandler.setOnClickListener {
            hideKeyboard()
            handlerClick.invoke(position)
        }

        holder.binding.llCopy.setOnClickListener {
            hideKeyboard()
            copyClick.invoke(position)
        }


        holder.binding.ivDelete.setOnClickListener {
            hideKeyboard()
            deleteClick.invoke(position)
        }

        //附件选择
        holder.binding.ivAttachment.setOnClickListener {
            hideKeyboard()
            attachmentClick.invoke(position)
        }
        //添加时间
        if (bean.editable == 0) {
            holder.binding.ivExpire.visibility = View.INVISIBLE
            holder.binding.llExpire.setOnClickListener(null)
        } else {
            holder.binding.ivExpire.visibility = View.VISIBLE
            holder.binding.llExpire.setOnClickListener {
                expireClick.invoke(position)
            }
        }

        //问题复制人
        holder.binding.llRpCopy.setOnClickListener {
            hideKeyboard()
            rpCopyClick.invoke(position)
        }

        //快捷输入
        holder.binding.btvQuickExpressions.setOnClickListener {
            hideKeyboard()
            quickExpressionsClick.invoke(position)
        }

    }

    /**
     * A new dialog is built on each call, pre-filled with the row's mark, score and problem name.
     * The button labelled cancel only dismisses. The button labelled commit validates the input
     * through parseScore; on success it stores editScore as a Float and calls notifyItemChanged to
     * rebind the row, and on failure it shows an error toast and leaves the dialog open.
     */
    private fun showScoreDialog(postion: Int) {
        realScorePostion = postion
        mScoreDialog = MaterialDialog(mActivity).setCancelable(true)
        mChangeSoreView = CruiseChangeSoreView(mActivity)
        mScoreDialog.setOnDismissListener { }
        mChangeSoreView.setScoreSum("${mList[postion].mark}", R.string.cruise_change_score_evaluation)
        mChangeSoreView.setScoreEdit("${mList[postion].score}")
        mChangeSoreView.setScoreTitle(mList[postion].problemName, R.string.cruise_change_score_right_now)
        mScoreDialog.setContentView(mChangeSoreView)
            ?.setPositiveButton(R.string.cancel) {
                mScoreDialog.dismiss()
            }
            ?.setNegativeButton(R.string.commit) {
                if (mChangeSoreView.parseScore()) {
                    mScoreDialog.dismiss()
                    val item = this.mList[postion]
                    item.score = mChangeSoreView.editScore.toFloat()
                    notifyItemChanged(postion)
                } else {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                }
            }?.show()
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // The toggle call runs only when the soft keyboard is showing.
        if (KeyboardUtils.isSoftShowing(mActivity)) {
            KeyboardUtils.toggleInputMethods(mActivity)
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    inner class TxtWatcher : TextWatcher {
        lateinit var mViewHolder: RecyclerView.ViewHolder
        private var mPosition: Int = 0

        /**
         * Must be called before the watcher is attached, because afterTextChanged reads the
         * lateinit mViewHolder and uses mPosition as the list index.
         */
        fun buildWatcher(position: Int, viewHolder: RecyclerView.ViewHolder) {
            mPosition = position
            mViewHolder = viewHolder
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * The text is passed through EmojiFilter.convertToMsg. The counter shows the converted
         * length, and the converted string becomes the description of row mPosition. A null
         * Editable stores a null description.
         */
        override fun afterTextChanged(s: Editable?) {
            val editContent: String? =
                s?.let { EmojiFilter.convertToMsg(it) }
            (mViewHolder as ViewHolder).binding.tvEtNum.text = String.format(
                mActivity.getString(R.string.introspection_edit_text_num),
                editContent?.length
            )
            mList[mPosition].description = editContent
        }

    }


    inner class ViewHolder(var binding: ItemProblemQuickShopBinding)
        : RecyclerView.ViewHolder(binding.root)


    /**
     * Converts each rule into a RulesObj whose id is the rule's Int id as a string and whose name
     * is the rule's description. Entries with id 0 are then filtered out. For example, ids [0, 5]
     * give a single RulesObj with id "5". A null list returns an empty list.
     */
    fun changeData(list: MutableList<NewProblemCategoryDetailRulesListObj>?): MutableList<RulesObj> {
        val temp = mutableListOf<RulesObj>()
        list?.forEach {
            temp.add(
                RulesObj().apply {
                    id = it.id.toString()
                    name = it.description
                }
            )
        }
        val skips = temp.filter {
            it.id?.toInt() != 0
        }
        return skips.toMutableList()
    }
}
