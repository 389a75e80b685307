package app.map.api.response;

/**
 * Answer of the licence request: the building licence the CBM and tile requests send.
 */
public class LicenseResponse extends MapResponse {
    private String license;

    public String getLicense() {
        return license;
    }
}
