package com.privinex.sdk.core;

/**
 * Base class of the SDK's API clients.
 */
public abstract class ApiBase {
}
