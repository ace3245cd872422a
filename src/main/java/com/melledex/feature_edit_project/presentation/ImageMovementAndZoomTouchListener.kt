/*
 * Turns touches on the model image into either brush strokes or pan and zoom, depending on
 * owner.isPaintShowing. All state lives on the owning EditProjectFragment: the mode, the live
 * Path, the collected vectors and the scale and offset fields that map screen positions into image
 * space. In paint mode a one-finger gesture collects PaintVectorEntity segments and hands them to
 * the presenter on release, unless a second finger switched the mode to zoom. After each handled
 * event the image matrix goes to presenter.fixing. Its callback applies the returned matrix to the
 * three image views and refreshes the scale and offsets used to map the next touch.
 */
package com.melledex.feature_edit_project.presentation

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.melledex.shared_domain.entity.PaintVectorEntity

internal class ImageMovementAndZoomTouchListener(private val owner: EditProjectFragment):
        View.OnTouchListener{
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            owner.motionTouchEventX = event.x
            owner.motionTouchEventY = event.y
            // On the first touch, the paint is set up from the presenter. It takes the brush
            // alpha, or 255 (fully opaque) when there is no presenter or brush, and a fresh Path
            // is created.
            if (owner.paint1 == null) {
                owner.initPaint()
                owner.paint1 = owner.presenter?.getActivePaint()
                owner.paint1!!.alpha = (owner.presenter?.brush?.brushAlpha ?: 255)
                owner.path = Path()
            }
            // Maps screen coordinates to image pixels as intrinsic size × (touch − translation) /
            // displayed size. For example, intrinsic width 1000, xPaint 40, scaleWidthPaint 500
            // and event.x 290 give 1000 × 250 / 500 = 500.
            owner.motionTouchEventX =
                owner.modelIntrinsicWidth * (event.x - owner.xPaint) / owner.scaleWidthPaint
            owner.motionTouchEventY =
                owner.modelIntrinsicHeight * (event.y - owner.yPaint) / owner.scaleHeightPaint
            if (owner.isPaintShowing) {
                val view: AppCompatImageView = view as AppCompatImageView
                // MATRIX scale type is needed so the matrix applied in the fixing callback is
                // honoured by the view.
                view.scaleType = ImageView.ScaleType.MATRIX
                // ACTION_MASK strips the pointer-index bits, so a second finger matches
                // ACTION_POINTER_DOWN. In this branch, other actions such as ACTION_POINTER_UP
                // return false before fixing runs.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each stroke clears the live overlay and starts a new path. The paint and
                        // alpha are fetched again so that brush changes made between strokes take
                        // effect.
                        owner.extraCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        owner.path = Path()
                        owner.livePaintView!!.visibility = View.VISIBLE
                        owner.paint1 = owner.presenter?.getActivePaint()
                        owner.paint1!!.alpha =
                            owner.presenter?.brush?.brushAlpha ?: 255
                        owner.touchStart()
                        owner.mode = owner.DRAW
                        // The first vector has equal start and end points, so a tap with no
                        // movement still records a point.
                        owner.vectors = ArrayList()
                        owner.vectors.add(
                            PaintVectorEntity(
                                owner.motionTouchEventX,
                                owner.motionTouchEventY,
                                owner.motionTouchEventX,
                                owner.motionTouchEventY
                            )
                        )
                        // Returning here skips the fixing step, so the matrix is not re-applied
                        // when a stroke starts.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Two pointers zoom instead of drawing. With one pointer, the segment runs
                        // from the current point to the midpoint toward the new touch, so current
                        // (10,10) and touch (20,30) give end point (15,20).
                        if (event.pointerCount == 2) {
                            owner.presenter?.actionMoveZoom(
                                event.pointerCount,
                                event.getX(0),
                                event.getX(1),
                                event.getY(0),
                                event.getY(1),
                                view.measuredWidth,
                                view.measuredHeight
                            )
                        } else {
                            owner.vectors.add(
                                PaintVectorEntity(
                                    owner.currentX,
                                    owner.currentY,
                                    (owner.currentX + owner.motionTouchEventX) / 2,
                                    (owner.currentY + owner.motionTouchEventY) / 2
                                )
                            )
                            // The vector is added before touchMove, so it uses the previous
                            // currentX and currentY.
                            owner.touchMove()
                        }
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // Setting ZOOM keeps ACTION_UP from submitting the stroke. ZOOM stays set
                        // until the next ACTION_DOWN sets DRAW. event.x is pointer 0, which seeds
                        // actionDown before the two-pointer start positions are passed on.
                        owner.mode = owner.ZOOM
                        owner.presenter?.actionDown(event.x, event.y)
                        owner.presenter?.actionPointerDown(event.getX(0), event.getX(1), event.getY(0), event.getY(1))
                    }
                    MotionEvent.ACTION_UP -> {
                        if (owner.mode != owner.ZOOM) {
                            // Only gestures that never became a zoom reach the presenter, with all
                            // the segments collected since ACTION_DOWN.
                            owner.presenter?.onPaintTouch(owner.vectors)
                        }

                        // The overlay is cleared and hidden after every gesture, including zooms,
                        // and the path is dropped.
                        owner.livePaintView!!.setImageBitmap(null)
                        owner.path = null
                        owner.livePaintView!!.visibility = View.INVISIBLE
                    }
                    else -> return false
                }
                val value = FloatArray(9)
                val matrix = owner.imageViewForModel!!.imageMatrix
                matrix.getValues(value)
                // fixing receives the current matrix along with the view and image sizes. The
                // callback keeps the model, drawing and live-paint views on the same matrix and
                // shows the zoom button only when asked.
                owner.presenter?.fixing(
                    matrix,
                    owner.imageViewForModel!!.width,
                    owner.imageViewForModel!!.height,
                    owner.IMAGE_WIDTH,
                    owner.IMAGE_HEIGHT,
                    object : EditProjectFragment.MotionListener {
                        override fun callback(m: Matrix?, isBtnVisibly: Boolean) {
                            owner.imageViewForModel!!.imageMatrix = m
                            owner.imageViewDraw!!.imageMatrix = m
                            owner.livePaintView!!.imageMatrix = m
                            if (isBtnVisibly)
                                owner.imageZoom!!.visibility = View.VISIBLE
                            else
                                owner.imageZoom!!.visibility = View.GONE
                            val value = FloatArray(9)
                            m?.getValues(value)
                            // Displayed size is the drawable's minimum size times the matrix
                            // scale, so 1000 × 0.5 gives 500. Together with the translations, this
                            // feeds the coordinate mapping at the top of onTouch.
                            owner.scaleWidthPaint = (owner.imageViewForModel!!.drawable.minimumWidth * value[Matrix.MSCALE_X])
                            owner.scaleHeightPaint = (owner.imageViewForModel!!.drawable.minimumHeight * value[Matrix.MSCALE_Y])
                            owner.xPaint = value[Matrix.MTRANS_X]
                            owner.yPaint = value[Matrix.MTRANS_Y]
                        }
                    }
                )
            } else {
                // Pan and zoom mode: one finger selects DRAG and a second finger selects ZOOM.
                val view: AppCompatImageView = view as AppCompatImageView
                view.scaleType = ImageView.ScaleType.MATRIX
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        owner.presenter?.actionDown(event.x, event.y)
                        owner.mode = owner.DRAG
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        owner.mode = owner.ZOOM
                        owner.presenter?.actionPointerDown(
                            event.getX(0),
                            event.getX(1),
                            event.getY(0),
                            event.getY(1)
                        )
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (owner.mode == owner.DRAG) {
                            owner.presenter?.actionMoveDrag(event.x, event.y)
                        } else if (owner.mode == owner.ZOOM) if (event.pointerCount == 2) {
                            owner.presenter?.actionMoveZoom(
                                event.pointerCount,
                                event.getX(0),
                                event.getX(1),
                                event.getY(0),
                                event.getY(1),
                                view.measuredWidth,
                                view.measuredHeight
                            )
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                        // Lifting any finger ends the gesture, so later moves are ignored until
                        // the next ACTION_DOWN or ACTION_POINTER_DOWN.
                        owner.mode = owner.NONE
                        owner.presenter?.actionUp()
                    }
                }
                // Unlike the paint branch, every action here, handled or not, goes on to the
                // matrix reset and fixing below.
                val value = FloatArray(9)
                val matrix = owner.imageViewForModel!!.imageMatrix
                matrix.getValues(value)
                Log.d("TAG1", "value[0]" + value[Matrix.MSCALE_X])
                Log.d("TAG1", "value[1]" + value[Matrix.MSKEW_X])
                Log.d("TAG1", "value[2]" + value[Matrix.MTRANS_X])
                Log.d("TAG1", "value[3]" + value[Matrix.MSKEW_Y])
                Log.d("TAG1", "value[4]" + value[Matrix.MSCALE_Y])
                Log.d("TAG1", "value[5]" + value[Matrix.MTRANS_Y])
                Log.d("TAG1", "value[6]" + value[Matrix.MPERSP_0])
                Log.d("TAG1", "value[7]" + value[Matrix.MPERSP_1])
                Log.d("TAG1", "value[8]" + value[Matrix.MPERSP_2])
                val widthDisplay = owner.requireActivity().windowManager.defaultDisplay.width
                val displayMetrics = owner.resources
                    .displayMetrics
                val widthPixels = displayMetrics.widthPixels
                val density = displayMetrics.density
                // Reset the matrix to half scale, centred horizontally on the display
                value[Matrix.MSCALE_X] = .5f
                val scaleWidth =
                    (0.5f * owner.IMAGE_WIDTH).toInt()
                val metrics = DisplayMetrics()
                owner.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                val heightPixels = metrics.heightPixels
                val width = metrics.widthPixels
                value[Matrix.MSCALE_X] = .5f
                // Centres the scaled image: a display width of 1080 and IMAGE_WIDTH 1000 give
                // scaleWidth 500 and a translation of (1080 − 500) × 0.5 = 290.
                value[Matrix.MTRANS_X] = (width - scaleWidth) * 0.5f
                Log.d("TAG22", "value[2]" + value[Matrix.MTRANS_X])
                Log.d("TAG22", "width" + width)
                Log.d("TAG22", "scaleWidth" + scaleWidth)
                value[Matrix.MSCALE_Y] = .5f
                value[Matrix.MTRANS_Y] = -14.485931f
                // Only scale and translation are overwritten, and skew and perspective keep their
                // read values. The matrix passed to fixing therefore always has scale 0.5,
                // whatever the drag or zoom calls above did.
                matrix.setValues(value)
                // Same callback as in paint mode, so both branches leave the three views on one
                // matrix and refresh the mapping fields.
                owner.presenter?.fixing(
                    matrix,
                    owner.imageViewForModel!!.width,
                    owner.imageViewForModel!!.height,
                    owner.IMAGE_WIDTH,
                    owner.IMAGE_HEIGHT,
                    object : EditProjectFragment.MotionListener {
                        override fun callback(m: Matrix?, isBtnVisibly: Boolean) {
                            owner.imageViewForModel!!.imageMatrix = m
                            owner.imageViewDraw!!.imageMatrix = m
                            owner.livePaintView!!.imageMatrix = m
                            if (isBtnVisibly)
                                owner.imageZoom!!.visibility = View.VISIBLE
                            else
                                owner.imageZoom!!.visibility = View.GONE
                            val value = FloatArray(9)
                            m?.getValues(value)
                            owner.scaleWidthPaint = (owner.imageViewForModel!!.drawable.minimumWidth * value[Matrix.MSCALE_X])
                            owner.scaleHeightPaint = (owner.imageViewForModel!!.drawable.minimumHeight * value[Matrix.MSCALE_Y])
                            owner.xPaint = value[Matrix.MTRANS_X]
                            owner.yPaint = value[Matrix.MTRANS_Y]
                        }
                    }
                )
            }
            // Every event in pan and zoom mode is consumed, unlike unhandled actions in paint
            // mode.
            return true
        }
    }
