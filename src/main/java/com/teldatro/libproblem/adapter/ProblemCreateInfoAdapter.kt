/*
 * Binds a list of ProblemCreateInfoBean entries to editable problem cards in a RecyclerView and
 * writes user edits straight back into those beans. Each card shows store, handler, copy, expiry,
 * attachments and an optional custom score, and sends taps to the constructor callbacks with the
 * card's bound position. Description edits go through one shared TxtWatcher. Only the focused
 * EditText carries that watcher, and it is pointed at that card's position first. The score dialog
 * changes the bean's score and then refreshes that single item.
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
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemShopBinding
import com.teldatro.model.problem.ProblemCreateInfoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.UISwitchView

/**
 * Each callback gets the adapter position captured when the card was last bound. Every callback
 * except expireClick hides the soft keyboard first.
 */
class ProblemCreateInfoAdapter(
    activity: Activity?,
    private val storeClick: (Int) -> Unit,
    private val handlerClick: (Int) -> Unit,
    private val copyClick: (Int) -> Unit,
    private val deleteClick: (Int) -> Unit,
    private val attachmentClick: (Int) -> Unit,
    private val expireClick: (Int) -> Unit,
    private val rpCopyClick: (Int) -> Unit,
    private val quickExpressionsClick:(Int) -> Unit
) :
    BaseRecyclerViewAdapter<ProblemCreateInfoBean>(activity) {
    /**
     * Both lateinit fields are created again on each showScoreDialog call. Reading them before the
     * first dialog opens throws.
     */
    private lateinit var mScoreDialog: MaterialDialog
    private lateinit var mChangeSoreView: CruiseChangeSoreView
    private var realScorePostion: Int = 0

    /**
     * Any change rebinds every row, because whether the custom score row shows depends on this
     * flag.
     */
    var isCustomScoreShow: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Created lazily, then shared by all rows, so it holds only one position and holder at a
        // time.
        if (mTxtWatcher == null) {
            mTxtWatcher = TxtWatcher()
        }
        val holder = viewHolder as ViewHolder
        // A null entry in the list throws a NullPointerException here.
        val problemCreateInfoBean = list[position]!!
        holder.binding.sbRectification.isOpened = problemCreateInfoBean.needReform
        // Card numbers start at 1, so position 0 shows as store 1.
        holder.binding.tvStoreNum.text = mActivity.getString(R.string.store_num, position + 1)
        holder.binding.llRpCopy.visibility = if (problemCreateInfoBean.isShowRp) View.VISIBLE else View.GONE
        holder.binding.lineRpCopy.visibility = if (problemCreateInfoBean.isShowRp) View.VISIBLE else View.GONE
        if (CompanyConfigUtils.getProblemManualDes(mActivity)) {
            holder.binding.tvDescriptionRequired.visibility = View.VISIBLE
        }
        holder.binding.tvStore.text = problemCreateInfoBean.problemName
        holder.binding.tvHandler.text = problemCreateInfoBean.dealUserName
        // An isAtAll value of 1 shows the contact_at_all text in place of the copied user names.
        if (problemCreateInfoBean.isAtAll == 1) {
            holder.binding.tvCopy.text = mActivity.getString(R.string.contact_at_all)
        } else {
            holder.binding.tvCopy.text = problemCreateInfoBean.copyUserNames
        }
        // timeUnit 1, 2 and 3 pick day, hour and minute. For example, timeSize 3 with unit 2 gives
        // "3" plus the hour string. Any other unit leaves the text empty.
        holder.binding.tvExpire.text = when (problemCreateInfoBean.timeUnit) {
            1 -> {
                "${problemCreateInfoBean.timeSize} ${mActivity.getString(R.string.day)}"
            }
            2 -> {
                "${problemCreateInfoBean.timeSize} ${mActivity.getString(R.string.hour_str)}"
            }
            3 -> {
                "${problemCreateInfoBean.timeSize} ${mActivity.getString(R.string.minute_str)}"
            }
            else -> {
                ""
            }
        }
        // The watcher is removed before setText. Otherwise the text set here would fire
        // afterTextChanged and write into the bean of whatever position the watcher last held.
        holder.binding.problemCreateText.removeTextChangedListener(mTxtWatcher)
        if (!TextUtils.isEmpty(problemCreateInfoBean.description)) {
            holder.binding.problemCreateText.setText(Editable.Factory.getInstance().newEditable(problemCreateInfoBean.description))
            holder.binding.tvEtNum.text = String.format(mActivity.getString(R.string.introspection_edit_text_num), problemCreateInfoBean.description?.length)
        } else {
            holder.binding.problemCreateText.setText(Editable.Factory.getInstance().newEditable(""))
            holder.binding.tvEtNum.text = String.format(mActivity.getString(R.string.introspection_edit_text_num), 0)
        }
        // A recycled view can still hold focus, so the watcher is pointed at this position again
        // before it is attached.
        if (holder.binding.problemCreateText.hasFocus()) {
            mTxtWatcher?.buildWatcher(position, holder)
            holder.binding.problemCreateText.addTextChangedListener(mTxtWatcher)
        }
        val editable = true
        // A new attachment adapter is built on every bind. Its delete callback removes the entry
        // by index from this bean's attachmentList, and its second callback does nothing.
        val mAdapter = ProblemAttachmentAdapter(mActivity, editable, { currentPos ->
            problemCreateInfoBean.attachmentList?.let {
                it.removeAt(currentPos)
            }
        }) { i -> }
        holder.binding.recycleAttachment.layoutManager = LinearLayoutManager(mActivity)
        holder.binding.recycleAttachment.adapter = mAdapter

        mAdapter.refreshList(problemCreateInfoBean.attachmentList)

        // The row shows only when the bean's custom is true and isCustomScoreShow is on. A null
        // custom counts as false.
        holder.binding.llCustomScore.visibility = if (problemCreateInfoBean.custom == true && isCustomScoreShow) View.VISIBLE else View.GONE
        holder.binding.lineCustomScore.visibility = if (problemCreateInfoBean.custom == true && isCustomScoreShow) View.VISIBLE else View.GONE
        holder.binding.llCustomScore.setOnClickListener {
            showScoreDialog(position)
        }
        holder.binding.tvCustomScore.text = problemCreateInfoBean.score.toString()
        holder.binding.tvRpCopy.text = problemCreateInfoBean.rpCcUserNames

        // The watcher is attached only while this field has focus, so just the card being typed in
        // writes its description.
        holder.binding.problemCreateText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mTxtWatcher?.buildWatcher(position, holder)
                holder.binding.problemCreateText.addTextChangedListener(mTxtWatcher)
                //拉起键盘时设置光标到最后
                holder.binding.problemCreateText.isCursorVisible = false
                holder.binding.problemCreateText.isCursorVisible = true
            } else {
                holder.binding.problemCreateText.removeTextChangedListener(mTxtWatcher)
            }
        }

        // Toggling the switch writes needReform directly into the bean captured at bind time.
        holder.binding.sbRectification.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener{
            override fun toggleToOn(view: View) {
                problemCreateInfoBean.needReform = true
                holder.binding.sbRectification.isOpened = true
            }

            override fun toggleToOff(view: View) {
                problemCreateInfoBean.needReform = false
                holder.binding.sbRectification.isOpened = false
            }

        })
        holder.binding.llStore.setOnClickListener {
            hideKeyboard()
            storeClick(position)
        }
        holder.binding.llHandler.setOnClickListener {
            hideKeyboard()
            handlerClick(position)
        }
        holder.binding.llCopy.setOnClickListener {
            hideKeyboard()
            copyClick(position)
        }
        // The delete icon is hidden when there is only one card, so the last card can't be deleted
        // from here.
        if (list.size > 1) {
            holder.binding.ivDelete.visibility = View.VISIBLE
        } else {
            holder.binding.ivDelete.visibility = View.GONE
        }

        holder.binding.ivDelete.setOnClickListener {
            hideKeyboard()

            deleteClick(position)
        }
        holder.binding.tvUploadAttachment.setOnClickListener {
            hideKeyboard()
            attachmentClick(position)
        }
        holder.binding.llRpCopy.setOnClickListener {

            hideKeyboard()
            rpCopyClick(position)
        }
        // When editable is 0, the expiry tap is removed. The arrow becomes INVISIBLE rather than
        // GONE, so the layout keeps its space.
        if (problemCreateInfoBean.editable == 0) {
            holder.binding.ivExpire.visibility = View.INVISIBLE
            holder.binding.llExpire.setOnClickListener(null)
        } else {
            holder.binding.ivExpire.visibility = View.VISIBLE
            holder.binding.llExpire.setOnClickListener {
                expireClick(position)
            }
        }

        holder.binding.btvQuickExpressions.setOnClickListener {
            hideKeyboard()
            quickExpressionsClick(position)
        }
    }

    inner class ViewHolder(var binding: ItemProblemShopBinding) : RecyclerView.ViewHolder(binding.root)

    private var mTxtWatcher: TxtWatcher? = null
    /**
     * Written as one instance shared by all rows. Its target is set with buildWatcher, which must
     * run before it is attached.
     */
    inner class TxtWatcher : TextWatcher {
        private var mPosition = 0
        lateinit var mViewHolder: RecyclerView.ViewHolder

        /**
         * Stores the position whose bean gets the text and the holder whose counter is updated.
         * The onBindViewHolder paths always call this before addTextChangedListener.
         */
        fun buildWatcher(position: Int, viewType: RecyclerView.ViewHolder) {
            mPosition = position
            mViewHolder = viewType
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * The text is passed through EmojiFilter.convertToMsg. The counter shows the filtered
         * length, and the filtered text is stored as the description. The EditText itself keeps
         * its unfiltered content. A null Editable stores a null description.
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s?.let {
                EmojiFilter.convertToMsg(it)
            }
            // The cast works because this adapter creates only ViewHolder instances.
            val holder = mViewHolder as ViewHolder
            holder.binding.tvEtNum.text = String.format(mActivity.getString(R.string.introspection_edit_text_num), text?.length)
            mList[mPosition].description = text
        }
    }

    /**
     * Fills a new dialog with this item's mark, current score and problemName.
     */
    private fun showScoreDialog(position: Int) {
        realScorePostion = position
        mScoreDialog = MaterialDialog(mActivity).setCancelable(true)
        mChangeSoreView = CruiseChangeSoreView(mActivity)
        mScoreDialog.setOnDismissListener {

        }

        mChangeSoreView.setScoreSum(list[position].mark.toString(), R.string.cruise_change_score_evaluation)
        mChangeSoreView.setScoreEdit(list[position].score.toString())
        mChangeSoreView.setScoreTitle(list[position].problemName, R.string.cruise_change_score_right_now)
        mScoreDialog.setContentView(mChangeSoreView)
            ?.setPositiveButton(R.string.cancel) { v: View? -> mScoreDialog.dismiss() }
            ?.setNegativeButton(R.string.commit) {
                // When parseScore fails, a toast is shown and the dialog stays open so the score
                // can be corrected.
                if (!mChangeSoreView.parseScore()) {
                    ToastUtil.showToast(mActivity, R.string.cruise_score_error)
                    return@setNegativeButton
                }
                mScoreDialog.dismiss()
                // The new score is written to the bean, and notifyItemChanged rebinds only this
                // card, so tvCustomScore shows it.
                list[position].score = mChangeSoreView.editScore.toFloat()
                notifyItemChanged(position)
            }?.show()
    }


    /**
     * The keyboard is toggled only when it is showing. An unconditional toggle could open it
     * instead of closing it.
     */
    fun hideKeyboard() {
        if(KeyboardUtils.isSoftShowing(mActivity)){
            KeyboardUtils.toggleInputMethods(mActivity)
        }
    }
}
