package com.teldatro.train.activity

import android.content.DialogInterface
import android.widget.TextView

import com.teldatro.widget.ZJDateTimeSelecterNew.ZJDateTimeSelector

class TimeConfirmListener(
   private val  txtView: TextView?,
   private val  dateTimeSelector: ZJDateTimeSelector ) :  DialogInterface.OnClickListener {
    /**
     * txtView must be non-null by the time the dialog confirms, or this throws.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        // The selector yields hours and minutes only, so seconds are appended
        txtView!!.text = dateTimeSelector.time +":00"
    }
}
