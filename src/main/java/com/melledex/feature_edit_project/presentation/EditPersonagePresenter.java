/*
 * Presenter for the character-editing screen that sits between the EditProjectView and its
 * helpers. Most methods forward straight to StackLookChanges (look layers and clothes),
 * ImageMotionCalculator (touch transforms), ImageFileCreator or the DataManager singleton. It owns
 * the painting state itself: one shared BrushEntity, the paint list, the selected palette and its
 * colors, and the base color picked from it. Each change to brush color is copied into every paint
 * entry and pushed to the view. Call order matters: requestModels stores the AssetManager and
 * requestListOfBrushes fills the paint list, and both are needed before palette or color selection
 * works.
 */
package com.melledex.feature_edit_project.presentation;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;

import androidx.core.graphics.ColorUtils;

import com.melledex.feature_edit_project.utils.GetColorByFileName;
import com.melledex.shared_data.callbacks.CallbackModel;
import com.melledex.shared_data.callbacks.CallbackPalettes;
import com.melledex.shared_data.callbacks.CallbackPatterns;
import com.melledex.shared_data.data.DataManager;
import com.melledex.shared_data.data.image_data_source.model.Color;
import com.melledex.shared_data.data.image_data_source.model.Models;
import com.melledex.shared_data.data.image_data_source.model.Palette;
import com.melledex.shared_data.data.image_data_source.model.Palettes;
import com.melledex.shared_data.data.image_data_source.model.Patterns;
import com.melledex.shared_domain.entity.BrushEntity;
import com.melledex.shared_domain.entity.ClothesTemporaryForDb;
import com.melledex.shared_domain.entity.Look;
import com.melledex.shared_domain.entity.LookTemporaryForDb;
import com.melledex.shared_domain.entity.PaintEntity;
import com.melledex.shared_domain.entity.PaintVectorEntity;

import java.util.List;

public class EditPersonagePresenter {

    private StackLookChanges stackLookChanges;
    private ImageMotionCalculator imageMotionCalculator;
    private ImageFileCreator imageFileCreator;
    private AssetManager assetManager;
    private EditProjectView view;
    private Palette selectedPalette;
    private List<PaintEntity> listPaints;
    private List<Color> colors;
    /**
     * Paint entries at position 3 and above are blocked until this is set to true.
     */
    private boolean subscriptionPurchased = false;
    /**
     * Toggled by onClickPaintColorsBtn and only re-applied, never changed, by
     * checkVisibilityBrushColor.
     */
    private Boolean paintColorsListVisible = false;

    /**
     * The one brush mutated by every paint setting handler and handed to stackLookChanges on each
     * stroke, so a stroke always uses the latest file, alpha, width and color.
     */
    final BrushEntity brush = new BrushEntity("brush/marker.png", 255, 0xFFFF0000, 20);

    /**
     * Base color last taken from the palette; onPaintColorChanged derives shades from it rather
     * than from the brush, so repeated slider moves do not compound.
     */
    private int clickedColor = 0;

    EditPersonagePresenter (ImageMotionCalculator imageMotionCalculator,
                            StackLookChanges stackLookChanges, ImageFileCreator imageFileCreator,
                            EditProjectView view){
        this.imageMotionCalculator = imageMotionCalculator;
        this.stackLookChanges = stackLookChanges;
        this.imageFileCreator = imageFileCreator;
        this.view = view;
    }

    /**
     * stackLookChanges is told to clean up before its reference is dropped; any forwarding call
     * made after this throws NullPointerException.
     */
    void onDestroy(){
        view = null;
        assetManager = null;
        stackLookChanges.onDestroy();
        imageMotionCalculator = null;
        stackLookChanges = null;
        imageFileCreator = null;
    }

    /**
     * Keeps the AssetManager for onPaintColorItemClick, which reads color files through it, so
     * this must run before a palette color is chosen; results and errors pass through unchanged.
     */
    void requestModels(AssetManager assetManager, CallbackModel callbackModel) {
        this.assetManager = assetManager;
        DataManager.getInstance().requestModels(assetManager, new CallbackModel() {
            @Override
            public void fetchData(Models models) {
                callbackModel.fetchData(models);
            }

            @Override
            public void error(String errorMessage) {
                callbackModel.error(errorMessage);
            }
        });
    }

