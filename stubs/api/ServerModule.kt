// Hands the in-memory server replacement (InMemoryStreakServer) to the app as its StreakApi.
package api

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ServerModule {
    @Binds
    abstract fun api(server: InMemoryStreakServer): StreakApi
}
