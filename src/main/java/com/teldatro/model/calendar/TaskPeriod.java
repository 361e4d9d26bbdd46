/*
 * Holds one calendar period's tasks for the day, week and month views: a date, week begin and end,
 * a month, month-view DTOs, period labels and a map from key to task list. getListData reads the
 * first map entry. The private helpers sort such a map by key and merge tasks that share a task ID
 * into one row with a combined display time.
 */
package com.teldatro.model.calendar;

import com.oblaria.okhttplib.utils.StringUtils;
import com.teldatro.lib_utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 时间段任务
 */
public class TaskPeriod implements Serializable {
	private static final long serialVersionUID = 1L;
	private String date;

	// 日期，周栏需要展示json
	private String weekDay;
	// 周的开始日期
	private String weekBeginDate;
	// 周的结束日期
	private String weekEndDate;
	// 月份
	private String month;
	// 月栏需要展示json根据日期
	private List<TaskMonthlyDto> monthData;

	private List<String> periods;

	// 数据
	private Map<String, List<TaskVo>> data = new HashMap<>();

	public List<TaskMonthlyDto> getMonthData() {
		return monthData;
	}

	public void setMonthData(List<TaskMonthlyDto> monthData) {
		this.monthData = monthData;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}

	public String getWeekBeginDate() {
		return weekBeginDate;
	}

	public void setWeekBeginDate(String weekBeginDate) {
		this.weekBeginDate = weekBeginDate;
	}

	public String getWeekEndDate() {
		return weekEndDate;
	}

	public void setWeekEndDate(String weekEndDate) {
		this.weekEndDate = weekEndDate;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public List<String> getPeriods() {
		return periods;
	}

	public void setPeriods(List<String> periods) {
		this.periods = periods;
	}

	public Map<String, List<TaskVo>> getData() {
		return data;
	}

	public void setData(Map<String, List<TaskVo>> data) {
		this.data = data;
	}

	// 只取第一个key对应的数据
	public List<TaskVo> getListData() {
		// Starts as an empty list, so a null or empty map yields an empty result, but a first key
		// mapped to null returns null. The first key follows the map's iteration order, which for
		// the default HashMap is neither insertion nor sorted order.
		List<TaskVo> listData = new ArrayList<>();
		if (null != data && data.size() > 0) {
			Iterator<String> it = data.keySet().iterator();

			while (it.hasNext()) {
				String item = it.next();
				listData = data.get(item);
				break;
			}
		}
		return listData;
	}

	// 对map的key进行排序
	private Map<String, List<TaskVo>> sortMapByKey(Map<String, List<TaskVo>> map) {
		// Null or empty input gives null rather than an empty map; otherwise the TreeMap copy
		// orders keys by natural String order.
		if (map == null || map.isEmpty()) {
			return null;
		}
		return new TreeMap<String, List<TaskVo>>(map);
	}

	private List<TaskVo> getDistinctData(List<TaskVo> arrays) {
		List<TaskVo> result = new ArrayList<TaskVo>();

		// Tasks are grouped by task ID, and each group yields one row. HashMap key order sets both
		// the order of the result and headerId, which counts 0, 1, 2 in that order.
		HashMap<Integer, List<TaskVo>> map = new HashMap<Integer, List<TaskVo>>();

		for (TaskVo vo : arrays) {
			if (map.get(vo.getTaskId()) == null || ListUtils.isEmpty(map.get(vo.getTaskId()))) {
				List<TaskVo> list = new ArrayList<TaskVo>();
				list.add(vo);
				map.put(vo.getTaskId(), list);
			} else {
				map.get(vo.getTaskId()).add(vo);
			}
		}
		int index = 0;
		for (Integer key : map.keySet()) {
			TaskVo firstVo = map.get(key).get(0);
			String displayTime = "";
			for (TaskVo taskVo : map.get(key)) {
				displayTime += taskVo.getDisplayTime().replace("-", ".") + ",";
				taskVo.setHeaderId(index);
			}
			// For non-repeating tasks (isPeriod null or 0) the text becomes a range from the first
			// entry's time to the last, so "1-2" and "3-4" give "1.2-3.4". Repeating tasks keep
			// every time joined by commas, "1.2,3.4". Every display time must be non-null.
			if (firstVo.getIsPeriod() == null || firstVo.getIsPeriod() == 0) {
				displayTime = firstVo.getDisplayTime().replace("-", ".") + "-"
						+ map.get(key).get(map.get(key).size() - 1).getDisplayTime().replace("-", ".");
			} else {
				if (!StringUtils.isBlank(displayTime)) {
					displayTime = displayTime.substring(0, displayTime.length() - 1);
				}
			}

			firstVo.setDisplayTime(displayTime);

			result.add(firstVo);

			index++;
		}
		return result;
	}

}
