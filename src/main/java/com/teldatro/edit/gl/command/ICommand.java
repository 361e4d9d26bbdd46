package com.teldatro.edit.gl.command;

/**
 * 命令接口 - 定义所有可撤销/重做操作的标准接口
 * <p>
 * 所有需要支持撤销/重做功能的操作都应实现此接口
 */
public interface ICommand {

    /**
     * 执行命令
     * 实现具体的操作逻辑
     */
    void execute();

    /**
     * 撤销命令
     * 恢复到执行前的状态
     */
    void undo();

    /**
     * 重做命令
     * 重新执行命令（默认调用execute）
     */
    default void redo() {
        // Fits only commands whose execute can run again after undo without extra saved state.
        execute();
    }

    /**
     * 获取命令描述
     * 用于UI显示和调试
     */
    String getDescription();

    /**
     * 获取命令执行时间戳
     */
    long getTimestamp();
}
