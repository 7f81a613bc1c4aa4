// Stand-in for SwitcherView (com.maning.library), written from this app's callers:
// shows a list of strings one at a time, each sliding up out of the view for the next one every
// three seconds once rolling starts; destroySwitcher stops it.
package com.maning.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class SwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final int ROLLING_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> resource = new ArrayList<String>();
    private int currentIndex;

    private final Runnable rolling = new Runnable() {
        @Override
        public void run() {
            if (resource.size() > 1) {
                currentIndex = (currentIndex + 1) % resource.size();
                setText(resource.get(currentIndex));
                handler.postDelayed(rolling, ROLLING_TIME);
            }
        }
    };

    public SwitcherView(Context context) {
        this(context, null);
    }

    public SwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void setResource(ArrayList<String> resource) {
        this.resource = resource;
    }

    /** Shows the first string and rolls on to the next every three seconds. */
    public void startRolling() {
        handler.removeCallbacks(rolling);
        currentIndex = 0;
        if (resource.size() > 0) {
            setCurrentText(resource.get(0));
            handler.postDelayed(rolling, ROLLING_TIME);
        }
    }

    public void destroySwitcher() {
        handler.removeCallbacks(rolling);
    }
}
