/*
 * Shows AzanModel titles with a radio mark and keeps the single choice in selected. The
 * constructor sets it from a matching title, a tap moves it, and getazan returns the chosen model.
 * Each row's mark is drawn from selected on bind, so rebinding is what clears the old mark.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.AzanModel;
import com.meldera.halghevasl.R;

import java.util.List;

/**
 * Lists the moazens with one chosen at most; the row titled like the current moazen starts chosen.
 */
public class MoazenRecyclerAdapter extends RecyclerView.Adapter<MoazenRecyclerAdapter.MoazenViewHolder> {

    private List<AzanModel> list;
    /**
     * Position of the chosen row, -1 for none.
     */
    public int selected = -1;

    public MoazenRecyclerAdapter(List<AzanModel> list, String current) {
        this.list = list;
        // The first exact match wins. If no title equals current, or current is null, selected
        // stays -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTitle().equals(current)) {
                selected = i;
                break;
            }
        }
    }

    public AzanModel getazan() {
        // Callers must check selected first, because at -1 list.get throws.
        return list.get(selected);
    }

    @NonNull
    @Override
    public MoazenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoazenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moazen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoazenViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(holder.getAdapterPosition()).getTitle());
        holder.rbSelect.setChecked(holder.getAdapterPosition() == selected);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MoazenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rb_select)
        RadioButton rbSelect;

        MoazenViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked() {
            selected = getAdapterPosition();
            // Rows are separate RadioButtons with no group, so rebinding every row is what
            // unchecks the old one. Example: selected is 2 and row 4 is tapped; then row 2 binds
            // unchecked and row 4 binds checked.
            notifyDataSetChanged();
        }
    }
}
