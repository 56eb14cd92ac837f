package support

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import base.CoreActivity
import org.robolectric.Shadows.shadowOf
import service.UploadAndSendService

private var starts = 0

/** The UploadAndSendService this activity is bound to. */
fun CoreActivity.uploadService() = CoreActivity::class.java.getDeclaredField("mUploadServiceBinder").apply { isAccessible = true }.get(this) as UploadAndSendService

/** Hands the UploadAndSendService starts this activity asked for to its bound service, as the system would. */
fun CoreActivity.runUploads() {
    val service = uploadService()
    while (true) {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedService ?: return
        if (intent.component?.className == UploadAndSendService::class.java.name) service.onStartCommand(intent, 0, ++starts)
    }
}
