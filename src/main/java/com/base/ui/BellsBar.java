/*
 * A LinearLayout that inflates a toolbar layout into itself, with a back icon, a title, a
 * right-hand text and a right-hand icon. Every constructor ends in the three-argument one, which
 * inflates the layout, looks up the four child views, then applies any XML attributes. The public
 * setters change a single child later; each checks its child reference for null first and does
 * nothing if that view was not found.
 */
package com.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BellsBar extends LinearLayout {

    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvMore;
    private ImageView ivMore;

    public BellsBar(Context context){
        this(context,null);
    }

    public BellsBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BellsBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs after super so the child views exist before any setter can be called.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout to the bar, so the lookups below search
        // the bar's own children.
        View inflate = layoutInflater.inflate(R.layout.bells_tool_bar, this);
        ivBack = inflate.findViewById(R.id_2.base_iv_back);
        tvTitle = inflate.findViewById(R.id_2.base_tv_title);
        tvMore = inflate.findViewById(R.id_2.base_tv_more);
        ivMore = inflate.findViewById(R.id_2.base_iv_more);

        // Because init is public, calling it again with a non-null attribute set re-applies all
        // four values.
        init(context, attrs);

    }

    public void init(Context context, AttributeSet attributeSet) {
        // The one-argument constructor passes a null set, so nothing is read and the children keep
        // what the layout gives them.
        if (attributeSet != null) {
            // The TypedArray is recycled once all values are read.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BellsBar);
            String tittle = typedArray.getString(R.styleable.BellsBar_title);
            // Unset icon attributes fall back to the library's default drawables, while getString
            // returns null for an absent title or right text.
            int leftIcon = typedArray.getResourceId(R.styleable.BellsBar_left_icon, R.drawable.base_left_icon);
            int rightIcon = typedArray.getResourceId(R.styleable.BellsBar_right_icon, R.drawable.base_right_icon);
            String text = typedArray.getString(R.styleable.BellsBar_right_text);
            typedArray.recycle();

            tvTitle.setText(tittle);
            ivBack.setImageResource(leftIcon);
            tvMore.setText(text);
            ivMore.setImageResource(rightIcon);
        }

    }

    public void setLeftIcon(int leftIcon){
        if(ivBack!=null){
            ivBack.setImageResource(leftIcon);
        }
    }
    public void setTittleTextSize(float textSize){
        if(tvTitle!=null){
            tvTitle.setTextSize(textSize);
        }
    }

    public void setLeftIconSize(int width, int height){
        if(ivBack!=null){
            // Fresh params replace the back icon's current ones, so constraints or margins from
            // the layout are not carried over.
            ConstraintLayout.LayoutParams params=new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Width and height are pixel sizes or LayoutParams constants such as WRAP_CONTENT.
            params.width=width;
            params.height=height;
            ivBack.setLayoutParams(params);
        }
    }
    public void setLeftIconOnClickListener(View.OnClickListener onClickListener){
        if(ivBack!=null){
            ivBack.setOnClickListener(onClickListener);
        }
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE; GONE also frees the icon's space.
     */
    public void setLeftVisibility(int visibility){
        if(ivBack!=null){
            ivBack.setVisibility(visibility);
        }
    }

    public void setTittleText(@NonNull String text){
        if(tvTitle!=null){
            tvTitle.setText(text);
        }
    }
    public void setTittleTextColor(int textColor){
        if(tvTitle!=null){
            tvTitle.setTextColor(textColor);
        }
    }
    public void setRightText(@NonNull String text){
        if(tvMore!=null){
            tvMore.setText(text);
        }
    }

    public void setRightTextColor(int textColor){
        if(tvMore!=null){
            tvMore.setTextColor(textColor);
        }
    }
    public void setRightTextSize(float textSize){
        if(tvMore!=null){
            tvMore.setTextSize(textSize);
        }
    }

    public void setRightTextOnClickListener(OnClickListener onClickListener){
        if(tvMore!=null){
            tvMore.setOnClickListener(onClickListener);
        }
    }

    public void setRightTextVisibility(int visibility){
        if(tvMore!=null){
            tvMore.setVisibility(visibility);
        }
    }


    /**
     * Only the listener can be changed here; the right icon's image comes from the XML attribute
     * or its default.
     */
    public void setRightIconOnClickListener(OnClickListener onClickListener){
        if(ivMore!=null){
            ivMore.setOnClickListener(onClickListener);
        }
    }

}
