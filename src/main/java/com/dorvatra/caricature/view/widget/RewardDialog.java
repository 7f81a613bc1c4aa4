/*
 * Shows a dialog with two figures taken from a PayInfoData, lets the user pick one of nine fixed
 * amounts, and passes the picked amount to a confirm callback. The constructor inflates the layout
 * and binds the views through ButterKnife, so every annotated field is filled before txtRemain and
 * txtReward are written. Each tile click first runs reset on all nine tiles, then highlights the
 * clicked tile and stores its amount, so at most one tile looks selected. The charge button opens
 * RechargeActivity; cancel and confirm call their optional listeners and then dismiss.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.factory.entity.PayInfoData;

/**
 * The selection is held only in amount, and the click handler keeps the look of the tiles in step
 * with it.
 */
public class RewardDialog extends Dialog {

    /**
     * Kept so the charge button can start RechargeActivity from the context the dialog was built
     * with.
     */
    private Context context;
    /**
     * The two figure views are written once, in the constructor, and only when data is not null.
     */
    @BindView(R.id.txt_remain)
    TextView txtRemain;
    @BindView(R.id.txt_reward)
    TextView txtReward;
    /**
     * Each amount tile is a group of three: a label, a marker image and a container. Only the
     * containers are click targets.
     */
    @BindView(R.id.txt_10)
    TextView txt10;
    @BindView(R.id.image_10)
    ImageView image10;
    @BindView(R.id.rl_10)
    RelativeLayout rl10;
    @BindView(R.id.txt_30)
    TextView txt30;
    @BindView(R.id.image_30)
    ImageView image30;
    @BindView(R.id.rl_30)
    RelativeLayout rl30;
    @BindView(R.id.txt_60)
    TextView txt60;
    @BindView(R.id.image_60)
    ImageView image60;
    @BindView(R.id.rl_60)
    RelativeLayout rl60;
    @BindView(R.id.txt_80)
    TextView txt80;
    @BindView(R.id.image_80)
    ImageView image80;
    @BindView(R.id.rl_80)
    RelativeLayout rl80;
    @BindView(R.id.txt_120)
    TextView txt120;
    @BindView(R.id.image_120)
    ImageView image120;
    @BindView(R.id.rl_120)
    RelativeLayout rl120;
    @BindView(R.id.txt_200)
    TextView txt200;
    @BindView(R.id.image_200)
    ImageView image200;
    @BindView(R.id.rl_200)
    RelativeLayout rl200;
    @BindView(R.id.txt_400)
    TextView txt400;
    @BindView(R.id.image_400)
    ImageView image400;
    @BindView(R.id.rl_400)
    RelativeLayout rl400;
    @BindView(R.id.txt_600)
    TextView txt600;
    @BindView(R.id.image_600)
    ImageView image600;
    @BindView(R.id.rl_600)
    RelativeLayout rl600;
    @BindView(R.id.txt_1000)
    TextView txt1000;
    @BindView(R.id.image_1000)
    ImageView image1000;
    @BindView(R.id.rl_1000)
    RelativeLayout rl1000;
    /**
     * The selected and unselected looks are bound along with the views. reset applies the black
     * and unselected pair, and each tile case applies the white and selected pair.
     */
    @BindColor(R.color.color_white)
    int white;
    @BindColor(R.color.black_reward)
    int black;
    @BindDrawable(R.drawable.bg_reward)
    Drawable bgSelect;
    @BindDrawable(R.drawable.bg_reward_unselect)
    Drawable bgUnSelect;

    /**
     * Value passed to the confirm listener. It stays "10" if the user confirms without tapping a
     * tile.
     */
    private String amount = "10";

    /**
     * data may be null. In that case the two figure views keep whatever text the layout gives
     * them.
     */
    public RewardDialog(Context context, PayInfoData data) {
        super(context, R.style.TransDialog);

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, because setContentView makes the dialog window its container.
        View view = inflater.inflate(R.layout.view_reward_dialog, null);
        setContentView(view);
        // Must run before any bound field is read, since the figure lines below use the bound
        // views.
        ButterKnife.bind(this, view);

        if (data != null) {
            // String.valueOf turns the numeric values from the getters into text for setText.
            txtRemain.setText(String.valueOf(data.getuGold()));
            txtReward.setText(String.valueOf(data.getAward()));
        }

    }

