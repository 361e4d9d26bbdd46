package com.teldatro.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.teldatro.model.im.HrEmoji;

import java.util.ArrayList;
import java.util.List;

/** Lists read from the app's bundled JSON files. */
public class JsonParseUtil {

    /** The emoji panel's list: a JSON array of {"code": "..."}; empty for no or unreadable text. */
    public static List<HrEmoji> parseEmojiList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<HrEmoji> list = new Gson().fromJson(json, new TypeToken<List<HrEmoji>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
