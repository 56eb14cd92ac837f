package util.av

/**
 * Callbacks for AvPipeline.execute, which never calls onProgress.
 */
interface FFmpegExecuteResponseHandler {
    /** on Start  */
    fun onStart()

    /** on Progress  */
    fun onProgress(message: String?)

    /** on Failure  */
    fun onFailure(message: String?)

    /** on Success  */
    fun onSuccess(message: String?)

    /** on Finish  */
    fun onFinish()
}
