/*
 * Builds its four children in code inside a RelativeLayout and reads the optional XML attributes
 * once. Every value then goes through the public setters, so the same visibility rules apply at
 * inflation and at runtime. The left view holds both its text and its icon, the icon as a left
 * compound drawable, and its visibility is recomputed whenever either changes. The right text sits
 * to the left of the right image. onMeasure fixes the bar height unless the parent gives an exact
 * one.
 */
package cn.com.broadlink.tool.libs.common.app.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.broadlink.unify.libs.R;

/**
 * Title bar: a left view (optional icon plus text), a centred title, and on the right a text and
 * an image. Each part is hidden while it has no content. XML attributes: tbTitle, tbLeftText,
 * tbLeftImage, tbRightText, tbRightImage, tbTextColor. Until setLeftClickListener is called, a
 * click on a left view that shows an icon finishes the hosting activity (back).
 */
public class TitleBarLayout extends RelativeLayout {

    /**
     * Height in dp, used both as the minimum height and as the forced height for non-exact measure
     * specs.
     */
    private static final int BAR_HEIGHT_DP = 48;
    private static final int PADDING_DP = 12;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightTextView;
    private final ImageView mRightImageView;

    private OnClickListener mLeftClickListener;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(PADDING_DP);
        setMinimumHeight(dp(BAR_HEIGHT_DP));

        mLeftView = new TextView(context);
        // Ids are assigned so that relative rules can refer to these views; the right text is
        // placed by the right image's id.
        mLeftView.setId(R.id.title_left);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setCompoundDrawablePadding(dp(4));
        mLeftView.setSingleLine(true);
        mLeftView.setEllipsize(TextUtils.TruncateAt.END);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftView, leftParams);

        mRightImageView = new ImageView(context);
        mRightImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRightImageView.setPadding(padding, 0, padding, 0);
        mRightImageView.setId(R.id.title_right_image);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imageParams.addRule(ALIGN_PARENT_RIGHT);
        imageParams.addRule(CENTER_VERTICAL);
        addView(mRightImageView, imageParams);

        mRightTextView = new TextView(context);
        mRightTextView.setGravity(Gravity.CENTER_VERTICAL);
        mRightTextView.setPadding(padding, 0, padding, 0);
        mRightTextView.setSingleLine(true);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // With alignWithParent, when the image is GONE the text aligns to the parent's right edge
        // instead.
        rightParams.addRule(LEFT_OF, mRightImageView.getId());
        rightParams.alignWithParent = true;
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightTextView, rightParams);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at 220 dp, which is 660 px at density 3.0, so long titles are ellipsized
        // in the centre.
        mTitleView.setMaxWidth(dp(220));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        // Default text colour for all three text views unless tbTextColor overrides it.
        int textColor = getResources().getColor(R.color.text_normal);
        CharSequence title = null;
        CharSequence leftText = null;
        CharSequence rightText = null;
        Drawable leftImage = null;
        Drawable rightImage = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
            title = a.getText(R.styleable.TitleBarLayout_tbTitle);
            leftText = a.getText(R.styleable.TitleBarLayout_tbLeftText);
            rightText = a.getText(R.styleable.TitleBarLayout_tbRightText);
            leftImage = a.getDrawable(R.styleable.TitleBarLayout_tbLeftImage);
            rightImage = a.getDrawable(R.styleable.TitleBarLayout_tbRightImage);
            textColor = a.getColor(R.styleable.TitleBarLayout_tbTextColor, textColor);
            a.recycle();
        }
        mLeftView.setTextColor(textColor);
        mTitleView.setTextColor(textColor);
        mRightTextView.setTextColor(textColor);

        // The setters run even for absent attributes, so each part starts hidden when it has no
        // content.
        setTitle(title == null ? null : title.toString());
        setLeftText(leftText == null ? null : leftText.toString());
        setLeftImage(leftImage);
        setRightText(rightText == null ? null : rightText.toString());
        setRightImage(rightImage);

        // One listener handles every click on the left view. A listener set later takes priority;
        // otherwise a left view with an icon finishes the activity, and a text-only one does
        // nothing. The icon is checked at click time, so changing it later changes the behaviour.
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick(v);
                } else if (mLeftView.getCompoundDrawables()[0] != null) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
        // null and empty strings both hide the title.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setLeftText(String text) {
        mLeftView.setText(text);
        updateLeftVisibility();
    }

    public void setLeftImage(Drawable drawable) {
        if (drawable != null) {
            // Bounds come from the intrinsic size because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, uses whatever bounds the drawable already has.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mLeftView.setCompoundDrawables(drawable, null, null, null);
        updateLeftVisibility();
    }

    /**
     * Sets visibility directly; a later setLeftText or setLeftImage recomputes it and can undo
     * this.
     */
    public void setLeftTextViewVisible(int visibility) {
        mLeftView.setVisibility(visibility);
    }

    /**
     * Passing null restores the default back action for a left view that shows an icon.
     */
    public void setLeftClickListener(OnClickListener listener) {
        mLeftClickListener = listener;
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
        mRightTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        mRightTextView.setOnClickListener(listener);
    }

    public void setRightImage(Drawable drawable) {
        mRightImageView.setImageDrawable(drawable);
        // Passing null hides the image, and the right text then aligns to the parent edge.
        mRightImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        mRightImageView.setOnClickListener(listener);
    }

    private void updateLeftVisibility() {
        // Hidden only when the text is empty and no left icon is set.
        boolean empty = TextUtils.isEmpty(mLeftView.getText()) && mLeftView.getCompoundDrawables()[0] == null;
        mLeftView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content bar would grow to its full-height children: keep it at the bar height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // An AT_MOST or UNSPECIFIED spec becomes exactly 48 dp (144 px at density 3.0); an
            // exact height from the parent is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(BAR_HEIGHT_DP), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        // Walks down the base contexts of wrappers until it finds an Activity, and returns null
        // once it reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
