/*
 * Helpers the screen tests share. They walk a view tree by class, read texts by id, turn the
 * wheels of the picker in the latest dialog and confirm it, click list rows by position or by
 * ListItem type, build the activity a click started, and fetch a fragment. row, pickTime and
 * fragment throw AssertionError with a readable message when nothing matches, while pick and text
 * fail with the plain exception of the missing view.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.velraria.HotFit.entity.ListItem;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Finds, reads and taps views in a test without knowing their ids, and starts the next screen. */
final class TestViews {
    private TestViews() {
    }

    /** Every view of the given class in a depth-first walk of the tree. */
    static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself counts, so a root of the asked class comes first. Children follow in
        // index order, each subtree complete before the next: a group holding a text and a
        // subgroup with another text gives the first text, then the second.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findAll(group.getChildAt(i), type));
            }
        }
        return found;
    }

    static String text(View root, int id) {
        // An id that is absent under root gives null and then a NullPointerException; a view that
        // is not a TextView gives a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Turns the first wheel of the option picker shown last to the item and confirms it. */
    static void pick(int item) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the first wheel found is turned, so in a picker with several wheels the others keep
        // their current items.
        findAll(root, WheelView.class).get(0).setCurrentItem(item);
        root.findViewById(R.id.tv_pickerview_ok).performClick();
    }

    /**
     * Turns wheels of the time picker shown last, then taps its button that reads ok. The ints are
     * pairs of a wheel (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second) and its item.
     */
    static void pickTime(String ok, int... wheelAndItem) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = findAll(root, WheelView.class);
        for (int i = 0; i < wheelAndItem.length; i += 2) {
            // The arguments must come in complete pairs. For example, pickTime(ok, 0, 2, 3, 10)
            // sets the year wheel to item 2 and the hour wheel to item 10. A wheel index counts
            // wheels in tree order.
            wheels.get(wheelAndItem[i]).setCurrentItem(wheelAndItem[i + 1]);
        }
        // The button is matched by its exact text, not by id, and the first match in tree order is
        // clicked.
        for (TextView button : findAll(root, TextView.class)) {
            if (ok.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button reads " + ok);
    }

    static void clickRow(ListView list, int position) {
        // Builds a fresh row view from the adapter, with no view to reuse, and passes the position
        // also as the row id, so the list's click listener sees both as equal.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Position of the row of that type in a list of ListItem rows (the Device tab's lists). */
    static int row(ListView list, ListItem.ListItemType type) {
        // Every adapter item must be a ListItem or the cast throws. When several rows share a
        // type, the first one wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ListItem) list.getAdapter().getItem(i)).getItemType() == type) {
                return i;
            }
        }
        throw new AssertionError("no row " + type);
    }

    static void clickRow(ListView list, ListItem.ListItemType type) {
        clickRow(list, row(list, type));
    }

    /** The screen started last, which must be of that class, created and shown as the system would. */
    static <T extends Activity> ActivityController<T> started(ContextWrapper from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes the intent from Robolectric's queue, so a second
        // call sees the one started after it; with nothing started, this line throws a
        // NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the screen's views are laid out and
        // readable when it is returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activity's fragment of that class, e.g. one of the main screen's tabs. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragment manager is searched, not fragments nested inside
        // others, and the first fragment of the class wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
