package com.brabelor.automation.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.classes.SongListPagerEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.listeners.PagerItemControlListener;
import com.brabelor.automation.utils.MyLog;

import java.util.ArrayList;

/**
 * Splits one flat song list into pages of single_list_size songs, each page a RecyclerView with
 * its own SongPagerRVListItemsAdapter.
 */
public class SongRVListPagerAdapter extends PagerAdapter {

    ArrayList<AudioCls> alAudioCls;
    private PagerItemControlListener pagerItemControlListener;
    SongListPagerEnt songListPagerEnt;
    final String TAG = "SongRVListPagerAdapter";

    BaseActivity activity;
    int no_of_pager;
    ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

    public SongRVListPagerAdapter(BaseActivity activity, ArrayList<AudioCls> alAudioCls, SongListPagerEnt songListPagerEnt) {
        this.alAudioCls = alAudioCls;
        this.activity = activity;
        this.songListPagerEnt = songListPagerEnt;
        // The capacity comes from getCount, which needs alAudioCls and songListPagerEnt to be
        // assigned first, as they are above.
        recyclerViews = new ArrayList<>(getCount());
    }

    @Override
    public int getCount() {
        // Ceiling division: 25 songs with single_list_size 10 gives 3 pages, and an empty list
        // gives 0. A single_list_size of 0 throws.
        return (alAudioCls.size()) % songListPagerEnt.single_list_size == 0 ? alAudioCls.size() / songListPagerEnt.single_list_size : alAudioCls.size() / songListPagerEnt.single_list_size + 1;
    }

    public void setPagerItemControlListener(PagerItemControlListener pagerItemControlListener) {
        this.pagerItemControlListener = pagerItemControlListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        MyLog.e(TAG,"pager instantiateItem iPosition = "+position);

        View itemView = null;
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(songListPagerEnt.res_layout_songs_pager_item, null);

            // The page view is tagged with its pager index.
            itemView.setTag(position);

            RecyclerView rclvwSongsList = (RecyclerView) itemView.findViewById(songListPagerEnt.res_id_rclvwSongs);

            // Each page adapter gets only its own slice, so row positions inside it are
            // page-relative.
            SongPagerRVListItemsAdapter songRecyclerAdapter = new SongPagerRVListItemsAdapter(activity, getItemAudioList(position), songListPagerEnt);
            songRecyclerAdapter.setPagerItemControlListener(pagerItemControlListener);
            songRecyclerAdapter.setPagerPosition(position);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            rclvwSongsList.setLayoutManager(linearLayoutManager);
            rclvwSongsList.setHasFixedSize(true);
            rclvwSongsList.setAdapter(songRecyclerAdapter);

            ((ViewPager) container).addView(itemView, 0);

            // Inserting at position requires the list to already hold at least that many entries.
            // Otherwise the insert throws and the catch below swallows it, while the page has
            // already been added to the container. A page created again is inserted again rather
            // than replaced.
            recyclerViews.add(position, rclvwSongsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    public ArrayList<AudioCls> getItemAudioList(int position){

        // For page 2 with size 10 this copies indices 20 to 29, cut short at the end of the list.
        // The last page may be shorter.
        int itemsStart = position * songListPagerEnt.single_list_size ;
        ArrayList<AudioCls> arrayList = new ArrayList<>();
        for(int iposition = itemsStart; iposition < itemsStart + songListPagerEnt.single_list_size && iposition < alAudioCls.size(); iposition++){
            arrayList.add(alAudioCls.get(iposition));
            MyLog.e(TAG,"getItemAudioList added item = "+iposition);
        }
        return arrayList;
    }

    /**
     * Indexes the list built in instantiateItem, so the result depends on the order in which pages
     * were created.
     */
    public RecyclerView getRecyclerView(int pagerPosition){
        return recyclerViews.get(pagerPosition);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager recreate every page on notifyDataSetChanged, so page
        // contents always reflect the current list.
        return POSITION_NONE;
    }

}
