/*
 * Copies an existing local file into the device's shared media storage, in a Capshot folder under
 * the public directory that matches the content type. On Android Q and later the copy goes through
 * a MediaStore insert and the content resolver's output stream. On older versions it first waits
 * for the write-storage permission, writes with a plain file stream and then asks the media
 * scanner to index the new file. saveToFile does the byte copy on both paths and closes the stream
 * it is given. Failures are recorded to Crashlytics, logged and shown as a generic error toast,
 * and success is not called.
 */
package util

import android.Manifest
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import base.CoreActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.util.ContentType
import data.util.getDefaultCapshotFileExt
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import ui.util.ToastUtils
import util.exts.getContentTypeFromFileExt

object FileUtils {
    /**
     * Passes the MIME type derived from the path's extension, and hands the content Uri the
     * scanner reports to onCompleted once indexing finishes.
     */
    private fun galleryAddPic(activity: CoreActivity, currentPhotoPath: String, onCompleted: (Uri) -> Unit) {
        MediaScannerConnection.scanFile(
            activity, arrayOf<String>(currentPhotoPath),
            arrayOf<String>(currentPhotoPath.getContentTypeFromFileExt().getMimeType())
        ) { path, uri -> onCompleted(uri) }
    }

    fun saveToGallery(savedUri: String, contentType: ContentType, coreActivity: CoreActivity, success: ((Uri) -> Unit)? = null) {
        try {
            // A random UUID keeps repeated saves from colliding, as in
            // Capshot_content<uuid>.<ext>, with the extension taken from the content type.
            val fileName = "Capshot_content${UUID.randomUUID()}.${contentType.getDefaultCapshotFileExt(true)}"
            var imageUri: Uri?
            var fos: OutputStream?
            val dir: String = when (contentType) {
                ContentType.Image -> {
                    Environment.DIRECTORY_PICTURES
                }
                ContentType.Audio -> {
                    Environment.DIRECTORY_MUSIC
                }
                ContentType.Gif -> {
                    Environment.DIRECTORY_PICTURES
                }
                ContentType.Video -> {
                    Environment.DIRECTORY_MOVIES
                }
                else -> {
                    Environment.DIRECTORY_PICTURES
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = coreActivity.contentResolver
                // For an image this gives Pictures/Capshot, a path relative to the shared storage
                // root, which is the form RELATIVE_PATH takes.
                val relativeLocation = dir + File.separator + "Capshot"
                val contentValues = ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, contentType.getMimeType())
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

                // Gifs and unlisted types go into the Images collection, so each type's collection
                // agrees with the directory chosen above.
                val externalContentUri: Uri = when (contentType) {
                    ContentType.Image -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    ContentType.Video -> {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    ContentType.Gif -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    ContentType.Audio -> {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    else -> {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                }

                // Creates the new row; insert may return null, in which case no stream is opened
                // and saveToFile writes nothing.
                imageUri = resolver.insert(externalContentUri, contentValues)

                fos = if (imageUri != null)
                    resolver.openOutputStream(imageUri)
                else null

                // saveToFile rethrows write errors, so on failure the outer catch runs and success
                // is skipped.
                saveToFile(fos, File(savedUri))
                if (success != null) {
                    success(imageUri!!)
                }
            } else {
                coreActivity.permissionGate(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    {
                        // A grant answered later runs this outside the try below, so it catches
                        // its own write errors.
                        try {
                            val imagesDir = File(Environment.getExternalStoragePublicDirectory(dir), "Capshot")
                            // mkdirs returns false when the folder already exists; the result is
                            // ignored, and FileOutputStream fails if the folder is still missing.
                            imagesDir.mkdirs()
                            val file = File(imagesDir, fileName)
                            fos = FileOutputStream(file)
                            saveToFile(fos, File(savedUri))
                            // Scanning only after the bytes are written and the stream is closed
                            // lets the scanner index the complete file.
                            galleryAddPic(
                                coreActivity,
                                file.absolutePath
                            ) {
                                success?.invoke(it)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            ToastUtils.somethingWentWrong(coreActivity)
                            ErrorLog.e(e)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ToastUtils.somethingWentWrong(coreActivity)
            ErrorLog.e(e)
        }
    }

    /**
     * Reads the whole source into memory before writing. A null stream writes nothing. Write
     * errors are recorded and rethrown, so the caller does not carry on as if the copy worked.
     */
    private fun saveToFile(fos: OutputStream?, saveToFile: File) {
        fos ?: return
        try {
            fos.write(saveToFile.readBytes())
            fos.flush()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        } finally {
            // Closing in finally releases the stream on both success and failure, so callers never
            // close it themselves.
            fos.close();
        }
    }

}
