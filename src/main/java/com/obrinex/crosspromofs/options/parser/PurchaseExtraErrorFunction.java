/*
 * Maps a Throwable to an ObservableSource of CPFSPurchaseExtras, the shape RxJava's
 * onErrorResumeNext takes, by delegating to a static method on CPFSOptionsParser with the parser
 * captured at creation.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PurchaseExtraErrorFunction
    implements Function<Throwable, ObservableSource<CPFSPurchaseExtras>>
{
    private final CPFSOptionsParser parser;

    public static Function<Throwable, ObservableSource<CPFSPurchaseExtras>> create(
        final CPFSOptionsParser parser
    )
    {
        return new PurchaseExtraErrorFunction(parser);
    }

    @Override
    public ObservableSource<CPFSPurchaseExtras> apply(
        final Throwable throwable
    )
        throws Exception
    {
        // Returned exactly as the delegate built it, null included; this class supplies no
        // fallback source of its own.
        return CPFSOptionsParser._lambda$purchaseExtra$11(parser, throwable);
    }

    private PurchaseExtraErrorFunction(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
