/*
 * Shows one collection item's cover image and downloads its link into the public Downloads folder
 * as a zip, with a progress dialog, once storage permissions are granted. The image URL and
 * download link arrive as the "img" and "link" intent extras. onCreate reads a stored ads setting
 * and sets up either StartApp or AdMob banners and full-screen ads. adsName and mInterstitialAd
 * are read again when a download completes or is cancelled, so onCreate must run first. The bottom
 * bar either opens MainActivity or shares the app link.
 */
package com.pelnovel.plp_collection.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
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

public class PLPDownload extends AppCompatActivity {

    ImageView imageView;
    LinearLayout download;
    BottomNavigationView bottom_Navigation;
    /**
     * img and link come from the launching intent; FileName is the prefix of every saved zip's
     * name.
     */
    String img, link, FileName = "PLP_Collection";
    /**
     * Ad network setting, read once in onCreate; the code compares it with "startapp" and "admob".
     */
    private String adsName = "";
    /**
     * Set later by AdmobAdsLoad when the interstitial finishes loading, and set back to null if
     * loading fails; it is never loaded with the StartApp setting. Download completion and the
     * cancel button fall back to a StartApp ad while it is null.
     */
    private InterstitialAd mInterstitialAd;


    StartAppAd startAppAd;

    private AdsPref adsPref;
    private AdView mAdView;
    private RelativeLayout bannercontainer;

