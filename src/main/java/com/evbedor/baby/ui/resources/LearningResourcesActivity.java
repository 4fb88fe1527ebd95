/*
 * Shows a five-tab learning-resource pager whose tab labels, icons and fragment arguments depend
 * on the "level" extra. Levels above 6 get one set and all other levels get another. Tabs and
 * pager stay in sync both ways. A tab click shows that tab's indicator and moves the pager. A
 * swipe fires onPageSelected, which updates the indicators. The POSITION_ constants tie each tab
 * view to a pager index, so they must match the order in which initFragment adds fragments. The
 * foreign-material frame is shown only when the shared AppShareEntity config enables it.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.constant.BigJsonConfig;
import com.evbedor.baby.databinding.ActivityLearningResourcesBinding;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.ui.resources.fragment.LearningResourcesFragment;
import com.evbedor.baby.ui.resources.fragment.LearningResourcesVideoFrag;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;

/**
 * 学习资源
 */

public class LearningResourcesActivity extends BaseActivity {

    private ActivityLearningResourcesBinding binding;

    /**
     * Pager index of each tab, in the order initFragment adds fragments. The videos tab is index 3
     * in both level sets: "视频课堂" below level 7 and "情景会话" above 6.
     */
    private final int POSITION_VIDEO = 3;
    private final int POSITION_FOREIGN_T_M = 1;
    private final int POSITION_INLAND_T_M = 2;
    private final int POSITION_CHILDREN_E = 0;
    private final int POSITION_CHILDREN_S = 4;
    /**
     * Read from the intent in onCreate before initFragment runs; the text, icons and fragment list
     * all branch on it.
     */
    private int level;

