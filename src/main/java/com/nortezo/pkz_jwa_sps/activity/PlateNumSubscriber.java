/*
 * Handles the result of a plate-list request that follows a delete confirmation, and it does not
 * read the returned data. It switches the plate screen, which it reaches through
 * outer.owner.activity, to its empty state, and two seconds later it posts the plate-changed
 * event.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class PlateNumSubscriber extends ApiObserver<BaseDataList<PlateNum>> {
	final PlateDeleteConfirmListener outer;
	PlateNumSubscriber(PlateDeleteConfirmListener plateDeleteConfirmListener, Context context1) {
		super(context1);
		outer = plateDeleteConfirmListener;
	}
	@Override
	@SuppressLint("CheckResult")
	protected void onSuccess(BaseDataList<PlateNum> basePageResponse) {
		// The screen shows the empty panel and add button and hides the plate row, whatever the
		// response contains.
		outer.owner.activity.rlEmptyView.setVisibility(View.VISIBLE);
		outer.owner.activity.btnAdd.setVisibility(View.VISIBLE);
		outer.owner.activity.lyRoot.setVisibility(View.GONE);
		// The timer is moved to the main thread, so notifyPlateChanged posts its event from the UI
		// thread. The returned subscription is not kept.
		Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> outer.owner.activity.notifyPlateChanged());
	}
}
