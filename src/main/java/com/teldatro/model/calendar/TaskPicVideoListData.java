package com.teldatro.model.calendar;

/**
 * The reply of CalendarApi.getTaskPicVideo; nothing calls that request (the task picture list
 * uses getTaskPicVideoV2 and TaskPicDetailData), so no field of it is read.
 */
public class TaskPicVideoListData {
}
