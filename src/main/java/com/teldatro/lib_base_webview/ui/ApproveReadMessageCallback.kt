/*
 * Response callback for String results; adds nothing to the inherited behavior.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.api.OnResponseCallback

class ApproveReadMessageCallback: OnResponseCallback<String>()