    /**
     * Holds the random suffix used in the most recent download's file name.
     */
    int random = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plpdownload);


        imageView = findViewById(R.id.img);

        download = findViewById(R.id.download);
        bottom_Navigation = findViewById(R.id.bottom_Navigation);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bottom));


        // Either extra may be absent, in which case this is null. The click handler treats a null
        // link like an empty one.
        img = getIntent().getStringExtra("img");
        link = getIntent().getStringExtra("link");

        // The loader animation shows while the cover loads and also stays in place of an image
        // that fails to load.
        Glide.with(this).load(img).placeholder(R.drawable.gif_loader).error(R.drawable.gif_loader).into(imageView);

        //ADS
        mAdView = findViewById(R.id.adView);
        bannercontainer = findViewById(R.id.banner);


        adsPref = new AdsPref(this);
        // Any value other than "startapp" or "admob" matches neither branch, so no ads are set up
        // on this screen.
        adsName = adsPref.getString();
        if (adsName.equals("startapp")) {
            StartAppSDK.init(this, getString(R.string.startapp_app_id));
            // The AdMob banner view is hidden so the StartApp banner added to bannercontainer
            // takes its place.
            mAdView.setVisibility(View.GONE);


            Banner startAppBanner = new Banner(this);

            RelativeLayout.LayoutParams bannelayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannelayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannercontainer.addView(startAppBanner, bannelayout);

            // Shows a StartApp ad as soon as the screen opens.
            StartAppAd.showAd(this);

        } else if (adsName.equals("admob")) {
            // Initializes the AdMob SDK before the banner and interstitial requests that follow.
            AdmobAdsInt();

            mAdView.setVisibility(View.VISIBLE);
            // admob banner
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // admob_int
            AdmobAdsLoad();
        }


        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permissions are checked again on each tap; Dexter reports both results in one
                // callback.
                Dexter.withContext(PLPDownload.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // If either permission is denied the tap has no further effect; the link
                        // is checked only when both are granted.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (link != null && !link.isEmpty()) {
                                DownloadItem();
                            } else {
                                Toast.makeText(PLPDownload.this, "Link Not Found Contact Developer", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
            }
        });


        bottom_Navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Both home and myfile open MainActivity on top of this screen.
                if (item.getItemId() == R.id.home) {
                    startActivity(new Intent(PLPDownload.this, MainActivity.class));
                }
                if (item.getItemId() == R.id.myfile) {

                    startActivity(new Intent(PLPDownload.this, MainActivity.class));

                }

                if (item.getItemId() == R.id.more) {
                    // Sends the app link from string resources as plain text through the system
                    // chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PLP File app link");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.applink));

                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                }


                // Returning false means the navigation bar does not mark the tapped item as
                // selected.
                return false;
            }
        });

    }

    /**
     * Opens a progress dialog, starts downloading link and wires the dialog's cancel button to
     * stop it. The dialog and its percentage text are captured by the download listeners, which
     * close the dialog when the download completes or fails.
     */
    private void DownloadItem() {

        AlertDialog.Builder mdialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.download_raw, null);
        mdialog.setView(view);
        AlertDialog dialog = mdialog.create();

        Button button = view.findViewById(R.id.cancel1);
        TextView textView = view.findViewById(R.id.parsen);

        // The dialog cannot be dismissed by tapping outside it. Only a completed or failed download
        // or the cancel button closes it.
        dialog.setCancelable(false);
        dialog.show();


        // nextInt can be negative and can repeat. For example, -42 gives PLP_Collection-42.zip and
        // 42 gives PLP_Collection42.zip.
        random = new Random().nextInt();
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // PRDownloader returns an id, kept so the cancel button can stop this request; the start,
        // pause and cancel listeners are empty.
        int downloadid = PRDownloader.download(link, file.getPath(), FileName + random + ".zip").build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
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
                        // If the server gives no length, totalBytes is 0 or less and the text keeps
                        // its last value. Example: 512 of 2048 bytes gives 25.
                        if (progress.totalBytes > 0) {
                            // Integer division rounds down, so 1 of 3 bytes shows 33%.
                            textView.setText(progress.currentBytes * 100 / progress.totalBytes + "%");
                        }
                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {

                        // With AdMob and a loaded interstitial, the dialog closes only once the ad
                        // shows or fails to show. With no interstitial, the dialog closes at once
                        // and a StartApp full-page ad follows the toast.
                        if (adsName.contains("admob")) {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(PLPDownload.this);
                                // The callback is attached after show is called; its showed and
                                // failed overrides are the only place here that closes the dialog.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                dialog.dismiss();
                                Toast.makeText(PLPDownload.this, "Download Complete", Toast.LENGTH_SHORT).show();
                                StartAppAd startAppAd = new StartAppAd(PLPDownload.this);
                                startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                                startAppAd.showAd();
                            }
                        } else if (adsName.contains("startapp")) {
                            dialog.dismiss();
                            Toast.makeText(PLPDownload.this, "Download Complete", Toast.LENGTH_SHORT).show();
                            StartAppAd startAppAd = new StartAppAd(PLPDownload.this);
                            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                            startAppAd.showAd();
                        }


                    }

                    @Override
                    public void onError(com.downloader.Error error) {

                        dialog.dismiss();
                        // The server message is appended directly after the fixed text, with no
                        // space between them.
                        Toast.makeText(PLPDownload.this, "Network error timeout please try again" + error.getServerErrorMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

        // Cancelling follows the same ad logic as completion. With a loaded interstitial, the
        // download stops and the dialog closes only from the ad callbacks; otherwise both happen
        // at once, alongside a StartApp full-page ad.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsName.contains("admob")) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(PLPDownload.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();

                                // downloadid, from the download started above, identifies which
                                // request to stop.
                                PRDownloader.cancel(downloadid);
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);

                                PRDownloader.cancel(downloadid);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        StartAppAd startAppAd = new StartAppAd(PLPDownload.this);
                        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE);
                        startAppAd.showAd();

                        PRDownloader.cancel(downloadid);
                        dialog.dismiss();
                    }
                } else if (adsName.contains("startapp")) {
                    PRDownloader.cancel(downloadid);
                    dialog.dismiss();

                    StartAppAd start = new StartAppAd(PLPDownload.this);
                    start.loadAd(StartAppAd.AdMode.FULLPAGE);
                    start.showAd();
                }
            }
        });
    }

    /**
     * Starts the AdMob SDK; nothing waits on the completion callback, which is empty.
     */
    private void AdmobAdsInt() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
    }

    /**
     * Requests one interstitial with the unit id from string resources. The result reaches
     * mInterstitialAd later through the callback, so a download that finishes quickly may still
     * see null.
     */
    private void AdmobAdsLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("admob_check", "InterstitialAd onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("admob_check", "LoadAdError");

                mInterstitialAd = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the AdMob setting creates ad objects held here, so only then is the banner
        // destroyed and the interstitial reference dropped.
        if (adsName.contains("admob")) {
            //banner
            if (mAdView != null) {
                mAdView.destroy();
                Log.d("admob_check", "banner ads destroy");
            }
            //interstitial
            if (mInterstitialAd != null) {
                mInterstitialAd = null;
                Log.d("admob_check", "mInterstitialAd ads destroy");
            }
        }

    }
}
