/*
 * Shows a list of CityModel entries in a dialog with no title bar and a transparent window
 * background, titled for province or city choice by the province flag. Picking an entry passes its
 * string to the caller's listiner and then dismisses the dialog. The exit icon dismisses without
 * calling listiner.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.AsyncListiner;
import com.meldera.halghevasl.View.Adapters.CityRecyclerAdapter;

import java.util.List;
import java.util.Objects;

public class OstanDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    public OstanDialog(Context activity, boolean province, List<CityModel> data, AsyncListiner<String> listiner) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_city);
        // Binding must follow setContentView, because it looks up title and recycler in the
        // inflated layout; until then both fields are null.
        ButterKnife.bind(this);
        if(province) title.setText("انتخاب استان");
        else title.setText("انتخاب شهر");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter callback runs listiner before dismiss, so the caller gets the choice even
        // though the dialog closes right after.
        CityRecyclerAdapter adapter = new CityRecyclerAdapter(data, province,str ->{
            listiner.run(str);
            dismiss();
        });
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
    }
    @OnClick(R.id.im_exit)
    void onExitClicked(){
        dismiss();
    }
}
