/*
 * A stateless Consumer of CPFSPurchaseOptions that hands each value, with no other argument, to a
 * static method on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;

import io.reactivex.functions.Consumer;

final class PurchaseOptionsConsumer
    implements Consumer<CPFSPurchaseOptions>
{
    /**
     * One shared instance built at class load; create returns it every time, and the private
     * constructor prevents any other.
     */
    private static final PurchaseOptionsConsumer instance =
        new PurchaseOptionsConsumer();

    public static Consumer<CPFSPurchaseOptions> create()
    {
        return instance;
    }

    @Override
    public void accept(
        final CPFSPurchaseOptions options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$purchaseOptions$19(options);
    }

    private PurchaseOptionsConsumer()
    {
        // no-op
    }
}