    void requestPalettes(AssetManager assetManager, String packageName, CallbackPalettes callbackPalettes) {
        DataManager.getInstance().requestPalettes(assetManager, packageName, new CallbackPalettes() {
            @Override
            public void fetchData(Palettes palettes) {
                callbackPalettes.fetchData(palettes);
            }

            @Override
            public void error(String errorMessage) {
                callbackPalettes.error(errorMessage);
            }
        });
    }

    /**
     * Reads the look from DataManager, not from stackLookChanges.
     */
    Look requestLook(int position) {
        return DataManager.getInstance().requestLook(position);
    }

    void actionMoveZoom(int action, float firstX, float secondX, float firstY,
                        float secondY, int smoothnessActionMoveZoom, int smoothnessTouchMove) {
        imageMotionCalculator.actionMoveZoom(action, firstX, secondX, firstY, secondY,
                smoothnessActionMoveZoom, smoothnessTouchMove);
    }

    void fixing(Matrix matrix, int w, int h, int bitmapW, int bitmapH,
                EditProjectFragment.MotionListener motionListener) {
        // The listener is wrapped so the calculator's accepted or fallback matrix, with its flag,
        // reaches the fragment unchanged.
        imageMotionCalculator.fixing(matrix, w, h, bitmapW, bitmapH, new EditProjectFragment.MotionListener() {
            @Override
            public void callback(Matrix matrixFixing, boolean result) {
                motionListener.callback(matrixFixing, result);
            }
        });
    }

    void requestPatterns(AssetManager assetManager, CallbackPatterns patterns) {
        DataManager.getInstance().requestPatterns(assetManager, new CallbackPatterns() {
            @Override
            public void fetchData(Patterns patterns1) {
                patterns.fetchData(patterns1);
            }

            @Override
            public void error(String errorMessage) {
                patterns.error(errorMessage);
            }
        });
    }

    public void setData(Models models, Palettes palettes, Patterns pattern) {
        stackLookChanges.setData(models, palettes, pattern);
    }

    boolean onClothesItemClick(int headPosition) {
        return stackLookChanges.onClothesItemClick(headPosition);
    }

    LayerDrawable onColorItemClick(int position) {
        return new LayerDrawable(null);
    }

    LayerDrawable onPatternItemClick(int position, int shiftX, int shiftY,
                                    Matrix matrix) {
        return new LayerDrawable(null);
    }

    void onTypesOfClothesItemClick(int position) {
        stackLookChanges.onTypesOfClothesItemClick(position);
    }

    void onClothesSizeItemClick(int position) {
        stackLookChanges.onClothesSizeItemClick(position);
    }

    void onBtnClickBackLayer() {
        stackLookChanges.onBtnClickBackLayer();
    }

    void onBtnClickForwardLayer() {
        stackLookChanges.onBtnClickForwardLayer();
    }

    void setFirstImage(int color) {
        stackLookChanges.setFirstImage(color);
    }

    void recoveryLook(int size, Look look) {
        stackLookChanges.recoveryLook(size, look);
    }

    LookTemporaryForDb requestLook2() {
        return stackLookChanges.requestLook2();
    }

    int requestSelectedLookPosition() {
        return stackLookChanges.requestSelectedLookPosition();
    }

    void actionDown(float x, float y) {
        imageMotionCalculator.actionDown(x, y);
    }

    void actionPointerDown(float firstX, float secondX, float firstY, float secondY) {
        imageMotionCalculator.actionPointerDown(firstX, secondX, firstY, secondY);
    }

    void actionUp() {
        imageMotionCalculator.actionUp();
    }

    void actionMoveDrag(float x, float y) {
        imageMotionCalculator.actionMoveDrag(x, y);
    }

    void setDefaultPositionTypeOfClothes() {
        stackLookChanges.setDefaultPositionTypeOfClothes();
    }

    String createImageFile(Bitmap resultShareBitmap, Context context) {
        return imageFileCreator.createImageFile(resultShareBitmap, context);
    }

