package com.brivanor.android.locationcheater.fragment

import androidx.fragment.app.Fragment
import com.brivanor.android.locationcheater.R

/**
 * Instructions and FAQ.
 */
class HelpFragment : Fragment(R.layout.fragment_help)
