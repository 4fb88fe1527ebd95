/*
 * Shows the player's current media list in a vertical list and marks the row whose media id equals
 * the player's current id with a playing icon. When the view is created, the fragment takes the
 * player from the application instance, attaches a PlayListAdapter to the RecyclerView and feeds
 * it the player's list. If the first item is a Channel, its catname and the list size fill the
 * title: catname "A" with 12 items gives "A(12期)". Any exception while reading or binding the list
 * is printed and leaves the adapter unbound.
 */
package com.evbedor.baby.ui.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.Channel;
import com.evbedor.media.LocalPlayerBinding;

import java.util.List;

public class ArticlePlayListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Public so other code can reach the adapter, but it is null until onViewCreated has run.
     */
    public PlayListAdapter playListAdapter;
    @BindView(R.id.tv_play_list_title)
    TextView playListTitleTv;
    @BindView(R.id.rv_play_list)
    RecyclerView mPlayListRV;
    private LocalPlayerBinding player;

    public ArticlePlayListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_article_play_list, container, false);
        // Binding must finish before the view is returned, because onViewCreated uses
        // playListTitleTv and mPlayListRV straight away.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // PlayListAdapter.onBindHolder also reads this field, so it has to be set before any rows
        // are bound below.
        player = BaseApplication.getInstance().player;


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mPlayListRV.setLayoutManager(linearLayoutManager);

        playListAdapter = new PlayListAdapter();
        mPlayListRV.setAdapter(playListAdapter);
        playListAdapter.setOnItemClickListener(this);
        List<? extends IMediaItem> musicList;
        try {
            musicList = player.getMusicList();
            // The size check keeps get(0) from failing on an empty list; an empty list still
            // reaches bindData and gives an empty view.
            if (musicList.size() > 0) {
                IMediaItem item = musicList.get(0);
                if (item instanceof Channel) {
                    playListTitleTv.setText(((Channel) item).catname + "(" + musicList.size() + "期)");
                }
            }
            playListAdapter.bindData(true, musicList);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter ba, BaseRecyclerAdapter.ViewHolder holder, View v, int p) {

    }

    public class PlayListAdapter extends BaseArrayRecyclerAdapter<IMediaItem> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IMediaItem data, int position) {
            ((TextView) holder.obtainView(R.id.tv_play_title)).setText(data.getTitle());
            ImageView obtainView = holder.obtainView(R.id.iv_playing);
            // getMediaId() must not return null here. The icon is set to VISIBLE or GONE on every
            // bind, so a recycled row never keeps the marker from a previous item.
            if (data.getMediaId().equals(player.getCurMusicId()))
                obtainView.setVisibility(View.VISIBLE);
            else
                obtainView.setVisibility(View.GONE);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_article_play_list;
        }
    }
}
