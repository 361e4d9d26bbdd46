/*
 * Adds nothing to DownloadListener; it only gives it an SDK-package name.
 */
package com.lorreno.lcsdk;

import com.lorreno.lc_common.download.DownloadListener;

public interface LCSDK_DownloadListener extends DownloadListener{

}
