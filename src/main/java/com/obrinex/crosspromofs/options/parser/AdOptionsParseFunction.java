/*
 * A stateless Function that turns a String-keyed map into CPFSAdOptions by delegating to a static
 * method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSAdOptions;

import io.reactivex.functions.Function;

import java.util.Map;

final class AdOptionsParseFunction
    implements Function<Map<String, Object>, CPFSAdOptions>
{
    /**
     * Shared single instance, created eagerly; the class keeps no per-call state of its own.
     */
    private static final AdOptionsParseFunction instance =
        new AdOptionsParseFunction();

    public static Function<Map<String, Object>, CPFSAdOptions> create()
    {
        return instance;
    }

    @Override
    public CPFSAdOptions apply(
        final Map<String, Object> map
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$adOptions$30(map);
    }

    private AdOptionsParseFunction()
    {
        // no-op
    }
}
