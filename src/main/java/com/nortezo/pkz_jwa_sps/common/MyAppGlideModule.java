package com.nortezo.pkz_jwa_sps.common;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no members; all behaviour comes from AppGlideModule.
 */
public class MyAppGlideModule extends AppGlideModule {
}
