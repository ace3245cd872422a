/*
 * Runs the outfit-editing screen: it finds its views, builds an EditPersonagePresenter from an
 * ImageMotionCalculator, a StackLookChanges and an ImageFileCreator, and sends each tap on a
 * clothes type, variant, size, colour, pattern, palette or brush to that presenter. The presenter
 * answers through the EditProjectView, ImageLayersCallback and BitmapReadyCallback methods, such
 * as canvasBitmapReady, paintLayersReady, clothesCount and buttonBackActive, which set bitmaps,
 * alphas and visibility here. Startup order matters: onViewCreated creates the presenter, dialogs
 * and adapters before getIntentFromActivity starts loading, and onStart later applies the
 * subscription and trial state. Freehand strokes are drawn into an off-screen bitmap through
 * internal path, paint and touch-point fields, with the touch listener given this fragment. One
 * main-looper Handler runs the tooltip runnables, and onDestroy releases dialogs, adapter
 * listeners and the stroke bitmap.
 */
package com.melledex.feature_edit_project.presentation

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.melledex.feature_edit_project.R
import com.melledex.feature_edit_project.navigation.EditProjectNavigator
import com.melledex.feature_edit_project.presentation.adapter.BrushColorAdapter
import com.melledex.feature_edit_project.presentation.adapter.ClothesAdapter
import com.melledex.feature_edit_project.presentation.adapter.ClothesSizeAdapter
import com.melledex.feature_edit_project.presentation.adapter.ColorsWithPatternAdapter
import com.melledex.feature_edit_project.presentation.adapter.PaintAdapter
import com.melledex.feature_edit_project.presentation.adapter.PalettesAdapter
import com.melledex.feature_edit_project.presentation.adapter.PatternsAdapter
import com.melledex.feature_edit_project.presentation.adapter.TypesOfClothesAdapter
import com.melledex.feature_edit_project.utils.getClothesTypeNameByPosition
import com.melledex.shared_data.callbacks.CallbackModel
import com.melledex.shared_data.callbacks.CallbackPalettes
import com.melledex.shared_data.data.DataManager
import com.melledex.shared_data.data.image_data_source.model.Color
import com.melledex.shared_data.data.image_data_source.model.Model
import com.melledex.shared_data.data.image_data_source.model.Models
import com.melledex.shared_data.data.image_data_source.model.Palette
import com.melledex.shared_data.data.image_data_source.model.Palettes
import com.melledex.shared_domain.entity.PaintEntity
import com.melledex.shared_domain.entity.PaintVectorEntity
import com.melledex.shared_utils.hide
import com.melledex.shared_utils.invisible
import com.melledex.shared_utils.onProgressChanged
import com.melledex.shared_utils.show

import java.util.ArrayList

/**
 * Implements each adapter's listener interface plus the presenter-facing callbacks, so adapters
 * and the presenter call straight back into this fragment; the Fragment constructor inflates
 * fragment_edit_project as the view.
 */
