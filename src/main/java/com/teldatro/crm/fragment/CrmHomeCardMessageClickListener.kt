/*
 * Implements the message click listener with a handler that does nothing.
 */
package com.teldatro.crm.fragment

import com.teldatro.crm.listener.ICrmMessageClickListener

class CrmHomeCardMessageClickListener(): ICrmMessageClickListener {

    override fun onItemClick(messageId: Int) {
    }
}
