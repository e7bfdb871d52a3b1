/*
 * Implements the added-app contract as a thin layer over the DAO. Reads, inserts and deletes pass
 * straight through. The bulk add bridges into coroutines so non-suspending callers can use it.
 */
package com.brivanor.android.locationcheater.repository.impl

import com.brivanor.android.locationcheater.database.dao.AddedAppDao
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.repository.AddedAppRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

@Singleton
class AddedAppRepositoryImpl @Inject constructor(private val addedAppDao: AddedAppDao) : AddedAppRepository {
    /** 查询列表 */
    override fun getFlowForList(): Flow<List<AddedApp>> = addedAppDao.getFlowForList()

    /**
     * Delegates to the DAO with no caching, so each call queries again.
     */
    override suspend fun getList(): List<AddedApp> = addedAppDao.getList()

    override suspend fun insert(addedApp: AddedApp) {
        addedAppDao.insert(addedApp)
    }

    override suspend fun delete(packageName: String) {
        addedAppDao.delete(packageName)
    }

    @Throws(InterruptedException::class)
    override fun addApps(vararg apps: AddedApp) {
        // runBlocking holds the calling thread until every insert completes. It throws
        // InterruptedException if that thread is interrupted.
        runBlocking {
            // Inserts run one at a time in argument order. If one throws, the later apps are not
            // inserted and the exception propagates.
            for (app in apps) {
                addedAppDao.insert(app)
            }
        }
    }
}
