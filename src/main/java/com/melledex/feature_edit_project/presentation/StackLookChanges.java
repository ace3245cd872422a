/*
 * Keeps the layer stack of a look being dressed on a mannequin, with undo and redo, and renders it
 * into two 1024 by 2048 bitmaps: one for clothing images and one for freehand paint strokes.
 * Clothing, size and paint actions edit originLayers and copyLayers together, after copyClothes
 * has dropped any undone layers; back and forward only move the end of copyLayers within
 * originLayers. Each change ends in generateImageLayers, which draws paint layers at once and
 * loads clothing images from app assets through Glide, passing results to ImageLayersCallback.
 * setData or the setters must supply the catalogue data before setFirstImage or any click handler
 * reads it, and setCallback is optional because every BitmapReadyCallback use is null-checked.
 */
package com.melledex.feature_edit_project.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melledex.shared_data.data.image_data_source.model.Models;
import com.melledex.shared_data.data.image_data_source.model.Palettes;
import com.melledex.shared_data.data.image_data_source.model.Patterns;
import com.melledex.shared_data.data.image_data_source.model.TypesOfClothes;
import com.melledex.shared_domain.entity.BrushEntity;
import com.melledex.shared_domain.entity.BrushEntityDb;
import com.melledex.shared_domain.entity.ClothesTemporaryForDb;
import com.melledex.shared_domain.entity.Look;
import com.melledex.shared_domain.entity.LookTemporaryForDb;
import com.melledex.shared_domain.entity.PaintVectorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance owns its two bitmaps and canvases from construction until onDestroy recycles them,
 * so every drawing call must happen between the constructor and onDestroy.
 */
public class StackLookChanges {
    /**
     * Used as the Glide request context when clothing images are loaded.
     */
    private Context context;
    /**
     * Receives the clothing bitmap and the paint bitmap; unlike callback, it is called without a
     * null check.
     */
    private ImageLayersCallback imageLayersCallback;
    /**
     * Optional receiver of button states and layer counts, set through setCallback and checked for
     * null at each use.
     */
    private BitmapReadyCallback callback;

    private Models models;
    private Palettes palettes;
    private Patterns patterns;
    /**
     * Index of the clicked variant within the current type of clothes; puttingClothesOnMannequin
     * reads it later, when a size is picked.
     */
    private int clickedPositionClothes = 0;
    /**
     * Set by onTypesOfClothesItemClick and reset to 0 by setDefaultPositionTypeOfClothes; it
     * selects the type in both click handlers and finds layers of the same type to replace.
     */
    private int clickedPositionTypeOfClothes = 0;
    /**
     * Index into models for the mannequin; it selects its types of clothes and is stored in every
     * new clothing layer.
     */
    private int positionSelectedModel = 0;
    private int currentPalettePosition = 0;

    /**
     * Full layer history. copyLayers always equals the first copyLayers.size() entries of
     * originLayers: back removes from the end of copyLayers, forward re-adds
     * originLayers.get(size), and every other edit either builds fresh lists or calls copyClothes
     * first, so adding or removing at one index in both lists stays aligned.
     */
    private final LookTemporaryForDb originLayers = new LookTemporaryForDb();
    /**
     * Layers currently shown, returned by requestLook2 and getListClothes; both lists hold the
     * same layer objects.
     */
    private final LookTemporaryForDb copyLayers = new LookTemporaryForDb();

    /**
     * Stays -1 unless recoveryLook stores the position of a saved look.
     */
    private int selectedLookPosition = -1;// по нему индефицируется образ (добавять к списку или изменять)
    /**
     * Written by isClotheAlreadyOnTheList on a match and used right after to remove that layer
     * from both lists.
     */
    private int clothesPosition = 0;

    // размер канвы
    private final int IMAGE_WIDTH = 1024;
    private final int IMAGE_HEIGHT = 2048;

    private int uploadedImageCounter = 0;//будет в сумме равняться numberClothingImages
    /**
     * Incremented by each generateImageLayers call; Glide results whose captured generation no
     * longer matches are dropped, so a slow load from an earlier render cannot draw over a newer
     * one.
     */
    private int layersGeneration = 0;
    private int numberClothingImages = 0;//количество изображений одежды (требуется загрузить для показа окончательного результата)

