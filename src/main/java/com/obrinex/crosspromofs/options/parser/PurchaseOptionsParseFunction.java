/*
 * A stateless Function that builds CPFSPurchaseOptions from a String-keyed map by delegating to a
 * static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;

import io.reactivex.functions.Function;

import java.util.Map;

final class PurchaseOptionsParseFunction
    implements Function<Map<String, Object>, CPFSPurchaseOptions>
{
    /**
     * Eager shared instance; the class holds no fields, so reusing it carries no state between
     * calls, and the private constructor blocks other instances.
     */
    private static final PurchaseOptionsParseFunction instance =
        new PurchaseOptionsParseFunction();

    public static Function<Map<String, Object>, CPFSPurchaseOptions> create()
    {
        return instance;
    }

    @Override
    public CPFSPurchaseOptions apply(
        final Map<String, Object> map
    )
        throws Exception
    {
        return CPFSOptionsParser._lambda$purchaseOptions$16(map);
    }

    private PurchaseOptionsParseFunction()
    {
        // no-op
    }
}
