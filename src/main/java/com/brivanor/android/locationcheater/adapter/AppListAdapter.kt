/*
 * Shows the apps already added as rows with icon, name and remove button, backed by a ListAdapter
 * of AddedApp. The adapter hands both callbacks to each holder it creates. bind looks up the icon
 * and label from the package name and wires the listeners. Tapping the icon or the name calls
 * onClickItem, and tapping the remove button calls onDeleteItem, each with the row's package name.
 */
package com.brivanor.android.locationcheater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivanor.android.locationcheater.R
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.util.Utils

/**
 * context is the one passed at construction and is used for icon and label lookups, not the parent
 * view's context.
 */
class AppListAdapter(private val context: Context, private val onClickItem: (String) -> Unit, private val onDeleteItem: (String) -> Unit) : ListAdapter<AddedApp, AppListAdapter.AddedAppListViewHolder>(AddedAppComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddedAppListViewHolder {
        return AddedAppListViewHolder.create(parent, onClickItem = onClickItem, onDeleteItem = onDeleteItem)
    }

    override fun onBindViewHolder(holder: AddedAppListViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(context, current)
    }

    /**
     * Identity decides item sameness, so only the very same AddedApp instance in two submitted
     * lists is matched; for a matched pair, equal package names mean the row is not redrawn.
     */
    class AddedAppComparator : DiffUtil.ItemCallback<AddedApp>() {
        override fun areContentsTheSame(oldItem: AddedApp, newItem: AddedApp): Boolean =
            oldItem.packageName == newItem.packageName

        override fun areItemsTheSame(oldItem: AddedApp, newItem: AddedApp): Boolean = oldItem === newItem

    }

    class AddedAppListViewHolder(
        itemView: View,
        private val onClickItem: (String) -> Unit,
        private val onDeleteItem: (String) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        private val rootView: View = itemView.rootView
        private val ivIcon = itemView.findViewById<ImageView>(R.id.appList_image)
        private val tvName = itemView.findViewById<TextView>(R.id.appList_name)
        private val ivRemove = itemView.findViewById<ImageView>(R.id.appList_remove)


        /**
         * All three listeners are replaced on every bind, so a recycled holder never calls back
         * with a package from an earlier row.
         */
        fun bind(context: Context, item: AddedApp) {
            ivIcon.setImageDrawable(Utils.getAppIcon(context, item.packageName))
            ivIcon.setOnClickListener {
                onClickItem(item.packageName)
            }
            tvName.text = Utils.getAppName(context, item.packageName)
            tvName.setOnClickListener {
                onClickItem(item.packageName)
            }
            ivRemove.setOnClickListener {
                onDeleteItem(item.packageName)
            }

        }

        companion object {
            fun create(
                parent: ViewGroup,
                onClickItem: (String) -> Unit,
                onDeleteItem: (String) -> Unit,
            ): AddedAppListViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.applist_listview_item, parent, false)
                return AddedAppListViewHolder(view, onClickItem, onDeleteItem)
            }
        }

    }


}
