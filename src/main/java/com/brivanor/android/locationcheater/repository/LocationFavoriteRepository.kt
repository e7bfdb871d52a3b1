/*
 * Contract for storing favorite locations, with observable and direct list reads, insert, and
 * delete by id.
 */
package com.brivanor.android.locationcheater.repository

import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import kotlinx.coroutines.flow.Flow

interface LocationFavoriteRepository {
    /** 查询列表 */
    fun getFlowForList(): Flow<List<LocationFavoriteItem>>

    /** 查询列表 */
    fun getList(): List<LocationFavoriteItem>

    suspend fun insert(locationFavoriteItem: LocationFavoriteItem)

    /**
     * Removal is by numeric id, not by item.
     */
    suspend fun delete(id: Int)
}
