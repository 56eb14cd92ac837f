package util.exts

import android.os.AsyncTask

/**
 * Runs the [handler] on a background thread
 */

class doAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        // Runs on AsyncTask's background thread; exceptions are not caught here.
        handler()
        return null
    }
}
