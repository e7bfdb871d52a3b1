/*
 * Displays saved favorite locations as rows with a name, latitude and longitude, fed by lists of
 * LocationFavoriteItem submitted to the ListAdapter. Each holder gets the two callbacks at
 * creation and wires them in bind. A row tap sends the item's latitude and longitude to
 * onClickItem, and the remove icon sends its id to onDeleteItem. The comparator lets DiffUtil
 * match rows between submitted lists.
 */
package com.brivanor.android.locationcheater.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import java.text.DecimalFormat

class LocationFavoriteListAdapter(private val onClickItem: (Double, Double) -> Unit, private val onDeleteItem: (Int) -> Unit) :
        ListAdapter<LocationFavoriteItem, LocationFavoriteListAdapter.LocationFavoriteViewHolder>(
                LocationFavoriteComparator()
        ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationFavoriteViewHolder {
        return LocationFavoriteViewHolder.create(parent, onClickItem = onClickItem, onDeleteItem = onDeleteItem)
    }

    override fun onBindViewHolder(holder: LocationFavoriteViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }

    class LocationFavoriteComparator : DiffUtil.ItemCallback<LocationFavoriteItem>() {
        /**
         * Contents compare latitude, longitude and name but not id, so two matched items that
         * differ only in id are shown as unchanged.
         */
        override fun areContentsTheSame(oldItem: LocationFavoriteItem, newItem: LocationFavoriteItem): Boolean = (oldItem.latitude == newItem.latitude && oldItem.longitude == newItem.longitude && oldItem.name == newItem.name)

        /**
         * Only the identical object counts as the same item across two submitted lists.
         */
        override fun areItemsTheSame(oldItem: LocationFavoriteItem, newItem: LocationFavoriteItem): Boolean = oldItem === newItem

    }

    class LocationFavoriteViewHolder(
            itemView: View,
            private val onClickItem: (Double, Double) -> Unit,
            private val onDeleteItem: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read at construction, before the inflated view has a parent, so this holds the item view
         * itself and the click listener set on it in bind covers the whole row.
         */
        private val rootView: View = itemView.rootView
        private val tvName: TextView = itemView.findViewById(R.id.location_favorites_item_text)
        private val tvLatitude: TextView = itemView.findViewById(R.id.location_favorites_item_latitude_content)
        private val tvLongitude: TextView = itemView.findViewById(R.id.location_favorites_item_longitude_content)
        private val imRemove: ImageView = itemView.findViewById(R.id.location_favorites_item_remove)


        fun bind(item: LocationFavoriteItem) {
            // The pattern keeps exactly four decimals and at least one integer digit, rounding
            // half-even: 31.23041 becomes 31.2304 and 0.5 becomes 0.5000; the decimal separator
            // follows the default locale.
            val decimalFormat = DecimalFormat("#0.0000")
            tvName.text = item.name
            tvLatitude.text = decimalFormat.format(item.latitude)
            tvLongitude.text = decimalFormat.format(item.longitude)
            imRemove.setOnClickListener {
                onDeleteItem(item.id)
            }
            rootView.setOnClickListener {
                onClickItem(item.latitude, item.longitude)
            }


        }

        companion object {
            fun create(
                    parent: ViewGroup,
                    onClickItem: (Double,Double) -> Unit,
                    onDeleteItem: (Int) -> Unit,
            ): LocationFavoriteViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.favorite_recyclerview_item, parent, false)
                return LocationFavoriteViewHolder(view, onClickItem, onDeleteItem)
            }
        }

    }


}
