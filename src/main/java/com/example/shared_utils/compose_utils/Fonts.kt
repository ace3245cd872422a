/*
 * Pairs each bundled font resource with the weight Compose should match it to, so a FontFamily
 * built from these picks the right file for a requested weight. Heavy is mapped to ExtraBold. Both
 * families provide a Normal and a Bold file.
 */
package com.example.shared_utils.compose_utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import com.example.shared_resources.R

object Fonts {
    val cormorantGaramondRegular = Font(R.font.cormorant_garamond_regular, FontWeight.Normal)
    val cormorantGaramondSemiBold = Font(R.font.cormorant_garamond_semi_bold, FontWeight.SemiBold)
    val cormorantGaramondBold = Font(R.font.cormorant_garamond_bold, FontWeight.Bold)
    val sfProDisplayRegular = Font(R.font.sf_pro_display_regular, FontWeight.Normal)
    val sfProDisplayMedium = Font(R.font.sf_pro_display_medium, FontWeight.Medium)
    val sfProDisplayBold = Font(R.font.sf_pro_display_bold, FontWeight.Bold)
    val sfProDisplayHeavy = Font(R.font.sf_pro_display_heavy, FontWeight.ExtraBold)
}
