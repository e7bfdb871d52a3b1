/*
 * Shows one of two bundled HTML documents in a WebView under a toolbar with an up arrow, choosing
 * both the document and the screen title from the integer "type" extra of the launching intent.
 */
package com.brivanor.android.locationcheater.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.databinding.ActivityWebviewBinding

class WebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val toolbar = binding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val myWebView = binding.webview
        // A missing extra falls back to 1, so the user agreement is the default; every other
        // value, for example 2 or 0, shows the privacy policy.
        val type = intent.getIntExtra("type", 1)
        if (type == 1) {
            title = getString(R.string.user_agreement)
            myWebView.loadUrl("file:///android_asset/user_agreement.htm")
        } else {
            title = getString(R.string.privacy_policy)
            myWebView.loadUrl("file:///android_asset/privacy_policy.htm")
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the system back button and closes this screen.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
