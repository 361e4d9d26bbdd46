/*
 * View contract, extending MvpView, for a chat screen: the implementer renders one or a list of
 * messages, runs send and order-button actions, and receives token, history, send-outcome and
 * clearing callbacks.
 */
package com.teldatro.widget.im;

import com.teldatro.model.im.IMMessage;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ICustomerView extends MvpView {

    void showMessage(IMMessage message,boolean refreshToScreen);

    void showMessage(List<IMMessage> list);

    void sendText();

    void sendPhoto();

    void orderLeftBtnClick();

    void orderRightBtnClick();

    void sendImage();

    void sendFile();

    void getTokenResult(boolean result, String content);

    void getRecordResult(boolean isSuccess,List<IMMessage> list);

    void onSendMessageSuccess(IMMessage message,boolean resendMsg);

    void onSendMessageFail(int errorCode,String errorMessage,IMMessage msg);

    void sending();

    void clearAllMessage();

}
