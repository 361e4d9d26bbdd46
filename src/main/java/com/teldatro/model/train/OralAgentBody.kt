package com.teldatro.model.train

import java.io.Serializable

/**
 * Every field is a non-null val set once at construction; user, task and script IDs are kept as
 * strings.
 */
data class OralAgentBody(
    /** 头像 URL */
    val agentIconUrl: String,
    /** 角色名称 */
    val characterName: String,
    /** 角色性别 */
    val characterGender: String,
    /** 角色年龄段 */
    val characterAgeStage: String,
    /** 角色性格描述 */
    val personality: String,
    /** 需求场景描述 */
    val demandDescription: String,
    /** 本环节知识点列表 */
    val pointList: List<String>,
    /** 用户 ID */
    val bizUserId: String,
    /** 任务 ID */
    val bizTaskId: String,
    /** 业务类型 */
    val bizType: String,
    /** 交互方式 */
    val bizInteract: String,
    /** 脚本 ID */
    val scriptId: String
) : Serializable
