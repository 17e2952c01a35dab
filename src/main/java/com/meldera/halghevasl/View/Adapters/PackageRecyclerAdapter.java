/*
 * Shows the DatumPckage items of a PackageModel as cards, inflating a grid layout or a list layout
 * as chosen at construction. Each card shows a cover image loaded by Picasso, the title, the
 * summary and the view count. A tap reaches clicked through the view binding: it opens
 * ActivityPackageDetails with the item's id under the extra key "id" and raises that item's view
 * count in memory. add appends another page of items to the same list the adapter reads.
 */
package com.meldera.halghevasl.View.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.ActivityPackageDetails;
import com.meldera.halghevasl.Models.ServerModels.Package.DatumPckage;
import com.meldera.halghevasl.Models.ServerModels.Package.PackageModel;
import com.meldera.halghevasl.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PackageRecyclerAdapter extends RecyclerView.Adapter<PackageRecyclerAdapter.PackageViewHolder> {

    private List<DatumPckage> list;
    private boolean grid = false;

    public PackageRecyclerAdapter(PackageModel modelPackage) {
        list = modelPackage.getData();
    }
    public PackageRecyclerAdapter(PackageModel modelPackage,boolean grid) {
        list = modelPackage.getData();
        this.grid = grid;
    }

    /**
     * Only appends; the caller must notify the adapter afterwards, or the RecyclerView keeps its
     * old item count and never shows the new rows.
     */
    public void add(PackageModel modelPackage){
        list.addAll(modelPackage.getData());
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The flag applies to every holder, so both layouts must contain the four ids bound in
        // PackageViewHolder.
        if (grid){
            return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_grid,parent,false));
        }else{
            return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_list,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        // fit() waits until the ImageView has been measured and then resizes the image to its
        // bounds.
        Picasso.get().load(list.get(holder.getAdapterPosition()).getCover()).fit().into(holder.imCover);
        holder.tvTitle.setText(list.get(holder.getAdapterPosition()).getTitle());
        holder.ivBody.setText(list.get(holder.getAdapterPosition()).getSummery());
        // The count is turned into text first, because setText given a plain int treats it as a
        // string resource id.
        holder.tvSeen.setText(String.valueOf(list.get(holder.getAdapterPosition()).getViews()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static so that clicked can read the adapter's list at the holder's current position.
     */
    class PackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_cover)
        ImageView imCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_body)
        TextView ivBody;
        @BindView(R.id.tv_seen)
        TextView tvSeen;

        PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked(){
            Intent intent = new Intent(itemView.getContext(), ActivityPackageDetails.class);
            intent.putExtra("id",list.get(getAdapterPosition()).getId());
            itemView.getContext().startActivity(intent);
            // The count rises after the activity starts, but the card is not re-bound here, so the
            // new number appears only when the row is bound again.
            list.get(getAdapterPosition()).setViews(list.get(getAdapterPosition()).getViews()+1);
        }
    }
}
