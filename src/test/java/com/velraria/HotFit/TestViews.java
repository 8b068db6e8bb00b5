package com.velraria.HotFit;

import android.view.View;
import android.view.ViewGroup;

/** Finds views in a test without knowing their ids. */
final class TestViews {
    private TestViews() {
    }

    /** The first view of the given class in a depth-first walk of the tree, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
