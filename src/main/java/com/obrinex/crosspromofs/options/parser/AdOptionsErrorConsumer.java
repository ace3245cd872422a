/*
 * A Consumer of Throwable that passes each error, together with the parser given to create, to a
 * static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class AdOptionsErrorConsumer
    implements Consumer<Throwable>
{
    private final CPFSOptionsParser parser;

    public static Consumer<Throwable> create(
        final CPFSOptionsParser parser
    )
    {
        return new AdOptionsErrorConsumer(parser);
    }

    @Override
    public void accept(
        final Throwable throwable
    )
        throws Exception
    {
        // Anything the delegate throws escapes accept, since accept declares throws Exception.
        CPFSOptionsParser._lambda$adOptions$34(parser, throwable);
    }

    private AdOptionsErrorConsumer(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
