/*
 * Shows one banner image stretched to fill its view and, when tapped, reports the click to the
 * server and opens a screen chosen by the banner's source type. The course book arrives through
 * the fragment arguments, while the banner is handed in later through updateBanner. That call may
 * come before or after the view exists, so both onViewCreated and updateBanner load the image and
 * attach the click listener. Taps only work once a banner has been set.
 */
package com.evbedor.baby.ui.oral2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.oral.OralHomeActivity;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.resources.activity.ProgramHomeActivity;
import com.evbedor.lib.utils.Images;

public class ImageFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImageView;

    private CourseBook courseBook;
    private HomeBannerEntity banner;

    /**
     * Stores the course book in the arguments bundle so it survives the fragment being recreated;
     * onCreate reads it back under the same key.
     */
    public static ImageFragment getInstance(CourseBook courseBook) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseBook", courseBook);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseBook = bundle.getParcelable("courseBook");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a banner the image and click listener are left for a later updateBanner.
        mImageView = view.findViewById(R.id.iv_img);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (banner == null) return;
        Images.getInstance().display(banner.getBanner(), mImageView);
        mImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        addBannerClickRate(banner.getBannerId());
        // fromType 3 opens the oral home for the course book, 0 opens an article or program, and 2
        // opens the banner URL in a web page; any other value only counts the click.
        switch (banner.getFromType()) {
            case 3:
                OralHomeActivity.launch(getActivity(), courseBook);
                break;
            case 0:
                // Types 5 and 6 go to article details, with the flag true only when isBook is 0;
                // for example type 5 with isBook 1 passes false.
                if (banner.getType() == 5 || banner.getType() == 6) {
                    ArticleDetailsT5T6Activity.launch(getActivity(), banner.getCatid(), banner.getIsBook() == 0);
                } else {
                    ProgramHomeActivity.launch(getActivity(), banner.getCatid(), banner.getType(), banner.getIsBook());
                }
                break;
            case 2:
                BaseWebActivity.launch(getActivity(), banner.getUrl());
                break;
        }
    }

    private void addBannerClickRate(String bannerId) {
        // The response is ignored in onNext, so the click count never affects navigation.
        RetrofitMethods.getInstance().setBannerClickNum(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
            }
        }, bannerId);
    }

    public void updateBanner(HomeBannerEntity preBanner) {
        // Compares by identity, so passing the same object again skips the reload, while an equal
        // but distinct object reloads; before the view exists the banner is only stored for
        // onViewCreated.
        if (banner != preBanner) {
            banner = preBanner;
            if (mImageView != null) {
                Images.getInstance().display(banner.getBanner(), mImageView);
                mImageView.setOnClickListener(this);
            }
        }
    }
}
