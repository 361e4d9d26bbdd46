package com.teldatro.lib_patrol_shop.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

// 巡店记录列表的分组头
internal class CruiseRecordHeaderViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
