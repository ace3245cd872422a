/*
 * Runs ScrollToLastClothEffect in a child coroutine scope, so the caller resumes only after it and
 * any coroutines it launches there have finished.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import kotlinx.coroutines.coroutineScope

/**
 * Scrolls to the last cloth when the list changes; an empty list has nothing to scroll to.
 */
internal suspend fun LazyListState.scrollOnChange(clothes: SnapshotStateList<ClotheItemUi>) {
    if (clothes.isEmpty()) return
    coroutineScope { ScrollToLastClothEffect(this@scrollOnChange, clothes).invoke(this) }
}
