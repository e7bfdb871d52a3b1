/*
 * Passes added-app reads and writes straight to the DAO, exposing stored apps as a Flow and
 * removing entries by package name.
 */
package com.brivanor.android.locationcheater.database.repository

import com.brivanor.android.locationcheater.database.dao.AddedAppDao
import com.brivanor.android.locationcheater.database.domain.AddedApp
import kotlinx.coroutines.flow.Flow

//数据仓库，直接处理与数据库的操作，并把结果返回给ViewModel
class AddedAppRepository(private val addedAppDao: AddedAppDao) {

    /**
     * Taken once at construction, so every collector of this property shares the same Flow object.
     */
    val allAddedApp: Flow<List<AddedApp>> = addedAppDao.getFlowForList()

    suspend fun insert(addedApp: AddedApp) {
       addedAppDao.insert(addedApp)
    }

    suspend fun delete(packageName:String) {
        addedAppDao.delete(packageName)
    }

}
