/*
 * Filter panel for patrol-shop history. It shows filter rows for a time range, people pickers,
 * store or organization, templates and option groups in a RecyclerView, and turns the user's
 * choices into id strings that the host reads through the getters. getInstance clones the caller's
 * rows into allList and keeps the raw JSON for reset. switchMyCruise or switchManagerCruise then
 * copies allList into newAllList, seeds the selection fields from the rows, and rebuilds the
 * adapter through refreshFilterAdapter. Picker results come back through a ContactManager callback
 * and EventBus subscribers, each writing into the row named by selectId or by a fixed logical
 * number resolved with FilterDisplayMapper.getRealPos.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.activity.CruiseTemplateActivity
import com.teldatro.lib_patrol_shop.utils.FilterDisplayMapper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.PlanTaskNameActivity
import com.teldatro.libproblem.adapter.ProblemContactDelegate
import com.teldatro.libproblem.adapter.ProblemSelectDelegate
import com.teldatro.libproblem.adapter.ProblemTimeDelegate
import com.teldatro.libproblem.adapter.TemplateFilterDelegate
import com.teldatro.libproblem.databinding.FragmentCruiseFilterBinding
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.PlanNameBean
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Two row lists are kept: allList is where picks are written and getters read, and newAllList is
 * what the adapter shows. Both hold the same row objects after a switch, so edits to a row appear
 * in both.
 */
class CruiseHisFilterFragment : BaseChangeFragment() {

  /* 记录选择的巡店人ID */
  private var mUserIds: String? = null
  /* 记录选择的巡店人name */
  private var mUserNames: String? = null

  /* 现场责任人 */
  private var mOnsiteUserIds: String? = null
  /**
   * As with the patrol people, ids are joined with "," and names with "/". getContact writes these
   * values and restoreFilterParams reads them back from logical row 12.
   */
  private var mOnsiteUserNames: String? = null

  /* 记录选择的审核人ID & Names */
  private var mAuditUserIds: String? = null
  /**
   * Seeded from logical row 5 in restoreFilterParams and overwritten by getContact when selectId
   * is neither 1 nor 12.
   */
  private var mAuditUserNames: String? = null

  /* 模板ID Name */
  private var allTemplateId: String? = null
  /**
   * Comma-joined and parallel to allTemplateId. They are split and paired by index when rebuilding
   * selectTemplateList, so both must hold the same number of entries.
   */
  private var allTemplateName: String? = null

  /**
   * Only onCommit is called, and only from the commit button after the date checks pass.
   */
  private var callback: IProblemActionCallback? = null
  /**
   * reset() parses this with fastjson into brand-new rows, so anything written into the current
   * rows is dropped.
   */
  private var jsonList: String? = null// 用于重置的原始数据
  /**
   * Assigned only on the first onCreateView; later calls reuse rootView and keep this binding.
   */
  private lateinit var binding: FragmentCruiseFilterBinding

  /**
   * Indexed by logical row number through FilterDisplayMapper.getRealPos, never by raw position,
   * except in getFilterType and the date dialogs.
   */
  var allList: List<ProblemFilterResult> = ArrayList()// 全数据

  /**
   * Replaced with a new instance on every refreshFilterAdapter call, so references to an older
   * adapter go stale.
   */
  private var adapter: MultiItemTypeAdapter<Any>? = null
  /**
   * Handed to ProblemSelectDelegate each time the delegates are rebuilt.
   */
  private var titles: List<String> = ArrayList()
  /**
   * Logical row of the last tapped picker. getContact's result, the plan-name event and the
   * template event all write into the row it names, so a result arriving after another tap lands
   * in the newer row.
   */
  private var selectId: Int = 0

  private var selectDelegate: ProblemSelectDelegate? = null
  private var timeDelegate: ProblemTimeDelegate? = null
  private var contactDelegate: ProblemContactDelegate? = null
  private var templateDelegate: TemplateFilterDelegate? = null

  /* 巡店人 */
  private val selectUsers: MutableList<User> = ArrayList()
  /* 现场责任人 */
  private val onsiteUsers: MutableList<User> = ArrayList()
  /* 审核人相关 */
  val auditUsers: MutableList<User> = ArrayList()

  private var historyList: MutableList<ProblemFilterObj> = ArrayList()

  private var time_id: Int = 0

  /* 是否为管理巡店 */
  private var myManage: Boolean = false

  /**
   * Default start and end dates, taken from the caller's first row in getInstance or from
   * setDateTime. reset() writes them back over the JSON values.
   */
  private var mStartTime: String? = null
  private var mEndTime: String? = null

  /* 用于判断当前Frag是我的巡店还是管理巡店 */
  private var isMyCruise = true

  /**
   * Stays -1 unless given by getInstance or setSourceType. The template picker maps it to
   * newSourcetype before opening.
   */
  private var sourceType = -1

  var newSourcetype = 2

  /**
   * getFilteredDisplayList removes logical row 2 from the displayed list when this is 1; allList
   * still holds the row.
   */
  private var fromType = 2 // 为1时不展示门店节点

  /**
   * Rebuilt from allList by both switch methods. The select delegate removes the auditor row from
   * it and re-inserts it, so its size can differ from allList.
   */
  private var newAllList: MutableList<ProblemFilterResult> = ArrayList() // 更新后的视图list

  /**
   * 已选择的模板
   */
  private var selectTemplateList: MutableList<CruiseTemplateResult> = ArrayList()

  /**
   * Store ids carry an "S_" prefix and are comma-joined, e.g. "S_12,S_7". getDeptId returns this
   * value as is.
   */
  private var selectOrgIds: String? = null
  private var selectOrgNames: String? = null

  /**
   * Created in initViews after the first adapter build. The time delegate only reaches them
   * through safe calls when a time is tapped.
   */
  private var mStartTimeDialog: SweetYMDHMDialog? = null
  private var mEndTimeDialog: SweetYMDHMDialog? = null

  private var mCcTome: Int? = -1
  private var mScope: Int? = -1

  private var mStatus: Int? = -1
  /**
   * Rebuilt from logical row 2 by restoreFilterParams and emptied by clearShopOrg.
   */
  private var selectOrgModels = mutableListOf<OrgSelectModel>()
  /**
   * Holds the auditor row while it is taken out of newAllList, so the select delegate can put the
   * same object back later.
   */
  var tempAuditFilterObj: ProblemFilterResult? = null
  /**
   * Comment filter: null means no filter, otherwise 1 or 0. Set from the second, third or fourth
   * option of the comment group.
   */
  var commented: Int? = null
  /**
   * Inflates only when rootView is null, so a re-created view reuses the first inflated tree and
   * its binding.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    if (rootView == null) {
      binding = FragmentCruiseFilterBinding.inflate(inflater, container, false)
      rootView = binding.root
    }
    return rootView!!
  }

  /**
   * Returns -1 because the layout is inflated through view binding in onCreateView, not from a
   * layout id.
   */
  override fun getLayoutId(): Int {
    return -1
  }

