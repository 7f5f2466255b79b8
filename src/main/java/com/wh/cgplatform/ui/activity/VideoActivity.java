/*
 * Plays a video from the URL in the intent with standard playback controls, starts it as soon as
 * the player is ready, and stops it when the screen is destroyed.
 */
package com.wh.cgplatform.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wh.cgplatform.R;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.ToolBarHelper;

/**
 * Plays the network video named by the "videoUrl" extra (Api.Image_BaseUrl + path).
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.vv_video)
    VideoView vvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // The MediaController adds play, pause and seek controls over the video view.
        vvVideo.setMediaController(new MediaController(this));
        vvVideo.setVideoURI(Uri.parse(videoUrl));
        // Playback is started only after preparation completes.
        vvVideo.setOnPreparedListener(mp -> vvVideo.start());
    }

    @Override
    public void onCreateCustomToolBar(ToolBarHelper toolbarHelper) {
        super.onCreateCustomToolBar(toolbarHelper);
        toolbarHelper.getToolBarTitleText().setText("视频播放");
    }

    @Override
    protected void onDestroy() {
        if (vvVideo != null) {
            // Stopping before super.onDestroy releases the player; the null check covers a view
            // that is already unbound.
            vvVideo.stopPlayback();
        }
        super.onDestroy();
    }
}
