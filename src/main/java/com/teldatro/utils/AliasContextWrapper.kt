/*
 * Wraps a Context so text read through its Resources passes through
 * CompanyConfigUtils.translateAlias. getResources returns an AliasResources built from the base
 * Context's resources, and wrapResources offers the same wrapping for a given Resources object.
 * AliasResources reuses the wrapped assets, display metrics and configuration, and overrides the
 * text, string and array getters to translate each result.
 */
package com.teldatro.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.text.TextUtils

/**
 * 别名 Context 包装器
 *
 * 自动拦截资源获取，将别名占位符替换为自定义名称
 */
class AliasContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * 包装资源对象（用于需要单独 wrap Resources 的场景）
         */
        fun wrapResources(context: Context, res: Resources): Resources {
            return AliasResources(res, context)
        }
    }

    /**
     * Built on the first getResources call; the same instance is returned after that.
     */
    private val aliasResources: Resources by lazy {
        AliasResources(base.resources, base)
    }

    override fun getResources(): Resources = aliasResources

    /**
     * 别名资源包装类
     * 自动拦截文本获取方法，替换别名占位符
     */
    private class AliasResources(
        res: Resources,
        private val context: Context
    ) : Resources(res.assets, res.displayMetrics, res.configuration) {

        // 防止递归调用
        private val isTranslating = ThreadLocal<Boolean>()

        override fun getText(id: Int): CharSequence {
            return translate(super.getText(id))
        }

        override fun getText(id: Int, def: CharSequence?): CharSequence {
            return translate(super.getText(id, def))
        }

        override fun getString(id: Int): String {
            return translate(super.getString(id)).toString()
        }

        /**
         * Translation runs on the formatted result, so placeholders that come from the format args
         * are translated too.
         */
        override fun getString(id: Int, vararg formatArgs: Any?): String {
            return translate(super.getString(id, *formatArgs)).toString()
        }

        override fun getStringArray(id: Int): Array<String> {
            return super.getStringArray(id).map { translate(it).toString() }.toTypedArray()
        }

        override fun getTextArray(id: Int): Array<CharSequence> {
            return super.getTextArray(id).map { translate(it) }.toTypedArray()
        }

        /**
         * Empty or null text becomes "". A per-thread flag stops re-entry: if translateAlias reads
         * strings from these resources, the nested call returns its text untranslated instead of
         * recursing.
         */
        private fun translate(text: CharSequence?): CharSequence {
            if (TextUtils.isEmpty(text)) return ""

            // 防止递归
            if (isTranslating.get() == true) return text!!

            isTranslating.set(true)
            return try {
                CompanyConfigUtils.translateAlias(context, text.toString())
            } finally {
                // Cleared in finally, so an exception from translateAlias does not leave
                // translation switched off for this thread.
                isTranslating.set(false)
            }
        }
    }
}
