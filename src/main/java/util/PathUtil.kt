/*
 * Resolves an Android Uri to a filesystem path string, or returns null when none can be found.
 * Document Uris from the external storage, downloads and media providers are first rewritten,
 * either into a direct path or into a content Uri plus an _id selection. Then content Uris are
 * queried for their _data column, and file Uris return their own path.
 */
package util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import java.net.URISyntaxException

object PathUtil {

    @Throws(URISyntaxException::class)
    fun getPath(context: Context, uri: Uri): String? {
        var contentUri = uri
        var selection: String? = null
        var selectionArgs: Array<String>? = null

        // The document branch runs only on API 19 and above and only for document Uris; any other
        // Uri reaches the scheme check unchanged and with no selection.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // For example, the id "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg".
                // A non-primary volume falls through to the content query with the original Uri.
                val split = docId.split(":").toTypedArray()
                // On the primary volume, only the segment after the first colon of the document id
                // is appended to the external storage root.
                if ("primary".equals(split[0], ignoreCase = true)) return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
            else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // A non-numeric id yields no path.
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
            }
            else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // The prefix picks the media collection. An unknown prefix keeps the original
                // document Uri but still applies the _id selection below.
                when (split[0]) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                // For example, "image:17" queries the Images collection for the row whose _id is
                // 17.
                selectionArgs = arrayOf(split[1])
            }
        }
        // The scheme is compared ignoring case; a null scheme matches neither branch and yields
        // null.
        if ("content".equals(contentUri.scheme, ignoreCase = true)) {
            val projection = arrayOf("_data")
            var cursor: Cursor? = null
            try {
                // A null cursor skips the read and yields null.
                cursor = context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)
                val column_index = projection.let { cursor?.getColumnIndexOrThrow("_data") }
                // Only the first row is read, so the path comes from the first match.
                if (cursor != null && cursor.moveToFirst()) return column_index?.let { cursor.getString(it) }
            }
            catch (e: Exception) {
                // a failed query yields no path
            }
            finally {
                // This runs on every exit, including the early return above, so the cursor is
                // always closed.
                if (cursor != null) cursor.close()
            }

        }
        else if ("file".equals(contentUri.scheme, ignoreCase = true)) return contentUri.path
        return null
    }

    /**
     * Each of these three checks compares the Uri authority exactly against one provider name.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean = "com.android.externalstorage.documents" == uri.authority

    fun isDownloadsDocument(uri: Uri): Boolean = "com.android.providers.downloads.documents" == uri.authority

    fun isMediaDocument(uri: Uri): Boolean = "com.android.providers.media.documents" == uri.authority

}
