/*
 * Realm-backed store for looks, where each look holds a list of clothes with their paint vectors
 * and an optional brush. Writes (create, overwrite, delete, rename) run in executeTransactionAsync
 * blocks that receive a background Realm, while reads query the instance opened in the constructor
 * on the creating thread. Every method taking a position re-runs the same unsorted findAll() on
 * Look and indexes into it, so a position means the same look across reads and writes.
 * getListClothes copies the temporary look's clothes into new managed objects and runs inside
 * those transactions.
 */
package com.melledex.shared_data.data.db;

import android.util.Log;

import com.melledex.shared_data.callbacks.ListLooksListener;
import com.melledex.shared_data.callbacks.LookByPositionListener;
import com.melledex.shared_data.callbacks.SaveLookListener;
import com.melledex.shared_data.callbacks.SomeCallback;
import com.melledex.shared_domain.entity.BrushEntityDb;
import com.melledex.shared_domain.entity.Clothes;
import com.melledex.shared_domain.entity.Look;
import com.melledex.shared_domain.entity.LookTemporaryForDb;
import com.melledex.shared_domain.entity.PaintVectorDb;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

public class DbRealm {
    /**
     * A Realm instance may only be used on the thread that opened it, so the synchronous reads
     * here must come from the thread that constructed this object.
     */
    private Realm realm;
    private ListLooksListener listener;

    public DbRealm() {
        initialization();
    }

    private void initialization() {
        // Realm must already be initialized with a default configuration, otherwise
        // getDefaultInstance throws.
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.commitTransaction();
    }

