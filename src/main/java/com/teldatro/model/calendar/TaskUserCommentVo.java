package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * One comment or status change of a task executor (TaskUsersVo.list). Holds what the core reads
 * (nothing yet); the task screens (libtask) add the members they read and set.
 */
public class TaskUserCommentVo implements Serializable {
}
