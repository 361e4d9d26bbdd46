/*
 * Callbacks the customer-chat presenter uses to report results and push messages to the screen.
 */
package com.dallalix.teldatro.module.customer.iview;

import com.dallalix.teldatro.module.customer.model.IMMessage;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ICustomerView extends MvpView {

    /**
     * CustomerPresenter passes true as the first argument on failure, with msg holding the error
     * text, and false on success, with msg holding the returned data.
     */
    void getTokenResult(boolean result, String msg);

    void showMessage(List<IMMessage> element);

    void showMessage(IMMessage message, boolean isSelf);

    void onSendMessageSuccess(IMMessage message, boolean needShow);

    void onSendMessageFail(int code, String desc, IMMessage message);

    /**
     * Here the flag has the opposite sense: true means success, and failures from
     * CustomerPresenter arrive with an empty list rather than null.
     */
    void getRecordResult(boolean result, List<IMMessage> callback);

    void sendText();

    void sendImage();

    void sendPhoto();

    void sendFile();

    void sending();

    void clearAllMessage();
}
