/*
 * Gives access to saved favorite locations by passing each call straight to LocationFavoriteDao,
 * with no caching or mapping in between.
 */
package com.brivanor.android.locationcheater.repository.impl

import com.brivanor.android.locationcheater.database.dao.LocationFavoriteDao
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import com.brivanor.android.locationcheater.repository.LocationFavoriteRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocationFavoriteRepositoryImpl @Inject constructor(private val locationFavoriteDao: LocationFavoriteDao) :
    LocationFavoriteRepository {

    override fun getFlowForList(): Flow<List<LocationFavoriteItem>> {
        return locationFavoriteDao.getFlowForList()
    }

    /**
     * Unlike insert and delete, this is not a suspend function, so it runs synchronously on
     * whatever thread calls it.
     */
    override fun getList(): List<LocationFavoriteItem> {
        return locationFavoriteDao.getList()
    }

    override suspend fun insert(locationFavoriteItem: LocationFavoriteItem) {
        locationFavoriteDao.insert(locationFavoriteItem)
    }

    /**
     * Removal is by id, so the caller needs only the item's id rather than the whole item.
     */
    override suspend fun delete(id: Int) {
        locationFavoriteDao.delete(id)
    }
}
