package util

import android.content.Context
import android.util.Log
import data.util.ContentType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import util.av.AvPipeline
import util.av.FFmpegExecuteResponseHandler

internal fun File.trimVideo(context: Context, trimFromMilli: Int, trimToMilli: Int, success: (trimedVideoFile: File) -> Unit) {
    trim(context, ContentType.Video, trimFromMilli, trimToMilli, success)
}

fun File.trim(context: Context, contentType: ContentType, trimFromMilli: Int, trimToMilli: Int, success: (trimedVideoFile: File) -> Unit) {
    // A millisecond offset formatted as a UTC time of day becomes an FFmpeg timestamp, e.g. 83500
    // ms → 00:01:23.500; 24 hours or more wraps round.
    val formatter = SimpleDateFormat("HH:mm:ss.SSS").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val trimFromTimeStamp = formatter.format(Date(trimFromMilli.toLong()))
    val trimToTimeStamp = formatter.format(Date(trimToMilli.toLong()))

    // Only Video and Audio are accepted; any other type throws Error before a command runs.
    val outputFileAbsolutePath: String = when (contentType) {
        ContentType.Video -> FileManager.getNewTrimVideoFile().absolutePath
        ContentType.Audio -> FileManager.getNewTrimAudioFile().absolutePath
        else -> throw java.lang.Error("Invalid content type, cannot trim")
    }

    val cmd = arrayListOf<String>()
        .addInFile(absoluteFile)
        .appendArgs("-ss $trimFromTimeStamp -to $trimToTimeStamp -c copy $outputFileAbsolutePath")

    AvPipeline.instance!!.execute(cmd.toTypedArray(), object : FFmpegExecuteResponseHandler {
        override fun onFinish() { Log.d("🔵", "Finished trim video") }
        // The result is read back through getTrimVideoFile/getTrimAudioFile, not the path passed
        // to FFmpeg.
        override fun onSuccess(message: String?) {
            success.invoke(
                when (contentType) {
                    ContentType.Video -> FileManager.getTrimVideoFile()
                    ContentType.Audio -> FileManager.getTrimAudioFile()
                    else -> throw java.lang.Error("Invalid state")
                }
            )
        }
        // Failure only logs; success is not called.
        override fun onFailure(message: String?) {
            Log.e("🔵", message)
            Log.e("🔵", "Could not trim video file")
        }
        override fun onStart() { Log.d("🎥", "Started trim video") }
        override fun onProgress(message: String?) {}
    })
}

internal fun File.trimAudio(context: Context, trimLengthMilli: Int, success: (trimedAudioFile: File) -> Unit) {
    val formatter = SimpleDateFormat("HH:mm:ss.SSS").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Same UTC formatting, e.g. 3000 ms → 00:00:03.000.
    val trimLengthTimeStamp = formatter.format(Date(trimLengthMilli.toLong()))

    val outputFile = FileManager.getNewTrimAudioFile()
    // The whole string is split on spaces, so neither path may contain one.
    val cmdString = "-i $absolutePath -ss 00:00:00 -to $trimLengthTimeStamp -c:a copy $outputFile"


    AvPipeline.instance!!.execute(cmdString.split(" ").toTypedArray(), object : FFmpegExecuteResponseHandler {
        override fun onFinish() { Log.d("🎥", "Finished trim audio") }
        override fun onSuccess(message: String?) { success.invoke(FileManager.getTrimAudioFile()) }
        override fun onFailure(message: String?) { Log.e("🔵", "Could not trim audio file") }
        override fun onStart() { Log.d("🎥", "Started trim audio") }
        override fun onProgress(message: String?) { }
    })
}

/**
 * Mutates and returns the same list so calls chain; the path stays one argument even with spaces.
 */
fun ArrayList<String>.addInFile(file: File): ArrayList<String> {
    add("-i")
    add(file.absolutePath)

    return this
}

fun ArrayList<String>.appendArgs(args: String): ArrayList<String> {
    addAll(args.split(" ").toTypedArray())
    return this
}
