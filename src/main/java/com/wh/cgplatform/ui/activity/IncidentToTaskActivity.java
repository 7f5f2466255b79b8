/*
 * Turns an incident into a task. The incident and any already chosen image paths come in through
 * the launching intent. The user fills in name, description, task type, manager, start and end
 * hour, and may attach up to 50 images and one video; the toolbar's submit button then sends
 * everything as a PutToTaskBean. Each picked file is uploaded on its own through the presenter,
 * and its server path comes back through PutFlie, which puts it into imglist or vediolist. Task
 * types (cached in SpUtils under "task_type"), the user list and the submit result likewise come
 * back through view callbacks that close the loading dialog. imglist keeps an empty entry at its
 * end as the add tile that opens the gallery, and drops it only when a fiftieth upload fills its
 * place.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.wh.cgplatform.model.net.GetIncidentInFoBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.model.put.PutToTaskBean;
import com.wh.cgplatform.ui.adapter.FinishTaskImgAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;
import com.wh.cgplatform.ui.iview.IIncidentToTaskView;
import com.wh.cgplatform.utils.ActivityManager;
import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.FileUtils;
import com.wh.cgplatform.utils.GlideEngine;
import com.wh.cgplatform.utils.LogUtils;
import com.wh.cgplatform.utils.SpUtils;
import com.wh.cgplatform.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IncidentToTaskActivity extends BaseActivity implements IIncidentToTaskView {
    /**
     * Incident handed over in the "getIncidentInFoBean" extra; init() shows its type and addresses
     * and submit sends its id, so the activity needs this extra.
     */
    private GetIncidentInFoBean IncInFoBean;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_log_location)
    TextView tvLogLocation;
    @BindView(R.id.et_taskname)
    EditText etTaskname;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.ll_tasktype)
    LinearLayout llTasktype;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.add_location)
    LinearLayout addLocation;
    @BindView(R.id.tv_select_num_pic)
    TextView tvSelectNumPic;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.tv_select_num_video)
    TextView tvSelectNumVideo;
    @BindView(R.id.img_video_close)
    ImageView imgVideoClose;
    @BindView(R.id.tv_inctype)
    TextView tvInctype;
    /**
     * Task type names for the type picker; loaded from the SpUtils cache in init() or, if that is
     * empty, from the presenter through getTaskType.
     */
    private ArrayList<String> taskTypeList = new ArrayList<>();
    /**
     * Values chosen in the pickers; submit refuses to run while any of them is empty. start and
     * end hold DateUtils.getTimeymdh text.
     */
    private String mangerid, tasktype, start, end;
    /**
     * Users from getUserList; userstrlist is rebuilt from their real names each time the manager
     * picker opens, so a picker index is also an index into this list.
     */
    private List<USerSelectListBean> userlist = new ArrayList<>();
    private List<String> userstrlist = new ArrayList<>();
    /**
     * Lower bound of both time pickers; init() zeroes its minutes because the pickers offer no
     * minute column.
     */
    private Calendar nowDate = Calendar.getInstance();
    private FinishTaskImgAdapter finishTaskImgAdapter;
    /**
     * Uploaded image paths followed by one empty entry for the add tile, so the shown count is
     * size minus one; it is changed in place and refreshed with notifyDataSetChanged.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Server path of the uploaded video; each upload response and each close clears it first, so
     * it holds at most one entry.
     */
    private List<String> vediolist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_to_task);
        ButterKnife.bind(this);
        // Dagger injection is done before init(), which already calls incidentToTaskPresenter.
        DaggerCommonComponent.builder().presenterModule(new PresenterModule(this)).build().in(this);
        init();

    }

    public void init() {
        Intent intent = getIntent();
        IncInFoBean = (GetIncidentInFoBean) intent.getSerializableExtra("getIncidentInFoBean");
        ArrayList<String> imglists = (ArrayList<String>) intent.getSerializableExtra("imglists");
        // Without passed images the list is only the add tile and the counter keeps its layout
        // text; otherwise the paths are copied and the tile appended, so 3 passed paths give 4
        // entries and "3/50".
        if (imglists == null || imglists.size() == 0) {
            LogUtils.i("text", "null==imglists  :  ");
            imglist = new ArrayList<>();
            imglist.add("");
        } else {
            for (String imgs : imglists) {
                imglist.add(imgs);
            }
            imglist.add("");
            tvSelectNumPic.setText(imglist.size() - 1 + "/50");

        }

        nowDate.set(Calendar.MINUTE, 0);
        // Gson gives null for the empty default string, which is why null is checked next along
        // with an empty list.
        taskTypeList = new Gson().fromJson(SpUtils.getData(this, "task_type", "").toString(), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Only fetched when nothing is cached; the result arrives in getTaskType.
        if (taskTypeList == null || taskTypeList.size() == 0) {
            showLoading();
            incidentToTaskPresenter.getTaskType();
        }
        GridLayoutManager gridLayoutManager_photo = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(gridLayoutManager_photo);
        // The adapter is created only after imglist may have been replaced above, so it works on
        // the same list that the callbacks later change.
        finishTaskImgAdapter = new FinishTaskImgAdapter(imglist, this);
        rvImg.setAdapter(finishTaskImgAdapter);
        finishTaskImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty add tile opens the gallery; tapping an uploaded image does
                // nothing. Up to 9 images per pick, returned under request code 909.
                if (TextUtils.isEmpty(imglist.get(position))) {
                    PictureSelector.create(IncidentToTaskActivity.this)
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
                // After removing, a list that was full of 50 pictures has 49 entries ending in a
                // picture, so the add tile is put back: 49 pictures plus the tile and "49/50".
                // With 49 pictures plus the tile, removing one leaves 49 entries ending in the
                // tile, so nothing is added and the counter shows "48/50".
                if (view.getId() == R.id.iv_del) {
                    imglist.remove(position);
                    if (imglist.size() == 49) {
                        if (!TextUtils.isEmpty(imglist.get(48))) {
                            imglist.add("");
                        }
                    }
                    tvSelectNumPic.setText(imglist.size() - 1 + "/50");
                    finishTaskImgAdapter.notifyDataSetChanged();
                }
            }
        });
        tvInctype.setText(IncInFoBean.getType());
        tvAddress.setText(IncInFoBean.getAddress());
        tvLogLocation.setText(IncInFoBean.getDetailAddress());
        // Loading dialog for the user list; getUserList closes it.
        showLoading();
        incidentToTaskPresenter.getUserList();
    }

    /**
     * Latest image pick and the path of its last file, kept as fields.
     */
    List<LocalMedia> selectPicMediaList = new ArrayList<>();
    String albumPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Video picked through add_video, at most one. The counter and close button are
                // updated at once, before compression and upload finish; the loading dialog stays
                // until PutFlie or a failure closes it.
                case PictureConfig.CHOOSE_REQUEST://视频回调
                    showLoading();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("text", "原图路径:" + media.getPath());
                        Log.i("text", "原图真实路径2:" + media.getRealPath());
                        Log.i("text", "Android Q 特有Path::" + media.getAndroidQToPath());
                        Log.i("text", "Size" + media.getSize());
                        compressVideo(media.getRealPath(), media.getFileName());
                        imgVideoClose.setVisibility(View.VISIBLE);
                    }
                    tvSelectNumVideo.setText("1/1");
                    break;
                // Each picked image is uploaded on its own with type 0, so PutFlie runs once per
                // image and adds one entry each time.
                case 909:
                    showLoading();
                    selectPicMediaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectPicMediaList) {
                        showLoading();
                        albumPath = localMedia.getRealPath();
                        File file = new File(albumPath);
                        incidentToTaskPresenter.PutFile(file, 0);

                    }

                    break;
            }

        }

    }

    /**
     * 压缩视频
     */

    public void compressVideo(String path, String fileName) {
        // Runs off the main thread because transcoding blocks until the output file is written.
        // A failure such as missing bitrate metadata, which makes parseInt throw, means no upload
        // is started: the loading dialog is closed and the user told.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    String videoInBitrateValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    // Output bitrate is half the source, for example 8000000 in gives 4000000 out.
                    final int inputBitrate = Integer.parseInt(videoInBitrateValue);
                    int outputBitrate = inputBitrate / 2;
                    // The compressed copy goes to the cache directory under the source's file
                    // name, and process() returns only once it is written, so the file can be
                    // uploaded next with type 1.
                    VideoProcessor.processor(MyApplication.getContext())
                            .input(path)
                            .bitrate(outputBitrate)
                            .output(FileUtils.getCacheFileDir() + "/" + fileName)
                            .process();
                    File file = new File(FileUtils.getCacheFileDir() + "/" + fileName);
                    incidentToTaskPresenter.PutFile(file, 1);
                    // Glide must load into the ImageView on the main thread, so the thumbnail is
                    // set there.
                    runOnUiThread(() -> getVideoThumb(path));
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        dissLoading();
                        ToastUtils.showShort("视频处理失败");
                    });
                }
            }
        }).start();

    }

    /**
     * 获取本地视频的缩略图
     */
    public Bitmap getVideoThumb(String path) {
        // The frame is extracted twice: once to show in add_video and once for the return value.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Glide.with(MyApplication.getContext()).load(media.getFrameAtTime()).into(addVideo);
        return media.getFrameAtTime();
    }

    @Override
    public void PutFlie(HttpResult<List<GetFilesPathBean>> getFilesPathBean, int type) {
        dissLoading();
        // For images, a list of 50 entries either still ends with the add tile, which the new path
        // replaces to give 50 pictures and no tile, or holds 50 pictures already. Below 50 the
        // path goes just before the tile, so 3 pictures plus the tile become 4 plus the tile and
        // "4/50".
        if (type == 0) {
            if (imglist.size() == 50) {
                // Once all 50 are real pictures, further ones are dropped.
                if (TextUtils.isEmpty(imglist.get(49))) {
                    imglist.set(imglist.size() - 1, getFilesPathBean.getData().get(0).getPath());
                }
                tvSelectNumPic.setText("50/50");
            } else {
                imglist.add(imglist.size() - 1, getFilesPathBean.getData().get(0).getPath());
                tvSelectNumPic.setText(imglist.size() - 1 + "/50");

            }
            finishTaskImgAdapter.notifyDataSetChanged();
        } else {
            // Only the first returned path is used, for both images and videos. A video replaces
            // any earlier one.
            vediolist.clear();
            vediolist.add(getFilesPathBean.getData().get(0).getPath());
        }

    }

    @Override
    public void ToTask(HttpResult<TaskDetailBean> taskDetailBeanHttpResult) {//转为任务
        dissLoading();
        taskDetailBeanHttpResult.getData().getId();
        // The success screen gets the new task's id, and this screen then closes.
        Intent putIncident = new Intent(this, PutIncidentSucceedActivity.class);
        putIncident.putExtra("id", taskDetailBeanHttpResult.getData().getId());
        putIncident.putExtra("type", 1);//1转为任务
        startActivity(putIncident);
        finish();
        ActivityManager.removeActivity(TaskInFoActivity.class);

    }

    @Override
    public void getTaskType(HttpResult<List<String>> taskTypeBean) {
        dissLoading();
        // Received types replace the in-memory list (null when nothing was cached) and are also
        // cached for later screens.
        taskTypeList = new ArrayList<>();
        for (String s : taskTypeBean.getData()) {
            taskTypeList.add(s);
        }
        SpUtils.saveListData(this, "task_type", taskTypeBean.getData());
    }

    @Override
    public void onCreateCustomToolBar(final ToolBarHelper toolBarHelper) {
        super.onCreateCustomToolBar(toolBarHelper);
        toolBarHelper.getToolBarTitleText().setText("转为任务");
        toolBarHelper.getToolbarRightImage().setVisibility(View.VISIBLE);
        toolBarHelper.getToolbarRightText().setText("提交");
        toolBarHelper.getToolbarRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and only the first failing one is shown: description,
                // name, manager, type, start, end, then at least one image.
                if (TextUtils.isEmpty(etRemarks.getText().toString().trim())) {
                    ToastUtils.showShort("请填写任务描述");
                    return;
                }
                if (TextUtils.isEmpty(etTaskname.getText().toString().trim())) {
                    ToastUtils.showShort("请填写任务名称");
                    return;
                }
                if (TextUtils.isEmpty(mangerid)) {
                    ToastUtils.showShort("请选择负责人");
                    return;
                }
                if (TextUtils.isEmpty(tasktype)) {
                    ToastUtils.showShort("请选择任务类型");
                    return;
                }
                if (TextUtils.isEmpty(start)) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(end)) {
                    ToastUtils.showShort("请选择结束");
                    return;
                }
                // A single entry that is empty is the bare add tile, meaning nothing was uploaded.
                if (imglist.size() == 1) {
                    if (TextUtils.isEmpty(imglist.get(0))) {
                        ToastUtils.showShort("请至少选择一张图片");
                        return;
                    }
                }
                PutToTaskBean putToTaskBean = new PutToTaskBean();
                putToTaskBean.setManagerId(mangerid);
                putToTaskBean.setType(tasktype);
                putToTaskBean.setName(etTaskname.getText().toString().trim());
                putToTaskBean.setRemarks(etRemarks.getText().toString().trim());
                putToTaskBean.setStartTime(start + ":00");
                putToTaskBean.setEndTime(end + ":00");
                // Submitted without the trailing add-tile entry.
                List<String> images = new ArrayList<>(imglist);
                // remove(Object) drops only the first empty entry, which is the add tile.
                images.remove("");
                putToTaskBean.setImages(images);
                // The video list may be empty; no check requires a video.
                putToTaskBean.setVideos(vediolist);
                showLoading();
                // The response comes back in ToTask.
                incidentToTaskPresenter.ToTask(IncInFoBean.getId(), putToTaskBean);
            }
        });
        toolBarHelper.setNavigationClickListener(() -> finish());
    }

    @OnClick({R.id.ll_tasktype, R.id.ll_manager, R.id.ll_starttime, R.id.ll_endtime, R.id.add_video,R.id.img_video_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tasktype:
                initPicker(taskTypeList, 0);
                break;
            // Names are rebuilt from userlist each time so picker positions match userlist
            // positions; before getUserList answers, both lists are empty.
            case R.id.ll_manager:
                userstrlist.clear();
                for (USerSelectListBean usl : userlist) {
                    userstrlist.add(usl.getRealName());
                }
                initPicker(userstrlist, 1);
                break;
            case R.id.ll_starttime:
                // Both pickers take nowDate as the range's lower bound and pass no upper bound.
                initTimePick(0, nowDate, null);
                break;
            case R.id.ll_endtime:
                initTimePick(1, nowDate, null);
                break;
            // Clears the uploaded video path and resets the counter, preview and close button, so
            // submit sends no video.
            case R.id.img_video_close:
                vediolist.clear();
                tvSelectNumVideo.setText("0/1");
                addVideo.setImageResource(R.mipmap.icon_add_photo);
                imgVideoClose.setVisibility(View.GONE);
                break;
            // Single video pick, returned under PictureConfig.CHOOSE_REQUEST and compressed in
            // onActivityResult.
            case R.id.add_video:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserList(HttpResult<List<USerSelectListBean>> userSelectListBean) {
        // Replaces the list the manager picker reads; the picker sees it only when opened after
        // this arrives.
        userlist = userSelectListBean.getData();
        dissLoading();
    }

    /**
     * Type 0 sets the task type from strings. Type 1 sets the manager: the name comes from
     * userstrlist and the id from userlist at the same index, which is why onViewClicked builds
     * the names in userlist order.
     */
    private void initPicker(List<String> strings, int type) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                switch (type) {
                    case 0:
                        tvTask.setText(strings.get(options1));
                        tasktype = strings.get(options1);
                        break;
                    case 1:
                        tvManager.setText(userstrlist.get(options1));
                        mangerid = userlist.get(options1).getId();
                        break;
                    default:
                        break;
                }
            }
        })
                .setTitleText("选择事件类型")
                .build();
        pickerView.setPicker(strings, null, null);
        pickerView.show();
    }

    /**
     * Type 0 fills start, type 1 fills end, both as DateUtils.getTimeymdh text that is also shown
     * in their TextView. startCalendar is the range's lower bound and nowCalendar its upper one,
     * null in both calls.
     */
    private void initTimePick(int type, Calendar startCalendar, Calendar nowCalendar) {
        String title = "";
        switch (type) {
            case 0:
                title = "开始时间";
                break;
            case 1:
                title = "结束时间";

                break;
            default:
                break;
        }
        // Column switches for year, month, day, hour, minute and second: only month, day and hour
        // can be picked, matching the labels below.
        boolean[] clickType = {false, true, true, true, false, false};
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (type) {
                    case 0://开始时间
                        tvStarttime.setText(DateUtils.getTimeymdh(date));
                        start = DateUtils.getTimeymdh(date);
                        break;
                    case 1://结束时间
                        tvEndtime.setText(DateUtils.getTimeymdh(date));
                        end = DateUtils.getTimeymdh(date);
                        break;

                    default:
                        break;
                }


            }
        }).setTitleText(title)
                .setType(clickType)
                .setRangDate(startCalendar, nowCalendar)
                .setLabel("年", "月", "日", "时", "", "")
                .build();
        pvTime.show();
    }


}
