/*
 * Shows a single-choice math question as a title plus a RecyclerView of options. The options are
 * bound to MathChooseAdapter once. Tapping an option stores its letter as the reply, where
 * position 0 becomes "A", and scores it 100 or 0 against the answer's first character, then
 * refreshes the view and commits. updateAnswer shows the result text and disables taps once a
 * reply exists.
 */
package com.evbedor.baby.ui.math.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentMathChooseBinding;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.adapter.MathChooseAdapter;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.Locale;

public class MathChooseFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private MathChooseAdapter mathChooseAdapter;
    private FragmentMathChooseBinding binding;

    public static MathChooseFragment newInstance(MathTestEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", entity);
        MathChooseFragment fragment = new MathChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
    }

    @Override
    protected View getFocusView() {
        // Returns null once the view is destroyed and the binding is cleared.
        return binding != null ? binding.examTitle : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMathChooseBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVoiceView();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The title is at least 20% of the screen height; for example, 2000px gives 400px.
        binding.examTitle.setMinimumHeight((int) (displayMetrics.heightPixels * 0.20f));
        MathTextUtils.setLaTeXStr(binding.examTitle, mathTestEntity.question, mathTestEntity.questionImgArr);
        attachVoiceIconToTitle(binding.examTitle);

        initAdapter();

        binding.recyclerView.setAdapter(mathChooseAdapter);

        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The adapter is created once and survives view recreation, and data is bound only while it is
     * empty, so the options are not added twice. For type 39 with show type 0, a two-column grid
     * is used with item height 4/5 of (half the screen width minus 60dp). For example, width 1080
     * with 60dp = 180px gives (540-180)*4/5 = 288. Otherwise a lineHeight above 60 sets the item
     * height in dp.
     */
    private void initAdapter() {
        if (mathChooseAdapter == null)
            mathChooseAdapter = new MathChooseAdapter(getActivity(), mathTestEntity.type,
                    mathTestEntity.option_show_type, mathTestEntity.answer);

        if (mathTestEntity.type == 39) {
            if (mathTestEntity.option_show_type == 0) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int height = displayMetrics.widthPixels / 2 - DensityUtil.dip2px(this, 60.0F);
                mathChooseAdapter.itemHeight = 4 * height / 5;
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
                if (mathTestEntity.lineHeight > 60)
                    mathChooseAdapter.itemHeight = DensityUtil.dip2px(this, mathTestEntity.lineHeight);
            }

        }

        if (mathChooseAdapter.getCount() == 0) {
            mathChooseAdapter.bindData(true, mathTestEntity.option);
        }
    }

    int colorGreen;
    int colorRed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
    }

    private void updateAnswer() {
        if (mathTestEntity == null) return;
        if (mathTestEntity.reply == null || mathTestEntity.reply.length == 0) {
            // 未作答，允许点击选项
            mathChooseAdapter.setCurrentSelectPosition(-1);
            mathChooseAdapter.setOnItemClickListener(this);
            binding.resultLayout.setVisibility(View.GONE);
        } else {
            // Converts the reply letter to an index, so 'A' (65) becomes 0. An out-of-range index
            // returns before the result is shown.
            int position = mathTestEntity.reply[0].charAt(0) - 65;
            if (position < 0 || position >= mathTestEntity.option.size()) return;
            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.resultText.setVisibility(View.VISIBLE);
            if (mathTestEntity.point == 100) {
                binding.errorLayout.getRoot().setVisibility(View.GONE);
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.resultText.setText(Html.fromHtml(String.format(Locale.CHINA, "正确答案：<font color='%d'>%s</font>", colorGreen, mathTestEntity.answer)));
            } else {
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                binding.rightLayout.getRoot().setVisibility(View.GONE);
                binding.resultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>", colorGreen, mathTestEntity.answer, colorRed, mathTestEntity.reply[0])));
            }
            // Highlights the stored choice, and the null listener stops further taps.
            mathChooseAdapter.setCurrentSelectPosition(position);
            mathChooseAdapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Position 2 becomes "C", and the score is 100 only when the answer's first character is
        // 'C'. The view is refreshed before the reply is committed.
        mathTestEntity.reply = new String[]{String.valueOf((char) (position + 65))};
        if (mathTestEntity.answer.charAt(0) == (position + 65)) {
            mathTestEntity.point = 100;
        } else {
            mathTestEntity.point = 0;
        }
        updateAnswer();
        commit();
    }
}
