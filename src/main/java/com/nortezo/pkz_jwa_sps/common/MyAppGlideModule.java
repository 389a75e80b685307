package com.nortezo.pkz_jwa_sps.common;

import d.g.a.d.a_2;

/**
 * Adds no members; all behaviour comes from a_2.
 */
public class MyAppGlideModule extends a_2 {
}
