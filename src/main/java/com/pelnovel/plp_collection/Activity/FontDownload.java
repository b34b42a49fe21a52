/*
 * Shows a screen for downloading a font archive, with shortcuts to other design categories and a
 * bottom navigation bar. onCreate reads the stored ad network name, sets up banner and full-page
 * ads for that network, then wires the click handlers. A tap on the download icon asks for storage
 * permissions. It then reads the "link" child of the "font" node once from Firebase Realtime
 * Database, stores it in the link field and calls Download. Download shows a non-cancellable
 * progress dialog while PRDownloader saves the file to the public Downloads folder. onDestroy
 * releases the AdMob banner when that network was chosen.
 */
package com.pelnovel.plp_collection.Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pelnovel.plp_collection.Constrins.AdsPref;
import com.pelnovel.plp_collection.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * Keeps the view references, the download link and the ad network name in fields, because the
 * click listeners and Download run later and read them from there.
 */
public class FontDownload extends AppCompatActivity {

    ImageView download;
    RelativeLayout containerbtn;
    BottomNavigationView bottom_Navigation;
    LinearLayout fontColl, card_design, fb_cover, ediPoster;
    /**
     * Set from Firebase on each permitted download tap and read by Download as the source URL; it
     * holds null until the first successful read.
     */
    String link;
    /**
     * Replaced before each download by a fresh random int that is appended to FileName, so
     * repeated downloads are saved under different names.
     */
    int random = 1;
    /**
     * Base of the saved file name; Download appends the random suffix and the .zip extension.
     */
    String FileName = "Bijoy_All_font_SampleStudio";
    DatabaseReference data;

    // Ad objects
    StartAppAd startAppAd;
    private RelativeLayout bannercontainer;
    private AdView mAdView;

