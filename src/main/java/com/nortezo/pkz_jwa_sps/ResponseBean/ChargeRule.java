/*
 * Serializable, read-only record naming one charge rule and carrying its ChargeDetails under the
 * field map.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class ChargeRule implements Serializable{
    private String enabledFlag;
    private String id;
    private String name;
    private String path;
    private String tableName;
    private String webCode;
    /**
     * Despite its name, map holds a single ChargeDetails object, not a Map; it is null unless
     * filled by direct field writes.
     */
    private ChargeDetails map;

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getId() {
        return id;
    }

    public ChargeDetails getMap() {
        return map;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getTableName() {
        return tableName;
    }

    public String getWebCode() {
        return webCode;
    }

}
