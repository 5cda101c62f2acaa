/*
 * Puts LFRecyclerView into a Robolectric activity with a header and a 30-row adapter, then checks
 * the position a click reports and how often load-more fires. Before each assertion, the layout
 * helper forces an exact 480×800 measure and layout and drains the main looper, so queued
 * main-thread work has run. Scrolling is done on the inner RecyclerView directly.
 */
package com.sj56.hfw.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rows are clicked by their data position (the header does not count), and scrolling to the end
 * asks for the next page once until stopLoadMore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LFRecyclerViewTest {

    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // Each row is 100px tall, so 30 rows span 3000px against the 800px window, enough to
            // scroll to the end and back.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void clickPositionSkipsHeaderAndLoadMoreFiresOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LFRecyclerView list = new LFRecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        List<Integer> clicked = new ArrayList<>();
        // A one-element array lets the anonymous listener bump a counter captured from the method,
        // since captured locals must be effectively final.
        int[] loads = {0};
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                clicked.add(position);
            }

            @Override
            public void onLongClick(int position) {
            }
        });
        list.setLFRecyclerViewListener(new LFRecyclerView.LFRecyclerViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        TextView header = new TextView(activity);
        header.setText("header");
        list.setHeaderView(header);
        list.setAdapter(new Rows(30));
        layout(list);

        // The inner RecyclerView is reached as the list's last child; the cast fails if some other
        // view sits there.
        RecyclerView rv = (RecyclerView) list.getChildAt(list.getChildCount() - 1);
        // Adapter position 1 is the first data row because the header holds position 0; the click
        // listener must report 0, the data position.
        View firstRow = rv.getLayoutManager().findViewByPosition(1);
        firstRow.performClick();
        assertEquals(1, clicked.size());
        assertEquals(0, (int) clicked.get(0));

        // The large scroll is clamped at the bottom, and the extra 100px scroll repeats the
        // end-of-list condition. Together they must produce exactly one onLoadMore, so a load in
        // progress blocks further requests.
        rv.scrollBy(0, 100000);
        layout(list);
        rv.scrollBy(0, 100);
        layout(list);
        assertEquals(1, loads[0]);

        // stopLoadMore ends the pending load. Scrolling up 300px and back to the end then asks
        // again, taking the count to 2.
        list.stopLoadMore();
        rv.scrollBy(0, -300);
        layout(list);
        rv.scrollBy(0, 300);
        layout(list);
        assertEquals(2, loads[0]);
    }

    /**
     * Measures and lays out at the activity's fixed 480×800 size, since a bare view here gets no
     * layout pass unless one is forced.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // Idling the main looper runs any messages posted during layout or scrolling before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
