/*
 * Shows a centered dialog that lists handover-book people as a grid of avatars under tabs, and
 * refills the grid whenever a tab is selected. Construction inflates the layout, builds the tabs
 * from resources chosen by type, attaches the adapter, fills listData for the first tab, wires the
 * click handlers and then sizes the window. listData is the adapter's only source; each tab change
 * clears it, refills it and notifies the adapter. REMIND dialogs switch between two separate
 * lists, while the other types split one list by whether each model has a time.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.android.material.tabs.TabLayout
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.OnWorkCircleProgressClickListener
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import java.text.SimpleDateFormat
import java.util.Locale

class WorkCircleProgressDialog : Dialog {
    /**
     * Source list. For REMIND, tab 0 shows it whole; for the other types it is split across tabs 0
     * and 1 by time.
     */
    private var dialogModels: List<HandoverBookDialogModel> = ArrayList()
    private var dialogModelsIsRead: List<HandoverBookDialogModel> = ArrayList()
    /**
     * Rows currently shown. The adapter and the item click handler both index into it, so a grid
     * position always refers to this list.
     */
    private val listData =
        mutableListOf<HandoverBookDialogModel>()
    private var titles = arrayOf<String>()
    private var viewDialog: View? = null

    private lateinit var mGridView: GridView
    private lateinit var mTab: TabLayout
    private lateinit var mTvOneClickRemind: TextView
    private lateinit var gridAdapter: DialogGridAdapter
    var inflate: LayoutInflater
    lateinit var httpCycleContext: HttpCycleContext
    var mContext: Context
    private var type = 0
    private var onWorkCircleProgressClickListener: OnWorkCircleProgressClickListener
    /**
     * Set only by the second constructor; together with hasRemind it decides whether the one-click
     * remind text may appear on tab 0.
     */
    private var needShowOneClick = false
    /**
     * Set by hideOneClickRemindBtn so that selecting tab 0 again does not show the button a second
     * time.
     */
    private var hasRemind = false
    /**
     * Passed back to onOneClickRemindClicked; stays 0 when the first constructor is used.
     */
    private var handoverBookId = 0

    /**
     * More than 24 models caps the height at 80% of the screen height, e.g. a 2000 px screen gives
     * 1600 px; 24 or fewer wrap the content. Both constructors call this, so the height depends
     * only on dialogModels.
     */
    private fun configWindow(win: Window, wAttrs: WindowManager.LayoutParams) {
        wAttrs.height = if (dialogModels.size > 24) {
            (WindowUtil.getScreenHeight(mContext, false) * 0.8).toInt()
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }
        wAttrs.gravity = Gravity.CENTER
        win.attributes = wAttrs
    }

    /**
     * Same sizing rule, but counted on dialogModelsIsRead.
     */
    private fun configWindowIsRead(win: Window, wAttrs: WindowManager.LayoutParams) {
        wAttrs.height = if (dialogModelsIsRead.size > 24) {
            (WindowUtil.getScreenHeight(mContext, false) * 0.8).toInt()
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }
        wAttrs.gravity = Gravity.CENTER
        win.attributes = wAttrs
    }

    private fun initGrid() {
        gridAdapter = DialogGridAdapter()
        mGridView.adapter = gridAdapter
    }

    /**
     * The views must be found before initTab and initGrid use mTab and mGridView. initTab adds its
     * listener only after adding the tabs, so selecting the first tab fires no callback here,
     * which is why the constructors fill listData themselves.
     */
    private fun initView() {
        viewDialog = View.inflate(mContext, R.layout.item_dialog_handover, null)
        mGridView = viewDialog!!.findViewById(R.id.handover_dialog_gridview)
        mTvOneClickRemind = viewDialog!!.findViewById(R.id.tv_one_click_remind)
        mTab = viewDialog!!.findViewById(R.id.handover_dialog_tablayout)
        setContentView(viewDialog!!)
        initTab()
        initGrid()
        setCanceledOnTouchOutside(true)
    }

    private fun addEvent() {
        mTvOneClickRemind.setOnClickListener {
            // A tap that comes too soon after the previous one, by CommonUtils' check with 600, is
            // dropped, so the listener is not called twice.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            onWorkCircleProgressClickListener.onOneClickRemindClicked(handoverBookId)
        }
        // The position i is looked up in listData, the list shown for the current tab, and only
        // the model's id is reported.
        mGridView.onItemClickListener =
            OnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
                onWorkCircleProgressClickListener.onUserImageClicked(listData[i].id)
            }
    }

    private fun initTab() {
        // An unknown type keeps the empty array, so no tabs are added and selectedTabPosition is
        // -1. initModel then adds nothing, and initModelRead falls into its else branch and shows
        // dialogModelsIsRead.
        titles = when (type) {
            READ -> mContext.resources.getStringArray(R.array.handover_dialog_read)
            SUBMIT -> mContext.resources.getStringArray(R.array.handover_dialog_submit)
            PASS -> mContext.resources.getStringArray(R.array.handover_dialog_pass)
            // SINGLE has one tab, so only position 0 occurs, which initModel fills with models
            // that have no time.
            SINGLE -> arrayOf(mContext.resources.getString(R.string.handover_view_part))
            REMIND -> mContext.resources.getStringArray(R.array.handover_dialog_remind)
            else -> titles
        }
        for (s in titles) {
            mTab.addTab(mTab.newTab().setText(s))
        }
        mTab.setTabTextColors(
            ContextCompat.getColor(mContext, R.color.darkgrey),
            ContextCompat.getColor(mContext, R.color.main_text_yellow_color)
        )
        mTab.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                mContext,
                R.color.main_text_yellow_color
            )
        )
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                if (type == REMIND) {
                    initModelRead(tab.position)
                    // The check runs after initModelRead so that gridAdapter.count reflects the
                    // list just loaded; the button shows only on tab 0, when requested, not yet
                    // sent, and when there is someone to remind.
                    if (needShowOneClick && tab.position == 0 && !hasRemind && gridAdapter.count > 0) {
                        mTvOneClickRemind.visibility = View.VISIBLE
                    } else {
                        mTvOneClickRemind.visibility = View.GONE
                    }
                } else {
                    initModel(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * A model whose time is non-null and non-empty goes to index 1, and any other model goes to
     * index 0; any other index gives an empty grid. For example, times [null, t, null] put two
     * models on tab 0 and one on tab 1.
     */
    private fun initModel(index: Int) {
        listData.clear()
        for (model in dialogModels) {
            if (model.time != null && !StringUtils.isEmpty(model.time.toString())) {
                if (index == 1) {
                    listData.add(model)
                }
            } else {
                if (index == 0) {
                    listData.add(model)
                }
            }
        }
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Index 0 shows every model in dialogModels; any other index, including -1, shows
     * dialogModelsIsRead.
     */
    private fun initModelRead(index: Int) {
        listData.clear()
        if (index == 0) {
            listData.addAll(dialogModels)
        } else {
            listData.addAll(dialogModelsIsRead)
        }
        gridAdapter.notifyDataSetChanged()
    }

    constructor(
        mContext: Context, dialogModels: List<HandoverBookDialogModel>,
        type: Int, onWorkCircleProgressClickListener: OnWorkCircleProgressClickListener
    ) : super(mContext) {
        inflate = LayoutInflater.from(mContext)
        this.mContext = mContext
        // Copying the list keeps later changes to the caller's list out of this dialog.
        this.dialogModels = dialogModels.toMutableList()
        this.type = type
        this.onWorkCircleProgressClickListener = onWorkCircleProgressClickListener
        initView()
        // The tab listener has not fired for the first tab, so the grid is filled explicitly
        // before it is shown.
        initModel(mTab.selectedTabPosition)
        addEvent()
        val win = window
        val wAttrs = win!!.attributes
        configWindow(win, wAttrs)
    }

    constructor(
        mContext: Context, dialogModels: List<HandoverBookDialogModel>,
        dialogModelsIsRead: List<HandoverBookDialogModel>,
        type: Int, onWorkCircleProgressClickListener: OnWorkCircleProgressClickListener,
        needShowOneClick: Boolean, handoverBookId: Int
    ) : super(mContext) {
        inflate = LayoutInflater.from(mContext)
        this.mContext = mContext
        this.dialogModels = dialogModels.toMutableList()
        this.dialogModelsIsRead = dialogModelsIsRead.toMutableList()
        this.type = type
        this.onWorkCircleProgressClickListener = onWorkCircleProgressClickListener
        this.needShowOneClick = needShowOneClick
        this.handoverBookId = handoverBookId
        initView()
        addEvent()
        // The first visibility is judged on dialogModels, which is exactly what tab 0 shows at
        // start; hasRemind is still false here.
        if (needShowOneClick && dialogModels.isNotEmpty()) {
            mTvOneClickRemind.visibility = View.VISIBLE
        }
        initModelRead(mTab.selectedTabPosition)
        val win = window
        val wAttrs = win!!.attributes
        configWindow(win, wAttrs)
    }

    inner class DialogGridAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return listData.size
        }

        override fun getItem(i: Int): Any {
            return listData[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * Reuses a recycled row when its tag holds a ViewHolder; otherwise it inflates a new row
         * and stores its holder in the tag.
         */
        override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
            var convertView: View? = convertView
            var viewHolder: ViewHolder? = null
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_dialog_handover_grid, null)
                viewHolder = ViewHolder(convertView)
                convertView!!.tag = viewHolder
            } else {
                val tag = convertView.tag
                if (tag is ViewHolder) {
                    viewHolder = tag
                }
            }
            if (viewHolder != null) {
                // With a URL the image is loaded as a circle with my_face as placeholder; without
                // one the name is shown in a CircleTextView whose background color ColorEnum picks
                // from StringUtils.getLastInt of the id.
                if (!StringUtils.isEmpty(listData[i].url)) {
                    viewHolder.mImageView.visibility = View.VISIBLE
                    viewHolder.mImageName.visibility = View.GONE
                    ImageLoader.loadCircle(
                        mContext,
                        listData[i].url,
                        viewHolder.mImageView,
                        R.drawable.my_face
                    )
                } else {
                    viewHolder.mImageView.visibility = View.GONE
                    viewHolder.mImageName.visibility = View.VISIBLE
                    viewHolder.mImageName.text = listData[i].name
                    viewHolder.mImageName.setBackgroundColor(
                        Color.parseColor(
                            ColorEnum.getColor(
                                StringUtils.getLastInt(listData[i].id.toString())
                            )
                        )
                    )
                }
                viewHolder.mName.text = listData[i].shownName
                // SINGLE never shows a time. For the other types the time appears only on tab 1,
                // formatted as MM_DD_HH_MM in the default locale; a null time shows as an empty
                // string.
                if (type == SINGLE) {
                    viewHolder.mTime.visibility = View.GONE
                } else {
                    //只有传阅的才会有完成人
                    if (mTab.selectedTabPosition == 1) {
                        viewHolder.mTime.visibility = View.VISIBLE
                        viewHolder.mTime.text = listData[i].time?.let {
                            SimpleDateFormat(
                                DateChangeUtils.DateStyle.MM_DD_HH_MM.value,
                                Locale.getDefault()
                            )
                                .format(it)
                        } ?: ""
                    } else {
                        viewHolder.mTime.text = ""
                    }
                }
            }
            return convertView ?: convertView!!
        }

        inner class ViewHolder(view: View) {
            var mImageName: CircleTextView = view.findViewById(R.id.handover_dialog_user_image_text)
            var mImageView: AppCompatImageView =
                view.findViewById(R.id.handover_dialog_user_image)
            var mName: TextView = view.findViewById(R.id.handover_dialog_user_name)
            var mTime: TextView = view.findViewById(R.id.handover_dialog_finish_time)

        }

    }

    /**
     * Meant to be called after the remind has been sent; setting hasRemind keeps later tab
     * switches from showing the button again.
     */
    fun hideOneClickRemindBtn() {
        mTvOneClickRemind.visibility = View.GONE
        hasRemind = true

    }

    /**
     * Type codes passed to the constructors; they choose the tab titles, which list logic a tab
     * change uses, and whether times are shown.
     */
    companion object {
        const val REMIND = 0
        const val READ = 1 // read and remark
        const val SUBMIT = 2
        const val PASS = 3 // 传阅
        const val SINGLE = 4 // 部分传阅的明细
    }
}
