/*
 * Room entity for the added_app table, holding one row per package name, which also serves as the
 * primary key.
 */
package com.brivanor.android.locationcheater.database.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "added_app")
data class AddedApp(
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    val packageName: String,
)
