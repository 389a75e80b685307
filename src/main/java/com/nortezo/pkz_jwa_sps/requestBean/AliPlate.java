/*
 * Holds five plate and vehicle strings that are set once through the constructor. There are no
 * getters or setters, so only reflection-based code, such as a JSON mapper, can read the fields.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

/*
   {
    "engineno": "string",
    "frameno": "string",
    "lsnum": "string",
    "lsprefix": "冀",
    "lstype": "02",
    }
*/
public class AliPlate {
    private String engineno;
    private String frameno;
    private String lsnum;
    private String lsprefix;
    private String lstype;

    /**
     * Each argument is stored as given, with no null or format checks.
     */
    public AliPlate(String engineno, String frameno, String lsnum, String lsprefix, String lstype) {
        this.engineno = engineno;
        this.frameno = frameno;
        this.lsnum = lsnum;
        this.lsprefix = lsprefix;
        this.lstype = lstype;
    }
}
