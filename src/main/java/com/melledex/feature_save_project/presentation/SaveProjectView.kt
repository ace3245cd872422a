/*
 * Screen contract driven by SaveProjectPresenter, covering the layer bitmaps, the model reveal,
 * the project name dialog, sharing and the banner container.
 */
package com.melledex.feature_save_project.presentation

import android.graphics.Bitmap
import android.net.Uri

interface SaveProjectView {

    fun initView()

    fun showProjectNameDialog(): Unit?

    fun hideProjectNameDialog(): Unit?

    fun shareProject(uri: Uri, shareTitle: String)

    fun setCloseImage(bitmap: Bitmap): Unit?

    fun setDrawImage(bitmap: Bitmap): Unit?

    fun showModel()

    fun toggleVisibilityBannerContainer(isEnable: Boolean): Unit?
}
