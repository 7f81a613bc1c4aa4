/*
 * Shows the user's message list and opens a comment's detail page when a row is tapped.
 * MessagePresenter loads the data in initData and answers through setMessage or showMsg. Once
 * messages are set, the activity broadcasts "READMSG", which MainActivity uses to hide its message
 * badge, and also "READMYMSG".
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.MessageAdapter;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.MessageData;
import com.dorvatra.factory.iview.activity.IMessageActivity;
import com.dorvatra.factory.presenter.activity.MessagePresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements IMessageActivity{

    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;

    private Context mContext;
    private MessageAdapter messageAdapter;
    /**
     * setMessage replaces this field; the click handler reads rows by position from it, so it has
     * to be the same list the adapter displays.
     */
    private List<MessageData> messageDataList = new ArrayList<>();
    private MessagePresenter messagePresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        messagePresenter = new MessagePresenter(this);
        messagePresenter.getData();
    }

    private void initView() {
        mContext = this;
        messageAdapter = new MessageAdapter(mContext,messageDataList);
        recyclerMessage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The loading view acts as the empty view until data arrives. setMessage, or showMsg on a
        // failed load, then switches to view_empty, so no spinner is left.
        messageAdapter.setEmptyView(R.layout.view_loading,recyclerMessage);
        recyclerMessage.setAdapter(messageAdapter);
        //跳转到评论详情页
        recyclerMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens CommentInnerActivity with string extras: cId, then wId taken from the
                // item's pId, then wType, which is "20" when the item type is "f" and "10"
                // otherwise.
                Intent intent = new Intent(mContext,CommentInnerActivity.class);
                intent.putExtra("cId",String.valueOf(messageDataList.get(position).getcId()));
                intent.putExtra("wId",String.valueOf(messageDataList.get(position).getpId()));
                intent.putExtra("wType","f".equals(messageDataList.get(position).getType()) ? "20" : "10");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        messageAdapter.setEmptyView(R.layout.view_empty,recyclerMessage);
    }

    @Override
    public void setMessage(List<MessageData> messageData) {
        // Keeping this field in step with the adapter's data means click positions index the same
        // list the user sees.
        messageDataList = messageData;
        messageAdapter.setEmptyView(R.layout.view_empty,recyclerMessage);
        messageAdapter.setNewData(messageData);
        // Sent after every successful load, even one that returns an empty list.
        sendBroadcast(new Intent("READMSG"));
        //通知 我的消息列表刷新
        sendBroadcast(new Intent("READMYMSG"));
    }
}
