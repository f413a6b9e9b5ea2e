/*
 * Draws a spinning prize wheel of user avatars, with one equal sector per item in mList, and
 * animates it to land a chosen item at the top of the circle. Items come in through addData. It
 * appends each item at once with a default avatar and swaps in the Glide-loaded image later. The
 * public add and remove methods update panNum and call init, which recomputes the sector angles
 * and resets the shared rotation InitAngle to -90. onDraw reads InitAngle, the sector sizes and
 * mList on each frame. startRotate and rotateToIndex animate InitAngle with a ValueAnimator, and
 * at the end queryPosition turns the resting angle back into an item for the AnimationEndListener.
 * setResult instead snaps straight to an index.
 */
package com.mobile.room.rotatepan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.rollviewpager.Util;
import com.mobile.room.R;
import com.mobile.room.rotatepan.bean.RoomRotatePanBean;
import com.mobile.room.rotatepan.utils.GlideRoundTransform;
import com.mobile.service.api.room.rotatepan.RotatePanUserBean;

import java.util.ArrayList;
import java.util.List;

public class RoomRotatePan extends View {
    /**
     * Milliseconds per full turn; a spin adds four turns and runs for four of these, which is 2000
     * ms.
     */
    private static final long ONE_WHEEL_TIME = 500;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 宽度
     */
    private int width;

    /**
     * 高度
     */
    private int height;

    /**
     * 半径
     */
    private int radius;

    /**
     * 份数
     */
    private int panNum = 0;
    /**
     * 第一种扇区颜色
     */
    private Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 第二种扇区颜色
     */
    private Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 第三种扇区颜色
     */
    private Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 文字
     */
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 背景
     */
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 单个转盘角度
     */
    private int onePanAngle;
    /**
     * 中心角度
     */
    private int centerPanAngle;
    /**
     * 初始角度
     */
    private int InitAngle = 0;
    /**
     * 回调监听
     */
    private AnimationEndListener animationEndListener = null;
    /**
     * 转动动画
     */
    private ValueAnimator animtor;
    /**
     * 数据集
     */
    public List<RoomRotatePanBean> mList = new ArrayList<>();

    public RoomRotatePan(Context context) {
        this(context, null);
    }

