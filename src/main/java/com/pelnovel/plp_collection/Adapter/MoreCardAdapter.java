/*
 * Lists Modle items in moreitemcard rows, each with an image loaded by Glide and a download
 * button. Both the image and the button open PLPDownload in the same way: the item's image URL and
 * link go as the "img" and "link" extras, and the image view is shared under the transition name
 * "logo". The actual download happens on that screen, not here.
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
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelnovel.plp_collection.Activity.PLPDownload;
import com.pelnovel.plp_collection.Modle.Modle;
import com.pelnovel.plp_collection.R;

import java.util.ArrayList;

public class MoreCardAdapter extends RecyclerView.Adapter<MoreCardAdapter.MyViewHolder> {

    /**
     * Must be an Activity, because both click handlers cast it to build the scene transition; any
     * other context throws ClassCastException.
     */
    Context mContext;
    /**
     * Referenced rather than copied; binding and getItemCount read it directly.
     */
    ArrayList<Modle> modles;

    public MoreCardAdapter(Context mContext, ArrayList<Modle> modles) {
        this.mContext = mContext;
        this.modles = modles;
    }

    @NonNull
    @Override
    public MoreCardAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Not attached on inflation because RecyclerView adds each row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.moreitemcard,parent,false);


        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MoreCardAdapter.MyViewHolder holder, int position) {
        Modle modle = modles.get(position);


        Glide.with(holder.imageView.getContext()).load(modle.getImg()).placeholder(R.drawable.gif_loader).error(R.drawable.gif_loader).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Pair[] pairs = {new Pair<View,String>(holder.imageView,"logo")};
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext,pairs);
                Intent intent = new Intent(mContext,PLPDownload.class);
                intent.putExtra("img",modle.getImg());
                intent.putExtra("link",modle.getUrl());
                mContext.startActivity(intent,activityOptions.toBundle());

            }
        });
        // The button starts the same screen with the same extras as tapping the image, and it also
        // animates the image rather than the button.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        Button download;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.logo);
            // The logo view must be a RoundedImageView and the download view a Button, or these
            // assignments throw ClassCastException.
            download = itemView.findViewById(R.id.download);
        }
    }
}
