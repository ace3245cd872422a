/*
 * Single access point the app uses for looks stored in Realm, for models, palettes, patterns and
 * paints read from assets, and for tooltip preferences. The first getInstance call builds the
 * instance and the three static modules, so every later call shares one StorageModule, one
 * ImageDownloaderModule and one SharedPreferencesModule. Most methods forward to a module and pass
 * results back through the caller's own callback. The two look-save methods report instead to the
 * listener stored by setResultLookPresentersListener, and requestListLooks reports to the one
 * stored by setRequestListLooksListener, so those setters must run first.
 */
package com.melledex.shared_data.data;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.melledex.shared_data.callbacks.CallbackModel;
import com.melledex.shared_data.callbacks.CallbackPalettes;
import com.melledex.shared_data.callbacks.CallbackPatterns;
import com.melledex.shared_data.callbacks.ListLooksListener;
import com.melledex.shared_data.callbacks.RequestListLooksListener;
import com.melledex.shared_data.callbacks.SaveToDbListener;
import com.melledex.shared_data.callbacks.SomeCallback;
import com.melledex.shared_data.data.db.StorageModule;
import com.melledex.shared_data.data.image_data_source.ImageDownloaderModule;
import com.melledex.shared_data.data.image_data_source.model.Models;
import com.melledex.shared_data.data.image_data_source.model.Palettes;
import com.melledex.shared_data.data.image_data_source.model.Patterns;
import com.melledex.shared_data.data.preferences.SharedPreferencesModule;
import com.melledex.shared_domain.entity.Look;
import com.melledex.shared_domain.entity.LookTemporaryForDb;
import com.melledex.shared_domain.entity.PaintEntity;
import com.melledex.shared_domain.entity.ProjectUi;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DataManager {
    private static DataManager instance;
    private static StorageModule storageModule;
    private static ImageDownloaderModule imageDownloaderModule;
    private static SharedPreferencesModule sharedPreferencesModule;
    /**
     * Shared by saveLookToDb and saveLookByPositionToDb, so whichever listener was set last
     * receives the outcome of both kinds of save.
     */
    private SaveToDbListener saveToDbListener;
    /**
     * Receives the result of requestListLooks; the request itself takes no listener, so this must
     * be set before the request.
     */
    private RequestListLooksListener requestListLooksListener;
    public int observerCount = 0;
    public int activitysCount = 0;

    /**
     * The modules are built only when instance is null, so the StorageModule, and the Realm its
     * DbRealm opens, belong to the thread of the first call; every later call returns the same
     * object.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
            storageModule = new StorageModule();
            imageDownloaderModule = new ImageDownloaderModule();
            sharedPreferencesModule = new SharedPreferencesModule();
        }
        return instance;
    }

    /**
     * The model data or error string from the image module reaches the caller's callback
     * unchanged.
     */
    public void requestModels(AssetManager assets, final CallbackModel callback) {
        imageDownloaderModule.requestModels(assets, new CallbackModel() {
            @Override
            public void fetchData(Models model) {
                callback.fetchData(model);
            }

            @Override
            public void error(String error) {
                callback.error(error);
            }
        });
    }

    /**
     * The outcome arrives after the asynchronous Realm transaction ends, and the field
     * saveToDbListener is read only at that moment, so it must be set before the save completes or
     * the callback throws NullPointerException.
     */
    public void saveLookToDb(LookTemporaryForDb look) {
        storageModule.saveLookToDb(look, new SaveToDbListener() {
            @Override
            public void onSuccess(String result) {
                saveToDbListener.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                saveToDbListener.onError(error);
            }
        });
    }

    public void setResultLookPresentersListener(SaveToDbListener saveToDbListener) {
        this.saveToDbListener = saveToDbListener;
    }

    public void setRequestListLooksListener(RequestListLooksListener requestListLooksListener) {
        this.requestListLooksListener = requestListLooksListener;
    }

    /**
     * The storage layer answers synchronously, so requestListLooksListener receives the look list
     * before this method returns.
     */
    public void requestListLooks() {
        storageModule.requestListLooks(new ListLooksListener() {
            @Override
            public void onResponseListLooks(List<Look> looks) {
                requestListLooksListener.onRequestListLooksListener(looks);
            }
        });
    }

    public int getProjectsNumber() {
        return storageModule.getProjectsNumber();
    }

    /**
     * position indexes the unsorted list of all looks, the same indexing used for ProjectUi ids in
     * getListOfProjects; callback fires only on a successful delete.
     */
    public void deleteProjectByPosition(int position, final SomeCallback callback) {
        storageModule.deleteProjectByPosition(position, new SomeCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public void requestPalettes(AssetManager assets, String paletteFilePath, final CallbackPalettes callback) {
        imageDownloaderModule.requestPalettes(assets, paletteFilePath, new CallbackPalettes() {
            @Override
            public void fetchData(Palettes palettes) {
                callback.fetchData(palettes);
            }

            @Override
            public void error(String error) {
                callback.error(error);
            }
        });
    }

    /**
     * Returns the managed Look at the given index with no callback; an index outside the stored
     * count makes the underlying RealmResults.get throw.
     */
    public Look requestLook(int position) {
        return storageModule.requestLook(position);
    }

    /**
     * Overwrites the look at position, keeping its primary key, and reports through the same
     * saveToDbListener as saveLookToDb.
     */
    public void saveLookByPositionToDb(LookTemporaryForDb look, int position) {
        storageModule.saveLookByPositionToDb(look, position, new SaveToDbListener() {
            @Override
            public void onSuccess(String result) {
                saveToDbListener.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                saveToDbListener.onError(error);
            }
        });
    }

    /**
     * Renames the look at position asynchronously; callback runs only after a successful commit.
     */
    public void setNewLooksName(int position, String newName, final SomeCallback callback) {
        storageModule.setNewLooksName(position, newName, new SomeCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public void requestPatterns(AssetManager assets, final CallbackPatterns callback) {
        imageDownloaderModule.requestPatterns(assets, new CallbackPatterns() {
            @Override
            public void fetchData(Patterns patterns) {
                callback.fetchData(patterns);
            }

            @Override
            public void error(String error) {
                callback.error(error);
            }
        });
    }

    /**
     * Hands the preferences object to the shared module that the tooltip methods below also use.
     */
    public void setSharedPreferences(SharedPreferences prefs) {
        sharedPreferencesModule.setSharedPreferences(prefs);
    }

    public void setTooltipsEditPersonageAlreadyShown() {
        sharedPreferencesModule.setTooltipsEditPersonageAlreadyShown();
    }

    public Boolean isTooltipsEditPersonageAlreadyShown() {
        return sharedPreferencesModule.isTooltipsEditPersonageAlreadyShown();
    }

    public List<PaintEntity> getListPaints(AssetManager assets) {
        return imageDownloaderModule.getListPaints(assets);
    }

    /**
     * Turns every stored look into a ProjectUi for the project list. Each id is the look's index
     * in the query result, so an item with id 2 maps back to position 2 in
     * deleteProjectByPosition, requestLook and setNewLooksName; viewType is always 0. A null uri
     * or name becomes an empty string: a look with name null and a stored uri yields name "" and
     * that uri.
     */
    public ArrayList<ProjectUi> getListOfProjects() {
        RealmResults<Look> looks = storageModule.getListOfProjects();
        ArrayList<ProjectUi> projects = new ArrayList<>(looks.size());
        for (int i = 0; i < looks.size(); i++) {
            ProjectUi projectUi = new ProjectUi();
            projectUi.setId(i);
            projectUi.setViewType(0);
            if (looks.get(i).getUri() == null) {
                projectUi.setPreviewUri("");
            } else {
                projectUi.setPreviewUri(looks.get(i).getUri());
            }
            if (looks.get(i).getName() == null) {
                projectUi.setName("");
            } else {
                projectUi.setName(looks.get(i).getName());
            }
            projects.add(projectUi);
        }
        return projects;
    }
}
