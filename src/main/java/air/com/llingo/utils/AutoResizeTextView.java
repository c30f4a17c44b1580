/*
 * Keeps the size last set from outside as a ceiling, and marks a resize when the text, the size or
 * the view's bounds change. On the next layout it steps the size down from that ceiling in 2 px
 * steps. It stops when a StaticLayout of the text fits the inner height or the floor is reached.
 */
package air.com.llingo.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, from the size last set on it, until the text fits its box.
 */
public class AutoResizeTextView extends TextView {
	/**
	 * This floor is in pixels: getTextSize reports pixels, and the size is applied with
	 * COMPLEX_UNIT_PX.
	 */
	private static final float MIN_TEXT_SIZE = 12;

	private float mMaxTextSize;
	private boolean mResizing;
	private boolean mNeedsResize;

	public AutoResizeTextView(Context context) {
		this(context, null);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The first ceiling is the size the XML attributes or style gave.
		mMaxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		// Only a size set from outside, while mResizing is false, becomes the new ceiling and
		// schedules a resize.
		if (!mResizing) {
			mMaxTextSize = getTextSize();
			mNeedsResize = true;
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		mNeedsResize = true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mNeedsResize = true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (changed || mNeedsResize) {
			// Compound padding is taken off both sides, so the text is fitted to the inner box and
			// not the whole view.
			resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
					bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	private void resizeText(int width, int height) {
		CharSequence text = getText();
		// Empty text or a zero-size box returns early and leaves mNeedsResize set, so the next
		// layout tries again.
		if (text == null || text.length() == 0 || width <= 0 || height <= 0) return;
		TextPaint paint = new TextPaint(getPaint());
		float size = mMaxTextSize;
		// Example: with a ceiling of 30, a text too tall at 30 and 28 but fitting at 26 ends at
		// 26. Starting at 13, the size clamps to 12 and the loop stops even if the text still
		// overflows.
		while (size > MIN_TEXT_SIZE && textHeight(text, paint, width, size) > height) {
			size = Math.max(MIN_TEXT_SIZE, size - 2);
		}
		mResizing = true;
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		mResizing = false;
		mNeedsResize = false;
	}

	private int textHeight(CharSequence text, TextPaint paint, int width, float size) {
		paint.setTextSize(size);
		// Measures with the view's own line spacing and with font padding included.
		return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
				getLineSpacingExtra(), true).getHeight();
	}
}
