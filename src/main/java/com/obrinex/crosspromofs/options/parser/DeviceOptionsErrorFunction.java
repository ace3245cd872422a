/*
 * Turns a Throwable into an ObservableSource of CPFSDeviceOptions, the form RxJava's
 * onErrorResumeNext takes, by calling a static method on CPFSOptionsParser with the parser
 * captured at creation.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSDeviceOptions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class DeviceOptionsErrorFunction
    implements Function<Throwable, ObservableSource<CPFSDeviceOptions>>
{
    private final CPFSOptionsParser parser;

    public static Function<Throwable, ObservableSource<CPFSDeviceOptions>> create(
        final CPFSOptionsParser parser
    )
    {
        return new DeviceOptionsErrorFunction(parser);
    }

    @Override
    public ObservableSource<CPFSDeviceOptions> apply(
        final Throwable throwable
    )
        throws Exception
    {
        // The source built by the delegate is returned as is; this class adds no fallback of its
        // own.
        return CPFSOptionsParser._lambda$deviceOptions$25(parser, throwable);
    }

    private DeviceOptionsErrorFunction(
        final CPFSOptionsParser parser
    )
    {
        this.parser = parser;
    }
}
