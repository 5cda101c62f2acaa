/*
 * Shows an NFC reading hint: an ID card image that slides in beside a phone image, three gradient
 * strips, a scanning bar and a RippleView. init inflates the layout, picks images and colors
 * through ResourceResolver keys, registers a layout listener and creates empty animators.
 * startMoveInAnimation then resets everything and plays the card slide once, from cardStartX to
 * cardEndX. cancelAnimations is the common stop path: it drops the pending start runnable, strips
 * listeners from each animator and cancels it, parks the card and stops the ripple. Card
 * coordinates and view height are read here but assigned from outside this class.
 */
package com.megvii.lv5.nfc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.megvii.lv5.CardMoveAnimatorListener;
import com.megvii.lv5.CardMoveUpdateListener;
import com.megvii.lv5.NFCLoadingLayoutListener;
import com.megvii.lv5.ResourceResolver;
import com.megvii.lv5.sdk.R;

public class NFCLoadingView extends RelativeLayout {
    public static final int DEFAULT_REPEAT_COUNT = 0;

    public String logTag = "NFCLoadingView";

    public ImageView cardImage; // 身份证
    public ImageView phoneImage; // 手机图
    public View topGradientView; // 渐变层
    public View centerGradientView; // 渐变层
    public View bottomGradientView; // 渐变层
    public int cardEndX; // 证件最终停留在x的位置
    public RippleView rippleView; // 波纹
    public ImageView scanningImage; // 扫描进度条
    public Handler handler;
    public ValueAnimator cardMoveAnimator;
    public ValueAnimator marginAnimator;
    public ValueAnimator stretchAnimator;
    public ValueAnimator gradientAnimator;
    public ValueAnimator rotateAnimator;
    public ValueAnimator reverseRotateAnimator;
    /**
     * cardStartX, cardY and viewHeight are read by reset, cancelAnimations and
     * startMoveInAnimation but never assigned in this class, so they stay 0 until set from
     * outside.
     */
    public int cardStartX;
    public int cardY;
    public int viewHeight;
    public int enterDistance;
    public View phoneWrapper; // rl_phone_wrapper

    public boolean debug = false;

    /**
     * Set back to true whenever the scanning image is reset.
     */
    public boolean initialState = true;

    public Context viewContext;

    /**
     * When true, reset and setDefaultInCenter park the card at cardEndX instead of cardStartX.
     */
    public boolean defaultInCenter = false;

    /**
     * System display density, used by dp2px to convert dp sizes to pixels.
     */
    public float density;

