package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.MessageRes;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.MessageAdapter;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.a.a.b.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list screen.
 */
public class MessageActivity extends BaseActivity {
    ImageView imgNoData;
    TextView tvTxt;
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;
    Button btnAdd;

    List<MessageRes> messages = new ArrayList<>();
    UserInfo userInfo;
    int page = 1;
    MessageAdapter messageAdapter;

    @Override
    protected void initData() {
    }

    /**
     * Requests page `page` with a page size of 10. userInfo must already be set by getLayoutId.
     */
    private void loadMessages(boolean whetherPullToRefresh) {
        ApiClient.getInstance().getMessageList(page, 10, userInfo.getId())
                .subscribeOn(e.a.i.b_2.b())
                .observeOn(b_2.a())
                .subscribe(new MessageListObserver(this, this, false, whetherPullToRefresh));
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.k(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setEmptyEmpty(rlEmptyView);
        messageAdapter = new MessageAdapter(this);
        rvList.setAdapter(messageAdapter);

        // The refresh listener is registered before the following call on the same layout.
        viewRefresh.a(new MessageRefreshListener(this));
        viewRefresh.a();
    }

    @Override
    protected int getLayoutId() {
        // userInfo is loaded here rather than in initData because initView depends on it.
        setTitle(R.string.message);
        userInfo = UserStore.loadUser(this);

        return R.layout.activity_common_list;
    }
}
