/*
 * Opens an image from the app assets and returns the color of its center pixel as a packed ARGB
 * int.
 */
package com.melledex.feature_edit_project.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class GetColorByFileName {

    public int getColor(AssetManager assets, String filename){
        Drawable d = null;
        try{
            InputStream stream = assets.open(filename);
            d = Drawable.createFromStream(stream, null);
            stream.close();
        } catch (IOException e){
        }
        Bitmap colorBitmap = ((BitmapDrawable)d).getBitmap();
        // Integer halves pick the center: a 5x3 bitmap gives pixel (2, 1).
        int pixel = colorBitmap.getPixel(colorBitmap.getWidth()/2, colorBitmap.getHeight()/2);

        return pixel;
    }

}
