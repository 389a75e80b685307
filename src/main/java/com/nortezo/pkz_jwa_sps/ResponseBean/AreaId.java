/*
 * Empty serializable type with no fields or behavior.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class AreaId implements Serializable{
}
