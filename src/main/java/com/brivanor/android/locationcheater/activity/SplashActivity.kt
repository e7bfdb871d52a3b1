/*
 * Shows a non-cancelable agreement dialog until the view model reports userAgreed. It then loads a
 * single splash ad, chosen from the ad parameters the view model supplies. MainActivity opens once
 * the ad is dismissed or fails, or straight away when no supported ad type arrives. The observer
 * on splashUiModel drives the flow: on agreement it dismisses the dialog and starts the ad, and
 * otherwise it builds the dialog only if none exists yet. splashAdRequested stops repeated
 * emissions from registering a second ad observer. The isFinishing check in enterMain stops
 * repeated callbacks from starting MainActivity twice.
 */
package com.brivanor.android.locationcheater.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.databinding.UserAgreementNoticeBinding
import com.brivanor.android.locationcheater.repository.LocalAdParameterItem
import com.brivanor.android.locationcheater.viewmodel.SplashViewModel
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launcher: the user agreement notice until it is accepted, then the splash ad, then MainActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private val splashViewModel by viewModels<SplashViewModel>()
    private lateinit var splashContainer: FrameLayout
    private var noticeDialog: Dialog? = null
    /**
     * Set by the first showSplashAd call, so a later agreement emission cannot add a second
     * observer on the ad parameters.
     */
    private var splashAdRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashContainer = findViewById(R.id.splash_container)
        // Runs on every emission; a null model or userAgreed false takes the else branch, which
        // builds the dialog only while noticeDialog is still null.
        splashViewModel.splashUiModel.observe(this) {
            if (it?.userAgreed == true) {
                // When agreement was already stored before this launch, no dialog was ever created
                // and the safe call simply skips the dismiss.
                noticeDialog?.dismiss()
                showSplashAd()
            } else if (noticeDialog == null) {
                showUserAgreementNotice()
            }
        }
    }

    private fun showUserAgreementNotice() {
        val binding = UserAgreementNoticeBinding.inflate(layoutInflater)
        val text = getString(R.string.user_notice_text)
        val spannable = SpannableString(text)
        // Each pair maps a title string to the type extra sent to WebviewActivity: 1 for the user
        // agreement and 2 for the privacy policy.
        for ((title, type) in listOf(R.string.user_agreement to 1, R.string.privacy_policy to 2)) {
            // Only the first occurrence of the title becomes clickable, and a title missing from
            // the notice text is skipped. For example, the text "Read the Agreement" with the
            // title "Agreement" gives a span from 9 to 18.
            val start = text.indexOf(getString(title))
            if (start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@SplashActivity, WebviewActivity::class.java).putExtra("type", type))
                }
            }, start, start + getString(title).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.userAgreementText.text = spannable
        // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpan
        // onClick handlers.
        binding.userAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.btnAccept.setOnClickListener {
            // Accepting only records agreement through the view model; the dialog closes later,
            // when splashUiModel emits userAgreed true.
            if (binding.checkboxAcceptAll.isChecked) {
                splashViewModel.updateUserAgree(true)
            } else {
                Toast.makeText(this, R.string.tick_user_agreement_checkbox, Toast.LENGTH_SHORT).show()
            }
        }
        // Refusing ends the activity without recording anything, so the notice appears again on
        // the next launch.
        binding.btnRefuse.setOnClickListener { finish() }
        val dialog = Dialog(this, R.style.dialogTransparent)
        dialog.setContentView(binding.root)
        // With cancel disabled, back presses and outside touches cannot close the dialog, so only
        // the two buttons act.
        dialog.setCancelable(false)
        dialog.show()
        noticeDialog = dialog
    }

    private fun showSplashAd() {
        if (splashAdRequested) return
        splashAdRequested = true
        // Each emission of the parameters calls loadSplashAd again.
        splashViewModel.initialSplashAdParameters.observe(this) { loadSplashAd(it) }
    }

    private fun loadSplashAd(parameter: LocalAdParameterItem?) {
        // A null parameter, or any adType other than 7 or 11, goes straight to MainActivity. key2
        // is handed to whichever ad SDK is chosen.
        when (parameter?.adType) {
            // 广点通
            7 -> SplashAD(this, parameter.key2, object : SplashADListener {
                // The ad closing and the ad never loading both lead to MainActivity, so a failed
                // ad cannot leave the user on the splash screen.
                override fun onADDismissed() = enterMain()
                override fun onNoAD(adError: AdError?) = enterMain()
            }).fetchAndShowIn(splashContainer)
            // 穿山甲
            11 -> TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
                AdSlot.Builder().setCodeId(parameter.key2).build(),
                object : TTAdNative.SplashAdListener {
                    override fun onError(code: Int, message: String) = enterMain()
                    // The loaded ad's view is shown in splashContainer. The 3000 passed below is
                    // the SDK's timeout argument for this load.
                    override fun onSplashAdLoad(ad: TTSplashAd) {
                        ad.setSplashInteractionListener { enterMain() }
                        // Clearing the container first keeps at most one ad view in it.
                        splashContainer.removeAllViews()
                        splashContainer.addView(ad.splashView)
                    }
                }, 3000
            )
            else -> enterMain()
        }
    }

    private fun enterMain() {
        // After finish(), isFinishing is true, so a second SDK callback returns here instead of
        // starting MainActivity again.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