    public RoomRotatePan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colours and the 12 dp text size are set once here; setClickable(true) makes the view consume
     * touch events.
     */
    public RoomRotatePan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dPaint.setColor(Color.rgb(255, 133, 132));
        sPaint.setColor(Color.rgb(254, 104, 105));
        tPaint.setColor(Color.rgb(253, 75, 74));
        textPaint.setColor(Color.parseColor("#FF7BAD"));
        textPaint.setTextSize(Util.dip2px(context, 12));
        bgPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Size is read on every frame, so drawing follows layout changes. The canvas origin
            // then moves to the centre, and the arcs, icons and text below are placed relative to
            // it.
            width = getWidth();
            height = getHeight();
            canvas.translate(width / 2, height / 2);
            // The radius fits the shorter side; for example, a 400 x 300 view gives 150.
            radius = ((Math.min(width, height)) / 2);
            setBgColor(0, 0, radius);
            // 底部外圈
            if (mList.size()>1) {
                canvas.drawCircle(0, 0, radius, bgPaint);
            }
            RectF rect = new RectF(-radius, -radius, radius, radius);
            // Slice i spans onePanAngle degrees clockwise from InitAngle + onePanAngle * i, so
            // with InitAngle at -90 slice 0 starts at twelve o'clock. Its icon and label sit on
            // its centre line, centerPanAngle further on.
            for (int i = 0; i < panNum; i++) {
                int startAngle = InitAngle + onePanAngle * i;
                drawBg(i, canvas, rect, startAngle);
                int centerAngle = InitAngle + centerPanAngle + onePanAngle * i;
                drawIcon(width / 2, height / 2, radius, centerAngle, i, canvas);
                drawText(InitAngle + centerPanAngle + onePanAngle * i, mList.get(i).getName(), radius, textPaint, canvas, rect, i);
            }
        } catch (Exception e) {
            // A failure is only logged, and the slices after the failing one are not drawn in this
            // frame.
            Log.e("RotatePan_onDraw", e.getMessage());
        }

    }

    /**
     * 拨盘绘制背景
     *
     * @param theCurrentUponCheck
     * @param canvas
     * @param rect
     * @param startAngle
     */
    private void drawBg(int theCurrentUponCheck, Canvas canvas, RectF rect, int startAngle) {
        // Even counts alternate two paints, so neighbours differ all the way round, including the
        // last and first slices. Odd counts cycle through three paints by i % 3.
        if (panNum % 2 == 0) {
            if (theCurrentUponCheck % 2 == 0) {
                canvas.drawArc(rect, startAngle, onePanAngle, true, dPaint);
            } else {
                canvas.drawArc(rect, startAngle, onePanAngle, true, sPaint);
            }
        } else {
            int mode = theCurrentUponCheck % 3;
            if (mode == 0) {
                // 360 / panNum truncates, so seven slices of 51 degrees leave a gap; the seventh
                // slice sweeps 360 - 6 * 51 = 54 to close the circle.
                if (theCurrentUponCheck == 6 && panNum == 7) {
                    canvas.drawArc(rect, startAngle, 360 - 6 * onePanAngle, true, dPaint);
                } else {
                    canvas.drawArc(rect, startAngle, onePanAngle, true, dPaint);
                }
            } else if (mode == 1) {
                canvas.drawArc(rect, startAngle, onePanAngle, true, sPaint);
            } else {
                canvas.drawArc(rect, startAngle, onePanAngle, true, tPaint);
            }
        }
    }

    /**
     * 绘制图标
     *
     * @param startX
     * @param startY
     * @param radius
     * @param centerAngle
     * @param theCurrentUponCheck
     * @param canvas
     */
    private void drawIcon(int startX, int startY, int radius, float centerAngle, int theCurrentUponCheck, Canvas canvas) {
        // 图标半径
        int iconRadius = (int) (radius / 4.5);
        // Icons sit on a ring radius / 4.5 in from the rim; for example, radius 180 gives
        // iconRadius 40 and a centre 140 px out from the middle.
        int Radius = radius - iconRadius;
        //获取圆周运动的x，y坐标
        float x0 = (float) (Radius * Math.cos(centerAngle * Math.PI / 180));
        float y0 = (float) (Radius * Math.sin(centerAngle * Math.PI / 180));

        // The square has half-sides of iconRadius / 2 (integer division), so with radius 180 the
        // icon is drawn at 40 x 40 px. The null source rect scales the whole bitmap into it.
        RectF rectF = new RectF(x0 - iconRadius / 2, y0 - iconRadius / 2, x0 + iconRadius / 2, y0 + iconRadius / 2);
        canvas.drawBitmap(mList.get(theCurrentUponCheck).getBitmap(), null, rectF, null);
    }

    /**
     * 圆心角度绘制文字
     *
     * @param angle
     * @param text
     * @param radius
     * @param paint
     * @param canvas
     * @param rectF
     * @param theCurrentUponCheck
     */
    private void drawText(float angle, String text, int radius, Paint paint, Canvas canvas, RectF rectF, int theCurrentUponCheck) {
        int textRadius = (int) (radius / 4.5);
        int Radius = radius - textRadius;
        //获取圆周运动的x，y坐标
        float x0 = (float) (Radius * Math.cos(angle * Math.PI / 180));
        float y0 = (float) (Radius * Math.sin(angle * Math.PI / 180));

        // Only the signs of these two offsets are used below. For x, the positive branch measures
        // from the right padding edge and the other from the left one, so the sign follows the
        // side of the centre the point lies on.
        int textWidthOffset = (int) ((x0 > 0 ? getWidth() - getPaddingRight() : -getWidth() + getPaddingLeft()) - x0);
        int textHeightOffset = (int) ((y0 > 0 ? getHeight() - getPaddingBottom() : -getWidth() + getPaddingTop()) - y0);

        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // rect.left + rect.width() equals rect.right, and bottom + height adds the descent below
        // the baseline to the text height.
        int textWidth = rect.left + rect.width();
        int textHeight = rect.bottom + rect.height();
        // The label sits one ring further in than the icon, at radius - 2 * (radius / 4.5), which
        // is 100 px from the centre when the radius is 180.
        Radius = radius - textRadius - textRadius;
        x0 = (float) (Radius * Math.cos(angle * Math.PI / 180));
        y0 = (float) (Radius * Math.sin(angle * Math.PI / 180));
        // When the width offset is positive the text is centred on the point; otherwise its right
        // end sits at the point. When the height offset is positive the baseline drops by half the
        // text height.
        canvas.drawText(text, x0 - (textWidthOffset > 0 ? textWidth / 2 : textWidth), textHeightOffset > 0 ? y0 + textHeight / 2 : y0, paint);
    }

    /**
     * Turns the slice index reached by the resting angle into an item index. It mirrors the index
     * around panNum / 2, then adds one for 5 to 8 items or two for 9 or more. For example, with 6
     * items half is 3, so slice 4 gives 3 + 6 - 4 = 5, plus one is 6, which wraps to 0.
     */
    private int calcumAngle(int theCurrentUponCheck) {
        int result = 0;
        final int half = panNum / 2;
        if (theCurrentUponCheck >= 0 && theCurrentUponCheck <= half) {
            result = half - theCurrentUponCheck;
        } else {
            result = half + (panNum - theCurrentUponCheck);
        }

        if (panNum >= 5 && panNum < 9) {
            result++;
            if (result == panNum) {
                result = 0;
            }
        } else if (panNum >= 9) {
            // With 10 items, slice 6 gives 5 + 4 = 9, and adding two gives 11, which is panNum + 1
            // and is returned as 1.
            result += 2;
            if (result == panNum) {
                result = 0;
            }
            if (result == panNum + 1) {
                result = 1;
            }
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化角度
     */
    private void init() {
        // 初始偏移90度，每份等分角度
        InitAngle = -90;
        // panNum 0 is kept out of the division and gives zero-width slices, and a single item gets
        // half the circle. Otherwise the angle truncates; for example, 7 items give 51 degrees and
        // centerPanAngle 25.
        if (panNum == 0) {
            onePanAngle = 0;
        } else if (panNum == 1) {
            onePanAngle = 180;
        } else {
            onePanAngle = 360 / panNum;
        }
        //每份中心角度
        centerPanAngle = onePanAngle / 2;
        // Because InitAngle goes back to -90, any add or remove also drops the current rotation,
        // and queryPosition reports -1 until the next spin.
        invalidate();
    }

    /**
     * 获取当前索引
     */
    private int queryPosition() {
        int nRelationPostion = 0;
        // Only init writes exactly -90, because the animator and setResult store normalized 0..359
        // angles. So -1 here means the wheel has not turned since the items last changed.
        if (InitAngle == -90) {
            return -1;
        }
        Log.e("沙发斯蒂芬撒奥奥奥奥", InitAngle + "");
        // The normalized value is written back; for example, -450 becomes 270. After this, the -90
        // check above stays false, and rotateToIndex animates from a 0..359 angle.
        InitAngle = ((InitAngle % 360) + 360) % 360; //归一化到0~359度
        // With no sectors onePanAngle is 0, so slice 0 is used instead of dividing by zero.
        if (onePanAngle != 0) {
            nRelationPostion = InitAngle / onePanAngle;
        }
        return calcumAngle(nRelationPostion);
    }

    /**
     * 依次加载用户头像并添加到转盘
     *
     * @param index
     * @param beans
     */
    private void getBitmap(int index, List<RotatePanUserBean> beans) {
        // Loads avatars one after another. Each callback appends its item (with the default avatar
        // on failure) before starting the next index, so mList keeps the order of beans, and init
        // runs once, after the last item.
        Glide.with(context)
                .asBitmap()
                .load(beans.get(index).getAvatar())
                .transform(new GlideRoundTransform(context, Util.dip2px(context, 15), "#ffffff", Util.dip2px(context, 1)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_icon_default_avatar);
                        RoomRotatePanBean bean = new RoomRotatePanBean("" + (mList.size() + 1), beans.get(index).getNickname(), beans.get(index).getAvatar(), beans.get(index).getUid(), bitmap);
                        mList.add(bean);
                        panNum = mList.size();
                        if (index == beans.size() - 1) {
                            init();
                            return;
                        }
                        getBitmap(index + 1, beans);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        RoomRotatePanBean bean = new RoomRotatePanBean("" + (mList.size() + 1), beans.get(index).getNickname(), beans.get(index).getAvatar(), beans.get(index).getUid(), resource);
                        mList.add(bean);
                        panNum = mList.size();
                        if (index == beans.size() - 1) {
                            init();
                            return;
                        }
                        getBitmap(index + 1, beans);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 添加图标
     *
     * @param roomRotatePanBean
     */
    public void addData(RoomRotatePanBean roomRotatePanBean) {
        // Ten items is the cap; any further add is dropped without notice.
        if (mList.size() == 10) {
            return;
        }
        // count becomes the item's displayed name in addDataBeanLoading, so the third item added
        // shows "3". The Glide callbacks capture it and write the same label back.
        int count = mList.size() + 1;
        Log.e("添加数据", "onLoadStarted" + count + "_____" + roomRotatePanBean.getName() + "_____" + 0);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_icon_default_avatar);
        // The item is added at once with the default avatar so that the wheel redraws straight
        // away. The Glide callbacks later replace it where it then sits, unless it was removed.
        addDataBeanLoading(count, roomRotatePanBean, bitmap, 0);

        // 异步加载头像图片，加载完成后替换默认头像
        Glide.with(context)
                .asBitmap()
                .load(roomRotatePanBean.getImg())
                .error(R.drawable.common_icon_default_avatar)
                .placeholder(R.drawable.common_icon_default_avatar)
                .transform(new GlideRoundTransform(context, Util.dip2px(context, 15), "#ffffff", Util.dip2px(context, 1)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the default avatar is decoded as a Bitmap and put in place of
                        // the item with pros 2.
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.common_icon_default_avatar);
                        addDataBeanLoading(count, roomRotatePanBean, bitmap, 2);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.e("添加数据", "onResourceReady" + count + "_____" + roomRotatePanBean.getName() + "_____" + 1);
                        // pros 1 swaps in the rounded Glide bitmap at the item's current index.
                        addDataBeanLoading(count, roomRotatePanBean, resource, 1);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 添加图片
     *
     * @param count
     * @param roomRotatePanBean
     * @param bitmap
     * @param pros 0 为新增，其他值为替换已有项
     */
    private void addDataBeanLoading(int count, RoomRotatePanBean roomRotatePanBean, Bitmap bitmap, int pros) {
        // Any name passed in is replaced by the add-order count.
        roomRotatePanBean.setName("" + count);
        roomRotatePanBean.setBitmap(bitmap);
        if (pros == 0) {
            mList.add(roomRotatePanBean);
        } else {
            // Any pros other than 0 replaces the same item where it now sits; an item that was
            // removed in the meantime is not put back.
            int index = mList.indexOf(roomRotatePanBean);
            if (index < 0) {
                return;
            }
            mList.set(index, roomRotatePanBean);
        }
        // panNum is kept equal to mList.size() after each change, and init then resets the angles
        // and redraws.
        panNum = mList.size();
        init();
    }

    /**
     * 添加数据
     */
    public void addData(List<RotatePanUserBean> bean) {
        // A wheel that already holds ten items is left unchanged, and an empty list changes
        // nothing; otherwise the old items are cleared first.
        if (mList.size() == 10 || bean.size() == 0) {
            return;
        }
        mList.clear();
        panNum = mList.size();
        for (int i = 0; i < bean.size(); i++) {
            // Each user goes through the single-item addData, so the ten-item cap applies and
            // users past the tenth are dropped. The null bitmap becomes the default avatar there.
            addData(new RoomRotatePanBean("" + (i + 1), bean.get(i).getNickname(), bean.get(i).getAvatar(), bean.get(i).getUid(), null));
        }
    }

    /**
     * 删除指定数据
     *
     * @param position
     */
    public void removeData(int position) {
        if (mList.size() < 1) {
            return;
        }
        // List.remove(int) throws IndexOutOfBoundsException for a position outside 0..size-1.
        mList.remove(position);
        panNum = mList.size();
        init();
    }

    /**
     * 删除指定数据
     *
     * @param roomRotatePanBean
     */
    public void removeData(RoomRotatePanBean roomRotatePanBean) {
        if (mList.size() < 1) {
            return;
        }
        // Matching uses the bean's equals. If nothing matches, the list is unchanged but init
        // still resets the rotation.
        mList.remove(roomRotatePanBean);
        panNum = mList.size();
        init();
    }

    /**
     * 删除所有数据
     */
    public void removeAllData() {
        // This also works on an empty list. panNum and onePanAngle drop to 0, so onDraw draws no
        // slices and no backing circle.
        mList.clear();
        panNum = mList.size();
        init();
    }


    /**
     * 旋转拨盘
     */
    public void startRotate(long anchorVisitorId) {
        // A spin still running is finished first, so its result is reported (and its item taken
        // off) before the next item is looked up.
        if (animtor != null && animtor.isRunning()) {
            animtor.end();
        }
        // With fewer than two items there is nothing to choose between, so no spin starts.
        if (mList.size() < 2) {
            return;
        }
        // The target is the first item whose uid equals anchorVisitorId; if no item matches,
        // nothing spins.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid() == anchorVisitorId) {
                rotateToIndex(i);
                break;
            }
        }
    }


    /**
     * 旋转到指定下标
     *
     * @param toPosition toPosition
     */
    protected void rotateToIndex(int toPosition) {
        // A spin still running is finished first, so only one animator writes the angle and the
        // offset below is measured from where that spin ends.
        if (animtor != null && animtor.isRunning()) {
            animtor.end();
        }
        int degrees = 0;
        if (toPosition < 0) {
            // A negative index picks a random target. degrees falls in 1..360, so degrees / onePanAngle
            // can equal panNum and is wrapped to 0.
            degrees = (int) (Math.random() * 360);
            degrees = 360 - degrees;
            toPosition = degrees / onePanAngle;
            if (toPosition == panNum) {
                toPosition = 0;
            }

        }
        // power is the rotation in degrees added to InitAngle for this spin.
        int power;
        int currentPosition = queryPosition();
        if (currentPosition == -1) {
            // On a fresh wheel this brings the centre of slice toPosition to the top. For example,
            // with 6 items (60 degrees each, centre 30) and target 2, power is 360 - 180 + 30 =
            // 210. Adding 1440 gives 1650, so the angle ends at 1560, which normalizes to 120.
            // Slice 2 then starts at 240 and centres at 270, which is twelve o'clock.
            power = 360 - ((toPosition - 0 + 1) * onePanAngle);
            power = centerPanAngle + power;
        } else if (toPosition > currentPosition) {
            // From a resting position the move is relative. A later target turns the rest of the
            // way round, an earlier one turns (currentPosition - toPosition) slices, and the same
            // position adds only the full turns.
            power = 360 - ((toPosition - currentPosition) * onePanAngle);
        } else if (toPosition < currentPosition) {
            power = ((currentPosition - toPosition)) * onePanAngle;
        } else {
            power = 0;
        }
        // Four extra full turns are played over four ONE_WHEEL_TIME periods, so the spin lasts
        // 2000 ms whatever the target.
        power += 4 * 360;
        int AllRotateTime = (int) (4 * ONE_WHEEL_TIME);
        // InitAngle is already normalized by queryPosition at this point, except on a fresh wheel,
        // where it is still -90.
        animtor = ValueAnimator.ofInt(InitAngle, InitAngle + power);
        animtor.setInterpolator(new AccelerateDecelerateInterpolator());
        animtor.setDuration(AllRotateTime);
        animtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // Each frame stores the angle modulo 360 and posts a redraw for the next animation
                // frame; onDraw reads InitAngle directly.
                InitAngle = ((value % 360) + 360) % 360; //归一化到0~359度
                ViewCompat.postInvalidateOnAnimation(RoomRotatePan.this);
            }
        });

        animtor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also fires when end() cuts a spin short, so the cut spin's item is reported
                // before the next move. queryPosition maps the final angle to that item.
                if (animationEndListener != null) {
                    if (mList.size() > 0) {
                        animationEndListener.endAnimation(mList.get(queryPosition()));
                    }
                }
            }
        });

        animtor.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        //当view从Window解除绑定时，应该做跟清理相关的活，比如做分配对象的解除，停止动画以及其他正在挂起的跟视图会话有关的工作
        this.clearAnimation();
        // Listeners are removed before end() so that a detached view reports no result.
        if (animtor != null && animtor.isRunning()) {
            animtor.removeAllListeners();
            animtor.end();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置拨盘背景色
     *
     * @param startX
     * @param startY
     * @param radius
     */
    private void setBgColor(int startX, int startY, int radius) {
        // RadialGradient rejects a radius of 0 or less, which a zero-sized view produces before
        // layout; the paints then keep whatever shader they had.
        if (radius > 0) {
            // 以 (startX / 2, startY / 2) 为圆心的径向渐变
            RadialGradient radialGradient = new RadialGradient(startX / 2, startY / 2, radius, new int[]{Color.parseColor("#FF9EE7"), Color.parseColor("#FFD2F4"), Color.parseColor("#FFE9FA")}, null, Shader.TileMode.REPEAT);
            // The gradient is rebuilt each frame at the current radius and shared by all three
            // sector paints.
            dPaint.setShader(radialGradient);
            sPaint.setShader(radialGradient);
            tPaint.setShader(radialGradient);
        }
    }

    /**
     * 开奖
     *
     * @param myIndex
     */
    public void setResult(int myIndex) {
        if (animtor != null && animtor.isRunning()) {
            // Ending jumps the running spin to its final angle and fires its end callback before
            // the angle is overwritten below.
            animtor.pause();
            animtor.end();
        }
        // This uses the fresh-spin formula without the extra turns, so the centre of slice myIndex
        // goes to the top. With 6 items and myIndex 2, the angle is 360 - 180 + 30 - 90 = 120.
        InitAngle = 360 - ((myIndex + 0 + 1) * onePanAngle) + centerPanAngle - 90;
        InitAngle = ((InitAngle % 360) + 360) % 360; //归一化到0~359度
        ViewCompat.postInvalidateOnAnimation(RoomRotatePan.this);
    }

    /**
     * 旋转结束回调监听
     */
    interface AnimationEndListener {
        /**
         * Receives the item that queryPosition picks when a spin ends.
         */
        void endAnimation(RoomRotatePanBean roomRotatePanBean);
    }

    /**
     * 实现旋转结束监听
     *
     * @param onAnimationEndListener
     */
    public void setAnimationEndListener(AnimationEndListener onAnimationEndListener) {
        // Replaces any earlier listener; passing null stops the end-of-spin reports.
        this.animationEndListener = onAnimationEndListener;
    }
}
