package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * One entry of a task's executionDetail list (TaskVo). Nothing reads its fields.
 */
public class TaskExecutionDetail implements Serializable {
}
