/*
 * Shows a dialog-sized window listing installed apps that have not been added yet, lets the user
 * narrow them by name and sends a tapped app to the view model to be added. The installed list is
 * read once in onCreate, and every Success state from the view model rebuilds allPackages as
 * installed apps minus the added ones. Both the search watcher and the state collector filter that
 * same allPackages list and hand the result to the adapter. Pressing back returns RESULT_OK to the
 * caller and closes the window.
 */
package com.brivanor.android.locationcheater.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.adapter.AddAppAdapter
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.databinding.ActivityAddAppBinding
import com.brivanor.android.locationcheater.util.Utils
import com.brivanor.android.locationcheater.viewmodel.AddAppUiState
import com.brivanor.android.locationcheater.viewmodel.AddAppViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

import androidx.appcompat.app.AppCompatActivity

/**
 * The annotation names AppCompatActivity as the real base, and the superclass Hilt_AddAppActivity
 * is the generated class that Hilt places between them.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AddAppActivity : Hilt_AddAppActivity() {

    private val addAppViewModel: AddAppViewModel by viewModels()

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AddAppAdapter
    /**
     * Holds the candidate apps, meaning installed apps minus those already added. It stays empty
     * until the first Success, so typing earlier filters nothing.
     */
    private var allPackages: List<AddedApp> = listOf()
    /**
     * Read once in onCreate, so apps installed while this window is open are not listed.
     */
    private lateinit var installedPackages: List<AddedApp>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAddAppBinding.inflate(layoutInflater)
        recyclerView = binding.recyclerView

        val etSearchBar = binding.searchBar
        etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filters allPackages rather than the shown list, so deleting characters widens
                // the results again. An app whose name is null never matches. An empty query keeps
                // every named app, because any string contains the empty string.
                adapter.submitList(allPackages.filter {
                    Utils.getAppName(this@AddAppActivity, it.packageName)?.contains(
                        s.toString().trim(), ignoreCase = true
                    ) ?: false
                })
            }

        })

        setContentView(binding.root)
        val displayMetrics = resources.displayMetrics
        val windowHeightPercentage = 0.6
        val windowWidthPercentage = 0.8
        // For example, a 1080×2400 screen gives a window 864 pixels wide and 1440 pixels high.
        val windowHeight = (displayMetrics.heightPixels * windowHeightPercentage).toInt()
        val windowWidth = (displayMetrics.widthPixels * windowWidthPercentage).toInt()
        window.setLayout(windowWidth, windowHeight)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        disableTouchEventOutside()

        val thisAppPackage = AddedApp(applicationContext.packageName)
        // This app is removed by equality on AddedApp, so it never appears as a choice.
        installedPackages =
            Utils.getInstalledPackages(this@AddAppActivity).minus(thisAppPackage)

        // A tap only asks the view model to add the app. The list changes when the next uiState
        // arrives, not here.
        adapter = AddAppAdapter(this@AddAppActivity) { appPackage ->
            addAppViewModel.addApp(AddedApp(appPackage))
        }
        val decoration =
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        decoration.setDrawable(getDrawable(R.drawable.recyclerview_divider_layer)!!)
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addAppViewModel.uiState.collect {
                    when (it) {
                        is AddAppUiState.Success -> {
                            // For example, installed {A, B, C} with added {B} gives {A, C}.
                            allPackages = installedPackages.minus(it.data)
                            // The current query is applied again, so adding an app keeps the
                            // user's filter in place.
                            val text = etSearchBar.text.toString().trim()
                            if (text.isNotEmpty()) {
                                adapter.submitList(allPackages.filter { app ->
                                    val name = Utils.getAppName(this@AddAppActivity, app.packageName)
                                    if (name != null) {
                                        name.contains(text, true)
                                    } else {
                                        false
                                    }
                                })
                            } else {
                                adapter.submitList(allPackages)
                            }
                        }

                        is AddAppUiState.Error -> {
                            // On error, the query is reset and then the list emptied (clearing
                            // the query refills the list through the watcher) before the message
                            // is shown.
                            etSearchBar.text.clear()
                            adapter.submitList(listOf())
                            Toast.makeText(
                                this@AddAppActivity,
                                "error: ${it.throwable}",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // Loading leaves the list as it is.
                        AddAppUiState.Loading -> {}
                    }
                }
            }

        }
    }

    /**
     * Touches outside the window do not close it.
     */
    private fun disableTouchEventOutside() = setFinishOnTouchOutside(false)

    /**
     * Only the back key is handled here. All other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this, AppListActivity::class.java)
            // The result intent carries no extras, so the caller receives RESULT_OK alone.
            setResult(Activity.RESULT_OK, intent)
            finish()
            // Returning true consumes the key, so the default back handling does not run as well.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
