package com.ibm.health.ui.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ibm.health.ui.filepicker.FilePickerEvents
import java.io.File

/**
 * Answers a web page's file chooser with the files picked through [FilePickerEvents].
 */
interface WebViewFilePickerViewMixin : FilePickerEvents {
    /** The params and the callback of the page's pending file chooser, or null when none waits. */
    var fileChooserConfig: Pair<WebChromeClient.FileChooserParams?, ValueCallback<Array<Uri>>>?

    /** Called when a page opens a file chooser; true means the callback will be answered. */
    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean = false

    /** Hands the picked files to the pending chooser; an empty list answers it as cancelled. */
    override fun onFilesPicked(files: List<File>) {
        val callback = fileChooserConfig?.second ?: return
        fileChooserConfig = null
        callback.onReceiveValue(files.map { Uri.fromFile(it) }.toTypedArray())
    }
}
