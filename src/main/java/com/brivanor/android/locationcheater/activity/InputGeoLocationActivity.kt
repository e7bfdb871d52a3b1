/*
 * Lets the user type a latitude and longitude and returns them as the string extras "latitude" and
 * "longitude" with RESULT_OK, but only once both parse as numbers inside their ranges. The window
 * is 80% of the screen wide, wraps its content in height, and ignores touches outside it. Latitude
 * is checked first. A bad latitude shows its own toast and focuses that field without the
 * longitude being checked.
 */
package com.brivanor.android.locationcheater.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.databinding.ActivityInputGeoLocationBinding

/**
 * 直接输入经纬度的界面
 */
class InputGeoLocationActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var latEditText: EditText
    private lateinit var lngEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityInputGeoLocationBinding.inflate(layoutInflater)
        latEditText = binding.geoLocationLatitude
        lngEditText = binding.geoLocationLongitude
        binding.geoLocationOk.setOnClickListener(this)
        binding.geoLocationCancel.setOnClickListener(this)
        setContentView(binding.root)

        val displayMetrics = resources.displayMetrics
        // WRAP_CONTENT lets the height follow the layout, while the width is fixed, for example
        // 864 px on a 1080 px wide screen.
        window.setLayout((displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        disableTouchEventOutside()
    }

    /**
     * Keeps a tap outside the window from finishing the activity and losing the typed values.
     */
    private fun disableTouchEventOutside() {
        //禁止点击外部结束对话框
        setFinishOnTouchOutside(false)
    }

    /**
     * Both buttons share this listener and are told apart by view id; any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.geoLocation_ok -> {
                val latStr = latEditText.text.toString()
                val lngStr = lngEditText.text.toString()

                if (checkInput(latStr, 1)) {
                    if (checkInput(lngStr, 2)) {
                        //返回结果给MainActivity
                        val intent = Intent(this, MainActivity::class.java)
                        // The extras carry the text as typed rather than the parsed double, so the
                        // receiver must parse it again.
                        intent.putExtra("latitude", latStr)
                        intent.putExtra("longitude", lngStr)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        Toast.makeText(applicationContext, R.string.longitude_input_error, Toast.LENGTH_LONG).show()
                        lngEditText.requestFocus()
                    }
                } else {
                    Toast.makeText(applicationContext, R.string.latitude_input_error, Toast.LENGTH_LONG).show()
                    latEditText.requestFocus()
                }
            }
            R.id.geoLocation_cancel -> {
                finish()
            }
        }
    }

    /**
     * A code of 1 selects the latitude range, and any other value selects the longitude range.
     * Both bounds are exclusive, so "90" or "-180" fail while "89.9" and "179.99" pass.
     */
    private fun checkInput(input: String?, code: Int): Boolean {
        var result: Boolean
        if (input == null) {
            result = false
        } else if (input.trim() == "") {
            result = false
        } else {
            try {
                val value = input.toDouble()
                result = if (code == 1) {
                    value > -90.0 && value < 90.0
                } else {
                    value > -180.0 && value < 180.0
                }
            } catch (e: NumberFormatException) {
                result = false
            }
        }
        return result
    }
}
