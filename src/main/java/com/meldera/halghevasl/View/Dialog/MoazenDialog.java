/*
 * Lets the user pick a call-to-prayer voice from the entries stored locally. The constructor loads
 * all AzanModel entries and shows them through MoazenRecyclerAdapter, passing the item string to
 * the adapter as well. The save icon hands the adapter's selection to the caller's listener and
 * then closes. The exit icon closes without calling the listener.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.AzanModel;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.AsyncListiner;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.View.Adapters.MoazenRecyclerAdapter;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class MoazenDialog extends Dialog {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MoazenRecyclerAdapter adapter;
    /**
     * The caller's callback. It receives the chosen entry only from saved().
     */
    private AsyncListiner<AzanModel> listiner;
    private List<AzanModel> azanModels;
    public MoazenDialog(@NonNull Context context, String item,AsyncListiner<AzanModel> listiner) {
        super(context);
        this.listiner = listiner;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_moazen);
        ButterKnife.bind(this);

        try {
            // get() waits for the stored list. On failure the stack trace is printed and no
            // adapter is set on the list view.
            azanModels = new LocalRepository.azan.select(getContext()).execute().get();
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new MoazenRecyclerAdapter(azanModels,item);
            recycler.setAdapter(adapter);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.im_save)
    void saved(){
        // A selected value of -1 means nothing is chosen, so a toast asks for a choice and the
        // dialog stays open.
        if (adapter.selected == -1)
            Toast.makeText(getContext(), "یک گزینه را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        else {
            // The listener runs with the entry from getazan() before the dialog is dismissed.
            listiner.run(adapter.getazan());
            dismiss();
        }
    }

    @OnClick(R.id.im_exit)
    void exited(){
        dismiss();
    }
}
