/*
 * One-key reservation screen. initView reads the user type and plate from the intent, starts a
 * one-second tick stream, then asks the server for a reservation near the stored location. Ticks
 * go to ReserveTimerObserver and the reply to ReserveLookupCallback, both on the main thread, and
 * onDestroy disposes the handle kept in disposable.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.SpreadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class ReserveActivity extends BaseActivity {
    long tickCount = 0;
    String userType;
    PlateNum plateNum;
    /**
     * onDestroy disposes whatever this holds; the tick subscription is handed to
     * ReserveDisposableConsumer in doOnSubscribe.
     */
    Disposable disposable;
    BookingOrderRequest bookingRequest;
    SpreadView spreadView;
    private Location location;
    TextView seekTime;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.one_key_reserve);
        return R.layout.activity_reserve;
    }

    @Override
    protected void initView() {
        userType = getIntent().getStringExtra("userType");
        plateNum = (PlateNum) getIntent().getSerializableExtra("plateNum");
        bookingRequest = new BookingOrderRequest();

        // The timer starts before the request and keeps running even when no location is stored.
        startCountdown();
        submitBooking();
    }

    @Override
    protected void initData() {

    }

    private void startCountdown() {
        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, the first value at once and then one
        // per second, until disposed.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ReserveDisposableConsumer(this))
                .subscribe(new ReserveTimerObserver(this));
    }

    private void submitBooking() {
        // 1 * 60 * 60 * 1000 = 3,600,000 ms, so startTime is one hour from now, formatted by
        // DateUtils.
        long anHourLater = System.currentTimeMillis() + 1 * 60 * 60 * 1000;
        String startTime = DateUtils.formatDateTime(anHourLater);
        Logger.debug("--------------startTime:" + startTime);

        location = LocationStore.loadLocation(this);
        // With no stored location, only a toast is shown and no request is made.
        if (location == null) {
            ToastUtils.showShort(this, getString(R.string.tips_err_gps));
        } else {
            // Longitude goes before latitude, each sent as a string.
            ApiClient.getInstance()
                    .oneClickReservation(String.valueOf(location.getLon()), String.valueOf(location.getLat()), userType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReserveLookupCallback(this, this, startTime));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
