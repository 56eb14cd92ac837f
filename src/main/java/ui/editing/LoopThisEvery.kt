/*
 * Repeats a callback: start() runs it at once and then reposts it every millis through a Handler,
 * until destroy() clears the flag and drops pending posts.
 */
package ui.editing

import android.os.Handler

class LoopThisEvery(private val millis:Long, private val function:()->Unit) {
    val handler=Handler()
    private var started=false
    fun start(){
        started=true
        function()
        loop()
    }

    private fun loop(){
        handler.postDelayed({
            function()
            if (started) loop()
        },millis)
    }
    private fun stop(){
        started=false
    }
    fun destroy(){
        stop()
        handler.removeCallbacksAndMessages(null)
    }
}
