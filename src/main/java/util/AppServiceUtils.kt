/*
 * Collects the file paths of media on shared storage by querying the platform MediaStore for one
 * content type. Results are reversed before they are returned. Errors are logged and reported
 * rather than thrown, so callers may get an empty or partial list.
 */
package util

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.util.ContentType

object AppServiceUtils {

    /**
     * Gets all instances of this [ContentType]
     * return a list of string absolute paths
     */
    fun getDeviceContent(
        activity : Activity,
        contentType: ContentType
    ): List<String> {
        val list = arrayListOf<String>()
        // Any other ContentType logs the problem and falls back to the image collection.
        val uri: Uri = when (contentType) {
            ContentType.Image -> {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            ContentType.Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            ContentType.Audio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            else -> {
                ErrorLog.e("🔵","Error getAllShownImagesPath, invalid content type defaulting to images")
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        }

        // Only the DATA path column is requested, and the same column name serves all three
        // collections.
        val projection = arrayOf(MediaStore.Audio.Media.DATA)

        try {
            // A null cursor fails the non-null assertion, and the catch below records it, leaving
            // the list empty.
            activity.contentResolver.query(uri, projection, null, null, null)!!
                .let { cursor ->
                    // cache column indices
                    val columnIndexData = cursor.getColumnIndexOrThrow(
                        MediaStore.Audio.Media.DATA)

                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(columnIndexData))
                    }
                    cursor.close()
                }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ErrorLog.e("🔵", "Error getAllShownImagesPath, $e")
        }
        // With no sort order passed to the query, reversing only flips whatever row order the
        // provider returned.
        list.reverse()
        return list
    }

}
