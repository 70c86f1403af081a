package com.zenbevio.udp.sdk;

/**
 * The game's store settings: its client id and the store's public key as PEM text, with spaces
 * standing for the newlines.
 */
public class AppInfo {
    private String clientId;
    private String rsaPublicKey;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRSAPublicKey() {
        return rsaPublicKey;
    }

    public void setRSAPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }
}
