/*
 * Converts a Throwable into an ObservableSource of CPFSOfferOptions, matching what RxJava's
 * onErrorResumeNext expects, by delegating to a static method on CPFSOptionsParser with the parser
 * captured at creation.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOfferOptions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class OfferOptionsErrorFunction
    implements Function<Throwable, ObservableSource<CPFSOfferOptions>>
{
    private final CPFSOptionsParser parser;

    public static Function<Throwable, ObservableSource<CPFSOfferOptions>> create(
        final CPFSOptionsParser parser
    )
    {
        return new OfferOptionsErrorFunction(parser);
    }

    @Override
    public ObservableSource<CPFSOfferOptions> apply(
        final Throwable throwable
    )
        throws Exception
    {
        // Returned exactly as the delegate produced it; any exception it throws propagates, since
        // apply declares throws Exception.
        return CPFSOptionsParser._lambda$offerOptions$39(parser, throwable);
    }

    private OfferOptionsErrorFunction(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
