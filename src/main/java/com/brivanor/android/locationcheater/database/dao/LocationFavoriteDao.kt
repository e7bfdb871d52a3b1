/*
 * Room DAO for location_favorite rows: it inserts or replaces by id, deletes by id, and reads the
 * whole table once or as a Flow that re-emits after each change.
 */
package com.brivanor.android.locationcheater.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationFavoriteDao {

    /**
     * An item whose id is 0 gets a newly generated id, while an item carrying an existing id
     * overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LocationFavoriteItem)

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM location_favorite WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("SELECT * FROM location_favorite")
    fun getFlowForList(): Flow<List<LocationFavoriteItem>>

    /**
     * This is a blocking read, and Room throws if it is called on the main thread.
     */
    @Query("SELECT * FROM location_favorite")
    fun getList(): List<LocationFavoriteItem>
}
