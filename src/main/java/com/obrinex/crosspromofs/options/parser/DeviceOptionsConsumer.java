/*
 * A stateless Consumer of CPFSDeviceOptions that passes each value, and nothing else, to a static
 * method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSDeviceOptions;

import io.reactivex.functions.Consumer;

final class DeviceOptionsConsumer
    implements Consumer<CPFSDeviceOptions>
{
    /**
     * Created once at class load; create hands out this same object every time.
     */
    private static final DeviceOptionsConsumer instance =
        new DeviceOptionsConsumer();

    public static Consumer<CPFSDeviceOptions> create()
    {
        return instance;
    }

    @Override
    public void accept(
        final CPFSDeviceOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$deviceOptions$26(options);
    }

    private DeviceOptionsConsumer()
    {
        // no-op
    }
}
