/*
 * Single callback that delivers the handover book the presenter created.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkGroupMainView extends MvpView{
    void createHandoverBookResult(HandoverBookBo handoverBookBo);
}
