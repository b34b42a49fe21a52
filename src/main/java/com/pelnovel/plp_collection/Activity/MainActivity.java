/*
 * Builds the home screen: eight horizontal rows, each filled live from its own Firebase Realtime
 * Database node, plus category tiles and arrow icons that open MoreItemActivity for one category,
 * or FontDownload. Ad behaviour depends on the string AdsPref returns in onCreate, kept in
 * adsName: "startapp" adds a StartApp banner, and "admob" shows the AdMob banner and preloads one
 * interstitial into mInterstitialAd. Every click handler shares that single interstitial slot.
 * When an ad is shown, navigation waits for the ad to close or fail, then the slot is cleared and
 * AdmobAdsLoad requests a new one. The eight loaders must run after the views are bound, because
 * each one immediately installs a layout manager and adapter and its listener later writes into
 * that row's list, adapter and title view.
 */
package com.pelnovel.plp_collection.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pelnovel.plp_collection.Adapter.BD_dayAdapter;
import com.pelnovel.plp_collection.Adapter.CardAdapter;
import com.pelnovel.plp_collection.Adapter.FBCoverAdapter;
import com.pelnovel.plp_collection.Constrins.AdsPref;
import com.pelnovel.plp_collection.Modle.Modle;
import com.pelnovel.plp_collection.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

/**
 * Views, lists and adapters are fields rather than locals because the Firebase listeners and ad
 * callbacks run after onCreate has returned and still need to reach them.
 */
public class MainActivity extends AppCompatActivity
{


    /**
     * Arrow icons that each pass a category key to MoreItemActivity: more_item sends "1",
     * more_item1 "2", more_item4 "3", more_item5 "4", more_item6 "5", more_item7 "6", more_item8
     * "7" and more_recent "8".
     */
    ImageView  more_recent,more_item,more_item1,more_item4,more_item5,more_item6,more_item7,more_item8;
    BottomNavigationView bottom_Navigation;
    /**
     * One RecyclerView per category row. Each gets its own horizontal LinearLayoutManager inside
     * its loader method, so no two rows share a layout manager.
     */
    RecyclerView recview_card,recview_fb,recview_Political,recview_bd_day,recview_Sports;
    RecyclerView recview_education,recview_islamic,recview_recent;
    /**
     * Section headers. Each row's listener sets its header visible on every snapshot, including a
     * snapshot with no children, so a header can appear above an empty row.
     */
    RelativeLayout title2,title3,title4,title5,title6,title7,title8,titlerecent;
    /**
     * Only cardLoad's listener hides this bar. The other seven rows never touch it, so its
     * visibility follows only the card_design read.
     */
    ProgressBar prog;
    CardAdapter Cardadapter;
    /**
     * Each list is handed to its adapter once, in its loader. After that it is cleared and
     * refilled in place by that row's listener before the adapter is notified.
     */
    ArrayList<Modle> cardModle,fbModle,political_modle,augustmodle,recentModle;
    /**
     * BD_dayAdapter backs six rows: recent, bd_day, political, sports, education and islamic. Only
     * the card row (CardAdapter) and the fb row (FBCoverAdapter) use other adapter types.
     */
    BD_dayAdapter dayAdapter,educationAdapter,islamicAdapter;
    FBCoverAdapter fbCoverAdapter;
    BD_dayAdapter politicalAdapter,SportsAdapter;
    LinearLayout card_design,fb_cover,ediPoster,fontColl;
    ArrayList<Modle> SportsModle,educationModle,islamicModle;
    BD_dayAdapter recentAdapter;


    //admob interstitial ads
    private InterstitialAd mInterstitialAd;

    //admob banner
    private AdView mAdView;


    /**
     * Created in onCreate from this activity. Its getString result is read once, and nothing shown
     * here reads it again.
     */
    private AdsPref adsPref;
    /**
     * Network choice that every ad decision reads. The click handlers test it with equals("admob")
     * but contains("startapp"), and onDestroy uses contains("admob"). With the initial "" no
     * branch matches anywhere: no ad is set up and every tile and icon does nothing when tapped.
     */
    private String adsName="";
    /**
     * Container that receives the StartApp banner created in code. The AdMob banner is a separate
     * view taken from the layout.
     */
    private RelativeLayout bannercontainer;


