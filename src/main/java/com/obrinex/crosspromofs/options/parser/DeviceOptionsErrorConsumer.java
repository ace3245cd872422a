/*
 * A Consumer of Throwable that forwards each error, paired with the parser supplied to create, to
 * a static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Consumer;

final class DeviceOptionsErrorConsumer
    implements Consumer<Throwable>
{
    private final CPFSOptionsParser parser;

    public static Consumer<Throwable> create(
        final CPFSOptionsParser parser
    )
    {
        return new DeviceOptionsErrorConsumer(parser);
    }

    @Override
    public void accept(
        final Throwable throwable
    )
        throws Exception
    {
        // Exceptions thrown by the delegate propagate out of accept, which declares throws
        // Exception.
        CPFSOptionsParser._lambda$deviceOptions$27(parser, throwable);
    }

    private DeviceOptionsErrorConsumer(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