    /**
     * Passes the level as the "level" extra, which onCreate reads back with a default of 0.
     */
    public static void launch(Context context, int level) {
        context.startActivity(new Intent(context, LearningResourcesActivity.class).putExtra("level", level));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLearningResourcesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleGoback.setOnClickListener(this::onClick);
        binding.top.foreignTeachingMaterial.setOnClickListener(this::onClick);
        binding.top.inlandTeachingMaterial.setOnClickListener(this::onClick);
        binding.top.childrenEnglish.setOnClickListener(this::onClick);
        binding.top.childrenSongs.setOnClickListener(this::onClick);
        binding.top.videos.setOnClickListener(this::onClick);

        // A missing extra gives 0, which selects the lower-level set of labels and fragments.
        level = getIntent().getIntExtra("level", 0);

        // Hides the foreign frame unless the config parses to an entity with foreign_textbooks
        // equal to 1; a null result also hides it.
        AppShareEntity appShareEntity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"), AppShareEntity.class);
        if (appShareEntity != null && appShareEntity.foreign_textbooks == 1) {
            binding.top.frameForeign.setVisibility(View.VISIBLE);
        } else {
            binding.top.frameForeign.setVisibility(View.GONE);
        }
        // Uses the same split as initFragment: level > 6 here and level < 7 there agree for ints.
        // For example, level 7 gets "中考真题" as tab 0, and its fragment list also starts with that
        // item.
        if (level > 6) {
            binding.top.videos.setText("情景会话");
            binding.top.foreignTeachingMaterial.setText("课外读物");
            binding.top.inlandTeachingMaterial.setText("VOA英语");
            binding.top.childrenEnglish.setText("中考真题");
            binding.top.childrenSongs.setText("外教英语");
            // Icons go in the top slot only; a resource id of 0 leaves the other sides empty.
            binding.top.videos.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_resources_video1, 0, 0);
            binding.top.foreignTeachingMaterial.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_foreign_teaching_material1, 0, 0);
            binding.top.inlandTeachingMaterial.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_inland_teaching_material1, 0, 0);
            binding.top.childrenEnglish.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_children_english1, 0, 0);
            binding.top.childrenSongs.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_children_songs1, 0, 0);
        } else {
            binding.top.videos.setText("视频课堂");
            binding.top.foreignTeachingMaterial.setText("国外教材");
            binding.top.inlandTeachingMaterial.setText("国内教材");
            binding.top.childrenEnglish.setText("启蒙英语");
            binding.top.childrenSongs.setText("歌曲童谣");
            binding.top.videos.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_resources_video2, 0, 0);
            binding.top.foreignTeachingMaterial.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_foreign_teaching_material2, 0, 0);
            binding.top.inlandTeachingMaterial.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_inland_teaching_material2, 0, 0);
            binding.top.childrenEnglish.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_children_english2, 0, 0);
            binding.top.childrenSongs.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_children_songs2, 0, 0);
        }
        // Must come after level is set, because the fragment list is chosen by level.
        initFragment();

        // Keeps the indicators right when the page changes by swiping and not by a tab click.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears all five indicators first, so exactly one shows for a known position.
                binding.top.videosIndex.setVisibility(View.GONE);
                binding.top.foreignTeachingMaterialIndex.setVisibility(View.GONE);
                binding.top.inlandTeachingMaterialIndex.setVisibility(View.GONE);
                binding.top.childrenEnglishIndex.setVisibility(View.GONE);
                binding.top.childrenSongsIndex.setVisibility(View.GONE);
                switch (position) {
                    case POSITION_CHILDREN_E:
                        binding.top.childrenEnglishIndex.setVisibility(View.VISIBLE);
                        break;
                    case POSITION_FOREIGN_T_M:
                        binding.top.foreignTeachingMaterialIndex.setVisibility(View.VISIBLE);
                        break;
                    case POSITION_INLAND_T_M:
                        binding.top.inlandTeachingMaterialIndex.setVisibility(View.VISIBLE);
                        break;
                    case POSITION_VIDEO:
                        binding.top.videosIndex.setVisibility(View.VISIBLE);
                        break;
                    case POSITION_CHILDREN_S:
                        binding.top.childrenSongsIndex.setVisibility(View.VISIBLE);
                        break;
                    // Any position outside 0–4 leaves every indicator hidden.
                    default:
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's lifecycle to the play-state view so it can resume with the
        // screen.
        binding.ivPlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the play-state view together with the activity.
        binding.ivPlay.onPause();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Fragment集合的设置
     */
    private void initFragment() {
        // List order defines the pager indices, so index 3 must stay the videos tab and must match
        // the POSITION_ constants. Each branch puts a LearningResourcesVideoFrag at a different
        // place: index 3 below level 7 and index 4 above 6.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (level < 7) {
            fragmentList.add(LearningResourcesFragment.newInstance(16704));//第1项：启蒙英语
            fragmentList.add(LearningResourcesFragment.newInstance(16702));//第2项：国外教材
            fragmentList.add(LearningResourcesFragment.newInstance(13469));//第3项：国内教材
            fragmentList.add(LearningResourcesVideoFrag.newInstance(17117));//第4项：视频课堂
            fragmentList.add(LearningResourcesFragment.newInstance(16703));//第5项：歌曲童谣
        } else {
            fragmentList.add(LearningResourcesFragment.newInstance(15984)); //第1项：中考真题
            fragmentList.add(LearningResourcesFragment.newInstance(17941));   //第2项：课外读物
            fragmentList.add(LearningResourcesFragment.newInstance(96));//第3项：VOA英语
            fragmentList.add(LearningResourcesFragment.newInstance(13975));   //第4项：情景会话
            fragmentList.add(LearningResourcesVideoFrag.newInstance(17930));  //第5项：外教英语
        }


        // The adapter gets the list built for the current level; the fragments are not rebuilt if
        // the level changes.
        NewsFragmentPagerAdapter mPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(mPagerAdapter);
    }

    public void onClick(View v) {
        // The back button leaves the indicators as they are, because it only finishes the
        // activity.
        if (v.getId() != R.id.title_goback) {
            binding.top.videosIndex.setVisibility(View.GONE);
            binding.top.foreignTeachingMaterialIndex.setVisibility(View.GONE);
            binding.top.inlandTeachingMaterialIndex.setVisibility(View.GONE);
            binding.top.childrenEnglishIndex.setVisibility(View.GONE);
            binding.top.childrenSongsIndex.setVisibility(View.GONE);
        }
        // Each tab shows its indicator and moves the pager to its index. If that changes the page,
        // onPageSelected then sets the same indicator again.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.children_english:
                binding.top.childrenEnglishIndex.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(POSITION_CHILDREN_E);
                break;
            case R.id.foreign_teaching_material:
                binding.top.foreignTeachingMaterialIndex.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(POSITION_FOREIGN_T_M);
                break;
            case R.id.inland_teaching_material:
                binding.top.inlandTeachingMaterialIndex.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(POSITION_INLAND_T_M);
                break;
            case R.id.videos:
                binding.top.videosIndex.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(POSITION_VIDEO);
                break;
            case R.id.children_songs:
                binding.top.childrenSongsIndex.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(POSITION_CHILDREN_S);
                break;
            default:
        }
    }
}
