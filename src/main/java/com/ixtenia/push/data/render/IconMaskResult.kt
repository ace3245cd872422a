package com.ixtenia.push.data.render

/**
 * Result of [IconMask.of].
 */
internal sealed interface IconMaskResult {
    /** The picture stays as it is. */
    data object Keep : IconMaskResult

    /**
     * The subject's alpha mask over the whole picture, white in the color channels.
     */
    class Cutout(val pixels: IntArray) : IconMaskResult

    /** No mask could be made from the picture. */
    data object Unusable : IconMaskResult
}
