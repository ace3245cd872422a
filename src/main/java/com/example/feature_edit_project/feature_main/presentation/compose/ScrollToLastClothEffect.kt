/*
 * Suspends while the lazy list jumps to the last cloth's index, without animation; the index is
 * read when the effect runs. For an empty list lastIndex is -1, and that value is passed to
 * scrollToItem unchanged.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import kotlinx.coroutines.CoroutineScope

internal class ScrollToLastClothEffect(
    private val lazyListState: LazyListState, private val clothes: SnapshotStateList<ClotheItemUi>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lazyListState.scrollToItem(clothes.lastIndex)
}
