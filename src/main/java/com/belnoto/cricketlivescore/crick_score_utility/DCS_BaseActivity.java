package com.belnoto.cricketlivescore.crick_score_utility;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the splash and the live-score home. */
public class DCS_BaseActivity extends AppCompatActivity {
}
