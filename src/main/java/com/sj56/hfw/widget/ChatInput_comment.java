/*
 * Builds a horizontal comment bar entirely in code, with a weighted text field followed by a send
 * label. A text watcher enables and colors the send label whenever the trimmed input is non-blank,
 * and reports typing to the attached ChatView. The click handler checks the trimmed text again
 * before asking the ChatView to send. Neither callback fires until setChatView has been called.
 * updateView moves focus and shows or hides the soft keyboard.
 */
package com.sj56.hfw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sj56.hfw.R;

/**
 * 帖子/评论页底部的评论输入栏：输入框加发送按钮，有内容时才能发送
 */
public class ChatInput_comment extends LinearLayout {

    /**
     * Only updateView reads this. Any value other than TEXT clears focus and hides the keyboard.
     */
    public enum InputMode {
        TEXT,
        NONE
    }

    private final EditText editText;
    private final TextView btnSend;
    private ChatView chatView;

    public ChatInput_comment(Context context) {
        this(context, null);
    }

    public ChatInput_comment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(8);
        setPadding(dp(12), pad, dp(12), pad);

        editText = new EditText(context);
        // Fixed resource ids let outside code find the inner field and button with findViewById.
        editText.setId(R.id.et_content);
        editText.setHint("说点什么...");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setMaxLines(4);
        editText.setPadding(dp(12), pad, dp(12), pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F5F5"));
        bg.setCornerRadius(dp(16));
        editText.setBackground(bg);
        // Zero width with weight 1 gives the field all space left after the wrap-content send
        // label.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        btnSend = new TextView(context);
        btnSend.setId(R.id.tv_send);
        btnSend.setText("发送");
        btnSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnSend.setPadding(dp(12), pad, 0, pad);
        addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts disabled because the field is empty at construction.
        updateSendButton(false);

        btnSend.setOnClickListener(v -> {
            // The trimmed check means whitespace-only input sends nothing. A null chatView also
            // makes the click do nothing.
            if (chatView != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                chatView.sendText();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // sending() is called on every change that leaves non-blank text, not once per
                // typing session.
                boolean hasText = s.toString().trim().length() > 0;
                updateSendButton(hasText);
                if (hasText && chatView != null) {
                    chatView.sending();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateSendButton(boolean enabled) {
        btnSend.setEnabled(enabled);
        btnSend.setTextColor(Color.parseColor(enabled ? "#2F7BFF" : "#BBBBBB"));
    }

    private int dp(int value) {
        // The cast truncates toward zero, e.g. 12dp at density 2.625 is 31.5 and becomes 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * TEXT：输入框获取焦点并弹出键盘；NONE：收起键盘
     */
    public void updateView(InputMode mode) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            editText.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Focus normally sits on the inner field, so it is cleared explicitly before the layout's own
     * clearFocus runs.
     */
    @Override
    public void clearFocus() {
        editText.clearFocus();
        super.clearFocus();
    }
}
