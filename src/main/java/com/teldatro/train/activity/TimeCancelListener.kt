/*
 * Dialog button handler whose click does nothing, so no time value is written.
 */
package com.teldatro.train.activity

import android.content.DialogInterface

object TimeCancelListener :  DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {

    }

}
