/*
 * Maps a tab title to the fragment shown for it; TabPagerAdapter.getItem calls it once per page.
 * The title is compared by exact string equality against four fixed Chinese labels (plate number,
 * berth number, coupon, expired), and a null title or any other text returns null, which reaches
 * the caller unchanged.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import androidx.fragment.app.Fragment;

import com.nortezo.pkz_jwa_sps.fragment.BerthFragment;
import com.nortezo.pkz_jwa_sps.fragment.CouponFragment;
import com.nortezo.pkz_jwa_sps.fragment.ExpireCouponFragment;
import com.nortezo.pkz_jwa_sps.fragment.PlateFragment;

public class FragmentFactory {
    public static Fragment createFragment(String title) {
        if (title!=null){
            if (title.equals("车牌号")){
                return new PlateFragment();
            }else if (title.equals("泊位号")){
                return new BerthFragment();
            }else if (title.equals("优惠券")){
                return new CouponFragment();
            }else if (title.equals("已过期")){
                return new ExpireCouponFragment();
            }
        }
        return null;
    }
}
