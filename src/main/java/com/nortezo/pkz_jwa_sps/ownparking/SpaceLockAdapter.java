/*
 * Shows the user's parking spaces, each row with a lock button, and passes button taps to one
 * OnLockClickListener registered by the host screen. Every bind reads the lock state and space
 * number through getParkingSpace, so each OwnParking must carry a parking space; the click itself
 * is routed through SpaceLockClickListener.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class SpaceLockAdapter extends BaseRecyclerAdapter<OwnParking> {
    /**
     * Package-private so SpaceLockClickListener can read it at click time; null until
     * setOnItemClickListener is called.
     */
    OnLockClickListener lockListener;
    public SpaceLockAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_space_lock_list;
    }

    /**
     * 接口回调
     */
    public interface OnLockClickListener {
        /**
         * Receives the tapped entry and the row position captured when the row was bound.
         */
        void onLockClick(OwnParking modle,int position);
    }

    /**
     * 设置接口监听点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnLockClickListener listener) {
        // A later call replaces the earlier listener; only one is kept.
        this.lockListener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, OwnParking modle, int position) {
        String state=modle.getParkingSpace().getLockl();
        String spaceNum=modle.getParkingSpace().getSpaceNum();
        Logger.debug("刷新ui----------------------------"+state);
        holder.setText2(R.id.tv_item_lock_space_num,spaceNum);
        TextView stateBtn=(TextView) holder.findView(R.id.btn_item_lock);

        // Lock state "n" gets a gray outlined button reading 开锁 in the base color; any other value
        // gets a green button reading 关锁 in white.
        if(StringUtils.isEqual(state,"n")){
            stateBtn.setBackgroundResource(R.drawable.bg_stroke_gray);
            stateBtn.setText("开锁");
            stateBtn.setTextColor(context.getResources().getColor(R.color.base_color));
        }else{
            stateBtn.setText("关锁");
            stateBtn.setTextColor(context.getResources().getColor(R.color.txt_white_color));
            stateBtn.setBackgroundResource(R.drawable.bg_button_green);
        }
        stateBtn.setOnClickListener(new SpaceLockClickListener(this,modle,position));
    }

    @Override
    public void onItemTapped(int position) {
    }


}
