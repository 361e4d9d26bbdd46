/*
 * Single callback reporting IPC meeting history results as a type code plus payload.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface IpcHistoryView extends MvpView {
    void doGetIpcMeetingsResult(int type, Object object);
}
