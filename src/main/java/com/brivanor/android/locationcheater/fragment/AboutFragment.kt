/*
 * Shows the app's versionName, read from PackageManager for this package, in the about layout's
 * app_version text once the view exists.
 */
package com.brivanor.android.locationcheater.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivanor.android.locationcheater.R

class AboutFragment : Fragment(R.layout.fragment_about) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        view.findViewById<TextView>(R.id.app_version).text =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
