/*
 * Realm model for a saved look, keyed by an int id. It holds a list of Clothes, a name, a uri
 * string, a men flag, a mannequin number and three integer lists. Only id carries @PrimaryKey, so
 * Realm requires each stored Look to have a distinct id.
 */
package com.melledex.shared_domain.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Look extends RealmObject {
    private RealmList<Clothes> clothesList;
    private String name;
    private String uri;
    private boolean men;
    /**
     * copyToRealm fails on an id that is already stored, whereas copyToRealmOrUpdate overwrites
     * that row. Because an int defaults to 0, set the id before saving.
     */
    @PrimaryKey
    private int id;
    private RealmList<Integer> indexesCompatibilityAddedClothing;
    /**
     * mapKey and mapValue are two independent integer lists. Nothing here ties their lengths or
     * positions together, so any pairing by index depends on the code that fills them.
     */
    private RealmList<Integer> mapKey;
    private RealmList<Integer> mapValue;
    private int mannequinNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isMen() {
        return men;
    }

    public void setMen(boolean men) {
        this.men = men;
    }

    public RealmList<Clothes> getClothesList() {
        return clothesList;
    }

    public void setClothesList(RealmList<Clothes> clothesList) {
        this.clothesList = clothesList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<Integer> getIndexesCompatibilityAddedClothing() {
        return indexesCompatibilityAddedClothing;
    }

    public void setIndexesCompatibilityAddedClothing(RealmList<Integer> indexesCompatibilityAddedClothing) {
        this.indexesCompatibilityAddedClothing = indexesCompatibilityAddedClothing;
    }

    public RealmList<Integer> getMapKey() {
        return mapKey;
    }

    public void setMapKey(RealmList<Integer> mapKey) {
        this.mapKey = mapKey;
    }

    public RealmList<Integer> getMapValue() {
        return mapValue;
    }

    public void setMapValue(RealmList<Integer> mapValue) {
        this.mapValue = mapValue;
    }

    public int getMannequinNumber() {
        return mannequinNumber;
    }

    public void setMannequinNumber(int mannequinNumber) {
        this.mannequinNumber = mannequinNumber;
    }
}