    // 卡片移入动画，动画对象存在时才启动
    public final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (cardMoveAnimator != null) {
                NFCLoadingView.startMoveInAnimation(NFCLoadingView.this);
            }
        }
    };

    public enum Alignment {
        TOP,
        CENTER,
        BOTTOM
    }

    /**
     * Chooses only the card's starting Y in startMoveInAnimation; the animator's values run
     * between the two X positions.
     */
    public Alignment moveInPosition = Alignment.TOP;
    public int animationState;


    /**************************
    *                        *
    *      构造函数           *
    *      初始化界面         *
    *                        *
    ***************************/

    public NFCLoadingView(Context context) {
        // This constructor runs init like the others, so child views and animators are set up.
        super(context);
        init(context);
    }

    public NFCLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NFCLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before any other method, since every other method dereferences the views and
     * animators found or created here.
     */
    public final void init(Context context) {
        this.viewContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nfc_loading, this, true);
        // Uses the system-wide display metrics, not this context's, so dp2px follows the device
        // density.
        density = Resources.getSystem().getDisplayMetrics().density;
        // A no-argument Handler binds to the Looper of the thread running the constructor; in this
        // class it is used only to remove startRunnable.
        handler = new MessageHandler();

        cardImage = (ImageView) findViewById(R.id.iv_card);
        // Each image and color comes from a string key that ResourceResolver turns into a resource
        // id, not from a fixed drawable.
        cardImage.setImageResource(ResourceResolver.getInstance(context).getDrawableId(getResources().getString(R.string.key_eid_card_image)));
        phoneImage = (ImageView) findViewById(R.id.iv_phone);
        phoneImage.setImageResource(ResourceResolver.getInstance(context).getDrawableId(getResources().getString(R.string.key_eid_phone_image)));
        phoneWrapper = findViewById(R.id.rl_phone_wrapper);
        // The three gradient backgrounds must be GradientDrawable in the layout, or the casts
        // throw ClassCastException; each one is tinted with the same slider color.
        topGradientView = findViewById(R.id.v_regen_top);
        ((GradientDrawable) topGradientView.getBackground()).setColor(context.getResources().getColor(ResourceResolver.getInstance(context).getColorId
                                                                                            (getResources().getString(R.string.key_eid_slider_color)                                                            )));
        centerGradientView = findViewById(R.id.v_regen_center);
        ((GradientDrawable) centerGradientView.getBackground()).setColor(context.getResources().getColor(ResourceResolver.getInstance(context).getColorId
                                                                                            (getResources().getString(R.string.key_eid_slider_color)                                                            )));
        bottomGradientView = findViewById(R.id.v_regen_bottom);
        ((GradientDrawable) bottomGradientView.getBackground()).setColor(context.getResources().getColor(ResourceResolver.getInstance(context).getColorId
                                                                                            (getResources().getString(R.string.key_eid_slider_color)                                                            )));
        rippleView = (RippleView) findViewById(R.id.rv_rippleView);
        scanningImage = (ImageView) findViewById(R.id.iv_scanning);
        scanningImage.setImageResource(ResourceResolver.getInstance(context).getDrawableId(getResources().getString(R.string.key_eid_scan_in_phone_image)));

        // The listener runs on every global layout pass of this view tree, not just the first one.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new NFCLoadingLayoutListener(NFCLoadingView.this));

        // All six animators exist from construction on, so the cancel calls in cancelAnimations
        // and hideGradients act on real objects even before any animation has played.
        cardMoveAnimator = new ValueAnimator();
        marginAnimator = new ValueAnimator();
        stretchAnimator = new ValueAnimator();
        gradientAnimator = new ValueAnimator();
        rotateAnimator = new ValueAnimator();
        reverseRotateAnimator = new ValueAnimator();
    }


    /**************************
     *                        *
     *      界面基本操作        *
     *                        *
     ***************************/

    public void reset() {
        // Cancelling first leaves the card at cardEndX; the lines below then move it to the
        // resting spot chosen by defaultInCenter.
        cancelAnimations();
        resetScanningImage();

        if (cardImage != null) {
            cardImage.setX(defaultInCenter ? cardEndX : cardStartX);
            cardImage.setY(cardY);
        }
    }

    public final void resetScanningImage() {
        initialState = true;
        ViewGroup.LayoutParams lp = scanningImage.getLayoutParams();
        // 71 by 35 dp; at density 2.0 that is 142 by 70 pixels.
        lp.width = dp2px(71);
        lp.height = dp2px(35);
        scanningImage.setLayoutParams(lp);
        scanningImage.setImageResource(ResourceResolver.getInstance(viewContext).getDrawableId(getResources().getString(R.string.key_eid_scan_in_phone_image)));
    }


    public final void hideGradients() {
        topGradientView.setAlpha(0);
        centerGradientView.setAlpha(0);
        bottomGradientView.setAlpha(0);
        // Listeners are removed before cancel, so their cancel and end callbacks do not fire for
        // this stop.
        gradientAnimator.removeAllListeners();
        gradientAnimator.removeAllUpdateListeners();
        gradientAnimator.cancel();
    }

    public final void cancelAnimations() {
        // Drops a pending startRunnable so a queued move-in cannot restart the slide after this
        // stop.
        this.handler.removeCallbacks(this.startRunnable);

        if (cardMoveAnimator != null) {
            cardMoveAnimator.removeAllUpdateListeners();
            cardMoveAnimator.removeAllListeners();
            cardMoveAnimator.cancel();
            cardImage.setX(cardStartX);
            cardImage.setY(cardY);
        }

        if (cardImage != null) {
            cardImage.setX(cardEndX);
            cardImage.setY(cardY);
        }

        if (marginAnimator != null) {
            marginAnimator.removeAllUpdateListeners();
            marginAnimator.removeAllListeners();
            marginAnimator.cancel();
        }

        if (stretchAnimator != null) {

            stretchAnimator.removeAllListeners();
            stretchAnimator.removeAllUpdateListeners();
            stretchAnimator.cancel();
        }
        hideGradients();

        rotateAnimator.removeAllListeners();
        rotateAnimator.removeAllUpdateListeners();
        rotateAnimator.cancel();

        reverseRotateAnimator.removeAllUpdateListeners();
        reverseRotateAnimator.removeAllListeners();
        reverseRotateAnimator.cancel();
        // Whatever happened above, the card ends at cardEndX and cardY.
        cardImage.setX(cardEndX);
        cardImage.setY(cardY);
        if (rippleView != null) {
            ValueAnimator rippleAnimator = rippleView.animator;
            if (rippleAnimator != null) {
                // end() jumps the ripple animator to its final value; resetting the radius and
                // clearing started then make RippleView draw nothing.
                rippleAnimator.end();
                rippleView.currentRadius = rippleView.baseRadius;
                rippleView.started = false;
            }
        }
    }



    /*************************
     *                       *
     *   loading相关动画       *
     *                       *
     *************************/

    public final int dp2px(float dpValue) {
        final float scale = density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 71 dp at density 1.5 gives
        // 106.5 + 0.5 = 107.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Sets the flag and returns the same value, so a caller can set and test it in one expression.
     */
    public static boolean setInitialState(final NFCLoadingView Animation, boolean b) {
        Animation.initialState = b;
        return b;
    }

    public static void startMoveInAnimation(NFCLoadingView Animation) {
        // reset cancels every animator and strips its listeners first, so the listeners added
        // below never pile up across repeated calls.
        Animation.reset();
        Animation.cardImage.setX(Animation.cardStartX);
        // getHeight is 0 before layout; in that case CENTER puts the card's top at half the view
        // height and BOTTOM puts it at the view's bottom edge.
        int cardHeight = Animation.cardImage.getHeight(); // card height
        switch (Animation.moveInPosition) {
            case TOP:
                Animation.cardImage.setY(Animation.cardY);
                break;
            case CENTER:
                // Each half is truncated separately: a viewHeight of 401 and a card height of 101
                // give 200 - 50 = 150.
                Animation.cardImage.setY(Animation.viewHeight / 2 - cardHeight / 2);
                break;
            case BOTTOM:
                Animation.cardImage.setY(Animation.viewHeight - cardHeight);
                break;
        }
        Animation.cardMoveAnimator.setIntValues(Animation.cardStartX, Animation.cardEndX);
        Animation.cardMoveAnimator.setRepeatMode(ValueAnimator.RESTART);
        // A repeat count of 0 plays the slide once, over 1000 ms, easing in and out.
        Animation.cardMoveAnimator.setRepeatCount(DEFAULT_REPEAT_COUNT);
        Animation.cardMoveAnimator.setDuration(1000);
        Animation.cardMoveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        Animation.cardMoveAnimator.addUpdateListener(new CardMoveUpdateListener(Animation));
        Animation.cardMoveAnimator.addListener(new CardMoveAnimatorListener(Animation));
        Animation.cardMoveAnimator.start();
    }

    public void setMoveInPosition(Alignment align) {
        this.moveInPosition = align;
    }

    /**
     * Moves the card at once, without animation; needs init to have found cardImage.
     */
    public void setDefaultInCenter(boolean on) {
        defaultInCenter = on;
        cardImage.setX(defaultInCenter ? cardEndX : cardStartX);
        cardImage.setY(cardY);
    }

    public void setDebug(boolean on) {
        debug = on;
    }

    @Override // android.view.View
    public void onSizeChanged(int nw, int nh, int ow, int oh) {
        super.onSizeChanged(nw, nh, ow, oh);
    }


    /**************************
     *
     *      Handler
     *
     ***************************/
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Defers to Handler's default handling, so messages sent here trigger nothing extra.
            super.handleMessage(msg);
        }
    }
}
