package com.zenbevio.udp.sdk.common.rest;

/**
 * Base of the models that are sent as JSON.
 */
public class BaseModel {
}
