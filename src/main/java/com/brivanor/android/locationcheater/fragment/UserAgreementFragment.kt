/*
 * Shows the bundled user agreement page from the app's assets in a WebView that is inflated
 * through view binding.
 */
package com.brivanor.android.locationcheater.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brivanor.android.locationcheater.databinding.FragmentUserAgreementBinding

class UserAgreementFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is returned unattached, since the fragment manager places it in the container
        // itself.
        val binding = FragmentUserAgreementBinding.inflate(inflater, container, false)
        binding.webview.loadUrl("file:///android_asset/user_agreement.htm")
        return binding.root
    }
}
