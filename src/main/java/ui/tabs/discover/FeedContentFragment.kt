/*
 * Shows one feed media item using the URI and content type read through the bundle helpers. Images
 * and GIFs bind the URI string as it is, and videos bind a parsed Uri. A missing or unhandled
 * content type is only logged, so the layout is returned with neither variable set.
 */
package ui.tabs.discover

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import data.util.ContentType
import belvalia.capshot.R
import belvalia.capshot.databinding.FeedContentBinding
import util.ErrorLog
import util.exts.getContentTypeFromBundle
import util.exts.getUriFromBundle

class FeedContentFragment : Fragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FeedContentBinding =
            DataBindingUtil.inflate(inflater, R.layout.feed_content, container,false)
        binding.lifecycleOwner = this

        val uri = getUriFromBundle()
        val contentType = getContentTypeFromBundle()

        if (contentType!=null){
            when(contentType){
                ContentType.Image, ContentType.Gif ->
                    binding.imageUri = uri
                // Only the video variable takes a Uri, so the string is parsed here.
                ContentType.Video ->
                    binding.videoUri = Uri.parse(uri)
                else ->
                    ErrorLog.e("🔵", "Invalid content type")
            }
        }else{
            ErrorLog.e("🔵", "Invalid content type")
        }

        return binding.root
    }
}
