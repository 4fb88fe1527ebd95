/*
 * Displays one image full screen, opened with a shared-element transition from a thumbnail. launch
 * tags the source ImageView with VIEW_NAME_HEADER_IMAGE and passes the image source as the "src"
 * extra; onCreate gives its own ImageView the same transition name and loads src with Glide.
 * Tapping the image goes back, which plays the transition in reverse.
 */
package com.evbedor.baby.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;

public class SinglePicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Must be the same in launch and onCreate, or the two views cannot be paired and the
     * shared-element animation is lost.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";

    public static void launch(Activity context, ImageView mImageView, String src) {
        Intent intent = new Intent(context, SinglePicActivity.class);
        intent.putExtra("src", src);
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat
                .makeSceneTransitionAnimation(context, new Pair<View, String>(mImageView, VIEW_NAME_HEADER_IMAGE));
        ActivityCompat.startActivity(context, intent, activityOptions.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pic);
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setOnClickListener(this);
        String src = getIntent().getStringExtra("src");
        ViewCompat.setTransitionName(imageView, VIEW_NAME_HEADER_IMAGE);

        // optionalCenterInside fits the whole image inside the view without cropping it.
        RequestOptions options = new RequestOptions()
                .optionalCenterInside();
        Glide.with(this)
                .load(src)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
