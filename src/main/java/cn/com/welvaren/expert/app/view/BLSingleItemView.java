/*
 * Builds a settings-style row from XML. The two- and three-argument constructors inflate
 * view_single_item into this LinearLayout and read the BLItemView attributes into fields, then
 * onFinishInflate looks up the child views and applies those fields. The row holds a content label
 * with an optional left icon, a right-hand value text that swaps with a loading spinner, an arrow
 * image, and dividers chosen by a position string. The public setters work on the same child
 * views, so they depend on onFinishInflate having run first.
 */
package cn.com.welvaren.expert.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.welvaren.expert.R;

public class BLSingleItemView extends LinearLayout {

	/**
	 * Values that setPosition recognises; any other string is handled the same way as bottom.
	 */
	public static final String POSITION_TOP 	= "top";		//顶部
	public static final String POSITION_MIDDLE 	= "middle";	//中间
	public static final String POSITION_BOTTOM 	= "bottom";	//底部
	
	private String mText        = null;         //text to display on control
	private int    mTextColor   = 0;            //color of text
	private float  mTextSize    = 0;            //size of text
	
	private RelativeLayout mLLContent;
	private TextView mTVContent;
	private ImageView 	mIVLeft;
	private TextView 	mTVRight;
	private View 	mVDivider1;		//顶部分割线
	private View 	mVDivider2;		//底部分割线
	private ProgressBar mPBData;
	private ImageView	mIVRight;
	
	private int         mImgLeft		= 0; //左侧图标
	private int         mImgRight		= 0; //右侧文本的右侧图标
	private int			mBackgroud		= 0; //布局背景
	private int			mDividerColor	= 0; //分割线颜色
	private String		mTextGravity;	//文字内容位置
	private String 		mPostion;		//当前控件所在位置
	/**
	 * 0 leaves the value text's line settings untouched; 1 also switches it to single-line.
	 */
	private int		mValueMaxLine;		//右侧文本折行
	private String  	mValue;			//右侧文本默认值
	private int   		mValueColor;	//右侧文本值颜色
	private float  		mValueSize;		//右侧文本值大小
	private int			mPaddingLeft;	//左侧内容的left边距
	private boolean		mShowArrow;		//是否显示右侧箭头

	/**
	 * Only calls the superclass, so no layout is inflated, no attributes are read, and the child
	 * view fields stay null.
	 */
	public BLSingleItemView(Context context) {
        //Don't use this if your creating your view programatically
        super(context);
    }

