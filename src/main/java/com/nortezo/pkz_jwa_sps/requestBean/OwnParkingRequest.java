/*
 * Mutable bean linking a parking lot id with a private user id, matching the JSON sample above.
 * Both strings are null until set and are never checked for emptiness.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

/*
{
	"parkingId": "string",
	"privateUserId": "string"
}
*/
public class OwnParkingRequest implements Serializable {

    private String parkingId, privateUserId;

    public String getParkingId() {
        return parkingId;
    }

    public String getPrivateUserId() {
        return privateUserId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPrivateUserId(String privateUserId) {
        this.privateUserId = privateUserId;
    }
}
