/*
 * Unchecked error signalling that the flow has run past its last step.
 */
package com.obrinex.sadmanager.exceptions;

/**
 * The flow has no item left to go on to.
 */
public final class FlowEndedException extends RuntimeException {
    public FlowEndedException() {
        super("flow ended");
    }
}
