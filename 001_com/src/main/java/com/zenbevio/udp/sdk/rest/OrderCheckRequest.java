package com.zenbevio.udp.sdk.rest;

/**
 * The data a game server needs to check an order with the store.
 */
public class OrderCheckRequest {
    private String checkData;

    public String getCheckData() {
        return checkData;
    }

    public void setCheckData(String checkData) {
        this.checkData = checkData;
    }
}
