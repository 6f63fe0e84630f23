package com.allelia.bemtc.FastScrollRecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A list with a letter bar at its right edge: the letters are the sections of the adapter's
 * getMapIndex(); touching one scrolls to its position and shows it large until the touch ends.
 * FastScrollRecyclerViewItemDecoration draws the bar from the fields below.
 */
public class FastScrollRecyclerView extends RecyclerView {
    public float scaledWidth, sx, scaledHeight, sy;
    public String[] sections;
    public String section;
    public boolean showLetter = false;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sections in letter order; the bar fills the list's height, one row a letter, 20dp wide.
     */
    private void setupBar() {
        // The adapter must implement FastScrollRecyclerViewInterface. The letters are the map's
        // keys in plain String order, so upper case sorts before lower case, e.g. "Z" before "a".
        HashMap<String, Integer> mapIndex = ((FastScrollRecyclerViewInterface) getAdapter()).getMapIndex();
        ArrayList<String> letters = new ArrayList<>(mapIndex.keySet());
        Collections.sort(letters);
        sections = letters.toArray(new String[0]);
        // 20dp in pixels; at density 2.0 the bar is 40px wide.
        scaledWidth = 20 * getResources().getDisplayMetrics().density;
        sx = getWidth() - getPaddingRight() - scaledWidth;
        sy = 0;
        // Each letter gets an equal share of the inner height, e.g. 1000px over 26 letters is
        // about 38.5px a row. An empty map gives 0 and no division.
        scaledHeight = sections.length == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getAdapter() instanceof FastScrollRecyclerViewInterface) {
            setupBar();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches left of the bar go to the list, unless a letter is already showing, so a drag
        // that leaves the bar keeps picking letters.
        if (sections == null || sections.length == 0 || (e.getX() < sx && !showLetter)) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int row = (int) ((e.getY() - getPaddingTop() - sy) / scaledHeight);
                // Clamped so touches above the first row or below the last pick the first or last
                // letter.
                section = sections[Math.max(0, Math.min(sections.length - 1, row))];
                showLetter = true;
                Integer position = ((FastScrollRecyclerViewInterface) getAdapter()).getMapIndex().get(section);
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                break;
            // Up, cancel and any other action hide the large letter.
            default:
                showLetter = false;
                break;
        }
        // Redraw so the decoration shows or hides the letter.
        invalidate();
        return true;
    }
}
