/*
 * Image view that keeps a width-to-height ratio: when layout fixes exactly one dimension,
 * onMeasure derives the other from the ratio. The ratio comes from the ratio styleable attribute,
 * parsed in the constructors, or from setRatio. A ratio of 0 turns this off, and measuring falls
 * back to the normal image view.
 */
package com.welririo.cx.notice;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welririo.cx.R;

public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0 means no ratio is applied.
     */
    private float ratio;

    /**
     * Views created in code skip parsing and keep ratio 0 until setRatio is called.
     */
    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseRatio(attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseRatio(attrs);
    }

    /**
     * Accepts a plain number ("1.5"), a "w:h" pair ("16:9" gives 1.7778), or either form with a
     * "W," or "H," prefix. "H,16:9" swaps the operands, giving 9/16 = 0.5625. Malformed numbers,
     * non-positive parts in a pair, or an empty string leave the ratio at 0.
     */
    private void parseRatio(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.s);
        float r = 0;
        String rs = a.getString(R.styleable.s_ratio);
        if (!TextUtils.isEmpty(rs)) {
            final int n = rs.length();
            int start = 0;
            int wh = -1; // -1: no prefix or unknown; 0: "W"; 1: "H" (h/w)
            int pos = rs.indexOf(',');
            // The prefix is used only when the comma has text on both sides. Otherwise parsing
            // starts at index 0 and the comma stays part of the number text.
            if (pos > 0 && pos < n - 1) {
                String prefix = rs.substring(0, pos);
                wh = prefix.equalsIgnoreCase("W") ? 0 : (prefix.equalsIgnoreCase("H") ? 1 : -1);
                start = pos + 1;
            }
            pos = rs.indexOf(':');
            // With no colon, or a colon as the last character, the rest is read as one number. So
            // "16:" fails to parse and leaves r at 0.
            if (pos < 0 || pos >= n - 1) {
                String numStr = rs.substring(start);
                if (numStr.length() > 0) {
                    try {
                        r = Float.parseFloat(numStr);
                    } catch (NumberFormatException e) {
                    }
                }
            } else {
                String num1Str = rs.substring(start, pos);
                String num2Str = rs.substring(pos + 1);
                if (num1Str.length() > 0 && num2Str.length() > 0) {
                    try {
                        float num1 = Float.parseFloat(num1Str);
                        float num2 = Float.parseFloat(num2Str);
                        if (num1 > 0 && num2 > 0) {
                            r = wh == 1 ? Math.abs(num2 / num1) : Math.abs(num1 / num2);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        ratio = r;
        a.recycle();
    }

    /**
     * Does not request a layout, so the new ratio takes effect at the next measure pass.
     */
    public void setRatio(float r) {
        ratio = r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);
        // Sizes exclude padding so the ratio applies to the content area; padding is added back
        // when the new spec is built.
        int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // Example: with no padding, an exact width of 300 and ratio 1.5 give h = (int)(200 + 0.5)
        // = 200, passed on as an EXACTLY height. Adding 0.5f rounds to the nearest pixel.
        if (wm == MeasureSpec.EXACTLY && hm != MeasureSpec.EXACTLY && ratio != 0) {
            h = (int) ((float) w / ratio + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        } else if (wm != MeasureSpec.EXACTLY && hm == MeasureSpec.EXACTLY && ratio != 0) {
            w = (int) ((float) h * ratio + 0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
