/*
 * Builds styled text for TextViews: coloured or bold runs, remote image labels, a label drawn as a
 * tag bitmap, and a collapse/expand toggle. The append helpers change the builder they are given
 * in place, and all but setTextColorNotSpace add a space after each run. toggleEllipsize waits for
 * a layout pass so the view has a width, then shows the full text or calls ellipsizeText.
 * ellipsizeText truncates to fit, reads the first two laid-out lines and hands them to
 * getSpannableStringBuilder. That method adds a clickable postfix that expands the text and
 * appends a collapse link, which runs ellipsizeText again with two lines.
 */
package com.mobile.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.base.core.BaseApp;
import com.mobile.common.R;
import com.mobile.common.widget.UrlImageSpan;
import com.pelridor.xchat_framework.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtils {

    /**
     * Text that setImageLabel appends so the image span has characters to cover; it is 17
     * characters long.
     */
    public static final String LABEL_PLACEHOLDER = "label_placeholder";

    /**
     * Draws label as a small rounded tag view into a bitmap and shows it after the builder's text.
     * The span starts at content.length(), so the builder is expected to hold exactly content: for
     * content "Hi" and label "New" the image covers 2..5.
     */
    public static void addTagToTextView(Context context, TextView textView, SpannableStringBuilder spannableStringBuilder, String content, String label) {
        // Empty content returns without touching textView.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String needAppendText = content + label;

        LinearLayout linearLayout = new LinearLayout(context);
        TextView tagTextView = new TextView(context);
        tagTextView.setText(label);
        tagTextView.setBackground(context.getDrawable(R.drawable.common_shape_0a000000_10dp));
        tagTextView.setTextSize(10);
        tagTextView.setTextColor(Color.parseColor("#FFAAAAAA"));
        tagTextView.setIncludeFontPadding(false);
        tagTextView.setPadding(ScreenUtil.dip2px(6), 0, ScreenUtil.dip2px(6), 0);
        tagTextView.setHeight(ScreenUtil.dip2px(17));
        tagTextView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtil.dip2px(6);
        layoutParams.bottomMargin = ScreenUtil.dip2px(3);
        linearLayout.addView(tagTextView, layoutParams);

        // The tag is rendered off-screen. UNSPECIFIED lets it take its natural size, and the
        // container is laid out 9dp wider than the tag to fit the 6dp left margin, so the drawing
        // cache has a size.
        linearLayout.setDrawingCacheEnabled(true);
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        linearLayout.layout(0, 0, tagTextView.getMeasuredWidth() + ScreenUtil.dip2px(9), tagTextView.getMeasuredHeight());
        // The bitmap is taken before destroyDrawingCache releases the cache.
        Bitmap pic = Bitmap.createBitmap(linearLayout.getDrawingCache());
        linearLayout.destroyDrawingCache();
        ImageSpan imageSpan = new ImageSpan(context, pic);
        // The copy keeps the caller's builder unchanged; only the copy gets the label.
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(spannableStringBuilder);
        spannableStringBuilder1.append(label);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text appended later at the end also falls under the tag
        // image.
        spannableStringBuilder1.setSpan(imageSpan, content.length(), needAppendText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableStringBuilder1);
    }

    /**
     * 收缩文本
     *
     * @param textView 文本控件
     * @param maxLines 最大行数
     */
    static void ellipsizeText(TextView textView, int maxLines, @ColorRes int normalColor, String postfixTxt, String source) {
        // Text width is the view width minus its horizontal padding, so this must run after
        // layout, when getWidth() is non-zero.
        int textViewPaddingLeft = textView.getPaddingLeft();
        int textViewPaddingRight = textView.getPaddingRight();
        TextPaint textPaint = textView.getPaint();
        // Room for the postfix is estimated as one text size per character plus two spare
        // characters: textSize 40px and postfix "More" give 240px.
        float postfixWidth = (postfixTxt.length() + 2) * textView.getTextSize();
        // The budget treats maxLines lines as one long line: a 500px width over 2 lines minus
        // 240px leaves 760px. TextUtils.ellipsize returns the text as is when it fits, or else
        // cuts it and ends it with an ellipsis.
        CharSequence ss = TextUtils.ellipsize(source, textPaint, ((textView.getWidth() - textViewPaddingLeft - textViewPaddingRight) * maxLines) - postfixWidth, TextUtils.TruncateAt.END);
        // The full source is set first so the line-count check below measures the untruncated
        // text.
        textView.setText(source);
        // The full source stays when ellipsizing cut nothing and it fits in maxLines lines.
        if (ss.length() >= source.length() && textView.getLineCount() <= maxLines) {
            textView.setText(source);
        } else {
            textView.setText(ss.toString());

            Layout layout = textView.getLayout();
            String text = textView.getText().toString(); //获取到当前显示的文本
            List<String> lineCountList = new ArrayList<>();
            int i = 0;
            // Without a layout the truncated text stays on screen with no postfix and no click
            // handling.
            if (layout == null) {
                return;
            }
            int start = 0;
            // Exactly two lines are read; a line the layout does not have is read as empty text.
            while (i < 2) {     //循环2次，存储每行显示的文本到lineCountList
                // getLineEnd includes a line's trailing newline, so the first entry may end with
                // "\n".
                int lineEnd = i < layout.getLineCount() ? layout.getLineEnd(i) : start; //每行显示的文本的结束位置
                String line = text.substring(start, lineEnd); //取每行Line的文本
                lineCountList.add(line);
                start = lineEnd; // 从当前行结束位置再继续读取
                i++;
            }
            textView.setText(getSpannableStringBuilder(lineCountList, textView, normalColor,
                    postfixTxt, source));
            // ClickableSpan taps only reach the span through a movement method, so one is set
            // here.
            textView.setMovementMethod(TextViewSpanClickableMovementMethod.getInstance());
        }
    }


    /**
     * Joins the first line, a space unless that line ended in a newline, the trimmed second line,
     * and the postfix. Only the postfix is clickable: lines "abc" and "def…" with "More" give "abc
     * def…More", with the span on 8..12.
     */
    private static SpannableStringBuilder getSpannableStringBuilder(List<String> lineCountList
            , TextView textView
            , int normalColor
            , String postfixTxt
            , String source) {
        //第2行开始进行处理
        String appendSpace = lineCountList.get(0).contains("\n") ? "" : " ";
        String line2Text = lineCountList.get(0) + appendSpace;
        SpannableStringBuilder line2SpannableStringBuilder = new SpannableStringBuilder(line2Text);

        // trim drops the second line's newline and edge spaces so the result stays compact.
        line2SpannableStringBuilder.append(lineCountList.get(1).trim());
        line2SpannableStringBuilder.append(postfixTxt);
        // Tapping shows the full source and appends a collapse link. That link always collapses
        // back to two lines, whatever maxLines was first passed.
        line2SpannableStringBuilder.setSpan(new ClickableSpan() { //末尾的后缀文字可点击展开全文
            @Override
            public void onClick(@NonNull View widget) {
                //展开文本
                textView.setText(source);
                // Lifts any line limit set elsewhere, so the expanded text is not clipped.
                textView.setMaxLines(Integer.MAX_VALUE);

                //展开文本后添加一个收起的点击事件
                SpannableStringBuilder collapseSpanString = new SpannableStringBuilder("\n收起");
                collapseSpanString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //伸缩文本
                        ellipsizeText(textView, 2, normalColor, postfixTxt
                                , source);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // normalColor is a colour resource id, resolved to a colour each time the
                        // span is drawn.
                        ds.setColor(textView.getContext().getResources().getColor(normalColor));
                        ds.setUnderlineText(false);
                    }
                }, 0, collapseSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // append keeps the collapse span in place, and the movement method set earlier
                // lets it receive taps.
                textView.append(collapseSpanString);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textView.getContext().getResources().getColor(normalColor));
                ds.setUnderlineText(false);
            }
        }, line2SpannableStringBuilder.length() - postfixTxt.length(), line2SpannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return line2SpannableStringBuilder;
    }


    /**
     * 追加一个网络图片标签
     *
     * @param spannableStringBuilder spannableStringBuilder
     */
    public static void setImageLabel(SpannableStringBuilder spannableStringBuilder, String imageUrl, TextView textView) {
        // A null or empty URL appends nothing, not even the trailing space.
        if (!TextUtils.isEmpty(imageUrl)) {
            spannableStringBuilder.append(LABEL_PLACEHOLDER);
            // start and end bound the placeholder just appended, so the image replaces exactly
            // those characters.
            int start = spannableStringBuilder.toString().length() - LABEL_PLACEHOLDER.length();
            int end = spannableStringBuilder.toString().length();
            // The image is drawn at 22dp by 22dp and is built with the application context.
            UrlImageSpan urlImageSpan = new UrlImageSpan(BaseApp.gContext,
                    imageUrl, textView, R.mipmap.ic_app_launcher);
            urlImageSpan.setImgWidth(ScreenUtil.dip2px(22));
            urlImageSpan.setImgHeight(ScreenUtil.dip2px(22));
            spannableStringBuilder.setSpan(urlImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");
        }
    }

    /**
     * Appends text under a colour parsed from a string, then a space outside the span.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. For builder
     * "ab" and text "cd" the span covers 2..4 and the result is "abcd ".
     */
    public static void setTextColor(SpannableStringBuilder spannableStringBuilder,
                                    String text,
                                    String color) {
        if (!TextUtils.isEmpty(text)) {
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            int end = spannableStringBuilder.length();
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor(color));
            spannableStringBuilder.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");
        }
    }

    /**
     * Works like setTextColor, with a bold StyleSpan over the same range.
     */
    public static void setTextColorBold(SpannableStringBuilder spannableStringBuilder,
                                        String text,
                                        String color) {
        if (!TextUtils.isEmpty(text)) {
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            int end = spannableStringBuilder.length();
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor(color));
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(" ");
        }
    }

    /**
     * Works like setTextColor but adds no separator, since appending "" leaves the builder
     * unchanged.
     */
    public static void setTextColorNotSpace(SpannableStringBuilder spannableStringBuilder,
                                            String text,
                                            String color) {
        if (!TextUtils.isEmpty(text)) {
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            int end = spannableStringBuilder.length();
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor(color));
            spannableStringBuilder.setSpan(textColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("");
        }
    }

    /**
     * 切换展开和收缩状态
     */
    public static void toggleEllipsize(TextView textView, int maxLines, String source, String postfixText, @ColorRes int normalColor, boolean expanded) {
        // An empty source returns without registering a listener, so the view keeps its current
        // text.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // Deferring to the global layout callback ensures the width is known. The listener removes
        // itself after its first call, so it runs only once.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (expanded) {
                    //直接全文
                    textView.setText(source);
                } else {
                    ellipsizeText(textView, maxLines, normalColor, postfixText
                            , source);
                }
                // removeOnGlobalLayoutListener exists from API 16; older versions only have the
                // removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= 16) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
