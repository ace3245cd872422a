/*
 * Drives the model-picking screen. When the view is created it loads the models from assets
 * through DataManager, turns each image name into an asset URL, marks only the second entry as
 * new, and hands the list to the pager. It shows or hides ads from the subscription state, both at
 * once and on later purchase callbacks. Swiping only records a position. A tap, or a direct
 * selectModel call, reloads the models, saves a one-item look for the chosen index, and opens the
 * newest project once the save succeeds.
 */
package com.melledex.feature_choice_model.presentation

import android.content.Context
import android.content.res.AssetManager
import android.widget.LinearLayout

import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_choice_model.R
import com.melledex.feature_choice_model.navigation.ChoiceModelNavigator
import com.melledex.shared_data.callbacks.CallbackModel
import com.melledex.shared_data.callbacks.SaveToDbListener
import com.melledex.shared_data.data.DataManager
import com.melledex.shared_data.data.image_data_source.model.Model
import com.melledex.shared_data.data.image_data_source.model.Models
import com.melledex.shared_domain.entity.ClothesTemporaryForDb
import com.melledex.shared_domain.entity.LookTemporaryForDb

class ChoiceModelPresenter(
    private val view: ChoiceModelView,
    val navigator: ChoiceModelNavigator,
    private val ecosystemRepository: EcosystemRepository?
) {

    /**
     * The index is shared by onModelSelected, onClickItemModel and selectModel. It starts at 0, so
     * selecting without any swipe uses the first model.
     */
    private var  selectedModelPosition: Int = 0

    fun onViewCreated(assetManager: AssetManager) {
        logEvent("Go_to_the_screen", "name", "select_model")

        view.initView()

        DataManager.getInstance().requestModels(
            assetManager,
            object : CallbackModel {
                override fun fetchData(models: Models?) {
                    val imageArray: List<Model> = models?.models!!

                    for (i in imageArray.indices) {
                        val imageModel: Model = imageArray[i]
                        // Only index 1 gets the label, so with three models, entries 0 and 2 stay
                        // unlabeled.
                        imageModel.isNewLabelVisible = i == 1
                        imageModel.alpha = 1f
                        // The prefix lets the pager load the image from the bundled assets folder.
                        imageModel.modelImageName =
                            "file:///android_asset/${imageModel.modelImageName}"
                    }

                    view.viewPagerInit(imageArray)
                }

                // Load errors are ignored, so the pager is never initialized in that case.
                override fun error(errorMessage: String?) {}
            })

        setPurchaseListener()

        logEvent("go_to_screen")
    }

    private fun setPurchaseListener() {
        ecosystemRepository?.registerPurchaseListener(object : PurchasedCallback {
            override fun subscriptionPurchased(isPurchased: Boolean) {
                toggleAds(isPurchased)
                view.toggleVisibilityBannerContainer(!isPurchased)
            }

            override fun isTrialActive(trialActive: Boolean) {}
        })

        // The stored flag is applied right away as well. With no repository, the state counts as
        // not purchased, so ads and the banner container are shown.
        val isPurchased = ecosystemRepository?.subscriptionPurchased ?: false
        toggleAds(isPurchased)
        view.toggleVisibilityBannerContainer(!isPurchased)
    }

    fun containerForBannerReady(linearLayout: LinearLayout?): Unit? =
        ecosystemRepository?.setViewContainerForBanner(linearLayout)

    /**
     * It returns Unit? only to match the nullable-Unit results of the view methods.
     */
    private fun toggleAds(isPurchased: Boolean): Unit? =
        if (isPurchased) view.hideAds() else view.showAds()

    fun onClickPremiumButton() {
        // This only records the offer place and logs the event; no navigation happens here.
        ecosystemRepository?.offerPlace = "premium"
        logEvent("PREMIUM")
    }

    fun onClickBackButton() {
        navigator.goToBackFromChoiceModel()
    }

    fun onClickItemModel(position: Int, context: Context) {
        selectedModelPosition = position
        selectModel(context)
    }

    fun onModelSelected(position: Int) {
        selectedModelPosition = position
    }

    /**
     * The models are fetched again instead of reusing the pager list. The chosen model's image
     * name becomes both the single clothes entry and the look's asset path.
     */
    fun selectModel(context: Context) {
        handleAnalytics(selectedModelPosition)

        DataManager.getInstance().requestModels(
            context.assets,
            object : CallbackModel {
                override fun fetchData(models: Models) {
                    val modelUri = models.models[selectedModelPosition]
                    val uri = modelUri.modelImageName
                    val clothesImageUri =
                        ClothesTemporaryForDb("default", uri, -1, -2, -2, -2, -2)
                    val selectedClothes = arrayListOf<ClothesTemporaryForDb>()

                    val lookPresenterItem = LookTemporaryForDb()
                    lookPresenterItem.clothesList = selectedClothes
                    lookPresenterItem.clothesList.add(clothesImageUri)
                    lookPresenterItem.imageUri = "/android_asset/$uri"
                    lookPresenterItem.name = context.getString(R.string.model_hint)
                    // The mannequin number is the raw list index of the chosen model.
                    lookPresenterItem.mannequinNumber = selectedModelPosition

                    // The listener is registered before saveLookToDb, so the success callback is
                    // already in place when the save reports back.
                    DataManager.getInstance().setResultLookPresentersListener(
                        object : SaveToDbListener {
                            override fun onSuccess(message: String?) {
                                // The new look is taken to be the last project, so with 5 projects
                                // the editor opens position 4.
                                val newProjectPosition =
                                    DataManager.getInstance().projectsNumber - 1
                                navigator.goToEditProjectFromChoiceModel(newProjectPosition)
                            }

                            override fun onError(message: String?) = Unit
                        }
                    )
                    DataManager.getInstance().saveLookToDb(lookPresenterItem)
                }

                override fun error(errorMessage: String) {}
            })
    }

    private fun handleAnalytics(position: Int) {
        // Only positions 0 to 2 are logged; any other position sends no event.
        when (position) {
            0 -> logEvent("chooseGender", "key", "woman")
            1 -> logEvent("chooseGender", "key", "podium_woman")
            2 -> logEvent("chooseGender", "key", "man")
        }
    }
}