    /**
     * ARGB_8888 takes 4 bytes per pixel, so each bitmap here uses 1024 × 2048 × 4 = 8,388,608
     * bytes. Clothing images are composited into this one.
     */
    private Bitmap clotheImageBitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
    private Canvas clotheImageCanvas = new Canvas(clotheImageBitmap);

    /**
     * Paint strokes live in this separate bitmap and are handed over through paintLayersReady,
     * apart from the clothing bitmap.
     */
    private Bitmap paintDrawingBitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
    private Canvas paintDrawingCanvas = new Canvas(paintDrawingBitmap);

    /**
     * The six paints are built once in initPaint and reconfigured per stroke by
     * getPaintByBrushName.
     */
    private Paint paint1;//маркер
    private Paint paint2;//краска
    private Paint paint3;//кисть
    private Paint paint4;//неон
    private Paint paint5;//когти
    private Paint paint6;//свет

    public StackLookChanges(Context context, ImageLayersCallback imageLayersCallback) {
        this.context = context;
        this.imageLayersCallback = imageLayersCallback;

        // Paints must exist before any render, since getDrawableFromPaintVectorPaint reads them.
        initPaint();
    }

    /**
     * This, or the matching setters, must run before setFirstImage or a click handler, which read
     * models without a null check.
     */
    void setData(Models models, Palettes palettes, Patterns patterns) {
        this.models = models;
        this.palettes = palettes;
        this.patterns = patterns;
    }

    // генерация пустого образа
    void setFirstImage(int model) {
        positionSelectedModel = model;
        // The base layer holds the mannequin image; its -2 size, variant, type and model never
        // match isClotheAlreadyOnTheList or the type checks, since clothing uses indices from 0
        // and paint layers use -1.
        String image = models.getModels().get(model).getModelImageName();
        // паттерн - пустой, тк еще его не выбрали, но требуется отрисовка в дальнейшем
        ClothesTemporaryForDb firstClothe = new ClothesTemporaryForDb("default", image, -1, -2, -2, -2, -2);
        // сохраняем изначальный образ
        final ArrayList<ClothesTemporaryForDb> clothes = new ArrayList<>();
        // Two separate lists let undo shorten copyLayers without touching originLayers; the same
        // base layer object goes into both.
        final ArrayList<ClothesTemporaryForDb> clothes2 = new ArrayList<>();
        originLayers.setClothesList(clothes);
        copyLayers.setClothesList(clothes2);
        originLayers.getClothesList().add(firstClothe);
        copyLayers.getClothesList().add(firstClothe);
        Log.d("TAG123", "setFirstImage");
        onPaletteItemClick(currentPalettePosition);
        // With showImageOneByOne true the mannequin is delivered as soon as its image loads.
        generateImageLayers(originLayers, true);
    }

    // отрисовка сохраненного образа
    void recoveryLook(int selectedLookPosition, Look look) {
        // Restoring the model makes later clicks look up the types of clothes of this mannequin.
        positionSelectedModel = look.getMannequinNumber();
        this.selectedLookPosition = selectedLookPosition;
        int size = look.getClothesList().size();

        ArrayList<ClothesTemporaryForDb> clothesTemporaryForDbs = new ArrayList<>();
        ArrayList<ClothesTemporaryForDb> clothesTemporaryForDbs2 = new ArrayList<>();

        // A look with a single layer gets clotheNotSelectedButtonActive(true), but only if
        // setCallback ran before this call.
        if (size == 1)
            if (callback!=null)
                callback.clotheNotSelectedButtonActive(true);

        Log.d("TAG6", "length" + size);
        originLayers.setClothesList(clothesTemporaryForDbs);
        copyLayers.setClothesList(clothesTemporaryForDbs2);


        // Each saved layer is rebuilt as a new ClothesTemporaryForDb with new vertex and brush
        // objects.
        for (int i = 0; i < size; i++) {//перебираем список слоев
            List<PaintVectorEntity> paintVectorEntityList = new ArrayList<>();

            for (int j = 0; j < look.getClothesList().get(i).getVectors().size(); j++) {
                PaintVectorEntity temp = new PaintVectorEntity();
                temp.setX(look.getClothesList().get(i).getVectors().get(j).getX());
                temp.setY(look.getClothesList().get(i).getVectors().get(j).getY());
                temp.setX2(look.getClothesList().get(i).getVectors().get(j).getX2());
                temp.setY2(look.getClothesList().get(i).getVectors().get(j).getY2());
                paintVectorEntityList.add(temp);
            }

            BrushEntityDb brushEntityDb = look.getClothesList().get(i).getBrush();
            BrushEntity brushEntity = null;
            // Layers saved without a brush get a marker brush with alpha 255 and width 20, so
            // drawing such a layer still has a brush to read.
            if (brushEntityDb == null) {
                brushEntity = new BrushEntity("brush/marker.png", 255, -65536, 20);
            } else
                brushEntity = new BrushEntity(brushEntityDb.getBrushFileName(), brushEntityDb.getBrushAlpha(), brushEntityDb.getBrushColor(), brushEntityDb.getBrushWidth());

            ClothesTemporaryForDb clothe = new ClothesTemporaryForDb(look.getClothesList().get(i).getPatternName(),
                    look.getClothesList().get(i).getClotheName(),
                    look.getClothesList().get(i).getClothesColor(),
                    look.getClothesList().get(i).getClothesSize(),
                    look.getClothesList().get(i).getClothesVariants(),
                    look.getClothesList().get(i).getClothesType(),
                    look.getClothesList().get(i).getClothesModel(),
                    paintVectorEntityList,
                    brushEntity);

            // The same object goes into both lists, so after recovery nothing is undone and
            // forward is disabled.
            originLayers.getClothesList().add(clothe);
            copyLayers.getClothesList().add(clothe);
        }
        Log.d("TAG6", "copyLayers.getClothesList().size()" + copyLayers.getClothesList().size());
        // false delivers the restored look once, after every clothing image has loaded, instead of
        // after each one.
        generateImageLayers(originLayers, false);
    }

