/*
 * Turns a server JSON reply into recording data for a time ruler. Both methods use Gson to parse
 * the reply into DayDataInfo and read its nested string data field. The month method hands that
 * string back as it is. The day method reads it as a JSON array of [start, end] pairs of epoch
 * seconds. It shifts each pair by a time-zone offset, clips the day's first start and last end,
 * and merges touching or overlapping neighbours into RecordDataExistTimeSegment items.
 */
package com.dallalix.videoview.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.teldatro.model.ungroup.DayDataInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment;

/**
 * 将接收到的时间段转换为录像上有多少点
 */
public class ParseData {

    /**
     * 处理服务器返回的月份信息
     */
    public static String paresMonthData(String jsonData) {
        // Returns the inner data string as raw text, or null when the reply holds none.
        DayDataInfo dataInfo = new Gson().fromJson(jsonData, DayDataInfo.class);
        if (dataInfo.getData().getData() != null) {
            return dataInfo.getData().getData();
        } else {
            return null;
        }
    }

    /**
     * 解析历史录像的数据
     */
    public static ArrayList<RecordDataExistTimeSegment> paresDayData(String date, String jsonDate, int timeZone) {
        ArrayList<RecordDataExistTimeSegment> dateList = new ArrayList<>();
        DayDataInfo dataInfo = new Gson().fromJson(jsonDate, DayDataInfo.class);
        // A missing or empty data string gives null rather than an empty list.
        if (dataInfo.getData().getData() == null || dataInfo.getData().getData().length() == 0) {
            return null;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(dataInfo.getData().getData());
                String fulldata1 = date + " 00:00:00";
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long base = 0;
                for (int x = 0; x < jsonArray.length(); x++) {
                    // Seconds become milliseconds and are moved by (timeZone - 8) hours; for
                    // example, timeZone 9 adds 3,600,000 ms to both ends.
                    long start = resultSecond(jsonArray.getJSONArray(x).getString(0)) + ((timeZone - 8) * (3600 * 1000));
                    long end = resultSecond(jsonArray.getJSONArray(x).getString(1)) + ((timeZone - 8) * (3600 * 1000));
                    if (x == 0) {
                        // The day's midnight is parsed in the device's default time zone and set
                        // only on the first pair, which is clipped so it cannot begin before that
                        // midnight.
                        base = sdf1.parse(fulldata1).getTime();
                        if (start < base) {
                            start = base;
                        }
                    }
                    if (x == jsonArray.length() - 1) {
                        // Only the last pair is clipped at the end; base + 86,399,000 ms is
                        // 23:59:59 of the same day.
                        long endMill = base + 3600 * 24 * 1000 - 1000;
                        if (end > endMill) {
                            end = endMill;
                        }
                    }
                    //判断前一个的点的结束时间和后一个点的开始时间是不是有重叠
                    if (dateList.size() > 0) {
                        RecordDataExistTimeSegment timerDataInfo = dateList.get(dateList.size() - 1);

                        //前一个点的结束时间 小于 后一个点的开始时间 并且 前一个点的结束时间+1000>后一个点的开始时间
                        //但是前一个点的结束时间 小于 后一个点的结束时间 {前一个点的开始时间<-->前一个点的的结束时间---后一个点的开始时间&后一个点的的结束时间<--->}
                        if ((timerDataInfo.getEndTimeInMillisecond() <= start && timerDataInfo.getEndTimeInMillisecond() + 1000 >= start) && timerDataInfo.getEndTimeInMillisecond() < end) {
                            dateList.remove(dateList.size() - 1);
                            dateList.add(new RecordDataExistTimeSegment(timerDataInfo.getStartTimeInMillisecond(), end));
                            continue;
                        }
                        //后一个点的开始时间 小于 前一个点的结束时间并大于 前一个点的开始时间 {前一个点的开始时间<--后一个点的开始时间-->--------前一个点的结束时间}
                        if (start < timerDataInfo.getEndTimeInMillisecond() && start >= timerDataInfo.getStartTimeInMillisecond()) {
                            dateList.remove(dateList.size() - 1);
                            dateList.add(new RecordDataExistTimeSegment(timerDataInfo.getStartTimeInMillisecond(), Math.max(timerDataInfo.getEndTimeInMillisecond(), end)));
                            continue;
                        }
                    }
                    // Pairs that leave a gap of over a second, or that start before the previous
                    // segment, are kept as separate segments in input order.
                    dateList.add(new RecordDataExistTimeSegment(start, end));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("Tag", "解析一天录像时间信息异常");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateList;
    }


    /**
     * Converts a decimal string of epoch seconds to milliseconds; a non-numeric string throws
     * NumberFormatException, which the day parser does not catch.
     */
    private static long resultSecond(String time) {
        //初始化timer需要的时间数据
        Date date = new Date(Long.parseLong(time) * 1000);
        return date.getTime();
    }
}
