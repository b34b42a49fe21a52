/*
 * Binds a list of Modle items to poster cells in a RecyclerView, loads each image with Glide and
 * opens PLPDownload when the image is tapped. The tapped item's image URL and link go as the "img"
 * and "link" extras, and the image view is shared with the new screen under the transition name
 * "logo".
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

public class BD_dayAdapter extends RecyclerView.Adapter<BD_dayAdapter.MyViewHolder> {

    /**
     * Must be an Activity: the click handler casts it to build the scene transition, and any other
     * context throws ClassCastException.
     */
    Context mContext;
    /**
     * Kept as passed, not copied; binding and getItemCount read this same list by position.
     */
    ArrayList<Modle> modles;

    public BD_dayAdapter(Context mContext, ArrayList<Modle> modles) {
        this.mContext = mContext;
        this.modles = modles;
    }

    @NonNull
    @Override
    public BD_dayAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.poster,parent,false);


        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull BD_dayAdapter.MyViewHolder holder, int position) {
        Modle modle = modles.get(position);
        Glide.with(holder.imageView.getContext()).load(modle.getImg()).placeholder(R.drawable.gif_loader).error(R.drawable.gif_loader).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names the poster view "logo" so it animates into the matching view of
                // PLPDownload.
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

            // The layout's logo view must be a RoundedImageView, or this assignment throws
            // ClassCastException.
            imageView = itemView.findViewById(R.id.logo);
        }
    }
}
