/*
 * Reports each finished picture path, errors as a message, and the end of the whole batch.
 */
package com.teldatro.ui.callback;

public interface OnPicDownloadListener {
    void onPicDownloadFinish(String path);

    void onError(String msg);

    void onAllDownloadEnd();
}
