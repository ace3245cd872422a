/*
 * Checks AiGenerationLimiter's free quota. After MAX_FREE_GENERATIONS decrements it reports
 * limited, and a new instance on the same context reads the stored count and stays limited. drop
 * restores both the quota and the shown count to the maximum.
 */
package com.example.feature_edit_project.feature_ai_generation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiGenerationLimiterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun fiveFreeGenerationsThenLimitedAcrossRestarts() {
        val limiter = AiGenerationLimiter(context)
        // One decrement short of the maximum still leaves a generation, so the limit must not
        // apply yet.
        repeat(AiGenerationLimiter.MAX_FREE_GENERATIONS - 1) { limiter.decrement() }
        assertFalse(limiter.isLimited())
        limiter.decrement()
        assertTrue(limiter.isLimited())

        // The count is kept in prefs, so a new limiter starts from it.
        val restarted = AiGenerationLimiter(context)
        assertTrue(restarted.isLimited())
        // currentGenerations counts down, so a spent quota reads as 0 remaining after the restart.
        assertEquals(0, restarted.currentGenerations.value)
    }

    @Test
    fun dropRestoresTheQuotaAndTheShownCount() {
        val limiter = AiGenerationLimiter(context)
        repeat(AiGenerationLimiter.MAX_FREE_GENERATIONS) { limiter.decrement() }

        limiter.drop()

        assertFalse(limiter.isLimited())
        assertEquals(AiGenerationLimiter.MAX_FREE_GENERATIONS, limiter.currentGenerations.value)
    }
}
