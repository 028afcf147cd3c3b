/*
 * Keeps the signed-in user's stacks in a state flow that is filled from the server. load replaces
 * the whole list. updateStack and removeStack each launch their server call on the main thread,
 * reload once it returns, and hand the caller the Job.
 */
package com.obrafen.mercury.mainpages.streaking

import api.StreakApi
import com.obrafen.mercury.data.database.classes.Stack
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.PostEditingState

/** The signed-in user's stacks, as last fetched from the server; changes go to the server, then reload. */
@Singleton
class StackDataModel @Inject constructor(private val api: StreakApi, private val state: PostEditingState) {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    val stackList = MutableStateFlow<List<Stack>>(emptyList())
    val stacks: List<Stack> get() = stackList.value

    suspend fun load() {
        stackList.value = api.getStacks(state.userId)
    }

    /**
     * Searches the last loaded list, so it gives null if the stack is absent or nothing has loaded
     * yet.
     */
    fun getStack(id: Int) = stacks.find { it.id == id }

    fun updateStack(id: Int, name: String, type: Int) = scope.launch {
        api.updateStack(id, name, type)
        load()
    }

    fun removeStack(id: Int) = scope.launch {
        api.removeStack(id)
        load()
    }
}
