/*
 * Turns a Throwable into an ObservableSource of CPFSPurchaseOptions, the form RxJava's
 * onErrorResumeNext expects, by calling a static method on CPFSOptionsParser with the parser
 * captured at creation.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PurchaseOptionsErrorFunction
    implements Function<Throwable, ObservableSource<CPFSPurchaseOptions>>
{
    private final CPFSOptionsParser parser;

    public static Function<Throwable, ObservableSource<CPFSPurchaseOptions>> create(
        final CPFSOptionsParser parser
    )
    {
        return new PurchaseOptionsErrorFunction(parser);
    }

    @Override
    public ObservableSource<CPFSPurchaseOptions> apply(
        final Throwable throwable
    )
        throws Exception
    {
        // The delegate's source is returned unchanged, so a null result or a thrown exception
        // reaches the caller directly.
        return CPFSOptionsParser._lambda$purchaseOptions$18(parser, throwable);
    }

    private PurchaseOptionsErrorFunction(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
