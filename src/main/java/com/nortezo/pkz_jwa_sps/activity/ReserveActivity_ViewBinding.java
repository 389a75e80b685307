/*
 * Binds the spread view and the seek-time text into ReserveActivity when constructed. unbind nulls
 * both and throws if it is called again after the first time.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.SpreadView;

public class ReserveActivity_ViewBinding implements Unbinder {
    private ReserveActivity activity;

    public ReserveActivity_ViewBinding(ReserveActivity activity, View source) {
        this.activity = activity;
        // A missing id fails at bind time, with the field named in the message.
        activity.spreadView = Utils.findRequiredViewAsType(source, R.id.spread_view, "field 'spreadView'", SpreadView.class);
        activity.seekTime = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ReserveActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing activity first is what makes a repeat call throw.
        this.activity = null;
        target.spreadView = null;
        target.seekTime = null;
    }
}
