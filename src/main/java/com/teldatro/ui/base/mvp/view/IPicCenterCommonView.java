/*
 * Callbacks a view gets after pictures are downloaded and after a share finishes.
 */
package com.teldatro.ui.base.mvp.view;

public interface IPicCenterCommonView extends MvpView{
   void afterDownloadPics();
   void afterShareToWorkCircle();
}
