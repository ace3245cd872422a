/*
 * On click, renders the current look to a white bitmap, stores it through the presenter and saves
 * the look, with that image path and the selected mannequin, at a look position. A DataManager
 * listener reacts to a successful save. It sends subscribers to the contest through the host
 * activity's EditProjectNavigator and sets the offer place to contest for everyone else.
 */
package com.melledex.feature_edit_project.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.core.content.ContextCompat

import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_edit_project.R
import com.melledex.feature_edit_project.navigation.EditProjectNavigator
import com.melledex.shared_data.callbacks.SaveToDbListener
import com.melledex.shared_data.data.DataManager

internal class SaveLookClickListener(private var owner: EditProjectFragment
): View.OnClickListener{

    override fun onClick(view: View?) {
        // Registered before the save call below, so it is already in place whenever the result is
        // reported.
        DataManager.getInstance().setResultLookPresentersListener(object : SaveToDbListener {
            override fun onSuccess(message: String) {
                if (owner.ecosystemRepository?.subscriptionPurchased == true) {
                    logEvent("competition.banner", "place", "working.screen")
                    (owner.requireActivity() as EditProjectNavigator).goToContest()
                } else {
                    owner.ecosystemRepository?.setOfferPlace("contest")
                    logEvent("competition.banner")
                }
            }

            override fun onError(message: String) {

            }
        })

        // Sized to the model drawable's intrinsic size. The white fill is needed because a new
        // ARGB_8888 bitmap starts transparent.
        val bitmap = Bitmap.createBitmap(
            owner.imageViewForModel!!.drawable.intrinsicWidth,
            owner.imageViewForModel!!.drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(
            ContextCompat.getColor(
                owner.requireActivity().applicationContext,
                R.color.colorWhite
            )
        )
        // The drawing layer is painted first, so the model image lands on top of it.
        owner.imageViewDraw!!.drawable.draw(canvas)
        owner.imageViewForModel!!.drawable.draw(canvas)

        val path = owner.presenter?.createImageFile(bitmap, owner.requireActivity().applicationContext)
        // The bitmap is recycled as soon as createImageFile returns, so that call must not keep
        // using it.
        bitmap.recycle()

        val look = owner.presenter?.requestLook2()
        look?.imageUri = path
        look?.mannequinNumber = owner.selectedModelPosition
        val presenter = owner.presenter
        // The presenter's position takes precedence. Without a presenter the KEY_MODEL_POSITION
        // argument is used, and 0 when that is also missing.
        val selectedLookPosition: Int = (if (presenter != null) presenter.requestSelectedLookPosition() else owner.arguments?.getInt("KEY_MODEL_POSITION")) ?: 0

        DataManager.getInstance().saveLookByPositionToDb(look, selectedLookPosition)

    }
}
