/*
 * RxJava Function that combines a fixed PurchaseProduct with each incoming Integer code through
 * GoogleHelper.mapProductWithCode and emits whatever that call returns.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.functions.Function;

final class MapProductWithCode implements Function {
    final private PurchaseProduct product;

    private MapProductWithCode(final PurchaseProduct product) {
        this.product = product;
    }

    public static Function create(final PurchaseProduct product) {
        return new MapProductWithCode(product);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // A value that is not an Integer fails the cast with ClassCastException.
        return GoogleHelper.mapProductWithCode(product, (Integer) o);
    }
}
