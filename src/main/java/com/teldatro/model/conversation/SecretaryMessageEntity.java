/*
 * Groups messages of one type into a single list entry and derives its sort time from the list's
 * last message, so the base class comparison can order groups newest first.
 */
package com.teldatro.model.conversation;

import com.teldatro.lib_utils.ListUtils;
import com.teldatro.result.listobj.GetMessageListObj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SecretaryMessageEntity extends ConversationAndMsgBaseEntity {
    /**
     * 排序规则：按照5个组的分组类型排序
     * 0 OA
     * 1 系统消息
     * 2 通知消息
     * 3 视频监控 （没有再下一组
     * 4 整改  （没有再下一组
     */
    public int type = -1;

    /**
     * 合并后的消息（按照类型）
     */
    public List<GetMessageListObj> list = new ArrayList<>();


    public SecretaryMessageEntity(int type) {
        this.type = type;
    }

    public SecretaryMessageEntity(int type, List<GetMessageListObj> messageListObjList) {
        this.type = type;
        list = messageListObjList;
        if( !ListUtils.isEmpty(messageListObjList) ){
            // Only the last element's time is used; a null time or a parse failure leaves the time
            // at 0. Every ".0" is removed so a trailing fraction fits the pattern, and dividing by
            // 1000 stores seconds.
            String createTime = list.get(list.size() - 1).getCreateTime();
            if( createTime == null ){
                return;
            }
            if (createTime.contains(".0")) {
                createTime = createTime.replace(".0", "");
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                setLastMsgTimeMills(simpleDateFormat.parse(createTime).getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
