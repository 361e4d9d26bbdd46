/*
 * Converts a comma-separated string of day codes, 1 for Monday through 7 for Sunday, into a
 * comma-joined list of weekday names read from the app's string resources; weeks1 must not be
 * null.
 */
package com.teldatro.aicheck.common;

import android.content.Context;

import com.teldatro.aicheck.R;

public class AiUtils {

    /**
     * 星期几的处理
     *
     * @param weeks1 1,2,3,4,5 中的数组
     * @return 星期几
     */
    public static String formatWeek(Context context, String weeks1) {
        // Pieces are matched exactly, so an entry with spaces such as " 2" or any code outside 1
        // to 7 adds nothing, while input order and duplicates are kept: "1,1" gives the Monday
        // name twice.
        String[] weeks = weeks1.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        if (weeks.length > 0) {
            for (String str : weeks) {
                if ("1".equals(str)) {
                    stringBuilder.append(context.getString(R.string.monday)).append(",");
                }
                if ("2".equals(str)) {
                    stringBuilder.append(context.getString(R.string.tuesday)).append(",");
                }
                if ("3".equals(str)) {
                    stringBuilder.append(context.getString(R.string.wednesday)).append(",");
                }
                if ("4".equals(str)) {
                    stringBuilder.append(context.getString(R.string.thursday)).append(",");
                }
                if ("5".equals(str)) {
                    stringBuilder.append(context.getString(R.string.friday)).append(",");
                }
                if ("6".equals(str)) {
                    stringBuilder.append(context.getString(R.string.saturday)).append(",");
                }
                if ("7".equals(str)) {
                    stringBuilder.append(context.getString(R.string.sunday)).append(",");
                }
            }
        }
        // Every name is appended with a trailing comma, so the last one is cut: "1,3" builds the
        // Monday name, a comma, the Wednesday name and a comma, and returns it without the final
        // comma; when nothing matches the result is an empty string.
        if (stringBuilder.toString().endsWith(",")) {
            return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        } else {
            return stringBuilder.toString();
        }
    }
}
