/*
 * Uploads a local file named in the start intent to a storage URL obtained from S3Service, then
 * either posts the related chat message or reports the download URL. onHandleIntent checks the
 * intent, shows an ongoing notification and requests an upload and get URL pair. uploadToS3 then
 * sends the file, followed by sendChatMessage or uploadDoneCallback. The success and error
 * branches end in finish, which drops the notification and stops the service. Bound clients reach
 * the instance through LocalBinder to set the callbacks or call cancelCurrentUpload, which acts on
 * the shared uploadCall field.
 */
package service

import android.annotation.TargetApi
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import data.dao.ChatMessageDao
import data.model.network.file.GetUploadUrlResponse
import data.util.ContentType
import data.util.ProgressRequestBody

import belvalia.capshot.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import log.Logging

import network.NetworkModule
import network.chat.ChatService
import network.content.S3Api
import network.content.S3Service

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import ui.main.MainActivity
import ui.tabs.conversations.chat.ChatEngine

import util.ErrorLog
import util.exts.getChatMessageIdFromIntent
import util.exts.getContentTypeFromIntent
import util.exts.getFileNameFromIntent

class UploadAndSendService : IntentService("Upload Media Service") {

    /**
     * Receives the get URL only when an upload without a chat message id returns 200; it stays
     * null unless a bound client sets it.
     */
    var uploadDoneCallback: ((String) -> Unit)? = null
    /**
     * Receives an error text when fetching the URL pair fails or an upload without a chat message
     * id fails; chat uploads report failure through ChatEngine instead.
     */
    var uploadErrorCallback: ((String) -> Unit)? = null

    private val UPLOADIND_NOTIFICATION_ID = 1

    private val mBinder: IBinder = LocalBinder()
    /**
     * Holds the request started by the latest uploadToS3 so cancelCurrentUpload can reach it; it
     * stays null until the URL pair has arrived.
     */
    private var uploadCall: Call<ResponseBody>? = null

    /**
     * Returned from onBind so a client in the same process gets this service instance itself, not
     * a proxy.
     */
    inner class LocalBinder : Binder() {
        val service: UploadAndSendService
            get() = this@UploadAndSendService
    }

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    /**
     * Each guard below calls finish and returns early, so startForeground is reached only for a
     * non-empty path to an existing file with a content type. chatMessageId may be null, and that
     * choice decides the chat path or the callback path later.
     */
    override fun onHandleIntent(intent: Intent?) {
        val fileName = if (intent != null) intent.getFileNameFromIntent() else null

        if (intent == null || fileName == null || fileName.isNullOrEmpty()) {
            ErrorLog.e("Error", "Error uploading file, file name is null or empty")
            finish()
            return
        }

        val uploadFile = File(fileName)
        if (!uploadFile.exists()) {
            ErrorLog.e("Error", "Error uploading file, file does not exist")
            finish()
            return
        }

        val contentType = intent.getContentTypeFromIntent()
        if (contentType == null) {
            ErrorLog.e("Error", "Error uploading file, contentType is null")
            finish()
            return
        }

        val chatMessageId = intent.getChatMessageIdFromIntent()

        // Tapping the ongoing notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(this@UploadAndSendService, 0,
                Intent(this@UploadAndSendService, MainActivity::class.java), 0)
        val notification: Notification = getNotificationBuilder(this@UploadAndSendService).setOngoing(true)
                .setContentTitle("Uploading")
                .setContentText("uploading content")
                .setSmallIcon(R.drawable.mascot_big)
                .setContentIntent(pendingIntent)
                .setTicker("Ticker")
                .build()

        // Placed before any network call, so the service is already in the foreground while the
        // URL request and the upload run.
        startForeground(UPLOADIND_NOTIFICATION_ID, notification)

        S3Service.getUploadUrl(contentType, object : Observer<GetUploadUrlResponse> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}

            // Both URLs are needed: the post URL receives the file and the get URL is what gets
            // shared afterward. If either is null the service stops without invoking any callback.
            override fun onNext(t: GetUploadUrlResponse) {
                val uploadUrl = t.postUrl
                val getUrl = t.getUrl
                if (uploadUrl != null && getUrl != null) {
                    uploadToS3(contentType, uploadFile, uploadUrl, getUrl, chatMessageId)
                } else {
                    finish()
                }
            }

