/*
 * Room database with two tables, favorite locations and added app package names, each reached only
 * through its own DAO; Room generates the concrete class behind these abstract members.
 */
package com.brivanor.android.locationcheater.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brivanor.android.locationcheater.database.dao.AddedAppDao
import com.brivanor.android.locationcheater.database.dao.LocationFavoriteDao
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem

@Database(
    entities = [
        LocationFavoriteItem::class,
        AddedApp::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class MyDatabase : RoomDatabase() {

    abstract fun locationFavoriteDao(): LocationFavoriteDao

    abstract fun addedAppDao(): AddedAppDao
}
