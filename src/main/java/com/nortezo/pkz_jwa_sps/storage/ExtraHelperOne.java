/*
 * Declares an empty package-private final subclass of StringUtils.BaseHelper.
 */
package com.nortezo.pkz_jwa_sps.storage;

final class ExtraHelperOne extends StringUtils.BaseHelper {
    
}
