/*
 * Collects a remark, up to 50 images and one video for a task, uploads each file as soon as it is
 * picked, and then submits the remark with the returned server paths. Picks come back through
 * onActivityResult. It hands images straight to finishTaskPresenter.PutFile, while videos are
 * first compressed on a worker thread. Upload results arrive in PutFlie, which stores each path in
 * imglist or vediolist. imglist is also the grid adapter's data and ends with an empty string that
 * shows as the add cell. The toolbar's submit button strips that placeholder, builds a
 * TaskCompleteBean and calls finishTask. The success callback opens TaskFinishActivity and closes
 * this screen with RESULT_OK.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.R;
import com.wh.cgplatform.dagger.component.activity.DaggerCommonComponent;
import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.model.net.GetFilesPathBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.put.TaskCompleteBean;
import com.wh.cgplatform.ui.adapter.FinishTaskImgAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IFinishTaskView;
import com.wh.cgplatform.utils.FileUtils;
import com.wh.cgplatform.utils.GlideEngine;
import com.wh.cgplatform.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FinisTaskActivity extends BaseActivity implements IFinishTaskView {


    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_imgnum)
    TextView tvImgnum;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_vedionum)
    TextView tvVedionum;
    @BindView(R.id.iv_vedio)
    ImageView ivVedio;

    @BindView(R.id.iv_delvedio)
    ImageView ivDelvedio;

    private FinishTaskImgAdapter finishTaskImgAdapter;
    /**
     * Uploaded image paths in display order, followed by one "" placeholder that the grid shows as
     * the add cell. The counter text is size minus one.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Server path of the uploaded video. It holds at most one entry, because PutFlie and the
     * delete icon both clear it first.
     */
    private List<String> vediolist = new ArrayList<>();

    /**
     * Task id from the "taskid" extra, sent with the submission.
     */
    private String taskid;
    File tempFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finis_task);
        ButterKnife.bind(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        init();
    }

    private void init() {

        // compressVideo writes its output into this cache directory, so it is created up front
        // with mkdirs, including any missing parents.
        tempFile=new File(FileUtils.getCacheFileDir());
        if (!tempFile.exists())
            tempFile.mkdirs();
        taskid = (String) getIntent().getSerializableExtra("taskid");
        // Starts with only the placeholder, so the grid opens with one add cell and the submit
        // check sees no images.
        imglist.add("");
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(manager);
        finishTaskImgAdapter = new FinishTaskImgAdapter(imglist, this);
        rvImg.setAdapter(finishTaskImgAdapter);
        finishTaskImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder cell opens the picker, and taps on uploaded images do
                // nothing. Request code 909 routes the result to the image branch of
                // onActivityResult.
                if (TextUtils.isEmpty(imglist.get(position))) {
                    PictureSelector.create(FinisTaskActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .forResult(909);
                }
            }
        });
        finishTaskImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                   // Example: a full list of 50 paths with no placeholder drops to 49 entries
                   // whose last one is a path, so the add cell is put back and the counter reads
                   // 49/50. Usually the last entry is already the placeholder and nothing is
                   // added.
                   imglist.remove(position);
                   if (imglist.size()==49){
                      if (!TextUtils.isEmpty(imglist.get(48))){

                          imglist.add("");
                      }
                   }
                    tvImgnum.setText(imglist.size() - 1 + "/50");
                    finishTaskImgAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The video cell opens a single-video picker (request PictureConfig.CHOOSE_REQUEST). The delete
     * icon resets the preview and hides itself, and drops the uploaded video from what is submitted.
     */
    @OnClick({ R.id.iv_delvedio, R.id.iv_vedio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vedio:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_delvedio:
                ivVedio.setImageResource(R.mipmap.icon_add_photo);
                ivDelvedio.setVisibility(View.GONE);
                vediolist.clear();
                tvVedionum.setText("0/1");
                break;
        }
    }
    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.getToolBarTitleText().setText("完成任务");
        toolbar.getToolbarRightImage().setVisibility(View.VISIBLE);
        toolbar.getToolbarRightText().setText("提交");
        toolbar.getToolbarRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, remark first and then at least one image. A list
                // holding only the placeholder means nothing was uploaded.
                if (TextUtils.isEmpty(etContext.getText().toString().trim())) {
                    ToastUtils.showShort("请填写备注");
                    return;
                }
                if (imglist.size() == 1 && TextUtils.isEmpty(imglist.get(0))) {
                    ToastUtils.showShort("请至少选择一张图片");
                    return;
                }
                // Removes the placeholder so that only server paths go into the bean. The loop
                // stops at the first empty entry. This edits imglist itself, which is also the
                // grid's data.
                for (int i = 0; i < imglist.size(); i++) {
                    if (TextUtils.isEmpty(imglist.get(i))) {
                        imglist.remove(i);
                        break;
                    }
                }
                TaskCompleteBean taskCompleteBean = new TaskCompleteBean();
                taskCompleteBean.setComment(etContext.getText().toString().trim());
                taskCompleteBean.setImages(imglist);
                taskCompleteBean.setVideos(vediolist);
                showLoading();
                // The reply arrives in finishTask, which clears the loading indicator.
                finishTaskPresenter.finishTask(taskid, taskCompleteBean);
            }
        });
        toolbar.setNavigationClickListener(() -> finish());
    }

    /**
     * Media list of the latest image pick, replaced by each 909 result.
     */
    List<LocalMedia> selectPicMediaList = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST returns videos to compress and upload, and 909 returns images to upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://返回的视频，进行压缩
                    //视频，压缩完成上传
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    // Each picked video is compressed and uploaded on its own thread. The delete
                    // icon appears and the counter reads 1/1 before that work finishes.
                    for (LocalMedia localMedia : obtainMultipleResult) {
                        Log.i("text", "原图路径:" + localMedia.getPath());
                        Log.i("text", "原图真实路径2:" + localMedia.getRealPath());
                        Log.i("text", "Android Q 特有Path::" + localMedia.getAndroidQToPath());
                        Log.i("text", "Size" + localMedia.getSize());
                        compressVideo(localMedia.getRealPath(),localMedia.getFileName());
                        ivDelvedio.setVisibility(View.VISIBLE);
                    }
                    tvVedionum.setText("1/1");

                    break;
                case 909:
                    //图片
                 showLoading();
                    selectPicMediaList = PictureSelector.obtainMultipleResult(data);
                    // Every picked image is uploaded unchanged, with one PutFile call per file
                    // using code 0. Each reply lands in PutFlie, which adds one path.
                    for (LocalMedia localMedia : selectPicMediaList) {
                        showLoading();
                        albumPath = localMedia.getRealPath();
                        File file = new File(albumPath);
                        finishTaskPresenter.PutFile(file,0);
                    }
                    new File(albumPath);
                    break;
            }
        }
    }










    /**
     * Real path of the most recently picked image, overwritten by each item of a 909 result.
     */
    String albumPath = "";
    LocalMedia localMedia = new LocalMedia();
    /**
     * Re-encodes at half the source bitrate (8000000 bps becomes 4000000) into the cache dir under
     * the same file name, then uploads it with code 1. A missing bitrate makes parseInt throw, and
     * the catch below tells the user, so nothing is uploaded.
     */
    public void compressVideo(String path,String name) {

        // Reading metadata and re-encoding both block, so they run off the main thread. The upload
        // call is also made from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(path);

                    String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                  int  bitRate =Integer.parseInt(bitrate);

                    // Output goes to the cache directory under the source file name, so a later
                    // video with the same name overwrites the earlier compressed copy.
                    VideoProcessor.processor(MyApplication.getContext())
                            .input(path)
                            .bitrate(bitRate/2)
                            .output(FileUtils.getCacheFileDir()+"/" + name)
                            .process();
                    //压完之后上传
                    File file =new File(FileUtils.getCacheFileDir()+"/" + name);

                    // Code 1 makes PutFlie store the returned path in vediolist instead of
                    // imglist.
                    finishTaskPresenter.PutFile(file,1);
                    // Glide 只能在主线程加载到 ImageView
                    runOnUiThread(() -> getVideoThumb(path));

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.showShort("视频处理失败"));
                }
            }
        }).start();
    }

    /**
     * Takes a representative frame of the local video, with no time given, and Glide shows it in
     * the video cell. getFrameAtTime runs twice, so the frame is decoded once for display and
     * again for the return value.
     */
    public Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Glide.with(MyApplication.getContext()).load(media.getFrameAtTime()).into(ivVedio);
     return    media.getFrameAtTime();
    }

    /**
     * 获取网络视频第一帧并显示 videoUrl：实际视频网络地址
     */
    public void getNetVideoBitmap(String videoUrl) {
        // An IllegalArgumentException from setDataSource is printed and swallowed. Anything else
        // reaches the outer catch and is rethrown unchanged.
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                // 根据url获取缩略图
                mmr.setDataSource(videoUrl);

                Bitmap bitmap = mmr.getFrameAtTime();
                // A video with no frame shows none.
                if (bitmap == null) return;

                // The frame is encoded to PNG bytes in memory and Glide loads the byte array. The
                // quality value 100 has no effect, because PNG is lossless.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bytes = bos.toByteArray();

                Glide.with(MyApplication.getContext()).load(bytes).into(ivVedio);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                mmr.release();
            }
        } catch (Throwable t) {
            // release() 可能抛出受检异常，这里原样抛出
            throw sneakyThrow(t);
        }
    }
    /**
     * code 0 is an image and code 1 a video, and only the first returned path is used. With 50
     * entries the last slot holds the placeholder, so it is overwritten and the list is full; once
     * full, further images are dropped. Otherwise [a,b,""] becomes [a,b,c,""] and shows "3/50". A
     * video replaces any earlier one.
     */
    @Override
    public void PutFlie(HttpResult<List<GetFilesPathBean>> listHttpResult,int code) {
        dissLoading();
        if (code==0){
            //图片

            if (imglist.size()==50){
                if (TextUtils.isEmpty(imglist.get(49))) {
                    imglist.set(imglist.size() - 1, listHttpResult.getData().get(0).getPath());
                }
                tvImgnum.setText("50/50");
            }else {
                // Inserting at size minus one keeps the placeholder as the last entry.
                imglist.add(imglist.size() - 1, listHttpResult.getData().get(0).getPath());
                tvImgnum.setText(imglist.size() - 1 + "/50");
            }

        }else {
            vediolist.clear();
            vediolist.add(listHttpResult.getData().get(0).getPath());
        }
        // Refreshes the grid for both codes. The video preview is set separately by getVideoThumb.
        finishTaskImgAdapter.notifyDataSetChanged();
    }


    @Override
    public void finishTask(HttpResult<TaskDetailBean> taskDetailBeanHttpResult) {
        dissLoading();
        // Opens TaskFinishActivity with the id from the returned task detail, then returns
        // RESULT_OK with an empty bundle to whatever started this screen.
        Intent intent = new Intent();
        intent.setClass(this,TaskFinishActivity.class);
        intent.putExtra("id",taskDetailBeanHttpResult.getData().getId());
        startActivity(intent);
        Intent resultIntent = new Intent();
        Bundle mBundle = new Bundle();
        resultIntent.putExtras(mBundle);
        // 通过Intent对象返回结果，必须要调用一个setResult方法，
        // setResult(resultCode, data);第一个参数表示结果返回码，一般只要这个操作成功了就返回ok，第二个参数表示意图对象。
        setResult(RESULT_OK, resultIntent);
        // 调用finish方法销毁当前的活动并返回到上一个活动中。
        finish();
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is unchecked and erased at run
     * time, and Java infers T as RuntimeException at the call site, so no checked exception has to
     * be declared. The return type lets callers write throw sneakyThrow(t), so the statement ends
     * the method as far as the language is concerned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