class EditProjectFragment : Fragment(R.layout.fragment_edit_project), TypesOfClothesAdapter.TypesOfClothesAdapterListener,
    PalettesAdapter.PaletteListener, ColorsWithPatternAdapter.ColorsAdapterListener,
    PatternsAdapter.PatternsAdapterListener, ClothesAdapter.ClothesAdapterListener,
    ClothesSizeAdapter.ClothesSizeAdapterListener, BitmapReadyCallback, View.OnClickListener, ImageLayersCallback,
    EditProjectView {

    /**
     * Always handled together with popupArrow: dismissPopupWindow and onDestroy dismiss both and
     * null both.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Loaded in showDialogTooltips, started on imageCircleGradient by atStartTooltipsRunnable, and
     * set back to null when the tooltip dialog is closed by its hide view.
     */
    private var set: Animation? = null
    private var overallXScroll = 0

    /**
     * The R.id.pallets view, assigned in initView; toggleVisibilityPaintList shows it only in
     * paint mode and reaches it as this.imageColorForPaintSelection because a local of the same
     * name shadows it there.
     */
    var imageColorForPaintSelection: ImageView? = null
    private var imageCircleGradient: ImageView? = null

    /**
     * This list and recyclerViewClothes are shown in clothes mode, while recyclerViewPaint and
     * recyclerViewPaintColor belong to paint mode; toggleVisibilityPaintList switches between the
     * two sets.
     */
    var recyclerViewTypesOfClothes: RecyclerView? = null
    private var recyclerViewClothes: RecyclerView? = null
    var recyclerViewPaintColor: RecyclerView? = null
    var recyclerViewPaint: RecyclerView? = null

    private var imagePaintView: ImageView? = null
    private var imgCheck: ImageView? = null
    private var dialogPalette: Dialog? = null
    private var dialogDeleteProject: AlertDialog? = null
    private var palettePremium: ImageView? = null
    private var imagePremium: ImageView? = null
    /**
     * Not a view of this screen: showDialogTooltips points it at the paint icon inside the tooltip
     * dialog, and atStartTooltipsRunnable switches that icon to its active image.
     */
    private var paintView: ImageView? = null
    /**
     * Visible from onViewCreated until the first composed model bitmap arrives in
     * canvasBitmapReady, so the screen takes no touches while loading.
     */
    private var touchBlockingView: ImageButton? = null

    private var viewPalettes: View? = null
    /**
     * Shows the composed model bitmap; its drawable size and imageMatrix feed pattern placement
     * and saving, and its touch listener handles move and zoom.
     */
    internal var imageViewForModel: ImageView? = null
    private var clotheConstraintLayout: ConstraintLayout? = null

    /**
     * Shows the paint-layer bitmap set by paintLayersReady; onClickSaveProjectButton draws it
     * before the model so the model lies on top.
     */
    internal var imageViewDraw: ImageView? = null

    private var typesOfClothesAdapter: TypesOfClothesAdapter? = null
    private var clothesAdapter: ClothesAdapter? = null
    private var palettesAdapter: PalettesAdapter? = null
    var paintAdapter: PaintAdapter? = null
    var paintColorAdapter: BrushColorAdapter? = null
    private var clothesSizeAdapter: ClothesSizeAdapter? = null

    internal var imageZoom: ImageView? = null
    private var loadModelProgress: ProgressBar? = null

    private var backIntoLayers: ImageView? = null
    private var forwardIntoLayers: ImageView? = null

    /**
     * Stroke preview view found in initPaint; touchMove sets extraBitmap on it after each redraw.
     */
    var livePaintView: ImageView? = null
    private var paintCloseRectngle: ImageView? = null
    private var constraintLayoutPopover: ConstraintLayout? = null

    private var clotheImageViewList: List<ImageView>? = null

    private var viewTooltips: View? = null

    private var brushLayout: View? = null
    private var guideLineCenterBrush: View? = null

    private var brushWidthSeekBar: SeekBar? = null
    private var brushAlphaSeekBar: SeekBar? = null
    private var brushColorSeekBar: SeekBar? = null

    private var brushWidthBackground: ImageView? = null
    private var brushAlphaBackground: ImageView? = null
    private var brushColorBackground: ImageView? = null

    /**
     * Public and not written anywhere in this class, so any scale stored here is set from outside
     * it.
     */
    var scaleWidthPaint = 0f
    var scaleHeightPaint = 0f

    /**
     * Created in onViewCreated; every use goes through ?. so a call made before it exists does
     * nothing and raises no error.
     */
    internal var presenter: EditPersonagePresenter? = null

    /**
     * Drawing state for the live stroke: extraCanvas wraps extraBitmap once initPaint runs, and
     * touchStart and touchMove dereference path and paint1 with !!, so both must be assigned
     * before the first stroke.
     */
    internal var extraCanvas: Canvas? = null
    /**
     * Allocated in onViewCreated at IMAGE_WIDTH by IMAGE_HEIGHT with 4 bytes per pixel, which is
     * 1024 * 2048 * 4 = 8,388,608 bytes, and recycled in onDestroy.
     */
    private var extraBitmap: Bitmap? = null
    internal var paint1: Paint? = null
    internal var path: Path? = null

    var xPaint: Float = 0f
    var yPaint: Float = 0f

    /**
     * Starts true, but onViewCreated calls toggleVisibilityPaintList once, which takes the hide
     * branch and sets it false, so the screen opens in clothes mode.
     */
    var isPaintShowing: Boolean = true

    /**
     * Expanded in onViewCreated and again each time paint mode is shown; its callback toggles the
     * mode when the sheet collapses.
     */
    private var bottomSheetPaints: BottomSheetBehavior<*>? = null

    /**
     * Read live by the palette and clothes click handlers to lock premium items; the adapters
     * built in initView get the value at that moment, and toggleViewVisibility pushes later
     * changes to them.
     */
    private var subscriptionPurchased: Boolean = false

    private var dialogTooltips: Dialog? = null

    /**
     * Main-looper handler made in onViewCreated and nulled in onDestroy; showDialogTooltips uses
     * it with !!, which holds because onStart always follows onViewCreated.
     */
    private var handler: Handler? = null
    private val countStar = 5
    /**
     * Intrinsic size of the model drawable, captured in initPaint when the paint canvas is set up.
     */
    internal var modelIntrinsicHeight = 0
    internal var modelIntrinsicWidth = 0

    /**
     * currentX and currentY hold the previous stroke point, and motionTouchEventX and
     * motionTouchEventY the newest one; touchStart and touchMove read the newest and then copy it
     * into current.
     */
    var currentX: Float = 0f
    var currentY: Float = 0f
    var motionTouchEventX: Float = 0f
    var motionTouchEventY: Float = 0f

    /**
     * Touch mode codes NONE = 0, DRAG = 1, ZOOM = 2 and DRAW = 3, with mode starting at NONE; like
     * the drawing fields they are internal, so other code in the module, such as the touch
     * listener that receives this fragment, can reach them.
     */
    internal var NONE = 0
    internal val DRAG: Int = 1
    internal val ZOOM: Int = 2
    /**
     * Built in onViewCreated from EcosystemDependencyFactory; it supplies the banner container,
     * purchase and trial state and the offer place for premium taps.
     */
    internal var ecosystemRepository: EcosystemRepository? = null
    internal val DRAW: Int = 3
    internal var mode = NONE

    /**
     * State for onToggleVisibility: isFirstIteration forces the tooltip on the first tick, and
     * counterVisibility counts hidden ticks before it is shown again.
     */
    private var isFirstIteration = true
    private var counterVisibility = 0
    /**
     * Gate for canvasBitmapReady: 0 means the first composed bitmap has not yet been shown; after
     * that it is set to 2 so later bitmaps skip the reveal step.
     */
    var count: Int = 0

    private var popupArrow: PopupWindow? = null
    var vectors: MutableList<PaintVectorEntity> = mutableListOf()
    /**
     * Set only by clothesCount and checked by onClickSaveProjectButton, so saving does nothing
     * until the presenter reports more than one item.
     */
    private var canSaveModel = false
    private var clickedPosition = -1
    /**
     * Posted 1500 ms after the tooltip dialog opens; it uses !! on imageCircleGradient and
     * paintView, so the dialog's hide view removes this callback before it nulls those fields.
     */
    private var atStartTooltipsRunnable: Runnable? = Runnable {
        imageCircleGradient!!.visibility = View.VISIBLE
        imageCircleGradient!!.startAnimation(set)
        paintView!!.setImageResource(R.mipmap.ic_paint_active)
    }
    /**
     * Last clothes variant position tapped, stored even when the tap opens the offer;
     * onClothesSizeItemClick uses it to refresh the size highlight.
     */
    private var clickedClothePosition = 0
    /**
     * Clothes type index used only to pick the analytics name through
     * getClothesTypeNameByPosition.
     */
    private var clickedClothesType = 1
    /**
     * Index into typesOfClothes that the size popover reads; set after a type opens and reset to 0
     * when a type is deselected.
     */
    private var clickedPositionTypeOfClothes = 0
    /**
     * Size of extraBitmap; the stroke canvas has this fixed size whatever the model image size.
     */
    internal val IMAGE_WIDTH = 1024
    internal val IMAGE_HEIGHT = 2048
    /**
     * Index into the loaded models list; it also picks the palette file in getPalettes and is
     * saved as the look's mannequinNumber.
     */
    internal var selectedModelPosition = 0

    // Re-posts itself every 5 seconds to toggle the premium tooltip
    private var trialTooltipsRunnable: Runnable? = object : Runnable {
        override fun run() {
            // The next run is posted before onToggleVisibility, so the loop continues on every
            // tick, including ticks where onToggleVisibility returns early; only removeCallbacks
            // stops it.
            handler?.postDelayed(this, (5 * 1000).toLong())
            onToggleVisibility()
        }
    }
    private var isTooltipsAlreadyShowing = false

    /**
     * Runs after onViewCreated, so the presenter, handler and views that initEcosystem and
     * showDialogTooltips use already exist.
     */
    override fun onStart() {
        super.onStart()
        initEcosystem()
        showDialogTooltips()
    }

    /**
     * Hands the banner container to the repository, registers a listener for later purchase and
     * trial changes, then applies the current state at once, so the screen is right both now and
     * after a purchase.
     */
    private fun initEcosystem() {
        val container = view?.findViewById<LinearLayout>(R.id.container_for_banner)
        ecosystemRepository?.setViewContainerForBanner(container)
        ecosystemRepository?.registerPurchaseListener(object : PurchasedCallback {
            override fun subscriptionPurchased(subscriptionPurchased: Boolean) {
                this@EditProjectFragment.subscriptionPurchased = subscriptionPurchased
                presenter?.setSubscriptionPurchased(this@EditProjectFragment.subscriptionPurchased)
                toggleViewVisibility(subscriptionPurchased)
            }

            override fun isTrialActive(isActive: Boolean) {
                if (!isActive) {
                    // A trial that ends stops the 5-second tooltip loop and hides the tooltip;
                    // this does not restart when the trial becomes active again.
                    handler?.removeCallbacks(trialTooltipsRunnable!!)
                    viewTooltips?.visibility = View.GONE
                }
            }
        })
        // No repository means not purchased, so premium items stay locked.
        val subscriptionPurchased = ecosystemRepository?.getSubscriptionPurchased() ?: false
        this.subscriptionPurchased = subscriptionPurchased
        toggleViewVisibility(subscriptionPurchased)
        val trialActive = ecosystemRepository?.isTrialActive()
        Log.d("TAG1234", "TRIAL = $trialActive")
        // A null trial state counts as inactive, the same as false.
        if (trialActive == null || !trialActive) {
            handler?.removeCallbacks(trialTooltipsRunnable!!)
            viewTooltips?.visibility = View.GONE
        }
        presenter?.setSubscriptionPurchased(this@EditProjectFragment.subscriptionPurchased)
    }


    override fun onResume() {
        super.onResume()
        logEvent(action = "Go_to_the_screen", typeOfParam = "name", param = "project")
    }

    /**
     * Order matters here: the presenter must exist before initView requests brushes,
     * initPalettesDialog must run before initView reads viewPalettes, and getIntentFromActivity
     * loads data only after the adapters and views are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ecosystemRepository =
            EcosystemDependencyFactory.provideEcosystemRepository(this.requireActivity().applicationContext)
        logEvent("go_to_screen")
        val contestButton = view.findViewById<Button>(R.id.contest)

        contestButton?.setOnClickListener(ContestClickListener(this))

        handler = Handler(Looper.getMainLooper())
        // Allocated anew for each view creation; onDestroy recycles it.
        extraBitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        paint1 = null
        Log.d("GGG", "PROGRESS INIT")
        count = 0
        loadModelProgress = view.findViewById(R.id.progressBar_load_model)
        // The progress bar and touch blocker stay visible until canvasBitmapReady reveals the
        // first model.
        loadModelProgress!!.visibility = View.VISIBLE
        touchBlockingView = view.findViewById(R.id.touch_blocking_view)
        touchBlockingView!!.visibility = View.VISIBLE
        imageZoom = view.findViewById(R.id.zoom)
        imagePremium = view.findViewById(R.id.image_premium)
        imagePremium?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ecosystemRepository?.setOfferPlace("premium")
                logEvent("PREMIUM")

            }

        })
        imgCheck = view.findViewById(R.id.save)
        imgCheck?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onClickSaveProjectButton()
            }
        })

        backIntoLayers = view.findViewById(R.id.back_layer)
        backIntoLayers?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logEvent(action = "click_back")
                presenter?.onBtnClickBackLayer()
            }
        })

        forwardIntoLayers = view.findViewById(R.id.forward_layer)
        forwardIntoLayers?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                logEvent(action = "click_forward")
                presenter?.onBtnClickForwardLayer()
            }
        })

        view.findViewById<ImageView>(R.id.cross)?.apply {
            setOnClickListener {
                dialogDeleteProject!!.show()
            }
        }
        // Undo and redo start dimmed to 0.3 alpha; buttonBackActive and buttonForwardActive raise
        // them to 1 when the presenter reports available steps.
        backIntoLayers!!.alpha = 0.3f
        forwardIntoLayers!!.alpha = 0.3f

        viewTooltips = view.findViewById(R.id.premium_tooltips)
        viewTooltips!!.visibility = View.GONE

        constraintLayoutPopover = view.findViewById(R.id.constraint_layout_popover)
        val display = requireActivity().windowManager.defaultDisplay
        val screenSize = Point()
        display.getSize(screenSize)
        val screenWidth = screenSize.x
        val screenHeight = screenSize.y
        val fileCreator = ImageFileCreator()
        val imageMotionCalculator = ImageMotionCalculator()
        // StackLookChanges receives this fragment as well as the presenter.
        val stackLookChanges = StackLookChanges(requireActivity().applicationContext, this)

        presenter = EditPersonagePresenter(
            imageMotionCalculator,
            stackLookChanges,
            fileCreator,
            this
        )

        initPalettesDialog()
        initDeleteProjectDialog()
        bottomSheetPaints = BottomSheetBehavior.from(view.findViewById<View>(R.id.brush_bottom_sheet))
        bottomSheetPaints?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Log.d("TAG2", "onStateChanged")
                    // collapsing the sheet switches the paint list off
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // toggleVisibilityPaintList flips the mode, so a collapse while the paint
                        // list is already hidden shows it again, and its show branch re-expands
                        // the sheet.
                        toggleVisibilityPaintList()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    Log.d("TAG2", "onSlide")
                }
            })

        }
        initView()
        // The first call flips isPaintShowing from true to false, so clothes mode is what the user
        // sees first.
        toggleVisibilityPaintList()
        imageViewForModel = view.findViewById(R.id.imageView_shadow)
        // The model and paint views stay invisible until the first composed bitmap is ready, so a
        // half-built image is never shown.
        imageViewForModel!!.visibility = View.INVISIBLE
        imageViewDraw = view.findViewById(R.id.imageView_paint)
        imageViewDraw!!.visibility = View.INVISIBLE
        imageMovementAndZoom()
        getIntentFromActivity()
        // A delay of 0 starts the tooltip loop on the next main-looper pass; the runnable then
        // posts itself every 5 seconds.
        handler!!.postDelayed(trialTooltipsRunnable!!, 0)
        // Palette 0 is requested and selected up front, before any palette dialog tap.
        presenter?.getPalettes(0)
        presenter?.selectPaletteByPosition(0)
    }


    /**
     * The presenter is stopped first, then popups and dialogs are dismissed, adapter listeners
     * dropped and image views cleared; the stroke bitmap is recycled last, after livePaintView no
     * longer shows it.
     */
    override fun onDestroy() {
        Log.d("GGG", "onDestroy()")
        presenter?.onDestroy()
        popupWindow?.dismiss()
        popupWindow = null
        popupArrow?.dismiss()
        popupArrow = null
        dialogPalette?.dismiss()
        dialogPalette = null

        dialogDeleteProject?.dismiss()
        dialogDeleteProject = null
        palettesAdapter?.onDestroyView()
        paintAdapter?.setListener(null)
        clothesSizeAdapter?.setListener(null)
        clothesAdapter?.onDestroy()
        imageViewForModel?.setImageResource(0)
        imageViewDraw?.setImageResource(0)
        livePaintView?.setImageResource(0)
        // The handler is nulled only here, so anything posted to it later in teardown is skipped
        // by the ?. calls.
        if (trialTooltipsRunnable != null) {
            handler?.removeCallbacks(trialTooltipsRunnable!!)
            handler = null
        }
        val bitmap = extraBitmap
        if (bitmap != null) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            extraCanvas = null
            paint1 = null
        }
        super.onDestroy()
    }

    /**
     * Routes by view id: the paint icon and the close rectangle both toggle the mode, pallets
     * opens the palette dialog, and the colour icon goes to the presenter.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.paint) {
            toggleVisibilityPaintList()
        }

        if (v.id == R.id.pallets) {
            showDialogPalette()
        }

        if (v.id == R.id.colors_visibility_foreground) {
            presenter?.onClickPaintColorsBtn()
        }

        if (v.id == R.id.toggle_visibility) {
            toggleVisibilityPaintList()
        }
    }

    /**
     * Switches between paint mode and clothes mode; each branch sets every affected view, so the
     * result does not depend on what was visible before.
     */
    private fun toggleVisibilityPaintList() {
        Log.d("TAG", "toggleVisibilityPaintList")
        val backgroundImageView = view?.findViewById<ImageView>(R.id.colors_visibility_background)
        val visibilityImageView =
            view?.findViewById<ImageView>(R.id.colors_visibility_foreground)
        val imageColorForPaintSelection =
            view?.findViewById<ImageView>(R.id.pallets)
        // Hiding paint mode also dismisses any paint popup and hides the brush settings layout.
        if (isPaintShowing) {
            isPaintShowing = false
            this.imageColorForPaintSelection!!.visibility = View.GONE
            recyclerViewPaint!!.visibility = View.GONE
            recyclerViewPaintColor!!.visibility = View.GONE
            recyclerViewTypesOfClothes!!.visibility = View.VISIBLE
            recyclerViewClothes!!.visibility = View.VISIBLE
            backgroundImageView?.visibility = View.GONE
            visibilityImageView?.visibility = View.GONE
            imageColorForPaintSelection?.visibility = View.GONE
            paintCloseRectngle!!.visibility = View.GONE
            dismissPopupWindow()
            imagePaintView!!.setImageResource(R.mipmap.ic_paint_inactive)
            brushLayout?.hide()
        } else {
            isPaintShowing = true
            this.imageColorForPaintSelection!!.visibility = View.VISIBLE
            recyclerViewPaint!!.visibility = View.VISIBLE
            // The brush colour list is not shown here; the presenter decides through
            // checkVisibilityBrushColor and answers with showPaintColorsList or
            // hidePaintColorsList.
            presenter?.checkVisibilityBrushColor()
            recyclerViewTypesOfClothes!!.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the clothes list's space in the layout while paint
            // mode is shown.
            recyclerViewClothes!!.visibility = View.INVISIBLE
            backgroundImageView?.visibility = View.VISIBLE
            visibilityImageView?.visibility = View.VISIBLE
            imageColorForPaintSelection?.visibility = View.VISIBLE
            paintCloseRectngle!!.visibility = View.VISIBLE
            imagePaintView!!.setImageResource(R.mipmap.ic_paint_active)
            brushLayout?.show()
            bottomSheetPaints!!.state = BottomSheetBehavior.STATE_EXPANDED
            // Entering paint mode closes the size popover and its arrow and brings back the undo
            // and redo buttons the popover had hidden.
            clothesSizeAdapter?.clear()
            constraintLayoutPopover!!.visibility = View.GONE
            clothesAdapter?.setArrowInvisible()
            backIntoLayers!!.visibility = View.VISIBLE
            forwardIntoLayers!!.visibility = View.VISIBLE
        }
    }


    /**
     * Keyed on popupWindow alone, popupArrow!! assumes an arrow exists whenever a window does.
     */
    fun dismissPopupWindow() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
            popupArrow!!.dismiss()
            popupArrow = null
            popupWindow = null
        }
    }

    /**
     * selectedModelPosition must already be set, because both the models callback and getPalettes
     * read it; getIntentFromActivity sets it before calling here.
     */
    private fun setData() {
        presenter?.setCallback(this)
        presenter?.requestModels(
            requireActivity().assets,
            object : CallbackModel {
                override fun fetchData(models: Models) {
                    presenter?.setModel(models)

                    // The model list must hold an entry at selectedModelPosition, or this index
                    // throws; type 0 is then opened so the variant list is not empty.
                    typesOfClothesAdapter?.setTypesOfClothes((models.models[selectedModelPosition] as Model).typesOfClothes)

                    openTypesOfClothes(0)
                }

                // A failed model load is ignored, so the progress bar and touch blocker stay up.
                override fun error(errorMessage: String) {

                }

            })
        getPalettes()
        presenter?.requestPatterns(
            requireActivity().assets,
            PatternsCallback()
        )
    }

    /**
     * Builds a bitmap the size of the model drawable, fills it white, draws the paint layer and
     * then the model over it, and passes the saved file, the look position and the look to the
     * navigator.
     */
    private fun onClickSaveProjectButton() {
        if (canSaveModel) {
            val imageWidth = imageViewForModel!!.drawable.intrinsicWidth
            val imageHeight = imageViewForModel!!.drawable.intrinsicHeight

            val bitmapWithBgColor = Bitmap.createBitmap(
                imageWidth,
                imageHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvasNew =
                Canvas(bitmapWithBgColor)
            canvasNew.drawColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.colorWhite
                )
            )
            // Each drawable draws within its own bounds, so layers whose bounds differ from the
            // model's intrinsic size land at those bounds, not stretched to fit.
            imageViewDraw!!.drawable.draw(canvasNew)

            imageViewForModel!!.drawable.draw(canvasNew)

            val uri =
                presenter?.createImageFile(bitmapWithBgColor, requireActivity().applicationContext)
            // Recycled straight after createImageFile, so that call must finish with the pixels
            // before it returns.
            bitmapWithBgColor.recycle()

            // The mannequin index is written into the look before it is handed on, so reopening it
            // in getIntentFromActivity picks the same model.
            val look = presenter?.requestLook2()
            look?.mannequinNumber = selectedModelPosition

            val positionLook = presenter?.requestSelectedLookPosition()

            (requireActivity() as EditProjectNavigator).goToSaveProject(
                uri!!,
                positionLook!!,
                look!!
            )
        }
    }

    /**
     * A missing KEY_PROJECT_POSITION (read as -1) means a new project built on KEY_MODEL_POSITION;
     * any other value reopens that saved look, and the model index comes from the look. For
     * example, position 3 loads look 3 and uses its mannequinNumber, or 0 when the look is null.
     */
    private fun getIntentFromActivity() {
        val lookNumber = arguments?.getInt("KEY_PROJECT_POSITION", -1) ?: -1
        val modelNumber = arguments?.getInt("KEY_MODEL_POSITION") ?: 0

        if (lookNumber == -1 ) {
            Log.d("GGG", "111111")
            selectedModelPosition = modelNumber
            setData()
            // Загружаем первое изображение
            presenter?.setFirstImage(modelNumber)
        } else {
            Log.d("GGG", "222222")
            val look = presenter?.requestLook(lookNumber)
            selectedModelPosition = look?.mannequinNumber ?: 0
            setData()
            // Если пришло число, загружаем героя по этому индексу
            presenter?.recoveryLook(
                lookNumber,
                look
            )
        }
    }

    // Sends a synthetic ACTION_UP to the model view
    private fun programmaticallyTouchEvent() {
        // The event is placed at (0, 0) with an event time 100 ms after its down time, and goes
        // through the model view's touch listener like a real touch.
        val downTime = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis() + 100
        val x = 0f
        val y = 0f
        val metaState = 0
        val motionEvent = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_UP,
            x,
            y,
            metaState
        )
        imageViewForModel!!.dispatchTouchEvent(motionEvent)
    }

    private fun setPalettesToAdapter(palettes: Palettes) {
        palettesAdapter?.setPalettes(palettes.getPalettes())
    }

    /**
     * The adapters are built before onStart applies the subscription state, so they begin with the
     * field's value then; toggleViewVisibility updates them once the repository reports.
     */
    private fun initView() {
        typesOfClothesAdapter =
            TypesOfClothesAdapter(this)

        clothesAdapter = ClothesAdapter(this, subscriptionPurchased)
        recyclerViewTypesOfClothes = view?.findViewById(R.id.recyclerViewTypesOfClothes)
        val layoutManagerTypesOfClothes =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        recyclerViewTypesOfClothes!!.layoutManager = layoutManagerTypesOfClothes
        recyclerViewTypesOfClothes!!.adapter = typesOfClothesAdapter
        val layoutManagerClothes = LinearLayoutManager(
            requireActivity().applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerViewClothes = view?.findViewById(R.id.recyclerViewClothes)
        recyclerViewClothes!!.layoutManager = layoutManagerClothes
        recyclerViewClothes!!.adapter = clothesAdapter
        val layoutManagerPalette =
            LinearLayoutManager(requireActivity().applicationContext)
        palettesAdapter = PalettesAdapter(this, subscriptionPurchased)
        val recyclerViewPalette: RecyclerView =
            viewPalettes!!.findViewById(R.id.recycler_view_palettes)
        recyclerViewPalette.layoutManager = layoutManagerPalette
        recyclerViewPalette.adapter = palettesAdapter
        clothesSizeAdapter = ClothesSizeAdapter()
        val layoutManagerClothesSize = LinearLayoutManager(
            requireActivity().applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        view?.findViewById<RecyclerView>(R.id.recycler_view_clothes_size)?.apply {
            layoutManager = layoutManagerClothesSize
            adapter = clothesSizeAdapter
        }


        paintAdapter = PaintAdapter(subscriptionPurchased)
        paintAdapter?.setListener(object : PaintAdapter.PaintAdapterListener {
            override fun onPaintItemClick(position: Int, isSelected: Boolean) {
                presenter?.onPaintItemClick(position)
                analyticClickedBrush(position)
            }
        })
        brushLayout = view?.findViewById(R.id.layout_brushes)
        brushLayout?.hide()



        guideLineCenterBrush = view?.findViewById(R.id.guideline_center)

        brushWidthSeekBar = view?.findViewById(R.id.brush_width)
        // Width runs 0 to 50 starting at 25, and alpha runs 0 to 255 starting at 250; the change
        // listeners are attached after those values are set.
        brushWidthSeekBar?.max = 50
        brushWidthSeekBar?.progress = 25
        brushWidthSeekBar?.onProgressChanged { progress ->
            presenter?.onPaintWidthChanged(progress)
        }
        brushAlphaSeekBar = view?.findViewById(R.id.brush_alpha)
        brushAlphaSeekBar?.max = 255
        brushAlphaSeekBar?.progress = 250
        brushAlphaSeekBar?.onProgressChanged { progress ->
            presenter?.onPaintAlphaChanged(progress)
        }

        brushWidthBackground = view?.findViewById(R.id.brush_width_track)
        brushAlphaBackground = view?.findViewById(R.id.brush_alpha_track)

        val layoutManagerBrush = LinearLayoutManager(
            requireActivity().applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerViewPaint =
            view?.findViewById(R.id.list_of_brushes)

        recyclerViewPaint?.layoutManager = layoutManagerBrush
        recyclerViewPaint?.adapter = paintAdapter
        // The presenter answers with setListPaints, which fills paintAdapter and tints the width
        // and alpha tracks.
        presenter?.requestListOfBrushes(requireActivity().assets)

        paintColorAdapter = BrushColorAdapter { position ->
            presenter?.onPaintColorItemClick(position)
        }
        brushColorBackground = view?.findViewById(R.id.brush_color_track)
        brushColorSeekBar = view?.findViewById(R.id.brush_color)
        // The colour slider ends up at progress 50 with a max of 100; its listener is attached
        // after both are set.
        brushColorSeekBar?.progress = 50
        brushColorSeekBar?.max = 100
        brushColorSeekBar?.onProgressChanged { progress ->
            presenter?.onPaintColorChanged(progress)

        }


        val layoutManagerColor = LinearLayoutManager(
            requireActivity().applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerViewPaintColor =
            view?.findViewById(R.id.recyclerView_colors)

        recyclerViewPaintColor?.layoutManager = layoutManagerColor
        recyclerViewPaintColor?.adapter = paintColorAdapter

        imageColorForPaintSelection =
            view?.findViewById(R.id.pallets)
        // This view, the paint icon, the close rectangle and the colour icon all share this
        // fragment's onClick, which tells them apart by id.
        imageColorForPaintSelection!!.setOnClickListener(this)

        imagePaintView = view?.findViewById(R.id.paint)
        imagePaintView!!.setOnClickListener(this)

        paintCloseRectngle = view?.findViewById(R.id.toggle_visibility)
        paintCloseRectngle!!.setOnClickListener(this)

        view?.findViewById<View>(R.id.colors_visibility_foreground)
            ?.setOnClickListener(this)
    }

    /**
     * Maps brush positions 0 to 5 to analytics names, for example 5 to "eraser"; any other
     * position is logged as "marker".
     */
    private fun analyticClickedBrush(position: Int) {
        val nameBrush = when (position) {
            0 -> "marker"
            1 -> "paint"
            2 -> "brush"
            3 -> "marker_neon"
            4 -> "claw"
            5 -> "eraser"
            else -> "marker"
        }
        logEvent(action = "click_brush", typeOfParam = "name", param = nameBrush)
    }

    /**
     * Multiplies by the screen density; for example 16 dp at density 2.625 gives 42 px.
     */
    fun pxFromDp(resources: Resources, dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * Marks the tooltips as shown before the dialog appears, so they show once even if the dialog
     * is closed at once; the animated ring appears 1500 ms later through atStartTooltipsRunnable.
     */
    fun showDialogTooltips() {
        if (DataManager.getInstance().isTooltipsEditPersonageAlreadyShown()) {
            return
        }

        DataManager.getInstance().setTooltipsEditPersonageAlreadyShown()
        val view = layoutInflater.inflate(R.layout.dialog_tooltips, null)
        dialogTooltips =
            Dialog(requireContext(), R.style.AppTheme)

        dialogTooltips!!.setContentView(view)

        dialogTooltips?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialogTooltips!!.show()

        set = AnimationUtils.loadAnimation(
            requireActivity().applicationContext,
            R.anim.paint_circle_animation
        )
        imageCircleGradient =
            dialogTooltips!!.findViewById(R.id.imageView_animation_dialog_personage)
        imageCircleGradient?.visibility = View.GONE


        dialogTooltips!!.findViewById<ImageView>(R.id.imageView_clicked_for_hide_dialog)
            .setOnClickListener {
                // The pending runnable is removed before the fields it dereferences are nulled, so
                // it cannot run against nulls after this close.
                handler!!.removeCallbacks(atStartTooltipsRunnable!!)
                dialogTooltips!!.dismiss()
                dialogTooltips = null
                imageCircleGradient = null
                paintView = null
                set = null
            }

        paintView = view.findViewById(R.id.paint)

        handler!!.postDelayed(atStartTooltipsRunnable!!, 1500)

        val imagePremiumViewInDialog =
            dialogTooltips?.findViewById<ImageView>(R.id.image_premium)
        // Runs in onStart right after initEcosystem, so subscriptionPurchased already holds the
        // repository's value here.
        if (subscriptionPurchased && imagePremiumViewInDialog != null) {
            imagePremiumViewInDialog.invisible()
        }
    }

    override fun setListPaints(listPaints: List<PaintEntity>?, brushColor: Int) {
        paintAdapter?.setListPaints(listPaints)
        setSeekBarColor(brushColor)
    }

    /**
     * MULTIPLY scales the track background by the brush colour; the colour track itself is tinted
     * separately by setSeekBarPaintColor.
     */
    fun setSeekBarColor(inputColor: Int) {
        brushWidthBackground?.background?.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
        brushAlphaBackground?.background?.setColorFilter(inputColor, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Returns null when the list view is absent, and Unit otherwise.
     */
    override fun showPaintColorsList(): Unit? {
        return recyclerViewPaintColor?.show()
    }

    override fun hidePaintColorsList(): Unit? {
        return recyclerViewPaintColor?.hide()
    }

    override fun setFirstColorToImagePalette(color: Int) {
        val imagePalette =
            view?.findViewById<ImageView>(R.id.colors_visibility_foreground)

        // MULTIPLY tints the palette icon with the first colour of the current palette.
        imagePalette?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    override fun dismissPaintColorPopupWindow() {
    }

    override fun dismissPaintPopupWindow() {
        dismissPopupWindow()
    }

    /**
     * Records "tools" as the offer place and logs the premium event, like the other locked-item
     * taps.
     */
    override fun showOffer() {
        ecosystemRepository?.setOfferPlace("tools")
        logEvent("PREMIUM")
    }

    override fun setSeekBarPaintColor(color: Int) {
        brushColorBackground?.background?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    override fun showBrushSettings() {
        brushWidthSeekBar?.show()
        brushWidthBackground?.show()
    }

    override fun hideBrushSettings() {
        brushWidthSeekBar?.invisible()
        brushWidthBackground?.hide()
    }

    override fun showBrushColorSettings() {
        brushColorSeekBar?.show()
        brushColorBackground?.show()
        brushAlphaSeekBar?.show()
        brushAlphaBackground?.show()
    }

    override fun hideBrushColorSettings() {
        brushColorSeekBar?.hide()
        brushColorBackground?.hide()
        brushAlphaSeekBar?.hide()
        brushAlphaBackground?.hide()
    }

    override fun setListOfBrushesColor(brushesColor: List<Color>) {
        paintColorAdapter?.setColors(brushesColor)
    }

    /**
     * The full layout uses a 16 dp right margin on the two sliders and the centre guideline, and
     * compressBrushSettings uses 66 dp; at density 3 that is 48 px against 198 px, cut to whole
     * pixels by toInt.
     */
    override fun matchParentBrushSettings() {
        val marginRight = pxFromDp(resources, 16f)

        brushAlphaSeekBar?.setRightMargin(marginRight.toInt())
        brushWidthSeekBar?.setRightMargin(marginRight.toInt())
        guideLineCenterBrush?.setRightMargin(marginRight.toInt())
    }

    override fun compressBrushSettings() {
        val marginRight = pxFromDp(resources, 66f)

        brushAlphaSeekBar?.setRightMargin(marginRight.toInt())
        brushWidthSeekBar?.setRightMargin(marginRight.toInt())
        guideLineCenterBrush?.setRightMargin(marginRight.toInt())
    }

    /**
     * The cast throws if the view's parent does not give MarginLayoutParams; assigning
     * layoutParams back makes the view lay out again with the new margin.
     */
    private fun View.setRightMargin(value: Int) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = value
        this.layoutParams = layoutParams
    }


    /**
     * Must run before initView, which reads recycler_view_palettes from viewPalettes with !!.
     */
    fun initPalettesDialog() {
        viewPalettes = layoutInflater.inflate(R.layout.dialog_palettes, null)
        dialogPalette =
            Dialog(requireContext(), R.style.AppTheme)

        dialogPalette!!.setContentView(viewPalettes!!)
        viewPalettes?.findViewById<ImageView>(R.id.palette_back)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The palette dialog is showing when this back arrow is tapped, so
                    // onBackPressed's first branch closes it.
                    onBackPressed()
                }
            })
        palettePremium =
            viewPalettes?.findViewById(R.id.palette_premium)
        palettePremium?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ecosystemRepository?.setOfferPlace("palette")
                logEvent("PREMIUM")
            }
        })
    }

    /**
     * Built once and reused: button11 only closes it, while button10 closes it and asks the
     * navigator to leave the edit screen.
     */
    private fun initDeleteProjectDialog() {
        dialogDeleteProject =
            AlertDialog.Builder(
                requireContext(),
                R.style.ThemeOverlay_AppCompat_Dialog_Alert
            ).create()

        val inflater = LayoutInflater.from(requireContext())

        val view = inflater.inflate(R.layout.dialog_cancel, null, false)
        dialogDeleteProject!!.setView(view)

        view?.findViewById<Button>(R.id.button11)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialogDeleteProject!!.dismiss()
                }
            })

        view?.findViewById<Button>(R.id.button10)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialogDeleteProject!!.dismiss()
                    (requireActivity() as EditProjectNavigator).goToBackFromEditProject()
                }

            })

    }



    fun onBtnPaletteClick(view: View?) {
        showDialogPalette()
    }

    /**
     * On API 21 and up the system-bar flag is added so the dialog window's status bar colour takes
     * effect.
     */
    private fun showDialogPalette() {
        logEvent(action = "Go_to_the_screen", typeOfParam = "name", param = "palette")
        dialogPalette!!.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dialogPalette!!.window != null) dialogPalette!!.window!!.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
            dialogPalette!!.window!!.statusBarColor =
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.colorGrey
                )
        }
    }

    /**
     * Without a subscription only palettes 0, 1 and 2 can be chosen; for example a tap on 3 sets
     * the "palette" offer place and leaves the dialog open.
     */
    override fun onPaletteItemClick(position: Int) {
        if (subscriptionPurchased) {
            presenter?.selectPaletteByPosition(position)
            dialogPalette?.dismiss()

        } else {
            if (position > 2) {
                ecosystemRepository?.setOfferPlace("palette")
                logEvent("PREMIUM")

            } else {
                presenter?.selectPaletteByPosition(position)
                dialogPalette?.dismiss()
            }
        }
    }


    /**
     * Models 0 and 1 load palettes_woman.json and any other model palettes_man.json; each palette
     * name in the file is a string resource name and is replaced by its localized text.
     */
    private fun getPalettes() {
        var pathForPalette = "palettes_man.json"

        if (selectedModelPosition == 0 || selectedModelPosition == 1) {
            pathForPalette = "palettes_woman.json"
        }

        presenter?.requestPalettes(requireActivity().assets, pathForPalette, object : CallbackPalettes {
            override fun fetchData(palettes: Palettes) {
                val newPalette = Palettes()
                newPalette.setPalettes(ArrayList())
                for (i in palettes.palettes.indices) {
                    val resources: Resources = requireContext().resources
                    val name =
                        palettes.palettes[i].paletteName
                    val resId: Int
                    val command = "string"
                    resId = resources.getIdentifier(
                        name, command,
                        requireContext().packageName
                    )
                    val paletteName = requireContext().getString(resId)
                    val palette = Palette()
                    palette.paletteName = paletteName
                    palette.paletteImageName =
                        palettes.palettes[i].paletteImageName
                    palette.colors = ArrayList()
                    // Only colorImageName is copied into each new Color; the palette copy carries
                    // its localized name, image name and these colours.
                    for (j in palettes.palettes[i].colors.indices) {
                        val color = Color()
                        color.colorImageName =
                            palettes.palettes[i].colors[j].colorImageName
                        palette.colors.add(color)
                    }
                    newPalette.getPalettes().add(palette)

                }
                presenter?.setPalettes(newPalette)
                setPalettesToAdapter(newPalette)
            }

            // A failed palette load is ignored, so the palette list stays as it was.
            override fun error(errorMessage: String) {}
        })
    }

    /**
     * Back closes the topmost layer first: palette dialog, delete dialog, size popover, then the
     * variant list; only with nothing open does it ask to delete the project. For example, with
     * variants shown and no popover, the first back clears them and the second opens the
     * confirmation.
     */
    fun onBackPressed() {
        if (dialogPalette!!.isShowing) {
            dialogPalette!!.dismiss()
        } else {
            if (dialogDeleteProject!!.isShowing) {
                dialogDeleteProject!!.dismiss()
            } else if (constraintLayoutPopover!!.visibility == View.VISIBLE) {
                clothesSizeAdapter?.clear()
                constraintLayoutPopover!!.visibility = View.GONE
                clothesAdapter?.setArrowInvisible()
                backIntoLayers!!.visibility = View.VISIBLE
                forwardIntoLayers!!.visibility = View.VISIBLE
            } else if (clothesAdapter != null) {
                if (clothesAdapter!!.itemCount != 0) {
                    clothesAdapter!!.clear()
                } else {
                    dialogDeleteProject!!.show()
                }
            }
        }
    }

    /**
     * Without a subscription a variant is locked when its position exceeds numberOpenClothes; with
     * numberOpenClothes = 3, positions 0 to 3 apply and 4 opens the "clothes" offer.
     */
    override fun onClothesItemClick(position: Int, isClothesSelected: Boolean, clotheName: String, numberOpenClothes: Int) {
        val nameClothesType = getClothesTypeNameByPosition(clickedClothesType)
        clickedClothePosition = position
        if (subscriptionPurchased) {
            implementationOnClothesClick(
                position = position,
                isClothesSelected = isClothesSelected,
                clotheName = clotheName
            )

            logEvent(
                action = "choose_Type_Clothes",
                typeOfParam = "name",
                param = nameClothesType
            )
        } else {
            if (position > numberOpenClothes) {

                ecosystemRepository?.setOfferPlace("clothes")
                logEvent(
                    action = "click_locked_\u0441lothes",
                    typeOfParam = "name",
                    param = nameClothesType
                )
                logEvent("PREMIUM")
            } else {
                implementationOnClothesClick(
                    position = position,
                    isClothesSelected = isClothesSelected,
                    clotheName = clotheName
                )
                logEvent(
                    action = "choose_Type_Clothes",
                    typeOfParam = "name",
                    param = nameClothesType
                )
            }
        }
    }

    /**
     * Selecting asks the presenter whether the item has sizes; true opens the size popover, false
     * clears the size list and arrow. Deselecting closes the popover, brings back undo and redo,
     * and tells the presenter.
     */
    private fun implementationOnClothesClick(position: Int, isClothesSelected: Boolean, clotheName: String) {
        if (isClothesSelected) {
            if (presenter?.onClothesItemClick(position) == true) {
                popoverForClothesBySize(position)
            } else {
                clothesAdapter?.setListClothesBySize(ArrayList())
                clothesAdapter?.setArrowInvisible()
            }
        } else {
            clothesSizeAdapter?.clear()
            constraintLayoutPopover!!.visibility = View.GONE
            backIntoLayers!!.visibility = View.VISIBLE
            forwardIntoLayers!!.visibility = View.VISIBLE
            clothesAdapter?.setArrowInvisible()
            presenter?.onClothesItemClick(position)
        }
    }

    /**
     * While the size popover is visible, undo and redo are invisible; every path in this class
     * that hides the popover makes them visible again.
     */
    private fun popoverForClothesBySize(position: Int) {
        if (constraintLayoutPopover!!.visibility == View.VISIBLE) {
            clothesSizeAdapter?.clear()
            constraintLayoutPopover!!.visibility = View.GONE
            backIntoLayers!!.visibility = View.VISIBLE
            forwardIntoLayers!!.visibility = View.VISIBLE
        }

        val model = presenter?.getModel()
        // Sizes come from the selected model's clothes type at clickedPositionTypeOfClothes and
        // the tapped variant, so that index must match the type currently open.
        val clothesBySize = (model!!.models[selectedModelPosition] as Model)
            .typesOfClothes[clickedPositionTypeOfClothes]
            .variants[position].size
        clothesSizeAdapter?.setListClothesBySize(clothesBySize)
        clothesSizeAdapter?.setListener(this)
        constraintLayoutPopover!!.visibility = View.VISIBLE
        backIntoLayers!!.visibility = View.INVISIBLE
        forwardIntoLayers!!.visibility = View.INVISIBLE
        clothesAdapter?.setArrowVisibleByPosition(position)

        val listClothes = presenter?.getListClothes()
        clothesSizeAdapter?.setClickedClothes(
            listClothes,
            position,
            clickedPositionTypeOfClothes
        )
    }

    override fun onColorItemClick(position: Int) {
        presenter?.onColorItemClick(position)
    }

    override fun onPatternItemClick(position: Int) {
        implementationPattern(position)
    }

    /**
     * Passes the model drawable's intrinsic size together with the model view's current image
     * matrix.
     */
    private fun implementationPattern(position: Int) {
        presenter?.let { presenter ->
            presenter.onPatternItemClick(
                position,
                imageViewForModel!!.drawable.intrinsicWidth,
                imageViewForModel!!.drawable.intrinsicHeight, imageViewForModel!!.imageMatrix
            )
        }
    }

    /**
     * Position 0 is the "remove all" entry: it removes every item, clears selections and closes
     * the popover; any other position opens or closes that type.
     */
    override fun onTypesOfClothesItemClick(position: Int, isSelected: Boolean) {
        if (position == 0) {
            logEvent(action = "remove_all")
            deleteAllClothes()
            clothesAdapter?.clearClickedItem()
            typesOfClothesAdapter?.setFirstImageActive()
            clothesSizeAdapter?.clear()
            constraintLayoutPopover!!.visibility = View.GONE
            backIntoLayers!!.visibility = View.VISIBLE
            forwardIntoLayers!!.visibility = View.VISIBLE
            clothesAdapter?.setArrowInvisible()
        } else {
            clickedClothesType = position
            Log.d("TAG", "onTypesOfClothesItemClick position = $position")
            clothesAdapter?.clearArrow()
            if (isSelected) {
                openTypesOfClothes(position)
                // Set after openTypesOfClothes, so code reached from that call still sees the
                // previous type index.
                clickedPositionTypeOfClothes = position
            } else {
                presenter?.setDefaultPositionTypeOfClothes()
                clothesAdapter?.clear()
                clickedPositionTypeOfClothes = 0
                constraintLayoutPopover!!.visibility = View.GONE
                backIntoLayers!!.visibility = View.VISIBLE
                forwardIntoLayers!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only true has an effect; false leaves the first type image as it is.
     */
    override fun clotheNotSelectedButtonActive(active: Boolean) {
        if (active) {
            typesOfClothesAdapter?.setFirstImageActive()
        }
    }

    /**
     * Needs the models already loaded, since model is read with !!; a visible size popover is
     * closed because its sizes belonged to the previous type.
     */
    private fun openTypesOfClothes(position: Int) {
        val model = presenter?.getModel()
        clothesAdapter?.setVariants((model!!.models[selectedModelPosition] as Model)
            .typesOfClothes[position].variants)
        recyclerViewClothes!!.visibility = View.VISIBLE
        if (constraintLayoutPopover!!.visibility == View.VISIBLE) {
            clothesSizeAdapter?.clear()
            constraintLayoutPopover!!.visibility = View.GONE
            backIntoLayers!!.visibility = View.VISIBLE
            forwardIntoLayers!!.visibility = View.VISIBLE

        }
        presenter?.onTypesOfClothesItemClick(position)

        val listClothes = presenter?.getListClothes()
        clothesAdapter?.setClickedClothes(listClothes, position)

    }

    fun onBtnBackFromColorAndPattern(view: View?) {
        onBackPressed()
    }

    fun onBtnClickCloseColorAndPattern(view: View?) {
    }

    /**
     * Full alpha marks an available undo step and 0.3 an unavailable one; the view stays clickable
     * either way.
     */
    override fun buttonBackActive(active: Boolean) {
        if (active) {
            backIntoLayers!!.alpha = 1.0f
        } else {
            backIntoLayers!!.alpha = 0.3f
        }
    }

    override fun buttonForwardActive(active: Boolean) {
        if (active) {
            forwardIntoLayers!!.alpha = 1f
        } else {
            forwardIntoLayers!!.alpha = 0.3f
        }
    }


    /**
     * Clears the whole stroke bitmap and reads the model drawable with !!, so it must run after a
     * model bitmap has been set.
     */
    internal fun initPaint() {
        extraCanvas = Canvas(extraBitmap!!)
        extraCanvas!!.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val view = view
        livePaintView = view?.findViewById(R.id.imageView_category_1)

        val drawable = imageViewForModel!!.drawable

        modelIntrinsicWidth = drawable.intrinsicWidth
        modelIntrinsicHeight = drawable.intrinsicHeight
    }

    /**
     * Starts a new stroke at the current touch point; the old path is cleared, so each stroke is
     * drawn on its own.
     */
    internal fun touchStart() {
        path!!.reset()
        path!!.moveTo(motionTouchEventX, motionTouchEventY)
        currentX = motionTouchEventX
        currentY = motionTouchEventY
    }

    /**
     * Curves to the midpoint between the previous and the new point, with the previous point as
     * control; for example from (10, 10) to a touch at (20, 30) it calls quadTo(10, 10, 15, 20).
     * The bitmap is then cleared and the whole path redrawn, so the preview shows only the current
     * stroke and overlapping segments of it are painted once.
     */
    internal fun touchMove() {
        path!!.quadTo(
            currentX, currentY, (currentX + motionTouchEventX) / 2,
            (currentY + motionTouchEventY) / 2
        )
        currentX = motionTouchEventX
        currentY = motionTouchEventY

        extraCanvas!!.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        extraCanvas!!.drawPath(path!!, paint1!!)
        livePaintView!!.setImageBitmap(extraBitmap)
    }

    private fun imageMovementAndZoom() {
        imageViewForModel!!.setOnTouchListener(ImageMovementAndZoomTouchListener(this))
    }

    /**
     * Refreshes the size highlight using the stored variant and type positions, then logs the type
     * name.
     */
    override fun onClothesSizeItemClick(position: Int, isClothesSizeSelected: Boolean) {
        presenter?.onClothesSizeItemClick(position)
        val listClothes = presenter?.getListClothes()
        clothesSizeAdapter?.setClickedClothes(
            listClothes,
            clickedClothePosition,
            clickedPositionTypeOfClothes
        )
        logEvent(
            "choose_Type_Clothes",
            "name",
            getClothesTypeNameByPosition(clickedClothesType)
        )
    }

    /**
     * Shows the premium icon and tooltip only to users without a subscription and passes the state
     * to each adapter that locks items.
     */
    private fun toggleViewVisibility(subscriptionPurchased: Boolean) {
        if (subscriptionPurchased) {
            viewTooltips?.visibility = View.GONE
            imagePremium?.visibility = View.INVISIBLE
            palettePremium?.hide()

        } else {
            viewTooltips?.visibility = View.VISIBLE
            imagePremium?.visibility = View.VISIBLE
            palettePremium?.show()

        }

        toggleVisibilityBannerLayout(subscriptionPurchased)
        clothesAdapter?.setSubscriptionPurchased(subscriptionPurchased)
        palettesAdapter?.setSubscriptionPurchased(subscriptionPurchased)
        paintAdapter?.setSubscriptionPurchased(subscriptionPurchased)
    }

    /**
     * A subscriber gets a 1 px banner row, others 70 dp, for example 140 px at density 2; the
     * params are reassigned so the new size is applied.
     */
    private fun toggleVisibilityBannerLayout(subscribePurchased: Boolean) {
        val container = view?.findViewById<LinearLayout>(R.id.container_for_banner)
        val params = container?.layoutParams
        if (subscribePurchased) {
            params?.height = 1
        } else {
            params?.height = pxFromDp(resources, 70f).toInt()
        }
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        container?.layoutParams = params
    }


    fun showTooltipsOnce(view: View?) {
        if (!isTooltipsAlreadyShowing) {
            isTooltipsAlreadyShowing = true
        }
    }

    fun onBtnClickBack(view: View?) {
        onBackPressed()
    }

    private fun deleteAllClothes() {
        logEvent(action = "remove_all")
        presenter?.deleteAllClothes()
    }


    /**
     * Called every 5 seconds while the trial is active and there is no subscription. After a shown
     * tick the tooltip hides, then stays hidden while counterVisibility counts to 10, and shows
     * again on the next tick, so it is visible for about 5 s out of every 60 s; the very first
     * tick always forces it visible.
     */
    private fun onToggleVisibility() {
        val isTrialActive = ecosystemRepository?.isTrialActive() == true
        Log.d("TAG1234", "trialActive = $isTrialActive")
        if (!isTrialActive) {
            // Uses !! unlike the other lines of this method, so it throws if the tooltip view is
            // absent.
            viewTooltips!!.visibility = View.GONE
            return
        }

        if (subscriptionPurchased) {
            return
        }

        if (viewTooltips != null && viewTooltips!!.visibility == View.VISIBLE) {
            viewTooltips?.visibility = View.GONE
        } else if (counterVisibility < 10) {
            counterVisibility++
        } else {
            viewTooltips?.visibility = View.VISIBLE
            counterVisibility = 0
        }

        if (isFirstIteration) {
            viewTooltips?.visibility = View.VISIBLE
            counterVisibility = 0
            isFirstIteration = false
        }

    }

    override fun bitmapReady(listBitmap: MutableList<Bitmap>) {
        Log.d("TAG7", "listBitmap.size() ACTIVITY" + listBitmap.size)
    }

    /**
     * One item or fewer dims the save icon to 0.3 and blocks saving; two or more enable it, for
     * example 2 gives full alpha.
     */
    override fun clothesCount(clothesCount: Int) {
        Log.d("TAG", "clothesCount" + clothesCount)
        if (clothesCount <= 1) {
            imgCheck!!.alpha = 0.3f
            canSaveModel = false
        } else {
            imgCheck!!.alpha = 1f
            canSaveModel = true
        }
    }

    /**
     * Only the first bitmap runs the reveal; the runnable is posted so it runs after the view has
     * processed the new bitmap, and count is set at once so later bitmaps go straight to the view.
     */
    override fun canvasBitmapReady(bitmap: Bitmap?) {
        imageViewForModel!!.setImageBitmap(bitmap)
        Log.d("GGG", "anvasBitmapReady")
        if (count == 0) {
            imageViewForModel!!.post(object : Runnable {
                override fun run() {
                    programmaticallyTouchEvent()
                    imageViewForModel!!.visibility = View.VISIBLE
                    imageViewDraw!!.visibility = View.VISIBLE
                    loadModelProgress!!.visibility = View.GONE
                    touchBlockingView!!.visibility = View.GONE
                }
            })
            count = 2
        }
    }

    override fun paintLayersReady(bitmap: Bitmap?) {
        imageViewDraw!!.setImageBitmap(bitmap)
    }

    fun onBtnBackFromColor2(view: View?) {}
    fun onBtnClickCloseColor(view: View?) {}

    /**
     * Takes a Matrix and a visibility flag; nothing in this class implements or calls it.
     */
    interface MotionListener {
        fun callback(matrix: Matrix?, isBtnVisibly: Boolean)
    }
}
