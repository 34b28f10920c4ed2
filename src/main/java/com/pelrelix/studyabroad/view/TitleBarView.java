/*
 * A reusable title bar with a left slot, a centre title and a right slot, each slot holding an
 * icon and a text. The constructor inflates the bar's layout into itself and looks up the child
 * views. It then applies the XML attributes that were set and wires the left and right containers
 * to one shared click callback. After construction, public setters change text, sizes, icons and
 * visibility. The order matters: attributes and listeners can only be applied once initView has
 * found the children.
 */
package com.pelrelix.studyabroad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;

public class TitleBarView extends RelativeLayout {
    private TextView tv_left, tv_title, tv_right;
    private ImageView iv_left, iv_right;
    private LinearLayout layout_left, layout_right;
    /**
     * Null until setOnViewClick is called; the click handlers read it at click time, so the
     * listener can be set or replaced after construction.
     */
    private onViewClick mClick;
    private View mView;

    public TitleBarView(Context context) {
        // All constructors chain to the three-argument one, so every path inflates, binds and
        // styles the bar the same way.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The bar itself is the root, so the layout's children attach directly to it; this must
        // come before initView, because findViewById searches these children.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        initView();
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyle, 0);
        // getIndexCount covers only the attributes actually present, so any attribute left out of
        // the XML keeps the value from the layout file.
        int n = mTypeArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = mTypeArray.getIndex(i);
            // indices into R.styleable.TitleBarView
            switch (attr) {
                case 0:
                    tv_title.setTextColor(mTypeArray.getColor(attr, Color.BLACK));
                    break;
                case 1:
                    tv_title.setTextSize(17);
                    break;
                case 2:
                    String title = mTypeArray.getString(attr);
                    tv_title.setText(title);
                    break;
                case 3:
                    // If the attribute has no resource reference, 0 is passed and the ImageView is
                    // left without a drawable.
                    iv_left.setImageResource(mTypeArray.getResourceId(attr, 0));
                    break;
                case 4:
                    String lefText = mTypeArray.getString(attr);
                    tv_left.setText(lefText);
                    break;
                case 5:
                    tv_left.setTextColor(mTypeArray.getColor(attr, Color.BLACK));
                    break;
                case 6:
                    tv_left.setTextSize(15);
                    break;
                case 7:
                    iv_right.setImageResource(mTypeArray.getResourceId(attr, 0));
                    break;
                case 8:
                    String rightText = mTypeArray.getString(attr);
                    tv_right.setText(rightText);
                    break;
                case 9:
                    tv_right.setTextColor(mTypeArray.getColor(attr, Color.BLACK));
                    break;
                case 10:
                    tv_right.setTextSize(15);
                    break;
            }
        }
        // The TypedArray is returned to the pool here and must not be read after this point.
        mTypeArray.recycle();
        // The listener sits on the whole left container, so a tap on either the icon or the text
        // fires leftClick.
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.leftClick();
                }
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.rightClick();
                }
            }
        });

        // INVISIBLE hides the divider but keeps its space in the layout, unlike GONE.
        mView.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs the inflated layout. Every constructor inflates it before calling this method.
     */
    private void initView() {
        tv_left = findViewById(R.id.tv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        layout_left = findViewById(R.id.layout_left);
        layout_right = findViewById(R.id.layout_right);
        mView = findViewById(R.id.v_div);
    }

    /**
     * Passing null stops clicks from being forwarded.
     */
    public void setOnViewClick(onViewClick click) {
        mClick = click;
    }

    /**
     * Null or empty strings are ignored and the current title stays, so this method cannot clear
     * the title.
     */
    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            tv_title.setText(str);
        }
    }

    public void setLeftText(String str) {
        if (!TextUtils.isEmpty(str)) {
            tv_left.setText(str);
        }
    }

    /**
     * Gives callers the right ImageView directly, for changes the setters don't cover.
     */
    public ImageView getRightDrable() {
        return iv_right;
    }

    public void setRightText(String str) {
        if (!TextUtils.isEmpty(str)) {
            tv_right.setText(str);
        }
    }


    public void setTitleSize(int px) {
        // This check covers the case where the child view was not found in the layout.
        if (tv_title != null) {
            // The value is applied in sp even though the parameter is named px; for example, 16
            // gives 16 sp, which scales with the user's font-size setting.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
        }
    }


    public void setLeftTextSize(int px) {
        if (tv_left != null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
        }
    }

    public void setRightTextSize(int px) {
        if (tv_right != null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, px);
        }
    }

    public void setLeftDrawable(int dr) {
        if (iv_left != null) {
            iv_left.setImageResource(dr);
        }
    }

    public void setRightDrawable(int dr) {
        if (iv_right != null) {
            iv_right.setImageResource(dr);
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the whole right container, including
     * its click area.
     */
    public void setRightVisibility(int visible) {
        layout_right.setVisibility(visible);
    }

    public void setTitleVisibility(int visible) {
        tv_title.setVisibility(visible);
    }

    public void setDivVisible(Boolean visible) {
        if (visible) {
            mView.setVisibility(View.INVISIBLE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Callback for the two side containers: leftClick fires for taps on the left slot and
     * rightClick for taps on the right one.
     */
    public interface onViewClick {
        void leftClick();

        void rightClick();
    }
}
