/*
 * Shows a five-column grid of gift entries and a separate gold reward with a claim image, both
 * filled by WelfarePresenter after initData calls getData. setFiveGiftContent loads the grid.
 * setGiftThreeContent sets the gold text and records state and type, which onClick later reads to
 * decide whether to request the gold. A tap on a claimable grid entry and a tap on the gold image
 * both go through welfarePresenter.getGold with a gift type. The loading dialog opened in
 * initWidget is closed by setGiftThreeContent, netError or a non-empty grid result.
 */
package com.dorvatra.caricature.view.activity.newadd;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.WelfareAdapter;
import com.dorvatra.caricature.view.widget.LoadMainDialog;
import com.dorvatra.common.view.BaseActivity;
import com.dorvatra.factory.entity.FiveGiftDataEntity;
import com.dorvatra.factory.entity.GiftThreeDataEntity;
import com.dorvatra.factory.iview.activity.IWelfareView;
import com.dorvatra.factory.presenter.activity.WelfarePresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WelfareActivity extends BaseActivity implements IWelfareView, View.OnClickListener {

    /**
     * Starts empty so the adapter can be built in initView before any result arrives.
     */
    List<FiveGiftDataEntity> data = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_gold)
    TextView textViewGold;
    @BindView(R.id.image_gold)
    ImageView imageViewGold;
    @BindView(R.id.image_back)
    ImageView imageViewBack;
    @BindView(R.id.image_bg)
    ImageView imageBg;
    WelfareAdapter adapter;
    private WelfarePresenter welfarePresenter;
    private String type;
    /**
     * 0 means the gold can be claimed; onClick sets it to 1 once a claim is sent, and
     * setGiftThreeContent overwrites it with the server value.
     */
    private int state;
    LoadMainDialog loadMainDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        loadMainDialog = new LoadMainDialog(WelfareActivity.this);
        loadMainDialog.show();
        welfarePresenter = new WelfarePresenter(this);
        initView();
        imageViewGold.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }

    @Override
    protected void initWidows() {
        super.initWidows();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void initData() {
        super.initData();
        welfarePresenter.getData();
    }

    private void initView() {
        // Five spans per row, so ten entries fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WelfareAdapter(this, data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setFiveGiftContent(final List<FiveGiftDataEntity> mData) {
        data = mData;
        // An empty list hides both the background image and the grid instead of showing an empty
        // grid.
        if (mData.isEmpty()) {
            imageBg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.setNewData(mData);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only an entry whose gift state is the string "3" can be claimed; comparing
                    // from the literal side also handles a null state, which falls to the toast.
                    if ("3".equals(mData.get(position).getGiftState())) {
                        welfarePresenter.getGold(mData.get(position).getGiftType());
                    } else {
                        ToastUtil.customToastView("暂时不可领取！");
                    }
                }
            });

            if (loadMainDialog != null && loadMainDialog.isShowing()) {
                loadMainDialog.dismiss();
            }
        }


    }

    @Override
    public void setGiftThreeContent(GiftThreeDataEntity mData) {
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
        textViewGold.setText(getString(R.string.result_gold, mData.getAddGold()));
        state = mData.getGiftState();
        type = mData.getGiftType();
        // The claimable image needs state 0 and a gold amount other than "0": state 0 with "20"
        // shows it, while state 0 with "0", or any other state, shows the second image.
        // getAddGold() must be non-null.
        if (state == 0 && !mData.getAddGold().equals("0")) {
            imageViewGold.setImageResource(R.mipmap.lingqu);
        } else {
            imageViewGold.setImageResource(R.mipmap.yilingqu);
        }
    }

    @Override
    public void netError() {
        if (loadMainDialog != null && loadMainDialog.isShowing()) {
            loadMainDialog.dismiss();
        }
        ToastUtil.customToastView("网络错误");
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.image_gold:
                // state is flipped to 1 right after the request, so a second tap sends no further
                // claim and instead turns off clicks on the image.
                if (state == 0) {
                    welfarePresenter.getGold(type);
                    state = 1;
                } else {
                    imageViewGold.setClickable(false);
                }
                break;
        }

    }
}
