/*
 * Shows a course's flower ranking. The course passed in the launch intent gives the title and the
 * id for the rank request. Each response fills the list adapter and the header with the user's own
 * place, avatar and flower count. Pull-to-refresh reruns the same request, and the back button and
 * the avatar are the only click targets.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityReciteFlowerRankBinding;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.recite.news.adapter.ReciteRankAdapter;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.rank.OralRankInfo;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class ReciteFlowerRankActivity extends BaseActivity implements View.OnClickListener {
    private ActivityReciteFlowerRankBinding binding;
    private CourseBook courseBook;
    private ReciteRankAdapter rankAdapter;

    /**
     * The course goes in as a parcelable extra under "courseBook", the key that onCreate reads
     * back.
     */
    public static void launch(Context context, CourseBook courseBook) {
        Intent intent = new Intent(context, ReciteFlowerRankActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteFlowerRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.userPic.setOnClickListener(this);
        this.courseBook = getIntent().getParcelableExtra("courseBook");
        binding.titleContent.setText(String.format("%s红花榜", courseBook.course_name));
        getData();
        rankAdapter = new ReciteRankAdapter(this);
        binding.recyclerView.setAdapter(rankAdapter);
        // Pull-to-refresh sends the same request again; each RefreshSubscriber built in getData is
        // also given this swipe layout.
        binding.srLayout.setOnRefreshListener(this::getData);
    }

    private void getData() {
        RetrofitMethods.getInstance().getNewWordRank(new RefreshSubscriber<OralRankInfo>(binding.srLayout) {
            @Override
            public void onNext(OralRankInfo oralRankInfo) {
                // The whole returned list goes to the adapter before the user's own entry is
                // looked up in it.
                rankAdapter.bindData(true, oralRankInfo.list);
                if (oralRankInfo.mySort != null) {
                    // indexOf relies on the list element's equals to find mySort. It stays -1 when
                    // the list is null or empty, or when the user is not in it, and -1 shows the
                    // unranked text.
                    int indexOf = -1;
                    if (oralRankInfo.list != null && oralRankInfo.list.size() != 0)
                        indexOf = oralRankInfo.list.indexOf(oralRankInfo.mySort);

                    if (indexOf < 0) {
                        binding.rankDesc.setText("未上榜");
                        binding.rankPic.setVisibility(View.GONE);
                        binding.rankDesc.setVisibility(View.VISIBLE);
                    } else if (indexOf < 3) {
                        binding.rankDesc.setVisibility(View.GONE);
                        binding.rankPic.setVisibility(View.VISIBLE);
                        binding.rankPic.setImageResource(ReciteRankAdapter.resIcon[indexOf]);
                    } else {
                        binding.rankPic.setVisibility(View.GONE);
                        binding.rankDesc.setVisibility(View.VISIBLE);
                        binding.rankDesc.setText(String.valueOf(indexOf + 1));
                    }
                    Images.getInstance().displayHeader(oralRankInfo.mySort.icon, binding.userPic);

                    // Shows the flowers earned over the book's total, for example 12 of 30 as
                    // "12/30".
                    binding.flowerCount.setText(String.format(Locale.CHINESE, "%d/%d",
                            oralRankInfo.mySort.flowers_count, oralRankInfo.mySort.book_flowers));
                }
            }
        }, courseBook.course_id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.user_pic) {
            UserZoneActivity.Companion.launchToMe(this);
        }
    }
}
