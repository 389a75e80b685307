/*
 * Applies a duration chosen in the month-card picker: it maps the label to a month count on
 * AddMonthCardActivity, then shows the label and the total price.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.popup.SinglePickerPopup;

class MonthCardOptionListener implements SinglePickerPopup.SinglePickerSelectListener {
    final MonthCardClickListener parent;

    MonthCardOptionListener(MonthCardClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String item) {
        if (StringUtils.isNotEmpty(item)) {
            if (StringUtils.isEqual(item, "1个月")) {
                this.parent.activity.monthCount = 1;
            } else if (StringUtils.isEqual(item, "3个月")) {
                this.parent.activity.monthCount = 3;
            } else if (StringUtils.isEqual(item, "6个月")) {
                this.parent.activity.monthCount = 6;
            } else {
                this.parent.activity.monthCount = 12;
            }
            this.parent.activity.tvCount.setText(item);
            // The price is count times monthPrice; for example, 3 months at 50 gives
            // formatPrice(150) after a ¥ sign.
            this.parent.activity.tvPrice.setText("¥" + StringUtils.formatPrice(this.parent.activity.monthCount * this.parent.activity.monthPrice));
        }
    }
}
