/*
 * Shows MessageRes items in item_message rows, switching between a title-only view and a
 * title-plus-content view in the same row depending on whether the message has content.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.MessageRes;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class MessageAdapter extends BaseRecyclerAdapter<MessageRes> {

    public MessageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MessageRes modle, final int position) {
        // With null content only tv_title1 is visible and holds the title; otherwise tv_title and
        // tv_content show title and content and tv_title1 is hidden. All three visibilities are
        // set in both branches, so a row bound earlier keeps nothing of its old mode; empty but
        // non-null content takes the second branch.
        if (modle.getContent()==null){
            holder.findView(R.id.tv_title).setVisibility(View.GONE);
            holder.findView(R.id.tv_content).setVisibility(View.GONE);
            holder.findView(R.id.tv_title1).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_title1,modle.getTitle());

        }else {
            holder.findView(R.id.tv_title).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_content).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_title1).setVisibility(View.GONE);
            holder.setText2(R.id.tv_title, modle.getTitle());
            holder.setText2(R.id.tv_content, modle.getContent());
        }

    }

    @Override
    public void onItemTapped(int position) {
    }


}
