/*
 * Splits the full song list into pages of single_list_size songs and shows each page in a
 * ViewPager as its own vertical RecyclerView backed by a SongPagerRVListItemsAdapter. Each page's
 * list is stored by page index, so callers can reach it through getRecyclerView. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager rebuild its
 * pages from the current list.
 */
package com.brabelor.automation.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.brabelor.automation.activities.BaseActivity;
import com.brabelor.automation.entities.classes.SongListPagerEnt;
import com.brabelor.automation.entities.network.AudioCls;
import com.brabelor.automation.listeners.PagerItemControlListener;
import com.brabelor.automation.utils.MyLog;

import java.util.ArrayList;

public class SongRVListPagerAdapter extends PagerAdapter {

    ArrayList<AudioCls> alAudioCls;
    private PagerItemControlListener pagerItemControlListener;
    SongListPagerEnt songListPagerEnt;
    final String TAG = "SongRVListPagerAdapter";

    BaseActivity activity;
    int no_of_pager;
    /**
     * Maps each page index to that page's RecyclerView; it is filled in instantiateItem.
     */
    SparseArray<RecyclerView> recyclerViews = new SparseArray<>();

    /**
     * getCount is called here, so alAudioCls and songListPagerEnt must be assigned before it; the
     * SparseArray size is only an initial capacity.
     */
    public SongRVListPagerAdapter(BaseActivity activity, ArrayList<AudioCls> alAudioCls, SongListPagerEnt songListPagerEnt) {
        this.alAudioCls = alAudioCls;
        this.activity = activity;
        this.songListPagerEnt = songListPagerEnt;
        recyclerViews = new SparseArray<>(getCount());
    }

    @Override
    public int getCount() {
        // This is ceiling division. For example, 25 songs with single_list_size 10 give 25 % 10 =
        // 5, so 2 + 1 = 3 pages; 20 songs give exactly 2 pages, and an empty list gives 0.
        return (alAudioCls.size()) % songListPagerEnt.single_list_size == 0 ? alAudioCls.size() / songListPagerEnt.single_list_size : alAudioCls.size() / songListPagerEnt.single_list_size + 1;
    }

    /**
     * The listener is copied into each page adapter when the page is created, so set it before the
     * pager instantiates pages.
     */
    public void setPagerItemControlListener(PagerItemControlListener pagerItemControlListener) {
        this.pagerItemControlListener = pagerItemControlListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * If an exception occurs, the stack trace is printed and the returned view may be null or not
     * attached to the pager.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        MyLog.e(TAG,"pager instantiateItem iPosition = "+position);

        View itemView = null;
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(songListPagerEnt.res_layout_songs_pager_item, null);

            itemView.setTag(position);

            RecyclerView rclvwSongsList = (RecyclerView) itemView.findViewById(songListPagerEnt.res_id_rclvwSongs);

            // The row adapter receives only this page's slice, so its row indices and the list
            // passed to listener callbacks are page-local.
            SongPagerRVListItemsAdapter songRecyclerAdapter = new SongPagerRVListItemsAdapter(activity, getItemAudioList(position), songListPagerEnt);
            songRecyclerAdapter.setPagerItemControlListener(pagerItemControlListener);
            songRecyclerAdapter.setPagerPosition(position);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            rclvwSongsList.setLayoutManager(linearLayoutManager);
            rclvwSongsList.setHasFixedSize(true);
            rclvwSongsList.setAdapter(songRecyclerAdapter);

            ((ViewPager) container).addView(itemView, 0);

            // The list is kept under its page index; a page created again replaces its old list.
            recyclerViews.put(position, rclvwSongsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    public ArrayList<AudioCls> getItemAudioList(int position){

        // Page 2 with single_list_size 10 covers indices 20 to 29; with 25 songs, the size bound
        // stops at 24, giving 5 songs.
        int itemsStart = position * songListPagerEnt.single_list_size ;
        ArrayList<AudioCls> arrayList = new ArrayList<>();
        for(int iposition = itemsStart; iposition < itemsStart + songListPagerEnt.single_list_size && iposition < alAudioCls.size(); iposition++){
            arrayList.add(alAudioCls.get(iposition));
            MyLog.e(TAG,"getItemAudioList added item = "+iposition);
        }
        return arrayList;
    }

    /**
     * The list of the page at pagerPosition, or null when that page has not been created.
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
        // Every page is reported as changed, so the pager destroys and re-instantiates all pages
        // on notifyDataSetChanged.
        return POSITION_NONE;
    }

}
