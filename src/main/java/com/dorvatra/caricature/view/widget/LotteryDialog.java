/*
 * A right-aligned lottery result dialog with an image, a title, a message and cancel and confirm
 * buttons. The constructor only stores the message, result tag and image resource; the views are
 * inflated and filled in onCreate, the first time the dialog is shown. A lotteryTag of 1 shows the
 * winning title and a message formatted with mgs, and any other value shows the thank-you text and
 * the other title. Each button forwards its tap to the ClickListenerInterface set through
 * setClicklistener, which must be set before either button is tapped.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.config.ClickListenerInterface;

public class LotteryDialog extends Dialog {
    private Context context;
    private String mgs;
    /**
     * The value 1 selects the winning texts in init; every other value selects the thank-you
     * texts.
     */
    private int lotteryTag;
    private int image;
    private ImageView ivImgs;
    private ImageView ivCancel;
    private ImageView ivSure;
    private TextView tvMsg;
    private TextView tvTitle;
    private ClickListenerInterface clickListenerInterface;

    public LotteryDialog(Context context, String mgs, int lotteryTag, int image) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mgs = mgs;
        this.lotteryTag = lotteryTag;
        this.image = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();
        // init runs first because it calls setContentView and sets the window width; the gravity
        // and the animation style are applied afterwards.
        Window window = this.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.bottom_menu_animation);

    }

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.lottery_dialog_layout, null);
        setContentView(view);

        tvTitle = (TextView) view.findViewById(R.id.lottery_title);
        tvMsg = (TextView) view.findViewById(R.id.lottery_content);
        ivImgs = (ImageView) view.findViewById(R.id.lottery_img);
        ivCancel = (ImageView) view.findViewById(R.id.cancel);
        ivSure = (ImageView) view.findViewById(R.id.dialog_sure);

        if (lotteryTag == 1) {
            tvMsg.setText(context.getString(R.string.result_message, mgs));
        } else {
            tvMsg.setText(context.getString(R.string.thank_take_part_ins));
        }
        if (lotteryTag == 1) {
            tvTitle.setText(context.getString(R.string.result_title));
        } else {
            tvTitle.setText(context.getString(R.string.result_titles));
        }

        ivImgs.setImageResource(image);

        //取消，确定监听
        ivCancel.setOnClickListener(new clickListener());
        ivSure.setOnClickListener(new clickListener());

        // The cast requires the dialog's context to be an Activity.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is eight elevenths of the display width, so on a 1080 px display it is 8640 /
        // 11 = 785 px after integer division.
        lp.width = display.getWidth() * 8 / 11;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * One instance per button; the view id decides whether doCancel or doSure is called, and ids
     * of other views are ignored.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.cancel:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.dialog_sure:
                    clickListenerInterface.doSure();
                    break;
            }
        }
    }
}
