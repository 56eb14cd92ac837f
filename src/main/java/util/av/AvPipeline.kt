/*
 * Runs FFmpeg commands through the mobile-ffmpeg library and reports each outcome to an
 * FFmpegExecuteResponseHandler. Callers get the one lazily created instance from getInstance.
 * execute calls onStart at once, before the command is queued. When the command ends, the
 * library's callback calls either onSuccess or onFailure, followed by onFinish. killAll and
 * isExecuting both work from the library's list of running executions.
 */
package util.av

import android.util.Log
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

class AvPipeline {
    companion object {
        private var instance: AvPipeline? = null

        private fun setInstance(instance: AvPipeline) {
            Companion.instance = instance
        }

        fun getInstance(): AvPipeline {
            if (instance == null) {
                setInstance(AvPipeline())
            }
            return instance!!
        }
    }

    fun execute(cmd: Array<String>, responseHandler: FFmpegExecuteResponseHandler) {
        responseHandler.onStart()
        Log.d("🔵", "MUX Started: ${cmd.toSpaceSperatedString()}")

        // The lambda runs only after the command ends. Every branch calls onFinish last, so
        // handlers can clean up there whatever the result.
        FFmpeg.executeAsync(cmd) { executionId, returnCode ->
            when (returnCode) {
                    Config.RETURN_CODE_SUCCESS -> {
                        responseHandler.onSuccess("Success")
                        responseHandler.onFinish()
                    }

                    // A user cancel reaches the handler as onFailure("Cancelled") rather than as a
                    // separate callback.
                    Config.RETURN_CODE_CANCEL -> {
                        responseHandler.onFailure("Cancelled")
                        responseHandler.onFinish()
                    }

                    else -> {
                        Log.i(
                            "mobile-ffmpeg",
                            String.format("Async command execution failed with returnCode=%d.", returnCode)
                        )
                        responseHandler.onFailure(
                            "Async command execution failed with returnCode=$returnCode"
                        )
                        responseHandler.onFinish()
                    }
                }
        }
    }

    fun killAll() {
        if (isExecuting()) {
            FFmpeg.cancel()
        }
    }


    fun isExecuting(): Boolean {
        val executions = FFmpeg.listExecutions()
        return executions != null && executions.isNotEmpty()
    }
}
