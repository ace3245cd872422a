/*
 * Renders one lazy-list row from an index: the string at that index in items is shown through
 * historyImageContent in a clickable Surface, with a menu button in the top-right corner. Surface
 * clicks send the string to onImageSelected, and button clicks send it to onMenu.
 */
package com.example.feature_edit_project.feature_ai_generation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class HistoryItemContent(
    private val items: List<String>,
    private val onImageSelected: (String) -> Unit,
    private val onMenu: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this lookup throws.
        items[index].let {
            val url = it
            Box(
                contentAlignment = Alignment.TopStart,
                modifier =
                with(scope) {
                    // animateItem is a LazyItemScope extension, which is why it is called inside
                    // with(scope).
                    Modifier
                        .animateItem()
                },
            ) {
                Surface(
                    onClick = view@{
                        onImageSelected(url)
                    },
                ) {
                    historyImageContent(it)
                }
                // Declared after the Surface so that it draws on top of it.
                IconButton(
                    modifier =
                    Modifier
                        .align(Alignment.TopEnd),
                    onClick = { onMenu(it) },
                ) {
                    aiGenerationMenuIcon()
                }
            }
        }
    }
}
