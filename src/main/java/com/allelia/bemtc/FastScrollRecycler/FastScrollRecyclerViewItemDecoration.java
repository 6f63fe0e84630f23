/*
 * Draws, over a FastScrollRecyclerView, a large translucent overlay letter for the current section
 * and a column of section letters down the side. It only paints: scaledWidth, sx, scaledHeight,
 * sy, sections, section and showLetter are read from the parent view, which computes them. The
 * overlay appears only while showLetter is true and section is non-empty, and the matching side
 * letter is then highlighted.
 */
package com.allelia.bemtc.FastScrollRecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.bemtc.R;

public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;

    public FastScrollRecyclerViewItemDecoration(Context mContext) {
        super();
        this.mContext = mContext;

    }


    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // The cast throws ClassCastException if this decoration is added to any other kind of
        // RecyclerView.
        FastScrollRecyclerView recyclerViewFastScroller = (FastScrollRecyclerView) parent;
        float scaledWidth = recyclerViewFastScroller.scaledWidth;
        float sx = recyclerViewFastScroller.sx;
        float scaledHeight = recyclerViewFastScroller.scaledHeight;
        float sy = recyclerViewFastScroller.sy;
        String[] sections = recyclerViewFastScroller.sections;
        String section = recyclerViewFastScroller.section;
        boolean showLetter = recyclerViewFastScroller.showLetter;


        /**Show overlay if set
         * */
        if (section != null & showLetter && !section.equals("")) {
            float overlayTextSize = mContext.getResources().getDimension(R.dimen.fast_scroll_overlay_text_size);
            Paint overlayPaint = new Paint();
            overlayPaint.setColor(Color.parseColor("#66000000"));
            overlayPaint.setTextSize(overlayTextSize);
            overlayPaint.setAntiAlias(true);
            overlayPaint.setFakeBoldText(true);
            overlayPaint.setStyle(Paint.Style.FILL);

            // The text size stands in for the letter's width, so letterX centres roughly, not by
            // measured width.
            int size = (int) overlayTextSize;
            int letterX = (canvas.getWidth() - size) / 2;
            // Ascent is negative, so this centres the glyph vertically. For example, height 1000,
            // ascent -40 and descent 10 give 500 - (-15) = 515 as the baseline.
            int letterY = (int) (canvas.getHeight() / 2 - ((overlayPaint.descent() + overlayPaint.ascent()) / 2));

            canvas.drawText(section.toUpperCase(), letterX, letterY, overlayPaint);
        }


        // One Paint is reused for every letter. Each branch sets colour, alpha, bold and size
        // before drawing, so nothing carries over from the previous letter.
        Paint paintAlphaLetters = new Paint();
        paintAlphaLetters.setAntiAlias(true);
        paintAlphaLetters.setStyle(Paint.Style.FILL);

        /**alphabet at sides of recylcer
         * */
        for (int i = 0; i < sections.length; i++) {

            /**Color selected letter
             * */
            if (section != null & showLetter && !section.equals("") && section != null && sections[i].toUpperCase().equals(section.toUpperCase())) {
                // The match is case-insensitive because both strings are uppercased, and the
                // matching letter is drawn blue, opaque and bold.
                paintAlphaLetters.setColor(Color.BLUE);
                paintAlphaLetters.setAlpha(255);
                paintAlphaLetters.setFakeBoldText(true);

                /**divide by 2 is used to reduce size of text a bit so side alphabets appear a bit smaller than alphabet in overlay
                 * */
                paintAlphaLetters.setTextSize(scaledWidth / 2);
                // Letter i sits at baseline paddingTop + sy + scaledHeight * (i + 1). With padding
                // 0, sy 100 and scaledHeight 30, letter 0 lands at 130 and letter 1 at 160. x is
                // shifted right by half the text size.
                canvas.drawText(sections[i].toUpperCase(), sx + paintAlphaLetters.getTextSize() / 2, parent.getPaddingTop() + sy + scaledHeight * (i + 1), paintAlphaLetters);
                /**Then change back size to size of letter after drawing it smaller
                 * */
                paintAlphaLetters.setTextSize(scaledWidth);

            } else {
                // Letters that don't match are drawn black at alpha 200 (out of 255), not bold, at
                // half of scaledWidth.
                paintAlphaLetters.setColor(Color.BLACK);
                paintAlphaLetters.setAlpha(200);
                paintAlphaLetters.setFakeBoldText(false);
                paintAlphaLetters.setTextSize(scaledWidth / 2);
                canvas.drawText(sections[i].toUpperCase(), sx + paintAlphaLetters.getTextSize() / 2, parent.getPaddingTop() + sy + scaledHeight * (i + 1), paintAlphaLetters);
            }
        }
    }
}
