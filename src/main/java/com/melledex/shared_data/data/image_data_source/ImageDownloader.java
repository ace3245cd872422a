/*
 * Reads JSON assets bundled with the app and turns them into model objects with Gson. The
 * callback-based requests share getJsonFromAssets. It loads an asset as a UTF-8 string and passes
 * it to a string callback, where each request parses it and forwards the object or the error
 * message to its caller's callback. Everything runs on the calling thread, so the callback fires
 * before the request returns; getListPaints returns its list directly instead.
 */
package com.melledex.shared_data.data.image_data_source;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melledex.shared_data.callbacks.CallbackJsonString;
import com.melledex.shared_data.callbacks.CallbackModel;
import com.melledex.shared_data.callbacks.CallbackPalettes;
import com.melledex.shared_data.callbacks.CallbackPatterns;
import com.melledex.shared_data.data.image_data_source.model.Color;
import com.melledex.shared_data.data.image_data_source.model.Models;
import com.melledex.shared_data.data.image_data_source.model.Palette;
import com.melledex.shared_data.data.image_data_source.model.Palettes;
import com.melledex.shared_data.data.image_data_source.model.Patterns;
import com.melledex.shared_domain.entity.PaintEntity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class ImageDownloader {

    /**
     * The asset name is fixed; a Gson parse failure is a runtime exception, so it escapes to the
     * caller instead of reaching error.
     */
    void requestModels(AssetManager assets, CallbackModel callback) {
        getJsonFromAssets(assets, "clothing.json", new CallbackJsonString() {
            @Override
            public void fetchData(String json) {
                Models models = new Gson().fromJson(json, Models.class);
                callback.fetchData(models);
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    /**
     * Sizes the buffer from available() and reads once. fetchData runs inside the try, but only
     * IOException is caught, so exceptions from the callback propagate out rather than going to
     * error.
     */
    private void getJsonFromAssets(AssetManager manager, String jsonName, CallbackJsonString callback) {
        String jsonString = "";
        try {
            InputStream is = manager.open(jsonName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, "UTF-8");
            callback.fetchData(jsonString);
        } catch (IOException e) {
            callback.error(e.getMessage());
        }
    }

    /**
     * The asset name comes from the caller, so this one method serves several palette files.
     */
    void requestPalettes(AssetManager assets, String jsonName, CallbackPalettes callback) {
        getJsonFromAssets(assets, jsonName, new CallbackJsonString() {
            @Override
            public void fetchData(String json) {
                Palettes palettes = new Gson().fromJson(json, Palettes.class);
                // Every palette gets two extra image-based colors appended
                for (int i = 0; i < palettes.getPalettes().size(); i++) {
                    // Both added entries share one hex string and differ only in image name; a
                    // palette parsed with 5 colours reaches the callback with 7. The colors list
                    // must be present in the JSON, since add is called on it.
                    Color color = new Color();
                    color.setColorImageName("denim_tones_1.png");
                    color.setColor("#765806");
                    ((Palette) palettes.getPalettes().get(i)).getColors().add(color);

                    Color color1 = new Color();
                    color1.setColorImageName("combination_of_dark_and_light_shades_3.png");
                    color1.setColor("#765806");
                    ((Palette) palettes.getPalettes().get(i)).getColors().add(color1);

                }
                callback.fetchData(palettes);
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    void requestPatterns(AssetManager assets, CallbackPatterns callback) {
        getJsonFromAssets(assets, "patterns.json", new CallbackJsonString() {
            @Override
            public void fetchData(String json) {
                Patterns patterns = new Gson().fromJson(json, Patterns.class);
                callback.fetchData(patterns);
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    /**
     * If the asset cannot be read, the IOException is dropped and Gson parses the empty string,
     * for which it returns null, so callers must handle a null list.
     */
    public List<PaintEntity> getListPaints(AssetManager assets) {
        String paintNames ="";
        try {
            InputStream is = assets.open("paint/paint_list.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            paintNames = new String(buffer, "UTF-8");
        } catch (IOException ignored) {}

        // TypeToken keeps the generic List<PaintEntity> type so Gson builds PaintEntity elements
        // rather than untyped maps.
        Type listType = new TypeToken<List<PaintEntity>>() {}.getType();
        return new Gson().fromJson(paintNames, listType);
    }
}
