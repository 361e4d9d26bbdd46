/*
 * Keeps the last chosen date and time in static fields that all callers share; each setter
 * overwrites its fields in place, and every field reads zero until it is assigned.
 */
package com.github.jjobes.slidedatetimepicker;

public class SelectedDateUtils {
	
	public static int selectedYear;
	public static int selectedMonth;
	public static int selectedDay;
	public static int selectedHour;
	public static int selectedMinute;
	
	public static void setSelectedDate(int year, int month, int day) {
		selectedYear = year; 
		// The month is stored exactly as passed, with no range check.
		selectedMonth = month;
		selectedDay = day;
	}
	
	public static void setSelectedTime(int hour, int minute) {
		selectedHour = hour;
		selectedMinute = minute;
	}

}
