/*
 * Public facade over ImageDownloader, whose request methods are package-private, so code outside
 * this package loads models, palettes, patterns and paints through here. Each request wraps the
 * caller's callback in a new one that forwards fetchData and error unchanged. ImageDownloader
 * calls back synchronously, so the caller's callback runs before these methods return.
 */
package com.melledex.shared_data.data.image_data_source;

import android.content.res.AssetManager;

import com.melledex.shared_data.callbacks.CallbackModel;
import com.melledex.shared_data.callbacks.CallbackPalettes;
import com.melledex.shared_data.callbacks.CallbackPatterns;
import com.melledex.shared_data.data.image_data_source.model.Models;
import com.melledex.shared_data.data.image_data_source.model.Palettes;
import com.melledex.shared_data.data.image_data_source.model.Patterns;
import com.melledex.shared_domain.entity.PaintEntity;

import java.util.List;

public class ImageDownloaderModule {

    /**
     * Created once in the constructor and reused for every request; ImageDownloader itself keeps
     * no fields.
     */
    private ImageDownloader imageDownloader;

    public ImageDownloaderModule() {
        this.imageDownloader = new ImageDownloader();
    }

    public void requestModels(AssetManager assets, CallbackModel callback) {
        imageDownloader.requestModels(assets, new CallbackModel() {
            @Override
            public void fetchData(Models models) {
                callback.fetchData(models);
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    /**
     * jsonName selects the palette asset; each palette received already has two extra colours
     * appended.
     */
    public void requestPalettes(AssetManager assets, String jsonName, CallbackPalettes callback) {
        imageDownloader.requestPalettes(assets, jsonName, new CallbackPalettes() {
            @Override
            public void fetchData(Palettes palettes) {
                callback.fetchData(palettes);
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    public void requestPatterns(AssetManager assets, CallbackPatterns callback) {
        imageDownloader.requestPatterns(assets, new CallbackPatterns() {
            @Override
            public void fetchData(Patterns patterns) {
                callback.fetchData(patterns);
            }

            @Override
            public void error(String message) {
                callback.error(message);
            }
        });
    }

    /**
     * Passes the list straight through, so it is null when the paint asset cannot be read.
     */
    public List<PaintEntity> getListPaints(AssetManager assets) {
        return imageDownloader.getListPaints(assets);
    }

}
