/*
 * Creates three ServerMessageFragment instances once, in the same order as TITLES, and serves them
 * to a ViewPager through a FragmentPagerAdapter. The adapter takes its tab titles from the same
 * index. The activity registers on EventBus in onCreate and unregisters in onDestroy. While
 * registered, each ReadMessageEvent makes the attached fragments refilter their lists.
 */
package com.jalrevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.event.ReadMessageEvent;
import com.jalrevo.fragment.ServerMessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Server messages behind the home badge, in three tabs: all, read and unread. The messages are
 * the ones the home page fetched; opening one marks it read, and every tab is then redrawn so it
 * moves from unread to read.
 */
public class MessageActivity extends YunBaseActivity {

    /**
     * Matched by index to fragments: positions 0, 1 and 2 are READ_ALL, READ_YET and READ_NONE.
     */
    private static final String[] TITLES = {"全部", "已读", "未读"};

    /**
     * Kept here so both the adapter and the event handler reach the same instances.
     */
    private final List<ServerMessageFragment> fragments = new ArrayList<>();

    public static void startCurrentActivity(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_message);
        ((TextView) findViewById(R.id.tv_views_title_text)).setText("消息");
        findViewById(R.id.iv_views_title_back).setOnClickListener(v -> finish());

        fragments.add(ServerMessageFragment.getInstance(ServerMessageFragment.READ_ALL));
        fragments.add(ServerMessageFragment.getInstance(ServerMessageFragment.READ_YET));
        fragments.add(ServerMessageFragment.getInstance(ServerMessageFragment.READ_NONE));

        ViewPager viewPager = findViewById(R.id.vp_views_message);
        // A limit of TITLES.length - 1, here 2, keeps every page alive, so each tab still has its
        // view when a read event arrives.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the pre-built instance. FragmentPagerAdapter calls this only when the
                // fragment manager has no fragment for that position yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tl_views_message);
        tabLayout.setupWithViewPager(viewPager);
        // Must stay paired with the unregister in onDestroy, or the bus keeps delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    /**
     * A message was opened and marked read: every tab that has its list shown refilters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(ReadMessageEvent event) {
        for (ServerMessageFragment fragment : fragments) {
            // Skips fragments that are not attached or have no view yet, since refiltering works
            // on their list view.
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.updateMessageLocal();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
