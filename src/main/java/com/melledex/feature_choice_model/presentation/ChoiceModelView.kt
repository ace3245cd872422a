/*
 * Lists the screen operations the presenter calls to set up the pager and to switch the ads and
 * banner container.
 */
package com.melledex.feature_choice_model.presentation

import com.melledex.shared_data.data.image_data_source.model.Model

interface ChoiceModelView {
    fun initView()
    fun viewPagerInit(models: List<Model>)
    fun hideAds(): Unit?
    fun showAds(): Unit?
    fun toggleVisibilityBannerContainer(visible: Boolean): Unit?
}