    StartAppAd startAppAd;








    /**
     * Binds the views, sets up the chosen ad network, starts the eight Firebase loaders and wires
     * the navigation and click listeners. Every listener fires later, so their order here does not
     * decide which row fills first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bottom));

        // Every view used by the loader calls further down must be bound before those calls. Each
        // loader calls setLayoutManager and setAdapter on its RecyclerView straight away, and a
        // missing binding would leave that field null.
        recview_card = findViewById(R.id.recview_card);

        prog = findViewById(R.id.prog);

        recview_fb = findViewById(R.id.recview_fb);

        title2 = findViewById(R.id.title2);
        title3 = findViewById(R.id.title3);
        title4 = findViewById(R.id.title4);
        title5 = findViewById(R.id.title5);
        title8 = findViewById(R.id.title8);
        recview_recent = findViewById(R.id.recview_recent);
        titlerecent = findViewById(R.id.titlerecent);

        recview_bd_day = findViewById(R.id.recview_bd_day);


        recview_Political = findViewById(R.id.recview_Political);
        recview_Sports = findViewById(R.id.recview_Sports);
        title6 = findViewById(R.id.title6);
        title7 = findViewById(R.id.title7);
        recview_education = findViewById(R.id.recview_education);
        recview_islamic = findViewById(R.id.recview_islamic);


        fontColl = findViewById(R.id.fontColl);
        card_design = findViewById(R.id.card_design);
        fb_cover = findViewById(R.id.fb_cover);
        ediPoster = findViewById(R.id.ediPoster);
        more_recent = findViewById(R.id.more_recent);


        bottom_Navigation = findViewById(R.id.bottom_Navigation);

        more_item = findViewById(R.id.more_item);
        more_item1 = findViewById(R.id.more_item1);
        more_item4 = findViewById(R.id.more_item4);
        more_item5 = findViewById(R.id.more_item5);
        more_item6 = findViewById(R.id.more_item6);
        more_item7 = findViewById(R.id.more_item7);
        more_item8 = findViewById(R.id.more_item8);




        //initialize banner
        mAdView = findViewById(R.id.adView);
        // Only the StartApp branch adds a child to this container. In admob mode it keeps whatever
        // the layout gives it.
        bannercontainer = findViewById(R.id.banner);




        // adsName is read once here and never reread in this activity. A change in stored
        // preferences therefore only takes effect for a newly created MainActivity.
        adsPref = new AdsPref(MainActivity.this);
        adsName = adsPref.getString();

        // equals is case-sensitive. A value such as "StartApp" or "AdMob" matches neither branch,
        // so no SDK is initialised and no banner is added.
        if (adsName.equals("startapp"))
        {
            //startapp ads
            StartAppSDK.init(this, getString(R.string.startapp_app_id));

            // Hides the AdMob view so the StartApp banner is the only banner on screen.
            mAdView.setVisibility(View.GONE);
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The banner is sized to its content and centred horizontally in the RelativeLayout
            // container.
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannercontainer.addView(banner, bannerParameters);


        }

        else if (adsName.equals("admob"))
        {
            //admob ads
            AdmobAdsInt();

            //admob banner
            mAdView.setVisibility(View.VISIBLE);
            // The banner request and the first interstitial load start right after
            // MobileAds.initialize is called, without waiting for its completion callback, which
            // is empty.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            //admob interstitial ads
            AdmobAdsLoad();
        }








        // Each loader attaches a live value listener and returns at once. The rows fill as
        // snapshots arrive, in whatever order the database answers.
        RecentLoad();
        cardLoad();
        fbCover();
        posterDesign();
        augustLoad();
        sportsLoad();
        EducationLoad();
        IslamicLoad();



        // Handles the two items of the bottom bar. Any other item id falls through both checks and
        // only reaches the return.
        bottom_Navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // myfile sends a plain intent for MainActivity itself, with no flags or extras.
                if (item.getItemId() == R.id.myfile) {
                    Intent my = new Intent(MainActivity.this, MainActivity.class);
                    startActivity(my);
                }


                // more opens the system share sheet with the text from R.string.applink as a
                // plain-text message and a fixed subject.
                if (item.getItemId() == R.id.more) {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    String sharelink = getString(R.string.applink);
                    String sharesubject = "PLP File app link";
                    intent.putExtra(Intent.EXTRA_SUBJECT, sharesubject);
                    intent.putExtra(Intent.EXTRA_TEXT, sharelink);
                    // createChooser makes the picker appear on every tap, rather than using a
                    // remembered default app.
                    startActivity(Intent.createChooser(intent, "Share using"));
                }


                // Returning false tells the bar not to display the tapped item as selected, so the
                // highlight does not move after either action.
                return false;
            }
        });


        // Recent Design, category "8". The same four-way split repeats in every handler below. In
        // admob mode with a loaded ad, the ad is shown and navigation happens from its callback.
        // In admob mode without an ad, navigation happens at once and then StartAppAd.showAd is
        // called. Any name containing "startapp" navigates and calls StartAppAd.showAd. Anything
        // else does nothing.
        more_recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (adsName.equals("admob"))
                {
                    // A null slot means one of three things: no interstitial has finished loading,
                    // the last load failed, or the last loaded ad has already been shown and
                    // cleared.
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                // Opening the target only after dismissal means the user comes
                                // back from the ad onto the page they asked for, not onto the home
                                // screen.
                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                // The key is sent as the String "8", not as an int. The receiving
                                // side gets a value only if it reads it as a String extra.
                                i.putExtra("item","8");
                                i.putExtra("title","Recent Design");
                                startActivity(i);

                                // A shown interstitial cannot be shown again, so the slot is
                                // cleared and a fresh ad is requested. Until that load finishes,
                                // taps take the no-ad path.
                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                // A failed show still navigates with the same extras, so an ad
                                // error never swallows the tap.
                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","8");
                                i.putExtra("title","Recent Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        // No ad is ready in admob mode: navigation happens at once, and
                        // StartAppAd.showAd is called here even though adsName is "admob".
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","8");
                        i.putExtra("title","Recent Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    // contains accepts any name that holds "startapp", while onCreate only
                    // initialised StartApp on an exact match. For example, "startapp2" reaches
                    // this branch even though no StartApp setup ran.
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","8");
                        i.putExtra("title","Recent Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }




            }
        });






        // Opens category "7" titled Islamic Poster Design, the same target and title the ediPoster
        // tile sends.
        more_item8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                // Dismissal path for the Islamic icon: the activity opens with
                                // "7", the used ad is dropped and a replacement load begins.
                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","7");
                                i.putExtra("title","Islamic Poster Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","7");
                                i.putExtra("title","Islamic Poster Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        // Trace: adsName is "admob" and the first interstitial failed to load, so
                        // mInterstitialAd is null. Control lands here, MoreItemActivity opens with
                        // "7", and StartAppAd.showAd is called.
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","7");
                        i.putExtra("title","Islamic Poster Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","7");
                        i.putExtra("title","Islamic Poster Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }



            }
        });





        // Opens category "6" titled Education Cover Design. This icon is the only entry point
        // shown for that category.
        more_item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Trace: adsName is "admob" and mInterstitialAd holds a loaded ad. The ad is
                // shown, and after the user closes it the dismiss callback opens category "6" and
                // starts loading the next ad.
                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","6");
                                i.putExtra("title","Education Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                // A show failure follows the same steps as a dismissal, so the
                                // education page opens either way and the slot is refilled.
                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","6");
                                i.putExtra("title","Education Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","6");
                        i.putExtra("title","Education Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    // Trace: adsName is "startapp". The admob test fails and this test passes, so
                    // the education page opens and a StartApp interstitial is requested.
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","6");
                        i.putExtra("title","Education Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }



            }
        });





        // Opens category "5" titled Sports Cover Design, the same row that sportsLoad fills on
        // this screen.
        more_item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","5");
                                i.putExtra("title","Sports Cover Design");
                                startActivity(i);

                                // The slot is cleared inside the callback, after show has already
                                // consumed the ad, so a second quick tap before this point still
                                // sees the old non-null reference.
                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","5");
                                i.putExtra("title","Sports Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        // The no-ad path needs no callback, so the sports page opens immediately.
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","5");
                        i.putExtra("title","Sports Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","5");
                        i.putExtra("title","Sports Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }



            }
        });





        // Opens category "4" titled Bangladesh Day Poster, the row that augustLoad fills from
        // bd_all_day.
        more_item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","4");
                                i.putExtra("title","Bangladesh Day Poster");
                                startActivity(i);

                                // Only a dismissal or a show failure clears the slot and reloads.
                                // Clicking the ad does not, because onAdClicked only calls the
                                // superclass method.
                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","4");
                                i.putExtra("title","Bangladesh Day Poster");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","4");
                        i.putExtra("title","Bangladesh Day Poster");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        // In startapp mode no AdMob object is touched at all. The page opens and
                        // the StartApp ad is requested.
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","4");
                        i.putExtra("title","Bangladesh Day Poster");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }



            }
        });




        // Opens category "3" titled Political Poster Design, the row that posterDesign fills.
        more_item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","3");
                                i.putExtra("title","Political Poster Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                // A new load starts on every dismissal, so in admob mode each
                                // shown ad is followed by exactly one new request from here.
                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","3");
                                i.putExtra("title","Political Poster Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","3");
                        i.putExtra("title","Political Poster Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","3");
                        i.putExtra("title","Political Poster Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }




            }
        });




        // Opens category "1" titled Business Card Design, the same target as the card_design tile.
        more_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                // The extras are built inside the callback rather than captured
                                // from outside, so each callback creates its own intent when it
                                // runs.
                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","1");
                                i.putExtra("title","Business Card Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","1");
                                i.putExtra("title","Business Card Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","1");
                        i.putExtra("title","Business Card Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","1");
                        i.putExtra("title","Business Card Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }





            }
        });





        // Opens category "2" titled Facebook Cover Design, the same target as the fb_cover tile.
        more_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","2");
                                i.putExtra("title","Facebook Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","2");
                                i.putExtra("title","Facebook Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        // Trace: admob mode with the slot null after an earlier ad was dismissed
                        // and its reload has not finished. The Facebook page opens straight away
                        // and StartAppAd.showAd runs.
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","2");
                        i.putExtra("title","Facebook Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","2");
                        i.putExtra("title","Facebook Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }






            }
        });





        // The ediPoster tile opens category "7", Islamic Poster Design, the same target as the
        // more_item8 icon.
        ediPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","7");
                                i.putExtra("title","Islamic Poster Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","7");
                                i.putExtra("title","Islamic Poster Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","7");
                        i.putExtra("title","Islamic Poster Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","7");
                        i.putExtra("title","Islamic Poster Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }




            }
        });



        // The fb_cover tile opens category "2", Facebook Cover Design, the same target as the
        // more_item1 icon.
        fb_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","2");
                                i.putExtra("title","Facebook Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","2");
                                i.putExtra("title","Facebook Cover Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","2");
                        i.putExtra("title","Facebook Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","2");
                        i.putExtra("title","Facebook Cover Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }




            }
        });



        // The card_design tile opens category "1", Business Card Design, the same target as the
        // more_item icon.
        card_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {





                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","1");
                                i.putExtra("title","Business Card Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                                i.putExtra("item","1");
                                i.putExtra("title","Business Card Design");
                                startActivity(i);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","1");
                        i.putExtra("title","Business Card Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        Intent i = new Intent(MainActivity.this, MoreItemActivity.class);
                        i.putExtra("item","1");
                        i.putExtra("title","Business Card Design");
                        startActivity(i);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }



            }
        });



        // The font tile opens FontDownload with no extras, and it follows the same ad rules as the
        // category tiles.
        fontColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {






                if (adsName.equals("admob"))
                {
                    if (mInterstitialAd != null)
                    {
                        //show ads
                        mInterstitialAd.show(MainActivity.this);

                        //ads close
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                super.onAdDismissedFullScreenContent();

                                // FontDownload is opened only once the ad has closed, and a new
                                // interstitial is requested right after.
                                Intent intent = new Intent(MainActivity.this, FontDownload.class);
                                startActivity(intent);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);

                                Intent intent = new Intent(MainActivity.this, FontDownload.class);
                                startActivity(intent);

                                mInterstitialAd = null;

                                AdmobAdsLoad();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                super.onAdShowedFullScreenContent();
                            }

                        });




                    }

                    else
                    {
                        Intent intent = new Intent(MainActivity.this, FontDownload.class);
                        startActivity(intent);

                        StartAppAd.showAd(MainActivity.this);

                    }

                }

                else
                {
                    if (adsName.contains("startapp"))
                    {
                        // In startapp mode the font screen opens first and then a StartApp
                        // interstitial is requested.
                        Intent intent = new Intent(MainActivity.this, FontDownload.class);
                        startActivity(intent);

                        StartAppAd.showAd(MainActivity.this);
                    }


                }






            }
        });



    }

    /**
     * Reads the "recent" node into the recent row with BD_dayAdapter and shows titlerecent when a
     * snapshot arrives. It follows the same steps as the other seven loaders.
     */
    private void RecentLoad() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("recent");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Horizontal orientation turns the row into a sideways scrolling strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_recent.setLayoutManager(linearLayoutManager);
        // Reverse layout together with stack-from-end puts the snapshot's last child at the start
        // of the row, with the first child at the far end. Settings changed after setLayoutManager
        // still apply, because the manager object itself is changed.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        // Tells RecyclerView that content changes do not alter its own size, so a data refresh
        // does not force the surrounding layout to measure again.
        recview_recent.setHasFixedSize(true);


