/*
 * Binds the 17 views of AddPlateNumActivity by id into its fields and routes clicks on the scan
 * text and the upload button to the activity's onViewClicked. The two clickable views are also
 * kept in their own fields, so unbind can detach their listeners after clearing the activity's
 * references.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.parkingwang.vehiclekeyboard.view.InputView;

public class AddPlateNumActivity_ViewBinding implements Unbinder {
  private AddPlateNumActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's own field is nulled.
   */
  private View viewImgScan;

  private View viewBtnUpload;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public AddPlateNumActivity_ViewBinding(final AddPlateNumActivity target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.ckType = Utils.findRequiredViewAsType(source, R.id.ck_type, "field 'ckType'", CheckBox.class);
    // The view is looked up untyped first, so the same object can be cast for the field and also
    // kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", TextView.class);
    viewImgScan = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDirver = Utils.findRequiredViewAsType(source, R.id.iv_plate_driver, "field 'ivDirver'", ImageView.class);
    target.lyDriveNo = Utils.findRequiredViewAsType(source, R.id.ly_drive_no, "field 'lyDriveNo'", LinearLayout.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", EditText.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", EditText.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", EditText.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", EditText.class);
    target.tvEngineNo = Utils.findRequiredViewAsType(source, R.id.tv_engine_no, "field 'tvEngineNo'", EditText.class);
    target.tvRegDate = Utils.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tvRegDate'", EditText.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvIssueDate'", EditText.class);
    target.lyDrive = Utils.findRequiredViewAsType(source, R.id.ly_drive, "field 'lyDrive'", LinearLayout.class);
    // The upload button uses the same onViewClicked, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPlateNumActivity target = this.target;
    // Calling unbind twice throws rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.ckType = null;
    target.imgScan = null;
    target.ivDirver = null;
    target.lyDriveNo = null;
    target.tvPlateNo = null;
    target.tvType = null;
    target.tvOwner = null;
    target.tvAddress = null;
    target.tvUse = null;
    target.tvModel = null;
    target.tvVin = null;
    target.tvEngineNo = null;
    target.tvRegDate = null;
    target.tvIssueDate = null;
    target.lyDrive = null;
    target.btnUpload = null;

    // Removing the listeners stops the views from keeping the captured activity reachable after
    // unbind.
    viewImgScan.setOnClickListener(null);
    viewImgScan = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
