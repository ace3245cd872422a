/*
 * Builds the vertical stack of feature blurbs for an offer screen. defaultOfferSections turns
 * string resources and drawables into four OfferFeatureSection values, and
 * FeatureSectionsComponent lays out any such list with 12dp gaps. Each section renders its
 * optional overline, then an image, an uppercased title and the message text. Both title styles
 * share FeatureTitleComponent, which paints a partial-width accent bar under the text.
 */
package com.altenia.feature_offers.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altenia.feature_offers.R
import com.altenia.feature_offers.ui.theme.OfferTheme
import com.example.shared_utils.compose_utils.Fonts

/**
 * Fraction of the title row covered by the accent bar; on a 300dp-wide row the bar spans 210dp.
 */
private const val FEATURE_TITLE_BAR_WIDTH = 0.7f

/**
 * Marked composable because stringResource only works during composition. Only the first section
 * gets an overline, and only its image comes from the theme decor.
 */
@Composable
fun defaultOfferSections(): List<OfferFeatureSection> = listOf(
    OfferFeatureSection(
        overline = stringResource(R.string.offer_exclusive_content).uppercase(),
        title = stringResource(com.example.shared_resources.R.string.contest_title),
        message = stringResource(com.example.shared_resources.R.string.contest_text),
        imageRes = OfferTheme.decor.firstFeatureImageRes,
    ),
    OfferFeatureSection(
        title = stringResource(com.example.shared_resources.R.string.brushes_title),
        message = stringResource(com.example.shared_resources.R.string.brushes_text),
        imageRes = com.example.shared_resources.R.drawable.feature_2,
    ),
    OfferFeatureSection(
        title = stringResource(com.example.shared_resources.R.string.ai_popup_title),
        message = stringResource(com.example.shared_resources.R.string.ai_popup_text),
        imageRes = com.example.shared_resources.R.drawable.feature_3,
    ),
    OfferFeatureSection(
        title = stringResource(com.example.shared_resources.R.string.new_content_title),
        message = stringResource(com.example.shared_resources.R.string.new_content_text),
        imageRes = com.example.shared_resources.R.drawable.feature_4,
    ),
)

/**
 * The default list is built at call time inside composition, so it follows the current locale and
 * theme; an empty list gives an empty Column.
 */
@Composable
fun FeatureSectionsComponent(
    modifier: Modifier = Modifier,
    sections: List<OfferFeatureSection> = defaultOfferSections(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // Sections appear in list order, with no keys, so reordering the list recomposes items by
        // position.
        sections.forEach { section ->
            FeatureSectionComponent(
                section = section,
            )
        }
    }
}

/**
 * Child order sets the layout: optional overline, image, title, then message.
 */
@Composable
private fun FeatureSectionComponent(
    modifier: Modifier = Modifier,
    section: OfferFeatureSection,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        section.overline?.let { overline ->
            FeatureTitleComponent(
                text = overline,
                fontFamily = FontFamily(Font(com.example.shared_resources.R.font.cormorant_garamond_bold)),
                fontSize = 17.sp,
            )
        }

        // The 12dp top gap applies only after an overline, so sections without one start flush
        // with their image.
        PlaceholderImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (section.overline != null) 12.dp else 0.dp)
                .height(OfferTheme.dimens.featureImageHeight),
            imageRes = section.imageRes
        )

        // The title is uppercased here for every section, while the overline is uppercased only in
        // defaultOfferSections, so callers passing their own sections must uppercase overlines
        // themselves.
        FeatureTitleComponent(
            text = section.title.uppercase(),
            fontFamily = FontFamily(Fonts.sfProDisplayBold),
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 8.dp),
        )

        // The message keeps its original casing and regular weight, unlike both titles.
        Text(
            text = section.message,
            modifier = Modifier.padding(top = 8.dp),
            color = OfferTheme.colors.textPrimary,
            fontFamily = FontFamily(Fonts.sfProDisplayRegular),
            fontWeight = FontWeight(400),
            fontSize = 14.sp
        )
    }
}

@Composable
private fun FeatureTitleComponent(
    modifier: Modifier = Modifier,
    text: String,
    fontFamily: FontFamily,
    fontSize: TextUnit,
) {
    // Full width makes FEATURE_TITLE_BAR_WIDTH a fraction of the row rather than of the text
    // width.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Accent bar behind the lower part of the title
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(FEATURE_TITLE_BAR_WIDTH)
                .height(10.dp)
                .background(OfferTheme.colors.featureTitleBar)
        )

        // Declared after the bar so Box draws the text on top of it.
        Text(
            text = text,
            color = OfferTheme.colors.textPrimary,
            fontFamily = fontFamily,
            fontWeight = FontWeight(700),
            fontSize = fontSize
        )
    }
}
