/*
 * Paged message list. getLayoutId sets the title and loads the stored user. initView wires the
 * RecyclerView, its empty view and MessageRefreshListener, then calls autoRefresh. loadMessages
 * asks for page `page` with 10 items for the user's id on the io scheduler and hands the result to
 * MessageListObserver on the main thread, together with whether the load came from a pull to
 * refresh.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public class MessageActivity extends BaseActivity {
    ImageView imgNoData;
    TextView tvTxt;
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;
    Button btnAdd;

    List<MessageRes> messages = new ArrayList<>();
    UserInfo userInfo;
    /**
     * Page number that loadMessages sends with each request; it starts at 1, and nothing in this
     * class changes it.
     */
    int page = 1;
    MessageAdapter messageAdapter;

    @Override
    protected void initData() {
    }

    void loadMessages(boolean whetherPullToRefresh) {
        // Depends on userInfo having been loaded in getLayoutId; calling getId on a null user
        // would throw. The page size is fixed at 10.
        ApiClient.getInstance().getUserMessagePage(page, 10, userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListObserver(this, this, false, whetherPullToRefresh));
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setEmptyEmpty(rlEmptyView);
        messageAdapter = new MessageAdapter(this);
        rvList.setAdapter(messageAdapter);

        viewRefresh.setOnRefreshLoadMoreListener(new MessageRefreshListener(this));
        viewRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.message);
        userInfo = UserStore.loadUser(this);

        return R.layout.activity_common_list;
    }
}