            override fun onError(err: Throwable) {
                Logging.logNetworkError(err)
                uploadErrorCallback?.invoke(err.message ?: "Error upload")
                finish()
            }
        })
    }

    /**
     * stopForeground(true) also removes the notification, then stopSelf ends the service.
     */
    private fun finish() {
        stopForeground(true)
        stopSelf()
    }

    /**
     * Builds a Retrofit instance per upload from NetworkModule's base URL, client and converter,
     * and passes the full uploadUrl to the call.
     */
    private fun uploadToS3(contentType: ContentType, uploadFile: File, uploadUrl: String, getUrl: String, chatMessageId: String?) {
        val retrofit = Retrofit.Builder()
                .baseUrl(NetworkModule.CAPSHOT_BASE_URL)
                .client(NetworkModule.okHttpRegClient)
                .addConverterFactory(NetworkModule.getMoshiConverterFactory())
                .build()
        val s3Api = retrofit.create(S3Api::class.java)

        val requestFile = ProgressRequestBody(contentType, uploadFile, 1)
        uploadCall = s3Api.uploadToS3(uploadUrl, requestFile)
        // Progress updates are consumed but not used
        val uploadProgressSubscription = requestFile.progressSubject
                .subscribeOn(Schedulers.io())
                .subscribe { percentage -> }

        // Only a 200 response counts as success; any other code, such as 204 or 403, takes the
        // failure branch. On success with a chat id, finish is not called here but left to
        // sendChatMessage's observer.
        uploadCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200) {
                    if (chatMessageId != null)
                        sendChatMessage(chatMessageId, getUrl)
                    else {
                        uploadDoneCallback?.invoke(getUrl)
                        finish()
                    }
                } else {
                    ErrorLog.e("Error", "Error uploading.. response not 200")
                    if (chatMessageId != null) {
                        // The message is looked up again by id, and the non-null assertion throws
                        // if ChatMessageDao has no entry for it.
                        val chatMessage = ChatMessageDao.findById(chatMessageId)
                        ChatEngine.handleContentChatUploadFail(chatMessage!!)
                    } else {
                        uploadErrorCallback?.invoke("Error upload")
                    }
                    finish()
                }
                // Disposed after either branch has run; onFailure disposes it separately before
                // reporting.
                uploadProgressSubscription.dispose()
            }

            // Network errors arrive here, and so does a call cancelled through
            // cancelCurrentUpload, since Retrofit reports cancellation as a failure.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ErrorLog.e("Error", t)
                uploadProgressSubscription.dispose()
                if (chatMessageId != null) {
                    val chatMessage = ChatMessageDao.findById(chatMessageId)
                    ChatEngine.handleContentChatUploadFail(chatMessage!!)
                } else {
                    uploadErrorCallback?.invoke(t.message ?: "Error upload")
                }
                finish()
            }
        })
    }

    /**
     * Marks the message as uploaded with getUrl before posting it, so if the post then errors the
     * same message is marked failed.
     */
    private fun sendChatMessage(chatMessageId: String, getUrl: String) {
        val chatMessage = ChatMessageDao.findById(chatMessageId)
        ChatEngine.handleContentChatUploadSuccess(chatMessage!!, getUrl)
        Log.d("💬", "Sending content message thru HTTP")

        (ChatService.postAndSyncChat(this, chatMessage, object : Observer<String> {
            // finish waits for the stream to complete, keeping the service alive until the post
            // and sync ends; onNext only logs.
            override fun onComplete() {
                finish()
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                Log.d("💬", "Post and sync chat: $t")
            }

            override fun onError(e: Throwable) {
                ErrorLog.e("💬", e)
                ChatEngine.handleContentChatUploadFail(chatMessage)
                finish()
            }
        }))
    }

    /**
     * Cancels only the file upload. While the URL pair is still being fetched, uploadCall is null
     * and this call does nothing.
     */
    fun cancelCurrentUpload() {
        Log.e("🔵", "uploadCall : $uploadCall")
        Log.e("🔵", "uploadCall isCanceled: ${uploadCall?.isCanceled}")
        Log.e("🔵", "uploadCall isExecuted: ${uploadCall?.isExecuted}")
        uploadCall?.cancel()
    }

    companion object {
        /**
         * On API 26 and up a notification needs a channel, so the channel is ensured first and the
         * builder is tied to its id. Older versions use the constructor without a channel.
         */
        fun getNotificationBuilder(context: Context): NotificationCompat.Builder {
            val builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                prepareChannel(context)
                builder = NotificationCompat.Builder(context, "belvalia.capshot.notification.CHANNEL_ID_FOREGROUND")
            } else {
                builder = NotificationCompat.Builder(context)
            }
            return builder
        }

        /**
         * Marked for API 26 because NotificationChannel exists only from that level;
         * getNotificationBuilder calls it only behind the SDK check.
         */
        @TargetApi(26)
        private fun prepareChannel(context: Context) {
            val appName = context.getString(R.string.app_name)
            val description = "notification channel description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (nm != null && nm.getNotificationChannel("belvalia.capshot.notification.CHANNEL_ID_FOREGROUND") == null) {
                val nChannel = NotificationChannel("belvalia.capshot.notification.CHANNEL_ID_FOREGROUND", appName, importance)
                nChannel.description = description
                nm.createNotificationChannel(nChannel)
            }
        }
    }
}
