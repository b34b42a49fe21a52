/*
 * Shows one category of items from Firebase Realtime Database in a vertical list, with a banner ad
 * and a bottom navigation bar. onCreate reads the "item" and "title" intent extras and uses "item"
 * to pick one of eight loader methods. It then sets up a banner from the provider name stored in
 * AdsPref and wires the navigation bar. Each loader points the shared reference field at its own
 * database node, binds a new list and MoreCardAdapter to the RecyclerView, and registers a
 * listener that refills that list on every data change. onDestroy detaches that listener and
 * destroys the AdMob banner when that provider was chosen.
 */
package com.pelnovel.plp_collection.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pelnovel.plp_collection.Adapter.MoreCardAdapter;
import com.pelnovel.plp_collection.Constrins.AdsPref;
import com.pelnovel.plp_collection.Modle.Modle;
import com.pelnovel.plp_collection.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class MoreItemActivity extends AppCompatActivity {
    BottomNavigationView bottom_Navigation;
    RecyclerView recview;
    /**
     * Replaced by whichever loader runs and handed to its adapter; that loader's listener clears
     * and refills it before notifying the adapter.
     */
    ArrayList<Modle> modles;
    ProgressBar prog;
    TextView title;
    String category;
    StartAppAd startAppAd;
    String titleText;
    private AdView mAdView;
    private AdsPref adsPref;
    /**
     * Provider name from AdsPref; onCreate compares it to pick a banner, and onDestroy reads it
     * again to decide whether to destroy the AdMob view.
     */
    private String adsName = "";
    private RelativeLayout bannercontainer;
    // The one loader's node and listener, removed with the screen
    private DatabaseReference reference;
    private ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_item);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bottom));

        recview = findViewById(R.id.recview);
        prog = findViewById(R.id.prog);
        title = findViewById(R.id.title);
        bottom_Navigation = findViewById(R.id.bottom_Navigation);
        // Only "item" values "1" to "8" start a loader; any other value starts none, so reference
        // and listener stay null and onDestroy skips the detach.
        category = getIntent().getStringExtra("item");
        titleText = getIntent().getStringExtra("title");
        title.setText(titleText);

        // The "item" extra selects which Firebase category is listed
        if(category.equals("1"))  {  cardLoad(); }else if(category.equals("2")){ fbCover(); }else if(category.equals("3")){posterDesign();
        }else if(category.equals("4")){  augustLoad();
        }else if (category.equals("5"))  {  sportsLoad(); }else if (category.equals("6")) { EducationLoad(); }else if(category.equals("7")){
          IslamicLoad();   }else if(category.equals("8")){ RecentLoad();  }


        mAdView = findViewById(R.id.adView);
        bannercontainer = findViewById(R.id.banner);

        adsPref = new AdsPref(this);
        adsName = adsPref.getString();

        // Only the exact names "startapp" and "admob" request a banner; any other stored value
        // runs neither branch and no ad is requested.
        if (adsName.equals("startapp")) {
            // StartApp Ad work here
            StartAppSDK.init(this, getString(R.string.startapp_app_id));
            mAdView.setVisibility(View.GONE);

            // The StartApp banner is built in code and centred horizontally in the banner
            // container, while the AdMob view is hidden, so only one provider's banner shows.
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

            bannercontainer.addView(banner, bannerParameters);

        } else if (adsName.equals("admob")) {
            // Admob ad work here
            AdmobAdsInt();
            // MobileAds initialization runs asynchronously; the request is built and loaded right
            // away rather than inside the empty completion callback.
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        // The "home" and "myfile" items both open MainActivity, and "more" opens a share chooser
        // whose text is the app link string.
        bottom_Navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.home) {
                    startActivity(new Intent(MoreItemActivity.this, MainActivity.class));

                }
                if (item.getItemId() == R.id.myfile) {
                    startActivity(new Intent(MoreItemActivity.this, MainActivity.class));
                }
                if (item.getItemId() == R.id.more) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = getString(R.string.applink);
                    String shareSub = "PLP File app link";
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share using"));

                }
                // Returning false tells the bar not to mark the tapped item as selected, so the
                // highlighted item does not change.
                return false;
            }
        });


    }

    /**
     * Lists the "card_design" node; the other seven loaders repeat these steps and differ only in
     * the node path and the local adapter name.
     */
    private void cardLoad() {

        reference = FirebaseDatabase.getInstance().getReference("card_design");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        // Reverse layout with stack-from-end shows rows in the opposite order to the snapshot's
        // children, last child on top: children k1, k2, k3 appear top to bottom as k3, k2, k1.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        // Declares that the RecyclerView's own size does not depend on the adapter's contents, so
        // data changes do not re-measure the view itself.
        recview.setHasFixedSize(true);

        // A fresh list per call; the listener below captures this adapter and refills the modles
        // field, which still holds this list because only one loader runs per onCreate.
        modles = new ArrayList<>();
        MoreCardAdapter Cardadapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(Cardadapter);
        // addValueEventListener keeps listening until onDestroy and calls onDataChange once with
        // the current data and again after each change at the path, which replaces the rows.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each callback replace the rows instead of appending:
                // without it, 3 children followed by one new child would show 3 + 4 = 7 rows.
                modles.clear();

                // Children come in snapshot order, and each is mapped onto a Modle by Firebase's
                // class mapping.
                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);
                }

                // Hidden after the first delivery even when the node has zero children, which
                // leaves an empty list.
                prog.setVisibility(View.GONE);

                // A full data-set notification fits here because the whole list was rebuilt rather
                // than edited item by item.
                Cardadapter.notifyDataSetChanged();

            }

            // A cancelled read arrives here; with an empty body the progress bar stays as it was
            // and the list keeps any rows from earlier callbacks.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Same steps as cardLoad for the "fb_design" node.
     */
    private void fbCover() {

        reference = FirebaseDatabase.getInstance().getReference("fb_design");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter fbCoverAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(fbCoverAdapter);

        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();

                for (DataSnapshot datum : snapshot.getChildren()) {

                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);
                }

                // Notifies before hiding the progress bar; both happen in the same callback.
                fbCoverAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {


            }
        });

    }

    /**
     * Same steps as cardLoad for the "political_design" node.
     */
    private void posterDesign() {


        reference = FirebaseDatabase.getInstance().getReference("political_design");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter politicalAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(politicalAdapter);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();

                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);


                }

                politicalAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Same steps as cardLoad for the "bd_all_day" node.
     */
    private void augustLoad() {
        reference = FirebaseDatabase.getInstance().getReference("bd_all_day");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter dayAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(dayAdapter);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();

                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);


                }

                dayAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Same steps as cardLoad for the "Sports_Cover" node.
     */
    private void sportsLoad() {

        reference = FirebaseDatabase.getInstance().getReference("Sports_Cover");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter SportsAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(SportsAdapter);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();


                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);


                }

                SportsAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Same steps as cardLoad for the "education_poster" node.
     */
    private void EducationLoad() {
        reference = FirebaseDatabase.getInstance().getReference("education_poster");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter educationAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(educationAdapter);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();

                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);


                }

                educationAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Same steps as cardLoad for the "islamic_Cover" node.
     */
    private void IslamicLoad() {

        reference = FirebaseDatabase.getInstance().getReference("islamic_Cover");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter islamicAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(islamicAdapter);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();

                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);

                }

                islamicAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Same steps as cardLoad for the "recent" node.
     */
    private void RecentLoad() {

        reference = FirebaseDatabase.getInstance().getReference("recent");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recview.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recview.setHasFixedSize(true);

        modles = new ArrayList<>();
        MoreCardAdapter recentAdapter = new MoreCardAdapter(MoreItemActivity.this, modles);
        recview.setAdapter(recentAdapter);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                modles.clear();

                for (DataSnapshot datum : snapshot.getChildren()) {
                    Modle modle = datum.getValue(Modle.class);
                    modles.add(modle);


                }

                recentAdapter.notifyDataSetChanged();
                prog.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }


    /**
     * Starts the Mobile Ads SDK for the AdMob branch of onCreate; the completion callback does
     * nothing, so nothing here waits for it.
     */
    private void AdmobAdsInt() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reference is set only inside a loader, and that same loader stores the listener the call
        // returned, so a non-null reference always pairs with its own listener; detaching stops
        // callbacks into this destroyed activity's views.
        if (reference != null) {
            reference.removeEventListener(listener);
        }
        // contains matches any name holding "admob", which is broader than the equals check in
        // onCreate; for the value "admob" both agree, and the destroy call frees the AdMob view.
        if (adsName.contains("admob")) {
            if (mAdView != null) {
                mAdView.destroy();
                Log.d("admob_check", "banner ads destroy");

            }
        }
    }
}
