/*
 * Wraps S3Api requests and reports their outcome through the caller's Observer. getUploadUrl runs
 * the request through setUpNetwork and forwards each result, error and completion. downloadTo
 * enqueues a download, writes the response body to the given file and emits that file on success.
 * download picks a temp file from the URI's extension and hands off to downloadTo.
 */
package network.content

import android.util.Log

import data.model.network.file.GetUploadUrlResponse
import data.util.ContentType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import log.Logging

import network.NetworkModule

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import util.ErrorLog
import util.FileManager
import util.exts.getContentTypeFromFileExt
import util.exts.setUpNetwork

object S3Service {

    /**
     * Created once, when S3Service is first accessed.
     */
    private val retrofitClient = NetworkModule.getCapshotRetrofit().create(S3Api::class.java)

    fun getUploadUrl(
        contentType: ContentType,
        observer: Observer<GetUploadUrlResponse>
    ) {
        val contentTypeQuery = contentType.toStringForRest()
        // result is assigned after subscribe returns, so the callbacks below dispose of their own
        // subscription through it.
        var result: Disposable? = null
        result = retrofitClient.getUploadUrl(contentTypeQuery)
            .setUpNetwork()
            .subscribe(
                {
                    observer.onNext(it)
                },
                {
                    result?.dispose()
                    observer.onError(it)
                    ErrorLog.e("Error", it)
                },
                {
                    observer.onComplete()
                    result?.dispose()
                }
            )
    }

    /**
     * On Android, Retrofit delivers these callbacks on the main thread by default, so the body is
     * read and written to disk there.
     */
    fun downloadTo(s3Url: String, file: File, observer: Observer<File>) {
        Logging.log("...downloading url: $s3Url to file: ${file.absolutePath}")
        retrofitClient.downloadFromS3(s3Url).enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ErrorLog.e("⬇️", t)
                observer.onError(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // HTTP error statuses are not checked separately: Retrofit gives them a null body,
                // and that ends in the onError path below.
                try {
                    Log.d("⬇️", "Download complete")
                    // Opening the stream creates or truncates the file. If the file cannot be
                    // opened, FileNotFoundException is caught by the outer catch.
                    val writeToFile = FileOutputStream(file)
                    try {
                        // The whole body is read into memory. A null body or a write failure is
                        // logged and reported through onError.
                        writeToFile.write(response.body()!!.bytes())
                    } catch (e: Exception) {
                        ErrorLog.e("⬇️", "Could not write to file")
                        observer.onError(e)
                        return
                    } finally {
                        // Runs even after the early return, so the stream is closed on a failed
                        // write too.
                        writeToFile.close()
                    }
                    Log.d("⬇️", "Write to file successful")
                    observer.onNext(file)
                } catch (e: FileNotFoundException) {
                    // A failure to open the file reaches onError here.
                    observer.onError(e)
                }
            }
        })
    }

    /**
     * The URI serves as the download address, and its file extension picks the content type of the
     * temp file.
     */
    fun download(contentUri: String, observer: Observer<File>) {
        downloadTo(
            contentUri,
            FileManager.getTempFile(
                contentUri.getContentTypeFromFileExt().value
            ),
            observer
        )
    }

    private fun getAuthService(observer: Observer<*>): S3Api? {
        return NetworkModule.getUserAuthService(S3Api::class.java, observer)
    }
}
