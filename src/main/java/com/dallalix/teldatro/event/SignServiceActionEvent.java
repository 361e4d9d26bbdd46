/*
 * Mutable value object that pairs an integer action type with one of two payloads, a
 * ShakeCheckEntity or a result code plus an error message. Which payload is filled depends on the
 * constructor used. The fields of the other payload stay null. Every constructor overwrites the 0
 * default of actionType, and the setters let a holder change any field later.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.ShakeCheckEntity;

/**
 * @ClassName SignServiceActionEvent
 * @Description 自由签到通知事件
 */
public class SignServiceActionEvent {

    private int actionType = 0;

    private ShakeCheckEntity shakeCheckEntity;

    private String resultCode ;
    private String errorMessage ;

    /**
     * With this form the entity, the result code and the error message all stay null.
     */
    public SignServiceActionEvent(int actionType) {
        this.actionType = actionType;
    }




    public SignServiceActionEvent(int actionType, ShakeCheckEntity shakeCheckEntity) {
        this.actionType = actionType;
        this.shakeCheckEntity = shakeCheckEntity;
    }


    /**
     * shakeCheckEntity stays null here, so a reader that expects the entity must check for null.
     */
    public SignServiceActionEvent(int actionType,String resultCode, String errorMessage) {
        this.actionType = actionType;
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public ShakeCheckEntity getShakeCheckEntity() {
        return shakeCheckEntity;
    }

    public void setShakeCheckEntity(ShakeCheckEntity shakeCheckEntity) {
        this.shakeCheckEntity = shakeCheckEntity;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
