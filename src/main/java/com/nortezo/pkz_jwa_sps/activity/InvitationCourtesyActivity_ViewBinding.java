/*
 * Binds InvitationCourtesyActivity's views from a source layout and releases them later. The
 * constructor finds five required views by id and casts them into the activity's fields. It also
 * attaches click actions to the invite button and the record row. unbind clears those fields and
 * listeners, and it can succeed only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class InvitationCourtesyActivity_ViewBinding implements Unbinder {
  private InvitationCourtesyActivity target;

  /**
   * Kept so that unbind can detach the invite button's click listener.
   */
  private View viewInvitationFriend;

  private View viewLookRecord;

  public InvitationCourtesyActivity_ViewBinding(final InvitationCourtesyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.invitation_friend, "field 'invitationFriend' and method 'onViewClicked'");
    target.invitationFriend = Utils.castView(view, R.id.invitation_friend, "field 'invitationFriend'", Button.class);
    viewInvitationFriend = view;
    view.setOnClickListener(new InvitationCourtesyClickAction(this, target));
    target.invitationNum = Utils.findRequiredViewAsType(source, R.id.invitation_num, "field 'invitationNum'", TextView.class);
    target.courtesyTimeNum = Utils.findRequiredViewAsType(source, R.id.courtesy_time_num, "field 'courtesyTimeNum'", TextView.class);
    target.courtesyMoneyNum = Utils.findRequiredViewAsType(source, R.id.courtesy_money_num, "field 'courtesyMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_record, "field 'lookRecord' and method 'onViewClicked'");
    target.lookRecord = Utils.castView(view, R.id.look_record, "field 'lookRecord'", LinearLayout.class);
    viewLookRecord = view;
    view.setOnClickListener(new InvitationCourtesyTouchAction(this, target));
  }

  @Override
  public void unbind() {
    InvitationCourtesyActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationFriend = null;
    target.invitationNum = null;
    target.courtesyTimeNum = null;
    target.courtesyMoneyNum = null;
    target.lookRecord = null;

    // Listeners are cleared so the views stop holding the click actions, which reference the
    // target activity.
    viewInvitationFriend.setOnClickListener(null);
    viewInvitationFriend = null;
    viewLookRecord.setOnClickListener(null);
    viewLookRecord = null;
  }
}
