/*
 * Resumes the given player fragment once the user confirms the cheat-prevention reminder dialog.
 */
package com.teldatro.train.player

import com.teldatro.train.player.dialog.CheatPreventRemindDialog

class CheatModeTicketCallback(
    private val fragment: MaterialPlayerFragment,
) : CheatPreventRemindDialog.Callback {

    override fun confirm() {
        fragment.onPlayerResume()
    }
}
