/*
 * A code-entry field that draws one rounded box per allowed character instead of ordinary EditText
 * text. The box count comes from android:maxLength, 6 by default, and a length filter keeps the
 * text within that count. A text watcher reports every change to the listener and reports
 * completion when the text fills every box, then redraws. onSelectionChanged pins the caret to the
 * end, so characters are only added or removed at the tail. onDraw paints each box, its character
 * or a dot, and a blue caret line in the next empty box.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分格输入框（提现密码）：每个字符一个格子，可显示成小黑点，输满时回调 textCompleted
 */
public class SeparatedEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int maxLength;
    private boolean password;
    private boolean showCursor = true;
    private TextChangedListener textChangedListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getAttributeIntValue reads the raw android:maxLength value and falls back to 6 when the
        // attribute is absent, so the box count and the length filter agree.
        maxLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // This replaces any filters set from XML, so the text can never hold more characters than
        // there are boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The default background, caret and long-press selection are switched off because onDraw
        // paints its own boxes and caret.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);

        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 1dp wide. onDraw insets each box by half this width so the stroke is not
        // clipped at the view's edges.
        borderPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener nothing is reported, but afterTextChanged still redraws.
                if (textChangedListener == null) {
                    return;
                }
                textChangedListener.textChanged(s);
                // Completion fires whenever the length equals maxLength, for example when the
                // sixth of 6 digits is typed or a full string is set with setText.
                if (s.length() == maxLength) {
                    textChangedListener.textCompleted(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * 输入内容是否显示成小黑点
     */
    public void setPassword(boolean password) {
        this.password = password;
        invalidate();
    }

    /**
     * 是否在当前格子里显示光标
     */
    public void setShowCursor(boolean showCursor) {
        this.showCursor = showCursor;
        invalidate();
    }

    public String getTextContent() {
        // getText() can be null before the text is set, so an empty string stands in and onDraw
        // can always take its length.
        return getText() == null ? "" : getText().toString();
    }

    public void clearText() {
        // This goes through the text watcher, so the listener receives textChanged with empty
        // text.
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标固定在末尾
        int end = getText() == null ? 0 : getText().length();
        // A tap in the middle or a range selection is moved to the end. The resulting setSelection
        // call re-enters here with both ends at the end, and only that call reaches super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float spacing = 8 * density;
        // The spacing gaps are shared out before the boxes, for example width 300px, density 2, 6
        // boxes: (300 - 5 * 16) / 6 ≈ 36.7px per box. super.onDraw is not called, so the
        // EditText's own text is never painted.
        float boxWidth = (getWidth() - spacing * (maxLength - 1)) / maxLength;
        float height = getHeight();
        String content = getTextContent();
        float corner = 4 * density;
        float half = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < maxLength; i++) {
            float left = i * (boxWidth + spacing);
            box.set(left + half, half, left + boxWidth - half, height - half);
            // Only the box at index == text length, the next one to fill, is highlighted. When
            // every box is filled, no index matches and no box is highlighted.
            borderPaint.setColor(i == content.length() && showCursor && isFocused()
                    ? Color.parseColor("#2F7BFF") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(box, corner, corner, borderPaint);
            float cx = box.centerX();
            if (i < content.length()) {
                if (password) {
                    canvas.drawCircle(cx, height / 2, 5 * density, textPaint);
                } else {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // ascent is negative and descent positive, so their mean is the offset from
                    // the baseline to the glyph's middle; subtracting it centres the character
                    // vertically.
                    float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
                    canvas.drawText(String.valueOf(content.charAt(i)), cx, baseline, textPaint);
                }
            } else if (i == content.length() && showCursor && isFocused()) {
                // The caret line runs from 30% to 70% of the height, using borderPaint, which
                // already holds the highlight colour for this box.
                canvas.drawLine(cx, height * 0.3f, cx, height * 0.7f, borderPaint);
            }
        }
    }
}
