/*
 * Contract for walking the flow: start it, read a step by position, follow the current step, move
 * to the next one, refresh the current one and read the queue.
 */
package com.obrinex.sadmanager.smartadsbehavior.flow;

import io.reactivex.Observable;

import java.util.List;

/**
 * The order in which ads may show: ad items and delays, walked through from the app's start.
 */
public interface IFlow {
    Observable<List<String>> getFlowQueue();

    void startFlow();

    Observable<FlowItem> getFlowItem(int position);

    Observable<FlowItem> currentFlow();

    void setNextFlowItem(boolean atThisTime);

    void refreshCurrentItem();
}
