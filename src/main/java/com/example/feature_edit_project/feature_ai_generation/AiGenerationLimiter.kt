/*
 * Tracks a remaining count of free AI generations, kept in private shared preferences and mirrored
 * in a state flow for observers. The flow starts from the stored value, or five if none is stored;
 * increment and decrement write preferences, then read the value back into the flow.
 */
package com.example.feature_edit_project.feature_ai_generation

import android.content.Context
import android.content.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class AiGenerationLimiter @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val currentGenerations = MutableStateFlow(MAX_FREE_GENERATIONS)

    init {
        currentGenerations.value = prefs.getInt(INCREMENT_KEY, MAX_FREE_GENERATIONS)
    }

    fun isLimited(): Boolean {
        // Limited once the count reaches zero or below, for example after five decrements from a
        // fresh start (5 to 0).
        return currentGenerations.value <= 0
    }

    fun increment() {
        prefs.edit().putInt(INCREMENT_KEY, prefs.getInt(INCREMENT_KEY, 0) + 1).apply()
        currentGenerations.value = prefs.getInt(INCREMENT_KEY, 0)
    }

    fun decrement() {
        // apply() updates the in-memory map at once and writes to disk later, so the next read
        // already sees the new value.
        prefs.edit().putInt(INCREMENT_KEY, prefs.getInt(INCREMENT_KEY, MAX_FREE_GENERATIONS) - 1).apply()
        currentGenerations.value = prefs.getInt(INCREMENT_KEY, MAX_FREE_GENERATIONS)
    }

    /**
     * Resets the count to the full free allowance in both storage and the flow.
     */
    fun drop() {
        prefs.edit().putInt(INCREMENT_KEY, MAX_FREE_GENERATIONS).apply()
        currentGenerations.value = MAX_FREE_GENERATIONS
    }

    companion object {
        const val MAX_FREE_GENERATIONS = 5

        private const val PREFS = "ai_generation_limitter"
        private const val INCREMENT_KEY = "generations_count"
    }

}
