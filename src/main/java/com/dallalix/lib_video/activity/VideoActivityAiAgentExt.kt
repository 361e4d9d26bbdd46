/*
 * Adds show, hide, remove, visibility-check and messaging helpers for an AI agent fragment placed
 * in the activity's ai_task_layout. All of them go through one private file-level variable, so
 * every VideoActivity instance shares a single fragment reference. Removing clears that reference
 * so the next show creates a fresh fragment.
 */
package com.dallalix.lib_video.activity

import com.oblaria.lib_video.R
import com.dallalix.lib_video.fragment.VideoAiAgentFragment

// ==================== VideoActivity 扩展函数 ====================

/**
 * 打开 AI Agent 页面
 */
fun VideoActivity.showAiAgentPage(imageUrl: String? = null, shopId: String? = null) {
    // Only the first call creates and adds the fragment under the tag VIDEO_AI_AGENT; later calls
    // just show the existing one and ignore the arguments.
    if (aiAgentFragment == null) {
        // 创建新的 Fragment
        aiAgentFragment = if (imageUrl != null || shopId != null) {
            VideoAiAgentFragment.newInstance(imageUrl, shopId)
        } else {
            VideoAiAgentFragment.newInstance()
        }

        // 添加到容器
        supportFragmentManager.beginTransaction()
            .add(R.id.ai_task_layout, aiAgentFragment!!, "VIDEO_AI_AGENT")
            .commit()
    } else {
        // 如果已存在，则显示
        supportFragmentManager.beginTransaction()
            .show(aiAgentFragment!!)
            .commit()
    }
}

/**
 * 隐藏 AI Agent 页面
 */
fun VideoActivity.hideAiAgentPage() {
    aiAgentFragment?.let {
        if (it.isAdded) {
            supportFragmentManager.beginTransaction()
                .hide(it)
                .commit()
        }
    }
}

/**
 * 删除 AI Agent 页面
 */
fun VideoActivity.removeAiAgentPage() {
    aiAgentFragment?.let {
        if (it.isAdded) {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        // Cleared even when the fragment was never added, so a later show always builds a new
        // instance.
        aiAgentFragment = null
    }
}

/**
 * 检查 AI Agent 页面是否显示
 */
fun VideoActivity.isAiAgentPageShowing(): Boolean {
    // False both when no fragment exists and when it exists but is hidden.
    return aiAgentFragment?.isVisible == true
}

/**
 * 向 AI Agent 发送消息
 */
fun VideoActivity.sendMessageToAiAgent(message: String) {
    // The message is dropped silently if no fragment has been created.
    aiAgentFragment?.sendMessageToFlutter(message)
}

// 当前的 AI Agent Fragment（文件级变量）
private var aiAgentFragment: VideoAiAgentFragment? = null
