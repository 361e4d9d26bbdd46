/*
 * Groups the messages of one list under a type code, and when built with a list, stores the last
 * message time in seconds, taken from the final element's createTime.
 */
package com.teldatro.model.conversation;

import com.teldatro.result.listobj.GetMessageListObj;
import com.teldatro.lib_utils.ListUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WdzMessageListEntity extends ConversationAndMsgBaseEntity{

    public int type = -1;

    /**
     * The one-argument constructor keeps this empty list, so it is never null there.
     */
    public List<GetMessageListObj> list = new ArrayList<>();

    public WdzMessageListEntity(int type) {
        this.type = type;
    }

    public WdzMessageListEntity(int type, List<GetMessageListObj> list) {
        this.type = type;
        this.list = list;

        // An empty list or a null createTime leaves the last message time unset.
        if(ListUtils.isEmpty(list)){
            return ;
        } else {
            String createTime = list.get(list.size() - 1).getCreateTime();
            if(createTime == null){
                return ;
            }
            // Strips the ".0" fraction so the text fits the pattern, e.g. "12:30:45.0" becomes
            // "12:30:45"; replace removes every occurrence, not just the last.
            if(createTime.contains(".0")){
                createTime = createTime.replace(".0", "");
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dt = dateFormat.parse(createTime);
                // Dividing the epoch milliseconds by 1000 stores whole seconds.
                setLastMsgTimeMills(dt.getTime() / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
