/*
 * A stateless Consumer of CPFSAdOptions that hands each value to a static method on
 * CPFSOptionsParser, with no other argument.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSAdOptions;

import io.reactivex.functions.Consumer;

final class AdOptionsConsumer
    implements Consumer<CPFSAdOptions>
{
    /**
     * Built eagerly at class load; create returns this one shared object on every call.
     */
    private static final AdOptionsConsumer instance =
        new AdOptionsConsumer();

    public static Consumer<CPFSAdOptions> create()
    {
        return instance;
    }

    @Override
    public void accept(
        final CPFSAdOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$adOptions$33(options);
    }

    private AdOptionsConsumer()
    {
        // no-op
    }
}