        recentModle = new ArrayList<>();
        // The adapter is attached to an empty list before the listener is added, so the first
        // snapshot fills an adapter that is already on screen.
        recentAdapter = new BD_dayAdapter(this,recentModle);
        recview_recent.setAdapter(recentAdapter);


        // A value listener runs once with the current data and again on every later change to the
        // node, each time walking all of its children into the emptied list.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Without this clear, every later change to the node would append a second full
                // copy of all its children.
                recentModle.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren())
                {
                    // Firebase maps each child's fields onto a new Modle by reflection, which
                    // needs a public no-argument constructor in Modle.
                    Modle modle = dataSnapshot.getValue(Modle.class);

                    recentModle.add(modle);

                }


                // A full data-set change is signalled because the whole list was rebuilt.
                // Single-item notifications would not match what changed.
                recentAdapter.notifyDataSetChanged();
                titlerecent.setVisibility(View.VISIBLE);



            }

            // On a cancelled read, for example one denied by database rules, Firebase stops
            // calling this listener. The list and title stay as they were.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



    }

    /**
     * Reads "islamic_Cover" into the Islamic row with BD_dayAdapter and shows title8 once data
     * arrives.
     */
    private void IslamicLoad() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("islamic_Cover");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_islamic.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_islamic.setHasFixedSize(true);


        islamicModle = new ArrayList<>();
        islamicAdapter = new BD_dayAdapter(this,islamicModle);
        recview_islamic.setAdapter(islamicAdapter);




        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The list is emptied before each pass, so the row always mirrors the node's
                // current children, with no leftovers from earlier snapshots.
                islamicModle.clear();


                // Children are walked in key order, and the reversed layout then shows the last
                // key first.
                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Modle modle = dataSnapshot.getValue(Modle.class);

                    islamicModle.add(modle);

                }


                islamicAdapter.notifyDataSetChanged();
                // title8 becomes visible even when the node has no children, because nothing
                // checks the list size first.
                title8.setVisibility(View.VISIBLE);



            }

            // If the read is cancelled, the Islamic row keeps its previous contents, or stays
            // empty if no snapshot ever arrived.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Reads "education_poster" into the education row with BD_dayAdapter and shows title7 once
     * data arrives.
     */
    private void EducationLoad() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("education_poster");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_education.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_education.setHasFixedSize(true);


        educationModle = new ArrayList<>();
        educationAdapter = new BD_dayAdapter(this,educationModle);
        recview_education.setAdapter(educationAdapter);

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot a full replacement. A removed child
                // disappears from the row on the next change.
                educationModle.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Modle modle = dataSnapshot.getValue(Modle.class);

                    educationModle.add(modle);

                }

                educationAdapter.notifyDataSetChanged();
                // title7 is shown after the adapter is notified, on every snapshot, not just the
                // first.
                title7.setVisibility(View.VISIBLE);



            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Fills the sports list from "Sports_Cover" with BD_dayAdapter and shows title6 when data
     * arrives.
     */
    private void sportsLoad() {


        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Sports_Cover");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_Sports.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_Sports.setHasFixedSize(true);


        SportsModle = new ArrayList<>();
        SportsAdapter = new BD_dayAdapter(this,SportsModle);
        recview_Sports.setAdapter(SportsAdapter);

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                SportsModle.clear();

                // Each child becomes one Modle, so the list size equals the number of children
                // under "Sports_Cover".
                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Modle modle = dataSnapshot.getValue(Modle.class);

                    SportsModle.add(modle);

                }

                // The adapter is notified after the loop, so the row redraws once per snapshot
                // rather than once per child.
                SportsAdapter.notifyDataSetChanged();
                title6.setVisibility(View.VISIBLE);




            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });






    }

    /**
     * Reads "bd_all_day" into the bd_day row through dayAdapter and shows title5 once data
     * arrives.
     */
    private void augustLoad() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("bd_all_day");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_bd_day.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_bd_day.setHasFixedSize(true);

        augustmodle = new ArrayList<>();
        dayAdapter = new BD_dayAdapter(this,augustmodle);
        recview_bd_day.setAdapter(dayAdapter);

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The same list object stays attached to dayAdapter. Only its contents are
                // replaced on each snapshot.
                augustmodle.clear();


                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Modle modle = dataSnapshot.getValue(Modle.class);

                    augustmodle.add(modle);

                }

                dayAdapter.notifyDataSetChanged();
                // title5 is the header for this row. Its visibility is set on each snapshot
                // without checking whether any items were read.
                title5.setVisibility(View.VISIBLE);



            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



    }

    /**
     * Fills the political list from "political_design" with BD_dayAdapter and shows title4 when
     * data arrives.
     */
    private void posterDesign() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("political_design");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_Political.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_Political.setHasFixedSize(true);

        political_modle = new ArrayList<>();
        politicalAdapter = new BD_dayAdapter(this,political_modle);
        recview_Political.setAdapter(politicalAdapter);

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Emptied before refilling, so a change under "political_design" never leaves
                // duplicate entries.
                political_modle.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    Modle modle = dataSnapshot.getValue(Modle.class);

                    political_modle.add(modle);
                }

                // The political row redraws with the rebuilt list, and title4 is then made
                // visible.
                politicalAdapter.notifyDataSetChanged();
                title4.setVisibility(View.VISIBLE);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



    }




    /**
     * Reads "fb_design" into the Facebook row with FBCoverAdapter, the only row using that
     * adapter, and shows title3 once data arrives.
     */
    private void fbCover() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("fb_design");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_fb.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_fb.setHasFixedSize(true);


        fbModle = new ArrayList<>();
        fbCoverAdapter = new FBCoverAdapter(this,fbModle);
        recview_fb.setAdapter(fbCoverAdapter);

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The same clear-and-refill pattern as the other rows, so fbModle always holds
                // exactly the current children of "fb_design".
                fbModle.clear();


                for (DataSnapshot datasnap : snapshot.getChildren()) {

                    Modle model = datasnap.getValue(Modle.class);

                    fbModle.add(model);

                }

                fbCoverAdapter.notifyDataSetChanged();
                // title3 is shown on every snapshot, including an empty one.
                title3.setVisibility(View.VISIBLE);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



    }

    /**
     * Reads "card_design" into the card row with CardAdapter and is the only loader that also
     * hides the progress bar.
     */
    private void cardLoad() {


        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("card_design");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recview_card.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recview_card.setHasFixedSize(true);


        cardModle = new ArrayList<>();
        Cardadapter = new CardAdapter(this,cardModle);
        recview_card.setAdapter(Cardadapter);


        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                cardModle.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {

                    Modle modle = dataSnapshot.getValue(Modle.class);

                    // Each child is appended in key order, so with the reversed layout the card
                    // with the last key appears first.
                    cardModle.add(modle);

                }

                // Here the title is shown before the adapter is notified, unlike the other rows.
                // Both happen within the same callback, so the order is not visible on screen.
                title2.setVisibility(View.VISIBLE);
                Cardadapter.notifyDataSetChanged();
                // The progress bar disappears as soon as the card row's first snapshot arrives,
                // whatever state the other seven rows are in. If this read is cancelled first, the
                // bar stays visible.
                prog.setVisibility(View.GONE);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });




    }


    /**
     * Back does not close at once. It opens a confirm dialog, and only the yes button lets the
     * default back handling run.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // The parent is used only to resolve the inflated layout's parameters. Passing false keeps
        // the view out of that parent, because the dialog hosts it.
        ViewGroup viewGroup = findViewById(R.id.content);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.closeapp_raw,viewGroup,false);
        alert.setView(dialogview);
        final AlertDialog dialogshow = alert.create();

        Button yes = dialogview.findViewById(R.id.yes);
        Button No = dialogview.findViewById(R.id.No);

        // Showing the dialog before the listeners are set is harmless: taps are delivered on this
        // same thread after this method returns.
        dialogshow.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogshow.dismiss();
                // MainActivity.super reaches the superclass method from inside the anonymous
                // class. This skips this override, so the dialog does not reopen, and the activity
                // then finishes.
                MainActivity.super.onBackPressed();
                finish();

            }
        });

        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No only closes the dialog, so the activity stays as it was.
                dialogshow.dismiss();

            }
        });




    }

    /**
     * Starts Mobile Ads initialisation. The completion callback is empty, so nothing in this
     * activity waits for it.
     */
    private void AdmobAdsInt() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }


    /**
     * Releases the AdMob banner and drops the interstitial reference only when adsName contains
     * "admob". In startapp mode nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adsName.contains("admob")){
            if (mAdView != null) {
                // After destroy the banner view must not load or show ads again, which is
                // acceptable because the activity is going away.
                mAdView.destroy();
                Log.d("admob_check","banner ads destroy");
            }

            // Dropping the reference lets the loaded ad be collected along with this activity.
            if (mInterstitialAd != null ) {
                mInterstitialAd = null;
                Log.d("admob_check","mInterstitialAd ads destroy");
            }
        }

    }

    /**
     * Requests one interstitial with the unit id from R.string.admob_interstitial. The result
     * arrives later on a callback, so mInterstitialAd is still unchanged when this method returns.
     */
    private void AdmobAdsLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();

            // Each call starts an independent load. If two loads are in flight, whichever succeeds
            // last overwrites mInterstitialAd.
            InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.i("admob_check", "InterstitialAd onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("admob_check", "LoadAdError");
                    // After a failed load the slot stays null and clicks take the no-ad path. The
                    // only reload calls are in the dismiss and fail callbacks, which need a loaded
                    // ad, so after this failure no further load starts in this activity instance.
                    mInterstitialAd = null;
                }
            });
    }

}
