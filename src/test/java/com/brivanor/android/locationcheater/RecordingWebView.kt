package com.brivanor.android.locationcheater

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Keeps every URL a WebView was asked to load (Robolectric keeps only the last). */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val urls = mutableListOf<String>()

    @Implementation
    override fun loadUrl(url: String) {
        urls += url
        super.loadUrl(url)
    }
}

fun WebView.loadedUrls() = Shadow.extract<RecordingWebView>(this).urls
