/*
 * Mutable bean carrying a feedback message and the id of the user sending it. Both are plain
 * strings, stored and returned as given, and null until set.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

/* {
	"fbMsg": "string",
	"userId": "string"
}
*/
public class FeedBack  implements Serializable {
    private String fbMsg,userId;

    public String getFbMsg() {
        return fbMsg;
    }

    public String getUserId() {
        return userId;
    }

    public void setFbMsg(String fbMsg) {
        this.fbMsg = fbMsg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
