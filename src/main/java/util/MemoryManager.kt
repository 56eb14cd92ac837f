package util

import android.content.Context
import api.Glide.GlideApp

object MemoryManager {
    /*
     Pauses pending Glide requests and clears Glide's memory cache.
     */
    fun clearMemoryForEditing(applicationContext: Context) {
        // Requests stay paused after this; this object never resumes them.
        GlideApp.with(applicationContext).pauseAllRequests()
        GlideApp.get(applicationContext).clearMemory()
    }

}
