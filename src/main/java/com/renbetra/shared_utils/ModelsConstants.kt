/*
 * Names two model type strings and numbers twelve model ids from 0 to 11. The last four ids carry
 * FREE in their names.
 */
package com.renbetra.shared_utils

object ModelsConstants {
    const val TEMPLATE_TYPE =  "template"
    const val FREE_DRAWING_TYPE =  "free_drawing"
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
}
