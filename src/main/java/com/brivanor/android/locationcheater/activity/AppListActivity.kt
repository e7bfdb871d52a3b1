/*
 * Shows a dialog-sized list of added apps that are still installed, and lets the user pick one to
 * send back to the caller, delete one, or open a screen to add more. The view model's uiState flow
 * is filtered against a snapshot of installed packages taken once in onCreate, and the result is
 * pushed into the adapter. The empty view replaces the list when nothing is left. Picking an app
 * finishes the activity with RESULT_OK and the package name. Deleting goes through the view model,
 * whose next emitted state refreshes the list.
 */
package com.brivanor.android.locationcheater.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.adapter.AppListAdapter
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.databinding.ActivityAppListBinding
import com.brivanor.android.locationcheater.util.Utils
import com.brivanor.android.locationcheater.viewmodel.AppListUiState
import com.brivanor.android.locationcheater.viewmodel.AppListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class AppListActivity : Hilt_AppListActivity() {
    private val appListViewModel: AppListViewModel by viewModels()
    /**
     * Stops repeated taps from launching the add screen more than once. It is set when the screen
     * is launched and cleared only when that screen returns RESULT_OK.
     */
    private var addAppIsClicked = false
    private val addAppLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            addAppIsClicked = false
        }
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: RelativeLayout
    /**
     * Filled once in onCreate and never reassigned, so every later uiState is filtered against
     * this same snapshot.
     */
    private lateinit var installedPackages: List<AddedApp>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAppListBinding.inflate(layoutInflater)
        recyclerView = binding.recyclerView
        emptyView = binding.emptyView.root

        binding.addApp.setOnClickListener {
                if (!addAppIsClicked) {
                    addAppIsClicked = true
                    val intent = Intent(this@AppListActivity, AddAppActivity::class.java)
                    addAppLauncher.launch(intent)
            }
        }

        setContentView(binding.root)

        val dm = resources.displayMetrics
        // Sizes the window to 60% of the screen height and 80% of its width, truncated to whole
        // pixels; a 1080x2400 screen gives an 864x1440 window.
        val h = (dm.heightPixels * 0.6).toInt()
        val w = (dm.widthPixels * 0.8).toInt()
        window.setLayout(w, h)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        installedPackages = Utils.getInstalledPackages(this)
        // Returns the chosen package under the extra key "packageName" with RESULT_OK, then closes
        // so the launching activity receives it.
        val itemClickListener: (String) -> Unit = { packageName: String ->
            val resultIntent = Intent(this@AppListActivity, MainActivity::class.java)
            resultIntent.putExtra("packageName", packageName)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        val itemDeleteListener: (String) -> Unit = { packageName: String ->
            appListViewModel.delete(packageName)
        }

        val adapter = AppListAdapter(this, itemClickListener, itemDeleteListener)

        val horizontalSpacingItemDecoration = DividerItemDecoration(
            recyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        horizontalSpacingItemDecoration.setDrawable(
            this.getDrawable(R.drawable.recyclerview_divider_layer)!!
        )
        recyclerView.addItemDecoration(horizontalSpacingItemDecoration)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and started again on the next start, which makes it receive the flow's state afresh.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appListViewModel.uiState.collect { uiState ->
                    if (uiState is AppListUiState.Success) {
                        // intersect keeps the entries of uiState.data that equal an entry of
                        // installedPackages, in data's order, and drops duplicates; matching
                        // depends on how AddedApp defines equality.
                        val apps = uiState.data.intersect(installedPackages).toList()
                        adapter.submitList(apps)

                        // check if there are any added apps still installed
                        if (apps.isEmpty()) {
                            // if not, show empty view
                            recyclerView.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE
                        } else {
                            recyclerView.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                        }
                    } else if (uiState is AppListUiState.Error) {
                        // On error the list is cleared and the empty view is shown, as if no apps
                        // remained, and the throwable's text is shown in a long toast.
                        adapter.submitList(listOf())
                        recyclerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE

                        Toast.makeText(
                            this@AppListActivity,
                            "error: " + uiState.throwable,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