    // нажатие на одежду и ее наложение в первый список stackLookChanges
    boolean onClothesItemClick(int position) {
        // Returns true without changing layers when the clicked variant has a size list; such
        // variants are put on through onClothesSizeItemClick, which needs a size index. Also
        // returns true when rendering throws; false means a sizeless item was added or removed.
        clickedPositionClothes = position;
        // создаем новый объект Одежда с заданными параметрами
        // проверка на то имеет ли эта одежда размеры
        TypesOfClothes typesOfClothes = models.getModels().get(positionSelectedModel).getTypesOfClothes().get(clickedPositionTypeOfClothes);

        if (typesOfClothes.getVariants().get(clickedPositionClothes).getSize().size() == 0) {

            // Undone layers are dropped first so both lists hold the same layers at the same
            // indices before the removals below.
            copyClothes();

            String image = typesOfClothes.getVariants().get(clickedPositionClothes).getName();

            // Size -1 marks a sizeless item, so it only matches the same sizeless variant of this
            // type and model.
            ClothesTemporaryForDb chosenClothes = new ClothesTemporaryForDb("default",
                    image,
                    -1,
                    -1,
                    clickedPositionClothes,
                    clickedPositionTypeOfClothes,
                    positionSelectedModel);

            // Clicking an item already worn takes it off. Example: variant 3 of type 1 is worn;
            // clicking it again finds it at clothesPosition, removes it from both lists and adds
            // nothing.
            if (isClotheAlreadyOnTheList(chosenClothes)) {
                originLayers.getClothesList().remove(clothesPosition);
                copyLayers.getClothesList().remove(clothesPosition);
            } else {
                // если был другой элемент одежды в этой категории, то вначале его удаляем, потом добавляем новый
                for (int i = originLayers.getClothesList().size() - 1; i >= 0; i--) {
                    // Scanning from the end keeps unvisited indices valid after each removal.
                    // Paint layers (-1) and the base layer (-2) never match a type index of 0 or
                    // more.
                    int allIds = originLayers.getClothesList().get(i).getClothesType();
                    if (clickedPositionTypeOfClothes == allIds) {
                        Log.d("TAG66", "==");
                        originLayers.getClothesList().remove(i);
                        copyLayers.getClothesList().remove(i);
                    } else {
                        Log.d("TAG66", "NOT ==");
                    }
                }

                // The new item goes on top, so it is drawn after every existing clothing image.
                originLayers.getClothesList().add(chosenClothes);
                copyLayers.getClothesList().add(chosenClothes);
            }

            try {
                generateImageLayers(originLayers, true);
            } catch (Exception e) {
                return true;
            }
        } else
            return true;
        return false;
    }

