/*
 * Shows one of five rankings of comic works in a vertical list, and a row of five tabs switches
 * between them. The fragment is the view for RankingPresenter. It asks for a ranking through
 * getData or loadMore, and the presenter answers through setWorkData with the rows and a last-page
 * flag, or through showMsg with a message. The opt field is the state every path shares: a tab
 * click sets it, and each request, the load-more check and the item click read it. initWidget must
 * build the adapter and initData must create the presenter before any tab click or scroll reaches
 * them.
 */
package com.dorvatra.caricature.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.RankingWorkAdapter;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.widget.CustomLoadMoreView;
import com.dorvatra.common.view.LazyBaseFragment;
import com.dorvatra.factory.entity.RankingWorkData;
import com.dorvatra.factory.iview.fragment.IRankingFragment;
import com.dorvatra.factory.presenter.fragment.RankingPresenter;
import com.dorvatra.utils.toast.ToastUtil;

import java.util.List;

public class RankingComicFragment extends LazyBaseFragment implements IRankingFragment, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.txt_heat)
    TextView txtHeat;
    @BindView(R.id.image_heat)
    ImageView imageHeat;
    @BindColor(R.color.color_pink)
    int pink;
    @BindColor(R.color.color_gray)
    int gray;
    @BindView(R.id.txt_reward)
    TextView txtReward;
    @BindView(R.id.image_reward)
    ImageView imageReward;
    @BindView(R.id.txt_sales)
    TextView txtSales;
    @BindView(R.id.image_sales)
    ImageView imageSales;
    @BindView(R.id.txt_new)
    TextView txtNew;
    @BindView(R.id.image_new)
    ImageView imageNew;
    @BindView(R.id.txt_end)
    TextView txtEnd;
    @BindView(R.id.image_end)
    ImageView imageEnd;
    @BindView(R.id.recycler_ranking)
    RecyclerView recyclerRanking;
    @BindView(R.id.txt_refresh_time)
    TextView txtRefreshTime;
    @BindView(R.id.ll_refresh_time)
    LinearLayout llRefreshTime;

    /**
     * Created in initData. The tab click and load-more paths both call it, so they rely on
     * initData having already run.
     */
    private RankingPresenter rankingPresenter;
    // Ranking type: 1 heat, 2 reward, 3 sales, 4 new, 5 finished
    private String opt = "1";
    /**
     * Holds the last list handed over by setWorkData. Item clicks index into it by position and
     * load-more checks its size, so it stays null until the first answer arrives.
     */
    private List<RankingWorkData> rankingWorkData;
    private RankingWorkAdapter rankingWorkAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ranking_comic;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initView();
    }

    @Override
    protected void initData() {
        super.initData();
        rankingPresenter = new RankingPresenter(this);
        // Requests the ranking for the current opt, which starts as heat.
        rankingPresenter.getData("10", opt);
    }

    @Override
    public void onLazyLoad() {

    }

    private void initView() {
        // The list passed here is still null, so the adapter starts with no rows until setWorkData
        // fills it through setNewData. The same "10" is given as the first argument of every
        // presenter call in this fragment.
        rankingWorkAdapter = new RankingWorkAdapter(getContext(), rankingWorkData, "10");
        recyclerRanking.setAdapter(rankingWorkAdapter);
        recyclerRanking.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Registers this fragment so the adapter calls onLoadMoreRequested when the list reaches
        // its last row. CustomLoadMoreView is the footer shown while that load runs.
        rankingWorkAdapter.setOnLoadMoreListener(this, recyclerRanking);
        rankingWorkAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerRanking.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of the reward ranking do not open a detail page
                if (!"2".equals(opt)) {
                    Intent intent = new Intent(getActivity(), ComicDetailsActivity.class);
                    Log.i(TAG, "onSimpleItemClick: " + rankingWorkData.get(position).getId());
                    // The id is sent as a String under the key "wrokId", so the detail activity
                    // must read it with that exact key and type.
                    intent.putExtra("wrokId", String.valueOf(rankingWorkData.get(position).getId()));
                    startActivity(intent);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_show:
                        // Finds the nested list inside the clicked row. This can be null when no
                        // bound view exists at that position, and both branches check for it.
                        // isShown is also false when a parent is hidden, so such a list is made
                        // visible.
                        RecyclerView recyclerView = (RecyclerView) adapter.getViewByPosition(position, R.id.recycler_detail);
                        if (recyclerView != null && !recyclerView.isShown()) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else if (recyclerView != null) {
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_heat, R.id.rl_reward, R.id.rl_sales, R.id.rl_new, R.id.rl_end})
    public void onViewClicked(View view) {
        // Each case follows the same order. reset clears all five tabs, then the chosen tab turns
        // pink and its marker is shown. opt is updated before the request, so later load-more
        // calls and item clicks use the new ranking. Last, the footer is removed so the end marker
        // of the previous ranking does not stay under the new one.
        switch (view.getId()) {
            case R.id.rl_heat:
                reset();
                txtHeat.setTextColor(pink);
                imageHeat.setVisibility(View.VISIBLE);
                opt = "1";
                rankingPresenter.getData("10", opt);
                rankingWorkAdapter.removeAllFooterView();
                break;
            case R.id.rl_reward:
                reset();
                txtReward.setTextColor(pink);
                imageReward.setVisibility(View.VISIBLE);
                opt = "2";
                rankingPresenter.getData("10", opt);
                rankingWorkAdapter.removeAllFooterView();
                break;
            case R.id.rl_sales:
                reset();
                txtSales.setTextColor(pink);
                imageSales.setVisibility(View.VISIBLE);
                opt = "3";
                rankingPresenter.getData("10", opt);
                rankingWorkAdapter.removeAllFooterView();
                break;
            case R.id.rl_new:
                reset();
                txtNew.setTextColor(pink);
                imageNew.setVisibility(View.VISIBLE);
                opt = "4";
                rankingPresenter.getData("10", opt);
                rankingWorkAdapter.removeAllFooterView();
                break;
            case R.id.rl_end:
                reset();
                txtEnd.setTextColor(pink);
                imageEnd.setVisibility(View.VISIBLE);
                opt = "5";
                rankingPresenter.getData("10", opt);
                rankingWorkAdapter.removeAllFooterView();
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space, so the tab labels do not shift when
     * the selection changes.
     */
    private void reset() {
        txtHeat.setTextColor(gray);
        imageHeat.setVisibility(View.INVISIBLE);

        txtReward.setTextColor(gray);
        imageReward.setVisibility(View.INVISIBLE);

        txtSales.setTextColor(gray);
        imageSales.setVisibility(View.INVISIBLE);

        txtNew.setTextColor(gray);
        imageNew.setVisibility(View.INVISIBLE);

        txtEnd.setTextColor(gray);
        imageEnd.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.customToastView(msg);
        if (rankingWorkAdapter.isLoading()) {
            // A pending load-more is marked as failed so the footer leaves its loading state. A
            // message for a tab request leaves the list as it is.
            rankingWorkAdapter.loadMoreFail();
        }
    }

    @Override
    public void setWorkData(List<RankingWorkData> rankingWorkData, int isLast) {
        this.rankingWorkData = rankingWorkData;
        // setNewData replaces every row, so whatever list the presenter passes, including after
        // loadMore, becomes the whole content shown.
        rankingWorkAdapter.setNewData(rankingWorkData);
        // isLast of 1 is the last page: load-more is turned off and the end footer is shown.
        if (1 == isLast) {
            rankingWorkAdapter.setEnableLoadMore(false);
            // The footer is inflated without a parent. removeAllFooterView in onViewClicked takes
            // it away again when another tab is chosen.
            View end = getLayoutInflater().inflate(R.layout.view_load_end, null);
            rankingWorkAdapter.setFooterView(end);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 stored rows means the list was already short, so no further page is
        // requested. For example, 7 rows turns load-more off, while 10 or more sends loadMore for
        // the current opt.
        if (rankingWorkData.size() < 10) {
            rankingWorkAdapter.setEnableLoadMore(false);
        } else {
            rankingPresenter.loadMore("10", opt);
        }
    }
}
