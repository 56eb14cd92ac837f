/*
 * Shows a web page whose URL comes from the fragment's arguments: it inflates the layout, loads
 * the URL into it and hides the keyboard.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import belvalia.capshot.R
import ui.util.UiUtils
import util.ErrorLog
import util.exts.getUrlFromBundle

class WebviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.web_view, container, false)
        val url = getUrlFromBundle()

        if (url == null) {
            ErrorLog.e("🤷", "Webview: Url is missing from arguments")
        }
        (view as WebView).loadUrl(url ?: "")
        UiUtils.hideKeyboard(view)
        return view
    }

}