    // нажатие на подкатегорию одежды в элементе типы одежды (например, нагрудные)
    void onTypesOfClothesItemClick(int position) {
        // Only stored; the item and size handlers read it.
        clickedPositionTypeOfClothes = position;
        //этот же параметр используем после, когда нажмем на определенную одежду
    }

    // нажатие на размер
    void onClothesSizeItemClick(int position) {
        // position is an index into the clicked variant's size list.
        puttingClothesOnMannequin(position);
    }

    // наложение одежды на манекен
    private void puttingClothesOnMannequin(int size) {
        // Undone layers are dropped so removals below hit the same index in both lists.
        copyClothes();
        Log.d("TAG", "SIZE");
        for (int i = 0; i < originLayers.getClothesList().size(); i++) {
            // перебираем список предметов, если есть еще одна одежда такого типа по спискам, то нужно
            // удалить ее, а на ее место добавить другую
            ClothesTemporaryForDb clothesTemporaryForDb = originLayers.getClothesList().get(i);
            // The removal starts when a different variant, or the same variant in another size,
            // of the same type is already worn. The same variant in the same size is left for the
            // toggle check below, which takes it off.
            if (clothesTemporaryForDb.getClothesType() == clickedPositionTypeOfClothes &&
                    (clothesTemporaryForDb.getClothesVariants() != clickedPositionClothes ||
                            clothesTemporaryForDb.getClothesSize() != size)) {
                // Example: variant 2 in size 1 is worn and size 3 is clicked; the size differs, so
                // every layer of this type goes and the size 3 layer is added below.
                for (int j = originLayers.getClothesList().size() - 1; j >= 0; j--) {
                    if (originLayers.getClothesList().get(j).getClothesType() == clickedPositionTypeOfClothes) {
                        originLayers.getClothesList().remove(j);
                        copyLayers.getClothesList().remove(j);
                    }
                }
                break;
            }
        }
        // изображение выбранного размера данной одежды
        TypesOfClothes typesOfClothes = models.getModels().get(positionSelectedModel).getTypesOfClothes().get(clickedPositionTypeOfClothes);

        // size must be a valid index into this variant's size list, otherwise get throws.
        String image = typesOfClothes.getVariants().get(clickedPositionClothes).getSize().get(size).getSizeImageName();
        ClothesTemporaryForDb sizeClothes = new ClothesTemporaryForDb("default",
                image,
                -1,
                size,
                clickedPositionClothes,
                clickedPositionTypeOfClothes,
                positionSelectedModel);


        // Only a layer with the same variant and size can still match, because every other layer
        // of this type was removed above; clicking the worn size therefore takes it off.
        if (isClotheAlreadyOnTheList(sizeClothes)) {
            originLayers.getClothesList().remove(clothesPosition);
            copyLayers.getClothesList().remove(clothesPosition);
        } else {
            originLayers.getClothesList().add(sizeClothes);
            copyLayers.getClothesList().add(sizeClothes);
        }
        generateImageLayers(originLayers, true);
    }

    void onBtnClickBackLayer() {
        // удаляем последний слой из copyLayers (первый слой остаётся)

        int size = copyLayers.getClothesList().size();

        // The base layer is never removed, so back on a one-layer stack only redraws it.
        if (size == 1) {
            generateImageLayers(copyLayers, true);
            return;
        }
        // Only copyLayers shrinks; the removed layer stays in originLayers so forward can bring it
        // back.
        copyLayers.getClothesList().remove(size - 1);

        generateImageLayers(copyLayers, true);
    }

    void onBtnClickForwardLayer() {
        // проверяем список на содержание и на совпадение
        int size = copyLayers.getClothesList().size();

        // Equal sizes mean nothing is left to redo, so the full stack is just redrawn.
        if (size == originLayers.getClothesList().size()) {
            generateImageLayers(originLayers, true);
            return;
        }

        // By the prefix rule, index size in originLayers is the first undone layer. Example:
        // originLayers has 5 layers and copyLayers 3, so originLayers.get(3) is re-added.
        ClothesTemporaryForDb clothesTemporaryForDb = originLayers.getClothesList().get(size);
        copyLayers.getClothesList().add(clothesTemporaryForDb);

        generateImageLayers(copyLayers, true);
    }

    LookTemporaryForDb requestLook2() {//текущий образ
        return copyLayers;
    }

    int requestSelectedLookPosition() {
        return selectedLookPosition;// нужна для того, чтобы понять, что мы редактируем образ по кнопке или создаем новый
    }

