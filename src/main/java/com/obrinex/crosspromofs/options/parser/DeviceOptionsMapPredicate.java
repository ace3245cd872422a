/*
 * A stateless Predicate on a String-keyed map; the true or false answer comes entirely from a
 * static method on CPFSOptionsParser, and create shares one instance.
 */
package com.obrinex.crosspromofs.options.parser;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class DeviceOptionsMapPredicate
    implements Predicate<Map<String, Object>>
{
    private static final DeviceOptionsMapPredicate instance =
        new DeviceOptionsMapPredicate();

    public static Predicate<Map<String, Object>> create()
    {
        return instance;
    }

    @Override
    public boolean test(
        final Map<String, Object> response
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$deviceOptions$21(response);
    }

    private DeviceOptionsMapPredicate()
    {
        // no-op
    }
}
