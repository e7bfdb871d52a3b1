/*
 * Hilt module that opens one Room database for the app's lifetime and hands out its DAOs, so every
 * injected DAO works on that same instance.
 */
package com.brivanor.android.locationcheater.di

import android.content.Context
import androidx.room.Room
import com.brivanor.android.locationcheater.database.MyDatabase
import com.brivanor.android.locationcheater.database.dao.AddedAppDao
import com.brivanor.android.locationcheater.database.dao.LocationFavoriteDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Sharing one database instance lets Flow queries observe writes made through any DAO.
     */
    @Singleton
    @Provides
    fun provideDatabase(
        @ApplicationContext appContext: Context,
    ): MyDatabase {
        return Room.databaseBuilder(
            appContext,
            MyDatabase::class.java, "my_wifi99.db"
        ).build()
    }

    /**
     * This provider is unscoped and runs on each injection, but it always draws from the singleton
     * database.
     */
    @Provides
    fun provideLocationFavoriteDao(
        database: MyDatabase
    ): LocationFavoriteDao {
        return database.locationFavoriteDao()
    }

    @Provides
    fun provideAddedAppDao(
        database: MyDatabase
    ): AddedAppDao {
        return database.addedAppDao()
    }
}
