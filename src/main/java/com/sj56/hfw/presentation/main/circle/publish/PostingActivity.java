/*
 * Activity for composing and publishing a circle post made of text, up to six images, a required
 * circle and an optional topic, with a hint about reward points. Picked images go into an adapter
 * list that ends in a "photo" add-tile placeholder while fewer than six are chosen, and a Uri-only
 * mirror of that list. A single-thread executor reads each image into mPhotoByteList. Sending
 * waits until the byte list matches the Uri count. It then uploads the images one at a time: each
 * uploadFinish callback starts the next upload until the last one calls publishPost. Static
 * LiveData fields hold the circle and topic selection across screens and are cleared in onDestroy.
 */
package com.sj56.hfw.presentation.main.circle.publish;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.request.PostPublishBody;
import com.sj56.hfw.data.models.home.circle.result.UserFractionResult;
import com.sj56.hfw.databinding.ActivityPublishBinding;
import com.sj56.hfw.oss.OssService;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.circle.adapter.PublishImageUriAdapter;
import com.sj56.hfw.presentation.main.circle.publish.circle.SelectCircleActivity;
import com.sj56.hfw.presentation.main.circle.publish.topic.SelectTopicActivity;
import com.sj56.hfw.utils.Base64Img;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * 帖子发布页
 */
