/*
 * A stateless Function that builds CPFSDeviceOptions from a String-keyed map by delegating to a
 * static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSDeviceOptions;

import io.reactivex.functions.Function;

import java.util.Map;

final class DeviceOptionsParseFunction
    implements Function<Map<String, Object>, CPFSDeviceOptions>
{
    /**
     * One eager, shared instance; since the class holds no fields, reusing it carries no state
     * between calls.
     */
    private static final DeviceOptionsParseFunction instance =
        new DeviceOptionsParseFunction();

    public static Function<Map<String, Object>, CPFSDeviceOptions> create()
    {
        return instance;
    }

    @Override
    public CPFSDeviceOptions apply(
        final Map<String, Object> map
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$deviceOptions$23(map);
    }

    private DeviceOptionsParseFunction()
    {
        // no-op
    }
}
