package com.brivanor.android.locationcheater.database.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Not a data class, so equality is by reference. The default id 0 lets Room assign the key on
 * insert.
 */
@Entity(tableName = "location_favorite")
class LocationFavoriteItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "latitude") val latitude: Double,
    @ColumnInfo(name = "longitude") val longitude: Double
)
