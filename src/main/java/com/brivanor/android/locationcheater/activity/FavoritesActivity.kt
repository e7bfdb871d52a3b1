/*
 * Shows the saved favorite locations in a window sized to 80% of the screen width and 60% of its
 * height, and hands a picked location back to the caller as an activity result. The list adapter
 * gets two callbacks. The pick callback either shows a warning, when the caller passed "mapLocked"
 * as true, or returns "lat" and "lng" with RESULT_OK and finishes. The delete callback is
 * forwarded to the view model. The view model's uiState flow fills the list and decides whether
 * the list or the empty placeholder is visible, and it is collected only while the activity is at
 * least started.
 */
package com.brivanor.android.locationcheater.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.adapter.LocationFavoriteListAdapter
import com.brivanor.android.locationcheater.databinding.ActivityFavoritesBinding
import com.brivanor.android.locationcheater.viewmodel.FavoritesViewModel
import com.brivanor.android.locationcheater.viewmodel.LocationFavoriteListUiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class FavoritesActivity : Hilt_FavoritesActivity() {

    /**
     * Both views are assigned from the view binding in onCreate, and reading either one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: RelativeLayout

    internal val favoritesViewModel by viewModels<FavoritesViewModel>()

    /**
     * Read once from the launching intent; while it is true, tapping a favorite only shows a toast
     * and the activity stays open.
     */
    private var mapLocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityFavoritesBinding.inflate(layoutInflater)
        recyclerView = binding.recyclerView
        emptyView = binding.emptyView.root
        setContentView(binding.root)

        val displayMetrics = resources.displayMetrics
        // For example, a 1080 x 2400 pixel display gives an 864 x 1440 window.
        val height = (displayMetrics.heightPixels * 0.6).toInt()
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        window.setLayout(width, height)

        // A transparent background keeps the window from painting a default fill around the
        // layout.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mapLocked = intent.getBooleanExtra("mapLocked", false)

        val adapter = LocationFavoriteListAdapter({ lat, lng ->
            if (mapLocked) {
                Toast.makeText(
                    applicationContext,
                    R.string.unlock_current_location,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The intent only carries the result extras; setResult delivers it to the activity
                // that started this one for a result and does not launch MainActivity.
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                mainActivityIntent.putExtra("lat", lat)
                mainActivityIntent.putExtra("lng", lng)
                setResult(Activity.RESULT_OK, mainActivityIntent)
                finish()
            }
        }, { id -> favoritesViewModel.delete(id) })

        recyclerView.let {
            val dividerItemDecoration =
                DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(getDrawable(R.drawable.recyclerview_divider_layer)!!)
            it.addItemDecoration(dividerItemDecoration)
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts each time it
            // returns, so no state is applied while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoritesViewModel.uiState.collect {
                    when (it) {
                        is LocationFavoriteListUiState.Success -> {
                            adapter.submitList(it.data)
                            // An empty success list swaps the RecyclerView for the placeholder
                            // view.
                            if (it.data.isEmpty()) {
                                recyclerView.visibility = View.GONE
                                emptyView.visibility = View.VISIBLE
                            } else {
                                recyclerView.visibility = View.VISIBLE
                                emptyView.visibility = View.GONE
                            }
                        }

                        is LocationFavoriteListUiState.Error -> {
                            // On error the old rows are cleared so the placeholder is not shown
                            // over stale items, and the throwable's text is shown in a long toast.
                            adapter.submitList(emptyList())
                            recyclerView.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE
                            Toast.makeText(
                                this@FavoritesActivity,
                                "error: " + it.throwable,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // Loading leaves the current list and visibility as they are.
                        LocationFavoriteListUiState.Loading -> {}
                    }
                }
            }
        }
    }
}