public class PostingActivity extends BaseVMActivity<PublishViewModel, ActivityPublishBinding>
        implements PublishContract.View, OssService.UploadListener {
    /**
     * 请求码 相机、相册
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 10;
    /**
     * The camera code is checked in onActivityResult; the album code is handled there as well,
     * reading a "select_result" string list.
     */
    private static final int REQUEST_CODE_ALBUM_SELECT = 20;

    private static final String TAG = "PublishActivity";

    /**
     * Value of the "from_page" extra; "topic" and "circle" lock the selectors in initView.
     */
    private String fromPage;

    /**
     * 相机照片的地址
     */
    private String mCameraImagePath;
    /**
     * Output Uri of the photo being taken, set by takePhoto and read when the camera returns; it
     * stays null when no target Uri or file could be created.
     */
    public static Uri mCameraUri;

    /**
     * OSS object keys appended by uploadImage in upload order, sent as the post's image list;
     * cleared before each upload run.
     */
    private final List<String> mPhotoListTemp = new ArrayList<>();
    private PublishImageUriAdapter mPhotoAdapter;
    /**
     * Adapter data: Uri items followed by the String "photo" placeholder tile while fewer than six
     * images are held, so the size is 1 when nothing is picked.
     */
    private final List<Object> mPhotoUriList = new ArrayList<>();
    /**
     * Only the Uri items of mPhotoUriList; its size is compared with mPhotoByteList to tell
     * whether every background read has finished.
     */
    private final List<Object> mPhotoUriRealList = new ArrayList<>();
    /**
     * Filled in pick order by a single background thread as each image is read. The upload order
     * follows this list.
     */
    private final List<byte[]> mPhotoByteList = Collections.synchronizedList(new ArrayList<>());
    /**
     * One worker thread, so reads finish and append to mPhotoByteList in the order they were
     * queued.
     */
    private final ExecutorService mByteReader = Executors.newSingleThreadExecutor();

    /**
     * Static so other screens can share the selection; check() refuses to send while circleId is
     * null.
     */
    public static MutableLiveData<Integer> circleId = new MutableLiveData<>();
    public static MutableLiveData<Integer> topicId = new MutableLiveData<>();

    public static MutableLiveData<String> circleName = new MutableLiveData<>();
    public static MutableLiveData<String> topicName = new MutableLiveData<>();

    /**
     * Reset to null in onDestroy together with the other selection fields.
     */
    public static MutableLiveData<Integer> selectCirclePos = new MutableLiveData<>();
    public static MutableLiveData<Integer> selectTopicPos = new MutableLiveData<>();

    /**
     * Last result handed back by the picture selector's callback.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server flag from getAppUserFractionSuccess; when false the hint is hidden but check() still
     * re-renders it.
     */
    private boolean isOpenFraction=false;
    /**
     * Hint variant chosen by check(): 1 = under 10 chars and no image, 2 = 10+ chars and no image,
     * 3 = under 10 chars with images, 4 = both met.
     */
    int type=1;
    /**
     * Characters still missing to reach 10, computed as 10 minus the trimmed length.
     */
    int count=10;
    /**
     * Defaults used until the server config replaces both scores.
     */
    int text_integral=10;
    int img_integral=5;
    /**
     * Sum shown by the type 4 hint; recomputed when server scores arrive.
     */
    int total_integral=15;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void loadData(boolean needFresh) {

    }

    @Override
    protected void initEventHandler() {
    }

    /**
     * Sets up upload configuration, the placeholder tile, selector locking, the view model and the
     * send-button state watcher.
     */
    @Override
    protected void initView() {
        HfwApp.initOssData_post();
        // The grid starts with only the add tile; every later size test depends on this
        // placeholder being present.
        mPhotoUriList.add("photo");
        // A non-empty value other than "topic" or "circle" matches neither branch and leaves the
        // selectors as the layout defines them.
        if (!TextUtils.isEmpty(fromPage = getIntent().getStringExtra("from_page"))) {
            if (fromPage.equals("topic")) {
                mBinding.llCircle.setEnabled(false);
                mBinding.llTopic.setEnabled(false);
            }else if (fromPage.equals("circle")){
                mBinding.llCircle.setEnabled(false);
                mBinding.llTopic.setEnabled(true);
            }
        } else {
            mBinding.llTopic.setEnabled(true);
            mBinding.llCircle.setEnabled(true);
        }


        // getAppUserFraction's result arrives through getAppUserFractionSuccess, which sets the
        // scores and shows or hides the hint.
        mViewModel = new PublishViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mViewModel.getAppUserFraction();
        initPicRv();
        initClick();
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // check() also refreshes the points hint, so the hint follows every keystroke.
                if (check()){
                    mBinding.tvSend.setEnabled(true);
                    mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_corner_16));
                    mBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
                }else {
                    mBinding.tvSend.setEnabled(false);
                    mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corner_16));
                    mBinding.tvSend.setTextColor(getResources().getColor(R.color.color_c1c1c1));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Builds the points hint and colours each number blue by character offsets into the fixed
     * Chinese text. The offsets assume the digit counts noted below, so changing the wording means
     * recomputing them.
     */
    private void countIntegral(){


        if (type==1){
            String str="再写"+count+"个字可获"+text_integral+"积分，加图片还可获"+img_integral+"积分";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            ForegroundColorSpan Span = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            ForegroundColorSpan Span2 = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            ForegroundColorSpan Span3 = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            // Count starts after the two-character prefix; e.g. count=3 colours index 2..3.
            style.setSpan(Span,2, String.valueOf(count).length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Text score starts after "再写" (2), the count digits and "个字可获" (4): 7 for one digit,
            // 8 when count is 10, its only two-digit value since the trimmed length is never
            // negative.
            style.setSpan(Span2,count>=10?8:7, String.valueOf(text_integral).length()+(count>=10?8:7),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Image score offset is the text-score start plus its digits plus 9 for "积分，加图片还可获";
            // with count=3 and text_integral=10 that is 7+2+9=18.
            style.setSpan(Span3,count>=10?19:18, String.valueOf(img_integral).length()+(count>=10?19:18),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvInputTips.setText(style);
        }else if (type==2){
            String str="可获"+text_integral+"积分，加图片还可获"+img_integral+"积分";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            ForegroundColorSpan Span = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            ForegroundColorSpan Span3 = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            style.setSpan(Span,2, String.valueOf(text_integral).length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Image score starts at 2 + text digits + 9; with text_integral=10 it begins at index
            // 13.
            style.setSpan(Span3,11+String.valueOf(text_integral).length(), 11+String.valueOf(text_integral).length()+String.valueOf(img_integral).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvInputTips.setText(style);
        }else if (type==3){
            String str="再写"+count+"个字可获得"+text_integral+"积分";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            ForegroundColorSpan Span = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            ForegroundColorSpan Span3 = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            style.setSpan(Span,2, String.valueOf(count).length()+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // "个字可获得" is five characters, so the score starts at 8 after a one-digit count and 9
            // after count 10.
            style.setSpan(Span3,count>=10?9:8, String.valueOf(text_integral).length()+(count>=10?9:8),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvInputTips.setText(style);

        }else if (type==4){
            String str="已完成，审核完成后可获得"+total_integral+"积分";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            ForegroundColorSpan Span3 = new ForegroundColorSpan(Color.parseColor("#3D8AFF"));
            // "已完成，审核完成后可获得" is twelve characters, so the total starts at index 12.
            style.setSpan(Span3,12, String.valueOf(total_integral).length()+12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvInputTips.setText(style);
        }
    }

    /**
     * 初始化图片的Adapter
     */
    private void initPicRv() {
        // Three columns, matching the picker's imageSpanCount.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvPicture.setLayoutManager(gridLayoutManager);
        mPhotoAdapter = new PublishImageUriAdapter(this, mPhotoUriList);
        mBinding.rvPicture.setAdapter(mPhotoAdapter);

    }


    /**
     * UI点击处理
     */
    private void initClick() {
        // 返回
        mBinding.llBack.setOnClickListener(view -> {
            finish();
        });

        // 发送
        mBinding.tvSend.setOnClickListener(view -> {
            // check() is evaluated again here because the button state may be stale.
            if (Utils.isNotFastClick() &&check()) {
                // pos is the upload cursor that uploadFinish advances; it must start at the first
                // image.
                pos = 0;
                // Equal sizes mean every queued image read has completed; otherwise the bytes are
                // still being produced and sending waits.
                if (mPhotoByteList.size() == mPhotoUriRealList.size()){
                    // No images: publish straight away behind the loading dialog.
                    if (mPhotoByteList.size() == 0) {
                        showLoadingDialog();
                        publishPost();
                    } else {
                        // Keys from an earlier failed attempt are discarded so the post lists only
                        // this run's uploads.
                        mPhotoListTemp.clear();
                        uploadImage(mPhotoByteList,pos);
                    }
                }else {
                    ToastUtil.toasts("图片处理中，请稍等...");
                }
            }

        });

        // 圈子选择
        mBinding.llCircle.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                gotoActivity(SelectCircleActivity.class);
            }
        });

        // 话题选择
        mBinding.llTopic.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // Topics are loaded per circle, so a circle must be chosen first and its id is
                // passed as "circleId".
                if (circleId.getValue() != null) {
                    Intent intent2 = new Intent(this, SelectTopicActivity.class);
                    intent2.putExtra("circleId",circleId.getValue());
                    startActivity(intent2);
                } else {
                    ToastUtil.toasts("请先选择圈子哦~");
                }

            }
        });

        // Registers the LiveData observers and bus listeners once, with the click handlers.
        observer();

    }

    /**
     * 校验当前填写内容是否符合要求
     *
     * @return Boolean
     */
    private boolean check() {



        // The branches pick the hint variant from two facts: trimmed length under 10 or not, and
        // list size 1 (only the add tile) or larger. For example, "hello" with no images gives
        // type 1 and count 5.
        if (mBinding.etContent.getText().toString().trim().length() < 10&&mPhotoUriList.size()==1){
            type=1;
            count=10-mBinding.etContent.getText().toString().trim().length();
            countIntegral();
        }else if (mBinding.etContent.getText().toString().trim().length() >= 10&&mPhotoUriList.size()==1){
            type=2;
            countIntegral();
        }else if (mBinding.etContent.getText().toString().trim().length() < 10&&mPhotoUriList.size()>1){
            type=3;
            count=10-mBinding.etContent.getText().toString().trim().length();
            countIntegral();
        }else if (mBinding.etContent.getText().toString().trim().length() >= 10&&mPhotoUriList.size()>1){
            type=4;
            countIntegral();
        }


        // No circle means no send, whatever the content.
        if (circleId.getValue() == null) {
            return false;
        }

        // Otherwise sending needs some trimmed text or at least one image; whitespace-only text
        // with no image fails.
        return !TextUtils.isEmpty(mBinding.etContent.getText().toString().trim()) || mPhotoUriList.size() != 1;

    }

    /**
     * Keeps the selector labels and the send button in step with the shared selection, and handles
     * tile clicks and deletions reported by the adapter over the event bus.
     */
    private void observer() {

        circleName.observe(this, s -> {
            if (s != null) {
                mBinding.tvCircleName.setText(s);
                mBinding.tvSelectCircleTips.setVisibility(View.GONE);
            }
            // The circle is the precondition for sending, so a new circle re-evaluates the button.
            if (check()){
                mBinding.tvSend.setEnabled(true);
                mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_corner_16));
                mBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
            }else {
                mBinding.tvSend.setEnabled(false);
                mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_eee_corner_16));
                mBinding.tvSend.setTextColor(getResources().getColor(R.color.color_c1c1c1));
            }

        });
        topicName.observe(this, s -> {
            if (s != null) {
                mBinding.tvTopicName.setText(s);
                mBinding.tvSelectTopicTips.setVisibility(View.GONE);
            } else {
                mBinding.tvTopicName.setText("");
                mBinding.tvSelectTopicTips.setVisibility(View.VISIBLE);
            }
        });



        // 点击图片：添加图片或预览
        EventBusUtil.getMessage("click_photo", data -> {
            // The payload is the tapped adapter position.
            int position = (int) data;
            // The String item is the "photo" add tile; any Uri item opens the preview instead.
            if (mPhotoUriList.get(position) instanceof String) {
                // Two entries of the inherited permissions array are requested in turn; the source
                // dialog opens only when both are granted.
                checkPermissions(permissions[1], isGranted -> {
                    if (isGranted) {
                        checkPermissions(permissions[2], isGranted2 -> {
                            if (isGranted2) {
                                showSelectDialog();
                            }
                        });
                    }
                });
            } else {
                // The placeholder is always last, so the tapped position of an image is also its
                // index in this Uri-only preview list.
                List<LocalMedia> previewList = new ArrayList<>();
                for (Object o : mPhotoUriList) {
                    if (o instanceof Uri) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(o.toString());
                        previewList.add(media);
                    }
                }
                // Opens the picture selector's full-screen preview at the tapped image with
                // downloading turned off.
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, previewList);

            }

        }, this);


        // 处理删除照片
        EventBusUtil.getMessage("delete_photo", data -> {
            int position = (int) data;
            // Deletion is ignored until the image's bytes exist, keeping the Uri and byte lists
            // removable at the same index.
            if (mPhotoByteList.size() > 0&&position<mPhotoByteList.size()) {
                // Both lists drop the same index so the upload order stays aligned with the grid.
                mPhotoUriList.remove(position);
                mPhotoByteList.remove(position);
                // Restores the add tile after deleting from a full grid, e.g. six images become
                // five plus the tile.
                if (mPhotoUriList.size() < 6 && !mPhotoUriList.get(mPhotoUriList.size() - 1).equals("photo")) {
                    mPhotoUriList.add("photo");
                }
                // Rebuilt from the adapter list so the readiness check in the send handler sees
                // the new count.
                mPhotoUriRealList.clear();
                for (int u = 0; u < mPhotoUriList.size(); u++) {
                    if (mPhotoUriList.get(u) instanceof Uri) {
                        mPhotoUriRealList.add(mPhotoUriList.get(u));
                    }
                }
                mPhotoAdapter.notifyDataSetChanged();
                if (check()){
                    mBinding.tvSend.setEnabled(true);
                    mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_corner_16));
                    mBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
                }else {
                    mBinding.tvSend.setEnabled(false);
                    mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corner_16));
                    mBinding.tvSend.setTextColor(getResources().getColor(R.color.color_c1c1c1));
                }
            }

        }, this);

    }

    /**
     * 加载图片来源选择对话框
     */
    private void showSelectDialog() {
        DialogUtils.showDialog(this, R.layout.dialog_picture_selector, view -> {
            view.findViewById(R.id.bt_cancel).setOnClickListener(v -> {
                DialogUtils.dismissDialog();
            });
            view.findViewById(R.id.bt_take_photo).setOnClickListener(v -> {
                takePhoto();
                DialogUtils.dismissDialog();
            });
            view.findViewById(R.id.bt_album_select).setOnClickListener(v -> {
                // 7 minus the list size is how many more images fit under six; e.g. two images
                // plus the tile give 4.
                albumSelect(7 - mPhotoUriList.size());
                DialogUtils.dismissDialog();
            });
        });
    }

    /**
     * Clears the static selection so the next posting screen starts empty, and stops the reader
     * thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        circleId.postValue(null);
        circleName.postValue(null);
        topicId.postValue(null);
        topicName.postValue(null);
        selectTopicPos.postValue(null);
        selectCirclePos.postValue(null);
        // shutdown lets already queued reads finish but accepts no new ones.
        mByteReader.shutdown();
    }

    /**
     * 发布成功之后处理逻辑
     */
    @Override
    public void publishSuccess(ScoreActionResult data) {
        // Shows the server message, closes the page and posts "circle_home_refresh" so listeners
        // can reload.
        ToastUtil.toasts(data.getData().getMessage());
        finish();
        EventBusUtil.post("circle_home_refresh", 1);
    }

    @Override
    public void getAppUserFractionSuccess(UserFractionResult.UserFractionBean data) {

        // When points are on, the server scores replace the defaults and the hint is redrawn with
        // them.
        isOpenFraction=data.isOpenFraction();
        if (isOpenFraction){
            mBinding.tvInputTips.setVisibility(View.VISIBLE);
            text_integral=data.getContentScores();
            img_integral=data.getImageScores();
            total_integral=text_integral+img_integral;
            countIntegral();
        }else {
            mBinding.tvInputTips.setVisibility(View.GONE);
        }


    }

    /**
     * Dismisses the inherited loading dialog before showing the error.
     */
    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void uploadFinish(File file) {

    }

    @Override
    public void uploadFailed(String errorResult) {
        // Switches to the main thread because this can be called from the upload thread; an empty
        // message is not shown.
        runOnUiThread(() -> {
            if (!StringUtils.isEmpty(errorResult)) {
                ToastUtil.toasts(errorResult);
            }
            if (hud != null) {
                hud.dismiss();
            }
        });
    }

    /**
     * Index of the image currently uploading; reset by the send handler and advanced here.
     */
    int pos = 0;
    @Override
    public void uploadFinish() {
        pos++;
        // Each successful upload moves on; e.g. with 3 images pos goes 1 and 2 (uploading the next
        // each time), and at 3 the post is published.
        if (pos == mPhotoByteList.size()) {
            if (hud != null) {
                hud.dismiss();
            }
            publishPost();
        } else {
            uploadImage(mPhotoByteList,pos);
        }

    }

    // 发布帖子
    private void publishPost() {
        PostPublishBody body = new PostPublishBody();

        // Non-null here because check() blocked sending without a circle.
        body.setCircleId(circleId.getValue());

        if (topicId.getValue() != null) {
            body.setTopicId(topicId.getValue());
        }
        // Image keys and text are set only when present, so an image-only or text-only post leaves
        // the other field unset.
        if (mPhotoListTemp.size() > 0) {
            body.setPostImage(mPhotoListTemp);
        }

        if (!TextUtils.isEmpty(mBinding.etContent.getText().toString().trim())) {
            body.setPostContent(mBinding.etContent.getText().toString().trim());
        }

        // The points config is sent along with the post.
        body.setOpenFraction(isOpenFraction);
        body.setContentScores(text_integral);
        body.setImageScores(img_integral);
        mViewModel.pushPoster(body);
    }

    /**
     * 相机取图/相册选择图片回调接收
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the grid unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // 如果是相机
                case REQUEST_CODE_TAKE_PHOTO:

                    // Inserted just before the last item, which is the add tile while fewer than
                    // six images are held.
                    mPhotoUriList.add(mPhotoUriList.size() - 1, mCameraUri);
                    // Reaching 7 means six images plus the tile, so the tile at index 6 is
                    // dropped; e.g. five images plus the tile become six images.
                    if (mPhotoUriList.size() == 7) {
                        mPhotoUriList.remove(6);
                    }

                    // Rebuilt from scratch so it holds exactly the Uri items now in the grid.
                    mPhotoUriRealList.clear();
                    for (int u = 0; u < mPhotoUriList.size(); u++) {
                        if (mPhotoUriList.get(u) instanceof Uri) {
                            mPhotoUriRealList.add(mPhotoUriList.get(u));
                        }
                    }

                    mPhotoAdapter.notifyDataSetChanged();

                    // Copied to a local first so the queued read uses this shot's Uri even if
                    // another photo replaces mCameraUri.
                    final Uri cameraUri = mCameraUri;
                    // Decoding runs off the main thread; until it appends, the send handler
                    // reports images still processing.
                    mByteReader.execute(new Runnable() {
                        @Override
                        public void run() {
                            byte[] bytes = Base64Img.UriToByte(PostingActivity.this, cameraUri);
                            mPhotoByteList.add(bytes);
                        }
                    });

                    if (check()){
                        mBinding.tvSend.setEnabled(true);
                        mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_corner_16));
                        mBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        mBinding.tvSend.setEnabled(false);
                        mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corner_16));
                        mBinding.tvSend.setTextColor(getResources().getColor(R.color.color_c1c1c1));
                    }

                    break;

                // 如果是相册
                case REQUEST_CODE_ALBUM_SELECT:

                    // Paths come back as plain strings and are converted to content Uris below.
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    // The tile is removed so new images append at the end, and is re-added
                    // afterwards if room remains.
                    mPhotoUriList.remove("photo");

                    for (int i = 0; i < list.size(); i++) {
                        // Items beyond six are skipped, so the grid never holds more than six
                        // images.
                        if (mPhotoUriList.size() < 6) {
                            Uri uri = Base64Img.getImageContentUri(mContext, list.get(i));
                            mPhotoUriList.add(uri);
                            mByteReader.execute(new Runnable() {
                                @Override
                                public void run() {
                                    byte[] bytes = Base64Img.UriToByte(PostingActivity.this, uri);
                                    mPhotoByteList.add(bytes);
                                }
                            });
                        }

                    }
                    // Copied while the list holds no placeholder, so it contains only Uris.
                    mPhotoUriRealList.clear();
                    mPhotoUriRealList.addAll(mPhotoUriList);
                    // The tile returns only when another image still fits.
                    if (mPhotoUriList.size() < 6) {
                        mPhotoUriList.add("photo");
                    }

                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }
    String imgUrl;
    /**
     * Uploads the image at index pos under a freshly built object key; the result returns through
     * uploadFinish or uploadFailed.
     */
    private void uploadImage(List<byte[]> bytes,int pos) {
        Random random = new Random();
        // nextInt(99) yields 0–98; with nanoTime it keeps keys from colliding for the same user
        // and date.
        int randomInt = random.nextInt(99);
        // Key layout: circle prefix, date folder, "/", user id, "_", nanoTime plus the random
        // suffix, ".png".
        imgUrl = OssConstants.OSS_CIRCLE + DateUtil.dateFormatToString() + "/"
                + new SharePrefrence().getUserId() + "_"
                + System.nanoTime() + randomInt + ".png";
        if (HfwApp.ossService_post != null) {
            // Without a network the upload is reported as failed and no further images are tried.
            if (!NetUtil.isNetworkReachable(this)) {
                uploadFailed("网路异常，请检查网络！");
            } else {

                // The dialog is opened once for the run; uploadFinish or uploadFailed dismisses
                // it.
                if (pos==0){
                    showLoadingDialog();
                }
                // The key is recorded before uploading so mPhotoListTemp follows the byte list
                // order.
                mPhotoListTemp.add(imgUrl);
                // The upload call runs on a new thread to keep it off the main thread.
                new Thread(() -> HfwApp.ossService_post.asyncPutIdCardImages_Q(this, imgUrl, bytes.get(pos), PostingActivity.this)).start();
            }
        } else {
            // A missing upload service fails this attempt and reinitialises it, so a later send
            // can succeed.
            uploadFailed("图片服务初始化失败，正在重新初始化中，请稍后重试！");
            HfwApp.initOssData_post();
        }

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机可用
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) == null) {
            // Returns silently when no app can take a picture.
            return;
        }
        Uri photoUri = null;
        // On Android 10 and later the output goes to a new MediaStore row instead of a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // 适配android 10
            photoUri = createImageUri();
        } else {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                mCameraImagePath = photoFile.getAbsolutePath();
                // From API 24, file Uris cannot be passed to another app, so a FileProvider Uri is
                // used; its authority must match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(mContext,
                            mContext.getApplicationContext().getPackageName() + ".fileProvider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
            }
        }

        // Assigned even when null, so a stale Uri from a previous shot is not reused.
        mCameraUri = photoUri;
        if (photoUri != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The camera app needs write permission on the Uri to store the photo there.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PHOTO);
        }

    }
    /**
     * Inserts an empty image row and returns its Uri, choosing external storage when mounted and
     * internal otherwise; the insert can return null.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
    /**
     * Creates the file path under the app's external pictures folder, named by second-level
     * timestamp with no extension.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // storageDir is dereferenced without a null check, so getExternalFilesDir must return a
        // folder here.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);

        // Returns null when the storage holding the file is not mounted, which leaves takePhoto
        // without a target.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }
    /**
     * 相册选择
     */
    private void albumSelect(int maxSelectNum) {
        // Opens a multi-select image-only gallery without the camera tile, limited to
        // maxSelectNum, compressing the picks.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .maxSelectNum(maxSelectNum)
                .compressQuality(10)
                .imageSpanCount(3)
                .isCompress(true)
                .isPreviewImage(true)
                .isPreviewEggs(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Picks arrive as LocalMedia; their real paths are collected and merged
                        // like the album branch of onActivityResult.
                        ArrayList<String> list = new ArrayList<>();
                        selectList = result;
                        // 结果回调
                        for (int i = 0; i < result.size(); i++) {
                            list.add(result.get(i).getRealPath());
                        }
                        // The tile is taken out so images append at the end, then restored below
                        // if there is room.
                        mPhotoUriList.remove("photo");

                        for (int i = 0; i < list.size(); i++) {
                            // Picks beyond six images in total are dropped; each kept one is
                            // queued for a background byte read.
                            if (mPhotoUriList.size() < 6) {
                                Uri uri = Base64Img.getImageContentUri(mContext, list.get(i));
                                mPhotoUriList.add(uri);
                                mByteReader.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        byte[] bytes = Base64Img.UriToByte(PostingActivity.this, uri);
                                        mPhotoByteList.add(bytes);
                                    }
                                });
                            }

                        }
                        // Taken while the tile is absent, so only Uris are copied.
                        mPhotoUriRealList.clear();
                        mPhotoUriRealList.addAll(mPhotoUriList);
                        if (mPhotoUriList.size() < 6) {
                            mPhotoUriList.add("photo");
                        }

                        mPhotoAdapter.notifyDataSetChanged();
                        // New images change both the send condition and the points hint.
                        if (check()){
                            mBinding.tvSend.setEnabled(true);
                            mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_corner_16));
                            mBinding.tvSend.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            mBinding.tvSend.setEnabled(false);
                            mBinding.tvSend.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_corner_16));
                            mBinding.tvSend.setTextColor(getResources().getColor(R.color.color_c1c1c1));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


}
