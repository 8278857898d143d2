package com.torderio.videoplayerlibrary.model;

/**
 * 视频
 */
public class VideoModel {
}
