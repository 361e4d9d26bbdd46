/*
 * Binds each BlackListModel into one row layout showing the face image, name, time, identity and
 * event tags, hit counters, shop and device names, and a follow-up area driven by process. Clicks
 * are forwarded to an optional ClickItemListener. A row click sets remark to 1 and redraws every
 * row, so that row loses its red marker. setShowFollow gates the follow-up buttons for all rows at
 * once. Stop tips opened for process -1 or -2 are tracked in mTipList so closeTips can hide them
 * together, and convert drops a reused row's tip from that list when it rebinds.
 */
package com.teldatro.blacklist.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class BlackListRemindAdapter(context: Context) : KingRecyclerViewAdapter<BlackListModel>(context) {
  /**
   * Starts false and changes only through setShowFollow; it is read on every bind through
   * hasPrivileges.
   */
  private var isShowFollow: Boolean
  private var mListener: ClickItemListener? = null
  /**
   * Holds the stop-tip TextViews that are currently shown; the tip click handler adds and removes
   * them, and closeTips empties the list.
   */
  private val mTipList: MutableList<TextView>

  /**
   * The view shows only when following is enabled for the whole adapter and the caller also passes
   * true; otherwise it is GONE, so it takes no space in the row.
   */
  fun hasPrivileges(textView: TextView, isShow: Boolean) {
    textView.visibility = if (isShowFollow && isShow) View.VISIBLE else View.GONE
  }

  /**
   * Hides every tracked tip and then empties the list, so the next tap on any tip starts from the
   * hidden state.
   */
  fun closeTips() {
    for (tips in mTipList) {
      tips?.visibility = View.GONE
    }
    mTipList.clear()
  }

  /**
   * Every row is rebound because the flag only takes effect inside convert.
   */
  fun setShowFollow(showFollow: Boolean) {
    isShowFollow = showFollow
    notifyDataSetChanged()
  }

  interface ClickItemListener {
    /**
     * 点击item事件
     * @param blackListModel
     */
    fun onItemClick(blackListModel: BlackListModel?)

    /**
     * 点击跟进状态事件
     * @param blackListModel
     * @param process 将要设置的状态
     * @param position
     */
    fun onItemNextClick(blackListModel: BlackListModel?, process: Int, position: Int)

    /**
     * 点击头像
     * @param blackListModel 跳转黑名单详情
     */
    fun onHeadClick(head: ImageView, blackListModel: BlackListModel?)
  }


  fun setListener(listener: ClickItemListener?) {
    mListener = listener
  }

  init {
    isShowFollow = false
    mTipList = ArrayList()
    // There is only one delegate, and isForViewType always returns true, so every item uses this
    // layout.
    addItemViewDelegate(object : ItemViewDelegate<BlackListModel> {
      override fun getItemViewLayoutId(): Int {
        return R.layout.item_black_list_remind
      }

      override fun isForViewType(item: BlackListModel, position: Int): Boolean {
        return true
      }

      override fun convert(holder: BaseRecyclerViewHolder, blackListModel: BlackListModel, position: Int) {

        //头像
        val head = holder.getView<ImageView>(R.id.item_black_list_head_iv)
        GlideUtils.createRoundV2(mContext, blackListModel.faceUrl, head, 10)
        // The ImageView itself is passed to the listener along with the model.
        head.setOnClickListener {
          if (mListener != null) {
            mListener!!.onHeadClick(head, blackListModel)
          }
        }

        //姓名
        holder.setText(R.id.item_black_list_name_tv, blackListModel.personName)

        //生效日期
        if (!StringUtils.isEmpty(blackListModel.createTime)) {
          // Keeps the characters from index 11 onward. For a 19-character date, space and time
          // value, index 11 is the first time character, so only the time shows. The value needs
          // at least 11 characters. When createTime is empty, the text view is left as it was on
          // the reused row.
          holder.setText(R.id.item_black_list_time_tv, blackListModel.createTime!!.substring(11))
        }

        //身份标签
        if (!ListUtils.isEmpty(blackListModel.teamNatureList)) {
          holder.setVisibility(R.id.item_black_list_identity_tv, View.VISIBLE)
          // Only the first team nature is shown. INVISIBLE in the else branch keeps its space, so
          // the row layout does not shift.
          holder.setText(R.id.item_black_list_identity_tv, blackListModel.teamNatureList.get(0))
        } else {
          holder.setVisibility(R.id.item_black_list_identity_tv, View.INVISIBLE)
        }

        //事件标签
        if (!ListUtils.isEmpty(blackListModel.eventTypeList)) {
          holder.setVisibility(R.id.item_black_list_tag_tfl, View.VISIBLE)
          //绑定适配器
          val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(blackListModel.eventTypeList) {
            override fun getView(parent: FlowLayout, position: Int, name: String): View {
              val tv = LayoutInflater.from(mContext).inflate(R.layout.blacklis_text_bg, parent, false) as TextView
              tv.text = name
              return tv
            }
          }
          val tagFlowLayout = holder.getView<TagFlowLayout>(R.id.item_black_list_tag_tfl)
          tagFlowLayout.adapter = tagAdapter
        } else {
          holder.setVisibility(R.id.item_black_list_tag_tfl, View.INVISIBLE)
        }

        //竖线
        if (blackListModel.count > 2 && blackListModel.countToday > 1) {
          holder.setVisibility(R.id.item_black_list_num_line_tv, true)
        } else {
          holder.setVisibility(R.id.item_black_list_num_line_tv, false)
        }

        //左：累计次数>=3显示 总次数
        //已经到当日的累计>=3次显示→历史此类型>=3次（包含当日）
        if (blackListModel.count < 3) {
          holder.setVisibility(R.id.item_black_list_total_num_ll, View.INVISIBLE)
        } else {
          holder.setVisibility(R.id.item_black_list_total_num_ll, View.VISIBLE)
          // The count is formatted into the string resource and set as the text of the view with
          // this id.
          holder.setText(R.id.item_black_list_total_num_ll, mContext.getString(R.string.str_black_list_remind_total_num, blackListModel.count))
        }

        //右：当日累计>=2显示 当日次数
        if (blackListModel.countToday < 2) {
          holder.setVisibility(R.id.item_black_list_today_num_ll, View.INVISIBLE)
        } else {
          holder.setVisibility(R.id.item_black_list_today_num_ll, View.VISIBLE)
          val tv: TextView = holder.getView(R.id.item_black_list_today_num_ll)

          // Only the number is wrapped in an orange font tag, then passed through Html.fromHtml,
          // so just the digits are colored inside the localized sentence. For example, countToday
          // 4 becomes a font tag around "4".
          val todayNum = "<font color=\"#FFA600\">" + blackListModel.countToday + "</font>"
          tv.text = Html.fromHtml(mContext.getString(R.string.str_black_list_remind_today_num, todayNum))
        }

        //店铺名称
        holder.setText(R.id.item_black_list_shop_name_tv, blackListModel.depName)
        //设备名称
        holder.setText(R.id.item_black_list_device_name_tv, blackListModel.deviceName)

        //点击扫描 提醒item背景
        if (blackListModel.remark != null && blackListModel.remark == 1) {
          holder.getView<View>(R.id.item_black_list_remind_bg)
              .setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_545454))
        } else {
          holder.getView<View>(R.id.item_black_list_remind_bg)
              .setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_5e4f4f))
        }

        //点击扫描 红色背景
        if (blackListModel.remark != null && blackListModel.remark == 1) {
          holder.setVisibility(R.id.item_black_list_red_bg, false)
        } else {
          holder.setVisibility(R.id.item_black_list_red_bg, true)
        }

        //点击事件
        holder.getConVerView().setOnClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            if (mListener != null) {
              // remark is set before notifyDataSetChanged so the redraw shows the opened state.
              // Without a listener the click changes nothing.
              blackListModel.remark = 1
              notifyDataSetChanged()
              mListener!!.onItemClick(blackListModel)
            }
          }
        })

        //停用状态tip显示
        holder.getView<View>(R.id.item_black_list_remind_tip_fl).setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View) {
            try {
              // The stop tip toggles only for process -1 and -2, the states whose tip frame is
              // made visible below. mTipList mirrors the tip's visibility so closeTips can find
              // it.
              if (blackListModel.process == -1 || blackListModel.process == -2) {
                val stopTip = holder.getView<TextView>(R.id.item_black_list_remind_stop_tip_tv)
                if (stopTip.visibility == View.VISIBLE) {
                  stopTip?.visibility = View.GONE
                  mTipList.remove(stopTip)
                } else {
                  stopTip?.visibility = View.VISIBLE
                  mTipList.add(stopTip)
                }
              }
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        })

        //默认隐藏
        holder.setVisibility(R.id.item_black_list_remind_tip_fl, false)
        holder.setVisibility(R.id.item_black_list_remind_stop_tip_tv, View.GONE)
        // The tip was just hidden, so this holder's tip view is dropped from the list of open
        // tips.
        mTipList.remove(holder.getView<TextView>(R.id.item_black_list_remind_stop_tip_tv))
        holder.setVisibility(R.id.item_black_list_remind_next_tv, false)
        holder.setVisibility(R.id.item_black_list_remind_process_name_tv, false)
        val tipTv = holder.getView<TextView>(R.id.item_black_list_remind_tip_tv)
        val nextTv = holder.getView<TextView>(R.id.item_black_list_remind_next_tv)
        val next_people_tv = holder.getView<TextView>(R.id.item_black_list_remind_process_name_tv)
        when (blackListModel.process) {
          -2 -> {//已过期
            holder.setVisibility(R.id.item_black_list_remind_tip_fl, true)
            holder.setText(R.id.item_black_list_remind_tip_tv, mContext.getString(R.string.str_black_list_remind_expired))
            tipTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark_color))
          }
          -1 -> {//无效
            holder.setVisibility(R.id.item_black_list_remind_tip_fl, true)
            holder.setText(R.id.item_black_list_remind_tip_tv, mContext.getString(R.string.str_black_list_remind_not_valid))
            tipTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark_color))
          }
          // In this state the tip frame stays hidden; only the next button can appear, and only
          // when hasPrivileges allows it.
          0 -> {//待跟进
            holder.setText(R.id.item_black_list_remind_tip_tv, mContext.getString(R.string.str_black_list_remind_follow))
            hasPrivileges(nextTv, true)
            nextTv.setText(R.string.str_black_list_remind_follow_state)
            nextTv.background = ContextCompat.getDrawable(mContext, R.drawable.blacklist_remind_next_follow_bg)
            nextTv.setOnClickListener(object : View.OnClickListener {
              override fun onClick(v: View) {
                if (mListener != null) {
                  // Passes 1 as the state to set, moving the item from 0 to 1. The position is the
                  // one captured at bind time.
                  mListener!!.onItemNextClick(blackListModel, 1, position)
                }
              }
            })
          }
          1 -> {//跟进中
            holder.setVisibility(R.id.item_black_list_remind_tip_fl, true)
            // Both the next button and the handler's name are gated by hasPrivileges.
            hasPrivileges(nextTv, true)
            hasPrivileges(next_people_tv, true)
            holder.setText(R.id.item_black_list_remind_tip_tv, mContext.getString(R.string.str_black_list_remind_following))
            tipTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_20A2EE))
            holder.setText(R.id.item_black_list_remind_process_name_tv, blackListModel.processPeopleName)
            nextTv.setText(R.string.done)
            nextTv.background = ContextCompat.getDrawable(mContext, R.drawable.blacklist_remind_next_following_bg)
            nextTv.setOnClickListener(object : View.OnClickListener {
              override fun onClick(v: View) {
                if (mListener != null) {
                  // Passes 2 as the state to set, moving the item from 1 to 2.
                  mListener!!.onItemNextClick(blackListModel, 2, position)
                }
              }
            })
          }
          2 -> {//已处理
            holder.setVisibility(R.id.item_black_list_remind_tip_fl, true)
            holder.setText(R.id.item_black_list_remind_tip_tv, mContext.getString(R.string.str_black_list_remind_processed))
            tipTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_dark_color))
          }
        }
      }


    })
  }
}
