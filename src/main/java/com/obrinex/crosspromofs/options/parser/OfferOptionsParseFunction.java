/*
 * A stateless Function that produces CPFSOfferOptions from a String-keyed map by delegating to a
 * static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSOfferOptions;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferOptionsParseFunction
    implements Function<Map<String, Object>, CPFSOfferOptions>
{
    /**
     * Built once at class load and shared through create; the private constructor keeps any other
     * instance from being made.
     */
    private static final OfferOptionsParseFunction instance =
        new OfferOptionsParseFunction();

    public static Function<Map<String, Object>, CPFSOfferOptions> create()
    {
        return instance;
    }

    @Override
    public CPFSOfferOptions apply(
        final Map<String, Object> map
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$offerOptions$37(map);
    }

    private OfferOptionsParseFunction()
    {
        // no-op
    }
}
