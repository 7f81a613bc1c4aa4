/*
 * Shows the comment list for the work identified by the wId and wType extras, with an emotion
 * input panel below it. Each onResume builds a new CommentPresenter and reloads the first page.
 * The presenter answers through setCommentData, showMsg and likeSuccess, which update the list and
 * the adapter's empty and load-more states. Tapping most parts of a comment opens
 * CommentInnerActivity for that comment, while the like icon goes through the presenter.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.CommentAdapter;
import com.dorvatra.caricature.view.fragment.EmotionFragment;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.factory.iview.activity.ICommentActivity;
import com.dorvatra.factory.presenter.activity.CommentPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.List;

public class CommentActivity extends BaseActivity implements ICommentActivity, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.fl_emotionview)
    FrameLayout flEmotionview;
    private CommentPresenter commentPresenter;
    private CommentAdapter commentAdapter;
    private List<CommentData> commentDataList;
    private EmotionFragment emotionFragment;
    public static final String CID = "cId";
    public static final String WID = "wId";
    public static final String WTYPE = "wType";
    /**
     * cId is the third argument of loadMore and is handed to the emotion fragment. First-page
     * requests pass an empty string in that position instead.
     */
    private String cId;
    private String wId;
    private String wType;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        cId = getIntent().getStringExtra(CID);
        wId = getIntent().getStringExtra(WID);
        wType = getIntent().getStringExtra(WTYPE);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Because the presenter is created here, returning from CommentInnerActivity reloads the first
     * page. commentPresenter stays null until the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        commentPresenter = new CommentPresenter(this);
        commentPresenter.getData(wId, wType, "");
    }

    private void initView() {
        initRecyclerView();
        initEmotionFragment();
    }

    private void initRecyclerView() {
        // commentDataList is still null here. It is first assigned in setCommentData, which hands
        // the same list to the adapter.
        commentAdapter = new CommentAdapter(this, commentDataList);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The loading layout shows as the empty view until the first data arrives. setCommentData,
        // or a failed first load in showMsg, swaps in the empty-comment layout.
        commentAdapter.setEmptyView(R.layout.view_loading, recyclerContent);
        recyclerContent.setAdapter(commentAdapter);
        // Only child clicks act. The like icon asks the presenter to like that comment, and the
        // other listed views open the inner comment screen.
        recyclerContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_icon:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_time:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_name:
                        intentCommentInner(position);
                        break;
                    case R.id.image_like:
                        // position indexes commentDataList directly. This matches the adapter
                        // because both hold the same list.
                        commentPresenter.giveLike(String.valueOf(commentDataList.get(position).getId()), position);
                        break;
                    case R.id.image_comment:
                        intentCommentInner(position);
                        break;
                    case R.id.txt_comment_content:
                        intentCommentInner(position);
                        break;
                    default:
                        break;
                }
            }
        });
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setOnLoadMoreListener(this, recyclerContent);
        commentAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Touching the list hides the keyboard and calls isInterceptBackPress, whose result is
        // ignored. Returning false still lets the list scroll.
        recyclerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                emotionFragment.isInterceptBackPress();
                return false;
            }
        });
    }

    private void intentCommentInner(int position) {
        // Passes the tapped comment's id under CID but keeps this screen's wId and wType.
        Intent intent = new Intent(CommentActivity.this, CommentInnerActivity.class);
        intent.putExtra(CID, commentDataList.get(position).getId());
        intent.putExtra(WID, wId);
        intent.putExtra(WTYPE, wType);
        startActivity(intent);
    }

    public void initEmotionFragment() {
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide_bar_editText_and_btn", false);
        bundle.putString(CID, cId);
        bundle.putString(WID, wId);
        bundle.putString(WTYPE, wType);
        // The fragment is given the list view and placed into fl_emotionview, so this must run
        // after the views are bound.
        emotionFragment = (EmotionFragment) EmotionFragment.newInstance(EmotionFragment.class, bundle);
        emotionFragment.bindToContentView(recyclerContent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_emotionview, emotionFragment);
        transaction.commit();
    }

    @OnClick({R.id.image_back, R.id.txt_comment_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        // If a load-more request is in flight, it is marked failed. Otherwise the message is taken
        // as a first-page failure, and the loading view is replaced by the empty layout.
        if (commentAdapter.isLoading()) {
            commentAdapter.loadMoreFail();
        } else {
            commentAdapter.setEmptyView(R.layout.layout_comment_empty, recyclerContent);
        }
    }

    /**
     * The activity handles back only when the emotion fragment does not consume it.
     */
    @Override
    public void onBackPressed() {
        //拦截back按键
        if (!emotionFragment.isInterceptBackPress()) {
            super.onBackPressed();
        }
    }

    public void reset() {
        commentPresenter.getData(wId, wType, "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than ten items means no further page. For example, with 7 comments load-more is
        // switched off, while with 10 or more loadMore is called with cId.
        if (commentDataList.size() < 10) {
            commentAdapter.setEnableLoadMore(false);

        } else {
            commentPresenter.loadMore(wId, wType, cId);
        }
    }

    @Override
    public void setCommentData(List<CommentData> commentData, int isLast) {
        // The list is replaced wholesale, so item clicks and likeSuccess index into the same
        // object the adapter shows.
        commentDataList = commentData;
        commentAdapter.setNewData(commentData);

        // Set only after data arrives, so an empty result shows the no-comment layout instead of
        // the loading one.
        commentAdapter.setEmptyView(R.layout.layout_comment_empty, recyclerContent);

        // An isLast of 1 marks the final page; any other value leaves load-more as it was.
        if (1 == isLast) {
            commentAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void likeSuccess(int position) {
        // Marks the comment liked and bumps the count string: "12" parses to 12 and is stored as
        // "13". A non-numeric count makes Integer.valueOf throw. Only that row is redrawn.
        commentDataList.get(position).setIsLike("1");
        String newLikeNum = String.valueOf(Integer.valueOf(commentDataList.get(position).getCoPraise()) + 1);
        commentDataList.get(position).setCoPraise(newLikeNum);
        commentAdapter.notifyItemChanged(position);
    }
}
