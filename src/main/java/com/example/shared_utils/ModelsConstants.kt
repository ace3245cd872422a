/*
 * Defines numeric IDs for sixteen models, a set marking four of them as free, and two data-type
 * strings.
 */
package com.example.shared_utils

object ModelsConstants{
    /**
     * The IDs run from 0 to 15 with no gaps or duplicates.
     */
    const val FEMALE_ID = 0
    const val WEDDING_ID = 1
    const val PODIUM_ID = 2
    const val MALE_ID = 3
    const val KID_ID = 4
    const val STREET_ID = 5
    const val DOG_ID = 6
    const val CAT_ID = 7
    const val ANDRO_FREE_ID = 8
    const val GIRL_FREE_ID = 9
    const val MAN_FREE_ID = 10
    const val PLUS_FREE_ID = 11
    const val MANNEQUIN_TRIPLE_ID = 12
    const val PLUS_SIZE_TEMPLATE_ID = 13
    const val WOMAN_DOUBLE_ID = 14
    const val WOMAN_TRIPLE_ID = 15

    /**
     * The free check is membership in this set, which holds IDs 2, 3, 13 and 12 rather than the
     * *_FREE_ID constants 8 to 11.
     */
    val FREE_MODEL_IDS = setOf(PODIUM_ID, MALE_ID, PLUS_SIZE_TEMPLATE_ID, MANNEQUIN_TRIPLE_ID)

    /* data type */
    const val FREE_DRAWING_TYPE = "free_drawing"
    const val TEMPLATE_TYPE = "template"
}
