/*
 * Declares an empty package-private class with no members.
 */
package com.nortezo.pkz_jwa_sps.view;

class PlaceholderView {
}
