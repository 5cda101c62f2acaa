/*
 * Static helpers that restyle Android widgets and build SpannableStrings for TextViews: clickable
 * colored runs, a trailing asterisk, bold or normal text, keyword highlighting and a leading
 * inline icon. Most styling comes from TextAppearanceSpans built on app style resources. Several
 * methods resolve resources through HfwApp.getAppContext() instead of a caller's context.
 * Clickable runs call the app's OnClickListener with the argument 0, so the listener cannot tell
 * from that argument which run fired. The hosting TextView needs a movement method such as
 * LinkMovementMethod for a ClickableSpan to receive clicks.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.base.listener.OnClickListener;

import java.util.ArrayList;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class ComponentUtil {

    /**
     * 画下划线
     */
    public static void drawUnderLine(TextView txt, int color) {
        // Changes the TextView's own Paint, so the color and underline stay for all later drawing
        // of that view. setFlags replaces the whole flag set, leaving UNDERLINE_TEXT_FLAG as the
        // only flag.
        Paint paint = txt.getPaint();
        paint.setColor(color);
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void requestFocus(EditText editText) {
        editText.requestFocus();
        // Places the cursor after the last character, so typing continues at the end. For example,
        // the text "abc" gives selection 3.
        editText.setSelection(editText.getText().toString().length());
    }


    /**
     * 根据状态设置按钮
     */
    public static void setLightByState(boolean state, Button btn) {
        // Opacity and enabled state always move together: true gives full opacity and a clickable
        // button, false dims the button to 40% and disables clicks.
        if (state) {
            btn.setAlpha(1f);
            btn.setEnabled(true);
        } else {
            btn.setAlpha(0.4f);
            btn.setEnabled(false);
        }
    }

    /**
     * Picks one of two drawable resource ids by the flag and loads it through the application
     * context.
     */
    public static Drawable getDrawableByState(boolean state, int trueDrawable, int flaseDrawable) {
        if (state) {
            return ContextCompat.getDrawable(HfwApp.getAppContext(), trueDrawable);
        }
        return ContextCompat.getDrawable(HfwApp.getAppContext(), flaseDrawable);
    }

    /**
     * 格式化字符串富文本：普通文字 + 带下划线的可点击文字
     */
    public static SpannableString underLineAndClick(String normalTxt, String clickTxt, final Context context, final OnClickListener listener) {
        // The two lengths fix the span boundaries inside the joined string normalTxt + clickTxt.
        // The style covers [0, normalTxtLength), and the ClickableSpan ends at normalTxtLength +
        // clickTxtLength, which is the full length.
        final int normalTxtLength = normalTxt.length();
        final int clickTxtLength = clickTxt.length();
        String all = normalTxt + clickTxt;
        SpannableString spannableString = new SpannableString(all);
        // Resolves txtBlackStyle with the caller's context, not the app context.
        TextAppearanceSpan spanBelow = new TextAppearanceSpan(context, R.style.txtBlackStyle);
        spannableString.setSpan(spanBelow, 0, normalTxtLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link drawing; green and underline are then
                // forced regardless of the theme's link color.
                super.updateDrawState(ds);
                ds.setColor(Color.GREEN);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // The listener always receives 0, whatever was clicked.
                listener.onClick(0);
            }
        }, normalTxtLength + 1, normalTxtLength + clickTxtLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 格式化字符串富文本：文字后追加一个 * 号
     */
    public static SpannableString addRedStart(String normalTxt) {
        // The asterisk is exactly one character after normalTxt. The red style therefore covers
        // [length, length + 1), and titleStyle covers the text before it.
        String s = normalTxt + "*";
        SpannableString spannableString = new SpannableString(s);
        TextAppearanceSpan spanBelow = new TextAppearanceSpan(HfwApp.getAppContext(), R.style.titleStyle);
        spannableString.setSpan(spanBelow, 0, normalTxt.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan txtRed = new TextAppearanceSpan(HfwApp.getAppContext(), R.style.startStyle);
        spannableString.setSpan(txtRed, normalTxt.length(), normalTxt.length() + 1, SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * @param isGreenStyle 为true时使用粗体样式，否则使用常规样式
     */
    public static SpannableString changeTxtStyle(boolean isGreenStyle, String normalTxt, Context context) {
        // Both branches span the whole string; only the style resource differs.
        SpannableString spannableString = new SpannableString(normalTxt);
        if (isGreenStyle) {
            TextAppearanceSpan spanBelow = new TextAppearanceSpan(context, R.style.txtStyleBold);
            spannableString.setSpan(spanBelow, 0, normalTxt.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            TextAppearanceSpan spanBelow = new TextAppearanceSpan(context, R.style.txtStyleNormal);
            spannableString.setSpan(spanBelow, 0, normalTxt.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public static SpannableString addIndicateAndClick(String normalTxt, String ClickInfo, final int color, final OnClickListener listener) {
        // The order is the reverse of underLineAndClick: ClickInfo comes first and gets msgStyle,
        // and the clickable colored run is the normalTxt part, from clickLength to the end. For
        // example, ClickInfo "Tip:" (4 characters) and normalTxt "open" (4 characters) give
        // msgStyle on [0, 4) and the ClickableSpan on [4, 8).
        final int clickLength = ClickInfo.length();
        final int normalTxtLength = normalTxt.length();
        String all = ClickInfo + normalTxt;
        SpannableString spannableString = new SpannableString(all);
        TextAppearanceSpan spanBelow = new TextAppearanceSpan(HfwApp.getAppContext(), R.style.msgStyle);
        spannableString.setSpan(spanBelow, 0, clickLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                // The size is set on every draw from Utils.dip2px for 17 and overrides the text
                // size of the clickable run. The underline is turned off, so only the color marks
                // the link.
                ds.setTextSize(Utils.dip2px(HfwApp.getAppContext(), 17));
                ds.setUnderlineText(false);
            }
        }, clickLength, normalTxtLength + clickLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 在整条信息中高亮显示关键字
     */
    public static SpannableString lightKeyword(String search, String all) {
        // Concatenating with "" turns a null all into the text "null". An empty search returns
        // that unstyled text even when all is null. Once search is non-empty, a null or empty all
        // returns null.
        SpannableString spannableString = new SpannableString("" + all);
        if (TextUtils.isEmpty(search))
            return spannableString;   //查询信息为空，保持黑色
        if (TextUtils.isEmpty(all))
            return null;//整条信息为空，返回
        // Matching is literal and case-sensitive, through String.contains and indexOf.
        if (all.contains(search)) {
            //查询信息包含在整条信息中
            ArrayList<Integer> keywordList = new ArrayList<Integer>();
            int position = 0;
            int start = 0;//剩余信息在整条信息中的起始位置
            int keywordLength = search.length();//关键字的长度
            int allLength = all.length();//整条信息的长度
            String keyVar = all;//记录剩余的整条信息
            // Finds non-overlapping matches, because each search resumes at the end of the
            // previous hit. For example, "ab" in "abab" records 0 and 2; the third indexOf, on "",
            // returns -1 and ends the loop.
            while (position >= 0) {
                position = keyVar.indexOf(search);
                int keywordStart = start + position;//记录关键字的首位置
                // When indexOf returns -1, keywordStart is start - 1, which is non-negative after
                // the first match; only real matches are added to the list.
                if (position >= 0)
                    keywordList.add(keywordStart);
                // Clamping keeps substring inside the string when a miss leaves keywordStart at
                // start - 1.
                start = Math.min(keywordStart + keywordLength, allLength);
                keyVar = all.substring(start, allLength);
            }
            // All the text gets onlyColorBlack first, and the blue spans over each match are laid
            // on top of it.
            spannableString.setSpan(new TextAppearanceSpan(HfwApp.getAppContext(), R.style.onlyColorBlack),
                    0, allLength, SPAN_EXCLUSIVE_EXCLUSIVE);
            for (int i = 0, size = keywordList.size(); i < size; i++) {
                // The last entry is handled apart, with its end clamped to allLength.
                if (i == size - 1) {
                    spannableString.setSpan(new TextAppearanceSpan(HfwApp.getAppContext(), R.style.onlyColorBlue),
                            keywordList.get(i), keywordList.get(i) + keywordLength > allLength
                                    ? allLength : keywordList.get(i) + keywordLength
                            , SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new TextAppearanceSpan(HfwApp.getAppContext(), R.style.onlyColorBlue),
                            keywordList.get(i), keywordList.get(i) + keywordLength
                            , SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableString;
        }
        return spannableString;
    }

    public static SpannableString addLeftImage(boolean showYOnIcon, int yOnIcon, String tip) {
        StringBuilder txtBuild = new StringBuilder();
        if (showYOnIcon) {
            // The leading space separates the icon from the tip text.
            tip = " " + tip;
            // "imageTip" is an 8-character placeholder that the ImageSpan at [0, 8) draws over, so
            // the hardcoded 8 must match its length.
            txtBuild.append("imageTip");
        }
        txtBuild.append(tip);
        SpannableString spannable = new SpannableString(txtBuild.toString());
        if (showYOnIcon) {
            Drawable drawable = ContextCompat.getDrawable(HfwApp.getAppContext(), yOnIcon);
            // The icon is sized from Utils.dip2px for 20 by 12 and sits on the text baseline.
            drawable.setBounds(0, 0, Utils.dip2px(HfwApp.getAppContext(), 20), Utils.dip2px(HfwApp.getAppContext(), 12));
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannable.setSpan(imageSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // dataStyle starts at 8, so it covers the space and the tip but not the icon.
            spannable.setSpan(new TextAppearanceSpan(HfwApp.getAppContext(), R.style.dataStyle),
                    8, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new TextAppearanceSpan(HfwApp.getAppContext(), R.style.dataStyle),
                    0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
