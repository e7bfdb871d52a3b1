/*
 * Room DAO for the added_app table: it inserts rows, deletes them by package name, and reads all
 * rows either once or as a Flow that emits again after each table change.
 */
package com.brivanor.android.locationcheater.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivanor.android.locationcheater.database.domain.AddedApp
import kotlinx.coroutines.flow.Flow

@Dao
interface AddedAppDao {

    /**
     * Because package_name is the primary key, re-adding a package replaces its row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: AddedApp)

    @Query("DELETE FROM added_app WHERE package_name = :packageName")
    suspend fun delete(packageName: String)

    @Query("SELECT * FROM added_app")
    fun getFlowForList(): Flow<List<AddedApp>>

    /**
     * This is a blocking read, and Room throws if it runs on the main thread.
     */
    @Query("SELECT * FROM added_app")
    fun getList(): List<AddedApp>
}