    private AdsPref adsPref;
    /**
     * Filled once in onCreate; "startapp" and "admob" each select an ad setup, and any other value
     * loads no ads.
     */
    private String adsName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_download);
        download = findViewById(R.id.download);
        containerbtn = findViewById(R.id.containerbtn);
        bottom_Navigation = findViewById(R.id.bottom_Navigation);
        fontColl = findViewById(R.id.fontColl);
        card_design = findViewById(R.id.card_design);
        fb_cover = findViewById(R.id.fb_cover);
        ediPoster = findViewById(R.id.ediPoster);



        getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.bottom));
        mAdView = findViewById(R.id.adView);

        // Choose which ad network to show
        bannercontainer = findViewById(R.id.banner);
        // The network name is read only here, so a change to the stored preference takes effect on
        // the next onCreate.
        adsPref = new AdsPref(this);
        adsName = adsPref.getString();


        // Only one branch runs. For startapp the AdMob view is hidden and a banner is added in
        // code to the banner container, centred horizontally. A full-page ad is also requested and
        // shown as soon as the screen opens.
        if ( adsName.equals("startapp")){
            StartAppSDK.init(this, getString(R.string.startapp_app_id));
            mAdView.setVisibility(View.GONE);
            // Banner ad
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams requestBannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            requestBannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannercontainer.addView(banner, requestBannerParams);

            StartAppAd startAppAd = new StartAppAd(this);
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
            startAppAd.showAd();

        }else if ( adsName.equals("admob")){
            // MobileAds is initialised before the first request; its completion callback is empty,
            // so loadAd runs without waiting for it.
            AdmobAdsInt();
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }



        // Only the "link" child of this node is used, in the download handler below.
        data = FirebaseDatabase.getInstance().getReference("font");
        containerbtn.setAnimation(AnimationUtils.loadAnimation(this,R.anim.up_from_bottom_slow));
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dexter checks both storage permissions and asks for any not yet granted; the
                // result arrives in onPermissionsChecked, and if either is denied the tap ends
                // without any message.
                Dexter.withContext(FontDownload.this).withPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()){
                                    // The "font" node is read once per click, so a later change
                                    // to it starts no download of its own.
                                    data.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                            // A missing node or an empty link starts nothing; the
                                            // value is turned into text with toString, so a
                                            // non-string value is used in its text form.
                                            if (snapshot.exists()){
                                                link = snapshot.child("link").getValue().toString();
                                                if (!link.isEmpty()){
                                                    // link is stored in the field before this call
                                                    // because Download reads the URL from there.
                                                    Download();
                                                }
                                            }
                                        }

                                        // A failed or refused read is ignored, so the tap has no
                                        // visible effect.
                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {

                                        }
                                    });
                                }

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Goes straight on to the system permission dialog without showing
                                // any rationale first.
                                token.continuePermissionRequest();

                            }
                        }).check();
            }

        });

        // Each of the three category shortcuts opens MoreItemActivity with an item code, passed as
        // a string under "item", and a display title under "title".
        ediPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FontDownload.this,MoreItemActivity.class);
                intent.putExtra("item","7");
                intent.putExtra("title","Islamic Poster Design");
                startActivity(intent);
            }
        });
        fb_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FontDownload.this,MoreItemActivity.class);
                intent.putExtra("item","2");
                intent.putExtra("title","Facebook Cover Design");
                startActivity(intent);
            }
        });
        card_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FontDownload.this,MoreItemActivity.class);
                intent.putExtra("item","1");
                intent.putExtra("title","Business Card Design");
                startActivity(intent);
            }
        });
        // Opens a new copy of this same screen on top of the current one, so each tap adds another
        // entry to the back stack.
        fontColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FontDownload.this,FontDownload.class);
                startActivity(intent);
            }
        });


        // home and myfile both open MainActivity, and more opens a share chooser carrying the app
        // link from string resources.
        bottom_Navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.home){
                    Intent intent = new Intent(FontDownload.this,MainActivity.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.myfile){
                    Intent intent = new Intent(FontDownload.this,MainActivity.class);
                    startActivity(intent);
                }
                if (item.getItemId() == R.id.more){
                    Intent sendInt = new Intent(Intent.ACTION_SEND);
                    sendInt.setType("text/plain");
                    String shareBody = getString(R.string.applink);
                    String shareSub = "PLP File app link";
                    sendInt.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sendInt.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sendInt, "Share using"));
                }

                // Returning false tells the navigation bar not to show the tapped item as
                // selected, so the highlight stays where it was.
                return false;
            }
        });

    }

    private void AdmobAdsInt() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Builds the progress dialog, starts downloading link into the public Downloads folder and
     * ties the cancel button to the returned download id. The progress listener writes the
     * percentage into the dialog's parsen text. Success or failure dismisses the dialog and
     * reports with a toast.
     */
    private void Download() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.download_raw,null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Button cancel = view.findViewById(R.id.cancel1);
        TextView parsen = view.findViewById(R.id.parsen);
        // The dialog cannot be dismissed by the user; it closes only on completion, on failure or
        // through the cancel button.
        dialog.setCancelable(false);
        dialog.show();
        // nextInt covers the whole int range, so the suffix can be negative, giving a name such as
        // Bijoy_All_font_SampleStudio-42.zip.
        random = new Random().nextInt();
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The id is returned at once while the transfer runs in the background; it is kept so the
        // cancel button can stop this particular download.
        int downloadId = PRDownloader.download(link, file.getPath(), FileName+random+".zip")
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // totalBytes is zero or negative when the server sends no length, and then
                        // the text keeps its last value; for 512 of 2048 bytes it gives 25.
                        if (progress.totalBytes > 0) {
                            parsen.setText(progress.currentBytes * 100 / progress.totalBytes + "%");
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // On success a full-page ad is loaded and shown no matter which network
                        // onCreate chose.
                        dialog.dismiss();
                        Toast.makeText(FontDownload.this, "Download Complete", Toast.LENGTH_SHORT).show();

                        // Full page ad
                        StartAppAd startAppAd1 = new StartAppAd(FontDownload.this);
                        startAppAd1.loadAd(StartAppAd.AdMode.FULLPAGE);
                        startAppAd1.showAd();
                    }

                    @Override
                    public void onError(Error error) {
                        dialog.dismiss();
                        // Concatenating with an empty string turns a null server message into the
                        // text "null" instead of throwing.
                        Toast.makeText(FontDownload.this, ""+error.getServerErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Cancel stops the transfer by its id, closes the dialog and, like completion, shows a
        // full-page ad.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PRDownloader.cancel(downloadId);
                dialog.dismiss();

                // Full page ad
                StartAppAd startAppAd2 = new StartAppAd(FontDownload.this);
                startAppAd2.loadAd(StartAppAd.AdMode.FULLPAGE);
                startAppAd2.showAd();

            }
        });



    }





    // Release the admob banner
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner view is destroyed only when AdMob was chosen; on the startapp path it was
        // hidden and never loaded.
        if (adsName.contains("admob")){
            if (mAdView != null) {
                mAdView.destroy();
                Log.d("admob_check","banner ads destroy");
            }
        }
    }


}