  /**
   * Reset restores the rows and then re-runs the active mode's switch, which copies the fresh
   * allList into newAllList and rebuilds the adapter. Without the switch the display would keep
   * the old rows.
   */
  override fun addEvents() {
    binding.apply {
      problemFilterReset.setOnClickListener {
        reset()
        if (isMyCruise) {
          switchMyCruise()
        } else {
          switchManagerCruise()
        }
      }

      problemFilterCommit.setOnClickListener {
        // The first check rejects a half-filled range or a start after the end, while accepting a
        // fully empty one. The second caps the span at 12 as measured by
        // DateChangeUtils.getDistanceMonth.
        if (compareDate(
            allList[FilterDisplayMapper.getRealPos(0, allList)].startTime,
            allList[FilterDisplayMapper.getRealPos(0, allList)].endTime
          )
        ) {
          if (DateChangeUtils.getDistanceMonth(
              requireContext(),
              allList[FilterDisplayMapper.getRealPos(0, allList)].startTime,
              allList[FilterDisplayMapper.getRealPos(0, allList)].endTime
            ) > 12
          ) {
            ToastUtil.showToast(requireActivity(), R.string.problem_time_error_over)
          } else {
            callback?.onCommit()
          }
        }
      }
    }
  }

  /**
   * The adapter built here over allList is temporary. The switch call below replaces it with one
   * over newAllList through refreshFilterAdapter.
   */
  override fun initViews() {
    val layoutManager = LinearLayoutManager(context)
    binding.problemFilterRecyclerview.setHasFixedSize(true)
    binding.problemFilterRecyclerview.layoutManager = layoutManager
    (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    adapter = MultiItemTypeAdapter(context, getFilteredDisplayList(allList))
    if (myManage) {
      switchManagerCruise()
    } else switchMyCruise()
    /*设置开始时间*/
    mStartTimeDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
      // Only the day part is used. The deprecated Date constructor takes year minus 1900 and a
      // zero-based month, so 2024, 3, 5 becomes Date(124, 2, 5) and formats as "2024-03-05".
      override fun confirm(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        min: Int,
        second: Int,
        millSecond: Int
      ) {
        val mDateFrmat = SimpleDateFormat("yyyy-MM-dd")
        val dateTime = Date(year - 1900, month - 1, date)
        val msg = mDateFrmat.format(dateTime)

        // The new start time is kept even when compareDate() reports a start after the end,
        // because its result is only used for the toast.
        allList[time_id].startTime = msg
        adapter?.notifyDataSetChanged()
        compareDate()
        mStartTimeDialog?.dismiss()
      }

      override fun cancel() {
        mStartTimeDialog?.dismiss()
      }
    }, 1)

    /*设置结束时间*/
    mEndTimeDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
      // Mirrors the start-time dialog, but writes endTime.
      override fun confirm(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        min: Int,
        second: Int,
        millSecond: Int
      ) {
        val mDateFrmat = SimpleDateFormat("yyyy-MM-dd")
        val dateTime = Date(year - 1900, month - 1, date)
        val msg = mDateFrmat.format(dateTime)

        allList[time_id].endTime = msg
        adapter?.notifyDataSetChanged()
        compareDate()
        mEndTimeDialog?.dismiss()
      }

