/*
 * A mutable holder for one store product, filled field by field through setters and read through
 * getters. Nothing is validated or derived. Every field, state included, stays null until it is
 * set. Price, discount and the periods are display strings rather than numbers, and toString shows
 * only the name and type.
 */
package com.obrinex.sadpurchase.structs;

/**
 * A product as the store offers it.
 */
public final class PurchaseProduct {
    /**
     * There is no default, so a product whose state was never set has a null state rather than
     * UNAVAILABLE.
     */
    public enum State { AVAILABLE, UNAVAILABLE }

    /**
     * id, key and name are separate strings, and nothing here keeps them consistent with one
     * another.
     */
    private String id;
    private State state;
    private String key;
    private String name;
    private String title;
    private String description;
    private String type;
    /**
     * Held as formatted text, so it must be parsed before it can be compared or added up.
     */
    private String price;
    private String discount;
    private String subscriptionGroup;
    private String subscriptionPeriod;
    private String trialSubscriptionPeriod;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public State getState() { return state; }

    public void setState(State state) { this.state = state; }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getPrice() { return price; }

    public void setPrice(String price) { this.price = price; }

    public String getDiscount() { return discount; }

    public void setDiscount(String discount) { this.discount = discount; }

    public String getSubscriptionGroup() { return subscriptionGroup; }

    public void setSubscriptionGroup(String subscriptionGroup) { this.subscriptionGroup = subscriptionGroup; }

    public String getSubscriptionPeriod() { return subscriptionPeriod; }

    public void setSubscriptionPeriod(String subscriptionPeriod) { this.subscriptionPeriod = subscriptionPeriod; }

    public String getTrialSubscriptionPeriod() { return trialSubscriptionPeriod; }

    public void setTrialSubscriptionPeriod(String trialSubscriptionPeriod) { this.trialSubscriptionPeriod = trialSubscriptionPeriod; }

    /**
     * The id, state and price are left out, so two different products with the same name and type
     * print the same.
     */
    @Override
    public String toString() { return "PurchaseProduct{" + name + ", " + type + "}"; }
}
