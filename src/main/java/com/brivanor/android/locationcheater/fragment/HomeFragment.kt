/*
 * Drives the home screen of a location-spoofing app: it checks the typed latitude and longitude,
 * starts or stops LocationService with them, and keeps the launch button and input fields in step
 * with the running state. All running state lives in the activity-scoped MainViewModel, which is
 * both written here and collected back to repaint the UI. Starting follows a fixed chain:
 * clickLaunchButton checks input and device settings, checkPostNotificationPermission may ask for
 * the notification permission, and checkAppInJni passes this fragment to JNICall. The bottom menu
 * opens the app list, favorites or help, and favorites results return through the activity's
 * dialog 16.
 */
package com.brivanor.android.locationcheater.fragment

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brivanor.android.locationcheater.JNICall
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.activity.AppListActivity
import com.brivanor.android.locationcheater.activity.FavoritesActivity
import com.brivanor.android.locationcheater.activity.MainActivity
import com.brivanor.android.locationcheater.databinding.FragmentHomeBinding
import com.brivanor.android.locationcheater.service.LocationService
import com.brivanor.android.locationcheater.util.Utils
import com.brivanor.android.locationcheater.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Assigned from the view binding in onCreateView, so they must not be read before the view
     * exists.
     */
    lateinit var latEditText: EditText
    lateinit var lngEditText: EditText
    lateinit var btnLaunch: Button
    private val PERMISSION_NOTIFICATION_REQUEST_CODE = 112
    /**
     * Only startDialog assigns this, and each call replaces it, so the delayed dismiss calls close
     * whichever dialog was shown last.
     */
    private lateinit var mDialog: ProgressDialog
    /**
     * Filled only from the favorites result; useLocationFromFavorites copies them into the input
     * fields.
     */
    var latitudeFromFavorites: Double = 0.0
    var longitudeFromFavorites: Double = 0.0
    /**
     * Set by addLocationFavorites just before dialog 15 is shown.
     */
    var inputLatitude: Double = 0.0
    var inputLongitude: Double = 0.0

    /**
     * Shared with the host activity, so the running state outlives this fragment's view.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Acts only on RESULT_OK. When the service is running, it stops the returned package's
     * background processes if that package is installed, then asks MainActivity to enter it.
     * Otherwise it shows a toast.
     */
    private val appListActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (mainViewModel.uiState.value.isServiceRunning) {
                val packageName = result.data?.getStringExtra("packageName")

                val packageManager = requireActivity().packageManager
                val packages = packageManager.getInstalledApplications(0)
                val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Scans the installed apps, so the kill call is made only for a package that
                // exists on the device.
                for (packageInfo in packages) {
                    if (packageInfo.packageName == packageName) {
                        manager.killBackgroundProcesses(packageName)
                        break
                    }
                }

                val activity = requireActivity()
                if (activity is MainActivity) {
                    activity.enterApp(packageName!!)
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.click_start_button2),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * If the result carries no data, both values become 0.0. If data is present but an extra is
     * missing, the given default numbers are used instead.
     */
    private val locationFavoritesActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            latitudeFromFavorites = result.data?.getDoubleExtra("lat", 39.908715) ?: 0.0
            longitudeFromFavorites = result.data?.getDoubleExtra("lng", 116.397389) ?: 0.0

            requireActivity().showDialog(16)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        latEditText = binding.geoLocationLatitude
        lngEditText = binding.geoLocationLongitude
        btnLaunch = binding.btnLaunch
        btnLaunch.setOnClickListener {
            clickLaunchButton()
        }
        val btnAddFavorites = binding.geoLocationAddFavorites
        btnAddFavorites.setOnClickListener {
            addLocationFavorites()
        }
        binding.bottomMenuApps.setOnClickListener(::clickBottomMenu)
        binding.bottomMenuFavorites.setOnClickListener(::clickBottomMenu)
        binding.bottomMenuHelp.setOnClickListener(::clickBottomMenu)

        // Only raises the state to true when the service is found running, which puts the button
        // back into stop mode after the fragment is recreated. It never lowers the state to false.
        if (Utils.isServiceRunning(requireActivity(), LocationService::class.java.name)) {
            mainViewModel.setServiceState(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so every repaint matches the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.uiState.collect { uiState ->
                    if (uiState.isServiceRunning) {
                        btnLaunch.text = getString(R.string.stop)
                        btnLaunch.background =
                            resources.getDrawable(R.drawable.button_rounded_corners_in_dialog_red)
                        // Coordinates are locked while the service runs, so the fields keep
                        // showing the location in use.
                        latEditText.isEnabled = false
                        lngEditText.isEnabled = false
                    } else {
                        btnLaunch.text = getString(R.string.launch)
                        btnLaunch.background =
                            resources.getDrawable(R.drawable.button_rounded_corners_in_dialog)
                        latEditText.isEnabled = true
                        lngEditText.isEnabled = true
                    }
                }
            }
        }

    }

    /**
     * One button toggles: when stopped it runs the checks and the start chain, and when running it
     * stops the service.
     */
    private fun clickLaunchButton() {
        if (!mainViewModel.uiState.value.isServiceRunning) {
            if (!checkLocationInput()) {
                return
            }

            val context: Context = requireActivity().applicationContext
            // The mock-location app-op check is skipped for system apps. Any exception counts as
            // not allowed, which shows dialog 3 and stops the start.
            if (!Utils.isSystemApp(context)) {
                //检查是否开启了模拟位置权限
                val isMockEnabled: Boolean = try {
                    val appOpsManager = requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    appOpsManager.checkOp(
                        AppOpsManager.OPSTR_MOCK_LOCATION,
                        Process.myUid(), "com.brivanor.android.locationcheater"
                    ) == AppOpsManager.MODE_ALLOWED
                } catch (e: Exception) {
                    false
                }
                if (!isMockEnabled) {
                    requireActivity().showDialog(3)
                    return
                }
            }

            //检查是否关闭GPS或降低精度
            try {
                // On versions above P, starting requires LOCATION_MODE to be OFF, and any other
                // mode shows dialog 14. On P and below, only high-accuracy or battery-saving mode
                // blocks with dialog 8, so sensors-only or off passes.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (Settings.Secure.getInt(
                            requireActivity().contentResolver,
                            Settings.Secure.LOCATION_MODE
                        ) != Settings.Secure.LOCATION_MODE_OFF
                    ) {
                        requireActivity().showDialog(14)
                        return
                    }
                } else {
                    if (Settings.Secure.getInt(
                            requireActivity().contentResolver,
                            Settings.Secure.LOCATION_MODE
                        ) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY ||
                        Settings.Secure.getInt(
                            requireActivity().contentResolver,
                            Settings.Secure.LOCATION_MODE
                        ) == Settings.Secure.LOCATION_MODE_BATTERY_SAVING
                    ) {
                        requireActivity().showDialog(8)
                        return
                    }
                }
            } catch (_: Exception) {
            }

            checkPostNotificationPermission()
        } else {
            // If the service is already running, stop it.
            requireActivity().stopService(Intent(requireActivity(), LocationService::class.java))
            // The stopped state is set only after a 2000 ms delay, when the progress dialog is
            // dismissed, so the button keeps reading stop until then.
            startDialog(RunType.STOP)
            Handler().postDelayed({
                mDialog.dismiss()
                mainViewModel.setServiceState(false)
            }, 2000)
        }
    }

    private fun addLocationFavorites() {
        if (!checkLocationInput()) {
            return
        }
        inputLatitude = latEditText.text.toString().trim().toDouble()
        inputLongitude = lngEditText.text.toString().trim().toDouble()

        requireActivity().showDialog(15)
    }

    /**
     * Range bounds are inclusive and the input is trimmed first. For example, " 45.5 " passes,
     * "90" passes, while "91", "abc" and an empty field each show the latitude error and return
     * false. Latitude is checked before longitude, so only the first error is shown.
     */
    private fun checkLocationInput(): Boolean {
        val latitudeStr = latEditText.text.toString().trim()
        val longitudeStr = lngEditText.text.toString().trim()
        //用户输入检查
        if (latitudeStr != "") {
            val latitude = latitudeStr.toDoubleOrNull()
            if (latitude == null || latitude < -90 || latitude > 90) {
                Toast.makeText(requireActivity(), R.string.latitude_input_error, Toast.LENGTH_SHORT)
                    .show()
                return false
            }
        } else {
            Toast.makeText(requireActivity(), R.string.latitude_input_error, Toast.LENGTH_SHORT)
                .show()
            return false
        }
        if (longitudeStr != "") {
            val longitude = longitudeStr.toDoubleOrNull()
            if (longitude == null || longitude < -180 || longitude > 180) {
                Toast.makeText(requireActivity(), R.string.longitude_input_error, Toast.LENGTH_SHORT)
                    .show()
                return false
            }
        } else {
            Toast.makeText(requireActivity(), R.string.longitude_input_error, Toast.LENGTH_SHORT)
                .show()
            return false
        }

        return true
    }

    //在Android13上，需要先检查通知权限，再启动服务
    fun checkPostNotificationPermission() {
        // Below TIRAMISU the chain goes straight to checkAppInJni. On TIRAMISU and above, the
        // permission is requested when no rationale is due, which is also the case after a grant,
        // and checkAppInJni is skipped when the rationale is due.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                getNotificationPermission()
            } else {
                checkAppInJni()
            }
        } else {
            checkAppInJni()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getNotificationPermission() {
        try {
            // Request notification permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_NOTIFICATION_REQUEST_CODE
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Continues the start chain for the notification request whatever the grant result is.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_NOTIFICATION_REQUEST_CODE) {
            checkAppInJni()
        }
    }

    private fun startDialog(runType: RunType) {
        // A new non-cancelable dialog is created on each call, so the user cannot dismiss it while
        // a delayed start or stop is pending.
        mDialog = ProgressDialog(requireActivity())
        val message = when (runType) {
            RunType.START -> {
                resources.getString(R.string.program_starting_words)
            }
            RunType.STOP -> {
                resources.getString(R.string.program_stopping_words)
            }
        }
        mDialog.setMessage(message)
        mDialog.setCancelable(false)
        mDialog.show()
    }

    private fun checkAppInJni() {
        // Passes whether the app build is debuggable, read from the ApplicationInfo flags, along
        // with this fragment to JNICall.checkApp.
        val debug = (requireActivity().applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val jniCall = JNICall()
        jniCall.checkApp(requireActivity().applicationContext, this, debug)
    }

    /**
     * Nothing in this fragment calls this method. After 3000 ms it reads the fields, which were
     * validated earlier, starts the service with them, marks the state as running and closes the
     * dialog.
     */
    fun startLocationService() {
        startDialog(RunType.START)
        Handler().postDelayed({
            // A fragment left or recreated during the delay no longer has an activity to start from.
            if (!isAdded) return@postDelayed
            val locationServiceIntent = Intent(requireActivity(), LocationService::class.java)
            locationServiceIntent.putExtra("latitude", latEditText.text.toString().trim().toDouble())
            locationServiceIntent.putExtra(
                "longitude",
                lngEditText.text.toString().trim().toDouble()
            )
            requireActivity().startService(locationServiceIntent)
            mainViewModel.setServiceState(true)
            mDialog.dismiss()
        }, 3000)
    }

    private fun clickBottomMenu(view: View) {
        when (view.id) {
            R.id.bottom_menu_apps -> {
                val intent = Intent(requireActivity(), AppListActivity::class.java)
                appListActivityLauncher.launch(intent)
            }
            R.id.bottom_menu_favorites -> {
                val intent = Intent(requireActivity(), FavoritesActivity::class.java)
                // The favorites screen gets the running state as mapLocked.
                intent.putExtra("mapLocked", mainViewModel.uiState.value.isServiceRunning)
                locationFavoritesActivityLauncher.launch(intent)
            }
            R.id.bottom_menu_help -> {
                findNavController().navigate(R.id.action_homeFragment_to_helpFragment)
            }
        }
    }

    /**
     * Writes each Double with toString, so 39.908715 appears in the field as "39.908715".
     */
    fun useLocationFromFavorites() {
        latEditText.setText(latitudeFromFavorites.toString())
        lngEditText.setText(longitudeFromFavorites.toString())
    }
}
