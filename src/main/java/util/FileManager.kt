/*
 * Manages working files in the app's internal files directory for capture and editing. init must
 * run first, because it records the directory that every other method uses and sets up the editing
 * audio paths. File names carry prefixes such as capture_, inter_ and output, and the cleanup
 * methods delete every top-level file that starts with a given prefix. Capture and GIF names are
 * remembered, so a new request deletes the previous file, while other outputs use fixed names.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import data.util.ContentType
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object FileManager {

    /**
     * Holds the three audio paths used during editing; their names start with audio, so the prefix
     * cleanups miss them and only deleteAudios removes them.
     */
    object Editing {
        lateinit var audioMain: File
        lateinit var audioChipmunk: File
        lateinit var audioSnail: File


        fun audioFileExists() : Boolean =
            audioMain.exists() || audioSnail.exists() || audioChipmunk.exists()


        /**
         * Must run before audioFileExists or deleteAudios, which read these lateinit fields; it
         * also deletes any audio left from an earlier run.
         */
        fun init(context: Context) {
            audioMain = File(context.filesDir, "audio_main.wav")
            audioChipmunk = File(context.filesDir, "audio_chip_munk_fx.wav")
            audioSnail = File(context.filesDir, "audio_robo_fx.wav")
            deleteAudios()
        }

        fun deleteAudios() {
            audioMain.delete()
            audioChipmunk.delete()
            audioSnail.delete()
        }
    }


    /**
     * Set only by init; reading it before then throws because it is lateinit.
     */
    lateinit var internalDirPath : String
    /**
     * Only the most recent capture and GIF names are kept, and each is null until the first
     * request.
     */
    private var captureVideoFileName : String? = null
    private var captureImageFileName : String? = null
    private var outputGifFile : String? = null


    fun init(context: Context) {
        internalDirPath = context.filesDir.absolutePath
        Editing.init(context)
    }

    fun saveBitmapToFile(imgFile: File, b: Bitmap, compressFormat : Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) {
        try {
            val fos = FileOutputStream(imgFile)
            // Quality 50 affects lossy formats such as JPEG, while PNG, the default, is lossless.
            // A failure is logged and then rethrown to the caller.
            b.compress(compressFormat, 50, fos)
            fos.close()
        } catch (e: Exception) {
            ErrorLog.e("Error", "FileManager: Unable to saveToBitmap")
            throw e
        }
    }

    fun getFilesDir(): String = internalDirPath


    /**
     * getTempFile names its files inter_, so deleteInterFiles removes them and this method does
     * not.
     */
    fun deleteAllTempFiles() = deleteAllStartingWith("temp")

    fun deleteAllOutputFiles() = deleteAllStartingWith("output")

    /**
     * Captured files are deleted here as well, whereas clearAfterEditingExceptCaptured leaves them
     * in place.
     */
    fun clearAfterEditing() {
        deleteAllCapturedFiles()
        deleteAllTempFiles()
        Editing.deleteAudios()
    }

    fun clearAfterEditingExceptCaptured() {
        deleteAllTempFiles()
        Editing.deleteAudios()
    }

    fun clearAll() {
        deleteInterFiles()
        deleteAllCapturedFiles()
        deleteAllTempFiles()
        deleteAllOutputFiles()
        Editing.deleteAudios()
    }


    fun deleteInterFiles() = deleteAllStartingWith("inter")

    private fun deleteAllCapturedFiles() {
        deleteAllStartingWith("capture")
    }

    /**
     * Matching uses the file name only, is case-sensitive and covers just the top level of the
     * directory.
     */
    private fun deleteAllStartingWith(prefix: String) {
        val directory = File(internalDirPath, "")
        directory.listFiles().forEach {
            if (it.name.startsWith(prefix)) {
                it.delete()
            }
        }
    }


    fun getAllStartingWith(startsWith: String): ArrayList<File> {
        val files = arrayListOf<File>()
        val directory = File(internalDirPath, "")
        directory.listFiles().forEach {
            if (it.name.startsWith(startsWith)) {
                files.add(it)
            }
        }
        return files
    }

    /**
     * Deletes the previous capture, then builds a fresh name such as capture_<uuid>.mp4 and
     * deletes that path, so the caller gets a file that does not yet exist.
     */
    fun getNewCaptureVideoFile(): File {
        getCaptureVideoFile()?.delete()
        captureVideoFileName = "capture_${UUID.randomUUID()}.mp4"
        val file = File(internalDirPath, captureVideoFileName)
        file.delete()
        return file
    }

    fun getCaptureVideoFile(): File? {
        if (captureVideoFileName == null) return null
        return File(internalDirPath, captureVideoFileName)
    }

    fun getNewCaptureImageFile(): File {
        getCaptureImageFile()?.delete()
        captureImageFileName = "capture_${UUID.randomUUID()}.jpg"
        val file = File(internalDirPath, captureImageFileName)
        file.delete()
        return file
    }

    private fun getCaptureImageFile(): File? {
        if (captureImageFileName == null) return null
        return File(internalDirPath, captureImageFileName)
    }


    /**
     * Follows the same pattern as captures; the output_ prefix means deleteAllOutputFiles also
     * removes this file, along with output.mp4.
     */
    fun getNewOutputGifFile(): File {
        getOutputGifFile()?.delete()
        outputGifFile= "output_${UUID.randomUUID()}.gif"
        val file = File(getFilesDir(), outputGifFile)
        file.delete()
        return file
    }

    fun getOutputGifFile(): File? {
        if (outputGifFile == null) return null
        return File(getFilesDir(), outputGifFile)
    }


    /**
     * Fixed-name files work in pairs: each getNew call deletes any existing file at the path and
     * returns it, while the plain getter returns the same path without deleting it, so a later
     * stage can read what an earlier one wrote.
     */
    fun getNewOutputVideoFile(): File {
        val file = getOutputVideoFile()
        file.delete()
        return file
    }

    fun getOutputVideoFile() =
        File(getFilesDir(), "output.mp4")


    fun getNewPostOutputVideoFile(): File {
        val file = getPostOutputVideoFile()
        file.delete()
        return file
    }

    /**
     * The inter_ prefix puts this file and the other intermediate files below within reach of
     * deleteInterFiles.
     */
    fun getPostOutputVideoFile() =
        File(getFilesDir(), "inter_postOutput.mp4")


    fun getNewTrimVideoFile(): File {
        val file = getTrimVideoFile()
        file.delete()
        return file
    }

    fun getTrimVideoFile() =
        File(getFilesDir(), "inter_trimVideo.mp4")


    fun getNewTrimAudioFile(): File {
        val file = getTrimAudioFile()
        file.delete()
        return file
    }

    fun getTrimAudioFile() =
        File(getFilesDir(), "inter_trimAudio.wav")


    fun getNewAudioFromVideoFile(): File {
        val file = getAudioFromVideoFile()
        file.delete()
        return file
    }

    fun getAudioFromVideoFile() =
        File(getFilesDir(), "inter_audioFromVideo.wav")


    fun getNewAudioOverAudioFile(): File {
        val file = getAudioOverAudioFile()
        file.delete()
        return file
    }

    fun getAudioOverAudioFile() =
        File(getFilesDir(), "inter_audioOverAudio.wav")

    fun getNewPadVideoFile() : File {
        val file = getPadVideoFile()
        file.delete()
        return file
    }

    fun getPadVideoFile() =
        File(getFilesDir(), "inter_paddedVideo.mp4")


    fun getNewAudioMuxFile() : File {
        val file = getAudioMuxFile()
        file.delete()
        return file
    }

    fun getAudioMuxFile() =
        File(getFilesDir(), "inter_audioMux.wav")


    /**
     * Returns a unique path without creating or deleting anything. type is matched against the
     * ContentType values, so a Video value gives inter_<uuid>.mp4 and any unmatched value falls
     * back to .jpg.
     */
    fun getTempFile(type: Int) : File {
        val id = UUID.randomUUID()
        val fileName = "inter_${id}"

        return when(type) {
            ContentType.Image.value -> File(getFilesDir(), "$fileName.jpg")
            ContentType.Video.value -> File(getFilesDir(), "$fileName.mp4")
            ContentType.Gif.value -> File(getFilesDir(), "$fileName.gif")
            else -> File(getFilesDir(), "$fileName.jpg")
        }
    }

    fun printInternal() = printInternal(internalDirPath)

    // Logs every file path, descending into non-empty subdirectories
    private fun printInternal(dirPath: String) {
        val directory = File(dirPath, "")
        directory.listFiles()?.forEach {
            Log.d(EmojiTags.App, "File: ${it.absolutePath}")
            // listFiles returns null for a plain file, so the == true check recurses only into
            // non-empty directories.
            if (it.listFiles()?.isNotEmpty() == true) {
                printInternal(it.absolutePath)
            }
        }
    }

    fun getNewTempAudioInput(): File {
        val file = getTempAudioFile()
        file.delete()
        return file
    }

    private fun getTempAudioFile() =
        File(getFilesDir(), "inter_tempInput.3gp")


    fun getNewThumbImage() : File {
        val file = getThumbImage()
        file.delete()
        return file
    }

    fun getThumbImage() =
        File(getFilesDir(), "inter_tempThumb.jpg")


    /**
     * Removes only the four audio and padding intermediates; the trim and post-output files
     * remain.
     */
    fun clearBeforeMuxing() {
        getAudioFromVideoFile().delete()
        getAudioMuxFile().delete()
        getAudioOverAudioFile().delete()
        getPadVideoFile().delete()
    }

    /**
     * Deletes just the two remembered capture files, unlike deleteAllCapturedFiles, which removes
     * every capture-prefixed file. The stored names stay set, so the getters still return those
     * paths.
     */
    fun deleteAllCaptureFiles() {
        getCaptureImageFile()?.delete()
        getCaptureVideoFile()?.delete()
    }
}
