/*
 * Shows a list of image strings from the "image" extra as pages of a ViewPager, with a button that
 * closes the screen.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cricteam.cricscore.live.R;

import app.ui.adapter.ImagePreviewAdapter;

import java.util.ArrayList;

public class PicturePreviewActivity extends AppCompatActivity {

    public ImageView navigationButton;


    public ArrayList<String> pictures;

    public ViewPager viewPager;
    public ImagePreviewAdapter pictureAdapter;

    public final void setupViews() {
        // Unchecked cast; the value is null when the extra is missing.
        pictures = (ArrayList<String>) getIntent().getSerializableExtra("image");
        viewPager = findViewById(R.id.viewPager);
        navigationButton = findViewById(R.id.imgNavigation);
        navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A null or empty list leaves the pager without an adapter, so the screen shows only the
        // close button.
        if (pictures != null && pictures.size() > 0) {
            pictureAdapter = new ImagePreviewAdapter(this, pictures);
            viewPager.setAdapter(pictureAdapter);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);



        setupViews();
    }
}
