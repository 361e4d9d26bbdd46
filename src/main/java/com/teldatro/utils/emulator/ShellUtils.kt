/*
 * Runs shell commands in an su or sh child process and collects the exit code, stdout and stderr
 * into a CommandResult. The commands are written to the shell's stdin followed by exit. stdout is
 * then read on the calling thread while a second thread drains stderr, and both readers finish
 * before waitFor supplies the exit code.
 */
package com.teldatro.utils.emulator

import com.socks.library.KLog
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

object ShellUtils {

    /**
     * The shell program used for root execution, as opposed to COMMAND_SH for a normal shell.
     */
    const val COMMAND_SU = "su"
    const val COMMAND_SH = "sh"
    const val COMMAND_EXIT = "exit\n"
    const val COMMAND_LINE_END = "\n"

    //自定义命令
    const val SYSTEM_PACKAGE_COMMAND = "pm list packages -s"

    /**
     * 执行一条命令
     *
     * @param command 命令
     * @param isRoot 是否需要root权限执行
     * @return CommandResult
     */
    @JvmStatic
    fun execCommand(command: String, isRoot: Boolean): CommandResult {
        // Wraps the single command in an array so that one code path handles both cases.
        val cs = arrayOf(command)
        return execCommand(cs, isRoot)
    }

    /**
     * 执行多条命令
     *
     * @param commands 命令数组
     * @param isRoot 是否需要root权限执行
     * @return CommandResult
     */
    fun execCommand(commands: Array<String>?, isRoot: Boolean): CommandResult {
        // result starts at -1, so an empty command list or an early failure returns -1 with null
        // messages.
        val result = CommandResult()
        if (commands == null || commands.isEmpty()) {
            return result
        }

        var process: Process? = null
        var successResult: BufferedReader? = null
        var errorResult: BufferedReader? = null
        val successMsg = StringBuilder()
        val errorMsg = StringBuilder()
        var os: DataOutputStream? = null
        try {
            process = Runtime.getRuntime().exec(if (isRoot) COMMAND_SU else COMMAND_SH)
            os = DataOutputStream(process!!.outputStream)
            for (command in commands) {
                if (command == null) continue
                os.write(command.toByteArray(Charsets.UTF_8))
                os.writeBytes(COMMAND_LINE_END)
                os.flush()
            }
            // Without exit the shell would keep waiting for input, stdout would never reach end of
            // stream, and the read loop below would block forever.
            os.writeBytes(COMMAND_EXIT)
            os.flush()

            //获取返回结果
            successResult = BufferedReader(InputStreamReader(process.inputStream))
            errorResult = BufferedReader(InputStreamReader(process.errorStream))
            val errReader: BufferedReader = errorResult
            // stderr is drained concurrently because reading the streams one after the other can
            // stall: a child that fills the stderr pipe blocks while this thread still waits on
            // stdout.
            val errorThread = Thread {
                try {
                    while (errReader.readLine()?.also { s -> errorMsg.append(s) } != null) {}
                } catch (e: IOException) {
                    e.message?.apply { KLog.e("ShellUtils", ShellUtils::class.java, this) } ?: e.printStackTrace()
                }
            }
            errorThread.start()
            // readLine drops line breaks, so a multi-line output is joined into one string with no
            // separators.
            while (successResult.readLine()?.also { s -> successMsg.append(s) } != null) {}
            // Joining ensures errorMsg is complete before it is copied into the result.
            errorThread.join()

            // For a shell ended by a bare exit, this is the status of the last command it ran.
            result.result = process.waitFor()
            result.successMsg = successMsg.toString()
            result.errorMsg = errorMsg.toString()

            KLog.d("ShellUtils", result.result.toString() + " | " + result.successMsg + " | " + result.errorMsg)
            return result
        } catch (e: Exception) {
            e.message?.apply { KLog.e("ShellUtils", ShellUtils::class.java, this) } ?: e.printStackTrace()
            return result
        } finally {
            try {
                os?.close()
                successResult?.close()
                errorResult?.close()
            } catch (e: IOException) {
                e.message?.apply { KLog.e("ShellUtils", ShellUtils::class.java, this) } ?: e.printStackTrace()
            }

            // Runs on every path, so the child process is ended even when reading or waiting
            // threw.
            process?.destroy()
        }
    }

    /**
     * result of command
     *
     *
     * int result 返回码： 0 命令执行成功
     *
     *
     * String successMsg 成功信息
     *
     *
     * String errorMsg 错误信息
     *
     */
    class CommandResult {
        /** 返回码 */
        @JvmField
        var result = -1
        /** 错误信息 */
        var errorMsg: String? = null
        /** 成功信息 */
        @JvmField
        var successMsg: String? = null
    }
}
