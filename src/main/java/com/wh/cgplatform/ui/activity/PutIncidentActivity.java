/*
 * Collects an incident report made of a title, a description, a type, a location, up to 50
 * pictures and one video, and submits it through the presenter injected in onCreate. Each picked
 * picture is uploaded at once. Each picked video is re-encoded on a background thread and then
 * uploaded. Every upload reply comes back through PutFlie, which puts the returned server path
 * into picList or videoList. selectPicList holds local paths for the picture grid, picList holds
 * server paths, and removePosition keeps the two matched by file name. Both submitting and leaving
 * go through HintActivity under request code 3, whose returned state chooses between finish and
 * verifyData.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.wh.cgplatform.model.net.GetIncidentBackBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.put.PutIncidentBean;
import com.wh.cgplatform.ui.adapter.PutIncidentAddPicAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.iview.IPutIncidentView;
import com.wh.cgplatform.ui.view.HintActivity;
import com.wh.cgplatform.ui.view.MyGridView;
import com.wh.cgplatform.utils.FileUtils;
import com.wh.cgplatform.utils.GlideEngine;
import com.wh.cgplatform.utils.LocationUtils;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;
import com.wh.cgplatform.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PutIncidentActivity extends BaseActivity implements IPutIncidentView {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.add_location)
    LinearLayout addLocation;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ed_address)
    EditText edAddress;

    @BindView(R.id.gv_pic)
    MyGridView gridAddPic;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.tv_select_num_pic)
    TextView tvSelectNumPic;
    @BindView(R.id.tv_select_num_video)
    TextView tvSelectNumVideo;
    @BindView(R.id.img_video_close)
    ImageView imgVideoClose;
    @BindView(R.id.tv_put)
    TextView tvPut;
    @BindView(R.id.tv_log_location)
    TextView tvLogLocation;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    PutIncidentAddPicAdapter putIncidentAddPicAdapter;
    /**
     * Cache path the picked video is re-encoded to. PutFlie compares each reply's suffix with this
     * path's extension, and while it is null every reply counts as a picture.
     */
    String video_savePath;
    /**
     * Filled in two steps: the location fields come from the request 2 result, and the rest are
     * set in verifyData. The submit button only proceeds once its address is non-empty.
     */
    PutIncidentBean putIncidentBean = new PutIncidentBean();
    /**
     * Server paths of uploaded pictures, in reply order, capped at 50. This list, not
     * selectPicList, is what gets submitted.
     */
    List<String> picList = new ArrayList<>();
    /**
     * Holds at most one server path, that of the latest video reply.
     */
    List<String> videoList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private LocationUtils locationUtils;
    private Location location;
    /**
     * Options for the type picker. init reads them from the "incident_type" preference and fetches
     * them from the server when that is empty.
     */
    private ArrayList<String> incidentTypeList = new ArrayList<>();
    /**
     * Local paths shown by the picture grid. The adapter is built on this list, so every change
     * must be followed by notifyDataSetChanged.
     */
    List<String> selectPicList = new ArrayList<>();
    /** File names of pictures removed before their upload reply came; that reply is dropped. */
    List<String> removedPics = new ArrayList<>();
    boolean isViedo = true;//true表示视频
    List<LocalMedia> selectPicMediaList = new ArrayList<>();
    String albumPath="";
    LocalMedia localMedia = new LocalMedia();
    /**
     * Set only by the picker's selection callback. verifyData refuses to submit while it is empty.
     */
    private String incidentType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_incident);
        // Views are bound before injection and init, because init sets the adapter and the toolbar
        // listener on bound views.
        ButterKnife.bind(this);
        // Injects putIncidentPresenter, which init's type request and every upload use.
        DaggerCommonComponent.builder().
                presenterModule(new PresenterModule(this)).
                build().in(this);
        init();
    }

    private void init() {
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();
        // An empty stored string makes Gson return null. The check below treats null the same as
        // an empty list.
        incidentTypeList = gson.fromJson(SpUtils.getData(this, "incident_type", "").toString(), listType);

        //事件类型
        if (incidentTypeList == null || incidentTypeList.size() == 0) {
            // This loading indicator is dismissed in getIncidentType when the list arrives.
            showLoading();
            putIncidentPresenter.getIncidentType();
        }

        /**
         * 图片
         */
        putIncidentAddPicAdapter = new PutIncidentAddPicAdapter(selectPicList, MyApplication.getContext(), this);
        gridAddPic.setAdapter(putIncidentAddPicAdapter);
        // Every cell click opens the picture picker.
        gridAddPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPic();
            }
        });


        //创建缓存路径
        File dir = new File(FileUtils.getCacheFileDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Toolbar back asks for confirmation first: HintActivity gets state 1 and answers under
        // request 3, where state 1 finishes the activity.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PutIncidentActivity.this, HintActivity.class);
                intent.putExtra("state", 1);//1表示退出
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Removes the picture from selectPicList (local paths) and its uploaded server path from
     * picList. Upload replies may arrive in any order, so the server path is the one that ends with
     * the picture's file name; while its reply has not arrived, the name is kept in removedPics.
     */
    public void removePosition(int position) {
        String name = new File(selectPicList.remove(position)).getName();
        // The search runs from the end, so the newest path with that name matches first. For
        // example, with picList [".../a.jpg", ".../b.jpg"], removing b.jpg stops at index 1.
        int at = picList.size() - 1;
        while (at >= 0 && !picList.get(at).endsWith(name)) at--;
        if (at >= 0) picList.remove(at); else removedPics.add(name);
        // This counter uses picList, while onActivityResult shows selectPicList's size, so
        // pictures still uploading are counted only there.
        tvSelectNumPic.setText(picList.size() + "/" + "50");
        putIncidentAddPicAdapter.notifyDataSetChanged();
    }


    /**
     * Handles five click targets. A tv_put click also calls the no-argument onViewClicked.
     */
    @OnClick({R.id.add_location, R.id.add_video, R.id.ll_type, R.id.img_video_close, R.id.tv_put})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_location:
                intent.setClass(this, SelectLocationActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_type:
                // The type list may still be loading, or its fetch may have failed, and the picker
                // needs at least one option.
                if (incidentTypeList == null || incidentTypeList.size() == 0) {
                    ToastUtils.showShort("数据请求有误，请重新打开APP");
                    return;
                }
                Utils.hideSoftKeyboard(this);
                // A new picker is built each time it opens, so it always shows the current
                // incidentTypeList.
                initPicker();
                pvOptions.setPicker(incidentTypeList, null, null);
                pvOptions.show();
                break;

            case R.id.add_video:
                selectVideo();
                break;

            case R.id.img_video_close:
                getNetVideoBitmap("");
                videoList.clear();
                tvSelectNumVideo.setText(videoList.size() + "/1");
                imgVideoClose.setVisibility(View.GONE);
                // Puts the add-photo icon back into the video slot after removal.
                Glide.with(MyApplication.getContext()).load(R.mipmap.icon_add_photo).into(addVideo);

                break;

            case R.id.tv_put:
                // Only the location is checked before confirmation. The other fields are checked
                // in verifyData after HintActivity returns.
                if (TextUtils.isEmpty(putIncidentBean.getAddress())) {
                    ToastUtils.showLong("请选择所在位置");
                    return;
                }
                intent.setClass(PutIncidentActivity.this, HintActivity.class);
                intent.putExtra("state", 0);//0表示正常
                startActivityForResult(intent, 3);
                break;
        }
    }

    /**
     * Picks exactly one video. The result returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectVideo() {
        PictureSelector.create(PutIncidentActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks one to nine images per visit. 909 is the request code matched in onActivityResult.
     */
    private void selectPic() {
        PictureSelector.create(PutIncidentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, whether it is a pick, a location choice or a
        // confirmation.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {


                case 909:
                    selectPicMediaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectPicMediaList) {
                        Log.i(TAG, "CAMERA  原图路径:" + media.getRealPath());
                        // One upload starts per picked image. Each response passes through
                        // PutFlie, which files the returned path by its suffix.
                        showLoading();
                        albumPath = media.getRealPath();
                        File file = new File(albumPath);
                        Utils.readBitMap(file.toString());

                        putIncidentPresenter.PutFile(file);
                        // Past 50 entries the file is still uploaded but not shown. PutFlie caps
                        // picList at 50 as well.
                        if (selectPicList.size() < 50) {
                            selectPicList.add(media.getRealPath());
                        }
                    }
                    // Video uploads run on a background thread, so replies of both kinds may
                    // interleave; PutFlie sets isViedo again for each reply.
                    isViedo = false;
                    tvSelectNumPic.setText(selectPicList.size() + "/" + "50");
                    putIncidentAddPicAdapter.notifyDataSetChanged();

                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectVideoList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectVideoList) {

                        Log.i(TAG, "原图路径:" + media.getPath());
                        Log.i(TAG, "原图真实路径2:" + media.getRealPath());
                        Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                        Log.i(TAG, "Size" + media.getSize());


                        getNetVideoBitmap(media.getRealPath());
                        // This is the same path compressVideo writes to, so PutFlie can tell the
                        // video's reply by this file's extension.
                        video_savePath = FileUtils.getCacheFileDir() + "/" + media.getFileName();
                        // Returns at once; the video's server path arrives later through PutFlie.
                        compressVideo(media.getRealPath(), media.getFileName());
                        imgVideoClose.setVisibility(View.VISIBLE);
                    }
                    isViedo = true;
                    // videoList has not changed yet, so the counter shows the count from before
                    // this upload's reply, for example 0/1 on a first pick.
                    tvSelectNumVideo.setText(videoList.size() + "/1");

                    break;

                case 3:
                    // state defaults to 0, so a result without the extra counts as a submit.
                    int state = data.getIntExtra("state", 0);

                    Log.i(TAG, "case 3:" + state);
                    if (state == 1) {
                        finish();
                    } else {
                        verifyData();
                    }
                    break;

                case 2:
                    // The coordinates arrive as strings and are parsed to doubles; a missing or
                    // non-numeric extra throws here. The short name feeds address and the label,
                    // and the full text feeds detailAddress.
                    if (data != null) {
                        edAddress.setText(data.getStringExtra("mapAddress"));
                        tvLogLocation.setText(data.getStringExtra("mapname"));
                        putIncidentBean.setLongitude(Double.parseDouble((String) data.getSerializableExtra("mapLng")));
                        putIncidentBean.setLatitude(Double.parseDouble((String) data.getSerializableExtra("mapLat")));
                        putIncidentBean.setAddress(data.getStringExtra("mapname"));
                        putIncidentBean.setDetailAddress(data.getStringExtra("mapAddress"));
                    }
                    break;
            }
        }
    }

    /**
     * Success reply of the submit: opens the success screen with the new incident's id and type 0,
     * then closes this form.
     */
    @Override
    public void PutIncident(HttpResult<GetIncidentBackBean> data) {
        dissLoading();
        String id = data.getData().getId();
        Intent intent = new Intent(this, PutIncidentSucceedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Each upload request carries one file, so only the first returned path is used. The returned
     * path keeps the uploaded file's suffix, so a reply ending with the picked video's suffix is
     * the video's, and any other an image's.
     */
    @Override
    public void PutFlie(HttpResult<List<GetFilesPathBean>> data) {
        dissLoading();
        String path = data.getData().get(0).getPath();
        // For example, a video_savePath of ".../clip.mp4" gives the suffix ".mp4", so a reply
        // "/files/x.mp4" is taken as the video and "/files/y.jpg" as a picture.
        isViedo = video_savePath != null && path.endsWith(video_savePath.substring(video_savePath.lastIndexOf('.')));
        if (isViedo) {
            // One video at most: a later pick replaces the earlier one.
            videoList.clear();
            videoList.add(path);
        } else if (!removedPics.removeIf(path::endsWith)) {
            if (picList.size() < 50) {
                picList.add(path);
            }
        }
    }

    @Override
    public void getIncidentType(HttpResult<List<String>> data) {
        dissLoading();

        // Replaces the list and then stores it under the key init reads, so later visits skip the
        // request.
        incidentTypeList = new ArrayList<>();
        for (String key : data.getData()){
            incidentTypeList.add(key);
        }

        SpUtils.saveListData(PutIncidentActivity.this,"incident_type", data.getData());
    }


    /**
     * Runs after HintActivity returns a state other than 1. It checks title, description, type and
     * at least one uploaded picture, in that order, and shows only the first problem found.
     */
    void verifyData() {
        String name = ed_name.getText().toString().trim();
        String remark = edRemark.getText().toString().trim();
        edAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请添加标题");
            return;
        }

        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showLong("请填写事件描述");
            return;
        }

        if (TextUtils.isEmpty(incidentType)) {
            ToastUtils.showLong("请选择事件类型");
            return;
        }

        // Counts uploaded paths, so pictures whose upload reply has not arrived do not satisfy
        // this check.
        if (picList.size() == 0) {
            ToastUtils.showLong("请选择上传图片图片");
            return;
        }


        putIncidentBean.setName(name);
        putIncidentBean.setRemark(remark);
        putIncidentBean.setType(incidentType);
        putIncidentBean.setVideos(videoList);
        putIncidentBean.setImages(picList);
        // On success this loading indicator is dismissed in PutIncident.
        showLoading();
        putIncidentPresenter.PutIncident(putIncidentBean);
    }

    /**
     * getFrameAtTime takes microseconds, so 2 gives a frame at the very start of the video. The
     * result is shown as the video slot's thumbnail; a video with no frame shows none.
     */
    public void getNetVideoBitmap(String path) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            b = retriever.getFrameAtTime(2);
            // With no frame, the video slot keeps its current image.
            if (b == null) return;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The quality argument is ignored for PNG, which is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Glide.with(MyApplication.getContext()).load(bytes).into(addVideo);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release is declared to throw IOException, so it needs its own catch.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
    }

    /**
     * Compresses one image with Luban and uploads the result. ignoreBy(100) sets the size, in KB,
     * below which files are not compressed.
     */
    public void compressPic(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false exempts empty paths and GIFs from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes through the same upload and PutFlie path as an
                        // uncompressed pick.
                        putIncidentPresenter.PutFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Reading metadata and re-encoding block, so both run on a new thread. On success the output
     * file is uploaded from that thread.
     */
    public void compressVideo(final String path, String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    String stringBitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    // If the file has no bitrate metadata, parseInt(null) throws
                    // NumberFormatException. That exception is caught below, the user is told,
                    // and nothing is uploaded.
                    int bitRate = Integer.parseInt(stringBitRate);

                    VideoProcessor.processor(MyApplication.getContext())
                            .input(path)
                            .bitrate(bitRate/2)
                            .output(FileUtils.getCacheFileDir() + "/" + fileName)
                            .process();
                    File file = new File(FileUtils.getCacheFileDir() + "/" + fileName);
                    putIncidentPresenter.PutFile(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast must be shown on the UI thread, hence runOnUiThread.
                    runOnUiThread(() -> ToastUtils.showShort("视频处理失败"));
                }
            }
        }).start();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the same exit confirmation as the toolbar, and super is not called for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(PutIncidentActivity.this, HintActivity.class);
            intent.putExtra("state", 1);
            startActivityForResult(intent, 3);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }


    /**
     * Empty. The same tv_put click also calls onViewClicked(View), which does the work.
     */
    @OnClick({R.id.tv_put})
    public void onViewClicked() {
    }

    private void initPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes incidentTypeList. The second and third levels were set to null,
                // so only options1 is used.
                incidentType = incidentTypeList.get(options1);
                tvType.setText(incidentType);

            }
        }).setTitleText("选择事件类型").build();
    }
}
