package com.teldatro.model.conversation;

import com.teldatro.model.ungroup.DataBaseEntity;

/**
 * Base for custom message payloads. Subclasses add their own fields next to userAction and
 * actionParam.
 */
public class ImCustomMsgBaseEntity extends DataBaseEntity {
    /**
     * 自定义消息内容根据此类进行字段扩展
     */

    /**
     * userAction
     * 1 当天工单数发生变化
     * 2 当天日报数发生变化
     * 3 日报详情里面的各个数量改变
     * 4 分享报告的类型
     * 5 视频监控批量操作模式转为日常模式的同步
     */
    public int userAction;

    /**
     * actionParam
     * true，false
     */
    public String actionParam;
}
