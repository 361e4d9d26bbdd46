/*
 * Pairs a stage group with a finish flag, and hands the group's stage name and task list to the
 * ExpandableGroup constructor so the stage can be shown as an expandable section of tasks.
 */
package com.teldatro.model.train

import android.os.Parcelable

import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup

data class TrainTaskGroupWrap(var group: TrainTaskGroup,
                              var isFinish : Boolean) : ExpandableGroup<TrainTask>(group.stageName, group.taskList),
    Parcelable
