/*
 * Shows the bundled privacy policy page from the app's assets in a WebView that is inflated
 * through view binding.
 */
package com.brivanor.android.locationcheater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brivanor.android.locationcheater.databinding.FragmentPrivacyPolicyBinding

class PrivacyPolicyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Attach stays false because the fragment manager adds the returned root itself. Attaching
        // here would add it twice.
        val binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        binding.webview.loadUrl("file:///android_asset/privacy_policy.htm")
        return binding.root
    }
}
