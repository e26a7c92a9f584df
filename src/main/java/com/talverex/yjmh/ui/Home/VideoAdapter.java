/*
 * Binds a list of video URL strings to pager pages. Each page has a VideoView that starts playing
 * on bind and seeks to a stored offset. A tap toggles pause, and a download icon hands the URL to
 * another app. The URL list is static, so VideoViewHolder can read it in its click handler.
 * positions is rebuilt in parallel with it and holds one zero offset per URL. updateVideoList
 * replaces both lists and refreshes every page, which is how LiveData results reach the screen.
 */
package com.talverex.yjmh.ui.Home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talverex.yjmh.databinding.ItemVideoBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Static, so it is shared by all adapter instances. Setting it through any instance changes
     * what every holder's download click resolves.
     */
    private static List<String> videoUrls;
    /**
     * Start offset in milliseconds for each URL, kept the same size as videoUrls. Every entry is
     * 0, so playback starts at the beginning.
     */
    private final List<Integer> positions = new ArrayList<>();

    public VideoAdapter(List<String> videoUrls) {
        this.videoUrls = videoUrls;
        for (int i = 0; i < videoUrls.size(); i++) {
            positions.add(0); // 默认初始位置为 0
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // Both lists are read at the same index, which relies on their sizes matching.
            videoHolder.bind(videoUrls.get(position), positions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, which is what a null LiveData value produces.
        return videoUrls == null ? 0 : videoUrls.size();
    }

    /**
     * Accepts null, which clears the offsets and leaves getItemCount at 0.
     */
    public void updateVideoList(List<String> newVideoList) {
        this.videoUrls = newVideoList;
        // 为新列表的每个视频准备初始位置
        positions.clear();
        if (newVideoList != null) {
            for (int i = 0; i < newVideoList.size(); i++) {
                positions.add(0);
            }
        }
        // A full refresh rebinds every visible page, restarting playback from offset 0.
        notifyDataSetChanged(); // 刷新列表
    }

    public VideoViewHolder createVideoViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoBinding binding = ItemVideoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(binding); // 创建 VideoViewHolder
    }

    /**
     * Overload typed to VideoViewHolder. It binds the same way as the override above.
     */
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.bind(videoUrls.get(position), positions.get(position));
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideoBinding binding;
        /**
         * Offset in milliseconds to seek to after binding.
         */
        private int currentPosition = 0;
        private VideoView videoView;
        private ImageView pauseImageView;
        private ImageView downloadImageView;

        @SuppressLint("ClickableViewAccessibility")
        public VideoViewHolder(@NonNull ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            videoView = binding.videoView;
            pauseImageView = binding.pauseImage;
            downloadImageView = binding.downloadImage;

            // 设置视频准备监听器
            videoView.setOnPreparedListener(this::handlePrepared);

            // 设置视频点击事件，切换播放与暂停
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a tap's release toggles play and pause; a swipe ends in ACTION_CANCEL
                    // once the pager takes the gesture. Returning true keeps the gesture here.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            // The overlay icon is shown only while paused, and hidden again when
                            // playback resumes.
                            pauseImageView.setVisibility(View.VISIBLE);
                        } else {
                            videoView.start();
                            pauseImageView.setVisibility(View.GONE);
                        }
                    }
                    return true;
                }
            });

            // 设置下载按钮点击事件
            downloadImageView.setOnClickListener(this::handleDownloadClick);
        }

        /**
         * Stops any running playback first, then loads the new URI, starts it, and seeks to the
         * given offset. For example, a position of 0 plays from the start.
         */
        public void bind(String videoUrl, int position) {
            this.currentPosition = position;

            // 在设置 URL 之前停止当前的播放
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }

            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
            // 恢复到保存的进度
            videoView.seekTo(currentPosition);
        }
        public int getCurrentPosition() {
            return currentPosition;
        }

        void handlePrepared(MediaPlayer mp) {
        }

        @SuppressLint("ClickableViewAccessibility")
        void handleDownloadClick(View v) {
            // 交给外部应用打开视频链接以便下载
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrls.get(getBindingAdapterPosition())));
            videoView.getContext().startActivity(intent);
        }
    }

}
