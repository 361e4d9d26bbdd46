/*
 * Shows a prompt about blacklist arrival reminders, laid out from dialog_arrive_setting inside a
 * SweetAlertDialog. The cancel button saves a per-user flag in shared preferences and closes the
 * dialog. The confirm button closes the dialog and opens the blacklist remind settings screen
 * through ARouter, without writing the flag.
 */
package com.teldatro.blacklist.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.blacklist.R
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.utils.SharedPreferencesUtils

/**
 * <pre>
 * desc   : for 黑名单提醒设置提示
 * </pre>
 */
class ArriveSettingDialog(context: Context) : SweetAlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var inflate = LayoutInflater.from(context).inflate(R.layout.dialog_arrive_setting, null, false)

        // The key ends with AppDataAttach.getUserDef(1), so the stored value 1 is kept separately
        // for each value that call returns.
        inflate.findViewById<View>(R.id.dialog_black_list_cancel_tv).setOnClickListener {
            // 记住当前用户已处理过该提示
            SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")!!.setParam(
                context,
                "MEMBERSHIP_bLACK_SETTING_SAVE" + AppDataAttach.getUserDef(1),
                1
            )
            // 取消
            dismiss()
        }

        inflate.findViewById<View>(R.id.dialog_black_list_determine_tv).setOnClickListener {
            // 前往设置
            dismiss()
            ARouter.getInstance().build("/lib_member_blacklist/BlacklistRemindSettingActivity")
                .navigation()
        }
        setContentView(inflate)

    }


}
