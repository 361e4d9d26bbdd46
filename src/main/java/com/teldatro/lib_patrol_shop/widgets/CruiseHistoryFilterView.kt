/*
 * A filter panel for a history list. It inflates its layout, fills two single-row option grids,
 * and keeps the time range, the contact ids and the picked users in fields until the commit button
 * sends them all to the callback. Time picking goes out through onSelectTime and must come back
 * through setDateTime. Contact picking goes through ContactManager, which reports back
 * asynchronously in onResult. Reset and the clear buttons empty these fields and their labels.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.ungroup.User
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.GridSelectLayout

class CruiseHistoryFilterView : FrameLayout {
    /**
     * Both stay null until setDateTime runs, and the clear and reset actions set them to "", so
     * onCommit can receive either null or "".
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Comma-joined ids of the picked users, for example "5,9" for users with ids 5 and 9.
     */
    private var contactIds: String? = null
    private var mTimeClear: ImageView? = null
    private var mTimeLayout: TextView? = null
    private var mContactClear: ImageView? = null
    private var mContactLayout: TextView? = null
    private var mSelectLayout: GridSelectLayout? = null
    private var mSelectCcperson: GridSelectLayout? = null
    /**
     * Holds the last non-empty picker result and is handed back to ContactManager.openContact
     * every time the picker opens again.
     */
    private val selectUsers = ArrayList<User>()
    /**
     * The isAtAll flag from the last picker result, passed into the next openContact call.
     */
    private var mIsAtAll = false
    private var callback: ICruiseHistoryFilterCallback? = null

    /**
     * Each constructor ends in initView, so the child views and both option grids exist before any
     * public method is called.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Although these lists are declared after the constructors, Kotlin runs every property
     * initializer before a secondary constructor body, so they already exist when initView fills
     * them.
     */
    private val dataList = ArrayList<ProblemFilterData>()
    private val dataListcc = ArrayList<ProblemFilterData>()

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating must come before findViews, because the lookups search the children that this
        // call adds.
        inflate(context, R.layout.layout_cruise_history_filter, this)
        findViews()

        // The grid gets its entries in insertion order: -1, then 2, then 1, and each is built with
        // false.
        dataList.add(
            ProblemFilterData(
                context.getString(R.string.cruise_task_submit_location),
                -1,
                false
            )
        )
        dataList.add(
            ProblemFilterData(
                context.getString(R.string.cruise_task_inside),
                2,
                false
            )
        )
        dataList.add(
            ProblemFilterData(
                context.getString(R.string.cruise_task_outside),
                1,
                false
            )
        )

        // Builds the location grid from the three entries added above, with a title string, text
        // color and text size taken from resources.
        mSelectLayout?.initSingleRow(
            context,
            dataList,
            context.getString(R.string.problem_select_multi),
            context.resources.getColor(R.color.main_text_black_color),
            context.resources.getDimensionPixelSize(R.dimen.medium_text),
            3, false, false, 0
        )

        // The second grid gets two entries, built with -1 and 2, and an empty title.
        dataListcc.add(
            ProblemFilterData(
                context.getString(R.string.task_create_ccperson),
                -1,
                false
            )
        )

        dataListcc.add(
            ProblemFilterData(
                context.getString(R.string.problem_copy_mine),
                2,
                false
            )
        )

        mSelectCcperson?.initSingleRow(
            context,
            dataListcc,
            "",
            context.resources.getColor(R.color.main_text_black_color),
            context.resources.getDimensionPixelSize(R.dimen.medium_text),
            1, false, false, 0
        )

    }

    /**
     * All six clickable views route to onViewClicked, which chooses its action by view id. The two
     * buttons are looked up without null checks, so the layout must contain btn_reset and
     * btn_commit.
     */
    private fun findViews() {
        mTimeClear = findViewById(R.id.filter_time_clear)
        mTimeLayout = findViewById(R.id.filter_time_layout)
        mContactClear = findViewById(R.id.filter_contact_clear)
        mContactLayout = findViewById(R.id.filter_contact_layout)
        mSelectLayout = findViewById(R.id.filter_select_layout)
        mSelectCcperson = findViewById(R.id.filter_select_ccperson)
        val mResetBtn = findViewById<View>(R.id.btn_reset)
        val mCommitBtn = findViewById<View>(R.id.btn_commit)
        mResetBtn.setOnClickListener { view -> onViewClicked(view) }
        mCommitBtn.setOnClickListener { view -> onViewClicked(view) }
        mTimeClear?.setOnClickListener { view -> onViewClicked(view) }
        mTimeLayout?.setOnClickListener { view -> onViewClicked(view) }
        mContactClear?.setOnClickListener { view -> onViewClicked(view) }
        mContactLayout?.setOnClickListener { view -> onViewClicked(view) }
    }

    /**
     * With no callback set, a tap on the time label and the commit button do nothing.
     */
    fun setCallback(callback: ICruiseHistoryFilterCallback?) {
        this.callback = callback
    }

    /**
     * checkType 为 1 时隐藏提交位置筛选
     */
    fun setCheckType(checkType: Int) {
        // Only a checkType of 1 changes anything, and nothing here shows the grid again once it is
        // hidden.
        if (checkType == 1) {
            if (null != mSelectLayout && null != mSelectLayout) {
                mSelectLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * A null view or an id not listed below matches no branch and is ignored.
     */
    fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.filter_time_clear -> {
                this.startTime = ""
                this.endTime = ""
                mTimeLayout?.text = ""
                mTimeClear?.visibility = View.GONE
            }
            R.id.filter_time_layout -> {
                // The chosen range is not returned here; the receiver has to call setDateTime.
                callback?.onSelectTime(view)
            }
            R.id.filter_contact_clear -> {
                contactIds = ""
                mContactLayout?.text = ""
                mContactClear?.visibility = View.GONE
            }
            R.id.filter_contact_layout -> {
                // The picker gets the current mIsAtAll and selectUsers, and its answer arrives
                // later in onResult below.
                ContactManager.openContact(
                    context, "CONTACT_MUTI", mIsAtAll, true, false, selectUsers,
                    object : OnContactResultCallback {
                        override fun onResult(
                            type: String?,
                            userList: List<User>?,
                            isAtAll: Boolean,
                            requestViewIndex: Int
                        ) {
                            val users = userList as MutableList<User>
                            mIsAtAll = isAtAll
                            // Choosing all clears the ids, the label and the clear button.
                            // selectUsers keeps its previous value.
                            if (isAtAll) {
                                contactIds = ""
                                mContactLayout?.text = ""
                                mContactClear?.visibility = View.GONE

                            } else {
                                // An empty result leaves the previous users, ids and label as they
                                // were.
                                if (!ListUtils.isEmpty(users)) {
                                    selectUsers.clear()
                                    selectUsers.addAll(users)
                                    val sb = StringBuilder()
                                    val sb2 = StringBuilder()
                                    var i = 0
                                    val size = selectUsers.size
                                    // Joins names with ";" and ids with ",", skipping the
                                    // separator after the last user. For example, users A (id 5)
                                    // and B (id 9) give the label "A;B" and contactIds "5,9".
                                    while (i < size) {
                                        sb.append(selectUsers[i].showName)
                                        sb2.append(selectUsers[i].id)
                                        if (i != selectUsers.size - 1) {
                                            sb.append(";")
                                            sb2.append(",")
                                        }
                                        i++
                                    }
                                    contactIds = sb2.toString()
                                    mContactLayout?.text = sb.toString()
                                    mContactClear?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                )
            }
            // Clears the time and contact fields and both grids, but keeps selectUsers and
            // mIsAtAll, so the next picker still receives them.
            R.id.btn_reset -> {
                this.startTime = ""
                this.endTime = ""
                this.contactIds = ""

                mTimeClear?.visibility = View.GONE
                mTimeLayout?.text = ""
                mContactLayout?.text = ""
                mContactClear?.visibility = View.GONE

                mSelectLayout?.resetAllView(false)
                mSelectCcperson?.resetAllView(false)
            }
            R.id.btn_commit -> {
                // Sends the values as they stand, with no checks; the grid selections are read at
                // this moment and are null if a grid view was not found.
                callback?.onCommit(
                    startTime,
                    endTime,
                    contactIds,
                    mSelectLayout?.selectedItemIdsPlus,
                    mSelectCcperson?.selectedItemIdsPlus
                )

            }
        }
    }

    /**
     * Stores the range and shows it as "start-end", for example "S" and "E" show as "S-E". The
     * clear button is shown only when the time label exists.
     */
    fun setDateTime(startTime: String?, endTime: String?) {
        this.startTime = startTime
        this.endTime = endTime
        mTimeLayout?.let {
            mTimeLayout?.text = "$startTime-$endTime"
            mTimeClear?.visibility = View.VISIBLE
        }
    }


    /**
     * The caller implements this to receive time-pick requests and the committed filter values.
     */
    interface ICruiseHistoryFilterCallback {
        fun onCommit(
            startTime: String?,
            endTime: String?,
            contactIds: String?,
            selectType: Int?,
            cSelectType: Int?
        )

        fun onSelectTime(view: View?)

    }
}
