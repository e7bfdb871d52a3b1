/*
 * Forwards favorite-location storage to its DAO: the list is exposed as a Flow, while inserts and
 * id-based deletes run as suspend calls.
 */
package com.brivanor.android.locationcheater.database.repository

import com.brivanor.android.locationcheater.database.dao.LocationFavoriteDao
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import kotlinx.coroutines.flow.Flow

class LocationFavoriteRepository(private val locationFavoriteDao: LocationFavoriteDao) {
    val allFavoriteItems: Flow<List<LocationFavoriteItem>> = locationFavoriteDao.getFlowForList()

    suspend fun insert(locationFavoriteItem: LocationFavoriteItem) {
        locationFavoriteDao.insert(locationFavoriteItem)
    }

    /**
     * Removes an entry by its numeric id rather than by the whole item.
     */
    suspend fun delete(id: Int) {
        locationFavoriteDao.delete(id)
    }
}
