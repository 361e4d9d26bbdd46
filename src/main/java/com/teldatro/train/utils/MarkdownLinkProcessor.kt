/*
 * Pulls media URLs and hyperlinks out of Markdown or inline HTML text using a fixed chain of regex
 * passes. Each pass scans the text left by the earlier passes, records what it finds, and deletes
 * every copy of each matched snippet, so later and looser patterns cannot match the same snippet
 * again. The result bundles the collected media URLs, the hyperlinks as LinkModel entries, and the
 * stripped text.
 */
package com.teldatro.train.utils

import com.teldatro.model.train.LinkModel

class MarkdownLinkProcessor {

    /**
     * The patterns are compiled once and shared by all instances. The Markdown video pattern only
     * accepts targets that end in one of the listed extensions.
     */
    companion object {
        private val VIDEO_PATTERN = Regex("!\\[.*?\\]\\((.*?\\.(?:mp4|avi|mov|wmv|flv))\\)")
        private val HTML_VIDEO_PATTERN = Regex("<video[^>]*src=\"([^\"]+)\"[^>]*>.*?</video>")
        private val HTML_VIDEO_SOURCE_PATTERN = Regex("<source[^>]*src=\"([^\"]+)\"[^>]*>")
        private val IMAGE_PATTERN = Regex("!\\[([^\\]]*?)\\]\\(([^\\)]+)\\)")
        private val HTML_IMAGE_PATTERN = Regex("<img[^>]*src=\"([^\"]+)\"[^>]*>")
        /**
         * This also matches the bracket part of a Markdown image, which is why images are removed
         * before this pattern runs.
         */
        private val HYPERLINK_PATTERN = Regex("\\[([^\\]]*?)\\]\\((.*?)\\)")
        private val HTML_HYPERLINK_PATTERN = Regex("<a[^>]*href=\"([^\"]+)\"[^>]*>(.*?)</a>")
        /**
         * These match bare URLs with no surrounding syntax; the lazy quantifier plus the word
         * boundary stops each match at the first listed extension that ends a word.
         */
        private var TEXT_IMAGE_PATTERN = Regex("https?://[^\\s]+?\\.(?:jpg|jpeg|png|gif|bmp|webp)\\b")
        private var TEXT_VIDEO_PATTERN = Regex("https?://[^\\s]+?\\.(?:mp4|mov|avi)\\b")
    }

    /**
     * mediaLinks keeps discovery order grouped by pass, and can hold duplicates when the same URL
     * appears in several forms.
     */
    data class MarkdownLinks(
        val mediaLinks: MutableList<String>,
        val links: MutableList<LinkModel>,
        val processedText: String
    )

    fun processMarkdownLinks(markdownText: String): MarkdownLinks {
        val links = mutableListOf<LinkModel>()
        val mediaLinks = mutableListOf<String>()
        var processedText = markdownText

        // 匹配HTML视频标签
        HTML_VIDEO_PATTERN.findAll(markdownText).forEach { matchResult ->
            val videoUrl = matchResult.groups[1]?.value
            videoUrl?.let { mediaLinks.add(it) }
            // Only this first pass scans the original input; every later pass scans processedText.
            // String.replace removes all occurrences, not just this match.
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配视频链接
        VIDEO_PATTERN.findAll(processedText).forEach { matchResult ->
            val videoUrl = matchResult.groups[1]?.value
            videoUrl?.let { mediaLinks.add(it) }
            // Markdown videos are taken before the general image pattern, which would otherwise
            // also match them.
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配HTML source标签
        HTML_VIDEO_SOURCE_PATTERN.findAll(processedText).forEach { matchResult ->
            val videoUrl = matchResult.groups[1]?.value
            videoUrl?.let { mediaLinks.add(it) }
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配图片链接
        IMAGE_PATTERN.findAll(processedText).forEach { matchResult ->
            val imageUrl = matchResult.groups[2]?.value
            // Group 2 is the parenthesised target; group 1, the alt text, is dropped.
            imageUrl?.let { mediaLinks.add(it) }
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配HTML图片标签
        HTML_IMAGE_PATTERN.findAll(processedText).forEach { matchResult ->
            val imageUrl = matchResult.groups[1]?.value
            imageUrl?.let { mediaLinks.add(it) }
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配超链接
        HYPERLINK_PATTERN.findAll(processedText).forEach { matchResult ->
            val url = matchResult.groups[1]?.value
            // Group 1 is the bracket text and group 2 the parenthesised target; they are passed as
            // LinkModel(group 2, group 1).
            url?.let {
                val title = matchResult.groups[2]?.value
                if (title != null) {
                    links.add(LinkModel(matchResult.groups[2]?.value!!, it))
                } else {
                    links.add(LinkModel(it, it))
                }
            }
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配HTML超链接
        HTML_HYPERLINK_PATTERN.findAll(processedText).forEach { matchResult ->
            val url = matchResult.groups[1]?.value
            url?.let {
                val title = matchResult.groups[2]?.value
                if (title != null) {
                    // Here the href goes first and the inner anchor text second.
                    links.add(LinkModel(it, matchResult.groups[2]?.value!!))
                } else {
                    links.add(LinkModel(it, it))
                }
            }
            processedText = processedText.replace(matchResult.value, "")
        }

        // 匹配文本中的图片链接
        TEXT_IMAGE_PATTERN.findAll(processedText).forEach { matchResult ->
            val imageUrl = matchResult.groups[0]?.value
            // Group 0 is the whole match, which is the bare URL itself.
            imageUrl?.let { mediaLinks.add(it) }
            processedText = processedText.replace(matchResult.value, "")
        }

        // 视频
        TEXT_VIDEO_PATTERN.findAll(processedText).forEach { matchResult ->
            val imageUrl = matchResult.groups[0]?.value
            // Only three video extensions are recognised here, fewer than the Markdown video
            // pattern accepts.
            imageUrl?.let { mediaLinks.add(it) }
            processedText = processedText.replace(matchResult.value, "")
        }

        return MarkdownLinks(mediaLinks, links, processedText)
    }
}
