/*
 * Maps a Throwable to an ObservableSource of CPFSAdOptions, the shape RxJava's onErrorResumeNext
 * accepts, by delegating to a static method on CPFSOptionsParser along with the parser fixed at
 * creation.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSAdOptions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class AdOptionsErrorFunction
    implements Function<Throwable, ObservableSource<CPFSAdOptions>>
{
    private final CPFSOptionsParser parser;

    public static Function<Throwable, ObservableSource<CPFSAdOptions>> create(
        final CPFSOptionsParser parser
    )
    {
        return new AdOptionsErrorFunction(parser);
    }

    @Override
    public ObservableSource<CPFSAdOptions> apply(
        final Throwable throwable
    )
        throws Exception
    {
        // The delegate's result is returned unchanged, so whatever source it builds, null
        // included, reaches the caller directly.
        return CPFSOptionsParser._lambda$adOptions$32(parser, throwable);
    }

    private AdOptionsErrorFunction(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
