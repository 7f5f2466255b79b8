/*
 * Builds a screen's content view by stacking a user layout and a shared toolbar layout in one
 * full-size FrameLayout, and hands out the toolbar's child views. The constructor does all the
 * work in order: it creates the root and adds the user layout, pushed down by the action bar
 * height unless the theme asks for an overlay. It then inflates the toolbar on top and looks up
 * its parts. The getters for the title, right and second-right slots each show the view they
 * return and hide its partner, so a slot displays either text or an image.
 */
package com.wh.cgplatform.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wh.cgplatform.R;

/**
 * 创建一个工具栏的帮助类
 */
public class ToolBarHelper {
    private Context mContext;

    // 承载用户布局和工具栏的根 FrameLayout
    private FrameLayout mContentView;
    // R.layout.toolbar 中的 Toolbar
    private Toolbar mToolBar;
    //LayoutInflater 加载布局文件的帮助类
    private LayoutInflater mInflater;

    private TextView toolbarTitle; // 工具栏标题
    private ImageView toolbarTitleImage; // 工具栏标题图片
    private TextView toolbarRightText; // 工具栏右文字
    private ImageView toolbarRightImage; // 工具栏右图片
    private TextView toolbarRightText2; // 工具栏右文字2
    private TextView view; // 工具栏横线
    private ImageView toolbarRightImage2; // 工具栏右图片2
    // 主题中的 windowActionBarOverlay 和 actionBarSize 属性
    private static int[] ATTRS = { R.attr.windowActionBarOverlay , R.attr.actionBarSize };

    /**
     * 点击
     */
    public interface  OnNaviClickListener{
        void click();
    }



    /**
     * All views are created here, so the getters work as soon as the constructor returns. The user
     * layout must be added before the toolbar so the toolbar is the later child and draws over it.
     */
    public ToolBarHelper(Context context , int userLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        // 创建根 FrameLayout
        initContentView();
        // 解析用户布局并添加到 FrameLayout 上
        initUserView(userLayoutId);

        // 把 R.layout.toolbar 加入 FrameLayout 并初始化工具栏组件
        initToolBar();
    }

    private void initContentView() {
        mContentView = new FrameLayout(mContext);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mContentView.setLayoutParams(params);
    }

    private void   initToolBar() {
        // 把 R.layout.toolbar 加入 mContentView，返回的是 mContentView
        View view = mInflater.inflate(R.layout.toolbar , mContentView);
        // The toolbar is inflated into a root that already holds the user layout, so each lookup
        // below searches the user layout first. An id reused there would be found instead of the
        // toolbar's own view.
        mToolBar = view.findViewById(R.id.id_tool_bar);
        toolbarTitle=  view.findViewById(R.id.toolbar_title_text);
        toolbarTitleImage=  view.findViewById(R.id.toolbar_title_image);
        toolbarRightText=  view.findViewById(R.id.toolbar_right_text);
        toolbarRightImage=  view.findViewById(R.id.toolbar_right_image);
        toolbarRightText2= view.findViewById(R.id.toolbar_right_text2);
        toolbarRightImage2=  view.findViewById(R.id.toolbar_right_image2);
        this.view = view.findViewById(R.id.view);
    }

    private void initUserView(int userLayoutId) {
        // Inflated without a parent, so the root layout params in that file are dropped and
        // replaced by the full-size params below.
        View view = mInflater.inflate(userLayoutId , null);  //解析的LayoutId转为了View对象
        // 创建一个帧布局，指定了宽高
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);

        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(ATTRS);
        // Indices 0 and 1 follow the order of ATTRS; reordering that array means changing these
        // indices too.
        boolean overly = typedArray.getBoolean(0 , false);

        // Falls back to the appcompat default action bar height when the theme does not set
        // actionBarSize.
        int actionBarSize = (int)typedArray.getDimension(1 , (int)mContext.getResources().getDimension
                (R.dimen.abc_action_bar_default_height_material));

        typedArray.recycle();

        // 工具栏不悬浮时，用户布局下移一个工具栏高度
        params.topMargin = overly ? 0 : actionBarSize;

        // With overlay off and, say, a 56-pixel action bar, the user layout starts 56 pixels down,
        // so the toolbar does not cover it.
        mContentView.addView(view , params);
    }

    public FrameLayout getContentView() {
      return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /**
     * 取得titletext
     * @return
     */
    public TextView getToolBarTitleText() {
        // Each slot getter changes visibility as a side effect; asking for the title text hides a
        // title image that was shown earlier.
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitleImage.setVisibility(View.GONE);
        return toolbarTitle;
    }
    /**
     * 取得右侧文字
     * @return
     */
    public  TextView getToolbarRightText(){
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightImage.setVisibility(View.GONE);
        return toolbarRightText;
    }
    /**
     * 取得右侧图片
     * @return
     */
    public  ImageView getToolbarRightImage(){
        toolbarRightText.setVisibility(View.GONE);
        toolbarRightImage.setVisibility(View.VISIBLE);
        return toolbarRightImage;
    }
    /**
     * 取得第二个右侧文字
     * @return
     */
    public  TextView getToolbarRightText2(){
        toolbarRightText2.setVisibility(View.VISIBLE);
        toolbarRightImage2.setVisibility(View.GONE);
        return toolbarRightText2;
    }
    /**
     * 取得第二个右侧图片
     * @return
     */
    public  ImageView getToolbarRightImage2(){
        toolbarRightText2.setVisibility(View.GONE);
        toolbarRightImage2.setVisibility(View.VISIBLE);
        return toolbarRightImage2;
    }
    /**
     * 取得标题图片
     * @return
     */
    public  ImageView getToolbarTitleImage(){
        toolbarTitle.setVisibility(View.GONE);
        toolbarTitleImage.setVisibility(View.VISIBLE);
        return toolbarTitleImage;
    }
    /**
     * 点击事件
     */
    public void setNavigationClickListener(final OnNaviClickListener onNaviClickListener){
        // The listener is captured as given; a null one fails only when the navigation button is
        // clicked.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNaviClickListener.click();
            }
        });
    }


    /**
     * 取得横线
     * @return
     */
    public TextView getViewbar(boolean hide){
        // true hides the line and false shows it; the view is returned either way.
        if(hide){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Returns the same toolbar as getToolBar.
     */
    public Toolbar getmToolBar() {
        return mToolBar;
    }

}
