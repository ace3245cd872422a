/*
 * Turns single-finger drag and two-finger pinch gestures into a transformation Matrix.
 * Pointer-down calls snapshot the current matrix and the touch point or finger midpoint. Move
 * calls rebuild the matrix from that snapshot plus the offset since the gesture began, so error
 * never builds up. fixing seeds every matrix from the caller's on its first call, then checks the
 * working matrix's scale and translation against fixed limits and reports either it or the last
 * accepted matrix through the listener.
 */
package com.melledex.feature_edit_project.presentation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

public class ImageMotionCalculator {

    /**
     * Working transform: matrix is the live one and savedMatrix its copy taken at gesture start.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private Matrix savedMatrix2 = new Matrix();
    /**
     * Last matrix accepted by fixing; it is identity until the first acceptance, so an early
     * rejection falls back to identity.
     */
    private Matrix matrixLimitingMovement = new Matrix();
    private boolean isFirstIteration = true;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * actionDown sets DRAG, actionPointerDown sets ZOOM only when the fingers are more than 10 px
     * apart, and actionUp sets NONE; only actionMove reads it.
     */
    private int mode = NONE;

    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger distance at pointer-down, used as the denominator of the pinch scale.
     */
    private float oldDist = 1f;

    private float spacing(float firstX, float secondX, float firstY, float secondY) {
        float x = firstX - secondX;
        float y = firstY - secondY;
        // Euclidean distance between the two points.
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, float firstX, float secondX, float firstY, float secondY) {
        float x = firstX + secondX;
        float y = firstY + secondY;
        point.set(x / 2, y / 2);
    }

    void actionDown(float x, float y) {
        savedMatrix.set(matrix);
        start.set(x, y);
        mode = DRAG;
    }

    void actionPointerDown(float firstX, float secondX, float firstY, float secondY) {
        oldDist = spacing(firstX, secondX, firstY, secondY);
        // Under 10 px the snapshot, midpoint and mode stay as they were, though oldDist is still
        // overwritten.
        if (oldDist > 10f) {
            savedMatrix.set(matrix);
            midPoint(mid, firstX, secondX, firstY, secondY);
            mode = ZOOM;
        }
        Log.d("TOUCH1", "mid.x = " + mid.x);
        Log.d("TOUCH1", "mid.y = " + mid.y);
    }

    void actionUp() {
        mode = NONE;
    }

    public void actionMove(float x, float y, int pointerCountOnScreen,
                           float pointerX2, float pointerY2, float pointerX3,
                           float pointerY3, int smoothnessActionMoveZoom, int smoothnessTouchMove) {
        if (mode == DRAG) {
            matrix.set(savedMatrix);
            matrix.postTranslate(x - start.x, y - start.y);
        } else if (mode == ZOOM && pointerCountOnScreen == 2) {

            float newDist = spacing(pointerX2, pointerY2, pointerX3, pointerY3);
            matrix.set(savedMatrix);
            if (newDist > 10f) {
                // For example, fingers 100 px apart at pointer-down and 150 px now give scale 1.5
                // around the midpoint.
                float scale = (newDist / oldDist);
                matrix.postScale(scale, scale, mid.x, mid.y);
            }

        }
    }

    void actionMoveDrag(float x, float y) {
        matrix.set(savedMatrix);
        matrix.postTranslate(x - start.x, y - start.y);
    }

    void actionMoveZoom(int pointerCountOnScreen, float firstX, float secondX, float firstY,
                        float secondY, int smoothnessActionMoveZoom, int smoothnessTouchMove) {
        float newDist = spacing(firstX, secondX, firstY, secondY);

        // For example, oldDist 200 and newDist 230 give dx 30, treated as a drag of the first
        // finger; newDist 260 gives dx 60, so the image is moved and then scaled by 1.3 around the
        // midpoint.
        float dx = newDist - oldDist;

        Log.d("TOUCH", "dx = " + dx);
        if (dx > -40 & dx < 40) {
            Log.d("TOUCH", "DRAG IF");
            matrix.set(savedMatrix);
            matrix.postTranslate(firstX - start.x, firstY - start.y);
        } else {
            matrix.set(savedMatrix);
            if (newDist > 10f) {

                float scale = (newDist / oldDist);
                matrix.postTranslate(firstX - start.x, firstY - start.y);
                matrix.postScale(scale, scale, mid.x, mid.y);
            }
        }
    }

    void fixing(Matrix matrixAlias, int w, int h, int bitmapW, int bitmapH,
                EditProjectFragment.MotionListener motionListener) {
        float[] values = new float[9];
        // The first call adopts the caller's matrix as the start state; later calls check the
        // working matrix.
        if (isFirstIteration) {
            matrix.set(matrixAlias);
            savedMatrix2.set(matrixAlias);
            savedMatrix.set(matrixAlias);
            isFirstIteration = false;
            matrixAlias.getValues(values);
        } else {
            matrix.getValues(values);
        }

        // On-screen image size at the current scale, used for the upper translation limits.
        int imageWidth = (int) (bitmapW * values[Matrix.MSCALE_X]);
        int imageHeight = (int) (bitmapH * values[Matrix.MSCALE_Y]);

        // out of the allowed scale or translation range: fall back to the last accepted matrix
        if (values[Matrix.MSCALE_X] <= 0.35 || values[Matrix.MSCALE_Y] <= 0.35) {
            matrix.set(matrixLimitingMovement);
            motionListener.callback(matrixLimitingMovement, false);
        } else
            if (values[Matrix.MTRANS_X] > w - imageWidth + 14 * 800) {
            matrix.set(matrixLimitingMovement);
            motionListener.callback(matrixLimitingMovement, true);
        } else if (values[Matrix.MTRANS_Y] > h - imageHeight + 6 * 2500) {
            matrix.set(matrixLimitingMovement);
            motionListener.callback(matrixLimitingMovement, true);
        } else if (values[Matrix.MTRANS_X] < -14 * 800) {
            matrix.set(matrixLimitingMovement);
            motionListener.callback(matrixLimitingMovement, true);
        } else if (values[Matrix.MTRANS_Y] < -6 * 2500) {
            matrix.set(matrixLimitingMovement);
            motionListener.callback(matrixLimitingMovement, true);
        } else {
            // Accepted values are written back and become the new fallback for later rejections.
            matrix.setValues(values);
            savedMatrix2.set(matrix);
            matrixLimitingMovement.set(matrix);
            motionListener.callback(matrixLimitingMovement, false);
        }
    }
}
