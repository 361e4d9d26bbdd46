/*
 * Binds a list of audit records to rows of an inflated item layout, one record per row. For each
 * record, onBindViewHolder picks an icon and builds a summary line from the record's type. It then
 * sets text colors and an unread dot from the viewed flag, a formatted time, and a status chip
 * from the result status. The records and the host activity come from the base adapter as mList
 * and mActivity, and this class only reads them. A tap on a row is reported through the
 * constructor callback with the row position, so the caller decides what happens next.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.databinding.ItemProblemAuditBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problemaudit.AuditBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 * callback receives the list position of a tapped row; the adapter itself does nothing else on a
 * click.
 */
class ProblemAuditAdapter(activity: Activity, private val callback: (Int) -> Unit) :
  BaseRecyclerViewAdapter<AuditBean>(activity) {
  /**
   * Each row gets its own inflated binding, which is wrapped in the private ViewHolder below;
   * attachToRoot is false because RecyclerView attaches the row itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
      ItemProblemAuditBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      )
    )
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    viewHolder as ViewHolder
    // The record at this position must be non-null; a null element throws here.
    val bean = mList[position]!!
    // Collects the summary text for btvAbnormalResult; it stays empty for types that add nothing,
    // such as 6 or 10, which have no branch below.
    var builder = StringBuilder()
    // Only isCc equal to 1 shows the marker; 0 or any other value hides it with GONE, removing its
    // space from the row.
    if (bean.isCc == 1) {
      viewHolder.binding.ivCc.visibility = View.VISIBLE
    } else {
      viewHolder.binding.ivCc.visibility = View.GONE
    }
    // type chooses the icon and how the summary is built; isView 0 picks the colored icon and any
    // other value the gray one. Types without a branch set no icon and add no summary text.
    when (bean.type) {
      1 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_spjc
          else R.drawable.ico_spjc_gray
        )
        // labelNames is a comma-separated string joined with a spaced bar: "A,B,C" becomes "A  |
        // B  |  C", and a single name "A" stays "A" because the last item gets no separator. Types
        // 2, 3, 7, 8, 9, 12, 13 and 11 repeat this same routine.
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
      2 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_dmgl
          else R.drawable.ico_dmgl_gray
        )
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
      3 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_fzjc
          else R.drawable.ico_fzjc_gray
        )
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
      4 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_zhcj
          else R.drawable.ico_zhcj_gray
        )
        // Type 4 builds its summary from the detectContent of each testResult item instead of
        // labelNames, with the same separator rule; when ListUtils reports the list empty, nothing
        // is added.
        if (!ListUtils.isEmpty(bean.testResult)) {
          for (i in bean.testResult!!.indices) {
            if (i != bean.testResult!!.size - 1) {
              builder.append(bean.testResult!![i].detectContent).append("  |  ")
            } else {
              builder.append(bean.testResult!![i].detectContent)
            }
          }
        }
      }
      5 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_lsjc
          else R.drawable.ico_lsjc_gray
        )
        // Type 5 has no per-record detail; its summary is one fixed string resource.
        builder.append(mActivity.getString(R.string.ai_ls_abnormal))
      }
      7 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_wgdz
          else R.drawable.ico_wgdz_gray
        )
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
      //自定义问题检测
      8 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_zdywtjc
          else R.drawable.ico_zdywtjc_gray
        )
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
      // These types share the label routine but differ in icon: 9 reuses the type 7 icon, 12 the
      // type 3 icon and 13 the type 2 icon.
      9, 12, 13 -> {
        when (bean.type) {
          9 -> viewHolder.binding.imgType.setImageResource(
            if (bean.isView == 0) R.drawable.ico_wgdz
            else R.drawable.ico_wgdz_gray
          )
          12 -> viewHolder.binding.imgType.setImageResource(
            if (bean.isView == 0) R.drawable.ico_fzjc
            else R.drawable.ico_fzjc_gray
          )
          13 -> viewHolder.binding.imgType.setImageResource(if(bean.isView==0) R.drawable.ico_dmgl else R.drawable.ico_dmgl_gray)
        }
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
      //环境监测
      11 -> {
        viewHolder.binding.imgType.setImageResource(
          if (bean.isView == 0) R.drawable.ico_hjjc
          else R.drawable.ico_hjjc_gray
        )
        if (!TextUtils.isEmpty(bean.labelNames)) {
          val list = bean.labelNames!!.split(",") as MutableList<String>
          for (i in list.indices) {
            if (i != list.size - 1) {
              builder.append(list[i]).append("  |  ")
            } else {
              builder.append(list[i])
            }
          }
        }
      }
    }
    viewHolder.binding.tvApplicationName.text = bean.applicationName
    viewHolder.binding.tvAddress.text = bean.deptName
    // Unviewed rows (0) get dark text and a red dot before the summary; viewed rows (1) get gray
    // text and the dot is cleared.
    when (bean.isView) {
      //未查看
      0 -> {
        viewHolder.binding.tvAddress.setTextColor(
          ContextCompat.getColor(
            mActivity, R.color.main_text_black_color
          )
        )
        viewHolder.binding.tvApplicationName.setTextColor(
          ContextCompat.getColor(
            mActivity, R.color.main_text_black_color
          )
        )
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without setBounds the dot would have zero size and not show.
        val drawable = mActivity.resources.getDrawable(R.drawable.ai_red_solid_circle)
        drawable.setBounds(
          0,
          0,
          drawable.minimumWidth,
          drawable.minimumHeight
        )
        viewHolder.binding.btvAbnormalResult.setCompoundDrawables(drawable, null, null, null)
      }
      //已查看
      1 -> {
        viewHolder.binding.tvAddress.setTextColor(
          ContextCompat.getColor(
            mActivity,
            R.color.color_FF7F7F7F
          )
        )
        viewHolder.binding.tvApplicationName.setTextColor(
          ContextCompat.getColor(
            mActivity, R.color.color_FF7F7F7F
          )
        )
        viewHolder.binding.btvAbnormalResult.setCompoundDrawables(null, null, null, null)
      }
    }

    viewHolder.binding.btvAbnormalResult.text = builder.toString()
    // taskLogTime is parsed to a timestamp and shown with the pattern "MM/dd HH:mm"; when it is
    // empty, tvTime is not written.
    if (!TextUtils.isEmpty(bean.taskLogTime)) {
      viewHolder.binding.tvTime.text =
        TimeUtil.stampToDate("MM/dd HH:mm", TimeUtil.dateToStamp(bean.taskLogTime))
    }

    // resultStatus is compared as a string: "3" shows a gray chip with the erroneous label, "6" a
    // yellow chip with the not-applicable label, and every other value, null included, falls to
    // the problem-sent check below.
    when (bean.resultStatus) {
      "3" -> {
        viewHolder.binding.btvPassAudit.setContentColor(
          ContextCompat.getColor(
            mActivity,
            R.color.color_1AB2B2B2
          )
        )
        viewHolder.binding.btvPassAudit.setTextColor(
          ContextCompat.getColor(
            mActivity,
            R.color.color_FFB2B2B2
          )
        )
        viewHolder.binding.btvPassAudit.text = mActivity.getString(R.string.ai_erroneous)
        viewHolder.binding.btvPassAudit.visibility = View.VISIBLE
      }
      //不适用
      "6" -> {
        viewHolder.binding.btvPassAudit.setContentColor(
          ContextCompat.getColor(
            mActivity,
            R.color.color_0FFF9900
          )
        )
        viewHolder.binding.btvPassAudit.setTextColor(
          ContextCompat.getColor(
            mActivity,
            R.color.main_text_yellow_color
          )
        )
        viewHolder.binding.btvPassAudit.text = mActivity.getString(R.string.scene_not_applicable)
        viewHolder.binding.btvPassAudit.visibility = View.VISIBLE
      }
      //其他
      else -> {
        viewHolder.binding.btvPassAudit.setContentColor(
          ContextCompat.getColor(
            mActivity,
            R.color.color_1AB2B2B2
          )
        )
        viewHolder.binding.btvPassAudit.setTextColor(
          ContextCompat.getColor(
            mActivity,
            R.color.color_FFB2B2B2
          )
        )
        // isProblemSend 1 shows the chip with the sent-problem label; 0 hides it with INVISIBLE,
        // so the row keeps the chip's space and its layout does not shift.
        when (bean.isProblemSend) {
          //未发送问题工单
          0 -> {
            viewHolder.binding.btvPassAudit.visibility = View.INVISIBLE
          }
          //已发送问题工单
          1 -> {
            viewHolder.binding.btvPassAudit.text = mActivity.getString(R.string.ai_already_send_problem)
            viewHolder.binding.btvPassAudit.visibility = View.VISIBLE
          }
        }
      }
    }
    // The listener captures the position passed to this bind, so the callback receives that value
    // rather than one looked up at click time.
    viewHolder.itemView.setOnClickListener {
      callback(position)
    }
  }

  /**
   * Keeps the row binding so onBindViewHolder can reach the row's views after casting the generic
   * holder.
   */
  private inner class ViewHolder(itemView: ItemProblemAuditBinding) :
    RecyclerView.ViewHolder(itemView.root) {
      var binding = itemView
    }
}
