/*
 * Shows CityModel rows as names and reports a tap through the AsyncListiner. name() is the single
 * place that picks the text, so the bound label and the value sent on a tap always match. The
 * province flag, fixed at construction, decides whether getOstan or getName is used for both.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.AsyncListiner;

import java.util.List;

/**
 * Lists provinces (province true, by getOstan) or cities (by getName); a tap hands the shown name
 * to the listener.
 */
public class CityRecyclerAdapter extends RecyclerView.Adapter<CityRecyclerAdapter.CityViewHolder> {

    private List<CityModel> list;
    private boolean province;
    private AsyncListiner<String> listiner;

    public CityRecyclerAdapter(List<CityModel> list, boolean province, AsyncListiner<String> listiner) {
        this.list = list;
        this.province = province;
        this.listiner = listiner;
    }

    /**
     * Example: with province true, a row whose getOstan is X shows X and a tap sends X, whatever
     * getName holds.
     */
    private String name(int position) {
        return province ? list.get(position).getOstan() : list.get(position).getName();
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        holder.tvTitle.setText(name(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        CityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked() {
            // getAdapterPosition is the row's current index, so the name sent follows the list as
            // it is at tap time.
            listiner.run(name(getAdapterPosition()));
        }
    }
}
