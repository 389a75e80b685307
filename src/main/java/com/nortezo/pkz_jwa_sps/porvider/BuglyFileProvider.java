/*
 * Subclasses the AndroidX FileProvider without adding any code, so it inherits all of that class's
 * file-sharing behaviour.
 */
package com.nortezo.pkz_jwa_sps.porvider;

import androidx.core.content.FileProvider;

public  class BuglyFileProvider extends FileProvider {
}
