/*
 * Scanning-screen view callbacks delivering scanned-code data and sign record data, each with a
 * success flag.
 */
package com.teldatro.train.ui.offline.view

import com.teldatro.model.train.ScanModeBean
import com.teldatro.model.train.SignRecordInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IScanCodeView : MvpView{
    fun getScanCodeInfo(info: ScanModeBean?, isSuccess: Boolean)
    fun getRecordInfo(info: SignRecordInfo?, isSuccess: Boolean)
}
