/*
 * Shows Modle items as cards in a RecyclerView, loads each card image with Glide and opens
 * PLPDownload when the image is tapped. The item's image URL and link are passed as the "img" and
 * "link" extras, and the tapped image is shared with the new screen through a scene transition
 * named "logo".
 */
package com.pelnovel.plp_collection.Adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelnovel.plp_collection.Activity.PLPDownload;
import com.pelnovel.plp_collection.Modle.Modle;
import com.pelnovel.plp_collection.R;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder> {



    /**
     * Must be an Activity, since the click handler casts it to build the transition; another
     * context type throws ClassCastException.
     */
    Context mContext;
    /**
     * Held by reference; binding and the item count both read this list.
     */
    ArrayList<Modle> modles;

    public CardAdapter(Context mContext, ArrayList<Modle> modles) {
        this.mContext = mContext;
        this.modles = modles;
    }

    @NonNull
    @Override
    public CardAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_design,parent,false);


        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CardAdapter.MyViewHolder holder, int position) {



       Modle modle = modles.get(position);


        Glide.with(holder.imageView.getContext()).load(modle.getImg()).placeholder(R.drawable.gif_loader).error(R.drawable.gif_loader).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The "logo" name links this image to the shared view of PLPDownload during the
                // animation.
                Pair[] pairs = {new Pair<View,String>(holder.imageView,"logo")};
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext,pairs);
                Intent intent = new Intent(mContext,PLPDownload.class);
                intent.putExtra("img",modle.getImg());
                intent.putExtra("link",modle.getUrl());
                mContext.startActivity(intent,activityOptions.toBundle());

            }
        });

    }

    @Override
    public int getItemCount() {
        return modles.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView imageView;
        public MyViewHolder(@NonNull View itemView){
            super(itemView);

            // Requires the logo view in card_design to be a RoundedImageView, otherwise this
            // assignment throws ClassCastException.
            imageView = itemView.findViewById(R.id.logo);

        }
    }
}
