package support

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import service.UploadAndSendService
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/** Runs tests against one back-end stand-in per JVM, on a free loopback port, outside the sandbox. */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        backend
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass(AppRunner::class.java.name).doNotAcquireClass(Companion::class.java.name)
            .doNotAcquirePackage("backend").doNotAcquirePackage("io.netty")
            .doNotAcquirePackage("com.corundumstudio").doNotAcquirePackage("com.fasterxml")
            .build()

    /** Retrofit calls back on the main thread only on Dalvik, as on a device: it picks that when its Platform loads. */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader)
        System.setProperty("java.vm.name", vm)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        val backend: Backend by lazy {
            Backend.start(0, 0).also {
                System.setProperty("backend.url", it.baseUrl().trimEnd('/'))
                System.setProperty("backend.chat.url", it.chatUrl())
            }
        }
    }
}

/** Runs the main looper until the condition holds; network answers arrive from other threads. */
fun waitFor(seconds: Int = 30, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in $seconds s")
}

private var uploadService: ServiceController<UploadAndSendService>? = null

/**
 * Starts an activity as the system would, with UploadAndSendService answering its bind. One service
 * serves a test; the previous test's is destroyed, as its idle worker thread keeps waking.
 */
fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    if (uploadService?.get()?.application !== app) {
        uploadService?.destroy()
        uploadService = Robolectric.buildService(UploadAndSendService::class.java).create()
    }
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UploadAndSendService::class.java), uploadService!!.get().onBind(null))
    return Robolectric.buildActivity(cls, intent).setup().get()
}
