package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

/**
 * The app/oauth/token reply. Stored by TokenStore through Java serialization; access_token keeps
 * the server's JSON name.
 */
public class AutoToken implements Serializable {
    private String access_token;
    private String userId;

    public String getAccess_token() {
        return access_token;
    }

    public String getUserId() {
        return userId;
    }
}
