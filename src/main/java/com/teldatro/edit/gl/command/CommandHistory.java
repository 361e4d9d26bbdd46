package com.teldatro.edit.gl.command;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Undo/redo stacks of a drawing tool: an executed command can be undone, an undone one redone; a
 * new command drops what could be redone.
 */
public class CommandHistory {

    private final Deque<ICommand> mUndoStack = new ArrayDeque<>();
    private final Deque<ICommand> mRedoStack = new ArrayDeque<>();

    public void executeCommand(ICommand command) {
        command.execute();
        mUndoStack.push(command);
        mRedoStack.clear();
    }

    public boolean undo() {
        if (mUndoStack.isEmpty()) {
            return false;
        }
        ICommand command = mUndoStack.pop();
        command.undo();
        mRedoStack.push(command);
        return true;
    }

    public boolean redo() {
        if (mRedoStack.isEmpty()) {
            return false;
        }
        ICommand command = mRedoStack.pop();
        command.redo();
        mUndoStack.push(command);
        return true;
    }

    public boolean canUndo() {
        return !mUndoStack.isEmpty();
    }

    public boolean canRedo() {
        return !mRedoStack.isEmpty();
    }

    public void clear() {
        mUndoStack.clear();
        mRedoStack.clear();
    }
}
