/*
 * Lists apps as rows of icon, name and add button for a RecyclerView, fed by lists of AddedApp
 * submitted to the ListAdapter. The comparator lets DiffUtil match rows between submitted lists.
 * Each holder looks up the icon and label from the package name through Utils when bound. Tapping
 * the add button passes that row's package name to the callback given to the adapter.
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

class AddAppAdapter(
    private val context: Context,
    private val onClickItem: (packageName: String) -> Unit,
) :
    ListAdapter<AddedApp, AddAppAdapter.AddAppViewHolder>(AddAppComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddAppViewHolder {
        return AddAppViewHolder.create(parent, onClickItem)
    }

    override fun onBindViewHolder(holder: AddAppViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(context, current)
    }

    /**
     * Two entries count as the same item only when they are the same object, so a freshly built
     * list with equal package names is diffed as removals and insertions; for a matched pair,
     * contents match when the package names are equal.
     */
    class AddAppComparator() : DiffUtil.ItemCallback<AddedApp>() {
        override fun areContentsTheSame(oldItem: AddedApp, newItem: AddedApp): Boolean =
            oldItem.packageName == newItem.packageName

        override fun areItemsTheSame(oldItem: AddedApp, newItem: AddedApp): Boolean = oldItem === newItem

    }

    class AddAppViewHolder(itemView: View, private val onClickItem: (packageName: String) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        private val rootView: View = itemView.rootView;
        private val ivIcon = itemView.findViewById<ImageView>(R.id.addApp_image)
        private val tvName = itemView.findViewById<TextView>(R.id.addApp_name)
        private val ivAdd = itemView.findViewById<ImageView>(R.id.addApp_btn)


        fun bind(context: Context, item: AddedApp) {
            ivIcon.setImageDrawable(Utils.getAppIcon(context, item.packageName))
            tvName.text = Utils.getAppName(context, item.packageName)
            // The listener is set again on every bind, so a recycled holder reports the package of
            // the row it shows now, not the one it showed before.
            ivAdd.setOnClickListener {
                onClickItem(item.packageName)
            }
        }

        companion object {
            fun create(parent: ViewGroup,onClickItem: (packageName: String) -> Unit): AddAppViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.addapp_listview_item, parent, false)
                return AddAppViewHolder(view,onClickItem)
            }
        }

    }


}
