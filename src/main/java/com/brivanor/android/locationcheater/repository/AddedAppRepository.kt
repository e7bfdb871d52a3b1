/*
 * Contract for persisting the apps a user has added, keyed by package name, with both observable
 * and one-shot reads.
 */
package com.brivanor.android.locationcheater.repository

import com.brivanor.android.locationcheater.database.domain.AddedApp
import kotlinx.coroutines.flow.Flow

interface AddedAppRepository {
    /** 查询列表 */
    fun getFlowForList(): Flow<List<AddedApp>>

    /**
     * One-shot snapshot; use the Flow variant to track later changes.
     */
    suspend fun getList(): List<AddedApp>

    suspend fun insert(addedApp: AddedApp)

    suspend fun delete(packageName: String)

    /**
     * Blocking bulk insert, callable from non-suspending code.
     */
    @Throws(InterruptedException::class)
    fun addApps(vararg apps: AddedApp)
}
