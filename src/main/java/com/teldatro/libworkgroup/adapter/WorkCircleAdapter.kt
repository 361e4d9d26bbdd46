/*
 * Binds a list of HandoverBookBo work-circle entries into a RecyclerView with three row kinds: a
 * refresh-count header, a module-type filter grid and the full content card. getItemViewType picks
 * the kind from isHead and isShowType. For content rows, onBindViewHolder runs a fixed series of
 * show* helpers that each set visibility, text and listeners on a recycled HandoverBookHolder, so
 * each helper has to reset whatever it may have set for an earlier item. User actions are not
 * handled here; they are forwarded to OnWorkCircleEventListener. Some state is adapter-wide rather
 * than per row: the expand and favor-click flags, the selected filter index, and the single "more"
 * popup together with the item it was last opened for.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LineHeightSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.lib_video.widget.IjkPlayView
import com.teldatro.enums.ColorEnum
import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.lib_document.DocumentPreviewActivity
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.databinding.WorkcirclePopwindowBinding
import com.teldatro.libworkgroup.listener.OnWorkCircleEventListener
import com.teldatro.libworkgroup.widgets.WorkCircleGoldDetailView
import com.teldatro.libworkgroup.widgets.WorkCircleSplitLineStyle
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.listener.OnWorkCircleCommentSelectedListener
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookMoudleTypesBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.StateView
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import com.teldatro.widget.workcircle.WorkCircleCommentView
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Takes the host Activity, used for resources, dialogs and navigation, and the listener that
 * receives every user action on a row. It also implements CommonPopupWindow.ViewInterface, so the
 * shared "more" popup calls back into getChildView to wire its buttons.
 */
