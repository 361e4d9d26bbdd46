/*
 * Holds integer codes for a task's time type, recognition state, judge rule and enabled flag, and
 * the string keys under which task, scene, position, device, robot and result data are passed
 * between screens. The codes are plain ints, so callers compare them by value and nothing ties a
 * number to its group.
 */
package com.teldatro.aicheck.common;

/**
 * Groups reuse the same numbers: 0 is the daily time type, the recognizing state, the not-include
 * rule and the not-enabled flag, while 1 is weekly, success, include and enabled, so a value only
 * has meaning next to the field it came from. Sender and receiver must use the same key;
 * TRANSIT_POSITION ("position") and TRANSIT_POSITION_ID ("positionId") are different keys.
 */
public class Constants {

    /**
     * 时间类型：每天
     */
    public static final int AI_TIME_TYPE_DAY = 0;

    /**
     * 时间类型：每周
     */
    public static final int AI_TIME_TYPE_WEEK = 1;

    /**
     * 任务状态：识别中
     */
    public static final int AI_TASK_STATE_DISTINGUISHING = 0;

    /**
     * 任务状态：识别成功
     */
    public static final int AI_TASK_STATE_DISTINGUISHING_SUC = 1;

    /**
     * 任务状态：识别失败
     */
    public static final int AI_TASK_STATE_DISTINGUISHING_FAIL = 2;

    /**
     * 判断条件：包含
     */
    public static final int AI_JUDGE_RULE_INCLUDE = 1;

    /**
     * 判断条件：不包含
     */
    public static final int AI_JUDGE_RULE_NOT_INCLUDE = 0;

    /**
     * 任务类型：启用
     */
    public static final int AI_TYPE_TASK_ENABLED = 1;

    /**
     * 任务类型：未启用
     */
    public static final int AI_TYPE_TASK_NO_ENABLED = 0;

    /**
     * 设置、修改任务时：店铺id
     */
    public static final String TRANSIT_DEPT_ID = "deptId";

    /**
     * 设置、修改任务时：店铺名称
     */
    public static final String TRANSIT_DEPT_NAME = "deptName";

    /**
     * 检测任务详情，跳转到创建，编辑任务界面时，使用该参数传递任务信息
     */
    public static final String TRANSIT_TASK_DETAIL = "checkTaskBean";

    /**
     * 检测结果传递
     */
    public static final String TRANSIT_DETECT_IMAGE = "detectImageBean";

    /**
     * 存储在任务列表中点击编辑时，传递位置，用于更新集合
     */
    public static final String TRANSIT_POSITION = "position";

    /**
     * 任务是否需要修改
     */
    public static final String TRANSIT_NEED_MODIFY = "needModify";

    /**
     * 任务id
     */
    public static final String TRANSIT_TASK_ID = "taskId";

    /**
     * 场景名称
     */
    public static final String TRANSIT_SCENE_NAME = "sceneName";

    /**
     * 场景id
     */
    public static final String TRANSIT_SCENE_ID = "sceneId";

    /**
     * 点位id
     */
    public static final String TRANSIT_POSITION_ID = "positionId";

    /**
     * 设备id
     */
    public static final String TRANSIT_DEVICE_ID = "deviceId";

    /**
     * 机器人id
     */
    public static final String TRANSIT_ROBOT_ID = "robotId";

    /**
     * 点位列表的点位传递
     */
    public static final String TRANSIT_SCENE_BEAN = "SceneBean";

    /**
     * 识别结果的携带字段，方便点击保存
     */
    public static final String TRANSIT_SELECT_RESULT = "detectImageResultBean";

    /**
     * 历史识别结果
     */
    public static final String TRANSIT_HISTORY_DETAIL = "historyDetailBean";

    /**
     * 机器人点位集合,传递到安检设置界面携带
     */
    public static final String TRANSIT_ROBOT_DETAIL = "robotDetail";
}
