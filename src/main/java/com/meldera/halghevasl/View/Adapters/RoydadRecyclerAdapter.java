/*
 * Turns each DatumRoydad of the model's list into a row that shows a cover image loaded by
 * Picasso, a title, a description and a time string. A tap on the row or on its btn_more button
 * builds an ACTION_VIEW intent for that item's link, so the system chooses the app that opens it.
 * The list is set only in the constructor and no method adds items, so the row count stays as the
 * model gave it.
 */
package com.meldera.halghevasl.View.Adapters;

import android.content.Intent;
import android.net.Uri;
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

import com.meldera.halghevasl.Models.ServerModels.Roydad.DatumRoydad;
import com.meldera.halghevasl.Models.ServerModels.Roydad.RoydadModel;
import com.meldera.halghevasl.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists Roydad items from a RoydadModel.
 */
public class RoydadRecyclerAdapter extends RecyclerView.Adapter<RoydadRecyclerAdapter.RoydadViewHolder> {

    private List<DatumRoydad> list;



    public RoydadRecyclerAdapter(RoydadModel model) {
        list = model.getData();
    }


    @NonNull
    @Override
    public RoydadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the single list layout, which must contain the ids bound in
            // RoydadViewHolder, including btn_more.
            return new RoydadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roydad_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoydadViewHolder holder, int position) {
        Picasso.get().load(list.get(holder.getAdapterPosition()).getCover()).fit().into(holder.imCover);
        holder.tvTitle.setText(list.get(holder.getAdapterPosition()).getTitle());
        holder.ivBody.setText(list.get(holder.getAdapterPosition()).getDescription());
        // The time is shown exactly as the model returns it, with no formatting.
        holder.tvdate.setText(list.get(holder.getAdapterPosition()).getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RoydadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_cover)
        ImageView imCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvdate;

        @BindView(R.id.iv_body)
        TextView ivBody;


        RoydadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With no id this listener sits on the whole item view; btn_more has its own listener, so
         * a tap on the button runs clicked_more rather than this method.
         */
        @OnClick
        void clicked(){
            Intent it = new Intent(Intent.ACTION_VIEW);
            // Uri.parse takes the link as given; if no installed app handles the resulting URI,
            // startActivity throws ActivityNotFoundException.
            it.setData(Uri.parse(list.get(getAdapterPosition()).getLink()));
            itemView.getContext().startActivity(it);
        }
        @OnClick(R.id.btn_more)
        void clicked_more(){
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(list.get(getAdapterPosition()).getLink()));
            itemView.getContext().startActivity(it);
        }

    }
}