    public BLSingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context, attrs);
    }

    public BLSingleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttrs(context, attrs);
    }

    //从XML界面读取属性参数
    private void getAttrs(Context context, AttributeSet attrs) {
        //inflate the layout
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated children directly to this LinearLayout, which is why
        // onFinishInflate can find them with findViewById on this.
        li.inflate(R.layout.view_single_item, this,true);

        //read  attr.xml for our custom view
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLItemView);

        // Attributes are read by index into the BLItemView styleable array, so every index here
        // must keep matching the attribute order in that declaration.
        mText = a.getString(7);
                                                             
        mTextColor = a.getColor(8, 0);
        mTextSize = a.getDimensionPixelSize(10, 0);
        
        mValue = a.getString(11);
        mValueColor = a.getColor(12, 0);
        mValueSize = a.getDimensionPixelSize(14, 0);
      
        mImgLeft = a.getResourceId(2, 0);
        mImgRight = a.getResourceId(3, 0);
        // Background and divider colour are taken as resource ids, not colour values, because
        // onFinishInflate passes them to setBackgroundResource.
        mBackgroud = a.getResourceId(0, 0);
        mDividerColor = a.getResourceId(1, 0);
        mTextGravity = a.getString(9);
        mPostion = a.getString(5);
        mValueMaxLine = a.getInteger(13, 0);
        mPaddingLeft = a.getDimensionPixelSize(4, 0);
        
        // The arrow is shown unless the attribute is explicitly set to false.
        mShowArrow = a.getBoolean(6, true);
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // Applies every attribute stored by getAttrs in the constructor, now that the children
        // inflated there can be looked up.
        super.onFinishInflate();

        //内容布局
        mLLContent = (RelativeLayout) this.findViewById(R.id.ll_content);

        mTVContent = (TextView) this.findViewById(R.id.tv_content);
        mIVLeft = (ImageView) this.findViewById(R.id.iv_left);
        mTVRight = (TextView) this.findViewById(R.id.iv_right);

        //分割线
        mVDivider1 = (View) this.findViewById(R.id.v_divider1);
        mVDivider2 = (View) this.findViewById(R.id.v_divider_2);
        
        //数据加载进度条
        mPBData = (ProgressBar) this.findViewById(R.id.pb_loading);
        
        mPBData = (ProgressBar) this.findViewById(R.id.pb_loading);

        mIVRight = (ImageView) this.findViewById(R.id.iv_arrow);

        // 0 means no background attribute was given, so the layout's own background is kept.
        if(mBackgroud != 0){
        	mLLContent.setBackgroundResource(mBackgroud);
        }
        
        // setValue also hides the progress bar and shows the value text, so a value given in XML
        // starts the row in its loaded state.
        if(mValue != null){
        	setValue(mValue);
        }
        
        mIVRight.setVisibility(mShowArrow?View.VISIBLE:View.GONE);
        
        // These sizes come from getDimensionPixelSize, so they are applied in pixels rather than
        // the sp used by the public setTextSize.
        if(mValueSize != 0){
        	mTVRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,mValueSize);
        }
        
        if(mText != null){
            mTVContent.setText(mText);
        }
        
        // Only the left padding is replaced, and mPaddingLeft defaults to 0, so without the
        // attribute the label's left padding becomes 0.
        mTVContent.setPadding(mPaddingLeft, mTVContent.getPaddingTop(), mTVContent.getPaddingRight(), mTVContent.getPaddingBottom());
        
        // Both setters skip 0, so a missing colour attribute keeps the colour from the layout.
        setTexColor(mTextColor);
        setValueColor(mValueColor);
        
        if(mValueMaxLine != 0){
        	mTVRight.setSingleLine(mValueMaxLine == 1);
        	mTVRight.setMaxLines(mValueMaxLine);
        }
        
        //text size
        if(mTextSize != 0){
            mTVContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }

        // Without a divider attribute the id is 0, and setBackgroundResource(0) removes the
        // divider background.
        mVDivider1.setBackgroundResource(mDividerColor);
        mVDivider2.setBackgroundResource(mDividerColor);

        // "center" stretches the label across the row, clears its left margin and hides the value
        // text; "right" and any other non-null value keep the value text visible; null leaves the
        // layout as inflated.
        if(mTextGravity != null){
            if(mTextGravity.equals("right")){
                mTVContent.setGravity(Gravity.RIGHT );
                mTVRight.setVisibility(View.VISIBLE);
            }else if(mTextGravity.equals("center")){
            	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTVContent.getLayoutParams();
            	params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            	params.leftMargin = 0;
            	mTVContent.setLayoutParams(params);
                mTVContent.setGravity(Gravity.CENTER);
                mTVRight.setVisibility(View.GONE);
            }else{
                mTVContent.setGravity(Gravity.LEFT);
                mTVRight.setVisibility(View.VISIBLE);
            }
        }

        // Runs even when no position was given, so a row without the attribute gets both dividers
        // hidden.
        setPosition(mPostion);
        
        if(mImgLeft != 0){
            mIVLeft.setImageResource(mImgLeft);
            mIVLeft.setVisibility(View.VISIBLE);
        }else{
            mIVLeft.setVisibility(View.GONE);
        }

        // A 0 id passes no drawable, so the value text gets no right icon.
        setRightImg(mImgRight);
    }

    /**
     * 设置当前位置
     * @param position
     */
    public void setPosition(String position){
    	// The top divider is hidden in every branch. Only top and middle show the bottom divider;
    	// every other case, null included, hides it and sets its left margin to 0, so it spans the
    	// full width if later shown through setBottomDividerVisibility.
    	this.mPostion = position;
    	if(mPostion != null){
	    	if(POSITION_TOP.equals(mPostion)){
	    		mVDivider1.setVisibility(View.GONE);
	    		mVDivider2.setVisibility(View.VISIBLE);
	    	}else if(POSITION_BOTTOM.equals(mPostion)){
	    		mVDivider1.setVisibility(View.GONE);
	    		mVDivider2.setVisibility(View.GONE);
	    		
	    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVDivider2.getLayoutParams();
            	params.leftMargin = 0;
            	mVDivider2.setLayoutParams(params);
	    	}else if(POSITION_MIDDLE.equals(mPostion)){
	    		mVDivider1.setVisibility(View.GONE);
	    		mVDivider2.setVisibility(View.VISIBLE);
	    	}else{
	    		mVDivider1.setVisibility(View.GONE);
	    		mVDivider2.setVisibility(View.GONE);
	    		
	    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVDivider2.getLayoutParams();
            	params.leftMargin = 0;
            	mVDivider2.setLayoutParams(params);
	    	}
    	}else{
    		mVDivider1.setVisibility(View.GONE);
    		mVDivider2.setVisibility(View.GONE);
    		
    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVDivider2.getLayoutParams();
        	params.leftMargin = 0;
        	mVDivider2.setLayoutParams(params);
    	}
    }
    
    /**
     * 显示数据加载进度条
     */
    public void showProgressView(){
    	// Pairs with setValue: the spinner replaces the value text until setValue is called.
    	mPBData.setVisibility(View.VISIBLE);
    	mTVRight.setVisibility(View.GONE);
    }
    
    /**
     * 设置右侧TextView的值
     * @param value
     */
    public void setValue(String value){
    	mPBData.setVisibility(View.GONE);
    	mTVRight.setVisibility(View.VISIBLE);
    	this.mTVRight.setText(value);
    }

    /**
     * 设置右侧TextView的值
     * @param strId
     */
    public void setValue(int strId){
        // Resolves the string resource, then takes the same path as setValue(String), so it also
        // ends the loading state.
        setValue(getContext().getResources().getString(strId));
    }

    /**
     * 设置值文字颜色 
     * @param valueColor
     */
    public void setValueColor(int valueColor){
    	// 0 is treated as "no colour", so fully transparent black cannot be set through this
    	// method.
    	if(valueColor != 0){
    		this.mTVRight.setTextColor(valueColor);
    	}
    }
	
    public String getValue(){
        // Reads back whatever the value text currently shows, including text set from XML.
        return mTVRight.getText().toString();
    }

    public void setText(String value){
       this.mTVContent.setText(value);
    }

    public void setText(int strId){
        mTVContent.setText(strId);
    }
    
    public String getText(){
        return this.mTVContent.getText().toString();
    }
    
    public void setTexColor(int mColor){
    	if(mColor != 0){
    		mTVContent.setTextColor(mColor);
    	}
    }
    
    public void setTextSize(float mSize){
    	// The one-argument TextView.setTextSize reads the size as sp, unlike the pixel sizes
    	// applied from XML.
    	mTVContent.setTextSize(mSize);
    }

    
    public void setBackgroud(int resId){
    	mLLContent.setBackgroundResource(resId);
    }
    
    public void setLeftImg(int resId){
        mIVLeft.setImageResource(resId);
    }

    /**
     * Sets the drawable at the end of the value text, not the separate arrow ImageView.
     */
    public void setRightImg(int resId){
        mTVRight.setCompoundDrawablesWithIntrinsicBounds(0,0,resId,0);
    }
    
    
    public void setRightArrowVisibility(boolean visible){
    	// Toggles the value text's end drawable using the icon id read from XML, not one set later
    	// through setRightImg; the arrow ImageView is not touched.
    	mTVRight.setCompoundDrawablesWithIntrinsicBounds(0,0,visible?mImgRight:0,0);
    }

    /**
     * 显示/隐藏控件
     * @param visible
     */
    public void setVisibility(boolean visible){
    	// false maps to GONE, so the row gives up its space instead of leaving a gap.
    	setVisibility(visible?View.VISIBLE:View.GONE);
    }

	/**
	 * 设置底部分割线可见性
	 * @param visible
	 */
	public void setBottomDividerVisibility(int visible) {
		// Takes a View visibility constant such as View.VISIBLE or View.GONE.
		mVDivider2.setVisibility(visible);
	}
	
}