class WorkCircleAdapter(
    private val activity: Activity,
    private val onWorkCircleEventListener: OnWorkCircleEventListener,
) : BaseRecyclerViewAdapter<HandoverBookBo>(activity),
    CommonPopupWindow.ViewInterface {
    /**
     * Backing list for all three row kinds. setData stores the caller's reference as it is, so
     * later changes to that list change what the adapter shows.
     */
    var dataList: ArrayList<HandoverBookBo> = ArrayList()
    /**
     * One flag for the whole adapter, not one per row. It records whether the last expand tap
     * opened or closed a text, and showInformation reads it only while mIsFavorClick is true.
     */
    private var mIsExpandStatus = false
    /**
     * Labels for spotState values, indexed in parallel with mStatusColor. showCircleProgress uses
     * index 3 when spotState is -1.
     */
    private var mStatusArray = arrayOf<String>()
    private lateinit var mStatusColor: TypedArray
    /**
     * Set through setFavorClick. When it is false, every long text is rebound collapsed; when it
     * is true, the shared mIsExpandStatus decides.
     */
    private var mIsFavorClick: Boolean = false

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block runs
     * after the properties above it and before attachmentImageResources, circleProgressDialog and
     * the second init block near the end of the class, so initData may only use fields declared
     * earlier.
     */
    init {
        initData()
    }


    /**
     * Loads the parallel status label and color arrays from resources once, so binding does not
     * read these resource arrays on every row.
     */
    private fun initData() {
        mStatusArray = activity.resources.getStringArray(R.array.handover_task_status)
        mStatusColor = activity.resources.obtainTypedArray(R.array.handover_task_color)
    }

    /**
     * Does not notify the adapter; the caller has to trigger a notify after swapping the list.
     */
    fun setData(handoverBookBoList: ArrayList<HandoverBookBo>) {
        dataList = handoverBookBoList
    }

    /**
     * The order of checks matters. A row with isHead == 1 is a header even if isShowType is also
     * set, and only rows that are neither become content cards.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataList[position].isHead == 1 -> {
                TYPE_HEAD // 刷新
            }

            dataList[position].isShowType -> {
                TYPE_CATE // 多个工作圈
            }

            else -> {
                TYPE_CONTENT // 工作圈
            }
        }

    }

    /**
     * Unknown view types fall back to the content layout, the same layout used for ordinary rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CONTENT -> HandoverBookHolder(
                LayoutInflater.from(mActivity).inflate(R.layout.list_item_handover1, parent, false)
            )

            TYPE_HEAD -> HandoverHeadHolder(
                LayoutInflater.from(mActivity)
                    .inflate(R.layout.layout_workcircle_refreshnum, parent, false)
            )

            TYPE_CATE -> HandoverTypeHolder(
                LayoutInflater.from(mActivity).inflate(R.layout.item_handover_type, parent, false)
            )

            else -> HandoverBookHolder(
                LayoutInflater.from(mActivity).inflate(R.layout.list_item_handover1, parent, false)
            )
        }
    }

    /**
     * Content rows go through a fixed sequence of helpers inside one try block. An exception in
     * any helper skips the remaining steps for that row and shows a toast, so the row can keep
     * views bound from its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is HandoverBookHolder) {
            val itemData = dataList[position]
            try {
                // workcircle show favor or not
                showFavor(itemData, holder)

                // workcircle show comment or not
                if (itemData.isComment != 1) {
                    // isComment equal to 1 hides the comment icon, count and list completely. Any
                    // other value, including null, shows them and fills the list.
                    holder.mCommentIcon.visibility = View.VISIBLE
                    holder.mCommentNumber.visibility = View.VISIBLE
                    holder.mCommentLayout.visibility = View.VISIBLE
                    // show comment community
                    showComment(itemData, holder, position, false)
                } else {
                    holder.mCommentIcon.visibility = View.GONE
                    holder.mCommentNumber.visibility = View.GONE
                    holder.mCommentLayout.visibility = View.GONE
                }

                // show information
                showInformation(itemData, holder)
                // Runs after showInformation, which sets text and header fields. This helper only
                // controls the appreciation relation strip and the appreciate button.
                showAppreciationRelation(itemData, holder)

                // show invoice list
                showInvoiceList(itemData, holder)

                // show user head img or text
                if (isAiTrendingType(itemData)) {
                    // AI trend rows get a fixed title, subtitle and avatar in place of the
                    // poster's. This overwrites the userName that showInformation has just
                    // written.
                    showAiTrendingHeader(holder)
                } else {
                    showUserHeadImages(itemData, holder)
                }

                // show picture and attachment
                showAttachment(itemData, holder)
                showOperationObservation(itemData, holder)
                // moudleType 4 replaces the picture, share and video areas with a newly built
                // WorkCircleGoldDetailView. removeAllViews runs first so a recycled holder does
                // not stack detail views from earlier items.
                if (itemData.moudleType == 4) {
                    holder.otherViewContainerLl.visibility = View.VISIBLE
                    holder.otherViewContainerLl.removeAllViews()
                    holder.otherViewContainerLl.addView(
                        WorkCircleGoldDetailView(
                            mActivity,
                            itemData
                        )
                    )
                    holder.mGrid.visibility = View.GONE
                    holder.mOnlyImage.visibility = View.GONE
                    holder.mShareLayout.visibility = View.GONE
                    holder.mOnlyRl.visibility = View.GONE
                } else {
                    // Other types hide the detail container and let showImages choose between the
                    // share card, a single image or video, and the grid.
                    holder.otherViewContainerLl.visibility = View.GONE
                    showImages(itemData, holder)
                }

                // show circle progress
                showCircleProgress(itemData, holder)
                // Listeners are set last, so they capture this bind's itemData and position.
                setListener(itemData, holder, position)
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.showToast(
                    activity,
                    activity.getString(R.string.membership_current_data_exception)
                )
            }

        } else if (holder is HandoverTypeHolder) {
            // A new grid adapter is built on every bind. It is seeded with the adapter-wide
            // currentGridViewPosition, so the selected filter survives rebinds and scrolling.
            val itemData = dataList[position]
            val adapter =
                HandoverTypeGridViewAdapter(
                    mActivity,
                    currentGridViewPosition,
                    itemData.showTypeList
                )
            holder.gridView.adapter = adapter
            holder.gridView.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    if (adapter.currentPosition == position) {
                        adapter.currentPosition = -1
                        currentGridViewPosition = -1
                        adapter.notifyDataSetChanged()
                        onWorkCircleEventListener.onMoudleTypeSelect(-1, -1)
                    } else {
                        adapter.currentPosition = position
                        currentGridViewPosition = position
                        adapter.notifyDataSetChanged()
                        onWorkCircleEventListener.onMoudleTypeSelect(
                            position,
                            itemData.showTypeList[position].id
                        )
                    }
                }
            // If the list holds only this filter row, the state view shows its empty state. With
            // more rows, or with one row that is not the filter, it shows content. An empty list
            // leaves the state view as it was.
            if (!ListUtils.isEmpty(dataList)) {
                if (dataList.size == 1) {
                    if (dataList[0].isShowType) {
                        holder.stateView.showEmpty()
                    } else {
                        holder.stateView.showContent()
                    }
                } else {
                    holder.stateView.showContent()
                }
            }
        } else {
            // Any holder that is neither a content holder nor a filter holder is treated as the
            // header; the cast assumes no fourth holder type exists.
            holder as HandoverHeadHolder
            val model = dataList[position]
            holder.tvNum.text = model.refreshedNum.toString()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Installs every click handler of a content row. Each handler captures itemData and position
     * from this bind and acts on them until the row is bound again.
     */
    private fun setListener(itemData: HandoverBookBo, holder: HandoverBookHolder, position: Int) {
        holder.mContent.setOnClickListener {
            onWorkCircleEventListener.OnDetailClicked(itemData)
        }
        holder.root.setOnClickListener { onWorkCircleEventListener.OnDetailClicked(itemData) }
        holder.mCommentIcon.setOnClickListener {
            onWorkCircleEventListener.OnCommentClicked(itemData, position)
        }
        holder.mConfirmRead.setOnClickListener {
            // On rows with moudleId 48 the button is a handle action routed to onReadBackHandle;
            // on all other rows it confirms reading. Both paths require a non-null item id.
            if (itemData.moudleId != 48) {
                onWorkCircleEventListener.OnConfirmRead(itemData.id!!, position, itemData)
            } else {
                onWorkCircleEventListener.onReadBackHandle(itemData.id!!, position, itemData)
            }

        }

        // gold appreciation cancel
        holder.tvAppreciationCancel.setOnClickListener {
            // Asks for confirmation before cancelling a gold appreciation. Only the positive
            // button calls OnDeleteClicked; the negative button just closes the dialog.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(activity.getString(R.string.workgroup_gold_appreciation_cancel_msg))
                .setCancelable(true)
                .setNegativeButton(
                    activity.getString(
                        R.string.handover_delete_cancel
                    )
                ) { di, _ -> di.dismiss() }
                .setPositiveButton(
                    activity.getString(
                        R.string.handover_delete_ok
                    )
                ) { di, _ ->
                    onWorkCircleEventListener.OnDeleteClicked(itemData.id!!, position)
                    di.dismiss()
                }.create().show()
        }

        holder.mReadStatus.setOnClickListener {
            onWorkCircleEventListener.onViewUserClicked(itemData, 0)
        }

        // Builds dialog models from performerReadList of the item at this position in dataList and
        // opens the progress dialog with kind TASK_FINISHED. Each entry's state and userId must be
        // non-null.
        holder.mCompleteStatus.setOnClickListener {
            val list: ArrayList<HandoverBookDialogModel> = ArrayList()
            for (bo in dataList[position].performerReadList) {
                val bean = HandoverBookDialogModel(
                    bo.state!!, bo.userPicture, bo.userShortName,
                    bo.userId!!, bo.userName, bo.passTime
                )
                list.add(bean)
            }
            onWorkCircleEventListener.OnProgressClicked(list, TASK_FINISHED)
        }
        holder.mFavorLayout.setOnClickListener {
            // isPraise is true when the item is not yet graded (isGrade != 1), so the same button
            // both likes and unlikes.
            val isPraise = itemData.isGrade != 1
            onWorkCircleEventListener.OnFavorClicked(isPraise, position, itemData.id!!)
        }
        holder.tvAppreciateTa.setOnClickListener {
            onWorkCircleEventListener.onAppreciationClicked(itemData)
        }
        holder.tvTargetWorkCircle.setOnClickListener {
            // A missing or non-positive target id makes the tap do nothing.
            // showAppreciationRelation hides this view in the same case.
            val targetId = itemData.targetHandoverBookId ?: 0
            if (targetId > 0) {
                onWorkCircleEventListener.onTargetWorkCircleClicked(targetId)
            }
        }
        holder.mUserImageLayout.setOnClickListener {
            onWorkCircleEventListener.OnUserImageClicked(itemData.userId!!)
        }
        holder.expand.setOnClickListener {
            // The current state is read from the button label. The unexpand label means the full
            // text is shown, so the tap collapses it to the first 140 characters plus "...".
            // showInformation shows this button only for content longer than 140 characters, which
            // keeps the substring in range.
            if (holder.expand.text == mActivity.getString(R.string.handover_unexpand)) {
                val content = itemData.content
                val str = content.substring(0, 140) + "..."
                holder.mContent.text = str
                holder.expand.text = mActivity.getString(R.string.handover_expand)
                mIsExpandStatus = false
            } else {
                val content = itemData.content
                holder.mContent.text = content
                holder.expand.text = mActivity.getString(R.string.handover_unexpand)
                mIsExpandStatus = true
            }
        }

        // /workspaceTrendSinglePage
        holder.mIvChart.setOnClickListener {
            // Arguments for the Flutter route /workspaceTrendSinglePage: a nested params map
            // holding the group, module and poster ids as strings, plus the formatted creation
            // time, the item id and the poster's display fields.
            val args: MutableMap<String, Any> = mutableMapOf() // consturct argments
            val params: MutableMap<String, String> = mutableMapOf() // consturct argments

            params["groupId"] = itemData.groupId.toString()//班组Id
            params["moudleId"] = itemData.moudleId.toString()//模块id
            params["userId"] = itemData.userId.toString()//发布人Id
            args["params"] = params//班组id,模块id,发布人id

            // Formats createTime with the year-to-second pattern in the device locale, the same
            // formatting used for mCreatedTime.
            args["createTime"] = SimpleDateFormat(
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, Locale.getDefault()
            ).format(itemData.createTime)
            args["hbId"] = itemData.id.toString()
            args["moudleName"] = itemData.moudleName
            args["userName"] = itemData.userName
            args["userPicture"] = itemData.userPicture
            args["userShortName"] = itemData.userShortName
            // Opens the route in a cached-engine FlutterBoost container with an opaque background,
            // then records a click statistic for the handover book page.
            val intent =
                FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                    .url("/workspaceTrendSinglePage")
                    .urlParams(args)
                    .build(activity)
            activity.startActivity(intent)
            WDZBuriedPointManager.getInstance().addPoint(
                activity,
                StatisticModuleNameId.BP_CLICK_HANDOVER_BOOK.pageId,
                StatisticModuleNameId.BP_CLICK_HANDOVER_BOOK.pageName,
                BuriedPointEventType.Click
            )
        }
        // A new popup and binding are created on every content bind and stored in adapter-wide
        // fields, so only the most recently created instance is held. getChildView wires that
        // binding's buttons through the ViewInterface callback.
        popMoreBinding = WorkcirclePopwindowBinding.inflate(layoutInflater)
        popupWindowMore =
            CommonPopupWindow.Builder(activity).setView(popMoreBinding?.root)
                .setWidthAndHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create()
        holder.mIvMore.setOnClickListener {
            // show is true when Delete must be hidden: always for moudleType 5, and otherwise
            // unless canDelete is 1 and isRead is not 0. Example: canDelete 1 with isRead 1 gives
            // show false, so Delete appears.
            val show = if (itemData.moudleType == 5) {
                true
            } else {
                itemData.canDelete != 1 || itemData.isRead == 0
            }
            if (show) {
                popMoreBinding?.tvDelete?.visibility = View.GONE
            } else {
                popMoreBinding?.tvDelete?.visibility = View.VISIBLE
            }
            // Copy-and-create is offered only on the current user's own items, compared against
            // the cached login user.
            if (itemData.userId == LoginUtils.getCachedUser()?.id) {
                popMoreBinding?.tvCopyAndCreate?.visibility = View.VISIBLE
            } else {
                popMoreBinding?.tvCopyAndCreate?.visibility = View.GONE
            }
            // The icon toggles the popup. Opening it records the item and position that
            // getChildView later acts on.
            if (popupWindowMore != null && popupWindowMore?.isShowing == true) {
                popupWindowMore?.dismiss()
            } else {
                popupWindowMore?.showAsDropDown(
                    holder.mIvMore,
                )
                mClickItemData = itemData
                mClickItemPosition = position
            }
        }
        // hidden when it is not the own item and there is nothing to delete
        var flag = itemData.moudleType == 5 ||
                !(itemData.canDelete == 1 && itemData.isRead != 0)
        // The more icon shows when the item is the user's own or when flag is false, which means a
        // delete option exists. Example: another user's item with canDelete 1 and isRead 0 gives
        // flag true, so the icon is hidden.
        if (itemData.userId == LoginUtils.getCachedUser()?.id || !flag) {
            holder.mIvMore.visibility = View.VISIBLE
        } else {
            holder.mIvMore.visibility = View.GONE
        }
    }

    /**
     * Item and position of the row whose popup was last opened. getChildView reads them, so a
     * popup action applies to that row and not to the row bound most recently.
     */
    private var mClickItemData: HandoverBookBo? = null
    private var mClickItemPosition: Int = -1
    /**
     * Shared popup and its binding, replaced in setListener on every content bind.
     */
    private var popupWindowMore: CommonPopupWindow? = null
    private var popMoreBinding: WorkcirclePopwindowBinding? = null

    /**
     * Fills the appreciation strip under a post. The appreciate action shows only on another known
     * user's post that is not moudleType 5 and has isAppreciationForOthers equal to 1.
     */
    private fun showAppreciationRelation(itemData: HandoverBookBo, holder: HandoverBookHolder) {
        val showTa = itemData.userId != null &&
                itemData.userId != LoginUtils.getCachedUser()?.id &&
                itemData.moudleType != 5 &&
                itemData.isAppreciationForOthers == 1
        holder.tvAppreciateTa.visibility = if (showTa) View.VISIBLE else View.GONE

        // Null counts read as zero. The received summary appears only when the times count is
        // positive, filled with times and coins. Example: 2 times and 30 coins put 2 and 30 into
        // the summary string.
        val receivedTimes = itemData.appreciationTimes ?: 0
        val receivedGoldCoins = itemData.appreciationGoldCoin ?: 0
        val showReceived = receivedTimes > 0
        holder.tvReceivedAppreciation.visibility = if (showReceived) View.VISIBLE else View.GONE
        if (showReceived) {
            holder.tvReceivedAppreciation.text = activity.getString(
                R.string.workgroup_received_appreciation_summary,
                receivedTimes,
                receivedGoldCoins
            )
        }

        val showTarget = (itemData.targetHandoverBookId ?: 0) > 0
        holder.tvTargetWorkCircle.visibility = if (showTarget) View.VISIBLE else View.GONE
        // The strip container hides when neither the received summary nor the target link is
        // shown; tvAppreciateTa does not affect this.
        holder.llAppreciationRelation.visibility =
            if (showReceived || showTarget) View.VISIBLE else View.GONE
    }

    /**
     * show AttachMent
     *
     * @param itemData
     * @param holder
     */
    private fun showAttachment(itemData: HandoverBookBo, holder: HandoverBookHolder) {
        // Without attachments, both the list and the expand control are hidden and the method
        // returns.
        if (ListUtils.isEmpty(itemData.attachments)) {
            holder.attachmentLayout.visibility = View.GONE
            holder.attachmentExpand.visibility = View.GONE
            return
        }
        holder.attachmentLayout.visibility = View.VISIBLE
        // More than three attachments shows the first three plus an expand control. Tapping the
        // control hides it and redraws every attachment. Example: five attachments show indexes 0
        // to 2, then 0 to 4 after the tap.
        if (itemData.attachments.size > 3) {
            holder.attachmentExpand.visibility = View.VISIBLE
        } else {
            holder.attachmentExpand.visibility = View.GONE
        }
        // Clears views left by a previous bind before adding new ones, since the holder is
        // recycled.
        holder.attachmentLayout.removeAllViews()
        if (!ListUtils.isEmpty(itemData.attachments)) {
            holder.attachmentLayout.visibility = View.VISIBLE
            for (i in 0 until itemData.attachments.size) {
                if (i < 3) {
                    val bo = itemData.attachments[i]
                    configFile(bo, canDelete = false, i, holder)
                }
            }
            holder.attachmentExpand.setOnClickListener {
                holder.attachmentExpand.visibility = View.GONE
                holder.attachmentLayout.removeAllViews()
                for (i in 0 until itemData.attachments.size) {
                    val bo = itemData.attachments[i]
                    configFile(bo, canDelete = false, i, holder)
                }
            }
        } else {
            holder.attachmentLayout.visibility = View.GONE
        }
    }

    /**
     * Only handoverBookType equal to the operation-observation constant shows the link. Other
     * types also clear the listener, so a recycled holder does not keep an old one.
     */
    private fun showOperationObservation(itemData: HandoverBookBo, holder: HandoverBookHolder) {
        if (itemData.handoverBookType != HANDOVER_BOOK_TYPE_OPERATION_OBSERVATION) {
            holder.tvOperationObservation.visibility = View.GONE
            holder.tvOperationObservation.setOnClickListener(null)
            return
        }

        holder.tvOperationObservation.visibility = View.VISIBLE
        holder.tvOperationObservation.setOnClickListener {
            // Opens a web view with fixed arguments; no data from the item is passed.
            WebViewIntentUtils.startWebView(
                activity,
                239,
                -1,
                21,
                ""
            )
        }
    }

    /**
     * Adds one attachment row. The icon index is the position of attaType in attachmentTypes,
     * which lines up with attachmentImageResources; an unknown type uses the last icon in that
     * array.
     */
    private fun configFile(
        bo: HandoverBookAttachmentBo,
        canDelete: Boolean,
        i: Int,
        holder: HandoverBookHolder
    ) {
        val index: Int =
            if (attachmentTypes.indexOf(bo.attaType) >= 0) attachmentTypes.indexOf(bo.attaType) else attachmentImageResources.length() - 1
        val attachmentView = WorkCircleAttachmentDisplayView(
            activity, bo,
            attachmentImageResources.getResourceId(index, 0),
            object :
                OnWorkCircleAttachmentClickedListener {
                override fun OnAttachmentClicked(path: String?, type: String?, fileName: String?) {
                    // Files whose type from MimeUtils is in supportFileType open in the in-app
                    // document preview. Anything else goes to a system ACTION_VIEW intent, and any
                    // exception while starting it shows the open-failed toast.
                    val mime: String =
                        MimeUtils.getAttrType(path)
                    // supportFileTypeList is built from supportFileType on the first click and
                    // reused afterwards.
                    if (ListUtils.isEmpty(supportFileTypeList)) {
                        supportFileTypeList = supportFileType.toList()
                    }
                    if (supportFileTypeList?.contains(mime) == true) {
                        DocumentPreviewActivity.nav2X5(mActivity, path, "", true)
                    } else {
                        try {
                            mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
                        } catch (e: Exception) {
                            CommonUtils.showToast(
                                mActivity,
                                mActivity.getString(R.string.handover_open_failed)
                            )
                        }
                    }
                }

                // Delete and download do nothing here; attachments in the list are shown with
                // canDelete false.
                override fun OnDeletedClicked(view: WorkCircleAttachmentDisplayView?) {}

                override fun OnDownloadClicked(path: String?, index: Int) {
                }
            }, false, i
        )
        attachmentView.canDelete = canDelete
        holder.attachmentLayout.addView(attachmentView)
        holder.attachmentLayout.visibility = View.VISIBLE
    }

    /**
     * Returns the part after the last slash. Example: a/b/c.pdf gives c.pdf, while a URL ending in
     * a slash gives an empty string because split keeps the trailing empty piece.
     */
    private fun getDownloadFileName(url: String): String {
        var tmpFile = ""
        val tmps = url.split("/").toTypedArray()
        if (tmps.isNotEmpty()) {
            tmpFile = tmps[tmps.size - 1]
        }
        return tmpFile
    }

    /**
     * Callers set this before a rebind so that the user's expand choice is kept; see
     * showInformation.
     */
    fun setFavorClick(isClick: Boolean) {
        mIsFavorClick = isClick
    }

    /**
     * Fills the text body, header fields, visibility badge, read or feedback controls and favor
     * count. The body has three modes: a gold appreciation card for moudleType 5, an AI trend
     * report, or plain text. When content is empty, moduleContent is used instead.
     */
    private fun showInformation(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder
    ) {
        // Starts with all body views hidden, so the branches below only turn on what they use.
        resetContentVisibility(holder)
        holder.mContent.setLineSpacing(0f, 1.3f)
        if (!TextUtils.isEmpty(itemData.content)) {
            if (itemData.moudleType == 5) {
                holder.llContentExpand.visibility = View.GONE
                holder.mContent.visibility = View.GONE
                holder.expand.visibility = View.GONE
                holder.llAiTrendingContent.visibility = View.GONE
                // Gold appreciation shows a card built from handoverBookGoldAppreciationVo in
                // place of the text body; content only decides whether this branch is reached.
                holder.rlGoldAppreciation.visibility = View.VISIBLE
                val bo = itemData.handoverBookGoldAppreciationVo
                var content = mActivity.resources.getString(R.string.workgroup_gold_admired_person)
                // Fills the format string with the organization name and the admired person, then
                // colors from index 5 to the end, so the first five characters keep the default
                // color.
                content = String.format(
                    content,
                    bo.organizeName + " " + bo.admiredperson
                )
                var contentSp = SpannableString(content)
                contentSp.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(mActivity, R.color.handover_blue)
                    ),
                    5,
                    contentSp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tvAdmiredperson.text = contentSp
                // The monthly count line appears only when monthTimes is positive; null reads as
                // zero.
                if ((bo.monthTimes ?: 0) > 0) {
                    holder.tvMonthTimes.visibility = View.VISIBLE
                    content =
                        mActivity.resources.getString(R.string.workgroup_gold_appreciation_gold_month_times)
                    holder.tvMonthTimes.text = String.format(content, bo.monthTimes)
                } else {
                    holder.tvMonthTimes.visibility = View.GONE
                }
                content =
                    mActivity.resources.getString(R.string.workgroup_gold_appreciation_gold_coin_plus)
                holder.tvGoldCoins.text = String.format(content, bo.rewardGoldCoin)

                content = mActivity.resources.getString(R.string.workgroup_gold_appreciation_reason)
                content = String.format(content, bo.reason)
                // The reason line uses the same offset of 5, but colors the rest black.
                contentSp = SpannableString(content)
                contentSp.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(mActivity, R.color.black)
                    ),
                    5,
                    contentSp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tvAppreciationReason.text = contentSp
            } else if (isAiTrendingType(itemData)) {
                holder.rlGoldAppreciation.visibility = View.GONE
                showAiTrendingContent(itemData, holder)
            } else {
                holder.llContentExpand.visibility = View.VISIBLE
                holder.llAiTrendingContent.visibility = View.GONE
                holder.mContent.visibility = View.VISIBLE
                holder.rlGoldAppreciation.visibility = View.GONE
                var content: String
                // Text longer than 140 characters is cut to 140 plus "..." unless favor-click mode
                // is on and the shared expand flag is set. Example: 200 characters with
                // mIsFavorClick false always binds collapsed, with the expand label.
                if (itemData.content.length > 140) {
                    if (!mIsFavorClick) {
                        content = itemData.content.substring(0, 140) + "..."
                        holder.expand.text = mActivity.getString(R.string.handover_expand)
                        holder.expand.visibility = View.VISIBLE
                    } else {
                        if (mIsExpandStatus) {
                            content = itemData.content
                            holder.expand.visibility = View.VISIBLE
                            holder.expand.text = mActivity.getString(R.string.handover_unexpand)
                        } else {
                            content = itemData.content.substring(0, 140) + "..."
                            holder.expand.text = mActivity.getString(R.string.handover_expand)
                            holder.expand.visibility = View.VISIBLE
                        }
                    }
                } else {
                    content = itemData.content
                    holder.expand.visibility = View.GONE
                }
                // autoLinkMask is a Linkify bitmask: 7 links web URLs, email addresses and phone
                // numbers, and 6 leaves out web URLs.
                holder.mContent.autoLinkMask =
                    if (itemData.isHasRegularExpresstion) 7 else 6
                holder.mContent.text = content
                //群发的blank
                if (itemData.moudleType == 4) {
                    holder.mBlank.visibility = View.VISIBLE
                    //群发接收人的数据处理
                    val stringBuilder = StringBuilder()
                    // Appends @name for each accepted user after the full content, then colors
                    // from the first @ to the end, replacing the text set above. Example: content
                    // Hi with users A and B gives Hi@A@B, colored from index 2.
                    stringBuilder.append(itemData.content)
                    if (itemData.acceptVo != null) {
                        if (!ListUtils.isEmpty(itemData.acceptVo.acceptUserList)) {
                            for (i in itemData.acceptVo.acceptUserList.indices) {
                                stringBuilder.append("@")
                                    .append(itemData.acceptVo.acceptUserList[i].showName)
                            }
                        }
                    }
                    val str = stringBuilder.toString()
                    if (str.contains("@")) {
                        val spannableString =
                            SpannableString(stringBuilder.toString())
                        val colorSpan1 = ForegroundColorSpan(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_blue
                            )
                        )
                        spannableString.setSpan(
                            colorSpan1,
                            stringBuilder.toString().indexOf("@"),
                            stringBuilder.toString().length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        holder.mContent.text = spannableString
                    } else {
                        holder.mContent.text = stringBuilder.toString()
                    }

                } else {
                    holder.mBlank.visibility = View.GONE
                }
            }
        } else {
            // With empty content, AI trend rows still show their report. Other rows show
            // moduleContent formatted by buildModuleContentText with tighter 1.15 spacing, or
            // blank text when that is empty too.
            if (isAiTrendingType(itemData)) {
                holder.rlGoldAppreciation.visibility = View.GONE
                showAiTrendingContent(itemData, holder)
            } else {
                holder.llContentExpand.visibility = View.VISIBLE
                holder.llAiTrendingContent.visibility = View.GONE
                holder.mContent.visibility = View.VISIBLE
                holder.expand.visibility = View.GONE
                holder.rlGoldAppreciation.visibility = View.GONE
                if (!StringUtils.isEmpty(itemData.moduleContent)) {
                    holder.mContent.setLineSpacing(0f, 1.15f)
                    holder.mContent.text = buildModuleContentText(itemData.moduleContent)
                } else {
                    holder.mContent.text = ""
                }
            }
        }
        holder.mCreatedTime.text =
            SimpleDateFormat(
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                Locale.getDefault()
            ).format(itemData.createTime)
        if (!TextUtils.isEmpty(itemData.userName)) {
            holder.mUserName.text = itemData.userName
        }

        // hasStatFields shows the chart button with an animated PNG read from the assets; tapping
        // it opens the trend page set up in setListener.
        if (itemData.hasStatFields == true) {
            val loader = AssetStreamLoader(mActivity, "work_circle_chart.png")
            val apngDrawable2 = APNGDrawable(loader)
            holder.mIvChart.setImageDrawable(apngDrawable2)
            holder.mIvChart.visibility = View.VISIBLE
        } else {
            holder.mIvChart.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(itemData.moudleName)) {
            // A module name equal to the handover_null string is treated as having no module.
            if (itemData.moudleName == mActivity.getString(R.string.handover_null)) {
                holder.mModuleName.visibility = View.GONE
            } else {
                holder.mModuleName.text = itemData.moudleName
                holder.mModuleName.visibility = View.VISIBLE
            }
        } else {
            holder.mModuleName.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(itemData.deptName)) {
            holder.mDeptName.text = itemData.deptName
            holder.mDeptName.visibility = View.VISIBLE
        } else {
            holder.mDeptName.visibility = View.GONE
        }
        // lookLevel 0 and 2 show a badge with their own text and icon. Level 1, any other value
        // and null hide it. Only level 0 is clickable; it opens the viewer list with type 4.
        if (itemData.lookLevel != null) {
            when (itemData.lookLevel) {
                1 -> {
                    holder.mViewLayout.visibility = View.GONE
                }

                0 -> {
                    //部分可见
                    holder.mViewLayout.visibility = View.VISIBLE
                    holder.mView.text =
                        activity.resources.getString(R.string.handover_view_part_short)
                    holder.mViewIcon.setBackgroundResource(R.drawable.gzq_bfkj)
                }

                2 -> {
                    //保密工作圈
                    holder.mViewLayout.visibility = View.VISIBLE
                    holder.mView.text =
                        activity.resources.getString(R.string.handover_view_secret)
                    holder.mViewIcon.setBackgroundResource(R.drawable.gzq_sm)
                }

                else -> {
                    holder.mViewLayout.visibility = View.GONE
                }
            }
            if (itemData.lookLevel == 0) {
                holder.mViewLayout.setOnClickListener {
                    onWorkCircleEventListener.onViewUserClicked(
                        itemData,
                        4
                    )
                }
            } else {
                holder.mViewLayout.setOnClickListener(null)
                holder.mViewLayout.isClickable = false
            }
        } else {
            holder.mViewLayout.visibility = View.GONE
        }
        // On moudleId 48 rows, isOpinion 1 shows the handle button on a highlighted background and
        // hides comments and the bottom bar; null shows pending and any other value shows
        // processed. Other modules follow the same pattern, with isRead 0 as the unread state.
        if (itemData.moudleId == 48) {
            if (itemData.isOpinion == 1) {
                holder.mFeedbackStatus.visibility = View.GONE
                holder.mConfirmRead.visibility = View.VISIBLE
                holder.mConfirmRead.text = mActivity.getString(R.string.handover_confirm_handle)
                holder.mCommentLayout.visibility = View.GONE
                holder.mAtMeRead.visibility = View.GONE
                holder.mBottomInfolayout.visibility = View.GONE
                holder.llContent.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_fff3e1_radius_6)
            } else {
                holder.mFeedbackStatus.visibility = View.VISIBLE
                if (itemData.isOpinion == null) {
                    holder.mFeedbackStatus.text = mActivity.getString(R.string.pending)
                } else {
                    holder.mFeedbackStatus.text = mActivity.getString(R.string.processed)
                }
                holder.mConfirmRead.visibility = View.GONE
                holder.mAtMeRead.visibility = View.VISIBLE

                // Comments are only turned on here, never off; showComment has already set their
                // visibility for rows with comments enabled.
                if (itemData.comment.size > 0) {
                    holder.mCommentLayout.visibility = View.VISIBLE
                }
                holder.mBottomInfolayout.visibility = View.VISIBLE
                holder.llContent.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.transparent)
            }

        } else {
            if (itemData.isRead == 0) {
                holder.mConfirmRead.visibility = View.VISIBLE
                holder.mConfirmRead.text = mActivity.getString(R.string.handover_confirm_read)
                holder.mCommentLayout.visibility = View.GONE
                holder.mAtMeRead.visibility = View.GONE
                holder.mBottomInfolayout.visibility = View.GONE
                holder.llContent.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.circle_bg_fff3e1_radius_6)
            } else {
                holder.mConfirmRead.visibility = View.GONE
                holder.mAtMeRead.visibility = View.VISIBLE
                if (itemData.comment.size > 0) {
                    holder.mCommentLayout.visibility = View.VISIBLE
                }
                holder.mBottomInfolayout.visibility = View.VISIBLE
                holder.llContent.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.transparent)
            }
        }
        // Cancel appears only on gold appreciations with appreciationType 0 that the user may
        // delete.
        if (itemData.moudleType == 5) {
            val bo = itemData.handoverBookGoldAppreciationVo
            if (bo.appreciationType.toInt() == 0 && itemData.canDelete == 1) {
                holder.tvAppreciationCancel.visibility = View.VISIBLE
            } else {
                holder.tvAppreciationCancel.visibility = View.GONE
            }
        } else {
            holder.tvAppreciationCancel.visibility = View.GONE
        }
        // The favor icon and count follow isGrade and gradeSize; a null size shows 0.
        holder.mFavor.setBackgroundResource(if (itemData.isGrade == 1) R.drawable.gzq_icon_awesome_click else R.drawable.gzq_icon_awesome_default)
        if (itemData.gradeSize == null) {
            holder.mFavorNumber.text = "0"
        } else {
            holder.mFavorNumber.text = "" + itemData.gradeSize
        }
        // This last assignment overrides mAtMeRead from every branch above: it is visible only
        // when isRead is 1.
        holder.mAtMeRead.visibility = if (itemData.isRead == 1) View.VISIBLE else View.GONE
    }

    /**
     * Turns module text into styled lines. Empty lines are dropped, and a line wrapped in **
     * becomes a grey title unless WorkCircleSplitLineStyle parses it as a split line. Any title
     * after the first output line is preceded by a half-line spacer instead of a plain newline.
     * Example: "A\n**B**" gives A, a newline, a zero-width spacer line, a newline, then B in grey.
     */
    private fun buildModuleContentText(content: String): SpannableStringBuilder {
        val lines = content.split("\n")
            .filter { it.isNotEmpty() }
            .map { line ->
                val strongWhole = line.startsWith("**") && line.endsWith("**") && line.length >= 4
                val body = if (strongWhole) line.substring(2, line.length - 2) else line
                val splitLineText = WorkCircleSplitLineStyle.parseContent(body)
                // A parsed split line wins: its text replaces the body, and it is never marked as
                // a title.
                ModuleContentLine(splitLineText ?: body, strongWhole && splitLineText == null, splitLineText != null)
            }

        val builder = SpannableStringBuilder()
        val titleColor = "#B3B3B3".toColorInt()
        for (index in lines.indices) {
            val item = lines[index]
            if (builder.isNotEmpty()) {
                if (item.isTitle) {
                    appendHalfLineSpacer(builder)
                } else {
                    builder.append("\n")
                }
            }
            // start marks where this line begins, so the title color covers only its own text and
            // not the separator before it.
            val start = builder.length
            if (item.isSplitLine) {
                WorkCircleSplitLineStyle.appendTo(builder, mActivity, item.text)
            } else {
                builder.append(item.text)
            }
            if (item.isTitle) {
                builder.setSpan(
                    ForegroundColorSpan(titleColor),
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    /**
     * Inserts a line holding only a zero-width space, made transparent and given a fixed height by
     * SpacerLineHeightSpan. The newlines on both sides keep it on its own line.
     */
    private fun appendHalfLineSpacer(builder: SpannableStringBuilder) {
        builder.append("\n")
        val spacerStart = builder.length
        builder.append("\u200B")
        builder.setSpan(
            SpacerLineHeightSpan(getHalfLineHeightPx(), spacerStart),
            spacerStart,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            spacerStart,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append("\n")
    }

    /**
     * Half of one line at 1.15 spacing for the normal text size, at least 1 px. Example: 28 px
     * text gives 28 × 1.15 × 0.5 = 16.1, truncated to 16.
     */
    private fun getHalfLineHeightPx(): Int {
        val textSize = mActivity.resources.getDimension(R.dimen.text_size_normal)
        return (textSize * 1.15f * 0.5f).toInt().coerceAtLeast(1)
    }

    /**
     * One parsed line of module content; isTitle and isSplitLine are never both true.
     */
    private data class ModuleContentLine(
        val text: String,
        val isTitle: Boolean,
        val isSplitLine: Boolean,
    )

    /**
     * Sets the line that contains spacerStart to exactly height pixels by setting ascent to
     * -height and descent and bottom to zero; other lines are left alone. The span covers only the
     * zero-width character, so it affects a single line.
     */
    private class SpacerLineHeightSpan(
        private val height: Int,
        private val spacerStart: Int,
    ) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            spanstartv: Int,
            lineHeight: Int,
            fm: Paint.FontMetricsInt
        ) {
            if (spacerStart >= start && spacerStart < end) {
                fm.ascent = -height
                fm.descent = 0
                fm.top = fm.ascent
                fm.bottom = 0
            }
        }
    }

    /**
     * When the item has invoices, builds a new invoice adapter and layout manager on each bind;
     * otherwise hides the list.
     */
    private fun showInvoiceList(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder
    ) {
        if (!ListUtils.isEmpty(itemData.invoiceInfoList)) {
            holder.mInvoiceList.visibility = View.VISIBLE
            val adapter = WorkGroupInvoiceListAdapter(mActivity)
            holder.mInvoiceList.layoutManager = LinearLayoutManager(mActivity)
            holder.mInvoiceList.adapter = adapter
            adapter.refreshList(itemData.invoiceInfoList)
        } else {
            holder.mInvoiceList.visibility = View.GONE
        }
    }

    private fun isAiTrendingType(itemData: HandoverBookBo): Boolean {
        return itemData.handoverBookType == HANDOVER_BOOK_TYPE_AI_TRENDING
    }

    /**
     * Called at the start of showInformation, so a recycled holder does not keep the body mode of
     * its previous item.
     */
    private fun resetContentVisibility(holder: HandoverBookHolder) {
        holder.llAiTrendingContent.visibility = View.GONE
        holder.llContentExpand.visibility = View.GONE
        holder.mContent.visibility = View.GONE
        holder.expand.visibility = View.GONE
        holder.llAiTrendingItems.visibility = View.GONE
        holder.tvAiTrendingSummary.visibility = View.GONE
    }

    /**
     * Shows the AI trend block. The nested RecyclerView keeps its layout manager, and keeps its
     * adapter when that is already an AiTrendingRowAdapter, so a rebind only updates the handover
     * id and the rows.
     */
    private fun showAiTrendingContent(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder
    ) {
        holder.mContent.visibility = View.GONE
        holder.expand.visibility = View.GONE
        holder.llAiTrendingContent.visibility = View.VISIBLE
        holder.llContentExpand.visibility = View.GONE
        holder.mBlank.visibility = View.GONE

        if (itemData.trendReportDataList.isEmpty()) {
            holder.llAiTrendingItems.visibility = View.GONE
        } else {
            holder.llAiTrendingItems.visibility = View.VISIBLE
            if (holder.llAiTrendingItems.layoutManager == null) {
                holder.llAiTrendingItems.layoutManager = LinearLayoutManager(mActivity)
                holder.llAiTrendingItems.isNestedScrollingEnabled = false
            }
            val adapter = if (holder.llAiTrendingItems.adapter is AiTrendingRowAdapter) {
                holder.llAiTrendingItems.adapter as AiTrendingRowAdapter
            } else {
                AiTrendingRowAdapter(mActivity).also {
                    holder.llAiTrendingItems.adapter = it
                }
            }
            adapter.setHandoverId(itemData.id!!)
            adapter.refreshList(itemData.trendReportDataList)
        }

        holder.tvAiTrendingSummary.visibility = View.VISIBLE
        // With exactly one report, dimensionType 1, 2 or 3 picks a day, week or month summary, and
        // other values leave the text unchanged. Zero reports or several reports use the multiple
        // summary.
        if (itemData.trendReportDataList.size == 1) {
            itemData.trendReportDataList.forEach {
                when (it.dimensionType) {
                    1 -> {
                        holder.tvAiTrendingSummary.text =
                            activity.getString(R.string.str_ai_trending_summary_day)
                    }
                    2 -> {
                        holder.tvAiTrendingSummary.text =
                            activity.getString(R.string.str_ai_trending_summary_week)
                    }
                    3 -> {
                        holder.tvAiTrendingSummary.text =
                            activity.getString(R.string.str_ai_trending_summary_month)
                    }
                }
            }
        } else {
            holder.tvAiTrendingSummary.text =
                activity.getString(R.string.str_ai_trending_summary_multiple)
        }
    }

    /**
     * Replaces the header fields with fixed AI trend values and forces mDeptName visible.
     */
    private fun showAiTrendingHeader(holder: HandoverBookHolder) {
        holder.mUserName.text = activity.getString(R.string.str_ai_trending_title)
        holder.mDeptName.visibility = View.VISIBLE
        holder.mDeptName.text = activity.getString(R.string.str_ai_trending_subtitle)
        holder.mUserImage.visibility = View.VISIBLE
        holder.mUserImageText.visibility = View.GONE
        holder.mUserImage.setImageResource(R.drawable.ic_ai_trending_avatar)
    }

    /**
     * Sets the progress, read and approval badges. mCurrentStatus starts hidden, and each branch
     * decides whether to show it.
     */
    private fun showCircleProgress(itemData: HandoverBookBo, holder: HandoverBookHolder) {
        holder.mCurrentStatus.visibility = View.GONE
        // When the performer list size differs from performerPassCount, the incomplete text shows
        // that count and spotState picks the label and color. spotState -1 with a positive count
        // uses index 3. Example: 5 performers with a count of 2 shows the incomplete text with 2.
        if (itemData.performerPassList != null && itemData.performerPassList.isNotEmpty()) {
            holder.mCompleteStatus.visibility = View.VISIBLE
            if (itemData.performerPassList.size != itemData.performerPassCount) {
                holder.mCurrentStatus.visibility = View.VISIBLE
                holder.mCompleteStatus.text = String.format(
                    activity.getString(R.string.handover_incomplete_number),
                    "" + itemData.performerPassCount
                )
                if (itemData.spotState != -1) {
                    // spotState indexes both mStatusArray and mStatusColor, so it must lie within
                    // both resource arrays.
                    holder.mCurrentStatus.text = mStatusArray[itemData.spotState!!]
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(itemData.spotState!!, 0))
                } else {
                    if (itemData.performerPassCount!! > 0) {
                        holder.mCurrentStatus.setTextColor(mStatusColor.getColor(3, 0))
                        holder.mCurrentStatus.text = mStatusArray[3]
                    }
                }
            } else {
                holder.mCompleteStatus.text =
                    activity.getString(R.string.handover_all_complete)
            }
        } else {
            holder.mCompleteStatus.visibility = View.GONE
        }
        // Read status shows only when there are reminders and isReadStatistics is 1. Example: 10
        // reminders with 7 read shows the unread text with 3; equal counts show the all-read text.
        val totalSum = if (itemData.remindersTotalSum != null) itemData.remindersTotalSum else 0
        if (totalSum!! > 0) { //是否显示已读未读
            holder.mReadStatus.visibility =
                if (itemData.isReadStatistics == 1) View.VISIBLE else View.GONE
            if (itemData.remindersTotalSum == itemData.remindersReadCount) {
                holder.mReadStatus.text = activity.getString(R.string.handover_all_read)
            } else {
                holder.mReadStatus.text = String.format(
                    activity.getString(R.string.handover_unread_number),
                    (itemData.remindersTotalSum!! - itemData.remindersReadCount!!).toString()
                )
            }
        } else {
            holder.mReadStatus.visibility = View.GONE
        }
        // The refuse note starts hidden, so only appreciation types 3 and 4 show it.
        holder.tvAppreciationRefuse.visibility = View.GONE
        // Gold appreciations map appreciationType 0, 1, 3, 4 and -1 to a label and a color from
        // mStatusColor. Types 3 and 4 also show a penalty line built from the punish string, a
        // full-width colon and a one-month or three-month string. showAppreciationState 1 hides
        // the badge, but its text is still set.
        if (itemData.moudleType == 5) {
            val bo = itemData.handoverBookGoldAppreciationVo
            if (bo.showAppreciationState == 1) {
                holder.mCurrentStatus.visibility = View.GONE
            } else {
                holder.mCurrentStatus.visibility = View.VISIBLE
            }
            when (bo.appreciationType.toInt()) {
                0 -> {
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.task_status_need_check)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(1, 0))
                }

                1 -> {
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.handover_approve_status3)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(3, 0))
                }

                3 -> {
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.workgroup_gold_appreciation_status_refuse)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(0, 0))
                    holder.tvAppreciationRefuse.visibility = View.VISIBLE
                    var content = activity.getString(R.string.workgroup_gold_appreciation_punish)
                    content += "："
                    content += activity.getString(R.string.workgroup_gold_appreciation_punish_one_month)
                    holder.tvAppreciationRefuse.text = content
                }

                4 -> {
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.workgroup_gold_appreciation_status_refuse)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(0, 0))
                    holder.tvAppreciationRefuse.visibility = View.VISIBLE
                    var content = activity.getString(R.string.workgroup_gold_appreciation_punish)
                    content += "："
                    content += activity.getString(R.string.workgroup_gold_appreciation_punish_three_month)
                    holder.tvAppreciationRefuse.text = content
                }

                -1 -> {
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.workgroup_gold_appreciation_status_refuse)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(0, 0))
                }
            }
        } else {
            holder.mCurrentStatus.visibility = View.GONE
            // For other items, approval status 1, 2 or 3 shows its label only when
            // processInstanceId is present; any other status keeps the badge hidden.
            if (itemData.processInstanceId != null && itemData.status != 0) {
                if (itemData.status == 0) {
                    holder.mCurrentStatus.text = ""
                }
                if (itemData.status == 1) {
                    holder.mCurrentStatus.visibility = View.VISIBLE
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.handover_approve_status1)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(1, 0))
                }
                if (itemData.status == 2) {
                    holder.mCurrentStatus.visibility = View.VISIBLE
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.handover_approve_status2)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(0, 0))
                }
                if (itemData.status == 3) {
                    holder.mCurrentStatus.visibility = View.VISIBLE
                    holder.mCurrentStatus.text =
                        activity.getString(R.string.handover_approve_status3)
                    holder.mCurrentStatus.setTextColor(mStatusColor.getColor(3, 0))
                }
            }
        }
    }

    /**
     * Renders up to five comments, or all of them when isAllShow is true. Each comment view gets
     * management rights when the user is an admin or the post's author. With more than five
     * comments a toggle row is appended. Example: 8 comments collapsed shows 5 views and a toggle
     * for 3 more.
     */
    private fun showComment(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder,
        position: Int,
        isAllShow: Boolean
    ) {
        if (itemData.comment != null && itemData.comment.size > 0) {
            holder.mCommentNumber.text = itemData.comment.size.toString()
            holder.mCommentLayout.removeAllViews()
            val isFiveExpand = itemData.comment.size > 5
            val maxIndex =
                if (isFiveExpand && !isAllShow) 5 else itemData.comment.size
            for (i in 0 until maxIndex) {
                holder.mCommentLayout.addView(
                    WorkCircleCommentView(
                        activity,
                        itemData.comment[i],
                        onWorkCircleCommentSelectedListener,
                        i,
                        position,
                        LoginUtils.isAdmin(mActivity) || itemData.userId == LoginUtils.getCachedUser()?.id
                    )
                )
            }
            holder.mCommentLayout.visibility = View.VISIBLE
            if (isFiveExpand) {
                holder.mCommentLayout.addView(
                    initCommentExpandLayout(
                        itemData,
                        holder,
                        position,
                        isAllShow,
                        itemData.comment.size - 5
                    )
                )
            }
        } else {
            holder.mCommentNumber.text = "0"
            holder.mCommentLayout.visibility = View.GONE
        }
    }

    /**
     * The toggle calls showComment again with isAllShow flipped and redraws the list in place.
     * onBindViewHolder always passes false, so a rebind returns to the collapsed view.
     */
    private fun initCommentExpandLayout(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder,
        position: Int,
        isAllShow: Boolean,
        restNumber: Int
    ): LinearLayout {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.HORIZONTAL
        val textView = TextView(activity)
        if (!isAllShow) {
            textView.text = String.format(
                activity.getString(R.string.handover_remained_comment),
                "" + restNumber
            )
        } else {
            textView.text = activity.getString(R.string.handover_comment_shrink)
        }
        textView.setTextColor(
            ContextCompat.getColor(mActivity, R.color.btn_blue_hover)
        )
        textView.setOnClickListener {
            showComment(
                itemData,
                holder,
                position,
                !isAllShow
            )
        }
        layout.addView(textView)
        layout.gravity = Gravity.CENTER
        return layout
    }

    /**
     * The grid uses 2 columns for two or four pictures and 3 otherwise. At most MAX_PIC_NUM
     * pictures are passed, with showPics.size minus MAX_PIC_NUM as the second argument. Example:
     * 12 pictures give the first 9 and 3; 4 pictures give 4 and -5.
     */
    private fun showGridImages(itemData: HandoverBookBo, holder: HandoverBookHolder) {
        val urlList = ArrayList<WorkCircleImageView>()
        val column = if (itemData.showPics.size == 4 || itemData.showPics.size == 2) 2 else 3
        val width = ScreenUtils.getImageSize(activity, column, SINGLE_IMAGE_SIZE)
        holder.mGrid.initGridView(
            activity, width, urlList,
            workCircleGridViewClickListener, MAX_PIC_NUM, column, true, 0, false
        )
        holder.mGrid.initImages(
            if (itemData.showPics.size > MAX_PIC_NUM)
                itemData.showPics.subList(0, MAX_PIC_NUM)
            else
                itemData.showPics,
            itemData.showPics.size - MAX_PIC_NUM
        )
        holder.mGrid.onItemClickListener = object : AdapterView.OnItemClickListener {
            // Tapping a cell opens the full viewer with all showPics, starting at the tapped
            // position.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                IntentUtils.goToViewImage(
                    activity,
                    view,
                    itemData.showPics, true, position, intArrayOf()
                )
            }

        }
    }

    /**
     * A non-blank shareUrl shows the share card instead of any pictures. Otherwise the pictures
     * decide between nothing, one image or video, and the grid. The single-item case is chosen by
     * the size of showPicPaths, but draws showPics[0].
     */
    private fun showImages(itemData: HandoverBookBo, holder: HandoverBookHolder) {
        holder.mOnlyRl.visibility = View.GONE

        if (!StringUtils.isBlank(itemData.shareUrl)) {
            holder.mGrid.visibility = View.GONE
            holder.mOnlyImage.visibility = View.GONE
            holder.mShareLayout.visibility = View.VISIBLE
            holder.mShareTitle.text = itemData.shareTitle
            ImageLoader.loadRound(
                mActivity,
                itemData.sharePhoto,
                holder.mShareImage,
                5,
                R.drawable.ic_app_log
            )
            holder.mShareLayout.setOnClickListener {
                // Taps within 600 ms of the previous tap are ignored, so a double tap does not
                // open two web views.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                if (itemData.shareUrl.contains(".mp4")) {
                    WebViewIntentUtils.startNewWebView(
                        40, "", "", itemData.shareUrl,
                        itemData.shareTitle
                    )
                } else {
                    WebViewIntentUtils.startNewWebView(
                        40, "", "", itemData.shareUrl,
                        itemData.shareTitle
                    )
                }
            }
        } else {
            holder.mShareLayout.visibility = View.GONE
            if (itemData.showPics == null || itemData.showPics.size == 0) {
                holder.mGrid.visibility = View.GONE
                holder.mOnlyImage.visibility = View.GONE
            } else {
                if (itemData.showPicPaths.size == 1) { //单张图片
                    holder.mGrid.visibility = View.GONE
                    holder.mOnlyImage.visibility = View.VISIBLE
                    displayOneImage(itemData.showPics[0], holder)
                } else {
                    holder.mGrid.visibility = View.VISIBLE
                    holder.mOnlyImage.visibility = View.GONE
                    showGridImages(itemData, holder)
                }
            }
        }
    }

    /**
     * A picture URL is loaded as a circle with a default face placeholder. Without one, the short
     * name is drawn on a circle whose color comes from ColorEnum, indexed by
     * StringUtils.getLastInt of the user id, or by 1 when the id is null.
     */
    private fun showUserHeadImages(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder
    ) {
        if (!StringUtils.isEmpty(itemData.userPicture)) {
            holder.mUserImage.visibility = View.VISIBLE
            holder.mUserImageText.visibility = View.GONE
            ImageLoader.loadCircle(
                activity,
                itemData.userPicture,
                holder.mUserImage,
                R.drawable.my_face
            )
        } else {
            holder.mUserImage.visibility = View.GONE
            holder.mUserImageText.visibility = View.VISIBLE
            holder.mUserImageText.text = itemData.userShortName
            val index = if (itemData.userId == null) 1 else StringUtils.getLastInt(itemData.userId.toString())
            holder.mUserImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(index)))
        }
    }

    /**
     * Lists the names of users who graded the post, after a thumbs icon. Names are joined with
     * commas, the last comma is removed and two leading spaces are added; the ImageSpan replaces
     * the first space. Example: A and B give "  A,B" with the icon at index 0.
     */
    private fun showFavor(
        itemData: HandoverBookBo,
        holder: HandoverBookHolder
    ) {
        if (itemData.gradeUsers != null && itemData.gradeUsers.size > 0) {
            holder.mFavorList.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(mActivity, R.drawable.gzq_icon_awesome_count)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
            val sb = StringBuilder()
            for (i in itemData.gradeUsers.indices) {
                sb.append(itemData.gradeUsers[i].userName)
                sb.append(",")
            }
            val ss: SpannableString
            if (!StringUtils.isBlank(sb.toString())) {
                val substring = sb.substring(0, sb.length - 1)
                ss = SpannableString("  $substring")
            } else {
                ss = SpannableString("  ")
            }

            ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.mFavorList.text = ss
        } else {
            holder.mFavorList.visibility = View.GONE
        }
    }

    /**
     * Public so the owning screen can start the video of a visible row. It hides the thumbnail and
     * play button and starts playback only when the player is not already playing; exceptions are
     * printed and swallowed.
     */
    fun startPlay(plVideoTextureView: IjkPlayView, tumb: ImageView, play: ImageView) {
        try {
            KLog.i("kavo", "kavo workcircle 视频播放")
            if (!plVideoTextureView.isPlaying) {
                tumb.visibility = View.GONE
                play.visibility = View.GONE
                plVideoTextureView.setRender(2)
                plVideoTextureView.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the thumbnail and play icon again, then stops playback, releases the player and stops
     * background play; exceptions are printed and swallowed.
     */
    fun stop(plVideoTextureView: IjkPlayView, tumb: ImageView, play: ImageView) {
        try {
            KLog.i("kavo", "kavo workcircle 视频暂停")
            tumb.visibility = View.VISIBLE
            play.visibility = View.VISIBLE
            plVideoTextureView.stopPlayback()
            plVideoTextureView.release(true)
            plVideoTextureView.stopBackgroundPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a single attachment: either a video in the player frame with a thumbnail, or a picture
     * scaled to fit the screen width minus 80 dp.
     */
    private fun displayOneImage(image: PicBo, holder: HandoverBookHolder) {
        // type 99 is a video
        if (image.type != null && image.type == 99) {
            try {
                holder.mOnlyImage.visibility = View.GONE
                holder.mOnlyRl.visibility = View.VISIBLE
                // Clearing the path and stopping first drops any video left from the holder's
                // previous item before the new path is set.
                holder.mOnlyVideo.setVideoPath("")
                holder.mOnlyVideo.pause()
                holder.mOnlyVideo.stopPlayback()

                // URLs starting with http go through the proxy URL from HttpProxyCacheUtil; other
                // paths are given to the player as they are.
                if (image.url != null && image.url.startsWith("http")) {
                    KLog.e("displayOneImage", "play  video HttpProxy~~${image.url}")
                    val proxyUrl =
                        HttpProxyCacheUtil.getProxy(holder.mOnlyVideo.context)
                            .getProxyUrl(image.url)
                    KLog.i("displayOneImage", "playHttpVideo：$proxyUrl")
                    holder.mOnlyVideo.setVideoPath(proxyUrl, 3)
                } else {
                    KLog.e(
                        "displayOneImage",
                        "play  video ijkplayer directive url~~${image.url}"
                    )
                    holder.mOnlyVideo.setVideoPath(
                        image.url,
                        10
                    )
                }
                // Info code 3 matches the media player's rendering-start event, so the thumbnail
                // and play icon hide once the first frame appears.
                holder.mOnlyVideo.setOnInfoListener { _, what, _ ->
                    if (3 == what) {
                        holder.mOnlyIv.visibility = View.GONE
                        holder.mOnlyPlay.visibility = View.GONE
                    }
                    return@setOnInfoListener false
                }
                // On error code -10000 or -3, the thumbnail and play icon come back and the player
                // is stopped and released. The listener returns false, so the error is reported as
                // not handled.
                holder.mOnlyVideo.setOnErrorListener { _, what, _ ->
                    if (-10000 == what || -3 == what) {
                        holder.mOnlyIv.visibility = View.VISIBLE
                        holder.mOnlyPlay.visibility = View.VISIBLE
                        holder.mOnlyVideo.stopPlayback()
                        holder.mOnlyVideo.release(true)
                        holder.mOnlyVideo.stopBackgroundPlay()
                    }
                    false
                }
                holder.mOnlyVideo.setOnCompletionListener { _ ->
                    try {
                        holder.mOnlyPlay.visibility = View.VISIBLE
                        holder.mOnlyIv.visibility = View.VISIBLE
                        ImageLoader.load(mActivity, image.thumbUrl, holder.mOnlyIv)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                holder.mOnlyIv.visibility = View.VISIBLE
                holder.mOnlyPlay.visibility = View.VISIBLE
                ImageLoader.load(mActivity, image.thumbUrl, holder.mOnlyIv)
                holder.mOnlyVideo.setAspectRatio(0)
                // Tapping the video frame reports a one-item list to OnImageClicked, with
                // mOnlyImage as the anchor view.
                holder.mOnlyRl.setOnClickListener {
                    val arrayList = ArrayList<PicBo>()
                    arrayList.add(image)
                    onWorkCircleEventListener.OnImageClicked(
                        arrayList,
                        0, true, holder.mOnlyImage
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.mOnlyImage.visibility = View.VISIBLE
            holder.mOnlyRl.visibility = View.GONE

            // Missing or zero sizes default to 200 and are written back to the PicBo, so later
            // binds see 200 as well.
            if (image.height == null || image.height == 0) {
                image.height = 200
            }
            if (image.width == null || image.width == 0) {
                image.width = 200
            }
            // The long side is capped at the available width, and the short side is scaled by the
            // original ratio. Example: a 300×600 picture whose 600 in px exceeds width gets height
            // = width and width = 300 × width / 600.
            val width = DensityUtils.getDisplayWidth(activity) - DensityUtils.dip2px(activity, 80f)
            var realWidth = DensityUtils.dip2px(activity, image.width.toFloat())
            var realHeight = DensityUtils.dip2px(activity, image.height.toFloat())
            if (image.width <= image.height) {
                if (realHeight > width) {
                    realHeight = width
                    realWidth = image.width * realHeight / image.height
                }
            } else {
                if (realWidth > width) {
                    realWidth = width
                    realHeight = image.height * realWidth / image.width
                }
            }
            val layoutParams = holder.mOnlyImage.layoutParams
            layoutParams.height = realHeight
            layoutParams.width = realWidth
            holder.mOnlyImage.layoutParams = layoutParams
            var ossData: String
            // aspectRatio is 600 / width × height, and above 128 × 128 = 16384 the auto suffix is
            // chosen. Example: 200×200 gives 600 and the work-circle suffix; 10×400 gives 24000
            // and the auto suffix. The suffix is appended only to URLs containing one of the
            // OSS_SIGN markers.
            var aspectRatio = 600f / image.width * image.height
            ossData = if (aspectRatio > 128 * 128) {
                WorkCircleUtils.OSS_AUTO_IMAGE
            } else {
                WorkCircleUtils.OSS_WORKCIRCLE_IMAGE
            }
            val replaceimage =
                if (image.url.contains(WorkCircleImageView.OSS_SIGN) || image.url.contains(
                        WorkCircleImageView.OSS_SIGN_TWO
                    )
                ) image.url + ossData else image.url

            // Uses a placeholder, a 10% thumbnail and source caching, with no animation, so a
            // recycled view does not fade between items.
            holder.mOnlyImage.loadImage(replaceimage) {
                placeholder(R.drawable.nopicture)
                thumbnail(0.1f)
                cacheStrategy(ImageOptions.CacheStrategy.SOURCE)
                dontAnimate()
            }
            holder.mOnlyImage.setOnClickListener {
                val list: MutableList<PicBo> =
                    java.util.ArrayList()
                list.add(image)
                onWorkCircleEventListener.OnImageClicked(list, 0, true, holder.mOnlyImage)
            }
        }
    }

    /**
     * View lookups for the content card, done once per inflated view and reused on every bind of
     * that holder.
     */
    class HandoverBookHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mConfirmRead: Button = view.findViewById(R.id.handover_confirm_read)
        var mBlank: TextView = view.findViewById(R.id.tv_blank)
        var llContent: LinearLayout = view.findViewById(R.id.ll_content)
        var llAiTrendingContent: LinearLayout = view.findViewById(R.id.ll_ai_trending_content)
        var llContentExpand: LinearLayout = view.findViewById(R.id.ll_content_expand)
        var llAiTrendingItems: RecyclerView = view.findViewById(R.id.ll_ai_trending_items)
        var tvAiTrendingSummary: TextView = view.findViewById(R.id.tv_ai_trending_summary)
        var mContent: TextView = view.findViewById(R.id.handover_content)
        var mCreatedTime: TextView = view.findViewById(R.id.handover_create_time)
        var mUserImage: ImageView = view.findViewById(R.id.handover_user_image)
        var mUserName: TextView = view.findViewById(R.id.handover_username)
        var mIvChart: ImageView = view.findViewById(R.id.iv_chart)
        var mIvMore: ImageView = view.findViewById(R.id.iv_more)
        var mUserImageText: CircleTextView = view.findViewById(R.id.handover_user_image_text)
        var mOnlyImage: ImageView = view.findViewById(R.id.handover_one_image_only)
        var mModuleName: TextView = view.findViewById(R.id.handover_modulename)
        var mDeptName: TextView = view.findViewById(R.id.handover_deptname)
        var mCommentNumber: TextView = view.findViewById(R.id.handover_comment_number)
        var mCommentIcon: ImageView = view.findViewById(R.id.handover_comment_icon)
        var mCommentLayout: LinearLayout = view.findViewById(R.id.handover_comment_layout)
        var mCompleteStatus: TextView = view.findViewById(R.id.handover_task_complete_status)
        var mCurrentStatus: TextView = view.findViewById(R.id.handover_task_status)
        var mReadStatus: TextView = view.findViewById(R.id.handover_read_complete_status)
        var mFeedbackStatus: TextView = view.findViewById(R.id.tv_feedback_status)
        var mBottomInfolayout: LinearLayout = view.findViewById(R.id.handover_bottom_info_layout)
        var mFavor: ImageView = view.findViewById(R.id.handover_favour)
        var mFavorList: TextView = view.findViewById(R.id.handover_favor_list)
        var mFavorNumber: TextView = view.findViewById(R.id.handover_favor_number)
        var mAtMeRead: TextView = view.findViewById(R.id.handover_at_me_read)
        var mFavorLayout: LinearLayout = view.findViewById(R.id.handover_favor_layout)
        var mUserImageLayout: FrameLayout = view.findViewById(R.id.handover_user_image_layout)
        var mViewIcon: ImageView = view.findViewById(R.id.handover_list_view_icon)
        var mView: TextView = view.findViewById(R.id.handover_list_view)
        var mViewLayout: LinearLayout = view.findViewById(R.id.handover_list_view_layout)
        var mInvoiceList: RecyclerView = view.findViewById(R.id.rcy_invoice_list)
        var mGrid: WorkCircleGridView = view.findViewById(R.id.handover_grid)
        var mShareLayout: LinearLayout = view.findViewById(R.id.workcircle_create_share_url_layout)
        var mShareImage: ImageView = view.findViewById(R.id.workcircle_create_share_url_image)
        var mShareTitle: TextView = view.findViewById(R.id.workcircle_create_share_url_title)
        var expand: TextView = view.findViewById(R.id.handover_expand)
        var attachmentLayout: LinearLayout = view.findViewById(R.id.handover_attachment_layout)
        var attachmentExpand: RelativeLayout = view.findViewById(R.id.handover_attachment_expand)
        var tvOperationObservation: TextView = view.findViewById(R.id.tv_operation_observation)
        var mOnlyVideo: IjkPlayView =
            view.findViewById(R.id.handover_one_video_only)
        var mOnlyRl: FrameLayout = view.findViewById(R.id.handover_one_video_only_rl)
        var mOnlyIv: ImageView =
            view.findViewById(R.id.handover_one_video_only_iv)
        var mOnlyPlay: ImageView =
            view.findViewById(R.id.handover_one_video_only_play)
        var mOnlyProgress: ProgressBar =
            view.findViewById(R.id.handover_one_video_only_loading)
        var root: LinearLayout = view.findViewById(R.id.handover_root)
        var otherViewContainerLl: LinearLayout = view.findViewById(R.id.ll_work_other_view_container)
        //gold appreciation
        var rlGoldAppreciation: RelativeLayout = view.findViewById(R.id.rl_gold_appreciation)
        var tvAdmiredperson: TextView = view.findViewById(R.id.tv_handover_admiredperson)
        var tvMonthTimes: TextView = view.findViewById(R.id.tv_month_times)
        var tvGoldCoins: TextView = view.findViewById(R.id.tv_gold_coins)
        var tvAppreciationReason: TextView = view.findViewById(R.id.handover_appreciation_reason)
        var tvAppreciationRefuse: TextView = view.findViewById(R.id.tv_appreciation_refuse)
        var tvAppreciationCancel: TextView = view.findViewById(R.id.tv_handover_cancel)
        var llAppreciationRelation: LinearLayout = view.findViewById(R.id.ll_work_circle_appreciation_relation)
        var tvReceivedAppreciation: TextView = view.findViewById(R.id.tv_received_appreciation)
        var tvTargetWorkCircle: TextView = view.findViewById(R.id.tv_target_work_circle)
        var tvAppreciateTa: TextView = view.findViewById(R.id.tv_appreciate_ta)
    }

    class HandoverHeadHolder(handoverHead: View) : RecyclerView.ViewHolder(handoverHead) {
        var tvNum: TextView

        init {
            // 用于显示刷新数量
            tvNum = handoverHead.findViewById(R.id.workcircle_item_num)
        }
    }

    class HandoverTypeHolder(handoverType: View) : RecyclerView.ViewHolder(handoverType) {
        var gridView: NoneScrollGridView
        var stateView: StateView

        init {
            gridView = handoverType.findViewById(R.id.gv_handover_type)
            stateView = handoverType.findViewById(R.id.stateview)
        }
    }

    /**
     * Callback from CommonPopupWindow for the popup's view. Copy calls OnGetWorkCircle, and delete
     * asks for confirmation before OnDeleteClicked. Both use mClickItemData and
     * mClickItemPosition, which are set when the popup is opened.
     */
    override fun getChildView(view: View, layoutResId: Int) {
        ClickUtil.setOnClickListener(popMoreBinding?.tvCopyAndCreate, popMoreBinding?.tvDelete) {
            when (it) {
                popMoreBinding?.tvCopyAndCreate -> {
                    // To copy a circle of work
                    popupWindowMore?.dismiss()
                    onWorkCircleEventListener.OnGetWorkCircle(mClickItemData!!.id!!)
                }

                popMoreBinding?.tvDelete -> {
                    popupWindowMore?.dismiss()
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(activity.getString(R.string.handover_delete_msg))
                        .setCancelable(true)
                        .setNegativeButton(
                            activity.getString(
                                R.string.handover_delete_cancel
                            )
                        ) { di, _ -> di.dismiss() }
                        .setPositiveButton(
                            activity.getString(
                                R.string.handover_delete_ok
                            )
                        ) { di, _ ->
                            onWorkCircleEventListener.OnDeleteClicked(
                                mClickItemData!!.id!!,
                                mClickItemPosition
                            )
                            di.dismiss()
                        }.create().show()
                }
            }
        }
    }

    /**
     * Adapter for the module-type filter grid. currentPosition is the highlighted cell; the click
     * handler in onBindViewHolder updates it together with the adapter-wide
     * currentGridViewPosition.
     */
    inner class HandoverTypeGridViewAdapter(
        private val gvActivity: Activity,
        currentPos: Int,
        private val gvList: List<HandoverBookMoudleTypesBean>
    ) : BaseAdapter() {
        var currentPosition: Int = currentPos // the checked type

        override fun getCount(): Int = gvList.size

        override fun getItem(position: Int): Any = gvList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Reuses cells through the convertView tag. The selected cell switches to the dark shape
         * with white badge text, and the others use the light shape.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            var viewHolder: ViewHolder?
            if (convertView == null) {
                viewHolder = ViewHolder()
                convertView = LayoutInflater.from(gvActivity)
                    .inflate(R.layout.item_handover_type_child, null)
                viewHolder.tv = convertView.findViewById(R.id.tv_handover_item) as TextView
                viewHolder.typeTv = convertView.findViewById(R.id.tv_handover_type) as TextView
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            if (currentPosition == position) {
                viewHolder.typeTv?.background =
                    ContextCompat.getDrawable(gvActivity, R.drawable.rect_corner_dark_blue_shape)
                viewHolder.typeTv?.setTextColor(
                    ContextCompat.getColor(
                        gvActivity,
                        R.color.white
                    )
                )
                viewHolder.tv?.setTextColor(Color.parseColor("#6EC1E0"))
            } else {
                viewHolder.typeTv?.background =
                    ContextCompat.getDrawable(gvActivity, R.drawable.rect_corner_light_blue_shape)
                viewHolder.typeTv?.setTextColor(Color.parseColor("#6EC1E0"))
                viewHolder.tv?.setTextColor(
                    ContextCompat.getColor(
                        gvActivity,
                        R.color.main_text_gray_color
                    )
                )
            }
            // The badge shows at most the first two characters of the name, while the label shows
            // the name trimmed of leading and trailing characters up to space. Example: "Safety"
            // gives the badge "Sa".
            if (gvList[position]?.name!!.length > 2) {
                viewHolder.typeTv?.text = gvList[position]?.name!!.substring(0, 2)
            } else {
                viewHolder.typeTv?.text = gvList[position]?.name!!
            }
            viewHolder.tv?.text = gvList[position]?.name!!.trim { it <= ' ' }
            return convertView!!
        }

        inner class ViewHolder {
            var tv: TextView? = null
            var typeTv: TextView? = null
        }
    }

    /**
     * Forwards comment actions to the event listener, looking up the post by the row position each
     * comment view was built with.
     */
    private val onWorkCircleCommentSelectedListener = object : OnWorkCircleCommentSelectedListener {
        override fun OnUserNameSelected(
            userName: String?,
            userId: Int,
            index: Int,
            position: Int,
            commentId: Int
        ) {
            // Replies are reported only when a name is given; the post is read from dataList at
            // the comment's row position.
            if (userName != null) {
                onWorkCircleEventListener.OnReplyClicked(
                    userName,
                    userId,
                    dataList[position],
                    index,
                    position,
                    commentId
                )
            }
        }

        override fun onUserImageClicked(userId: Int) {
        }

        override fun OnImageClicked(picBos: List<PicBo>?, index: Int, view: View?) {
            if (view != null) {
                onWorkCircleEventListener.OnImageClicked(picBos, index, true, view)
            }
        }

        override fun OnImageClickedUrl(strings: List<String>?, index: Int, view: View?) {
        }

        override fun OnCommentDelete(workCircleCommentView: WorkCircleCommentView?) {
        }

        override fun onCommentLayoutClicked(commentContent: String?) {
            commentContent?.let { onWorkCircleEventListener.OnCopyClicked(it) }

        }

        override fun onHideOrShowComment(
            index: Int,
            position: Int,
            commentId: Int,
            isHide: Int
        ) {
            onWorkCircleEventListener.onGroupHideOrShowComment(
                dataList[position],
                index,
                position,
                commentId,
                isHide
            )
        }
    }

    /**
     * Forwards grid image taps to OnImageClicked with the index argument; the camera and size
     * callbacks do nothing here.
     */
    private val workCircleGridViewClickListener = object : OnWorkCircleGridViewClickListener {
        override fun onCameraRequest(requestCode: Int) {
        }

        override fun onImageClicked(
            imagePaths: List<PicBo>?,
            position: Int,
            view: View?,
            index: Int,
            moduleViewIndex: Int
        ) {
            if (view != null) {
                onWorkCircleEventListener.OnImageClicked(imagePaths, index, true, view)
            }
        }

        override fun OnImageSizeChange(add: Boolean) {
        }
    }

    companion object {
        /**
         * Dialog kind passed to OnProgressClicked from the completion badge.
         */
        private const val TASK_FINISHED = 3

        //每张图片的大小
        private const val SINGLE_IMAGE_SIZE = 200
        //最多只可以放9张
        private const val MAX_PIC_NUM = 9
        /**
         * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val TYPE_CONTENT = 0
        private const val TYPE_HEAD = 1
        private const val TYPE_CATE = 2
        /**
         * handoverBookType values that select the AI trend body and the operation-observation
         * link.
         */
        private const val HANDOVER_BOOK_TYPE_AI_TRENDING = 2
        private const val HANDOVER_BOOK_TYPE_OPERATION_OBSERVATION = 3
    }

    /**
     * Selected filter index, kept across rebinds; -1 means no filter is selected.
     */
    private var currentGridViewPosition: Int = -1
    private var attachmentTypes: List<String> = listOf()
    /**
     * Type names compared with the MimeUtils result to decide on in-app preview.
     */
    private val supportFileType: Array<String> =
        arrayOf("word", "pdf", "excel", "ppt")
    /**
     * Icons for attachment types, parallel to handover_attachment_type; configFile falls back to
     * the last entry.
     */
    private val attachmentImageResources =
        activity.resources.obtainTypedArray(R.array.handover_attachment_type_image)
    private val circleProgressDialog: CircleProgressDialog = CircleProgressDialog(activity)
    private var supportFileTypeList: List<String>? = null

    /**
     * Runs after every property initializer above it, so attachmentTypes is filled before any bind
     * calls configFile.
     */
    init {
        attachmentTypes = activity.resources.getStringArray(R.array.handover_attachment_type).toList()
    }

}
