/*
 * Custom message for the typing state. Sending builds a JSON payload with userAction 14 and
 * actionParam "EIMAMSG_InputStatus_Ing". Receiving parses the JSON and keeps only the actionParam
 * string in data.
 */
package com.teldatro.model.conversation;

import android.content.Context;

import com.socks.library.KLog;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入中状态
 */
public class CustomTypingMsg extends CustomMessage {

    public CustomTypingMsg(TIMMessage message) {
        super(message);
    }

    public CustomTypingMsg() {
        TIMCustomElem elem = buildSendData();
        message.addElement(elem);
    }

    @Override
    public TIMCustomElem buildSendData() {
        JSONObject customJson = new JSONObject();
        TIMCustomElem elem = new TIMCustomElem();
        try {
            customJson.put("userAction", 14);
            customJson.put("actionParam", "EIMAMSG_InputStatus_Ing");
            data = customJson.toString();
            // If a put throws, no data is set and an element without a payload is still returned.
            elem.setData(data.getBytes());
        } catch (JSONException e) {
            KLog.e("poe","generate json error");
        }
        return elem;
    }

    @Override
    public void parse(byte[] data) {
        try {
            String str = new String(data, "UTF-8");
            JSONObject customJson = new JSONObject(str);
            // On the receiving side, data holds only the actionParam value; on the sending side,
            // it holds the whole JSON text.
            this.data = customJson.getString("actionParam");
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    @Override
    public String getSummary(Context context) {
        // Returns null rather than an empty string, so callers must handle a null summary.
        return null;
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
