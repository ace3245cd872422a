/*
 * Thin layer between DataManager and DbRealm that owns one DbRealm, opened on the thread that
 * constructs this module. Each method forwards the request unchanged and rewraps callbacks,
 * turning DbRealm's SaveLookListener results into the caller's SaveToDbListener with the same
 * message strings. Reads such as requestLook, getListOfProjects and getProjectsNumber return
 * synchronously, while saves, deletion and renaming complete later through their callbacks.
 */
package com.melledex.shared_data.data.db;

import com.melledex.shared_data.callbacks.ListLooksListener;
import com.melledex.shared_data.callbacks.SaveLookListener;
import com.melledex.shared_data.callbacks.SaveToDbListener;
import com.melledex.shared_data.callbacks.SomeCallback;
import com.melledex.shared_domain.entity.Look;
import com.melledex.shared_domain.entity.LookTemporaryForDb;

import io.realm.RealmResults;

import java.util.List;

public class StorageModule {

    /**
     * Created once per module, so the synchronous reads below must come from the thread that built
     * it.
     */
    private DbRealm realm;

    public StorageModule() {
        realm = new DbRealm();
    }

    /**
     * Only the listener type changes; the result string, such as "Saved", is passed on as it is.
     */
    public void saveLookToDb(LookTemporaryForDb look, final SaveToDbListener listener) {
        realm.saveLookToDb(look, new SaveLookListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * DbRealm answers before returning, so listener is called synchronously with the live look
     * list.
     */
    public void requestListLooks(final ListLooksListener listener) {
        realm.requestListLooks(new ListLooksListener() {
            @Override
            public void onResponseListLooks(List<Look> listLooks) {
                listener.onResponseListLooks(listLooks);
            }
        });
    }

    public void deleteProjectByPosition(int position, final SomeCallback callback) {
        realm.deleteProjectByPosition(position, new SomeCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Uses DbRealm's direct lookup instead of its listener variant and returns the managed Look at
     * position.
     */
    public Look requestLook(int position) {
        return realm.requestLookByPosition(position);
    }

    public void saveLookByPositionToDb(LookTemporaryForDb look, int position, final SaveToDbListener listener) {
        realm.saveLookByPositionToDb(look, position, new SaveLookListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * callback fires only on a successful rename; DbRealm makes no call on failure.
     */
    public void setNewLooksName(int position, String newName, final SomeCallback callback) {
        realm.setNewLooksName(position, newName, new SomeCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public RealmResults<Look> getListOfProjects() {
        return realm.getListOfProjects();
    }

    public int getProjectsNumber() {
        return realm.getProjectsNumber();
    }
}
