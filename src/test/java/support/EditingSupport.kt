package support

import android.media.MediaMetadataRetriever.*
import java.io.File
import java.io.FileDescriptor
import java.nio.file.Files
import java.nio.file.Paths
import org.json.JSONObject
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Runs the ffmpeg binary; fails the test when it does. */
fun ffmpeg(vararg args: String) {
    val p = ProcessBuilder(listOf("ffmpeg", "-y", "-loglevel", "error") + args).redirectErrorStream(true).start()
    val out = p.inputStream.bufferedReader().readText()
    check(p.waitFor() == 0) { "ffmpeg ${args.joinToString(" ")}: $out" }
}

/** ffprobe's streams and format of a file; fails when ffprobe can't read it. */
fun probe(file: File): JSONObject {
    val p = ProcessBuilder("ffprobe", "-v", "error", "-show_streams", "-show_format", "-of", "json", file.path).start()
    val out = p.inputStream.bufferedReader().readText()
    check(p.waitFor() == 0 && file.length() > 0) { "ffprobe can't read $file" }
    return JSONObject(out)
}

fun JSONObject.codecTypes() = getJSONArray("streams").let { s -> (0 until s.length()).map { s.getJSONObject(it).getString("codec_type") } }

/** A test-made picture, video (with or without sound) or sound. */
fun makeImage(f: File, w: Int = 360, h: Int = 640) = f.also { ffmpeg("-f", "lavfi", "-i", "testsrc=s=${w}x$h", "-frames:v", "1", it.path) }
fun makeVideo(f: File, w: Int = 360, h: Int = 640, secs: Int = 2, sound: Boolean = true, audioCodec: String? = null) = f.also {
    ffmpeg(*("-f lavfi -i testsrc=s=${w}x$h:d=$secs" + (if (sound) " -f lavfi -i sine=d=$secs" else "") +
            (audioCodec?.let { " -c:a $it" } ?: "") + " -pix_fmt yuv420p -shortest").split(" ").toTypedArray(), it.path)
    register(it)
}
fun makeSound(f: File, secs: Int = 2) = f.also { ffmpeg("-f", "lavfi", "-i", "sine=d=$secs", "-c:a", "aac", it.path); register(it) }

/** Gives the media shadows what the device's decoders would read from this file (by path or by descriptor). */
fun register(f: File) {
    val j = probe(f)
    val streams = j.getJSONArray("streams").let { s -> (0 until s.length()).map { s.getJSONObject(it) } }
    val video = streams.firstOrNull { it.getString("codec_type") == "video" }
    val ms = (j.getJSONObject("format").getString("duration").toDouble() * 1000).toInt()
    val meta = mapOf(METADATA_KEY_DURATION to "$ms", METADATA_KEY_HAS_AUDIO to if (streams.any { it.getString("codec_type") == "audio" }) "yes" else null,
            METADATA_KEY_VIDEO_WIDTH to video?.get("width")?.toString(), METADATA_KEY_VIDEO_HEIGHT to video?.get("height")?.toString(),
            METADATA_KEY_VIDEO_ROTATION to video?.let { "0" })
    meta.forEach { (k, v) -> if (v != null) ShadowMediaMetadataRetriever.addMetadata(f.absolutePath, k, v) }
}

/** Media shadows: a descriptor counts as the file it is open on (probed then, as the device's decoder reads it), and files the app makes itself are probed when played. */
fun mediaShadows() {
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    val fdOffset = unsafe.objectFieldOffset(FileDescriptor::class.java.getDeclaredField("fd"))
    DataSource.setFileDescriptorTransform { fd, _ -> Files.readSymbolicLink(Paths.get("/proc/self/fd/" + unsafe.getInt(fd, fdOffset))).toString().also { runCatching { register(File(it)) } } }
    val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
    ShadowMediaPlayer.setMediaInfoProvider { ds ->
        val f = File(path.get(ds) as String)
        ShadowMediaPlayer.MediaInfo((probe(f).getJSONObject("format").getString("duration").toDouble() * 1000).toInt(), 0)
    }
}
