/*
 * Returns the tapped industry item to the caller as the activity result and then closes the top
 * activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.view.View;

import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class IndustrySelectListener implements BaseRecyclerAdapter.OnItemClickListener {
    final IndustryActivity activity;

    IndustrySelectListener(IndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        Intent intent = new Intent();
        // The item's toString value travels under the key "business" with result code 1, and
        // setResult runs before the finish so the result is in place when the activity closes.
        intent.putExtra("business", item.toString());
        activity.setResult(1, intent);
        ActivityManager.getInstance().finishTopActivity();
    }
}