      override fun cancel() {
        mEndTimeDialog?.dismiss()
      }
    }, 1)
  }

  /**
   * No messages are handled here.
   */
  override fun handlerMessage(msg: Message) {}

  /**
   * Resets the patrol-person pick to the cached login user only. With no cached user, the ids and
   * names become empty strings.
   */
  private fun initCopyUser() {
    KLog.i(TAG, "initCopyUser()~")
    selectUsers.clear()
    val user = LoginUtils.getCachedUser()
    if (user != null) {
      selectUsers.add(user)
    }
    val nameBuilder = StringBuilder()
    val idBuilder = StringBuilder()
    for (i in selectUsers.indices) {
      nameBuilder.append(selectUsers[i].showName)
      idBuilder.append(selectUsers[i].id)
      // Separators go only between entries: users 3 "A" and 8 "B" give ids "3,8" and names "A/B".
      if (i != selectUsers.size - 1) {
        nameBuilder.append("/")
        idBuilder.append(",")
      }
    }
    // The row is written only when rows exist. The fields below are set either way.
    if (allList.isNotEmpty()) {
      allList[FilterDisplayMapper.getRealPos(1, allList)].contact?.name = nameBuilder.toString()
      allList[FilterDisplayMapper.getRealPos(1, allList)].contact?.id = idBuilder.toString()
    }
    mUserIds = idBuilder.toString()
    mUserNames = nameBuilder.toString()
    adapter?.notifyDataSetChanged()
  }

  /**
   * 初始化筛选列表的适配器代理
   */
  private fun initDelegate() {
    /*获取屏幕宽度*/
    val dm = DisplayMetrics()
    // Screen width minus the dp40 dimension is the width passed to ProblemSelectDelegate for
    // laying out its options.
    mContext.windowManager.defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels - resources.getDimensionPixelOffset(R.dimen.dp40)
    val mActivity: Activity = mContext

    // The listener receives the full option list of the group that changed. The group is
    // identified by the localized text of its first entry.
    selectDelegate = ProblemSelectDelegate(mActivity, titles, width, true, false, true, {
      KLog.i(TAG, "selectDelegate : list size:" + it.size)

      // Comment group: the option at index 1 clears the filter, index 2 sets 1 and index 3 sets 0.
      // If none of these is checked, commented keeps its last value.
      if (it[0].name == requireActivity().getString(R.string.whether_to_add_comments_or_not)) {
        if (it[1].isChecked) {
          commented = null
        } else if (it[2].isChecked) {
          commented = 1
        } else if (it[3].isChecked) {
          commented = 0
        }
      } else {
        // Checks whether an option with id 0 or 4 is among the checked options.
        if (it.any { data -> data.isChecked && (data.id == 0 || data.id == 4) }) { // 选中 待审核人
          // The index range is fixed when the loop starts. After one insertion hasAuidt() turns
          // true, so the row is added at most once per callback.
          for (index in 0 until newAllList.size) {
            if (!hasAuidt() && newAllList[index].desc == mContext.getString(R.string.str_cruise_filter_state)) {
              tempAuditFilterObj?.apply {
                newAllList.add(index + 1, this)
              }
              refreshFilterAdapter()
            }
          }
        } else {
          // The break matters: removing from newAllList during a for-each and then moving on would
          // throw ConcurrentModificationException.
          for (problemFilterResult in newAllList) {
            if (problemFilterResult != null && problemFilterResult.desc == mContext.getString(R.string.current_auditor)) {
              tempAuditFilterObj = problemFilterResult
              newAllList.remove(problemFilterResult)
              refreshFilterAdapter()
              break
            }
          }
        }
      }
    }, { }
    )

    timeDelegate = ProblemTimeDelegate(mContext, false, true, object : IProblemFilterCallback {
      override fun onItemClick(id: Int, type: Int) {}

      // Before the dialog opens, it is preset to the row's current value when there is one, so the
      // picker starts from the chosen date.
      override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {
        if (isStartTime) {
          if (!TextUtils.isEmpty(time)) {
            mStartTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(time))
          }
          mStartTimeDialog?.show()
        } else {
          if (!TextUtils.isEmpty(time)) {
            mEndTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(time))
          }
          mEndTimeDialog?.show()
        }
      }

      override fun onClearInfo(type: Int) {}
    })

    templateDelegate = TemplateFilterDelegate(mContext, object : IProblemFilterCallback {

      override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {}

      override fun onItemClick(id: Int, type: Int) {
        // The current picks are saved in EasyDataStore under the key "CRUISE_TEMPLATE", and only
        // the key goes in the bundle. The key is sent only when something is already picked.
        selectId = id
        val bundle = Bundle()
        if (!ListUtils.isEmpty(selectTemplateList)) {
          EasyDataStore.putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
          bundle.putString("list", "CRUISE_TEMPLATE")
        }
        // 将来源类型映射为模板页所需的类型
        when (sourceType) {
          // Mapping examples: sourceType 1 sends 3, 2 sends 1, and the default -1 sends 2.
          0 -> newSourcetype = 0
          1 -> newSourcetype = 3
          2 -> newSourcetype = 1
          else -> newSourcetype = 2
        }
        bundle.putInt("type", newSourcetype)
        readyGo(
          CruiseTemplateActivity::class.java,
          bundle
        )
      }

      // Clearing the template makes the status row's options non-clickable, rebuilds the adapter,
      // then empties the template fields.
      override fun onClearInfo(type: Int) {
        for (index in newAllList.indices) {
          if (newAllList[index].desc == getString(R.string.str_cruise_filter_state)) {
            for (pos in newAllList[index].list.indices) {
              newAllList[index].list[pos].isClickable = false
            }
          }
        }
        refreshFilterAdapter()
        clearTemplate()
      }
    })

    contactDelegate = ProblemContactDelegate(mContext, false, object : IProblemFilterCallback {
      override fun onTimeClick(id: Int, isStartTime: Boolean, time: String?) {}

      // Type 4 opens the contact picker preloaded with the list for the tapped row. Type 15 opens
      // the plan-name page. Any other type opens the store chooser with REQUEST_CODE_GET_ORG.
      override fun onItemClick(id: Int, type: Int) {
        KLog.i(TAG, "onItemClick :id:" + id + " , type:" + type + " !")
        selectId = id
        val list: List<User>? = when (type) {
          4 -> {
            // 选人,存在多种人
            when (selectId) {
              // Row 1 maps to the patrol people and row 12 to the onsite person; any other row
              // falls back to the auditors.
              1 -> selectUsers
              12 -> onsiteUsers // 现场责任人
              else -> auditUsers
            }
          }
          15 -> {
            val bundle = Bundle()
            bundle.putBoolean("boolean", true)
            readyGo(PlanTaskNameActivity::class.java, bundle)
            null
          }
          else -> {
            CommonIntentUtils.goToStoreChoose(
              activity, REQUEST_CODE_GET_ORG,
              "CruiseShopHistoryActivity"
            )
            null
          }
        }

        // Only type 4 yields a list; the other branches return null, so no contact picker opens
        // for them.
        if (list != null) {
          getContact(
            "CONTACT_MUTI", list
          )
        }

      }

      // Type 4 clears all three people groups at once, whichever person row was tapped. The row
      // texts are left unchanged.
      override fun onClearInfo(type: Int) {
        KLog.i(TAG, "onClearInfo :type:$type !")
        when (type) {
          4 -> {
            mUserIds = null
            mUserNames = null
            selectUsers.clear()

            mOnsiteUserIds = null
            mOnsiteUserNames = null
            onsiteUsers.clear()

            mAuditUserIds = null
            mAuditUserNames = null
            auditUsers.clear()
          }
          else -> clearShopOrg()
        }
      }
    })
    // The delegates are attached to the adapter just created by refreshFilterAdapter. The
    // unchecked casts let one adapter type hold all four row kinds.
    adapter?.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
    adapter?.addItemViewDelegate(timeDelegate as ItemViewDelegate<Any>)
    adapter?.addItemViewDelegate(templateDelegate as ItemViewDelegate<Any>)
    adapter?.addItemViewDelegate(contactDelegate as ItemViewDelegate<Any>)

    // Swapping the RecyclerView's adapter here is what makes each rebuild visible.
    binding.problemFilterRecyclerview.adapter = adapter
  }

  /**
   * Empties the template fields and the selection list, so getTemplateIds returns "" afterwards.
   * The row's stored template id and name are only read for logging.
   */
  fun clearTemplate() {
    KLog.i(TAG, "clearTemplate()~")
    allTemplateId = ""
    allTemplateName = ""
    selectTemplateList.clear()

    val tempate = allList[FilterDisplayMapper.getRealPos(5, allList)].tempate
    KLog.i(TAG, "tempate id: ${tempate?.id}")
  }

  /**
   * Only the fields are cleared. The store row's text stays unless the caller clears it, as the
   * all-checked branch of the multi-store event does.
   */
  fun clearShopOrg() {
    selectOrgIds = ""
    selectOrgNames = ""
    selectOrgModels.clear()
  }

  /* 恢复原始数据 */
  fun reset() {
    // Rebuilds allList from jsonList, re-applies the localized labels, puts back the default dates
    // and then drops every people, template and store pick.
    KLog.i(TAG, " reset() ：$jsonList ")
    allList = JSON.parseArray(jsonList, ProblemFilterResult::class.java)

    /*国际化*/
    toForInternationalization()

    KLog.i(TAG, "set alllist[0].startTime = $mStartTime")

    // The defaults from getInstance or setDateTime override whatever dates the JSON held, so reset
    // keeps the host's range.
    allList[FilterDisplayMapper.getRealPos(0, allList)].startTime = mStartTime
    allList[FilterDisplayMapper.getRealPos(0, allList)].endTime = mEndTime

    // The adapter's data is refilled for the immediate redraw. The reset click handler then
    // rebuilds the adapter through a switch method.
    val resultList: MutableList<ProblemFilterResult> = ArrayList(allList)
    adapter?.datas?.clear()
    adapter?.datas?.addAll(resultList)

    mUserIds = null
    mUserNames = null
    selectUsers.clear()

    mOnsiteUserIds = null
    mOnsiteUserNames = null
    onsiteUsers.clear()

    mAuditUserIds = null
    mAuditUserNames = null
    auditUsers.clear()

    clearTemplate()
    clearShopOrg()

    adapter?.notifyDataSetChanged()
  }

  /**
   * Opens the contact picker preloaded with selectList. The callback then routes the result by
   * selectId into one of three groups, its fields and its row.
   */
  private fun getContact(type: String, selectList: List<User>) {
    KLog.i(TAG, "select list size:" + selectList.size)

    ContactManager.openContact(activity, type, false,
      false, false, selectList,
      object : OnContactResultCallback {
        override fun onResult(
          type: String?,
          userList: List<User>?,
          isAtAll: Boolean,
          requestViewIndex: Int
        ) {
          // The three branches are the same apart from their target. Each joins names with "/" and
          // ids with ",", and writes the joined values to the row, the fields and the list.
          if (selectId == 1) {

            if (!ListUtils.isEmpty(userList)) {
              selectUsers.clear()
              selectUsers.addAll(userList!!)
              val nameBuilder = StringBuilder()
              val idBuilder = StringBuilder()
              for (i in selectUsers.indices) {
                nameBuilder.append(selectUsers[i].showName)
                idBuilder.append(selectUsers[i].id)
                if (i != selectUsers.size - 1) {
                  nameBuilder.append("/")
                  idBuilder.append(",")
                }
              }
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = nameBuilder.toString()
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = idBuilder.toString()
              mUserIds = idBuilder.toString()
              mUserNames = nameBuilder.toString()
              adapter?.notifyDataSetChanged()
            } else {
              selectUsers.clear()
              mUserIds = ""
              mUserNames = ""
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = ""
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = ""
              adapter?.notifyDataSetChanged()
            }
          } else if (selectId == 12) {
            if (!ListUtils.isEmpty(userList)) {
              onsiteUsers.clear()
              onsiteUsers.addAll(userList!!)
              val nameBuilder = StringBuilder()
              val idBuilder = StringBuilder()
              for (i in onsiteUsers.indices) {
                nameBuilder.append(onsiteUsers[i].showName)
                idBuilder.append(onsiteUsers[i].id)
                if (i != onsiteUsers.size - 1) {
                  nameBuilder.append("/")
                  idBuilder.append(",")
                }
              }
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = nameBuilder.toString()
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = idBuilder.toString()

              mOnsiteUserIds = idBuilder.toString()
              mOnsiteUserNames = nameBuilder.toString()
              adapter?.notifyDataSetChanged()
            } else {
              onsiteUsers.clear()
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = ""
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = ""
              mOnsiteUserIds = ""
              mOnsiteUserNames = ""
              adapter?.notifyDataSetChanged()
            }
          } else { // 审核人
            if (!ListUtils.isEmpty(userList)) {
              auditUsers.clear()
              auditUsers.addAll(userList!!)
              val nameBuilder = StringBuilder()
              val idBuilder = StringBuilder()
              for (i in auditUsers.indices) {
                nameBuilder.append(auditUsers[i].showName)
                idBuilder.append(auditUsers[i].id)
                if (i != auditUsers.size - 1) {
                  nameBuilder.append("/")
                  idBuilder.append(",")
                }
              }
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = nameBuilder.toString()
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = idBuilder.toString()
              mAuditUserIds = idBuilder.toString()
              mAuditUserNames = nameBuilder.toString()
              adapter?.notifyDataSetChanged()
            } else {
              auditUsers.clear()
              mAuditUserIds = ""
              mAuditUserNames = ""
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = ""
              allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = ""
              adapter?.notifyDataSetChanged()
            }
          }
        }
      }
    )
  }

  /* 计划任务选择结果 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(selectList: List<PlanNameBean>?) {
    // Plan names and ids are both joined with ",", unlike people names. The result goes into the
    // row named by selectId; a null list changes nothing.
    selectList?.let {
      val nameBuilder = StringBuilder()
      val idBuilder = StringBuilder()
      for (i in it.indices) {
        nameBuilder.append(it[i].name)
        idBuilder.append(it[i].id)
        if (i != it.size - 1) {
          nameBuilder.append(",")
          idBuilder.append(",")
        }
      }
      allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = nameBuilder.toString()
      allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = idBuilder.toString()
      adapter?.notifyDataSetChanged()
    }

  }

  /* 门店选择结果，目前为单选 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(favorShop: ChooseStoreEvent?) {
    // Single store: id 42 is stored as "S_42" in both the field and logical row 2. The nested null
    // check repeats the outer one, so the else branch is not reached.
    if (favorShop?.favorShop != null) {
      val shop: FavorShop? = favorShop.favorShop
      if (shop != null) {
        allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.name = shop.name
        selectOrgIds = "S_${shop.id}"
        selectOrgNames = shop.name

        allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.id = selectOrgIds
        adapter?.notifyDataSetChanged()
      } else {
        selectUsers.clear()
        allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.name = ""
        allList[FilterDisplayMapper.getRealPos(selectId, allList)].contact?.id = ""
        adapter?.notifyDataSetChanged()
      }
    }
  }

  /**
   * Only events of type "ORGANIZATION" are handled. An all-checked event clears the store row and
   * fields.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: MultipleStoreChooseEvent) {
    if ("ORGANIZATION" == event.type) {
      if (!event.isAllChecked) {
        allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.name = event.names.toString().trim()
        val idStr = StringBuilder()
        // Ids already containing "S_", in any case, are kept; others get the prefix. For example,
        // "12,S_7" becomes "S_12,S_7" once the trailing comma is cut.
        val ids = event.ids.toString().trim().split(",").toTypedArray()
        for (x in ids) {
          val id = if (x.contains("S_", true)) "$x," else "S_$x,"
          idStr.append(id)
        }
        selectOrgIds = idStr.substring(0, idStr.length - 1)
        selectOrgNames = event.names.toString().trim()

        allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.id = selectOrgIds
        adapter?.notifyDataSetChanged()
      } else {
        allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.id = ""
        allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.name = ""
        clearShopOrg()
        adapter?.notifyDataSetChanged()
      }
    }
  }

  /**
   * Empty ids or ids containing "null" are ignored. The prefix check looks for a bare "S" in any
   * case, so an id such as "s9" is kept as is.
   */
  fun setFavorShop(shopName: String, shopId: String) {
    if (shopId.isNotEmpty() && shopId.contains("null") == false) {
      /*显示选中门店名称*/
      allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.name = shopName
      selectOrgIds =
        if (shopId.contains("S", true)) shopId else "S_$shopId"
      allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.id = selectOrgIds
      adapter?.notifyDataSetChanged()
    }
  }

  /**
   * Used after a dialog pick. A compareTwoDate result of 1 is treated as a start after the end,
   * which shows the error toast and returns false.
   */
  private fun compareDate(): Boolean {
    if (DateChangeUtils.compareTwoDate(
        allList[FilterDisplayMapper.getRealPos(0, allList)].startTime,
        allList[FilterDisplayMapper.getRealPos(0, allList)].endTime
      )
      == 1
    ) {
      ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
      return false
    }
    return true
  }

  /**
   * Both empty passes, so no time filter is applied. Exactly one empty fails. Both set fails only
   * when compareTwoDate returns 1.
   */
  private fun compareDate(start: String?, end: String?): Boolean {
    if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
      // 都为空,不进行时间校验
    } else if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
      ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
      return false
    } else {
      if (DateChangeUtils.compareTwoDate(start, end) == 1) {
        ToastUtil.showToast(requireActivity(), R.string.problem_time_error)
        return false
      }
    }
    return true
  }

  /**
   * Matches by name only: true on the first entry whose name equals classify.name.
   */
  private fun hasItem(historyList: List<ProblemFilterObj>, classify: RulesObj): Boolean {
    for (`object` in historyList) {
      if (`object`.name == classify.name) {
        return true
      }
    }
    return false
  }

  override fun onRealResume() {}

  override fun onRealPause() {}

  /**
   * Only redraws the first adapter item when both lists are non-empty. The passed data is not
   * written into any row.
   */
  fun setStatus(list: List<ProblemFilterData>) {
    if (!ListUtils.isEmpty(allList) && !ListUtils.isEmpty(list)) {
      adapter?.notifyItemChanged(0)
    }
  }

  /**
   * type is a raw index into allList, not mapped through getRealPos. Checked option ids are
   * summed, e.g. checked 2 and 4 give 6. An empty list or a negative type gives 0.
   */
  fun getFilterType(type: Int): Int {
    var typeInt = 0
    if (!ListUtils.isEmpty(allList) && type >= 0) {
      for (`object` in allList[type].list) {
        if (`object`.isChecked) {
          typeInt += `object`.id
        }
      }
    }
    return typeInt
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered from creation to destruction, not per resume, so results posted while the
    // template, plan or store pages cover this fragment still arrive.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Returns the live list, so a caller's edits change what the next refresh shows.
   */
  fun getNewAllList(): List<ProblemFilterResult> {
    return newAllList
  }

  fun setNewAllList(newAllList: MutableList<ProblemFilterResult>) {
    this.newAllList = newAllList
  }

  /**
   * My-patrol mode: the patrol person is reset to the login user, then rows are copied, template
   * picks seeded and the auditor row stashed.
   */
  fun switchMyCruise() {

    KLog.i(TAG, "switchMyCruise() ~")
    isMyCruise = true
    initCopyUser()
    newAllList.clear()
    newAllList.addAll(allList)

    // With fewer than 6 rows it stops after the copy, without rebuilding the adapter.
    if (allList.size < 6) {
      KLog.e(TAG, "allList size < 6，init exception allList is NULL!")
      return
    }

    allTemplateId = allList[FilterDisplayMapper.getRealPos(6, allList)].tempate?.id
    allTemplateName = allList[FilterDisplayMapper.getRealPos(6, allList)].tempate?.name
    KLog.i(TAG, "allTemplateId:" + allTemplateId + ",allTemplateName:" + allTemplateName)
    selectTemplateList.clear()

    // Ids and names are split on "," and paired by index. Each pair becomes a CruiseTemplateResult
    // so the template page can show them as already chosen.
    if (!TextUtils.isEmpty(allTemplateId)) {
      val ids = allTemplateId?.split(",")
      val names = allTemplateName?.split(",")
      if (ids != null && names != null) {
        for (i in ids.indices) {
          val templatecheckObj = CruiseTemplateResult(0)
          templatecheckObj.id = ids[i]
          templatecheckObj.name = names[i]
          selectTemplateList.add(templatecheckObj)
        }
      }
    }


    // The stash is taken before any display filtering, so it stays usable once the auditor row is
    // hidden or removed.
    tempAuditFilterObj = newAllList[FilterDisplayMapper.getRealPos(5, allList)]

    refreshFilterAdapter()
  }

  /**
   * Manager mode: picks are restored from the row texts instead of being reset to the login user.
   * Options are then hidden according to privileges.
   */
  fun switchManagerCruise() {

    KLog.i(TAG, "switchManagerCruise() startTime:" + allList.getOrNull(0)?.startTime)
    isMyCruise = false
    selectUsers.clear()
    onsiteUsers.clear() // 清空现场责任人
    newAllList.clear()
    selectTemplateList.clear()
    newAllList.addAll(allList)

    if (allList.size < 6) {
      KLog.e(TAG, "allList size < 6，init exception allList is NULL!")
      return
    }

    tempAuditFilterObj = newAllList[FilterDisplayMapper.getRealPos(5, allList)]
    restoreFilterParams()

    //**************** 按权限隐藏筛选项 start ************//
    if (myManage && LoginUtils.isPrivileges("IN_PROGRESS_TASK_SHOW").not()) {
      allList[FilterDisplayMapper.getRealPos(4, allList)].list?.run {
        // The size check guards only the isHide writes.
        if (size > 4) {
          allList[FilterDisplayMapper.getRealPos(4, allList)].list?.get(2)?.isHide = true
          allList[FilterDisplayMapper.getRealPos(4, allList)].list?.get(3)?.isHide = true
        }
      }
      newAllList[FilterDisplayMapper.getRealPos(4, allList)].list[2].id = -1
      newAllList[FilterDisplayMapper.getRealPos(4, allList)].list[3].id = -1
    }

    if (myManage && LoginUtils.isPrivileges("FAILED_RECORD_DISPLAY").not()) {
      allList[FilterDisplayMapper.getRealPos(4, allList)].list?.run {
        if (size > 4) {
          allList[FilterDisplayMapper.getRealPos(4, allList)].list?.get(9)?.isHide = true
          allList[FilterDisplayMapper.getRealPos(4, allList)].list?.get(10)?.isHide = true
        }
      }
      newAllList[FilterDisplayMapper.getRealPos(4, allList)].list[9].id = -1
      newAllList[FilterDisplayMapper.getRealPos(4, allList)].list[10].id = -1
    }

    if (myManage && LoginUtils.isPrivileges("TO_BE_AUDITED_OR_MODIFIED").not()) {
      allList[FilterDisplayMapper.getRealPos(4, allList)].list?.run {
        if (size > 4) {
          allList[FilterDisplayMapper.getRealPos(4, allList)].list?.get(4)?.isHide = true
          allList[FilterDisplayMapper.getRealPos(4, allList)].list?.get(5)?.isHide = true
        }
      }
      newAllList[FilterDisplayMapper.getRealPos(4, allList)].list[4].id = -1
      newAllList[FilterDisplayMapper.getRealPos(4, allList)].list[5].id = -1
    }

    // Without this privilege, option 1 of logical row 7 is hidden and the check moves to option 2,
    // so getCcToMe returns option 2's id.
    if (myManage && LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW").not()) {
      KLog.i(TAG, "forbiddenAllCopy()~")
      allList[FilterDisplayMapper.getRealPos(7, allList)].list?.get(1)?.isHide = true
      allList[FilterDisplayMapper.getRealPos(7, allList)].list?.get(1)?.isChecked = false
      allList[FilterDisplayMapper.getRealPos(7, allList)].list?.get(2)?.isChecked = true
    }
    //**************** 按权限隐藏筛选项 end ************//
    refreshFilterAdapter()

  }

  /**
   * Parses the row texts back into picks, e.g. ids "3,8" with names "A/B" give users (3, A) and
   * (8, B). People are restored only for manager mode; store, auditor and template picks are
   * restored for both.
   */
  private fun restoreFilterParams() {
    if (myManage) {
      mUserIds = allList[FilterDisplayMapper.getRealPos(1, allList)].contact?.id
      mUserNames = allList[FilterDisplayMapper.getRealPos(1, allList)].contact?.name

      if (TextUtils.isEmpty(mUserIds).not()) {
        val ids = mUserIds?.split(",")
        val names = mUserNames?.split("/")
        if (ids != null && names != null) {
          for (x in ids.indices) {
            if (ids[x].isNullOrBlank().not()) {
              val user = User()
              user.id = ids[x]?.toInt() ?: 0
              user.showName = names[x]
              selectUsers.add(user)
            }
          }
        }
      }

      mOnsiteUserIds = allList[FilterDisplayMapper.getRealPos(12, allList)].contact?.id
      mOnsiteUserNames = allList[FilterDisplayMapper.getRealPos(12, allList)].contact?.name

      if (TextUtils.isEmpty(mOnsiteUserIds).not()) {
        val ids = mOnsiteUserIds?.split(",")
        val names = mOnsiteUserNames?.split("/")
        if (ids != null && names != null) {
          for (x in ids.indices) {
            if (ids[x].isBlank().not()) {
              val user = User()
              user.id = ids[x]?.toInt() ?: 0
              user.showName = names[x]
              onsiteUsers.add(user)
            }
          }
        }
      }

      KLog.i(TAG, "巡店人 selectUsers size:${selectUsers.size} ,现场责任人 onsiteUsers size:${onsiteUsers.size}")
    }

    selectOrgIds = allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.id
    selectOrgNames = allList[FilterDisplayMapper.getRealPos(2, allList)].shop?.name

    if (TextUtils.isEmpty(selectOrgIds).not()) {
      val ids = selectOrgIds?.split(",")
      val names = selectOrgNames?.split(",")
      if (ids != null && names != null) {
        for (x in ids.indices) {
          // Store ids lose their "S_" and "O_" prefixes before toInt, so "S_12" becomes 12. An id
          // that is "null" after removing "S_" becomes -1.
          val shopData = OrgSelectModel()
          shopData.id =
            when {
              ids[x].replace("S_", "") == "null" -> -1
              else ->
                ids[x].replace("S_", "")?.replace("O_", "")?.toInt() ?: -1
            }
          shopData.name = names[x]
          selectOrgModels.add(shopData)
        }
      }
    }

    // Unlike the two blocks above, auditors are restored even when myManage is false.
    mAuditUserIds = allList[FilterDisplayMapper.getRealPos(5, allList)].contact?.id
    mAuditUserNames = allList[FilterDisplayMapper.getRealPos(5, allList)].contact?.name
    if (TextUtils.isEmpty(mAuditUserIds).not()) {
      val ids = mAuditUserIds?.split(",")
      val names = mAuditUserNames?.split("/")
      if (ids != null && names != null) {
        for (x in ids.indices) {
          if (ids[x].isNullOrBlank().not()) {
            val user = User()
            user.id = ids[x]?.toInt() ?: 0
            user.showName = names[x]
            auditUsers.add(user)
          }
        }
      }
    }

    allTemplateId =
      allList[FilterDisplayMapper.getRealPos(6, allList)].tempate?.id
    allTemplateName =
      allList[FilterDisplayMapper.getRealPos(6, allList)].tempate?.name

    KLog.i(TAG, "allTemplateId:" + allTemplateId + ",allTemplateName:" + allTemplateName)
    if (!TextUtils.isEmpty(allTemplateId)) {
      val ids = allTemplateId?.split(",")
      val names = allTemplateName?.split(",")
      if (ids != null && names != null) {
        for (i in ids.indices) {
          val templatecheckObj = CruiseTemplateResult(0)
          templatecheckObj.id = ids[i]
          templatecheckObj.name = names[i]
          selectTemplateList.add(templatecheckObj)
        }
      }
    }
  }

  /**
   * 选取巡店模板的结果
   *
   * @param templateCheckList
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(templateCheckList: CruiseTemplateEvent?) {
    // The event's list object itself becomes the selection. Its ids and names are joined into the
    // row named by selectId, and the adapter is rebuilt in both branches.
    selectTemplateList.clear()
    if (templateCheckList?.list?.size!! > 0) {
      selectTemplateList = templateCheckList.list as MutableList<CruiseTemplateResult>
      allTemplateId =
        getAllTemplateId(templateCheckList.list)
      allTemplateName =
        getAllTemplateName(templateCheckList.list)

      allList[FilterDisplayMapper.getRealPos(selectId, allList)].tempate?.run {
        name = allTemplateName
        id = allTemplateId
      }

      refreshFilterAdapter()
    } else {
      allTemplateId = ""
      allTemplateName = ""
      allList[FilterDisplayMapper.getRealPos(selectId, allList)].tempate?.run {
        name = ""
        id = ""
      }
      refreshFilterAdapter()
    }
  }

  /**
   * Joins with "," and drops the trailing one, so ids "a" and "b" give "a,b". The list must be
   * non-empty; the one caller checks the size first.
   */
  private fun getAllTemplateId(templatelist: List<CruiseTemplateResult>): String {
    val query = StringBuilder()
    for (`object` in templatelist) {
      query.append(`object`.id + ",")
    }
    return query.toString().substring(0, query.toString().length - 1)
  }

  private fun getAllTemplateName(templatelist: List<CruiseTemplateResult>): String {
    val query = StringBuilder()
    for (`object` in templatelist) {
      query.append(`object`.name + ",")
    }
    return query.toString().substring(0, query.toString().length - 1)
  }

  /**
   * Dates are read from the time delegate's bound row, not from allList.
   */
  fun getStartTime(): String? {
    return timeDelegate?.data?.startTime
  }

  fun getEndTime(): String? {
    return timeDelegate?.data?.endTime
  }

  /**
   * These getters return null before any pick or after a reset or clear, and "" after an empty
   * picker result.
   */
  fun getUserIds(): String? {
    return mUserIds
  }

  fun getuserNames(): String? {
    return mUserNames
  }

  fun getOnsiteUserIds(): String? {
    return mOnsiteUserIds
  }

  fun getOnsiteUserNames(): String? {
    return mOnsiteUserNames
  }

  fun getAuditIds(): String? {
    return mAuditUserIds
  }

  fun getAuditNames(): String? {
    return mAuditUserNames
  }

  fun getTemplateIds(): String? {
    return allTemplateId
  }

  fun getTemplateNames(): String? {
    return allTemplateName
  }

  /**
   * Logical row 11 may be absent, so both plan getters bounds-check the mapped position and return
   * null when it is out of range.
   */
  fun getPlanTaskIds(): String? {
    val realPos = FilterDisplayMapper.getRealPos(11, allList)
    if (realPos < 0 || realPos >= allList.size) return null
    return allList[realPos]?.contact?.id
  }

  fun getPlanTaskNames(): String? {
    val realPos = FilterDisplayMapper.getRealPos(11, allList)
    if (realPos < 0 || realPos >= allList.size) return null
    return allList[realPos]?.contact?.name
  }

  fun getDeptId(): String? {
    return selectOrgIds
  }

  fun getDeptName(): String? {
    return selectOrgNames
  }

  /**
   * Radio-style group: the last checked option's id wins, and 0 is returned when none is checked.
   */
  fun getCcToMe(): Int {
    var id: Int? = null
    val list = allList[FilterDisplayMapper.getRealPos(7, allList)].list
    if (list != null) {
      for (`object` in list) {
        if (`object`.isChecked) {
          id = `object`.id
        }
      }
    }
    return id ?: 0
  }

  /**
   * Checks only the option whose id equals ccMe. The redraw uses the row's index in the current
   * display list.
   */
  fun setCCToMe(ccMe: Int) {
    allList[FilterDisplayMapper.getRealPos(7, allList)].list?.forEach {
      it.isChecked = it.id == ccMe
    }
    adapter?.notifyItemChanged(getCurrentDisplayList().indexOf(allList[FilterDisplayMapper.getRealPos(7, allList)]))
  }

  /**
   * Same as getCcToMe, but returns -1 when nothing is checked.
   */
  fun getScope(): Int {
    var id: Int? = null
    val list = allList[FilterDisplayMapper.getRealPos(8, allList)].list
    if (list != null) {
      for (`object` in list) {
        if (`object`.isChecked) {
          id = `object`.id
        }
      }
    }
    return id ?: -1
  }

  /**
   * Checked options with nameId above 0 are sent as id minus 1, comma-joined, so checked ids 1 and
   * 3 give "0,2". Null means no type filter.
   */
  fun getCruiseType(): String? {
    var id: String? = null
    val list = allList[FilterDisplayMapper.getRealPos(3, allList)].list ?: return null
    for (`object` in list) {
      if (`object`.isChecked && `object`.nameId > 0) {
        KLog.i(TAG, "getCruiseType()~id:" + `object`.id + ",nameId:" + `object`.nameId)
        if (id == null) {
          if (`object`.id >= 0) {
            id = (`object`.id - 1).toString()
          }
        } else {
          id += "," + (`object`.id - 1).toString()
        }
      }
    }
    return id
  }

  /**
   * Only checked options with nameId above 5 and id of at least 0 count. Each is sent as id minus
   * 1, so privilege-hidden states (id -1) never appear.
   */
  fun getCruiseState(): String? {
    var id: String? = null
    for (`object` in allList[FilterDisplayMapper.getRealPos(4, allList)].list) {
      if (`object`.isChecked && `object`.nameId > 5) {
        KLog.i(TAG, "getCruiseState()~id：" + `object`.id + ",,nameId:" + `object`.nameId)
        if (`object`.id >= 0) {
          if (id == null) {
            id = (`object`.id - 1).toString()
          } else {
            id += "," + (`object`.id - 1).toString()
          }
        }
      }
    }
    return id
  }

  /**
   * Id 11 is never sent. Id 10 is skipped when it would be the first entry. For example, checked 3
   * and 5 give "3,5".
   */
  fun getShopState(): String? {
    var id: String? = null
    for (`object` in allList[FilterDisplayMapper.getRealPos(9, allList)].list) {
      if (`object`.isChecked && `object`.id != 11) {
        if (id == null) {
          if (`object`.id != 10) {
            id = `object`.id.toString()
          }
        } else {
          id += "," + `object`.id
        }
      }
    }
    return id
  }

  /**
   * A null start ignores the call. Otherwise it also replaces the defaults that reset() restores.
   */
  fun setDateTime(startTime: String?, endTime: String?) {
    KLog.i(TAG, "setDateTime($startTime,$endTime)~")
    if (startTime != null) {
      mStartTime = startTime
      mEndTime = endTime

      allList[FilterDisplayMapper.getRealPos(0, allList)].startTime = startTime
      allList[FilterDisplayMapper.getRealPos(0, allList)].endTime = endTime

      adapter?.notifyItemChanged(FilterDisplayMapper.getRealPos(0, allList))
    }
  }

  /**
   * Ids are concatenated with no separator, so checked 1 and 3 give "13".
   */
  private fun getSourceNum(list: List<ProblemFilterData>): String {
    val buffer = StringBuffer()
    for (i in list.indices) {
      if (list[i].isChecked) {
        buffer.append(list[i].id)
      }
    }
    KLog.i(TAG, "getSourceNum()~idStr:$buffer")
    return buffer.toString()
  }

  /**
   * The auditor row is found by its localized desc text, which toForInternationalization sets.
   * Changing that label breaks the match.
   */
  fun hasAuidt(): Boolean {
    for (problemFilterResult in newAllList) {
      if (problemFilterResult.desc == mContext.getString(R.string.current_auditor)) {
        return true
      }
    }
    return false
  }

  fun getSourceType(): Int {
    return sourceType
  }

  fun setSourceType(sourceType: Int) {
    this.sourceType = sourceType
  }

  //国际化适配
  private fun toForInternationalization() {
    // 巡店时间
    allList[FilterDisplayMapper.getRealPos(0, allList)].desc = getString(R.string.cruise_shop_create_time)
    // 巡店人员
    allList[FilterDisplayMapper.getRealPos(1, allList)].desc = getString(R.string.cruise_shop_create_name)
    // 选择巡店门店或组织
    allList[FilterDisplayMapper.getRealPos(2, allList)].desc = getString(R.string.shop_or_organization_scope)
    // 待审核人
    allList[FilterDisplayMapper.getRealPos(5, allList)].desc = getString(R.string.current_auditor)
    // 模板
    allList[FilterDisplayMapper.getRealPos(6, allList)].desc = getString(R.string.str_cruise_filter_template)

    // 当前状态 所有
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[1].name = getString(R.string.all)
    // 进行中
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[2].name = getString(R.string.in_processing)
    // 待提交
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[3].name =
      getString(com.teldatro.lib_patrol_shop.R.string.str_waiting_for_submit)
    // 待审核
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[4].name = getString(R.string.pending_audit_filter)

    // 待修改
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[5].name = getString(R.string.to_be_edit)

    // 已完成
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[6].name = getString(R.string.completed)
    // 已完成（审核通过）
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[7].name = getString(R.string.completed_approved)
    // 已完成（自动审核）
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[8].name = getString(R.string.completed_auto_approved)

    // 已过期（未提交）
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[9].name = getString(R.string.has_expired_nosubmit)
    // 已过期（审核未通过）
    allList[FilterDisplayMapper.getRealPos(4, allList)].list[10].name = getString(R.string.has_expired_audit)
    // 巡店计划
    val realPos = FilterDisplayMapper.getRealPos(11, allList)
    // Row 11 is optional and bounds-checked. The other rows above are assumed present.
    if (realPos >= 0 && realPos < allList.size) {
      allList[realPos].desc = getString(R.string.cruise_shop_plan)
    }
    // 现场责任人
    allList[FilterDisplayMapper.getRealPos(12, allList)].desc =
      getString(com.teldatro.lib_patrol_shop.R.string.onsite_responsible_person)
  }

  /**
   * The mapper orders rows for display. With fromType 1, logical row 2 is located in the reordered
   * list and removed.
   */
  private fun getFilteredDisplayList(originalList: List<ProblemFilterResult>): List<ProblemFilterResult> {
    var result = FilterDisplayMapper.getDisplayOrderedList(originalList)
    if (fromType == 1 && result.size > 2) {
      result = result.toMutableList().apply {
        removeAt(FilterDisplayMapper.getRealPos(2, this))
      }
    }
    return result
  }

  /**
   * A full rebuild each time: a new adapter over the current display list, with fresh delegates
   * attached to the RecyclerView.
   */
  private fun refreshFilterAdapter() {
    adapter = MultiItemTypeAdapter(context, getCurrentDisplayList())
    initDelegate()
    adapter?.notifyDataSetChanged()
  }

  /**
   * My-patrol mode hides the rows with ids 1 and 7. The row with id 5 is hidden unless the status
   * check allows it.
   */
  private fun getCurrentDisplayList(): List<ProblemFilterResult> {
    val displayList = getFilteredDisplayList(newAllList)
    var result = displayList
    if (isMyCruise) {
      result = result.filterNot { it.id == 1 || it.id == 7 }
    }
    if (!shouldShowCurrentAuditor()) {
      result = result.filterNot { it.id == 5 }
    }
    return result
  }

  /**
   * The auditor row is shown only when the checked ids in logical row 4 include 0 or 4.
   */
  private fun shouldShowCurrentAuditor(): Boolean {
    // A missing status row counts as no match, so the auditor row stays hidden.
    val realPos = FilterDisplayMapper.getRealPos(4, newAllList)
    if (realPos < 0 || realPos >= newAllList.size) {
      return false
    }
    return newAllList[realPos].list.any { it.isChecked && (it.id == 0 || it.id == 4) }
  }

  companion object {
    private const val TAG = "CruiseHisFilterFragment"

    /**
     * Request code passed to the store chooser from the contact delegate.
     */
    const val REQUEST_CODE_GET_ORG = 0x0064

    /**
     * @param allList  allList(请求后) 最新的一份数据
     */
    fun getInstance(
      jsonList: String?,
      allList: List<ProblemFilterResult>?,
      titles: List<String>,
      myManage: Boolean,
      sourceType: Int,
      callback: IProblemActionCallback?
    ): CruiseHisFilterFragment {
      // Defaults fromType to 2, which keeps the store row shown.
      return getInstance(jsonList, allList, titles, myManage, sourceType, 2, callback)
    }

    fun getInstance(
      jsonList: String?,
      allList: List<ProblemFilterResult>?,
      titles: List<String>,
      myManage: Boolean,
      sourceType: Int,
      fromType: Int,
      callback: IProblemActionCallback?
    ): CruiseHisFilterFragment {
      val frag = CruiseHisFilterFragment()
      frag.jsonList = jsonList
      val temp: MutableList<ProblemFilterResult> = ArrayList()
      // Each row is cloned so later edits here leave the caller's list untouched. A null list
      // gives an empty allList.
      val originList = allList?.map { instance ->
        instance.clone()
      }
      if (originList != null) {
        for (problemFilterResultOBJ in originList) {
          temp.add(problemFilterResultOBJ as ProblemFilterResult)
        }
      }
      frag.allList = temp

      // The default dates come from the caller's first row by raw index, not through getRealPos.
      frag.mStartTime = allList?.get(0)?.startTime
      frag.mEndTime = allList?.get(0)?.endTime

      frag.titles = titles
      frag.myManage = myManage
      frag.sourceType = sourceType
      frag.fromType = fromType
      frag.callback = callback
      return frag
    }
  }
}