    void deleteAllClothes() {
        stackLookChanges.deleteAllClothes();
    }

    public void onPaletteItemClick(int position) {
        stackLookChanges.onPaletteItemClick(position);
    }

    public void setModel(Models models) {
        stackLookChanges.setModel(models);
    }

    public void setPatterns(Patterns bitmaps) {
        stackLookChanges.setPatterns(bitmaps);

    }

    public void setPalettes(Palettes palettes) {
        stackLookChanges.setPalettes(palettes);
    }

    public Patterns getPatterns() {
        return stackLookChanges.getPatterns();
    }

    public Models getModel() {
        return stackLookChanges.getModel();
    }

    public List<ClothesTemporaryForDb> getListClothes() {
        return stackLookChanges.getListClothes();
    }

    public List<ClothesTemporaryForDb> getListClothes2() {
        return stackLookChanges.getListClothes2();
    }

    public void setCallback(BitmapReadyCallback callback) {
        stackLookChanges.setCallback(callback);
    }

    public void setSubscriptionPurchased(boolean value) {
        this.subscriptionPurchased = value;
    }

    /**
     * Stores the palette at position from stackLookChanges and resets the color everywhere to
     * opaque black: palette preview, base color, brush and every paint entry. listPaints must
     * already be loaded by requestListOfBrushes.
     */
    public Palette getPalettes(int position) {
        this.selectedPalette = stackLookChanges.getPalettes().getPalettes().get(position);


        view.setFirstColorToImagePalette(0xFF000000);
        clickedColor =0xFF000000;
        brush.setBrushColor(0xFF000000);
        for(int i = 0; i < listPaints.size(); i++){
            listPaints.get(i).setPaintColor(0xFF000000);
        }
        view.setSeekBarPaintColor(brush.getBrushColor());
        view.setListPaints(listPaints, brush.getBrushColor());
        view.dismissPaintColorPopupWindow();


        view.dismissPaintColorPopupWindow();
        return selectedPalette;
    }
    public void requestListOfBrushes(AssetManager assetManager) {
        // The list must be non-empty, since entry 0 is marked as the selected paint; every other
        // entry is cleared first so exactly one is clicked.
        listPaints = DataManager.getInstance().getListPaints(assetManager);
        for (int i = 0; i < listPaints.size(); i++) {
            listPaints.get(i).setPaintClicked(false);
        }
        listPaints.get(0).setPaintClicked(true);
        view.setListPaints(listPaints, brush.getBrushColor());
    }

    public void onPaintTouch(List<PaintVectorEntity> listNewPaint) {
        stackLookChanges.onPaintTouch(listNewPaint, brush);
    }

    public void onPaintItemClick(int position) {
        // Locked positions only show the offer and return, leaving the selection and brush
        // untouched; for example position 4 without a subscription changes nothing, with one it
        // selects claw.png.
        if(position>=3&&!subscriptionPurchased){
            this.view.showOffer();
            return;
        }
        this.view.showBrushSettings();
        this.view.hideBrushColorSettings();

        for (int i = 0; i < listPaints.size(); i++) {
            listPaints.get(i).setPaintClicked(false);
        }
        listPaints.get(position).setPaintClicked(true);
        view.setListPaints(listPaints, brush.getBrushColor());

        // Positions 0 to 5 map to brush images; any other position falls back to the marker.
        switch (position) {
            case 0:
                brush.setBrushFileName("brush/marker.png");
                break;
            case 1:
                brush.setBrushFileName("brush/paint.png");
                break;
            case 2:
                brush.setBrushFileName("brush/brush.png");
                break;
            case 3:
                brush.setBrushFileName("brush/marker_neon.png");
                break;
            case 4:
                brush.setBrushFileName("brush/claw.png");
                break;
            case 5:
                brush.setBrushFileName("brush/glow.png");
                break;
            default:
                brush.setBrushFileName("brush/marker.png");
        }

    }

    public void onPaintAlphaChanged(int i) {
        brush.setBrushAlpha(i);
    }

