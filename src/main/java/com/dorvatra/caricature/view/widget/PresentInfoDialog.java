/*
 * A gift picker dialog that shows a grid of presents and the coin balance, lets the user mark one
 * present, and reports the choice through DialogCallback when the confirm button is tapped.
 * setList must be called before the dialog is first shown, because onCreate builds the grid from
 * listData. The grid shows copies of those entries holding only gold, id, image and name, so
 * selection flags are set on the copies and not on the caller's objects. presentId and num stay
 * null and 0 until a grid item is tapped.
 */
package com.dorvatra.caricature.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvatra.caricature.R;
import com.dorvatra.caricature.adapter.PresentInfoGridViewAdapter;
import com.dorvatra.factory.entity.PresentInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class PresentInfoDialog extends Dialog {
    /**
     * Called from the confirm button, so it has to be set before that button is tapped.
     */
    DialogCallback callback;

    List<PresentInfoEntity> listData;
    Context context;
    PresentInfoGridViewAdapter mAdapter;
    Button sure;
    /**
     * Set by the grid click handler and passed to the callback on confirm.
     */
    String presentId;
    int num;
    private String useGold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomeDialog();

    }

    /**
     * The list is only stored here; the grid is built from it in onCreate.
     */
    public void setList(List<PresentInfoEntity> listData) {
        this.listData = listData;
    }
    public void setUseGold(String useGold) {
        this.useGold=useGold;
    }
    public PresentInfoDialog(Context context) {
        super(context, R.style.mall_Dialog);
        this.context = context;
    }

    public PresentInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PresentInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public interface DialogCallback {
        void onClickRadioButton(String presentId, int num);
    }

    private void setCustomeDialog() {
        List<PresentInfoEntity> list = new ArrayList<PresentInfoEntity>();
        for (int i=0;i<listData.size();i++) {
            PresentInfoEntity present = new PresentInfoEntity();
            present.setGold(listData.get(i).getGold());
            present.setId(listData.get(i).getId());
            present.setImg(listData.get(i).getImg());
            present.setPresentName(listData.get(i).getPresentName());
            list.add(present);
        }

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dailog_presentinfo_layout, null);
        GridView gridView = (GridView) mView.findViewById(R.id.gridView);
        mAdapter = new PresentInfoGridViewAdapter(getContext(), list);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Keeps a single selection: the tapped item is marked and copied into presentId
                // and num, every other item is cleared, and the grid is redrawn.
                for (int i = 0; i < list.size(); i++)
                    if (position == i) {
                        list.get(i).setSelect(true);
                        presentId = list.get(i).getId();
                        num = list.get(i).getNum();
                    } else {
                        list.get(i).setSelect(false);
                    }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Reads the balance saved under the key "mb" in the "mb" preferences file and shows it as
        // text as stored; an empty string is used when nothing is saved.
        String goldBalance = context.getSharedPreferences("mb", Context.MODE_PRIVATE).getString("mb", "");
        TextView textViewUseGold = (TextView) mView.findViewById(R.id.txt_golds);
        textViewUseGold.setText("金币余额："+goldBalance+"金币");
        sure = (Button) mView.findViewById(R.id.btn_sure);
        setContentView(mView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 94% of the screen width, so 1080 px gives 1015.2, truncated to 1015 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.94);
        getWindow().setAttributes(lp);

        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes whatever was last selected; the dialog itself is not dismissed here.
                callback.onClickRadioButton(presentId, num);
            }
        });
    }
}
