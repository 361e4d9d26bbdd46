/*
 * Turns a TIMMessage into the app's message class by the type of its first element, and reads the
 * JSON carried by custom elements. For custom elements, the UTF-8 payload is parsed as a JSON
 * object whose integer userAction picks the class. isAtMeMsg and getAtMeMsgEntity parse the same
 * payload to find who is mentioned. JSON and decoding errors are caught and reported as null or
 * false.
 */
package com.dallalix.teldatro.model.conversation;

import com.teldatro.model.conversation.CustomIpcMsg;
import com.teldatro.model.conversation.CustomShareReportMsg;
import com.teldatro.model.conversation.CustomTypingMsg;
import com.teldatro.model.conversation.FileMessage;
import com.teldatro.model.conversation.GroupTipMessage;
import com.teldatro.model.conversation.ImageMessage;
import com.teldatro.model.conversation.TextMessage;
import com.teldatro.model.conversation.VideoMessage;
import com.teldatro.model.conversation.VoiceMessage;
import com.teldatro.model.ungroup.AtPeopleCustomMsgEntity;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.LoginUtils;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

import org.json.JSONObject;

/**
 * 消息工厂类，用于将TIMMessage对象转换为自定义的消息对象
 */
public class MessageFactory {

    /**
     * Private constructor, so only the static methods are used.
     */
    private MessageFactory() {

    }

    /**
     * Returns null for any element type not listed, and for a custom element with no data, an
     * unlisted userAction or a payload that fails to parse, so callers must handle null. Only
     * element 0 decides the type; later elements are not inspected.
     */
    public static com.teldatro.model.conversation.Message getMessage(TIMMessage data) {
        com.teldatro.model.conversation.Message message = null;

        switch (data.getElement(0).getType()) {
            case Text:
                message = new TextMessage(data);
                break;
            // Face elements are shown by the text message class, like Text.
            case Face:
                message = new TextMessage(data);
                break;
            case Image:
                message = new ImageMessage(data);
                break;
            case Sound:
                message = new VoiceMessage(data);
                break;
            case Video:
                message = new VideoMessage(data);
                break;
            case GroupTips:
                message = new GroupTipMessage(data);
                break;
            // Group tip and group system elements both map to GroupTipMessage.
            case GroupSystem:
                message = new GroupTipMessage(data);
                break;
            case File:
                message = new FileMessage(data);
                break;
            case Custom: {
                long cnt = data.getElementCount();
                if (cnt <= 0) {
                    break;
                }

                // Element 0 is known to be a custom element in this branch, so the cast holds.
                TIMCustomElem elem = (TIMCustomElem) data.getElement(0);
                if (elem == null) break;
                byte[] desc = elem.getData();
                if (desc == null) {
                    break;
                }

                try {
                    int action = -1;
                    String strData = new String(desc, "UTF-8");
                    JSONObject jsonObject = new JSONObject(strData);
                    // getInt throws when userAction is missing or not an integer; the catch below
                    // then leaves message null.
                    action = jsonObject.getInt("userAction");
                    switch (action) {
                        // 257 and 258 both map to CustomIpcMsg, and 259 becomes a TextMessage. An
                        // unlisted action leaves message null.
                        case 257:
                            message = new CustomIpcMsg(data);
                            break;
                        case 258:
                            message = new CustomIpcMsg(data);
                            break;
                        case 14:
                            message = new CustomTypingMsg(data);
                            break;
                        case 259:
                            message = new TextMessage(data);
                            break;
                        case 260:
                            message = new CustomShareReportMsg(data);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            }
            default:
                break;
        }
        return message;
    }

    /**
     * 判断该条消息是否@我的消息
     */
    public static boolean isAtMeMsg(TIMMessage data) {
        // Only custom elements can carry a mention list; all other types return false at once.
        if (data.getElement(0).getType() == TIMElemType.Custom) {
            long cnt = data.getElementCount();
            if (cnt <= 0) {
                return false;
            }

            TIMCustomElem elem = (TIMCustomElem) data.getElement(0);
            if (elem == null) return false;
            byte[] desc = elem.getData();
            if (desc == null) {
                return false;
            }

            try {
                int action = -1;
                String strData = new String(desc, "UTF-8");
                JSONObject jsonObject = new JSONObject(strData);
                action = jsonObject.getInt("userAction");
                switch (action) {
                    // Only userAction 259, which getMessage turns into a TextMessage, carries the
                    // mention list. It is parsed from the same JSON string into
                    // AtPeopleCustomMsgEntity.
                    case 259:
                        // 获得@成员的list
                        AtPeopleCustomMsgEntity atPeopleCustomMsgEntity = AtPeopleCustomMsgEntity.stringToBean(strData);
                        User cachedUser = LoginUtils.getCachedUser();
                        // 遍历看有没有我
                        for (AtPeopleCustomMsgEntity.PeopleBean atPeople : atPeopleCustomMsgEntity.atPeople) {
                            // Compares the logged-in user's TLS name with each mentioned
                            // userAccount; the first match returns true.
                            if (cachedUser.getTlsName().equals(atPeople.userAccount)) {
                                return true;
                            }
                        }
                        break;
                }

            } catch (Exception e) {
                // Parse errors end here and fall through to false.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 解析该条消息中的@信息
     */
    public static AtPeopleCustomMsgEntity getAtMeMsgEntity(TIMMessage data) {
        // Unlike isAtMeMsg, this checks neither the element type nor userAction. Element 0 is cast
        // to a custom element, and its whole payload is parsed as the mention entity.
        long cnt = data.getElementCount();
        if (cnt <= 0) {
            return null;
        }

        TIMCustomElem elem = (TIMCustomElem) data.getElement(0);
        if (elem == null) return null;
        byte[] desc = elem.getData();
        if (desc == null) {
            return null;
        }

        try {
            String strData = new String(desc, "UTF-8");
            return AtPeopleCustomMsgEntity.stringToBean(strData);

        } catch (Exception e) {
            // Any failure while decoding or parsing the payload returns null.
            e.printStackTrace();
        }
        return null;
    }
}
