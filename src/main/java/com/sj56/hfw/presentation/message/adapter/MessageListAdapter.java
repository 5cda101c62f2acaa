/*
 * Shows a list of message rows in a RecyclerView and turns a tap on a row into the screen or
 * action that the message's first action entry names. setData supplies the list that
 * onBindViewHolder and click both read by position. Each row's click area only reports its
 * position through the OnItemClick callback; the adapter does not call click itself, so the owner
 * must pass that position on. The click method branches on the action string, and the "wallet"
 * branch goes on to an asynchronous certification check before any wallet screen opens.
 */
package com.sj56.hfw.presentation.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletBean;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletNoticeBean;
import com.sj56.hfw.data.models.message.MessageListResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.message.TextMessageDetailActivity;
import com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;
import com.sj56.hfw.utils.GlideRoundTransform;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.WXMiniUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private final Context context;
    private List<MessageListResult.DataBeanX.DataBean> mList;
    /**
     * Holds the action string of the most recently handled click; click overwrites it before each
     * switch, so the initial value is only seen before any click.
     */
    private String curAction = "fraction";
    /**
     * Set only by the "post" branch of click, which then reads the message back through this field
     * rather than through the parameter.
     */
    private int curClickPos = 0;
    private String noticeBoard = "";
    private boolean noticeEnabled = false;
    private OnItemClick mOnItemClick;
    String result;
    private KProgressHUD hud;
    private String type;
    String notice;
    MPaasWalletBean walletBean;
    MPaasWalletNoticeBean noticeBean;
    Gson gson = new Gson();


    /**
     * The context inflates rows, loads images, resolves colors and strings, and starts every
     * activity, so it must be able to start activities.
     */
    public MessageListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Text fields are only written when the message supplies a non-empty value, so a blank time,
     * title or content leaves whatever the reused holder already showed.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (!StringUtils.isEmpty(mList.get(position).getPushTime())) {
            String pushTime = mList.get(position).getPushTime();
            holder.mTvTime.setText(pushTime);
        }
        // An icon URL takes the place of the title: the image view is shown and the title hidden,
        // and without a URL the reverse happens.
        if (!StringUtils.isEmpty(mList.get(position).getWholeMessageIconUrl())) {
            holder.tvTitle.setVisibility(View.GONE);
            holder.mIvItemInte.setVisibility(View.VISIBLE);
            String wholeMessageIconUrl = mList.get(position).getWholeMessageIconUrl();
            if (!StringUtils.isEmpty(wholeMessageIconUrl)) {
                // FitCenter scales the image into the view first, then GlideRoundTransform rounds
                // its corners with the value 4; ic_default is shown while loading and on failure.
                Glide.with(context).load(wholeMessageIconUrl).transform(
                        new BitmapTransformation[]{
                                new FitCenter(context),
                                new GlideRoundTransform(context, 4)
                        }
                ).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.mIvItemInte);
            } else {
                holder.mIvItemInte.setImageResource(R.drawable.ic_default);
            }
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.mIvItemInte.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mList.get(position).getMessageTitle())) {
                holder.tvTitle.setText(mList.get(position).getMessageTitle());
            }
        }

        if (!StringUtils.isEmpty(mList.get(position).getMessageContent())) {
            holder.tvContent.setText(mList.get(position).getMessageContent());
        }

        // The lambda captures the position at bind time, so the callback receives the index this
        // row had when it was last bound.
        holder.llAction.setOnClickListener(view -> {
            if (mOnItemClick != null) {
                mOnItemClick.ItemClick(position);
            }
        });

        // Read and unread rows differ only in the color and the string of the status label, both
        // taken from resources.
        if (mList.get(position).isSeen()) {
            holder.tvUnread.setTextColor(ContextCompat.getColor(context, R.color.read_color));
            holder.tvUnread.setText(context.getString(R.string.read));
        }else {
            holder.tvUnread.setTextColor(ContextCompat.getColor(context, R.color.unread_color));
            holder.tvUnread.setText(context.getString(R.string.un_read));
        }
    }

    /**
     * Looks up the row's child views once when the row is created, so binding only sets their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvItemInte;
        TextView mTvTime,  tvTitle, tvContent,tvUnread;
        LinearLayout llAction;

        private ViewHolder(@NonNull View view) {
            super(view);
            mIvItemInte = view.findViewById(R.id.iv_item_msg);
            mTvTime = view.findViewById(R.id.tv_time_item_msg);
            tvTitle = view.findViewById(R.id.tv_title_item_msg);
            tvContent = view.findViewById(R.id.tv_content_item_msg);
            llAction = view.findViewById(R.id.ll_action_item_msg);
            tvUnread = view.findViewById(R.id.tv_un_read);
        }
    }

    /**
     * Reads only the first entry of the message's action list; a message with no actions does
     * nothing, and an action string with no matching case falls through the switch silently.
     */
    public void click(int mPostion) {
        // Screen width and height are converted from pixels to dp and used only to size the
        // progress view in the "payroll" branch.
        int width = ScreenUtils.px2dip(context, ScreenUtils.getScreenWidth(context));
        int hight = ScreenUtils.px2dip(context, ScreenUtils.getScreenHeight(context));
        View viewFeedBack = LayoutInflater.from(context).inflate(R.layout.loading_2, null, false);
        if (!IsEmpty.list(mList.get(mPostion).getAction())) {
            curAction = mList.get(mPostion).getAction().get(0).getAction();
            switch (curAction) {
                case "url":
                    // Like the other guarded branches, nothing starts unless
                    // Utils.isNotFastClick() returns true for this tap.
                    if (Utils.isNotFastClick()) {
                        // A first body value containing "fadadaSign" is handed to whatever app
                        // handles ACTION_VIEW for that URI; any other URL opens in
                        // CompanyDetailActivity.
                        if (mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue().contains("fadadaSign")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue());
                            intent.setData(content_url);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, CompanyDetailActivity.class);
                            // The "link" extra is only added when the action body exists and its
                            // first entry is not null; the activity is started either way.
                            if (!IsEmpty.list(mList.get(mPostion).getAction()) && !IsEmpty.list(mList.get(mPostion).getAction().get(0).getActionBody()) && mList.get(mPostion).getAction().get(0).getActionBody().get(0) != null) {
                                intent.putExtra("link", mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue());
                            }
                            intent.putExtra("ingress", "home");
                            intent.putExtra("isShowHead", true + "");
                            intent.putExtra("isNoTitle", true + "");
                            context.startActivity(intent);
                        }
                    }
                    break;
                case "urlzx": //普通URL  文章
                    if (Utils.isNotFastClick()) {

                        Intent intent = new Intent(context, CompanyDetailActivity.class);
                        if (!IsEmpty.list(mList.get(mPostion).getAction()) && !IsEmpty.list(mList.get(mPostion).getAction().get(0).getActionBody()) && mList.get(mPostion).getAction().get(0).getActionBody().get(0) != null) {
                            String url = mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue() + "?" + "token=" + new SharePrefrence().getToken() + "&userId=" + new SharePrefrence().getUserId();
                            intent.putExtra("link", url);
                            Log.e("MessageListAdapter", "url=" + mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue());
                        }
                        intent.putExtra("ingress", "home");
                        intent.putExtra("isShowHead", true + "");
                        intent.putExtra("isNoTitle", true + "");
                        context.startActivity(intent);
                    }
                    break;
                case "payroll":
                    // The progress view fills the screen size computed above and is dismissed as
                    // soon as payrollAction returns.
                    hud = KProgressHUD.create(context)
                            .setCustomView(viewFeedBack)
                            .setSize(width, hight)
                            .setCancellable(dialogInterface -> {

                            });
                    hud.show();
                    MPaasSwitchActionUtils.payrollAction(context);
                    if (hud != null) {
                        hud.dismiss();
                    }
                    break;
                case "zpApplet":
                case "zpApplets":
                    // With a non-null first body value the mini program is opened with that value;
                    // otherwise the overload without a value is used.
                    if (!IsEmpty.list(mList.get(mPostion).getAction().get(0).getActionBody()) && mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue() != null) {
                        WXMiniUtil.jumpZhaopinMINI(context, mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue());
                    } else {
                        WXMiniUtil.jumpZhaopinMINI(context);
                    }
                    break;
                case "wallet":
                    // No screen opens here directly; checkIfRealName decides later, when the
                    // server answers.
                    checkIfRealName();
                    break;
                case "moneybag":

                    context.startActivity(new Intent(context, MyPayDetailActivity.class));
                    break;
                case "hhrApplet":   //合伙人小程序
                case "bePartner":   //合伙人小程序
                    WXMiniUtil.jumpHehuoMINI(context);
                    break;
                case "text": //文本消息
                    if (Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, TextMessageDetailActivity.class);
                        intent.putExtra("title", mList.get(mPostion).getMessageTitle());
                        if (!IsEmpty.list(mList.get(mPostion).getAction().get(0).getActionBody())) {
                            intent.putExtra("content", mList.get(mPostion).getAction().get(0).getActionBody().get(0).getActionValue());
                        }
                        context.startActivity(intent);
                    }
                    break;
                case "circle":   //找贝圈
                case "publishPost":    //我要招聘。跳转到找贝圈首页
                case "findCircle":  //找贝圈
                    // Uses the static talkButton on MainActivity and clicks it in code, so that
                    // activity must have set it before this branch runs.
                    MainActivity.talkButton.performClick();
                    break;
                case "post":
                    // Storing the position here means later reads in this branch go through
                    // curClickPos, which stays set after the method returns.
                    this.curClickPos = mPostion;
                    if (Utils.isNotFastClick()) {
                        Intent intent = new Intent(context, CompanyDetailActivity.class);
                        intent.putExtra("noticeBoard", "");
                        intent.putExtra("noticeEnabled", false);
                        if (!IsEmpty.list(mList.get(curClickPos).getAction()) && !IsEmpty.list(mList.get(curClickPos).getAction().get(0).getActionBody()) && mList.get(curClickPos).getAction().get(0).getActionBody().get(0) != null) {
                            // The first body value is used as the post id, for example id 42 for
                            // user U gives the detail page address ending in
                            // ?id=42&userId=U&longPress=false.
                            intent.putExtra("link", "https://jobs.example/h5/zp/index.html#/pages/home/sub/appPostdetail?id="
                                    + mList.get(curClickPos).getAction().get(0).getActionBody().get(0).getActionValue() + "&userId=" + new SharePrefrence().getUserId() + "&longPress=false");
                        }
                        // The string set under "Title" is shown as the page title, and "ingress"
                        // is "make" here where the URL branches use "home".
                        intent.putExtra("Title", "详情");
                        intent.putExtra("ingress", "make");
                        intent.putExtra("isShowHead", true + "");
                        intent.putExtra("isNoTitle", true + "");
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the caller's list reference instead of a copy and redraws every row, so later changes
     * to that list only appear after another notify call.
     */
    public void setData(List<MessageListResult.DataBeanX.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Once setData has supplied a list, the count is that list's size.
     */
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return -1;
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and rows bound while it is
     * null ignore taps.
     */
    public void setOnItemClickListener(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    /**
     * The int passed is the adapter position captured when the row was bound.
     */
    public interface OnItemClick {
        void ItemClick(int posting);
    }

    /**
     * 实名认证
     */
    public void checkIfRealName() {
        // Each call sends a new certification request; the result arrives through the subscriber
        // and not as a return value of this method.
        new UserServiceCase().checkUserCertificationByUserId().subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
            @Override
            public void onSuccess(HfwDataBooleanResponse dataBooleanBean) {
                if (dataBooleanBean != null){
                    // Only a non-null true data value opens a wallet screen; a null response, a
                    // null value or false leaves the user where they are.
                    if (dataBooleanBean.isData()!= null && dataBooleanBean.isData()){
                        Intent intent;
                        // MPaasSwitchActionUtils.newSalaryWithdraw chooses between the new and the
                        // old wallet home activity.
                        if (MPaasSwitchActionUtils.newSalaryWithdraw(context)) {
                            intent = new Intent(context, WalletHomeNewActivity.class);
                        } else {
                            intent = new Intent(context, WalletHomeActivity.class);
                        }
                        context.startActivity(intent);
                    }
                }
            }

            // A failed request is ignored, so the tap has no visible effect.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
