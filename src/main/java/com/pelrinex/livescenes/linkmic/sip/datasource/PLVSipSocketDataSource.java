/*
 * Turns raw "sip" socket events into PLVSipSocketMsgVO objects and pushes them to subscribers of
 * sipSocketMsgObservable. The constructor registers the socket listener once. The listener parses
 * each message and forwards it through the emitter captured when a subscriber arrives. Messages
 * that arrive before any subscription are dropped. Because each subscribe call replaces the stored
 * emitter, only the latest subscriber receives later messages.
 */
package com.pelrinex.livescenes.linkmic.sip.datasource;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.livescenes.linkmic.sip.vo.PLVSipSocketMsgVO;
import com.pelrinex.livescenes.socket.PLVSocketWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.socket.emitter.Emitter;

public class PLVSipSocketDataSource {

    // <editor-fold defaultstate="collapsed" desc="常量">
    private static final String TAG = PLVSipSocketDataSource.class.getSimpleName();

    private static final String SOCKET_EVENT_TYPE_SIP = "sip";
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内部变量">
    private ObservableEmitter<PLVSipSocketMsgVO> sipSocketMsgEmitter;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="对外提供数据接口">
    public final Observable<PLVSipSocketMsgVO> sipSocketMsgObservable = Observable.create(new ObservableOnSubscribe<PLVSipSocketMsgVO>() {
        @Override
        public void subscribe(ObservableEmitter<PLVSipSocketMsgVO> emitter) throws Exception {
            // Stored so the socket listener can emit later; a new subscription overwrites the
            // previous emitter.
            sipSocketMsgEmitter = emitter;
        }
    });
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    public PLVSipSocketDataSource() {
        observeSipSocket();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Socket数据监听">
    private void observeSipSocket() {
        PLVSocketWrapper.getInstance().observeOn(SOCKET_EVENT_TYPE_SIP, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The first argument is taken as the JSON text of the message.
                String msg = (String) args[0];
                PLVCommonLog.d(TAG, "on receive sip socket message: " + msg);
                PLVSipSocketMsgVO sipSocketMsgVo = PLVGsonUtil.fromJson(PLVSipSocketMsgVO.class, msg);
                // Skips messages that parse to null and those that arrive while no subscriber has
                // attached.
                if (sipSocketMsgVo != null && sipSocketMsgEmitter != null) {
                    sipSocketMsgEmitter.onNext(sipSocketMsgVo);
                }
            }
        });
    }
    // </editor-fold>
}