    /**
     * One handler serves every clickable id. An id must appear both in this list and as a case
     * below. An id missing from the list never reaches the switch, and a listed id with no case
     * does nothing.
     */
    @OnClick({R.id.txt_cancel, R.id.txt_charge, R.id.txt_confirm, R.id.rl_10, R.id.rl_30, R.id.rl_60, R.id.rl_80, R.id.rl_120, R.id.rl_200, R.id.rl_400, R.id.rl_600, R.id.rl_1000})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The listener runs before dismiss, and the dialog closes even when no listener is
            // set.
            case R.id.txt_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.OnClick(view);
                }
                dismiss();
                break;
            case R.id.txt_charge:
                // No listener is told about this path. The dialog only opens the recharge screen
                // and closes.
                Intent intent = new Intent(context, RechargeActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            // Every tile case keeps the same order: reset clears all tiles, then this tile gets
            // the white text, the selected background and a visible marker, and amount takes the
            // tile's value. For example, tapping rl_30 and then rl_120 leaves only the 120 tile
            // highlighted, with amount at "120".
            case R.id.rl_10:
                reset();
                txt10.setTextColor(white);
                rl10.setBackground(bgSelect);
                image10.setVisibility(View.VISIBLE);

                amount = "10";
                break;
            case R.id.rl_30:
                reset();
                txt30.setTextColor(white);
                rl30.setBackground(bgSelect);
                image30.setVisibility(View.VISIBLE);

                amount = "30";
                break;
            case R.id.rl_60:
                reset();
                txt60.setTextColor(white);
                rl60.setBackground(bgSelect);
                image60.setVisibility(View.VISIBLE);

                amount = "60";
                break;
            case R.id.rl_80:
                reset();
                txt80.setTextColor(white);
                rl80.setBackground(bgSelect);
                image80.setVisibility(View.VISIBLE);

                amount = "80";
                break;
            case R.id.rl_120:
                reset();
                txt120.setTextColor(white);
                rl120.setBackground(bgSelect);
                image120.setVisibility(View.VISIBLE);

                amount = "120";
                break;
            case R.id.rl_200:
                reset();
                txt200.setTextColor(white);
                rl200.setBackground(bgSelect);
                image200.setVisibility(View.VISIBLE);

                amount = "200";
                break;
            case R.id.rl_400:
                reset();
                txt400.setTextColor(white);
                rl400.setBackground(bgSelect);
                image400.setVisibility(View.VISIBLE);

                amount = "400";
                break;
            case R.id.rl_600:
                reset();
                txt600.setTextColor(white);
                rl600.setBackground(bgSelect);
                image600.setVisibility(View.VISIBLE);

                amount = "600";
                break;
            case R.id.rl_1000:
                reset();
                txt1000.setTextColor(white);
                rl1000.setBackground(bgSelect);
                image1000.setVisibility(View.VISIBLE);

                amount = "1000";
                break;
            // Sends the latest tapped amount, or the default "10", and then closes the dialog.
            case R.id.txt_confirm:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.OnClick(view, amount);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns all nine tiles to the unselected look but leaves amount unchanged, so each caller
     * sets amount itself. A new tile has to be added both here and as a case in the click handler.
     */
    private void reset() {
        txt10.setTextColor(black);
        rl10.setBackground(bgUnSelect);
        image10.setVisibility(View.INVISIBLE);

        txt30.setTextColor(black);
        rl30.setBackground(bgUnSelect);
        image30.setVisibility(View.INVISIBLE);

        txt60.setTextColor(black);
        rl60.setBackground(bgUnSelect);
        image60.setVisibility(View.INVISIBLE);

        txt80.setTextColor(black);
        rl80.setBackground(bgUnSelect);
        image80.setVisibility(View.INVISIBLE);

        txt120.setTextColor(black);
        rl120.setBackground(bgUnSelect);
        image120.setVisibility(View.INVISIBLE);

        txt200.setTextColor(black);
        rl200.setBackground(bgUnSelect);
        image200.setVisibility(View.INVISIBLE);

        txt400.setTextColor(black);
        rl400.setBackground(bgUnSelect);
        image400.setVisibility(View.INVISIBLE);

        txt600.setTextColor(black);
        rl600.setBackground(bgUnSelect);
        image600.setVisibility(View.INVISIBLE);

        txt1000.setTextColor(black);
        rl1000.setBackground(bgUnSelect);
        image1000.setVisibility(View.INVISIBLE);
    }

    /**
     * One slot only. A later setter call replaces the earlier listener, and null turns the
     * callback off.
     */
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Receives the clicked confirm view and the selected amount as a string such as "60".
     */
    public interface OnConfirmClickListener {
        void OnClick(View v, String amount);
    }

    public void setConfirmClickListenerr(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


    /**
     * Same single-slot arrangement for cancel. The charge button never calls it.
     */
    private OnCancelClickListener onCancelClickListener;

    public interface OnCancelClickListener {
        void OnClick(View v);
    }

    public void setCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
