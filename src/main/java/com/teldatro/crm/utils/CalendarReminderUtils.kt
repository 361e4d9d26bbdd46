/*
 * Writes reminders into the device calendar through the CalendarContract content provider, under a
 * calendar owned by a dedicated local account. checkAndAddCalendarAccount finds that calendar or
 * creates it. addCalendarEvent needs its id before inserting a one-hour event, then uses the new
 * event's id to add an alert reminder. deleteCalendarEvent removes events whose titles match. All
 * queries and inserts go through the caller's ContentResolver, so the app must already hold
 * calendar read and write permission.
 */
package com.teldatro.crm.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.teldatro.crm.R
import com.teldatro.utils.ToastUtil
import java.util.Calendar
import java.util.TimeZone

object CalendarReminderUtils {
    private const val CALENDARS_NAME = "crm"
    /**
     * The account name and type are the keys by which checkCalendarAccount finds the calendar that
     * addCalendarAccount creates, so changing either leaves calendars created earlier unfound and
     * a new one gets made.
     */
    private const val CALENDARS_ACCOUNT_NAME = "calendar@crm.example"
    private const val CALENDARS_ACCOUNT_TYPE = "com.android.crmcalendar"
    private const val CALENDARS_DISPLAY_NAME = "crm_calendar"
    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    /**
     * Returns the id of the app's calendar, creating it when absent. After a successful insert the
     * calendar is looked up again, so the id returned is the queried one rather than the insert
     * result. -1 means it could neither be found nor created.
     */
    fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        return if (oldId >= 0) {
            oldId
        } else {
            val addId = addCalendarAccount(context)
            if (addId >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /**
     * 检查是否存在自定义账号（用于绑定日历事件）
     */
    fun checkCalendarAccount(context: Context): Int {
        var calendarId = -1
        // Only calendars of the app's own account name and type are selected, and the first such
        // row is used. Returns -1 when the cursor is null or empty.
        val cursor: Cursor? = context.contentResolver.query(Uri.parse(CALENDER_URL), null,
                "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
                arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null)
        if (cursor == null) {
            return calendarId
        }
        // The finally block closes the cursor even if reading the id column throws.
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                calendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
        } finally {
            cursor.close()
        }
        return calendarId
    }

    /**
     * 添加自定义账号（用于绑定日历事件）
     */
    fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDARS_NAME)//手机日历中日历账户名字，同一account_type中账户名字为唯一
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME) //账号名
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)//账号类型
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)//需要显示的日历账户名字，同一account_name中为唯一
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)//颜色
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        var calendarUri: Uri? = Uri.parse(CALENDER_URL)
        // Calendars rows may only be inserted by a sync adapter, so the URI marks the caller as
        // one and names the account the calendar belongs to.
        calendarUri = calendarUri!!.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build()

        val result: Uri? = context.contentResolver.insert(calendarUri!!, value)
        // Returns the new row id parsed from the returned URI, or -1 when the provider inserted
        // nothing.
        return if (result == null) -1 else ContentUris.parseId(result)
    }


    /**
     * @param context      context
     * @param title        标题
     * @param description  描述
     * @param reminderTime 提醒时间，时间毫秒
     * @param previousMin  事件到提醒前多少分钟，事件到提醒多少分钟，如提前15分钟 即15
     * @des 添加日历事件
     */
    fun addCalendarEvent(context: Context?, title: String?, description: String?, reminderTime: Long, previousMin: Int) {
        if (context == null) {
            return
        }
        //获取日历账户ID
        val calId = checkAndAddCalendarAccount(context)
        if (calId < 0) { //获取账户ID失败直接返回，添加日历事件失败
            return
        }
        val beginCal: Calendar = Calendar.getInstance()
        beginCal.timeInMillis = reminderTime
        val startTime = beginCal.time.time
        // startTime equals reminderTime; 3,600,000 ms are added for the end, so a reminderTime of
        // 09:00 gives DTEND 10:00.
        beginCal.timeInMillis = startTime + 60 * 60 * 1000 //事件默认1小时
        val endTime = beginCal.time.time

        //封装事件内容
        val eventContentValues = ContentValues()
        eventContentValues.put(CalendarContract.Events.TITLE, title)
        eventContentValues.put(CalendarContract.Events.DESCRIPTION, description)
        eventContentValues.put(CalendarContract.Events.CALENDAR_ID, calId) //这里是上面干添加的账户Id
        eventContentValues.put(CalendarContract.Events.DTSTART, startTime)
        eventContentValues.put(CalendarContract.Events.DTEND, endTime)
        eventContentValues.put(CalendarContract.Events.HAS_ALARM, 1)//设置有闹钟提醒
        // The provider needs an event time zone for inserted events; the device default zone is
        // used, matching how the times were built.
        eventContentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        val eventUri = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), eventContentValues)

        // A failed event insert shows a toast and stops before any reminder is attempted, since
        // the reminder needs the event id.
        if (eventUri == null) {
            ToastUtil.showToast(context, context.resources.getString(R.string.add_calendar_event_failed))
            return
        }

        //需要先设置事件，获取事件ID，根据事件ID设置事件提醒
        if (previousMin >= 0) {
            //添加闹钟提醒
            val alarmContentValues = ContentValues()
            //事件ID
            val eventId = ContentUris.parseId(eventUri)
            // With previousMin 15 the alert fires 15 minutes before DTSTART; a negative
            // previousMin skips the reminder row entirely.
            alarmContentValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
            //提前previousMin分钟有提醒
            alarmContentValues.put(CalendarContract.Reminders.MINUTES, previousMin)
            alarmContentValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            val reminderUri = context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), alarmContentValues)
            if (reminderUri == null) {
                ToastUtil.showToast(context, context.resources.getString(R.string.add_calendar_alarm_failed))
                return
            }
        }
    }

    /**
     * @param context
     * @param title   事件标题
     * @des 删除日历事件
     */
    fun deleteCalendarEvent(context: Context?, title: String) {
        if (context == null) {
            return
        }
        // With no selection, the query reads every event in the provider across all calendars, not
        // just the app's own calendar. Any event whose title contains the given text is therefore
        // deleted.
        val eventCursor = context.contentResolver.query(Uri.parse(CALENDER_EVENT_URL), null,
                null, null, null)
        if (eventCursor == null) {  //查询返回空值
            return
        }
        try {
            if (eventCursor.count > 0) {
                //遍历所有事件，找到title包含需要查询的title的项
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    val eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"))
                    // Matching is by substring and case-sensitive, e.g. title "Visit" matches both
                    // "Visit A" and "Client Visit". An empty title matches nothing.
                    if (!TextUtils.isEmpty(title) && eventTitle != null && eventTitle.contains(title)) {
                        val id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID))//取得id
                        val eventUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                        val rows = context.contentResolver.delete(eventUri, null, null)
                        // A delete result of -1 ends the whole scan and leaves later matches in
                        // place; any other count just moves on.
                        if (rows == -1) { //事件删除失败
                            return
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        } finally {
            // The cursor is closed here on every exit, including that early return.
            eventCursor.close()
        }
    }

}
