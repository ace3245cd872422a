/*
 * Realm model holding four float values, x, y, x2 and y2, each 0 until set; Clothes keeps these
 * rows in its ordered vectors list.
 */
package com.melledex.shared_domain.entity;

import io.realm.RealmObject;

/**
 * Has no primary key, so two rows with equal values are still stored as separate objects.
 */
public class PaintVectorDb extends RealmObject {
    private float x;
    private float x2;
    private float y;
    private float y2;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }
}
