/*
 * Exercises the main screen's task list after sign-in. The Umeng update check runs at start, pages
 * of 10 tasks load through the footer until all 23 are shown and the footer is removed, item
 * clicks pass the task to the detail screen, and the title button opens the user centre. A second
 * test checks that pulling down refreshes only when the list is at the top.
 */
package me.welrelio.android;

import static me.welrelio.android.TestHelper.click;
import static me.welrelio.android.TestHelper.rows;
import static me.welrelio.android.TestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import me.welrelio.android.activity.MainActivity;
import me.welrelio.android.activity.TaskDetailActivity;
import me.welrelio.android.activity.UserInfoActivity;
import me.welrelio.android.model.TaskModel;
import me.welrelio.android.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    private MainActivity main;
    private XListView list;

    @Before
    public void setUp() throws Exception {
        TestHelper.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (XListView) main.findViewById(R.id.main_listView);
        // The first page holds 10 tasks, and every test starts from it.
        waitUntil(() -> rows(list) == 10);
    }

    private void loadMore(int expectedRows) throws Exception {
        TestHelper.loadMore(list);
        waitUntil(() -> rows(list) == expectedRows);
    }

    /**
     * Synthesised down, move and up events at x = 10 drag the list from y = from to y = to within
     * 20 ms; the tests use 100 to 400, a 300 px downward drag.
     */
    private void pull(float from, float to) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void theTaskListPagesAndOpensATaskAndTheUserCentre() throws Exception {
        // Log lines under the agent's tag show the update check ran when the main screen started.
        assertFalse(ShadowLog.getLogsForTag("UmengUpdateAgent").isEmpty());
        assertEquals(1, list.getFooterViewsCount());
        loadMore(20);
        assertEquals(1, list.getFooterViewsCount());
        // The third page adds only 3 tasks, 20 + 3 = 23, and after it the footer is removed.
        loadMore(23);
        assertEquals(0, list.getFooterViewsCount());

        // With the header at position 0, position 12 is the task titled 任务12.
        list.performItemClick(null, 12, 0);
        TaskModel.DataEntity.ListEntity task = (TaskModel.DataEntity.ListEntity)
                TestHelper.next(main, TaskDetailActivity.class).getIntent().getSerializableExtra("task");
        assertEquals("任务12", task.title);

        click(main.findViewById(R.id.titleEdit));
        TestHelper.next(main, UserInfoActivity.class);
    }

    @Test
    public void pullingDownReloadsTheFirstPageOnlyAtTheTop() throws Exception {
        loadMore(20);
        // Scrolled to row 15, a downward pull must not refresh; idling first lets the selection
        // take effect before the touches arrive.
        list.setSelection(15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(100, 400);
        assertFalse(list.isRefreshing());

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(100, 400);
        assertTrue(list.isRefreshing());
        // The refresh reloads only the first page, so the 20 rows drop back to 10 and the
        // refreshing state ends.
        waitUntil(() -> rows(list) == 10);
        assertFalse(list.isRefreshing());
    }
}