    /**
     * Creates a new Look whose random primary key is picked on the calling thread before the
     * transaction starts, then fills its fields and clothes in the background transaction. Success
     * sends "Saved" and failure sends the exception message, both on the calling thread, which
     * Realm requires to have a Looper for async callbacks. createObject throws if the key is
     * already taken, and that also ends in onError.
     */
    void saveLookToDb(final LookTemporaryForDb look, final SaveLookListener listener) {
        final int randomId = getRandomNumber(1, 2047483647);
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Look newLook = realm.createObject(Look.class, randomId);
                newLook.setName(look.getName());
                newLook.setUri(look.getImageUri());
                newLook.setClothesList(getListClothes(realm, look));
                newLook.setMannequinNumber(look.getMannequinNumber());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                listener.onSuccess("Saved");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                listener.onError(error.getMessage());
            }
        });
    }

    /**
     * Answers synchronously with the live result of all looks passed as a List; it reflects later
     * writes once this instance refreshes.
     */
    void requestListLooks(ListLooksListener listener) {
        this.listener = listener;
        RealmResults<Look> listLooks = realm.where(Look.class).findAll();
        listener.onResponseListLooks(listLooks);
    }

    /**
     * Deletes the look at index position within the full result inside a background transaction;
     * callback runs only after a successful commit.
     */
    void deleteProjectByPosition(final int position, final SomeCallback callback) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Look> realmResultAll = realm.where(Look.class).findAll();
                realmResultAll.deleteFromRealm(position);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Hands the look at position to listener before returning; the object stays managed and bound
     * to this thread.
     */
    public void requestLook(int position, LookByPositionListener listener) {
        RealmResults<Look> looks = realm.where(Look.class).findAll();
        Look look = looks.get(position);
        listener.onResponseLook(look);
    }

    /**
     * Same lookup as requestLook but returns the managed Look directly; RealmResults.get throws
     * for a position outside the current count.
     */
    Look requestLookByPosition(int position) {
        RealmResults<Look> looks = realm.where(Look.class).findAll();
        return looks.get(position);
    }

    /**
     * Overwrites the look at position in place, replacing name, uri, clothes and mannequin number
     * while keeping its primary key. Success reports "Re - save by position" and failure the
     * exception message.
     */
    void saveLookByPositionToDb(final LookTemporaryForDb look, final int position, final SaveLookListener listener) {
        Log.d("TAG6", "saveLookByPositionToDb");
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Look> realmResultAll = realm.where(Look.class).findAll();
                // The lookup uses the background Realm passed to execute rather than the field,
                // since managed objects from the field's instance cannot be touched on this
                // thread.
                Look newLook = realmResultAll.get(position);
                newLook.setName(look.getName());
                newLook.getClothesList().clear();
                newLook.setUri(look.getImageUri());
                newLook.setClothesList(getListClothes(realm, look));
                newLook.setMannequinNumber(look.getMannequinNumber());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.d("TAG6", "success");
                listener.onSuccess("Re - save by position");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.d("TAG6", "error" + error.getMessage());
                listener.onError(error.getMessage());
            }
        });
    }

    /**
     * Runs the rename in a background transaction; callback runs only after a successful commit,
     * and nothing is reported on failure.
     */
    void setNewLooksName(final int position, final String newLooksName, final SomeCallback callback) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Look> looks = realm.where(Look.class).findAll();
                looks.get(position).setName(newLooksName);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Builds a managed copy of each clothes item: its scalar fields, one PaintVectorDb per vector
     * with x, y, x2 and y2, and a BrushEntityDb only when the item has a brush, leaving the brush
     * unset otherwise. createObject needs an open write transaction, so this is called only from
     * execute blocks, with their Realm. An empty clothes list yields an empty RealmList.
     */
    private RealmList<Clothes> getListClothes(Realm realm, LookTemporaryForDb look) {
        RealmList<Clothes> clothesList = new RealmList<>();
        for (int i = 0; i < look.getClothesList().size(); i++) {
            Clothes clothes = realm.createObject(Clothes.class);
            String patternName = look.getClothesList().get(i).getPatternName();
            String clotheName = look.getClothesList().get(i).getClotheName();
            int clothesColor = look.getClothesList().get(i).getClothesColor();
            int clothesSize = look.getClothesList().get(i).getClothesSize();
            int clothesVariants = look.getClothesList().get(i).getClothesVariants();
            int clothesType = look.getClothesList().get(i).getClothesType();
            int clothesModel = look.getClothesList().get(i).getClothesModel();
            clothes.setPatternName(patternName);
            clothes.setClotheName(clotheName);
            clothes.setClothesColor(clothesColor);
            clothes.setClothesSize(clothesSize);
            clothes.setClothesVariants(clothesVariants);
            clothes.setClothesType(clothesType);
            clothes.setClothesModel(clothesModel);
            RealmList<PaintVectorDb> vectorsList = new RealmList<>();
            for (int j = 0; j < look.getClothesList().get(i).getVectors().size(); j++) {
                PaintVectorDb paintVectorDb = realm.createObject(PaintVectorDb.class);
                paintVectorDb.setX(look.getClothesList().get(i).getVectors().get(j).getX());
                paintVectorDb.setY(look.getClothesList().get(i).getVectors().get(j).getY());
                paintVectorDb.setX2(look.getClothesList().get(i).getVectors().get(j).getX2());
                paintVectorDb.setY2(look.getClothesList().get(i).getVectors().get(j).getY2());
                vectorsList.add(paintVectorDb);
            }
            clothes.setVectors(vectorsList);
            if (look.getClothesList().get(i).getBrush() != null) {
                BrushEntityDb brushEntityDb = realm.createObject(BrushEntityDb.class);
                brushEntityDb.setBrushFileName(look.getClothesList().get(i).getBrush().getBrushFileName());
                brushEntityDb.setBrushAlpha(look.getClothesList().get(i).getBrush().getBrushAlpha());
                brushEntityDb.setBrushColor(look.getClothesList().get(i).getBrush().getBrushColor());
                brushEntityDb.setBrushWidth(look.getClothesList().get(i).getBrush().getBrushWidth());
                clothes.setBrush(brushEntityDb);
            }
            clothesList.add(clothes);
        }

        return clothesList;
    }

    /**
     * Valid positions for the other methods run from 0 to this count minus one.
     */
    public int getProjectsNumber() {
        RealmResults<Look> looks = realm.where(Look.class).findAll();
        return looks.size();
    }

    /**
     * Returns the live, unsorted result whose indexes are the positions used throughout this
     * class.
     */
    public RealmResults<Look> getListOfProjects() {
        return realm.where(Look.class).findAll();
    }

    /**
     * Scales Math.random(), which lies in [0, 1), onto the range and truncates, so the result runs
     * from min up to max - 1. With min 1 and max 2047483647, a random value of 0.5 gives 0.5 *
     * 2047483646 + 1 = 1023741824.
     */
    public int getRandomNumber(int min, int max) {
        int random = (int) (Math.random() * (max - min) + min);
        return random;
    }
}
