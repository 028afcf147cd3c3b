/*
 * Binds StreakDataModel as the implementation of both StreakDataModelInterface and
 * BrokenStreakDataModelInterface in the app-wide Hilt component, so a request for either interface
 * is met by that one class.
 */
package com.obrafen.mercury

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datamodel.StreakDataModel
import interfaces.BrokenStreakDataModelInterface
import interfaces.StreakDataModelInterface

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {
    @Binds
    abstract fun streakData(model: StreakDataModel): StreakDataModelInterface

    @Binds
    abstract fun brokenStreakData(model: StreakDataModel): BrokenStreakDataModelInterface
}
