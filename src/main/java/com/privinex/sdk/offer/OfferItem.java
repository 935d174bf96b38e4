package com.privinex.sdk.offer;

/**
 * Common type for offers and offer summaries.
 *
 */

public interface OfferItem {}
