/*
 * Full-screen pager that shows server images passed in the Intent and lets the user save one to
 * external storage. onCreate builds one ImageView per relative path in the "picList" extra, loads
 * Api.Image_BaseUrl plus that path with Glide, and opens the pager on the entry equal to the "url"
 * extra. A tap on any page closes the screen. A long press goes to downloadImg, which asks for
 * confirmation, streams the same URL into a file on a worker thread, and reports back on the UI
 * thread.
 */
package com.wh.cgplatform.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wh.cgplatform.MyApplication;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.ui.adapter.VpImageAdapter;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.view.MyListDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CheckPhotoActivity extends BaseActivity {


    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    /**
     * Relative image paths from the "picList" extra. Index i here matches page i of the pager, so
     * each long-press handler looks up its path by that index.
     */
    private List<String> picList;

    private VpImageAdapter vpImageAdapter;
    /**
     * One ImageView per picList entry, in the same order, handed to VpImageAdapter as the pager's
     * pages.
     */
    private List<View> views =new ArrayList<>();

    @Override
    protected boolean isLoadToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        // Unchecked cast of the serializable extra. With no "picList" extra this is null, and
        // picList.size() below throws a NullPointerException.
        picList = (List<String>)intent.getSerializableExtra("picList");

        for (int i = 0; i <picList.size(); i++) {

            final ImageView imageView = new ImageView(CheckPhotoActivity.this);
            // Glide is bound to the application context, so these loads follow the application's
            // lifecycle rather than this activity's.
            Glide.with(MyApplication.getContext()).load(Api.Image_BaseUrl+picList.get(i)).into(imageView);
            imageView.setOnClickListener(v -> finish());
            // Copy of i that the anonymous listener can capture, since an inner class may only use
            // effectively final locals.
            final int finalI = i;
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    downloadImg(picList.get(finalI));
                    // Returning true consumes the long press, so it is not also delivered as the
                    // tap that would finish the activity.
                    return true;
                }
            });
            views.add(imageView);
        }

        vpImageAdapter =new VpImageAdapter(views);
        vpImage.setAdapter(vpImageAdapter);
        // indexOf compares with equals, so "url" must match one of the picList strings exactly. If
        // it is absent, indexOf yields -1.
        vpImage.setCurrentItem(picList.indexOf(intent.getStringExtra("url")));

    }
    /**
     * Asks for confirmation, then downloads Api.Image_BaseUrl + url. Network and disk work run on
     * a separate thread because Android rejects network access on the main thread.
     */
    private void downloadImg(String url){
        new MyListDialog(this).setTitle("提示").setContent("需要下载本图片吗")
                .onClickSure(new MyListDialog.sureClickListener() {
                    @Override
                    public void onClick(MyListDialog dialog) {
                        dialog.dismiss();
                        //下载图片
                        showLoading();
                        // The loading indicator shown above is cleared on both the success path
                        // and the IOException path below, each time through runOnUiThread.
                        Thread thread = new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                // Folder named after the app_name string, directly under the
                                // external storage root. mkdir creates just this one level.
                                File appDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                                if (!appDir.exists()) {
                                    appDir.mkdir();
                                }
                                // The name is a millisecond timestamp, so each save makes a new
                                // file instead of replacing an earlier one.
                                String fileName = System.currentTimeMillis() + ".png";
                                File file = new File(appDir, fileName);
                                // Both streams are declared in try-with-resources, so they are
                                // closed in reverse order, the input first and then the file,
                                // whether the copy finishes or throws.
                                try (FileOutputStream fos = new FileOutputStream(file);
                                     InputStream inputStream = new URL(Api.Image_BaseUrl+url).openStream()) {
                                    //创建一个字节缓冲区
                                    byte[] buffer = new byte[1024 * 10];
                                    //每次读取的长度，如果为-1，代表全部读取完毕
                                    int len = 0;
                                    //从输入流读取数据到buffer，再用输出流将buffer里面的数据写入到本地文件中
                                    while ((len = inputStream.read(buffer)) != -1) {
                                        //用输出流把buffer里面的数据写入文件
                                        fos.write(buffer, 0, len);
                                    }

                                    // Media-scanner broadcast so the saved PNG is indexed and
                                    // shows up in gallery apps.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                    // Toast and the loading dialog must be touched on the main
                                    // thread, so the result is posted back with runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dissLoading();
                                            Toast.makeText(CheckPhotoActivity.this,"图片已保存",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (IOException e) {
                                    Log.e("text", null, e);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dissLoading();
                                            Toast.makeText(CheckPhotoActivity.this,"图片保存失败："+e,Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        };
                        thread.start();
                    }
                }).onClickCancle(new MyListDialog.canncleClickListener() {
            @Override
            public void onClick(MyListDialog dialog) {
                dialog.dismiss();
            }
        }).show();

    }
    /**
     * Sends the same media-scanner broadcast as the download path, for any file path. The Uri is
     * built from a File, so it has the file scheme.
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
