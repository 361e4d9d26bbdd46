/*
 * Builds a tree of LogNode objects from the "Log" folder in the app's internal files directory and
 * shows it as a flat, indented list in a RecyclerView. visibleNodes is the list the adapter reads,
 * and allNodes keeps the root. Tapping a directory row expands or collapses it by splicing its
 * visible descendants into or out of visibleNodes right after that row. Tapping a file row hands
 * it to another app through a FileProvider URI.
 */
package com.dallalix.teldatro.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.databinding.ActivityLogVisualizationBinding
import com.dallalix.teldatro.model.LogNode
import com.dallalix.teldatro.ui.adapter.LogNodeAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import java.io.File

class LogVisualizationActivity : ToolbarActivity() {

    private lateinit var viewBinding: ActivityLogVisualizationBinding
    /**
     * The adapter is given visibleNodes itself, so every change to that list must be followed by a
     * matching notify call here.
     */
    private lateinit var adapter: LogNodeAdapter
    
    // 用于显示在RecyclerView中的节点（可能部分被折叠）
    private val visibleNodes = mutableListOf<LogNode>()
    // 所有的节点树根节点
    private val allNodes = mutableListOf<LogNode>()

    override fun provideViewBindingView(): View {
        viewBinding = ActivityLogVisualizationBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun provideContentViewId(): Int = -1

    override fun addEvents() {
    }

    override fun initViews() {
        setTitle("Log日志可视化")
        
        // This must run before loadLogTree, because loadLogTree calls adapter.notifyDataSetChanged
        // and the lateinit adapter would not be set yet.
        setupRecyclerView()
        loadLogTree()
    }

    private fun setupRecyclerView() {
        // Only isDirectory picks the action; the position argument is not used.
        adapter = LogNodeAdapter(visibleNodes) { node, position ->
            if (node.isDirectory) {
                toggleNode(node)
            } else {
                openFile(node)
            }
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun openFile(node: LogNode) {
        try {
            val file = node.file
            if (!file.exists()) {
                ToastUtil.showToast(this, "文件已被删除或不存在")
                return
            }

            // Use FileProvider to get a content URI
            val authority = "${applicationContext.packageName}.provider"
            // getUriForFile throws IllegalArgumentException when the file is outside the paths
            // configured for this authority, and that case reaches the generic catch and its
            // toast.
            val uri = FileProvider.getUriForFile(this, authority, file)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/plain") // explicitly set text MIME type
                // The read grant lets the chosen app read the content URI without any file
                // permission of its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(intent, "请选择一个应用来打开日志")
            startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            ToastUtil.showToast(this, "没有找到可以打开此文件的应用")
        } catch (e: Exception) {
            ToastUtil.showToast(this, "无法打开文件: ${e.message}")
        }
    }

    override fun onClick(v: View?) {

    }

    private fun loadLogTree() {
        val logDir = File(filesDir, "Log")
        // If Log is missing or is not a directory, no root node is created and the empty state is
        // shown.
        if (logDir.exists() && logDir.isDirectory) {
            val rootNode = LogNode(logDir, 0)
            scanDirectory(rootNode)
            allNodes.add(rootNode)
            visibleNodes.add(rootNode) // 默认把根目录加入可视树里
            
            // The root row is already in visibleNodes, but a root with no children still counts as
            // empty.
            if (rootNode.children.isEmpty()) {
                viewBinding.stateView.showEmpty()
            } else {
                viewBinding.stateView.showContent()
                adapter.notifyDataSetChanged()
            }
        } else {
            viewBinding.stateView.showEmpty()
        }
    }

    private fun scanDirectory(parentNode: LogNode) {
        // listFiles returns null on an I/O error, which leaves the node childless. sorted() orders
        // by File path, so "a.log" comes before "b.log".
        val files = parentNode.file.listFiles()?.sorted() ?: return
        for (file in files) {
            val childNode = LogNode(file, parentNode.level + 1)
            parentNode.children.add(childNode)
            if (childNode.isDirectory) {
                scanDirectory(childNode)
            }
        }
    }

    private fun toggleNode(node: LogNode) {
        val index = visibleNodes.indexOf(node)
        // A node that is not currently visible cannot be toggled.
        if (index == -1) return

        // The flag is flipped before notifyItemChanged so the row is rebound with its new state.
        node.isExpanded = !node.isExpanded
        adapter.notifyItemChanged(index)

        if (node.isExpanded) {
            // 展开：将子节点（及已展开的子孙节点）插入
            val childrenToInsert = getFlattenedChildren(node)
            visibleNodes.addAll(index + 1, childrenToInsert)
            adapter.notifyItemRangeInserted(index + 1, childrenToInsert.size)
        } else {
            // 折叠：移除所有可见的子孙节点（包含递归的节点）
            val itemCountToRemove = countAllChildren(node)
            if (itemCountToRemove > 0) {
                for (i in 0 until itemCountToRemove) {
                    // Each removal shifts the next descendant into index + 1, so the same slot is
                    // removed repeatedly.
                    visibleNodes.removeAt(index + 1)
                }
                adapter.notifyItemRangeRemoved(index + 1, itemCountToRemove)
            }
        }
    }

    private fun getFlattenedChildren(node: LogNode): List<LogNode> {
        val result = mutableListOf<LogNode>()
        for (child in node.children) {
            result.add(child)
            if (child.isExpanded && child.isDirectory) {
                // 如果子节点本身也是展开的，把它的子节点也递归展开
                result.addAll(getFlattenedChildren(child))
            }
        }
        return result
    }
    
    /**
     * This counts direct children plus the descendants of expanded child directories, which gives
     * 4 for the A/B example above.
     */
    private fun countAllChildren(node: LogNode): Int {
        var count = node.children.size
        for (child in node.children) {
            if (child.isExpanded && child.isDirectory) {
                count += countAllChildren(child)
            }
        }
        return count
    }
}