    void setDefaultPositionTypeOfClothes() {
        clickedPositionTypeOfClothes = 0;
    }

    /**
     * Rebuilds the stack with only the base layer of the current model, leaving nothing for
     * forward.
     */
    void deleteAllClothes() {
        setFirstImage(positionSelectedModel);
    }

    void onPaletteItemClick(int position) {
        currentPalettePosition = position;
    }

    public void setModel(Models model1) {
        models = model1;
    }

    public void setPatterns(Patterns pattern) {
        patterns = pattern;
    }

    public void setPalettes(Palettes palette) {
        palettes = palette;
    }

    public Patterns getPatterns() {
        return patterns;
    }

    public Models getModel() {
        return models;
    }

    public Palettes getPalettes() {
        return palettes;
    }

    /**
     * Redraws both bitmaps from scratch for the given look. Paint layers are drawn synchronously
     * in list order; clothing images load asynchronously, are composited in list order and
     * delivered as showImageOneByOne selects. Whichever list is passed, the button states compare
     * originLayers with copyLayers.
     */
    public void generateImageLayers(LookTemporaryForDb look, boolean showImageOneByOne) {
        int paintCount = 0;
        int bitmapCount = 0;

        int paintElements = 0;
        int realElements = 0;
        for (int i = 0; i < look.getClothesList().size(); i++) {
            // An empty clothe name marks a paint layer; any other name is an asset image path.
            if (look.getClothesList().get(i).getClotheName().equals(""))
                paintElements++;
            else
                realElements++;
        }

        if (callback != null) {
            // Back is disabled only for a single image layer with no strokes. Example: [mannequin]
            // gives false; [mannequin, stroke] gives true.
            if (realElements == 1 && paintElements == 0)
                callback.buttonBackActive(false);
            else
                callback.buttonBackActive(true);

            // Forward stays enabled while undone layers remain in originLayers.
            if (originLayers.getClothesList().size() == copyLayers.getClothesList().size())
                callback.buttonForwardActive(false);
            else
                callback.buttonForwardActive(true);

        }

        // Counters restart each pass; numberClothingImages is what the non one-by-one path waits
        // for.
        numberClothingImages = realElements;
        uploadedImageCounter = 0;
        // Captured by every load of this pass; a later call increments the field and makes these
        // loads stale.
        final int generation = ++layersGeneration;
        final Bitmap[] loadedImages = new Bitmap[realElements];
        // The draw index is a one-element array because the anonymous target may only capture
        // effectively final locals, yet must advance it.
        final int[] nextImageToDraw = {0};

        // Both canvases are cleared so layers removed since the last render disappear.
        clotheImageCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paintDrawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        for (int i = 0; i < look.getClothesList().size(); i++) {

            String imageName = look.getClothesList().get(i).getClotheName();
            ClothesTemporaryForDb clothesTemp = look.getClothesList().get(i);
            // пустое имя - это слой рисования, а не изображение одежды
            if (imageName.equals("")) {
                // Strokes accumulate on paintDrawingCanvas in list order, so later strokes cover
                // earlier ones.
                getDrawableFromPaintVectorPaint(clothesTemp.getVectors(), clothesTemp.getBrush());
                //отрисовка в paintDrawingBitmap осуществлена внутри метода
                paintCount++;

            } else {
                // imageIndex counts only clothing layers. Example: [mannequin, stroke, shirt]
                // gives the mannequin 0 and the shirt 1, and loadedImages has length 2.
                final int imageIndex = bitmapCount;
                bitmapCount++;

                // The name is resolved inside app assets and the image is requested at the canvas
                // size through override.
                Glide.with(context)
                        .asBitmap()
                        .load("file:///android_asset/" + imageName)
                        .apply(new RequestOptions()
                                .override(IMAGE_WIDTH, IMAGE_HEIGHT))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Results of an earlier pass are ignored before they touch the
                                // counter or the canvas.
                                if (generation != layersGeneration)
                                    return;
                                uploadedImageCounter++;

                                Log.d("TAG123", "READY");
                                // Images are drawn at 0,0 in list order. A load that finishes
                                // early waits until all earlier clothing layers are drawn.
                                loadedImages[imageIndex] = resource;
                                // Example with images arriving in order 2, 0, 1: image 2 waits in
                                // its slot; image 0 is drawn and the loop stops at empty slot 1;
                                // image 1 then draws 1 and 2.
                                while (nextImageToDraw[0] < loadedImages.length && loadedImages[nextImageToDraw[0]] != null) {
                                    clotheImageCanvas.drawBitmap(loadedImages[nextImageToDraw[0]], 0, 0, null);
                                    nextImageToDraw[0]++;
                                }

                                Log.d("TAG123", "DRAW");

                                // With showImageOneByOne the bitmap is delivered after every
                                // single load, so callers see partial results. Without it,
                                // delivery waits until uploadedImageCounter reaches
                                // numberClothingImages; that path also resets the counters to
                                // zero.
                                if (showImageOneByOne) {
                                    // cрабатывает при поочередном надевании одного предмета и регулировке слоев
                                    Log.d("TAG123", "showImageOneByOne");
                                    imageLayersCallback.canvasBitmapReady(clotheImageBitmap);
                                } else {
                                    Log.d("TAG123", "ELSE");
                                    // срабатывает при одновременном показе на примерочной данных образа
                                    // без прорисовки по одному изображению на холсте
                                    if (numberClothingImages == uploadedImageCounter) {
                                        // Fires once per pass, when all clothing images of this
                                        // pass have arrived. With no clothing layers no load
                                        // starts, so canvasBitmapReady is not called in this pass.
                                        imageLayersCallback.canvasBitmapReady(clotheImageBitmap);
                                        uploadedImageCounter = 0;
                                        numberClothingImages = 0;
                                    }
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }

        // Delivered right after the loads start, before any clothing image is ready, since paint
        // layers are already drawn.
        imageLayersCallback.paintLayersReady(paintDrawingBitmap);

        // The count covers every layer, base mannequin and strokes included.
        if (callback != null)
            callback.clothesCount(bitmapCount + paintCount);
    }

    /**
     * Drops undone layers: when copyLayers is shorter, originLayers is rebuilt from it, leaving
     * nothing to redo. Equal sizes return at once because the prefix rule makes both lists
     * identical then.
     */
    private void copyClothes() {
        int copyClothesSize = copyLayers.getClothesList().size();
        if (copyClothesSize == originLayers.getClothesList().size())
            return;
        originLayers.getClothesList().clear();

        for (int i = 0; i < copyClothesSize; i++) {
            ClothesTemporaryForDb clothesTemporaryForDb = copyLayers.getClothesList().get(i);
            originLayers.getClothesList().add(clothesTemporaryForDb);
        }
    }

    /**
     * Matches on model, variant, type and size indices only, not on the image name; the index of
     * the first match in copyLayers is left in clothesPosition, which callers use on both lists
     * after copyClothes.
     */
    private boolean isClotheAlreadyOnTheList(ClothesTemporaryForDb clothesTemporaryForDb) {
        for (int i = 0; i < copyLayers.getClothesList().size(); i++) {
            ClothesTemporaryForDb clothe = copyLayers.getClothesList().get(i);
            if (clothe.getClothesModel() == clothesTemporaryForDb.getClothesModel() &&
                    clothe.getClothesVariants() == clothesTemporaryForDb.getClothesVariants() &&
                    clothe.getClothesType() == clothesTemporaryForDb.getClothesType() &&
                    clothe.getClothesSize() == clothesTemporaryForDb.getClothesSize()) {
                clothesPosition = i;
                return true;
            }
        }
        return false;
    }

    public List<ClothesTemporaryForDb> getListClothes() {
        return copyLayers.getClothesList();
    }

    public List<ClothesTemporaryForDb> getListClothes2() {
        return originLayers.getClothesList();
    }

    /**
     * Until this is set, every BitmapReadyCallback notification is skipped.
     */
    void setCallback(BitmapReadyCallback callback1) {
        this.callback = callback1;
    }

    /**
     * Добавление нарисованного пером пути как нового слоя и перерисовка всех слоев рисования
     * Копии вершин и кисти сохраняются в новом слое
     *
     * @param paintVectorEntities Вершины кривых в виде кисти
     * @param brush               Объект, содержащий информацию о кисти, ей была проведена данная кривая
     */
    public void onPaintTouch(List<PaintVectorEntity> paintVectorEntities, BrushEntity brush) {
        // A stroke after undo discards the undone layers, as the other edits do.
        copyClothes();

        // A new stroke is the newest layer, so back becomes possible and there is nothing to redo.
        if (callback != null) {
            callback.buttonBackActive(true);
            callback.buttonForwardActive(false);
            callback.clothesCount(111);
        }

        // The empty name marks a paint layer; -1 indices keep it out of clothing matches and type
        // removals.
        ClothesTemporaryForDb clothesTemporaryForDb = new ClothesTemporaryForDb("default",
                "",
                -1,
                -1,
                -1,
                -1,
                -1);

        // Vertices and brush are copied so the caller can change or reuse its own objects without
        // altering the stored layer.
        List<PaintVectorEntity> paintVectorEntityList = new ArrayList<>();
        for (int i = 0; i < paintVectorEntities.size(); i++) {
            paintVectorEntityList.add(new PaintVectorEntity(
                    paintVectorEntities.get(i).getX(),
                    paintVectorEntities.get(i).getY(),
                    paintVectorEntities.get(i).getX2(),
                    paintVectorEntities.get(i).getY2()));
        }

        clothesTemporaryForDb.setVectors(paintVectorEntityList);

        clothesTemporaryForDb.setBrush(new BrushEntity(brush.getBrushFileName(),
                brush.getBrushAlpha(),
                brush.getBrushColor(),
                brush.getBrushWidth()));

        originLayers.getClothesList().add(clothesTemporaryForDb);
        copyLayers.getClothesList().add(clothesTemporaryForDb);

        // Only the paint bitmap is redrawn; the clothing bitmap is left as it is and nothing is
        // reloaded.
        paintDrawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // After copyClothes and the adds above, originLayers equals copyLayers, so this replays
        // exactly the visible strokes in order.
        for (int i = 0; i < originLayers.getClothesList().size(); i++) {
            ClothesTemporaryForDb clothesTemp = originLayers.getClothesList().get(i);
            // перерисовываем только слои рисования
            if (clothesTemp.getClotheName().equals("")) {
                getDrawableFromPaintVectorPaint(clothesTemp.getVectors(), clothesTemp.getBrush());
            }
        }
        imageLayersCallback.paintLayersReady(paintDrawingBitmap);
    }


    /**
     * Отрисовка нарисованных пером путей в декартовой плоскости холста
     * Кисть подбирается по имени файла кисти
     *
     * @param paintVectors Вершины кривых в виде кисти
     * @param brush        Объект, содержащий информацию о кисти, ей была проведена данная кривая
     */
    private void getDrawableFromPaintVectorPaint(List<PaintVectorEntity> paintVectors, BrushEntity brush) {
        // The guard is needed because moveTo below reads the first vertex.
        if (paintVectors.isEmpty())
            return;

        Paint paint4;

        // The returned Paint is shared and reconfigured on each call, so it is used at once,
        // before another stroke changes it; this local hides the field of the same name.
        paint4 = getPaintByBrushName(brush);

        Path path = new Path();
        // The first vertex supplies only the start point; its x2 and y2 are unused. Example:
        // vertices A, B, C give moveTo(A.x, A.y), quadTo(B.x, B.y, B.x2, B.y2), quadTo(C.x, C.y,
        // C.x2, C.y2), with (x, y) as control point and (x2, y2) as end point.
        path.moveTo(paintVectors.get(0).getX(), paintVectors.get(0).getY());

        for (int i = 1; i < paintVectors.size(); i++) {
            path.quadTo(paintVectors.get(i).getX(),
                    paintVectors.get(i).getY(),
                    paintVectors.get(i).getX2(),
                    paintVectors.get(i).getY2());
        }
        paintDrawingCanvas.drawPath(path, paint4);
    }

    /**
     * All six are stroke paints with width 1 and alpha 254 to start; for the six known brush names
     * getPaintByBrushName overwrites width and alpha, and colour except for glow, so join, cap and
     * mask filter set them apart.
     */
    private void initPaint() {
        paint1 = new Paint();
        paint1.setColor(Color.BLACK);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(1);
        paint1.setAlpha(254);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeJoin(Paint.Join.BEVEL);
        paint1.setStrokeCap(Paint.Cap.SQUARE);

        paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(1);
        paint2.setAlpha(254);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.MITER);
        paint2.setStrokeCap(Paint.Cap.SQUARE);

        paint3 = new Paint();
        paint3.setColor(Color.BLACK);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(1);
        paint3.setAlpha(254);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeJoin(Paint.Join.ROUND);
        paint3.setStrokeCap(Paint.Cap.ROUND);

        paint4 = new Paint();
        paint4.setColor(Color.BLACK);
        paint4.setAntiAlias(true);
        paint4.setStrokeWidth(1);
        paint4.setAlpha(254);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeJoin(Paint.Join.ROUND);
        paint4.setStrokeCap(Paint.Cap.ROUND);
        // A NORMAL blur of radius 8 softens both sides of the stroke.
        paint4.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        paint5 = new Paint();
        paint5.setColor(Color.BLACK);
        paint5.setAntiAlias(true);
        paint5.setStrokeWidth(1);
        paint5.setAlpha(254);
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setStrokeJoin(Paint.Join.ROUND);
        paint5.setStrokeCap(Paint.Cap.ROUND);
        // Emboss with light direction (1, 1, 1), ambient 0.6, specular 9 and blur radius 6.5 gives
        // the stroke a raised, lit look.
        paint5.setMaskFilter(new EmbossMaskFilter(new float[]{1, 1, 1}, 0.6f, 9, 6.5f));

        paint6 = new Paint();
        paint6.setColor(Color.WHITE);
        paint6.setAntiAlias(true);
        paint6.setStrokeWidth(1);
        paint6.setAlpha(254);
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setStrokeJoin(Paint.Join.ROUND);
        paint6.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Picks one shared paint by exact brush file name and reconfigures it. Any other name gets
     * paint6 unchanged, keeping the width and alpha from the last glow stroke, or 1 and 254 if
     * there was none.
     */
    public Paint getPaintByBrushName(BrushEntity brush) {
        if (brush.getBrushFileName().equals("brush/marker.png")) {
            paint1.setColor(brush.getBrushColor());
            paint1.setStrokeWidth(brush.getBrushWidth());
            paint1.setAlpha(brush.getBrushAlpha());
            return paint1;
        } else if (brush.getBrushFileName().equals("brush/paint.png")) {
            // Integer division thins this brush tenfold with a floor of 1: width 25 gives 2, width
            // 7 gives 0, raised to 1.
            int width = brush.getBrushWidth() / 10;
            if (width == 0)
                width = 1;

            paint2.setColor(brush.getBrushColor());
            paint2.setStrokeWidth(width);
            paint2.setAlpha(brush.getBrushAlpha());
            return paint2;
        } else if (brush.getBrushFileName().equals("brush/brush.png")) {
            paint3.setColor(brush.getBrushColor());
            paint3.setStrokeWidth(brush.getBrushWidth());
            paint3.setAlpha(brush.getBrushAlpha());
            return paint3;
        } else if (brush.getBrushFileName().equals("brush/marker_neon.png")) {
            paint4.setColor(brush.getBrushColor());
            paint4.setStrokeWidth(brush.getBrushWidth());
            paint4.setAlpha(brush.getBrushAlpha());
            return paint4;
        } else if (brush.getBrushFileName().equals("brush/claw.png")) {
            paint5.setColor(brush.getBrushColor());
            paint5.setStrokeWidth(brush.getBrushWidth());
            paint5.setAlpha(brush.getBrushAlpha());
            return paint5;
        } else if (brush.getBrushFileName().equals("brush/glow.png")) {
            // Glow ignores the brush colour and is always white.
            paint6.setColor(Color.WHITE);
            paint6.setStrokeWidth(brush.getBrushWidth());
            paint6.setAlpha(brush.getBrushAlpha());
            return paint6;
        }
        return paint6;
    }

    /**
     * Releases context, callbacks and both bitmaps; afterwards the canvases are null, so no render
     * or stroke method may run on this instance.
     */
    public void onDestroy() {
        context = null;
        imageLayersCallback = null;

        if (callback != null)
            callback = null;

        // The null and isRecycled checks make repeated onDestroy calls skip the bitmaps already
        // recycled.
        if (clotheImageBitmap != null && (!clotheImageBitmap.isRecycled())) {
            clotheImageBitmap.recycle();
            clotheImageBitmap = null;
            clotheImageCanvas = null;
        }
        if (paintDrawingBitmap != null && (!paintDrawingBitmap.isRecycled())) {
            paintDrawingBitmap.recycle();
            paintDrawingBitmap = null;
            paintDrawingCanvas = null;
        }
    }
}
