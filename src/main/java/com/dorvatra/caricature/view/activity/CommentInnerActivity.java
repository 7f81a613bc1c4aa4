/*
 * Shows the replies inside one comment thread and lets the user write a reply through an embedded
 * EmotionFragment. The three ids read from the launching intent in initArgs go both to
 * CommentPresenter, which answers through setCommentData or showMsg, and into the fragment's
 * argument bundle. initWidget must create that bundle before initEmotionFragment fills it. The
 * fragment is shared by the list's touch, avatar-click and back handlers, and paging is driven by
 * the adapter's load-more callback, which checks the current list size before asking the presenter
 * for more.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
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
import com.dorvatra.caricature.adapter.CommentInnerAdapter;
import com.dorvatra.caricature.view.fragment.EmotionFragment;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.CommentData;
import com.dorvatra.factory.iview.activity.ICommentActivity;
import com.dorvatra.factory.presenter.activity.CommentPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.List;

public class CommentInnerActivity extends BaseActivity implements ICommentActivity, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Keys used both for the intent extras read in initArgs and for the same values copied into
     * the EmotionFragment bundle.
     */
    public static final String CID="cId";
    public static final String WID="wId";
    public static final String WTYPE="wType";

    private Bundle bundle;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.fl_emotionview)
    FrameLayout flEmotionview;

    private String cId;
    private String wId;
    private String wType;
    private CommentInnerAdapter commentInnerAdapter;
    /**
     * Same list last handed to the adapter by setCommentData; null until the first page arrives,
     * and used to map a clicked position back to its comment.
     */
    private List<CommentData> commentDataList;
    private CommentPresenter commentPresenter;


    private EmotionFragment emotionFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_inner_comment;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {

        cId=getIntent().getStringExtra(CID);
        wId=getIntent().getStringExtra(WID);
        wType=getIntent().getStringExtra(WTYPE);

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must exist before initView runs, because initEmotionFragment writes its arguments into
        // this bundle.
        bundle = new Bundle();
        initView();
    }

    @Override
    protected void initData() {
        super.initData();

        commentPresenter=new CommentPresenter(this);
        // Answers arrive through the setCommentData or showMsg callbacks.
        commentPresenter.getData(wId,wType,cId);
    }



    private void initView() {
        initRecyclerView();
        initEmotionFragment();

    }



    private void initRecyclerView() {
        // commentDataList is still null here. The loading layout stays as the empty view until
        // setCommentData delivers the first page, or showMsg reports a failed first load.
        commentInnerAdapter=new CommentInnerAdapter(this,commentDataList);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        commentInnerAdapter.setEmptyView(R.layout.view_loading,recyclerContent);

        recyclerContent.setAdapter(commentInnerAdapter);

        recyclerContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.image_icon:
                        // Tapping a reply's avatar hands that commenter's name to the input
                        // fragment; position indexes commentDataList, the list the adapter is
                        // showing.
                        emotionFragment.setName(commentDataList.get(position).getuName());
                        break;
                }
            }
        });
        commentInnerAdapter.setEnableLoadMore(true);
        commentInnerAdapter.setOnLoadMoreListener(this,recyclerContent);
        commentInnerAdapter.setLoadMoreView(new CustomLoadMoreView());


        // Any touch on the list hides the soft keyboard and calls isInterceptBackPress on the
        // fragment, ignoring its result; returning false leaves the event to the RecyclerView, so
        // scrolling still works.
        recyclerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                emotionFragment.isInterceptBackPress();
                return false;
            }
        });
    }
    /**
     * The two flags configure the fragment's input bar, and the three ids are the same ones passed
     * to the presenter.
     */
    public void initEmotionFragment() {
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide_bar_editText_and_btn", false);
        bundle.putString(CID,cId);
        bundle.putString(WID,wId);
        bundle.putString(WTYPE,wType);
        //替换fragment
        //创建修改实例
        emotionFragment = (EmotionFragment) EmotionFragment.newInstance(EmotionFragment.class, bundle);
        // The binding to the list is made before the transaction attaches the fragment.
        emotionFragment.bindToContentView(recyclerContent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_emotionview, emotionFragment);
        transaction.commit();

    }
    /**
     * Issues the same request as initData, so the result replaces the whole list through
     * setCommentData.
     */
    public void reset(){
        commentPresenter.getData(wId,wType,cId);
    }
    @OnClick({R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        // A failure during load more only marks that page as failed and keeps the current rows;
        // otherwise the first load failed, so the loading view is swapped for the empty-comment
        // layout.
        if (commentInnerAdapter.isLoading()) {
            // 当前状态为正在加载
            commentInnerAdapter.loadMoreFail();
        } else {
            commentInnerAdapter.setEmptyView(R.layout.layout_comment_empty,recyclerContent);
        }
    }

    @Override
    public void setCommentData(List<CommentData> commentData, int isLast) {
        commentDataList=commentData;
        // Each call replaces the adapter's contents with the given list, and the empty view
        // changes from loading to the empty-comment layout, which shows only when that list is
        // empty.
        commentInnerAdapter.setNewData(commentData);
        commentInnerAdapter.setEmptyView(R.layout.layout_comment_empty,recyclerContent);
        // isLast equal to 1 turns paging off; any other value leaves load more enabled.
        if(1==isLast){
            commentInnerAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment first; the activity only closes when the fragment reports it
        // did not consume the press.
        if (!emotionFragment.isInterceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With 7 rows load more is disabled and no request is made; with 10 or more rows the
        // presenter's loadMore is called.
        if(commentDataList.size()<10){
            commentInnerAdapter.setEnableLoadMore(false);
        }else{
            commentPresenter.loadMore(wId,wType,cId);
        }
    }

    @Override
    public void likeSuccess(int position) {

    }
}
