/*
 * Holds one task reminder as a notify time string and an int notify type, built either with both
 * values or empty.
 */
package com.teldatro.model.calendar;

import java.io.Serializable;

public class TaskRemindTimeVo implements Serializable {


  private static final long serialVersionUID = -96939343924553374L;

  /**
   * 提醒时间
   */
  private String notifyTime;
  /**
   * 提醒类型
   */
  private int notifyType;

  public TaskRemindTimeVo(String notifyTime, int notifyType) {
    this.notifyTime = notifyTime;
    this.notifyType = notifyType;
  }

  /**
   * Leaves notifyTime null and notifyType 0 until the setters are called.
   */
  public TaskRemindTimeVo() {
  }

  public String getNotifyTime() {
    return notifyTime;
  }

  public void setNotifyTime(String notifyTime) {
    this.notifyTime = notifyTime;
  }

  public int getNotifyType() {
    return notifyType;
  }

  public void setNotifyType(int notifyType) {
    this.notifyType = notifyType;
  }
}
