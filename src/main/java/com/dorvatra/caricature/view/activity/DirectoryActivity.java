/*
 * Shows the chapter list of one work and opens the chosen chapter in the fiction reader or the
 * comic reader. The work type and id come from the intent and are exposed again through getType
 * and getWorkId. DirectoryPresenter is asked for data on every onResume and answers through
 * setData or netWorkError; non-null data or a network error closes the loading dialog opened in
 * initWidget. The data kept by setData is what the click handler and intentComic index into, and
 * the sort toggle flips its icon before asking the presenter to reorder.
 */
package com.dorvatra.caricature.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.DirectoryAdapter;
import com.dorvatra.caricature.app.MyApplication;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.DirecotryResultData;
import com.dorvatra.factory.iview.activity.IDirectoryActivity;
import com.dorvatra.factory.presenter.activity.DirectoryPresenter;
import com.dorvatra.utils.toast.ToastUtil;

public class DirectoryActivity extends BaseActivity implements IDirectoryActivity {
    public static final String WORKTYPE = "workType";
    public static final String WORKID = "workId";

    @BindView(R.id.recycler_directoy)
    RecyclerView recyclerDirectoy;
    @BindView(R.id.image_shunxu)
    ImageView imageShunxu;

    private Context mContext;
    /**
     * These defaults are replaced by whatever the intent carries in initArgs.
     */
    private String type = "";
    private String workId = "";

    private DirectoryAdapter directoryAdapter;
    /**
     * Last result from setData; the click handler, intentRead and intentComic read chapters from
     * it by position.
     */
    private DirecotryResultData direcotryResultData;

    private DirectoryPresenter directoryPresenter;

    private LoadMainDialog loadDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_directory;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {

        type = this.getIntent().getStringExtra(WORKTYPE);
        workId = this.getIntent().getStringExtra(WORKID);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mContext = this;

        // The dialog stays up until setData receives non-null data or netWorkError is called.
        loadDialog = new LoadMainDialog(mContext);
        loadDialog.show();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only creates the presenter; the fetch happens in onResume, so the list reloads each time
        // the screen returns to the foreground.
        directoryPresenter = new DirectoryPresenter(this);
    }

    @Override
    protected void setStatusBar() {

    }

    @OnClick({R.id.rl_close, R.id.image_shunxu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.image_shunxu:
                // When status is true the icon becomes zhengxu and status false; otherwise daoxu
                // and true; updateOrder runs after either flip.
                if (status) {
                    imageShunxu.setImageResource(R.mipmap.zhengxu);
                    status = false;
                } else {
                    imageShunxu.setImageResource(R.mipmap.daoxu);
                    status = true;
                }
                directoryPresenter.updateOrder();
                break;
        }
    }

    @Override
    public void netWorkError() {
        loadDialog.dismiss();
        ToastUtil.customToastView("网络错误");
    }

    @Override
    public void setData(DirecotryResultData data) {
        if (data != null) {
            if (!data.equals("")) {
                loadDialog.dismiss();
                direcotryResultData = data;
                // A new adapter is built from the chapters and reading history instead of updating
                // the placeholder from initRecycler.
                directoryAdapter = new DirectoryAdapter(mContext, data.getChapters(),data.getHistory());
                recyclerDirectoy.setAdapter(directoryAdapter);
            }

        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getWorkId() {
        return workId;
    }

    @Override
    public void intentRead(ChapterData chapterData, int postion) {
        // Any running ReadFictionActivity is closed first, so the chosen chapter opens in a fresh
        // instance.
        MyApplication.finishSingleActivityByClass(ReadFictionActivity.class);
        Intent intent = new Intent(mContext, ReadFictionActivity.class);
        intent.putExtra("intentRead", chapterData);
        //跨目录重新阅读其他章节刷新数据
        intent.putExtra("id", direcotryResultData.getChapters().get(postion).getId());
        // The same chapter id is also recorded through AppConfig.setsID before launch.
        AppConfig.setsID(direcotryResultData.getChapters().get(postion).getId());
        startActivity(intent);
    }

    @Override
    public void intentLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    private void initRecycler() {
        DirecotryResultData data = new DirecotryResultData();
        // Placeholder adapter with the chapters of an empty DirecotryResultData and no history, so
        // the list is set up before data arrives.
        directoryAdapter = new DirectoryAdapter(mContext, data.getChapters(),null);
        recyclerDirectoy.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerDirectoy.setAdapter(directoryAdapter);
        recyclerDirectoy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "20" hands the position to the presenter; every other type opens the comic
                // reader or login based on the chapter's flags.
                if ("20".equals(type)){
                    directoryPresenter.intentRead(position);
                }else{
                    // Checked in order: isFree "0" opens the chapter; otherwise isPay "0" opens it
                    // only when AppConfig.isLogin is set, else login; isPay "2" goes to login; any
                    // other isPay opens it. E.g. isFree "1" with isPay "0" while logged out leads
                    // to LoginActivity.
                    if ("0".equals(direcotryResultData.getChapters().get(position).getIsFree())) {
                        intentComic(position);
                    } else if ("0".equals(direcotryResultData.getChapters().get(position).getIsPay())) {
                        if (AppConfig.isLogin) {
                            intentComic(position);
                        } else {
                            intentLogin();
                        }
                    } else if ("2".equals(direcotryResultData.getChapters().get(position).getIsPay())) {
                        intentLogin();
                    } else {
                        intentComic(position);
                    }
                }

            }
        });
    }

    /**
     * Starts true and is flipped on each tap of the sort icon in onViewClicked.
     */
    private boolean status = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch is here, returning from a reader or from login refreshes the chapter
        // list.
        directoryPresenter.getData();
    }

    private void intentComic(int position) {
        Intent intent = new Intent(mContext, ReadComicActivity.class);
        // Passes the chapter's order, the work id and the chapter id to ReadComicActivity, and
        // records the chapter id through AppConfig.setComSID before starting it.
        intent.putExtra("order", direcotryResultData.getChapters().get(position).getOrder());
        intent.putExtra(WORKID, workId);
        intent.putExtra("comicId", direcotryResultData.getChapters().get(position).getId());
        AppConfig.setComSID(direcotryResultData.getChapters().get(position).getId());
        startActivity(intent);
    }
}
