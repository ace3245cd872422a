/*
 * A stateless Consumer of CPFSPurchaseExtras that passes each value on its own to a static method
 * on CPFSOptionsParser.
 */
package com.obrinex.crosspromofs.options.parser;

import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;

import io.reactivex.functions.Consumer;

final class PurchaseExtrasConsumer
    implements Consumer<CPFSPurchaseExtras>
{
    /**
     * Created eagerly at class load; create returns this same object on every call, and the
     * private constructor prevents others.
     */
    private static final PurchaseExtrasConsumer instance =
        new PurchaseExtrasConsumer();

    public static Consumer<CPFSPurchaseExtras> create()
    {
        return instance;
    }

    @Override
    public void accept(
        final CPFSPurchaseExtras options
    )
        throws Exception
    {
        CPFSOptionsParser._lambda$purchaseExtra$12(options);
    }

    private PurchaseExtrasConsumer()
    {
        // no-op
    }
}
