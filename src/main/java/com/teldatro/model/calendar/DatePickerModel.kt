package com.teldatro.model.calendar

/**
 * The day a date picker reports with its selection (MonthSelectView.CallBack.onSelect in the video
 * download screen). No caller reads its members yet: the chosen day as yyyy-MM-dd.
 */
class DatePickerModel {
    var date: String? = null
}