    public void onPaintWidthChanged(int i) {

        // The seek bar value is shifted by one so progress 0 still gives a width of 1.
        brush.setBrushWidth(i+1);
    }

    public void onPaintColorChanged(int i) {
        int R =  android.graphics.Color.red(clickedColor);
        int G =  android.graphics.Color.green(clickedColor);
        int B =  android.graphics.Color.blue(clickedColor);
        float[] hsl= new float[3];
        // Hue and saturation come from the palette's base color; only lightness is replaced below.
        ColorUtils.RGBToHSL(R,G,B, hsl);
        // lightness follows the seek bar, inverted: 0 gives white, 100 gives black
        double shade = (100 - i) / 100.0;
        // For example i = 25 gives shade 0.75, a light tint of the base hue, and i = 50 gives its
        // mid lightness.
        hsl[2] = (float) shade;
        int color2 = ColorUtils.HSLToColor(hsl);
        // The new shade goes to the brush and to every paint entry so the paint previews match.
        brush.setBrushColor(color2);
        for(int j = 0; j < listPaints.size(); j++){
            listPaints.get(j).setPaintColor(color2);
        }
        view.setListPaints(listPaints,brush.getBrushColor());
    }


    public void onClickPaintColorsBtn() {
        // Flips the flag and shows or hides the color list, narrowing the brush settings area
        // while the list is shown.
        if (this.paintColorsListVisible) {
            this.paintColorsListVisible = false;
            this.view.hidePaintColorsList();
            this.view.matchParentBrushSettings();
        } else {
            this.paintColorsListVisible = true;
            this.view.showPaintColorsList();
            this.view.compressBrushSettings();
        }

        // Whichever way the toggle went, the color settings panel replaces the brush settings
        // panel.
        this.view.showBrushColorSettings();
        this.view.hideBrushSettings();

    }


    /**
     * Re-applies the stored visibility without flipping it, then switches back to the brush
     * settings panel.
     */
    public void checkVisibilityBrushColor() {
        if (this.paintColorsListVisible) {
            this.view.showPaintColorsList();
            this.view.compressBrushSettings();
        } else {
            this.view.hidePaintColorsList();
            this.view.matchParentBrushSettings();
        }
        this.view.hideBrushColorSettings();
        this.view.showBrushSettings();

    }

    public void onPaintColorItemClick(int position) {
        view.showBrushColorSettings();
        this.view.hideBrushSettings();

        // Needs selectedPalette and colors set, as selectPaletteByPosition does, and the
        // AssetManager from requestModels.
        Color color =selectedPalette.getColors().get(position);
        // The color value is read from the entry's image file under colors/.
        int color2=new GetColorByFileName().getColor(assetManager,"colors/"+color.getColorImageName());
        // Becomes the base for later lightness changes in onPaintColorChanged.
        clickedColor = color2;
        brush.setBrushColor(color2);
        for(int i = 0; i < listPaints.size(); i++){
            listPaints.get(i).setPaintColor(color2);
        }
        view.setSeekBarPaintColor(brush.getBrushColor());
        view.setListPaints(listPaints,brush.getBrushColor());
        view.setFirstColorToImagePalette(brush.getBrushColor());

        // Only the picked color stays checked before the list is sent to the view.
        for(int i = 0; i < colors.size(); i++){
            colors.get(i).setChecked(false);
        }
        colors.get(position).setChecked(true);
        view.setListOfBrushesColor(colors);

    }

    public Paint getActivePaint() {
        // stackLookChanges builds the Paint for the current brush's settings.
        return stackLookChanges.getPaintByBrushName(brush);
    }
    /**
     * Order matters: getPalettes stores selectedPalette and resets to black, colors is then set,
     * and only after both can the first color be applied, so the palette needs at least one color.
     */
    public void selectPaletteByPosition(int paletteIndex){
        stackLookChanges.onPaletteItemClick(paletteIndex);
        Palette palette = getPalettes(paletteIndex);
        List<Color> listOfPaletteColor = palette.getColors();
        this.colors=listOfPaletteColor;
        this.view.setListOfBrushesColor(listOfPaletteColor);
        onPaintColorItemClick(0);
    }
}
