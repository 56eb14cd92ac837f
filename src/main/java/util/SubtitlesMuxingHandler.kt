/*
 * OnMediaSaved wrapper that overlays subtitles on a successful save through AVUtils.muxSubtitles.
 * Null or empty configs pass the result through unchanged. Otherwise subtitlesParentView must be
 * non-null or the !! throws, and the muxed path is reported with the incoming contentType.
 */
package util

import data.util.ContentType
import ui.editing.tools.gifs.SubtitlesParentView
import ui.editing.tools.subtitles.SubtitleConfig
import ui.handlers.OnMediaSaved

class SubtitlesMuxingHandler constructor(
    private val subtitleConfigs: List<SubtitleConfig>?,
    private val subtitlesParentView: SubtitlesParentView?,
    private val onMediaSaved: OnMediaSaved?
): OnMediaSaved {

    override fun success(savedUri: String, contentType: ContentType) {
        if (subtitleConfigs == null || subtitleConfigs.isEmpty()) {
            onMediaSaved?.success(savedUri, contentType)
            return
        }
        AVUtils.muxSubtitles(savedUri, subtitleConfigs, subtitlesParentView!!, { subtitlesUri ->
            onMediaSaved?.success(subtitlesUri, contentType) }) {
            onMediaSaved?.failure()
        }
    }

    override fun failure() { onMediaSaved?.failure() }

}
