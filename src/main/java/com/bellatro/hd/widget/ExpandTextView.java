package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that folds to maxLines lines ending in "...展开"; tapping "展开" unfolds the whole text
 * with "收起" after it, which folds it again. Text that fits is shown as it is. The width used to
 * fold is the one given to initWidth, or else the view's own width.
 */
public class ExpandTextView extends TextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";
    private static final int LINK_COLOR = Color.parseColor("#4A90E2");

    private static final int DEFAULT_FOLD_LINES = 3;

    // No field initializers: TextView's constructor may already call setMaxLines/setText, and
    // initializers would run after it and wipe what those calls stored.
    private int foldLines;
    private int initWidth;
    private CharSequence originalText;
    private boolean expanded;
    /**
     * True while this class puts its own text in, so subclasses can tell it from callers' text.
     */
    protected boolean settingOwnText;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The width (px) the text is folded to.
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /**
     * Lines shown while folded.
     */
    @Override
    public void setMaxLines(int maxLines) {
        this.foldLines = maxLines;
        // Called from TextView's constructor (android:maxLines) there is no text yet to fold.
        if (originalText != null) {
            showText();
        }
    }

    /**
     * Shows text folded.
     */
    public void setCloseText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        showText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (initWidth <= 0 && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    showText();
                }
            });
        }
    }

    private int foldWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    private void showText() {
        if (originalText == null) {
            originalText = "";
        }
        int lines = foldLines > 0 ? foldLines : DEFAULT_FOLD_LINES;
        int width = foldWidth();
        CharSequence shown = originalText;
        if (width > 0) {
            TextPaint paint = getPaint();
            StaticLayout layout = new StaticLayout(originalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
            if (layout.getLineCount() > lines) {
                if (expanded) {
                    shown = new SpannableStringBuilder(originalText).append(link(CLOSE));
                } else {
                    shown = fold(layout, paint, width, lines);
                }
            }
        }
        settingOwnText = true;
        setText(shown);
        settingOwnText = false;
        setMovementMethod(shown instanceof Spanned ? LinkMovementMethod.getInstance() : null);
    }

    /**
     * The first lines lines, shortened at the end until "...展开" fits on the last one.
     */
    private CharSequence fold(StaticLayout layout, TextPaint paint, int width, int lines) {
        int lastLine = lines - 1;
        int start = layout.getLineStart(lastLine);
        int end = layout.getLineEnd(lastLine);
        float suffixWidth = paint.measureText(ELLIPSIS + EXPAND);
        while (end > start && paint.measureText(originalText, start, end) + suffixWidth > width) {
            end--;
        }
        // A line break at the cut would push the suffix to a line of its own.
        while (end > start && (originalText.charAt(end - 1) == '\n' || originalText.charAt(end - 1) == '\r')) {
            end--;
        }
        return new SpannableStringBuilder(originalText.subSequence(0, end)).append(ELLIPSIS).append(link(EXPAND));
    }

    private CharSequence link(String label) {
        SpannableStringBuilder text = new SpannableStringBuilder(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                showText();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
