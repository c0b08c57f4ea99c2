/*
 * Shows IPL team images and opens DCS_SquardListActivity for whichever image is tapped, passing a
 * short team code as the "Team" extra. onCreate inflates the layout, lets ButterKnife fill the
 * public ImageView fields, starts interstitial preloading and a native ad, then attaches one click
 * listener per image. Each team listener goes through AdManager.showInterstitialEvery and starts
 * the squad screen only from its onAdClosed callback, so navigation depends on AdManager calling
 * back. Back, by key or by icon, just finishes the activity.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cricteam.cricscore.live.R;

public class DCS_IplTeamActivity extends AppCompatActivity {
    /**
     * Fields are public, not private, because the generated DCS_IplTeamActivity_ViewBinding
     * assigns them directly; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivCsk)
    public ImageView ivCsk;
    @BindView(R.id.ivDelhi)
    public ImageView ivDelhi;
    @BindView(R.id.ivKolkata)
    public ImageView ivKolkata;
    @BindView(R.id.ivMumbai)
    public ImageView ivMumbai;
    @BindView(R.id.ivPanjab)
    public ImageView ivPanjab;
    @BindView(R.id.ivRajasthan)
    public ImageView ivRajasthan;
    @BindView(R.id.ivRcb)
    public ImageView ivRcb;
    @BindView(R.id.ivSrh)
    public ImageView ivSrh;

    @Override
    public void onBackPressed() {
        // finish() alone closes the screen; the back icon's listener calls this method too, so
        // both paths behave the same.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ck_sc_activity_ipl_team);
        // Must follow setContentView: the binding looks up each annotated id in the inflated
        // layout and throws if one is absent.
        ButterKnife.bind(this);

        // Ad calls come after setContentView so findViewById can find native_frame for the native
        // ad; interstitials are requested before any team tap asks for one.
        AdManager.getInstance().preloadInterstitials(this, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
        AdManager.getInstance().showNative(this, findViewById(R.id.native_frame), AdManager.admobNative1Id, AdManager.fbNative1Id);

        // Back icon delegates to onBackPressed, so changes there also change the icon.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each team listener below follows this pattern: showInterstitialEvery receives the
        // activity, a callback and AdManager.innerClickCount, and the squad screen opens only from
        // onAdClosed, so if AdManager never invokes it, no navigation happens.
        ivMumbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        // Uses DCS_IplTeamActivity.this because plain this would be the anonymous
                        // callback, not a Context.
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        // The code is passed verbatim under the "Team" key, so changing a code
                        // changes what the squad screen receives.
                        intent.putExtra("Team", "Mi");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);
            }


        });
        // Same flow as the Mumbai listener, with code "Csk".
        ivCsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        intent.putExtra("Team", "Csk");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);

            }
        });
        // Same flow, with code "Kkr" for ivKolkata.
        ivKolkata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        intent.putExtra("Team", "Kkr");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);

            }


        });
        // Same flow, with code "Srh" for ivSrh.
        ivSrh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        intent.putExtra("Team", "Srh");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);

            }

        });
        // Same flow, with code "Rcb" for ivRcb.
        ivRcb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        intent.putExtra("Team", "Rcb");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);
            }


        });
        // Same flow, with code "Dc" for ivDelhi.
        ivDelhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        intent.putExtra("Team", "Dc");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);

            }
        });
        // Same flow, with code "Kxip" for ivPanjab.
        ivPanjab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                        intent.putExtra("Team", "Kxip");
                        startActivity(intent);

                    }
                }, AdManager.innerClickCount);

            }
        });
        ivRajasthan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                {
                    AdManager.getInstance().showInterstitialEvery(DCS_IplTeamActivity.this, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(DCS_IplTeamActivity.this, DCS_SquardListActivity.class);
                            // Unlike the other codes, this one is all capitals; it is sent exactly
                            // as written.
                            intent.putExtra("Team", "RR");
                            startActivity(intent);

                        }
                    }, AdManager.innerClickCount);

                }
            }
        });
    }
}
